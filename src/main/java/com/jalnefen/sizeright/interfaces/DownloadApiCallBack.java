package com.jalnefen.sizeright.interfaces;

/**
 * Result of a DownloadApi call, delivered on the main thread.
 */
public interface DownloadApiCallBack {

    void onSuccess(String filePath, boolean isAlreadyDownloaded);

    void onFailure(String filePath, String message);
}
