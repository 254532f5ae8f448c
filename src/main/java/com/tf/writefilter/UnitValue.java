package com.tf.writefilter;

import com.tf.common.awt.r;

import java.awt.HeadlessException;

/**
 * This is a class for measurement and measurement conversion
 * 
 * 
 */

public class UnitValue implements Cloneable {

    /** 
     * Base unit (twips); the value is used unchanged.
     */
    public static final int UNIT_0 = 0x00;
    
    /** 
     * Inch, 1440 twips
     */
    public static final int UNIT_1 = 0x01;

    /** 
     * Point, 20 twips
     */
    public static final int UNIT_2 = 0x02;
    
    /** 
     * Pixel, based on the screen DPI
     */
    public static final int UNIT_3 = 0x03;
    
    /** 
     * One unit equals 240 twips
     */
    public static final int UNIT_4 = 0x04;
    
    /** 
     * Reciprocal unit: 2400 divided by the value gives twips
     */
    public static final int UNIT_5 = 0x05;
    
    /** 
     * Millimeter, 56.7 twips
     */
    public static final int UNIT_6 = 0x06;

    /** 
     * Centimeter, 567 twips
     */
    public static final int UNIT_7 = 0x07;

    /** 
     * One unit equals 0.0451074 twips
     */
    public static final int UNIT_8 = 0x08;
    
    /** 
     * EMU, 635 EMU = 1 twip
     */
    public static final int UNIT_9 = 0x09;

    /** unit */
    int unit = UNIT_0;
    /** value */
    float value = 0;
    
    /** Screen resolution used for pixel conversion. */
    private static float dpi = 96;
    
    /** Static initializer. */
    static {
        try {
            dpi = r.a();
        } catch(HeadlessException e) {
            // no display available
        }
    }

    /** 
     * Constructor
     */
    public UnitValue() {}

    /** 
     * Constructor
     */
    public UnitValue(int unit, float value) {
        setUnit(unit);
        setValue(value);
    }
    
    /** Returns the unit. */
    public int getUnit() {
        return unit;
    }
    
    public static float convert(int fromUnit, float fromValue, int toUnit) {
    	if (fromUnit == toUnit)
    		return fromValue;
    	
    	float twip = 0; // once, converted to twip
    	float ret = 0; // result, converted from twip
    	
    	switch (fromUnit) {
    		case UNIT_0:
    			twip = fromValue;
    			break;
    			
    		case UNIT_1: // = INCH
    			twip = fromValue * 1440;
    			break;
    			
    		case UNIT_2: // = POINT
    			twip = fromValue * 20;
    			break;
    			
    		case UNIT_3: // = PIXEL
    			twip = fromValue * 1440 / dpi;
    			break;
    			
    		case UNIT_4:
    			twip = fromValue * 240;
    			break;
    			
    		case UNIT_5:
    			twip = 2400 / fromValue;
    			break;
    			
    		case UNIT_6: // = MILLIMETER
    			twip = fromValue * 56.7f;
    			break;
    			
    		case UNIT_7: // = CENTIMETER
    			twip = fromValue * 567;
    			break;
    			
    		case UNIT_8:
    			twip = fromValue * 0.0451074f;
    			break;
    			
    		case UNIT_9: // = EMU
    			twip = fromValue / 635;
    			break;
    		default:
    			break;
    	}
    	
    	switch (toUnit) {
			case UNIT_0:
				ret = twip;
				break;

			case UNIT_1: // = INCH
				ret = twip / 1440;
				break;

			case UNIT_2: // = POINT
				ret = twip / 20;
				break;
				
			case UNIT_3: // = PIXEL
				ret = twip / 1440 * dpi;
				break;

			case UNIT_4:
				ret = twip / 240;
				break;
							
			case UNIT_5:
				ret = 2400 / twip;
				break;
				
			case UNIT_6: // = MILLIMETER
				ret = twip / 56.7f;
				break;
									
			case UNIT_7: // = CENTIMETER
				ret = twip / 567;
				break;
			
			case UNIT_8:
				ret = twip * 22.169312f;
				break;

			case UNIT_9: // = EMU
				ret = twip * 635;
				break;
			default:
				break;
		}
    		
    	return ret;
    }
    
    /** Return a converted value.
     * @param toUnit a unit which the value convert to.
     * @return a converted value.
     * @see #UNIT_0
     * @see #UNIT_1
     * @see #UNIT_2
     * @see #UNIT_3
     * @see #UNIT_4
     * @see #UNIT_5
     * @see #UNIT_6
     * @see #UNIT_7
     * @see #UNIT_8
     * @see #UNIT_9
     */
    public float convertTo(int toUnit) {
    	return convert(unit, value, toUnit);
    }
    
    public void setUnit(int unit) {
    	this.unit = unit;
    }
    
    public void setValue(float value) {
    	this.value = value;
    }

    /** Returns the clone of myself. */
    @Override
    public Object clone() {
        return new UnitValue(getUnit(), convertTo(getUnit()));
    }
}
