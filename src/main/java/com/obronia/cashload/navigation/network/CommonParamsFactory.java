/*
 * Creates a RequestBuilder.Builder pre-filled with the parameters that AppService's logout and
 * push requests share: the saved token when present, platform text, version name, channel, app
 * type, and each device value passed through ParamEncoder. Callers then add the URL and
 * endpoint-specific parameters and build.
 */
package com.obronia.cashload.navigation.network;

import com.obronia.baselib.util.SpUtil;
import com.obronia.cashload.navigation.AppBuildInfo;
import com.obronia.cashload.navigation.base.CLApplication;
import com.obronia.cashload.navigation.base.DeviceInfo;
import com.obronia.cashload.navigation.common.AppParamKeys;
import com.obronia.cashload.navigation.common.AppSessionState;
import com.obronia.cashload.navigation.util.ParamEncoder;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 描述：创建公共请求参数
 */
public class CommonParamsFactory {
    public static RequestBuilder.Builder createCommonParams() {
        RequestBuilder.Builder builder = new RequestBuilder.Builder();
        fillCommonParams(builder);
        return builder;
    }

    /**
     * 添加公共参数
     * */
    private static void fillCommonParams(RequestBuilder.Builder builder) {
        // The token comes from preferences and is added only when non-empty, so a signed-out
        // request carries no token parameter; the other three parameters are the same in both
        // branches.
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

        // Each device entry is added with its value encoded by ParamEncoder and its key unchanged,
        // in the map's key iteration order; an empty map adds nothing.
        Map<String, String> deviceParams = DeviceInfo.getInstance().getDeviceParams();
        Set<String> keySet = deviceParams.keySet();
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = deviceParams.get(key);
            builder.addParam(key, ParamEncoder.encode(value));
        }
    }

}
