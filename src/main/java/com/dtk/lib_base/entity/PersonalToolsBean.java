package com.dtk.lib_base.entity;

/**
 * One of the Mine page's tools: its name, icon and jump type with value.
 */
public class PersonalToolsBean {

    private String name;
    private int icon;
    private int jump_type;
    private String jump_value;

    /**
     * Every field is set once here, and there are no setters, so a tool never changes after it is
     * made.
     */
    public PersonalToolsBean(String name, int icon, int jump_type, String jump_value) {
        this.name = name;
        this.icon = icon;
        this.jump_type = jump_type;
        this.jump_value = jump_value;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
