/*
 * Registers a subscriber only if it is not registered yet, which avoids EventBus's error on
 * registering twice; unregistering is passed straight through.
 */
package com.quatetra.thinktanklogistics.common.util.bus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
