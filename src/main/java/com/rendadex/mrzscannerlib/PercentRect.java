/*
 * Rectangle in percent of an area, with each field clamped to 0..100 at construction. For example,
 * a left of -5 becomes 0 and a width of 120 becomes 100; left plus width can still exceed 100.
 */
package com.rendadex.mrzscannerlib;

class PercentRect {
    float left;
    float top;
    float width;
    float height;

    PercentRect(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;

        clamp();
    }

    private void clamp() {
        left = Math.max(0, left);
        left = Math.min(100, left);

        top = Math.max(0, top);
        top = Math.min(100, top);
        
        width = Math.max(0, width);
        width = Math.min(100, width);
        
        height = Math.max(0, height);
        height = Math.min(100, height);
    }
}
