package com.obnetia.brisque.javaFE.operations.versioning_dlg;

/**
* This class represents the attributes of one version entry: the full path
* it comes from, the index of its base page, its name and its type.
* Two entries are equal when their version names are equal.
*/
class OneVersionAttr
{
    // The full data may have two representations:
    // 1. m_versionName + m_fullPagePath.
    // 2. m_versionName + m_basePageIndex + m_versionType.

    /**
    * Regular version, identified by its physical full file path.
    */
    public static final int VersionType_RegularVers = 0;
    /**
    * Base version of the page.
    */
    public static final int VersionType_BaseVers = 1;
    /**
    * Version that already existed in the base file.
    */
    public static final int VersionType_ExistedVers = 2;
    /**
    * Base separation.
    */
    public static final int VersionType_BaseSep = 3;
    /**
    * External spot separation.
    */
    public static final int VersionType_ExternalSpotSep = 4;
    /**
    * Deleted version.
    */
    public static final int VersionType_DeletedVers = 5;

    /**
     * The path and base page index are set by the constructor but not compared; equality depends
     * only on the version name.
     */
    protected String m_fullPagePath;
    protected int m_basePageIndex;
    protected String m_versionName;
    protected int m_versionType;
    protected int m_status; // 0 ok, -1 error.

    /**
     * Only the version name is compared, so entries with different paths or types count as equal.
     * Lists use this to search by name through a probe entry. A probe built from an empty name
     * fails construction, so its name is reset to "".
     */
    public boolean equals(Object obj){
        if(null==obj || !(obj instanceof OneVersionAttr)){
            return false;
        }else{
            // A failed entry has an empty name and so equals every other failed entry.
            return((OneVersionAttr)obj).m_versionName.equals(m_versionName);
        }
    }// equals() implementation.

    /**
    * Constructor
    * Following are the parameters that should not be empty for the construction
    * to succeed: fullPagePath, versName. basePageIndex must be 1 or more.
    * On failure the members are reset and the status is set to -1.
    *   fullPagePath- the full path of the file/LW this version is coming from.
    *   basePageIndex- the index of the page in the base document (1-based)
    *   versName- any leagal name
    *   versType- one of the VersionType_ constants; any other value is
    *             replaced by OneVersionAttr.VersionType_RegularVers.
    */
    public OneVersionAttr(String fullPagePath,
                          int basePageIndex,
                          String versName,
                          int versType){
        // Status stays 0 unless a check below throws. reset() sets it back to 0, so -1 has to be
        // assigned after reset().
        m_status=0; // ok by default.
        try{
            // Strings insert.
            if((null==fullPagePath) || (0==fullPagePath.length())){
                throw new Exception();
            }else{
                m_fullPagePath=fullPagePath;
            }

            // Zero and negative indices are rejected because page indices are 1-based.
            if(basePageIndex<1){
                throw new Exception();
            }else{
                m_basePageIndex=basePageIndex;
            }

            if((null==versName) || (0==versName.length())){
                throw new Exception();
            }else{
                m_versionName=versName;
            }
            // Version type set.
            m_versionType=versType;
            // Out-of-range types do not fail construction. For example, a type of 9 or -1 becomes
            // VersionType_RegularVers.
            if((m_versionType<0) ||
               (m_versionType>VersionType_DeletedVers)){
                m_versionType=OneVersionAttr.VersionType_RegularVers;
            }
        }catch(Exception exc){
            // Fields assigned before the failed check are overwritten here, so a failed entry
            // never keeps a partial path or name.
            reset();
            m_status=-1;
        }
    }// OneVersionAttr(Constructor)

    /**
    * Resets to empty the values of data-members.
    * This function is used to clean the data whenever there is a problem with
    * the construction of an attribute.
    */
    private void reset(){
        m_fullPagePath="";
        m_basePageIndex=0;
        m_versionName="";
        m_versionType=OneVersionAttr.VersionType_RegularVers;
        m_status=0;
    }// reset()

    public String getVersionPath(){
        return m_fullPagePath;
    }

    public String getVersionName(){
        return m_versionName;
    }

    public int getVersionType(){
        return m_versionType;
    }

    public int getBasePageIndex(){
        return m_basePageIndex;
    }

    public int getStatus(){
        return m_status;
    }

    public boolean isRegularVersion(){
        return (m_versionType==VersionType_RegularVers);
    }

    public boolean isBaseVersion(){
        return (m_versionType==VersionType_BaseVers);
    }

    public boolean isAlreadyExistedVersion(){
        return (m_versionType==VersionType_ExistedVers);
    }

    public boolean isBaseSeparation(){
        return (m_versionType==VersionType_BaseSep);
    }

    public boolean isExternalSpot(){
        return (m_versionType==VersionType_ExternalSpotSep);
    }

    public boolean isDeletedVersion(){
        return (m_versionType==VersionType_DeletedVers);
    }

    public String toString(){
        return getVersionName();
    }

    /**
    * Convenience static method.
    * Returns new display name created by concatenation of "Spot" and
    * the newSpotIndex.
    */
    public static String generateSpotDisplayName(int newSpotIndex){
        // For example, an index of 3 gives "Spot3". Any int is accepted, so 0 gives "Spot0".
        return new String("Spot"+
                          new Integer(newSpotIndex).toString());
    } // generateSpotDisplayName(static member)

}
