/*
 * Lists the saved output files of one editing tool at a time. A spinner names the nine tools.
 * Choosing one maps the label to that tool's folder under external storage, refills the shared
 * fileList with the folder's entry names, and gives the list to a new MyVideoRecyclerAdapter along
 * with the folder path and a MIME type. A banner ad is added to the ad bar only when a network is
 * connected, and Back returns to SplashActivity.
 */
package com.ralviria.videoeditor.music;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.ralviria.videoeditr.music.R;

import java.io.File;
import java.util.ArrayList;

public class MyFileActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    Spinner spinner;
    LinearLayout bnr;
    RecyclerView gridView;
    /**
     * Reused for every folder: updateFileList clears and refills this same list, and each adapter
     * receives this reference.
     */
    final ArrayList<String> fileList = new ArrayList<String>();
    FrameLayout adBar;

    LinearLayout firstLinearLaout;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_file);
        spinner = findViewById(R.id.folderSpinner);
        adBar=findViewById(R.id.adBar);
        if (BannerAndFullAD.isNetworkAvailable(getApplicationContext())) {

            BannerAndFullAD.LoadBannerAd(adBar,getApplicationContext());
        }
        gridView = findViewById(R.id.foldersVideoRecyclerView);
        spinner.setOnItemSelectedListener(this);
        // These labels must match the strings compared in onItemSelected exactly, because a label
        // that matches none falls through to the converter folder.
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add("Video Cutter");
        arrayList.add("Movie maker");
        arrayList.add("Mute Video");
        arrayList.add("Video Mimicry Maker");
        arrayList.add("Reverse Video");
        arrayList.add("Slow Motion");
        arrayList.add("Fast Motion");
        arrayList.add("Video To Audio");
        arrayList.add("Video Converter");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, arrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting the adapter makes the spinner select its first item, so onItemSelected normally
        // fires once for Video Cutter when the screen first lays out.
        spinner.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String item = adapterView.getItemAtPosition(position).toString();
        String filePath, fileType;
        if (item.equals("Video Cutter")) {
            filePath = new String(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.my_video_folder_name));
            fileType = "video/mp4";
            updateFileList(filePath);
        } else if (item.equals("Movie maker")) {
            filePath = new String(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.MM_my_video_folder_name));
            fileType = "video/mp4";
            updateFileList(filePath);
        } else if (item.equals("Mute Video")) {
            filePath = new String(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.video_mute_folder_name));
            fileType = "video/mp4";
            updateFileList(filePath);
        } else if (item.equals("Video Mimicry Maker")) {
            filePath = new String(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.video_mimicry_folder_name));
            fileType = "video/mp4";
            updateFileList(filePath);
        } else if (item.equals("Reverse Video")) {
            filePath = new String(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.video_reverse_folder_name));
            fileType = "video/mp4";
            updateFileList(filePath);
        } else if (item.equals("Slow Motion")) {
            filePath = new String(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.video_slow_folder_name));
            fileType = "video/mp4";
            updateFileList(filePath);
        } else if (item.equals("Fast Motion")) {
            filePath = new String(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.video_fast_folder_name));
            fileType = "video/mp4";
            updateFileList(filePath);
        } else if (item.equals("Video To Audio")) {
            filePath = new String(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.video_to_audio_folder_name));
            fileType = "audio/*";
            updateFileList(filePath);
        } else {
            filePath = new String(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.video_converter_folder_name));
            fileType = "video/mp4";
            updateFileList(filePath);
        }
        // An empty list still gets a new adapter, so rows from the previous folder go away. The
        // adapter gets the shared fileList itself, so the next updateFileList call changes its
        // contents in place.
        if (fileList != null) {
            gridView.setHasFixedSize(true);
            LinearLayoutManager lm = new LinearLayoutManager(getApplicationContext());
            gridView.setLayoutManager(lm);
            MyVideoRecyclerAdapter adapter = new MyVideoRecyclerAdapter(fileList, filePath, fileType);
            gridView.setAdapter(adapter);
        } else {
            Toast.makeText(this, "File Not Exist", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Runs only when the spinner loses its selection, for example when its adapter becomes
        // empty.
        Toast.makeText(adapterView.getContext(), "Nothing Selected", Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces fileList with the entry names of the folder at path, in the unspecified order that
     * File.list returns them, and subfolder names are included too. A missing path or a
     * non-directory leaves the list empty, and any empty result shows a toast.
     */
    public void updateFileList(String path) {
        File folder = new File(path);
        fileList.clear();
        if (folder.isDirectory()) {
            String[] fileNames = folder.list();
            // list() returns null when the folder cannot be read
            if (fileNames != null) {
                for (int i = 0; i < fileNames.length; i++) {
                    // collect the names of the files in the folder
                    fileList.add(fileNames[i]);
                }
            }
        }
        if (fileList.size() == 0) {
            Toast.makeText(MyFileActivity.this, "There is no file", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * super.onBackPressed finishes this activity, and starting SplashActivity afterwards makes
     * Back go to the splash screen rather than to the screen below in the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(MyFileActivity.this, SplashActivity.class));
        finish();
    }


}
