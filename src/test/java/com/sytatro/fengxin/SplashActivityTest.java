/*
 * Both cases share splashEnds, which builds the splash, advances the clock four seconds, checks
 * that the splash finished, and returns the intent it started. The cases differ only in whether a
 * user is cached before the splash runs.
 */
package com.sytatro.fengxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sytatro.fengxin.ui.main.MainActivity;
import com.sytatro.fengxin.ui.main.login.LoginActivity;
import com.sytatro.fengxin.ui.main.login.LoginBean;
import com.sytatro.fengxin.ui.main.login.SplashActivity;
import com.sytatro.fengxin.util.AccountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A1: the splash fades in, then routes to the login screen, or to the main screen when a user is cached. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent splashEnds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The splash must close itself after routing, so back does not return to it.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutCachedUserLandsOnLogin() {
        assertEquals(LoginActivity.class.getName(), splashEnds().getComponent().getClassName());
    }

    @Test
    public void withCachedUserLandsOnMain() {
        // The cached user holds only a token. The test expects that alone to route to the main
        // screen.
        LoginBean user = new LoginBean();
        user.setToken("t");
        AccountUtils.saveUserCache(user);
        assertEquals(MainActivity.class.getName(), splashEnds().getComponent().getClassName());
    }
}
