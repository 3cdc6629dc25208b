/*
 * Provides the shared base for fixed-size page tab panels built around a PageDataPanel that a
 * subclass must assign to data before using any method that reads it. Page and layout changes
 * reach listeners through fireStateChanged, which reuses one PageTabEvent object. Adding files
 * goes through a shared file chooser, then loadSelected, which turns each path into ElementData
 * via the panel's data logic. Edits are recorded in the layout with addActionType. showInfo and
 * the chooser depend on a BCenter supplied through setBCenter. Most drag-and-drop, page editing
 * and unassigned-element hooks are empty defaults for subclasses to override.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.common.preview.previewData.ActionData;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.FileInfoPanel;
import com.obnetia.brisque.javaFE.rpa.raster.PreviewMessages;
import com.obnetia.brisque.javaFE.rpa.raster.RasterPreview_impl;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.inventoryPalette.InventoryGlobals;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.dnd.DnDConstants;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.BitSet;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

abstract public class BasicPagePanel extends JPanel  {
    
    /**
     * List component owned by the subclass; it holds the current layout and page indices that this
     * class reads.
     */
    protected PageDataPanel data = null;
    protected JPopupMenu inventoryMenu = new JPopupMenu();
    protected JobData jobData = null;
    protected BFileChooser fc = null;
    /**
     * Raw Vector of PageTabEventListener objects, notified in insertion order by fireStateChanged.
     */
    private Vector listeners = new Vector();
    /**
     * Single event instance that fireStateChanged overwrites for every notification, so a listener
     * must not keep it after its call returns.
     */
    protected transient PageTabEvent pageTabEvent=null;
    protected BCenter bCenter = null;
    
    // Constructor 
    public BasicPagePanel(JobData jobData){
        super();
        this.jobData = jobData;
        // A null layout means each child is placed with setBounds, which is why the size is fixed
        // at 242 by 345.
        setLayout(null);
        setBackground(InventoryGlobals.PanelBackground);
        setMinimumSize(new Dimension(242, 345));
        setMaximumSize(new Dimension(242, 345));
        setPreferredSize(new Dimension(242, 345));
    }
    
    /**
     * Needs data to be non-null, so it may only be called after the subclass constructor has set
     * it.
     */
    public int getCurrLayoutIndex(){
        return data.currLayoutIndex;
    }
    
    public int getCurrPageIndex(){
        return data.currPageIndex;
    }
    
    abstract public void setCurrentSelectedIndex(int index);    
    
    public void setCurrentSelectedPageInLayout(int index){}
    
    public void deselectPagesInLayout(int index){}
    
    public void buildTree(){}
    
    public void changeView(Vector elements){
        data.refill();
    }
    
    public Vector getAllUnassignElems(){
       return null;
    }
    
    /**
     * Never returns null: a null selection from data yields an empty Vector.
     */
    public Vector getAllSelectedElems(){
        ElementData[] elem = data.getSelectedElements();
        Vector vec= new Vector();
        if (elem!= null){
            for(int i=0; i<elem.length; i++)
                vec.add(elem[i]);
            return vec;
        } else {
            return vec;
        }
    }
    
    
    /**
     * A null bCenter is ignored. Otherwise the data logic is created from the connector's host
     * address before bCenter is stored, so loadSelected and showInfo can use them.
     */
    public void setBCenter(BCenter bCenter) {
        if ( bCenter != null ) {
            data.createDataLogic(bCenter.getConnector().getHostAddress());
            this.bCenter = bCenter;
        }
    }
    
    public void addChangePageTabListener(PageTabEventListener listener) {
        listeners.addElement(listener);
    }
    
    public void removeChangePageTabListener(PageTabEventListener listener) {
        listeners.removeElement(listener);
    }
    
    public void removeListeners(){
        listeners.removeAllElements();
    }
    
    public Vector getSelectedUnassignElems(){ return null;}
    
    public void removeSelectedUnassignElems() {}
    public Vector getDnDTargets(){return null;}
    public Vector getDnDSources(){return null;}
    public int acceptDragAndDrop(Component src, Component target,int action, int dropAction){return DnDConstants.ACTION_NONE;}
    public void dragAndDrop(Component src, Component target, int action, int dropAction, int dropIndex){}
    public Object[] getDnDData(){return null;}
     
    public Vector getPageFromBrowser(){ return null;}
    abstract public JPopupMenu getPopUpMenu();
    public void addPages(){}
    public void replacePages(){}
    public void addBlank(){}    
    public void removePages(){}
    
    public void setBoundDirection(boolean isDown) {}
    
    //------------------------------------------------------------
    //Help method. Sets a button's normal, pressed and selected icons and adds it to the panel.
    protected static void initAndAddButton(JPanel p, BButton b, String name) {
        // Clears the content area fill so only the icon is drawn.
        b.setContentAreaFilled(false);
        ClassLoader loader = p.getClass().getClassLoader();
        b.setIcon(new ImageIcon(loader.getResource("images/actions/"+name)));
        // Drops the last four characters, taken to be the extension, and adds the pressed suffix.
        // For example, "add.gif" becomes "add_pressed.gif", and that one image serves as both the
        // pressed and the selected icon.
        name = name.substring(0, name.length()-4)+"_pressed.gif";
        b.setPressedIcon(new ImageIcon(loader.getResource("images/actions/"+name)));
        b.setSelectedIcon(new ImageIcon(loader.getResource("images/actions/"+name)));
        p.add(b);
    }
    
    /**
     * Shorthand that sends the event with isDown set to false.
     */
    protected void fireStateChanged(int eventInd, int layoutInd, int pageInd, int[] pageInds) {
        fireStateChanged(eventInd,layoutInd,pageInd,pageInds,false);
    }
    
    protected void fireStateChanged(int eventInd, int layoutInd, int pageInd, int[] pageInds, boolean isDown) {
        // With no listeners nothing happens, and the event object is not even created.
        if (listeners.size() > 0) {
            if(pageTabEvent == null) {
                // Created lazily on the first notification; later calls only reset its fields.
                pageTabEvent = new PageTabEvent(this, eventInd, layoutInd, pageInd, pageInds,isDown);
            } else {
                pageTabEvent.setEventIndex(eventInd);
                pageTabEvent.setLayoutIndex(layoutInd);
                pageTabEvent.setPageIndex(pageInd);
                pageTabEvent.setSelectedPages( pageInds);
                pageTabEvent.setControlDown(isDown);
            }
            for (int i=0; i<listeners.size(); i++){
                ( (PageTabEventListener) listeners.elementAt(i)).actionPerformed(pageTabEvent);
            }
        }
        
    }// fireStateChanged
    
   
    
    /**
     * Opens the chooser with multiple selection. Each chosen path is expanded through loadSelected
     * and the results are joined in order; cancelling returns an empty Vector.
     */
    protected Vector getElemsToAdd(){
        allocateFileChooser();
        fc.setDialogTitle("Add");
        Vector vec = new Vector();
        fc.setMultiSelectionEnabled(true);
        if (fc.showOpenDialog(this)== JFileChooser.APPROVE_OPTION){
            File[] fls = fc.getSelectedFiles();
            for (int i=0; i< fls.length; i++){
                String path = fls[i].getPath();
                vec.addAll(loadSelected(path));
            }
            return vec;
        } else {
            return vec;
        }
        
    }
    
    /**
     * Returns an empty Vector in three cases: no data logic is set, the file type is not one of
     * the four accepted codes, or loadPage returns null. Only a rejected type shows an error
     * dialog.
     */
    protected Vector loadSelected(String path){
        Vector ret = new Vector();
        if (data.getJobDataLogic()!= null){ 
            System.out.println(data.getJobDataLogic().getFileType(path));
            int type = data.getJobDataLogic().getFileType(path);
            
            // only these file types can be previewed
            if ((type == 3)||(type == 1)||
            (type == 4)||(type == 5)){
                ElementData[] els = data.getJobDataLogic().loadPage(path);
                if(els != null){
                    for(int i = 0; i < els.length; i++){
                        ret.add(els[i]);
                    }
                    return ret;
                }
            } else {
                String name = "";
                // The dialog shows only the part after the last '/'. For example, "/jobs/a/p1.pdf"
                // shows as "p1.pdf", and a path without '/' is shown whole.
                if (path.indexOf('/') == -1){
                    name = path;
                } else {
                    int index = path.lastIndexOf('/');
                    name = path.substring(index+1);
                }
                BOptionPane.showMessageDialog(null, PreviewMessages.formatMessage("Preview_Not_Supported", name), "Add", JOptionPane.ERROR_MESSAGE);
            }
        }
        return ret;    
    }
    
    /**
     * The chooser is built once and then reused. The connector comes from bCenter only at that
     * first call, so a BCenter set later does not reach an existing chooser.
     */
    protected void allocateFileChooser(){
        if (fc == null) {
            fc = new BFileChooser();
            if (bCenter != null) {
                fc.setConnector(bCenter.getConnector());
            }
            fc.setCurrentDirectory(fc.getFileSystemView().getDefaultDirectory());
            fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        }
    }
    
    // Show file info
    protected void showInfo() {
        String path = null;
        String type = null;
        // A page index of -1 means the layout itself is selected, so its full path is used in
        // place of a page's remote path.
        if (data.currPageIndex == -1){
            path = jobData.layoutAt(data.currLayoutIndex).getFullPath();
            type = "layout_impo";
        } else {
            path = jobData.layoutAt(data.currLayoutIndex).elementAt(data.currPageIndex).getRemotePath();
            type = "page";
        }
        // Does nothing unless setBCenter has supplied a BCenter.
        if (bCenter != null) {
            String remoteDir = path.substring(0, path.lastIndexOf('/'));
            String name = path.substring(path.lastIndexOf('/') + 1);
            DirEntry[] ents = bCenter.getRemoteFileSystemAdapter().readDir(remoteDir);
            DirEntry ent = null;
            // Scans the parent directory listing for the entry whose name matches. If several
            // match, the last one wins; if none match, ent stays null and is passed on as is.
            for( int i=0; i<ents.length; i++ ) {
                if( ents[i].getName().equals(name) ) ent = ents[i];
            }
            FileInfoPanel panel = new FileInfoPanel(bCenter.getFileTypes());
            panel.setData(ent);
            Properties props = RasterPreview_impl.getDesktop().getAppProperties();
            // The old layer value, with "CONTENT" as its default, is saved in upper case. The app
            // then starts with the "PALETTE" layer, and the saved value is written back
            // afterwards.
            String layer = props.getProperty("FILEINFO.layer", "CONTENT").toUpperCase();
            props.setProperty("FILEINFO.layer", "PALETTE");
            bCenter.startApp("FILEINFO", new Object[]{path,panel,new Boolean(true)}, null);
            props.setProperty("FILEINFO.layer", layer);
        }
    }
    
    /**
     * Wraps the single page in a one-element Vector and delegates to the Vector overload.
     */
    protected void addActionType(LayoutData layoutData, ElementData pageData, String actionType){
        Vector vec = new Vector();
        vec.add(pageData);
        addActionType(layoutData,vec,actionType);
    }
    
    /**
     * Builds an ActionData of the given type from the elements and inserts it into the layout
     * through insertAction.
     */
    protected void addActionType(LayoutData layoutData, Vector els, String actionType){
        ActionData aData = new ActionData(els);
        aData.setType(actionType);
        layoutData.insertAction(aData);
    }
    
    /**
     * Adds a small bar whose ADD button calls undo and whose REMOVE button calls redo on the
     * current layout. Each then refreshes the view through changeView, using the unassigned
     * elements from getAllUnassignElems.
     */
    protected void addTestButtons(int width, int height){
        BitSet bButtons = new BitSet();
        bButtons.set(BActionButtonsBar.ADD);
        bButtons.set(BActionButtonsBar.REMOVE);
        BActionButtonsBar bButtonsAction = new BActionButtonsBar(bButtons);
        bButtonsAction.addButtonActionListener(BActionButtonsBar.ADD, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // undo action
                LayoutData ld = jobData.layoutAt(data.currLayoutIndex);
                
                Vector vec = getAllUnassignElems();
                ld.undo(vec);
                changeView(vec);
            }
        });
        
        bButtonsAction.addButtonActionListener(BActionButtonsBar.REMOVE, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // redo action
                LayoutData ld = jobData.layoutAt(data.currLayoutIndex);
                Vector vec = getAllUnassignElems();
                ld.redo(vec);
                changeView(vec);                
            }
        });
        
        bButtonsAction.setBounds(width, height, 40, 20);
        bButtonsAction.setEnabled(true);
        this.add(bButtonsAction);
        
    }
    
}
