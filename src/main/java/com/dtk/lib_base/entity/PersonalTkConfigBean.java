package com.dtk.lib_base.entity;

/**
 * One entry of the Mine page's configured grids (proxy area, Taobao services, activities): its
 * label, icon and where it leads.
 */
public class PersonalTkConfigBean {

    private String name;
    private String text;
    private String icon;
    /**
     * A nested JumpBean, read the same way as a banner's jump.
     */
    private JumpBean jump;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public JumpBean getJump() {
        return jump;
    }
}
