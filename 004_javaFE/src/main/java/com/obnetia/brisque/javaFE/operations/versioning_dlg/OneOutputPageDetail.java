/*
 * Page-level counterpart of the job conversion: pending entries of one output page become typed
 * versions, but an external spot is named by the layer id the naming helper reports after
 * analyzing its path, not by the path's display text. Conversion swaps the entry inside the
 * collection and mirrors the result into the caller's holder.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.jni.versAFUtils.MyVersAFUtilsIF;
import com.obnetia.brisque.common.jni.versNaming.MyVersNamingIF;

class OneOutputPageDetail extends OutputVersDetail
{
    public OneOutputPageDetail(String fullBasePagePath, int pageIndex, MyVersNamingIF _versNam, MyVersAFUtilsIF _afUt) throws Exception
    {
        super(fullBasePagePath, pageIndex, _versNam, _afUt);
    }

    public OneOutputPageDetail(OneOutputPageDetail other) throws Exception
    {
        super(other);
    }

    public boolean convertToVersion(OneVersionAttr toBeVers, OneVersionAttr retNewVers)
    {
        // if conversion is possible, it returns true, and the new representation stored in retNewVers
        // if not, returns false and leaves retNewVers untouched

        if(toBeVers.isAlreadyExistedVersion() ||
           toBeVers.isBaseVersion() ||
           toBeVers.isBaseVersion() ||
           toBeVers.isDeletedVersion())
        {
            return false;
        }

        OneVersionAttr newVers = null;
        String theVersName = new String();
        int theVersType = 0;


        if(toBeVers.isBaseSeparation())
        {
            theVersName = MyVersNamingIF.getVersionNameFromSepName(toBeVers.getVersionName());
            theVersType = 1;
        }
        else if(toBeVers.isExternalSpot())
        {
            // Without a naming helper an external spot cannot be named, so it stays unconverted.
            if(m_versNam == null)
            {
                return false;
            }
            int retCode = -1;
            try
            {
                retCode = m_versNam.analyzeTheName(toBeVers.getVersionPath());
            }
            catch(Exception e)
            {
                return false;
            }
            // Any nonzero code from analyzeTheName, or an exception, means the path was not
            // recognized and nothing is changed.
            if(retCode != 0)
            {
                return false;
            }
            // getLayerId is read right after analyzeTheName, so its value depends on the analysis
            // just run on m_versNam.
            theVersName = m_versNam.getLayerId();
            theVersType = 0;
        }
        else
        {
            /** an unrecognized value */
            return false;
        }

        // The new entry keeps the original path and base page index; only its name and type
        // change.
        newVers = new OneVersionAttr(toBeVers.getVersionPath(), toBeVers.getBasePageIndex(), theVersName, theVersType);
        removeElement(toBeVers);
        addElement(newVers);

        retNewVers.m_basePageIndex = newVers.m_basePageIndex;
        retNewVers.m_fullPagePath = newVers.m_fullPagePath;
        retNewVers.m_status = newVers.m_status;
        retNewVers.m_versionName  = newVers.m_versionName;
        retNewVers.m_versionType = newVers.m_versionType;

        return true;
    }
}
