/*
 * Saves an email in the session, starts the launcher and checks which screen it routes to once the
 * splash ends. Nothing may start at once, and the splash must finish only after at least 1.8 s.
 * The full stored email leads home, while a six-character email leads to sign-in.
 */
package com.weltaria.haramain_hajj_umrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher shows the splash, then routes by the stored email. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Starts the launcher and waits for the screen that it opens after the splash. */
    private static Intent afterSplash(String storedEmail) throws InterruptedException {
        new UserSession(RuntimeEnvironment.getApplication()).save_userinfo(storedEmail, "Amina", Screens.ID);
        long start = System.nanoTime();
        MainActivity splash = Screens.open(MainActivity.class, new Intent());
        // Right after setup nothing has started, so routing waits for the splash.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Intent next = null;
        // Polls on the real clock every 20 ms, up to 10 s, until a started screen is captured and
        // the splash is finishing.
        while ((next == null || !splash.isFinishing()) && System.nanoTime() - start < 10_000_000_000L) {
            Thread.sleep(20);
            if (next == null) {
                next = shadowOf(splash).getNextStartedActivity();
            }
        }
        // 1_800_000_000 ns is 1.8 s, measured from before the launcher was built.
        assertTrue("the splash lasts 1.8 s", System.nanoTime() - start >= 1_800_000_000L);
        assertTrue("the splash finishes", splash.isFinishing());
        return next;
    }

    @Test
    public void signedInUserGoesHome() throws InterruptedException {
        assertEquals(Main_Home.class.getName(), afterSplash(Screens.EMAIL).getComponent().getClassName());
    }

    @Test
    public void emailOfSixCharactersGoesToSignIn() throws InterruptedException {
        // Six characters, though it holds an '@' and a dot.
        assertEquals(Main_Login.class.getName(), afterSplash("ab@c.d").getComponent().getClassName());
    }
}
