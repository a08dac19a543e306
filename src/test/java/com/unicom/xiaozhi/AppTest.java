package com.unicom.xiaozhi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.MapsInitializer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.QbSdk;
import com.unicom.xiaozhi.network.NetBean.AccountData;
import com.unicom.xiaozhi.util.PrefKeys;
import com.unicom.xiaozhi.util.PreferenceHelper;
import com.unicom.xiaozhi.view.LoadingDialog;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app talks to the stub backend (stubs/server) on this machine,
 * reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StubServer server = StubServer.shared();

    static {
        System.setProperty("xiaozhi.api.host", server.baseUrl());
        System.setProperty("xiaozhi.web.host", "127.0.0.1");
        // The map SDK (surroundings tab) and the web SDK make no network calls of their own in tests
        MapsInitializer.setNetworkEnable(false);
        Map<String, Object> x5 = new HashMap<>();
        x5.put(QbSdk.KEY_SET_SENDREQUEST_AND_UPLOAD, "false");
        QbSdk.initTbsSettings(x5);
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /**
     * Runs the main looper, its clock moving on with real time, until the condition holds
     * (requests answer on background threads).
     */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Lets pending requests and delayed messages run for the given time. */
    protected static void runFor(long millis) {
        for (long passed = 0; passed < millis; passed += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity starts another one and returns that intent. */
    protected static Intent waitForStarted(final Activity activity) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for a toast with the given text. */
    protected static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** The fragment of the given type that the activity holds. */
    protected static <T extends Fragment> T fragmentOf(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Whether a loading dialog is still up. */
    protected static boolean loadingDialogShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    protected static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The state a finished login leaves: the account and session stored where the app keeps them.
     * The session is opened on the stub server through its access endpoint.
     */
    protected static AccountData loginAs(String developmentNo) {
        try {
            JsonObject body = new JsonObject();
            body.addProperty("developmentNo", developmentNo);
            String json = new OkHttpClient().newCall(new Request.Builder()
                    .url(server.baseUrl() + "app/access")
                    .post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                    .build()).execute().body().string();
            JsonObject data = new Gson().fromJson(json, JsonObject.class).getAsJsonObject("data");
            AccountData account = new Gson().fromJson(data, AccountData.class);
            String sessionId = data.get("sessionId").getAsString();
            PreferenceHelper preferences = new PreferenceHelper(RuntimeEnvironment.getApplication(), PrefKeys.USER_INFO);
            preferences.put(PrefKeys.ACCOUNT_DATA, new Gson().toJson(account));
            preferences.put(PrefKeys.SESSION_ID, sessionId);
            preferences.put(PrefKeys.VERIFICATION_CODE, account.getChannelCode());
            MyApplication.getInstance().setAccountData(account);
            MyApplication.getInstance().setSessionId(sessionId);
            return account;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
