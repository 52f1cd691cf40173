package com.solrovia.monetize.model;

import com.solrovia.monetize.utils.NativeAd;

public class MutableAdItem extends AdItem {

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    /**
     * The show type, answered by getAdShowType.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setListener(NativeAd listener) {
        this.listener = listener;
    }
}
