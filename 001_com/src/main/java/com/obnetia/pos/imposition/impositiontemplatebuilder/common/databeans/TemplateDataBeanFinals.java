/*
 * Shared constants for template data: property-name strings, the encodings of print type,
 * orientation and binding edge, and default values built from those encodings.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans;

/**
 * Fields in an interface are implicitly public, static and final, so implementing classes can use
 * these names unqualified.
 */
public interface TemplateDataBeanFinals {

    public final String PROPERTY_ROWS = "rows";//NOI18N
    public final String PROPERTY_COLUMNS = "columns";//NOI18N
    public final String PROPERTY_NAME = "name";//NOI18N
    public final String PROPERTY_TYPE = "type";//NOI18N
    public final String PROPERTY_ORIENTATION = "orientation";//NOI18N
    public final String PROPERTY_BINDINGS = "bindings";//NOI18N
    public final String Property_DATA_CHANGED = "hasChanged";//NOI18N
    public final String PROPERTY_TOP = "top";//NOI18N
    public final String PROPERTY_BOTTOM = "bottom";//NOI18N
    public final String PROPERTY_LEFT = "left";//NOI18N
    public final String PROPERTY_RIGHT = "right";//NOI18N
    public final String PROPERTY_HORIZONTAL = "horizontal";//NOI18N
    public final String PROPERTY_VERTICAL = "vertical";//NOI18N
    public final String PROPERTY_SIMPLEX = "simplex";//NOI18N
    public final String PROPERTY_DUPLEX = "duplex";//NOI18N

    /**
     * Print type is a boolean: false is simplex and true is duplex; TemplateDataBeanInfo derives
     * its simplex and duplex flags from this value.
     */
    public final boolean TYPE_SIMPLEX = false;
    public final boolean TYPE_DUPLEX = true;

    /**
     * Orientation is a float, 0.0f for ORIENTATION_PROTRAIT and 1.0f for landscape.
     */
    public final float ORIENTATION_PROTRAIT = 0.0f;
    public final float ORIENTATION_LANDSCAPE = 1.0f;

    public final int BINDINGS_LEFT_EDGE = 0;
    public final int BINDINGS_RIGHT_EDGE = 1;
    public final int BINDINGS_TOP_EDGE = 2;
    public final int BINDINGS_RIGHT_BOTTOM = 3;

    /**
     * The defaults give a 2 by 2 grid, ORIENTATION_PROTRAIT, left-edge binding and simplex type.
     */
    public final int DEFAULT_ROWS_NUMBER = 2;
    public final int DEFAULT_COLUMNS_NUMBER = 2;
    public final float DEFAULT_ORIENTATION = ORIENTATION_PROTRAIT;
    public final int DEFAULT_BINDINGS = BINDINGS_LEFT_EDGE;
    public final boolean DEFAULT_TYPE = TYPE_SIMPLEX;
}
