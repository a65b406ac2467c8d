/*
 * Downloads one named video from the service's video path into a local folder and reports the
 * outcome through the callback given at construction.
 */
package com.jalnefen.sizeright.networking.api;

import com.androidnetworking.ANError;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.DownloadListener;
import com.jalnefen.sizeright.interfaces.DownloadApiCallBack;
import com.jalnefen.sizeright.utils.Constants;

import java.io.File;

/**
 * Fetches the instruction video from the service into the given folder and answers through the
 * callback.
 */
public class DownloadApi {

    private final DownloadApiCallBack callBack;

    public DownloadApi(DownloadApiCallBack callBack) {
        this.callBack = callBack;
    }

    public void downloadVideo(String dirPath, String fileName) {
        // Built up front so that both outcomes report the same path the library writes to, dirPath
        // joined with fileName.
        String filePath = new File(dirPath, fileName).getAbsolutePath();
        // fileName serves both as the remote name after video/ and as the local file name.
        AndroidNetworking.download(Constants.BASE_URL + "video/" + fileName, dirPath, fileName)
                .build()
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // false because this path always fetches the file afresh.
                        callBack.onSuccess(filePath, false);
                    }

                    @Override
                    public void onError(ANError error) {
                        callBack.onFailure(filePath, error.getMessage());
                    }
                });
    }
}
