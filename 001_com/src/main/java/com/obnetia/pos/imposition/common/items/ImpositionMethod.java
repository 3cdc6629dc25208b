/*
 * Holds a named imposition method with its row and column limits, a display name and a
 * CollectionType id. The id alone decides equality and hashing.
 */
package com.obnetia.pos.imposition.common.items;

import com.obnetia.pos.imposition.CollectionType;

public class ImpositionMethod {

    private String name;
    private int maxRows;
    private int maxColumns;
    private boolean isEnabled;
    private CollectionType Id;
    private String displayName;

    /**
     * The display name starts empty and the method starts enabled; setDisplayName supplies the
     * text that toString later shows.
     */
    public ImpositionMethod(String name, int maxRows, int maxColumns, CollectionType Id) {
        isEnabled = true;
        this.Id = null;
        displayName = "";     //NOI18N
        this.name = name;
        this.maxRows = maxRows;
        this.maxColumns = maxColumns;
        this.Id = Id;
    }

    public void setDisplayName(String _displayName) {
        displayName = _displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public CollectionType getId() {
        return Id;
    }
    
    
    public String getName() {
        return name;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public int getMaxColumns() {
        return maxColumns;
    }

    public String toString() {
        return displayName;
    }

    /**
     * The hash comes from the id's internal value, and equals compares ids only, so name, limits
     * and display name play no part in either; both need a non-null id.
     */
    public int hashCode() {
        return getId().getInternalValue();
    }

    public boolean equals(Object object) {
        if (!(object instanceof ImpositionMethod)) {
            return false;
        } else {
            CollectionType objectId = ((ImpositionMethod) object).getId();
            return Id.equals(objectId);
        }
    }
}
