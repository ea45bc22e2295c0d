/*
 * Background request that compresses a local image into a temporary file and uploads the
 * compressed copy. fetch hands the request to uploadImage, which never reads the ERequest
 * argument. Each failure before the upload returns an UploadFileResponse with code -1 and a
 * message rather than throwing. The upload itself runs synchronously through Retrofit's execute.
 */
package com.melvavio.app.wallet.app.fragment;

import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.bean.ERequest;
import com.melvavio.app.wallet.bean.response.EResponse;
import com.melvavio.app.wallet.bean.response.UploadFileResponse;
import com.melvavio.app.wallet.net.RequestTask;
import com.melvavio.app.wallet.util.FileUtil;
import com.melvavio.app.wallet.util.ImageCompressor;

import java.io.File;

/**
 * Compresses an image and uploads it
 */
class UploadImageTask extends RequestTask {

    final WebFragment webFragment;
    final String imagePath;

    UploadImageTask(WebFragment webFragment, String imagePath) {
        super();
        this.webFragment = webFragment;
        this.imagePath = imagePath;
    }

    protected UploadFileResponse uploadImage(ERequest request) throws Exception {
        UploadFileResponse eResponse;
        // FileUtil.fileExists is checked first, and File.exists is checked again below. Each
        // failing branch sets its own -1 message.
        if (!FileUtil.fileExists(imagePath)) {
            eResponse = new UploadFileResponse();
            eResponse.setCode(-1);
            eResponse.setMsg("图片文件不存在");
        } else {
            File source = new File(imagePath);
            if (source.exists()) {
                File tmpFile = FileUtil.getMicroImageFile();
                final String savePath = tmpFile.getAbsolutePath();
                // Compresses with argument 55 into the temporary path, so the upload sends the
                // compressed file and not the original.
                if (ImageCompressor.compressImage(webFragment.getActivity(), imagePath, savePath, 55)) {
                    // body() is null for an unsuccessful HTTP response, so the caller can receive
                    // null. I/O errors from execute propagate through the throws clause.
                    eResponse = ApiClient.uploadFile(savePath).execute().body();
                } else {
                    eResponse = new UploadFileResponse();
                    eResponse.setCode(-1);
                    eResponse.setMsg("压缩图片失败");
                }
            } else {
                eResponse = new UploadFileResponse();
                eResponse.setCode(-1);
                eResponse.setMsg("保存图片失败");
            }
        }
        return eResponse;
    }

    @Override
    protected String getTag() {
        return "uploadImageTask";
    }

    @Override
    protected EResponse fetch(ERequest eRequest) throws Exception {
        return uploadImage(eRequest);
    }

}
