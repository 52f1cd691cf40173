/*
 * Stand-in for Tencent's GDT ad SDK (the real SDK can't be had here): ads come from a local inventory file.
 */
package com.qq.e.ads.nativ;

public class ADSize {

    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
