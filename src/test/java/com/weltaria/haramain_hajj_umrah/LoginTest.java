/*
 * Robolectric tests for Google sign-in on the login screen. The result that Google's sign-in
 * screen would return is fed to the login screen directly. Before each test, the sign-in button is
 * tapped and the loading dialog and the started sign-in intent are captured. The started-activity
 * queue is then cleared, so later checks see only new starts. A successful result must store
 * email, name and ID and open home. A cancelled one must show "Login Failed", store nothing and
 * start nothing. A result delivered to a recreated screen must still produce the failure toast.
 */
package com.weltaria.haramain_hajj_umrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: Google sign-in, answered here in place of Google's sign-in hub. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * These are set in the Before method and shared by the first two tests.
     */
    private Main_Login login;
    /**
     * This is the dialog the tap opened. Each test checks whether it is still showing after the
     * result.
     */
    private ProgressDialog loading;
    /**
     * The intent the screen started for a result. Passing it back to receiveResult routes the
     * answer to the matching request.
     */
    private Intent signInHub;

    @Before
    public void tapGoogleButton() {
        login = Screens.open(Main_Login.class, new Intent());
        // SignInButton hands the click of its inner button to the listener that the screen set.
        ((ViewGroup) login.findViewById(R.id.lgsign_in_button)).getChildAt(0).performClick();
        // The loading dialog is the latest dialog shown after the tap.
        loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        signInHub = shadowOf(login).getNextStartedActivityForResult().intent;
        // Clearing here means a later getNextStartedActivity sees only screens started by the
        // result.
        shadowOf(login).clearNextStartedActivities();
    }

    @Test
    public void goodAnswerStoresTheUserAndOpensHome() throws Exception {
        assertTrue(loading.isShowing());
        assertEquals("Loading......", shadowOf(loading).getMessage().toString());

        // The account is built from a JSON string carrying the ID and email from Screens and a
        // display name. The next assertions expect to find those exact values in UserSession.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"" + Screens.ID + "\",\"email\":\""
                + Screens.EMAIL + "\",\"displayName\":\"Amina Rahman\",\"expirationTime\":4102444800,"
                + "\"obfuscatedIdentifier\":\"x1\",\"grantedScopes\":[\"email\"]}");
        // A success status and the account travel as extras of the result intent.
        shadowOf(login).receiveResult(signInHub, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));

        assertFalse(loading.isShowing());
        UserSession stored = new UserSession(login);
        assertEquals(Screens.EMAIL, stored.getEMAIL());
        assertEquals("Amina Rahman", stored.getEMAIL_NAME());
        assertEquals(Screens.ID, stored.getEMAIL_ID());
        Screens.started(login, Main_Home.class);
    }

    @Test
    public void failedAnswerShowsLoginFailed() {
        shadowOf(login).receiveResult(signInHub, Activity.RESULT_CANCELED, new Intent());

        assertFalse(loading.isShowing());
        assertTrue(Screens.toast().contains("Login Failed"));
        // "0" is UserSession's default, so it shows no email was saved.
        assertEquals("0", new UserSession(login).getEMAIL());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void answerToAScreenMadeAgainWhileThePickerWasOpen() {
        // This builds its own screen instead of using the one from the Before method.
        ActivityController<Main_Login> screen = Robolectric.buildActivity(Main_Login.class).setup();
        ((ViewGroup) screen.get().findViewById(R.id.lgsign_in_button)).getChildAt(0).performClick();

        // The recreated instance gets the result directly, with request code 0, and still has to
        // report the failure.
        screen.recreate().get().onActivityResult(0, Activity.RESULT_CANCELED, new Intent());

        assertTrue(Screens.toast().contains("Login Failed"));
    }
}
