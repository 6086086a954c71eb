// Stand-in for the Skeleton library (com.ethanhua.skeleton, not served by any registry): shows an
// inflated placeholder layout in place of one view (same parent, same position, same layout
// params) until hide() puts the view back. With shimmer on, a band of the given colour sweeps
// across the placeholder at the given angle, once per duration.
package com.ethanhua.skeleton;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View view;
    private final Builder builder;
    private View skeleton;

    private ViewSkeletonScreen(Builder builder) {
        this.view = builder.view;
        this.builder = builder;
    }

    /**
     * Swaps the view for the placeholder. Nothing happens when the view has no parent, as there is
     * no place to show the placeholder in.
     */
    private void show() {
        if (!(view.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        View layout = LayoutInflater.from(view.getContext()).inflate(builder.layoutResId, parent, false);
        if (builder.shimmer) {
            ShimmerLayout shimmerLayout = new ShimmerLayout(view.getContext(),
                    builder.colorResId == 0 ? ShimmerLayout.DEFAULT_COLOR
                            : ContextCompat.getColor(view.getContext(), builder.colorResId),
                    builder.angle, builder.duration);
            shimmerLayout.addView(layout);
            skeleton = shimmerLayout;
        } else {
            skeleton = layout;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(skeleton, index, params);
    }

    @Override
    public void hide() {
        if (skeleton == null) {
            return;
        }
        if (skeleton.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) skeleton.getParent();
            int index = parent.indexOfChild(skeleton);
            ViewGroup.LayoutParams params = skeleton.getLayoutParams();
            parent.removeViewAt(index);
            if (view.getParent() == null) {
                parent.addView(view, index, params);
            }
        }
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layoutResId;
        private boolean shimmer = true;
        private int duration = 1000;
        private int colorResId;
        private int angle = 20;

        Builder(View view) {
            this.view = view;
        }

        /** The placeholder layout. */
        public Builder load(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /** Whether a shine sweeps across the placeholder (on by default). */
        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** Milliseconds for one sweep of the shine (1000 by default). */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /** Colour resource of the shine (a translucent white by default). */
        public Builder color(int colorResId) {
            this.colorResId = colorResId;
            return this;
        }

        /** Tilt of the shine band in degrees (20 by default). */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        /** Shows the placeholder now and returns the screen that can hide it. */
        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
