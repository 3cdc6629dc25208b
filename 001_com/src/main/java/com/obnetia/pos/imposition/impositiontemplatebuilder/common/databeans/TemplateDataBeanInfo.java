/*
 * Holds the settings of one template: id, name, grid size, print type, orientation, binding,
 * collection type and an optional byte array, each with plain accessors. The constructor keeps its
 * own copy of the array and derives the simplex and duplex flags from the type. After
 * construction, setType, setSimplex and setDuplex change their fields independently of one
 * another. Equality compares every field except simplex and duplex, and compares the byte arrays
 * by content.
 */
package com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans;

import com.obnetia.pos.imposition.BindingType;
import com.obnetia.pos.imposition.CollectionType;

import java.util.Arrays;
import java.util.Objects;

/**
 * With no access modifier, the class is visible only within the databeans package.
 */
class TemplateDataBeanInfo {

    private int Id;
    private String name;
    private int rows;
    private int columns;
    private boolean type;
    private float orientation;
    private BindingType bindings;
    private CollectionType collectionType;
    /**
     * These initialisers run before the constructor body, which then overwrites both flags from
     * type.
     */
    private boolean simplex = true;
    private boolean duplex = false;
    /**
     * Only ever set to null or to a clone, so later changes to the caller's array do not reach
     * this object.
     */
    private byte[] templateByteArray = null;

    public TemplateDataBeanInfo(int Id, String name, int rows, int columns,
            boolean type, float orientation, BindingType bindings, CollectionType collectionType, byte[] templateByteArray) {
        this.Id = Id;
        this.name = name;
        this.rows = rows;
        this.columns = columns;
        this.type = type;
        // Example: type true gives simplex false and duplex true; type false gives the reverse.
        simplex = !type;
        duplex = type;
        this.orientation = orientation;
        this.bindings = bindings;
        this.collectionType = collectionType;
        // A null array stays null; otherwise clone copies every byte into a new array.
        if (templateByteArray == null) {
            this.templateByteArray = null;
        } else {
            this.templateByteArray = templateByteArray.clone();
        }
    }

    @Override
    public boolean equals(Object object) {
        boolean retVal = true;
        if (!(object instanceof TemplateDataBeanInfo)) {
            return false;
        }
        TemplateDataBeanInfo templateDataBeanInfo = (TemplateDataBeanInfo) object;
        retVal = retVal && this.Id == templateDataBeanInfo.Id;
        retVal = retVal && Objects.equals(this.name, templateDataBeanInfo.name);
        retVal = retVal && this.rows == templateDataBeanInfo.rows;
        retVal = retVal && this.columns == templateDataBeanInfo.columns;
        retVal = retVal && this.type == templateDataBeanInfo.type;
        // Floats are compared with ==, so 0.0f and -0.0f count as equal and NaN never equals
        // anything.
        retVal = retVal && this.orientation == templateDataBeanInfo.orientation;
        // Bindings and collection type are compared by reference with ==.
        retVal = retVal && this.bindings == templateDataBeanInfo.bindings;
        retVal = retVal && this.collectionType == templateDataBeanInfo.collectionType;
        // Arrays.equals treats two null arrays as equal and otherwise compares the lengths and
        // then each byte.
        retVal = retVal && Arrays.equals(this.templateByteArray, templateDataBeanInfo.templateByteArray);
        return retVal;

    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getId() {
        return this.Id;
    }

    /**
     * Changes only type; the simplex and duplex flags keep their earlier values until their own
     * setters are called.
     */
    public void setType(boolean type) {
        this.type = type;
    }

    public boolean getType() {
        return this.type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getRows() {
        return rows;
    }

    /**
     * Uses the same null-or-clone rule as the constructor.
     */
    public void setTemlateByteArray(byte[] templateByteArray) {
        if (templateByteArray == null) {
            this.templateByteArray = null;
        } else {
            this.templateByteArray = templateByteArray.clone();
        }
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public int getColumns() {
        return columns;
    }

    public void setOrientation(float orientation) {
        this.orientation = orientation;
    }

    public float getOrientation() {
        return orientation;
    }

    public void setBindings(BindingType bindings) {
        this.bindings = bindings;
    }

    public BindingType getBindings() {
        return bindings;
    }

    public void setCollectionType(CollectionType collectionType) {
        this.collectionType = collectionType;
    }

    public CollectionType getCollectionType() {
        return collectionType;
    }

    public void setSimplex(boolean simplex) {
        this.simplex = simplex;
    }

    public boolean getSimplex() {
        return simplex;
    }

    public void setDuplex(boolean duplex) {
        this.duplex = duplex;
    }

    public boolean getDuplex() {
        return duplex;
    }
}
