/*
 * Mutable float width/height pair used for size arithmetic in DisplayUtils.
 */
package com.rendadex.mrzscannerlib;

class FloatSize {
    float width;
    float height;

    FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
