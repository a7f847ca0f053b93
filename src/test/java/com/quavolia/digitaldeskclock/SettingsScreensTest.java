/*
 * Walks the settings screens reached from the clock. The language screen saves the chosen code,
 * relabels itself in that language and returns to a clock that uses it. The theme screen shows
 * labels in the saved language, saves the chosen colour and returns to a clock painted in it. Each
 * button must replace only its own half of the "language@theme" string.
 */
package com.quavolia.digitaldeskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import org.junit.Test;

import java.util.Locale;

public class SettingsScreensTest extends AppTest {
    @Test
    public void languageButtonSavesAndRelabelsAndBackShowsTheClockInThatLanguage() throws Exception {
        save("en@red");
        Activity clock = start(ClockActivity.class);
        clock.findViewById(R.id.imageViewSetting).performClick();
        // The clock finishes when it opens the language screen, so going back depends on the back
        // label starting a fresh ClockActivity.
        assertTrue(clock.isFinishing());
        Activity lang = follow(clock, LangActivity.class);

        // imageView2 carries the code gr, and both the labels and the clock's weekday come out in
        // German for it.
        lang.findViewById(R.id.imageView2).performClick();
        assertEquals("gr@red", saved());
        assertEquals("zurück", text(lang, R.id.textViewGeri));
        assertEquals("Wähle eine Sprache", text(lang, R.id.textViewBaslik));

        // textViewGeri serves as the back control, and its click starts ClockActivity.
        lang.findViewById(R.id.textViewGeri).performClick();
        clock = follow(lang, ClockActivity.class);
        assertEquals(now("EEEE", Locale.GERMAN), text(clock, R.id.textust02));
    }

    @Test
    public void themeScreenSpeaksTheSavedLanguageAndBackShowsTheClockOnTheChosenColour() throws Exception {
        save("fr@black");
        Activity clock = start(ClockActivity.class);
        clock.findViewById(R.id.imageViewSetting2).performClick();
        Activity theme = follow(clock, ThemeActivity.class);
        // The theme screen reads the saved language at start-up, so fr gives these French labels.
        assertEquals("SÉLECTIONNER UN THÈME", text(theme, R.id.textViewBaslik));
        assertEquals("BLEU", text(theme, R.id.textViewBlue));

        theme.findViewById(R.id.orange).performClick();
        assertEquals("fr@orange", saved());

        theme.findViewById(R.id.textViewGeri).performClick();
        clock = follow(theme, ClockActivity.class);
        assertEquals(Color.parseColor("#FFC107"), background(clock));
    }

    @Test
    public void eachButtonSavesItsOwnCodeAndKeepsTheOtherHalf() throws Exception {
        save("ru@blue");
        Activity lang = start(LangActivity.class);
        // Button ids and codes pair by index, so both arrays must keep the screen's order.
        // Starting from ru@blue, every click must keep @blue, and the last click leaves tr, which
        // the theme loop below then keeps.
        int[] buttons = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5};
        String[] codes = {"en", "gr", "fr", "ru", "tr"};
        for (int i = 0; i < buttons.length; i++) {
            lang.findViewById(buttons[i]).performClick();
            assertEquals(codes[i] + "@blue", saved());
        }

        Activity theme = start(ThemeActivity.class);
        int[] tiles = {R.id.orange, R.id.black, R.id.blue, R.id.red};
        String[] colours = {"orange", "black", "blue", "red"};
        for (int i = 0; i < tiles.length; i++) {
            theme.findViewById(tiles[i]).performClick();
            assertEquals("tr@" + colours[i], saved());
        }
    }
}
