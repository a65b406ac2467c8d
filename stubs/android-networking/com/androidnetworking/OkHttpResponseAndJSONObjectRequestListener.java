/*
 * Stand-in for the Fast Android Networking library (see AndroidNetworking): the end of a request
 * answered with JSON. Every answer whose body is JSON comes to onResponse, whatever its HTTP code.
 */
package com.androidnetworking;

import org.json.JSONObject;

import okhttp3.Response;

public interface OkHttpResponseAndJSONObjectRequestListener {

    void onResponse(Response response, JSONObject json);

    void onError(ANError error);
}
