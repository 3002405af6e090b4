/*
 * Ends the in-memory session by setting the token and phone in AppSessionState to empty strings.
 */
package com.obronia.cashload.navigation.common;

public class AppSessionManager {
    public static void clear() {
        AppSessionState.USER_TOKEN = "";
        AppSessionState.SESSION_PHONE = "";
    }
}
