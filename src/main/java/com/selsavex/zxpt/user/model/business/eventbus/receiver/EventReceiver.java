package com.selsavex.zxpt.user.model.business.eventbus.receiver;

/**
 * Marker interface for EventBus subscribers.
 */

public interface EventReceiver {
}
