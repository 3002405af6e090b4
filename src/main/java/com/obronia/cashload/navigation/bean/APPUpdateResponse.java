/*
 * Gson target for a version-check reply. It adds the latest version code, a force flag, a
 * description and a download URL to the code and message from BaseResponse.
 */
package com.obronia.cashload.navigation.bean;

import com.obronia.cashload.navigation.network.BaseResponse;

public class APPUpdateResponse extends BaseResponse {
    private int versionCode;
    /**
     * An int flag; the local test server sends 1 for a forced update and 0 otherwise.
     */
    private int versionIsForce;
    private String versionDesc;
    private String versionDownUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public int getVersionIsForce() {
        return versionIsForce;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getVersionDownUrl() {
        return versionDownUrl;
    }
}
