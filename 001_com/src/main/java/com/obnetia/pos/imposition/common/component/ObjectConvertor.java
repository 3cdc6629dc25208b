/*
 * convertGet maps bean values to component values, convertSet maps them back; getSetClass gives
 * the component setter's parameter type.
 */
package com.obnetia.pos.imposition.common.component;

public abstract class ObjectConvertor implements Convertor {
    public abstract Object convertGet(Object value);
    
    public abstract Object convertSet(Object value);
    
    public abstract Class getSetClass();
    
}
