/*
 * Tests UnitValue's static convert and convertTo across inch, point, twip, EMU, centimetre,
 * millimetre and pixel. Expected values include 1 inch = 72 points = 1440 twips, and 914400 EMU =
 * 1 inch. It also tests ColorConverter's round trip between RGB and {hue, saturation, lightness}
 * floats.
 */
package com.tf.writefilter;

import static com.tf.writefilter.UnitValue.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class UnitsAndColoursTest {

    @Test
    void unitsConvertThroughTwips() {
        assertEquals(72, convert(UNIT_INCH, 1, UNIT_POINT), 1e-4);
        assertEquals(1440, convert(UNIT_INCH, 1, UNIT_TWIP), 1e-3);
        assertEquals(1, convert(UNIT_EMU, 914400, UNIT_INCH), 1e-6);
        assertEquals(10, convert(UNIT_CENTIMETER, 1, UNIT_MILLIMETER), 1e-4);
        assertEquals(240, convert(UNIT_5, 10, UNIT_TWIP), 1e-4);
        assertEquals(96, convert(UNIT_INCH, 1, UNIT_PIXEL), 1e-4); // headless: the default dpi
        UnitValue value = new UnitValue(UNIT_POINT, 12);
        assertEquals(12, value.convertTo(UNIT_POINT));
        // convertTo on a value held in points must give exactly what the static convert gives from
        // points.
        assertEquals(convert(UNIT_POINT, 12, UNIT_CENTIMETER), value.convertTo(UNIT_CENTIMETER));
    }

    @Test
    void coloursGoThroughHsl() {
        assertArrayEquals(new float[] { 0, 1, 0.5f }, ColorConverter.toFloats(Color.RED), 1e-6f);
        // 0x808080 has equal red, green and blue components, so its saturation (index 1) is 0.
        assertEquals(0, ColorConverter.toFloats(0x808080)[1]);
        // Color.equals compares the packed RGB value, so the HSL floats must convert back to
        // exactly 0x33, 0x66 and 0x99.
        assertEquals(new Color(0x336699), ColorConverter.toColor(ColorConverter.toFloats(0x336699)));
    }
}
