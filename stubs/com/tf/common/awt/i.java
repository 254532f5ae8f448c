/*
 * Stand-in for the maker's com.tf.common.awt.i, which can't be had:
 * converts colours between RGB and HSL.
 */
package com.tf.common.awt;

/**
 * RGB and HSL colour conversion; every component is 0..1.
 */
public class i {

    public i() {
    }

    /**
     * Turns RGB into HSL.
     * @return {hue, saturation, lightness}
     */
    public static float[] a(float r, float g, float b) {
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float l = (max + min) / 2;
        float d = max - min;
        if (d == 0) {
            return new float[] { 0, 0, l };
        }
        float s = l > 0.5f ? d / (2 - max - min) : d / (max + min);
        float h;
        if (max == r) {
            h = (g - b) / d + (g < b ? 6 : 0);
        } else if (max == g) {
            h = (b - r) / d + 2;
        } else {
            h = (r - g) / d + 4;
        }
        return new float[] { h / 6, s, l };
    }

    /**
     * Turns HSL into RGB.
     * @return {red, green, blue}
     */
    public static float[] b(float h, float s, float l) {
        if (s == 0) {
            return new float[] { l, l, l };
        }
        float q = l < 0.5f ? l * (1 + s) : l + s - l * s;
        float p = 2 * l - q;
        return new float[] { hue(p, q, h + 1f / 3), hue(p, q, h), hue(p, q, h - 1f / 3) };
    }

    /** One RGB component from the hue, offset by t. */
    private static float hue(float p, float q, float t) {
        if (t < 0) t += 1;
        if (t > 1) t -= 1;
        if (t < 1f / 6) return p + (q - p) * 6 * t;
        if (t < 0.5f) return q;
        if (t < 2f / 3) return p + (q - p) * (2f / 3 - t) * 6;
        return p;
    }
}
