/*
 * Sends app-level requests through the shared HttpClient and reacts to the responses: signing out,
 * registering a push channel id with the server, and checking for a newer app version. Logout and
 * push binding start from CommonParamsFactory, so they carry the shared token, version, channel
 * and device parameters. The update check builds a bare JSON request holding only the app id and
 * client type. Results go back through ResultListener or, for updates, through toasts and dialogs
 * that can start a download or end the process.
 */
package com.obronia.cashload.navigation.util;

import android.app.Activity;
import android.content.Context;

import com.obronia.baselib.net.HttpClient;
import com.obronia.baselib.net.callback.CallbackWrapper;
import com.obronia.baselib.net.request.JsonRequest;
import com.obronia.baselib.util.LogUtil;
import com.obronia.baselib.util.SpUtil;
import com.obronia.baselib.util.ToastUtil;
import com.obronia.cashload.navigation.AppBuildInfo;
import com.obronia.cashload.navigation.R;
import com.obronia.cashload.navigation.base.BaseView;
import com.obronia.cashload.navigation.bean.APPUpdateResponse;
import com.obronia.cashload.navigation.common.AppParamKeys;
import com.obronia.cashload.navigation.common.AppSessionManager;
import com.obronia.cashload.navigation.network.BaseResponse;
import com.obronia.cashload.navigation.network.CommonParamsFactory;
import com.obronia.cashload.navigation.network.RequestBuilder;
import com.obronia.cashload.navigation.network.ResponseCallback;

/**
 * 应用级网络请求。
 */
public class AppService {
    /**
     * 退出登录
     */
    public static void logout(final Activity context, final ResultListener listener) {
        // The token is put here from preferences, in addition to the shared parameters, which
        // include it only when it is non-empty.
        RequestBuilder params = CommonParamsFactory.createCommonParams()
                .url("https://api.example/v1.3.32/api/account/logout")
                .putParam("token", SpUtil.getString("token", ""))
                .build();
        // The listener is called only from onSuccess, so a failed request never reaches it from
        // this code.
        HttpClient.getInstance().execute(params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // On success the saved token is removed before the listener runs, so onSuccess
                // already sees preferences in a signed-out state; the session is cleared only
                // after the listener returns.
                if (ResponseCodes.isSuccess(response.getCode())) {
                    SpUtil.remove("token");// 清空token
                    ToastUtil.showMessage(context.getString(R.string.string_logout_success));
                    listener.onSuccess();
                    AppSessionManager.clear();
                } else {
                    // The listener is used here without a null check, so callers of logout must
                    // pass a non-null listener, unlike with bindPushChannel.
                    ToastUtil.showMessage(response.getMessage());
                    listener.onError(response.getMessage());
                }
            }
        });
    }

    /**
     * 发送消息设置来绑定 channelId。
     */
    public static void bindPushChannel(Context context, String channelId, int bindType, final ResultListener listener) {
        // channelId and bindType are passed through unchanged, while deviceType is fixed at 3 and
        // deviceToken is sent empty.
        RequestBuilder params = CommonParamsFactory.createCommonParams()
                .url("https://api.example/v1.3.32/api/my/msg/app_push/setting")
                .putParam("token", SpUtil.getString("token", ""))
                .putParam("channelId", channelId)
                .putParam("deviceType", 3)
                .putParam("deviceToken", "")
                .putParam("bindType", bindType)
                .putParam("appType", AppParamKeys.APP_TYPE_ID)
                .build();
        LogUtil.d("MyPushMessageReceiver", "channelId = " + channelId);
        HttpClient.getInstance().execute(params, BaseResponse.class, new ResponseCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                LogUtil.d("MyPushMessageReceiver", "BDPushReceiver 绑定 " + response.getMessage());
                // The listener may be null here, since each call is guarded; with a null listener
                // the binding result is only logged.
                if (ResponseCodes.isSuccess(response.getCode())) {
                    if (listener != null)
                        listener.onSuccess();
                } else {
                    if (listener != null)
                        listener.onError(response.getMessage());
                }
            }

        });
    }

    /**
     * 检查应用更新
     * @param context 用于获取文案和显示对话框
     * @param ui 请求时关联的界面
     * @param isAutoUpdate 是否自动检查更新
     */
    public static void checkAppUpdate(final Activity context, BaseView ui, final boolean isAutoUpdate) {
        // Built directly rather than through the factories, so no token, version, channel or
        // device parameters are sent.
        JsonRequest params = new JsonRequest.Builder<>()
                .url("https://api.example/v1.3.32/api/loan/version/index")
                .putParam("appId", AppParamKeys.APP_TYPE_ID)
                .putParam("clientType", AppParamKeys.CLIENT_TYPE_VALUE)
                .build();
        // Both onSuccess and onResult route to handleUpdate, which casts to APPUpdateResponse, so
        // the response class given here must match that cast.
        HttpClient.getInstance().execute(params, APPUpdateResponse.class, CallbackWrapper.wrap(ui, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleUpdate((APPUpdateResponse) o);
            }

            @Override
            public void onResult(BaseResponse baseResponse) {
                handleUpdate((APPUpdateResponse) baseResponse);
            }

            public void handleUpdate(APPUpdateResponse response) {
                // Because handleUpdate calls super.onResult itself, the base handling runs for
                // both entry paths before the null check.
                super.onResult(response);
                if (response == null) {
                    return;
                }
                // Any exception while reading the response or building dialogs is printed and
                // dropped, so no dialog or toast appears.
                try {
                    if (ResponseCodes.isSuccess(response.getCode())) {
                        final int isForce = response.getVersionIsForce();
                        String title = context.getString(R.string.string_app_update_title);
                        String content = response.getVersionDesc();
                        final String downloadUrl = response.getVersionDownUrl();
                        // Versions are compared by integer code, not by name: against VERSION_CODE
                        // 1332, a server code of 1332 or lower means up to date, while 1333 means
                        // a newer version exists.
                        if (response.getVersionCode() <= AppBuildInfo.VERSION_CODE) {
                            if (!isAutoUpdate) {// 如果非自动更新的情况下，进行提示
                                ToastUtil.show(context.getString(R.string.string_newest_version));
                            }
                        } else {
                            // 需要强制更新
                            if (isForce == 1) {
                                // Only an isForce of exactly 1 leads here, and any other value
                                // takes the optional path. The positive button starts the
                                // download, and the negative button dismisses the dialog and ends
                                // the process.
                                DialogHelper.showForceDialog(context, title, content, AppParamKeys.DEFAULT_DIALOG_STYLE, context.getString(R.string.string_exit),
                                        context.getString(R.string.string_now_update), new DialogHelper.Listener() {
                                            @Override
                                            public void onPositive() {
                                                DownloadHelper.download(context, downloadUrl);
                                            }

                                            @Override
                                            public void onNegative(String message) {
                                                DialogHelper.dismiss();
                                                System.exit(0); //需要强制更新的情况下，点击取消则退出应用程序
                                            }
                                        });
                            } else {// 不需要强制更新
                                // Manual checks always show the dialog. Automatic checks show it
                                // only when at least ONE_DAY_MILLIS has passed since the stored
                                // ignore time, and the default of 0 makes the first check pass.
                                // Example: ignored at time t, an automatic check at t + 23 h shows
                                // nothing, while one at t + 24 h shows the dialog.
                                if (System.currentTimeMillis() - SpUtil.getLong(AppParamKeys.APP_UPDATE_KEY_NAME, 0L) >= AppParamKeys.ONE_DAY_MILLIS || !isAutoUpdate) {
                                    DialogHelper.showOptionalDialog(context, title, content, AppParamKeys.DEFAULT_DIALOG_STYLE, context.getString(R.string.string_ignore),
                                            context.getString(R.string.string_now_update), new DialogHelper.Listener() {

                                                @Override
                                                public void onPositive() {
                                                    DownloadHelper.download(context, downloadUrl);
                                                }

                                                @Override
                                                public void onNegative(String message) {
                                                    // Only ignoring records the time; choosing to update
                                                    // leaves the stored time alone, so automatic checks
                                                    // keep prompting.
                                                    SpUtil.putLong(AppParamKeys.APP_UPDATE_KEY_NAME, System.currentTimeMillis());
                                                }
                                            });
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
            }

        }));
    }
    /**
     * 异步操作结果监听器
     */
    public interface ResultListener {
        /**
         * 成功回调。
         */
        public void onSuccess();

        /**
         * 请求后台返回错误回调。
         *
         * @param errorMessage 错误提示
         */
        public void onError(String errorMessage);
    }
}
