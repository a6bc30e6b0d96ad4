/*
 * Region tree from the server, going from province to city to county, each level holding a name
 * and a code. Every level implements IPickerViewData by returning its area name, which is the text
 * the picker wheel shows for that entry.
 */
package com.quatetra.thinktanklogistics.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** Regions for the city picker: provinces, their cities, their counties. */
public class CountryBean extends BaseBean {
    public List<ProvinceBean> province;

    public static class ProvinceBean implements IPickerViewData {
        public String area;
        public String area_code;
        public List<CityBean> city;

        @Override
        public String getPickerViewText() {
            return area;
        }
    }

    public static class CityBean implements IPickerViewData {
        public String area;
        public String area_code;
        public List<CountyBean> county;

        @Override
        public String getPickerViewText() {
            return area;
        }
    }

    public static class CountyBean implements IPickerViewData {
        public String area;
        public String area_code;

        @Override
        public String getPickerViewText() {
            return area;
        }
    }
}
