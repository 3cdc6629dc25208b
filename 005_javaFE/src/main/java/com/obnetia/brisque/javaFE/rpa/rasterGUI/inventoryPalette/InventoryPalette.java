/*
 * Tabbed palette that shows a job's pages, its separations and, for imposition jobs only, its
 * marks, each in its own panel; most public methods just forward to one of these panels. The page
 * panel's current layout and page drive the separations panel: changeSepsViewData compares them
 * with the last indices it used and refreshes only when they differ or a refresh is forced.
 * Page-tab listeners are kept in a vector so changeMode can attach them again to the page and mark
 * panels it builds anew. The control button opens the popup of the selected tab, and the
 * separations popup toggles the sort order passed to every separations refresh.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.inventoryPalette;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.preview.previewData.SeparationData;
import com.obnetia.brisque.common.preview.utils.JobDataLogic;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel.MarkTabPanel;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel.PageTabEvent;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel.PageTabEventListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel.PageTabPanel;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel.SepsChangeEvent;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel.SepsChangeEventListener;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel.SepsTabPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/******************************************************************************
 * 
 * Description Tabbed palette with pages, separations and (for imposition)
 * marks tabs
 * 
 * 
 ******************************************************************************/
public class InventoryPalette extends BTabbedPane {
    /**
     * Only EDIT_MODE is tested, against savePanelType, to choose between showing a whole layout or
     * a single element in the separations panel.
     */
    public static final int VIEW_MODE = 0;

    public static final int EDIT_MODE = 1;

    /**
     * Tab indices follow the order of addTab in the constructor and changeMode: pages, then
     * separations, then marks.
     */
    public static final int PAGE_TAB = 0;

    public static final int SEPS_TAB = 1;

    public static final int MARK_TAB = 2;

    private SepsTabPanel sepsTabPanel = null;

    PageTabPanel pageTabPanel = null;

    MarkTabPanel markTabPanel = null;

    /**
     * Passed to every separations refresh and flipped by either sort menu item.
     */
    private boolean sortOption = SepsTabPanel.DEFAULT_SORT_OPTION;

    /**
     * Tab selected before the latest change; the change listener compares it with the new
     * selection to detect a switch from pages to separations.
     */
    private int lastSelectedTabIndex = 0;

    /**
     * Mirrors the fourth argument given to PageTabPanel (the savePanelType parameter in the
     * constructor, panelType in changeMode).
     */
    private int savePanelType = 0;

    /**
     * Layout and page index used by the last separations refresh; changeMode sets both to -1 so
     * the next check sees a change.
     */
    private int saveCurrLayoutIndex = 0;

    private int saveCurrPageIndex = 0;

    private static final String SORT_BY_RIP = "Sort by RIP Order";

    private static final String SORT_ALPHABET = "Sort Alphabetically";

    /**
     * Prefix of the sort item that is not active, so both items line up with the marked one.
     */
    private static final String SPACE = "   ";

    /**
     * Prefix marking the active sort item; clicks on an item whose text starts with it are
     * ignored.
     */
    private static final char SPECIAL_CHAR = 0x7F;

    /**
     * Sort menu shown by the control button while the separations tab is selected.
     */
    JPopupMenu sepTabMenu = new JPopupMenu();

    private JobData myJobData;

    /**
     * Raw vector of every listener passed to addChangePageTabListener, replayed onto new panels in
     * changeMode and emptied by removeListeners.
     */
    private Vector pageTabPanelListeners = new Vector();

    /**
     * 
     * 
     * Description: builds the pages, separations and (for imposition) marks
     * tabs and the control button popup menus
     * 
     */
    public InventoryPalette(JobData jobData, BCenter bCenter, int panelType, int savePanelType,
            int pageMode) {
        super(true);

        setMode(0);

        myJobData = jobData;

        // Added first, so it takes index PAGE_TAB.
        pageTabPanel = new PageTabPanel(myJobData, bCenter, panelType, savePanelType, pageMode);

        addTab("Pages", pageTabPanel);

        // Needs at least one layout, and for a non-imposition job a first page in it: the
        // separations start from the first layout or from its first page.
        if (myJobData.isImposition()) {
            sepsTabPanel = new SepsTabPanel(myJobData.layoutAt(0), bCenter);
        } else {
            sepsTabPanel = new SepsTabPanel(myJobData.layoutAt(0).pageAt(0), bCenter);
        }

        addTab("Separations", sepsTabPanel);

        // The marks tab exists only for imposition jobs, so MARK_TAB is a valid index only then.
        if (myJobData.isImposition()) {
            markTabPanel = new MarkTabPanel(myJobData, bCenter, panelType);

            addTab("Marks", markTabPanel);
        }

        // Imposition jobs open on pages, others on separations; this runs before the change
        // listener is added, so it triggers no refresh.
        lastSelectedTabIndex = myJobData.isImposition() ? PAGE_TAB : SEPS_TAB;

        setSelectedIndex(lastSelectedTabIndex);

        this.savePanelType = savePanelType;

        addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Going from pages to separations refreshes the separations, but only if the page
                // selection moved since the last refresh; picking pages (imposition) or marks
                // rebuilds that tree.
                if (lastSelectedTabIndex == PAGE_TAB && getSelectedIndex() == SEPS_TAB) {
                    changeSepsViewData(myJobData, false);
                } else if (getSelectedIndex() == PAGE_TAB && myJobData.isImposition()) {
                    pageTabPanel.buildTree();
                }else if (getSelectedIndex() == MARK_TAB ) {
                	markTabPanel.buildTree();
                }

                // Recorded after handling so the next change can tell which tab was left.
                lastSelectedTabIndex = getSelectedIndex();
            }
        });

        getControlButton().addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {

                // Any index other than pages or separations is taken as the marks tab, which
                // exists only for imposition jobs.
                int selectedTabIndex = getSelectedIndex();

                if (selectedTabIndex == PAGE_TAB) {
                    pageTabPanel.getPopUpMenu().show(e.getComponent(), e.getX(), e.getY());
                } else if (selectedTabIndex == SEPS_TAB) {
                    sepTabMenu.show(e.getComponent(), e.getX(), e.getY());
                }else {
                    markTabPanel.getPopUpMenu().show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });

        createSepTabMenu(myJobData);
    }

    public void addChangePageTabListener(PageTabEventListener eventListener) {
        // The listener is remembered only here, so a listener added while pageTabPanel is null is
        // not replayed by changeMode.
        if (pageTabPanel != null) {
            pageTabPanel.addChangePageTabListener(eventListener);
            
            pageTabPanelListeners.addElement(eventListener);
            
            if (markTabPanel != null) {
            	markTabPanel.addChangePageTabListener(eventListener);
            }
        }
    }

    public void addChangeSeparationsListener(SepsChangeEventListener eventListener) {
        if (sepsTabPanel != null) {
            sepsTabPanel.addChangeSeparationsListener(eventListener);
        }
    }

    public void removeListeners() {
        if (pageTabPanel != null) {
            pageTabPanel.removeListeners();
            
            // Emptying the list keeps a later changeMode from attaching the removed listeners
            // again.
            pageTabPanelListeners.removeAllElements();
            
            if (markTabPanel != null) {
            	markTabPanel.removeListeners();
            }
        }

        if (sepsTabPanel != null) {
            sepsTabPanel.removeListeners();
        }
    }

    public void setSeparationTabEnable(boolean enable) {
        if (sepsTabPanel != null) {
            sepsTabPanel.setEnable(enable);
        }
    }

    /**
     * Description : Rebuild Page & Mark tree (relevant for Imposition Only)
     * 
     */
    public void rebuild() {
        // Trees are rebuilt only for imposition jobs; otherwise nothing happens.
        if (myJobData.isImposition()) {
            if (pageTabPanel != null) {
                pageTabPanel.buildTree();
            }
            if (markTabPanel != null) {
            	markTabPanel.buildTree();
            }
        }
    }

    public void changeView(Vector visibleSeps) {
        if (pageTabPanel != null) {
            pageTabPanel.changeView(visibleSeps);
        }
        if (sepsTabPanel != null) {
            // Always shows the whole layout at the page panel's current layout, for any job type,
            // and leaves the saved indices untouched, so a later changeSepsViewData still compares
            // with its own last values.
            sepsTabPanel.changeViewData(myJobData.layoutAt(pageTabPanel.getCurrLayoutIndex()), sortOption);
        }
        if (myJobData.isImposition() && markTabPanel != null) {
        	markTabPanel.changeView(visibleSeps);
        }
    }

    public boolean isMyActionType(String actionType) {
        return pageTabPanel.isMyActionType(actionType);
    }

    /**
     * Description : get selected Layouts & pages assigned to elements or select
     * marks
     * 
     */
    public Vector getAllSelectedElems() {
        // Returns null while the separations tab is selected.
        if (getSelectedIndex() == PAGE_TAB) {
            return pageTabPanel.getAllSelectedElems();
        } else if (getSelectedIndex() == MARK_TAB) {
            return markTabPanel.getAllSelectedElems();
        }
        
        return null;
    }

    /**
     * 
     * Description : return All unassign elements (Layouts & pages at PagePanel)
     * 
     */
    public Vector getAllUnassignElems() {
        return pageTabPanel.getAllUnassignElems();
    }

    /**
     * 
     * Description : return selected unassign elements (pages)
     * 
     */
    public Vector getSelectedUnassignElems() {
        return pageTabPanel.getSelectedUnassignElems();
    }

    /**
     * Description : Remove selected unassign elements (pages)
     * 
     */
    public void removeSelectedUnassignElems() {
        pageTabPanel.removeSelectedUnassignElems();
    }

    /**
     * Description : get new Layouts & pages from Open/Add dialog
     * 
     */
    public Vector getPageFromBrowser() {
        return pageTabPanel.getPageFromBrowser();
    }

    /**
     * Description : change Panel Mode (view/edit)
     * 
     */
    public void changeMode(JobData jobData, BCenter bCenter, int panelMode, int panelType, int pageMode) {
        myJobData = jobData;
        
        // Removes every tab; the separations panel object is kept and added back, so its listeners
        // and state carry over, while page and mark panels are built new.
        removeAll();

        this.savePanelType = panelType;
        // -1 makes the next changeSepsViewData call see a changed layout and refresh.
        saveCurrLayoutIndex = -1;
        saveCurrPageIndex = -1;

        pageTabPanel = new PageTabPanel(myJobData, bCenter, panelMode, panelType, pageMode);

        addTab(" Pages ", pageTabPanel);
        addTab(" Separations ", sepsTabPanel);
        
        // markTabPanel is cleared first, so only an imposition job keeps a mark panel.
        markTabPanel = null;
        if (myJobData.isImposition()) {
        	markTabPanel = new MarkTabPanel(myJobData, bCenter, panelMode);
            
            addTab(" Marks ", markTabPanel);
        }
        
        // Registers each remembered listener with the new page panel and, for imposition, the new
        // mark panel; entries of other types are only printed.
        for (int index = 0; index < pageTabPanelListeners.size(); index++) {
            if (pageTabPanelListeners.get(index) instanceof PageTabEventListener) {
                pageTabPanel.addChangePageTabListener((PageTabEventListener) pageTabPanelListeners.get(index));
                
                if (markTabPanel != null) {
                	markTabPanel.addChangePageTabListener((PageTabEventListener) pageTabPanelListeners.get(index));
                }
            } else {
                System.out.println("pageTabPanelListeners not intance of PageTabEventListener - "
                        + pageTabPanelListeners.get(index));
            }
        }

        repaint();
    }

    public void setBoundDirection(boolean isLeft) {
    	if (myJobData.isImposition()) {
    		pageTabPanel.setBoundDirection(isLeft);
    	}
    }

    public void changeSelectedTab(int tabIndex) {
        setSelectedIndex(tabIndex);
    }

    public int getSelectedTab() {
        return getSelectedIndex();
    }

    public void setPixelValue(Vector seps, int pixelValue) {
        if (sepsTabPanel != null) {
            sepsTabPanel.setPixelValue(seps, pixelValue);
        }
    }

    public void resetPixelValue() {
        if (sepsTabPanel != null) {
            sepsTabPanel.resetPixelValue();
        }
    }

    public void setCurrentSelectedIndex(int index) {
        if (pageTabPanel != null) {
            pageTabPanel.setCurrentSelectedIndex(index);
        }

        if (markTabPanel != null) {
        	markTabPanel.setCurrentSelectedIndex(index);
        }
        
        // PAGE_TAB+1 is SEPS_TAB: the separations are refreshed only while that tab is showing,
        // and only if the layout or page changed.
        if (sepsTabPanel != null && getSelectedIndex() == PAGE_TAB+1) {
            changeSepsViewData(myJobData, false);
        }
    }

    /**
     * Description : get index of layout to select
     * 
     */
    public void setCurrentSelectedPageInLayout(int layoutIndex) {
        if (pageTabPanel != null) {
            pageTabPanel.setCurrentSelectedPageInLayout(layoutIndex);
        }
        
        if (markTabPanel != null) {
        	markTabPanel.setCurrentSelectedPageInLayout(layoutIndex);
        }
    }

    /**
     * Description : get index of page (filmstrip) to selet
     * 
     */
    public void setCurrentSelectedPageIndex(int pageIndex) {
        // Unlike setCurrentSelectedIndex, touches neither the mark panel nor the separations.
        if (pageTabPanel != null) {
            pageTabPanel.setCurrentSelectedIndex(pageIndex);
        }
    }

    public void deselectPagesInLayout(int index) {
        if (pageTabPanel != null) {
            pageTabPanel.deselectPagesInLayout(index);
        }
        if (markTabPanel != null) {
        	markTabPanel.deselectPagesInLayout(index);
        }
    }

    public void addPages() {
    	// Selecting the pages tab first fires the change listener when the tab actually changes,
    	// which for imposition rebuilds the page tree before the action runs.
    	setSelectedIndex(PAGE_TAB);

        pageTabPanel.addPages();
    }

    public void replacePages() {
    	setSelectedIndex(PAGE_TAB);
    	
        pageTabPanel.replacePages();
    }

    public void addBlanks() {
    	setSelectedIndex(PAGE_TAB);

        pageTabPanel.addBlank();
    }

    public void removePages() {
    	setSelectedIndex(PAGE_TAB);

        pageTabPanel.removePages();
    }

    public void deleteAlloc() {
    	setSelectedIndex(PAGE_TAB);

        pageTabPanel.deleteAlloc();
    }

    public void addMarks() {   
    	// Mark actions do nothing for jobs without a marks tab.
    	if (markTabPanel != null) {
        	setSelectedIndex(MARK_TAB);
        	
        	markTabPanel.addMarks();
        }
    }
    
    public void replaceMarks() {   
    	if (markTabPanel != null) {
        	setSelectedIndex(MARK_TAB);
        	
        	markTabPanel.replaceMarks();
        }
    }
    
    public void removeMarks() {   
    	if (markTabPanel != null) {
        	setSelectedIndex(MARK_TAB);
        	
        	markTabPanel.removeMarks();
        }
    }
    
    public void replaceGlobalMarks() {
    	if (markTabPanel != null) {
        	setSelectedIndex(MARK_TAB);
        	
        	markTabPanel.replaceGlobalMarks();
        }
    }
    
    public void removeGlobalMarks() {
    	if (markTabPanel != null) {
        	setSelectedIndex(MARK_TAB);
        	
        	markTabPanel.removeGlobalMarks();
        }
    }

    /**
     * Layout actions run on the page panel without switching tabs.
     */
    public void addLayout() {
        pageTabPanel.addLayout();
    }

    public void mergeLayout() {
        pageTabPanel.mergeLayout();
    }

    public void deleteLayout() {
        pageTabPanel.deleteLayout();
    }

    public String[] getLayoutMenuItems() {
    	return pageTabPanel.getLayoutMenuItems();
    }
    
    public String[] getPageMenuItems() {
    	return pageTabPanel.getPageMenuItems();
    }
    
    /**
     * Description : get dnd targets for Drag and Drop operations
     * 
     */
    public Vector getDnDTargets() {
        return pageTabPanel.getDnDTargets();
    }

    /**
     * Description : get dnd sources for Drag and Drop operations
     * 
     */
    public Vector getDnDSources() {
        return pageTabPanel.getDnDSources();
    }

    /**
     * Description : accept drag&drop ,move pages according to target
     * 
     */
    public int acceptDragAndDrop(Component sourceComp, Component targetComp, int x, int y) {
        return pageTabPanel.acceptDragAndDrop(sourceComp, targetComp, x, y);
    }

    /**
     * Description : for alloc view to get alloc panel to update
     * 
     */
    public Object[] getDnDData() {
        return pageTabPanel.getDnDData();
    }

    /**
     * Description : refresh target panel after drag & drop
     * 
     */
    public void dragAndDrop(Component sourceComp, Component targetComp, int x, int y, int operationType) {
        pageTabPanel.dragAndDrop(sourceComp, targetComp, x, y, operationType);
    }

    /**
     * 
     * Description: move elements from unassign panel to view panel
     * 
     * 
     */
    public void moveFromUnassignToViewPanel(double width, double height, int runListNum) {
        pageTabPanel.moveFromUnassignToViewPanel(width, height, runListNum);
    }

    /**
     * 
     * Description: add popup menu to separation tab
     * 
     * 
     */
    private void createSepTabMenu(JobData jobData) {
        // Alphabetical starts marked as active and RIP order as inactive, whatever the starting
        // value of sortOption.
        final JMenuItem alphabet = new JMenuItem(SPECIAL_CHAR + SORT_ALPHABET);

        final JMenuItem ripOrder = new JMenuItem(SPACE + SORT_BY_RIP);

        alphabet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A click on the inactive item flips sortOption, forces a refresh and moves the
                // marker; e.g. with alphabetical marked, RIP order flips the sort and takes the
                // marker, and clicking it again does nothing.
                if (((JMenuItem) e.getSource()).getText().charAt(0) != SPECIAL_CHAR) {
                    sortOption = !sortOption;
                    changeSepsViewData(jobData, true);
                    alphabet.setText(SPECIAL_CHAR + SORT_ALPHABET);
                    ripOrder.setText(SPACE + SORT_BY_RIP);
                }
            }
        });

        sepTabMenu.add(alphabet);

        ripOrder.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (((JMenuItem) e.getSource()).getText().charAt(0) != SPECIAL_CHAR) {
                    sortOption = !sortOption;
                    changeSepsViewData(jobData, true);
                    alphabet.setText(SPACE + SORT_ALPHABET);
                    ripOrder.setText(SPECIAL_CHAR + SORT_BY_RIP);
                }
            }
        });

        sepTabMenu.add(ripOrder);
    }

    /**
     * 
     * Description: update Separations panel with Layout/Page data
     * 
     * 
     */
    private void changeSepsViewData(JobData jobData, boolean forceUpdate) {
        // && binds tighter than ||: refresh when forced, when an imposition job's layout changed,
        // or when a non-imposition job's layout or page changed; e.g. an imposition job staying on
        // layout 2 while its page goes from 0 to 1 is not refreshed.
        if (forceUpdate || jobData.isImposition()
                && saveCurrLayoutIndex != pageTabPanel.getCurrLayoutIndex() || !jobData.isImposition()
                && (saveCurrLayoutIndex != pageTabPanel.getCurrLayoutIndex() || saveCurrPageIndex != pageTabPanel
                        .getCurrPageIndex())) {
            // Edit mode on an imposition job shows the whole current layout; otherwise one element
            // of it, chosen by the job's current index rather than the page panel's page index.
            if (savePanelType == InventoryPalette.EDIT_MODE && jobData.isImposition()) {
                sepsTabPanel.changeViewData(jobData.layoutAt(pageTabPanel.getCurrLayoutIndex()), sortOption);
            } else {
                ElementData elementData = jobData.layoutAt(pageTabPanel.getCurrLayoutIndex()).elementAt(
                        jobData.getCurrIndex());
                sepsTabPanel.changeViewData(elementData, sortOption);
            }

            // Saved after each refresh so repeated calls with the same selection are skipped.
            saveCurrLayoutIndex = pageTabPanel.getCurrLayoutIndex();
            saveCurrPageIndex = pageTabPanel.getCurrPageIndex();
        }
    }

    /**
     * Description : for testing purposes
     * 
     */
    public static void main(String argv[]) {
        // Stand-alone test harness that builds or loads a job and shows the palette in a frame.
        String sampleServerName = "labserver.example";

        String sep_name[][] = { { "Cyan", "Magenta", "Yellow", "Black", "Sp1", "Sp2", "Sp3", "Sp4" },
                { "Cyan", "Magenta", "Yellow", "Black", "www", "sss", "kkk", "aaa" },
                { "Cyan", "ffffffffffffffffffffffffffffffffffffffff00", "Yellow", "tttt", "bbbb", "rrrr", "hhhh", "llll" } };

        short sep_color[][] = { { 235, 17, 67, 222 }, { 185, 96, 24, 57 }, { 23, 98, 123, 253 },
                { 55, 99, 111, 89 } };

        try {

            BCenter bCenter = new BCenter(sampleServerName);

            JobData jobData = new JobData();

            if (bCenter == null) {
                // Creates Sample Job
                boolean isImposition = true;
                jobData.setImposition(isImposition);

                // Sample job: 3 layouts of 3 pages, each with 8 separations.
                for (int layoutIndex = 0; layoutIndex < 3; layoutIndex++) {
                    LayoutData layout = new LayoutData();

                    layout.setName("Layout_" + Integer.toString(layoutIndex));

                    for (int pageIndex = 0; pageIndex < 3; pageIndex++) {
                        String name = "File _" + Integer.toString(layoutIndex) + Integer.toString(pageIndex);
                        PageData page = new PageData();
                        page.setName(name);

                        page.setRemotePath("stam/" + page.getName());
                        // A page is visible only when its index exceeds its layout's, e.g. layout
                        // 1 shows page 2 alone and layout 2 shows none.
                        boolean visible = pageIndex > layoutIndex ? true : false;
                        page.setVisible(visible);
                        // Gives numbers 0 to 8 with no repeats, e.g. layout 2, page 1 gets 7.
                        int runListNumber = layoutIndex * 3 + pageIndex;
                        page.setRunListNumber(runListNumber);

                        for (int sepIndex = 0; sepIndex < 8; sepIndex++) {
                            SeparationData separationData = new SeparationData();
                            // Each page index picks one of the three name rows, which have eight
                            // names each to match the eight separations.
                            separationData.setName(sep_name[pageIndex][sepIndex]);
                            separationData.setRipIndex(sepIndex);
                            separationData.setMask(false);
                            separationData.setDislayed(true);
                            // sepIndex % 3 uses only the first three of the four colour rows, e.g.
                            // sepIndex 5 takes row 2.
                            separationData.setCmykEquiv(sep_color[sepIndex % 3]);
                            page.addSepData(separationData);
                        }

                        layout.addElement(page);
                    }

                    jobData.addLayout(layout);
                }

            } else {
                // Otherwise the job is loaded from a job file path on the sample server's data
                // volume.
                JobDataLogic jobDataLogic = new JobDataLogic(sampleServerName);
                String[] jDesc = {
                        "/dataVolumes/" + sampleServerName + ".1.0/jobsWithThumbnails/testImpoThumbs.job" };
                jobData = jobDataLogic.loadJob(jDesc);
            }

            // Built with panel type 2, EDIT_MODE as saved panel type and page mode 1.
            InventoryPalette inventoryPanel = new InventoryPalette(jobData, bCenter, 2,
            		InventoryPalette.EDIT_MODE, 1);

            // Prints the event code, layout index and page index of each page-tab event.
            inventoryPanel.addChangePageTabListener(new PageTabEventListener() {
                public void actionPerformed(PageTabEvent evt) {
                    System.out.println("Event code :" + evt.getEventIndex() + " Layout Index : "
                            + evt.getLayoutIndex() + " Page Index : " + evt.getPageIndex());
                }
            });

            // Prints the selected separation names, then a divider line.
            inventoryPanel.addChangeSeparationsListener(new SepsChangeEventListener() {
                public void actionPerformed(SepsChangeEvent evt) {
                    Vector selectionList = evt.getSelectionList();

                    for (int index = 0; index < selectionList.size(); index++) {
                        String sepName = (String) selectionList.get(index);
                        System.out.print(" " + sepName);
                    }
                    System.out.println("*******************************************");
                }
            });

            JFrame frame = new JFrame("Test Frame");
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });

            frame.getContentPane().add(inventoryPanel);
            frame.setVisible(true);
            // Sizes the frame to the palette's preferred size after showing it.
            frame.pack();

        } catch (Exception eex) {
            eex.printStackTrace();
        }
    }

}
