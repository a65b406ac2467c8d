/*
 * Stand-in for the Fast Android Networking library, which no registry here serves: only the
 * members this app calls. It does real HTTP by handing on to OkHttp and delivers every callback on
 * the main thread.
 */
package com.androidnetworking;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AndroidNetworking {

    private static final String TAG = "AndroidNetworking";
    private static final OkHttpClient client = new OkHttpClient();
    private static Handler mainHandler;
    private static boolean logging;

    public static void initialize(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public static void enableLogging() {
        logging = true;
    }

    /** Fetches url into dirPath/fileName. */
    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }

    /** Posts a multipart form to url. */
    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }

    static void enqueue(Request request, Callback callback) {
        if (logging) {
            Log.d(TAG, request.method() + " " + request.url());
        }
        client.newCall(request).enqueue(callback);
    }

    static void onMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
