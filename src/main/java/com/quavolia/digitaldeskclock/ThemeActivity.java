/*
 * Lets the user pick the color theme stored in the shared settings file as language@theme. On
 * creation it reads the file into s, colors the anapanel background from the theme part, and from
 * the language part stores dil and sets the title, back and four color labels in that language.
 * Each color tile then overwrites the file with dil joined to its own color name; the background
 * on this screen is not repainted until the activity is created again. The back label opens
 * ClockActivity and finishes this one.
 */
package com.quavolia.digitaldeskclock;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class ThemeActivity extends AppCompatActivity {
    /**
     * Full settings text from the last readFromFile call.
     */
    String s="";
    /**
     * Theme part of the settings text, filled by the second '@' check in onCreate.
     */
    String tema="";
    String dil="";
    /**
     * Overwrites the file with data, since MODE_PRIVATE truncates it; a failed write is only
     * logged.
     */
    public void writeToFile(String data) {
        try {
            FileOutputStream fileout=openFileOutput("deskclock002021.txt", MODE_PRIVATE);
            OutputStreamWriter outputWriter=new OutputStreamWriter(fileout);
            outputWriter.write(data);
            outputWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }
    /**
     * Fills s with the file contents; a missing file or read error is printed and leaves s empty
     * or partly filled.
     */
    public void readFromFile() {

        //reading text from file
        try {
            s="";
            FileInputStream fileIn=openFileInput("deskclock002021.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            // Reads in 1024-char chunks until read returns -1, joining them into s.
            char[] inputBuffer= new char[1024];

            int charRead;

            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring= String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
            }
            InputRead.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);




        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // getSupportActionBar returns null when there is no action bar; the empty catch skips
            // hiding it then.
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {

        }
        setContentView(R.layout.activity_theme);

        // Hides the navigation and status bars once the layout is set; a touch by the user brings
        // them back.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);

        readFromFile();
        // indexOf > 0 needs an '@' after the first character; "tr@blue" gives {"tr", "blue"}, and
        // only the four known names change the background.
        if (s.indexOf("@")>0)
        {
            String settings[] = s.split("@");
            if (settings[1].equals("black")) {
                ConstraintLayout aLayout = (ConstraintLayout) findViewById(R.id.anapanel);
                aLayout.setBackgroundColor(Color.BLACK);
            }
            if (settings[1].equals("orange")) {
                ConstraintLayout aLayout = (ConstraintLayout) findViewById(R.id.anapanel);
                aLayout.setBackgroundColor(Color.parseColor("#FFC107"));
            }
            if (settings[1].equals("blue")) {
                ConstraintLayout aLayout = (ConstraintLayout) findViewById(R.id.anapanel);
                aLayout.setBackgroundColor(Color.parseColor("#2196F3"));
            }
            if (settings[1].equals("red")) {
                ConstraintLayout aLayout = (ConstraintLayout) findViewById(R.id.anapanel);
                aLayout.setBackgroundColor(Color.parseColor("#F44336"));
            }
        }

        // Splits the same text again to keep both parts in fields, since the tile listeners below
        // need dil after onCreate returns.
        if (s.indexOf("@")>0)
        {
            String settings[] = s.split("@");
            tema = settings[1];
            dil = settings[0];
            // The codes en, gr, fr, ru and tr each set all six labels; any other code leaves the
            // texts from the layout.
            if(dil.equals("en")){
                TextView geri = (TextView) findViewById(R.id.textViewGeri);
                TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                TextView txtorange = (TextView) findViewById(R.id.textViewOrange);
                TextView txtblue = (TextView) findViewById(R.id.textViewBlue);
                TextView txtblack = (TextView) findViewById(R.id.textViewBlack);
                TextView txtred = (TextView) findViewById(R.id.textViewRed);
                txtorange.setText("ORANGE");
                txtblue.setText("BLUE");
                txtblack.setText("BLACK");
                txtred.setText("RED");
                geri.setText("BACK");
                baslik.setText("SELECT A THEME");
            }
            if(dil.equals("gr")){
                TextView geri = (TextView) findViewById(R.id.textViewGeri);
                TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                TextView txtorange = (TextView) findViewById(R.id.textViewOrange);
                TextView txtblue = (TextView) findViewById(R.id.textViewBlue);
                TextView txtblack = (TextView) findViewById(R.id.textViewBlack);
                TextView txtred = (TextView) findViewById(R.id.textViewRed);
                txtorange.setText("ORANGE");
                txtblue.setText("BLAU");
                txtblack.setText("SCHWARZ");
                txtred.setText("ROT");
                geri.setText("zurück");
                baslik.setText("Wähle ein Thema");
            }
            if(dil.equals("fr")){
                TextView geri = (TextView) findViewById(R.id.textViewGeri);
                TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                TextView txtorange = (TextView) findViewById(R.id.textViewOrange);
                TextView txtblue = (TextView) findViewById(R.id.textViewBlue);
                TextView txtblack = (TextView) findViewById(R.id.textViewBlack);
                TextView txtred = (TextView) findViewById(R.id.textViewRed);
                txtorange.setText("ORANGE");
                txtblue.setText("BLEU");
                txtblack.setText("NOIR");
                txtred.setText("ROUGE");
                geri.setText("ARRIÈRE");
                baslik.setText("SÉLECTIONNER UN THÈME");
            }
            if(dil.equals("ru")){
                TextView geri = (TextView) findViewById(R.id.textViewGeri);
                TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                TextView txtorange = (TextView) findViewById(R.id.textViewOrange);
                TextView txtblue = (TextView) findViewById(R.id.textViewBlue);
                TextView txtblack = (TextView) findViewById(R.id.textViewBlack);
                TextView txtred = (TextView) findViewById(R.id.textViewRed);
                txtorange.setText("оранжевый");
                txtblue.setText("синий");
                txtblack.setText("черный");
                txtred.setText("КРАСНЫЙ");
                geri.setText("НАЗАД");
                baslik.setText("ВЫБЕРИТЕ ТЕМУ");
            }
            if(dil.equals("tr")){
                TextView geri = (TextView) findViewById(R.id.textViewGeri);
                TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                TextView txtorange = (TextView) findViewById(R.id.textViewOrange);
                TextView txtblue = (TextView) findViewById(R.id.textViewBlue);
                TextView txtblack = (TextView) findViewById(R.id.textViewBlack);
                TextView txtred = (TextView) findViewById(R.id.textViewRed);
                txtorange.setText("PORTAKAL");
                txtblue.setText("MAVİ");
                txtblack.setText("SİYAH");
                txtred.setText("KIRMIZI");
                geri.setText("GERİ");
                baslik.setText("BİR TEMA SEÇİNİZ");
            }
        }

        // The four tiles are FrameLayouts with ids orange, black, blue and red; the black one is
        // held in dark.
        final FrameLayout orange = (FrameLayout) findViewById(R.id.orange);
        final FrameLayout dark = (FrameLayout) findViewById(R.id.black);
        final FrameLayout blue = (FrameLayout) findViewById(R.id.blue);
        final FrameLayout red = (FrameLayout) findViewById(R.id.red);


        // Tile taps only save the new theme with the current language; the visible background
        // keeps the color read in onCreate.
        orange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeToFile(dil + "@orange");
            }
        });

        dark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeToFile(dil + "@black");
            }
        });

        blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeToFile(dil + "@blue");
            }
        });
        red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeToFile(dil + "@red");
            }
        });



        TextView back = (TextView) findViewById(R.id.textViewGeri);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back starts a new ClockActivity and finishes this one so it does not remain on
                // the back stack.
                Intent intent = new Intent(ThemeActivity.this, ClockActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
