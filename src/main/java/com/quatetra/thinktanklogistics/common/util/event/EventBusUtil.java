package com.quatetra.thinktanklogistics.common.util.event;

/** Registration on the app's one event bus, under the name the carrier screens use. */
public class EventBusUtil {
    public static void register(Object subscriber) {
        com.quatetra.thinktanklogistics.common.util.bus.EventBusUtil.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        com.quatetra.thinktanklogistics.common.util.bus.EventBusUtil.unregister(subscriber);
    }
}
