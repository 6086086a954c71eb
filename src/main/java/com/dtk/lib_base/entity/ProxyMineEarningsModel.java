package com.dtk.lib_base.entity;

/**
 * The signed-in user's estimated earnings: today, this month, last month, and the day of the
 * month they become withdrawable.
 */
public class ProxyMineEarningsModel {

    /**
     * Amounts are text as the server sends them, so they go through PriceUtil to be shown.
     */
    private String incomeDay;
    private String incomeMon;
    private String incomeLastMon;
    /**
     * A day number, sent as text.
     */
    private String withdrawableDay;

    public String getIncomeDay() {
        return incomeDay;
    }

    public String getIncomeMon() {
        return incomeMon;
    }

    public String getIncomeLastMon() {
        return incomeLastMon;
    }

    public String getWithdrawableDay() {
        return withdrawableDay;
    }
}
