package com.quatetra.thinktanklogistics.common.util.Bus;

/** The app's one event bus, under the name the invoice and carrier home screens use. */
public class EventBus {
    public static final org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
}
