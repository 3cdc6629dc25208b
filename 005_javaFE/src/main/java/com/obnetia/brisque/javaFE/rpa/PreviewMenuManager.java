/*
 * Builds a fixed Swing menu bar of File, Edit, Modify, View and Window menus and lets preview
 * plug-ins drive it through string keys. The constructor assembles the menus, gives every item an
 * action command with setActionCommands, and then disables most of the bar. Callers use those same
 * command strings in setMenuItemSelected and setMenuItemEnabled to flip single items, or call the
 * group helpers to flip whole submenus. A PreviewPlugIn is attached with addListeners and detached
 * with removeListeners; enableMenuItems wraps that pair around a full reset. Open jobs are tracked
 * by display name in jobsList and shown as extra entries at the bottom of the Window menu.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.ui.BMenuBar;
import com.obnetia.brisque.common.ui.VMenuItem;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * One instance owns one menu bar and every item on it; all item fields are public, so callers may
 * also change items directly, bypassing the string-keyed methods.
 */
public class PreviewMenuManager
{
	/**
	 * Loaded once and shared by all instances; it is set on every submenu header and on the quit
	 * item that addExit appends.
	 */
	private static final ImageIcon EMPTY_ICON = BAAUtils.loadImageIcon("images/emptyIcon16.gif");

	/**
	 * The bar handed out by getPreviewMenuBar; menus appear on it left to right in the order the
	 * constructor adds them.
	 */
	private BMenuBar previewMenuBar = new BMenuBar();

	/**
	 * The constructor ends this menu with a separator, so any quit item that addExit appends sits
	 * below that separator.
	 */
	public JMenu        file = new JMenu("File");

	public VMenuItem    fileNewImpo               = new VMenuItem("New Imposition");
	public VMenuItem    fileNewFileBrowser        = new VMenuItem("New File Browser");
	public VMenuItem    fileOpen                  = new VMenuItem("Open");
	public VMenuItem    fileClose                 = new VMenuItem("Close");
	/**
	 * Submenu holding the three JT items; setMenuItemEnabled enables this header whenever one of
	 * its children is enabled, but never disables it.
	 */
	public JMenu        fileCloseAnd              = new JMenu("Close and");
	public VMenuItem    continueJT                = new VMenuItem("Continue JT");
	public VMenuItem    holdJT                    = new VMenuItem("Hold JT");
	public VMenuItem    abortJT                   = new VMenuItem("Abort JT");
	public VMenuItem    fileCreateJTTemplate      = new VMenuItem("Create JT Template");
	public VMenuItem    fileSave                  = new VMenuItem("Save");
	public VMenuItem    fileSaveAs                = new VMenuItem("Save As...");
	public VMenuItem    fileRevert                = new VMenuItem("Revert");
	public VMenuItem    fileRevertToUntrapped     = new VMenuItem("Revert to Untrapped");
	public VMenuItem    fileInfo                  = new VMenuItem("Info...");
	public VMenuItem    fileLayoutSetup           = new VMenuItem("Layout Setup...");

	public JMenu        edit = new JMenu("Edit");

	public VMenuItem    editUndo                  = new VMenuItem("Undo");
	public VMenuItem    editRedo                  = new VMenuItem("Redo");
	public VMenuItem    editCut                   = new VMenuItem("Cut");
	public VMenuItem    editCopy                  = new VMenuItem("Copy");
	public VMenuItem    editPaste                 = new VMenuItem("Paste");
	public VMenuItem    editClear                 = new VMenuItem("Clear");
	/**
	 * Although this is a JMenu, it is also given the action command onEditSelect and the plug-in
	 * as an action listener, like the plain items.
	 */
	public JMenu        editSelect                = new JMenu("Select");
	public VMenuItem    editSelectAll             = new VMenuItem("All");
	public VMenuItem    editSelectNone            = new VMenuItem("None");
	public VMenuItem    editSelectInverse         = new VMenuItem("Inverse");
	public VMenuItem    editPreferences           = new VMenuItem("Preferences...");

	public JMenu        modify = new JMenu("Modify");

	public JMenu        modifyPages               = new JMenu("Pages");
	public VMenuItem    addPage                   = new VMenuItem("Add");
	public VMenuItem    replacePage               = new VMenuItem("Replace/Place");
	public VMenuItem    addBlankPage              = new VMenuItem("Add Blank/Place Blank");
	public VMenuItem    removePage                = new VMenuItem("Remove");
	public VMenuItem    deleteAlocPage            = new VMenuItem("Delete Page Allocation");

	public JMenu        modifyLayout              = new JMenu("Layout");
	public VMenuItem    addLayout                 = new VMenuItem("Add Layout Sheet");
	public VMenuItem    mergeLayout               = new VMenuItem("Merge");
	public VMenuItem    deleteLayout              = new VMenuItem("Delete");

	public JMenu        modifyMarks               = new JMenu("Marks");
	public VMenuItem    addMark                   = new VMenuItem("Add");
	public VMenuItem    replaceMark               = new VMenuItem("Replace");
	public VMenuItem    removeMark                = new VMenuItem("Remove");
	public VMenuItem    replaceGlobalMark         = new VMenuItem("Replace Global...");
	public VMenuItem    removeGlobalMark          = new VMenuItem("Remove Global...");

	public VMenuItem    addAssignPath             = new VMenuItem("Add Assign Path");
	public VMenuItem    group                     = new VMenuItem("Group");
	public VMenuItem    ungroup                   = new VMenuItem("Ungroup");
	public VMenuItem	recreateMask              = new VMenuItem("Recreate Mask");
	public VMenuItem	switchToLayout            = new VMenuItem("Switch to Layout");

	public JMenu        view = new JMenu("View");

	/**
	 * Its three items are placed in one ButtonGroup in the constructor, and setMenuItemSelected
	 * also clears the other two by hand when one is selected.
	 */
	public JMenu        viewMode                  = new JMenu("Mode");
	public VMenuItem    hiResPreview              = new VMenuItem("HiRes Preview");
	public VMenuItem    editPreview               = new VMenuItem("Edit");
	public VMenuItem    jpegPreview               = new VMenuItem("JPEG Preview");

	public VMenuItem    viewOutline               = new VMenuItem("Page Frame");
	public VMenuItem    hideBleed                 = new VMenuItem("Hide Bleed");

	public JMenu        viewImpos                 = new JMenu("Imposition");
	public VMenuItem    imposAsPages              = new VMenuItem("As Pages");
	public VMenuItem    imposAsRS                 = new VMenuItem("As Reader Spreads");
	public VMenuItem    imposAsLayouts            = new VMenuItem("As Layouts");

	public JMenu        viewPage                  = new JMenu("Page");
	public VMenuItem    viewCtLw                  = new VMenuItem("CT & LW");
	public VMenuItem    viewLwOnly                = new VMenuItem("LW Only");
	public VMenuItem    viewCtOnly                = new VMenuItem("CT Only");

	/**
	 * The three version items are added to this submenu and receive plug-in listeners, while
	 * setViewVersionsEnabled toggles only the submenu header.
	 */
	public JMenu        viewVersions              = new JMenu("Versions");
	public VMenuItem    viewVersion1              = new VMenuItem("1.");
	public VMenuItem    viewVersion2              = new VMenuItem("2.");
	public VMenuItem    viewVersion3              = new VMenuItem("3.");

	public JMenu        viewGoTo                  = new JMenu("Go To");
	public VMenuItem    viewFirst                 = new VMenuItem("First");
	public VMenuItem    viewPrevious              = new VMenuItem("Previous");
	public VMenuItem    viewNext                  = new VMenuItem("Next");
	public VMenuItem    viewLast                  = new VMenuItem("Last");

	public JMenu        viewZoom                  = new JMenu("Zoom");
	public VMenuItem    viewZoomIn                = new VMenuItem("Zoom In");
	public VMenuItem    viewZoomOut               = new VMenuItem("Zoom Out");
	public VMenuItem    viewFitSelection          = new VMenuItem("Fit Selection");
	public VMenuItem    viewFitAll                = new VMenuItem("Fit All");
	/**
	 * Nested inside viewZoom, so a percentage item is reachable only when both viewZoom and this
	 * submenu are enabled.
	 */
	public JMenu        viewZoomTo                = new JMenu("Zoom to");
	public VMenuItem    viewZoomTo6               = new VMenuItem("6%");
	public VMenuItem    viewZoomTo12              = new VMenuItem("12%");
	public VMenuItem    viewZoomTo25              = new VMenuItem("25%");
	public VMenuItem    viewZoomTo50              = new VMenuItem("50%");
	public VMenuItem    viewZoomTo100             = new VMenuItem("100% (1:1)");
	public VMenuItem    viewZoomTo200             = new VMenuItem("200%");
	public VMenuItem    viewZoomTo400             = new VMenuItem("400%");

	public VMenuItem    showPageOverlap           = new VMenuItem("Show Page Overlap");
	public VMenuItem    showFrontBack             = new VMenuItem("Show Front/Back");

	public JMenu        viewGuides                = new JMenu("Guides");
	public VMenuItem	guidesShow                = new VMenuItem("Show");
	/**
	 * The only item declared as JCheckBoxMenuItem; it still takes an action command, a listener
	 * and selection and enable changes through the same string keys as the others.
	 */
	public JCheckBoxMenuItem guidesLock             = new JCheckBoxMenuItem("Lock");
	public VMenuItem	guidesSnapToGuides        = new VMenuItem("Snap to Guides");
	public VMenuItem	guidesEdit                = new VMenuItem("Edit...");

	public JMenu        viewGrid                  = new JMenu("Grid");
	public VMenuItem	gridShow                  = new VMenuItem("Show");
	public VMenuItem	gridSnapToGrid            = new VMenuItem("Snap to Grid");
	public VMenuItem	gridEdit                  = new VMenuItem("Edit...");

	/**
	 * Holds the Palettes submenu, a separator, and then one entry per open job appended by
	 * addJobNameToMenuBar.
	 */
	public JMenu        window = new JMenu("Window");
	public JMenu        palettesMenu              = new JMenu("Palettes");
 	/**
 	 * Groups all job entries so that they act as a single-choice set.
 	 */
 	public ButtonGroup  jobsGroup                 = new ButtonGroup();
 	/**
 	 * Raw Vector of the job VMenuItem entries, cast back on every read; the name-based job methods
 	 * scan it in order and compare each entry's label text.
 	 */
 	public Vector jobsList                   = new Vector();

	/**
	 * Appends the given item to the Palettes submenu; no listener or action command is set here,
	 * so the caller must wire the item itself.
	 */
	public void addPaletteToMenuBar(VMenuItem vmenu)
	{
		palettesMenu.add(vmenu);
	}

	/**
	 * Adds one job entry to the Window menu and makes plg its action listener; every entry carries
	 * the same command onMenuJobName, so listeners must tell jobs apart by the entry itself or its
	 * label.
	 */
	public void addJobNameToMenuBar(String jobName, PreviewPlugIn plg)
	{
		// An empty name becomes New Imposition; the other three job methods apply the same
		// mapping, so an unnamed job can later be found by its label. A null name throws
		// NullPointerException here.
		if(jobName.equals("")) jobName="New Imposition";
		// Keeps only the text after the last slash, for example "/jobs/brochure" gives index 5 and
		// the label "brochure"; a name without a slash gives index -1, so substring starts at 0
		// and the whole name is kept.
		jobName = jobName.substring(jobName.lastIndexOf('/')+1,jobName.length());
		// The entry is recorded in jobsList before it joins the group and the menu, because the
		// other job methods locate entries only through jobsList.
		VMenuItem vmenu = new VMenuItem(jobName, true);
		vmenu.setActionCommand("onMenuJobName");
		jobsList.add(vmenu);
		jobsGroup.add(vmenu);
		window.add(vmenu);
		vmenu.addActionListener(plg);

	}

	/**
	 * Undoes addJobNameToMenuBar for every entry whose label equals the stripped name: the
	 * listener plg is detached and the entry leaves both jobsGroup and the Window menu.
	 */
	public void removeJobNameFromMenuBar(String jobName, PreviewPlugIn plg)
	{
		if(jobName.equals(""))
		{
			jobName="New Imposition";
		}

		// Same path stripping as in addJobNameToMenuBar, so the lookup key matches the label built
		// there.
		jobName = jobName.substring(jobName.lastIndexOf('/')+1,jobName.length());
		// The loop does not stop at the first match, so two jobs whose paths end in the same name
		// are both detached by one call.
		for(int idx=0;idx<jobsList.size();idx++)
		{
			if(((VMenuItem)jobsList.elementAt(idx)).getText().equals(jobName))
			{
				((VMenuItem)jobsList.elementAt(idx)).removeActionListener(plg);
				jobsGroup.remove(((VMenuItem)jobsList.elementAt(idx)));
				window.remove(((VMenuItem)jobsList.elementAt(idx)));
			}
		}
	}

	/**
	 * Relabels every job entry whose label equals the stripped oldName; both names get the
	 * empty-to-New Imposition mapping first.
	 */
	public void changeJobNameInMenuBar(String oldName, String newName)
	{
		if(oldName.equals(""))
		{
			oldName="New Imposition";
		}
		if(newName.equals(""))
		{
			newName="New Imposition";
		}
		// Only oldName is stripped before the loop, since it is the lookup key compared with each
		// label.
		oldName = oldName.substring(oldName.lastIndexOf('/')+1,oldName.length());
		for(int idx=0;idx<jobsList.size();idx++)
		{
			if(((VMenuItem)jobsList.elementAt(idx)).getText().equals(oldName))
			{
				// Stripping newName again on a later match changes nothing, because once it has no
				// slash lastIndexOf returns -1 and substring starts at 0.
				newName = newName.substring(newName.lastIndexOf('/')+1,newName.length());
				((VMenuItem)jobsList.elementAt(idx)).setText(newName);
			}
		}
	}

	/**
	 * Selects the entry whose label equals the stripped name and deselects every other entry in
	 * jobsList, so no earlier selection survives the call.
	 */
	public void setMenuJobNameSelected(String jobName)
	{
		if(jobName.equals("")) jobName="New Imposition";
		jobName = jobName.substring(jobName.lastIndexOf('/')+1,jobName.length());
		for(int idx=0;idx<jobsList.size();idx++)
		{
			if(((VMenuItem)jobsList.elementAt(idx)).getText().equals(jobName))
			{
				((VMenuItem)jobsList.elementAt(idx)).setSelected(true);
			}
			else
			{
				((VMenuItem)jobsList.elementAt(idx)).setSelected(false);
			}
		}
	}

	/**
	 * Assembles all five menus, assigns action commands and then leaves only the startup items
	 * enabled; no plug-in listeners are attached until addListeners runs.
	 */
	public PreviewMenuManager ()
	{
		System.out.println("create PreviewMenuBar");
		// File Menu
		file.setMnemonic('F');
		// File menu order here fixes the on-screen order; separators group new/open, close,
		// save/revert, info and layout setup.
		file.add(fileNewImpo);
		file.add(fileNewFileBrowser);
		file.addSeparator();
		file.add(fileOpen);
		file.add(fileClose);
		// Each submenu header receives EMPTY_ICON before its children are added; the same step is
		// repeated for every nested JMenu below.
		fileCloseAnd.setIcon(EMPTY_ICON);
		fileCloseAnd.add(continueJT);
		fileCloseAnd.add(holdJT);
		fileCloseAnd.add(abortJT);
		file.add(fileCloseAnd);
		file.add(fileCreateJTTemplate);
		file.addSeparator();
		file.add(fileSave);
		file.add(fileSaveAs);
		file.add(fileRevert);
		file.add(fileRevertToUntrapped);
		file.addSeparator();
		file.add(fileInfo);
		file.addSeparator();
		file.add(fileLayoutSetup);
		file.addSeparator();
		// Menus are added to the bar in File, Edit, Modify, View, Window order, which is the order
		// shown on screen.
		previewMenuBar.add(file);

		// Edit Menu
		edit.setMnemonic('E');
		edit.add(editUndo);
		edit.add(editRedo);
		edit.addSeparator();
		edit.add(editCut);
		edit.add(editCopy);
		edit.add(editPaste);
		edit.add(editClear);
		edit.addSeparator();
		editSelect.setIcon(EMPTY_ICON);
		editSelect.add(editSelectAll);
		editSelect.add(editSelectNone);
		editSelect.add(editSelectInverse);
		edit.add(editSelect);
		edit.addSeparator();
		edit.add(editPreferences);
		previewMenuBar.add(edit);

		// Modify Menu
		modify.setMnemonic('M');
		// Modify holds three submenus, Pages, Layout and Marks, followed by single items that are
		// split by separators.
		modifyPages.setIcon(EMPTY_ICON);
		modifyPages.add(addPage);
		modifyPages.add(replacePage);
		modifyPages.add(addBlankPage);
		modifyPages.add(removePage);
		modifyPages.add(deleteAlocPage);
		modify.add(modifyPages);
		modifyLayout.setIcon(EMPTY_ICON);
		modifyLayout.add(addLayout);
		modifyLayout.add(mergeLayout);
		modifyLayout.add(deleteLayout);
		modify.add(modifyLayout);
		modifyMarks.setIcon(EMPTY_ICON);
		modifyMarks.add(addMark);
		modifyMarks.add(replaceMark);
		modifyMarks.add(removeMark);
		// The separator parts the per-item mark actions from the two global ones.
		modifyMarks.addSeparator();
		modifyMarks.add(replaceGlobalMark);
		modifyMarks.add(removeGlobalMark);
		modify.add(modifyMarks);
		modify.add(addAssignPath);
		modify.addSeparator();
		modify.add(group);
		modify.add(ungroup);
		modify.addSeparator();
		modify.add(recreateMask);
		modify.addSeparator();
		modify.add(switchToLayout);
		previewMenuBar.add(modify);

		// View Menu

		Font plain10;
		// Takes the font of an ordinary File item and applies it to the nine items that belong to
		// button groups, so those items match it whatever their own default font is.
		plain10 = fileNewImpo.getFont();

		hiResPreview.setFont(plain10);
		editPreview.setFont(plain10);
		jpegPreview.setFont(plain10);

		imposAsPages.setFont(plain10);
		imposAsRS.setFont(plain10);
		imposAsLayouts.setFont(plain10);

		viewCtLw.setFont(plain10);
		viewLwOnly.setFont(plain10);
		viewCtOnly.setFont(plain10);

		view.setMnemonic('V');
		// Each ButtonGroup below is local; the constructor keeps no reference, so later selection
		// changes go through setMenuItemSelected or the item fields.
		ButtonGroup bGroup0 = new ButtonGroup();
		bGroup0.add(hiResPreview);
		bGroup0.add(editPreview);
		bGroup0.add(jpegPreview);
		viewMode.setIcon(EMPTY_ICON);
		viewMode.add(hiResPreview);
		viewMode.add(editPreview);
		viewMode.add(jpegPreview);
		view.add(viewMode);

		view.add(viewOutline);
		view.add(hideBleed);


		ButtonGroup bGroup1 = new ButtonGroup();
		bGroup1.add(imposAsPages);
		bGroup1.add(imposAsRS);
		bGroup1.add(imposAsLayouts);
		viewImpos.setIcon(EMPTY_ICON);
		viewImpos.add(imposAsPages);
		viewImpos.add(imposAsRS);
		viewImpos.add(imposAsLayouts);
		view.add(viewImpos);

		ButtonGroup bGroup2 = new ButtonGroup();
		// Selecting CT & LW before it is added makes it the group's initial selection, because
		// ButtonGroup.add takes a selected button as the current choice when the group has none.
		viewCtLw.setSelected(true);
		bGroup2.add(viewCtLw);
		bGroup2.add(viewLwOnly);
		bGroup2.add(viewCtOnly);
		viewPage.setIcon(EMPTY_ICON);
		viewPage.add(viewCtLw);
		viewPage.add(viewLwOnly);
		viewPage.add(viewCtOnly);
		view.add(viewPage);

		// The version items get no action commands in setActionCommands, so their events carry
		// whatever command VMenuItem provides by default.
		viewVersions.setIcon(EMPTY_ICON);
		viewVersions.add(viewVersion1);
		viewVersions.add(viewVersion2);
		viewVersions.add(viewVersion3);
		view.add(viewVersions);

		viewGoTo.setIcon(EMPTY_ICON);
		viewGoTo.add(viewFirst);
		viewGoTo.add(viewPrevious);
		viewGoTo.add(viewNext);
		viewGoTo.add(viewLast);
		view.add(viewGoTo);

		// Zoom holds four direct actions plus the nested Zoom to submenu with seven fixed
		// percentages.
		viewZoom.setIcon(EMPTY_ICON);
		viewZoom.add(viewZoomIn);
		viewZoom.add(viewZoomOut);
		viewZoom.add(viewFitSelection);
		viewZoom.add(viewFitAll);
		viewZoomTo.setIcon(EMPTY_ICON);
		viewZoomTo.add(viewZoomTo6);
		viewZoomTo.add(viewZoomTo12);
		viewZoomTo.add(viewZoomTo25);
		viewZoomTo.add(viewZoomTo50);
		viewZoomTo.add(viewZoomTo100);
		viewZoomTo.add(viewZoomTo200);
		viewZoomTo.add(viewZoomTo400);
		viewZoom.add(viewZoomTo);
		view.add(viewZoom);

		view.addSeparator();

		view.add(showPageOverlap);
		view.add(showFrontBack);

		view.addSeparator();

		// The guide items added here are Show, Snap to Guides and Edit; guidesLock is not added to
		// this submenu.
		viewGuides.setIcon(EMPTY_ICON);
		viewGuides.add(guidesShow);
		viewGuides.add(guidesSnapToGuides);
		viewGuides.add(guidesEdit);
		view.add(viewGuides);

		viewGrid.setIcon(EMPTY_ICON);
		viewGrid.add(gridShow);
		viewGrid.add(gridSnapToGrid);
		viewGrid.add(gridEdit);
		view.add(viewGrid);

		previewMenuBar.add(view);

		// Window Menu
		window.setMnemonic('W');
		// The Palettes submenu and the separator after it stay at the top of Window; job entries
		// are appended below them.
		palettesMenu.setIcon(EMPTY_ICON);
		window.add(palettesMenu);
		window.addSeparator();
		previewMenuBar.add(window);

		// Action commands must be set before any string-keyed call, and setWholeMenuEnabled(false)
		// leaves File and Edit headers active with only New Imposition, New File Browser, Open and
		// Preferences usable, while Modify, View and Window are disabled.
		setActionCommands();
		setWholeMenuEnabled(false);
	}

	/**
	 * Labels for the optional quit item; QUIT_SERVER is used when the brisque.script property is
	 * set, otherwise QUIT_CLIENT.
	 */
	private static final String QUIT_SERVER = "Quit Brisque";
	private static final String QUIT_CLIENT = "Quit Brisque Client";
	private static final String NEW_IMPO = "New Imposition";

	/**
	 * Appends a quit item with command onQuitBrisque to the end of the File menu and routes it to
	 * the given listener; each call appends a further item.
	 */
	public void addExit(ActionListener listener)
	{
		// When the system property brisque.desktop equals preview_only, no quit item is added at
		// all; an unset property is null and falls through to adding it.
		String desktop = System.getProperty("brisque.desktop");
		if ((desktop != null) && desktop.equals("preview_only"))
		{
			return;
		}

		// Only the presence of brisque.script matters, not its value; present picks the
		// QUIT_SERVER label, absent picks QUIT_CLIENT.
		boolean local = System.getProperty("brisque.script") != null;
		JMenuItem item = new JMenuItem(local ? QUIT_SERVER : QUIT_CLIENT);
		// A mnemonic of 0 means no mnemonic key, so the quit item has no keyboard shortcut letter.
		item.setMnemonic(0);
		item.setActionCommand("onQuitBrisque");
		item.addActionListener(listener);
		item.setIcon(EMPTY_ICON);
		// Appended after the separator that ends the File menu in the constructor, so the quit
		// item always sits below every other File entry.
		file.add(item);
	}

	/**
	 * Assigns the command string of each item; these strings are the exact keys that
	 * setMenuItemSelected and setMenuItemEnabled compare against, so renaming one here requires
	 * the same change in both of those methods.
	 */
	public void setActionCommands()
	{
		// File menu.
	 	fileNewImpo              .setActionCommand("onFileNewImpo");
	 	fileNewFileBrowser       .setActionCommand("onFileNewBrowser");
		fileOpen                 .setActionCommand("onFileOpen");
		fileClose                .setActionCommand("onFileClose");
		continueJT               .setActionCommand("onFileContinueJT");
		holdJT                   .setActionCommand("onFileHoldJT");
		abortJT                  .setActionCommand("onFileAbortJT");
		fileCreateJTTemplate     .setActionCommand("onFileCreateJTTemplate");
		fileSave                 .setActionCommand("onFileSave");
		fileSaveAs               .setActionCommand("onFileSaveAs");
		fileRevert               .setActionCommand("onFileRevert");
		fileRevertToUntrapped    .setActionCommand("onFileRevertToUntrapped");
		fileInfo                 .setActionCommand("onFileInfo");
		fileLayoutSetup          .setActionCommand("onFileLayoutSetup");
		// END "File" menu.

		// Edit menu
		editUndo                      .setActionCommand("onEditUndo");
		editRedo                      .setActionCommand("onEditRedo");
		editCut                       .setActionCommand("onEditCut");
		editCopy                      .setActionCommand("onEditCopy");
		editPaste                     .setActionCommand("onEditPaste");
		editClear                     .setActionCommand("onEditClear");
		// The Select submenu itself gets a command, which lets setMenuItemEnabled address the
		// header alone under onEditSelect.
		editSelect                    .setActionCommand("onEditSelect");
		editSelectAll                 .setActionCommand("onEditSelectAll");
		editSelectNone                .setActionCommand("onEditSelectNone");
		editSelectInverse             .setActionCommand("onEditSelectInverse");
		editPreferences               .setActionCommand("onEditPreferences");
		// END "Edit" menu.

		// Modify menu.
		addPage                       .setActionCommand("onAddPage");
		replacePage                   .setActionCommand("onReplacePage");
		addBlankPage                  .setActionCommand("onAddBlankPage");
		removePage                    .setActionCommand("onRemovePage");
		deleteAlocPage                .setActionCommand("onDeleteAlocPage");
		addLayout                     .setActionCommand("onAddLayout");
		mergeLayout                   .setActionCommand("onMergeLayout");
		deleteLayout                  .setActionCommand("onDeleteLayout");
		addMark                       .setActionCommand("onAddMark");
		replaceMark                   .setActionCommand("onReplaceMark");
		removeMark                    .setActionCommand("onRemoveMark");
		replaceGlobalMark             .setActionCommand("onReplaceGlobalMark");
		removeGlobalMark              .setActionCommand("onRemoveGlobalMark");
		addAssignPath                 .setActionCommand("onAddAssignPath");
		group                         .setActionCommand("onGroup");
		ungroup                       .setActionCommand("onUngroup");
		recreateMask                  .setActionCommand("onRecreateMask");
		switchToLayout                .setActionCommand("onSwitchToLayout");
		// END "Modify" menu.

		// View menu.
		hiResPreview                        .setActionCommand("onHiResPreview");
		editPreview                         .setActionCommand("onEditPreview");
		jpegPreview                         .setActionCommand("onJpegPreview");
		viewOutline                         .setActionCommand("onViewOutline");
		hideBleed                           .setActionCommand("onHideBleed");
		imposAsPages                        .setActionCommand("onImposAsPages");
		// The reader-spreads item uses the longer key onImposAsReaderSpreads, not a key built from
		// its field name.
		imposAsRS                           .setActionCommand("onImposAsReaderSpreads");
		imposAsLayouts                      .setActionCommand("onImposAsLayouts");
		viewCtLw                            .setActionCommand("onViewCtLw");
		viewCtOnly                          .setActionCommand("onViewCtOnly");
		viewLwOnly                          .setActionCommand("onViewLwOnly");

		viewFirst                           .setActionCommand("onViewFirst");
		viewPrevious                        .setActionCommand("onViewPrevious");
		viewNext                            .setActionCommand("onViewNext");
		viewLast                            .setActionCommand("onViewLast");
		viewZoomIn                          .setActionCommand("onViewZoomIn");
		viewZoomOut                         .setActionCommand("onViewZoomOut");
		viewFitSelection                    .setActionCommand("onViewFitSelection");
		viewFitAll                          .setActionCommand("onViewFitAll");
		viewZoomTo6                         .setActionCommand("onViewZoomTo6");
		viewZoomTo12                        .setActionCommand("onViewZoomTo12");
		viewZoomTo25                        .setActionCommand("onViewZoomTo25");
		viewZoomTo50                        .setActionCommand("onViewZoomTo50");
		viewZoomTo100                       .setActionCommand("onViewZoomTo100");
		viewZoomTo200                       .setActionCommand("onViewZoomTo200");
		viewZoomTo400                       .setActionCommand("onViewZoomTo400");
		showPageOverlap                     .setActionCommand("onShowPageOverlap");
		showFrontBack                       .setActionCommand("onShowFrontBack");
		guidesShow                          .setActionCommand("onGuidesShow");
		// The check-box item joins the same command scheme as the plain items.
		guidesLock                          .setActionCommand("onGuidesLock");
		guidesSnapToGuides                  .setActionCommand("onSnapToGuides");
		guidesEdit                          .setActionCommand("onGuidesEdit");
		gridShow                            .setActionCommand("onGridShow");
		gridSnapToGrid                      .setActionCommand("onSnapToGrid");
		gridEdit                            .setActionCommand("onGridEdit");
		// END "View"-menu.
	}

	/**
	 * Looks up one item by its action command and sets its selected state; a string that matches
	 * no branch is ignored without error, and a null string throws NullPointerException.
	 */
	public void setMenuItemSelected(String itemStr, boolean select)
	{
		if(itemStr.equals("onFileNewImpo"))
		{
			fileNewImpo.setSelected(select);
		}
		else if(itemStr.equals("onFileNewBrowser"))
		{
			fileNewFileBrowser.setSelected(select);
		}
		else if(itemStr.equals("onFileOpen"))
		{
			fileOpen.setSelected(select);
		}
		else if(itemStr.equals("onFileClose"))
		{
			fileClose.setSelected(select);
		}
		else if(itemStr.equals("onFileContinueJT"))
		{
			continueJT.setSelected(select);
		}
		else if(itemStr.equals("onFileHoldJT"))
		{
			holdJT.setSelected(select);
		}
		else if(itemStr.equals("onFileAbortJT"))
		{
			abortJT.setSelected(select);
		}
		else if(itemStr.equals("onFileCreateJTTemplate"))
		{
			fileCreateJTTemplate.setSelected(select);
		}
		else if(itemStr.equals("onFileSave"))
		{
			fileSave.setSelected(select);
		}
		else if(itemStr.equals("onFileSaveAs"))
		{
			fileSaveAs.setSelected(select);
		}
		else if(itemStr.equals("onFileRevert"))
		{
			fileRevert.setSelected(select);
		}
		else if(itemStr.equals("onFileRevertToUntrapped"))
		{
			fileRevertToUntrapped.setSelected(select);
		}
		else if(itemStr.equals("onFileInfo"))
		{
			fileInfo.setSelected(select);
		}
		else if(itemStr.equals("onFileLayoutSetup"))
		{
			fileLayoutSetup.setSelected(select);
		}
		else if(itemStr.equals("onEditUndo"))
		{
			editUndo.setSelected(select);
		}
		else if(itemStr.equals("onEditRedo"))
		{
			editRedo.setSelected(select);
		}
		else if(itemStr.equals("onEditCut"))
		{
			editCut.setSelected(select);
		}
		else if(itemStr.equals("onEditCopy"))
		{
			editCopy.setSelected(select);
		}
		else if(itemStr.equals("onEditPaste"))
		{
			editPaste.setSelected(select);
		}
		else if(itemStr.equals("onEditClear"))
		{
			editClear.setSelected(select);
		}
		else if(itemStr.equals("onEditSelect"))
		{
			editSelect.setSelected(select);
		}
		else if(itemStr.equals("onEditSelectAll"))
		{
			editSelectAll.setSelected(select);
		}
		else if(itemStr.equals("onEditSelectNone"))
		{
			editSelectNone.setSelected(select);
		}
		else if(itemStr.equals("onEditSelectInverse"))
		{
			editSelectInverse.setSelected(select);
		}
		else if(itemStr.equals("onEditPreferences"))
		{
			editPreferences.setSelected(select);
		}
		else if(itemStr.equals("onAddPage"))
		{
			addPage.setSelected(select);
		}
		else if(itemStr.equals("onReplacePage"))
		{
			replacePage.setSelected(select);
		}
		else if(itemStr.equals("onAddBlankPage"))
		{
			addBlankPage.setSelected(select);
		}
		else if(itemStr.equals("onRemovePage"))
		{
			removePage.setSelected(select);
		}
		else if(itemStr.equals("onDeleteAlocPage"))
		{
			deleteAlocPage.setSelected(select);
		}
		else if(itemStr.equals("onAddLayout"))
		{
			addLayout.setSelected(select);
		}
		else if(itemStr.equals("onMergeLayout"))
		{
			mergeLayout.setSelected(select);
		}
		else if(itemStr.equals("onDeleteLayout"))
		{
			deleteLayout.setSelected(select);
		}
		else if(itemStr.equals("onAddMark"))
		{
			addMark.setSelected(select);
		}
		else if(itemStr.equals("onReplaceMark"))
		{
			replaceMark.setSelected(select);
		}
		else if(itemStr.equals("onRemoveMark"))
		{
			removeMark.setSelected(select);
		}
		else if(itemStr.equals("onReplaceGlobalMark"))
		{
			replaceGlobalMark.setSelected(select);
		}
		else if(itemStr.equals("onRemoveGlobalMark"))
		{
			removeGlobalMark.setSelected(select);
		}
		else if(itemStr.equals("onAddAssignPath"))
		{
			addAssignPath.setSelected(select);
		}
		else if(itemStr.equals("onGroup"))
		{
			group.setSelected(select);
		}
		else if(itemStr.equals("onUngroup"))
		{
			ungroup.setSelected(select);
		}
		else if(itemStr.equals("onRecreateMask"))
		{
			recreateMask.setSelected(select);
		}
		else if(itemStr.equals("onSwitchToLayout"))
		{
			switchToLayout.setSelected(select);
		}
		else if(itemStr.equals("onHiResPreview"))
		{
			// Selecting one preview mode also deselects the other two by hand; deselecting it
			// leaves the others unchanged, so all three can end up unselected.
			hiResPreview.setSelected(select);
			if(select)
			{
				editPreview.setSelected(false);
				jpegPreview.setSelected(false);
			}
		}
		else if(itemStr.equals("onEditPreview"))
		{
			editPreview.setSelected(select);
			if(select)
			{
				hiResPreview.setSelected(false);
				jpegPreview.setSelected(false);
			}
		}
		else if(itemStr.equals("onJpegPreview"))
		{
			jpegPreview.setSelected(select);
			if(select)
			{
				hiResPreview.setSelected(false);
				editPreview.setSelected(false);
			}
		}
		else if(itemStr.equals("onViewOutline"))
		{
			viewOutline.setSelected(select);
		}
		else if(itemStr.equals("onHideBleed"))
		{
			hideBleed.setSelected(select);
		}
		else if(itemStr.equals("onImposAsPages"))
		{
			imposAsPages.setSelected(select);
		}
		else if(itemStr.equals("onImposAsReaderSpreads"))
		{
			imposAsRS.setSelected(select);
		}
		else if(itemStr.equals("onImposAsLayouts"))
		{
			imposAsLayouts.setSelected(select);
		}
		else if(itemStr.equals("onViewCtLw"))
		{
			// Same three-way rule for the CT and LW page views: selecting one clears the other
			// two, deselecting touches only the named item.
			viewCtLw.setSelected(select);
			if(select)
			{
				viewCtOnly.setSelected(false);
				viewLwOnly.setSelected(false);
			}
		}
		else if(itemStr.equals("onViewCtOnly"))
		{
			viewCtOnly.setSelected(select);
			if(select)
			{
				viewCtLw.setSelected(false);
				viewLwOnly.setSelected(false);
			}
		}
		else if(itemStr.equals("onViewLwOnly"))
		{
			viewLwOnly.setSelected(select);
			if(select)
			{
				viewCtOnly.setSelected(false);
				viewCtLw.setSelected(false);
			}
		}
		else if(itemStr.equals("onViewFirst"))
		{
			viewFirst.setSelected(select);
		}
		else if(itemStr.equals("onViewPrevious"))
		{
			viewPrevious.setSelected(select);
		}
		else if(itemStr.equals("onViewNext"))
		{
			viewNext.setSelected(select);
		}
		else if(itemStr.equals("onViewLast"))
		{
			viewLast.setSelected(select);
		}
		else if(itemStr.equals("onViewZoomIn"))
		{
			viewZoomIn.setSelected(select);
		}
		else if(itemStr.equals("onViewZoomOut"))
		{
			viewZoomOut.setSelected(select);
		}
		else if(itemStr.equals("onViewFitSelection"))
		{
			viewFitSelection.setSelected(select);
		}
		else if(itemStr.equals("onViewFitAll"))
		{
			viewFitAll.setSelected(select);
		}
		else if(itemStr.equals("onViewZoomTo6"))
		{
			viewZoomTo6.setSelected(select);
		}
		else if(itemStr.equals("onViewZoomTo12"))
		{
			viewZoomTo12.setSelected(select);
		}
		else if(itemStr.equals("onViewZoomTo25"))
		{
			viewZoomTo25.setSelected(select);
		}
		else if(itemStr.equals("onViewZoomTo50"))
		{
			viewZoomTo50.setSelected(select);
		}
		else if(itemStr.equals("onViewZoomTo100"))
		{
			viewZoomTo100.setSelected(select);
		}
		else if(itemStr.equals("onViewZoomTo200"))
		{
			viewZoomTo200.setSelected(select);
		}
		else if(itemStr.equals("onViewZoomTo400"))
		{
			viewZoomTo400.setSelected(select);
		}
		else if(itemStr.equals("onShowPageOverlap"))
		{
			showPageOverlap.setSelected(select);
		}
		else if(itemStr.equals("onShowFrontBack"))
		{
			showFrontBack.setSelected(select);
		}
		else if(itemStr.equals("onGuidesShow"))
		{
			guidesShow.setSelected(select);
		}
		else if(itemStr.equals("onGuidesLock"))
		{
			guidesLock.setSelected(select);
		}
		else if(itemStr.equals("onSnapToGuides"))
		{
			guidesSnapToGuides.setSelected(select);
		}
		else if(itemStr.equals("onGuidesEdit"))
		{
			guidesEdit.setSelected(select);
		}
		else if(itemStr.equals("onGridShow"))
		{
			// Selecting any grid item also marks the Grid submenu header selected; deselecting the
			// item leaves the header's state unchanged.
			if(select)
			{
				viewGrid.setSelected(select);
			}
			gridShow.setSelected(select);
		}
		else if(itemStr.equals("onSnapToGrid"))
		{
			if(select)
			{
				viewGrid.setSelected(select);
			}
			gridSnapToGrid.setSelected(select);
		}
		else if(itemStr.equals("onGridEdit"))
		{
			if(select)
			{
				viewGrid.setSelected(select);
			}
			gridEdit.setSelected(select);
		}
	}

	/**
	 * Looks up one item by its action command and enables or disables it; unknown strings are
	 * ignored. For items inside a submenu, enabling also enables the enclosing submenu header so
	 * the item can be reached, while disabling never touches the header.
	 */
	public void setMenuItemEnabled(String itemStr, boolean enabled)
	{
		if(itemStr.equals("onFileNewImpo"))
		{
			fileNewImpo.setEnabled(enabled);
		}
		else if(itemStr.equals("onFileNewBrowser"))
		{
			fileNewFileBrowser.setEnabled(enabled);
		}
		else if(itemStr.equals("onFileOpen"))
		{
			fileOpen.setEnabled(enabled);
		}
		else if(itemStr.equals("onFileClose"))
		{
			fileClose.setEnabled(enabled);
		}
		else if(itemStr.equals("onFileContinueJT"))
		{
			// Example: enabling onFileHoldJT turns on both fileCloseAnd and holdJT, but disabling
			// it turns off only holdJT, leaving the Close and header active even if all three
			// children are off.
			if(enabled) fileCloseAnd.setEnabled(enabled);
			continueJT.setEnabled(enabled);
		}
		else if(itemStr.equals("onFileHoldJT"))
		{
			if(enabled) fileCloseAnd.setEnabled(enabled);
			holdJT.setEnabled(enabled);
		}
		else if(itemStr.equals("onFileAbortJT"))
		{
			if(enabled) fileCloseAnd.setEnabled(enabled);
			abortJT.setEnabled(enabled);
		}
		else if(itemStr.equals("onFileCreateJTTemplate"))
		{
			fileCreateJTTemplate.setEnabled(enabled);
		}
		else if(itemStr.equals("onFileSave"))
		{
			fileSave.setEnabled(enabled);
		}
		else if(itemStr.equals("onFileSaveAs"))
		{
			fileSaveAs.setEnabled(enabled);
		}
		else if(itemStr.equals("onFileRevert"))
		{
			fileRevert.setEnabled(enabled);
		}
		else if(itemStr.equals("onFileRevertToUntrapped"))
		{
			fileRevertToUntrapped.setEnabled(enabled);
		}
		else if(itemStr.equals("onFileInfo"))
		{
			fileInfo.setEnabled(enabled);
		}
		else if(itemStr.equals("onFileLayoutSetup"))
		{
			fileLayoutSetup.setEnabled(enabled);
		}
		else if(itemStr.equals("onEditUndo"))
		{
			editUndo.setEnabled(enabled);
		}
		else if(itemStr.equals("onEditRedo"))
		{
			editRedo.setEnabled(enabled);
		}
		else if(itemStr.equals("onEditCut"))
		{
			editCut.setEnabled(enabled);
		}
		else if(itemStr.equals("onEditCopy"))
		{
			editCopy.setEnabled(enabled);
		}
		else if(itemStr.equals("onEditPaste"))
		{
			editPaste.setEnabled(enabled);
		}
		else if(itemStr.equals("onEditClear"))
		{
			editClear.setEnabled(enabled);
		}
		else if(itemStr.equals("onEditSelect"))
		{
			// This key changes only the Select header, unlike onEditSelectAll and its siblings,
			// which also enable the header.
			editSelect.setEnabled(enabled);
		}
		else if(itemStr.equals("onEditSelectAll"))
		{
			if(enabled) editSelect.setEnabled(enabled);
			editSelectAll.setEnabled(enabled);
		}
		else if(itemStr.equals("onEditSelectNone"))
		{
			if(enabled) editSelect.setEnabled(enabled);
			editSelectNone.setEnabled(enabled);
		}
		else if(itemStr.equals("onEditSelectInverse"))
		{
			if(enabled) editSelect.setEnabled(enabled);
			editSelectInverse.setEnabled(enabled);
		}
		else if(itemStr.equals("onEditPreferences"))
		{
			editPreferences.setEnabled(enabled);
		}
		else if(itemStr.equals("onAddPage"))
		{
			if(enabled) modifyPages.setEnabled(enabled);
			addPage.setEnabled(enabled);
		}
		else if(itemStr.equals("onReplacePage"))
		{
			if(enabled) modifyPages.setEnabled(enabled);
			replacePage.setEnabled(enabled);
		}
		else if(itemStr.equals("onAddBlankPage"))
		{
			if(enabled) modifyPages.setEnabled(enabled);
			addBlankPage.setEnabled(enabled);
		}
		else if(itemStr.equals("onRemovePage"))
		{
			if(enabled) modifyPages.setEnabled(enabled);
			removePage.setEnabled(enabled);
		}
		else if(itemStr.equals("onDeleteAlocPage"))
		{
			if(enabled) modifyPages.setEnabled(enabled);
			deleteAlocPage.setEnabled(enabled);
		}
		else if(itemStr.equals("onAddLayout"))
		{
			if(enabled) modifyLayout.setEnabled(enabled);
			addLayout.setEnabled(enabled);
		}
		else if(itemStr.equals("onMergeLayout"))
		{
			if(enabled) modifyLayout.setEnabled(enabled);
			mergeLayout.setEnabled(enabled);
		}
		else if(itemStr.equals("onDeleteLayout"))
		{
			if(enabled) modifyLayout.setEnabled(enabled);
			deleteLayout.setEnabled(enabled);
		}
		else if(itemStr.equals("onAddMark"))
		{
			if(enabled) modifyMarks.setEnabled(enabled);
			addMark.setEnabled(enabled);
		}
		else if(itemStr.equals("onReplaceMark"))
		{
			if(enabled) modifyMarks.setEnabled(enabled);
			replaceMark.setEnabled(enabled);
		}
		else if(itemStr.equals("onRemoveMark"))
		{
			if(enabled) modifyMarks.setEnabled(enabled);
			removeMark.setEnabled(enabled);
		}
		else if(itemStr.equals("onReplaceGlobalMark"))
		{
			if(enabled) modifyMarks.setEnabled(enabled);
			replaceGlobalMark.setEnabled(enabled);
		}
		else if(itemStr.equals("onRemoveGlobalMark"))
		{
			if(enabled) modifyMarks.setEnabled(enabled);
			removeGlobalMark.setEnabled(enabled);
		}
		else if(itemStr.equals("onAddAssignPath"))
		{
			addAssignPath.setEnabled(enabled);
		}
		else if(itemStr.equals("onGroup"))
		{
			group.setEnabled(enabled);
		}
		else if(itemStr.equals("onUngroup"))
		{
			ungroup.setEnabled(enabled);
		}
		else if(itemStr.equals("onRecreateMask"))
		{
			recreateMask.setEnabled(enabled);
		}
		else if(itemStr.equals("onSwitchToLayout"))
		{
			switchToLayout.setEnabled(enabled);
		}
		else if(itemStr.equals("onHiResPreview"))
		{
			// Same parent rule for the View submenus: the named item and, only when enabling, its
			// submenu header.
			if(enabled) viewMode.setEnabled(enabled);
			hiResPreview.setEnabled(enabled);
		}
		else if(itemStr.equals("onEditPreview"))
		{
			if(enabled) viewMode.setEnabled(enabled);
			editPreview.setEnabled(enabled);
		}
		else if(itemStr.equals("onJpegPreview"))
		{
			if(enabled) viewMode.setEnabled(enabled);
			jpegPreview.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewOutline"))
		{
			viewOutline.setEnabled(enabled);
		}
		else if(itemStr.equals("onHideBleed"))
		{
			hideBleed.setEnabled(enabled);
		}
		else if(itemStr.equals("onImposAsPages"))
		{
			if(enabled) viewImpos.setEnabled(enabled);
			imposAsPages.setEnabled(enabled);
		}
		else if(itemStr.equals("onImposAsReaderSpreads"))
		{
			if(enabled) viewImpos.setEnabled(enabled);
			imposAsRS.setEnabled(enabled);
		}
		else if(itemStr.equals("onImposAsLayouts"))
		{
			if(enabled) viewImpos.setEnabled(enabled);
			imposAsLayouts.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewCtLw"))
		{
			if(enabled) viewPage.setEnabled(enabled);
			viewCtLw.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewCtOnly"))
		{
			if(enabled) viewPage.setEnabled(enabled);
			viewCtOnly.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewLwOnly"))
		{
			if(enabled) viewPage.setEnabled(enabled);
			viewLwOnly.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewGoTo"))
		{
			viewGoTo.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewFirst"))
		{
			if(enabled) viewGoTo.setEnabled(enabled);
			viewFirst.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewPrevious"))
		{
			if(enabled) viewGoTo.setEnabled(enabled);
			viewPrevious.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewNext"))
		{
			if(enabled) viewGoTo.setEnabled(enabled);
			viewNext.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewLast"))
		{
			if(enabled) viewGoTo.setEnabled(enabled);
			viewLast.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewZoomIn"))
		{
			if(enabled) viewZoom.setEnabled(enabled);
			viewZoomIn.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewZoomOut"))
		{
			if(enabled) viewZoom.setEnabled(enabled);
			viewZoomOut.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewFitSelection"))
		{
			if(enabled) viewZoom.setEnabled(enabled);
			viewFitSelection.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewFitAll"))
		{
			if(enabled) viewZoom.setEnabled(enabled);
			viewFitAll.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewZoomTo6"))
		{
			// Percentage items sit two levels deep, so enabling one must enable viewZoom and
			// viewZoomTo; for example onViewZoomTo50 with true enables all three menus in that
			// chain.
			if(enabled) { viewZoom.setEnabled(enabled); viewZoomTo.setEnabled(enabled); }
			viewZoomTo6.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewZoomTo12"))
		{
			if(enabled) { viewZoom.setEnabled(enabled); viewZoomTo.setEnabled(enabled); }
			viewZoomTo12.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewZoomTo25"))
		{
			if(enabled) { viewZoom.setEnabled(enabled); viewZoomTo.setEnabled(enabled); }
			viewZoomTo25.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewZoomTo50"))
		{
			if(enabled) { viewZoom.setEnabled(enabled); viewZoomTo.setEnabled(enabled); }
			viewZoomTo50.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewZoomTo100"))
		{
			if(enabled) { viewZoom.setEnabled(enabled); viewZoomTo.setEnabled(enabled); }
			viewZoomTo100.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewZoomTo200"))
		{
			if(enabled) { viewZoom.setEnabled(enabled); viewZoomTo.setEnabled(enabled); }
			viewZoomTo200.setEnabled(enabled);
		}
		else if(itemStr.equals("onViewZoomTo400"))
		{
			if(enabled) { viewZoom.setEnabled(enabled); viewZoomTo.setEnabled(enabled); }
			viewZoomTo400.setEnabled(enabled);
		}
		else if(itemStr.equals("onShowPageOverlap"))
		{
			showPageOverlap.setEnabled(enabled);
		}
		else if(itemStr.equals("onShowFrontBack"))
		{
			showFrontBack.setEnabled(enabled);
		}
		else if(itemStr.equals("onGuidesShow"))
		{
			if(enabled) viewGuides.setEnabled(enabled);
			guidesShow.setEnabled(enabled);
		}
		else if(itemStr.equals("onGuidesLock"))
		{
			if(enabled) viewGuides.setEnabled(enabled);
			guidesLock.setEnabled(enabled);
		}
		else if(itemStr.equals("onSnapToGuides"))
		{
			if(enabled) viewGuides.setEnabled(enabled);
			guidesSnapToGuides.setEnabled(enabled);
		}
		else if(itemStr.equals("onGuidesEdit"))
		{
			if(enabled) viewGuides.setEnabled(enabled);
			guidesEdit.setEnabled(enabled);
		}
		else if(itemStr.equals("onGridShow"))
		{
			if(enabled) viewGrid.setEnabled(enabled);
			gridShow.setEnabled(enabled);
		}
		else if(itemStr.equals("onSnapToGrid"))
		{
			if(enabled) viewGrid.setEnabled(enabled);
			gridSnapToGrid.setEnabled(enabled);
		}
		else if(itemStr.equals("onGridEdit"))
		{
			if(enabled) viewGrid.setEnabled(enabled);
			gridEdit.setEnabled(enabled);
		}
	}


	/**
	 * File and Edit headers are always left enabled. With false, every File and Edit item is
	 * disabled and then New Imposition, Open, New File Browser and Preferences are turned back on;
	 * with true, no File or Edit item changes. Modify, View and Window headers simply follow the
	 * flag.
	 */
	public void setWholeMenuEnabled(boolean enable)
	{
		file.setEnabled(true);
		edit.setEnabled(true);
		if(!enable)
		{
			// setFileEnabled(false) also disables Close and its JT submenu, which is why only the
			// three startup items are re-enabled afterwards.
			setFileEnabled(enable);
			fileNewImpo.setEnabled(true);
			fileOpen.setEnabled(true);
			fileNewFileBrowser.setEnabled(true);

			// setEditEnabled excludes Preferences, but it is re-enabled explicitly anyway so it
			// stays usable with no job open.
			setEditEnabled(enable);
			editPreferences.setEnabled(true);
		}
		modify.setEnabled(enable);
		view.setEnabled(enable);
		window.setEnabled(enable);
	}

	/**
	 * Rebuilds the menu state for one plug-in: its listeners are taken off, every File, Edit,
	 * Modify and View item is disabled with all five headers on, the plug-in's own enableMenuItems
	 * runs, and its listeners are attached again.
	 */
	public void enableMenuItems(PreviewPlugIn plg)
	{
		// Swing keeps duplicate listener registrations, so removing first ensures plg ends up
		// registered once, together with one mouse adapter on Modify, after the addListeners call
		// below.
		removeListeners(plg);
		setWholeMenuEnabled(true);

		// setWholeEditEnabled is used rather than setEditEnabled so Preferences is also disabled
		// before the plug-in decides.
		setFileEnabled(false);
		setWholeEditEnabled(false);
		setModifyEnabled(false);
		setViewEnabled(false);

		// Runs while the plug-in is detached, so any item it enables through these methods starts
		// from a fully disabled File, Edit, Modify and View set.
		plg.enableMenuItems();
		addListeners(plg);
	}

	/**
	 * Sets every File item, including the Close and submenu and its three children, to the flag;
	 * the quit item from addExit is not among them.
	 */
	protected void setFileEnabled(boolean enable)
	{
	 	fileNewImpo                  .setEnabled(enable);
	 	fileNewFileBrowser           .setEnabled(enable);
	 	fileOpen                     .setEnabled(enable);
	 	fileClose                    .setEnabled(enable);
		setFileCloseAndEnabled(enable);
	 	fileCreateJTTemplate         .setEnabled(enable);
	 	fileSave                     .setEnabled(enable);
	 	fileSaveAs                   .setEnabled(enable);
	 	fileRevert                   .setEnabled(enable);
	 	fileRevertToUntrapped        .setEnabled(enable);
	 	fileInfo                     .setEnabled(enable);
	 	fileLayoutSetup              .setEnabled(enable);
	}

	/**
	 * Covers the clipboard, undo/redo and Select items but not Preferences; setWholeEditEnabled
	 * adds Preferences on top.
	 */
	public void setEditEnabled(boolean enable)
	{
		editUndo                   .setEnabled(enable);
		editRedo                   .setEnabled(enable);
		editCut                    .setEnabled(enable);
		editCopy                   .setEnabled(enable);
		editPaste                  .setEnabled(enable);
		editClear                  .setEnabled(enable);
		setEditSelectEnabled(enable);
	}

	/**
	 * Same as setEditEnabled plus Preferences, so false leaves no Edit item active.
	 */
	public void setWholeEditEnabled(boolean enable)
	{
		setEditEnabled(enable);

		editPreferences            .setEnabled(enable);
	}

	/**
		This method (de)activates the modify menu
		@param enable true, menu activated; false, menu deactivated
	*/
	public void setModifyEnabled(boolean enable)
	{
		// Each submenu helper switches its header and all its children to the same value, unlike
		// setMenuItemEnabled, which never disables a header.
		setModifyPagesEnabled(enable);
		setModifyLayoutEnabled(enable);
		setModifyMarksEnabled(enable);

		addAssignPath     .setEnabled(enable);
		group             .setEnabled(enable);
		ungroup           .setEnabled(enable);
		recreateMask      .setEnabled(enable);
		switchToLayout    .setEnabled(enable);
	}

	/**
	 * Sets every View submenu and item to the flag; the Window menu is left alone, and the
	 * Versions entries only lose or gain access through their header.
	 */
	protected void setViewEnabled(boolean enable)
	{
		setViewModeEnabled(enable);

		viewOutline      .setEnabled(enable);
		hideBleed        .setEnabled(enable);

		setViewImposEnabled(enable);
	 	setViewPageEnabled(enable);
		setViewVersionsEnabled(enable);
		setViewGoToEnabled(enable);
		setViewZoomEnabled(enable);

		showPageOverlap  .setEnabled(enable);
		showFrontBack    .setEnabled(enable);

		setViewGuidesEnabled(enable);
   	// The guides helper includes guidesLock, so the check-box item follows the other guide items
   	// here.
   	setViewGridEnabled(enable);
	}

	/** This method (de)activates the "Close And" menu from the file menu
		@param enable true, "Close And" menu activated; false, "Close And" menu deactivated
	*/
	public void setFileCloseAndEnabled(boolean enable)
	{
		// Disabling through this helper also disables the Close and header, which
		// setMenuItemEnabled never does.
		fileCloseAnd          .setEnabled(enable);
		continueJT            .setEnabled(enable);
		holdJT                .setEnabled(enable);
		abortJT               .setEnabled(enable);
	}

	/** This method (de)activates the "Select" submenu of the EDIT menu
		@param enable true, items activated; false, items deactivated
	*/
	public void setEditSelectEnabled(boolean enable)
	{
		editSelect            .setEnabled(enable);
		editSelectAll         .setEnabled(enable);
		editSelectNone        .setEnabled(enable);
		editSelectInverse     .setEnabled(enable);
	}

	/** This method (de)activates the modify page menu
		@param enable true, "modifyPages" enable; false, "modifyPages" disable
	*/
	public void setModifyPagesEnabled(boolean enable)
	{
		modifyPages          .setEnabled(enable);
		addPage              .setEnabled(enable);
		replacePage          .setEnabled(enable);
		addBlankPage         .setEnabled(enable);
		removePage           .setEnabled(enable);
		deleteAlocPage       .setEnabled(enable);
	}

	/** This method (de)activates the modify layout menu
		@param enable true, "modifyLayout" enable; false, "modifyLayout" disable
	*/
	public void setModifyLayoutEnabled(boolean enable)
	{
		modifyLayout          .setEnabled(enable);
		addLayout             .setEnabled(enable);
		mergeLayout           .setEnabled(enable);
		deleteLayout          .setEnabled(enable);
	}

	/** This method (de)activates the modify marks menu
		@param enable true, "modifyMarks" enable; false, "modifyMarks" disable
	*/
	public void setModifyMarksEnabled(boolean enable)
	{
		modifyMarks         .setEnabled(enable);
		addMark             .setEnabled(enable);
		replaceMark         .setEnabled(enable);
		removeMark          .setEnabled(enable);
		replaceGlobalMark   .setEnabled(enable);
		removeGlobalMark    .setEnabled(enable);
	}

	/** This method (de)activates the view mode menu
		@param enable true, "viewMode" enable; false, "viewMode" disable
	*/
	public void setViewModeEnabled(boolean enable)
	{
		viewMode                       .setEnabled(enable);
		hiResPreview                   .setEnabled(enable);
		editPreview                    .setEnabled(enable);
		jpegPreview                    .setEnabled(enable);
	}

	/** This method (de)activates the view impos menu
		@param enable true, "viewImpos" enable; false, "viewImpos" disable
	*/
	public void setViewImposEnabled(boolean enable)
	{
		viewImpos                  .setEnabled(enable);
		imposAsPages               .setEnabled(enable);
		imposAsRS                  .setEnabled(enable);
		imposAsLayouts             .setEnabled(enable);
	}

	/** This method (de)activates the view page menu
		@param enable true, "viewPage" enable; false, "viewPage" disable
	*/
	public void setViewPageEnabled(boolean enable)
	{
		viewPage           .setEnabled(enable);
		viewCtLw           .setEnabled(enable);
		viewCtOnly         .setEnabled(enable);
		viewLwOnly         .setEnabled(enable);
	}

	/** This method (de)activates the view versions menu
		@param enable true, "viewVersions" enable; false, "viewVersions" disable
	*/
	public void setViewVersionsEnabled(boolean enable)
	{
		// Only the header is toggled; the three version items keep whatever enabled state they
		// already have, but cannot be reached while the header is off.
		viewVersions       .setEnabled(enable);
	}

	/** This method (de)activates the view go to menu
		@param enable true, "viewGoTo" enable; false, "viewGoTo" disable
	*/
	public void setViewGoToEnabled(boolean enable)
	{
		viewGoTo           .setEnabled(enable);
		viewFirst	         .setEnabled(enable);
		viewPrevious       .setEnabled(enable);
		viewNext			     .setEnabled(enable);
		viewLast	    	     .setEnabled(enable);
	}

	/** This method (de)activates the view zoom menu
		@param enable true, "viewZoom" enable; false, "viewZoom" disable
	*/
	public void setViewZoomEnabled(boolean enable)
	{
		viewZoom           .setEnabled(enable);
		viewZoomIn         .setEnabled(enable);
		viewZoomOut        .setEnabled(enable);
		viewFitSelection   .setEnabled(enable);
		viewFitAll         .setEnabled(enable);
		// Both zoom submenu levels are switched together with all seven percentage items, so a
		// true call leaves every zoom path usable.
		viewZoomTo         .setEnabled(enable);
		viewZoomTo6			   .setEnabled(enable);
		viewZoomTo12			 .setEnabled(enable);
		viewZoomTo25			 .setEnabled(enable);
		viewZoomTo50			 .setEnabled(enable);
		viewZoomTo100			 .setEnabled(enable);
		viewZoomTo200			 .setEnabled(enable);
		viewZoomTo400			 .setEnabled(enable);
	}

	/** This method (de)activates the view guides menu
		@param enable true, "viewGuides" enable; false, "viewGuides" disable
	*/
	public void setViewGuidesEnabled(boolean enable)
	{
		viewGuides         .setEnabled(enable);
		guidesShow         .setEnabled(enable);
		guidesLock         .setEnabled(enable);
		guidesSnapToGuides .setEnabled(enable);
		guidesEdit         .setEnabled(enable);
	}

	/** This method (de)activates the view grid menu
		@param enable true, "viewGrid" enable; false, "viewGrid" disable
	*/
	public void setViewGridEnabled(boolean enable)
	{
		viewGrid         .setEnabled(enable);
		gridShow         .setEnabled(enable);
		gridSnapToGrid   .setEnabled(enable);
		gridEdit         .setEnabled(enable);
	}

	/**
	 * Returns the same bar for the life of this manager; the menus and their items stay shared by
	 * every plug-in attached to it.
	 */
	public BMenuBar getPreviewMenuBar()
	{
		return previewMenuBar;
	}

	/**
	 * Registers plg as the action listener of every item handled here and adds one new
	 * PreviewMenuMouseAdapter to Modify; calling this twice without removeListeners in between
	 * makes plg receive each event twice.
	 */
	public void addListeners(PreviewPlugIn plg)
	{
		System.out.println("addListeners - for plg: "+plg.getInputFile());
		fileNewImpo.addActionListener(plg);
		fileNewFileBrowser.addActionListener(plg);
		fileOpen.addActionListener(plg);
		fileClose.addActionListener(plg);
		continueJT.addActionListener(plg);
		holdJT.addActionListener(plg);
		abortJT.addActionListener(plg);
		fileCreateJTTemplate.addActionListener(plg);
		fileSave.addActionListener(plg);
		fileSaveAs.addActionListener(plg);
		fileRevert.addActionListener(plg);
		fileRevertToUntrapped.addActionListener(plg);
		fileInfo.addActionListener(plg);
		fileLayoutSetup.addActionListener(plg);

		editUndo.addActionListener(plg);
		editRedo.addActionListener(plg);
		editCut.addActionListener(plg);
		editCopy.addActionListener(plg);
		editPaste.addActionListener(plg);
		editClear.addActionListener(plg);
		editSelect.addActionListener(plg);
		editSelectAll.addActionListener(plg);
		editSelectNone.addActionListener(plg);
		editSelectInverse.addActionListener(plg);

		// A fresh adapter is created on each call; removeListeners finds it again only by
		// comparing its stored plug-in with plg.
		modify.addMouseListener(new PreviewMenuMouseAdapter(this, plg));

		addPage.addActionListener(plg);
		replacePage.addActionListener(plg);
		addBlankPage.addActionListener(plg);
		removePage.addActionListener(plg);
		deleteAlocPage.addActionListener(plg);
		addLayout.addActionListener(plg);
		mergeLayout.addActionListener(plg);
		deleteLayout.addActionListener(plg);
		addMark.addActionListener(plg);
		replaceMark.addActionListener(plg);
		removeMark.addActionListener(plg);
		replaceGlobalMark.addActionListener(plg);
		removeGlobalMark.addActionListener(plg);
		addAssignPath.addActionListener(plg);
		group.addActionListener(plg);
		ungroup.addActionListener(plg);
		recreateMask.addActionListener(plg);
		switchToLayout.addActionListener(plg);

		hiResPreview.addActionListener(plg);
		editPreview.addActionListener(plg);
		jpegPreview.addActionListener(plg);
		viewOutline.addActionListener(plg);
		hideBleed.addActionListener(plg);
		imposAsPages.addActionListener(plg);
		imposAsRS.addActionListener(plg);
		imposAsLayouts.addActionListener(plg);
		viewCtLw.addActionListener(plg);
		viewCtOnly.addActionListener(plg);
		viewLwOnly.addActionListener(plg);

		// The three version items are wired to the plug-in here even though they have no command
		// set in setActionCommands.
		viewVersion1.addActionListener(plg);
		viewVersion2.addActionListener(plg);
		viewVersion3.addActionListener(plg);

		viewFirst.addActionListener(plg);
		viewPrevious.addActionListener(plg);
		viewNext.addActionListener(plg);
		viewLast.addActionListener(plg);
		viewZoomIn.addActionListener(plg);
		viewZoomOut.addActionListener(plg);
		viewFitSelection.addActionListener(plg);
		viewFitAll.addActionListener(plg);
		viewZoomTo6.addActionListener(plg);
		viewZoomTo12.addActionListener(plg);
		viewZoomTo25.addActionListener(plg);
		viewZoomTo50.addActionListener(plg);
		viewZoomTo100.addActionListener(plg);
		viewZoomTo200.addActionListener(plg);
		viewZoomTo400.addActionListener(plg);
		showPageOverlap.addActionListener(plg);
		showFrontBack.addActionListener(plg);
		guidesShow.addActionListener(plg);
		guidesLock.addActionListener(plg);
		guidesSnapToGuides.addActionListener(plg);
		guidesEdit.addActionListener(plg);
		gridShow.addActionListener(plg);
		gridSnapToGrid.addActionListener(plg);
		gridEdit.addActionListener(plg);
	}

	/**
	 * Mirrors addListeners item for item, detaching plg as an action listener and removing every
	 * Modify mouse adapter that was created for plg; removing a listener that was never added has
	 * no effect.
	 */
	public void removeListeners(PreviewPlugIn plg)
	{
		System.out.println("removeListeners - for plg: "+plg.getInputFile());
		fileNewImpo.removeActionListener(plg);
		fileNewFileBrowser.removeActionListener(plg);
		fileOpen.removeActionListener(plg);
		fileClose.removeActionListener(plg);
		continueJT.removeActionListener(plg);
		holdJT.removeActionListener(plg);
		abortJT.removeActionListener(plg);
		fileCreateJTTemplate.removeActionListener(plg);
		fileSave.removeActionListener(plg);
		fileSaveAs.removeActionListener(plg);
		fileRevert.removeActionListener(plg);
		fileRevertToUntrapped.removeActionListener(plg);
		fileInfo.removeActionListener(plg);
		fileLayoutSetup.removeActionListener(plg);

		editUndo.removeActionListener(plg);
		editRedo.removeActionListener(plg);
		editCut.removeActionListener(plg);
		editCopy.removeActionListener(plg);
		editPaste.removeActionListener(plg);
		editClear.removeActionListener(plg);
		editSelect.removeActionListener(plg);
		editSelectAll.removeActionListener(plg);
		editSelectNone.removeActionListener(plg);
		editSelectInverse.removeActionListener(plg);

		// getMouseListeners returns a separate array, so removing listeners from Modify inside
		// this loop does not disturb the iteration.
		MouseListener[] modifyList = modify.getMouseListeners();
		for(int idx = 0; idx < modifyList.length;idx++)
		{
			if(modifyList[idx] instanceof PreviewMenuMouseAdapter)
			{
				// Plug-ins are matched by reference, so adapters created for other plug-ins stay
				// attached to Modify.
				if(((PreviewMenuMouseAdapter)modifyList[idx]).getPlugIn() == plg)
				{
						modify.removeMouseListener(modifyList[idx]);
				}
			}
		}

		addPage.removeActionListener(plg);
		replacePage.removeActionListener(plg);
		addBlankPage.removeActionListener(plg);
		removePage.removeActionListener(plg);
		deleteAlocPage.removeActionListener(plg);
		addLayout.removeActionListener(plg);
		mergeLayout.removeActionListener(plg);
		deleteLayout.removeActionListener(plg);
		addMark.removeActionListener(plg);
		replaceMark.removeActionListener(plg);
		removeMark.removeActionListener(plg);
		replaceGlobalMark.removeActionListener(plg);
		removeGlobalMark.removeActionListener(plg);
		addAssignPath.removeActionListener(plg);
		group.removeActionListener(plg);
		ungroup.removeActionListener(plg);
		recreateMask.removeActionListener(plg);
		switchToLayout.removeActionListener(plg);

		hiResPreview.removeActionListener(plg);
		editPreview.removeActionListener(plg);
		jpegPreview.removeActionListener(plg);
		viewOutline.removeActionListener(plg);
		hideBleed.removeActionListener(plg);
		imposAsPages.removeActionListener(plg);
		imposAsRS.removeActionListener(plg);
		imposAsLayouts.removeActionListener(plg);
		viewCtLw.removeActionListener(plg);
		viewCtOnly.removeActionListener(plg);
		viewLwOnly.removeActionListener(plg);

		viewVersion1.removeActionListener(plg);
		viewVersion2.removeActionListener(plg);
		viewVersion3.removeActionListener(plg);

		viewFirst.removeActionListener(plg);
		viewPrevious.removeActionListener(plg);
		viewNext.removeActionListener(plg);
		viewLast.removeActionListener(plg);
		viewZoomIn.removeActionListener(plg);
		viewZoomOut.removeActionListener(plg);
		viewFitSelection.removeActionListener(plg);
		viewFitAll.removeActionListener(plg);
		viewZoomTo6.removeActionListener(plg);
		viewZoomTo12.removeActionListener(plg);
		viewZoomTo25.removeActionListener(plg);
		viewZoomTo50.removeActionListener(plg);
		viewZoomTo100.removeActionListener(plg);
		viewZoomTo200.removeActionListener(plg);
		viewZoomTo400.removeActionListener(plg);
		showPageOverlap.removeActionListener(plg);
		showFrontBack.removeActionListener(plg);
		guidesShow.removeActionListener(plg);
		guidesLock.removeActionListener(plg);
		guidesSnapToGuides.removeActionListener(plg);
		guidesEdit.removeActionListener(plg);
		gridShow.removeActionListener(plg);
		gridSnapToGrid.removeActionListener(plg);
		gridEdit.removeActionListener(plg);
	}

	/**
	 * Mouse listener for the Modify menu header that holds one plug-in and lets it refresh the
	 * Modify items when the header is pressed.
	 */
	static class PreviewMenuMouseAdapter extends MouseAdapter
	{
		PreviewPlugIn plg;
		/**
		 * Only the plug-in is stored; the manager argument is not kept.
		 */
		public PreviewMenuMouseAdapter(PreviewMenuManager gui, PreviewPlugIn plg)
		{
			this.plg = plg;
		}

		/**
		 * On each mouse press over the Modify header the stored plug-in's updateModifyMenu runs,
		 * giving it a chance to change Modify items on every press.
		 */
		public void mousePressed(MouseEvent ev)
		{
			plg.updateModifyMenu();
		}

		/**
		 * Exposes the stored plug-in so removeListeners can tell which adapters belong to which
		 * plug-in.
		 */
		public PreviewPlugIn getPlugIn()
		{
			return plg;
		}
	}

}
