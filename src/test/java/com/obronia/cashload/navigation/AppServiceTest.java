/*
 * Robolectric tests that drive AppService over real HTTP against the local ApiServer. The server
 * starts once on a free port with a temporary data file, and the api.base property points
 * HttpClient at it. Before each test, the file is rewritten, token tok1 is saved and a fresh
 * Screen activity is set up. Replies arrive on a background thread and are posted to the main
 * looper, so each test waits with await until a listener result appears. The assertions then read
 * back toasts, dialogs, preferences and the server's data file.
 */
package com.obronia.cashload.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.obronia.baselib.util.SpUtil;
import com.obronia.cashload.navigation.base.BaseView;
import com.obronia.cashload.navigation.common.AppParamKeys;
import com.obronia.cashload.navigation.common.AppSessionState;
import com.obronia.cashload.navigation.util.AppService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {
    private static Path data;
    /**
     * Holds "success" or the error message for each listener call, in arrival order; tests compare
     * its toString, such as "[success]".
     */
    private final List<String> results = new ArrayList<>();
    private final AppService.ResultListener listener = new AppService.ResultListener() {
        public void onSuccess() {
            results.add("success");
        }

        public void onError(String errorMessage) {
            results.add(errorMessage);
        }
    };
    private Screen screen;

    /**
     * Minimal activity that is also a BaseView; it is passed to AppService as both the context and
     * the screen.
     */
    public static class Screen extends Activity implements BaseView {
    }

    @BeforeClass
    public static void startServer() throws IOException {
        data = Files.createTempFile("api", ".properties");
        int port;
        // Port 0 asks the system for a free port. The socket is closed again so that ApiServer can
        // bind that same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // main starts the HttpServer and returns; its threads keep serving for the whole test
        // class.
        ApiServer.main(new String[]{String.valueOf(port), data.toString()});
        // HttpClient swaps the scheme, host and port of each request URL for this base and keeps
        // the path, so requests reach the local server.
        System.setProperty("api.base", "http://127.0.0.1:" + port);
    }

    @Before
    public void setUp() throws IOException {
        // Restores the default data: tok1 has a session, a push binding to chan-0 and a published
        // version code 1332 that is not forced.
        publish("1332|0");
        CommonParamsTest.saveToken("tok1");
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @Test
    public void logoutEndsAKnownSession() throws Exception {
        AppSessionState.SESSION_PHONE = "13800000001";
        AppService.logout(screen, listener);
        // await gives up silently after about five seconds, and then the assertions below fail.
        await(() -> !results.isEmpty());
        assertEquals("[success]", results.toString());
        assertEquals("", SpUtil.getString("token", ""));
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppSessionState.SESSION_PHONE);
        // ApiServer removed session.tok1 when it handled the logout.
        assertNull(stored().getProperty("session.tok1"));
    }

    @Test
    public void logoutWithUnknownTokenShowsTheServerMessage() throws Exception {
        // ApiServer has no session.gone entry and replies 401 with its message. The listener and
        // the toast both get that text, and the saved token stays in place.
        CommonParamsTest.saveToken("gone");
        AppService.logout(screen, listener);
        await(() -> !results.isEmpty());
        assertEquals("[登录已失效，请重新登录]", results.toString());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("gone", SpUtil.getString("token", ""));
    }

    @Test
    public void bindPushChannelRecordsTheBinding() throws Exception {
        AppService.bindPushChannel(screen, "chan-9", 1, listener);
        await(() -> !results.isEmpty());
        assertEquals("[success]", results.toString());
        // With bindType 1, ApiServer stores the channel under push.tok1, replacing chan-0.
        assertEquals("chan-9", stored().getProperty("push.tok1"));
    }

    @Test
    public void unbindWithoutListenerAndEmptyChannelId() throws Exception {
        // Only the second call reports to a listener. Once its 400 reply for the empty channelId
        // arrives, the first call's unbind (bindType other than 1) has already removed push.tok1.
        AppService.bindPushChannel(screen, "chan-0", 2, null);
        AppService.bindPushChannel(screen, "", 1, listener);
        await(() -> !results.isEmpty());
        assertEquals("[channelId 不能为空]", results.toString());
        assertNull(stored().getProperty("push.tok1"));
    }

    @Test
    public void forcedUpdateDownloadsFromTheForceDialog() throws Exception {
        // Version code 1333 is one above the default 1332, and the second field 1 marks it forced.
        publish("1333|1");
        AlertDialog dialog = check(true);
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        // The positive button queued a download of the published URL, as seen in the first request
        // recorded by Robolectric's DownloadManager.
        assertEquals("http://127.0.0.1/app.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void ignoredOptionalUpdateWaitsADayForAutomaticChecks() throws Exception {
        publish("1333|0");
        // Declining the optional update stores a nonzero value under APP_UPDATE_KEY_NAME.
        click(check(true), DialogInterface.BUTTON_NEGATIVE);
        assertNotEquals(0L, SpUtil.getLong(AppParamKeys.APP_UPDATE_KEY_NAME, 0L));
        // A second automatic check shows no new dialog, so the count stays 1, while the manual
        // check below still shows one.
        check(true);
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
        check(false);
        assertEquals(2, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void noNewerVersionToastsOnlyOnAManualCheckOfALiveScreen() throws Exception {
        Screen finished = Robolectric.buildActivity(Screen.class).setup().get();
        finished.finish();
        // The reply to this finished screen's check must show nothing; the zero toast count after
        // the next automatic check also proves that.
        AppService.checkAppUpdate(finished, finished, false);
        check(true);
        assertEquals(0, ShadowToast.shownToastCount());
        check(false);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The push bind serves as a marker: it is queued after the version check, so once its result
     * arrives, the check's reply has been handled too.
     */
    private AlertDialog check(boolean isAutoUpdate) throws InterruptedException {
        AppService.checkAppUpdate(screen, screen, isAutoUpdate);
        int size = results.size();
        AppService.bindPushChannel(screen, "chan-1", 1, listener);
        await(() -> results.size() > size);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the tasks posted to the main looper, so the click's effects happen before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void publish(String version) throws IOException {
        // session.tok1 logs tok1 in and push.tok1 binds chan-0. The version entry is found by
        // ApiServer under version.<appId>.<clientType> as code|force|description|download URL.
        Files.writeString(data, "session.tok1=1\npush.tok1=chan-0\nversion.17.2=" + version + "|修复已知问题|http://127.0.0.1/app.apk\n");
    }

    private static Properties stored() throws IOException {
        Properties properties = new Properties();
        // Reads the file that ApiServer rewrote after its last request.
        try (FileReader reader = new FileReader(data.toFile())) {
            properties.load(reader);
        }
        return properties;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms each, idling the main looper every time so that posted
        // callbacks run.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
