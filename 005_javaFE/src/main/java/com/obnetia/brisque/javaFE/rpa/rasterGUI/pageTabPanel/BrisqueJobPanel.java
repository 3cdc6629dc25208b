/*
 * Shows the pages of a job as a list and, when tabPanelKind is 2, lets the user edit them. The
 * constructor wires a ListData into the inherited data field, picks the popup menu for view or
 * edit mode and, in edit mode, adds an add/replace/delete button bar and a drag-and-drop listener.
 * Every edit changes the layout through LayoutData, records an undo entry with addActionType,
 * announces each change with fireStateChanged, and finishes with data.refill() so the list matches
 * the model. Most edit paths read layout 0; addPages reads the current layout index.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.javaFE.filebrowser.FileBrowserPanel;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.inventoryPalette.InventoryGlobals;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.BitSet;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class BrisqueJobPanel extends BasicPagePanel {
    
    // Contructors 
    
    public BrisqueJobPanel(JobData jobData, int tabPanelKind, int pageSize, int fileTypeInt) {
        super(jobData);
        // Must run before any inherited method that reads data, such as setBCenter or the index
        // getters.
        data = new ListData(jobData, fileTypeInt);
        data.setCurrentSelectedIndex(0);
        data.setBounds(0,4,242,317);
        
        // edit mode
        if (tabPanelKind == 2){
            addEditButtons();
            prepareEditModePopUpMenu();
            // Dragged indices that are not empty mean the drag started inside this list, so it is
            // a reorder. An empty list means files were dropped from outside and must be loaded.
            data.addDD_Listener(new DD_Listener() {
                public void actionPerformed(DD_Event e) {
                    Vector selected =  data.getDraggedIndices();
                    if ( selected.size()>0 ){
                        reorderingPages(selected);
                    } else {
                        
                        addPagesFromDD();
                    }
                }
            });
        } else {
            prepareViewModePopUpMenu();
        }
        
        data.addSelectListener(new SelectListener() {
            public void actionPerformed(SelectEvent e) {
                int[] indArr = data.getSelectedIndices();
                // Fires PT_SELECT only when exactly one row is selected; a multiple selection or a
                // null array sends nothing.
                if (indArr != null && indArr.length == 1){
                    fireStateChanged(PageTabEvent.PT_SELECT, data.currLayoutIndex, data.currPageIndex, null);
                }
            }
        });
        data.setBackground(InventoryGlobals.PanelBackground);
        
        data.setTitle();
        this.add(data);
    }
    
    // Public Functions 
    
    public void setCurrentSelectedIndex(int index){
        this.data.setCurrentSelectedIndex(index);
    }
    
    //-------------------------------------------------------------------------------
    // Private Functions
    //-------------------------------------------------------------------------------
    
    private void reorderingPages(Vector indexes){
        // A drop index of -1 means the end of the layout. Each removed index below the drop point
        // moves the target down by one. For example, moving indexes {1,3} to drop index 4 lowers
        // it to 3 and then to 2, so the dragged pages go in at 2 and 3.
        int dropInd = data.getDroppedTo();
        LayoutData ld = jobData.layoutAt(0);
        if (dropInd == -1){
            dropInd = ld.getNumElements();
        }
        ElementData[] oldInd = data.getDraggedFiles();
        Vector actionsEl= new Vector();
        // Going from the highest index down keeps the lower indexes valid while elements are
        // removed, provided indexes is in ascending order.
        for(int k = indexes.size()-1 ; k>-1; k--){
            int tmp = (Integer)indexes.elementAt(k);
            fireStateChanged(PageTabEvent.PT_START_DELETE, 0, tmp, null);
            actionsEl.add(ld.elementAt(tmp));
            ld.removeElement(tmp);
            if (tmp < dropInd) dropInd--;
        }
        if (indexes.size()>0){ 
          // The undo entry holds the removed element objects themselves, under the type string
          // "Reodering".
          addActionType(ld, actionsEl, "Reodering");
          fireStateChanged(PageTabEvent.PT_END_DELETE, 0, 0, null);
        }  
        for(int k = 0; k< oldInd.length; k++){
            ld.insertElementAt(oldInd[k], dropInd +k);
            fireStateChanged(PageTabEvent.PT_ADD, 0, dropInd +k, null);
        }
        data.clearDraggedIndices();
        data.refill();
    }
    
    private void addPagesFromDD() {
        
        Vector droppedFilesVect = data.getDroppedFiles();
        LayoutData ld = jobData.layoutAt(0);
        
        // The new pages go after the drop row, and -1 means append. For example, with 3 pages and
        // -1, dropInd becomes 4. That is past the end, so the page is appended, dropInd is reset
        // to 3 for the event, and then it goes to 4 for the next page.
        int dropInd = data.getDroppedTo();
        if (dropInd == -1) {
            dropInd = ld.getNumElements();
        }
        dropInd++;
        
        for(int i = 0; i<droppedFilesVect.size(); i++){
            Vector newElements = loadSelected((String)droppedFilesVect.get(i));
            
            Vector actionsEl= new Vector();
            for(int k = 0; k< newElements.size(); k++){
                //Undo add operation
                PageData rd = (PageData)((PageData)newElements.get(k)).cloneExact();
                rd.setRemoveAction(true);
                actionsEl.add(rd);
                if (dropInd < ld.getNumElements()){
                    ld.insertElementAt((PageData)newElements.get(k), dropInd);
                } else {
                    ld.addElement((PageData)newElements.get(k));
                    dropInd = ld.getNumElements() -1;
                }
                fireStateChanged(PageTabEvent.PT_ADD, 0, dropInd, null);
                dropInd++;
            }
            // A file that loads no elements adds no undo entry. Each dropped file that does load
            // gets its own "Add" entry.
            if (newElements.size()>0){
                addActionType(ld,actionsEl,"Add");
            }
        }
        
        data.refill();
        data.clearDroppedFiles();
    }
    
    public JPopupMenu getPopUpMenu(){
        return inventoryMenu;
    }
    
    public Vector getDnDTargets(){
        Vector ret = new Vector();
        ret.add(data.getDnDTarget());
        return ret;
    }
    /**
     * The source must be a JComponent or the cast throws. It answers 2, which is
     * DnDConstants.ACTION_MOVE, only for drags whose "BAPP" client property is a FileBrowserPanel;
     * anything else gets 0, which is ACTION_NONE.
     */
    public int acceptDragAndDrop(Component source, Component src, int action, int dropAction) {
        if ( ((JComponent)source).getClientProperty("BAPP") instanceof FileBrowserPanel)
            return 2;
        else
            return 0;
    }
    
    public void dragAndDrop(Component source, Component target, int action, int dropAction, int dropIndex){
        data.dragAndDrop(source,target,action,dropAction,dropIndex);
    }
    
    
    // Help method 
    private void addEditButtons() {
        // Shrinks the list from 317 to 305 pixels high so the 20-pixel button bar fits 6 pixels
        // below it, at y = 4 + 305 + 6 = 315.
        data.setBounds(0,4,242,305);
        int tmpHeight = data.getY() + data.getHeight() + 6;
        
        // add, replace and delete buttons
        BitSet bButtons = new BitSet();
        bButtons.set(BActionButtonsBar.ADD);
        bButtons.set(BActionButtonsBar.REPLACE);
        bButtons.set(BActionButtonsBar.REMOVE);
        BActionButtonsBar bButtonsAction = new BActionButtonsBar(bButtons);
        bButtonsAction.setEnabled(true);
        bButtonsAction.addButtonActionListener(BActionButtonsBar.ADD, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addPages();
            }
        });
        bButtonsAction.addButtonActionListener(BActionButtonsBar.REPLACE, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                replacePages();
            }
        });
        bButtonsAction.addButtonActionListener(BActionButtonsBar.REMOVE, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                removePages();
            }
        });
        
        
        bButtonsAction.setBounds(3,tmpHeight, 60, 20);
        this.add(bButtonsAction);
    }
    
    private void prepareViewModePopUpMenu(){
        JMenuItem tmp = new JMenuItem("Info...");
        tmp.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                showInfo();
            }
        });
        inventoryMenu.add(tmp);
    }
    
    private void prepareEditModePopUpMenu(){
        JMenuItem tmp = new JMenuItem("Info...");
        tmp.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                showInfo();
            }
        });
        
        inventoryMenu.add(tmp);
        inventoryMenu.addSeparator();
        
        JMenuItem menuItem = new JMenuItem("Add");
        menuItem.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                addPages();
            }
        });
        inventoryMenu.add(menuItem);
        
        JMenuItem item = new JMenuItem("Replace");
        item.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                replacePages();
            }
        });
        inventoryMenu.add(item);
        
        item = new JMenuItem("Add Blank");
        item.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                addBlank();
            }
        });
        inventoryMenu.add(item);
        
        item = new JMenuItem("Delete");
        item.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                removePages();
            }
        });
        inventoryMenu.add(item);
        
    }
    
    /**
     * Inserts after the last entry in the selection array, or appends when nothing is selected.
     * For example, with {1,4} selected, two loaded pages go to indexes 5 and 6, each with its own
     * PT_ADD event and one combined "Add" undo entry.
     */
    public void addPages(){
        Vector vec = getElemsToAdd();
        if (vec.size()>0){
            int[] ind = data.getSelectedIndices();
            LayoutData ld = jobData.layoutAt(data.currLayoutIndex);
            int startIndex = ld.getNumElements();
            if (ind.length > 0){
                startIndex = ind[ind.length-1] + 1; // insert after selected
            }
            
            Vector actionsEl = new Vector();
            for(int k = 0; k< vec.size(); k++){
                //Undo add operation
                PageData rd = (PageData)((PageData)vec.get(k)).cloneExact();
                rd.setRemoveAction(true);
                actionsEl.add(rd);
                ld.insertElementAt((PageData)vec.get(k), startIndex +k);
                fireStateChanged(PageTabEvent.PT_ADD, data.currLayoutIndex, startIndex +k, null);
            }
            if (vec.size()>0){
                addActionType(ld,actionsEl,"Add");
            }
            
            
            data.refill();
        }
        
    }
    
    
    /**
     * Places a page named "Blank" after the last selected row, or at the end if nothing is
     * selected. The remove-flagged undo copy is recorded before the page is inserted.
     */
    public void addBlank(){
        int[] ind = data.getSelectedIndices();
        LayoutData ld = jobData.layoutAt(0);
        int startIndex = ld.getNumElements();
        if (ind.length > 0){
            startIndex = ind[ind.length-1] + 1;
        }
        PageData newEl = new PageData();
        newEl.setName("Blank");
        
        PageData add = (PageData)newEl.cloneExact();
        add.setRemoveAction(true);
        addActionType(ld,add,"Add");
        ld.insertElementAt(newEl, startIndex);
        fireStateChanged(PageTabEvent.PT_ADD_BLANK, 0, startIndex, null);
        data.refill();
    }
    
    /**
     * Only the first element loaded from the chosen file is used, and an empty load returns
     * without changing anything.
     */
    public void replacePages(){
        
        allocateFileChooser();
        fc.setDialogTitle("Replace");
        fc.setMultiSelectionEnabled(false);
        
        if (fc.showOpenDialog(this)== JFileChooser.APPROVE_OPTION){
            File fl = fc.getSelectedFile();
            String path = fl.getPath();
            Vector vec = loadSelected(path);
            if (vec.isEmpty()){
                return;
            }
            PageData newEl = (PageData)vec.get(0); 
            // remove Old
            int[] ind = data.getSelectedIndices();
            LayoutData ld = jobData.layoutAt(0);
            Vector vecUndo = new Vector();
            
            // Each selected row gets its own clone of the new page. The undo list gets pairs: a
            // remove-flagged copy of the new page, then an exact copy of the old one. For example,
            // two selected rows give four entries.
            for(int k = 0; k < ind.length; k++){
                PageData resEl = (PageData)newEl.clone();
                PageData add = (PageData)resEl.cloneExact();
                add.setRemoveAction(true);
                vecUndo.add(add);
                
                vecUndo.add((PageData)ld.elementAt(ind[k]).cloneExact());
                ld.replaceElement(resEl,ind[k]);
                fireStateChanged(PageTabEvent.PT_REPLACE, 0, ind[k], null);
            }
            if (vecUndo.size()>0){
                addActionType(ld,vecUndo,"Replace");
            }
            
            data.refill();
        }
        
        
    }
    
    /**
     * Does nothing when no row is selected.
     */
    public void removePages(){
        int[] ind = data.getSelectedIndices();
        if (ind.length > 0){
            // This start value is always replaced, because at least one index exists; after the
            // loop it holds the smallest selected index.
            int minIndex = 100000;
            LayoutData ld = jobData.layoutAt(0);
            Vector actionsEl = new Vector();
            // Removing from the end of the array keeps the remaining lower indexes valid, provided
            // they are in ascending order. PT_START_DELETE fires once per page, and PT_END_DELETE
            // fires once after all of them.
            for(int k = ind.length-1 ; k>-1; k--){
                fireStateChanged(PageTabEvent.PT_START_DELETE, 0, ind[k], null);
                minIndex = Math.min(minIndex,ind[k]);
                actionsEl.add(ld.elementAt(ind[k]));
                ld.removeElement(ind[k]);
            }
            if (ind.length>0){ 
                addActionType(ld, actionsEl,"Remove");
                fireStateChanged(PageTabEvent.PT_END_DELETE, 0, 0, null);
            }
            
            data.refill();
            // Selects the row just before the first removed one, with a floor of 0. For example,
            // removing {2,5} selects row 1, and removing {0} selects row 0.
            int newIndex = Math.max(minIndex-1, 0);
            data.setCurrentSelectedIndex(newIndex);
            fireStateChanged(PageTabEvent.PT_SELECT, 0, newIndex, null);
        }
    }
    
    
}
