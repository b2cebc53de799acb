package com.selsavex.view.model;

/**
 * 适配器数据基类
 */
public abstract class BaseItem {
}
