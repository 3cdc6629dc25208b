/*
 * Maps booleans to two float codes and back; reading back, only an exact match with trueValue
 * yields true, any other float yields false.
 */
package com.obnetia.pos.imposition.common.component;

public  class BooleanConvertor implements Convertor{
    private float trueValue,falseValue;
    public BooleanConvertor(float trueValue,float falseValue){
        this.trueValue = trueValue;
        this.falseValue = falseValue;
    }
    public boolean convert(float value){
        return value == trueValue;
    }
    public float convert(boolean value){
        return value?trueValue:falseValue;
    }
}
