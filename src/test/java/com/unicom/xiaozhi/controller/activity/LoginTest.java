/*
 * Checks logging in at launch from a saved account, and logging in by staff number and SMS code,
 * against the test server. Saved accounts are JSON stored under ACCOUNT_DATA in the USER_INFO
 * preferences that prefs opens. Each launch test reads where the splash screen sends the user from
 * the Intent it starts. Codes the server issued are read back through server.codeFor, so tests can
 * type the right code or a different one.
 */
package com.unicom.xiaozhi.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.unicom.xiaozhi.AppTest;
import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.R;
import com.unicom.xiaozhi.network.NetBean.AccountData;
import com.unicom.xiaozhi.util.PrefKeys;
import com.unicom.xiaozhi.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J1 (log in by itself at launch) and J2 (log in with staff number and SMS code).
 */
public class LoginTest extends AppTest {

    private PreferenceHelper prefs() {
        return new PreferenceHelper(RuntimeEnvironment.getApplication(), PrefKeys.USER_INFO);
    }

    private Intent launchSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return waitForStarted(splash);
    }

    @Test
    public void launchWithoutSavedAccountOpensLogin() {
        assertEquals(LoginActivity3.class.getName(), launchSplash().getComponent().getClassName());
    }

    @Test
    public void launchWithSavedAccountLogsInByItself() {
        // The saved account holds only its number; the name checked afterwards comes from the
        // server.
        AccountData account = new AccountData();
        account.setDevelopmentCode("10001");
        prefs().put(PrefKeys.ACCOUNT_DATA, new Gson().toJson(account));

        assertEquals(MainActivity.class.getName(), launchSplash().getComponent().getClassName());
        assertEquals("王小明", MyApplication.getInstance().getAccountData().getDevelopmentName());
        assertFalse(MyApplication.getInstance().getSessionId().isEmpty());
    }

    @Test
    public void launchWithAccountTheServerRefusesOpensLogin() {
        AccountData account = new AccountData();
        account.setDevelopmentCode("99999");
        prefs().put(PrefKeys.ACCOUNT_DATA, new Gson().toJson(account));

        assertEquals(LoginActivity3.class.getName(), launchSplash().getComponent().getClassName());
    }

    @Test
    public void launchWithSavedAccountWithoutANumberOrUnreadableOpensLogin() {
        // An account with no number, and then text that is not JSON, must both fall back to the
        // login screen.
        prefs().put(PrefKeys.ACCOUNT_DATA, new Gson().toJson(new AccountData()));
        assertEquals(LoginActivity3.class.getName(), launchSplash().getComponent().getClassName());

        prefs().put(PrefKeys.ACCOUNT_DATA, "{broken");
        assertEquals(LoginActivity3.class.getName(), launchSplash().getComponent().getClassName());
    }

    @Test
    public void startScreenEndsInTheSameChoice() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // 3500 ms are run first; the start screen must then choose the login screen, as the splash
        // does with no saved account.
        runFor(3500);
        assertEquals(LoginActivity3.class.getName(), waitForStarted(start).getComponent().getClassName());
    }

    @Test
    public void codeThenLoginStoresTheAccountAndOpensMain() {
        final LoginActivity3 login = Robolectric.buildActivity(LoginActivity3.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText("10001");
        final View getCode = login.findViewById(R.id.get_verification_code);
        getCode.performClick();
        // The code button is disabled right after the click, before the server answers.
        assertFalse(getCode.isEnabled());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the server has issued a code and a session id exists.
                return server.codeFor("10001") != null && !MyApplication.getInstance().getSessionId().isEmpty();
            }
        });
        runFor(1000);
        // After one more second, the button shows a countdown whose seconds start with 5.
        assertTrue(textOf(login, R.id.get_verification_code).matches("5\\d秒后重新获取"));

        ((EditText) login.findViewById(R.id.verification_code)).setText(server.codeFor("10001"));
        login.findViewById(R.id.login_btn).performClick();

        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        // The saved account carries the channel code the server returned, and the session is
        // stored under SESSION_ID.
        AccountData saved = new Gson().fromJson((String) prefs().get(PrefKeys.ACCOUNT_DATA, ""), AccountData.class);
        assertEquals("11010001", saved.getChannelCode());
        assertEquals("11010001", prefs().get(PrefKeys.VERIFICATION_CODE, ""));
        assertEquals(MyApplication.getInstance().getSessionId(), prefs().get(PrefKeys.SESSION_ID, ""));
    }

    @Test
    public void wrongCodeOrUnknownNumberShowsTheServerMessageAndStays() {
        LoginActivity3 login = Robolectric.buildActivity(LoginActivity3.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText("10001");
        login.findViewById(R.id.get_verification_code).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.codeFor("10001") != null;
            }
        });
        ((EditText) login.findViewById(R.id.verification_code)).setText("000000".equals(server.codeFor("10001")) ? "111111" : "000000");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        // No screen is started and the login screen stays open.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.account)).setText("99999");
        final View getCode = login.findViewById(R.id.get_verification_code);
        // The first click left the button disabled, so it is enabled by hand. Once the server
        // refuses the unknown number, a toast shows and the button is enabled again.
        getCode.setEnabled(true);
        getCode.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null && getCode.isEnabled();
            }
        });
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity3 login = Robolectric.buildActivity(LoginActivity3.class).setup().get();
        login.findViewById(R.id.get_verification_code).performClick();
        assertEquals(login.getString(R.string.account_tips), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.account)).setText("10001");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(login.getString(R.string.login_tips), ShadowToast.getTextOfLatestToast());
        // Neither click reached the server, which never issued a code for the number.
        assertNull(server.codeFor("10001"));
    }
}
