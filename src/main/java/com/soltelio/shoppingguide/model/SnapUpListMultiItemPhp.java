/*
 * Holds one row of a multi-type snap-up list: the type is fixed when the row is built, and a
 * setter then fills the entity for that type.
 */
package com.soltelio.shoppingguide.model;

import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;

/**
 * One row of a snap-up ranking list: the top block of ranks 1 to 3 (TYPE_TOP) or one further
 * goods.
 */
public class SnapUpListMultiItemPhp {

    /**
     * Rows of this type carry rankTopSnap; rows of any other type carry one goods in rankListSnap.
     */
    public static final int TYPE_TOP = 1;

    /**
     * Final, so a row never changes type after it is built.
     */
    private final int itemType;
    private SnapUpListItemEntityPhp rankTopSnap;
    private NormGoodsBean rankListSnap;

    public SnapUpListMultiItemPhp(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public SnapUpListItemEntityPhp getRankTopSnap() {
        return rankTopSnap;
    }

    public void setRankTopSnap(SnapUpListItemEntityPhp rankTopSnap) {
        this.rankTopSnap = rankTopSnap;
    }

    public NormGoodsBean getRankListSnap() {
        return rankListSnap;
    }

    public void setRankListSnap(NormGoodsBean rankListSnap) {
        this.rankListSnap = rankListSnap;
    }
}
