/*
 * Expands one document-level versioning detail into one page-level detail per page of its base
 * file, stored in an output page collection. It reads page lists through the input's afUt, and
 * each loadNewAssign call repoints that shared object to another file. It rebuilds the collection,
 * spreads spots and regular versions page by page, and applies deleted existed versions and base
 * versions to each page.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.jni.versAFUtils.MyVersAFUtilsIF;

import java.util.ArrayList;

// Class providing convenience functions outside base class.
class OutputVersDetailUtils{

    /**
     * Returns false on null input or if a page detail can't be built; in that case outPages is
     * already cleared and holds only the pages built so far.
     */
    static boolean convertToPageDetail(OutputVersDetail inp,OutputPagesCollection outPages){
        if(null==inp){
            return false;
        }
        MyVersAFUtilsIF afUt=inp.afUt;
        afUt.loadNewAssign(inp.m_fullBasePagePath);
        ArrayList pagesList=new ArrayList();
        afUt.getAllPagesNameList(false,pagesList);
        // Pages are rebuilt wholly from inp with indices ii+1 in ascending order, so getPageAt(jj)
        // returns page jj+1.
        outPages.clear();
        OneOutputPageDetail currPage=null;
        for(int ii=0;ii<pagesList.size();ii++){
            try{
                currPage=
                    new OneOutputPageDetail((String)pagesList.get(ii),
                                            ii+1,
                                            inp.m_versNam,
                                            inp.afUt);
                outPages.newPage(currPage);
            }catch(Exception exc){
                System.out.println("Exception during convertToPageDetail:"+exc);
                return false;
            }
        }
        OneOutputPageDetail currOutPage=null;
        // Filling in the spots, page by page.
        for(int ii=0;ii<inp.m_spots.size();ii++){
            afUt.loadNewAssign(((OneVersionAttr)inp.m_spots.get(ii)).getVersionPath());
            pagesList.clear();
            afUt.getAllPagesNameList(false,pagesList);
            // Pages are paired by position and the loop stops at the shorter list: a 2-page spot
            // file on a 3-page base gives spots to pages 1 and 2 only.
            for(int jj=0;jj<outPages.size() && jj<pagesList.size();jj++){
                currOutPage=(OneOutputPageDetail)outPages.getPageAt(jj);
                currOutPage.addSpot((String)pagesList.get(jj));
            }
        }
        // First take care of deleted-existed.
        String versName;
        // Runs before the versions loop because addNewVersion skips any name already present, so
        // removing these names first keeps them from blocking a regular version of the same name.
        for(int ii=0;ii<inp.m_deletedExistedVersions.size();ii++){
            versName=((OneVersionAttr)inp.m_deletedExistedVersions.get(ii)).getVersionName();
            for(int jj=0;jj<outPages.size();jj++){
                currOutPage=(OneOutputPageDetail)outPages.getPageAt(jj);
                if(currOutPage.isVersionExist(versName)){
                    currOutPage.deleteVersion(versName);
                    currOutPage.addDeletedExistedVersion(versName);
                }
            }
        }
        // Second, take care of base-sep-turned-version and regular versions.
        OneVersionAttr currVer=null;
        // Version types other than base and regular in inp are not carried over here.
        for(int ii=0;ii<inp.m_versions.size();ii++){
            currVer=(OneVersionAttr)inp.m_versions.get(ii);
            if(currVer.getVersionType()==OneVersionAttr.VersionType_BaseVers){
                // Convert the base separation to a version on every page.
                String sepName=currVer.getVersionName();
                for(int jj=0;jj<outPages.size();jj++){
                    currOutPage=(OneOutputPageDetail)outPages.getPageAt(jj);
                    currOutPage.convertBaseSepToVersion(sepName);
                }
            }else if(currVer.getVersionType()==OneVersionAttr.VersionType_RegularVers){
                // Add to regular versions.
                afUt.loadNewAssign(currVer.getVersionPath());
                pagesList.clear();
                afUt.getAllPagesNameList(false,pagesList);
                // Include pages to output.
                for(int jj=0;jj<outPages.size() && jj<pagesList.size();jj++){
                    currOutPage=(OneOutputPageDetail)outPages.getPageAt(jj);
                    // Each page gets a regular version pointing to the matching page of the
                    // version file, under the document-level version name.
                    currOutPage.addNewVersion(
                        new OneVersionAttr((String)pagesList.get(jj),
                                            jj+1,
                                            currVer.getVersionName(),
                                            currVer.getVersionType()));
                }
            }// if(versionType)
        }// replace for()
        return true;
    } // convertToPageDetail()

} // OutputVersDetailUtils()
