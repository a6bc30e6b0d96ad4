/*
 * Holds dictionary entries as key, value and parameter strings, which a picker wheel can list
 * through IPickerViewData.
 */
package com.quatetra.thinktanklogistics.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JDictionaryDataBean extends BaseBean {

    public List<DictionaryDataBean> dictionary_data;


    public static class DictionaryDataBean implements IPickerViewData {
        public boolean isSelect = false;
        public String dict_key;
        public String dict_value;
        public String dict_param;

        @Override
        public String getPickerViewText() {
            return dict_value;
        }
    }
}
