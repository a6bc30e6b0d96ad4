package com.quatetra.thinktanklogistics.common.bean;

/**
 * Holds one account flag, isAccount, which starts true on construction.
 */
public class JCheckAccountBean extends BaseBean {
    public boolean isAccount = true;
}
