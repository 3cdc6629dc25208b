package com.obnetia.spire.javabase.datasource;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObject;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Turns a job ticket group (JOB_DATA) into the table of its values and back. A parameter gives
 * its String, Integer, Boolean, Float or Calendar value; a group whose type names a class of the
 * DataDocObjects package gives that object, keyed by the group's name.
 */
public class JobTicketUtils {
    public static final String RESPONSE_GROUP = "RESPONSE";
    public static final String DATA_GROUP = "DATA";
    public static final String JOB_DATA_GROUP = "JOB_DATA";

    /**
     * The RESPONSE\DATA group of an answer, or null
     */
    public static IDataGroup getDataResponseGroup(IDataDoc response) {
        if (response == null)
            return null;
        // response must have a body; only a missing RESPONSE or DATA level gives null.
        IDataGroup responseGroup = response.getBody().getIDataGroupByName(RESPONSE_GROUP);
        if (responseGroup == null)
            return null;
        IDataGroup data = responseGroup.getIDataGroupByName(DATA_GROUP);
        // Rewound so the caller's first read starts at the group's first entry.
        if (data != null)
            data.rewind();
        return data;
    }

    /**
     * The values of a job ticket group, key name to value
     */
    public static Hashtable fillJTHashData(IDataGroup jtGroup) {
        Hashtable values = new Hashtable();
        fillPropertiesJTDataHash(jtGroup, values);
        return values;
    }

    /**
     * Adds the values of group to values
     */
    public static void fillPropertiesJTDataHash(IDataGroup group, Hashtable values) {
        if (group == null || values == null)
            return;
        group.rewindParams();
        for (IDataParam param = group.nextIDataParam(); param != null; param = group.nextIDataParam()) {
            Object value = DataDocUtils.getParameterValue(param);
            // Null values are skipped because a Hashtable refuses them.
            if (value != null)
                values.put(param.getName(), value);
        }
        group.rewindGroups();
        // Groups are read after parameters, so a child group named like a parameter replaces its
        // value. Children for which getComplexObject gives null are skipped.
        for (IDataGroup child = group.nextIDataGroup(); child != null; child = group.nextIDataGroup()) {
            ComplexObject value = ComplexObject.getComplexObject(child);
            if (value != null)
                values.put(child.getName(), value);
        }
        // Leaves group rewound for the next reader.
        group.rewind();
    }

    /**
     * Writes values into group: a parameter for each simple value, a copy of the object's group
     * (named by the key) for each DataDocObjects value. Values of other types are left out.
     */
    public static void fillPropertiesFromHash(IDataGroup group, Hashtable values) {
        if (group == null || values == null)
            return;
        for (Enumeration keys = values.keys(); keys.hasMoreElements();) {
            Object key = keys.nextElement();
            Object value = values.get(key);
            if (value instanceof ComplexObject) {
                IDataGroup objectGroup = ((ComplexObject) value).toIDataGroup();
                if (objectGroup != null) {
                    IDataGroup copy = group.addByCopy(objectGroup);
                    // The copy is renamed to its key, so fillPropertiesJTDataHash reads it back
                    // under the same key. Writes follow the Hashtable's order, not the order
                    // values were put in.
                    copy.setName(key.toString());
                }
            } else {
                DataDocUtils.addParameter(group, key.toString(), value);
            }
        }
    }
}
