/*
 * Checks, under Robolectric, how each server page behaves for the signed-in user. A page loads its
 * URL behind a progress dialog that cannot be cancelled. On a load error it switches to the
 * bundled error page and shows a retry dialog. Retry reloads the first URL under a new progress
 * dialog, which closes 300 ms after the page finishes. The shared helper drives that sequence and
 * returns the URL, and each test compares it with a base URL plus the stored id and email. Other
 * tests check that destroying a page closes its dialogs, and that the profile URL carries the
 * planned trip.
 */
package com.weltaria.haramain_hajj_umrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;

/** Jobs 4 to 11 and 19: server pages for the signed-in user, in a WebView. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class ServerPagesTest {

    /**
     * The helper expects the WebView to switch to this asset after the error, and opens the asset
     * to check it exists and its first byte is not zero.
     */
    private static final String ERROR_PAGE = "file:///android_asset/error.html";
    /**
     * The signed-in email with '@' replaced by '_', which three of the pages expect in their path.
     */
    private static final String UNDERSCORED_EMAIL = "amina_example.com";
    /**
     * The nine pages whose dialogs must close on destroy.
     */
    private static final List<Class<? extends Activity>> PAGES = List.of(Main_Account.class,
            Main_Air_ticket.class, Main_Booking.class, Main_Dua_Zikir.class, Main_Hajj_guide.class,
            Main_Umrah_guide.class, Main_Notification.class, Main_hajj_booking.class, Main_profile.class);

    /**
     * Runs before each test, so the session holds the email and id that the pages put into their
     * URLs.
     */
    @Before
    public void signIn() {
        Screens.signIn();
    }

    /**
     * Opens a page and goes through its load error, the retry and the finished load. Returns the
     * URL that it loaded.
     */
    private static String loadsUnderProgressAndRetries(Class<? extends Activity> page, Intent intent)
            throws IOException {
        Activity activity = Screens.open(page, intent);
        // Status and navigation bars of 24 and 48 dp leave the bottom bar up; a 300 dp keyboard
        // hides it.
        View decor = activity.getWindow().getDecorView();
        // Density is cut to an int; at the xxhdpi set in @Config it is 3, so 24 dp becomes 72 px.
        int dp = (int) activity.getResources().getDisplayMetrics().density;
        decor.setPadding(0, 24 * dp, 0, 48 * dp);
        // Lets the queued layout pass run so the page can react to the new insets before the
        // check.
        Screens.idle(Duration.ZERO);
        assertEquals(View.VISIBLE, Screens.visibility(activity, R.id.RL_1));
        decor.setPadding(0, 24 * dp, 0, 348 * dp);
        Screens.idle(Duration.ZERO);
        assertEquals(View.GONE, Screens.visibility(activity, R.id.RL_1));

        WebView web = activity.findViewById(R.id.webview_active_trip);
        ShadowWebView shadowWeb = shadowOf(web);
        // Captured before the error replaces it, so the reload after retry can be compared with
        // it.
        String url = shadowWeb.getLastLoadedUrl();
        // At this point the newest dialog is the progress dialog shown when the page opened.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertFalse(shadowOf(progress).isCancelable());

        // Fakes a failed host lookup for the main URL through the page's own WebViewClient.
        shadowWeb.getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        assertEquals(ERROR_PAGE, shadowWeb.getLastLoadedUrl());
        try (InputStream errorPage = activity.getAssets().open("error.html")) {
            assertTrue(errorPage.read() > 0);
        }
        assertFalse(progress.isShowing());
        // A different dialog from the progress one, offering the retry.
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());

        retry.findViewById(R.id.custom_dialog_text_button).performClick();
        // 350 ms is enough for any delayed reload to run before the URL is checked.
        Screens.idle(Duration.ofMillis(350));
        assertEquals(url, shadowWeb.getLastLoadedUrl());
        assertFalse(retry.isShowing());
        Dialog reloading = ShadowDialog.getLatestDialog();
        // The reload must bring up a fresh progress dialog, not reuse the retry one.
        assertNotSame(retry, reloading);
        assertTrue(reloading.isShowing());

        shadowWeb.getWebViewClient().onPageFinished(web, url);
        // Still showing at 299 ms and gone at 300 ms, which pins the close delay to exactly 300
        // ms.
        Screens.idle(Duration.ofMillis(299));
        assertTrue(reloading.isShowing());
        Screens.idle(Duration.ofMillis(1));
        assertFalse(reloading.isShowing());
        assertEquals(View.VISIBLE, web.getVisibility());
        return url;
    }

    private static void loadsForTheUser(Class<? extends Activity> page, String baseUrl, String email)
            throws IOException {
        // With id 104927 the expected URL is the base, then "/104927/", then the email.
        assertEquals(baseUrl + "/" + Screens.ID + "/" + email,
                loadsUnderProgressAndRetries(page, new Intent()));
    }

    @Test
    public void account() throws IOException {
        loadsForTheUser(Main_Account.class, "https://api.pilgrim-travel.example/api/accounts", Screens.EMAIL);
    }

    @Test
    public void airTicket() throws IOException {
        loadsForTheUser(Main_Air_ticket.class, "https://api.pilgrim-travel.example/api/airticket",
                Screens.EMAIL);
    }

    @Test
    public void booking() throws IOException {
        loadsForTheUser(Main_Booking.class, "https://api.travel-portal.example/api/bookinglist",
                Screens.EMAIL);
    }

    @Test
    public void duaZikir() throws IOException {
        loadsForTheUser(Main_Dua_Zikir.class, "https://api.travel-portal.example/api/duazikir",
                Screens.EMAIL);
    }

    /**
     * The hajj guide and the two pages after it take the underscored email.
     */
    @Test
    public void hajjGuide() throws IOException {
        loadsForTheUser(Main_Hajj_guide.class, "https://api.travel-portal.example/api/hajjguide",
                UNDERSCORED_EMAIL);
    }

    @Test
    public void umrahGuide() throws IOException {
        loadsForTheUser(Main_Umrah_guide.class, "https://api.travel-app.example/api/umrahguide",
                UNDERSCORED_EMAIL);
    }

    @Test
    public void notification() throws IOException {
        loadsForTheUser(Main_Notification.class, "https://api.travel-app.example/api/notification",
                UNDERSCORED_EMAIL);
    }

    @Test
    public void hajjBooking() throws IOException {
        loadsForTheUser(Main_hajj_booking.class, "https://api.travel-service.example/api/hajj_bookin",
                Screens.EMAIL);
    }

    @Test
    public void pagesDismissTheirDialogsWhenDestroyed() {
        for (Class<? extends Activity> page : PAGES) {
            // Built with no intent; destroying it while the progress dialog is up must close that
            // dialog.
            ActivityController<? extends Activity> loading = Robolectric.buildActivity(page).setup();
            Dialog progress = ShadowDialog.getLatestDialog();
            loading.destroy();
            assertFalse(page.getName(), progress.isShowing());

            // A second instance is first sent into its error state, so the retry dialog is showing
            // when it is destroyed.
            ActivityController<? extends Activity> failed = Robolectric.buildActivity(page).setup();
            WebView web = failed.get().findViewById(R.id.webview_active_trip);
            shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline",
                    shadowOf(web).getLastLoadedUrl());
            Dialog retry = ShadowDialog.getLatestDialog();
            failed.destroy();
            assertFalse(page.getName(), retry.isShowing());
        }
    }

    @Test
    public void profileSendsThePlannedTripToTheBookingServer() throws IOException {
        // The first 17 trip values cover everything up to the Madinah room; the services screen
        // must add the last three, food, guide and sightseeing.
        Main_others_services services = Screens.open(Main_others_services.class, Screens.trip(17));
        Screens.click(services, R.id.Bu_next);
        // The intent that the services screen sent opens the profile page, just as the app would.
        Intent sent = Screens.started(services, Main_profile.class);

        String url = loadsUnderProgressAndRetries(Main_profile.class, sent);

        Uri loaded = Uri.parse(url);
        // With the query removed, the path holds only the id and the email.
        assertEquals("https://api.travel-service.example/api/profile/" + Screens.ID + "/" + Screens.EMAIL,
                loaded.buildUpon().clearQuery().build().toString());
        // Values such as the dates contain spaces, so they must arrive encoded.
        assertFalse(url.contains(" "));
        // Exactly 20 parameters, so the total_day extra is not sent in the query.
        assertEquals(Screens.TRIP.length, loaded.getQueryParameterNames().size());
        for (String[] value : Screens.TRIP) {
            // Compared with what the services screen sent, since the last three values are its own
            // choices.
            assertEquals(sent.getStringExtra(value[0]), loaded.getQueryParameter(value[0]));
        }
    }
}
