/*
 * Gives the activity tests shared helpers. They write and read the app's settings file in private
 * storage, and start activities through the full Robolectric lifecycle from a class, an intent,
 * the launcher intent or the intent another activity fired last. They also read labels and the
 * panel colour off a started screen. A test calls save before starting an activity so that its
 * start-up reads those settings, and calls saved afterwards to see what a click wrote. The
 * @RunWith here is inherited, so every subclass runs under Robolectric.
 */
package com.quavolia.digitaldeskclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Helpers shared by the tests: the settings file, and starting activities as the app does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void save(String settings) throws Exception {
        // MODE_PRIVATE truncates the file, so each save replaces the whole settings string, such
        // as "tr@red", rather than appending to it.
        try (FileOutputStream out = context().openFileOutput("deskclock002021.txt", Context.MODE_PRIVATE)) {
            out.write(settings.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String saved() throws Exception {
        // openFileInput throws FileNotFoundException when nothing has been written yet, so calling
        // saved before any save or app start fails the test.
        try (FileInputStream in = context().openFileInput("deskclock002021.txt")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Starts the activity that an intent names, through its whole start-up. */
    static Activity start(Intent intent) throws Exception {
        // The class is read from the intent's component, so the intent must be explicit, and
        // asSubclass throws if that class is no Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible in turn.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity start(Class<? extends Activity> type) throws Exception {
        return start(new Intent(context(), type));
    }

    /** Starts the activity that {@code from} started last, checking its class. */
    static Activity follow(Activity from, Class<? extends Activity> expected) throws Exception {
        // getNextStartedActivity removes the intent it returns, so calling follow twice on one
        // activity sees the next intent, and a null intent fails here with NullPointerException
        // rather than an assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(next);
    }

    static Activity launch() throws Exception {
        // The manifest's launcher entry decides which activity starts, so this helper names none
        // itself.
        return start(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int background(Activity activity) {
        // The cast needs the anapanel background to be a plain ColorDrawable.
        return ((ColorDrawable) activity.findViewById(R.id.anapanel).getBackground()).getColor();
    }

    static String now(String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(new Date());
    }
}
