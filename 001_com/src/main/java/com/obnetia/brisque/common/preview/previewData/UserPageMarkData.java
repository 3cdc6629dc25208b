package com.obnetia.brisque.common.preview.previewData;

import java.io.Serializable;

/**
 * A user page mark: its type, an active flag, and the alternate marks of that type.
 */
public class UserPageMarkData implements Serializable, Cloneable {
    
    String type;
    boolean active=false;
    String[] markList;

    /** Creates a new instance of UserPageMarkData */
    public UserPageMarkData() {
    }
    
    /**
     * Sets the mark type.
     *
     *
     * @param markType The mark type.
     *
     *
     */    
    public void setType(String markType) {
       type=markType;
    }
    
    /**
     * Gets the mark type.
     *
     * @return The mark type string.
     *
     */    
    public String getType() {
            return type;
    }
    
    /**
     * Sets the indicator of the currently active mark. 
     *
     * @param mode boolean indicatior of the active mark.
     *
     *
     */    
    public void setActive(boolean mode) {
       active=mode;
    }
    
    /**
     * Gets the indicator as to whether this is the active mark.
     *
     * @return <CODE>true</CODE> if active; <CODE>false</CODE> if not.
     */    
    public boolean isActive() {
            return active;
    }

    /**
     * Sets the available alternate marks of the same type.
     *
     * @param marks An array containing the alternate marks.
     *
     *
     */    
    public void setMarkList(String[] marks) {
       // Stores the caller's array without copying it, so later changes to that array show here.
       markList=marks;
    }
    
    /**
     * Gets the available alternate marks of the same type.
     *
     *
     */    
    public String[] getMarkList() {
            return markList;
    }
    
    public Object clone(){
        UserPageMarkData markData=null;
        try {
            // Shallow copy: the clone shares the markList array with the original.
            markData=(UserPageMarkData)super.clone();
        }catch(Exception e){
            System.out.println(e.getMessage());
            e.printStackTrace();     
        }
        return markData;
    }
    
    public int hashCode(){
        // Throws if type or markList is null. The array part uses identity, so equal contents give
        // different hashes.
        return type.hashCode() + 11*markList.hashCode();
    }
    
}
