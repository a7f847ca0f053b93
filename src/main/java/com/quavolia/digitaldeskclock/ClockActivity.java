/*
 * Shows a full-screen desk clock that redraws its time, weekday and date once per second, coloured
 * and translated by settings read from a private file. onCreate reads that file into the field s,
 * applies the theme colour to the background, and wires two icons that open the language and theme
 * screens. It then starts a Runnable that reposts itself on a Handler. Each tick splits
 * Date.toString() and maps the English day and month abbreviations into the language written
 * before the "@" in s. An interstitial ad is loaded at start and shown on the first tap of the
 * main layout, and onDestroy removes the pending tick.
 */
package com.quavolia.digitaldeskclock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.Date;

public class ClockActivity extends AppCompatActivity {
    /**
     * Raw contents of the settings file, filled by readFromFile and parsed both when the theme is
     * applied and on every tick for the language; it stays empty when the file is missing or
     * unreadable.
     */
    String s="";
    int zaman;
    /**
     * Created in onCreate on the main thread; onDestroy calls it without a null check, so it
     * relies on onCreate having set it.
     */
    Handler handle=null;
    /**
     * The tick task reposts itself through handle, so this same reference is what removeCallbacks
     * must be given to stop the loop.
     */
    Runnable runnable=null;
    private AdRequest adRequest;
    /** Interstitial Ad*/
    private InterstitialAd mInterstitialAd;

    /**
     * Ad unit identifier passed to the InterstitialAd.load call in loadAd.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /** Interstitial Ad Load*/
    public void loadAd() {
        // The load is asynchronous: mInterstitialAd stays null until onAdLoaded runs, so the tap
        // listener has to check it for null before showing anything.
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Stores the ready ad where the tap listener set up in onCreate picks it up.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Clearing the field on failure keeps the tap listener from showing an ad; nothing
                // here retries the load.
                mInterstitialAd = null;
            }
        });
    }
    /**
     * Replaces the whole settings file with data, since MODE_PRIVATE truncates the file rather
     * than appending; onCreate and the tick expect the text in "language@theme" form. A failure is
     * only logged.
     */
    public void writeToFile(String data) {
        try {
            FileOutputStream fileout=openFileOutput("deskclock002021.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(data);
            // Closing the writer flushes its buffered characters to the stream; without the close
            // the data may never reach the file.
            outputWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }
    /**
     * Number of ads shown by this instance; once it leaves zero the tap listener shows nothing
     * more, so this instance shows at most one interstitial.
     */
    int saysayi =0;
    /**
     * Loads the settings file into s in chunks of up to 1024 characters, appending each chunk in
     * order. If the file does not exist yet, openFileInput throws, the catch prints the stack
     * trace and s stays "".
     */
    public void readFromFile() {
        try {
            // Resetting first means a repeated call does not append the file to content from an
            // earlier read.
            s="";
            FileInputStream fileIn=openFileInput("deskclock002021.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[1024];
            int charRead;
            // read returns -1 at end of stream, so the loop stops on any value that is not
            // positive. For example, a 7-character file "en@blue" gives one chunk of 7 and then
            // -1.
            while ((charRead=InputRead.read(inputBuffer))>0) {
                // Only the first charRead characters are new; copying the whole buffer would add
                // stale characters left from an earlier, longer chunk.
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
            }
            InputRead.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while this window is visible, so the clock stays on screen
        // without user input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getSupportActionBar() returns null when the theme has no action bar, and the empty catch
        // covers that case.
        try {
            getSupportActionBar().hide();
        } catch (NullPointerException e) {}
        setContentView(R.layout.activity_clock);
        // Hides the navigation and status bars; the system clears these flags again once the user
        // touches the screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
        loadAd();

        // The read has to happen before the theme check below and before the first tick, since
        // both parse s.
        readFromFile();
        // saved settings are "language@theme"
        if (s.indexOf("@")>0) {
            // The indexOf check above needs an "@" after at least one character. For example,
            // "en@blue" splits into ["en","blue"], so the background becomes #2196F3. A theme name
            // that matches no branch leaves the layout's own background.
            String[] spilittt = s.split("@");
            if (spilittt[1].equals("black")) {((ConstraintLayout) findViewById(R.id.anapanel)).setBackgroundColor(Color.BLACK);}
            if (spilittt[1].equals("orange")) {((ConstraintLayout) findViewById(R.id.anapanel)).setBackgroundColor(Color.parseColor("#FFC107"));}
            if (spilittt[1].equals("blue")) {((ConstraintLayout) findViewById(R.id.anapanel)).setBackgroundColor(Color.parseColor("#2196F3"));}
            if (spilittt[1].equals("red")) {((ConstraintLayout) findViewById(R.id.anapanel)).setBackgroundColor(Color.parseColor("#F44336"));}
        }

        ((ImageView)findViewById(R.id.imageViewSetting)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each settings icon opens its screen and finishes this one; settings are read
                // only in onCreate, so a changed file takes effect only in a new ClockActivity.
                Intent intent = new Intent(ClockActivity.this, LangActivity.class);
                startActivity(intent);
                finish();
            }
        });

        ((ImageView)findViewById(R.id.imageViewSetting2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClockActivity.this, ThemeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        LinearLayout rl =  findViewById(R.id.main);
        rl.setOnClickListener(new  View.OnClickListener() {

            public void onClick(View v) {
                // Shows the ad only after it has loaded and only once; the counter is raised
                // before show, so a second tap cannot show it again while the first ad is open.
                if ( saysayi ==0 && mInterstitialAd != null) {
                    saysayi++;
                    mInterstitialAd.show(ClockActivity.this);
                }
            }
        });

        zaman=0;

        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so run() may update views directly.
        handle=new Handler();
        runnable= new Runnable() {
            @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
            @Override
            public void run() {
                if (zaman==zaman){
                    // The time is read fresh on every tick, and Date.toString() renders it in the
                    // device's default time zone.
                    Date date = Calendar.getInstance().getTime();

                    // Date.toString() gives "EEE MMM dd HH:mm:ss zzz yyyy"
                    String sonucsplit[] = date.toString().split(" ");
                    // Field 0 is the weekday, 1 the month, 2 the day, 3 the time and 5 the year;
                    // field 4, the zone name, is not used.
                    String ta = sonucsplit[0];
                    String aa = sonucsplit[1];
                    String gu = sonucsplit[2];
                    // For example, a time field "14:07:09" splits into "14", "07" and "09", so
                    // textorta01 shows "14:07" and textust03 shows "09".
                    String[] spilittt = sonucsplit[3].split(":");
                    String sa = spilittt[0];
                    String da = spilittt[1];
                    String sn = spilittt[2];
                    String ye = sonucsplit[5];


                    ((TextView) findViewById(R.id.textust01)).setText("");
                    ((TextView) findViewById(R.id.textust02)).setText(ta);
                    ((TextView) findViewById(R.id.textust03)).setText(sn);

                    ((TextView) findViewById(R.id.textorta01)).setText(sa + ":" + da);

                    // Each weekday block replaces the English abbreviation only when s holds a
                    // language code before "@" and that code is one of en, fr, gr, ru or tr;
                    // otherwise the abbreviation is shown as it is. For example, s "tr@red" with
                    // ta "Mon" gives "Pazartesi". Because equals is exact, at most one branch sets
                    // ta.
                    if (ta.equals("Sun"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {ta = "Sunday";}
                        if (spilitt[0].equals("fr")) {ta = "Dimanche";}
                        if (spilitt[0].equals("gr")) {ta = "Sonntag";}
                        if (spilitt[0].equals("ru")) {ta = "Воскресенье";}
                        if (spilitt[0].equals("tr")) {ta = "Pazar";}
                    }}
                    if (ta.equals("Mon"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {ta = "Monday";}
                        if (spilitt[0].equals("fr")) {ta = "Lundi";}
                        if (spilitt[0].equals("gr")) {ta = "Montag";}
                        if (spilitt[0].equals("ru")) {ta = "понедельник";}
                        if (spilitt[0].equals("tr")) {ta = "Pazartesi";}
                    }}
                    if (ta.equals("Tue"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {ta = "Tuesday";}
                        if (spilitt[0].equals("fr")) {ta = "Mardi";}
                        if (spilitt[0].equals("gr")) {ta = "Dienstag";}
                        if (spilitt[0].equals("ru")) {ta = "вторник";}
                        if (spilitt[0].equals("tr")) {ta = "Salı";}
                    }}
                    if (ta.equals("Wed"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {ta = "Wednesday";}
                        if (spilitt[0].equals("fr")) {ta = "Mercredi";}
                        if (spilitt[0].equals("gr")) {ta = "Mittwoch";}
                        if (spilitt[0].equals("ru")) {ta = "среда";}
                        if (spilitt[0].equals("tr")) {ta = "Çarşamba";}
                    }}
                    if (ta.equals("Thu"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {ta = "Thursday";}
                        if (spilitt[0].equals("fr")) {ta = "Jeudi";}
                        if (spilitt[0].equals("gr")) {ta = "Donnerstag";}
                        if (spilitt[0].equals("ru")) {ta = "четверг";}
                        if (spilitt[0].equals("tr")) {ta = "Perşembe";}
                    }}
                    if (ta.equals("Fri"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {ta = "Friday";}
                        if (spilitt[0].equals("fr")) {ta = "Vendredi";}
                        if (spilitt[0].equals("gr")) {ta = "Freitag";}
                        if (spilitt[0].equals("ru")) {ta = "Пятница";}
                        if (spilitt[0].equals("tr")) {ta = "Cuma";}
                    }}
                    if (ta.equals("Sat"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {ta = "Saturday";}
                        if (spilitt[0].equals("fr")) {ta = "Samedi";}
                        if (spilitt[0].equals("gr")) {ta = "Samstag";}
                        if (spilitt[0].equals("ru")) {ta = "Суббота";}
                        if (spilitt[0].equals("tr")) {ta = "Cumartesi";}
                    }}

                    // Month abbreviations follow the same rule as the weekdays above. For example,
                    // s "fr@black" with aa "Aug" gives "août", and s with no "@" leaves "Aug".
                    if (aa.equals("Jan"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {aa = "January";}
                        if (spilitt[0].equals("fr")) {aa = "janvier";}
                        if (spilitt[0].equals("gr")) {aa = "Januar";}
                        if (spilitt[0].equals("ru")) {aa = "Январь";}
                        if (spilitt[0].equals("tr")) {aa = "OCAK";}
                    }}
                    if (aa.equals("Feb"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {aa = "February";}
                        if (spilitt[0].equals("fr")) {aa = "février";}
                        if (spilitt[0].equals("gr")) {aa = "Februar";}
                        if (spilitt[0].equals("ru")) {aa = "Февраль";}
                        if (spilitt[0].equals("tr")) {aa = "Şubat";}
                    }}
                    if (aa.equals("Mar"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {aa = "March";}
                        if (spilitt[0].equals("fr")) {aa = "Mars";}
                        if (spilitt[0].equals("gr")) {aa = "März";}
                        if (spilitt[0].equals("ru")) {aa = "Март";}
                        if (spilitt[0].equals("tr")) {aa = "Mart";}
                    }}
                    if (aa.equals("Apr"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {aa = "April";}
                        if (spilitt[0].equals("fr")) {aa = "Avril";}
                        if (spilitt[0].equals("gr")) {aa = "April";}
                        if (spilitt[0].equals("ru")) {aa = "апрель";}
                        if (spilitt[0].equals("tr")) {aa = "Nisan";}
                    }}
                    if (aa.equals("May"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {aa = "May";}
                        if (spilitt[0].equals("fr")) {aa = "Mai";}
                        if (spilitt[0].equals("gr")) {aa = "Mai";}
                        if (spilitt[0].equals("ru")) {aa = "мая";}
                        if (spilitt[0].equals("tr")) {aa = "Mayıs";}
                    }}
                    if (aa.equals("Jun"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {aa = "Jun";}
                        if (spilitt[0].equals("fr")) {aa = "Juin";}
                        if (spilitt[0].equals("gr")) {aa = "Juni";}
                        if (spilitt[0].equals("ru")) {aa = "июн";}
                        if (spilitt[0].equals("tr")) {aa = "Haziran";}
                    }}
                    if (aa.equals("Jul"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {aa = "Jul";}
                        if (spilitt[0].equals("fr")) {aa = "juil";}
                        if (spilitt[0].equals("gr")) {aa = "juli";}
                        if (spilitt[0].equals("ru")) {aa = "июл";}
                        if (spilitt[0].equals("tr")) {aa = "Temmuz";}
                    }}
                    if (aa.equals("Aug"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {aa = "August";}
                        if (spilitt[0].equals("fr")) {aa = "août";}
                        if (spilitt[0].equals("gr")) {aa = "August";}
                        if (spilitt[0].equals("ru")) {aa = "август";}
                        if (spilitt[0].equals("tr")) {aa = "Ağustos";}
                    }}
                    if (aa.equals("Sep"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {aa = "September";}
                        if (spilitt[0].equals("fr")) {aa = "Septembre";}
                        if (spilitt[0].equals("gr")) {aa = "September";}
                        if (spilitt[0].equals("ru")) {aa = "сентябрь";}
                        if (spilitt[0].equals("tr")) {aa = "Eylül";}
                    }}
                    if (aa.equals("Oct"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {aa = "October";}
                        if (spilitt[0].equals("fr")) {aa = "Octobre";}
                        if (spilitt[0].equals("gr")) {aa = "Oktober";}
                        if (spilitt[0].equals("ru")) {aa = "октябрь";}
                        if (spilitt[0].equals("tr")) {aa = "Ekim";}
                    }}
                    if (aa.equals("Nov"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {aa = "November";}
                        if (spilitt[0].equals("fr")) {aa = "Novembre";}
                        if (spilitt[0].equals("gr")) {aa = "November";}
                        if (spilitt[0].equals("ru")) {aa = "ноябрь";}
                        if (spilitt[0].equals("tr")) {aa = "Kasım";}
                    }}
                    if (aa.equals("Dec"))  {if (s.indexOf("@")>0) {
                        String[]spilitt = s.split("@");
                        if (spilitt[0].equals("en")) {aa = "December";}
                        if (spilitt[0].equals("fr")) {aa = "Décembre";}
                        if (spilitt[0].equals("gr")) {aa = "Dezember";}
                        if (spilitt[0].equals("ru")) {aa = "Декабрь";}
                        if (spilitt[0].equals("tr")) {aa = "Aralık";}
                    }}

                    ((TextView)findViewById(R.id.textalt01)).setText(gu+" "+aa+" "+ye);
                    ((TextView)findViewById(R.id.textust02)).setText(ta);
                    // Drops any tick still queued before the next one is posted, so only one
                    // callback is pending even when run() was entered directly, as on its first
                    // call.
                    handle.removeCallbacks(runnable);
                }
                // Queues the next run one second later; each run rebuilds the text from the
                // current time, so a late tick does not add up to drift in the shown time.
                handle.postDelayed(runnable,1000);
            }
        };
        // Draws at once instead of leaving the fields blank for the first second, and starts the
        // repeating loop.
        runnable.run();

    }

    @Override
    protected void onDestroy() {
        // Ends the tick loop, so a finished or recreated screen is no longer updated or kept.
        handle.removeCallbacks(runnable);
        super.onDestroy();
    }
}
