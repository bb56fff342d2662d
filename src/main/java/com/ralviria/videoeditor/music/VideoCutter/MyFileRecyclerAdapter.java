/*
 * Lists video file names from one folder on external storage as rows showing a thumbnail, the
 * name, and share and delete buttons. Each name is appended to FILE_PATH to build the full path
 * used for the thumbnail, the share and view intents, and deletion. The view holder passes a tap
 * to a listener set at bind time, along with the row's current adapter position, and that listener
 * branches on the tapped view's id. Deleting a row removes the file, drops the name from the list
 * and notifies the RecyclerView, so the stored names and the shown rows stay in step.
 */
package com.ralviria.videoeditor.music.VideoCutter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class MyFileRecyclerAdapter extends RecyclerView.Adapter<MyFileRecyclerAdapter.FoldersAudioViewHolder> {

    /**
     * The constructor stores the caller's list itself rather than a copy, so removeItem also
     * shrinks the caller's list.
     */
    private ArrayList<String> VideoValues = new ArrayList<>();

    String MIME_TYPE = "video/mp4";
    /**
     * Ends with a slash so a bare name can be appended directly; for example, "clip.mp4" becomes
     * "<external storage>/Cut_Video/clip.mp4".
     */
    String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "Cut_Video" + "/";

    public MyFileRecyclerAdapter(ArrayList<String> VideoValues) {
        this.VideoValues = VideoValues;
    }

    @Override
    public FoldersAudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_video_recycler_item, parent, false);
        return new FoldersAudioViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final FoldersAudioViewHolder foldersAudioViewHolder, final int position) {

        // Decodes on the main thread during every bind. A null result leaves the ImageView cleared,
        // so a recycled row shows no earlier video's picture.
        foldersAudioViewHolder.video_thumbnail.setImageDrawable(null);
        // MINI_KIND asks for a small thumbnail; the call returns null when no frame can be read
        // from the file.
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(FILE_PATH + VideoValues.get(position), MediaStore.Images.Thumbnails.MINI_KIND);

        if (thumbnail != null) {
            foldersAudioViewHolder.video_thumbnail.setImageBitmap(thumbnail);
        }

        foldersAudioViewHolder.videonameLBL.setText(VideoValues.get(position));

        // Each bind replaces the holder's listener. The position used inside comes from the holder
        // at tap time, not from this bind, so rows that shift after a deletion still act on the
        // right name.
        foldersAudioViewHolder.setClickListener(new FoldersAudioViewHolder.ClickListener() {

            @Override
            public void onClick(View v, int position, final boolean isLongClick) {

                if (v.getId() == R.id.share_ring_button) {

                    if (!isLongClick) {

                        String selectedPath = FILE_PATH + VideoValues.get(position);
                        File fileWithinMyDir = new File(selectedPath);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Title");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileWithinMyDir));
                        foldersAudioViewHolder.context.startActivity(Intent.createChooser(shareIntent, "share:"));

                    }
                } else if (v.getId() == R.id.delete_ring_button) {
                    if (!isLongClick) {
                        deleteRingtone(position, foldersAudioViewHolder.context);
                    }
                } else if (v.getId() == R.id.ringtone_name) {
                    if (!isLongClick) {

                        // Shows the tapped name, then asks the system to open the file with the
                        // MIME_TYPE set above.
                        Toast.makeText(foldersAudioViewHolder.context, VideoValues.get(position), Toast.LENGTH_SHORT).show();

                        String selectedPath = FILE_PATH + VideoValues.get(position);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(selectedPath)), MIME_TYPE);

                        foldersAudioViewHolder.context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return VideoValues.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Caches a row's views and turns their clicks into calls on the adapter's listener, passing
     * the row's current adapter position.
     */
    public static class FoldersAudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * The Context of this holder's own row view.
         */
        public Context context;
        ImageView shareButton, deleteButton, playButton;
        TextView videonameLBL;
        ImageView video_thumbnail;

        FoldersAudioViewHolder(View itemView) {

            super(itemView);
            shareButton = itemView.findViewById(R.id.share_ring_button);
            deleteButton = itemView.findViewById(R.id.delete_ring_button);
            videonameLBL = itemView.findViewById(R.id.ringtone_name);
            video_thumbnail = itemView.findViewById(R.id.ringtone_photo);
            playButton = itemView.findViewById(R.id.play_button);

            // Used by the adapter to start the share and view activities and to show toasts.
            context = itemView.getContext();

            // Only the share, delete and name views send taps here; each branch in the adapter's
            // listener matches one of these ids.
            shareButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            videonameLBL.setOnClickListener(this);

        }

        /**
         * onClick calls this listener without a null check, so it must be set in onBindViewHolder
         * before any tap can arrive.
         */
        public ClickListener clickListener;

        public void setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View view) {

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) once this row has been
            // removed from the adapter; such a tap is ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListener.onClick(view, getAdapterPosition(), false);
            }
        }

        @Override
        public boolean onLongClick(View view) {

            // Passes isLongClick as true, and every branch in the adapter's listener skips its
            // action in that case.
            clickListener.onClick(view, getAdapterPosition(), true);
            return true;
        }

        public interface ClickListener {

            public void onClick(View view, int position, boolean isLongClick);
        }
    }

    /**
     * Builds the path from the name, makes sure its parent folder exists, and deletes the file
     * through CommonMethods. It then drops the row and asks the media scanner to rescan the path
     * so the system media index reflects the deletion.
     */
    public void deleteRingtone(int position, final Context context) {
        Log.d("MyFileRecyclerAdapter", "deleteRingtone " + FILE_PATH + VideoValues.get(position));
        File file = new File(FILE_PATH + VideoValues.get(position));


        File mediaDirectory = file.getParentFile();
        if (!mediaDirectory.exists()) {
            mediaDirectory.mkdirs();
        }

        CommonMethods.deleteFile(new File(FILE_PATH + VideoValues.get(position)));
        // The toast shows the row index, not the name; deleting the third row shows "Removed 2".
        removeItem(position);
        Toast.makeText(context, "Removed " + position, Toast.LENGTH_SHORT).show();

        String selectedPath = file.getAbsolutePath();
        MediaScannerConnection.scanFile(context, new String[]{selectedPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String s, Uri uri) {
            }
        });
    }

    public void removeItem(int position) {

        // Removes by index, so every later name moves down one place.
        VideoValues.remove(position);

        // Notifying just this removal lets later rows update their adapter positions, which the
        // click handling relies on.
        notifyItemRemoved(position);

    }

}
