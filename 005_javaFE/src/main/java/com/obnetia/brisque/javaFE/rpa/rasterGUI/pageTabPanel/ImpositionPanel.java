/*
 * Swing panel for a job's layouts and their pages, shown as a flat list when type is 0 and as a
 * tree otherwise. In mode 2 it also adds an unassigned-pages list and a four-button bar below the
 * view. Popup menu items, buttons and drag and drop between the view, the unassigned list and a
 * file browser change the shared JobData and LayoutData model. Each change records undo entries
 * through addActionType, rebuilds the views with refill and then reports to listeners through
 * fireStateChanged with a PageTabEvent code. Most operations act on the layout chosen by
 * data.currLayoutIndex, so the view must already have the intended layout selected.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.filechooser.AbstractExtensionPanel;
import com.obnetia.brisque.javaFE.filebrowser.FileBrowserPanel;
import com.obnetia.brisque.javaFE.rpa.raster.PreviewMessages;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.inventoryPalette.InventoryGlobals;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.BitSet;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * ImpositionPanel is the Layout tab View in RasterImposer Part of Preview Screen
 */
public class ImpositionPanel extends BasicPagePanel
{
	/**
	 * getPopUpMenu dispatches on these exact labels with indexOf and equals, so renaming one can
	 * change which action it triggers; for example, any label containing "Blank" is routed to
	 * replaceBlank before the Replace/Place test is reached.
	 */
	private final String RL_AvUnvPageMenu[] = {"Replace", "Replace Blank", "Remove", "Delete Page Allocation"};
	private final String RL_EmptPageMenu[] = {"Place", "Place Blank", "Delete Page Allocation"};
	private final String RL_UnsPageMenu[] = {"Add", "Remove"};
	/**
	 * Used when the job has more than one layout; LayoutMenuOneLayout below drops "Delete Layout"
	 * so the last remaining layout cannot be offered for deletion.
	 */
	private final String LayoutMenu[] = {"Add Layout Sheet", "Merge Layout", "Delete Layout"};
	private final String LayoutMenuOneLayout[] = {"Add Layout Sheet", "Merge Layout"};
	/**
	 * Index 0 stands for left bound and index 1 for right bound, both in getPopUpMenu and in
	 * setBoundDirection.
	 */
	private final String ReaderSpreadMenu[] = {"Left Bound", "Right Bound"};

	private BActionButtonsBar buttonBar = null;
	/**
	 * Created only by prepareEditModePanel, so it stays null unless the panel was built in mode 2;
	 * most callers test it for null first.
	 */
	private UnassignList unassignList = null;

	/**
	 * 0 selects the ListData view and the multi-file assign dialog in replacePages_impl; any other
	 * value selects the TreeData view and a single-file open dialog.
	 */
	private int panelType = 0;
	/**
	 * Mode 2 is the editing mode: it adds the unassigned list and the button bar and enables the
	 * page and layout items of the popup menu.
	 */
	private int panelMode = 2;
	/**
	 * Holds the one element staged by addFromBrowser, which clears it before adding; listeners
	 * read it through getPageFromBrowser after PT_ADD_FROM_BROWSER.
	 */
	private Vector pagesFromBrowser = new Vector();

	/**
	 * Current binding direction of the reader spread; the popup check boxes mirror it, with
	 * exactly one of them checked.
	 */
	private boolean isLeftBoundReaderSpread = true;
	/**
	 * Filled each time getPopUpMenu shows the reader-spread items and set to nulls when it does
	 * not, so setBoundDirection can tell whether the boxes exist by testing element 0.
	 */
	protected JCheckBoxMenuItem readerSpreadCheckBoxs[] = new JCheckBoxMenuItem[ReaderSpreadMenu.length];

	/*
	 * ----------------------------------------------------------------- INITIAL
	 * SECTION Start
	 * -----------------------------------------------------------------
	 */
	public ImpositionPanel(JobData jobData, int mode, int type, int lang)
	{
		// The superclass keeps jobData, which every method here reads for layouts and undo.
		super(jobData);

		this.panelType = type;
		this.panelMode = mode;

		// Type 0 builds a list restricted to single selection; other types build a tree that can
		// show several layouts.
		if (type == 0)
		{
			data = new ListData(jobData, lang);
			((ListData) data).setSingleSelectionModel();
		}
		else
		{
			data = new TreeData(jobData, lang, true);
		}

		// Full-height view; prepareEditModePanel shrinks it to height 196 to make room for the
		// unassigned list and button bar.
		data.setBounds(0, 4, 242, 317);
		data.setBackground(InventoryGlobals.PanelBackground);
		data.setTitle();
		add(data);

		// Edit-mode parts must be added after data exists, because they are positioned relative to
		// it and attach listeners to it.
		if (mode == 2)
			prepareEditModePanel();

		// Forwards every view selection to listeners as PT_SELECT, passing along whether Control
		// was held so listeners can tell extend-selection clicks apart.
		data.addSelectListener(new SelectListener() {
			@Override
			public void actionPerformed(SelectEvent evt)
			{
				fireStateChanged(PageTabEvent.PT_SELECT, data.currLayoutIndex, data.currPageIndex,
						data.getSelectedIndices(), evt.isControlDown());
	            //To redraw empty area
	            if(data.currPageIndex == -1)
	                repaint();
			}
		});
	}

	/**
	 * Selects a layout in the view, mirrors the index into jobData, and then refreshes the button
	 * states for the new selection.
	 */
	@Override
	public void setCurrentSelectedIndex(int i)
	{
		data.setCurrentSelectedIndex(i);
		jobData.setCurrIndex(i);
		checkButtonBarForAssignList();
	}

	@Override
	public void setCurrentSelectedPageInLayout(int i)
	{
		data.setCurrentSelectedPageInLayout(i);
		checkButtonBarForAssignList();
	}

	/**
	 * Only the tree view supports deselecting pages in a layout; for the list view the call does
	 * nothing.
	 */
	@Override
	public void deselectPagesInLayout(int interval)
	{
		if (data instanceof TreeData)
		{
			((TreeData) data).deselectPagesInLayout(interval);
		}

	}

	@Override
	public void buildTree()
	{
		data.buildTree();
	}

	@Override
	public void changeView(Vector filesToUnassign)
	{
		// The selected indices are captured before refill because refill rebuilds the view and
		// would lose the selection; each saved index is selected again afterwards.
		int indices[] = data.getSelectedIndices();
		data.refill();
		if (indices != null)
		{
			for (int i = 0; i < indices.length; ++i)
				setCurrentSelectedPageInLayout(indices[i]);
		}
		// A non-null vector replaces the whole contents of the unassigned list, not just part of
		// it; null leaves that list as it is.
		if (filesToUnassign != null)
		{
			unassignList.removeAllElems();
			for (int i = 0; i < filesToUnassign.size(); i++)
				unassignList.add((PageData) filesToUnassign.get(i));
			unassignList.clearSelection();
			unassignList.refill();
		}
	}

	/**
	 * Get pages of unassign list
	 * 
	 * @return Vector Vector of ElementData
	 */
	@Override
	public Vector getAllUnassignElems()
	{
		// Returns null, not an empty vector, when the panel has no unassigned list.
		Vector elems = null;
		if (unassignList != null)
		{
			elems = unassignList.getAllPages();
		}
		return elems;
	}

	/**
	 * Get selected pages of the layout and of the unassign list
	 * 
	 * @return Vector Vector of ElementData
	 */
	@Override
	public Vector getAllSelectedElems()
	{
		// Appends the unassigned-list selection to the vector returned by the superclass, so that
		// vector itself is extended rather than copied.
		Vector allElems = super.getAllSelectedElems();
		// add selected elements from unassignList
		Vector unassignElems = getSelectedUnassignElems();
		if (unassignElems != null)
		{
			for (int i = 0; i < unassignElems.size(); ++i)
			{
				allElems.add(unassignElems.get(i));
			}
			return allElems;
		}

		return allElems;
	}

	/**
	 * Get selected pages of unassign list
	 * 
	 * @return Vector Vector of ElementData
	 */
	@Override
	public Vector getSelectedUnassignElems()
	{
		Vector elems = null;
		if (unassignList != null && unassignList.isAnySelected())
		{
			elems = unassignList.getSelectedElems();
		}
		return elems;
	}

	/**
	 * Remove selected from unassign list
	 */
	@Override
	public void removeSelectedUnassignElems()
	{
		if (unassignList != null)
		{
			unassignList.removeSelectedPages();
		}
	}

	@Override
	public Vector getDnDTargets()
	{
		// The view's target always comes first and the unassigned list's target, when present,
		// second.
		Vector targets = new Vector();
		targets.add(data.getDnDTarget());
		if (unassignList != null)
		{
			targets.add(unassignList.getDnDTarget());
		}
		return targets;
	}

	@Override
	public Vector getDnDSources()
	{
		Vector sources = new Vector();
		sources.add(data.getDnDSource());
		if (unassignList != null)
		{
			sources.add(unassignList.getDnDSource());
		}
		return sources;
	}

	@Override
	public int acceptDragAndDrop(Component source, Component target, int x, int y)
	{
		// The "BAPP" client property on the source component is how a drag from the file browser
		// is recognised.
		Object bapp = ((JComponent) source).getClientProperty("BAPP");
		int retVal = 0;

		// to the tree, from the file browser (BAPP) or from a list
		if (target instanceof DroppableTree)
		{
			// A drop on the tree is accepted from the file browser or from any list; accepted
			// drops return 2 and all others return 0, e.g. list-to-list gives 0.
			if (bapp instanceof FileBrowserPanel || source instanceof DroppableList)
			{
				retVal = 2;
			}
		}
		// to a list, from the file browser (BAPP) or from the tree
		else if (target instanceof DroppableList)
		{
			// A drop on a list is accepted from the file browser or from the tree, but not from
			// another list.
			if (bapp instanceof FileBrowserPanel || source instanceof DroppableTree)
			{
				retVal = 2;
			}
		}

		return retVal;

	}

	@Override
	public Object[] getDnDData()
	{
		// Only the unassigned list supplies drag data; without it the result is null.
		if (unassignList != null)
			return unassignList.getDnDData();
		return null;
	}

	@Override
	public void dragAndDrop(Component source, Component target, int action, int x, int y)
	{
		if (target instanceof DroppableList)
		{
			// A list with a non-empty name is sent to the unassigned list, and an unnamed list is
			// handled by the view, as is every non-list target.
			if (((DroppableList) target).getName().length() != 0)
				unassignList.dragAndDrop(source, target, action, x, y);
			else
				data.dragAndDrop(source, target, action, x, y);
		}
		else
			data.dragAndDrop(source, target, action, x, y);
	}

	public String[] getPageMenuItems()
	{
		String[] arr = null;

		// A selection in the unassigned list takes priority; otherwise, in edit mode, the remote
		// name of the first selected page picks between the place menu for "Empty" slots and the
		// replace menu. Null means the popup gets no page section.
		if (unassignList != null && unassignList.isAnySelected())
			arr = RL_UnsPageMenu;
		else if (panelMode == 2)
		{
			ElementData[] pages = data.getSelectedElements();
			if (pages != null && pages.length > 0)
			{
				if (pages[0].getRemoteName().equals("Empty"))
					arr = RL_EmptPageMenu;
				else
					arr = RL_AvUnvPageMenu;
			}
		}

		return arr;
	}

	public String[] getLayoutMenuItems()
	{
		String[] arr = null;
		if (panelMode == 2)
		{
			// Delete Layout is offered only while more than one layout exists, matching the guard
			// in deleteLayout.
			if (jobData.getNumLayouts() > 1)
				arr = LayoutMenu;
			else
				arr = LayoutMenuOneLayout;
		}

		return arr;
	}

	@Override
	public JPopupMenu getPopUpMenu()
	{
		// inventoryMenu is inherited and rebuilt from scratch on every call, so listeners from
		// earlier menus are dropped with their items.
		inventoryMenu.removeAll();

		JMenuItem jmi = new JMenuItem("Info...");
		jmi.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e)
			{
				showInfo();
			}
		});
		inventoryMenu.add(jmi);

		String scratchItems[] = getPageMenuItems();
		if (scratchItems != null)
		{
			inventoryMenu.addSeparator();

			for (int i = 0; i < scratchItems.length; i++)
			{
				jmi = new JMenuItem(scratchItems[i]);
				inventoryMenu.add(jmi);
				final String currItem = scratchItems[i];
				jmi.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e)
					{
						// "Blank" is tested first because "Replace Blank" and "Place Blank" would
						// otherwise match the Replace/Place test and call replacePages instead.
						if (currItem.indexOf("Blank") > -1)
							replaceBlank(currItem);
						else if (currItem.indexOf("Replace") > -1 || currItem.indexOf("Place") > -1)
							replacePages();
						else if (currItem.equals("Remove"))
							removePages();
						else if (currItem.equals("Delete Page Allocation"))
							deleteAlloc();
						else if (currItem.equals("Add"))
							addPages(null);
					}
				});
			}
		}

		String layoutItems[] = getLayoutMenuItems();
		if (layoutItems != null)
		{
			inventoryMenu.addSeparator();

			for (int i = 0; i < layoutItems.length; i++)
			{
				jmi = new JMenuItem(layoutItems[i]);
				inventoryMenu.add(jmi);

				final String currItem = layoutItems[i];
				jmi.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e)
					{

						if (currItem.equals("Add Layout Sheet"))
							addLayout();
						else if (currItem.equals("Merge Layout"))
							mergeLayout();
						else if (currItem.equals("Delete Layout"))
							deleteLayout();
					}
				});
			}
		}

		// add left/Right menu for spread-of-page-spreads
		if (jobData.getReaderSpreadFileName() == null
				|| jobData.getReaderSpreadFileName().equals("")
				|| jobData.layoutAt(0).getName().indexOf(".Spread-") != 0)
		{
			// delete old checkBoxs
			for (int i = 0; i < ReaderSpreadMenu.length; i++)
				readerSpreadCheckBoxs[i] = null;

		}
		else
		{
			// Reached only when a reader-spread file name is set and the first layout's name
			// starts with ".Spread-"; otherwise the check-box array was cleared above.
			inventoryMenu.addSeparator();
			for (int i = 0; i < ReaderSpreadMenu.length; i++)
			{
				final JCheckBoxMenuItem item = new JCheckBoxMenuItem(
						ReaderSpreadMenu[i]);
				readerSpreadCheckBoxs[i] = item;
				// Box 0 is checked for left bound and box 1 for right bound, so exactly one is
				// checked.
				item.setSelected((i==0&&isLeftBoundReaderSpread)
						||(i==1&&!isLeftBoundReaderSpread));
				inventoryMenu.add(item);

				item.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e)
					{
						String command = ((JCheckBoxMenuItem) e.getSource())
								.getText();
						// Acts only when the clicked item names the direction that is not current;
						// it flips the flag and fires PT_READER_SPREAD with no indices, leaving
						// the rebuild to listeners.
						if ((command.equals(ReaderSpreadMenu[0]) && !isLeftBoundReaderSpread)
								|| (command.equals(ReaderSpreadMenu[1]) && isLeftBoundReaderSpread))
						{
							// rebuild the ReaderSpread
							isLeftBoundReaderSpread = !isLeftBoundReaderSpread;
							// action
							fireStateChanged(PageTabEvent.PT_READER_SPREAD, -1, -1, null);
						}
					}

				});
			}
		}

		return inventoryMenu;
	}

	@Override
	public void setBoundDirection(boolean leftBound)
	{
		// The flag is always updated, but the check boxes are refreshed only while the popup
		// currently holds them.
		this.isLeftBoundReaderSpread = leftBound;
		if (readerSpreadCheckBoxs[0] != null)
		{
			for (int i = 0; i < ReaderSpreadMenu.length; i++)
			{
				readerSpreadCheckBoxs[i].setSelected((i==0&&isLeftBoundReaderSpread)
						||(i==1&&!isLeftBoundReaderSpread));
			}
		}
	}

	@Override
	public Vector getPageFromBrowser()
	{
		// Returns the live vector, which addFromBrowser clears and refills.
		return pagesFromBrowser;
	}

	@Override
	public void addPages()
	{
		// Passing null makes addPages fetch its pages from getElemsToAdd.
		addPages(null);
	}

	@Override
	public void addBlank()
	{
		// The label contains "Place", so replaceBlank takes its rename branch and turns each
		// selected page into a blank.
		replaceBlank("Place Blank");
	}

	/**
	 * Move page from unassign list to the viewPanel
	 * 
	 * @param x
	 *            x coordinate at which the page is dropped
	 * @param y
	 *            y coordinate at which the page is dropped
	 * @param targetIndex
	 *            index under which the page is targeted
	 */
	public void moveFromUnassignToViewPanel(double x, double y, int targetIndex)
	{
		// A targetIndex of -1 means the drop landed in free space and every dragged page is added;
		// any other value replaces the page at that index with only the first dragged page.
		LayoutData layout = jobData.layoutAt(data.currLayoutIndex);
		Vector fileFromUnassignList = unassignList.getDraggedFiles();
		// drop into free space
		if (targetIndex == -1)
		{
			// Change JobData param's
			Vector forUndo = new Vector();
			Vector elementToAdd = new Vector();
			for (int i = 0; i < fileFromUnassignList.size(); ++i)
			{
				PageData cToAdd = (PageData) fileFromUnassignList.get(i);
				forUndo.add(cToAdd);
				// Each added element is a clone placed at the drop point shifted by 20 per item
				// (the third page, i = 2, goes to x+40, y+40), using its original size, and its
				// enclosing rectangle is then recalculated against the plate's user world
				// rectangle.
				PageData elementToUndo = (PageData) cToAdd.clone();
				elementToUndo
						.setEncRec(new double[]
						{ x + 20 * i, y + 20 * i, elementToUndo.getOrgSize().x,
								elementToUndo.getOrgSize().y });
				elementToUndo.calcEncRec(layout.getPlateSetup()
						.getUserWorldRec());
				elementToUndo.setUnassigned(false);
				layout.addElement(elementToUndo);
				// Remember elements for undo
				ElementData cundo = elementToUndo.cloneExact();
				cundo.setRemoveAction(true);
				// The undo vector alternates the original unassigned page with a remove-action
				// copy of the clone that was added.
				forUndo.add(cundo);
				elementToAdd.add(elementToUndo);
			}
			// Action Called for Undo
			if (forUndo.size() > 0)
			{
				addActionType(layout, forUndo, "Add From Unassign");
			}
			// Dragged pages leave the unassigned list before the view is refilled, so the same
			// page cannot appear in both.
			unassignList.removeDraggedFiles();
			unassignList.clearDraggedIndices();
			data.refill();

			for (int i = 0; i < elementToAdd.size(); ++i)
			{
				// Indices are looked up after refill so the new elements are selected at their
				// actual positions in the layout.
				setCurrentSelectedPageInLayout(layout.indexOf((PageData) elementToAdd
								.get(i)));
			}
			// PT_ADD reports the additions before PT_SELECT reports the new selection.
			fireStateChanged(PageTabEvent.PT_ADD, data.currLayoutIndex,
					data.currPageIndex, data.getSelectedIndices());
			fireStateChanged(PageTabEvent.PT_SELECT, data.currLayoutIndex,
					data.currPageIndex, data.getSelectedIndices());
			// targetIndex != -1 (replace)
		}
		else
		{
			PageData droppedTo = (PageData) layout.elementAt(targetIndex);
			// Change JobData param's
			Vector forUndo = new Vector();
			// Undo holds the replaced page followed by an unassigned copy of the incoming page, so
			// undo can restore both sides.
			forUndo.add(droppedTo.cloneExact());

			PageData toUndo = (PageData) ((PageData) fileFromUnassignList
					.get(0)).cloneExact();
			toUndo.setUnassigned(true);
			forUndo.add(toUndo);

			addActionType(layout, forUndo, "Replace From Unassign");

			((ElementData) fileFromUnassignList.get(0)).setUnassigned(false);
			// Only the first dragged page is used; any further dragged pages are ignored in this
			// branch.
			layout.replaceRunList(droppedTo,
					(ElementData) fileFromUnassignList.get(0));

			// The reported index is looked up after replaceRunList has run.
			fireStateChanged(PageTabEvent.PT_REPLACE, data.currLayoutIndex,
					layout.indexOf(droppedTo), null);
			unassignList.removeDraggedFiles();
			unassignList.refill();
			data.refill();
			setCurrentSelectedPageInLayout(targetIndex);

			fireStateChanged(PageTabEvent.PT_SELECT, data.currLayoutIndex,
					data.currPageIndex, data.getSelectedIndices());
			unassignList.clearSelection();
		}
	}

	/*
	 * ----------------------------------------------------------------- PRIVATE
	 * SECTION Start
	 * -----------------------------------------------------------------
	 */

	private void prepareEditModePanel()
	{
		// resize panel
		data.setBounds(0, 4, 242, 196);
		// create UnassignList component
		unassignList = new UnassignList();
		// The list is placed right under the shrunken view: y is 4 + 196 = 200, and with height
		// 120 it ends at 320, just above the button bar at 321.
		int h = 120, y = data.getY() + data.getHeight(), x = 0, w = 242;

		unassignList.setTitle();
		unassignList.setBounds(x, y, w, h);
		unassignList.setBackground(InventoryGlobals.PanelBackground);
		unassignList.addAddToUnassignListener(new AddToUnassignListener() {
			@Override
			public void actionPerformed(ActionEvent e)
			{
				int droppedTo = unassignList.getDroppedTo();
				// Any value other than -99999999 treats the event as a drop of file names, each
				// loaded and added; that value instead calls removePages.
				if (droppedTo != -99999999)
				{
					Vector droppedFiles = unassignList.getDroppedFiles();
					Vector pages = new Vector();
					for (int i = 0; i < droppedFiles.size(); i++)
					{
						String fName = (String) droppedFiles.get(i);
						Vector loadedFiles = loadSelected(fName);
						pages.addAll(loadedFiles);
					}
					addPages(pages);
				}
				else
					removePages();
			}
		});

		add(unassignList);
		// create buttonBar
		addEditButtons();

		// Selecting in the unassigned list clears the view's page selection but reselects the
		// current layout, so the view still shows it.
		unassignList.addSelectListener(new SelectListener() {
			@Override
			public void actionPerformed(SelectEvent evt)
			{
				if (unassignList.isAnySelected())
				{
					data.clearSelection();
					data.setCurrentSelectedIndex(data.currLayoutIndex);
					checkButtonBarForAssignList();
					repaint();
					fireStateChanged(PageTabEvent.PT_SELECT, data.currLayoutIndex,
						data.currPageIndex, data.getSelectedIndices());
				}
			}
		});

		// Adds to the constructor's select listener; together they keep view and unassigned
		// selections from being active at the same time.
		data.addSelectListener(new SelectListener() {
			@Override
			public void actionPerformed(SelectEvent evt)
			{
				unassignList.clearSelection();
				checkButtonBarForAssignList();
				repaint();
			}
		});

		data.addDD_Listener(new DD_Listener() {
			@Override
			public void actionPerformed(DD_Event evt)
			{
				// If the unassigned list has pages being dragged, the drop moves them; otherwise
				// the drop came from the file browser.
				Vector draggedFiles = unassignList.getDraggedFiles();
				int droppedTo = data.getDroppedTo();

				if (draggedFiles.size() > 0)
				{
					moveFromUnassignListToAssignList(draggedFiles, droppedTo);
				}
				else
				{
					addFromBrowser(droppedTo);
					unassignList.removeDraggedFiles();
				}
				// Drop state is cleared on both paths so the next drop does not reuse old targets
				// or files.
				data.clearDroppedTo();
				data.clearDroppedFiles();
				data.refill();
				// -1 means a drop into free space, where there is no row to reselect.
				if (droppedTo != -1)
				{
					setCurrentSelectedPageInLayout(droppedTo);
					fireStateChanged(PageTabEvent.PT_SELECT, data.currLayoutIndex,
							data.currPageIndex, data.getSelectedIndices());
					unassignList.refill();
				}
			}
		});

	}

	// bottom button bar
	private void addEditButtons()
	{
		BitSet bs = new BitSet();
		bs.set(BActionButtonsBar.ADD);
		bs.set(BActionButtonsBar.ASSIGN_TO_POSITION);
		bs.set(BActionButtonsBar.REMOVE);
		bs.set(BActionButtonsBar.DELETE_POSITION);

		buttonBar = new BActionButtonsBar(bs);
		// Starts in the same enabled state that checkButtonBarForAssignList sets when nothing is
		// selected.
		buttonBar.enableButtons(0, 0);

		buttonBar.addButtonActionListener(BActionButtonsBar.ADD,
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e)
					{
						addPages(null);
					}
				});

		buttonBar.addButtonActionListener(BActionButtonsBar.ASSIGN_TO_POSITION,
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e)
					{
						replacePages();
					}
				});

		buttonBar.addButtonActionListener(BActionButtonsBar.REMOVE,
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e)
					{
						removePages();
					}
				});

		buttonBar.addButtonActionListener(BActionButtonsBar.DELETE_POSITION,
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e)
					{
						deleteAlloc();
					}
				});

		// Sits at y 321, just below the unassigned list, which ends at 320.
		buttonBar.setBounds(3, 321, 80, 16);
		add(buttonBar);
	}

	private void checkButtonBarForAssignList()
	{
		// buttonBar exists only together with unassignList, since both are made by
		// prepareEditModePanel, so the unassignList call below needs no null check.
		if (buttonBar != null)
		{
			int indices[] = data.getSelectedIndices();
			if (indices != null && indices.length > 0)
			{
				ElementData selPages[] = data.getSelectedElements();
				buttonBar.setEnabled(true);

				// A single selected "Empty" slot disables button 1 only; the other buttons stay
				// enabled by the setEnabled call above.
				if (selPages.length == 1
						&& selPages[0].getName().equals("Empty"))
					buttonBar.disableButtons(1, 1);
			}
			else if (unassignList.isAnySelected())
			{
				buttonBar.enableButtons(0, 1);
				buttonBar.disableButtons(2, 3);
			}
			else
			{
				buttonBar.enableButtons(0, 0);
				buttonBar.disableButtons(1, 3);
			}
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	// NAVIGATION

	private void addFromBrowser(int droppedTo)
	{
		// Only the first dropped file name is used. With a row target it replaces that row's page;
		// otherwise it loads the file and stages the first loaded element.
		Vector droppedFiles = data.getDroppedFiles();

		String fName = (String) droppedFiles.get(0);
		if (droppedTo > -1 && droppedFiles.size() > 0)
		{
			PageData droppedToElement = (PageData) data.getDroppedToElement();
			replace(droppedToElement, fName);
		}
		else
		{
			unassignList.clearSelection();
			unassignList.refill();

			pagesFromBrowser.clear();

			Vector loadedFiles = loadSelected(fName);
			ElementData eElement = (ElementData) loadedFiles.get(0);
			// The staged element gets a zero rectangle, a far off-page location of -1E07 and is
			// marked unassigned, and listeners pick it up through getPageFromBrowser.
			eElement.setEncRec(new double[]
			{ 0, 0, 0, 0 });
			eElement.setLocation(-1E07, -1E07);
			eElement.setUnassigned(true);
			pagesFromBrowser.add(eElement);

			fireStateChanged(PageTabEvent.PT_ADD_FROM_BROWSER, data.currLayoutIndex, -1, null);
		}
	}

	private void addPages(Vector pages /* Vector of ElementData */)
	{
		// Without an unassigned list the call does nothing, even when pages are given.
		if (unassignList != null)
		{
			if (pages == null)
				pages = getElemsToAdd();
			Vector forUndo = new Vector();
			if (pages.size() > 0)
			{
				// The old size is the index of the first new item, so that item is selected
				// afterwards; e.g. with 3 items and 2 added, index 3 is selected.
				int currSize = unassignList.getNumElems();
				for (int i = 0; i < pages.size(); i++)
				{
					PageData cp = (PageData) pages.get(i);
					unassignList.add(cp);
					forUndo.add(cloneUnassignElem(cp));
				}
				LayoutData imposedLayout = jobData
						.layoutAt(data.currLayoutIndex);
				addActionType(imposedLayout, forUndo, "Add To Unassign");

				unassignList.refill();
				unassignList.setSelectedIndex(currSize);
				checkButtonBarForAssignList();
				fireStateChanged(PageTabEvent.PT_ADD_TO_UNASSIGN, data.currLayoutIndex, -1, null);

				// The view selection is cleared last so that the new unassigned selection stays
				// the active one.
				data.clearSelection();
			}
		}
	}

	@Override
	public void replacePages()
	{
		// The selection is saved before the replacement and restored after refill; a null
		// selection skips everything.
		int slcPages[] = data.getSelectedIndices();
		if (slcPages != null)
		{
			replacePages_impl();

			data.refill();
			for (int i = 0; i < slcPages.length; ++i)
				setCurrentSelectedPageInLayout(slcPages[i]);
		}
	}

	private void replacePages_impl()
	{
		// fc is the inherited file chooser, which allocateFileChooser prepares before it is
		// configured here.
		allocateFileChooser();

		fc.setDialogTitle("Replace");
		int result;
		if (panelType == 0)
		{
			ElementData slcFiles[] = data.getSelectedElements();
			fc.setMultiSelectionEnabled(true);
			// The assign dialog is seeded with the first selected page's run list number and the
			// job's run list length.
			result = fc.showAssignPagesDialog(this, slcFiles[0]
					.getRunListNumber(), jobData.getRunListLength());
		}
		else
		{
			fc.setMultiSelectionEnabled(false);
			result = fc.showOpenDialog(this);
		}

		if (result == JFileChooser.APPROVE_OPTION)
		{
			Vector elemsToUndo = new Vector();
			File selectedFiles[] = null;

			if (panelType == 0)
				selectedFiles = fc.getExtendedSelectedFiles();
			else
				selectedFiles = new File[]
				{ fc.getSelectedFile() };

			ElementData replacedFiles[] = data.getSelectedElements();

			if (panelType != 0)
			{
				for (int i = 0; i < replacedFiles.length; i++)
					replace((PageData) replacedFiles[i], selectedFiles[0]
							.getPath(), elemsToUndo);
			}
			else if (fc.getExtension() != null)
			{
				// The starting run-list position comes from the chooser's extension panel. The
				// check below aborts if the last target would pass the end: e.g. position 5 with 3
				// files reaches 7, which needs a run list length of at least 7.
				int posInList = ((AbstractExtensionPanel) fc.getExtension())
						.getFromPosition();

				// check end
				if (posInList + selectedFiles.length - 1 > jobData
						.getRunListLength())
					return;

				// File i replaces the page with run-list number posInList + i; numbers that find
				// no page are skipped.
				for (int i = 0; i < selectedFiles.length; i++)
				{
					PageData selectedPage = (PageData) jobData
							.findRunListNumber(posInList + i);
					if (selectedPage != null)
						replace(selectedPage, selectedFiles[i]
								.getPath(), elemsToUndo);
				}
			}
			if (elemsToUndo.size() > 0)
			{
				// All replacements become a single undo entry recorded against the first layout.
				addActionType(jobData.layoutAt(0), elemsToUndo, "Replace");
				LayoutData imposedLayout = jobData
						.layoutAt(data.currLayoutIndex);

				for (int i = 0; i < elemsToUndo.size(); i++)
				{
					ElementData cElemToUndo = (ElementData) elemsToUndo
							.elementAt(i);
					// PT_REPLACE is fired only for replaced pages whose layout is the one
					// currently shown, using their index in that layout.
					if (cElemToUndo.getLayout() == imposedLayout)
					{
						int rPosition = imposedLayout.indexOf(cElemToUndo);
						fireStateChanged(PageTabEvent.PT_REPLACE, data.currLayoutIndex,
								rPosition, null);
					}
				}
			}
		}
	}

	private void replace(PageData selectedElement, String fileToLoad)
	{
		replace(selectedElement, fileToLoad, null);
	}

	private void replace(PageData selectedElement, String fileToLoad,
			Vector elemsToUndo)
	{
		boolean prompted = false;

		if (prompted == false)
		{
			Vector loadedFiles = loadSelected(fileToLoad);
			// Returns quietly when nothing could be loaded, leaving the layout and undo untouched.
			if (loadedFiles == null || loadedFiles.size() == 0)
				return; // nothing was loaded

			PageData newElement = (PageData) loadedFiles.get(0);

			// --------- Add ElementToUndo & layoutToUndo to vectors OR Call
			// addAction on JobData
			LayoutData currLayout = selectedElement.getLayout();
			// The index is taken before replaceRunList, while the old element is still in the
			// layout.
			int runlistIndex = currLayout.indexOf(selectedElement);

			// With no batch vector this call records its own undo and fires PT_REPLACE; with one,
			// the caller records undo and fires the events for the whole batch.
			if (elemsToUndo == null)
				addActionType(currLayout, selectedElement.cloneExact(),
						"Replace");
			else
				elemsToUndo.add(selectedElement.cloneExact());

			// REPLACE IN VECTOR
			currLayout.replaceRunList(newElement, runlistIndex);

			// --------------------- Call GUI interface -------------------------
			if (elemsToUndo == null)
			{
				fireStateChanged(PageTabEvent.PT_REPLACE, data.currLayoutIndex,
						runlistIndex, null);
			}
		}
	}

	@Override
	public void removePages()
	{

		if (data.isPageSelected())
		{
			ElementData pages[] = data.getSelectedElements();
			int[] rows = data.getSelectedRows();

			Vector pagesToRemove = new Vector();

			if (pages != null)
			{
				// Walks the selection backwards and skips "Empty" slots, so pagesToRemove holds
				// the pages in reverse selection order.
				for (int i = pages.length - 1; i > -1; --i)
				{
					if (!pages[i].getName().equals("Empty"))
						pagesToRemove.add(pages[i]);
				}
			}

			if (pagesToRemove.size() > 0)
			{
				Vector elemsToUndo = new Vector(0);
				for (int i = 0; i < pagesToRemove.size(); i++)
				{
					PageData pg = (PageData) pagesToRemove.get(i);

					elemsToUndo.add(pg.cloneExact());

					if (unassignList != null && pg != null)
					{
						// The page is reloaded from its remote path for the unassigned list,
						// falling back to a clone when nothing loads.
						ElementData elems[] = data.getJobDataLogic().loadPage(pg.getRemotePath());
						PageData elementToAdd = null;
						if (elems == null || elems.length < 1)
							elementToAdd = (PageData) pg.clone();
						else
							// If more than one element had been returned only
							// the first element will be selected
							elementToAdd = (PageData) elems[0];

						unassignList.add(elementToAdd);
						elemsToUndo.add(cloneUnassignElem(elementToAdd));
					}
					// Restore
					pg.setName("Empty");
					pg.setRemotePath("");
				}

				if (elemsToUndo.size() > 0)
					addActionType(jobData.layoutAt(data.currLayoutIndex),
							elemsToUndo, "Remove");

				for (int i = 0; i < pagesToRemove.size(); i++)
				{
					LayoutData lData = jobData.layoutAt(data.currLayoutIndex);

					int runlistIndex = lData.indexOf((ElementData) pagesToRemove
							.get(i));
					// One PT_CHANGE is fired per emptied slot, at its index in the current layout.
					fireStateChanged(PageTabEvent.PT_CHANGE, data.currLayoutIndex,
							runlistIndex, null);
				}

				data.refill();

				for (int i = 0; i < pagesToRemove.size(); i++)
				{
					LayoutData imposedLayout = jobData
							.layoutAt(data.currLayoutIndex);
					int rPosition = imposedLayout
							.indexOf((ElementData) pagesToRemove.get(i));
					setCurrentSelectedPageInLayout(rPosition);
				}

				if (unassignList != null)
					unassignList.refill();

			}

		}
		else if (unassignList != null && unassignList.isAnySelected())
		{
			// With no view selection, only the selected unassigned items are dropped; no undo
			// entry is recorded on this path.
			unassignList.removeSelectedPages();
		}
		checkButtonBarForAssignList();
	}

	public void deleteAlloc()
	{
		ElementData pages[] = data.getSelectedElements();

		if (pages == null || (pages != null && pages.length == 0)) // nothing
																	// selected
			return;

		LayoutData imposedLayout = jobData.layoutAt(data.currLayoutIndex);

		// Starts at a large value so the first selected row always becomes the minimum.
		int minPosition = 100000;
		int selRows[] = data.getSelectedRows();
		Vector elemsToUndo = new Vector();

		// Walks the selection backwards; PT_START_DELETE reports each index before the element is
		// removed, and selRows is read in step with pages.
		for (int i = pages.length - 1; i > -1; --i)
		{
			fireStateChanged(PageTabEvent.PT_START_DELETE, data.currLayoutIndex,
					imposedLayout.indexOf(pages[i]), null);
			elemsToUndo.add(pages[i].cloneExact());
			imposedLayout.removeElement(pages[i]);
			minPosition = Math.min(minPosition, selRows[i]);
		}

		data.refill();
		// Selects the row just above the topmost deleted one, or row 0; e.g. deleting rows 3 and 5
		// selects row 2.
		data.setCurrentSelectedRow(Math.max(minPosition - 1, 0));
		checkButtonBarForAssignList();

		if (unassignList != null)
		{
			for (int i = 0; i < pages.length; i++)
			{
				// Removed slots that held a real page send a clone of it to the unassigned list;
				// "Empty" slots are discarded.
				if (!pages[i].getName().equals("Empty"))
				{
					PageData wpg = (PageData) pages[i].clone();
					unassignList.add(wpg);
					elemsToUndo.add(cloneUnassignElem(wpg));
				}
			}
			unassignList.refill();
		}

		if (elemsToUndo.size() > 0)
		{
			addActionType(imposedLayout, elemsToUndo, "Delete Position");
			fireStateChanged(PageTabEvent.PT_END_DELETE, data.currLayoutIndex, 0,
					null);
		}
		fireStateChanged(PageTabEvent.PT_SELECT, data.currLayoutIndex,
				data.currPageIndex, data.getSelectedIndices());
	}

	private void replaceBlank(String menuItem)
	{
		// Labels containing Replace or Place rename each selected page to "Blank" in place; any
		// other label inserts new blank pages after the selected rows.
		if (menuItem.indexOf("Replace") > -1 || menuItem.indexOf("Place") > -1)
		{
			ElementData pages[] = data.getSelectedElements();
			Vector forUndo = new Vector();
			int slcRows[] = data.getSelectedIndices();
			for (int i = 0; i < pages.length; i++)
			{
				forUndo.add(pages[i].cloneExact());
				pages[i].setName("Blank");
				// Each rename is reported at the selected index at the same position in slcRows.
				fireStateChanged(PageTabEvent.PT_REPLACE, data.currLayoutIndex,
						slcRows[i], null);
			}
			if (forUndo.size() > 0)
				addActionType(jobData.layoutAt(data.currLayoutIndex), forUndo,
						menuItem);
			data.refill();

			for (int i = 0; i < slcRows.length; ++i)
			{
				setCurrentSelectedPageInLayout(slcRows[i]);
			}
		}
		else
		{
			int slcRows[] = data.getSelectedIndices();
			if (slcRows != null)
			{
				LayoutData imposedLayout = jobData
						.layoutAt(data.currLayoutIndex);
				int adjust = 0;
				Vector forUndo = new Vector();

				for (int i = 0; i < slcRows.length; i++)
				{

					if (slcRows[i] != -1)
					{
						PageData blankPage = new PageData();
						blankPage.setName("Blank");

						// adjust counts earlier inserts so later rows are not off by one; e.g.
						// rows 2 and 5 insert at 3 and then at 5 + 1 + 1 = 7.
						int runlistIndex = slcRows[i] + 1 + adjust;

						PageData blankToUndo = (PageData) blankPage
								.cloneExact();
						blankToUndo.setRemoveAction(true);
						forUndo.add(blankToUndo);

						// An index past the end appends the blank instead, and the index reported
						// to listeners becomes the last position.
						if (runlistIndex < imposedLayout.getNumElements())
						{
							imposedLayout.insertElementAt(blankPage,
									runlistIndex);
						}
						else
						{
							// add to the end of layout
							imposedLayout.addElement(blankPage);
							runlistIndex = imposedLayout.getNumElements() - 1;
						}
						fireStateChanged(PageTabEvent.PT_ADD, data.currLayoutIndex,
								runlistIndex, null);
						++adjust;
					}
				}

				if (forUndo.size() > 0)
					addActionType(imposedLayout, forUndo, menuItem);
			}
		}
	}

	private void moveFromUnassignListToAssignList(Vector fileFromUnassignList,
			int droppedTo)
	{
		LayoutData imposedLayout = jobData.layoutAt(data.currLayoutIndex);
		// For a drop into free space the layout is not changed here; each dragged item is selected
		// in the unassigned list and PT_MOVE_FROM_UNASSIGN is fired with the layout's last index.
		if (droppedTo == -1)
		{
			for (int i = 0; i < fileFromUnassignList.size(); i++)
			{
				unassignList.setSelectedItem((ElementData) fileFromUnassignList
						.get(i));
				fireStateChanged(PageTabEvent.PT_MOVE_FROM_UNASSIGN, data.currLayoutIndex,
						imposedLayout.getNumElements() - 1, null);

			}
			unassignList.clearDraggedIndices();
		}
		else
		{
			PageData droppedToElement = (PageData) data.getDroppedToElement();
			// Change JobData param's
			// Organize information about replacement and unassign
			Vector forUndo = new Vector();
			// Undo holds the target page followed by an unassigned copy of the incoming page, as
			// in moveFromUnassignToViewPanel; refilling is left to the drop listener.
			forUndo.add(droppedToElement.cloneExact());

			PageData toUndo = (PageData) ((PageData) fileFromUnassignList
					.get(0)).cloneExact();
			toUndo.setUnassigned(true);
			forUndo.add(toUndo);

			addActionType(imposedLayout, forUndo, "Replace From Unassign");

			((ElementData) fileFromUnassignList.get(0)).setUnassigned(false);
			imposedLayout.replaceRunList(droppedToElement,
					(ElementData) fileFromUnassignList.get(0));

			fireStateChanged(PageTabEvent.PT_REPLACE, data.currLayoutIndex,
					imposedLayout.indexOf(droppedToElement), null);
			unassignList.removeDraggedFiles();
			unassignList.clearSelection();
		}
	}

	private int showNotEmptyPageMessageBox(String oldFileName)
	{
		Object options[] =
		{ "Yes", "No" };
		// Yes/No dialog with "No" (options[1]) as the default; it returns the index of the chosen
		// option.
		return BOptionPane.showOptionDialog(null, PreviewMessages
				.formatMessage("Preview_Replace_Page", oldFileName), "Replace",
				BOptionPane.YES_NO_OPTION, BOptionPane.QUESTION_MESSAGE, null,
				options, options[1]);
	}

	private PageData cloneUnassignElem(PageData page)
	{
		// Undo marker for an element that entered the unassigned list: an exact copy flagged both
		// unassigned and remove-action.
		PageData cp = (PageData) page.cloneExact();
		cp.setUnassigned(true);
		cp.setRemoveAction(true);
		return cp;
	}

	public void addLayout()
	{
		// Only the tree view can show more than one layout, so the list view ignores this call.
		if (data instanceof TreeData)
		{
			jobData.addNewLayout(jobData
					.layoutAt(data.currLayoutIndex));
			// PT_ADD_LAYOUT reports the new index before the tree has the node; PT_SELECT below
			// reads currLayoutIndex after the new layout was selected.
			fireStateChanged(PageTabEvent.PT_ADD_LAYOUT, data.currLayoutIndex + 1, -1,
					null);
			((TreeData) data).addLayout(data.currLayoutIndex + 1);
			data.setCurrentSelectedIndex(data.currLayoutIndex + 1);
			fireStateChanged(PageTabEvent.PT_SELECT, data.currLayoutIndex, -1, null);
		}
	}

	public void mergeLayout()
	{
		allocateFileChooser();

		fc.setDialogTitle("Merge Layout");
		fc.setMultiSelectionEnabled(false);
		File selectedFiles[] = null;
		Vector elemsToUndo = new Vector();
		int result = fc.showOpenDialog(this);
		if (result == JFileChooser.APPROVE_OPTION && data.getJobDataLogic() != null)
		{
			selectedFiles = new File[]
			{ fc.getSelectedFile() };

			String file = selectedFiles[0].getPath();

			// --------- merge Layout in JobData & GUI -------------
			LayoutData layoutToUndo = jobData.layoutAt(data.currLayoutIndex);
			// Only files for which getFileType returns 2 are merged; others show an error with the
			// name after the last '/', e.g. "a/b/c.pdf" gives "c.pdf", and return before the
			// refresh below.
			if (data.getJobDataLogic().getFileType(file) != 2)
			{
				String fName;
				if (file.indexOf('/') == -1)
					fName = file;
				else
					fName = file.substring(file.lastIndexOf('/') + 1);
				BOptionPane.showMessageDialog(null, PreviewMessages
						.formatMessage("Preview_Not_Supported", fName),
						"Merge Layout", BOptionPane.ERROR_MESSAGE);
				return;
			}
			LayoutData layout = data.getJobDataLogic().loadLayoutData(file);

			// mergeLayout returns the elements it added; each gets a remove-action copy so undo
			// can take it out again.
			elemsToUndo = layoutToUndo.mergeLayout(layout);

			Vector toAction = new Vector();
			for (int i = 0; i < elemsToUndo.size(); i++)
			{
				ElementData cp = ((ElementData) elemsToUndo.get(i))
						.cloneExact();
				cp.setRemoveAction(true);
				toAction.add(cp);
			}
			if (toAction.size() > 0)
				addActionType(layoutToUndo, toAction, "Merge Layout");
		}
		// Runs even when the dialog is cancelled, so the view is refreshed and PT_CHANGE fires
		// either way.
		data.refill();
		data.setCurrentSelectedIndex(data.currLayoutIndex);
		fireStateChanged(PageTabEvent.PT_CHANGE, data.currLayoutIndex, -1, null);
	}

	public void deleteLayout()
	{
		// Needs the tree view and at least two layouts, so the last layout is never deleted.
		if (data instanceof TreeData && jobData.getNumLayouts() > 1)
		{
			// The start and end events bracket the model removal, and the tree node is deleted
			// only after listeners have seen PT_END_LAYOUT_DELETE.
			fireStateChanged(PageTabEvent.PT_START_LAYOUT_DELETE, data.currLayoutIndex, -1, null);

			jobData.removeLayout(data.currLayoutIndex);
			fireStateChanged(PageTabEvent.PT_END_LAYOUT_DELETE, data.currLayoutIndex, -1, null);
			int sel = Math.max(data.currLayoutIndex - 1, 0);
			((TreeData) data).deleteLayout(data.currLayoutIndex);
			// PT_SELECT reads currLayoutIndex after the tree deletion.
			if (jobData.getNumLayouts() > 0)
			{
				fireStateChanged(PageTabEvent.PT_SELECT, data.currLayoutIndex, -1, null);
			}
		}
	}
}
