/*
 * Finds a group or param two levels below a parent group. It first takes the child group named
 * rootPath, then looks inside it for the item named paramName, passing the attributes table to the
 * lookup.
 */
package com.obnetia.spire.javabase.datasource;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.util.Hashtable;

public class JTElement {

    /**
     * attributes starts empty, so callers fill it and the public fields before selecting.
     */
    public JTElement() {
        attributes = new Hashtable();
    }
    
    public String appKey,
           rootPath,
           selectRule,
           paramName;
    
    public Hashtable attributes;
    
    
    /**
     * Returns null when there is no rootPath child. parentGroup must not be null.
     */
    public IDataGroup selectIDataGroup(IDataGroup parentGroup) {
        
        IDataGroup ret = null;
        IDataGroup g = parentGroup.getIDataGroupByName(rootPath);
        if(g != null) {
            ret = g.getIDataGroupByName(paramName, attributes);
        }
        
        return ret;
    }
    
    public IDataParam selectIDataParam(IDataGroup parentGroup) {

        IDataParam ret = null;
        IDataGroup g = parentGroup.getIDataGroupByName(rootPath);
        if(g != null) {
            ret = g.getIDataParamByName(paramName, attributes);
        }
        
        return ret;
    }
    
}
