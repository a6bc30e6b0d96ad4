/*
 * Server reply of saved places, each with a name, area, area code, street address and a contact
 * person with mobile.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JPlaceBean extends BaseBean {
    public List<PlaceListBean> place_list;

    public static class PlaceListBean {
        public String id;
        public String place_name;
        public String area;
        public String area_code;
        public String address;
        public String contact;
        public String mobile;
    }
}
