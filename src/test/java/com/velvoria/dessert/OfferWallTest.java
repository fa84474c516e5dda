/*
 * Robolectric tests of the offer wall. The URL and mode stored through OfferwallSettings decide
 * whether the title-bar icon animates and opens WebActivity, and whether a dialog offering the
 * wall appears 15 seconds after a launch through Splash.
 */
package com.velvoria.dessert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.velvoria.dessert.prefs.OfferwallSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {

    static final String WALL = "https://offers.example/wall";

    /**
     * Advances the main looper's clock, running anything posted for that span.
     */
    static void seconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    static View offerIcon(MainActivity main) {
        return main.getActionBar().getCustomView().findViewById(R.id.mojoIV);
    }

    @Test
    public void offerIconAnimatesAndOpensTheStoredOfferWall() {
        // Stored before start, so the setting exists when MainActivity is created.
        new OfferwallSettings(RuntimeEnvironment.getApplication()).setOfferwallUrl(WALL);
        MainActivity main = App.start();
        assertEquals(View.VISIBLE, offerIcon(main).getVisibility());
        // The icon's background must be an AnimationDrawable, already running right after start.
        assertTrue(((AnimationDrawable) offerIcon(main).getBackground()).isRunning());

        App.click(offerIcon(main));
        WebActivity web = App.next(main, WebActivity.class);
        ShadowWebView page = shadowOf(web.webView);
        assertEquals(WALL, page.getLastLoadedUrl());
        // The dialog is up as soon as loading begins.
        assertTrue(web.progressDialog.isShowing());
        assertEquals("Please Wait...", shadowOf(web.progressDialog).getMessage().toString());
        // The end of a page closes the dialog, a later progress below 100 reopens it, and 100
        // closes it again, with both clients sharing the one dialog.
        page.getWebViewClient().onPageFinished(web.webView, WALL);
        assertFalse(web.progressDialog.isShowing());
        page.getWebChromeClient().onProgressChanged(web.webView, 40);
        assertTrue(web.progressDialog.isShowing());
        page.getWebChromeClient().onProgressChanged(web.webView, 100);
        assertFalse(web.progressDialog.isShowing());

        // The client loads the link itself and returns true, so the view's last URL becomes the
        // new page.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web.webView, WALL + "/next"));
        assertEquals(WALL + "/next", page.getLastLoadedUrl());
        page.setCanGoBack(true);
        // With history available, back steps the page back once and the activity stays.
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        page.setCanGoBack(false);
        // Without history, the title bar's menu icon finishes the activity.
        App.click(web.getActionBar().getCustomView().findViewById(R.id.menuIV));
        assertTrue(web.isFinishing());
    }

    @Test
    public void offerDialogShowsOnce15SecondsAfterStartYesOpensTheWallNoCloses() {
        MainActivity main = App.start();
        // 14 seconds is not enough; the dialog comes at the 15th.
        seconds(14);
        assertNull(ShadowAlertDialog.getLatestDialog());
        seconds(1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Get Free Recharge", shadowOf(dialog).getTitle().toString().trim());
        // Yes starts WebActivity, which App.next checks.
        App.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        App.next(main, WebActivity.class);
        // No closes the dialog.
        App.click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());

        // A second MainActivity, even one with the "splash" action, shows no dialog in the same
        // run, so the dialog appears once.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, new Intent("splash")).setup().get();
        seconds(15);
        assertNull(again.dialog);
    }

    @Test
    public void otherModeHidesTheIconAndTheDialog() {
        // With mode "1" stored, start shows neither the icon nor the dialog.
        new OfferwallSettings(RuntimeEnvironment.getApplication()).setShowMojoOfferwall("1");
        assertEquals(View.GONE, offerIcon(App.start()).getVisibility());
        seconds(15);
        assertNull(ShadowAlertDialog.getLatestDialog());
    }
}
