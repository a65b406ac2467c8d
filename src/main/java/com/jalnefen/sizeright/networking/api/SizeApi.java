/*
 * Builds multipart requests to the measuring service and funnels both kinds through send, so each
 * reply reaches the one callback given at construction. measureApi sends a photo with a profile,
 * while mailApi sends the values already stored in SharedPref plus a device id. Gender goes as
 * Constants.MALE or FEMALE, and the age group as the name AgeGroup.getNameByCode returns for its
 * code.
 */
package com.jalnefen.sizeright.networking.api;

import com.androidnetworking.ANError;
import com.androidnetworking.ANRequest;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.OkHttpResponseAndJSONObjectRequestListener;
import com.jalnefen.sizeright.interfaces.ApiCallBack;
import com.jalnefen.sizeright.networking.model.SizeApiResponse;
import com.jalnefen.sizeright.utils.AgeGroup;
import com.jalnefen.sizeright.utils.Constants;
import com.jalnefen.sizeright.utils.SharedPref;

import org.json.JSONObject;

import java.io.File;

import okhttp3.Response;

/**
 * Calls of the measuring service: measuring a photo of the feet and mailing a stored result.
 */
public class SizeApi {

    private final ApiCallBack callBack;

    public SizeApi(ApiCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Sends the photo with the profile; the answer carries the measurements and the US size.
     */
    public void measureApi(File image, String name, boolean isMale, int ageGroup) {
        // The age group travels as its name, not as the int code the caller holds.
        send(AndroidNetworking.upload(Constants.BASE_URL + "measure")
                .addMultipartFile("image", image)
                .addMultipartParameter("name", name)
                .addMultipartParameter("gender", isMale ? Constants.MALE : Constants.FEMALE)
                .addMultipartParameter("ageGroup", AgeGroup.getNameByCode(ageGroup)));
    }

    /**
     * Asks the service to mail the stored result to the address.
     */
    public void mailApi(String email, SharedPref sharedPref, String androidId) {
        // Every field except email and deviceId is read from sharedPref at call time, so this
        // sends whatever was last stored there.
        send(AndroidNetworking.upload(Constants.BASE_URL + "mail")
                .addMultipartParameter("email", email)
                .addMultipartParameter("shoeSize", sharedPref.getShoeSize())
                .addMultipartParameter("widthCode", sharedPref.getWidthCode())
                .addMultipartParameter("lfLength", sharedPref.getLfLength())
                .addMultipartParameter("rfLength", sharedPref.getRfLength())
                .addMultipartParameter("lfWidth", sharedPref.getLfWidth())
                .addMultipartParameter("rfWidth", sharedPref.getRfWidth())
                .addMultipartParameter("name", sharedPref.getName())
                .addMultipartParameter("gender", sharedPref.isMale() ? Constants.MALE : Constants.FEMALE)
                .addMultipartParameter("ageGroup", AgeGroup.getNameByCode(sharedPref.getAgeGroup()))
                .addMultipartParameter("deviceId", androidId));
    }

    private void send(ANRequest.MultiPartBuilder request) {
        // This listener form hands over both the OkHttp response, read here only for its status
        // code, and the body parsed as a JSONObject.
        request.build().getAsOkHttpResponseAndJSONObject(new OkHttpResponseAndJSONObjectRequestListener() {
            @Override
            public void onResponse(Response response, JSONObject json) {
                // The status code is passed on untouched; judging it is left to the callback, as
                // Camera2Fragment does.
                callBack.onSuccess(new SizeApiResponse(json), response.code());
            }

            @Override
            public void onError(ANError error) {
                // Only the error's message reaches the callback.
                callBack.onFailure(error.getMessage());
            }
        });
    }
}
