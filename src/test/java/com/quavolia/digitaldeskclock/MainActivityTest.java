/*
 * Checks the launcher's splash screen. On a first start it writes the defaults "en@black", and it
 * paints itself in a saved theme without rewriting the file. About one second after start-up it
 * starts ClockActivity and finishes.
 */
package com.quavolia.digitaldeskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

public class MainActivityTest extends AppTest {
    @Test
    public void firstStartSavesDefaultsAndHandsOverToTheClockAfterOneSecond() throws Exception {
        Activity splash = launch();
        assertEquals("en@black", saved());

        // Advancing by 900 ms and then by 100 ms brackets the hand-over: nothing has started at
        // 900 ms, and the clock starts by 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        follow(splash, ClockActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedThemePaintsTheSplashAndKeepsTheSettings() throws Exception {
        save("tr@blue");
        Activity splash = launch();
        assertEquals(Color.parseColor("#2196F3"), background(splash));
        assertEquals("tr@blue", saved());
    }
}
