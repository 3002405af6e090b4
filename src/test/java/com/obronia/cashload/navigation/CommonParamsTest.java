/*
 * Robolectric tests for app start-up and the common request parameters. CLApplication is created
 * before each test, so SpUtil and ToastUtil are ready. saveToken writes straight into the
 * preferences file that SpUtil reads, and preferences start out empty in every test.
 */
package com.obronia.cashload.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.obronia.baselib.util.SpUtil;
import com.obronia.baselib.util.ToastUtil;
import com.obronia.cashload.navigation.base.CLApplication;
import com.obronia.cashload.navigation.network.CommonParamsFactory;
import com.obronia.cashload.navigation.network.RequestBuilders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonParamsTest {
    @Test
    public void appStartsWithItsContextAndHelpers() {
        assertSame(RuntimeEnvironment.getApplication(), CLApplication.getContext());
        assertEquals("", SpUtil.getString("token", ""));
        ToastUtil.show("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commonParamsCarrySavedToken() {
        // The space stays unencoded in the params map; encoding happens only when HttpClient
        // writes a form body.
        saveToken("tok 1");
        Map<String, Object> params = CommonParamsFactory.createCommonParams().build().params;
        assertEquals("tok 1", params.get("token"));
        assertEquals("Android", params.get("appKey"));
        assertEquals("1.3.32", params.get("appVersion"));
        assertEquals("official", params.get("channel"));
        assertEquals("17", params.get(""));
        // Under Robolectric the model name is "robolectric" and the IMEI comes back empty.
        assertEquals("robolectric", params.get("dName"));
        assertEquals("", params.get("dIMEI"));
    }

    @Test
    public void commonParamsWithoutTokenLeaveItOut() {
        Map<String, Object> params = CommonParamsFactory.createCommonParams().build().params;
        // Without a saved token, the key is absent rather than present with an empty value.
        assertFalse(params.containsKey("token"));
        assertEquals("official", params.get("channel"));
    }

    @Test
    public void formAndJsonBuildersCarryTheCommonParams() {
        saveToken("tok 1");
        Map<String, Object> common = CommonParamsFactory.createCommonParams().build().params;
        // Both builders start from the common params, so with nothing else added, their maps are
        // equal; Map.equals ignores order.
        assertEquals(common, RequestBuilders.createFormBuilder().build().params);
        assertEquals(common, RequestBuilders.createJsonBuilder().build().params);
    }

    static void saveToken(String token) {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before the code under test reads it.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("token", token).commit();
    }
}
