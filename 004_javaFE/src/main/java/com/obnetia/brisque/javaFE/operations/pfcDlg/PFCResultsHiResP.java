/*
 * Shows the high-resolution files reported by a preflight check: a total count, located and
 * missing counts, a table of the files, and a path field for relocating missing ones. initWidgets
 * fills the labels and table from PFCResultsParams. Selecting a row loads that file's path into
 * the path field, and the browser's callback to actionPerformed marks matched files as found
 * through changeHiresStatus2Find, which keeps the counters in step. getValuesFromUI writes back
 * the files located during the session. The enclosing panel is notified through mainPanelListener
 * with commands "4" and "6", so addMainPanelListener must be called before initWidgets whenever
 * any file is missing.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;
import com.obnetia.brisque.javaFE.appclient.FileInfoPanel;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.common.BCmdGetDirEntry;
import com.obnetia.brisque.javaFE.operations.common.BFileFolderPath;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;
import com.obnetia.brisque.javaFE.operations.common.RIPMessages;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class PFCResultsHiResP extends BStandartDialogPanel implements ListSelectionListener, ActionListener {
	BLabel lHiRes = new BLabel();
	BLabel lMissing = new BLabel();
	BLabel lLocated = new BLabel();
	BLabel lHiResValue = new BLabel();
	BLabel lMissingValue = new BLabel();
	BLabel lLocatedValue = new BLabel();
	
	JTable tHiRes;
	JScrollPane hiresPanel = new JScrollPane();
	/**
	 * Starts empty and is filled by initTable from initWidgets.
	 */
	HiResModel hiResValues = new HiResModel(null);
	BLabel lPath = new BLabel();
	BFileFolderPath tfPath;
	BFileSystemAdapter adapter = null;
	ActionListener mainPanelListener = null;

	private static final String iconPath = "com/obnetia/brisque/javaFE/operations/PFCPSReport/images/";
	/**
	 * Loaded once per class; xIcon marks the Missing caption and vIcon the Located caption.
	 */
	static final ImageIcon xIcon = BAAUtils.loadImageIcon(iconPath+"error11.gif");
	static final ImageIcon vIcon = BAAUtils.loadImageIcon(iconPath+"ok11.gif");
	static final ImageIcon rIcon = BAAUtils.loadImageIcon(iconPath+"replace11.gif");
	/**
	 * Count suffixes: a count of exactly 1 gets " File" and any other count gets " Files", so 0
	 * shows as "0 Files".
	 */
	static final String filesExt = " Files";
	static final String fileExt = " File";

	/**
	 * Set from the params in initWidgets and then changed only by changeHiresStatus2Find; the
	 * missing count is derived as total minus found.
	 */
	private int foundHiResNumber;
	private int notFoundHiResNumber;
	private TableMouseAdapter ma;
	private JMenuItem[] mi;
	private HiResPopupMenu popup;

	/**
	 * Action commands handled in actionPerformed besides the file chooser's "CLOSEDCHOOSER".
	 */
	public static final String ACTION_FILE_INFO = "SHOWFILEINFO";
	public static final String ACTION_SELECT_HIRES = "SELECTHIRES";
	//for locale
	private String MESS_FILE_NOT_FOUND = "The file {0} does not exist.";
	private String MESS_FILE_NOT_FOUND_HEADER = "PreFlight Check - PostScript Report. HiRes Substitution.";
	private String MESS_SUBSTITUTE = "The high-resolution file {0} is different than the input file. Are you sure you want to use it?";

	public PFCResultsHiResP(Dimension size) {
		int x = 10, y = 0;
		int width;

		//for locale
		try{
			// A failure on one lookup skips the ones after it, so those messages keep their
			// defaults.
			MESS_FILE_NOT_FOUND = RIPMessages.getMessage("PFC_FileNotFind");
			MESS_FILE_NOT_FOUND_HEADER = RIPMessages.getMessage("SubstituteHiResHeader");
			MESS_SUBSTITUTE = RIPMessages.getMessage("SubstituteHiRes");
		}catch (Exception e){
			System.err.println("PFCReport: Message PFC_FileNotFind or SubstituteHiResHeader or SubstituteHiRes are not found in properties file. Used fedault one");
		}
		
		///////////////////// STATISTICS
		// FIRST ROW
		lHiRes.setText("HiRes:");
		// Layout is absolute with 20 px rows; each value label sits 6 px right of its caption, and
		// its size is set later in initWidgets once the text is known.
		lHiRes.setBounds(x, y, lHiRes.getPreferredSize().width, 20);
		lHiResValue.setLocation(x + lHiRes.getPreferredSize().width + 6, y);
		y += 20;
		
		// SECOND ROW
		lMissing.setIcon(xIcon);
		lMissing.setText("Missing:");
		lLocated.setIcon(vIcon);
		lLocated.setText("Located:");
		// Both captions get the wider of the two widths, so their value labels line up in one
		// column, indented 16 px under the HiRes row.
		width = Math.max(lMissing.getPreferredSize().width, lLocated.getPreferredSize().width);
		lMissing.setBounds(x + 16, y, width, 20);
		lMissingValue.setLocation(lMissing.getBounds().x + width + 6, y);
		y += 20;
		lLocated.setBounds(x + 16, y, width, 20);
		lLocatedValue.setLocation(lMissingValue.getBounds().x, y);
		y += 20;

		///////////////////// PATH
		int yBottom = size.height - 20 - 10;
		lPath.setText("Path:");
		lPath.setBounds(x, yBottom, lPath.getPreferredSize().width, 20);
		x = x + lPath.getBounds().width + 6;
		tfPath = new BFileFolderPath(size.width - x);
		tfPath.setBounds(x, yBottom, size.width - x, 20);
		// both files and folders can be chosen
		tfPath.setUseFoldersOnly(false);
		// Leaves 14 px gaps above and below the table, whose height is yBottom - y; with a height
		// of 300, yBottom becomes 256, y becomes 74, and the table gets 182 px.
		yBottom -= 14;
		y += 14;
		
		///////////////////// HI-RES FILES TABLE
		// JTABLE
		x = 10;
		tHiRes = new JTable(hiResValues);
		tHiRes.setShowGrid(false); 
		tHiRes.setRowHeight(19);
		// Single selection lets getSelectedRow name the one file that the path field, popup and
		// file info act on.
		tHiRes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ma = new TableMouseAdapter(this);
		tHiRes.addMouseListener(ma);
		 
		// SCROLL PANE
		hiresPanel.setViewportView(tHiRes);
		hiresPanel.getViewport().setBackground(Color.white);
		Dimension hiResSize = new Dimension(size.width - 20, yBottom - y);
		hiresPanel.setBounds(x, y, hiResSize.width, hiResSize.height);
		// Must run after the table is built on its model, since it reads columns 0, 1 and 2.
		initColumnSizes();
		
		///////////////////// MAIN PANEL
		// MAIN PANEL
		setLayout(null);
		add(lHiRes, null);
		add(lHiResValue, null);
		add(lMissing, null);
		add(lMissingValue, null);
		add(lLocated, null);
		add(lLocatedValue, null);
		add(hiresPanel, null);
		add(lPath, null);
		add(tfPath, null);

	}

	private void initColumnSizes() {
		TableColumn column = tHiRes.getColumnModel().getColumn(0);
		TableCellRenderer headerRenderer = tHiRes.getTableHeader().getDefaultRenderer();
		// Column 0 is fixed at exactly its header's width, while column 2 only prefers its header
		// width and can still be resized.
		int headerWidth = headerRenderer.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0).getPreferredSize().width;
		column.setPreferredWidth(headerWidth);
		column.setMaxWidth(headerWidth);
		column.setMinWidth(headerWidth);
		column = tHiRes.getColumnModel().getColumn(2);
		headerWidth = headerRenderer.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0).getPreferredSize().width;
		column.setPreferredWidth(headerWidth);

		// Registered here, so row selection drives the path field from the first initTable on.
		tHiRes.getSelectionModel().addListSelectionListener(this);

		tHiRes.sizeColumnsToFit(JTable.AUTO_RESIZE_NEXT_COLUMN);
		tHiRes.getColumnModel().getColumn(1).setCellRenderer(new ColorLabelRenderer());
		popup = new HiResPopupMenu(this);
		// TableMouseAdapter enables entries 0 and 1 of this array per row before showing the
		// popup.
		mi = popup.getMenuItems();
	}

	private void initTable(HiResFile[] firstValue) {
		hiResValues.init(firstValue);
		// Selecting row 0 fires valueChanged, so the path field shows the first file at once.
		if (hiResValues.getRowCount() > 0)
			tHiRes.setRowSelectionInterval(0, 0);
	}

	public void valueChanged(ListSelectionEvent e) {
		int index = e.getLastIndex();
		int selectedRow = tHiRes.getSelectedRow();
		// A cleared selection gives -1 from getSelectedRow, so the field keeps the last path.
		if ( index >= 0 && selectedRow >=0) {
			tfPath.setPath(hiResValues.getFile(selectedRow).getFilePath());
			tfPath.setToolTipText(tfPath.getPath());
			// Files found by the check have their path locked; only missing ones can be browsed
			// for.
			if ( hiResValues.getFile(selectedRow).isFound()) {
				tfPath.setEnabled(false);
			} else {
				tfPath.setEnabled(true);
			}
		}
	}

	public void setServer(BCenter bCenter) {
		tfPath.setServer(bCenter);
	}

	public void initWidgets(ParamsInterface _params) {
		PFCResultsParams params = (PFCResultsParams) _params;
		
		// HiRes value
		int val = params.getHiResNumber();
		// Size is set from the preferred width because the null layout never resizes labels
		// itself.
		lHiResValue.setText(String.valueOf(val) + (val == 1 ? fileExt : filesExt));
		lHiResValue.setSize(lHiResValue.getPreferredSize().width, 20);

		// Hi-res files table
		initTable(params.getHiResInfo());
		foundHiResNumber = params.getHiResNumberFound();
		// Missing is derived rather than read; with 5 files and 3 found it is 2.
		notFoundHiResNumber = val - foundHiResNumber;

		lLocatedValue.setText(String.valueOf(foundHiResNumber) + (foundHiResNumber == 1 ? fileExt : filesExt));
		lLocatedValue.setSize(lLocatedValue.getPreferredSize().width, 20);
		lMissingValue.setText(String.valueOf(notFoundHiResNumber) + (notFoundHiResNumber == 1 ? fileExt : filesExt));
		lMissingValue.setSize(lMissingValue.getPreferredSize().width, 20);

		// hi-res file browser path
		tfPath.addFileBrowserListener(this); // this class will get callback after they choose the file
		
		// Command "4" goes to the enclosing panel whenever some file is missing at start.
		if ( foundHiResNumber != val ) {
			mainPanelListener.actionPerformed( new ActionEvent( this, 1, "4" ));
		}
	}

	public void getValuesFromUI(ParamsInterface _params){
		PFCResultsParams params=(PFCResultsParams)_params;
		
		ArrayList newFoundHiRes = new ArrayList();
		for (int i=0; i<hiResValues.getRowCount(); i++ ){
			HiResFile currFile = hiResValues.getFile(i);
			// Only files missing at start but located since are returned as newly found.
			if ( !currFile.isFound() && currFile.getStatus() ){
				newFoundHiRes.add(currFile);
			}
		}
		params.setHiResInfo(newFoundHiRes);
		params.setHiResValues(hiResValues.getValues());
	}

	/**
	 * Relocates one file, redraws the table and moves one count from missing to located; the
	 * missing count never drops below zero. Once it reaches zero, command "6" is sent to the
	 * enclosing panel.
	 */
	private void changeHiresStatus2Find( HiResFile currFile, String foundPath, String newFileName ) {
		currFile.setNewPath(foundPath);
		if ( newFileName != null ) currFile.setNewFileName(newFileName);
		hiResValues.fireTableDataChanged();
		foundHiResNumber++;
		lLocatedValue.setText(String.valueOf(foundHiResNumber) + (foundHiResNumber == 1 ? fileExt : filesExt));
		lLocatedValue.setSize(lLocatedValue.getPreferredSize().width, 20);
		if ( notFoundHiResNumber != 0 ) {
			notFoundHiResNumber--;
		}
		lMissingValue.setText(String.valueOf(notFoundHiResNumber) + (notFoundHiResNumber == 1 ? fileExt : filesExt));
		lMissingValue.setSize(lMissingValue.getPreferredSize().width, 20);
		
		// if there are no missing hi res - turn Ok button on in wizard
		if ( notFoundHiResNumber == 0 ){
			mainPanelListener.actionPerformed( new ActionEvent( this, 1, "6" ));
		}
	}

	public void actionPerformed( ActionEvent ev ) {
		String actionCommand = ev.getActionCommand();
		
		if ( actionCommand.equals("CLOSEDCHOOSER") ) {
			File choosedFile = tfPath.getSelectedFile();
			// The remote file system adapter is fetched on first use and cached.
			if ( adapter == null ) adapter = (BFileSystemAdapter) PFCResultsPanel.getBCenter().getRemoteFileSystemAdapter();
			HiResFile currSelectedFile = hiResValues.getFile(tHiRes.getSelectedRow());
			// For a folder, each file not yet located is checked by its own name inside it; folder
			// /a and file x.tif give "/a/x.tif".
			if ( choosedFile.isDirectory() ) {
				// try to relocate all hi-res file
				String currPath = choosedFile.getPath();
				String fullFileName = "";
				HiResFile currFile = null;
				boolean ifWereFoundHiRes = false;
				for ( int i = 0; i < hiResValues.getRowCount(); i++ ){
					currFile = hiResValues.getFile(i); 
					if ( !currFile.getStatus() ){
						fullFileName = currPath + "/" + currFile.getFileName();
						if ( adapter.fileExists(fullFileName) ) {
							changeHiresStatus2Find( currFile, currPath, null );
							ifWereFoundHiRes = true;
						}
					}
				}
				// case when user entered choused folder that has no any hi res that we need
				if ( !ifWereFoundHiRes && currSelectedFile != null ) {
					BOptionPane.showMessageDialog(this,  RIPMessages.createMessage(MESS_FILE_NOT_FOUND, new Object[] {CharConvertor.unix2dosFormat(currSelectedFile.getFileName())}), MESS_FILE_NOT_FOUND_HEADER, JOptionPane.ERROR_MESSAGE);
				}
			} else {
				// relocate choused file	
				String fileName = choosedFile.getName();
				int answer = 0;				
				// answer starts at 0, which equals JOptionPane.YES_OPTION, so a file with the same
				// name is taken without asking; a different name needs a Yes.
				if ( !currSelectedFile.getFileName().equals( fileName ) ) {
					answer = BOptionPane.showConfirmDialog(this, RIPMessages.createMessage(MESS_SUBSTITUTE, new Object[] {CharConvertor.unix2dosFormat(fileName)}), MESS_FILE_NOT_FOUND_HEADER, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE );
				}
				if ( answer == JOptionPane.YES_OPTION ) {
					changeHiresStatus2Find( currSelectedFile, choosedFile.getParent(), fileName );
				}
			}
		} else if (actionCommand.equals(ACTION_FILE_INFO) ) {
			showFileInfo();
		} else if ( actionCommand.equals(ACTION_SELECT_HIRES)){
			tfPath.showFileBrowser();
		}
	}

	public void showFileInfo()
	{
		HiResFile currFile = hiResValues.getFile(tHiRes.getSelectedRow());

		// Nothing is shown for a file that was neither found by the check nor relocated.
		if ( !currFile.isFound() && !currFile.getStatus() )
			return; 
		
		String pathName = currFile.getFilePath();
		String fileName = currFile.getFileName();
		String fullFileName = "";

		if ( pathName.length() == 0 || fileName.length() == 0 ) 
			return; 

		// For found files the stored path is used as the full name; otherwise the folder and name
		// are joined with "/".
		if ( currFile.isFound() ){
			fullFileName = pathName;
		} else {
			fullFileName = pathName + "/" + fileName;
		}
			
		if (PFCResultsPanel.bCenter != null) 
		{
			BCmdGetDirEntry cmdDirEntry = new BCmdGetDirEntry();
			cmdDirEntry.m_DirName = pathName;
			cmdDirEntry.m_FullFileName = fullFileName;
			cmdDirEntry.useFileHiding = false;
			try
			{
				// Asks the "BAppServer" service for the directory entry; on any failure m_Data is
				// cleared so no dialog opens.
				cmdDirEntry = (BCmdGetDirEntry) PFCResultsPanel.bCenter.getConnector().execute(cmdDirEntry, "BAppServer");
			}
			catch (Exception e)
			{
				e.printStackTrace();
				cmdDirEntry.m_Data = null;
			}
			
			DirEntry d = cmdDirEntry.m_Data;
			// The directory passed to the info dialog comes from the returned command.
			pathName = cmdDirEntry.m_DirName;

			if (d != null)
			{
				FileInfoPanel fip = new FileInfoPanel(PFCResultsPanel.bCenter.getFileTypes());
				fip.setData(d);
				PFCResultsPanel.bCenter.startApp("FILEINFO", new Object[] { pathName, fip, new Boolean(true) }, null);
			}
		}		
	}

	public void addMainPanelListener( ActionListener listener ) {
		mainPanelListener = listener;   		
	}
	
	/**
	 * Mouse handling for the table: a double click opens file info and a single right click shows
	 * the popup for the selected row.
	 */
	static class TableMouseAdapter extends MouseAdapter {
		
		private final PFCResultsHiResP panel;

		TableMouseAdapter(PFCResultsHiResP panel)
		{
			this.panel = panel;
		}

		public void showPopupMenu(MouseEvent e, HiResFile currFile)
		{
			boolean ifFileIsFound = currFile.getStatus();
			// Entry 0 needs the file to be located, found or relocated; entry 1 is enabled only
			// for files missing at start.
			panel.mi[0].setEnabled(ifFileIsFound);
			panel.mi[1].setEnabled(!currFile.isFound());
			panel.popup.show(e.getComponent(), e.getX(), e.getY());			
		}

		public void mouseClicked(MouseEvent me)
		{
			super.mouseClicked(me);
			// The right click acts on the current selection, read through getSelectedRow.
			if ((me.getClickCount() == 2) && me.getSource() instanceof JTable) {
				panel.showFileInfo();
			} else if ((me.getClickCount() == 1) && SwingUtilities.isRightMouseButton(me) && me.getSource() instanceof JTable){
				showPopupMenu ( me, panel.hiResValues.getFile(panel.tHiRes.getSelectedRow()));																					 
			}
		}
	}
}
