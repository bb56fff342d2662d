package com.ralviria.videoeditor.music;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.VideoView;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralviria.videoeditor.music.VideoCutter.EditVideoActivity;
import com.ralviria.videoeditr.music.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps a user takes, shared by the tests: grant the permissions, follow a screen change,
 * answer a picker, type a name, wait for ffmpeg; and small media made with Debian's ffmpeg and
 * measured with ffprobe.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    /** Builds and shows the screen that {@code from} started last, which must be a {@code type}. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the picker that the activity started last with the given files (one or many). */
    public static void pick(Activity activity, File... files) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent result = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            android.content.ClipData clip = android.content.ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new android.content.ClipData.Item(Uri.fromFile(files[i])));
            }
            result.setClipData(clip);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();
    }

    /** Types the name into the open name dialog and confirms it. */
    public static void enterName(String name) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(name);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** Runs the main looper until a tool's onFinish has asked the media scanner to scan its folder. */
    public static void awaitFfmpeg() throws InterruptedException {
        long end = System.currentTimeMillis() + 120000;
        while (ShadowMediaScannerConnection.getSavedPaths().isEmpty()) {
            assertTrue("ffmpeg did not finish", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /**
     * Waits for ffmpeg's failure message, which must stay on the screen with nothing else opened
     * until its OK closes the screen.
     */
    public static void awaitFailureShown(Activity screen) throws InterruptedException {
        long end = System.currentTimeMillis() + 120000;
        while (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) {
            assertTrue("ffmpeg did not fail", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
        idle();
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertFalse(screen.isFinishing());
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
            assertNull("opened " + started.getComponent(), started.getComponent());
        }
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    /** A file with a video's name that holds no video. */
    public static File damaged(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), "not a video".getBytes("UTF-8"));
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the Video Cutter editor on the clip and reports its player prepared with the clip's length. */
    public static EditVideoActivity openEditor(File video) throws Exception {
        EditVideoActivity editor = Robolectric.buildActivity(EditVideoActivity.class,
                new Intent().putExtra("videopath", video.getPath())).setup().get();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()),
                new ShadowMediaPlayer.MediaInfo((int) (duration(video) * 1000), 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video.getPath());
        player.prepare();
        shadowOf((VideoView) editor.findViewById(R.id.videoView1)).getOnPreparedListener().onPrepared(player);
        return editor;
    }

    /** A 160x120 test clip of the given seconds, with a sine sound track or none. */
    public static File clip(String name, int seconds, boolean sound) throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=" + seconds));
        if (sound) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "aac"));
        }
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-g", "10", "-pix_fmt", "yuv420p", out.getPath()));
        run(cmd.toArray(new String[0]));
        return out;
    }

    /** Makes a file with ffmpeg from the given arguments (input options first) into the cache folder. */
    public static File make(String name, String... args) throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out.getPath());
        run(cmd.toArray(new String[0]));
        return out;
    }

    /** The container's duration in seconds, by ffprobe. */
    public static double duration(File file) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.getPath()).trim());
    }

    /** The streams' types in order, e.g. "video,audio", by ffprobe. */
    public static String streams(File file) throws Exception {
        return run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0",
                file.getPath()).trim().replace('\n', ',');
    }

    /** The first video stream's size as "WxH", by ffprobe. */
    public static String size(File file) throws Exception {
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height",
                "-of", "csv=p=0:s=x", file.getPath()).trim();
    }

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd)
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                .redirectError(new File("/dev/null")).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        assertEquals("exit of " + Arrays.toString(cmd), 0, p.waitFor());
        return out.toString("UTF-8");
    }
}
