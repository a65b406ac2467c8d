/*
 * Stand-in for the Fast Android Networking library (see AndroidNetworking): the error a request
 * ends with when no usable answer came.
 */
package com.androidnetworking;

public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }
}
