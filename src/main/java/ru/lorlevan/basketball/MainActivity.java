/*
 * Splash screen: plays four entrance animations on two images and two texts, then after 2.5
 * seconds opens GameActivity and finishes itself.
 */
package ru.lorlevan.basketball;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    TextView nameApp;
    TextView textViewLorlevan;
    ImageView iVman;
    ImageView iVbasket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        nameApp = findViewById(R.id.nameApp);
        textViewLorlevan = findViewById(R.id.textViewLorlevan);
        iVman = findViewById(R.id.iVman);
        iVbasket = findViewById(R.id.iVbasket);

        // Both images animate for 800 ms; the two text animations start after offsets of 700 ms
        // and 500 ms.
        Animation animationScale = AnimationUtils.loadAnimation(this, R.anim.scale);
        animationScale.setDuration(800);
        iVman.startAnimation(animationScale);

        Animation animationScale2 = AnimationUtils.loadAnimation(this, R.anim.antyscale);
        animationScale2.setDuration(800);
        iVbasket.startAnimation(animationScale2);

        Animation animationAlfa = AnimationUtils.loadAnimation(this, R.anim.alfa);
        animationAlfa.setStartOffset(700);
        textViewLorlevan.startAnimation(animationAlfa);

        Animation animationTranceBtm = AnimationUtils.loadAnimation(this, R.anim.trancebtn);
        animationTranceBtm.setStartOffset(500);
        nameApp.startAnimation(animationTranceBtm);

        // Handler() without a looper argument posts to the main thread's looper here; the 2500 ms
        // delay outlasts the animation starts, and finish keeps back from GameActivity from
        // returning to the splash.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(MainActivity.this, GameActivity.class));
            finish();
        }, 2500);
    }
}
