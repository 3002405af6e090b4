/*
 * Creates form or JSON request builders from the base library and fills them with the same shared
 * parameters as CommonParamsFactory: the token when saved, platform text, version name, channel,
 * app type and encoded device values. Each factory call returns a fresh builder, so callers can
 * add a URL and endpoint parameters without affecting other requests.
 */
package com.obronia.cashload.navigation.network;

import com.obronia.baselib.net.request.BaseRequest;
import com.obronia.baselib.net.request.FormRequest;
import com.obronia.baselib.net.request.JsonRequest;
import com.obronia.baselib.util.SpUtil;
import com.obronia.cashload.navigation.AppBuildInfo;
import com.obronia.cashload.navigation.base.CLApplication;
import com.obronia.cashload.navigation.base.DeviceInfo;
import com.obronia.cashload.navigation.common.AppParamKeys;
import com.obronia.cashload.navigation.common.AppSessionState;
import com.obronia.cashload.navigation.util.ParamEncoder;

import java.util.Map;
import java.util.Set;

/**
 * 描述：用来创建RequestBuilder
 */
public class RequestBuilders {

    /**
     * 创建form格式的RequestBuilder
     */
    public static FormRequest.Builder<FormRequest.Builder, FormRequest> createFormBuilder() {
        FormRequest.Builder<FormRequest.Builder, FormRequest> builder = new FormRequest.Builder<>();
        fillCommonParams(builder);
        return builder;
    }

    /**
     * 创建json格式的RequestBuilder
     */
    public static JsonRequest.Builder<JsonRequest.Builder, JsonRequest> createJsonBuilder() {
        JsonRequest.Builder<JsonRequest.Builder, JsonRequest> builder = new JsonRequest.Builder<>();
        fillCommonParams(builder);
        return builder;
    }

    /**
     * 填充公共参数
     */
    private static void fillCommonParams(BaseRequest.Builder builder) {
        // Reads the token from preferences; an empty string means signed out, and only in that
        // case is the token parameter left out.
        if (!SpUtil.getString("token", "").equals("")){
            builder.addParam(AppParamKeys.TOKEN_KEY, SpUtil.getString("token", ""))
                    .addParam(AppParamKeys.APP_KEY_KEY, "Android")
                    .addParam(AppParamKeys.APP_VERSION_KEY, AppBuildInfo.VERSION_NAME)
                    .addParam(AppParamKeys.CHANNEL_KEY, com.c.a.b.b_2.a(CLApplication.getContext()));
        }else {
            builder.addParam(AppParamKeys.APP_KEY_KEY, "Android")
                    .addParam(AppParamKeys.APP_VERSION_KEY, AppBuildInfo.VERSION_NAME)
                    .addParam(AppParamKeys.CHANNEL_KEY, com.c.a.b.b_2.a(CLApplication.getContext()));
        }

        builder.addParam("", AppSessionState.APP_TYPE);

        // Device values are encoded before they are added, while keys pass through unchanged; an
        // empty map adds nothing.
        Map<String, String> deviceParams = DeviceInfo.getInstance().getDeviceParams();
        Set<String> keySet = deviceParams.keySet();
        for (String key : keySet) {
            String value = deviceParams.get(key);
            builder.addParam(key, ParamEncoder.encode(value));
        }
    }
}
