/*
 * A modal dialog that shows one table row per paper color, pairing the color with a profile that
 * can be changed through a combo box in the second column. The owner first fills the combo box
 * with initProfilesList and then the rows with initColorMapping, which keeps the given map for
 * later comparison. Import opens a separate add-color dialog. Remove finds the paper sets that use
 * the selected color, asks for confirmation and then asks the bean to delete the color. Closing,
 * by the button or the window frame, rebuilds a color-to-profile map from the rows, sends it to
 * the bean only if it differs from the kept map, and then clears the bean's reference to this
 * dialog.
 */
package com.obnetia.spire.resourcecenter.profilemanager;

import com.obnetia.brisque.common.ui.beans.BCellComboBox;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ColorInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.stable.SHeaderColumn;
import com.obnetia.spire.javabase.guiutils.stable.STable;
import com.obnetia.spire.javabase.guiutils.stable.TableSorter;
import com.obnetia.spire.resourcecenter.application.ResourceCenterIDsDefs;
import com.obnetia.spire.resourcecenter.util.CommonDefs;
import com.obnetia.spire.resourcecenter.util.RCImageUtils;
import com.obnetia.spire.resourcecenter.util.ResourceCenterUtils;
import com.obnetia.spire.spireutils.utils.ApplicationLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * The 'Media color mapping' dialog.
 */
public class MediaColorMappingDialog extends JDialog 
{
	/**
	 * Loaded in the static block below, before any instance exists, so the field initializer for
	 * the header columns can already read it.
	 */
	private static ResourceBundle res;
	static 
	{
		Locale loc=Locale.getDefault();
		res=ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes",loc);
		// Assigning this blank static final before its declaration is legal, and it has to be
		// static because the constructor passes it to super() before any instance field exists.
		MediaColorMappingDialogTitle=res.getString("Media_Color_Mapping");
	}	
	
    /**
     * The Close button; its text is set in the constructor and its click runs doOnClose.
     */
    private BRoundButton m_bRoundButton = new BRoundButton();
    private JDialog m_parent = null;
    private static final String MediaColorMappingDialogTitle;
    private JPanel base_Panel = new JPanel();
    /**
     * Serves as the cell editor for every row of the profile column; its items come only from
     * initProfilesList.
     */
    private BCellComboBox m_comboBox = new BCellComboBox(new LineBorder(Color.BLACK));
    private SHeaderColumn[] m_HeaderColumns=
        {
    		new SHeaderColumn(res.getString("Paper_Color"),150,false),
    		new SHeaderColumn(res.getString("Profile"),150,false)
        };
    /**
     * The table, the sorter and the selection handler all read rows from this model; doOnRemove is
     * the one place that reads through the sorter.
     */
    private ColorMappingTableModel m_TableModel = null;
    private TableSorter m_TableSorter = null;
    private STable m_STable = null;
    private JButton m_ImportButton = RCImageUtils.createImageButton("import.gif",
                                                                    "import_pressed.gif");
    private JButton m_RemoveButton = RCImageUtils.createImageButton(CommonDefs.REMOVE_ICON,
                                                                    CommonDefs.REMOVE_PRESSED_ICON);
    /**
     * The maximal number of name characters.
     */
    public static final int MAX_NUM_NAME_CHARS = 23;

    /**
	 * Holds the Profile Manager bean.
	 */
	private ProfileManagerBean m_profileManagerBean = null;
	
	/**
	 * The color mapping. 
	 * Keys - paper color names.
	 * Values - profile names.
	 */
	private HashMap m_colorMap = null;	
	
    /**
     * Used only by checkIfPaperSetUseColor to fetch the list of paper sets.
     */
    private ProfileManagerDataParser m_ProfileManagerDataParser = new ProfileManagerDataParser();
    
    /**
     * The paper sets that use the color being removed.
     */
    private ArrayList m_UPS = new ArrayList();

	/**
	 * The presence of the parent dialog is required!
	 * @param parent The parent dialog.
	 * @param profileManagerBean The Profile Manager bean.
	 */
	public MediaColorMappingDialog(JDialog parent, ProfileManagerBean profileManagerBean)
	{
		// Modal, so showing the dialog blocks its caller until it is disposed.
		super(parent, MediaColorMappingDialogTitle, true);
		m_profileManagerBean=profileManagerBean;
		m_bRoundButton.setText(res.getString("Close"));
		m_parent = parent;
		// initTable has to run before setTestabilityIDs, which dereferences the table that
		// initTable creates.
		initDialog();
        initTable();
        setTestabilityIDs();
	}
    
    /**
     * Init the profiles combobox in the table. 
     * @param profilesList The profiles. If null nothing is added.
     */
    public void initProfilesList(ValueList profilesList)
    {
        // A null list leaves the combo box as it is. Items are appended without clearing, so a
        // second call adds its names after the first call's.
        if (profilesList!=null)
        {
            // The count is read before rewinding, and the loop then calls nextValue exactly that
            // many times.
            int count=profilesList.getComplexObjCount();
            profilesList.rewind();
            Object object;
            String profileName;
            for (int i=0;i<count;i++)
            {
                try
                {
                    object=profilesList.nextValue();
                    // A null value throws here, and the catch below prints it and moves on to the
                    // next entry.
                    profileName=object.toString();
                    if (profileName!=null)
                    {
                        m_comboBox.addItem(profileName);
                    }
                }
                catch(Exception exc)
                {
                    exc.printStackTrace();
                }
            }
        }
    }

    /**
	 * Init the dialog.
	 */
    private void initDialog()
    {
    	base_Panel.setBackground(CommonDefs.ADD_BACKGROUND);
    	getContentPane().add(base_Panel);
        BRoundButton[] buttons = {m_bRoundButton};
        m_ImportButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    doOnImport();
                }
            }
        );
        m_RemoveButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    doOnRemove();
                }
            }
        );
    	m_bRoundButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    doOnClose();
                }
            }
        );
    	base_Panel.setLayout(new BorderLayout());
    	setResizable(false);
    	// The size has to be set before getSize is read for centring below.
    	setSize(350, 350);
		Point p = m_parent.getLocation();
    	Dimension d = m_parent.getSize();
    	Dimension s = getSize();
    	// Centres the dialog over the parent, which must not be null. For example, a parent of
    	// 800x600 at (100,100) with this 350x350 dialog gives an offset of (225,125), placing the
    	// dialog at (325,225).
    	p.translate((d.width - s.width) / 2, (d.height - s.height) / 2);
    	setLocation(p);
        // Only the Close button goes in this trailing-aligned bottom panel.
        JPanel buttonsPanel = ResourceCenterUtils.createButtonPanel(buttons,FlowLayout.TRAILING);
        base_Panel.add(buttonsPanel,BorderLayout.SOUTH);
        JPanel panel = new JPanel();
        panel.setBackground(CommonDefs.BASE_BACKGROUND);
        panel.setBorder(BorderFactory.createEmptyBorder(7,20,0,20));
        panel.setPreferredSize(new Dimension(350, 30));
        panel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        panel.add(m_ImportButton);
        panel.add(m_RemoveButton);
        // The Import and Remove buttons sit in the centre area, and initTable puts the table in
        // the north area.
        base_Panel.add(panel,BorderLayout.CENTER);
    }
    	
    /**
     * Set the testability IDs.
     */
    private void setTestabilityIDs()
    {
        setName(ResourceCenterIDsDefs.pmColorMappingDialog.getID());        
        m_STable.getTable().setName(ResourceCenterIDsDefs.pmColorMappingTable.getID());        
        m_comboBox.setName(ResourceCenterIDsDefs.pmColorMappingComboBox.getID());        
        m_ImportButton.setName(ResourceCenterIDsDefs.pmColorMappingImportButton.getID());        
        m_RemoveButton.setName(ResourceCenterIDsDefs.pmColorMappingRemoveButton.getID());        
        m_bRoundButton.setName(ResourceCenterIDsDefs.pmColorMappingCloseButton.getID());           
    }

    /**
     * Catches the list selections.
     */
    class TableSelectionListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e)
        {
            tableSelectionChanged();
        }
    }
    
    /**
     * The table selection was changed.
     */
    private void tableSelectionChanged()
    {
        // With single selection, this row is the only selected one; -1 means nothing is selected.
        int selectedRow=m_STable.getTable().getSelectedRow();
        if (selectedRow<0) return;
        // The first column holds the objects taken from the color list, so those objects must be
        // ColorInfo or this cast fails.
        ColorInfo colorInfo=(ColorInfo)m_TableModel.getValueAt(selectedRow,0);
        if (colorInfo==null) return;
        Boolean value=colorInfo.getIsPredefined();
        // Remove is enabled only for colors that are not predefined. A null flag leaves the button
        // in whatever state it already had.
        if (value!=null)
        {
            if (value.booleanValue()==true)
            {
                m_RemoveButton.setEnabled(false);
            }
            else
            {
                m_RemoveButton.setEnabled(true);
            }
        }
    }

    /**
     * Handles the import button pressing.
     */
    private void doOnImport()
    {
        // Owned by this dialog's parent and given the same bean. No row is added here.
        AddColorDialog dialog=new AddColorDialog(m_parent,m_profileManagerBean);
        dialog.setVisible(true);
    }
    
    /**
	 * Check whether a paper set uses the selected color or not.
	 * The paper sets that use it are collected.
	 * @param colorName Name of the color.
	 * @return True if a paper set uses the color, otherwise false.
	 */
	private boolean checkIfPaperSetUseColor(String colorName)
	{		
	    // Every paper set whose color equals colorName exactly is appended to the shared m_UPS
	    // list. The caller must reset that list after use, as doOnRemove does, or later checks
	    // would carry over old matches.
	    boolean isUse = false;  
	    ValueList valueList = null;
	    if(m_ProfileManagerDataParser!=null)
        {
            valueList = m_ProfileManagerDataParser.getPaperSets();
            if (valueList!=null)
            {
                // Here the list is rewound before its size is read; the loop then walks it once.
                valueList.rewind();
                int count=valueList.getComplexObjCount();
                Object object;
                String color;
                UPS ups = null;
                for (int i=0;i<count;i++)
                {
                    try
                    {
                        object=valueList.nextValue();
                        if (object!=null)
                        {
                            ups =(UPS)object;
                            color = ups.getColor();
                            if (color!=null)
                            {
                                // colorName must not be null, because equals is called on it.
                                if(colorName.equals(color))
                                {
                                	isUse=true;                                	
                                	m_UPS.add(ups);
                                }
                            }
                        }
                    }
                    catch(Exception exc)
                    {
                        exc.printStackTrace();
                    }
                }       
            }
        }
	    return isUse;
	}

    /**
     * Handles the remove button pressing.
     */
    private void doOnRemove()
    {
        String message=null;
        // Reads the row from the table's selection, then the value in column 0 through the sorter.
        int row=m_STable.getTable().getSelectedRow();
        if (row<0) return;
        String colorName;
        Object object=m_TableSorter.getValueAt(row,0);
        if (object!=null)
        {
            colorName=object.toString();
            if (colorName!=null)
            {               
            	// When a paper set uses the color, those paper sets are sent to the bean before
            	// the confirmation dialog appears, so the update happens whether the user confirms
            	// or cancels.
            	if(checkIfPaperSetUseColor(colorName))
            	{
            		message = res.getString("The_selected_paper");
            		if (m_profileManagerBean != null)
            		{
            			m_profileManagerBean.sendUpdateForPaperSet(m_UPS);
            		}
            	}
            	else
            	{
            		message=res.getString("Are_you_sure_to_want")+colorName+res.getString("color_");
            	}
            	// Replaces the list instead of clearing it, so the list object just handed to the
            	// bean is left untouched and the next check starts empty.
            	m_UPS=new ArrayList();
                int i=SOptionPane.showConfirmDialog(this,
                                                  message,
                                                  "",
                                                  JOptionPane.OK_CANCEL_OPTION);
                // Anything other than OK, including closing the confirmation box, leaves the color
                // in place.
                if (i!=JOptionPane.OK_OPTION)
                {
                    return;
                }
                if (m_profileManagerBean!=null)
                {
                	// Only the bean is asked to delete the color; this method removes no row from
                	// the table.
                	m_profileManagerBean.deleteColor(colorName);
                }
            }
        }
    }
    
    protected void processWindowEvent(WindowEvent e)
    {
        // The default handling runs first, and then the mapping is collected and saved, so closing
        // the window from its frame behaves like pressing Close.
        super.processWindowEvent(e);
        if (e.getID()==WindowEvent.WINDOW_CLOSING)
        {
            doOnClose();
        }
    }
    
    /**
     * Init the table. 
     */
    private void initTable()
    {
        m_TableModel = new ColorMappingTableModel(m_HeaderColumns);
        // The sorter wraps the same model, but the STable below is built on the model itself.
        m_TableSorter = new TableSorter(m_TableModel);
        m_STable = new STable(m_TableModel);
        JPanel tablePanel = new JPanel();
        tablePanel.setLayout(new BorderLayout());
        tablePanel.setBackground(CommonDefs.BASE_BACKGROUND);
        tablePanel.setPreferredSize(new Dimension(310,240));
        tablePanel.setBorder(BorderFactory.createEmptyBorder(20,20,0,20));
        // Skips the first (color) column and takes the second (profile) column. With the two
        // header columns defined above, both calls find an element.
        Enumeration enumeration=m_STable.getTable().getColumnModel().getColumns();
        enumeration.nextElement();
        TableColumn column=(TableColumn)enumeration.nextElement();
        if (column!=null)
        {
            column.setCellEditor(new DefaultCellEditor(m_comboBox));      
            column.setCellRenderer(new ComboBoxCellRenderer());
        }
        // Single selection lets the handlers treat getSelectedRow as the whole selection.
        m_STable.getTable().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_STable.getTable().setShowGrid(true);
        // This listener keeps the Remove button's enabled state in step with the selected color.
        m_STable.getTable().getSelectionModel().addListSelectionListener(new TableSelectionListener());
        tablePanel.add(m_STable,BorderLayout.CENTER);
        base_Panel.add(tablePanel,BorderLayout.NORTH);
    }
    
	/**
	 * Empty all data.
	 */
    public void emptyAllData()
    {
        int rowsCount=m_STable.getTable().getRowCount();
        if (rowsCount>0)
        {        	
            // The selection is cleared first, and then row 0 is removed rowsCount times; each
            // removal shifts the remaining rows up, so index 0 is always the next row left.
            m_TableModel.getSm().clearSelection();
            for (int i=0;i<rowsCount;i++)
            {
                m_TableModel.removeRow(0);
            }
        }
    }


	/**
	 * Init the color mapping.
	 * @param colorMap The paper color mappings. Keys - paper color names, values - profile names.
	 * @param colorNames The colors.
	 * @param defaultProfileName The name of the default profile.
	 */
    public void initColorMapping(HashMap colorMap, ValueList colorNames, String defaultProfileName)
    {
    	// Returns with no change when either the color list or the default profile is null.
    	if ((colorNames==null)||(defaultProfileName==null)) return;
    	colorNames.rewind();
    	// A null or empty map first adds one row per color with the default profile.
    	if (colorMap!=null)
    	{
	    	if (colorMap.isEmpty())
	    	{
	    		initColorByDefaultValues(colorNames,defaultProfileName);
	    	}
    	}
    	else 
    	{
	    	initColorByDefaultValues(colorNames,defaultProfileName);
    	}
    	// The caller's map object itself is kept, not a copy; doOnClose later compares against it
    	// to decide whether to send an update.
    	m_colorMap=colorMap;
        int count=colorNames.getComplexObjCount();
        Object color;
        String profileName;
        for (int i=0;i<count;i++)
        {
            try
            {
                color=colorNames.nextValue();
                if (color!=null)
                {
                    // Keys are matched by the color's toString, the same form doOnClose uses when
                    // it rebuilds the map.
                    String colorName=color.toString();
                    if (colorName!=null)
                    {
                        profileName=(String)colorMap.get(colorName);
                        // A color with no mapped profile gets the default. For example, the map
                        // {Red→P1}, colors Red and Blue, and default D give the rows (Red,P1) and
                        // (Blue,D).
                        if (profileName!=null)
                        {
                            Object[] objects = {color,profileName};
                            m_TableModel.addRow(objects);        
                            // The sorter is pointed at the model again after each added row.
                            m_TableSorter.setModel(m_TableModel);
                        }
                        else
                        {
                            Object[] objects = {color,defaultProfileName};
                            m_TableModel.addRow(objects);        
                            m_TableSorter.setModel(m_TableModel);
                        }
                    }
                }
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
            }
        }
    	// One change event is fired after all rows are added, so the table redraws once.
    	m_TableModel.fireTableDataChanged();	    	
    }

    /**
     * Adds a row with the default profile for each color.
     */
    private void initColorByDefaultValues(ValueList colorNames, String defaultProfileName)
    {
        int count=colorNames.getComplexObjCount();
        Object color;
        for (int i=0;i<count;i++)
        {
            try
            {
                color=colorNames.nextValue();
                if (color!=null)
                {
                    String colorName=color.toString();
                    if (colorName!=null)
                    {
                        Object[] objects = {color,defaultProfileName};
                        m_TableModel.addRow(objects);        
                        m_TableSorter.setModel(m_TableModel);
                    }
                }
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
            }
        }
    }
    
    /**
     * Handles the 'Close' button pressing.
     */
    private void doOnClose()
    {
    	// Disposing only closes the window; the model's rows can still be read below.
    	dispose();
    	int rowCount = m_TableModel.getRowCount();
    	if(rowCount > 0)
    	{
    		HashMap map = new HashMap();
    		for(int i = 0; i < rowCount; i++)
    		{
    			// Profile cells hold strings, whether from the combo box or the default, so the
    			// cast holds. Rows with a null profile are left out of the map.
    			String profile = (String)m_TableModel.getValueAt(i,1);
    			if(profile!=null)
                {
                    Object object=m_TableModel.getValueAt(i,0);
                    if (object!=null)
                    {
                        String colorName=object.toString();
                        if (colorName!=null)
                        {
                            // Duplicate color names overwrite each other, so the last such row
                            // wins.
                            map.put(colorName,profile);
                        }
                    }
                }                    
    		}
    		if (!map.isEmpty())
    		{
    			// When the map is unchanged the bean is not called, which avoids a needless
    			// update.
    			boolean isChanged=checkMappingChanged(map);
    			// Send the color mapping to update only if has been changed
    			if ((isChanged)&&(m_profileManagerBean!=null))
    			{
    				m_profileManagerBean.setColorMapping(map);
    			}
    		}
    		else if ((m_colorMap != null)&&(!m_colorMap.isEmpty()))
    		{
    			Set set=m_colorMap.keySet();
    			Iterator iterator=set.iterator();
    			// The array is sized to the key set and filled in iterator order.
    			String[] colorsNames=new String[(set.size())];
    			for (int i=0;i<(set.size());i++)
    			{
    				colorsNames[i]=(String)iterator.next();
    			}
    			if (m_profileManagerBean!=null)
    			{
    				m_profileManagerBean.removeColorsFromMapping(colorsNames);
    			}
    		}
    	}        	
    	// Runs on every close, even when the table has no rows, so the bean stops referring to
    	// this dialog.
    	if (m_profileManagerBean!=null)
    	{
    		m_profileManagerBean.setColorMappingDialog(null);
    	}
    }   
    
    /**
     * Check whether mapping changed or not.
     * @param map HashMap that need to compare.
     * @return Return true when mapping changed, otherwise return false.
     */
    private boolean checkMappingChanged(HashMap map)
    {
    	boolean isChanged = false;
    	// With no earlier map, any new map counts as changed.
    	if (m_colorMap==null) return true;
    	// With equal sizes, a key that appears only in the new map means some old key is missing
    	// from it. That old key's lookup gives null, and a non-null old value then fails the
    	// equality check and reports a change.
    	if (map.size()!= m_colorMap.size()) return true;
    	Set set =m_colorMap.keySet();
    	Object key;
    	Object lastProf;
    	Object newProf;
    	boolean isValuesEqual;
    	Iterator iterator = set.iterator();
    	while(iterator.hasNext())
    	{
    		key = iterator.next();
    		if (key!=null)
    		{
    			lastProf=m_colorMap.get(key);
    			newProf =map.get(key);
    			// A key whose old and new values are both null is counted as a change.
    			if ((lastProf==null)&&(newProf==null))
    			{
    				return true;
    			}
    			// For example, the old map {Red→P1, Blue→D} against the new {Red→P1, Blue→P2} has
    			// the same size, but Blue's values differ, so the method returns true.
    			isValuesEqual = lastProf.equals(newProf);
    			if(isValuesEqual==false)
    			{
    				return true;
    			}
    		}
    	}
    	return isChanged;		
    }
    
    /**
     * The main.
     * @param args The arguments.
     */
    public static void main(String[] args)
    {
        try
        {
            // The look-and-feel setup here is only for launching this dialog on its own; a failure
            // is printed and startup continues.
            SUI.setUI();
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        ApplicationLoader al=new ApplicationLoader();
        al.isShow();
        JDialog d=new JDialog();
        // A bare JDialog serves as the bean's owner for this standalone run.
        ProfileManagerBean pmb=new ProfileManagerBean(d);
        if (!pmb.isInit()) pmb.init();
        boolean b=true;
        // Polls every 10 ms until the bean reports it is initialised, then opens the dialog once
        // and stops the loop.
        while (b)
        {
            if (pmb.isInit())
            {
                System.out.println("AAAAAAAAAAAAA");
                b=false;
        		pmb.openColorMappingDialog();
            }
            else
            {
                try
                {
                    System.out.println("Sleep 1");
                    Thread.sleep(10);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
