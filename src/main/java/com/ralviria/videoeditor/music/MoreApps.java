package com.ralviria.videoeditor.music;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralviria.videoeditr.music.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Exit screen. Shows the promoted apps of the server at CC.BASE_URL in a grid; a tap on a logo
 * opens its link.
 */
public class MoreApps extends AppCompatActivity {

    RecyclerView moreAppsGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        moreAppsGrid = findViewById(R.id.moreAppsGrid);
        moreAppsGrid.setLayoutManager(new GridLayoutManager(this, 3));
        // The list is loaded once per process. A failed load leaves it null, so the grid stays
        // empty and the next open tries again.
        if (CC.liveMoreAppDatas == null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<MoreAppData> moreAppDatas = loadMoreApps();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (moreAppDatas != null) {
                                CC.liveMoreAppDatas = moreAppDatas;
                                showMoreApps();
                            }
                        }
                    });
                }
            }).start();
        } else {
            showMoreApps();
        }
    }

    private void showMoreApps() {
        moreAppsGrid.setAdapter(new MoreAppAdapter(CC.liveMoreAppDatas, this));
    }

    /**
     * Reads CC.BASE_URL + "moreapps.json" and keeps the entries of CC.TAG_VALUE_CATEGORY. Returns
     * null when the server cannot be reached or its answer cannot be read.
     */
    private ArrayList<MoreAppData> loadMoreApps() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(CC.BASE_URL + "moreapps.json").openConnection();
            StringBuilder text = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line);
                }
            } finally {
                reader.close();
                connection.disconnect();
            }
            JSONArray apps = new JSONObject(text.toString()).getJSONArray(CC.TAG_ARRAY);
            ArrayList<MoreAppData> moreAppDatas = new ArrayList<MoreAppData>();
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                if (CC.TAG_VALUE_CATEGORY.equals(app.optString(CC.TAG_KEY_CATEGORY))) {
                    moreAppDatas.add(new MoreAppData(app.getString("logo"), app.getString("link")));
                }
            }
            return moreAppDatas;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
