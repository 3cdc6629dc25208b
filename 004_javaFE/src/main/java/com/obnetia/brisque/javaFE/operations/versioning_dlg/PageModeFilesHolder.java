package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.jni.versNaming.MyVersNamingIF;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * This class is responsible to hold all relevant files according to page mode
 */

public class PageModeFilesHolder extends InputFilesHolderIF implements VersRenameListener
{
	/**
	 *	TREE WIDGET ATTRIBUTES
	 */
	BLabel lBaseAndPages = new BLabel("Base and Version Pages");
	ScrolledTreeWidget pScroll = new ScrolledTreeWidget();
	
	/**
	 *	TABLE WIDGET ATTRIBUTES
	 */
	BLabel lUnrecogn = new BLabel("Unrecognized");
	ScrolledTableWidget pUnrecScroll = new ScrolledTableWidget();
	
	/**
	 *	VERSION AND NAMING RELATED ATTR
	 */
	MyVersNamingIF versName = null;
	VersConvRecognitionListener convRecognitionListener = null;
	
	private static final Color TABLE_BG_COLOR = new Color(0xEE,0xEE,0xEE);
	/**
	 *	BUTTONS RELATED ATTRIBUTES (TREE PANEL)
	 */
	JPanel pVersButtons = new JPanel();
	JButton bAdd = new JButton();
	JButton bRemove = new JButton();
	JButton bReplace = new JButton();

	/**
	 *	BUTTONS RELATED ATTRIBUTES (TABLES PANEL)
	 */
	JPanel pUnrecButtons = new JPanel();
	JButton bUnrecRename = new JButton();
	JButton bUnrecRemove = new JButton();
	/**
	 *	ICONS
	 */
	private final String iconPath = "images/actions/";
	private final ImageIcon addIcon = BAAUtils.loadImageIcon(iconPath + "add.gif");
	private final ImageIcon addPressedIcon = BAAUtils.loadImageIcon(iconPath + "add_pressed.gif");
	private final ImageIcon removeIcon = BAAUtils.loadImageIcon(iconPath + "remove.gif");
	private final ImageIcon removePressedIcon = BAAUtils.loadImageIcon(iconPath + "remove_pressed.gif");
	private final ImageIcon replaceIcon = BAAUtils.loadImageIcon(iconPath + "replace.gif");
	private final ImageIcon replacePressedIcon = BAAUtils.loadImageIcon(iconPath + "replace_pressed.gif");
	private final ImageIcon renameIcon = BAAUtils.loadImageIcon(iconPath + "rename.gif");
	private final ImageIcon renamePressedIcon = BAAUtils.loadImageIcon(iconPath + "rename_pressed.gif");

	/**
	 *	PageModeFilesHolder - constructor
	 */
	public PageModeFilesHolder(BConnector _connect) throws Exception 
	{
		// The superclass is built first; it sets up the shared state used below, such as
		// m_allPages and afUt.
		super(_connect);
		try 
		{
			// A failure here is logged and rethrown, so no holder exists without a naming object;
			// a widget failure below is only logged and construction still succeeds.
			versName = new MyVersNamingIF(_connect);	
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("PageModeFilesHolder: Failed to construct MyVersNamingIF");
			throw(e);
		}
		try 
		{
			initWidgets();
		}
		catch (Exception e)
		{
			System.err.println("Failed to init PageModeFilesHolder widgets");
			e.printStackTrace();
		}
	}	

	/**
	 *	initWidgets - initialize all widgets
	 */
	public void initWidgets()
	{
		initButtons();
		
		JPanel leftPanel = new JPanel();
		leftPanel.setLayout(new BorderLayout());
		leftPanel.add(lBaseAndPages, BorderLayout.NORTH);
		leftPanel.add(Box.createRigidArea(new Dimension(0,6)));
		pScroll.setFont(BUI.getPlainFont());
		JScrollPane treeView = new JScrollPane(pScroll);
		treeView.getViewport().setBackground(Color.white);
		treeView.setViewportBorder(null);
		leftPanel.add(treeView, BorderLayout.CENTER);
		leftPanel.add(pVersButtons, BorderLayout.SOUTH);
		leftPanel.setBackground(GUIConstraints.PanelBackground);
		leftPanel.setBorder(new EmptyBorder(0,0,0,0));
		
		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new BorderLayout());
		rightPanel.add(lUnrecogn, BorderLayout.NORTH);	
		rightPanel.add(Box.createRigidArea(new Dimension(0,6)));		
		pUnrecScroll.setFont(BUI.getPlainFont());
		JScrollPane tablePane = new JScrollPane(pUnrecScroll);
		tablePane.getViewport().setBackground(Color.white);
		tablePane.setViewportBorder(null);			
		rightPanel.add(tablePane, BorderLayout.CENTER);
		rightPanel.add(pUnrecButtons, BorderLayout.SOUTH);
		rightPanel.setBackground(GUIConstraints.PanelBackground);
		rightPanel.setBorder(new EmptyBorder(0,0,0,0));
		
		// Changing the panels' width
		leftPanel.setPreferredSize(new Dimension(216, leftPanel.getPreferredSize().height));
		rightPanel.setPreferredSize(new Dimension(215, rightPanel.getPreferredSize().height));
		
		// Adding Panels to this Bean (Local Panels Handler)
		this.setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		// Adding Left Panel
		this.add(leftPanel);
		// Adding Invisible Component 
		this.add(Box.createRigidArea(new Dimension(16,0)));
		// Adding Right Panel
		this.add(rightPanel);
		
		// Set background (Only decorative)
		this.setBackground(GUIConstraints.PanelBackground);
		// Removing extra borders (Only decorative)
		this.setBorder(new EmptyBorder(0,0,0,0));
		// The holder listens for renames in the unrecognized table; replaceRenamed is the entry
		// point for those edits.
		pUnrecScroll.addVersRenameListener(this);
		// The starting convention is set only after the widgets exist, so every later addItem call
		// is classified against it.
		this.currConvName = "Creo Default";
		pUnrecScroll.setPageWorkMode();
	}	

	/**
	 *	initButtons - initialize all Buttons 
	 */
	public void initButtons()
	{
		// Every button takes the size of the add icon, so all icons are expected to share that
		// size.
		final Dimension buttonDim = new Dimension(addIcon.getIconWidth(), addIcon.getIconHeight());

		pVersButtons.setLayout(new BoxLayout(pVersButtons,BoxLayout.X_AXIS));
		bAdd.setIcon(addIcon);
		bAdd.setPressedIcon(addPressedIcon);
		bAdd.setBorder(null);
		bAdd.setPreferredSize(buttonDim);
		bAdd.setMinimumSize(buttonDim);
		bAdd.setMaximumSize(buttonDim);
		bRemove.setIcon(removeIcon);
		bRemove.setPressedIcon(removePressedIcon);
		bRemove.setBorder(null);
		bRemove.setPreferredSize(buttonDim);
		bRemove.setMinimumSize(buttonDim);
		bRemove.setMaximumSize(buttonDim);
		bReplace.setIcon(replaceIcon);
		bReplace.setPressedIcon(replacePressedIcon);
		bReplace.setBorder(null);
		bReplace.setPreferredSize(buttonDim);
		bReplace.setMinimumSize(buttonDim);
		bReplace.setMaximumSize(buttonDim);
		pVersButtons.add(bAdd);
		pVersButtons.add(Box.createRigidArea(new Dimension(4,0)));
		pVersButtons.add(bRemove);
		pVersButtons.add(Box.createRigidArea(new Dimension(4,0)));
		pVersButtons.add(bReplace);
		pVersButtons.add(Box.createHorizontalGlue());
		pVersButtons.setBackground(GUIConstraints.PanelBackground);
		pVersButtons.setBorder(new EmptyBorder(6,0,0,0));

		pUnrecButtons.setLayout(new BoxLayout(pUnrecButtons, BoxLayout.X_AXIS));
		bUnrecRename.setIcon(renameIcon);
		bUnrecRename.setPressedIcon(renamePressedIcon);
		bUnrecRename.setBorder(null);
		bUnrecRename.setPreferredSize(buttonDim);
		bUnrecRename.setMinimumSize(buttonDim);
		bUnrecRename.setMaximumSize(buttonDim);	
		bUnrecRemove.setIcon(removeIcon);
		bUnrecRemove.setPressedIcon(removePressedIcon);
		bUnrecRemove.setBorder(null);
		bUnrecRemove.setPreferredSize(buttonDim);
		bUnrecRemove.setMinimumSize(buttonDim);
		bUnrecRemove.setMaximumSize(buttonDim);	
		pUnrecButtons.add(bUnrecRename);
		pUnrecButtons.add(Box.createRigidArea(new Dimension(4,0)));
		pUnrecButtons.add(bUnrecRemove);
		pUnrecButtons.add(Box.createHorizontalGlue());
		pUnrecButtons.setBackground(GUIConstraints.PanelBackground);
		pUnrecButtons.setBorder(new EmptyBorder(6,0,0,0));


	}	

	/**
	 *	setActionsListener - initialize all listeners
	 */
	public void setActionsListener(ActionListener listener)
	{
		bAdd.addActionListener(listener);
		bAdd.setActionCommand("ACTION_ADD_BUTTON_PRESSED");
		bRemove.addActionListener(listener);
		bRemove.setActionCommand("ACTION_REMOVE_BUTTON_PRESSED");
		bReplace.addActionListener(listener);
		bReplace.setActionCommand("ACTION_REPLACE_BUTTON_PRESSED");
		bUnrecRename.addActionListener(listener);
		bUnrecRename.setActionCommand("ACTION_RENAME_BUTTON_PRESSED");
		bUnrecRemove.addActionListener(listener);
		bUnrecRemove.setActionCommand("ACTION_UNRECOGNIZED_REMOVE_BUTTON_PRESSED");
	}	

	/**
	 *	Convention changed listener -rebuild the data accordingly
	 */
	public int conventionChanged(String newConvention)
	{
		// A null convention returns -1. Both "None" and the current convention return 0 without
		// rebuilding anything.
		if (newConvention == null)
		{
			return -1;
		}
		if ((newConvention.equals(this.currConvName)) || (newConvention.equals("None")))
		{
			return 0;
		}

		this.currConvName = newConvention;
		
		// All paths are collected before the widgets are cleared. Re-adding each one runs the new
		// convention over it, so a page can move between the tree and the unrecognized table.
		Vector allFiles = getAllItems();
		removeAllItems();
		for (int ii=0; ii<allFiles.size(); ii++)
		{
			this.addItem((String)allFiles.get(ii));
		}
		return 0;
	}	

	/**
	 *	analyzeTheName - check if naming convention recognizes this name
	 */
	 public int analyzeTheName(String name)
	 {
		int retVal = -1;
		
		// With no naming object, no convention, or "None", every name counts as unrecognized (-1).
		if ((this.versName == null) || (this.currConvName == null) || (this.currConvName.equals("None")))
		{
			return retVal;
		}

		try 
		{
			// This call also loads the naming state for this name. isBase, isText, isPrice,
			// getFirstPageNum, getStatus and getLayerId then describe the most recently analyzed
			// name, so no other analysis may run between this call and those reads.
			retVal = this.versName.analyzeTheName(this.currConvName, name);
		}
		catch (Exception e)
		{
			// An exception leaves retVal at -1, so the name is treated as unrecognized.
			System.out.println("Vers naming failed on conv: "+this.currConvName+" name: "+name);
		}

		return (retVal);
	 }	 
	
	 
	 /**
	  *	registerConventionRecognitionListener - registers callback when version naming
	  *										  convention was changed		
	  */
	 public void registerConventionRecognitionListener(VersConvRecognitionListener aListener)
	 {
		// A null listener is ignored and any earlier listener stays registered.
		if (aListener == null)
		{
			return;	
		}
		this.convRecognitionListener = aListener;
	 }
	 
	/**
	 *	addItem - add item to scroll 
	 */
	public int addItem(String filePath)
	{
		int 		res;
		Vector	pagesInJob;
		
		// A nonzero result sends the whole job to the unrecognized table, one entry per page.
		res = analyzeTheName(filePath);
		if (res != 0)	// unrecognized name
		{
			// we will add this file to the unrecognized area and return
			this.addToUnRecognized(filePath);
			return 0;
		}
		
		pagesInJob = new Vector();
		jobToPages(filePath,pagesInJob);
		
		if (pagesInJob.size() < 1)	// no pages ?!
		{
			return 0;	// do nothing ...
		}
		
		// These reads still refer to filePath, because jobToPages does no name analysis.
		if (versName.isBase())
		{
			addBasePages(pagesInJob,true);
			
			// Absolute page numbers come from the convention's first page plus the index taken
			// from the file name. With first page 1, index 0 and 4 pages, pages 1 to 4 are
			// announced.
			int firstPageNumber = versName.getFirstPageNum() + pageNameToPageIndex((String)pagesInJob.get(0));
			int lastPageNumber = firstPageNumber+pagesInJob.size()-1;
			int currPageNum = firstPageNumber;

			for (;currPageNum<=lastPageNumber;currPageNum++)
			{
				// Each base page announced here can pull matching version pages out of the
				// unrecognized table and place them under the new base.
				basePageArrived(currPageNum);			// check if this page should be removed from unrecognized
			}
			return 0;
		}
		
		// Version pages that match no base are moved to the unrecognized table.
		if ((versName.isText())||(versName.isPrice()))
		{
			 Vector unrecPages = new Vector();
			 addVersionPages(pagesInJob,unrecPages);
			 int ii;
			 for (ii=0;ii<unrecPages.size();ii++)
			 {
				addToUnRecognized((String)unrecPages.get(ii));
			 }
			 return 0;
		}
		
		// A recognized name that is neither base, text nor price returns -1, and nothing is added.
		return -1;
	}

	/**
	 *	getAllItems - get all items from the widgets
	 *	@return Vector includes full paths of all base, version and unrecognized pages
	 */
	public Vector getAllItems()
	{
		Vector allItems = new Vector();
		// Each base is followed by its own versions, then all unrecognized entries are appended.
		// conventionChanged rebuilds in this same order.
		FilePathRepresentation[] allBases = (FilePathRepresentation[])pScroll.getAllBaseFiles();
		if (allBases != null)
		{
			for (int ii=0;ii<allBases.length;ii++)
			{
				allItems.add(allBases[ii].getFullPath());
				FilePathRepresentation[] vers = (FilePathRepresentation[])pScroll.getAllVersionFilesForSpecificBase(allBases[ii].getFullPath());
				if (vers != null)
				{
					for (int jj=0;jj<vers.length;jj++)
					{
						allItems.add(vers[jj].getFullPath());
					}
				}
			}
			
		}
		String[] arr = pUnrecScroll.getAllItems();
		if (arr == null)
		{
			return allItems;
		}
		for(int ii=0;ii<arr.length;ii++)
		{
			allItems.add(arr[ii]);
		}
		return allItems;
	}
	
	 /**
	  *	deselect all tree & table pages 
	  */
	 public void deselectAll()
	 {
	 	pScroll.clearAllSelectionsWithoutNotify();
	 	pUnrecScroll.deselectAll();
	 }

	 /**
	  *	remove all items from scrolled
	  */
	 public void removeAllItems()
	 {
	 	pScroll.removeAllItems();
	 	pUnrecScroll.removeAllItems();
		// m_allPages is cleared along with both widgets so the page model and the display stay in
		// step.
		m_allPages.clear();
	 } 
	 
	 /**
	  *	remove selected item from scrolled
	  */
	 public int removeSelected()
	 {
        PagePathRepresentation ppr = pScroll.getSelectedObject();
        
        if (ppr != null)
        {
            // Delete the deleted page from the hashtable
            if (ppr.getForeground().equals(FilePathRepresentation.BLACK_FG_COLOR))
                m_allPages.deleteRegularFile(ppr.getFullPath());
            else
                m_allPages.deleteSpecialBaseSeparation(ppr.getFullPath(),ppr.toString());
        }
        
		Vector becomeUnrecognized = new Vector();
	 	pScroll.removeSelected(becomeUnrecognized);
	 	for (int ii=0; ii<becomeUnrecognized.size();ii++)
	 	{
	 		// Pages that don't fit the convention, or are not bases, become unrecognized
	 		if ((this.analyzeTheName((String)becomeUnrecognized.get(ii)) != 0) || (!this.versName.isBase()))
	 		{
	 			this.addToUnRecognized((String)becomeUnrecognized.get(ii));
	 		}
	 	}
	 	return 0;
	 }
	 
	 /**
	  *	remove all selected unrecognized files from scroll
	  */
	 public int removeUnrecognizedSelected()
	 {
	 	pUnrecScroll.removeAllSelected();
	 	return 0;
	 }

	 /**
	  *	rename all selected unrecognized files
	  */
	 public int renameSelected()
	 {
	 	pUnrecScroll.editSelectedEntry();
	 	return 0;
	 }	 

	/**
	 *	defineAsBase - change selected item to be defined as base
	 */
	public void defineAsBase()
	{
				
	}
	
	/**
	 *	modifyPage - Modifying version page
	 */
	public int modifyPage(OutputVersDetail modifiedPage)
	{
		Vector	dummy = new Vector();	// We don't care about removed version pages in the GUI
		// The base is removed and added again so it can be rebuilt from modifiedPage. Version
		// pages removed along with it are collected here and then dropped.
		pScroll.removeSpecifiedFile(modifiedPage.m_fullBasePagePath,dummy);
		
		// Adding base file in the scroll
		Vector basePage = new Vector();
		basePage.add(modifiedPage.m_fullBasePagePath);
		// false skips the existing version separations, because modifiedPage already lists them in
		// m_versions.
		addBasePages(basePage,false);	// We shouldn't care in already versioned files in this case
		
		// Arrays for sorting out the versions
		Vector regularVers = new Vector();
		Vector alreadyVers = new Vector();
		Vector baseVers = new Vector();
		
		int ii = 0;
		// We are sorting out different version types
		for (ii=0;ii<modifiedPage.m_versions.size();ii++)
		{
			OneVersionAttr currVers = (OneVersionAttr)modifiedPage.m_versions.get(ii);
			// Type 0 is a regular version file, type 1 a base version separation, type 2 an
			// existing version separation. Any other type is skipped.
			switch (currVers.getVersionType())
			{
				case 0:		regularVers.add(currVers);
							break;
												
				case 1:		baseVers.add(currVers);
							break;
											 	
				case 2: 	alreadyVers.add(currVers);
							break;
			}										   	
		}
		
		// Adding already versioned...
		for (ii=0;ii<alreadyVers.size();ii++)
		{
			pScroll.addAlreadyVersionSep(modifiedPage.m_fullBasePagePath,((OneVersionAttr)alreadyVers.get(ii)).m_versionName);
		}
		
		// , then base versioned...
		for (ii=0;ii<baseVers.size();ii++)
		{
			pScroll.addBaseVersionSep(modifiedPage.m_fullBasePagePath,((OneVersionAttr)baseVers.get(ii)).m_versionName);
		}
		
		// And at last the regular version files 
		if (regularVers.size() > 0)
		{
			Vector versions = new Vector();	
			
			for (ii=0;ii<regularVers.size();ii++)
			{
				versions.add(((OneVersionAttr)regularVers.get(ii)).m_fullPagePath);
				// Each regular version is added alone, and pages it cannot place are dropped into
				// a throwaway vector rather than the unrecognized table.
				addVersionPages(versions,new Vector());
				versions.clear();
			}
		}
		
		// Returns 0 when m_allPages accepts the page and -1 otherwise.
		return (m_allPages.newPage(modifiedPage) ? 0 : -1);
	}

	/**
	 *	addBasePages - add base page{s} to scroll 
	 */
	private int addBasePages(Vector pagesInJob,boolean considerAlreadyVersions)
	{
		if (pagesInJob == null)
		{
			return -1;
		}
		if (pagesInJob.size() < 1)	// Empty job structure ?
		{
			return -1;
		}
		// Only the first page is analyzed, and its result applies to the whole job.
		int res = analyzeTheName((String)pagesInJob.get(0));
		if (res != 0)
		{
			return -1;
		}
		
		if (!versName.isBase())
		{
			return -1;
		}

		// Base pages are numbered in a row from the first one. A job whose first page yields 3
		// gives pages 3, 4, 5 and so on.
		int firstPageNumber = versName.getFirstPageNum() + pageNameToPageIndex((String)pagesInJob.get(0));
		String templateToDisplay = new String("Base.p");
		
		int currPageNum = firstPageNumber;
		
		// Loop on all pages in the file
		for (int ii=0;ii<pagesInJob.size();ii++)
		{
			String currBase = (String)pagesInJob.get(ii);
			
			// Adding page to the m_allPages
			try
			{
				OneOutputPageDetail newPage = new OneOutputPageDetail(currBase,currPageNum,versName,afUt);
				m_allPages.newPage(newPage);
			}
			catch (Exception e)
			{
				System.out.println("can't construct OneOutputPageDetail");
				// If the page model cannot be built, the method stops at once. Pages added before
				// this one stay in place.
				return(-1);
			}			
			Integer it = new Integer(firstPageNumber+ii);
			// The tree position comes from m_allPages, so the page has to be registered there
			// before this line runs.
			pScroll.addBaseFileAt(currBase,templateToDisplay+it.toString(),this.m_allPages.getBaseFilePosition(currBase));
			if (considerAlreadyVersions)
			{
				Vector alreadyVers = this.getAlreadyVersionSepsFromBase(currBase);
				
				for (int jj=0; jj<alreadyVers.size();jj++)
				{
					pScroll.addAlreadyVersionSep(currBase,MyVersNamingIF.getVersionNameFromSepName((String)alreadyVers.get(jj)));
				}
			}
			currPageNum++;
		}
		
		return 0;
	}
	
	/**
	 *	addVersionPages - Adding one or more version pages
	 */
	private int addVersionPages(Vector pagesInJob, Vector unrecPages)
	{
		int retVal = -1;
		
		if (pagesInJob == null)
		{
			return retVal; 
		}
		
		// The copy starts with every page. Each page matched to a base is taken out, and whatever
		// is left is returned as unrecognized.
		Vector unrecognizedToReturn = new Vector(pagesInJob);	// at the end of this function this pages will be returned as unrecognized
		
		if (pagesInJob.size() < 1)	// Empty job structure ?
		{
			return -1;
		}
		int res = analyzeTheName((String)pagesInJob.get(0));
		if (res != 0)
		{
			return retVal;
		}

		// A status other than 0 rejects the job without reporting its pages as unrecognized.
		if (versName.getStatus() != 0)
		{
			return retVal;
		}
		
		int firstVersPageNum= versName.getFirstPageNum() + pageNameToPageIndex((String)pagesInJob.get(0));
		int lastVersPageNum = firstVersPageNum + pagesInJob.size() - 1;
		String versNameToDisplay = new String(versName.getLayerId());

		FilePathRepresentation[] baseArr = (FilePathRepresentation[])this.pScroll.getAllBaseFiles();
		
		// With no bases in the tree, every page of the job is returned as unrecognized.
		if (baseArr == null)
		{
			unrecPages.addAll(unrecognizedToReturn);
			return 0;
		}

		int baseCount;
		int currBasePageNum = -1;

		for (baseCount = 0; baseCount<baseArr.length;baseCount++)
		{
			// Analyze the base page and get it's absolute page number
			if (analyzeTheName(baseArr[baseCount].getFullPath()) != 0)
			{
				continue;	// the base name is not according to the naming convention
			}
			if (this.versName.getStatus() != 0)	// This base isn't base in the naming convention
			{
				continue;
			}
			// get the page number
			currBasePageNum = versName.getFirstPageNum()+pageNameToPageIndex(baseArr[baseCount].getFullPath());
			if ((currBasePageNum < firstVersPageNum) || (currBasePageNum > lastVersPageNum))
			{
				continue;
			}
			// If we got so far, then it means that we can automatically add a new version 
			this.pScroll.addVersFile(baseCount,(String)pagesInJob.get(currBasePageNum-firstVersPageNum),versNameToDisplay);
			
			// Adding the version to allPages
			if (m_allPages.isPageExist(currBasePageNum))
			{
				// The page is looked up by its position in the tree (baseCount), not by page
				// number.
				OneOutputPageDetail thePage = (OneOutputPageDetail)m_allPages.getPageAt(baseCount);
				OneVersionAttr newVers = new OneVersionAttr((String)pagesInJob.get(currBasePageNum-firstVersPageNum),currBasePageNum,versNameToDisplay,0);
				thePage.addNewVersion(newVers);
			}

			unrecognizedToReturn.remove(pagesInJob.get(currBasePageNum-firstVersPageNum));
			// The loop stops early once every version page has found a base.
			if (unrecognizedToReturn.size() == 0)	// all pages were recognized
			{
				break;
			}
		}
		// Now we'll return all pages that are regarded as unrecognized
		unrecPages.addAll(unrecognizedToReturn);
		
		return 0;
	}

	/**
	 *	PageNameToPageIndex - returns page number from file name on disk !
	 */
	static public int pageNameToPageIndex(String pageName)
	{
		int		pageIndex = 0;
		int		from;
		int		to;
	
		// Worked example: "Job-P3.p" gives the text "3", so the value is 3 and the index is 2.
		// "-P0.p", "-P1.p" and a name with no "-P" all give 0.
		from = pageName.lastIndexOf("-P");
		to = pageName.lastIndexOf(".p");
		// If either marker is missing, or the markers are adjacent so there are no digits between
		// them, the index is 0.
		if ((to <= (from+2))||(from < 0)||(to < 0))
		{
			return pageIndex;
		}

		String pageStr = pageName.substring(from+2,to);
		if (pageStr.length() < 1)
		{
			return pageIndex;
		}
		// Text that is not a number throws NumberFormatException. A negative value is clamped to
		// 0.
		pageIndex = new Integer(pageStr).intValue();
		pageIndex = (pageIndex < 0) ? 0 : pageIndex;

		// now we want to start from 0, so if pageIndex is not 0 than subtract one from it
		pageIndex = (pageIndex == 0) ? 0 : pageIndex-1;

		return pageIndex;
	}

	/**
	 *	jobToPages - given the job returns the vector containing pages names
	 */
	public void jobToPages(String filePath,Vector pagesInJob)
	{
		// A null or empty path, or a job that fails to load, adds nothing.
		if ((filePath == null) || (filePath.length() == 0))
		{
			return;
		}
		if (afUt.loadNewAssign(filePath) != 0)
		{
			return;
		}
		// Adding all pages to the list 
		if (afUt.getCurrentAFtype() == 1)
		{
			pagesInJob.add(filePath);
		}
		else if (afUt.getCurrentAFtype() == 0)
		{
			ArrayList lst = new ArrayList();
			afUt.getAllPagesNameList(false,lst);
			pagesInJob.addAll(lst);
		}
	}

	/**
	 *	basePageArrived - notifies the PageModeFilesHolder that new
	 *					  base page has just arrived in the widgets 
	 */
	private void basePageArrived(int arrivedPageNum)
	{
		// allUnrec is dereferenced without a null check.
		String[] allUnrec = pUnrecScroll.getAllItems();
		if (allUnrec.length < 1)
		{
			return;
		}
		Vector itemsToRemove = new Vector();
		Vector recognizedPages = new Vector();
		
		int ii=0;
		
		for (ii=0; ii<allUnrec.length;ii++)
		{
			if (analyzeTheName(allUnrec[ii]) != 0)
			{
				continue;
			}

			if ((versName.isPrice()) || (versName.isText())) 
			{
				int realPageNum = versName.getFirstPageNum() + pageNameToPageIndex(allUnrec[ii]);
				if (realPageNum == arrivedPageNum)
				{
					// Indexes are inserted at the front, so they come out in descending order.
					// Removing from the highest index first keeps the remaining indexes valid.
					itemsToRemove.add(0,new Integer(ii));
					recognizedPages.add(allUnrec[ii]);
				}
			}
		}
		
		for (ii=0;ii<itemsToRemove.size();ii++)
		{
			pUnrecScroll.removeItemAt((Integer)itemsToRemove.get(ii)); 
		}
		
		// And here we will try to insert these pages as version files
		for (ii=0;ii<recognizedPages.size();ii++)
		{
			// Each page is re-added after it has left the table, so it can now attach as a version
			// under the base that just arrived.
			this.addItem((String)recognizedPages.get(ii));
		}
		
	}

	/**
	 *	addToUnRecognized - add a new item to unrecognized pane
	 */
	private int addToUnRecognized(String filePath)
	{
		Vector		pagesInJob = new Vector();
		int			index;
		 
		jobToPages(filePath,pagesInJob);
		for (index=0; index<pagesInJob.size(); index++)
		{
			pUnrecScroll.addItem((String)pagesInJob.get(index));
		}
		return 0;
	}
	
	/**
	 *	registerSelectedElementListener - Registers a listener to notify when element is selected
	 */
	public void registerSelectedElementListener(VersSelectedElementListener aListener)
	{
		if (aListener == null)
		{
			return;
		}
		this.pScroll.registerSelectedElementListener(aListener);
		this.pUnrecScroll.registerSelectedElementListener(aListener);
	}
	
	
	/**
	 *	replaceRenamed - In case of rename there are two operations: remove old and add file with new name
	 */
	public int replaceRenamed(String oldFullPath,String newFullPath)
	{
		if ((oldFullPath == null) || (oldFullPath.length() == 0) || (newFullPath == null) || (newFullPath.length() == 0))
		{
			return -1;
		}

		int ii;
		
		String[] allItems = pUnrecScroll.getAllItems();
		// An empty unrecognized table returns -1, and nothing is renamed.
		if ((allItems == null) || (allItems.length == 0))
		{
			return -1;
		}
		
		Vector pagesInNewJob = new Vector();
		jobToPages(newFullPath,pagesInNewJob);
		PagePathRepresentation pprCurr;
		String pathFind = new JobPathRepresentation(oldFullPath).getFullPath();
		int pageIndex = -1;
		for (ii=0 ;ii<allItems.length; ii++)
		{
			pprCurr = new PagePathRepresentation(allItems[ii]);
			// Every table row from the old job is replaced by the page at the same index in the
			// new job. For example, old page "-P2" becomes element 1 of the new job.
			if (pathFind.equals(pprCurr.filePath))
			{
				pageIndex = pageNameToPageIndex(pprCurr.getFullPath());
				if (pageIndex < pagesInNewJob.size())
				{
					pUnrecScroll.replaceItemAt((String)pagesInNewJob.get(pageIndex),ii);
				}
			}
		}

		String[] allUnrecFiles = this.pUnrecScroll.getAllItems();
	
		// The table is cleared and every entry is added again, so renamed pages that now match the
		// convention move into the tree.
		this.pUnrecScroll.removeAllItems();
		
		if (allUnrecFiles == null)
		{
			return 0;
		}
		
		for (ii=0; ii<allUnrecFiles.length; ii++)
		{
			this.addItem((allUnrecFiles[ii]));
		}
		return 0;
	}
	
	/**
	 *	getSelectedPageIndex - return the input job/page index that 
	 *						   is currently selected by the user from the
	 *						   GUI tree
	 */
	public int getSelectedPageIndex()
	{
		if (this.m_allPages == null)
		{
			return -1;
		}
		TreePath selectedPath = this.pScroll.getSelectionPath();
		
		if (selectedPath == null)
		{
			return -1;	
		}
		
		FilePathRepresentation baseEntry = null;
		
		// A path of three nodes is a version under a base, so the base is node 1. A path of two
		// nodes is the base itself. Any other depth returns -1.
		if (selectedPath.getPathCount() == 3)
		{
			baseEntry = (FilePathRepresentation)((DefaultMutableTreeNode)selectedPath.getPathComponent(1)).getUserObject();
		}
		else if (selectedPath.getPathCount() == 2)
		{
			baseEntry = (FilePathRepresentation)((DefaultMutableTreeNode)selectedPath.getLastPathComponent()).getUserObject();
		}
		else
		{
			return -1;
		}
		
		if (baseEntry == null)
		{
			return -1;
		}
		
		for (int ii=0; ii<this.m_allPages.size(); ii++)
		{
			// The index returned is the entry in m_allPages whose base path matches the selected
			// base.
			if (this.m_allPages.getPageAt(ii).m_fullBasePagePath.equals(baseEntry.getFullPath()))
			{
				return ii;
			}
		}
		return -1;
	}
	
	/**
	 *	replaceSelectedEntry - remove selected entry from tree and add a new entry
	 */
	public int replaceSelectedEntry(String newPath)
	{
		// removeSelected may push pages from the removed entry into the unrecognized table before
		// newPath is added.
		this.removeSelected();
		return this.addItem(newPath);
	}
	
	/*****************************
	 * TEST FUNCTIONS
	 *****************************/

	public void tstTree()
	{
		pScroll.addBaseFile("xxxx.job/FirstBase.p","Base.p1");
		pScroll.addBaseFile("xxxx.job/SecondBase.p","Base.p2");
		pScroll.addVersFile("xxxx.job/FirstBase.p","yyyy.job/Vers11.p","Vers11");
		pScroll.addVersFile(1,"yyyy.job/Vers21.p","Vers21");
		pScroll.addVersFile("xxxx.job/FirstBase.p","yyyy.job/Vers12.p","Vers12");
		pScroll.addVersFile(0,"yyyy.job/Vers13.p","Vers13");
		pScroll.addVersFile(1,"yyyy.job/Vers22.p","Vers22");
	}
	public void testUnrec()
	{
		pUnrecScroll.addItem("xxxx.job/FirstBase.p");
		pUnrecScroll.addItem("xxxx.job/SecondBase.p");
		pUnrecScroll.addItem("yyyy.job/Vers11.p");
		pUnrecScroll.addItem("yyyy.job/Vers21.p");
		pUnrecScroll.addItem("yyyy.job/Vers12.p");
		pUnrecScroll.addItem("yyyy.job/Vers13.p");	
		pUnrecScroll.addItem("yyyy.job/Vers22.p");
		pUnrecScroll.addItem("yyyy.job/Vers23.p");
		pUnrecScroll.addItem("yyyy.job/Vers24.p");
		pUnrecScroll.addItem("yyyy.job/Vers25.p");
		
	}
	/**
	 *	main - test function
	 */
	public static void main(String[] args)
	{
		try 
		{
			PageModeFilesHolder pageModePanel = new PageModeFilesHolder(new BConnector("testhost.example"));
			JFrame testFrame = new JFrame("Test Frame for PageModeFilesHolder");
	
			testFrame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {System.exit(0);}
			});
	
			testFrame.getContentPane().add(pageModePanel);
			testFrame.setVisible(true);
			testFrame.pack();	
			pageModePanel.addItem("/dataVolumes/testhost.example.1.0/version_show/multi/01-10_bs.job");
			pageModePanel.addItem("/dataVolumes/testhost.example.1.0/version_show/multi/01-03_tx-5.job");
			pageModePanel.addItem("/dataVolumes/testhost.example.1.0/version_show/multi/01-03_tx-5.job");
			pageModePanel.addItem("/dataVolumes/testhost.example.1.0/version_show/multi/01-10_bs.job");
			pageModePanel.addItem("/dataVolumes/testhost.example.1.0/version_show/multi/orig/Multi_Page.job");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	
		
	}
}
