/*
 * Event types posted on EventBus between screens; each carries fields fixed at construction, and
 * subscribers choose events by their class.
 */
package com.quatetra.thinktanklogistics.common.util.bus;

import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;
import com.quatetra.thinktanklogistics.common.bean.JDriverFrequentBean;
import com.quatetra.thinktanklogistics.common.bean.JGoodsListBean;
import com.quatetra.thinktanklogistics.common.bean.JPlaceBean;

public class BusEvents {
    /** An order's status changed (2: paid and dispatched). */
    public static class OrderStatusEvent {
        public final int status;

        public OrderStatusEvent(int status) {
            this.status = status;
        }
    }

    /** Order lists should be reloaded. */
    public static class RefreshEvent {
    }

    /** A loading (type 1) or unloading (type 2) place was picked. */
    public static class PlaceSelectedEvent {
        /**
         * 1 means a loading place and 2 an unloading place, so one subscriber can put the pick
         * into the right field.
         */
        public final int type;
        public final JPlaceBean.PlaceListBean place;

        public PlaceSelectedEvent(int type, JPlaceBean.PlaceListBean place) {
            this.type = type;
            this.place = place;
        }
    }

    /**
     * Carries the goods picked from a goods list.
     */
    public static class GoodsSelectedEvent {
        public final JGoodsListBean.GoodsListBean goods;

        public GoodsSelectedEvent(JGoodsListBean.GoodsListBean goods) {
            this.goods = goods;
        }
    }

    /** The consignor sent its verification. */
    public static class ConsignorVerifiedEvent {
    }

    /**
     * Carries a chosen invoice-type dictionary entry.
     */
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

    /**
     * Carries the frequent route that was picked.
     */
    public static class FrequentSelectEvent {
        public final JDriverFrequentBean.FrequentListBean frequentBean;

        public FrequentSelectEvent(JDriverFrequentBean.FrequentListBean frequentBean) {
            this.frequentBean = frequentBean;
        }
    }

    /**
     * Names a frequent route by its list position, so it only means something against the list
     * that produced it.
     */
    public static class DeleteFrequentEvent {
        public final int position;

        public DeleteFrequentEvent(int position) {
            this.position = position;
        }
    }
}
