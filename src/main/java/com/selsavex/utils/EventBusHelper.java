/*
 * Wraps registration and posting on the default EventBus, so repeated or null register and
 * unregister calls do nothing.
 */
package com.selsavex.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus工具：默认EventBus上的注册、注销与发送
 */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    /**
     * 重复注册无效；null忽略
     */
    public static void register(Object subscriber) {
        // Checking isRegistered first avoids the exception EventBus throws when the same
        // subscriber registers twice.
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
