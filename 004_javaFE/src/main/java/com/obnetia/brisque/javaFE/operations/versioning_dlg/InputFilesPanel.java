/*
 * Shows one of two input-file holders at a time in a card layout and forwards list, page and
 * selection calls to whichever holder is current. The constructor builds both holders with the
 * none-mode one current, and initWidgets then selects the "None" convention. Changing the
 * convention moves the current items and, when the holder type changes, the output pages
 * collection into the other holder. A registered selection listener is shared by both holders and
 * is told about each mode switch.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class InputFilesPanel extends JPanel 
{
	CardLayout clModes = new CardLayout();
	InputFilesHolderIF pNoneModeFiles = null;
	InputFilesHolderIF pPageModeFiles = null;
	/**
	 * The holder that every delegating method uses; set only to pNoneModeFiles or pPageModeFiles.
	 */
	InputFilesHolderIF pCurrModeFiles = null;

	static final String sNoneModeFiles = "NoneModeFiles";
	static final String sPageModeFiles = "PageModeFiles";

	String lastUsedPath = new String("");
	String currConvention = new String();
	private VersSelectedElementListener theVersSelectListener = null;

	public InputFilesPanel(BConnector connect) 
	{
		try
		{
			// If either holder fails to build, the constructor throws rather than leaving the
			// fields null for initWidgets and later calls.
			pNoneModeFiles = new NoneModeFilesHolder(connect);
			pPageModeFiles = new PageModeFilesHolder(connect);
			pCurrModeFiles = pNoneModeFiles;
		}
		catch(Exception e)
		{
			System.err.println("Failed to create NoneModeFilesHolder/PageModeFilesHolder");
			throw new RuntimeException("Failed to create NoneModeFilesHolder/PageModeFilesHolder", e);
		}

		try
		{
			initWidgets();
		}
		catch(Exception e)
		{
			System.err.println("Failed to init InputFilesPanel widgets");
			e.printStackTrace();
		}
	}

	public void initWidgets()
	{
		setLayout(clModes);
		add(pNoneModeFiles, sNoneModeFiles);
		add(pPageModeFiles, sPageModeFiles);
		// Runs after both cards are added, so the width is fixed at 447 while the height keeps
		// what the layout computes from the cards.
		setPreferredSize(new Dimension(447, getPreferredSize().height));

		setBackground(GUIConstraints.PanelBackground);

		conventionChanged("None");

		setBorder(new EmptyBorder(16,20,16,20));
	}

	//add all input files with it's output pages from all input files
	public void setPagesCollection(OutputPagesCollection _allPages)
	{
		pCurrModeFiles.setPagesCollection(_allPages);
	}

	//returns all input files with it's output pages from all input files
	public OutputPagesCollection getPagesCollection()
	{
		return pCurrModeFiles.getPagesCollection();
	}

	public int modifyPage(OutputVersDetail modifiedPage)
	{
		return pCurrModeFiles.modifyPage(modifiedPage);
	}

	public void conventionChanged(String newConvention)
	{
		// A null or unchanged convention is ignored, so the items are not moved and the pages
		// collection is not handed over.
		if ((newConvention == null) || currConvention.equals(newConvention))
		{
			return;
		}

		// Items are read and cleared before switchModePanel changes pCurrModeFiles; after the
		// switch these calls would reach the other holder and the old items would be lost.
		Vector allItems = getAllInputItems();
		removeAllInputItems();
		currConvention = newConvention;
		// Only "None" selects none mode; any other convention string shows the page-mode holder.
		switchModePanel(newConvention.equals("None"));
		pCurrModeFiles.conventionChanged(newConvention);
		if (allItems == null)
		{
			return;
		}
		
		for (int ii=0; ii<allItems.size(); ii++)
		{
			// Each saved path is re-added through addNewEntry, so lastUsedPath ends as the last
			// path re-added.
			addNewEntry((String)allItems.get(ii));
		}
	}
	
	public void setActionsListener(ActionListener listener)
	{
		((NoneModeFilesHolder)pNoneModeFiles).setActionsListener(listener);
		((PageModeFilesHolder)pPageModeFiles).setActionsListener(listener);
	}

	public Vector getAllInputItems()
	{
		return pCurrModeFiles.getAllItems();
	}

	public void removeAllInputItems()
	{
		pCurrModeFiles.removeAllItems();
	}

	protected void switchModePanel(boolean toNoneMode)
	{
		clModes.show(this, (toNoneMode ? sNoneModeFiles : sPageModeFiles));
		// The collection is read from the outgoing holder before pCurrModeFiles is reassigned
		// below.
		OutputPagesCollection tmp_allPages = pCurrModeFiles.getPagesCollection();
		boolean currIsPageMode = (pCurrModeFiles instanceof PageModeFilesHolder);
		// True only when the holder type actually changes: current NoneModeFilesHolder with
		// toNoneMode false gives !false && !false, which is true, so the page-mode holder receives
		// the collection.
		boolean switchCollect = ((toNoneMode && currIsPageMode) || (!toNoneMode && !currIsPageMode));
		pCurrModeFiles = (toNoneMode ? pNoneModeFiles : pPageModeFiles);
		if (switchCollect)
		{
			pCurrModeFiles.setPagesCollection(tmp_allPages);
		}

		if (theVersSelectListener != null)
		{
			theVersSelectListener.switchMode(toNoneMode);
		}
		// Clears the selection in the newly current holder, not the one just left.
		deselectAll();
	}

	public void deselectAll()
	{
		pCurrModeFiles.deselectAll();
	}

	public int addNewEntry(String path)
	{
		// Recorded before the add so getLastUsedPathForBrowser returns it even if the holder
		// rejects the path.
		lastUsedPath = path;
		return pCurrModeFiles.addItem(path);
	}

	public int removeSelected()
	{
		pCurrModeFiles.removeSelected();
		// Returns 0 whatever the holder did.
		return 0;
	}

	public int requestToReplaceReceived()
	{
		return 0;
	}

	public int replaceSelectedEntry(String newPath)
	{
		lastUsedPath = newPath;
		return pCurrModeFiles.replaceSelectedEntry(newPath);
	}

	public String getLastUsedPathForBrowser()
	{
		return lastUsedPath;
	}

	public void registerSelectedElementListener(VersSelectedElementListener aListener)
	{
		if (aListener == null)
		{
			// A null listener leaves the previous listener and both holders' registrations
			// unchanged.
			return;
		}

		theVersSelectListener = aListener;
		// Both holders get the listener so selections are reported whichever card is showing.
		pNoneModeFiles.registerSelectedElementListener(aListener);
		pPageModeFiles.registerSelectedElementListener(aListener);
	}
}
