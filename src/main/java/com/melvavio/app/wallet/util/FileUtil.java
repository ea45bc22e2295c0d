/*
 * Resolves app file locations and answers a few questions about files. Image files are
 * timestamp-named JPEGs in subfolders of an 'ebyWallet' folder, which sits on mounted external
 * storage or else in the internal files directory. getCacheFile prefers the external cache
 * directory and falls back to the internal one. The class also maps a file or content Uri to a
 * filesystem path, checks whether a path exists, and reads a channel name from entry names inside
 * the installed APK.
 */
package com.melvavio.app.wallet.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.melvavio.app.wallet.app.EBYApplication;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtil {

    private final static String TAG = FileUtil.class.getSimpleName();

    /**
     * Returns a path only: the images folder is created, but the file is not. Two calls in the
     * same millisecond get the same name.
     */
    public static File getImageFile() {
        File imagesDir = getAppSubDir("images");
        String filename = System.currentTimeMillis() + ".jpg";
        return new File(imagesDir, filename);
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        if(uri == null) {
            return null;
        }
        String path = null;
        String scheme = uri.getScheme();
        if (scheme == null) {
            // A Uri without a scheme is treated as a plain path.
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Content Uris are resolved through the MediaStore DATA column; if the query returns
            // no row or no such column, path stays null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }

        return path;
    }

    /**
     * 获取当前apk的渠道
     */
    public static String getApkChannel(Context context, String appChannelPrefix) {
        // Opens the installed APK at sourceDir as a zip and takes the first entry whose name
        // starts with 'META-INF/' plus the prefix; on an IOException ret stays empty.
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        String ret = "";
        ZipFile zipfile = null;
        String key = "META-INF/" + appChannelPrefix;

        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The channel is the text after 'META-INF/' plus the prefix. With prefix 'ch_' and entry
        // 'META-INF/ch_store', split gives two parts and the result is 'store'. With no match, ret
        // is empty, split gives one part, and the result is empty.
        String[] split = ret.split(appChannelPrefix);
        String channel = "";
        if (split != null && split.length >= 2) {
            channel = ret.substring(key.length());
        }
        return channel;
    }

    /**
     * 判断文件path是否存在
     */
    public static boolean fileExists(String path) {
        if(StringUtil.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    public static File getMicroImageFile() {
        File imagesDir = getAppSubDir("microImages");
        String filename = System.currentTimeMillis() + ".jpg";
        return new File(imagesDir, filename);
    }

    /**
     * 获取应用程序缓存文件夹下的指定目录
     * @param uniqueName 文件夹名
     */
    public static File getCacheFile(Context context, String uniqueName) {
        File cachePath = null;
        // The external cache is chosen when storage is mounted or built in. getExternalCacheDir
        // can still return null, hence the fallback below.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir();
        }
        if(cachePath == null) {
            cachePath = context.getCacheDir();
        }

        // The directory is not created here; callers such as DiskCache create it.
        return new File(cachePath + File.separator + uniqueName);

    }


    /**
     * mkdirs also creates missing parents, which includes the ebyWallet folder itself.
     */
    @NonNull
    private static File getAppSubDir(String subDirName) {
        File appDir = getAppDir();
        File subDir = new File(appDir, subDirName);
        if (!subDir.exists()) {
            subDir.mkdirs();
        }
        return subDir;
    }

    public static File getExternalStorageDir() {
        String state = Environment.getExternalStorageState();
        // Returns null unless external storage is in the read-write mounted state.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }

    /**
     * 获取app数据目录
     */
    public static File getAppDir() {
        File appRootDir = getExternalStorageDir();
        if( appRootDir == null) {
            appRootDir = getInternalFilesDir();
        }
        // The ebyWallet folder is not created here; getAppSubDir creates it as a parent when
        // needed.
        File appDir = new File(appRootDir, "ebyWallet");
        return appDir;
    }

    public static File getInternalFilesDir() {
        return EBYApplication.getInstance().getFilesDir();
    }
}
