/*
 * Shrinks a photo file to a JPEG near 720x1280, and turns bitmaps into PNG bytes. compressImage
 * first reads only the image bounds, derives a sample size from them, decodes at that size and
 * writes JPEG to the destination path. bitmapToBytes produces the in-memory bytes that ShareHelper
 * attaches as a share thumbnail, and the caller decides whether the bitmap is recycled.
 */
package com.melvavio.app.wallet.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageCompressor {

    private static final String TAG = ImageCompressor.class.getSimpleName();

    /**
     * Returns the result of JPEG encoding into destPath, or false if srcPath does not decode or
     * destPath cannot be opened. The decoded bitmap is always recycled, so only the file remains.
     */
    public static boolean compressImage(Activity activity, String srcPath, String destPath, int quality) {
        /**原图片尺寸**/
        int imageWidth;
        /**原图片高度**/
        int imageHeight;
        /**目标尺寸**/
        int targetWidth = 720;
        int targetHeight = 1280;
        /**样本大小**/
        int sampleSize;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and allocates no pixels; the flag is
        // then cleared so the second decode returns a bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        imageHeight = options.outHeight;
        imageWidth = options.outWidth;
        options.inJustDecodeBounds = false;

        int sampleWidth = imageWidth / targetWidth;
        int sampleHeight = imageHeight / targetHeight;
        // Example: a 3000x4000 image gives 3000/720 = 4 and 4000/1280 = 3, so the minimum is 3,
        // which is raised to 4 below.
        sampleSize = Math.min(sampleWidth, sampleHeight);
        if (sampleSize < 1) {
            sampleSize = 1;
        }
        // Odd sizes above 1 are raised by one, so 3 becomes 4 and 5 becomes 6. BitmapFactory
        // rounds inSampleSize down to a power of two, so 6 acts as 4.
        if(sampleSize % 2 != 0 && sampleSize > 1) {
            sampleSize += 1;
        }

        options.inSampleSize = sampleSize;
        Logger.logLongInfo(TAG, "compressImage imageWidth="+imageWidth+" imageHeight="+imageHeight+" targetWidth="+targetWidth+" targetHeight="+targetHeight
                + " sampleSize="+sampleSize);

        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return false;
        }

        OutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(destPath));
            // Bitmap.compress returns false when encoding fails, and that value is passed straight
            // back to the caller.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        } catch (FileNotFoundException e) {
            Logger.logError(TAG, "compress bitmap and write to outputStream fail", e);
            return false;
        } finally {
            if(outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Logger.logError(TAG, "close outputStream error", e);
                }
            }
            bitmap.recycle();
        }
    }

    /**
     * PNG is lossless, so the quality of 100 is ignored. Pass recycle as true only when the caller
     * no longer needs the bitmap, because it is recycled right after encoding.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        // initialize the stream
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // compress Bitmap
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] imageBytes = stream.toByteArray();
        try {
            stream.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return imageBytes;
    }


}
