package com.quavolia.digitaldeskclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

/**
 * Starts the app as the launcher would and prints what the clock screen then shows. Its name keeps
 * the plain test run from picking it up: run it with {@code mvn -q test -Dtest=Start}.
 */
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        Activity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity clock = follow(splash, ClockActivity.class);
        System.out.println(text(clock, R.id.textust02) + "\n" + text(clock, R.id.textorta01) + " "
                + text(clock, R.id.textust03) + "\n" + text(clock, R.id.textalt01));
    }
}
