/*
 * Holds version-update details as a serializable bean. It has a long apkSize and Strings for the
 * creation time, download URL, push content, description, version ID and two version names. Unset
 * Strings read as null, and an unset size reads as 0.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;

public class VersionUpdateData implements Serializable {
    /**
     * apkSize is a long, so it defaults to 0 when absent; no unit is stated here.
     */
    private long apkSize;
    private String creteTime;
    private String downloadUrl;
    private String pushcontent;
    private String versiondesc;
    /**
     * The version ID and names are Strings, so ordering them numerically needs parsing; compared
     * as text, "10" comes before "9".
     */
    private String versionid;
    private String versionname;

    /**
     * versionname_ios is declared below its accessors; order does not matter, and it defaults to
     * null.
     */
    public String getVersionname_ios() {
        return versionname_ios;
    }

    public void setVersionname_ios(String versionname_ios) {
        this.versionname_ios = versionname_ios;
    }

    private String versionname_ios;

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public String getCreteTime() {
        return creteTime;
    }

    public void setCreteTime(String creteTime) {
        this.creteTime = creteTime;
    }

    /**
     * Returns the URL as received, with no check that it is present or well formed.
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPushcontent() {
        return pushcontent;
    }

    public void setPushcontent(String pushcontent) {
        this.pushcontent = pushcontent;
    }

    public String getVersiondesc() {
        return versiondesc;
    }

    public void setVersiondesc(String versiondesc) {
        this.versiondesc = versiondesc;
    }

    public String getVersionid() {
        return versionid;
    }

    public void setVersionid(String versionid) {
        this.versionid = versionid;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }
}
