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
    public static final int UNIT_TWIP = 0x00;
    
    /** 
     * Inch, 1440 twips
     */
    public static final int UNIT_INCH = 0x01;

    /** 
     * Point, 20 twips
     */
    public static final int UNIT_POINT = 0x02;
    
    /** 
     * Pixel, based on the screen DPI
     */
    public static final int UNIT_PIXEL = 0x03;
    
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
    public static final int UNIT_MILLIMETER = 0x06;

    /** 
     * Centimeter, 567 twips
     */
    public static final int UNIT_CENTIMETER = 0x07;

    /** 
     * One unit equals 0.0451074 twips
     */
    public static final int UNIT_8 = 0x08;
    
    /** 
     * EMU, 635 EMU = 1 twip
     */
    public static final int UNIT_EMU = 0x09;

    /** unit */
    int unit = UNIT_TWIP;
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
    		case UNIT_TWIP:
    			twip = fromValue;
    			break;
    			
    		case UNIT_INCH:
    			twip = fromValue * 1440;
    			break;
    			
    		case UNIT_POINT:
    			twip = fromValue * 20;
    			break;
    			
    		case UNIT_PIXEL:
    			twip = fromValue * 1440 / dpi;
    			break;
    			
    		case UNIT_4:
    			twip = fromValue * 240;
    			break;
    			
    		case UNIT_5:
    			twip = 2400 / fromValue;
    			break;
    			
    		case UNIT_MILLIMETER:
    			twip = fromValue * 56.7f;
    			break;
    			
    		case UNIT_CENTIMETER:
    			twip = fromValue * 567;
    			break;
    			
    		case UNIT_8:
    			twip = fromValue * 0.0451074f;
    			break;
    			
    		case UNIT_EMU:
    			twip = fromValue / 635;
    			break;
    		default:
    			break;
    	}
    	
    	switch (toUnit) {
			case UNIT_TWIP:
				ret = twip;
				break;

			case UNIT_INCH:
				ret = twip / 1440;
				break;

			case UNIT_POINT:
				ret = twip / 20;
				break;
				
			case UNIT_PIXEL:
				ret = twip / 1440 * dpi;
				break;

			case UNIT_4:
				ret = twip / 240;
				break;
							
			case UNIT_5:
				ret = 2400 / twip;
				break;
				
			case UNIT_MILLIMETER:
				ret = twip / 56.7f;
				break;
									
			case UNIT_CENTIMETER:
				ret = twip / 567;
				break;
			
			case UNIT_8:
				ret = twip * 22.169312f;
				break;

			case UNIT_EMU:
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
     * @see #UNIT_TWIP
     * @see #UNIT_INCH
     * @see #UNIT_POINT
     * @see #UNIT_PIXEL
     * @see #UNIT_4
     * @see #UNIT_5
     * @see #UNIT_MILLIMETER
     * @see #UNIT_CENTIMETER
     * @see #UNIT_8
     * @see #UNIT_EMU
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
