/*
 * Reads and writes sheet width, sheet height and leading edge as typed values in the map held by
 * the base class, under the keys PaperWidth, PaperHeight and LeadingEdge. Getters go through the
 * typed helpers below. Setters put values straight into the current map. getJTKeysList reports the
 * same three keys.
 */
package com.obnetia.pos.imposition.common.impositiondata.spire.c2d;

import com.obnetia.pos.imposition.common.impositiondata.DefaultImpSheetDataConvertor;

import java.util.ArrayList;
import java.util.Map;

public class C2DSheetDataConvertor extends DefaultImpSheetDataConvertor {
    
    public C2DSheetDataConvertor(Map jtMap) {
        super(jtMap);   
    }

    public Float getSheetWidth() {
        return getFloatValue("PaperWidth");//NOI18N
    }

    public Float getSheetHeight() {
        return getFloatValue("PaperHeight");//NOI18N
    }

    public Integer getLeadingEdge() {
        return getIntegerValue("LeadingEdge");//NOI18N
    }

    public void setSheetWidth(Float value) {
        getCurrentMap().put("PaperWidth", value);//NOI18N
    }

    public void setSheetHeight(Float value) {
        getCurrentMap().put("PaperHeight", value);//NOI18N
    }

    public void setLeadingEdge(Integer value) {
        getCurrentMap().put("LeadingEdge", value);//NOI18N
    }
    
    /**
     * Returns 0.0 when the key is absent or mapped to null; a present value must already be a
     * Float, otherwise the cast throws ClassCastException.
     */
    protected Float getFloatValue(String keyName){
        
        Object objValue = getCurrentMap().get(keyName);
        Float floatValue = new Float(0.0);
        
        if (objValue != null || !(floatValue instanceof Float)) {
            floatValue = (Float) objValue;
        }
        
        return floatValue;
    }
    
    /**
     * Same rule for Integer: a missing or null key gives 0, and a value of another type throws
     * ClassCastException.
     */
    protected Integer getIntegerValue(String keyName){
        
        Object objValue = getCurrentMap().get(keyName);
        Integer intValue = new Integer(0);
        
        if (objValue != null || !(intValue instanceof Integer)) {
            intValue = (Integer) objValue;
        }
        
        return intValue;
    }
    
    /**
     * Builds a new list on each call, ordered width, height, leading edge.
     */
    public ArrayList getJTKeysList(){
        
        ArrayList jtKeysList = new ArrayList();
        jtKeysList.add("PaperWidth");//NOI18N
        jtKeysList.add("PaperHeight");//NOI18N
        jtKeysList.add("LeadingEdge");//NOI18N
        
        return jtKeysList;
    }
}
