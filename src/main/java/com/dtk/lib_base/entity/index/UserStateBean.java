package com.dtk.lib_base.entity.index;

/**
 * The signed-in user's state on the home page: signed in today, unread messages.
 */
public class UserStateBean {

    private boolean signed;
    /**
     * The unread message count; 0 means there is nothing to show.
     */
    private int unreadCount;

    public boolean isSigned() {
        return signed;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
