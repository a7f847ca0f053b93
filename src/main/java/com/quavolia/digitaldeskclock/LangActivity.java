/*
 * Shows a language picker whose choice is kept, together with the color theme, in one private text
 * file of the form language@theme, for example "en@black". On creation the activity reads that
 * file into s, splits it at '@', paints the anapanel background from the theme part and sets the
 * back and title labels from the language part. Each flag image then rewrites the file with its
 * own language code joined to the theme held in arkafon, and relabels the screen at once. The back
 * label opens ClockActivity and finishes this one.
 */
package com.quavolia.digitaldeskclock;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class LangActivity extends AppCompatActivity{
    /**
     * Whole text of the settings file as last read by readFromFile; both '@' checks in onCreate
     * work on it.
     */
    String s="";
    /**
     * Theme part of the settings text, kept so that a language tap can rewrite the file without
     * losing the theme; it stays empty unless onCreate finds an '@' after the first character.
     */
    String arkafon="";
    /**
     * Replaces the whole file with data, because openFileOutput in MODE_PRIVATE truncates it; an
     * IOException is only logged, so callers get no sign that the write failed.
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
     * Fills s with the file contents; if the file is missing or reading fails, the exception is
     * printed and s keeps what was read so far, which is empty when opening fails.
     */
    public void readFromFile() {

        //reading text from file
        try {
            s="";
            FileInputStream fileIn=openFileInput("deskclock002021.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            // Reads in 1024-char chunks, so a longer file is joined piece by piece; read returns
            // -1 at end of stream, which ends the loop.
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
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // getSupportActionBar returns null when the theme has no action bar; the empty catch just
        // skips hiding it in that case.
        try {
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {

        }
        setContentView(R.layout.activity_lang);

        // Hides the navigation and status bars after the layout is set; the system clears these
        // flags again when the user touches the screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);


        TextView back = (TextView) findViewById(R.id.textViewGeri);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back starts a new ClockActivity and finishes this one so that it does not stay
                // on the back stack.
                Intent intent = new Intent(LangActivity.this, ClockActivity.class);
                startActivity(intent);
                finish();
            }
        });

        readFromFile();
        // indexOf > 0 needs an '@' that is not the first character; for "en@black" it is 2, and
        // split gives {"en", "black"}. A theme name other than the four below leaves the layout's
        // own background.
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

        // Second pass over the same text picks the labels; a language code other than the five
        // below leaves the layout's default texts.
        if (s.indexOf("@") > 0) {
            String[] settings = s.split("@");
            arkafon = settings[1];
            if(settings[0].equals("en")){
                TextView geri = (TextView) findViewById(R.id.textViewGeri);
                TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                geri.setText("BACK");
                baslik.setText("SELECT A LANGUAGE");

            }
            if(settings[0].equals("gr")){
                TextView geri = (TextView) findViewById(R.id.textViewGeri);
                TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                geri.setText("zurück");
                baslik.setText("Wähle eine Sprache");
            }
            if(settings[0].equals("fr")){
                TextView geri = (TextView) findViewById(R.id.textViewGeri);
                TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                geri.setText("ARRIÈRE");
                baslik.setText("sélectionnez une langue");
            }
            if(settings[0].equals("ru")){
                TextView geri = (TextView) findViewById(R.id.textViewGeri);
                TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                geri.setText("НАЗАД");
                baslik.setText("выберите язык");
            }
            if(settings[0].equals("tr")){
                TextView geri = (TextView) findViewById(R.id.textViewGeri);
                TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                geri.setText("GERİ");
                baslik.setText("BİR DİL SEÇİNİZ");
            }
        }


        // The five flag images map in order to the codes en, gr, fr, ru and tr written by their
        // listeners.
        ImageView english = (ImageView) findViewById(R.id.imageView1);
        ImageView german = (ImageView) findViewById(R.id.imageView2);
        ImageView french = (ImageView) findViewById(R.id.imageView3);
        ImageView russian = (ImageView) findViewById(R.id.imageView4);
        ImageView turkish = (ImageView) findViewById(R.id.imageView5);


        // Each tap saves at once and relabels only the two texts; the background stays as it was,
        // since the theme part is written back unchanged from arkafon.
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeToFile("en@" + arkafon);
                TextView geri = (TextView) findViewById(R.id.textViewGeri);
                TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                geri.setText("BACK");
                baslik.setText("SELECT A LANGUAGE");
            }
        });

        german.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeToFile("gr@" + arkafon);
                {
                    TextView geri = (TextView) findViewById(R.id.textViewGeri);
                    TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                    geri.setText("zurück");
                    baslik.setText("Wähle eine Sprache");
                }
            }
        });

            french.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    writeToFile("fr@" + arkafon);
                    {
                        TextView geri = (TextView) findViewById(R.id.textViewGeri);
                        TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                        geri.setText("ARRIÈRE");
                        baslik.setText("sélectionnez une langue");
                    }
                }
            });
        russian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeToFile("ru@" + arkafon);
                {
                    TextView geri = (TextView) findViewById(R.id.textViewGeri);
                    TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                    geri.setText("НАЗАД");
                    baslik.setText("выберите язык");
                }
            }
        });
        turkish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeToFile("tr@" + arkafon);
                {
                    TextView geri = (TextView) findViewById(R.id.textViewGeri);
                    TextView baslik = (TextView) findViewById(R.id.textViewBaslik);
                    geri.setText("GERİ");
                    baslik.setText("BİR DİL SEÇİNİZ");
                }
            }
        });

    }
}
