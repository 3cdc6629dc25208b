/*
 * Builds a Swing panel that lists virtual printers in a sortable table, with add, remove and edit
 * buttons, a right-click menu and double-click editing. The constructor chooses column widths by
 * product and creates the engine, which registers this bean as the listener for printer changes.
 * It then fills the table from the engine and wires the controls. Removal goes to the engine, and
 * the resulting rows come back through sendUpdate, which stores them in m_lastUpdate and rebuilds
 * the table through updateTable unless an edit dialog is open. Rows are read by column index: 0 is
 * the title, 5 the default flag, 6 the name and 7 the lock flag.
 */
package com.obnetia.spire.resourcecenter.virtualprinters;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.SpireProduct;
import com.obnetia.spire.javabase.guiutils.resourcecenterutils.AbstractResourceCenterBean;
import com.obnetia.spire.javabase.guiutils.stable.SHeaderColumn;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.STableModel;
import com.obnetia.spire.javabase.guiutils.stable.Table;
import com.obnetia.spire.javabase.guiutils.stable.TableRightClickedEvent;
import com.obnetia.spire.javabase.guiutils.stable.TableRightClickedListener;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.logger.TraceFileNotFoundException;
import com.obnetia.spire.resourcecenter.application.ResourceCenterIDsDefs;
import com.obnetia.spire.resourcecenter.util.CommonDefs;
import com.obnetia.spire.resourcecenter.util.RCImageUtils;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.VirtualPrinterModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event.VirtualPrinterModifiedListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * The VirtualPrintersBean is an AbstractResourceCenterBeans corresponds to Virtual printers
 * tab in resource center
 * 
 */
public class VirtualPrintersBean extends AbstractResourceCenterBean implements VirtualPrinterModifiedListener {
	/**
	 * Eight columns in both product layouts; the last three (default flag, name, lock flag) are
	 * given width 0 but are still read by index elsewhere.
	 */
	private SHeaderColumn[] HEADER_COLUMNS= null;

	private STable m_table = null;
	private JPanel m_tablePanel = new JPanel();
	private JPanel m_jPanel2 = new JPanel();
	private JDialog m_parent = null;
	private JButton m_sButton1 = RCImageUtils.createImageButton(CommonDefs.REMOVE_ICON,CommonDefs.REMOVE_PRESSED_ICON);
	private JButton m_sButton3 = RCImageUtils.createImageButton(CommonDefs.EDIT_ICON,CommonDefs.EDIT_PRESSED_ICON);
	/**
	 * Stays null until initTable creates it, and only if both add icons load.
	 */
	private JButton m_sButton4 = null;
	private STableModel m_vp_TableModel = null;
	private TableSorter m_tableSorter = null;
	protected boolean isEditWindowOpen = false;
	/**
	 * Most recent full row set from a modification event; updateTable consumes it and resets it to
	 * null, so a second call without a new event changes nothing.
	 */
	private Object [][] m_lastUpdate = null;
	
	private Logger m_Logger = null;
	
	/**
	 * Compared case-sensitively in the constructor, while C2D is compared ignoring case.
	 */
	private static final String ALLAGASH = "allagash";
	private static final String C2D = "c2d";
	private static final ResourceBundle res;
	
	private VirtualPrintersEngine m_vpEngine = null;
	
	
	/**
	 * Loaded once per class for the default locale; every label, tooltip and message text comes
	 * from this bundle, and getString throws MissingResourceException for an absent key.
	 */
	static
	{
		Locale locale = Locale.getDefault();
		res = java.util.ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", locale);	
	}

	/**
	 * VirtuaPrintersBean Constructor
	 * @param parent
	 */
	public VirtualPrintersBean(javax.swing.JDialog parent) {
			
		super();		
		m_parent = parent;
		String product = SpireProduct.getProduct();
		// Must be filled before initBean runs, because initTable builds the table model from these
		// headers.
		HEADER_COLUMNS= new SHeaderColumn[8];
		// Created before initBean because initTable asks the engine for the initial rows.
		m_vpEngine = new VirtualPrintersEngine(this);
		try
		{
			m_Logger = SLogManager.getLogger("ResourceCenter");
		}
		catch(TraceFileNotFoundException exc)
		{
			// A missing trace file only prints the trace; loginfo then skips logging because
			// m_Logger stays null.
			exc.printStackTrace();
		}
		// Product allagash (exact case) or c2d (any case) gets wider title and published columns
		// and a zero-width dynamic-page column.
		if(product != null && (product.equals(ALLAGASH) || (product.equalsIgnoreCase(C2D))))
		{			
			HEADER_COLUMNS[0]= new SHeaderColumn(res.getString("Title"),180,false);
			HEADER_COLUMNS[1]= new SHeaderColumn(res.getString("Published"),120,false);
			HEADER_COLUMNS[2]= new SHeaderColumn(res.getString("Override_PPD1"),105,false);
			HEADER_COLUMNS[3]= new SHeaderColumn(res.getString("Dynamic_page"),0,false);
			HEADER_COLUMNS[4]= new SHeaderColumn(res.getString("Comments"),177,false);
			HEADER_COLUMNS[5]= new SHeaderColumn(res.getString("isDefault"),0,false);
			HEADER_COLUMNS[6]= new SHeaderColumn(res.getString("Name"),0,false);
			HEADER_COLUMNS[7]= new SHeaderColumn(res.getString("isLocked"),0,false);
			
		}
		else if(product == null || !product.equals(ALLAGASH))
		{					
			HEADER_COLUMNS[0]= new SHeaderColumn(res.getString("Title"),140,false);
			HEADER_COLUMNS[1]= new SHeaderColumn(res.getString("Published"),90,false);
			HEADER_COLUMNS[2]= new SHeaderColumn(res.getString("Override_PPD1"),90,false);
			HEADER_COLUMNS[3]= new SHeaderColumn(res.getString("Dynamic_page"),90,false);
			HEADER_COLUMNS[4]= new SHeaderColumn(res.getString("Comments"),174,false);
			HEADER_COLUMNS[5]= new SHeaderColumn(res.getString("isDefault"),0,false);
			HEADER_COLUMNS[6]= new SHeaderColumn(res.getString("Name"),0,false);
			HEADER_COLUMNS[7]= new SHeaderColumn(res.getString("isLocked"),0,false);
		}	
		// setTestabilityIDs must come after initBean because it names the table and buttons that
		// initBean and initTable create.
		initBean();
		setTestabilityIDs();
		
		loginfo("Init VirtualPrintersBean");
	}

	/**
	 * Overriding AbstractResourceCenterBean.isInit()
	 */
	@Override
	public boolean isInit() {
		return true;
	}

	/**
	 * Overriding AbstractResourceCenterBean.init()
	 */
	@Override
	public void init() {
	}

	/**
	 * Shows the wait cursor on the parent dialog
	 */
	public void initCursor() {
		// The wait cursor set here and in doOnRemove is reset only by sendUpdate.
		m_parent.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
	}

	/**
	 * Logs the information into logger
	 * @param message
	 */
	private void loginfo(String message)
	{
		if(m_Logger != null)
		{
			m_Logger.info(message);
		}
	}

	
	public VirtualPrintersBean getInstance()
	{
		return this;
	}

	/**
	 * The STable is built on the sorter, so selected row indices are view indices and all cell
	 * reads go through m_tableSorter.getValueAt.
	 */
	private void initTable()
	{
		loginfo("Begin init Table ");
		ImageIcon addIcon = BAAUtils.loadImageIcon("images/actions/add.gif");
		ImageIcon add_pressedIcon  = BAAUtils.loadImageIcon("images/actions/add_pressed.gif");
		if ( addIcon != null && add_pressedIcon != null)
		{
			m_sButton4 = com.obnetia.brisque.common.ui.BImageUtils.createImageButton(addIcon,add_pressedIcon , null,null,null);		
		}
		m_vp_TableModel = new STableModel(HEADER_COLUMNS);
		m_tableSorter = new TableSorter(m_vp_TableModel);
		m_tablePanel.setLayout(new BorderLayout());
		m_tablePanel.setBorder(BorderFactory.createEmptyBorder());
		m_tablePanel.setBackground(CommonDefs.BASE_BACKGROUND);
		setBackground(java.awt.Color.lightGray);		
		m_table = new STable(m_tableSorter);
		m_table.addTableRightClickedListener(new TableRightClickedAdapter());
		m_table.getTable().addMouseListener(new STableDoubleClickListener());
		m_tablePanel.add(m_table,BorderLayout.CENTER);
		// The engine returns null when the doc bean call fails, leaving the table empty.
		Object[][] virtualPrinters = m_vpEngine.getVirtualPrinters();
		if(virtualPrinters != null && virtualPrinters.length > 0)
		{
			for(int i = 0; i < virtualPrinters.length; i++)
			{
				m_vp_TableModel.addRow(virtualPrinters[i]);
			}
		}
		// Re-setting the same model and firing a change makes the sorter pick up the rows added
		// above.
		m_tableSorter.setModel(m_vp_TableModel);
		m_tableSorter.fireTableDataChanged();
	}

	public STable getTable()
	{
		return m_table;
	}

	public JButton getAddButton()
	{
		return m_sButton4;
	}

	public JButton getRemoveButton()
	{
		return m_sButton1;
	}

	public JButton getEditButton()
	{
		return m_sButton3;
	}

	private synchronized void doOnNew()
	{
		AddVirtualPrinterDialog dialog = new AddVirtualPrinterDialog(m_parent,getInstance(),res.getString("add_VP"));
		dialog.initBasedOn(m_tableSorter);
		dialog.setVisible(true);
	}

	private synchronized void doOnEdit()
	{
		Table table = m_table.getTable();
		int[] rows = table.getSelectedRows();
		// Editing needs exactly one selected row; no selection or several rows do nothing.
		if(rows.length !=1)
			return;
		// Column 7 holds the lock flag as a Boolean; a locked printer shows an error naming its
		// title from column 0 instead of opening the dialog.
		boolean islocked = (Boolean)m_tableSorter.getValueAt(rows[0],7);
		if(islocked)
		{
			SOptionPane.showMessageDialog(m_parent,
				res.getString("The_virtual_printer") +
				m_tableSorter.getValueAt(rows[0],0) +
				res.getString("is_Locked_by_another"),
				res.getString("Error"),
				JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The flag is set only when the dialog opens, and is cleared when it closes. While it
		// stays true, sendUpdate only stores updates and does not apply them.
		isEditWindowOpen = true;
		EditVirtualPrinterDilaog dialog = new EditVirtualPrinterDilaog(m_parent,getInstance(),res.getString("edit_VP"));
		dialog.initData(m_tableSorter,rows[0]);
		dialog.setVisible(true);
		// The dialog is modal; closed from its title bar it has cleared nothing, so the update
		// stored meanwhile is applied here.
		if(isEditWindowOpen)
		{
			updateTable();
			isEditWindowOpen = false;
		}
	}

	/**
	 * Collects the names (column 6) of the selected rows and deletes them after confirmation. If
	 * any selected row is the default printer, the whole removal is dropped with no message; for
	 * example, with rows 2 and 4 selected and row 4 default, the method returns before any dialog.
	 */
	private void doOnRemove()
	{
		String message = res.getString("Are_you_sure_to_want");
		int result ;
		ArrayList delPrinters = new ArrayList();
		Table table = m_table.getTable();
		int[] rows = table.getSelectedRows();
		if(rows.length > 0)
		{
			for(int i = 0; i < rows.length; i++)
			{
				boolean isDefault = (Boolean) m_tableSorter.getValueAt(rows[i],5);
				if(isDefault)
				{
					return;
				}
				delPrinters.add(m_tableSorter.getValueAt(rows[i],6)) ;			
			}
			// One printer is named by its title; several are counted, e.g. three rows append "3"
			// followed by the plural text.
			if(delPrinters.size() == 1)
			{
				message += res.getString("virtual_printer") + (String)m_tableSorter.getValueAt(rows[0],0)+"?";
			}
			if(delPrinters.size() > 1)
			{
				message += delPrinters.size()+res.getString("virtual_printers_");
			}
			result = SOptionPane.showConfirmDialog(m_parent,
					message,
					res.getString("deleteVP"),
					JOptionPane.YES_NO_OPTION);
			if(result == JOptionPane.YES_OPTION)
			{
				m_parent.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
				// The cursor stays busy until the engine's change reaches sendUpdate.
				m_vpEngine.deleteVirtualPrinters(delPrinters);			
			}
		}
	}

	private void initBean()
	{
		initTable();
		setLayout(new BorderLayout());
		m_sButton1.setBackground(java.awt.Color.lightGray);
		m_sButton1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
		m_sButton1.setToolTipText(res.getString("Remove"));
		m_sButton1.setFocusable(true);
		m_sButton1.setFocusPainted(true);
		m_sButton1.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				doOnRemove();
			}
		});
		m_sButton1.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyPressed(KeyEvent e)
			{
				if(e.getKeyCode() == KeyEvent.VK_ENTER)
					doOnRemove();
			}
		});

		m_sButton3.setBackground(java.awt.Color.lightGray);
		m_sButton3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
		m_sButton3.setToolTipText(res.getString("Edit"));
		m_sButton3.setFocusable(true);
		m_sButton3.setFocusPainted(true);
		// Each button reacts both to its action and to the Enter key, so Enter on a focused button
		// runs the same handler.
		m_sButton4.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyPressed(KeyEvent e)
			{
				if(e.getKeyCode() == KeyEvent.VK_ENTER)
					doOnNew();
			}
		});
		m_sButton3.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				doOnEdit();
			}
		});
		m_sButton3.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyPressed(KeyEvent e)
			{
				if(e.getKeyCode() == KeyEvent.VK_ENTER)
					doOnEdit();
			}
		});
		m_sButton4.setBackground(java.awt.Color.lightGray);
		m_sButton4.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));		
		m_sButton4.setAlignmentX(0);		
		m_sButton4.setFocusable(true);
		m_sButton4.setAlignmentY(.5f);		
		m_sButton4.setToolTipText(res.getString("New"));
		m_sButton4.setFocusPainted(true);
		m_sButton4.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				doOnNew();				
			}
				
		});
		// Left-aligned with no horizontal gap and a 7-pixel vertical gap; buttons appear in the
		// order add, remove, edit.
		m_jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT,0,7));		
		m_jPanel2.setBackground(CommonDefs.BASE_BACKGROUND);
		m_jPanel2.add(m_sButton4,null);
		m_jPanel2.add(m_sButton1,null);
		m_jPanel2.add(m_sButton3,null);
		add(m_tablePanel,BorderLayout.CENTER);
		add(m_jPanel2,BorderLayout.SOUTH);		
	}	

	/**
	 * Holds one popup for the table; its items are re-enabled at each right-click from the current
	 * selection.
	 */
	class TableRightClickedAdapter implements TableRightClickedListener
	{
		private JPopupMenu m_popupMenu = new JPopupMenu();
		private JMenuItem r_jMenuItem = null;
		private JMenuItem e_jMenuItem = null;		
		public TableRightClickedAdapter()
		{
			m_popupMenu.setBackground(CommonDefs.ADD_BACKGROUND);
			r_jMenuItem = new JMenuItem(CommonDefs.REMOVE);
			e_jMenuItem = new JMenuItem(CommonDefs.EDIT);
			r_jMenuItem.setBackground(CommonDefs.ADD_BACKGROUND);
			e_jMenuItem.setBackground(CommonDefs.ADD_BACKGROUND);
			r_jMenuItem.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{					
					doOnRemove();
				}
			});
		
		e_jMenuItem.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
			{					
						doOnEdit();
			}
		});
		
		
		m_popupMenu.add(r_jMenuItem);
		m_popupMenu.addSeparator();
		m_popupMenu.add(e_jMenuItem);
	}

		

	
	/**
	 * Edit is enabled only when exactly one row is selected, and remove is disabled if any
	 * selected row is the default printer; the loop stops at the first default row. With nothing
	 * selected, no popup appears.
	 */
	public void dataChanged(TableRightClickedEvent e)
	{
		
			
		Table table = m_table.getTable();
		
		boolean isDefault = false;
		int[] rows = table.getSelectedRows();
		if(rows.length > 0)
		{

			for(int i = 0; i < rows.length; i++)
			    {
				isDefault = (Boolean) m_tableSorter.getValueAt(rows[i],5);
				if(rows.length > 1)
				{
				    e_jMenuItem.setEnabled(false);
				}
				else
				{
				    e_jMenuItem.setEnabled(true);
				}
				if(isDefault)
				{
					break;
				}
			
			}
			
			if(isDefault)
			{
				r_jMenuItem.setEnabled(false);
			}
			else
			{
				r_jMenuItem.setEnabled(true);
			}

			// Shown at the event coordinates on the inner table of the STable that raised the
			// event.
			m_popupMenu.show(((STable)e.getSource()).getTable(),e.x,e.y);
		}
	}
	}

	/**
	 * Exact, case-sensitive match against the name column (6); returns false before the sorter
	 * exists or when no row matches.
	 */
	public synchronized boolean isPrinterNameExist(String name)
	{
		int length;
		boolean exist = false;
		if(m_tableSorter != null)
		{
			length = m_tableSorter.getRowCount();
			for(int i=0; i < length; i++)
			{
				if(((String)m_tableSorter.getValueAt(i,6)).equals(name))
				{
					exist = true;
					return exist;
				}
			}
		}
		return exist;
		}
	

	/**
	 * Replaces every row with the stored update; a null or empty update leaves the table unchanged
	 * but still clears the stored value.
	 */
	public synchronized void updateTable()
	{
		int rows;
		if(m_lastUpdate != null && m_lastUpdate.length > 0)
		{
			rows = m_vp_TableModel.getRowCount();
			// Removing from the last index down keeps the remaining indices valid; removing upward
			// would skip every other row.
			while(--rows >= 0)
			{
				m_vp_TableModel.removeRow(rows);
			}
			for(int i=0; i < m_lastUpdate.length; i++)
			{
				m_vp_TableModel.addRow(m_lastUpdate[i]);
				// The sorter is refreshed after each added row, so sorting sees the model grow one
				// row at a time.
				m_tableSorter.setModel(m_vp_TableModel);
				m_tableSorter.fireTableDataChanged();
			}
		}
		m_lastUpdate = null;
	}

	/**
	 * Resets the cursor for every event. An event with null or empty rows leaves both the table
	 * and the stored update untouched, so a previously stored update is kept.
	 */
	public void sendUpdate(VirtualPrinterModifiedEvent e)
	{
		m_parent.setCursor(Cursor.getDefaultCursor());
		if(e!=null)
		{
			Object[][] modifiedVirtualPrinters = e.getModifiedVirtualPrinters();
			if(modifiedVirtualPrinters != null && modifiedVirtualPrinters.length > 0)
			{
				m_lastUpdate = modifiedVirtualPrinters;
				if(!isEditWindowOpen)
				{
					updateTable();
				}
			}
		}
	}

	/**
	 * Only a left-button click with a click count of exactly 2 opens the editor; a third rapid
	 * click (count 3) does not open it again.
	 */
	class STableDoubleClickListener extends MouseAdapter
	{		
		@Override
		public void mouseClicked(MouseEvent e)
		{
			if(SwingUtilities.isLeftMouseButton(e))
			{
				if(e.getClickCount() == 2)
				{					
						doOnEdit();
				}
			}
		}
	}

	/**
	 * Gives the table and the three buttons fixed component names from ResourceCenterIDsDefs so
	 * they can be located by name.
	 */
	private void setTestabilityIDs()
	{
		m_table.getTable().setName(ResourceCenterIDsDefs.vpTable.getID());
		m_sButton4.setName(ResourceCenterIDsDefs.vpAddButton.getID());
		m_sButton1.setName(ResourceCenterIDsDefs.vpRemoveButton.getID());
		m_sButton3.setName(ResourceCenterIDsDefs.vpEditButton.getID());
	}
}
