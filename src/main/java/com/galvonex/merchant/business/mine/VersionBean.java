/*
 * Holds the data for an app-update notice, filled through the all-field constructor or the setters
 * and read through the getters. It holds no logic of its own.
 */
package com.galvonex.merchant.business.mine;

public class VersionBean {

    private int forceUpdate;                 //是否强制更新
    private int versionCode;                 //最新版本号
    private String updateContent;            //更新内容
    private String updateTitle;              //更新标题
    private String downloadUrl;              //下载连接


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

    /**
     * The parameter order puts the title before the content, which differs from the order of the
     * field declarations, so positional calls must pass the title and then the content.
     */
    public VersionBean(int mForceUpdate, int mVersionCode, String mUpdateTitle, String mUpdateContent, String mDownloadUrl){
         forceUpdate = mForceUpdate;
         versionCode = mVersionCode;
         updateTitle = mUpdateTitle;
         updateContent = mUpdateContent;
         downloadUrl = mDownloadUrl;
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
