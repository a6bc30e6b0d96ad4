/*
 * Server reply listing consignors; each entry shows its consignor_name in a picker through
 * getPickerViewText.
 */
package com.quatetra.thinktanklogistics.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JConsignorLstBean extends BaseBean {
    public List<ConsignorListBean> consignor_list;

    public static class ConsignorListBean implements IPickerViewData {
        public String id;
        public String consignor_name;
        public String contact;
        public String contact_phone;
        public int verify_status;

        @Override
        public String getPickerViewText() {
            return consignor_name;
        }
    }
}
