/*
 * Shows the splash layout; a background thread then waits 500 ms, starts MainActivity and finishes
 * the splash so Back cannot return to it. Any exception in that thread, including an interrupted
 * sleep, is swallowed.
 */
package com.jalnefen.sizeright.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnefen.sizeright.R;

public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        final Thread timerThread = new Thread(){
            public void run(){
                try{
                    sleep(500);
                    Intent intent = new Intent(getBaseContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }catch(Exception e){
                }
            }
        };
        timerThread.start();
    }
}
