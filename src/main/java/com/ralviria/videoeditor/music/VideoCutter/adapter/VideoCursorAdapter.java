/*
 * Binds rows of a video cursor to list items, each with a rounded thumbnail, a hidden delete area,
 * a delete button and a tap that opens EditVideoActivity with the video's path. The thumbnail
 * comes from the media store's thumbnail table through the image loader when a match exists;
 * otherwise it is decoded from the video file synchronously inside bindView. Each item stores its
 * cursor position as a tag, and every click handler moves the shared cursor back to that position
 * before reading the path.
 */
package com.ralviria.videoeditor.music.VideoCutter.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Video.Thumbnails;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralviria.videoeditor.music.VideoCutter.EditVideoActivity;
import com.ralviria.videoeditr.music.R;

import java.io.File;

public final class VideoCursorAdapter extends ResourceCursorAdapter {

	/**
	 * Supplied by the caller and used only when the media store already holds a thumbnail for the
	 * row.
	 */
	ImageLoader imageLoader;
	/**
	 * Static, so all adapter instances share the context from the most recent constructor call;
	 * queries, dialogs, toasts and the activity start use it instead of bindView's context.
	 */
	static Context ctx;

	public VideoCursorAdapter(Context ctx, int layout, Cursor c,
			ImageLoader imageLoader) {
		super(ctx, layout, c);
		this.ctx = ctx;
		this.imageLoader = imageLoader;
	}

	/**
	 * Returns a new square ARGB bitmap whose side is the shorter side of image, with corners
	 * rounded by a radius of pixels. For a 320x240 frame the output is 240x240 and shows the
	 * frame's top-left 240x240 region, since one rect is both source and destination.
	 */
	public static Bitmap getRoundedBitmap(Bitmap image, int pixels) {

		int output_Height, output_width;
		if (image.getWidth() > image.getHeight()) {
			output_width = image.getHeight();
		} else {
			output_width = image.getWidth();
		}

		output_Height = output_width;
		Bitmap output = Bitmap.createBitmap(output_width, output_Height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, output_width, output_Height);
		final RectF rectF = new RectF(rect);
		final float roundPx = pixels;

		paint.setAntiAlias(true);

		// Clears to fully transparent so the area outside the rounded corners stays see-through.
		canvas.drawARGB(0, 0, 0, 0);

		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// SRC_IN makes the next draw keep only pixels where the rounded rectangle was painted,
		// which clips the image to that shape.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(image, rect, rect, paint);

		return output;
	}

	@Override
	public void bindView(View v, Context context, final Cursor currentVideo) {

		final ImageView thumbImageView = v
				.findViewById(R.id.ivVideoThumb);
		TextView tvVideoLabel = v.findViewById(R.id.tvVideoTitle);

		// Looks up stored thumbnails whose VIDEO_ID equals this row's _id column, passed as a
		// string bind argument.
		Cursor cr = ctx.getContentResolver().query(
				MediaStore.Video.Thumbnails.getContentUri("external"),
				new String[] { MediaStore.Video.Thumbnails.VIDEO_ID,
						Thumbnails._ID, Thumbnails.KIND, Thumbnails.DATA },
				MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
				new String[] { "" + currentVideo.getInt(currentVideo
						.getColumnIndex(Thumbnails._ID)) }, null);
		if (cr.getCount() > 0) {
			cr.moveToFirst();
			// The options show a transparent stub while loading and for an empty URI, cache in
			// memory and on disk, downsample by powers of two and wait 100 ms before loading.
			imageLoader.displayImage(
					Uri.parse(
							"file://"
									+ cr.getString(cr
											.getColumnIndex(Thumbnails.DATA)))
							.toString(),
					thumbImageView,
					new DisplayImageOptions.Builder()
							.showStubImage(R.color.trans)
							.showImageForEmptyUri(R.color.trans)
							.cacheInMemory().cacheOnDisc()
							.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
							.bitmapConfig(Bitmap.Config.ARGB_8888)
							.delayBeforeLoading(100)
							.displayer(new SimpleBitmapDisplayer()).build(),
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {

						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {

							// Once loading finishes, the displayed image is replaced by a rounded
							// copy; a null bitmap leaves whatever the loader showed.
							if (loadedImage != null)
								thumbImageView
										.setImageBitmap(getRoundedBitmap(
												loadedImage, 10));

						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {

						}
					});
		} else {

			// A load still pending for this reused row is cancelled, so it cannot cover this
			// video's thumbnail.
			imageLoader.cancelDisplayTask(thumbImageView);
			// Fallback when the store has no thumbnail: a mini-kind frame is decoded from the
			// video path. If it returns null, the ImageView keeps whatever image it already had.
			Bitmap thb = ThumbnailUtils.createVideoThumbnail(
					getString(currentVideo,MediaStore.Video.Media.DATA),
					MediaStore.Video.Thumbnails.MINI_KIND);

			if (thb != null) {
				 Bitmap croppedIcon = getRoundedBitmap(thb, 10);
				thumbImageView.setImageBitmap(croppedIcon);
			}
		}
		// Closed on both paths once the thumbnail path has been read.
		cr.close();
		// The item's tap handler reads this position back. The shared cursor cannot be trusted at
		// click time because binding other rows moves it.
		v.setTag(currentVideo.getPosition());
		final LinearLayout llDelete = v
				.findViewById(R.id.llDelete);
		llDelete.setTag(currentVideo.getPosition());
		// Hidden on every bind, so a recycled view never shows a delete area left visible for an
		// earlier row.
		llDelete.setVisibility(View.GONE);
		llDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Both Yes and No route to this listener, and only BUTTON_POSITIVE acts.
				final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						if (which == DialogInterface.BUTTON_POSITIVE) {

							// Re-seeks to the tagged position so the path read belongs to the
							// clicked item.
							currentVideo
									.moveToPosition(Integer.parseInt(v.getTag()
											.toString()));
							File file = new File(
									getString(currentVideo,MediaStore.Video.Media.DATA));

							// The delete and scan run only if the file is still present.
							if (file.exists()) {
								file.delete();
								
								MediaScannerConnection.scanFile(
										ctx,
										new String[] { file.getAbsolutePath() },
										new String[] { "image/jpeg" }, null);
							}

						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
				builder.setMessage("Are you sure?")
						.setPositiveButton("Yes", dialogClickListener)
						.setNegativeButton("No", dialogClickListener).show();
			}
		});
		Button btnDelete = v.findViewById(R.id.btnDelete);
		btnDelete.setTag(currentVideo.getPosition());
		btnDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						if (which == DialogInterface.BUTTON_POSITIVE) {

							currentVideo
									.moveToPosition(Integer.parseInt(v.getTag()
											.toString()));
							File file = new File(
									getString(currentVideo,MediaStore.Video.Media.DATA));

							// The media store row, scan and toast follow only when the file exists
							// and delete() returns true; otherwise nothing is shown.
							if (file.exists() && file.delete()) {
								// The video's row leaves the media store at once, which refreshes
								// this list's cursor.
								ctx.getContentResolver().delete(
										MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
										MediaStore.Video.Media.DATA + " = ?",
										new String[] { file.getPath() });
								// A scan of the removed path is also requested, with no MIME type
								// given.
								MediaScannerConnection.scanFile(
										ctx,
										new String[] { file.getAbsolutePath() },
										null, null);
								Toast.makeText(ctx,
										"Video Deleted Successfully",
										Toast.LENGTH_SHORT).show();
							}

						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
				builder.setMessage("Are you sure?")
						.setPositiveButton("Yes", dialogClickListener)
						.setNegativeButton("No", dialogClickListener).show();
			}
		});
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Moves to the tagged position before reading the path handed to
				// EditVideoActivity.
				currentVideo.moveToPosition(Integer.parseInt(v.getTag()
						.toString()));
				String path = getString(currentVideo,MediaStore.Video.Media.DATA);

				Intent intEditVideo = new Intent(ctx, EditVideoActivity.class);
				// videopath carries the file path from the DATA column, and fromList is set to
				// true.
				intEditVideo.putExtra("videopath", path);
				intEditVideo.putExtra("fromList", true);
				ctx.startActivity(intEditVideo);
			}
		});
	}

	/** Read a String from a cursor column. */
	private String getString(Cursor cursor, String columnName) {
		// getColumnIndexOrThrow makes a missing column throw IllegalArgumentException instead of
		// reading index -1.
		return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
	}
}
