/*
 * Abstract panel contract for the input-file list: subclasses implement the add, remove, replace,
 * rename, base-selection and per-page operations, while this class holds the connector-derived
 * state they share. The constructor rejects a null connector and builds a MyVersAFUtilsIF from it,
 * which getAlreadyVersionSepsFromBase uses to load a base and collect the separations already
 * named as versions. setPagesCollection stores the output pages and pushes each one through the
 * subclass's modifyPage.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.jni.versAFUtils.MyVersAFUtilsIF;
import com.obnetia.brisque.common.jni.versAFUtils.RasBaseSepSem;
import com.obnetia.brisque.common.jni.versNaming.MyVersNamingIF;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JPanel;

public abstract class InputFilesHolderIF extends JPanel {
    
    /**
     * Throws before any field is assigned, so a subclass constructor fails as well.
     */
    public InputFilesHolderIF(BConnector _connect) throws Exception {
        if (_connect == null) {
            throw new Exception("InputFilesHolderIF: null connector received!");
        }
        // Field initialisers (afUt = null below) run before this body, so this assignment is the
        // value that remains.
        afUt = new MyVersAFUtilsIF(_connect);
        
        m_serverName = _connect.getHostName();
    }
    
    public abstract int conventionChanged(String convention);
    
    public abstract int addItem(String filePath);
    
    public abstract Vector getAllItems();
    
    public abstract void deselectAll();
    
    public abstract void removeAllItems();
    
    public abstract int removeSelected();
    
    public abstract int replaceSelectedEntry(String newFilePath);
    
    public abstract int removeUnrecognizedSelected();
    
    public abstract int renameSelected();
    
    public abstract void defineAsBase();

    public abstract void registerSelectedElementListener(VersSelectedElementListener listener);
    
    public abstract int modifyPage(OutputVersDetail pageDetail);
    
    /**
     * Stores the collection first, then replays every page in index order through modifyPage; null
     * clears the stored collection and modifies nothing. modifyPage results are not checked, so
     * one failing page does not stop the rest.
     */
    public void setPagesCollection(OutputPagesCollection _allPages) {
        m_allPages = _allPages;
        if (m_allPages==null) return;
        
        
        for (int ii = 0; ii < m_allPages.size(); ii++) {
            modifyPage( m_allPages.getPageAt(ii) );
        }
    }
    
    public OutputPagesCollection getPagesCollection() {
        return m_allPages;
    }
    
    public abstract int getSelectedPageIndex();
    
    protected Vector getAlreadyVersionSepsFromBase(String basePath) {
        Vector alreadyVers = new Vector();
        
        // A non-zero result from loadNewAssign yields an empty vector, the same as a base with no
        // version separations.
        if ( afUt.loadNewAssign(basePath) != 0) {
            return alreadyVers;
        }
        
        ArrayList arrLst = new ArrayList();
        // Collects the base's separations as RasBaseSepSem entries; the loop keeps only names that
        // isVersionSeparation accepts, in list order, duplicates included.
        afUt.fillSepSemFromInputLWs(arrLst);
        
        for (int ii = 0; ii < arrLst.size(); ii++) {
            if (MyVersNamingIF.isVersionSeparation( ((RasBaseSepSem)arrLst.get(ii)).m_sepName ))
            {
                alreadyVers.add( ((RasBaseSepSem)arrLst.get(ii)).m_sepName );
            }
        }
        
        return alreadyVers;
    }
    
    String currConvName;
    MyVersAFUtilsIF afUt = null;
    /**
     * Host name copied from the connector at construction.
     */
    String m_serverName;
    
    /**
     * Null until setPagesCollection receives a collection; getPagesCollection returns it as
     * stored.
     */
    OutputPagesCollection m_allPages = null;
}
