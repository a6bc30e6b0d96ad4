/*
 * Holds a carrier's summary: unread count, verification status, names, contact, balances, avatar
 * and level. Two local switches are set by field initializers: auto-send starts off (0) and
 * self-carrying starts on (1) until overwritten.
 */
package com.quatetra.thinktanklogistics.common.bean;

public class JCarrierIndexBean extends BaseBean {
    /**
     * This is an int that stays 0 until set.
     */
    public int message_unread;

    /**
     * 认证状态 1:认证通过,2:未认证通过
     */
    public int verify_status;
    /**
     * 司机名字
     */
    public String carrier_name;
    /**
     * 司机联系人
     */
    public String contact;
    /**
     * 联系人手机号
     */
    public String contact_phone;
    /**
     * 余额
     */
    public String balance;
    /**
     * 冻结金额
     */
    public String freeze;
    public String avatar;
    /**
     * 会员等级
     */
    public String level;
    /* 以下是自定义加入的，默认：发送开 false，经营自己承运自己的账单 true */
    /**
     * 自动发送订单开关(0：关，1：开)
     */
    public int auto_send_order = 0;
    /**
     * 经营类型，承运自己的账单 (0:否，1：是)
     */
    public int oneself = 1;


}
