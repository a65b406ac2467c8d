package com.jalnefen.sizeright.networking.model;

import org.json.JSONObject;

/**
 * The measuring service's answer: the US shoe size, the width code, and each foot's length and
 * width in millimetres. Fields the answer lacks are empty.
 */
public class SizeApiResponse {

    private final String shoeSize;
    private final String widthCode;
    private final String lfLength;
    private final String rfLength;
    private final String lfWidth;
    private final String rfWidth;

    public SizeApiResponse(JSONObject json) {
        shoeSize = json.optString("shoeSize");
        widthCode = json.optString("widthCode");
        lfLength = json.optString("lfLength");
        rfLength = json.optString("rfLength");
        lfWidth = json.optString("lfWidth");
        rfWidth = json.optString("rfWidth");
    }

    public String getShoeSize() {
        return shoeSize;
    }

    public String getWidthCode() {
        return widthCode;
    }

    public String getLfLength() {
        return lfLength;
    }

    public String getRfLength() {
        return rfLength;
    }

    public String getLfWidth() {
        return lfWidth;
    }

    public String getRfWidth() {
        return rfWidth;
    }
}
