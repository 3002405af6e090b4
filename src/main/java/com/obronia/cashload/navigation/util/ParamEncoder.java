/*
 * UTF-8 form-encodes a value, so "a b&c" gives "a+b%26c"; null gives "".
 */
package com.obronia.cashload.navigation.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class ParamEncoder {
    public static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
