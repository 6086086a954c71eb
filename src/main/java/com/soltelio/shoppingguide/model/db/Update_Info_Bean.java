/*
 * Holds the server's update answer; it has getters only and no setters, so its fields are filled
 * only by reflection-based parsing such as Gson.
 */
package com.soltelio.shoppingguide.model.db;

/**
 * The newest version of the app that the server offers, with where to download its APK.
 */
public class Update_Info_Bean {

    private int latest_version_code;
    private String latest_version_name;
    private String update_description;
    /**
     * An Integer, so it is null when the answer leaves it out, while latest_version_code then
     * stays 0.
     */
    private Integer is_force;
    private String apk_name;
    private String apk_download;
    private String md5_file;

    public int getLatest_version_code() {
        return latest_version_code;
    }

    public String getLatest_version_name() {
        return latest_version_name;
    }

    public String getUpdate_description() {
        return update_description;
    }

    public Integer getIs_force() {
        return is_force;
    }

    public String getApk_name() {
        return apk_name;
    }

    public String getApk_download() {
        return apk_download;
    }

    public String getMd5_file() {
        return md5_file;
    }
}
