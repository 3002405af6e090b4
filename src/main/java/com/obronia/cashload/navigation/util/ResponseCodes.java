/*
 * Treats exactly 200 as success; every other code fails, other 2xx codes included.
 */
package com.obronia.cashload.navigation.util;

public class ResponseCodes {
    public static boolean isSuccess(int code) {
        return code == 200;
    }
}
