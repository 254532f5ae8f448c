package com.tf.writefilter;

import static com.tf.writefilter.UnitValue.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class UnitsAndColoursTest {

    @Test
    void unitsConvertThroughTwips() {
        assertEquals(72, convert(UNIT_1, 1, UNIT_2), 1e-4);
        assertEquals(1440, convert(UNIT_1, 1, UNIT_0), 1e-3);
        assertEquals(1, convert(UNIT_9, 914400, UNIT_1), 1e-6);
        assertEquals(10, convert(UNIT_7, 1, UNIT_6), 1e-4);
        assertEquals(240, convert(UNIT_5, 10, UNIT_0), 1e-4);
        assertEquals(96, convert(UNIT_1, 1, UNIT_3), 1e-4); // headless: the default dpi
        UnitValue value = new UnitValue(UNIT_2, 12);
        assertEquals(12, value.convertTo(UNIT_2));
        assertEquals(convert(UNIT_2, 12, UNIT_7), value.convertTo(UNIT_7));
    }

    @Test
    void coloursGoThroughHsl() {
        assertArrayEquals(new float[] { 0, 1, 0.5f }, ColorConverter.toFloats(Color.RED), 1e-6f);
        assertEquals(0, ColorConverter.toFloats(0x808080)[1]);
        assertEquals(new Color(0x336699), ColorConverter.toColor(ColorConverter.toFloats(0x336699)));
    }
}
