package com.quatetra.thinktanklogistics.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One row of a list with several row types, carrying the object that row shows. */
public class Multipleitem implements MultiItemEntity {
    public int itemType;
    public Object object;

    public Multipleitem(int itemType, Object object) {
        this.itemType = itemType;
        this.object = object;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
