package com.dtk.lib_base.entity;

/**
 * The user's share statistics: all-time and this month's successful shares, points earned, and
 * the points one successful share earns.
 */
public class ShareGoodsStatitasRespionse {

    private int totalShareCount;
    private int monthShareCount;
    private String totalPoints;
    private String sharePoints;

    public int getTotalShareCount() {
        return totalShareCount;
    }

    public int getMonthShareCount() {
        return monthShareCount;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public String getSharePoints() {
        return sharePoints;
    }
}
