/*
 * Holds the app type code plus a mutable session token and phone, both empty until assigned.
 */
package com.obronia.cashload.navigation.common;

public class AppSessionState {
    public static final String APP_TYPE = "17";
    public static String USER_TOKEN = "";
    public static String SESSION_PHONE = "";
}
