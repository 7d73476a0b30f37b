/*
 * Holds an advertising error's numeric code and message, both fixed at construction; only the code
 * has a getter.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.advertising;

public class AdvertisingError {

    private final int errorCode;
    private final String message;

    public AdvertisingError(int code, String message) {
        this.errorCode = code;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
