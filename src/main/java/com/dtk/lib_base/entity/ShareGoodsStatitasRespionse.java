package com.dtk.lib_base.entity;

/**
 * The user's share statistics: all-time and this month's successful shares and points earned.
 */
public class ShareGoodsStatitasRespionse {

    private int totalShareCount;
    private int monthShareCount;
    /**
     * The counts are numbers, but points come as text, as the server sends them.
     */
    private String totalPoints;

    public int getTotalShareCount() {
        return totalShareCount;
    }

    public int getMonthShareCount() {
        return monthShareCount;
    }

    public String getTotalPoints() {
        return totalPoints;
    }
}
