/*
 * Builds all of its state in the constructor: it fills each regular product's missing keys from
 * "regularDefaults", sorts the products by id, seeds each user's read set from messages whose
 * status is 1, and takes the cipher size from the key's modulus. start() must come before any
 * answer is built, because absolute() prefixes the base address it sets. serve() is synchronized,
 * so the token, code, device, file and read maps are changed by one request at a time. A request
 * is served as a stored /files/ upload first; otherwise answer() tries the open paths, and then
 * the asset, more-info and message paths, which need a token from a login in query "t".
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the wallet API server, which is not available: a small working replacement on
 * 127.0.0.1 (the JDK's HTTP server and Gson). It answers the app's calls in the app's envelope
 * {"code", "msg", "data"} from one JSON data file (stubs/server/wallet-data.json) and the state it
 * keeps in memory: verify codes, tokens, read messages, devices and uploaded files. Code 0 is
 * success, 104 means the call needs a login, any other code is a refusal with a message.
 * Every request, verify code, device report, share callback and upload goes to {@link #log()}.
 * Strings in the data that begin with "/" are answered as http://127.0.0.1:PORT/...; the server
 * serves uploaded files under /files/, other such paths answer 404.
 * pwdLogin cannot check the password: the private RSA key that matches the app's public key is not
 * here. It checks that the mobile is a user and that the password is the base64 of one RSA block
 * of the public key's size (the key is in the data file; the size comes from its modulus).
 */
public class WalletServer {

    private static final Set<String> DETAIL_FIELDS = new HashSet<String>(Arrays.asList(
            "investDesc", "expectInterest", "leftInvest", "entryList", "url"));

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final List<JsonObject> products = new ArrayList<JsonObject>();
    private final Map<String, JsonObject> users = new HashMap<String, JsonObject>();
    private final Map<String, Set<Integer>> readIds = new HashMap<String, Set<Integer>>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, String> tokens = new HashMap<String, String>();
    private final Map<String, JsonObject> devices = new HashMap<String, JsonObject>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private final int cipherSize;
    private boolean echo;
    private HttpServer server;
    private String base;

    public WalletServer() throws IOException {
        this("stubs/server/wallet-data.json");
    }

    public WalletServer(String dataPath) throws IOException {
        Reader reader = new InputStreamReader(new FileInputStream(dataPath), "UTF-8");
        try {
            data = new JsonParser().parse(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
        JsonObject defaults = data.getAsJsonObject("regularDefaults");
        for (JsonElement element : data.getAsJsonArray("regularProducts")) {
            JsonObject product = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : defaults.entrySet()) {
                if (!product.has(entry.getKey())) {
                    product.add(entry.getKey(), entry.getValue());
                }
            }
            products.add(product);
        }
        Collections.sort(products, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return a.get("id").getAsInt() - b.get("id").getAsInt();
            }
        });
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            Set<Integer> read = new HashSet<Integer>();
            for (JsonElement message : user.getAsJsonArray("messages")) {
                if (message.getAsJsonObject().get("status").getAsInt() == 1) {
                    read.add(message.getAsJsonObject().get("id").getAsInt());
                }
            }
            users.put(user.get("mobile").getAsString(), user);
            readIds.put(user.get("mobile").getAsString(), read);
        }
        try {
            byte[] key = Base64.getDecoder().decode(data.get("passwordPublicKey").getAsString());
            RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(key));
            cipherSize = (publicKey.getModulus().bitLength() + 7) / 8;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * Binds 127.0.0.1 at the port (0: any free port) and returns the bound port.
     */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        int boundPort = server.getAddress().getPort();
        base = "http://127.0.0.1:" + boundPort;
        return boundPort;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The log lines so far (thread-safe list; lock it to iterate).
     */
    public List<String> log() {
        return log;
    }

    /**
     * The last verify code the log shows for the mobile, or null.
     */
    public String lastVerifyCode(String mobile) {
        String prefix = "verify code for " + mobile + ": ";
        synchronized (log) {
            for (int i = log.size() - 1; i >= 0; i--) {
                if (log.get(i).startsWith(prefix)) {
                    return log.get(i).substring(prefix.length(), prefix.length() + 6);
                }
            }
        }
        return null;
    }

    private void log(String line) {
        log.add(line);
        if (echo) {
            System.out.println(line);
        }
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        log(exchange.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        try {
            Map<String, String> form = parseForm(contentType != null
                    && contentType.startsWith("application/x-www-form-urlencoded") ? new String(body, "UTF-8") : null);
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(exchange, 200, type == null ? "application/octet-stream" : type, files.get(path.substring(7)));
                return;
            }
            JsonObject answer = answer(exchange.getRequestMethod(), path, parseForm(rawQuery), form, body, contentType);
            if (answer == null) {
                send(exchange, 404, "text/plain; charset=UTF-8", "not found".getBytes("UTF-8"));
            } else {
                send(exchange, 200, "application/json; charset=UTF-8", gson.toJson(answer).getBytes("UTF-8"));
            }
        } catch (RuntimeException e) {
            log("error " + e);
            send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes("UTF-8"));
        }
    }

    private JsonObject answer(String method, String path, Map<String, String> query, Map<String, String> form,
                              byte[] body, String contentType) throws IOException {
        if ("/login/verifyCode".equals(path)) {
            String mobile = form.get("mobile");
            if (!users.containsKey(mobile)) {
                return fail(1, "该手机号尚未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            log("verify code for " + mobile + ": " + code + ", type " + form.get("type"));
            return ok(null);
        } else if ("/login/doLogin".equals(path)) {
            String mobile = form.get("mobile");
            String code = codes.get(mobile);
            if (code == null || !code.equals(form.get("verifyCode"))) {
                return fail(1, "验证码错误");
            }
            codes.remove(mobile);
            return login(mobile);
        } else if ("/login/pwdLogin".equals(path)) {
            String mobile = form.get("mobile");
            String password = form.get("password");
            if (!users.containsKey(mobile) || password == null || cipherBytes(password) != cipherSize) {
                return fail(1, "手机号或密码错误");
            }
            return login(mobile);
        } else if ("/login/logout".equals(path)) {
            String mobile = tokens.remove(String.valueOf(form.get("t")));
            if (mobile != null) {
                log("logout " + mobile);
            }
            return ok(null);
        } else if ("/common/xoaShareBiz/callback".equals(path)) {
            log("share callback: type=" + form.get("type") + " title=" + form.get("title") + " content="
                    + form.get("content") + " url=" + form.get("url"));
            return ok(null);
        } else if ("/common/indexPageBiz/getIndexDataV3".equals(path)) {
            return ok(withProducts(data.getAsJsonObject("index"), "reglarProductList"));
        } else if ("/common/xoaRecommendBiz/getRecommendInfoV3".equals(path)) {
            return ok(withProducts(data.getAsJsonObject("recommend"), "recommendProductList"));
        } else if ("/common/xoaMakeMoneyBiz/getCurrentInfoV3".equals(path)) {
            return ok(data.get("current"));
        } else if ("/common/xoaMakeMoneyBiz/getRegularListDataV3".equals(path)) {
            int lastId = intOf(query.get("lastId"), 0);
            int limit = intOf(query.get("limit"), 10);
            JsonArray list = new JsonArray();
            for (JsonObject product : products) {
                if (product.get("id").getAsInt() >= lastId && list.size() < limit) {
                    list.add(listForm(product));
                }
            }
            JsonObject info = new JsonObject();
            info.add("reglarProductList", list);
            info.add("url", data.get("regularListImg"));
            return ok(info);
        } else if ("/common/xoaMakeMoneyBiz/getRegularInfoData".equals(path)) {
            int id = intOf(query.get("productId"), -1);
            for (JsonObject product : products) {
                if (product.get("id").getAsInt() == id) {
                    return ok(product);
                }
            }
            return fail(1, "产品不存在");
        } else if ("/wallet/device".equals(path) || "/wallet/device/activate".equals(path)) {
            String deviceId = query.containsKey("device_id") ? query.get("device_id") : form.get("deviceId");
            JsonObject device = devices.get(deviceId);
            if (device == null) {
                device = new JsonObject();
                devices.put(deviceId, device);
            }
            for (Map.Entry<String, String> field : form.entrySet()) {
                device.addProperty(field.getKey(), field.getValue());
            }
            log((path.endsWith("activate") ? "device activate " : "device register ") + deviceId + ": " + form);
            return ok(null);
        } else if ("/wallet/device/checkUpdate".equals(path)) {
            JsonObject update = data.getAsJsonObject("update");
            JsonObject info = copy(update, Collections.<String>emptySet());
            info.addProperty("needUpdate",
                    compareVersions(update.get("versionString").getAsString(), query.get("versionString")) > 0);
            return ok(info);
        } else if ("/uploadFile".equals(path)) {
            String name = saveUpload(body, contentType);
            return name == null ? fail(1, "上传文件失败") : ok(new JsonPrimitive("/files/" + name));
        }
        boolean messagePath = path.equals("/wallet/message") || path.startsWith("/wallet/message/");
        if (!messagePath && !"/common/xoaQianBaoBiz/getMyAssetsData".equals(path)
                && !"/common/xoaMoreBiz/getMoreInfoV3".equals(path)) {
            return null;
        }
        String mobile = tokens.get(String.valueOf(query.get("t")));
        if (mobile == null) {
            return fail(104, "请先登录");
        }
        JsonObject user = users.get(mobile);
        if ("/common/xoaQianBaoBiz/getMyAssetsData".equals(path)) {
            return ok(user.get("assets"));
        } else if ("/common/xoaMoreBiz/getMoreInfoV3".equals(path)) {
            JsonObject more = new JsonObject();
            more.add("realName", user.get("realName"));
            more.addProperty("phone", mobile);
            more.add("moreBannerList", data.get("moreBannerList"));
            return ok(more);
        }
        JsonArray messages = user.getAsJsonArray("messages");
        Set<Integer> read = readIds.get(mobile);
        if ("/wallet/message".equals(path)) {
            int size = intOf(query.get("size"), 20);
            int from = intOf(query.get("start"), 0) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < messages.size() && i < from + size; i++) {
                page.add(withStatus(messages.get(i).getAsJsonObject(), read));
            }
            JsonObject result = new JsonObject();
            result.add("data", page);
            result.addProperty("totalCount", messages.size());
            return ok(result);
        } else if ("/wallet/message/unreadCount".equals(path)) {
            return ok(new JsonPrimitive(messages.size() - read.size()));
        }
        int id = intOf(path.substring("/wallet/message/".length()), -1);
        for (JsonElement element : messages) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                if ("PUT".equals(method)) {
                    read.add(id);
                    return ok(null);
                }
                return ok(withStatus(element.getAsJsonObject(), read));
            }
        }
        return fail(1, "消息不存在");
    }

    private JsonObject login(String mobile) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        tokens.put(token.toString(), mobile);
        log("login " + mobile);
        return ok(new JsonPrimitive(token.toString()));
    }

    /**
     * The number of bytes the base64 text decodes to (line breaks allowed), or -1 if it is not base64.
     */
    private static int cipherBytes(String base64) {
        try {
            return Base64.getDecoder().decode(base64.replaceAll("\\s", "")).length;
        } catch (IllegalArgumentException e) {
            return -1;
        }
    }

    private JsonObject ok(JsonElement value) {
        JsonObject answer = fail(0, "成功");
        if (value != null) {
            answer.add("data", absolute(value));
        }
        return answer;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    /**
     * A copy of the value in which strings that begin with "/" point at this server.
     */
    private JsonElement absolute(JsonElement value) {
        if (value.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), absolute(entry.getValue()));
            }
            return copy;
        } else if (value.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement element : value.getAsJsonArray()) {
                copy.add(absolute(element));
            }
            return copy;
        } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                && value.getAsString().startsWith("/")) {
            return new JsonPrimitive(base + value.getAsString());
        }
        return value;
    }

    /**
     * A copy of the object whose "productIds" are replaced by the list of those products.
     */
    private JsonObject withProducts(JsonObject source, String listName) {
        JsonObject copy = copy(source, Collections.singleton("productIds"));
        JsonArray list = new JsonArray();
        for (JsonElement id : source.getAsJsonArray("productIds")) {
            for (JsonObject product : products) {
                if (product.get("id").getAsInt() == id.getAsInt()) {
                    list.add(listForm(product));
                }
            }
        }
        copy.add(listName, list);
        return copy;
    }

    /**
     * A shallow copy of the object without the skipped keys.
     */
    private static JsonObject copy(JsonObject source, Set<String> skipped) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            if (!skipped.contains(entry.getKey())) {
                copy.add(entry.getKey(), entry.getValue());
            }
        }
        return copy;
    }

    /**
     * The product without its detail fields, as lists show it.
     */
    private static JsonObject listForm(JsonObject product) {
        return copy(product, DETAIL_FIELDS);
    }

    private static JsonObject withStatus(JsonObject message, Set<Integer> read) {
        JsonObject copy = copy(message, Collections.<String>emptySet());
        copy.addProperty("status", read.contains(message.get("id").getAsInt()) ? 1 : 0);
        return copy;
    }

    /**
     * Compares dotted versions part by part as numbers (a missing or non-numeric part counts as 0).
     */
    private static int compareVersions(String a, String b) {
        String[] left = String.valueOf(a).split("\\.");
        String[] right = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int diff = intOf(i < left.length ? left[i] : null, 0) - intOf(i < right.length ? right[i] : null, 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * Stores the part named "file" of a multipart body and returns the name it is served under, or
     * null if there is none.
     */
    private String saveUpload(byte[] body, String contentType) throws IOException {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")
                || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("\r\n--" + boundary).getBytes("ISO-8859-1");
        byte[] headerEnd = "\r\n\r\n".getBytes("ISO-8859-1");
        // A leading CRLF lets the first delimiter be found like the others.
        byte[] text = new byte[body.length + 2];
        text[0] = '\r';
        text[1] = '\n';
        System.arraycopy(body, 0, text, 2, body.length);
        int at = indexOf(text, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int end = indexOf(text, delimiter, start);
            int headEnd = indexOf(text, headerEnd, start);
            if (end < 0 || headEnd < 0 || headEnd > end) {
                return null;
            }
            String headers = new String(text, start, headEnd - start, "UTF-8");
            byte[] content = Arrays.copyOfRange(text, headEnd + 4, end);
            if (headers.contains("name=\"file\"")) {
                String fileName = headers.contains("filename=\"")
                        ? headers.substring(headers.indexOf("filename=\"") + 10).split("\"")[0] : "";
                String extension = fileName.lastIndexOf('.') > fileName.lastIndexOf('/')
                        ? fileName.substring(fileName.lastIndexOf('.')) : "";
                String name = "upload" + (files.size() + 1) + extension;
                files.put(name, content);
                log("upload " + fileName + " (" + content.length + " bytes) as /files/" + name);
                return name;
            }
            at = end;
        }
        return null;
    }

    private static int indexOf(byte[] text, byte[] pattern, int from) {
        for (int i = from; i <= text.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && text[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static int intOf(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> values = new HashMap<String, String>();
        if (text != null && text.length() > 0) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * Runs the server at the port in args[0] (0 or none: any free port), prints the bound port on
     * the first line and then the log lines as they happen, until killed.
     */
    public static void main(String[] args) throws IOException {
        WalletServer walletServer = new WalletServer();
        walletServer.echo = true;
        System.out.println(walletServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
