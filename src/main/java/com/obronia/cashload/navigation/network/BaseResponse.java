/*
 * Code and message that Gson fills from every reply; ResponseCodes treats only 200 as success.
 */
package com.obronia.cashload.navigation.network;

public class BaseResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
