/*
 * Runs a four-minute eye-contact countdown screen with a pulsing heart image and a timer label
 * that updates every second. When the countdown ends, the pulse stops, the timer is hidden, a tone
 * plays and a second instruction text is shown. The timer is kept in a field so onDestroy can
 * cancel it.
 */
package com.velranor.getcloser;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class EyeContactActivity extends AppCompatActivity {

    /**
     * Set in onCreate and cancelled in onDestroy.
     */
    CountDownTimer eyeContactTimer;
    /**
     * Created only when the countdown finishes.
     */
    MediaPlayer mediaPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eye_contact);

        // Get views
        final TextView instructionsTextView = findViewById(R.id.instruction_label);
        final TextView timerTextView = findViewById(R.id.timer_label);
        final ImageView heartImageView = findViewById(R.id.heart_image);

        // Animate heart image
        Animation pulseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pulse);
        heartImageView.startAnimation(pulseAnimation);

        // Set timer with text
        eyeContactTimer = new CountDownTimer(240000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, and 240000 fits in an int; for example,
                // 185000 ms gives 185 seconds, which is 3 minutes and 5 seconds.
                int seconds = (int) millisUntilFinished / 1000;
                int minutes = seconds / 60;

                seconds = seconds % 60;

                // Seconds are zero-padded to two digits, so 3 and 5 display as "3:05".
                timerTextView.setText(String.format("%01d:%02d", minutes, seconds));
            }

            @Override
            public void onFinish() {
                // Stop pulsating effect
                heartImageView.clearAnimation();


                // Hide timer
                timerTextView.setVisibility(View.GONE);

                // Play tone
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.computer_magic);
                mediaPlayer.start();

                // Display second instruction set
                instructionsTextView.setText(getString(R.string.eye_contact_instructions_1));
                instructionsTextView.setVisibility(View.VISIBLE);
            }

        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the onFinish call, which would otherwise update views
        // and play the tone after the activity is destroyed.
        eyeContactTimer.cancel();
    }
}
