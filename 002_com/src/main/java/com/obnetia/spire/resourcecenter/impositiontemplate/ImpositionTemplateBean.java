/*
 * Builds a Swing panel that lists custom imposition templates, shows details of the selected one,
 * and offers import, remove and rename. init() loads the list on a background thread through the
 * data parser and registers this bean for updates; sendUpdate later replaces the table contents
 * with a fresh list. Each action calls the resource center doc bean, shows a wait cursor and
 * starts a 40-second timer. The cursor is restored by sendUpdate, by processResult after an error
 * dialog, or by the timer. Import runs through a file chooser whose built-in buttons are hidden
 * and replaced by a method combo, a lock checkbox and custom Import/Cancel buttons.
 */
package com.obnetia.spire.resourcecenter.impositiontemplate;

import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ImpTemplateInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.filechooser.SFileChooser;
import com.obnetia.spire.javabase.guiutils.resourcecenterutils.AbstractResourceCenterBean;
import com.obnetia.spire.javabase.guiutils.stable.SHeaderColumn;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;
import com.obnetia.spire.resourcecenter.util.CommonDefs;
import com.obnetia.spire.resourcecenter.util.RCImageUtils;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceCenterDocBean;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.common.VPParamConverter;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;

public class ImpositionTemplateBean extends AbstractResourceCenterBean implements ITCommonDefs {

	/**
	 * Hides ITCommonDefs.res; it is filled in the static block before any instance exists, so the
	 * field initializers below can use it.
	 */
	private static ResourceBundle res;

	private JPanel m_ButtonPanel = new JPanel();
	private JPanel m_List_Panel = new JPanel();
	private JPanel m_LabelPanel = new JPanel();
	
	private STable m_JTable = null;

	// labels
	private SLabel m_SLabel1 = new SLabel();
	private SLabel m_SLabel2 = new SLabel();
	private SLabel m_SLabel3 = new SLabel();
	private SLabel m_SLabel4 = new SLabel();
	
	private SLabel m_Rows = new SLabel();
	private SLabel m_RowsValue = new SLabel();
	private SLabel m_Columns = new SLabel();
	private SLabel m_ColumnsValue = new SLabel();
	private SLabel m_Layout = new SLabel();
	private SLabel m_LockTValue = new SLabel();
	private SLabel m_DateValue = new SLabel();
	

	private JButton m_ImportButton =
		RCImageUtils.createImageButton("import.gif", "import_pressed.gif");
	private JButton m_RemoveButton =
			RCImageUtils.createImageButton(CommonDefs.REMOVE_ICON, CommonDefs.REMOVE_PRESSED_ICON);
	private JButton m_RenameButton =
			RCImageUtils.createImageButton(CommonDefs.RENAME_ICON, CommonDefs.RENAME_PRESSED_ICON);
	private JDialog m_Parent = null;

	private static final Dimension SIZE = new Dimension(505, 440);

	private BRoundButton m_CancelButton = new BRoundButton(res.getString("Cancel"));
	/**
	 * Each row holds an ImpTemplateInfo in column 0; remove and rename pass its toString() as the
	 * template name.
	 */
	private STableModel m_IT_TableModel = new STableModel(HEADER_COLUMNS);
	private SFileChooser m_SFileChooser = null;
	private BRoundButton m_ImportFileButton = new BRoundButton(res.getString("Import"));
	/**
	 * Created by initADDIFChooserPanel; stays null until initFileChooser has run.
	 */
	private SCheckBox m_Lock = null;
	private ResourceCenterDocBean m_resourceCenterDocBean =
		(ResourceCenterDocBean) DocManager.GetDocBean("RESOURCE_CENTER");
	private SComboBox m_sComboBox = null;
	/**
	 * Becomes true only after the first list has been loaded into the table.
	 */
	private boolean isInit = false;
	/**
	 * Swing timers repeat by default; ITActionListener stops this one on its first tick, 40 s
	 * after start.
	 */
	private Timer m_Timer = new Timer(40000, new ITActionListener());
	private ImpositionTemplateDataParser m_ImpositionTemplateDataParser = new ImpositionTemplateDataParser();

	static {
		Locale locale = Locale.getDefault();
		res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", locale);
	}

	public ImpositionTemplateBean(JDialog parent) {
		m_Parent = parent;

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isInit() {
		return isInit;
	}

	/**
	 * Runs on the thread started by init(). The listener is registered even if the list is null,
	 * so a later sendUpdate can still fill the table.
	 */
	private void getImpositionTemplates() {
		ValueList valueList = m_ImpositionTemplateDataParser.getImpositionsTempates();
		m_ImpositionTemplateDataParser.addUpdateListener(this);
		if (valueList != null) {
			initImpositionsTemplates(valueList);
			isInit = true;
		}
	}

	public void init() {
		Thread thread = new Thread() {
			public void run() {
				try {
					getImpositionTemplates();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
	}

	/**
	 * showDialog blocks until the chooser is approved or cancelled. Because the chooser's own
	 * buttons are hidden, the Import and Cancel buttons added below are what close it.
	 */
	private void doOnImport() {
		if (m_SFileChooser != null) {
			int ret = m_SFileChooser.showDialog(m_Parent, null);
			if (ret == SFileChooser.APPROVE_OPTION) {
				ImportFileButtonListener();
			}
		}
	}

	/**
	 * With no built-in Cancel button, this is how the chooser dialog gets closed without a
	 * selection.
	 */
	private void initCancelButtonListener() {
		m_CancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (m_SFileChooser != null) {
					m_SFileChooser.cancelSelection();
				}
			}
		});
	}

	public JButton getRenameButton() {
		return m_RenameButton;
	}

	public JButton getRemoveButton() {
		return m_RemoveButton;
	}

	public JButton getImportButton() {
		return m_ImportButton;
	}

	public STable getTable() {
		return m_JTable;
	}

	/**
	 * Reads the selected file, the lock flag and the method choice, then asks the doc bean to add
	 * the template. A directory returns early and leaves the chooser open so the user can keep
	 * browsing. A result of -1 or 0 shows nothing; any other result goes to processResult.
	 */
	private void ImportFileButtonListener() {
		boolean is_HTH = false;
		if (m_SFileChooser != null) {
			File file = m_SFileChooser.getSelectedFile();
			boolean isLocked = m_Lock.isSelected();
			if (file != null) {
				if (file.isDirectory()) {
					return;
				}

				// Closes the chooser before the slow add call, then shows the wait cursor until an
				// update, an error or the timer resets it.
				m_SFileChooser.approveSelection();
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				m_Timer.start();
				String filePath = file.getPath();
				if (filePath != null) {
					String item = (String) m_sComboBox.getSelectedItem();
					// The combo holds ITCommonDefs.HTH and HTT, both read from the same bundle.
					// Choosing the first item gives true; choosing HTT leaves it false.
					if (item != null && item.equals(res.getString("HTH"))) {
						is_HTH = true;
					}
					if (m_resourceCenterDocBean != null) {
						try {
							int result =
								m_resourceCenterDocBean.addImpositionTemplate(filePath, isLocked, is_HTH);
							if (result != -1 && result != 0) {
								processResult(result);
							}
						} catch (Exception exc) {
							exc.printStackTrace();
						}
					}
				}
			}
		}
	}

	private void initImportFileButtonListener() {
		m_ImportFileButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ImportFileButtonListener();
			}
		});
	}

	/**
	 * Adds the method combo, the lock checkbox, a separator and the Import/Cancel buttons to
	 * m_SFileChooser, in that order. m_SFileChooser must already be assigned.
	 */
	private void initADDIFChooserPanel(SFileChooser iFChooser) {
		m_Lock = new SCheckBox(res.getString("lock_job_ticket"));

		JPanel jPanel = new JPanel();
		jPanel.setBackground(CommonDefs.ADD_BACKGROUND);
		jPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
		jPanel.add(m_Lock);

		JPanel combPanel = new JPanel();
		combPanel.setBackground(CommonDefs.ADD_BACKGROUND);
		combPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));

		m_sComboBox = new SComboBox();
		m_sComboBox.addItem(HTH);
		m_sComboBox.addItem(HTT);
		SLabel sLabel = new SLabel();
		sLabel.setText(res.getString("Method_"));

		combPanel.add(sLabel);
		combPanel.add(m_sComboBox);

		BRoundButton[] buttons = { m_ImportFileButton, m_CancelButton };
		JPanel buttons_Panel = createButtonPanel(buttons);

		m_SFileChooser.add(combPanel);
		m_SFileChooser.add(jPanel);
		m_SFileChooser.add((new BSeparator()));
		m_SFileChooser.add(buttons_Panel);
	}

	/**
	 * Rewinds first so iteration starts at the first entry. Only entries whose custom flag is TRUE
	 * become rows; a null flag counts as not custom. A failing entry, for example one that is not
	 * an ImpTemplateInfo, is logged and skipped, and the rest are still read. Listeners are
	 * notified once, after the loop.
	 */
	private void initImpositionsTemplates(ValueList valueList) {
		ImpTemplateInfo impTemplateInfo = null;
		if (valueList != null) {
			valueList.rewind();
			int size = valueList.getComplexObjCount();
			for (int i = 0; i < size; i++) {
				try {
					impTemplateInfo = (ImpTemplateInfo) valueList.nextValue();
					Boolean isCustom = impTemplateInfo.getIsCustomTemplate();
					if (isCustom != null && isCustom) {
						Object[] objects = { impTemplateInfo };
						m_IT_TableModel.addRow(objects);
					}
				} catch (Exception exc) {
					exc.printStackTrace();
				}
			}
			m_IT_TableModel.fireTableDataChanged();
		}
	}

	/**
	 * Ends the wait state whether or not a list arrived; a null list leaves the table as it is.
	 */
	public void sendUpdate(ValueList valueList) {
		setCursor(Cursor.getDefaultCursor());
		m_Timer.stop();		
		if (valueList != null) {			
			int rowsCount = m_IT_TableModel.getRowCount();

			if (rowsCount > 0) {
				// Clears the selection before removing rows, so the selection listener does not
				// read a row that is about to disappear.
				m_JTable.getTable().getSelectionModel().clearSelection();	
				crearDetailsData();
				// Always removes index 0, because later rows shift up each time; with 3 rows, row
				// 0 is removed three times.
				for (int i = 0; i < rowsCount; i++) {					
					m_IT_TableModel.removeRow(0);					
				}
			}

			initImpositionsTemplates(valueList);
		}
	}

	/**
	 * Centres the buttons with an 8-pixel gap inside a right-aligned wrapper. Both panels are
	 * non-opaque, so the parent's background shows through.
	 */
	private JPanel createButtonPanel(JButton[] b) {
		JPanel p1 = new JPanel(new FlowLayout(FlowLayout.CENTER, 8, 0));
		p1.setOpaque(false);
		for (int i = 0; i < b.length; i++)
			p1.add(b[i]);
		JPanel p2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		p2.setOpaque(false);
		p2.setBorder(BorderFactory.createEmptyBorder(6, 4, 5, 0));
		p2.add(p1);

		return p2;
	}

	/**
	 * Allows one file at a time, hides the built-in control buttons and offers only the .sig
	 * filter, with no accept-all filter. m_SFileChooser must be assigned before
	 * initADDIFChooserPanel adds to it.
	 */
	public void initFileChooser() {

		m_SFileChooser = new SFileChooser();
		m_SFileChooser.setUseNativeFrame(true);

		m_SFileChooser.setMultiSelectionEnabled(false);
		m_SFileChooser.setControlButtonsAreShown(false);
		m_SFileChooser.setAcceptAllFileFilterUsed(false);
		
		m_SFileChooser.setFileFilter(new ImpositionTemplateFileFilter());
		initADDIFChooserPanel(m_SFileChooser);
		m_SFileChooser.setPreferredSize(SIZE);
	}
	
	/**
	 * Uses absolute positioning, so every component is placed with setBounds. initTable must run
	 * before m_JTable is added, because the table is null until then.
	 */
	private void jbInit() throws Exception {
		
		m_ButtonPanel.setBounds(new Rectangle(0, 251, 516, 49));
		m_ButtonPanel.setBackground(CommonDefs.BASE_BACKGROUND);
		m_ButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 3));
		
		setBackground(CommonDefs.BASE_BACKGROUND);
		setLayout(null);
		
		m_List_Panel.setBounds(new Rectangle(-1, 0, 131, 249));
		m_List_Panel.setLayout(null);
		m_List_Panel.setBackground(CommonDefs.BASE_BACKGROUND);

		m_LabelPanel.setBounds(new Rectangle(153, 0, 365, 243));
		m_LabelPanel.setLayout(null);
		m_LabelPanel.setBackground(CommonDefs.BASE_BACKGROUND);

		m_SLabel1.setText(res.getString("Imposition_Template_"));
		m_SLabel1.setBounds(new Rectangle(0, 2, 105, 20));
		m_SLabel2.setText(res.getString("Imposition_Layout_"));
		m_SLabel2.setBounds(new Rectangle(0, 24, 100, 20));
		m_SLabel3.setText(res.getString("Locked_Templates_"));
		m_SLabel3.setBounds(new Rectangle(0, 46, 100, 20));
		m_SLabel4.setText(res.getString("Date_"));
		m_SLabel4.setBounds(new Rectangle(0, 66, 38, 20));
		
		m_Rows.setText(res.getString("Rows_"));
		m_Rows.setBounds(new Rectangle(115, 2, 36, 20));
		m_RowsValue.setBounds(new Rectangle(158, 2, 34, 20));
		m_Columns.setText(res.getString("Columns_"));
		m_Columns.setBounds(new Rectangle(200, 2, 50, 20));
		m_ColumnsValue.setBounds(new Rectangle(253, 2, 44, 20));
		m_Layout.setBounds(new Rectangle(115, 24, 196, 20));
		m_LockTValue.setBounds(new Rectangle(115, 46, 42, 20));
		m_DateValue.setBounds(new Rectangle(115, 66, 202, 20));
		


		initTable();
		initFileChooser();
		initImportFileButtonListener();
		initCancelButtonListener();
		m_List_Panel.add(m_JTable, null);

		add(m_List_Panel, null);		
		add(m_LabelPanel, null);
		add(m_ButtonPanel, null);

		m_ImportButton.setFocusPainted(true);
		m_RemoveButton.setFocusPainted(true);
		m_RenameButton.setFocusPainted(true);

		
		
		
		
		m_ButtonPanel.add(m_ImportButton, null);
		m_ButtonPanel.add(m_RemoveButton, null);
		m_ButtonPanel.add(m_RenameButton, null);

		m_LabelPanel.add(m_SLabel3, null);
		m_LabelPanel.add(m_SLabel4, null);
		m_LabelPanel.add(m_Layout, null);
		m_LabelPanel.add(m_LockTValue, null);
		m_LabelPanel.add(m_DateValue, null);
		m_LabelPanel.add(m_RowsValue, null);
		
		
		m_LabelPanel.add(m_SLabel1, null);
		m_LabelPanel.add(m_Rows, null);
		m_LabelPanel.add(m_Columns, null);
		m_LabelPanel.add(m_ColumnsValue, null);
		m_LabelPanel.add(m_SLabel2, null);

		m_ImportButton.setToolTipText(res.getString("Import"));
		m_RemoveButton.setToolTipText(res.getString("Remove"));
		m_RenameButton.setToolTipText(res.getString("Rename"));
	
		m_ImportButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doOnImport();
			}
		});

		m_RemoveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doOnRemove();
			}
		});

		m_RenameButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doOnRename();
			}
		});
	}

	/**
	 * Allows only one selected row. A zero-height preferred size hides the column header.
	 */
	private void initTable() {
		m_JTable = new STable(m_IT_TableModel);		
		m_JTable.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_JTable.getTable().getTableHeader().setPreferredSize(new Dimension(0, 0));
		m_JTable.setBounds(new Rectangle(1, 4, 120, 241));
		m_JTable.getTable().setShowHorizontalLines(false);
		m_JTable.getTable().getSelectionModel().addListSelectionListener(new ITListSelectionListener());
	}

	/**
	 * Does nothing when no row is selected (row is -1). After the user confirms, it deletes by
	 * name and waits for the next update; the timer restores the cursor if none arrives.
	 */
	private void doOnRemove() {
		String message = res.getString("Are_you_sure_to_want");
		Object object = null;
		int row = m_JTable.getTable().getSelectedRow();
		if (row >= 0) {
			object = m_IT_TableModel.getValueAt(row, 0);
			if (object != null) {
				int i =
					SOptionPane.showConfirmDialog(
						m_Parent,
						res.getString("Are_you_sure_to_want1") + object.toString(),
						res.getString("Message"),
						JOptionPane.YES_NO_OPTION);
				if (i == JOptionPane.YES_OPTION) {
					if (m_resourceCenterDocBean != null) {
						m_resourceCenterDocBean.deleteImpositionTemplate(object.toString());
					}
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					m_Timer.start();					
				}
			}
		}
	}

	/**
	 * showInputDialog offers the old name, limited to 23 characters. If it returns null (for
	 * example on cancel), oldName.equals(null) is false, and the call is then stopped by the null
	 * check in renameImpositionTemplate.
	 */
	private void doOnRename() {
		int row = m_JTable.getTable().getSelectedRow();
		if (row >= 0 && m_IT_TableModel != null) {
			String oldName = m_IT_TableModel.getValueAt(row, 0).toString();
			String newName =
				SOptionPane.showInputDialog(
					m_Parent,
					res.getString("Rename_Imposition"),
					res.getString("Rename"),
					JOptionPane.PLAIN_MESSAGE,
					null,
					oldName,
					new BTextFieldFilter(MAX_NUM_NAME_CHARS));
			if (!oldName.equals(newName)) {
				renameImpositionTemplate(oldName, newName);
			}
		}
	}
	
	/**
	 * Ignores null names and names left unchanged. The wait cursor and timer start before the
	 * call, so they are active even when it throws.
	 */
	private void renameImpositionTemplate(String oldName, String newName) {
		if (oldName != null && newName != null && !oldName.equals(newName)) {
			if (m_resourceCenterDocBean != null) {
				try {
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					m_Timer.start();					
					int result = m_resourceCenterDocBean.renameImpositionTemplate(oldName, newName);
					if (result != -1 && result != 0) {
						processResult(result);
					}

				} catch (Exception exc) {
					exc.printStackTrace();
				}

			}
		}
	}

	/**
	 * Maps a result code to its message. A code without a case, for example 7, leaves message
	 * null, so no dialog appears and the wait cursor stays until an update or the timer.
	 */
	private void processResult(int result) {
		String message = null;
		switch (result) {
			case NOT_INIT :
				message = NOT_INIT_MESSAGE;
				break;
			case ERR_INIT :
				message = ERR_INIT_MESSAGE;
				break;
			case TEMP_ALREADY_EXIST :
				message = TEMP_ALREADY_EXIST_MESSAGE;
				break;
			case TEMP_NOT_FOUND :
				message = TEMP_NOT_FOUND_MESSAGE;
				break;
			case TEMP_NAME_FAULT :
				message = TEMP_NAME_FAULT_MESSAGE;
				break;
			case TEMP_CORRUPT :
				message = TEMP_CORRUPT_MESSAGE;
				break;
			case UNKNOWN_ERROR :
				message = UNKNOWN_ERROR_MESSAGE;
				break;
		}
		if (message != null) {
			SOptionPane.showMessageDialog(
				m_Parent,
					message,
				res.getString("Error"),
				JOptionPane.ERROR_MESSAGE);
				// Runs after the modal dialog closes and ends the wait state.
				setCursor(Cursor.getDefaultCursor());
				m_Timer.stop();		
		}
	}
	
	/**
	 * Empties the five value labels; the static caption labels keep their text.
	 */
	private void crearDetailsData()
	{
		m_RowsValue.setText(null);
		m_ColumnsValue.setText(null);
		m_Layout.setText(null);
		m_LockTValue.setText(null);		
		m_DateValue.setText(null);
	}
	
	/**
	 * Fills the detail labels from the ImpTemplateInfo at the lead selection index. A null field
	 * skips its label, which keeps its previous text.
	 */
	class ITListSelectionListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			int selectedRow = m_JTable.getTable().getSelectionModel().getLeadSelectionIndex();
			ImpTemplateInfo impTamplateInfo =
				(ImpTemplateInfo) m_IT_TableModel.getValueAt(selectedRow, 0);
			if (impTamplateInfo != null) {
				Integer rows = null;
				Integer columns = null;
				
				String ILayout = null;
				Boolean isDuplex = null;
				Boolean isRotated = null;
				Boolean isHTT = null;
				
				Boolean isLock =null;

				rows = impTamplateInfo.getRowNum();
				columns = impTamplateInfo.getColNum();			
				if (rows != null)
				{
					m_RowsValue.setText(rows.toString());
				}
				if (columns != null)
				{
					m_ColumnsValue.setText(columns.toString());
				}
				
				isDuplex = impTamplateInfo.getIsDuplex();
				isRotated = impTamplateInfo.getIsRotated();
				isHTT = impTamplateInfo.getIsHTT();
				// The summary is built only when all three flags are present. For example,
				// duplex=true, rotated=true, HTT=false gives DUPLEX + "," + ROTATED + "," + HTH;
				// with rotated=false it gives DUPLEX + "," + HTH.
				if (isDuplex != null && isRotated != null && isHTT != null) {
					if (isDuplex) {
						ILayout = DUPLEX;
					} else {
						ILayout = SIMPLEX;
					}
					ILayout = ILayout + ITLAYOUT_SEPARATOR;
					if (isRotated) {
						ILayout = ILayout + ROTATED + ITLAYOUT_SEPARATOR;
					}
					if (isHTT) {
						ILayout = ILayout + HTT;
					} else {
						ILayout = ILayout + HTH;
					}
					m_Layout.setText(ILayout);
				}
				
				isLock = impTamplateInfo.getIsLock();
				if(isLock != null)
				{
					m_LockTValue.setText(VPParamConverter.bool_To_String(isLock));
					
				}
				
				Calendar calendar = impTamplateInfo.getCreateTime();
				if (calendar != null) {					
					// Uses the default locale's date-and-time style.
					DateFormat dateFormat = DateFormat.getDateTimeInstance();
					String value = dateFormat.format(calendar.getTime());
					m_DateValue.setText(value);
				}
			}
		}
	}
	
	/**
	 * A single column, 115 pixels wide. It is static, so it exists before the instance initializer
	 * at the table model field reads it.
	 */
	private static final SHeaderColumn[] HEADER_COLUMNS ={ 
		new SHeaderColumn("Imposition", 115, false) };
	
	/**
	 * Accepts directories so the user can navigate, and accepts files ending in .sig in any letter
	 * case, for example PLAN.SIG.
	 */
	class ImpositionTemplateFileFilter extends FileFilter {		
		public boolean accept(File f) {
			if (f == null) {
				return false;
			}
			if (f.isDirectory()) {
				return true;
			}

			String fileName = f.getName();
			if (fileName == null) {
				return false;
			}

			return fileName.toLowerCase().endsWith(".sig");
		}
		public String getDescription()
		{		
			return "Template Files";
		}
	}
	
	/**
	 * The timer callback. It restores the cursor when no update arrived within 40 s, and stopping
	 * the timer keeps it from firing again.
	 */
	class ITActionListener implements ActionListener{
		public void actionPerformed(ActionEvent e)
		{			
			setCursor(Cursor.getDefaultCursor());
			m_Timer.stop();
		}
	}
}
