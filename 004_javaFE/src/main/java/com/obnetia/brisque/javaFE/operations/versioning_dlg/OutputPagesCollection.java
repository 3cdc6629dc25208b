package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.util.Collections;
import java.util.Vector;

/**
* Description:
* Collection class of detailed versioning information for each page,
* kept sorted by page index.
* The versioning parameters are loaded from and saved to the job ticket
* through VersioningParams.
*/
class OutputPagesCollection
{
    // list of pages.
    protected Vector m_allPages;

    // The Job Ticket.
    protected BJobTicket m_bJT;

    // The JTE Utilities.
    protected JTEUtils m_jteUt;

    // Current (active) application instance
    protected int m_appInst;

    /**
     * This constructor leaves the job ticket null, so saveParams() does nothing until a ticket is
     * supplied.
     */
    protected BConnector m_connector;

    protected VersioningParams prm;


    public OutputPagesCollection(BConnector _connector){
        m_allPages=new Vector();
        m_bJT=null;
        m_jteUt=null;
        m_appInst=0;
        m_connector = _connector;
        prm=new VersioningParams();
    }

    // Loads the params from the job ticket and fills the model from them.
    public OutputPagesCollection(BJobTicket bJobTicket, BConnector _connector){
        m_allPages=new Vector();
        m_bJT=bJobTicket;
        m_jteUt=null;
        m_appInst=0;
        m_connector = _connector;
        prm=new VersioningParams();
        // The ticket is loaded before the model is filled, because the fill reads from prm.
        prm.load(m_bJT, m_appInst);
        loadDataFromParams(prm);
    }

    // Loads the params from the job ticket only.
    public OutputPagesCollection(BJobTicket bJobTicket,
                                JTEUtils utils,
                                int appInstance){
        m_allPages=new Vector();
        m_bJT=bJobTicket;
        m_jteUt=utils; // wrapper class
        m_appInst=appInstance;
        // utils must not be null here. This constructor also loads prm without filling the model;
        // reload() or loadDataFromParams() does that.
        m_connector = m_jteUt.getConnector();
        prm=new VersioningParams();
            prm.load(m_bJT, m_appInst);
    }//OutputPagesCollection(Constructor)

    public BConnector getConnector() {
        return m_connector;
    }

    // Adds the page, or replaces the page with the same index.
    public boolean newPage(OutputVersDetail thePage){
        // binarySearch relies on m_allPages being sorted by page index, and compareTo compares
        // only the index. Two pages with the same index are therefore the same slot.
        int index=Collections.binarySearch(m_allPages,thePage);
        if(index<0){
            m_allPages.add(thePage);
            // The list is re-sorted after every append so that later binary searches stay valid.
            sort();
        }else{
            // The existing page with this index is replaced in place. The order does not change,
            // so no re-sort is needed.
            m_allPages.setElementAt(thePage,index);
        }
        return true;
    }// newPage()

    public boolean deletePage(OutputVersDetail thePage){
        // The match is by page index only, so any page with that index is removed, not only this
        // exact object.
        int index=Collections.binarySearch(m_allPages,thePage);
        if(index<0){
            return false;
        }
        m_allPages.remove(index);
        return true;
    }// deletePage() one parameter by information.

    public boolean deletePage(int pageNumber){
        int index=findPageIndex(pageNumber);
        if(index<0){
            return false;
        }
        m_allPages.remove(index);
        return true;
    }// deletePage() one parameter by index.

    public boolean isPageExist(OutputVersDetail thePage){
        return (Collections.binarySearch(m_allPages,thePage)>-1);
    }// isPageExist () by information

    public boolean isPageExist(int pageNumber){
        return (findPageIndex(pageNumber)>-1);
    } // isPageExist () by index

    /**
     * This is a linear scan rather than a binary search. It returns the list position, not the
     * page index. With duplicate page indices, the first match wins.
     */
    public int findPageIndex(int pageNumber){
        for(int ii=0;ii<m_allPages.size();ii++){
            if(((OutputVersDetail)m_allPages.get(ii)).m_pageIndex==pageNumber){
                return ii;
            }
        }
        return -1; // case page not found in the index arrays.
    } // findPageIndex()

    public void sort(){
        Collections.sort(m_allPages);
    }

    public int size(){
        return m_allPages.size();
    }

    public OutputVersDetail getPageAt(int index){
        // Out-of-range positions return null instead of throwing.
        if(index<0 || index>=size()){
            return null;
        }
        return (OutputVersDetail)m_allPages.get(index);
    } //getPageAt

    public OutputVersDetail getPageByPath(String path){
        for(int ii=0;ii<m_allPages.size();ii++){
            if(((OutputVersDetail)m_allPages.get(ii)).
                                         m_fullBasePagePath.equals(path)){
                return ((OutputVersDetail)m_allPages.get(ii));
            }
        }
        return null;
    }

    public int getBaseFilePosition(String baseFilePath){
        for(int ii=0;ii<m_allPages.size();ii++){
            if(((OutputVersDetail)m_allPages.get(ii)).
               m_fullBasePagePath.equals(baseFilePath)){
                return ii;
            }
        }
        return -1;
    } // getBaseFilePosition()

    public void clear(){
        m_allPages.clear();
    } // clear()


    public boolean deleteRegularFile(String filePath){
        // Based on the provided full path, find the first page that holds it,
        // either as its base page, as a regular version or as a spot,
        // and delete it from there.
        OutputVersDetail currPage=null;
        int index=-1;
        for(int ii=0;ii<m_allPages.size();ii++){
            currPage=(OutputVersDetail)m_allPages.get(ii);
            // Look the spots and versions list.
            if(currPage.m_fullBasePagePath.equals(filePath)){
                deletePage(currPage);
                return true;
            }
            // Only regular versions are matched by path. Base and existed versions share the page
            // path and are not touched here.
            if((index=
                    currPage.findIndexOfRegularVersionOnFullPath(filePath))>-1){
                currPage.deleteVersion(index);
                return true;
            }
            if(currPage.isSpotExist(filePath)){
                currPage.deleteSpot(filePath);
                return true;
            }
        }// page traverse(for).
        // Only the first page holding the path is changed. The search stops there even if other
        // pages also reference it.
        return false;
    } //deleteRegularFile()

    /**
    * Finds the page with the given base page path and converts its version
    * of the given name back to a separation.
    */
    public boolean deleteSpecialBaseSeparation(String basePagePath,
                                               String sepDisplayName){
        int ii=0;
        OutputVersDetail thePage=null;
        for(ii=0;ii<m_allPages.size();ii++){
            thePage=(OutputVersDetail)m_allPages.get(ii);
            if(thePage.m_fullBasePagePath.equals(basePagePath)){
                // On a match the loop breaks with thePage set. Otherwise thePage is cleared, so
                // null after the loop means no page has this path.
                break; // must found...
            }else{
                thePage=null;
            }
        }
        if(null==thePage){
            return false;
        }
        // Find the version of this name.
        int index=thePage.findIndexOfVersion(sepDisplayName);
        if(index<0){
            return false;
        }
        // The placeholder entry only receives the result. Its initial values are overwritten when
        // the conversion succeeds.
        return thePage.convertToSeparation(
                                       (OneVersionAttr)thePage.m_versions.get(index),
                                       new OneVersionAttr("aaa",1,"aaa",0));
    } // deleteSpecialBaseSeparation()

    public String getDstPath(){
        return prm.getDstPath();
    } // getDstPath()

    public void setDstPath(String path) {
        prm.setDstPath(path);
    }

    public String getDstName(){
        return prm.getDstName();
    } // getDstName()

    public void setDstName(String name) {
        prm.setDstName(name);
    }

    public boolean isJobWorkMode(){
        return prm.isJobWorkMode();
    }

    public void setWorkMode(boolean isJobMode) {
        prm.setWorkMode(isJobMode);
    }

    public String getNamingConv() {
        return prm.getNamingConv();
    }

    public void setNamingConv(String conv) {
        prm.setNamingConv(conv);
    }

    public void reload(BJobTicket bJobTicket, int instance) {
        prm.load(bJobTicket, instance);
        loadDataFromParams(prm);
    }

    protected int loadDataFromParams(VersioningParams prm) {
        return prm.loadDataToModel(this);
    }

    public void saveParams() {
        // Without a job ticket there is nowhere to save, so the call does nothing.
        if(m_bJT == null) {
            return;
        }
        // A non-zero result from reading the model cancels the save, so a partial model is never
        // written to the ticket.
        if(prm.getDataFromModel(this) != 0) {
            return;
        }
        prm.save(m_bJT, m_appInst);
    } // saveParams()

} // OutputPagesCollection(class)
