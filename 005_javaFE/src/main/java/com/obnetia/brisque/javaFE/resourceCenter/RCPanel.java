package com.obnetia.brisque.javaFE.resourceCenter;

import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * Description: The Resource Center panel
 */
public class RCPanel extends JPanel
{

	protected RCLogic rcLogic;

	//===================================
	//	Field Declarations
	//===================================

	private Properties typesPackages;

    //Current selected component
    private JComponent selTypeComp;
    private JComponent lastSelTypeComp;

    private String lastSelType;// keeps the last selected type

    private BInternalFrame parentInternalFrame;

	private JPanel topPanel, bottomPanel;
	private JPanel topLeftPanel;
	private JPanel topRightPanel;
	private JPanel bottomRightPanel;

	private BRoundButton doneButton;

	private BComboBox resource_types;

	private ComboItem selCategoryCI;

	// an item for every type, in the sorted order whose index is the lock's name on every client
	private Vector typeItems = new Vector();

	private boolean selCategoryCIwasRemoved;

	private static int RC_WIDTH = 708;

	protected int currentItemIndex;

	public static final String FONT_COMPOSITE = "Font - Composite";
	public static final String FONT_LATIN = "Font - Latin";
	public static final String DEVICE_SETTINGS="Device Settings";

	ResourceBundle messages;

	// handler of the currently selected resource type
	private ResourceTypeInterface rti;
	
	/**
	 * Constructor.
	 */
	public RCPanel(RCLogic rc_logic)
	{
		super();
		init(rc_logic);
	}

	/**
	 * Init the panel.
	 */
	private void init(RCLogic rc_logic)
	{
		messages = ResourceBundle.getBundle("MessageBundleDesktop");
		typesPackages = BAAUtils.loadProperties("typesPackages.properties");

		rcLogic = rc_logic;

		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(RC_WIDTH, 572));
		setBackground(new Color(238, 238, 238));

		//declaring the GUI components
		topPanel = new JPanel(new BorderLayout());
		topPanel.setPreferredSize(new Dimension(RC_WIDTH, 44));
		topPanel.setOpaque(false);

		topLeftPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 11));
		topLeftPanel.setOpaque(false);

		resource_types = new BComboBox();
		//getting the resource types from the properties file
		Vector v = new Vector();
		for (Enumeration e = typesPackages.propertyNames(); e.hasMoreElements() ;) 
		{
			v.addElement(e.nextElement());
		}	
		// Sorting makes each type's index in typeItems the same on every client, which matters
		// because locks are shared by that index, also where slave mode offers fewer types.
		Collections.sort(v);     
		boolean isSlave = rcLogic.bCenter.isSlaveMode();
                String itemName;
		// in slave mode only the font and device settings types are offered
		for (int i=0;i<v.size();i++)      		
		{
			typeItems.addElement(new ComboItem(v.elementAt(i)));
			if (!isSlave ||            		
                		((itemName =(String) v.elementAt(i)).equals(FONT_COMPOSITE) 
                		|| itemName.equals(FONT_LATIN)
                		|| itemName.equals(DEVICE_SETTINGS)
                                ))      		
                		resource_types.addItem(typeItems.elementAt(i));
		}

		// This placeholder is added last, so the real types keep indices 0..n-1 before and after
		// ComboListener removes it.
		selCategoryCI = new ComboItem("Select a category");
		resource_types.addItem(selCategoryCI);
			resource_types.setSelectedItem(selCategoryCI);
		// Items already locked elsewhere are marked on startup, by their index in typeItems.
		HashMap res = rcLogic.getlockedResources();
		if (res!=null){
			for (int i=0; i<typeItems.size();i++)
			{
				if (res.get(String.valueOf(i))!=null)
					lockComboItem(i);
				CanLock tmpItem = (CanLock)typeItems.elementAt(i);
				if (tmpItem.toString().equals(FONT_COMPOSITE))
				{
					if (!rcLogic.isFontCompositeEnabled())
						tmpItem.setEnabled(false);			
				} 
				else if (tmpItem.toString().equals("RIP Color Settings"))
				{
					if (!rcLogic.isRipColorSettingsEnabled())
						tmpItem.setEnabled(false);
				}
			}
		}
		
		resource_types.setRenderer(new ComboRenderer(this));
		resource_types.addActionListener(new ComboListener(resource_types));
		resource_types.setToolTipText("Select a category");
		//adding components to the top panel
		topLeftPanel.add(resource_types);

		BSeparator bs1 = new BSeparator();

		topPanel.add(topLeftPanel, BorderLayout.WEST);
		topPanel.add(bs1, BorderLayout.SOUTH);

		//declaring & adding components to the bottom panel
		bottomPanel = new JPanel(new BorderLayout());
		bottomPanel.setPreferredSize(new Dimension(RC_WIDTH, 40));
		bottomPanel.setBackground(new Color(220, 220, 220));

		bottomRightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 16, 10));
		bottomRightPanel.setOpaque(false);

		doneButton = new BRoundButton("Done");
		doneButton.setNature(1);
		doneButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
                    if(rti != null)
                        rti.save();
                    // Closes through dispose(), which either closes the internal frame or hides
                    // the standalone frame and calls closeApp() to release the lock.
                    dispose();
				}
			}
		);
		
		bottomRightPanel.add(doneButton);

		BSeparator bs2 = new BSeparator();

		bottomPanel.add(bs2, BorderLayout.NORTH);
		bottomPanel.add(bottomRightPanel, BorderLayout.EAST);

		//union all the panels to the frame panel
		add(topPanel, BorderLayout.NORTH);
		add(bottomPanel, BorderLayout.SOUTH);
	}

	public void setAppInternalFrame(BInternalFrame f) 
	{
		parentInternalFrame = f;
	}

	private void pack()
	{
		if(parentInternalFrame != null) 
			parentInternalFrame.pack();
	}
	
    private void dispose() 
    {
        if(parentInternalFrame != null) 
            parentInternalFrame.closeBInternalFrame();
        else
        {
            Frame f = JOptionPane.getFrameForComponent(this);
			f.hide();
			f.dispose();
            // closeApp() releases the lock held on the current item.
            rcLogic.owner.closeApp();
        }
    }

	//implements the combo box user selection
	final void typeSelected() 
	{
		try
		{
			// Runs on the event thread, queued by ComboListener for each selection in turn.
			String selected = resource_types.getSelectedItem().toString();

			// checks if selected the same type
			if(selected.equals(lastSelType))
				return;

			setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
			System.out.println("Selected step is : "+selected);

			// Recorded before the lookup, so a type with no mapping is not retried until another
			// type is chosen.
			lastSelType = selected;
					
			// getting the matching resource class name from the properties file
			String packageSuffix = typesPackages.getProperty(selected);
			// A type name missing from typesPackages.properties returns here with the wait cursor
			// still set.
			if(packageSuffix == null)
			{
				System.out.println(selected+" packageSuffix == null !!!");
				return;
			}
				
			// The property value is a class name relative to this package; the class needs a
			// public no-argument constructor and must implement ResourceTypeInterface.
			String dlgClassName = "com.obnetia.brisque.javaFE.resources." + packageSuffix;
			Class dialogClass = Class.forName(dlgClassName);
			System.out.println("dialogClass = "+dialogClass);
                                        
            // The previous type is saved before the new one replaces it; the result of save() is
            // ignored.
            if(rti != null)
                rti.save();
            rti = (ResourceTypeInterface) dialogClass.newInstance();

            // remove the former page
            if(lastSelTypeComp != null)
            {
                this.remove(lastSelTypeComp);
                this.revalidate();
                this.repaint();
                lastSelTypeComp = null;
            }

            // initializing the selected resource type
            rti.initResourceType(rcLogic.rcUtils);
            
            // creating the dialog page
            selTypeComp = rti.getResourceComponent(); 
            add(selTypeComp, BorderLayout.CENTER);
            lastSelTypeComp = selTypeComp;
            revalidate();
		}
		catch (Exception ex)
		{
			// Any failure in loading or building the page is only printed, and the cursor is still
			// reset below.
			ex.printStackTrace();
		}

		setCursor( Cursor.getDefaultCursor() );
	}
        
    //locking resource Type item, by its index in typeItems
    protected void lockComboItem(int itemindex)
    {
						((CanLock)typeItems.elementAt(itemindex)).setLocked(true);
    }
    
    //unlocking resource Type item, by its index in typeItems
    protected void unlockComboItem(int itemindex)
    {
			((CanLock)typeItems.elementAt(itemindex)).setLocked(false);
    }
    
    /**
     * Items locked by someone else are drawn in red and disabled items in the disabled label
     * color; values must implement CanLock.
     */
    static class ComboRenderer extends JLabel implements ListCellRenderer 
    {
    	private final RCPanel rcPanel;

			public ComboRenderer(RCPanel rcPanel) {
				super();
				this.rcPanel = rcPanel;
				setOpaque(true);
				setBorder(new EmptyBorder(1, 1, 1, 1));
			}

			public Component getListCellRendererComponent(JList list, Object value,
				      int index, boolean isSelected, boolean cellHasFocus) 
			{
				if (isSelected) {
					setBackground(list.getSelectionBackground());
					Color selForegroundColor = ((CanLock) value).isLocked()&&!((CanLock)value).isLockOwner() ? Color.red : list.getSelectionForeground();
					setForeground(selForegroundColor);
				} else {
					setBackground(list.getBackground());
					Color foregroundColor = ((CanLock) value).isLocked()&& !((CanLock) value).isLockOwner() ? Color.red : list.getForeground(); 
					setForeground(foregroundColor);
				}

				if (!(((CanLock) value).isEnabled()))
				{
					setBackground(list.getBackground());
					setForeground(UIManager.getColor("Label.disabledForeground"));
				}

				setFont(list.getFont());
				setText((value == null) ? "" : value.toString());
				return this;
			}
	}
    
    class ComboListener implements ActionListener
    {
    	JComboBox combo;
    	Object currentItem;

    	ComboListener(JComboBox combo)
    	{
    		this.combo = combo;
    		currentItem = combo.getSelectedItem();
    		// Starts as the placeholder's index, -1; the first real selection unlocks this index
    		// before locking its own.
    		currentItemIndex = typeItems.indexOf(currentItem);
    	}

    	public void actionPerformed(ActionEvent e)
    	{
    		Object tempItem = combo.getSelectedItem();
    		// The first change away from the placeholder removes it once; selecting the
    		// placeholder itself is ignored.
    		if (!selCategoryCIwasRemoved)
    		{
    			if (tempItem.equals(selCategoryCI)) return;
    			combo.removeItem(selCategoryCI);
    			selCategoryCIwasRemoved = true;
    		}
    		int tempItemIndex = typeItems.indexOf(tempItem);
    		// Only a free, enabled item that this client manages to lock moves the lock: the new
    		// index is taken, then the previous one is released, before the page loads on the event
    		// thread, one selection after the other.
    		if (!((CanLock)tempItem).isLocked()&& (((CanLock)tempItem).isEnabled())
    			&& rcLogic.lockResourceIndex(tempItemIndex))			// locks the new item
    		{
    			rcLogic.unlockResourceIndex(currentItemIndex);		// unlocks the previous item
    			((CanLock)currentItem).setLockOwner(false);
    			currentItem = tempItem;
    			currentItemIndex = tempItemIndex;
    			((CanLock)currentItem).setLockOwner(true);			
    			SwingUtilities.invokeLater(new Runnable()
    			{
    				public void run()
    				{
    					typeSelected();
    				}
    			});
    		}
    		else
    		{
    			// Locked, disabled or unlockable choices snap back to the current item; this nested
    			// setSelectedItem fires this listener again for the current item.
    			combo.setSelectedItem(currentItem);
    			// The lock message appears only when someone else holds the lock, naming that user
    			// and host.
    			if (((CanLock)tempItem).isLocked()&&!((CanLock)tempItem).isLockOwner())
    			{	
    				Properties p = rcLogic.getLockedResource(tempItemIndex);
    				String userName = rcLogic.bResourceControl.getUserName(p);
    				String hostName = rcLogic.bResourceControl.getHostName(p);
    				String msgTxt = MessageFormat.format(messages.getString("Resource_Type_Is_Locked"), 
     						new Object[] {userName,hostName});
    				String msgTitle = messages.getString("Locked_Resource");
    				BOptionPane.showMessageDialog(RCPanel.this, msgTxt, msgTitle, JOptionPane.INFORMATION_MESSAGE);
    			}
    		}				
    	}
    }
    
    /**
     * Combo entry that carries the shared lock state, local ownership and enabled flag; its text
     * is the wrapped object's toString().
     */
    class ComboItem implements CanLock
	{
		Object obj;
		boolean isLocked;
		boolean isEnable;
		boolean lockOwner;
		
		ComboItem(Object obj, boolean isLocked, boolean isEnable)
		{
			this.obj = obj;
			this.isLocked = isLocked;
			this.isEnable = isEnable;
		}
		
		ComboItem(Object obj)
		{
			this (obj, false, true);
		}				
		
		public boolean isLocked()
		{
			return isLocked;
		}
		
		public void setLocked(boolean isLocked)
		{			
			this.isLocked = isLocked;			
		}
		
		public boolean isEnabled()
		{
			return isEnable;
		}
		
		public void setEnabled(boolean isEnable)
		{
			this.isEnable = isEnable;
		}
		
		public boolean isLockOwner()
		{
			return lockOwner;
		}
		
		public void setLockOwner(boolean lockOwner)
		{
			this.lockOwner = lockOwner;
		}
		public String toString()
		{
			return obj.toString();
		}
	}
    
    /**
     * State the renderer and listener read from combo items.
     */
    interface CanLock
    {
    	public void setLocked(boolean locked);
    
    	public boolean isLocked();
    	
    	public void setEnabled(boolean enabled);
    	
    	public boolean isEnabled();
    	
    	public boolean isLockOwner();
    	
    	public void setLockOwner(boolean lockOwner);
	}
}
