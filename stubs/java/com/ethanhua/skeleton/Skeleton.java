// Stand-in for the Skeleton library (com.ethanhua.skeleton, not served by any registry): the entry
// point. Skeleton.bind(view) starts a builder for a placeholder layout shown in that view's place.
package com.ethanhua.skeleton;

import android.view.View;

public final class Skeleton {

    private Skeleton() {
    }

    /** Starts describing a skeleton that will stand in the place of this view. */
    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
