/*
 * Tests the Video Cutter's list, camera path and editor against a media store that setUp registers
 * before each test. scan() inserts rows as the scanner would, and choose() taps the Video Cutter
 * button and one choice in its source dialog. loaded() waits for the grid's adapter and lays the
 * grid out, so that its item views exist for clicks. ThumbnailCursors keeps the thumbnail cursors
 * the app opened so a test can check that they were closed. Editor tests open EditVideoActivity
 * through TestSupport.openEditor and read the result from Cut_Video under external storage.
 */
package com.ralviria.videoeditor.music;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.VideoView;

import com.ralviria.videoeditor.music.VideoCutter.EditVideoActivity;
import com.ralviria.videoeditor.music.VideoCutter.VideoListActivity;
import com.ralviria.videoeditr.music.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreProvider;

import static com.ralviria.videoeditor.music.TestSupport.clip;
import static com.ralviria.videoeditor.music.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Video Cutter's gallery list, camera choice and editor. */
@RunWith(RobolectricTestRunner.class)
public class VideoCutterTest {

    /**
     * Where cuts are saved; the gallery leaves out videos under it.
     */
    private File cutDir;

    @Before
    public void setUp() {
        // Registered under "media" in place of the plain media store, so that thumbnail cursors
        // are recorded.
        Robolectric.setupContentProvider(ThumbnailCursors.class, "media");
        // The list is static, so it is emptied to hold only this test's cursors.
        ThumbnailCursors.opened.clear();
        TestSupport.grantPermissions();
        BannerAndFullAD.loadFullAD(RuntimeEnvironment.getApplication());
        cutDir = new File(Environment.getExternalStorageDirectory(), "Cut_Video");
    }

    /** The media store, keeping each thumbnail cursor that it hands out. */
    public static class ThumbnailCursors extends MediaStoreProvider {
        /**
         * Static so the test can read the cursors that the app's queries returned.
         */
        static final List<Cursor> opened = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            // Only thumbnail queries are kept; other media queries pass through untouched.
            if (uri.equals(MediaStore.Video.Thumbnails.getContentUri("external"))) {
                opened.add(cursor);
            }
            return cursor;
        }
    }

    /** Adds a media store row for the path, as the system's scanner would. */
    private static Uri scan(String path, long taken) {
        ContentValues values = new ContentValues();
        // DATA carries the path that the list and the editor read back.
        values.put(MediaStore.Video.Media.DATA, path);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.Video.Media.DATE_TAKEN, taken);
        // Returns the new row's content Uri, which the camera test hands back as the capture
        // result.
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Opens the source dialog from the home screen and taps one of its choices. */
    private static MainActivity choose(int button) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnVideoCutter).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return home;
    }

    /** Waits for the delayed media store load and lays the list out; returns its grid. */
    private static GridView loaded(VideoListActivity list) throws InterruptedException {
        GridView grid = (GridView) list.findViewById(R.id.lvVideoList);
        // Runs tasks posted up to 200 ms ahead, then polls up to 500 times, 10 ms apart (about
        // five seconds), for the adapter that the load sets later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (int i = 0; grid.getAdapter() == null && i < 500; i++) {
            Thread.sleep(10);
            TestSupport.idle();
        }
        // A GridView makes no child views until it is measured and laid out, so getChildAt(0)
        // below depends on this.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    private static String videoPath(EditVideoActivity editor) {
        return shadowOf((VideoView) editor.findViewById(R.id.videoView1)).getVideoPath();
    }

    @Test
    public void galleryListsVideosButCutOnesAndTapOpensEditor() throws Exception {
        File video = clip("gallery.mp4", 1, false);
        // Two rows: the clip, and a path under Cut_Video with no file behind it; only the first
        // may be listed.
        scan(video.getPath(), 1);
        scan(new File(cutDir, "old.mp4").getPath(), 2);
        MainActivity home = choose(R.id.btnGallerySelect);
        VideoListActivity list = next(home, VideoListActivity.class);
        GridView grid = loaded(list);
        assertEquals(1, grid.getCount());
        // At least one thumbnail cursor must have been opened, and each one must be closed.
        assertFalse(ThumbnailCursors.opened.isEmpty());
        for (Cursor thumbnails : ThumbnailCursors.opened) {
            assertTrue(thumbnails.isClosed());
        }
        grid.getChildAt(0).performClick();
        // Tapping the item opens the editor on that row's path.
        assertEquals(video.getPath(), videoPath(next(list, EditVideoActivity.class)));
    }

    @Test
    public void listDeleteAsksAndDeletesOnlyOnYes() throws Exception {
        File video = clip("delete.mp4", 1, false);
        scan(video.getPath(), 1);
        // Built directly rather than through home, since only the delete dialog is under test.
        GridView grid = loaded(Robolectric.buildActivity(VideoListActivity.class).setup().get());
        grid.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        // No keeps the file.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertTrue(video.exists());
        grid.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        // Yes deletes the file, shows a toast and empties the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(video.exists());
        assertEquals("Video Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0, grid.getCount());
    }

    @Test
    public void cameraCaptureOpensEditorWithItsPath() throws Exception {
        File video = clip("capture.mp4", 1, false);
        MainActivity home = choose(R.id.btnCameraSelect);
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, request.intent.getAction());
        // Request code 3 tags the capture answer.
        assertEquals(3, request.requestCode);
        shadowOf(home).receiveResult(request.intent, MainActivity.RESULT_OK,
                new Intent().setData(scan(video.getPath(), 1)));
        assertEquals(video.getPath(), videoPath(next(home, EditVideoActivity.class)));

        // A camera app that answers with a file Uri, which no content provider serves.
        home = choose(R.id.btnCameraSelect);
        request = shadowOf(home).getNextStartedActivityForResult();
        // A file Uri, which the app must turn into the same path without a media store row.
        shadowOf(home).receiveResult(request.intent, MainActivity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals(video.getPath(), videoPath(next(home, EditVideoActivity.class)));
    }

    @Test
    public void doneCutsTheRangeIntoTheCutFolder() throws Exception {
        EditVideoActivity editor = TestSupport.openEditor(clip("whole.mp4", 3, true));
        editor.findViewById(R.id.btnDone).performClick();
        TestSupport.enterName("cut");
        TestSupport.awaitFfmpeg();
        // The editor's default range covers the whole 3 s clip, within 0.5 s.
        assertEquals(3, TestSupport.duration(new File(cutDir, "cut.mp4")), 0.5);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aFailedCutKeepsItsMessageOnTheScreen() throws Exception {
        File video = clip("damaged.mp4", 1, false);
        EditVideoActivity editor = TestSupport.openEditor(video);
        // Damaged after the editor is prepared with the real length, so only the ffmpeg run fails.
        Files.write(video.toPath(), "not a video".getBytes("UTF-8"));
        editor.findViewById(R.id.btnDone).performClick();
        TestSupport.enterName("cut");
        TestSupport.awaitFailureShown(editor);
    }

    @Test
    public void emptyNameCutsNothing() throws Exception {
        EditVideoActivity editor = TestSupport.openEditor(clip("empty.mp4", 1, false));
        editor.findViewById(R.id.btnDone).performClick();
        // An empty name only brings a toast.
        TestSupport.enterName("");
        assertEquals("Please Enter video-name...", ShadowToast.getTextOfLatestToast());
        // The Cut_Video folder must exist and stay empty, since list() on a missing folder returns
        // null.
        assertEquals(0, cutDir.list().length);
    }
}
