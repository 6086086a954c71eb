// Stand-in for the GifView library (com.cunoraz.gifview.library, not served by any registry): a
// view that plays a GIF resource with android.graphics.Movie, scaled to fit and centred, looping.
// When the resource cannot be decoded as a movie (not a GIF, or no Movie decoder on this host),
// the resource is drawn as a still picture instead.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("deprecation") // android.graphics.Movie is what plays the GIF.
public class GifView extends View {

    /** Frame time used when a GIF reports no duration. */
    private static final int DEFAULT_DURATION_MS = 1000;

    private Movie movie;
    private Drawable still;
    private boolean playing = true;
    /** Uptime at which the movie was at time 0 (valid while playing). */
    private long movieStart;
    /** Movie time shown while paused. */
    private int pausedTime;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes go only to View. The library's own gif and paused XML attributes are not read
     * here, so a GIF shows only after setGifResource.
     */
    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movie draws only on a software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** Shows this GIF resource and starts playing it from its first frame. */
    public void setGifResource(int resId) {
        movie = decodeMovie(resId);
        still = movie == null ? ContextCompat.getDrawable(getContext(), resId) : null;
        pausedTime = 0;
        movieStart = SystemClock.uptimeMillis();
        playing = true;
        requestLayout();
        invalidate();
    }

    /** Goes on playing from where pause() stopped. */
    public void play() {
        if (!playing) {
            playing = true;
            movieStart = SystemClock.uptimeMillis() - pausedTime;
            invalidate();
        }
    }

    /** Stops on the frame now showing. */
    public void pause() {
        if (playing) {
            pausedTime = currentMovieTime();
            playing = false;
            invalidate();
        }
    }

    private Movie decodeMovie(int resId) {
        try (InputStream in = getResources().openRawResource(resId)) {
            Movie decoded = Movie.decodeStream(in);
            return decoded != null && decoded.width() > 0 && decoded.height() > 0 ? decoded : null;
        } catch (IOException | RuntimeException | UnsatisfiedLinkError e) {
            return null;
        }
    }

    private int currentMovieTime() {
        if (!playing || movie == null) {
            return pausedTime;
        }
        int duration = movie.duration() > 0 ? movie.duration() : DEFAULT_DURATION_MS;
        return (int) ((SystemClock.uptimeMillis() - movieStart) % duration);
    }

    private int contentWidth() {
        return movie != null ? movie.width() : still != null ? still.getIntrinsicWidth() : 0;
    }

    private int contentHeight() {
        return movie != null ? movie.height() : still != null ? still.getIntrinsicHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.max(0, contentWidth()) + getPaddingLeft() + getPaddingRight();
        int height = Math.max(0, contentHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentWidth = contentWidth();
        int contentHeight = contentHeight();
        int boxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int boxHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0 || boxWidth <= 0 || boxHeight <= 0) {
            return;
        }
        float scale = Math.min((float) boxWidth / contentWidth, (float) boxHeight / contentHeight);
        int saved = canvas.save();
        canvas.translate(getPaddingLeft() + (boxWidth - contentWidth * scale) / 2f,
                getPaddingTop() + (boxHeight - contentHeight * scale) / 2f);
        canvas.scale(scale, scale);
        if (movie != null) {
            movie.setTime(currentMovieTime());
            movie.draw(canvas, 0, 0);
            if (playing && getVisibility() == VISIBLE) {
                postInvalidateOnAnimation();
            }
        } else {
            still.setBounds(0, 0, contentWidth, contentHeight);
            still.draw(canvas);
        }
        canvas.restoreToCount(saved);
    }
}
