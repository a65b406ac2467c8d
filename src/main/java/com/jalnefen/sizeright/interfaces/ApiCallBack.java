package com.jalnefen.sizeright.interfaces;

import com.jalnefen.sizeright.networking.model.SizeApiResponse;

/**
 * Result of a SizeApi call, delivered on the main thread: every answer of the service goes to
 * onSuccess with its HTTP code, a service that can't be reached to onFailure.
 */
public interface ApiCallBack {

    void onSuccess(SizeApiResponse result, int code);

    void onFailure(String errorMessage);
}
