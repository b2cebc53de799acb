package com.selsavex.view.photo.adapter;

/**
 * 适配器Holder基类
 */
public interface ViewHolder {
}
