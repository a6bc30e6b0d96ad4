package com.quatetra.thinktanklogistics.common.util.event;

import com.quatetra.thinktanklogistics.common.bean.JDriverFrequentBean;

public class BusEvents {
    public static class FrequentSelectEvent {
        public final JDriverFrequentBean.FrequentListBean frequentBean;

        public FrequentSelectEvent(JDriverFrequentBean.FrequentListBean frequentBean) {
            this.frequentBean = frequentBean;
        }
    }

    public static class DeleteFrequentEvent {
        public final int position;

        public DeleteFrequentEvent(int position) {
            this.position = position;
        }
    }
}
