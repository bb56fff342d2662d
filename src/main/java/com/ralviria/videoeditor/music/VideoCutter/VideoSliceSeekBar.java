/*
 * Converts between milliseconds and pixels on a track inset by the thumb radius, then draws a gray
 * track, a teal selected range with two thumbs and an optional red play marker. A touch-down picks
 * the nearer thumb, and moves drag it without passing the other one. Setting either progress and
 * every drag report both bounds to the listener and redraw. Positions divide by maxValue, so it
 * must be above zero for anything to be placed.
 */
package com.ralviria.videoeditor.music.VideoCutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb range bar of the video cutter. Values are in milliseconds from 0 to the max value;
 * thumb 1 is the left (start) and thumb 2 the right (stop) bound.
 */
public class VideoSliceSeekBar extends View {

    /**
     * One paint for all shapes; its color is set again before each group is drawn.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both sizes are set from density in the constructor; e.g. density 2 gives a 24 px radius and
     * a 12 px bar.
     */
    private float thumbRadius;
    private float barHeight;
    /**
     * Stays 100 until setMaxValue, which the progress values must be scaled to.
     */
    private int maxValue = 100;
    private int leftProgress;
    private int rightProgress;
    /**
     * 0 until the first touch-down, 1 for left, 2 for right; while 0, moves change nothing.
     */
    private int selectedThumb;
    /**
     * Used only while getWidth() is still 0, before layout.
     */
    private int screenSize;
    /**
     * When true, touches are consumed and neither thumb moves.
     */
    private boolean sliceBlocked;
    private boolean isVideoStatusDisplay;
    private int videoProgress;
    private SeekBarChangeListener scl;

    public interface SeekBarChangeListener {
        void SeekBarValueChanged(int left, int right);
    }

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        barHeight = 6 * density;
    }

    public void setSeekBarChangeListener(SeekBarChangeListener scl) {
        this.scl = scl;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * Neither setter clamps or orders the bounds; a left above right stays so until a drag.
     */
    public void setLeftProgress(int leftProgress) {
        this.leftProgress = leftProgress;
        notifySeekBarValueChanged();
    }

    public void setRightProgress(int rightProgress) {
        this.rightProgress = rightProgress;
        notifySeekBarValueChanged();
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public int getSelectedThumb() {
        return selectedThumb;
    }

    /**
     * The width in pixels that positions are scaled from until the view is laid out.
     */
    public void setScreenSize(int screenSize) {
        this.screenSize = screenSize;
    }

    public void setSliceBlocked(boolean sliceBlocked) {
        this.sliceBlocked = sliceBlocked;
    }

    /**
     * Shows the play-position marker at the given milliseconds.
     */
    public void videoPlayingProgress(int progress) {
        isVideoStatusDisplay = true;
        videoProgress = progress;
        invalidate();
    }

    public void removeVideoStatusThumb() {
        isVideoStatusDisplay = false;
        invalidate();
    }

    private void notifySeekBarValueChanged() {
        if (scl != null) {
            scl.SeekBarValueChanged(leftProgress, rightProgress);
        }
        invalidate();
    }

    // The bar runs from thumbRadius to width - thumbRadius, so both thumbs stay whole at the ends.
    private float trackWidth() {
        // E.g. a width of 1080 and a radius of 24 give a track of 1032 px.
        return (getWidth() == 0 ? screenSize : getWidth()) - 2 * thumbRadius;
    }

    private float valueToX(int value) {
        // E.g. value 50 of 100 on that track gives 24 + 516 = 540 px.
        return thumbRadius + value * trackWidth() / maxValue;
    }

    private int xToValue(float x) {
        // The inverse of valueToX, rounded and clamped; e.g. x = 10 gives (10 - 24) * 100 / 1032 =
        // -1.36, rounded to -1 and clamped to 0.
        int value = Math.round((x - thumbRadius) * maxValue / trackWidth());
        return Math.max(0, Math.min(maxValue, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float leftX = valueToX(leftProgress);
        float rightX = valueToX(rightProgress);
        paint.setColor(Color.GRAY);
        canvas.drawRect(thumbRadius, centerY - barHeight / 2, thumbRadius + trackWidth(), centerY + barHeight / 2, paint);
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawRect(leftX, centerY - barHeight / 2, rightX, centerY + barHeight / 2, paint);
        canvas.drawCircle(leftX, centerY, thumbRadius, paint);
        canvas.drawCircle(rightX, centerY, thumbRadius, paint);
        if (isVideoStatusDisplay) {
            float videoX = valueToX(videoProgress);
            paint.setColor(Color.RED);
            // The marker is barHeight / 2 wide and spans the thumb's full height.
            canvas.drawRect(videoX - barHeight / 4, centerY - thumbRadius, videoX + barHeight / 4, centerY + thumbRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sliceBlocked) {
            // Returning true still consumes the event so no parent handles it.
            return true;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; where both are equally near, the side of the touch
                // decides.
                float leftDistance = Math.abs(x - valueToX(leftProgress));
                float rightDistance = Math.abs(x - valueToX(rightProgress));
                // Where both thumbs share a value, a touch to its left takes thumb 1 and one on it
                // or to its right takes thumb 2, so they can be pulled apart either way.
                if (leftDistance < rightDistance || (leftDistance == rightDistance && x < valueToX(leftProgress))) {
                    selectedThumb = 1;
                } else {
                    selectedThumb = 2;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // A thumb stops at the other one.
                if (selectedThumb == 1) {
                    // E.g. with right at 60, dragging left to 75 stops it at 60.
                    leftProgress = Math.min(xToValue(x), rightProgress);
                    notifySeekBarValueChanged();
                } else if (selectedThumb == 2) {
                    rightProgress = Math.max(xToValue(x), leftProgress);
                    notifySeekBarValueChanged();
                }
                break;
        }
        // Returning true for the down event is what keeps the following move events coming to this
        // view.
        return true;
    }
}
