/*
 * Each test makes its input with ffmpeg in the cache folder and opens a tool through open(), which
 * taps the home button, builds the tool screen and answers its picker. Most tests then call
 * save(), which types the name "out", waits for the media scanner signal and checks that the tool
 * finished and started MainActivity. output() rebuilds the saved path from external storage and
 * the tool's folder string. The checks compare ffprobe's stream list, duration or frame size with
 * the input, within a tolerance, and setUp gives each test a fresh home screen.
 */
package com.ralviria.videoeditor.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralviria.videoeditor.music.fast_motion.VFastMainActivity;
import com.ralviria.videoeditor.music.movie_maker.Movie_MakerMainActivity;
import com.ralviria.videoeditor.music.mute_video.MuteVideoMainActivity;
import com.ralviria.videoeditor.music.reverse_video.VReverseMainActivity;
import com.ralviria.videoeditor.music.ringtone_mixer.RingtoneMixerMainActivity;
import com.ralviria.videoeditor.music.slow_motion.VSlowMainActivity;
import com.ralviria.videoeditor.music.v_to_audio.V_To_AudioMainActivity;
import com.ralviria.videoeditor.music.video_converter.FormatSelection;
import com.ralviria.videoeditor.music.video_converter.V_ConverterMainActivity;
import com.ralviria.videoeditor.music.video_mimicry.VideoMimicryMainActivity;
import com.ralviria.videoeditr.music.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.ralviria.videoeditor.music.TestSupport.clip;
import static com.ralviria.videoeditor.music.TestSupport.duration;
import static com.ralviria.videoeditor.music.TestSupport.make;
import static com.ralviria.videoeditor.music.TestSupport.size;
import static com.ralviria.videoeditor.music.TestSupport.streams;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each tool opened from its home screen button (the mixer from its launcher entry), fed
 * a small clip, image or sound made here, and its output measured with ffprobe.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /**
     * Rebuilt by setUp for each test; open() starts every tool from it.
     */
    private MainActivity home;

    @Before
    public void setUp() {
        TestSupport.grantPermissions();
        BannerAndFullAD.loadFullAD(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the tool from its home button and answers its picker with the input. */
    private Activity open(int button, Class<? extends Activity> type, int select, File... input) {
        home.findViewById(button).performClick();
        // next() fails unless the tap started exactly this tool class.
        Activity tool = TestSupport.next(home, type);
        // select is the tool's own pick button, whose picker pick() then answers with RESULT_OK.
        tool.findViewById(select).performClick();
        // Several files go back as ClipData with the first also as the data Uri; a single file
        // goes back only as the data Uri.
        TestSupport.pick(tool, input);
        return tool;
    }

    /** Names the output "out", waits for ffmpeg, checks the way back home and returns the file. */
    private File save(Activity tool, int folder, String ext) throws Exception {
        // The name dialog is already open once the pick has been answered.
        TestSupport.enterName("out");
        TestSupport.awaitFfmpeg();
        // The tool must finish itself after ffmpeg ends and start the home screen, which is
        // checked next.
        assertTrue(tool.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(tool).getNextStartedActivity().getComponent().getClassName());
        // ext carries its dot, e.g. ".mp4" gives out.mp4.
        return output(folder, "out" + ext);
    }

    private static File output(int folder, String name) {
        // folder is a string resource whose text is the folder name under external storage.
        return new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(folder) + "/" + name);
    }

    @Test
    public void fastMotionHalvesTheDurationWithSound() throws Exception {
        File input = clip("in.mp4", 3, true);
        File out = save(open(R.id.btnVideoFastMotion, VFastMainActivity.class, R.id.btnSelectVideo, input),
                R.string.video_fast_folder_name, ".mp4");
        // The sound track must survive the speed change.
        assertEquals("video,audio", streams(out));
        // A 3 s clip must give 1.5 s, give or take 0.25 s for encoder and container rounding.
        assertEquals(duration(input) / 2, duration(out), 0.25);
    }

    @Test
    public void slowMotionDoublesTheDurationOfASilentClip() throws Exception {
        File input = clip("in.mp4", 3, false);
        File out = save(open(R.id.btnVideoSlowMotion, VSlowMainActivity.class, R.id.btnSelectVideo, input),
                R.string.video_slow_folder_name, ".mp4");
        assertEquals("video", streams(out));
        // A 3 s silent clip gives 6 ± 0.25 s, and no sound track may be added.
        assertEquals(duration(input) * 2, duration(out), 0.25);
    }

    @Test
    public void videoToAudioKeepsOnlyTheSound() throws Exception {
        File input = clip("in.mp4", 3, true);
        File out = save(open(R.id.btnVideoToAudio, V_To_AudioMainActivity.class, R.id.btnSelectVideo, input),
                R.string.video_to_audio_folder_name, ".mp3");
        // The mp3 holds only an audio stream and lasts as long as the clip, within 0.1 s.
        assertEquals("audio", streams(out));
        assertEquals(duration(input), duration(out), 0.1);
    }

    @Test
    public void reverseKeepsDurationAndSize() throws Exception {
        File input = clip("in.mp4", 3, true);
        File out = save(open(R.id.btnReverseVideo, VReverseMainActivity.class, R.id.btnSelectVideo, input),
                R.string.video_reverse_folder_name, ".mp4");
        assertEquals("video,audio", streams(out));
        // Reversing must not rescale frames: both sizes read 160x120.
        assertEquals(size(input), size(out));
        assertEquals(duration(input), duration(out), 0.1);
    }

    @Test
    public void mimicryKeepsDurationAndSize() throws Exception {
        File input = clip("in.mp4", 2, false);
        File out = save(open(R.id.btnVideoMimicry, VideoMimicryMainActivity.class, R.id.btnSelectVideo, input),
                R.string.video_mimicry_folder_name, ".mp4");
        assertEquals(size(input), size(out));
        assertEquals(duration(input), duration(out), 0.1);
    }

    @Test
    public void movieMakerShowsEachImageTwoSecondsInOneFrameSize() throws Exception {
        // Three images of differing sizes and shapes, in PNG and JPEG, one frame each; the output
        // must still be a single 640x480 size lasting 3 × 2 = 6 s.
        File a = make("a.png", "-f", "lavfi", "-i", "testsrc=size=161x121", "-frames:v", "1");
        File b = make("b.jpg", "-f", "lavfi", "-i", "color=red:size=90x200", "-frames:v", "1");
        File c = make("c.png", "-f", "lavfi", "-i", "color=blue:size=300x100", "-frames:v", "1");
        File out = save(open(R.id.btnMovieMaker, Movie_MakerMainActivity.class, R.id.btnSelectImages, a, b, c),
                R.string.MM_my_video_folder_name, ".mp4");
        assertEquals("640x480", size(out));
        assertEquals(6.0, duration(out), 0.1);
    }

    @Test
    public void movieMakerTakesASinglePick() throws Exception {
        File a = make("a.png", "-f", "lavfi", "-i", "testsrc=size=161x121", "-frames:v", "1");
        // With one file, pick() sets no ClipData, so the tool must read the data Uri alone; one
        // image gives 2 s.
        File out = save(open(R.id.btnMovieMaker, Movie_MakerMainActivity.class, R.id.btnSelectImages, a),
                R.string.MM_my_video_folder_name, ".mp4");
        assertEquals(2.0, duration(out), 0.1);
    }

    @Test
    public void converterHandsThePickToFormatSelection() throws Exception {
        File input = clip("in.mp4", 2, true);
        // The converter's picker writes nothing itself; it starts FormatSelection, which next()
        // builds from that intent.
        Activity picker = open(R.id.btnVideoConverter, V_ConverterMainActivity.class, R.id.btnSelectVideo, input);
        FormatSelection format = TestSupport.next(picker, FormatSelection.class);
        // The MKV choice, so the output is out.mkv.
        format.findViewById(R.id.rb6mkv).performClick();
        format.findViewById(R.id.btnConvert).performClick();
        TestSupport.enterName("out");
        // Called without save(), so the converter's way back home goes unchecked here.
        TestSupport.awaitFfmpeg();
        File out = output(R.string.video_converter_folder_name, "out.mkv");
        assertEquals("video,audio", streams(out));
        assertEquals(duration(input), duration(out), 0.1);
    }

    @Test
    public void ringtoneMixerMixesAsLongAsTheShorterSound() throws Exception {
        // a lasts 4 s and b lasts 2 s, so a mix as long as the shorter sound gives about 2 s.
        File a = make("a.mp3", "-f", "lavfi", "-i", "sine=frequency=440:duration=4");
        File b = make("b.mp3", "-f", "lavfi", "-i", "sine=frequency=660:duration=2");
        // The mixer has no home button, so it is built from a launcher intent as its own entry.
        RingtoneMixerMainActivity mixer = Robolectric.buildActivity(RingtoneMixerMainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        mixer.findViewById(R.id.btnMusic1).performClick();
        TestSupport.pick(mixer, a);
        mixer.findViewById(R.id.btnMusic2).performClick();
        TestSupport.pick(mixer, b);
        mixer.findViewById(R.id.btnMix).performClick();
        TestSupport.enterName("mix");
        TestSupport.awaitFfmpeg();
        assertEquals(duration(b), duration(output(R.string.my_audio_folder_name, "mix.mp3")), 0.1);
    }

    @Test
    public void blankOrTakenNameWritesNothing() throws Exception {
        File input = clip("in.mp4", 1, false);
        Activity tool = open(R.id.btnReverseVideo, VReverseMainActivity.class, R.id.btnSelectVideo, input);
        // Spaces alone count as blank: a toast is shown and nothing is written.
        TestSupport.enterName("  ");
        assertEquals("Please Enter file-name...", ShadowToast.getTextOfLatestToast());
        File taken = output(R.string.video_reverse_folder_name, "out.mp4");
        // The folder must already exist here, since list() on a missing folder returns null.
        assertEquals(0, taken.getParentFile().list().length);

        // An empty out.mp4 is put in place so the next name is taken.
        assertTrue(taken.createNewFile());
        // The pick is repeated so that the name dialog opens again.
        tool.findViewById(R.id.btnSelectVideo).performClick();
        TestSupport.pick(tool, input);
        TestSupport.enterName("out");
        assertEquals("File exist with same name.",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // Still empty, so the tool did not write over it.
        assertEquals(0, taken.length());
    }

    @Test
    public void aFailedRunKeepsItsMessageOnTheScreen() throws Exception {
        // A text file named like a video, so the ffmpeg run fails.
        File damaged = TestSupport.damaged("damaged.mp4");
        // Mute, reverse and the converter must each keep their failure message up until its OK is
        // tapped.
        Activity mute = open(R.id.btnMuteVideo, MuteVideoMainActivity.class, R.id.btnSelectVideo, damaged);
        TestSupport.enterName("out");
        TestSupport.awaitFailureShown(mute);

        Activity reverse = open(R.id.btnReverseVideo, VReverseMainActivity.class, R.id.btnSelectVideo, damaged);
        TestSupport.enterName("out");
        TestSupport.awaitFailureShown(reverse);

        Activity picker = open(R.id.btnVideoConverter, V_ConverterMainActivity.class, R.id.btnSelectVideo, damaged);
        FormatSelection format = TestSupport.next(picker, FormatSelection.class);
        format.findViewById(R.id.rb6mkv).performClick();
        format.findViewById(R.id.btnConvert).performClick();
        TestSupport.enterName("out");
        // For the converter, the failure shows on FormatSelection, so that is the screen that must
        // stay open and then finish.
        TestSupport.awaitFailureShown(format);
    }
}
