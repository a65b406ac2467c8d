/*
 * Stand-in for the Fast Android Networking library (see AndroidNetworking): one request, built by
 * one of its builders and run on OkHttp's threads.
 */
package com.androidnetworking;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class ANRequest {

    private final Request request;

    /** Where a download is written; null for other requests. */
    private final File file;

    private ANRequest(Request request, File file) {
        this.request = request;
        this.file = file;
    }

    /** Writes the answer's body to the file; an answer other than 2xx writes nothing. */
    public void startDownload(DownloadListener listener) {
        AndroidNetworking.enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AndroidNetworking.onMainThread(() -> listener.onError(new ANError(e.toString())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        throw new IOException("HTTP " + answer.code());
                    }
                    file.getParentFile().mkdirs();
                    try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                        sink.writeAll(answer.body().source());
                    }
                    AndroidNetworking.onMainThread(listener::onDownloadComplete);
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    public void getAsOkHttpResponseAndJSONObject(OkHttpResponseAndJSONObjectRequestListener listener) {
        AndroidNetworking.enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AndroidNetworking.onMainThread(() -> listener.onError(new ANError(e.toString())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    // Any HTTP code whose body parses as JSON reaches onResponse here, whereas the
                    // Fast Android Networking library sends an answer with code 400 or above to
                    // onError.
                    JSONObject json = new JSONObject(answer.body().string());
                    AndroidNetworking.onMainThread(() -> listener.onResponse(answer, json));
                } catch (IOException | JSONException e) {
                    AndroidNetworking.onMainThread(() -> listener.onError(new ANError(e.toString())));
                }
            }
        });
    }

    public static class DownloadBuilder {

        private final String url;
        private final File file;

        DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.file = new File(dirPath, fileName);
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url).build(), file);
        }
    }

    public static class MultiPartBuilder {

        private final String url;
        private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

        MultiPartBuilder(String url) {
            this.url = url;
        }

        /** A null value sends no part. */
        public MultiPartBuilder addMultipartParameter(String key, String value) {
            if (value != null) {
                body.addFormDataPart(key, value);
            }
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            body.addFormDataPart(key, file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url).post(body.build()).build(), null);
        }
    }
}
