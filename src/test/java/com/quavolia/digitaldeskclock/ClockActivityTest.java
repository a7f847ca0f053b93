package com.quavolia.digitaldeskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

public class ClockActivityTest extends AppTest {
    static Activity clock() throws Exception {
        return start(new Intent(context(), ClockActivity.class));
    }

    static String now(String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(new Date());
    }

    @Test
    public void showsTimeAndDateInTheSavedLanguageOnItsThemeAndTicksEverySecond() throws Exception {
        save("tr@red");
        Activity clock = clock();
        Locale turkish = new Locale("tr");
        assertTrue(text(clock, R.id.textorta01).matches("\\d\\d:\\d\\d"));
        assertTrue(text(clock, R.id.textust03).matches("\\d\\d"));
        assertEquals(now("EEEE", turkish), text(clock, R.id.textust02));
        String[] date = text(clock, R.id.textalt01).split(" ");
        assertEquals(now("dd", turkish), date[0]);
        assertTrue(now("MMMM", turkish).equalsIgnoreCase(date[1]));
        assertEquals(now("yyyy", turkish), date[2]);
        assertEquals(Color.parseColor("#F44336"),
                ((ColorDrawable) clock.findViewById(R.id.anapanel).getBackground()).getColor());

        ((TextView) clock.findViewById(R.id.textust03)).setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(clock, R.id.textust03).matches("\\d\\d"));
    }

    @Test
    public void unknownLanguageOrNoSettingsKeepTheEnglishAbbreviations() throws Exception {
        Activity clock = clock();
        assertEquals(now("EEE", Locale.US), text(clock, R.id.textust02));
        assertEquals(now("dd MMM yyyy", Locale.US), text(clock, R.id.textalt01));

        save("xx@blue");
        clock = clock();
        assertEquals(now("EEE", Locale.US), text(clock, R.id.textust02));
        assertEquals(now("dd MMM yyyy", Locale.US), text(clock, R.id.textalt01));
        assertEquals(Color.parseColor("#2196F3"),
                ((ColorDrawable) clock.findViewById(R.id.anapanel).getBackground()).getColor());
    }

    @Test
    public void firstTapAfterTheAdHasLoadedShowsItOnce() throws Exception {
        Activity clock = clock();
        shadowOf(Looper.getMainLooper()).idle();
        clock.findViewById(R.id.main).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        ad.dismiss();
        clock.findViewById(R.id.main).performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void tapBeforeTheAdHasLoadedShowsNothingAndKeepsTheShowing() throws Exception {
        Activity clock = Robolectric.buildActivity(ClockActivity.class).create().get();
        clock.findViewById(R.id.main).performClick();
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        shadowOf(Looper.getMainLooper()).idle();
        clock.findViewById(R.id.main).performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
