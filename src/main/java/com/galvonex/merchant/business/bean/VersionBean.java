/*
 * Holds update details for one app version: the forceUpdate flag, the version code, a title, the
 * content text and a download address. The constructor fills all five fields, and each field also
 * has a setter.
 */
package com.galvonex.merchant.business.bean;

public class VersionBean {
    /**
     * A plain int with no range check; what each value means is left to callers.
     */
    private int forceUpdate;
    private int versionCode;
    private String updateContent;
    private String updateTitle;
    private String downloadUrl;

    /**
     * The title comes before the content here, the reverse of the field order, so swapping the two
     * strings at a call site still compiles.
     */
    public VersionBean(int mForceUpdate, int mVersionCode, String mUpdateTitle, String mUpdateContent, String mDownloadUrl) {
        this.forceUpdate = mForceUpdate;
        this.versionCode = mVersionCode;
        this.updateTitle = mUpdateTitle;
        this.updateContent = mUpdateContent;
        this.downloadUrl = mDownloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
