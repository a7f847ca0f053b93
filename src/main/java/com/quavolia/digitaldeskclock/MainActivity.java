/*
 * Acts as a start-up screen that makes sure the shared settings file holds a value, applies its
 * theme color, and after about one second hands over to ClockActivity. onCreate reads the file
 * into s and writes "en@black" as the default when nothing was read. A Runnable posted on a
 * Handler counts ticks in zaman and on the second tick starts ClockActivity and finishes;
 * onDestroy removes any pending post.
 */
package com.quavolia.digitaldeskclock;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class MainActivity extends AppCompatActivity {
    /**
     * Tick counter for the runnable; reset to 0 in onCreate before the first run.
     */
    int zaman;
    Handler handle = null;
    Runnable runnable = null;

    String s="";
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
    public void readFromFile() {

        //reading text from file
        try {
            s="";
            FileInputStream fileIn=openFileInput("deskclock002021.txt");
            InputStreamReader InputRead= new InputStreamReader(fileIn);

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
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);




        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            this.getSupportActionBar().hide();
        } catch (NullPointerException e) {

        }
        setContentView(R.layout.activity_main);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);


        // On first launch the read fails or finds nothing, so the default is written; s itself
        // stays empty, so no background color is applied on this run.
        readFromFile();
        if(s.equals("")){
            writeToFile("en@black");
        }
        // indexOf > 0 needs an '@' after the first character; "en@black" splits into {"en",
        // "black"} and the second part picks the color.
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





        zaman=0;
        // A Handler built with no arguments binds to the looper of the calling thread, here the
        // main thread, so run() may touch the activity.
        handle = new Handler();
        // Tick 1 runs synchronously from the run() call below and posts the next run 1000 ms
        // later; tick 2 removes pending posts, opens ClockActivity and finishes, so the screen
        // shows for about one second.
        runnable = new Runnable(){
            @Override
            public void run(){
                zaman++;
                if(zaman==2){
                    handle.removeCallbacks(runnable);
                    Intent intent = new Intent(MainActivity.this, ClockActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
                handle.postDelayed(runnable,1000); // 1sn çalışılacak
            }
        };
        runnable.run();

    }

    @Override
    protected void onDestroy() {
        // Drops a still-pending post so the runnable cannot start ClockActivity after this
        // activity is gone, for example when the user leaves during the one-second wait.
        handle.removeCallbacks(runnable);
        super.onDestroy();
    }
}
