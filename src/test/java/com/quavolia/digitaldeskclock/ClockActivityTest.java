/*
 * Checks the clock screen. It shows the time, seconds, weekday and date in the saved language and
 * paints its panel in the saved theme colour. A one-second tick keeps the seconds current until
 * the activity is destroyed. A tap on the main view shows the interstitial only after its load
 * callback has run on the main looper, and only once.
 */
package com.quavolia.digitaldeskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

public class ClockActivityTest extends AppTest {
    @Test
    public void showsTimeAndDateInTheSavedLanguageOnItsThemeAndTicksEverySecondUntilDestroyed() throws Exception {
        // With "tr@red", Turkish gives full weekday and month names, while the next test shows
        // that an unknown code keeps the English short forms.
        save("tr@red");
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
        Activity clock = controller.get();
        Locale turkish = new Locale("tr");
        assertTrue(text(clock, R.id.textorta01).matches("\\d\\d:\\d\\d"));
        assertTrue(text(clock, R.id.textust03).matches("\\d\\d"));
        assertEquals(now("EEEE", turkish), text(clock, R.id.textust02));
        String[] date = text(clock, R.id.textalt01).split(" ");
        assertEquals(now("dd", turkish), date[0]);
        // The month is compared without case, so only the name is pinned, not its capitalisation.
        assertTrue(now("MMMM", turkish).equalsIgnoreCase(date[1]));
        assertEquals(now("yyyy", turkish), date[2]);
        assertEquals(Color.parseColor("#F44336"), background(clock));

        ((TextView) clock.findViewById(R.id.textust03)).setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(clock, R.id.textust03).matches("\\d\\d"));

        // After destroy, the same blank-and-advance must leave the field empty, so no tick may
        // still be pending.
        controller.destroy();
        ((TextView) clock.findViewById(R.id.textust03)).setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", text(clock, R.id.textust03));
    }

    @Test
    public void unknownLanguageOrNoSettingsKeepTheEnglishAbbreviations() throws Exception {
        // Nothing is saved first, so start-up finds no settings file, and that case and the code
        // xx must both give the Locale.US short forms.
        Activity clock = start(ClockActivity.class);
        assertEquals(now("EEE", Locale.US), text(clock, R.id.textust02));
        assertEquals(now("dd MMM yyyy", Locale.US), text(clock, R.id.textalt01));

        save("xx@blue");
        clock = start(ClockActivity.class);
        assertEquals(now("EEE", Locale.US), text(clock, R.id.textust02));
        assertEquals(now("dd MMM yyyy", Locale.US), text(clock, R.id.textalt01));
        // The theme half still applies when the language half is unknown.
        assertEquals(Color.parseColor("#2196F3"), background(clock));
    }

    @Test
    public void firstTapAfterTheAdHasLoadedShowsItOnce() throws Exception {
        Activity clock = start(ClockActivity.class);
        // idle runs the onAdLoaded callback that InterstitialAd.load posted, so the ad is ready
        // before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        clock.findViewById(R.id.main).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        ad.dismiss();
        // getShownDialogs counts every dialog shown in this test, so a count of 1 means the ad was
        // used up by its first show.
        clock.findViewById(R.id.main).performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void tapBeforeTheAdHasLoadedShowsNothingAndKeepsTheShowing() throws Exception {
        // Only create runs and the looper is not idled, so the load callback is still pending at
        // the first tap.
        Activity clock = Robolectric.buildActivity(ClockActivity.class).create().get();
        clock.findViewById(R.id.main).performClick();
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // Once the callback has run, the next tap shows the ad, so the early tap did not use it
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        clock.findViewById(R.id.main).performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
