package com.quatetra.thinktanklogistics.common.util.bus;

import org.greenrobot.eventbus.EventBus;

/** The app's one event bus, under the name the consignor screens use. */
public class BusManager {
    public static final EventBus instance = EventBus.getDefault();
}
