package com.obnetia.brisque.javaFE.resources.pfcResources;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Visual representation of a list of Preflight Wizard Profiles. This bean
 * implements GUI behavior such as Icons while giving simple APIs for
 * operations on the list
 * 
 */
public class ProfilesList extends JTable implements GUIConstraints, ActionListener
{
	private static final ImageIcon II_SORT_A = BAAUtils.loadImageIcon("images/sort123.gif");

	private static final ImageIcon II_SORT_D = BAAUtils.loadImageIcon("images/sort321.gif");

	/**
	 * Header height; body rows use 18.
	 */
	private static final byte ROW_HEIGHT = 19;

	protected Vector optionList;

	private PFCComparator comparator;

	private PFCTHRenderer headerRenderer;

	private PFCTHMouseAdapter thma;

	private CheckBoxListModel cbm;

	PL_MouseAdapter plAdapter;
	
	/**
	 * Public state shared with PFCProfilesList.
	 */
	public int check;
	/**
	 * Gates cell editing; setValueAt clears it after a rename is passed on.
	 */
	public boolean isEdit;

	/**
	 * Must be set before any menu item, double-click or rename edit, since all of them call it
	 * directly.
	 */
	public PFCProfilesList pfcProfiles;
	
	/**
	 * CMD and TEXT are parallel and index the menu items; showPopupMenu relies on index 4 being
	 * Delete.
	 */
	private static final String[] CMD = {"NEW", "EDIT", "RENAME", "EXPORT", "DELETE"};
	private static final String[] TEXT = {"New", "Edit", "Rename", "Export Profile", "Delete"};
	
	private JPopupMenu opMenu;
	
	private JMenuItem[] mi;

	// cached column class of the table model
	static Class profilePropertiesClass;

	/**
	 * Simple empty Constructor. Generates an empty list
	 */
	public ProfilesList()
	{
	    // This constructor skips init, so there is no model, menu or comparator; sort and the
	    // popup need the other constructor.
	    this.optionList = new Vector();
	    this.plAdapter = new PL_MouseAdapter(this);
	    this.check = 0;
	    this.isEdit = false;
	    this.pfcProfiles = null;
	}// Constructor

	/**
	* Simple Constructor. 
	* @param vector of ProfileProperties
	*/
	public ProfilesList(Vector optionList)
	{
	    // The empty Vector is replaced by the given one two lines below.
	    this.optionList = new Vector();
	    this.plAdapter = new PL_MouseAdapter(this);
	    this.check = 0;
	    this.isEdit = false;
	    this.pfcProfiles = null;
	    // The caller's Vector is kept, not copied, so its changes and sort's reordering are
	    // shared.
	    this.optionList = optionList;
		init();
	}// Constructor
	
	/** 
	 * @return optionList, vector containing form's data model
	 */
	public Vector getList()
	{
		return optionList;
	}// getList()
	

	
	/**
	* User event listener for the popup menu contents 
	*/
	public void actionPerformed(ActionEvent e) 
	{
	    String s = e.getActionCommand();
	    
	    if(s.equals("NEW")) {
	     	pfcProfiles.newProfileEditor();
	    } 
	     else 
	      	if(s.equals("EDIT")) {
	    		pfcProfiles.editProfile();
	     	} else 
	     	 	if(s.equals("RENAME")) {
					pfcProfiles.renameProfile();
	     	 	} else
					if(s.equals("DELETE")){
				    	pfcProfiles.deleteProfile();
					} else
		     	 		if(s.equals("EXPORT")){
							pfcProfiles.doImportExport(1);
		     	 		}// else            	
	    }// actionPerformed()

	
	
	/**
	 * Tool tips are drawn over column, only if some data there, cut because of column's smaller size
	 * @param evt, mouse event
	 * @return String tip text to be drawn, otherwise null if no tips available for now
	 */
    public String getToolTipText (MouseEvent evt)
    {
        int col = -1, row = -1;
        
       
        row = rowAtPoint(evt.getPoint());
        col = columnAtPoint(evt.getPoint());
        
        // The tip shows only over a real row of the name column.
        if(row != -1 && col == 0)
        {
	        ProfileProperties value = (ProfileProperties)(getModel().getValueAt(row, 0));
	        if(value == null)
	            return null;
	        int visRect = getColumnModel().getColumn(0).getWidth();
			// Measures the rendered label; the full name is returned only when it is at least as
			// wide as the column, i.e. clipped. The tip includes ".prf", unlike the cell.
			Dimension prefDim = getCellRenderer(row, 0).getTableCellRendererComponent(this, value, false, false, row, 0).getPreferredSize();
			if(prefDim.width < visRect)
			     return null; 
		        else
				     return value.getProfileName();
        }
        
        return null;
    }
    
	private void init() {
		comparator = new PFCComparator();
		headerRenderer = new PFCTHRenderer(this);
		
		// The menu must exist before the mouse listener can open it.
		initializeMenu();
		addMouseListener(plAdapter);
		cbm = new CheckBoxListModel(this);
		// The model must be set before reading the column model, since column 0 is created from
		// it.
		setModel(cbm);
		setBackground(Color.white);
		setShowGrid(false);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		TableColumnModel columnModel = getColumnModel();

		setRowHeight(18);
		JTableHeader th = getTableHeader();
		th.setReorderingAllowed(false);
		th.setFont(new Font( GUIConstraints.FONT_METRICS.getFont().getFontName(), Font.BOLD, new BLabel().getFont().getSize()));
	
		thma = new PFCTHMouseAdapter(this);
		th.addMouseListener(thma);
	    th.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
	    
	    
		BProfileRenderer blr = new BProfileRenderer(this);

		TableColumn tc = columnModel.getColumn(0);
		tc.setCellRenderer(blr);
		tc.setHeaderRenderer(headerRenderer);
		// Edits produce a String, which setValueAt passes to the rename.
		tc.setCellEditor(new DefaultCellEditor(new BTextField()));

	}// init()
	
	/**
	 * Starts editing the name cell of the given row
	 * 
	 */
	public void renameProfile(int row)
	{
		// Only starts editing when isEdit is true, since isCellEditable returns that flag.
		editCellAt(row, 0);

	} // renameProfile()

	
	
	/**
	 * Sorts the data in this table depending on the comparator (ascending/descending,
	 * sort by column1/column2/..)
	 */
	public void sort()
	{
		// Sorts a copy, then refills the same Vector so the model and other holders see the new
		// order.
		Object arr[] = optionList.toArray();
		Arrays.sort(arr, comparator);
		optionList.removeAllElements();
		for(int i = 0; i < arr.length; i++)
			optionList.addElement(arr[i]);

		cbm.fireTableDataChanged();
		// Redraws the header so its arrow matches the new direction.
		getTableHeader().updateUI();
	}// sort()

	
	/**
	 * To be invoked upon right click of mouse on some entry for example.
	 * Creates a Popup menu to represent user operations
	 * @param e, mouse event
	 */
	public void showPopupMenu(MouseEvent e)
	{
		// Expects a selected row; mouseClicked selects the clicked row before calling this.
		int index = getSelectedRow();
	    ProfileProperties value = (ProfileProperties)(getModel().getValueAt(index, 0));
	    
	    // Default profiles cannot be deleted from the menu.
	    if(value.isDefault()){
	    	mi[4].setEnabled(false);
	    } // if
	    else{
	        mi[4].setEnabled(true);
	    } // else
	    
	    Component c = e.getComponent();
	    Point p = BUtils.getLocationForPopupMenu(c, e.getX(), e.getY(), opMenu);
	    opMenu.show(c, p.x, p.y);
	}// showPopupMenu()
	

    /**
     * Creates a PopupMenu representing the user operations
     */
    private void initializeMenu()
    {
 		opMenu = new JPopupMenu("Operations");
    	mi = new JMenuItem[CMD.length];
    	
    	for (int i = 0; i < mi.length; i++)
    	{
    		mi[i] = new JMenuItem(TEXT[i]);
    		mi[i].setActionCommand(CMD[i]);
    		mi[i].addActionListener(this);
    	}
    	
    	opMenu.add(mi[0]);
    	opMenu.add(mi[1]);
    	opMenu.add(mi[2]);
    	opMenu.addSeparator();
    	opMenu.add(mi[3]);
    	opMenu.addSeparator();
    	opMenu.add(mi[4]);
    }// initializeMenu()
	   
	

	/**
	 * Simple listener for capturing mouse actions for this profile list
	 */
	private static class PL_MouseAdapter extends MouseAdapter
	{
	    boolean isPopupTrigger;
	    private final ProfilesList list;
	    
	    public PL_MouseAdapter(ProfilesList list){
	        this.list = list;
	    }//Constructor

	    
		public void mousePressed(MouseEvent e){
	    }// mousePressed()
	    
		
		public void mouseReleased(MouseEvent e)
		{
		} // mouseReleased()
		
		public void mouseClicked(MouseEvent e){
	        // A double left click edits whatever profile is selected; a single right click opens
	        // the menu only over a row and when the list is enabled.
	        if( e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e) && e.getSource() instanceof JTable)
				list.pfcProfiles.editProfile();
	       	else
				if(list.isEnabled() && e.getClickCount() == 1 && SwingUtilities.isRightMouseButton(e) && e.getSource() instanceof JTable)
	        	{
				    int n = list.rowAtPoint(e.getPoint());
					if(n != -1){
						list.setRowSelectionInterval(n,n);
						list.showPopupMenu(e);
	        		}// if
				}// if
		}// mouseClicked()
	}// PL_MouseAdapter class
	
	
	
	/**
	 * Simple renderer of the table header
	 */
	private static class PFCTHRenderer extends DefaultTableCellRenderer
	{
		private final ProfilesList list;

		public PFCTHRenderer(ProfilesList list)
		{
			this.list = list;
			
			setFont(new Font( GUIConstraints.FONT_METRICS.getFont().getFontName(), Font.BOLD, new BLabel().getFont().getSize()));
	        setPreferredSize(new Dimension(getPreferredSize().width, ROW_HEIGHT));
	        setHorizontalAlignment(SwingConstants.CENTER);
			setHorizontalTextPosition(SwingConstants.LEFT);
	        setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
		}
		public void setValue(Object value)
		{
			setFont(new Font( GUIConstraints.FONT_METRICS.getFont().getFontName(), Font.BOLD, new BLabel().getFont().getSize()));
			super.setValue(value);
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			// The arrow reflects the comparator direction at each repaint.
			setIcon(list.comparator.isAscending() ? ProfilesList.II_SORT_A : ProfilesList.II_SORT_D);
		}
	}// PFCTHRenderer class

	
	
	private static class PFCTHMouseAdapter extends MouseAdapter
	{
		private final ProfilesList list;

		public PFCTHMouseAdapter(ProfilesList module)
		{
			list = module;
		}

		public void mouseClicked(MouseEvent e)
		{
			TableColumnModel columnModel = list.getColumnModel();
			int column = columnModel.getColumnIndexAtX(e.getX());
			if(e.getClickCount() != 1 || !SwingUtilities.isLeftMouseButton(e) || column == -1)
				return;
			column = list.convertColumnIndexToModel(column);
			// Clicking the sorted column flips direction; another column starts ascending.
			if(column == list.comparator.getColumn())
				list.comparator.setSortParameters(column, !list.comparator.isAscending());
			else
				list.comparator.setSortParameters(column, true);
			list.sort();
	     }
	}// PFCTHMouseAdapter class


	
	/**
	 * Comparator to be used for list sorting by name of profile
	 * Default profiles are always listed first
	 */
	private class PFCComparator implements Comparator
	{

		int column;

		boolean ascending;

		int maxLen;

		String space;

		public PFCComparator()
		{
			column = 0;
			ascending = true;
			// 19 digits of Long.MAX_VALUE plus one gives 20 blanks.
			maxLen = Long.toString(0x7fffffffffffffffL).length() + 1;
			char c[] = new char[maxLen];
			Arrays.fill(c, ' ');
			space = new String(c);
		} // PFCComparator()

		public int getColumn()
		{
			return column;
		} // getColumn()

		public boolean isAscending()
		{
			return ascending;
		} // isAscending()

		public void setSortParameters(int col, boolean asc)
		{
			column = 0;
			ascending = asc;
		} // setSortParameters()

	    /**
	     * Compares it's two arguments for order.  Returns a negative integer,
	     * zero, or a positive integer as the first argument is less than, equal
	     * to, or greater than the second.<p>
	     *
	     * In the foregoing description, the notation
	     * <tt>sgn(expression)</tt> designates the mathematical
	     * <i>signum</i> function, which is defined to return one of <tt>-1</tt>,
	     * <tt>0</tt>, or <tt>1</tt> according to whether the value of
	     * <i>expression</i> is negative, zero or positive.<p>
	     *
	     *
	     * @param o1 the first object to be compared.
	     * @param o2 the second object to be compared.
	     * @return a negative integer, zero, or a positive integer as the
	     * 	       first argument is less than, equal to, or greater than the
	     *	       second.
	     * @throws ClassCastException if the arguments' types prevent them from
	     * 	       being compared by this Comparator.
	     */
		public int compare(Object o1, Object o2)
		{
	        ProfileProperties d1 = (ProfileProperties) o1;
	        ProfileProperties d2 = (ProfileProperties) o2;
		    // The "0"/"1" prefix puts default profiles ahead in ascending order, e.g. default
		    // "B.prf" becomes "0B.prf" and sorts before user "A.prf" as "1A.prf".
		    String s1 = d1.isDefault() ? "0" : "1";
			String s2 = d2.isDefault() ? "0" : "1";
			s1 = s1 + d1.getProfileName();
			s2 = s2 + d2.getProfileName();
			int k = s1.compareToIgnoreCase(s2);
			// Negating the whole result also reverses the prefix, so in descending order defaults
			// come last.
			return ascending ? k : -k;
		} // compare()
	}// PFCComparator class


	
	private static class BProfileRenderer extends DefaultTableCellRenderer
	{
	    ImageIcon II_DEFAULT;
	    ImageIcon II_USER;
	    BBorder topB;
	    BBorder bottomB;
		
		private final ProfilesList list;

		private BProfileRenderer(ProfilesList list)
		{
			this.list = list;
		    II_DEFAULT = BAAUtils.loadImageIcon("/com/obnetia/brisque/javaFE/operations/PFCDialog/images/locker.gif");
		    II_USER = BAAUtils.loadImageIcon("/com/obnetia/brisque/javaFE/operations/PFCDialog/images/user_profile.gif");
	        topB = new BBorder(1, Color.white, Color.black, Color.white, Color.white);
	        bottomB = new BBorder(1, Color.white, Color.white, Color.black, Color.white);
		}

		public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focussed, int row, int col)
		{
	        // The superclass call sets focus border and font; colours are then reset below.
	        super.getTableCellRendererComponent(t, value, selected, focussed, row, col);
		    // A null value would throw here.
		    ProfileProperties bl = ((ProfileProperties) value);
		    
		
		    // Shows the name without ".prf"; the locker icon marks default profiles.
		    String label = bl.toString();
		    ImageIcon icon =  null;

		    if(!bl.isDefault())
		        icon = II_USER;
		    else
		        icon = II_DEFAULT;

			if (selected)
	        {
	            setBackground(t.getSelectionBackground());
	            setForeground(t.getSelectionForeground());
			}
			else
			{
	            setBackground(t.getBackground());
	            setForeground(t.getForeground());
			} // else

		    setIcon(icon);
		    setText(label);
			return this;
		}// getTableCellRendererComponent()
	}// BProfileRenderer class 

	
	
	
	private static class CheckBoxListModel extends AbstractTableModel
	{
	  private String columns[];
	  private final ProfilesList list;

	  private CheckBoxListModel(ProfilesList list)
	  {
		  this.list = list;
		  columns = (new String[] {
			  "Profile Name"
		  });
	  }
	  public int getColumnCount()
	  {
		  // A single column; getValueAt ignores col and returns the whole ProfileProperties.
		  return 1;
	  }
	  public int getRowCount()
	  {
		  return list.optionList.size();
	  }
	  public String getColumnName(int column)
	  {
		  return columns[column];
	  }
	  public boolean isCellEditable(int row, int col){
		  return list.isEdit;
	  }
	  public Class getColumnClass(int col)
	  {
		  // Resolved once and cached in a static field.
		  return ProfilesList.profilePropertiesClass != null ? ProfilesList.profilePropertiesClass : (ProfilesList.profilePropertiesClass = ProfilesList.findClass("com.obnetia.brisque.javaFE.resources.pfcResources.ProfileProperties"));
	  }
	  public Object getValueAt(int row, int col)
	  {
		  return ((ProfileProperties)list.optionList.elementAt(row));
	  }
	  
	  public void setValueAt(Object value, int row, int col)
	  {
		  // Ignores edits that arrive when no rename was requested.
		  if(list.isEdit){
		      list.pfcProfiles.renameProfile((String)value);
		      list.isEdit = false;
		  }
	  }// setValueAt()
	  
	}// CheckBoxListModel class
	
	static Class findClass(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			// A missing class becomes an Error, not a checked exception.
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}// catch
	}// findClass()
	
}// ProfilesList class
