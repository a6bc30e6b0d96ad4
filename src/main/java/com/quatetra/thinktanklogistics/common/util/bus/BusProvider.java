package com.quatetra.thinktanklogistics.common.util.bus;

import org.greenrobot.eventbus.EventBus;

/** The app's one event bus, under the name PayDataActivity uses. */
public class BusProvider {
    public static final EventBus bus = EventBus.getDefault();
}
