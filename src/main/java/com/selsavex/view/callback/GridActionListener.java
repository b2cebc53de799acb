package com.selsavex.view.callback;

/**
 * Grid回调
 */
public interface GridActionListener {

    /**
     * 图片点击
     */
    void onPhotoClick(String path);

    /**
     * 删除点击
     */
    void onDeleteClick(int position);

    /**
     * 相机点击
     */
    void onCameraClick();
}
