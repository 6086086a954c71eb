package com.dtk.lib_base.entity;

/**
 * The signed-in user's account at the server: level (identity 1-4), account amount, invite code,
 * avatar and whether Taobao authorisation is done.
 */
public class ProxyMineTopUserModel {

    /**
     * Levels run 1 to 4.
     */
    private int identity;
    /**
     * Text as sent, like the earnings amounts.
     */
    private String accountAmount;
    private String inviteCode;
    private String img;
    /**
     * Taobao authorisation state, sent as an int flag rather than a boolean.
     */
    private int isAuthorized;

    public int getIdentity() {
        return identity;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getImg() {
        return img;
    }

    public int getIsAuthorized() {
        return isAuthorized;
    }
}
