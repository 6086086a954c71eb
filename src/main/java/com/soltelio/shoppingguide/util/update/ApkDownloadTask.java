package com.soltelio.shoppingguide.util.update;

/**
 * One APK to download: its file name, address, MD5, version and whether the update is forced.
 */
public class ApkDownloadTask {

    private String apkName;
    private String downloadUrl;
    private String md5;
    private int versionCode;
    private boolean force;

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    /**
     * ApkInstaller.download requests this address.
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
