/*
 * Shows the device's videos in a grid, leaving out any whose path contains the app's own video
 * folder name. onCreate sets up the window, binds the grid and configures the shared image loader.
 * It then posts a Runnable to run 200 ms later, which starts an AsyncTask. That task queries the
 * media store in the background while a progress dialog is shown, then gives the cursor and the
 * loader to a VideoCursorAdapter on the grid. onDestroy releases the cursor through that adapter.
 */
package com.ralviria.videoeditor.music.VideoCutter;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.ralviria.videoeditor.music.VideoCutter.adapter.VideoCursorAdapter;
import com.ralviria.videoeditr.music.R;

public class VideoListActivity extends AppCompatActivity {

    GridView lvVideoList;
    ImageLoader imgLoader;

    /**
     * Created while the activity is being built, so it posts to the main thread's looper.
     */
    Handler handler = new Handler();

    Context context;

    /**
     * BIND ALL VIEWS
     */
    private void FindByID() {
        lvVideoList = findViewById(R.id.lvVideoList);
    }

    private void initImageLoader() {

        // A single ImageLoader is shared by the process; it is configured once here and passed on
        // to the grid's adapter.
        imgLoader = ImageLoader.getInstance();
        // The launcher icon is shown while loading, for an empty URI and on failure. Resetting the
        // view first keeps a recycled cell from showing an earlier video's image, and each loaded
        // image fades in over 400 ms.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .resetViewBeforeLoading(true)
                .showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher)
                .showImageOnLoading(R.mipmap.ic_launcher)
                .displayer(new FadeInBitmapDisplayer(400))
                .build();
        // 100 * 1024 * 1024 gives a disc cache of 104,857,600 bytes (100 MB). A weak memory cache
        // lets the garbage collector reclaim bitmaps under memory pressure.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this.getApplicationContext()).defaultDisplayImageOptions(options)
                .memoryCache(new WeakMemoryCache()).discCacheSize(100 * 1024 * 1024)
                .build();

        ImageLoader.getInstance().init(config);

    }

    @Override
    public void onBackPressed() {
        // Clears the keep-screen-on flag set in onCreate before the activity closes.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter keeps the media cursor; changing it to none closes it.
        if (lvVideoList.getAdapter() != null) {
            ((VideoCursorAdapter) lvVideoList.getAdapter()).changeCursor(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.v_cutter_activity_video_list);

        FindByID();
        context = this;
        initImageLoader();
        // The 200 ms delay lets the layout appear before the progress dialog and the query start.
        handler.postDelayed(loadVideos, 200);

    }

    /**
     * LOAD VIDEOS FROM THE MEDIA STORE, SKIPPING THE APP'S OWN VIDEO FOLDER
     */
    class loadCursordata extends AsyncTask<Void, Void, Boolean> {
        Cursor ecursor = null;
        ProgressDialog pd = null;

        @Override
        protected Boolean doInBackground(Void... params) {
            // The selection "not like ?" with "%name%" leaves out every path containing the folder
            // name at any position. Results are sorted newest first by DATE_TAKEN.
            ecursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media._ID,
                            MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media.DISPLAY_NAME,
                            MediaStore.Audio.Media.SIZE, MediaStore.Video.Media.DURATION,
                            MediaStore.Video.Media.DATE_ADDED},
                    MediaStore.Video.Media.DATA + " not like ? ",
                    new String[]{"%" + getResources().getString(R.string.my_video_folder_name) + "%"},
                    MediaStore.Video.Media.DATE_TAKEN + " DESC");
            // Places the cursor on its first row if there is one; the boolean result is ignored
            // and the task reports true in every case.
            ecursor.moveToFirst();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            // The adapter takes over the cursor from here, and it is closed through the adapter in
            // onDestroy.
            lvVideoList.setAdapter(new VideoCursorAdapter(VideoListActivity.this,
                    R.layout.v_cutter_row_videolist_adapter, ecursor, imgLoader));

        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground. The dialog cannot be cancelled, so it
            // stays until onPostExecute dismisses it.
            pd = new ProgressDialog(context);
            pd.setMessage("Loading Videos...");
            pd.setCancelable(false);
            pd.show();

        }

    }

    Runnable loadVideos = new Runnable() {
        @Override
        public void run() {
            // Clears any copy of this Runnable still waiting in the queue, so one run starts only
            // one query task.
            handler.removeCallbacks(loadVideos);
            try {
                new loadCursordata().execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


}
