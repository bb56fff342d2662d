/*
 * Robolectric tests of MyFileActivity and MyFileRecyclerAdapter against real files on external
 * storage. file creates an empty file in the folder that a string resource names, and select picks
 * a spinner position and runs the looper. row lays the list out at 480 by 800 and returns its
 * first child, and tap clicks a row button and returns the activity it started. playShareDelete
 * checks one row end to end: the view intent's Uri and type, the share chooser's inner ACTION_SEND
 * intent, then removal from disk and from the adapter.
 */
package com.ralviria.videoeditor.music;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralviria.videoeditor.music.VideoCutter.MyFileRecyclerAdapter;
import com.ralviria.videoeditr.music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** My Files lists each tool's folder; a file can be played, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyFilesTest {

    /** The spinner's folders, in its order. */
    private static final int[] FOLDERS = {R.string.my_video_folder_name, R.string.MM_my_video_folder_name,
            R.string.video_mute_folder_name, R.string.video_mimicry_folder_name, R.string.video_reverse_folder_name,
            R.string.video_slow_folder_name, R.string.video_fast_folder_name, R.string.video_to_audio_folder_name,
            R.string.video_converter_folder_name};

    private static File file(int folder, String name) throws Exception {
        // Folder names come from the same string resources the screen uses, so the files land
        // where the screen looks for them.
        File dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(folder));
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        return file;
    }

    private static MyFileActivity select(MyFileActivity screen, int position) {
        ((Spinner) screen.findViewById(R.id.folderSpinner)).setSelection(position);
        // Runs the looper so that work queued by the selection is done before the list is read.
        TestSupport.idle();
        return screen;
    }

    /** Lays the list out and returns its first row. */
    private static View row(RecyclerView list) {
        // Rows exist only after a measure and layout; without them getChildAt(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    private static Intent tap(Activity screen, View row, int button) {
        row.findViewById(button).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Plays, shares and deletes the first row, which must be the file. */
    private static void playShareDelete(Activity screen, RecyclerView list, int play, File file, String type) {
        View row = row(list);
        assertEquals(file.getName(), ((TextView) row.findViewById(R.id.ringtone_name)).getText().toString());
        Intent view = tap(screen, row, play);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(file), view.getData());
        assertEquals(type, view.getType());
        Intent send = tap(screen, row, R.id.share_ring_button).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        row.findViewById(R.id.delete_ring_button).performClick();
        // A second tap on the row on its way out finds no file to delete.
        row.findViewById(R.id.delete_ring_button).performClick();
        // The file is gone from disk, and its row is gone from the adapter as well.
        assertFalse(file.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void toolFileIsPlayedSharedAndDeleted() throws Exception {
        File video = file(R.string.video_mute_folder_name, "muted.mp4");
        // Position 2 in FOLDERS is the mute folder, where the file was made.
        MyFileActivity screen = select(Robolectric.buildActivity(MyFileActivity.class).setup().get(), 2);
        playShareDelete(screen, (RecyclerView) screen.findViewById(R.id.foldersVideoRecyclerView),
                R.id.play_button, video, "video/mp4");
    }

    @Test
    public void eachToolListsItsOwnFolderAndAudioPlaysAsAudio() throws Exception {
        for (int i = 0; i < FOLDERS.length; i++) {
            // One file per folder, file0 to file8, so each spinner position shows a different
            // name.
            file(FOLDERS[i], "file" + i);
        }
        MyFileActivity screen = Robolectric.buildActivity(MyFileActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.foldersVideoRecyclerView);
        for (int i = 0; i < FOLDERS.length; i++) {
            select(screen, i);
            assertEquals("file" + i, ((TextView) row(list).findViewById(R.id.ringtone_name)).getText().toString());
        }
        select(screen, 7);
        assertEquals("audio/*", tap(screen, row(list), R.id.play_button).getType());
        // A selection reported without its view, as after a configuration change.
        screen.onItemSelected((Spinner) screen.findViewById(R.id.folderSpinner), null, 2, 2);
        // The position argument alone picks the folder: position 2 shows file2.
        assertEquals("file2", ((TextView) row(list).findViewById(R.id.ringtone_name)).getText().toString());
    }

    @Test
    public void emptyFolderShowsThereIsNoFile() {
        MyFileActivity screen = Robolectric.buildActivity(MyFileActivity.class).setup().get();
        TestSupport.idle();
        // An empty folder gives a toast and an adapter with no items, rather than no adapter at
        // all.
        assertEquals("There is no file", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.foldersVideoRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void cutFolderAdapterPlaysOnTheNameSharesAndDeletes() throws Exception {
        File video = file(R.string.my_video_folder_name, "cut.mp4");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        // The adapter is tried on its own in a plain Activity; it takes bare file names, and the
        // test shows it finds them in the my_video folder.
        list.setAdapter(new MyFileRecyclerAdapter(new ArrayList<String>(Collections.singletonList("cut.mp4"))));
        screen.setContentView(list);
        // Here the name text itself is the play control.
        playShareDelete(screen, list, R.id.ringtone_name, video, "video/mp4");
    }
}
