/*
 * Collects device details into a string map keyed by AppParamKeys constants: IMEI, serial number,
 * model name and a network address. Every value that needs a call goes through read, which turns
 * any exception into an empty string. A missing permission, for example, ends up as "". As a
 * result, the map always holds all four keys.
 */
package com.obronia.cashload.navigation.base;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.obronia.cashload.navigation.common.AppParamKeys;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getDeviceParams() {
        TelephonyManager telephony = (TelephonyManager) CLApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        Map<String, String> params = new HashMap<>();
        params.put(AppParamKeys.DEVICE_IMEI_KEY, read(telephony::getImei));
        params.put(AppParamKeys.DEVICE_SERIAL_KEY, read(Build::getSerial));
        params.put(AppParamKeys.DEVICE_NAME_KEY, Build.MODEL);
        params.put(AppParamKeys.OUTER_NET_IP_KEY, read(DeviceInfo::ipAddress));
        return params;
    }

    private static String ipAddress() throws Exception {
        // Returns the first address, in the system's interface order, that is neither loopback nor
        // link-local. It may be IPv4 or IPv6 and is an address assigned to this device. If no
        // interface has such an address, the result is an empty string.
        for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(network.getInetAddresses())) {
                if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                    return address.getHostAddress();
                }
            }
        }
        return "";
    }

    /**
     * Swallows every exception from the call and returns "" instead, so a failure is
     * indistinguishable from an empty value.
     */
    private static String read(Callable<String> value) {
        try {
            return value.call();
        } catch (Exception e) {
            return "";
        }
    }
}
