/*
 * Shows the files of one folder as rows, each with a name, a thumbnail for MP4 video, and play,
 * share and delete buttons. The list holds names relative to FILE_PATH, and every action builds
 * the full path as FILE_PATH plus "/" plus the entry. Each row's view holder forwards taps and
 * long taps on its three buttons to one callback that onBindViewHolder installs, which picks the
 * action by the tapped view's id. Deleting removes the file, drops the entry from the list,
 * notifies the RecyclerView and then asks the media scanner to rescan the folder.
 */
package com.ralviria.videoeditor.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralviria.videoeditor.music.util.CommonMethods;
import com.ralviria.videoeditr.music.R;

import java.io.File;
import java.util.ArrayList;

public class MyVideoRecyclerAdapter extends RecyclerView.Adapter<MyVideoRecyclerAdapter.MyRingToneViewHolder>{

    /**
     * Replaced by the constructor argument, which may be null; getItemCount then reports zero
     * rows.
     */
    private ArrayList<String> myRingToneList = new ArrayList<>();
    /**
     * MIME_TYPE must contain a '/', since the share action cuts it at that character; it is also
     * the type used to open a file and the switch for thumbnails.
     */
    String MIME_TYPE="",FILE_PATH="";
    public MyVideoRecyclerAdapter(ArrayList<String> myRingToneList,String f_path, String mime) {
        this.myRingToneList =myRingToneList;
        this.FILE_PATH = f_path;
        this.MIME_TYPE = mime;
    }
    @Override
    public MyRingToneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_video_recycler_item, parent, false);

        return new MyRingToneViewHolder(itemView);
    }

    /**
     * Each button sends both click and long click to this holder, so all six events reach the one
     * ClickListener along with the view that was touched.
     */
    public static class MyRingToneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView ringtoneName;
        ImageView playButton, shareButton;
        ImageView deleteButton;
        ImageView ringtone_photo;
        Context context;

        MyRingToneViewHolder(View itemView) {
            super(itemView);

            ringtoneName = itemView.findViewById(R.id.ringtone_name);
            playButton = itemView.findViewById(R.id.play_button);
            shareButton = itemView.findViewById(R.id.share_ring_button);
            ringtone_photo = itemView.findViewById(R.id.ringtone_photo);
            deleteButton = itemView.findViewById(R.id.delete_ring_button);
            this.context = itemView.getContext();

            playButton.setOnClickListener(this);
            playButton.setOnLongClickListener(this);
            shareButton.setOnClickListener(this);
            shareButton.setOnLongClickListener(this);
            deleteButton.setOnClickListener(this);
            deleteButton.setOnLongClickListener(this);
        }

        public void setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
        }

        //Interface to send callbacks...
        public interface ClickListener {
            public void onClick(View v, int position, boolean isLongClick);
        }

        /**
         * Null until onBindViewHolder sets it; each bind replaces it, so a recycled holder acts
         * only for the row it currently shows.
         */
        public
        ClickListener clickListener;

        // A tap on a row that is already being removed has no position and is ignored.
        @Override
        public void onClick(View view) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListener.onClick(view, getAdapterPosition(), false);
            }

        }

        @Override
        public boolean onLongClick(View view) {

            // Long taps run the same action as plain taps, because the bound callback does not
            // read isLongClick.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListener.onClick(view, getAdapterPosition(), true);
            }
            // Returning true consumes the long press, so no plain click follows it.
            return true;
        }


    }

    @Override
    public void onBindViewHolder(final MyRingToneViewHolder myRingToneViewHolder, final int position) {

        // Only the last path segment is shown, e.g. an entry "clips/a.mp4" is shown as "a.mp4".
        myRingToneViewHolder.ringtoneName.setText(new File(myRingToneList.get(position)).getName());
        // Thumbnails are made only for "video/mp4". For any other type, or when decoding returns
        // null, the image view stays cleared, so a recycled row shows no earlier file's picture.
        myRingToneViewHolder.ringtone_photo.setImageDrawable(null);
        if(MIME_TYPE.equals("video/mp4")) {
            // The thumbnail is decoded from the full file path during binding, again each time a
            // row is bound.
            Bitmap bMap = ThumbnailUtils.createVideoThumbnail(FILE_PATH + "/" + myRingToneList.get(position), MediaStore.Video.Thumbnails.MINI_KIND);
            if (bMap != null) {
                myRingToneViewHolder.ringtone_photo.setImageBitmap(bMap);
            }
        }
        myRingToneViewHolder.setClickListener(new MyRingToneViewHolder.ClickListener() {
            @Override
            public void onClick(View v, int position, boolean isLongClick) {
                if (v.getId() == R.id.play_button) {
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    Toast.makeText(myRingToneViewHolder.context,myRingToneList.get(position),Toast.LENGTH_SHORT).show();
                    String path = FILE_PATH+"/"+myRingToneList.get(position);
                    // Opens the file in whatever app handles ACTION_VIEW for this MIME type,
                    // through a file Uri built from the full path.
                    intent.setDataAndType(Uri.fromFile(new File(path)), MIME_TYPE);
                    myRingToneViewHolder.context.startActivity(intent);
                } else if (v.getId() == R.id.share_ring_button) {
                    String path = FILE_PATH+"/"+myRingToneList.get(position);
                    File file = new File(path);
                    Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                    // Shared as the folder's kind, video/* or audio/*.
                    sendIntent.setType(MIME_TYPE.substring(0, MIME_TYPE.indexOf('/')) + "/*");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Title");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    myRingToneViewHolder.context.startActivity(Intent.createChooser(sendIntent, "share:"));
                } else if (v.getId() == R.id.delete_ring_button) {
                    deleteRingtone(position, myRingToneViewHolder.context);

                }

            }
        });



    }

    @Override
    public int getItemCount() {
        return (myRingToneList == null) ? 0 : myRingToneList.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    /**
     * After removal each later entry moves up by one; notifyItemRemoved tells the RecyclerView so
     * it can animate the row out and renumber the rest.
     */
    public void removeItem(int position) {
        myRingToneList.remove(position);
        notifyItemRemoved(position);
    }



    public void deleteRingtone(final int position, Context mContext) {
        // A missing folder is created first, so the child path and the later scan refer to an
        // existing directory.
        File file = new File(FILE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            File fdelete = new File(file,myRingToneList.get(position));
            CommonMethods.deleteFile(fdelete);
            // The name is read before removeItem, because removal shifts the next entry into this
            // position.
            String removedName = myRingToneList.get(position);
            removeItem(position);
            Toast.makeText(mContext, removedName+" Removed", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rescans the folder path so the media store catches up with the deletion; the completion
        // callback does nothing.
        MediaScannerConnection.scanFile(mContext, new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
    }

}
