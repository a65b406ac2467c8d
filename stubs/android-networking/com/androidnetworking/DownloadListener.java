/*
 * Stand-in for the Fast Android Networking library (see AndroidNetworking): the end of a download.
 */
package com.androidnetworking;

public interface DownloadListener {

    void onDownloadComplete();

    void onError(ANError error);
}
