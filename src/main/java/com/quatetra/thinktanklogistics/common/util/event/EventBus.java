package com.quatetra.thinktanklogistics.common.util.event;

/** The app's one event bus, under the name the frequent-route screens use. */
public class EventBus {
    public static final org.greenrobot.eventbus.EventBus INSTANCE = org.greenrobot.eventbus.EventBus.getDefault();
}
