/*
 * Shows the names of the print marks in a Swing panel and lets the user view, add, rename and
 * delete marks and change each mark's separation flags. Mark names come from MarkDataLogi at
 * construction. Each mark's MarkParam (image, size and flags) is fetched the first time the mark
 * is selected, then cached in marksTable. Checkbox edits change only the cached copy until saveAll
 * hands the cached params back to MarkDataLogi. Selection changes go through
 * markList_valueChanged, which may offer to save the previous mark's flags before the new mark is
 * shown.
 */
package com.obnetia.brisque.javaFE.resources.marksdlg;

import com.obnetia.brisque.common.jni.pltMarkerJNI.MarkParam;
import com.obnetia.brisque.common.output.BEditableList;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.marks.MarkDataLogi;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BFtpClient;
import com.obnetia.brisque.common.util.FileSystemInterface;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;

public class MarksPanel extends JPanel
{
	/**
	 * Server folder that receives marks picked on the local host. The file is uploaded here before
	 * MarkDataLogi adds it, then deleted again.
	 */
	public static final String TEMP_FOLDER= "/eltezo/version/temp/";
	public static final String WIDTH_RES   = "mark*wUT";
	public static final String HEIGHT_RES  = "mark*hUT";	
	private static final int DELETE=0;
	private static final int RE_NAME=1; 
	private static final int SAVE=2;
	/**
	 * Indexes into the popup's components, which count separators. Rename is component 0, then a
	 * separator, "New Set", a separator, and Delete at 4.
	 */
	private static final int RENAME_POPUP_INDEX = 0;
	private static final int DELETE_POPUP_INDEX = 4;
/**
 * UI Globals
 */
	JLabel imageLB=new JLabel();
	BLabel fileLB=new BLabel();
	BLabel fileNameLB=new BLabel();
		//dimension
	BLabel dimenLB=new BLabel();
	BLabel wLB=new BLabel();
	BUnitTextField wUT;
	BLabel hLB=new BLabel();
	BUnitTextField hUT;
	TitledBorder titledBorder1;
	BLabel seprationLB=new BLabel();
	BCheckBox cyanCB=new BCheckBox();
	BCheckBox magentaCB=new BCheckBox();
	BCheckBox blackCB=new BCheckBox();
	BCheckBox yellowCB=new BCheckBox();
	BCheckBox spotsCB=new BCheckBox();
	BHorizontalSeparator bHorizontalSeparator1=new BHorizontalSeparator();
	//tabs
	JScrollPane marksScrollPane1=new JScrollPane();
    BButton revertBU=new BButton();
    BButton saveBU=new BButton();
    BActionButtonsBar addDeleteBAB;
    private final JPopupMenu popup = new JPopupMenu();

    private RenameActionListener renameActionListener = new RenameActionListener();
    private AddMarkActionListener addMarkActionListener = new AddMarkActionListener();
    private SubActionListener subActionListener = new SubActionListener();
    private TableMouseAdapter tableMouseAdapter = new TableMouseAdapter(this);

    private BConnector bConnector;
	/**
	 * Cache of mark name to MarkParam. A mark is loaded when first selected or when it is added,
	 * so saveAll sends back only marks that were loaded in this session.
	 */
	private Hashtable marksTable = new Hashtable();
	BFileChooser bfc;
	private RCUtils utils;
	private MarkDataLogi markData;
	/**
	 * Edge in pixels of the preview label, also passed to getMarkParam so the fetched image is
	 * sized to match.
	 */
	private int imageSize = 150;
	/**
	 * Index of the mark whose flags the checkboxes show. It stays on the previous mark until
	 * updateNewMark finishes, which lets a save prompt write to the mark being left.
	 */
	private int lastSelctedIndex =0;
	/**
	 * Set by any separation checkbox click. Cleared by saveMark, by revert, and after the prompt
	 * when the selection changes.
	 */
	boolean isModifed =false;
	private BEditableList markList;

	/**
	 * Any exception during setup is only printed, so the panel can be left partly built.
	 */
	public MarksPanel(RCUtils utils,BConnector bConnector)
	{
		try
		{
			this.utils = utils;
			this.bConnector=bConnector;
                        markData = new MarkDataLogi(bConnector);
			initMarkList();
			jbInit();
		}
		catch(Exception e) {e.printStackTrace();}
	}

	private void initMarkList(){
		String[] markArray = markData.getMarkNames();
                markList = new BEditableList(markArray);
	}
	/**
	 * Uses a null layout, so every component is placed by the absolute bounds set here within a
	 * 708 x 488 panel.
	 */
	private void jbInit() throws Exception
	{
		this.setLayout(null);
		this. setBackground(OutputDefinitions.DLGCOLOR);
		this.setSize(new Dimension(708, 488));
		
		initMenuPopup();


		// Falls back to unit 0 for both dimension fields when no RCUtils was given.
		int dlg_unit = utils==null?0:utils.getDimension();
		wUT=new BUnitTextField();
		wUT.setBackground(Color.white);
		wUT.setEditable(false);
		wUT.setUnit(dlg_unit);
		wUT.setPrecision(3);
		wUT.setToolTipText(null);
		hUT=new BUnitTextField();
		hUT.setBackground(Color.white);
		hUT.setEditable(false);
		hUT.setUnit(dlg_unit);
		hUT.setPrecision(3);
		hUT.setToolTipText(null);
		fileLB.setText("File:");
		fileLB.setBounds(new Rectangle(230, 21, 22, 17));
		fileNameLB.setText("File Name");
		fileNameLB.setBounds(new Rectangle(255, 21, 204, 16));
		bHorizontalSeparator1.setBounds(new Rectangle(230, 44, 433, 3));
		//dimensionsS
		imageLB.setBackground(Color.white);
		imageLB.setBorder(BorderFactory.createLineBorder(Color.black));
		imageLB.setBounds(new Rectangle(230, 70, imageSize, imageSize));
	      dimenLB.setText("Dimensions:");
	      dimenLB.setBounds(new Rectangle(230, 230, 58, 16));
	      wLB.setBounds(new Rectangle(287, 231, 19, 16));
	      wLB.setIcon(OutputDefinitions.II_HORIZONTAL);
	      wUT.setBounds(new Rectangle(305, 228, 52, 20));
	      hLB.setBounds(new Rectangle(360, 230, 18, 19));
	      hLB.setIcon(OutputDefinitions.II_VERTICAL);
	      hUT.setBounds(new Rectangle(377, 228, 57, 20));
	      seprationLB.setText("Output Separations:");
	      seprationLB.setBounds(new Rectangle(230, 264, 97, 18));
	      cyanCB.setText("Cyan");
	      cyanCB.setBounds(new Rectangle(246, 285, 85, 20));
	      cyanCB.addActionListener(new java.awt.event.ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		          spot_actionPerformed(e);
			}
	      });
	      magentaCB.setText("Magenta");
	      magentaCB.setBounds(new Rectangle(246, 306, 85, 20));
	      magentaCB.addActionListener(new java.awt.event.ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		          spot_actionPerformed(e);
			}
	      });
	      blackCB.setText("Black");
	      blackCB.setBounds(new Rectangle(246, 348, 85, 20));
	      blackCB.addActionListener(new java.awt.event.ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		          spot_actionPerformed(e);
			}
	      });
	      yellowCB.setText("Yellow");
	      yellowCB.setBounds(new Rectangle(246, 327, 85, 20));
	      yellowCB.addActionListener(new java.awt.event.ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		          spot_actionPerformed(e);
			}
	      });
	      spotsCB.setText("Spot Colors");
	      spotsCB.setBounds(new Rectangle(246, 369, 85, 20));
	      spotsCB.addActionListener(new java.awt.event.ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		          spot_actionPerformed(e);
			}
	      });
	      // this tabs
	      addDeleteBAB = new BActionButtonsBar();
	      addDeleteBAB.addButton(BActionButtonsBar.NEW);
	      addDeleteBAB.addButton(BActionButtonsBar.RENAME);
	      addDeleteBAB.addButton(BActionButtonsBar.DELETE);
	      addDeleteBAB.setEnabled(true);
	      addDeleteBAB.addButtonActionListener(BActionButtonsBar.NEW, addMarkActionListener);
	      addDeleteBAB.addButtonActionListener(BActionButtonsBar.RENAME, renameActionListener);
	      addDeleteBAB.addButtonActionListener(BActionButtonsBar.DELETE, subActionListener);
	      addDeleteBAB.setBounds(new Rectangle(17, 449, 277, 16));
	      revertBU.setBounds(new Rectangle(559, 459, 63, 20));
	      revertBU.setText("Revert");
	      revertBU.addActionListener(new java.awt.event.ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		          revertBU_actionPerformed(e);
			}
	      });
	      saveBU.setBounds(new Rectangle(631, 459, 63, 20));
	      saveBU.setText("Save");
	      saveBU.addActionListener(new java.awt.event.ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		          saveBU_actionPerformed(e);
			}
	      });
	      marksScrollPane1.setBounds(new Rectangle(16, 16, 170, 430));
	      marksScrollPane1.getViewport().setBackground(Color.white);

	      markList.addMouseListener(tableMouseAdapter);

	      markList.addPropertyChangeListener(new PropertyChangeListener(){
		        public void propertyChange(PropertyChangeEvent e) {
		          edlist_propertyChange(e);
			}
		      });
	      markList.addListSelectionListener(new ListSelectionListener(){
			        public void valueChanged(ListSelectionEvent e){
			          markList_valueChanged(e);
				}
			      });
	      // add component
	      markList.setSelectedIndex(lastSelctedIndex);
	      marksScrollPane1.getViewport().add(markList, null);
	      this.add(addDeleteBAB, null);
	      this.add(cyanCB, null);
	      this.add(seprationLB, null);
	      this.add(magentaCB, null);
	      this.add(blackCB, null);
	      this.add(spotsCB, null);
	      this.add(imageLB, null);
	      this.add(fileLB, null);
	      this.add(bHorizontalSeparator1, null);
	      this.add(dimenLB, null);
	      this.add(wLB, null);
	      this.add(wUT, null);
	      this.add(hLB, null);
	      this.add(hUT, null);
	      this.add(revertBU, null);
	      this.add(saveBU, null);
	      this.add(yellowCB, null);
	      this.add(marksScrollPane1, null);
	      this.add(fileNameLB, null);
	}

	/**
	 * Order matters: TableMouseAdapter enables and disables the items by position, using
	 * RENAME_POPUP_INDEX and DELETE_POPUP_INDEX.
	 */
	private void initMenuPopup() {
		JMenuItem item = new JMenuItem("Rename");
		item.addActionListener(renameActionListener);
		popup.add(item);

		popup.addSeparator();

		item = new JMenuItem("New Set");
		item.addActionListener(addMarkActionListener);
		popup.add(item);

		popup.addSeparator();

		item = new JMenuItem("Delete");
		item.addActionListener(subActionListener);
		popup.add(item);
	}
	/**
	 * Copies a MarkParam into the preview, the size fields and the checkboxes. A null param leaves
	 * the display as it was. It does not touch isModifed; callers reset that themselves.
	 */
	private void update(MarkParam markParam){
		// data update
		if (markParam == null)
			return;
		// update image
		setMarkImage(markParam);
		//update w,h
		wUT.setValue(markParam.getWidth());
		hUT.setValue(markParam.getHeight());
		// update check flags
		cyanCB.setSelected(markParam.isCyanOn());
		magentaCB.setSelected(markParam.isMagentaOn());
		blackCB.setSelected(markParam.isBlackOn());
		yellowCB.setSelected(markParam.isYellowOn());
		spotsCB.setSelected(markParam.isSpotsOn());
	}
	/**
	 * Shows the selected mark, fetching its MarkParam from MarkDataLogi only on a cache miss. A
	 * null or empty selection changes nothing, including lastSelctedIndex.
	 */
	private void updateNewMark(){
		String markName = markList.getSelectedValue();
		if (markName == null || markName.equals("")) return;
		MarkParam markParam;
		if (marksTable.containsKey(markName)){
			markParam = (MarkParam)marksTable.get(markName);
			update(markParam);
		}
		else{
			markParam = markData.getMarkParam(markName,imageSize);
			marksTable.put(markName,markParam);
			update(markParam);
		}
		lastSelctedIndex = markList.getSelectedIndex();

		fileNameLB.setText(markName);
	}
	/**
	 * Only cached marks can be reported as protected; a name not in marksTable counts as
	 * unprotected.
	 */
	private boolean isProtectedMark(String markName)
	{
		MarkParam markParam = (MarkParam)marksTable.get(markName);
		if (markParam == null)
		{
			return false;
		}
                return markParam.isProtected();
	}
	private void setMarkImage(MarkParam markParam) {
		ImageIcon ii = new ImageIcon(markParam.getImage());
		imageLB.setIcon(ii);
	}
	private ImageIcon getIcon(String markName){
		return ((MarkParam) marksTable.get(markName)).getIcon();
	}

	/**
	 * Writes the checkbox states into the cached MarkParam only; MarkDataLogi sees them on the
	 * next saveAll. The name must already be in marksTable.
	 */
	private void saveMark(String markName){
		MarkParam markParam = (MarkParam)marksTable.get(markName);
		markParam.setCyanOn(cyanCB.isSelected());
		markParam.setMagentaOn(magentaCB.isSelected());
		markParam.setBlackOn(blackCB.isSelected());
		markParam.setYellowOn(yellowCB.isSelected());
		markParam.setSpotsOn(spotsCB.isSelected());
		isModifed =false;
	}
	/**
	 * saves the current mark and hands all markParams to the mark data
	 */
	public void saveAll(){
		// save edit of editing cell
        saveLastEditingCell(markList);
        // Stores the current checkbox states into the shown mark first, so unsaved flag edits are
        // included without a prompt.
        saveMark(markList.getElementAt(lastSelctedIndex));
		int i=0;
		// The array is filled in Hashtable enumeration order, which does not follow the order of
		// the list.
		MarkParam[] markParams = new MarkParam[marksTable.size()];
        for (Enumeration e = marksTable.elements(); e.hasMoreElements();)
        {
        	MarkParam mp = (MarkParam) e.nextElement();
        	markParams[i] = mp;
        	i++;
        }
        markData.setMarksParams(markParams);
	}
	/**
	 * A row or column of -1 means no cell is being edited. Otherwise stopCellEditing commits the
	 * typed value instead of dropping it.
	 */
	private void saveLastEditingCell(JTable table)
	{
		int col = table.getEditingColumn();
		int row = table.getEditingRow();
		if (col == -1 || row == -1)
		{
			return;
		}

		DefaultCellEditor tabCell = (DefaultCellEditor) table.getCellEditor(row, col);
		tabCell.stopCellEditing();
	}
	void markList_valueChanged(ListSelectionEvent e){
		// Skips the intermediate events of a drag selection, so the prompt and the reload happen
		// once per final selection.
		if (e.getValueIsAdjusting())
			return;
		// Ends any in-place rename before the display moves to another mark.
		markList.cancelEditRow();
	        if (isModifed){
	        // Prompts only when a checkbox was toggled since the last save or revert. Yes saves the
	        // edits; any other answer discards them, and isModifed is
	        // cleared either way.
	        int option = BOptionPane.showConfirmDialog(this, "Save Last changes ? ", "Save", BOptionPane.YES_NO_OPTION);
	        if (option == BOptionPane.YES_OPTION)
	        	saveMark(markList.getElementAt(lastSelctedIndex));
	        isModifed = false;
	        }
	    updateNewMark();
	}
	void deleteBU_actionPerformed(ActionEvent e)
	{
		int index =markList.getSelectedIndex();
		if (index < 0)
		{
			return;
		}

		String markName = markList.getSelectedValue();
		// Protected marks are refused before any confirmation is asked.
		if (isProtectedMark(markName))
		{
			BOptionPane.showMessageDialog(this,
				markName + " - can't be deleted !",
				"Delete ",
				BOptionPane.ERROR_MESSAGE);
			return;
		}

		int option = BOptionPane.showConfirmDialog(this, "Delete " + markName + " ?", "Delete", BOptionPane.YES_NO_OPTION);
		if (option == BOptionPane.YES_OPTION)
		{
			deleteMarkFromList(markName);
		}

	}

	void addBU_actionPerformed(ActionEvent e)
	{
		// The chooser is built once and reused. A failed setConnector is only logged, and the
		// chooser is still used.
		if (bfc == null)
		{
			bfc = new BFileChooser();
			if (!bfc.setConnector(bConnector))
			{
				java.lang.System.out.println("Screen2Go: Filechooser.setConnector(" 
				+ bConnector.getHostName() + ") failed");
			}
			bfc.setFileSelectionMode(BFileChooser.FILES_ONLY);
			bfc.setHostDisplayMode(BFileChooser.SERVER_LOCAL_MODE);
			bfc.setMultiSelectionEnabled(true);
			bfc.setAcceptAllFileFilterUsed(true);
			bfc.setFileFilter(new MarksFileFilter(this));
		}

		int option = bfc.showOpenDialog(this);
		if (option != BFileChooser.APPROVE_OPTION)
		{
			return;
		}

		File[] files = bfc.getSelectedFiles();
		if (files == null || files.length == 0)
		{
			return;
		}
		// Files count as local when the chooser's current host is the local host. Only those are
		// uploaded before being added.
		boolean isLocalHost = bfc.getCurrentHostName().equals(bfc.getLocalHostName());
		for (int i = 0; i < files.length; i++)
		{
			addNewMark(files[i], isLocalHost);
		}
	}

	/**
	 * Adds one chosen file as a mark named after the file. For example, a local "logo.eps" is sent
	 * to "/eltezo/version/temp/logo.eps" with mode 755, and that server path is passed to addMark.
	 * A failed upload skips this file without a message.
	 */
	private void addNewMark(File file, boolean isLocalHost)
	{
		String path = file.getAbsolutePath();
		String srvPath;
		String fileName = file.getName();
		// check if target Mark already exist
		if (!isLegalAddMark(fileName))
		{
			return;
		}
		if (isLocalHost)
		{
			srvPath = TEMP_FOLDER + fileName;
			if (!BFtpClient.sendFile(bConnector.getHostName(), utils.getFtpUser(), utils.getFtpPassword(), path, srvPath, null, "755"))
			{
				return;
			}
			path = srvPath;
		}
		String markName = markData.addMark(fileName, path);
		// addMark signals failure with an empty name.
		if (markName.equals(""))
		{
			BOptionPane.showMessageDialog( 
										 this, 
										 "Failed at add mark!",
										 "Failed",
										 BOptionPane.ERROR_MESSAGE);
			return;
		}
		// calculate the params
		MarkParam markParam = markData.getMarkParam(markName,imageSize);
		marksTable.put(markName,markParam);
		markList.addElement(markName);
		// Removes the uploaded temporary copy once the mark has been added.
		if (isLocalHost){
			deleteFile(path);
		}
	}
	/**
	 * check if that is the right fileName format
	 */
	private boolean isLegalAddMark(String fileName){
		// The check uses the whole file name, extension included, as the prospective mark name.
		if (fileName.indexOf(" ") >-1){
			BOptionPane.showMessageDialog( 
					 this, 
					 "A Mark Name cannot contain space character ! ");
			return false;
		}
		// A No answer cancels; any other answer, including closing the dialog,
		// proceeds and overwrites.
		if (markData.isExistingMark(fileName)){
			int option = BOptionPane.showConfirmDialog(this,
					fileName+"Existing, Overwrite ?",
					"Mark Existing",						
					BOptionPane.YES_NO_OPTION);
		    if (option == BOptionPane.NO_OPTION)
		    	return false;
		}
		return true;
	}
	/**
	 * Deletes through the remote file system adapter, since the path is on the server. Any failure
	 * is only logged.
	 */
	private void deleteFile(String path)
	{
		try
		{
			FileSystemInterface remoteFS =
                                    utils.getBCenter().getRemoteFileSystemAdapter();
			remoteFS.delete(path);
		}
		catch(Exception e)
		{
			java.lang.System.out.println("delete from temp - Fail");
		}
	}

	void spot_actionPerformed(ActionEvent e)
	{
		isModifed = true;
	}

	/**
	 * Keeps the flag edits in the cache only; nothing reaches MarkDataLogi until saveAll.
	 */
	void saveBU_actionPerformed(ActionEvent e)
	{
		String markName = markList.getSelectedValue();
		saveMark(markName);
	}

	void revertBU_actionPerformed(ActionEvent e)
	{

		String markName = markList.getSelectedValue();
		if (markName == null)
		{
			return;
		}
		// Redisplays the cached MarkParam, which drops checkbox edits made since the last
		// saveMark.
		update((MarkParam)marksTable.get(markName));
		isModifed = false;
	}

    private void tabs_mouseClicked(MouseEvent e)
	{
		// The popup opens only when the modifiers equal BUTTON3_MASK exactly, so a right click
		// with a modifier key held does not open it.
		if (e.getModifiers() != MouseEvent.BUTTON3_MASK)
		{
			return;
		}
		popup.show(e.getComponent(),e.getX(), e.getY());
	}

    /**
     * Removes the mark from the list, the cache and MarkDataLogi, in that order. MarkDataLogi
     * takes the name inside a one-element Vector. The selection then moves to the first mark.
     */
    private void deleteMarkFromList(String markName)
	{
                markList.removeElement(markName);
		marksTable.remove(markName);
		Vector test = new Vector();
		test.addElement(markName);
		markData.deleteMarkersList(test);
		markList.setSelectedIndex(0);
	}

	void edlist_propertyChange(PropertyChangeEvent e)
	{
		// Only "setValue" events from the list carry a rename, with the old and new names as the
		// event values.
		if (!e.getPropertyName().equals("setValue"))
		{
			return;
		}
		String oldMarkName = (String) e.getOldValue();
		String newMarkName = (String) e.getNewValue();
		if(!allowRename(newMarkName))
		{
			// On an illegal name, the row now holding the new text is found by value and given
			// back its old name.
			int ind = markList.getList().indexOf(newMarkName);
			markList.setElementAt(oldMarkName, ind);
			return;
		}
		renameMark(oldMarkName, newMarkName);
	}

	private void renameMark(String oldMarkName, String newMarkName)
	{
		// A null, empty or unchanged name does nothing, so confirming an edit without changes does
		// not call MarkDataLogi.
		if (newMarkName == null || newMarkName.equals(oldMarkName) || newMarkName.equals(""))
		{
			return;
		}
		MarkParam newMarkParam = markData.renameMark(oldMarkName, newMarkName);
		if (newMarkParam == null)
		{
			// rename failed: restore the old name in the list
			int ind = markList.getList().indexOf(newMarkName);
			markList.setElementAt(oldMarkName, ind);
			return;
		}
		// The cache is re-keyed under the name the returned MarkParam reports. The old entry is
		// removed after the new one is stored.
		marksTable.put(newMarkParam.getName(), newMarkParam);
		marksTable.remove(oldMarkName);
	}

	private boolean allowRename(String newMarkName)
	{
		// Rejects any name containing a space.
		if (newMarkName.indexOf(" ") > -1 || newMarkName.endsWith(".rot "))
		{
			BOptionPane.showMessageDialog( 
					 this, 
					 "Ilegal name !",
					 "Rename ",
					 BOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	/**
	 * Refuses protected marks. Otherwise it switches the selected row into in-place editing.
	 * Shared by the Rename button and the popup item.
	 */
	private class RenameActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
			String markName = markList.getSelectedValue();
            if (isProtectedMark(markName))
			{
				BOptionPane.showMessageDialog(null,
				markName + " - can't be renamed !",
				"Rename ",
				BOptionPane.ERROR_MESSAGE);
				return;
			}
            markList.setEditRow();
        }
    }

	private class AddMarkActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			addBU_actionPerformed(e);
		}
	}
	private class SubActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			deleteBU_actionPerformed(e);
		}
	}
	/**
	 * Static nested adapter that reaches the panel through the stored reference instead of an
	 * outer instance.
	 */
	private static class TableMouseAdapter extends MouseAdapter {
		private final MarksPanel marksPanel;

		private TableMouseAdapter(MarksPanel marksPanel) {
			this.marksPanel = marksPanel;
		}

		public void mouseClicked(MouseEvent e) {
			String markName = marksPanel.markList.getSelectedValue();
			if (markName == null)
			{
				return;
			}
			// Every click on the list refreshes both items for the selected mark. For example, a
			// protected mark greys out Rename and Delete before the right-click check below shows
			// the menu.
			marksPanel.popup.getComponent(RENAME_POPUP_INDEX).setEnabled(!marksPanel.isProtectedMark(markName));
			marksPanel.popup.getComponent(DELETE_POPUP_INDEX).setEnabled(!marksPanel.isProtectedMark(markName));
			marksPanel.tabs_mouseClicked(e);
        }
	}

	private class MarkCellRenderer implements ListCellRenderer {
		JLabel lab;

		public MarkCellRenderer() {
			lab = new JLabel();
			lab.setOpaque(true);
		}

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			String markName = (String) value;
                        ImageIcon icon = getIcon(markName);
			lab.setText(markName);
                        lab.setIcon(icon);
			lab.setForeground(list.getForeground());
			lab.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
			return lab;
		}
	}

	/**
	 * Lists only directories and mark files in the chooser. Directories are always accepted so the
	 * user can move between folders.
	 */
	private static class MarksFileFilter extends FileFilter
	{
		private final String[] EXTENSIONS;
		private final MarksPanel marksPanel;

		public MarksFileFilter(MarksPanel marksPanel)
		{
			this.marksPanel = marksPanel;
			EXTENSIONS = new String[]{".eps", ".lw", ".nlw", ".lh"};
		}

		public boolean accept(File f)
		{
			if (f.isDirectory())
			{
				return true;
			}
			// Matching is done on the lower-cased name, so "Logo.EPS" becomes "logo.eps" and
			// matches ".eps".
			String name = f.getName().toLowerCase();
			for (int i = 0; i < EXTENSIONS.length; i++)
			{
				if (name.endsWith(EXTENSIONS[i]))
				{
					return true;
				}
			}
			return false;
		}

		public String getDescription()
		{
			return "  *.eps , *.lw , *.nlw , *.lh  ";
		}
	}
}
