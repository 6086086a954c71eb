// Stand-in for the Skeleton library (com.ethanhua.skeleton, not served by any registry): the frame
// that draws the moving shine over a skeleton placeholder while it is on screen.
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

class ShimmerLayout extends FrameLayout {

    static final int DEFAULT_COLOR = 0x99FFFFFF;

    private final int color;
    private final int angle;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final ValueAnimator animator;
    private float progress;

    ShimmerLayout(Context context, int color, int angle, int duration) {
        super(context);
        this.color = color;
        this.angle = angle;
        // The shine is painted only where the placeholder itself has painted.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        setWillNotDraw(false);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(1, duration));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (Float) animation.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A band a third of the width wide: clear, then the colour, then clear.
        float band = Math.max(1, w / 3f);
        int clear = color & 0x00FFFFFF;
        paint.setShader(new LinearGradient(-band / 2, 0, band / 2, 0,
                new int[] {clear, color, clear}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0 || paint.getShader() == null || Color.alpha(color) == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        // The band's centre travels from a third of the width before the left edge to a third
        // after the right edge, tilted by the angle.
        float travel = width * 5f / 3f;
        matrix.setRotate(angle);
        matrix.postTranslate(-width / 3f + progress * travel, height / 2f);
        paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(0, 0, width, height, paint);
        canvas.restoreToCount(layer);
    }
}
