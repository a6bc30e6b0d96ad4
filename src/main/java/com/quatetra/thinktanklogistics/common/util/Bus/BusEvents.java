package com.quatetra.thinktanklogistics.common.util.Bus;

import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;

public class BusEvents {
    public static class InvoiceTypeEvent {
        public final JDictionaryDataBean.DictionaryDataBean invoiceType;

        public InvoiceTypeEvent(JDictionaryDataBean.DictionaryDataBean invoiceType) {
            this.invoiceType = invoiceType;
        }
    }

    /** Asks the carrier home to show the tab at this index. */
    public static class SwitchTabEvent {
        public final int index;

        public SwitchTabEvent(int index) {
            this.index = index;
        }
    }
}
