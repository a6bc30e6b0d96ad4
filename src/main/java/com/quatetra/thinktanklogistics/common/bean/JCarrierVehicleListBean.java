/*
 * Describes one vehicle in full together with a list of vehicle summaries. VehicleBean holds a
 * single vehicle's record, including its verification state, licence and transport certificate
 * fields. Each type-like attribute appears as both a display value and a matching key field.
 * VehicleListBean is the shorter per-row form and adds the driver's id and name.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JCarrierVehicleListBean extends BaseBean {

    public VehicleBean vehicle;
    public List<VehicleListBean> vehicle_list;

    public static class VehicleBean {

        public String id;
        public String create_time;
        public String update_time;
        /**
         * verify_status is an int in both nested classes, while every other field is a string.
         */
        public int verify_status;
        public String verify_note;
        /**
         * 车牌
         */
        public String vehicle_number;
        /**
         * 车型
         */
        public String vehicle_type;
        /**
         * 车型key
         */
        public String vehicle_type_key;
        /**
         * 承载吨位
         */
        public String vehicle_weight;
        /**
         * 能源类型
         */
        public String vehicle_energy_type;
        /**
         * 能源类型key
         */
        public String vehicle_energy_type_key;
        /**
         * 车牌颜色
         */
        public String plate_color;
        /**
         * 车牌颜色key
         */
        public String plate_color_key;
        /**
         * 行驶证大页
         */
        public String vehicle_license;
        /**
         * 行驶证副页
         */
        public String vehicle_license_subpage;
        /**
         * 行驶证副页文件
         */
        public String vehicle_license_subpage_other;
        /**
         * 道路运输证
         */
        public String transport_certificate;
        /**
         * 道路运输证号码
         */
        public String transport_certificate_number;
        public String verify_time;
        public String creator;
        public String remark;
        /**
         * 渠道
         */
        public int channel;


    }

    /**
     * This is a separate type from VehicleBean: it has vehicle_id in place of id, has no key
     * fields, and adds driver fields.
     */
    public static class VehicleListBean {

        public String vehicle_id;
        public String vehicle_number;
        public String vehicle_type;
        public String vehicle_weight;
        public String vehicle_energy_type;
        public String driver_id;
        public String driver_name;
        public String create_time;
        public String verify_note;
        /**
         * Defaults to 0 until set, like every int field here.
         */
        public int verify_status;


    }
}
