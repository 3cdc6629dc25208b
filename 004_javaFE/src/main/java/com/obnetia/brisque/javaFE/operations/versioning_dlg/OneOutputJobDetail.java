/*
 * Turns one pending entry of a job's version collection into a typed version: a base separation
 * becomes type 1, named by the version name MyVersNamingIF derives from the separation name, and
 * an external spot becomes type 0, named by the display text of its path.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.jni.versAFUtils.MyVersAFUtilsIF;
import com.obnetia.brisque.common.jni.versNaming.MyVersNamingIF;

class OneOutputJobDetail extends OutputVersDetail
{
    public OneOutputJobDetail(String fullBasePagePath, int pageIndex, MyVersNamingIF _versNam, MyVersAFUtilsIF _afUt) throws Exception
    {
        super(fullBasePagePath, pageIndex, _versNam, _afUt);
    }

    public OneOutputJobDetail(OneOutputJobDetail other) throws Exception
    {
        super(other);
    }

    public boolean convertToVersion(OneVersionAttr toBeVers, OneVersionAttr retNewVers)
    {
        // if conversion is possible, it returns true, and the new representation stored in retNewVers
        // if not, returns false and leaves retNewVers untouched

        if(toBeVers.isAlreadyExistedVersion() ||
           toBeVers.isBaseVersion() ||
           toBeVers.isRegularVersion() ||
           toBeVers.isDeletedVersion())
        {
            return false;
        }

        OneVersionAttr newVers = null;
        String theVersName = new String();
        int theVersType = 0;


        // Separation is tested before external spot, so an entry flagged as both is converted as a
        // separation.
        if(toBeVers.isBaseSeparation())
        {
            theVersName = MyVersNamingIF.getVersionNameFromSepName(toBeVers.getVersionName());
            theVersType = 1;
        }
        else if(toBeVers.isExternalSpot())
        {
            theVersName = new JobPathRepresentation(toBeVers.getVersionPath()).toString();
            theVersType = 0;
        }
        else
        {
            /** an unrecognized value */
            return false;
        }

        newVers = new OneVersionAttr(toBeVers.getVersionPath(), toBeVers.getBasePageIndex(), theVersName, theVersType);
        // The old entry is removed before the new one is added, so the collection holds only the
        // converted form.
        removeElement(toBeVers);
        addElement(newVers);

        // Fields are copied one by one because the caller keeps its own holder object; reassigning
        // the parameter would not reach it.
        retNewVers.m_basePageIndex = newVers.m_basePageIndex;
        retNewVers.m_fullPagePath = newVers.m_fullPagePath;
        retNewVers.m_status = newVers.m_status;
        retNewVers.m_versionName  = newVers.m_versionName;
        retNewVers.m_versionType = newVers.m_versionType;

        return true;
    }
}
