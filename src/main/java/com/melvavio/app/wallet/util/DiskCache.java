/*
 * Stores objects as JSON on disk through OkHttp's DiskLruCache, keyed by the MD5 of a URL.
 * getInstance creates one shared instance lazily. write serializes an object with Gson into the
 * single value slot of an entry and flushes. read loads the whole slot back and deserializes it to
 * the given class. Both methods catch every exception and log it, so callers get null from a
 * failed read and nothing from a failed write.
 */
package com.melvavio.app.wallet.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.Charset;

import okhttp3.internal.DiskLruCache;
import okhttp3.internal.io.FileSystem;

import okio.Buffer;
import okio.Sink;
import okio.Source;

/**
 * 文件磁盘缓存
 *
 */
public class DiskCache {

    private final static String TAG = DiskCache.class.getSimpleName();

    private Context context;

    private DiskLruCache diskLruCache;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DiskCache instance;

    private DiskCache(Context context) {
        try {
            this.context = context;
            File cacheFile = FileUtil.getCacheFile(context, "wallet-http-cache");
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }
            // Uses app version 11 and one value per key, and evicts entries once the total size
            // passes 1024 * 1024 * 2 = 2,097,152 bytes. If this setup throws, diskLruCache stays
            // null, and later reads and writes end in their catch blocks.
            diskLruCache = DiskLruCache.create(FileSystem.SYSTEM, cacheFile, 11, 1/*对应每一个key value数*/, 1024 * 1024 * 2);
        } catch (Exception e) {
            Logger.logError(TAG, "init cache error", e);
        }

    }

    /**
     * The context from the first call is the one kept; context arguments on later calls are
     * ignored.
     */
    public static DiskCache getInstance(Context context) {
        if (instance == null) {
            synchronized (DiskCache.class) {
                if (instance == null) {
                    instance = new DiskCache(context);
                }
            }
        }
        return instance;
    }

    public <T> T read(String url, Class<T> clazz) {
        T data = null;
        try {
            String key = getKey(url);
            Logger.logLongInfo(TAG, "start read Cache [url=" + url + "],[key=" + key + "]");
            DiskLruCache.Snapshot cacheValue = diskLruCache.get(key);
            if (cacheValue != null) {
                Source source = cacheValue.getSource(0);
                Buffer buffer = new Buffer();
                // Reads 1024-byte chunks until the source returns -1 at end of stream, so the
                // buffer holds the whole entry.
                while ((source.read(buffer, 1024)) > -1) {
                    //do nothing
                }
                // Closing the snapshot releases its file; the bytes are already in the buffer.
                cacheValue.close();
                String dataString = buffer.readString(Charset.forName("UTF-8"));
                // An empty entry leaves data null, the same result as a missing key.
                if (!StringUtil.isEmpty(dataString)) {
                    Logger.logLongInfo(TAG, "read Cache [url=" + url + "],[data=" + dataString + "]");
                    Gson gson = new Gson();
                    data = gson.fromJson(dataString, clazz);
                }
            }
        } catch (Exception e) {
            Logger.logError(TAG, "读取缓存出错", e);
        }

        return data;
    }

    /**
     * 默认用md5作为key
     */
    public String getKey(String url) {
        return Md5Util.md5(url);
    }

    public void write(String url, Object object) {
        String key = null;
        String value = null;
        try {
            key = getKey(url);
            Gson gson = new Gson();
            value = gson.toJson(object);
            DiskLruCache.Editor editor = diskLruCache.edit(key);
            // DiskLruCache.edit returns null while another edit of the same key is open; then
            // nothing is written, but flush still runs.
            if (editor != null) {
                Sink source = editor.newSink(0);
                byte[] data = value.getBytes(Charset.forName("UTF-8"));
                Buffer buffer = new Buffer();
                buffer.write(data, 0, data.length);
                source.write(buffer, data.length);
                source.close();
                // commit makes the new value visible to later get calls on this key.
                editor.commit();
            }
            diskLruCache.flush();
            Logger.logLongInfo(TAG, "save Cache [url=" + url + "],[key=" + key + "\n" +
                    "[data=" + value + "]");
        } catch (Exception e) {
            Logger.logError(TAG, "保存缓存出错 key = "+key + " value="+value, e);
        }
    }
}
