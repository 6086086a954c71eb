// Stand-in for the Skeleton library (com.ethanhua.skeleton, not served by any registry): a skeleton
// placeholder that is being shown and can be taken away again.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    /** Takes the placeholder away and puts the original view back. */
    void hide();
}
