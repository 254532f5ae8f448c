/*
 * Converts packed RGB ints or java.awt.Color into float arrays by scaling each 0–255 channel to
 * 0–1 and passing them through inherited helpers.
 */
package com.tf.writefilter;

import java.awt.Color;

    public class ColorConverter extends com.tf.common.awt.i {

	public ColorConverter() {
	}
	
	public static Color toColor(float c[]) {
		c = b(c[0], c[1], c[2]);
		return new Color(c[0], c[1], c[2]);
	}
	
	public static float[] toFloats(int rgb) {
		// Example: 0x336699 unpacks to 51, 102, 153; bits above the low 24 are masked off.
		return toFloats((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, (rgb >> 0) & 0xFF);
	}
	
	public static float[] toFloats(Color c) {
		return toFloats(c.getRed(), c.getGreen(), c.getBlue());
	}
	
	public static float[] toFloats(int r, int g, int b) {
		return a(r/255f, g/255f, b/255f);
	}
	
    }
