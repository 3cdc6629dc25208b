/*
 * Renders a DataDoc group tree as indented XML-like text: each group opens a GROUP tag with its
 * attributes, lists its params as PARAM lines holding their string values, recurses into each
 * child group and closes the tag. Attributes are written as key=value with no quoting or escaping.
 */
package com.obnetia.pos.imposition.common.docbean.exceptions;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * Utility class rendering a DataDoc group as indented text for debugging
 */
class PrintUtil {

    private static final String CAPTION_GROUP = "GROUP";
    private static final String CAPTION_PARAM = "PARAM";

    /**
     * Serves as both the starting depth and the spaces per level: print passes 5, it becomes 6, so
     * the top group sits at 30 spaces, its params and child groups at 35.
     */
    private static final int indentLength = 5;

    private PrintUtil() {
        //Util Class
    }

    public static String print(IDataGroup group) {
        StringBuffer buffer = new StringBuffer(0);
        printIDataGroup(group, buffer, indentLength);
        return buffer.toString();
    }

    private static void printIDataGroup(IDataGroup group, StringBuffer buffer, int indent) {
        IDataParam param;
        IDataGroup dataGroup;
        boolean endOfGroup = false;

        indent++;
        // Rewinding moves the group's own cursors back to the start, so the walk sees every child
        // even after earlier iteration, and leaves the group's position changed.
        group.rewindGroups();
        buffer.append(fill(' ', indent * indentLength)).append("<").append(CAPTION_GROUP);
        printAttributes(group.getAttributes(), buffer);
        buffer.append(">\n");//<GROUP xxx="xxx">

        group.rewindParams();
        for (int iCounter = 0; iCounter < group.getIDataParamsCount(); iCounter++) {
            param = group.nextIDataParam();
            if (param != null) {
                buffer.append(fill(' ', (indent + 1) * indentLength)).append("<").append(CAPTION_PARAM);
                printAttributes(param.getAttributes(), buffer);
                buffer.append(">").append(param.getStringValue()).append("</").append(CAPTION_PARAM).append(">\n");

            }
        }
        // Stops at the first null child, or after printing an exception, which leaves any later
        // children out of the text.
        while (!endOfGroup) {
            try {
                dataGroup = group.nextIDataGroupEx();
                if (dataGroup == null) {
                    endOfGroup = true;
                } else {
                    printIDataGroup(dataGroup, buffer, indent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                endOfGroup = true;
            }
        }

        buffer.append(fill(' ', indent * indentLength)).append("</").append(CAPTION_GROUP).append(">\n");//</GROUP>

    }

    private static void printAttributes(Hashtable attributesTable, StringBuffer buffer) {
        String key;
        String value;
        for (Iterator iterator = attributesTable.keySet().iterator(); iterator.hasNext();) {
            key = iterator.next().toString();
            value = attributesTable.get(key).toString();
            buffer.append(" ").append(key).append("=").append(value);
        }

    }

    /**
     * Returns an empty string for zero or negative lengths.
     */
    private static String fill(char c, int length) {
        if (length <= 0)
            return "";
        char[] chars = new char[length];
        for (int i = 0; i < length; i++)
            chars[i] = c;
        return new String(chars);
    }
}
