package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.jni.versAFUtils.MyVersAFUtilsIF;
import com.obnetia.brisque.common.jni.versAFUtils.RasBaseSepSem;
import com.obnetia.brisque.common.jni.versNaming.MyVersNamingIF;

import java.util.ArrayList;
import java.util.Vector;

/**
* Description:
* This class represents a file or a link for versioning. It holds lists
* of versions, spots, base separations and deleted existed versions for the
* page that this class instance represents.
* Pages are ordered by their page index.
*/
abstract class OutputVersDetail implements Comparable
{
    // Holding full Base page File Path.
    public String m_fullBasePagePath;
    // The index/position of this page in Base Page document.
    public int m_pageIndex;


    // Versions of the page.
    public Vector m_versions;

    // Spots of the page.
    public Vector m_spots;

    // Base separations.
    public Vector m_baseSeps;

    // Holds deleted existed versions.
    public Vector m_deletedExistedVersions;


    // field to hold the afUtils object-to pass around functions.
    protected MyVersAFUtilsIF afUt = null;

    // Naming convention.
    protected MyVersNamingIF m_versNam;

    /**
     * Naming and utility objects are validated before the path and index. A null one throws with a
     * message, while an invalid path or index throws a bare Exception. The list fields are created
     * first, so they exist even on failure.
     */
    public OutputVersDetail(String fullBasePagePath,
                            int pageIndex,
                            MyVersNamingIF _versNam,
                            MyVersAFUtilsIF _afUt)
        throws Exception{

            m_versions=new Vector();
            m_spots=new Vector();
            m_baseSeps=new Vector();
            m_deletedExistedVersions=new Vector();

            if(null==_versNam){
                throw new Exception(
                    "OutputVersDetail: null MyVersNamingIF received!");
            }
            if(null==_afUt){
                throw new Exception(
                    "OutputVersDetail: null MyVersAFUtilsIF received!");
            }
            afUt=_afUt;
            m_versNam=_versNam;

            if((null==fullBasePagePath) || (fullBasePagePath.length()<1)){
                throw new Exception();
            }else{
                m_fullBasePagePath=fullBasePagePath;
            }
            if(pageIndex<1){
                throw new Exception();
            }else{
                m_pageIndex=pageIndex;
            }
            // The base page must be loaded into afUt before fillSepsFromBasePage reads its
            // separations.
            afUt.loadNewAssign(m_fullBasePagePath);
            fillSepsFromBasePage();
    } // OutputVersDetail(constructor).

    public OutputVersDetail(OutputVersDetail other)
            throws Exception{
        try{
            // Only the AF utilities object is rebuilt. All lists are shared with other, so changes
            // through either instance affect both.
            afUt=new MyVersAFUtilsIF(other.afUt.getConnector());
        }catch(Exception exc){
            exc.printStackTrace();
            System.out.println("OutputVersDetail: Failed to copy construct MyVersAFUtilsIF");
            throw exc;
        }
        m_versNam = other.m_versNam;
        m_baseSeps=other.m_baseSeps;
        m_deletedExistedVersions=other.m_deletedExistedVersions;
        m_fullBasePagePath=other.m_fullBasePagePath;
        m_pageIndex=other.m_pageIndex;
        m_spots=other.m_spots;
        m_versions=other.m_versions;
    } // Copy constructor.

    /**
     * This overloads equals rather than overriding equals(Object), so collections ignore it. The
     * list comparisons use name-only OneVersionAttr equality.
     */
    public boolean equals(OutputVersDetail other){
        return ((m_baseSeps.equals(other.m_baseSeps)) &&
                (m_deletedExistedVersions.equals(other.m_deletedExistedVersions)) &&
                (m_fullBasePagePath.equals(other.m_fullBasePagePath)) &&
                (m_pageIndex==other.m_pageIndex) &&
                (m_spots.equals(other.m_spots)) &&
                (m_versions.equals(other.m_versions)));
    }// equals().

    public String toString(){
        return new Integer(m_pageIndex).toString();
    }

    public int compareTo(Object other){
        // Pages are ordered by index only. Subtraction is used, which stays correct while indices
        // are positive, as the constructor ensures.
        return (this.m_pageIndex-((OutputVersDetail)other).m_pageIndex);
    } // compareTo()

    // Fill seps from base files, source physical file for the OutputVersDetail instance.
    private void fillSepsFromBasePage(){
        ArrayList lst=new ArrayList();
        afUt.fillSepSemFromInputLWs(lst);
        String sepName=new String();
        for(int ii=0;ii<lst.size();ii++){
            sepName=((RasBaseSepSem)lst.get(ii)).m_sepName;
            // Version separations are kept as existed versions named from the separation. All
            // others become base separations.
            if(!MyVersNamingIF.isVersionSeparation(sepName)){
                addBaseSeparation(sepName);
            }else{ // The separation is a version separation, so it is kept as an existed version.
                OneVersionAttr oneVers=
                    new OneVersionAttr(
                        m_fullBasePagePath,
                        m_pageIndex,
                        MyVersNamingIF.getVersionNameFromSepName(sepName),
                        OneVersionAttr.VersionType_ExistedVers);
                addNewVersion(oneVers);
            }
        }
    } // fillSepsFromBasePage()

    protected void addBaseSeparation(String sepName){
        if(! isBaseSepExist(sepName)){
            m_baseSeps.add(new OneVersionAttr(m_fullBasePagePath,
                                              m_pageIndex,
                                              sepName,
                                              OneVersionAttr.VersionType_BaseSep));
        }
    } // addBaseSeparation()

    protected void deleteBaseSeparation(String sepName){
        // The probe matches by name only, so the placeholder path and type have no effect.
        int index=m_baseSeps.indexOf(new OneVersionAttr("aaa",1,sepName,0));
        if(index>-1){
            m_baseSeps.remove(index);
        }
    } // deleteBaseSeparation()

    protected void addDeletedExistedVersion(String versName){
        // Names that are already present are not added again.
        if(!m_deletedExistedVersions.contains(new OneVersionAttr("aaa",1,versName,0))){
            m_deletedExistedVersions.add(
                new OneVersionAttr(m_fullBasePagePath,
                                   m_pageIndex,
                                   versName,
                                   OneVersionAttr.VersionType_DeletedVers));
        }
    } // addDeletedExistedVersion()


    // Conversion to/from separations/versions.
    public boolean addNewVersion(OneVersionAttr oneVers){
        // A failed entry, status -1, is rejected. A duplicate name returns true but leaves the
        // existing entry unchanged.
        if(0!=oneVers.getStatus()){
            return false;
        }
        if(false==m_versions.contains(oneVers)){
            m_versions.add(oneVers);
        }
        return true;
    } // addNewVersion()


    public boolean deleteVersion(int index){
        if(index<0){
            return false;
        }
        try{
            OneVersionAttr foundVer=(OneVersionAttr)m_versions.get(index);
            // Removing an existed version is recorded so it can be tracked. A base version goes
            // back to the base separations. A regular version is simply dropped.
            if(foundVer.isAlreadyExistedVersion()){
                addDeletedExistedVersion(foundVer.getVersionName());
            }else{ // Only put base versions right to separation, the regular versions are assumed deleted.
                if(foundVer.isBaseVersion()){
                    addBaseSeparation(foundVer.getVersionName());
                }
            }
            m_versions.remove(index);
            return true;
        }catch(Exception exc){
            // An index past the end is caught here and reported as false.
            return false;
        }
    } // deleteVersion()

    public boolean deleteVersion(String versName){
        return deleteVersion(findIndexOfVersion(versName));
    } // deleteVersion().


    // Handling of spots.
    public boolean addSpot(String spotPath){
        // An existing path is not added twice, and a repeated add still returns true.
        if(isSpotExist(spotPath)){
            return true;
        }
        // just add it to the list. The names should be "Spotx", where x is increasing
        // from 1...n
        OneVersionAttr oneSpot=
            new OneVersionAttr(spotPath,
                               m_pageIndex,
                               OneVersionAttr.
                                generateSpotDisplayName(m_spots.size()+1),
                               OneVersionAttr.VersionType_ExternalSpotSep);
        // The new name is Spot(n+1), where n is the current count. For example, with two spots the
        // new one is "Spot3". The names stay consecutive only because deleteSpot renumbers.
        m_spots.add(oneSpot);
        return true;
    } // addSpot()

    public boolean deleteSpot(String spotPath){
        // see if there is such and delete if yes.
        // Always returns true.
        int index=findIndexOfSpot(spotPath);
        if(index>-1){
            // Remove the item from the list.
            int orgSpotNum=m_spots.size();
            m_spots.remove(index);
            // rebuild the display names of the following spots
            // if the removed spot was not the last one.
            if(index<orgSpotNum-1){
                // Removing the last spot leaves the remaining names consecutive, so only a removal
                // from the middle triggers renumbering.
                rebuildSpotIndeces();
            }
        }
        return true;
    } // deleteSpot()

    /**
    * Rebuilding the Spots data upon deletion. After some items of the
    * Spots list moved to accommodate the deletion, we must reassign the spot names.
    * Return value:
    * true if any name was changed.
    * false if no changes were made.
    */
    protected boolean rebuildSpotIndeces(){
        String dispName;
        boolean shouldRebuildDisplay=false;
        for(int ii=0;ii<m_spots.size();ii++){
            // Positions are 0-based, while spot numbers start at 1, so position 0 is named
            // "Spot1".
            dispName=OneVersionAttr.generateSpotDisplayName(ii+1);
            if(!((OneVersionAttr)m_spots.get(ii)).m_versionName.equals(dispName)){
                ((OneVersionAttr)m_spots.get(ii)).m_versionName=dispName;
                shouldRebuildDisplay=true;
            }
        }// for traverse.
        return shouldRebuildDisplay;
    } // rebuildSpotIndeces()


    public abstract boolean convertToVersion(OneVersionAttr toBeVers,
                                    OneVersionAttr retNewVers);

    public boolean convertToSeparation(OneVersionAttr toBeSep,
                                    OneVersionAttr retNewSep){

        // Convert only regular files and base versions.
        if(toBeSep.isBaseSeparation() || toBeSep.isExternalSpot()){
            return false;
        }
        // Existed versions are not converted.
        if(toBeSep.isAlreadyExistedVersion()){
            return false; // just go out. Do not harm the state.
        }
        OneVersionAttr newSep=null;
        String theSepName=new String();
        int theSepType=OneVersionAttr.VersionType_ExternalSpotSep;
        // A regular version becomes a spot named after the next spot number. A base version
        // becomes a base separation with the same name.
        if(toBeSep.isRegularVersion()){
            theSepName=
                OneVersionAttr.generateSpotDisplayName(m_spots.size()+1);
        }else if(toBeSep.isBaseVersion()){
            theSepName=toBeSep.m_versionName;
            theSepType=OneVersionAttr.VersionType_BaseSep;
        }else if(toBeSep.isAlreadyExistedVersion()){
            theSepName=toBeSep.m_versionName;
            theSepType=OneVersionAttr.VersionType_DeletedVers;
        }else{
            return false;
        }
        newSep=new OneVersionAttr(toBeSep.getVersionPath(),
                                  toBeSep.getBasePageIndex(),
                                  theSepName,
                                  theSepType);
        // Update the lists.
        removeElement(toBeSep);
        // The old entry is removed before the new one is added. For a regular version, addSpot
        // then numbers the new spot after the current count.
        addElement(newSep);
        // set the retNewSep return parameter
        // to values of newly inserted separation.
        retNewSep.m_basePageIndex=newSep.m_basePageIndex;
        retNewSep.m_fullPagePath=newSep.m_fullPagePath;
        retNewSep.m_status=newSep.m_status;
        retNewSep.m_versionName=newSep.m_versionName;
        retNewSep.m_versionType=newSep.m_versionType;

        return true;
    }

    // ONLY from the list depending on elem.m_versionType.
    public boolean removeElement(OneVersionAttr elem){
        if(elem.isBaseSeparation()){
            // Deleting a separation that does not exist is a no-op, but still reports true.
            if(isBaseSepExist(elem.m_versionName)){
                deleteBaseSeparation(elem.m_versionName);
            }
        }else if(elem.isBaseVersion() ||
                 elem.isRegularVersion() ||
                 elem.isAlreadyExistedVersion()){
            deleteVersion(elem.m_versionName);
        }else if(elem.isExternalSpot()){
            deleteSpot(elem.m_fullPagePath);
        }else{
            return false;
        }
        return true;
    } // removeElement().

    // ONLY to the list depending on elem.m_versionType.
    public boolean addElement(OneVersionAttr elem){
        if(elem.isBaseSeparation()){
            addBaseSeparation(elem.m_versionName);
        }else if(elem.isBaseVersion() ||
                 elem.isRegularVersion() ||
                 elem.isAlreadyExistedVersion()){
            // addElement ignores whether addNewVersion succeeds. It returns true for any handled
            // type.
            addNewVersion(elem);
        }else if(elem.isExternalSpot()){
            addSpot(elem.m_fullPagePath);
        }else{
            return false;
        }
        return true;
    } // addElement().


    /**
    * Converts an existing base separation to a base version.
    */
    public boolean convertBaseSepToVersion(String baseSepName){
        // Must find one baseSep and replace it in list of versions as
        // a base version, named after the version name of the base sep.
        if(false==isBaseSepExist(baseSepName)){
            return false;
        }
        // Compose the new element.
        try{
        // The base version takes the version name derived from the separation name, not the
        // separation name itself.
        OneVersionAttr oneVers=
            new OneVersionAttr(m_fullBasePagePath,
                               m_pageIndex,
                               MyVersNamingIF.getVersionNameFromSepName(baseSepName),
                               OneVersionAttr.VersionType_BaseVers);
            // Add and remove.
            addNewVersion(oneVers);
            // If the derived name already exists as a version, no version is added, but the
            // separation is still removed.
            deleteBaseSeparation(baseSepName);
            return true;
        }catch(Exception exc){
            return false;
        }
    } // convertBaseSepToVersion()

    /**
    * Converts a version to a spot (regular version) or to a base separation
    * (base version).
    */
    public boolean convertVersionToSpot(String versionName){
        // Try find and convert to spot.
        int index=findIndexOfVersion(versionName);
        if(index<0){
            return false;
        }
        OneVersionAttr foundVer=(OneVersionAttr)m_versions.get(index);
        if(foundVer.isRegularVersion()){
            // The spot or base separation is added before the version is deleted. deleteVersion
            // then re-adds the base separation, which the duplicate check ignores.
            addSpot(foundVer.getVersionPath());
        }else if(foundVer.isBaseVersion()){
            addBaseSeparation(versionName);
        }else{
            return false;
        }
        return deleteVersion(versionName);
    } //convertVersionToSpot()

    /**
    * Converts a spot to a regular version, or a base separation of that
    * name to a base version.
    */
    public boolean convertSpotToVersion(String spotPath, String versionName){
        // Must find in lists the corresponding one.
        if(isBaseSepExist(spotPath)){
            // A base separation with this name takes priority over a spot path. In that case
            // versionName is not used.
            return convertBaseSepToVersion(spotPath);
        }else{
            deleteSpot(spotPath);
            // A spot that does not exist is silently skipped. The version is still added, and
            // fails only if construction failed.
            return addNewVersion(new OneVersionAttr(spotPath,
                                                    m_pageIndex,
                                                    versionName,
                                                    OneVersionAttr.VersionType_RegularVers));
        }
    } // convertSpotToVersion()


    public int findIndexOfVersion(String versionName){
        // The search is by name only, which is why the probe's path and type are placeholders.
        return m_versions.indexOf(new OneVersionAttr("aaa",1,versionName,0));
    }

    public boolean isVersionExist(String versionName){
        return m_versions.contains(
                            new OneVersionAttr("aaa",1,versionName,0));
    }

    public int findIndexOfRegularVersionOnFullPath(String fullPath){
        OneVersionAttr currVer=null;
        for(int ii=0;ii<m_versions.size();ii++){
            currVer=(OneVersionAttr)m_versions.get(ii);
            if((currVer.getVersionType()==OneVersionAttr.VersionType_RegularVers) &&
               (currVer.getVersionPath().equals(fullPath))){
                return ii;
            }
        }
        return -1;
    } // findIndexOfRegularVersionOnFullPath()

    public boolean isBaseSepExist(String baseSepName){
        return m_baseSeps.contains(
                            new OneVersionAttr("aaa",1,baseSepName,0));
    }

    public boolean isSpotExist(String spotFilePath){
        return (findIndexOfSpot(spotFilePath)>-1);
    }

    public int findIndexOfSpot(String spotPath){
        // There are chances some different files are of same name.
        // Therefore we're searching by full path and not by displayName.
        int index=-1;
        // The first matching path wins, and the loop stops once index is set.
        for(int ii=0;(ii<m_spots.size() && index==-1);ii++){
            if(((OneVersionAttr)m_spots.get(ii)).m_fullPagePath.equals(spotPath)){
                index=ii;
            }
        }
        return index;
    } // findIndexOfSpot()

    public String getSpotDisplayNameByPath(String spotFilePath){
        // An unknown path returns an empty string rather than null.
        String retVal=new String();
        int index=findIndexOfSpot(spotFilePath);
        if(index>-1){
            retVal=((OneVersionAttr)m_spots.get(index)).m_versionName;
        }
        return retVal;
    }

    public String getSpotPathByDisplayName(String spotDisplayName){
        String retVal=new String();
        // OneVersionAttr equality is by name, so the display name finds the spot.
        int index=m_spots.indexOf(new OneVersionAttr("aaa",m_pageIndex,spotDisplayName,OneVersionAttr.VersionType_ExternalSpotSep));
        if(index>-1){
            retVal=((OneVersionAttr)m_spots.get(index)).m_fullPagePath;
        }
        return retVal;
    } // getSpotPathByDisplayName()

    /**
     * Only the names are returned, in list order. Changes to this Vector do not affect the page.
     */
    public Vector getVersions(){
        Vector retVal=new Vector();
        for(int ii=0;ii<m_versions.size();ii++){
            retVal.add(((OneVersionAttr)m_versions.get(ii)).getVersionName());
        }
        return retVal;
    }
} // OutputVersDetail.
