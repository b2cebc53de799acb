/*
 * Photo entry for the grid. Kind -1 marks the camera cell, drawn from a resource id. The default
 * kind 0 marks a deletable local file identified by its path.
 */
package com.selsavex.view.model;

/**
 * 照片数据
 */
public class PhotoItem extends BaseItem {

    // -1 拍照，0 本地图片
    private int kind;

    // 资源ID
    private int resId;

    // 路径
    private String path;

    public String getPath() {
        return path;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCamera() {
        return kind == -1;
    }

    public void markAsCamera() {
        this.kind = -1;
    }

    public boolean isLocalFile() {
        return kind == 0;
    }

    public int getResId() {
        return this.resId;
    }

    public boolean isDeletable() {
        return kind == 0;
    }
}
