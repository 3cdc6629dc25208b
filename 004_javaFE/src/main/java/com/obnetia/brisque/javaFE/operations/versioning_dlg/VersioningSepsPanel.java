/*
 * Shows one page's colour separations and its versions in two side-by-side lists, lets the user
 * move entries between them with two arrow buttons, and shows the selected entry's source path
 * read-only underneath. initFromData copies the page at a working index of an
 * OutputPagesCollection, and initFromPageDetails loads that copy's base separations and spots into
 * the left list and its versions into the right list. Each move first asks the working copy to
 * convert the entry (convertToSeparation or convertToVersion), and only then changes the list
 * models, so the lists and the copy change together. getPagesCollection gives the copy back to the
 * collection through newPage, and static helpers build sample collections and pages for main.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.jni.versAFUtils.MyVersAFUtilsIF;
import com.obnetia.brisque.common.jni.versNaming.MyVersNamingIF;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class define Seps panel.<br>
 *
 */
public class VersioningSepsPanel extends JPanel
  implements GUIConstraints, ActionListener {
  BLabel            lSeparations     = new BLabel();
  BLabel            lVersions        = new BLabel();
  BRoundButton      b2Versions       = new BRoundButton();
  BRoundButton      b2Separations    = new BRoundButton();
  /**
   * Left-hand model holding separations: base separations first, then spots, as loaded by
   * initFromPageDetails and later changed by moveItems.
   */
  DefaultListModel  sepsModel        = new DefaultListModel();
  /**
   * Right-hand model holding versions; moveItems takes entries from one model and adds the
   * converted entries to the other.
   */
  DefaultListModel  versModel        = new DefaultListModel();
  BList             listSeps         = new BList (sepsModel);
  BList             listVersions     = new BList (versModel);
  BLabel            lPath            = new BLabel();
  BTextField        tfPath           = new BTextField();
  /**
   * Path lookup used only for plain String entries, such as those added by initFromConsts;
   * ListListener falls back to it when the selected value is not a OneVersionAttr.
   */
  HashMap           values           = new HashMap();

  // Images
  private final ImageIcon rightArrowIcon = BAAUtils.loadImageIcon("images/buttons/right_arrow.gif");
  private final ImageIcon leftArrowIcon  = BAAUtils.loadImageIcon("images/buttons/left_arrow.gif");

  /**
   * These strings serve both as the buttons' action commands and as the actionType that moveItems
   * compares against.
   */
  private static final String ACTION_2_SEPS = "leftArrow";
  private static final String ACTION_2_VERS = "rightArrow";

  /**
   * Working copy of the selected page, made in initFromData; conversions and spot renames change
   * this copy, not the entry stored in m_allPages.
   */
  private OutputVersDetail         pageDetail     = null;
  private OutputPagesCollection    m_allPages     = null;
  /**
   * Position of the copied page in m_allPages; isWorkingObjectModified compares pageDetail against
   * the entry at this index.
   */
  int                              m_workingPageIndex = 0;

  // Set when items were moved between the separations and versions lists
  private boolean                  m_isPagesCollectionModified = false;
	
  /** Creates an empty seps panel. */
  public VersioningSepsPanel() {
	// Builds the layout with both lists empty. Any exception during setup is printed and
	// swallowed, so the panel still gets its background and preferred size.
	super();
    try {
      listSeps.setCellRenderer(new SepsPanelListCellRenderer());
      listVersions.setCellRenderer(new SepsPanelListCellRenderer());
      initPanel();
    } catch (Exception e) {
      System.err.println ("Error to Init Seps panel");
      e.printStackTrace();
    }
    
    setBackground(PanelBackground);
    setPreferredSize(new Dimension(487, 412));
  }
	
  /**
   * Loads the data before building the layout. A failure inside initFromData is printed and
   * swallowed here, leaving a panel with an empty or partly filled layout.
   */
  public VersioningSepsPanel(OutputPagesCollection _allPages, int  workingPageIndex) {
    super();
    try {
      listSeps.setCellRenderer(new SepsPanelListCellRenderer());
      listVersions.setCellRenderer(new SepsPanelListCellRenderer());
      initFromData(_allPages, workingPageIndex);
      initPanel();
    } catch (Exception e) {
      System.err.println ("Error to Init Seps panel");
      e.printStackTrace();
    }
    
    setBackground(PanelBackground);
    setPreferredSize(new Dimension(487, 412));
  }
  
	/**
	 * The lists are cleared before the index is checked. An empty collection or an out-of-range
	 * index therefore leaves both lists empty and keeps the previous m_allPages and pageDetail. A
	 * null collection throws, and the exception is printed and rethrown to the caller.
	 */
	public void initFromData(OutputPagesCollection _allPages, int  workingPageIndex) throws Exception {
		try {
	      if (_allPages == null) throw new Exception();
		  cleanDialog();
		  if ((_allPages.size() == 0) || (workingPageIndex < 0) || (workingPageIndex >= _allPages.size()))
		      return;
		  m_allPages           = _allPages;
		  m_workingPageIndex   = workingPageIndex;
		  // The stored page is copied with the copy constructor that matches its runtime type, so
		  // edits in this panel do not reach the collection until getPagesCollection is called.
		  OutputVersDetail tmpDetail = m_allPages.getPageAt(m_workingPageIndex);
		  if (tmpDetail instanceof OneOutputPageDetail) {
		      pageDetail = new OneOutputPageDetail((OneOutputPageDetail)tmpDetail);
		  } else {
		    	pageDetail = new OneOutputJobDetail((OneOutputJobDetail)tmpDetail);
		  }
		  // Its boolean result is ignored here, because pageDetail was set just above.
		  initFromPageDetails();
		} catch (Exception e) {
	      System.err.println ("Error to Init Seps panel from Data");
		  e.printStackTrace();
		  throw e;
		}
    }
	
	/**
	 * Builds the component tree: the separations list, the arrow buttons and the versions list in
	 * a horizontal row, with the path row below them. Both lists are single-selection.
	 */
	protected void initPanel() throws Exception {
    	// Config the Seps List
        // Fix cell height for all list
		listSeps.setFixedCellHeight(19);
		listVersions.setFixedCellHeight(19);
		
		// Config the Seps list
		listSeps.setBorder(new EmptyBorder(0, 4, 0, 0));
		listSeps.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Each list's listener clears the selection of the other list, so at most one list has a
		// selected entry and the path field always refers to that entry.
		listSeps.addListSelectionListener(new ListListener(listVersions));
        listVersions.addListSelectionListener(new ListListener(listSeps));
		
		// Config the Versions list
		listVersions.setBorder(new EmptyBorder(0, 4, 0, 0));
		listVersions.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // the texts
		lSeparations.setText("Separations");
        lVersions.setText("Versions");
        
        Font fontBold = lSeparations.getFont();
        // Bold header font 1.1 times the label's default size, truncated to an int; for example,
        // size 12 becomes (int)13.2 = 13.
        fontBold = new Font(fontBold.getName(), Font.BOLD, (int)(fontBold.getSize() * 1.1));
        lSeparations.setFont(fontBold);
        lVersions.setFont(fontBold);
        
		// config buttons

        // image
        b2Versions.setIcon(rightArrowIcon);
        b2Versions.setNature(1);
        // The action command is how actionPerformed tells the two buttons apart, since this panel
        // listens to both.
        b2Versions.setActionCommand(ACTION_2_VERS);
        b2Versions.addActionListener(this);
        
        b2Separations.setIcon(leftArrowIcon);
        b2Separations.setNature(1);
        b2Separations.setActionCommand(ACTION_2_SEPS);
        b2Separations.addActionListener(this);
        
        // the left panel holding the separations
        JPanel pLeft = new JPanel();
        pLeft.setOpaque(false);
        pLeft.setLayout(new BorderLayout());
        pLeft.add(lSeparations, BorderLayout.NORTH);
        JScrollPane pLeftScroll = new JScrollPane();
        pLeftScroll.setViewportView(listSeps);
        pLeft.add(pLeftScroll, BorderLayout.CENTER);
        // The two side panels have the same preferred size, so the glue on each side of the button
        // column keeps the buttons centred between them.
        pLeft.setPreferredSize(new Dimension(223, 372));

        // the panel holding the buttons
        JPanel pButtons = new JPanel();
        pButtons.setOpaque(false);
        pButtons.setLayout(new BoxLayout(pButtons, BoxLayout.Y_AXIS));
        pButtons.add(b2Versions);
        pButtons.add(Box.createVerticalStrut(4));
        pButtons.add(b2Separations);
        pButtons.setBorder(new EmptyBorder(0, 6, 0, 6));

        // the right panel holding the versions
        JPanel pRight = new JPanel();
        pRight.setOpaque(false);
        pRight.setLayout(new BorderLayout());
        pRight.add(lVersions, BorderLayout.NORTH);
        JScrollPane pRightScroll = new JScrollPane();
        pRightScroll.setViewportView(listVersions);
        pRight.add(pRightScroll, BorderLayout.CENTER);
        pRight.setPreferredSize(new Dimension(223, 372));
        
        // the seps panel
        JPanel pSeparations = new JPanel();
        pSeparations.setLayout(new BoxLayout(pSeparations, BoxLayout.X_AXIS));
        pSeparations.add(pLeft);
        pSeparations.add(Box.createHorizontalGlue());
        pSeparations.add(pButtons);
        pSeparations.add(Box.createHorizontalGlue());
        pSeparations.add(pRight);
        pSeparations.setOpaque(false);
        
        
        
        JPanel pPath = new JPanel();
        pPath.setOpaque(false);
        pPath.setLayout(new BoxLayout(pPath, BoxLayout.X_AXIS));
        lPath.setText("Selected Item Source:");
        pPath.add(lPath);
        pPath.add(Box.createHorizontalStrut(6));
        pPath.add(tfPath);
        // The path field is display-only. ListListener writes the selected entry's path into it.
        tfPath.setEnabled(false);
        pPath.setBorder(new EmptyBorder(14, 0, 0, 0));

        // Dialog in all
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(pSeparations);
        add(Box.createVerticalGlue());
        add(pPath);

        this.setBorder(new EmptyBorder(20, 20, 20, 20));        
	} // initPanel()
    
    /**
     * Moves the selected entries from one model to the other and returns the entry to select next
     * in the source list, or null when every entry of the source list was selected. The next entry
     * is chosen before anything is removed, using the original indices. Example: source holds 5
     * entries and index 4 is selected, so index 3 is returned; if index 2 is selected, index 3 is
     * returned.
     */
    protected Object moveItems (Object[] selection, DefaultListModel from, DefaultListModel to, String actionType) {
      Object next2Select = null;
      // The last entry of the selection array is taken as the bottom of the selection; selection
      // must not be empty, which actionPerformed checks.
      int lastSelected = from.indexOf (selection[selection.length - 1]);
      // When every entry is selected, the source list ends up empty and there is nothing to select
      // next.
      if (selection.length != from.size()) {
        // Not all the items in "from" list were selected
        if (lastSelected == (from.size() - 1)) {
          // The last selected (highest index in "from") item was at the bottom of the list
          // Select the one before the first selected
          next2Select = from.elementAt (from.indexOf (selection[0]) - 1);        
        } else {
          // Select the element just after the last selected
          next2Select = from.elementAt (lastSelected + 1);
        }
      }
      
      // To rebuild separations list in case we should not use
      // elemTo.getVersionName() names for SPOT colors.
      boolean    rebuildSpotNames  = false;

      OneVersionAttr elemFrom    = null;
      // Created once, before the loop. Each successful conversion writes into this object, which
      // is then added to the destination model.
      OneVersionAttr elemTo      = new OneVersionAttr("aaa", 1, "aaa", 0);
      for (int i = 0; i < selection.length; i++) {
        elemFrom = (OneVersionAttr)selection[i];
        // A conversion that returns false skips that entry, so it stays in its source list and the
        // modified flag is not set for it.
        if (actionType.equals(ACTION_2_SEPS)) {
          if (!pageDetail.convertToSeparation(elemFrom, elemTo)) {
            continue;
          }
        } else if (actionType.equals(ACTION_2_VERS)) {
          if (!pageDetail.convertToVersion(elemFrom, elemTo)) {
            continue;
          }
          // Rebuild separations list in case some SPOT colors were moved to versions
          if (elemFrom.getVersionType() == 4) {
            rebuildSpotNames = true;
          }
        } else {
          // Any other actionType converts nothing and leaves both lists untouched.
          continue;
        }
        
        // else if we here - conversion to/from separations done - remove elemFrom node
        // from "from" list and add converted elemTo node to "to" list
        m_isPagesCollectionModified = true;
        // The converted entry is added only if the original was really found in the source model,
        // so the two models never gain an entry without losing one.
        if (from.removeElement(selection[i])) {
          to.addElement(elemTo);
        }
      }
      
      // Runs once after all moves rather than per entry, because it rescans the whole separations
      // model.
      if (rebuildSpotNames) {
        // Some spot colors were moved from separations to main versions.
        // We should reflect their actual names in place of elemFrom.getVersionName()
        // which presents in actual separations list because these names were used for each converted element
        rebuildSpotNamesInSeparationsList();
      }
      
      return next2Select;
    } // moveItems(...)
    
    /**
     * Disables each arrow whose source list is empty. It runs after a move and overrides the
     * type-based choices that ListListener made.
     */
    private void enableButtons () {
        b2Separations.setEnabled (versModel.size() != 0);
        b2Versions.setEnabled (sepsModel.size() != 0);
    }
    
    /**
     * Reads the selection from the list the button moves from, moves it, then selects the returned
     * neighbour in that same list. setSelectedValue with true also scrolls to it, and the new
     * selection fires ListListener, which updates the path and the buttons.
     */
    public void actionPerformed (ActionEvent ev) {
        String actionCommand = ev.getActionCommand ();
        Object[] selection;
        Object next = null;
        if (actionCommand.equals (ACTION_2_SEPS)) {
        	selection = listVersions.getSelectedValues ();
            // Clicking an arrow with nothing selected does nothing.
            if ((selection == null)||(selection.length == 0)) return;
            next = moveItems (selection, versModel, sepsModel, ACTION_2_SEPS);
            enableButtons ();
            if (next != null) listVersions.setSelectedValue (next, true);
        } else if (actionCommand.equals (ACTION_2_VERS)) {
        	selection = listSeps.getSelectedValues ();
            if ((selection == null)||(selection.length == 0)) return;
            next = moveItems (selection, sepsModel, versModel, ACTION_2_VERS);
            enableButtons ();
            if (next != null) listSeps.setSelectedValue (next, true);
        }
    }
    
    /**
      * Rebuild separation list for SPOT colors.
      * This is needed in case when user moved SPOT colors from
      * separation list to main versions and then back.
      * The names of all spots (which may have been changed by user) must be updated in actual
      * separation list - taking it from page spot colors
      */
    private void rebuildSpotNamesInSeparationsList () {
      // Only type-4 entries are touched, and each is matched to a page spot by its path, not by
      // its name.
      OneVersionAttr currSep = null;
      int index = -1;
      String dispName = new String();
      for (int ii = 0; ii < sepsModel.size(); ++ii) {
        currSep = (OneVersionAttr)sepsModel.getElementAt(ii);
        if (currSep.getVersionType() == 4) {
          // Found SPOT color in separation list
          index = pageDetail.findIndexOfSpot (currSep.getVersionPath());
          if (index >= 0) {
            dispName = ((OneVersionAttr)pageDetail.m_spots.get(index)).getVersionName();
            if (!currSep.getVersionName().equals (dispName) ) {
              // The name field is written directly on the object held in the model; the list shows
              // the new name the next time it repaints that cell.
              currSep.m_versionName = dispName;
            }
          }
        }
      }
    }

    /**
     * Returns false whenever there is no working copy, no collection, or the working index is
     * outside the collection. Otherwise it returns the result of pageDetail.equals applied to the
     * stored entry at m_workingPageIndex.
     */
    public boolean isWorkingObjectModified () {
        if ((pageDetail == null) ||
            (m_allPages == null) ||
            (m_workingPageIndex < 0) ||
            (m_allPages.size() < 1) ||
            (m_allPages.size() <= m_workingPageIndex)) return false;
        return pageDetail.equals(m_allPages.getPageAt(m_workingPageIndex));
    }
    
    public OutputVersDetail getWorkingObject () {
        return pageDetail;
    }

	/**
	 * Passes the working copy to the collection's newPage when isWorkingObjectModified returns
	 * true, and then returns the collection. It may return null if initFromData was never given
	 * valid data.
	 */
	public OutputPagesCollection getPagesCollection () {
		if (isWorkingObjectModified()) {
			m_allPages.newPage(pageDetail);
		}
		return m_allPages;
	}
	
    /**
     * Set by moveItems on each successful conversion and reset by cleanDialog, so it tracks moves
     * made since the lists were last loaded.
     */
    public boolean isPagesCollectionModified() {
    	return m_isPagesCollectionModified;
    }
    
	/**
	 * Fills the lists with sample entries and their paths.
	 */
	public void initFromConsts() {
        // These entries are plain Strings, not OneVersionAttr. The renderer draws them black, and
        // their paths come from the values map.
        sepsModel.addElement ("Cyan");
        values.put("Cyan", "/dataVolumes/cyan");
        sepsModel.addElement ("Magenta");
        values.put("Magenta", "/dataVolumes/magenta");
        sepsModel.addElement ("Yellow");
        values.put("Yellow", "/dataVolumes/yellow");
        sepsModel.addElement ("Black");
        values.put("Black", "/dataVolumes/black");
        sepsModel.addElement ("Spot1");
        values.put("Spot1", "/dataVolumes/Spot1");
        sepsModel.addElement ("Spot2");
        values.put("Spot2", "/dataVolumes/Spot2");
        // Nine version entries, version0 to version8, all mapped to the same path.
        for (int i = 0; i < 9; i++) {
            versModel.addElement ("version" + i);
            values.put("version" + i, "/dataVolumes/version");
        }
    } // initFromConsts()
	
	/**
	 * Clears both models and the path field, and resets the modified flag. The values map and
	 * pageDetail are left as they are.
	 */
	private void cleanDialog() {
        sepsModel.removeAllElements();
        versModel.removeAllElements();
        tfPath.setText("");
        m_isPagesCollectionModified = false;
	} // cleanDialog()

	/**
	 * Loads the lists from pageDetail. It returns false without touching the lists when pageDetail
	 * is null; otherwise it clears them first, so repeated calls do not duplicate entries.
	 */
	public boolean initFromPageDetails () {
		if (pageDetail == null) return false;
		cleanDialog();
		int ii = 0;
		for (ii = 0; ii < pageDetail.m_baseSeps.size(); ii++) {
			sepsModel.addElement((OneVersionAttr)pageDetail.m_baseSeps.get(ii));
		}
		// Spots are appended after the base separations, so they appear at the bottom of the left
		// list.
		for (ii = 0; ii < pageDetail.m_spots.size(); ii++) {
			sepsModel.addElement((OneVersionAttr)pageDetail.m_spots.get(ii));
		}
		// The list models hold the very objects stored in pageDetail's lists, so renames made by
		// rebuildSpotNamesInSeparationsList are visible in both places.
		for (ii = 0; ii < pageDetail.m_versions.size(); ii++) {
			versModel.addElement((OneVersionAttr)pageDetail.m_versions.get(ii));
		}
		return true;
	} // initFromPageDetails()

	/**
	 * Builds a sample collection of two pages. Base page ii is paired with row ii of the version
	 * and spot path tables and gets page number ii + 1. It returns null if the connector or the
	 * collection cannot be constructed.
	 */
	public static OutputPagesCollection createPagesCollection() {
	  OutputPagesCollection allPages = null;
	  try {
		allPages = new OutputPagesCollection(new BConnector("testhost.example"));
	  } catch (Exception e) {
			System.out.println ("Exception during OutputPagesCollection/BConnector ctors: ");
			e.printStackTrace();
		return allPages;
	  }
      
      String[] basePagesPaths  = {"/dataVolumes/testhost.1.0/version_show/multi/01-10_bs.job/01-10_bs-P1.p",
								  "/dataVolumes/testhost.1.0/version_show/multi/01-10_bs.job/01-10_bs-P2.p"};
      String[][] versPagesPaths = {{"/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-1.job/01-10_tx-1-P1.p",
										      "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-2.job/01-10_tx-2-P1.p",
										      "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-3.job/01-10_tx-3-P1.p"},
                                  {"/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-1.job/01-10_tx-1-P2.p",
										      "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-2.job/01-10_tx-2-P2.p",
										      "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-3.job/01-10_tx-3-P2.p"}};
												
										String[] versNames 	   = {"1", "2", "3"};
		  
      String[][] spotPagesPaths = {{"/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-4.job/01-10_tx-4-P1.p",
										      "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-5.job/01-10_tx-5-P1.p",
										      "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-6.job/01-10_tx-6-P1.p"},
                                  {"/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-4.job/01-10_tx-4-P2.p",
										      "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-5.job/01-10_tx-5-P2.p",
										      "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-6.job/01-10_tx-6-P2.p"}};
		// The loop is bounded by basePagesPaths, so each base page must have a matching row in
		// versPagesPaths and spotPagesPaths.
		for (int ii = 0; ii < basePagesPaths.length; ++ii) {
		  allPages.newPage (createPageDetail(basePagesPaths[ii], versPagesPaths[ii], versNames, spotPagesPaths[ii], ii+1));
		}
		return allPages;	  
	}
	
	/**
	 * Like createPagesCollection, but the paths are job folders instead of page files, and all of
	 * them go into a single entry numbered 1.
	 */
	public static OutputPagesCollection createPagesCollectionFromJobs() {
	  OutputPagesCollection allPages = null;
	  try {
		allPages = new OutputPagesCollection(new BConnector("testhost.example"));
	  } catch (Exception e) {
			System.out.println ("Exception during OutputPagesCollection/BConnector ctors: ");
			e.printStackTrace();
		return allPages;
	  }
      
	  String baseJobPath = new String("/dataVolumes/testhost.1.0/version_show/multi/01-10_bs.job");
      String[] versJobsPaths = {  "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-1.job",
									  "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-2.job",
									  "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-3.job"};
												
      String[] versNames 	  = {"1", "2", "3"};		  
      String[] spotJobsPaths = { "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-4.job",
										  "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-5.job",
										  "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-6.job"};
		  
	  allPages.newPage (createPageDetail (baseJobPath, versJobsPaths, versNames, spotJobsPaths, 1));
      
	  return allPages;
	}
	
	/**
	 * Builds a page detail on its own connector, with a naming interface set to a fixed convention
	 * and a utilities interface. It returns null if any of that setup throws. Versions are then
	 * added, followed by spots.
	 */
	public static OneOutputPageDetail createPageDetail (String basePagePath, String[] versPagesPaths, String[] versNames, String[] spotPagesPaths, int pageNumber) {
	  OneOutputPageDetail pageDetail = null;
	  try {
		BConnector connect = new BConnector("testhost.example");
		MyVersNamingIF versNam = new MyVersNamingIF(connect);
		versNam.setConvention("Creo Default");
		MyVersAFUtilsIF afUt = new MyVersAFUtilsIF(connect);
		pageDetail = new OneOutputPageDetail (basePagePath, pageNumber, versNam, afUt);
	  } catch (Exception e) {
		return null;
	  }
		
	  // Pairs paths with names up to the shorter of the two arrays; any extra paths or names are
	  // ignored. Each version gets the page's own index and 0 as its last argument.
	  for (int jj = 0; (jj < versPagesPaths.length) && (jj < versNames.length); ++jj) {
		OneVersionAttr oneVers = new OneVersionAttr(versPagesPaths[jj], 
                                                  pageDetail.m_pageIndex, 
												   versNames[jj], 0);
		pageDetail.addNewVersion(oneVers);
	  }
	  // Spots are added from their paths alone; names and any other attributes are left to
	  // addSpot.
	  for (int jj = 0; jj < spotPagesPaths.length; ++jj) {
		pageDetail.addSpot(spotPagesPaths[jj]);
	  }
	  return pageDetail;
	}
	
	/**
	 * Builds the same kind of detail as the method above, but with a fixed first page and fixed
	 * version and spot paths.
	 */
	public static OneOutputPageDetail createPageDetail () {
	  OneOutputPageDetail pageDetail = null;
	  try {
		BConnector connect = new BConnector("testhost.example");
		MyVersNamingIF versNam = new MyVersNamingIF(connect);
		versNam.setConvention("Creo Default");
		MyVersAFUtilsIF afUt = new MyVersAFUtilsIF(connect);
		pageDetail = new OneOutputPageDetail ("/dataVolumes/testhost.1.0/version_show/multi/01-10_bs.job/01-10_bs-P1.p", 
												1,
												versNam, 
												afUt);
	  } catch (Exception e) {
		return null;
	  }
		
	  int jj = 0;
	  String[] versPagesPaths = { "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-1.job/01-10_tx-1-P1.p",
										      "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-2.job/01-10_tx-2-P1.p",
										      "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-3.job/01-10_tx-3-P1.p"};
	  String[] versNames 			= {"1", "2", "3"};
	  String[] spotPagesPaths = { "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-4.job/01-10_tx-4-P1.p",
										      "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-5.job/01-10_tx-5-P1.p",
										      "/dataVolumes/testhost.1.0/version_show/multi/01-10_tx-6.job/01-10_tx-6-P1.p"};
	  
	  for (jj = 0; (jj < versPagesPaths.length) && (jj < versNames.length); ++jj) {
		OneVersionAttr oneVers = new OneVersionAttr(versPagesPaths[jj], 
                                                  pageDetail.m_pageIndex, 
												   versNames[jj], 0);
		pageDetail.addNewVersion(oneVers);
	  }
	  for (jj = 0; jj < spotPagesPaths.length; ++jj) {
		pageDetail.addSpot(spotPagesPaths[jj]);
	  }	  
	  return pageDetail;
	}
	
    /**
     * Test entry point: builds a job-based collection, converts its first entry into a page-based
     * collection, and shows the panel for it in a frame.
     */
    public static void main(String[] args) {
        try {
            // This will make the Brisque ComboBox UI class take effect.
            UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");

            // The window frame used to display the panel.
            JFrame testFrame = new JFrame("Test Frame");	

            OutputPagesCollection allPages = createPagesCollectionFromJobs();
			VersioningSepsPanel sepPanel = new VersioningSepsPanel ();
			// The new collection reuses the connector of the job collection, and
			// convertToPageDetail fills it from the first job entry.
			OutputPagesCollection allPagesFromJob = new OutputPagesCollection(allPages.getConnector());
			OutputVersDetailUtils.convertToPageDetail((OutputVersDetail)allPages.m_allPages.get(0), allPagesFromJob);
			// Index 9 is used as the working page. Unless the converted collection holds more than
			// nine pages, initFromData clears the lists and returns without loading anything.
			sepPanel.initFromData(allPagesFromJob, 9);
			
            sepPanel.setPreferredSize(new Dimension(487, 412));
        
            // Exit the application when the window is closed.
            testFrame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });
        
    	    // Place the seps panel in the frame's content pane and make it visible.
    	    testFrame.getContentPane().add(sepPanel);
            testFrame.setVisible(true);
    	    // pack runs after setVisible, so the frame is resized to the panel's preferred size
    	    // after it has first been shown.
    	    testFrame.pack();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
  //******************************************************************************
  // INNER CLASSES
  //******************************************************************************
    class ListListener
  	  implements ListSelectionListener {
      /**
       * The opposite list, whose selection is cleared whenever this listener's list gets a new
       * selection.
       */
      BList m_relList = null;
      
      public ListListener (BList relatedList) {
        m_relList = relatedList;
      }

      /**
       * Updates the path field for the newly selected value and, for OneVersionAttr entries,
       * enables or disables both arrows by entry type.
       */
      public void valueChanged(ListSelectionEvent ev) {
          // Skips intermediate events while a selection is still changing, so the work is done
          // once per final selection.
          if (ev.getValueIsAdjusting()) return;
          Object selection = ((BList)ev.getSource()).getSelectedValue();
          if (selection == null) return;
          // Only OneVersionAttr entries change the buttons; plain String entries only update the
          // path, read from values.
          if (selection instanceof OneVersionAttr) {
              tfPath.setText(((OneVersionAttr)selection).getVersionPath());
              decideToVersionsButtonSensitive ((OneVersionAttr)selection);
              decideToSepsButtonSensitive ((OneVersionAttr)selection);
          } else
              tfPath.setText((String)values.get(selection));
              
          // Clearing the other list fires its listener with no selected value, which returns at
          // the null check, so the two listeners do not call each other back and forth.
          m_relList.clearSelection();
      }
  } // ListListener
    
    /**
     * Disables the right arrow for a type-3 entry whose name is cyan, magenta, yellow or black,
     * ignoring case. For example, "Cyan" of type 3 disables the arrow, while "Spot1" of type 3
     * enables it.
     */
    private void decideToVersionsButtonSensitive (OneVersionAttr selected) {
    boolean isSens = true;
    if (selected.getVersionType() == 3) {
      String sepName = selected.getVersionName().toLowerCase();
      if (sepName.equals("cyan") ||
          sepName.equals("magenta") ||
          sepName.equals("yellow") ||
          sepName.equals("black")) {
        isSens = false;
      }
    }
    
    // setEnabled is called only when the state actually changes.
    if (b2Versions.isEnabled() != isSens) {
      b2Versions.setEnabled(isSens);
    }
  }
    
    /**
     * Disables the left arrow when the selected entry is type 2, and enables it for any other
     * type.
     */
    private void decideToSepsButtonSensitive (OneVersionAttr selected) {
    boolean isSens = true;
    if (selected.getVersionType() == 2) {
      isSens = false;
    }

    if (b2Separations.isEnabled() != isSens) {
      b2Separations.setEnabled(isSens);
    }
    
  }
  
 
  /**
   * Draws each list entry with small side padding and colours its text by the entry's state.
   */
  private static class SepsPanelListCellRenderer extends DefaultListCellRenderer
  {

      @Override
      public Component getListCellRendererComponent(JList list, Object value, int modelIndex, boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, modelIndex, isSelected, cellHasFocus);
        
        // The padding is applied on every call because the inherited renderer may reset the border
        // for each cell.
        int top = 1, left = 4, bottom = 1, right = 4;
        setBorder(BorderFactory.createEmptyBorder (top, left, bottom, right));
        
        // A null value is shown as a single space instead of being passed to toString.
        String s = (value != null) ? value.toString() : " ";
        
        setText(s);
        
        // The foreground is set after the superclass call, so it replaces the selection foreground
        // colour as well.
        setForeground(getForegroundForCellObject(value));
        
        return this;
    }
    
 
    /**
     * Plain values are black. For OneVersionAttr entries, an already existing version is blue and
     * takes precedence over a base version, which is gray; all other entries are black.
     */
    private Color getForegroundForCellObject(Object value) {
        Color res = Color.black;
        if (!(value instanceof OneVersionAttr)) {
          return res;
        }
        if (((OneVersionAttr)value).isAlreadyExistedVersion()) {
          res = Color.blue;
        } else if (((OneVersionAttr)value).isBaseVersion()) {
          res = Color.gray;
        }
        return res;
    }
    
 
  }
 
}
