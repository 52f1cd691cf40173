/*
 * Stand-in for Tencent's GDT ad SDK (the real SDK can't be had here): ads come from a local inventory file.
 */
package com.qq.e.ads.nativ;

/**
 * The size asked for an express ad; the stand-in's views take the size of their content.
 */
public class ADSize {

    public ADSize(int width, int height) {
    }
}
