/*
 * Describes an app update offer: whether an update is needed, the target version as an int and as
 * text, a title, a description, a resource url and an int force flag. It is Serializable, and
 * every field is a primitive or a String, so the whole object serializes with no further
 * requirements.
 */
package com.melvavio.app.wallet.bean;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    private boolean needUpdate; // 是否需要更新
    private int version; // 更新后的版本号码
    private String versionString;
    private String description; // 版本描述
    /**
     * This is an int, unlike the boolean needUpdate. The class gives no meaning to its values, and
     * it is 0 when left unset.
     */
    private int updateForce; // 是否强制更新
    private String resourceUrl; // 升级地址
    private String title;

    public String getDescription() {
        return description;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getUpdateForce() {
        return updateForce;
    }

    public int getVersion() {
        return version;
    }

    public String getVersionString() {
        return versionString;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateForce(int updateForce) {
        this.updateForce = updateForce;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersionString(String versionString) {
        this.versionString = versionString;
    }

}
