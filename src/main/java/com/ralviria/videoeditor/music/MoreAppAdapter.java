/*
 * Feeds a RecyclerView grid of other apps. Each row shows an app logo that Glide loads from
 * CC.BASE_URL plus the item's logo path, and tapping the logo opens the item's link through an
 * ACTION_VIEW intent. The adapter stores the list reference it is given rather than a copy, so
 * changes to that list appear once the adapter is notified.
 */
package com.ralviria.videoeditor.music;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralviria.videoeditr.music.R;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyViewHolder> {
    //Initializing the Appdata arraylist
    ArrayList<MoreAppData> mMoreAppData = null;

    Context context;


    public MoreAppAdapter(ArrayList<MoreAppData> moreAppData, Context context) {
        mMoreAppData = moreAppData;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_grid, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(context).load(CC.BASE_URL + mMoreAppData.get(position).getLogo())
                .into(holder.moreAppThumbnail);


        // The listener is replaced on every bind, so a recycled row opens the link of the item it
        // now shows rather than the one it showed before.
        holder.moreAppThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mMoreAppData.get(position).getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMoreAppData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView  moreAppThumbnail;
        public MyViewHolder(View itemView) {
            super(itemView);
            moreAppThumbnail = itemView.findViewById(R.id.more_app_thumbnail);
        }
    }
}
