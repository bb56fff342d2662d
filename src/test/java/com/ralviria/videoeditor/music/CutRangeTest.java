/*
 * Robolectric tests of the Video Cutter editor's VideoSliceSeekBar. Touch drags set the left and
 * right progress in milliseconds, the left pointer text follows them, and Done cuts that range
 * into Cut_Video under the name that was entered. drag sends down, move and up at fractions of the
 * bar's width, so the results depend on the bar's laid-out size.
 */
package com.ralviria.videoeditor.music;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ralviria.videoeditor.music.VideoCutter.EditVideoActivity;
import com.ralviria.videoeditor.music.VideoCutter.VideoSliceSeekBar;
import com.ralviria.videoeditr.music.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Video Cutter editor's range bar chooses the range that Done cuts. */
@RunWith(RobolectricTestRunner.class)
public class CutRangeTest {

    private VideoSliceSeekBar bar;

    @Before
    public void setUp() {
        TestSupport.grantPermissions();
        // The splash screen loads the interstitial that Done shows.
        BannerAndFullAD.loadFullAD(RuntimeEnvironment.getApplication());
    }

    /** Opens the editor on the clip with its player prepared. */
    private EditVideoActivity prepared(File video) throws Exception {
        // openEditor returns the editor with its player prepared, so the bar already spans the
        // clip: 0 to 10000 for a 10 second clip.
        EditVideoActivity editor = TestSupport.openEditor(video);
        bar = (VideoSliceSeekBar) editor.findViewById(R.id.seek_bar);
        return editor;
    }

    /** Touches the bar at fromX and drags to toX (fractions of its width). */
    private void drag(float fromX, float toX) {
        // Touches go to the bar's vertical middle so that they land inside it whatever its height.
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX * bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX * bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX * bar.getWidth(), y, 0));
    }

    @Test
    public void doneCutsTheRangeChosenByDraggingAThumb() throws Exception {
        EditVideoActivity editor = prepared(TestSupport.clip("range.mp4", 10, false));
        assertEquals(0, bar.getLeftProgress());
        assertEquals(10000, bar.getRightProgress());
        drag(0, 0.6f);
        // A drag that starts at the left end picks thumb 1, the left thumb.
        assertEquals(1, bar.getSelectedThumb());
        int left = bar.getLeftProgress();
        // The check leaves room on either side of 6000 ms, which is 0.6 of 10000, rather than
        // expecting an exact value.
        assertTrue("left " + left, left > 5000 && left < 7000);
        assertEquals(EditVideoActivity.getTimeForTrackFormat(left, true),
                ((TextView) editor.findViewById(R.id.left_pointer)).getText().toString());

        editor.findViewById(R.id.btnDone).performClick();
        TestSupport.enterName("part");
        TestSupport.awaitFfmpeg();
        File cut = new File(Environment.getExternalStorageDirectory(), "Cut_Video/part.mp4");
        // With left near 6000 the cut keeps the remaining 10 - 6 = 4 seconds; integer division
        // drops the milliseconds, and the half-second tolerance covers that.
        assertEquals(10 - left / 1000, TestSupport.duration(cut), 0.5);
    }

    @Test
    public void aThumbStaysWithinTheBarAndCannotPassTheOther() throws Exception {
        prepared(TestSupport.clip("bounds.mp4", 10, false));
        // Dragging past either end clamps the thumb at 0 or at 10000.
        drag(0, -0.5f);
        assertEquals(0, bar.getLeftProgress());
        drag(1, 1.5f);
        assertEquals(10000, bar.getRightProgress());

        drag(0, 0.5f);
        int middle = bar.getLeftProgress();
        // The right thumb, thumb 2, dragged to 0.1 stops at the left thumb's position instead of
        // crossing it.
        drag(1, 0.1f);
        assertEquals(2, bar.getSelectedThumb());
        assertEquals(middle, bar.getRightProgress());
        // Both thumbs now meet; a touch left of them takes the left one, which cannot pass the right.
        drag(0, 0.9f);
        assertEquals(1, bar.getSelectedThumb());
        assertEquals(middle, bar.getLeftProgress());
        assertEquals(middle, bar.getRightProgress());
    }
}
