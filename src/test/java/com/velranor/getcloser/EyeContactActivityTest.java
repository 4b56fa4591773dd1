/*
 * Robolectric test that drives EyeContactActivity's timer through the main-looper clock, checking
 * the label mid-way and, after 240000 ms in all, that the timer hides, playback starts and the
 * first instructions appear.
 */
package com.velranor.getcloser;

import static org.junit.Assert.*;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class EyeContactActivityTest {

    @Test
    public void countsDownThenPlaysTone() {
        // Giving every data source an empty MediaInfo lets ShadowMediaPlayer accept any source the
        // activity sets instead of failing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // This instance is destroyed before any time passes, so the last assertion checks its
        // mediaPlayer was never assigned.
        EyeContactActivity leftEarly = Robolectric.buildActivity(EyeContactActivity.class).setup().destroy().get();
        EyeContactActivity activity = Robolectric.setupActivity(EyeContactActivity.class);
        TextView timer = activity.findViewById(R.id.timer_label);
        TextView instructions = activity.findViewById(R.id.instruction_label);

        ShadowLooper.idleMainLooper(114000);
        assertEquals("2:05", timer.getText());

        // Together with the earlier 114000 ms, the clock has now advanced 240000 ms.
        ShadowLooper.idleMainLooper(126000);
        assertFalse(timer.isShown());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertTrue(instructions.isShown());
        assertEquals(activity.getString(R.string.eye_contact_instructions_1), instructions.getText());
        assertNull(leftEarly.mediaPlayer);
    }
}
