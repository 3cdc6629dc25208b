package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BResourceControl;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * <p>Title: DeviceSettingsPanel</p>
 * <p>Description: This panel displays all device settings by the steps</p>
 */
public class DeviceSettingsPanel extends JPanel {

    private static final String EMPTY_PANEL = "EmptyPlace";
    private static final String DUPLICATE_NAME = "_1"; /// Suffix for the name of a duplicated set
    private static final ImageIcon ERROR_ICON = BAAUtils.loadImageIcon("com/obnetia/brisque/javaFE/operations/PFCPSReport/images/error11.gif"); /// Icon to indicate data errors

    private RCUtils m_utils; /// util class object for the resource center
    private Properties m_prop = new Properties(); /// Property file to store constants

    private BActionButtonsBar m_actionBar = new BActionButtonsBar(); /// Bar with buttons to operate data
    private BResourceControl m_resControl; /// Resource control object

    private int m_tabIndex = -1; /// Index in the tabbed panel

    private DevSetTree m_stepTree; /// JTree that represents each step and all defined settings for it
    private Vector m_steps; /// List of steps
    private Hashtable m_removedSets; /// Sets that were deleted or renamed, per step (passed to the save logic)
    private deviceSettingsLogics m_dataLogic; /// Data logics object

    private BConnector m_connector; /// Connector used to load and save the data
    private Hashtable m_panels = new Hashtable(); /// StepName-> Panel Object mapping for every step

    private JPanel m_dataPanel = new JPanel(new CardLayout()); /// Panel with steps sub-panels

    /// Pop-up menu to operate sets (appears by clicking right mouse button in the tree)
    private JPopupMenu m_popup = new JPopupMenu();


    /// Action listener for the "Duplicate" profile action
    private ActionListener m_duplicateL = new ActionListener(){
        public void actionPerformed(ActionEvent e){
			duplicateProfile();
		}
    };
    /// Action listener for the "Rename" profile action
    private ActionListener m_renameLstr = new ActionListener(){
        public void actionPerformed(ActionEvent e){
			renameProfile();
		}
    };
    /// Action listener for the "Delete" profile action
    private ActionListener m_deleteLstr = new ActionListener(){
        public void actionPerformed(ActionEvent e){
			deleteProfile();
		}
    };

    private stepDevSetPanel m_curPanel = null; /// Current step panel (saved before another set is selected)
    private int m_renameRow = -1; /// Row being renamed


    private DefaultMutableTreeNode m_stepNodes[]; /// Tree nodes representing each step

    BButton m_testBut = new BButton("Temp Save");

    /**
     * Constructor
     * @param rc_utils RCUtils object which calls the panel
     */
    public DeviceSettingsPanel(RCUtils  rc_utils) {
        BAAUtils.loadProperties("deviceSettings.properties", m_prop); 
        m_utils = rc_utils;
        BCenter bcenter;
        if( rc_utils == null ){
            bcenter = new BCenter(m_prop.getProperty("testHostName") );
            m_connector = bcenter.getConnector();
        }
        else{
            bcenter = rc_utils.getBCenter();
            m_connector = rc_utils.getConnector();
        }

        m_resControl = bcenter.getResourceControl();
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initialization of the panel components.
     * @throws Exception
     */
    void jbInit() throws Exception {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
        initMenuPopup();

        // Initializing steps list
        m_steps = deviceSettingsCommon.getListFromString(m_prop.getProperty("StepsList"));

        // Initialization of the logics object
        m_dataLogic = new deviceSettingsLogics(m_connector, m_steps);
        Vector devSetNames = m_dataLogic.getDevSetNames(); // Set names of every step, loaded by the Logics class

        //  Initializing all step nodes (with the names shown in the tree)
        //  together with their loaded set names
        Vector showStepNames = deviceSettingsCommon.getListFromString(m_prop.getProperty("ShowStepsList"));
        int i = 0;
        int stepSize = m_steps.size();
        m_removedSets = new Hashtable(stepSize);
        m_stepNodes = new DefaultMutableTreeNode[stepSize];
        for( ; i < stepSize;i++ ){
            // ShowStepsList is read by the same index as StepsList, so it needs at least as many
            // entries or this throws.
            String step = (String)showStepNames.elementAt(i);
            String stepName = (String)m_steps.elementAt(i);
            // Every step gets an empty list up front, so the delete and rename paths can add to it
            // without a null check.
            m_removedSets.put( stepName, new Vector() ); /// Filled later when sets are deleted or renamed
            m_stepNodes[i] = new DefaultMutableTreeNode(new nameAndDef(step, stepName));
            root.add(m_stepNodes[i]);

            // The loaded set names are matched to steps by position, so getDevSetNames must hold
            // one String array per entry of StepsList, in the same order.
            String[] stepSetNames = (String[])devSetNames.elementAt(i);
            for( int j = 0; j < stepSetNames.length; j++ ){
                m_stepNodes[i].add(new DefaultMutableTreeNode(new nameAndDef(stepSetNames[j], stepName)));
            }
        }

        // Tree initialization
        m_stepTree = new DevSetTree(this, root);
        // Setting up tree cell renderer and editor
        m_stepTree.setCellRenderer(new DevSetRenderer(this));
        m_stepTree.setCellEditor(new DevSetEditor(this));
        m_stepTree.getCellEditor().addCellEditorListener(new DevSetCellEditListener());

        // Setting tree selection listener
        TreeSelectionModel selModel = m_stepTree.getSelectionModel();
        // Single selection keeps getSelectionPath unambiguous for all the set actions below.
        selModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        selModel.addTreeSelectionListener(new TreeSelectionListener() {
            // Cell selection listener
            public void valueChanged(TreeSelectionEvent evt) {
                setSelected();
            }
        });

        // Scrolling panel for the tree
        JScrollPane sp = new JScrollPane(m_stepTree);
        sp.setBounds(new Rectangle(10, 10, 150, 400));
        sp.getViewport().setBackground(Color.white);

        // Absolute layout: every child needs explicit bounds, as set below.
        this.setLayout(null);
        this.setBackground(deviceSettingsCommon.USUAL_COLOR);

        // Adding all components to the parent panel
        this.add(sp);

        // Button ids: 5 - New, 11 - Duplicate, 12 - Rename, 20 - Delete
        m_actionBar.addButton(BActionButtonsBar.ADD, "New");
        m_actionBar.addButton(BActionButtonsBar.DUPLICATE, "Duplicate");
        m_actionBar.addButton(BActionButtonsBar.RENAME, "Rename");
        m_actionBar.addButton(BActionButtonsBar.DELETE, "Delete");

        m_actionBar.addButtonActionListener(BActionButtonsBar.ADD,
                                            new ActionListener() {
                                                public void actionPerformed(ActionEvent e) {
                                                    addProfile();
                                                }
                                            });
        m_actionBar.addButtonActionListener(BActionButtonsBar.DUPLICATE, m_duplicateL);
        m_actionBar.addButtonActionListener(BActionButtonsBar.RENAME, m_renameLstr);
        m_actionBar.addButtonActionListener(BActionButtonsBar.DELETE, m_deleteLstr);
        m_actionBar.setEnabled(BActionButtonsBar.ADD, true);
        m_actionBar.setEnabled(BActionButtonsBar.DUPLICATE, true);
        m_actionBar.setEnabled(BActionButtonsBar.RENAME, true);
        m_actionBar.setEnabled(BActionButtonsBar.DELETE, true);
        m_actionBar.setBounds(new Rectangle(20, 420, 190, 16));
        this.add(m_actionBar);

        // The temporary save button only exists when there is no resource center to call save.
        if( m_utils == null ){ /// Test mode only
            m_testBut.setBounds(new Rectangle(20, 440, 85, 20));
            this.add(m_testBut);
            m_testBut.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    save();
                }
            });
        }
        m_dataPanel.setBounds(new Rectangle(180,10,500,550));
        // Adding steps panel to the parent
        this.add(m_dataPanel);

        //  Initializing the "Empty" panel - that will be shown when a step folder in the tree is selected
        // (these folders do not represent any real device set)
        JPanel emptyPanel = new JPanel();
        emptyPanel.setBounds(new Rectangle(200,10,450,350));
        emptyPanel.setBackground(deviceSettingsCommon.USUAL_COLOR);
        m_dataPanel.add(emptyPanel, EMPTY_PANEL);


        // Creating and initializing all step sub-panels of the data panel
        for( i = 0; i < m_steps.size(); i++ ){
                String step = (String)m_steps.elementAt(i);
                // Each step name must match a class named "<step>DevSetPanel" in this package,
                // extending JPanel and implementing stepDevSetPanel; otherwise jbInit throws and
                // the constructor only prints the trace.
                Class panelClass = Class.forName("com.obnetia.brisque.javaFE.resources.devicesettings." + step + "DevSetPanel");
                JPanel stepPanel = (JPanel)panelClass.newInstance();
                // The card name equals the step name, which is what setSelected passes to
                // CardLayout.show.
                m_dataPanel.add(stepPanel, step);
                m_panels.put(step, stepPanel);
                ((stepDevSetPanel)stepPanel).setParams(m_connector, m_prop);
        }

        // The tree listens to its own expansion so a step panel is initialized before its folder
        // opens.
        m_stepTree.addTreeWillExpandListener(m_stepTree);
    }

    /**
     * Action completed in case "New" profile button is hit
     */
    private void addProfile(){
        // Getting the step name for which a new device set is being added
        TreePath path = m_stepTree.getSelectionPath();
        if( path == null ) return;
        // On a step folder the def holds the step itself, so "New" works on both folders and sets.
        String step = ((nameAndDef)((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject() ).getDef();

        // Correcting the capitalization of the step name that is shown on the dialog
        String stepText = step;
        if( stepText != null && stepText.length() > 0 )
            stepText = stepText.toUpperCase().substring(0,1) + step.substring(1);

        // Asking the name of the set
        String profName = BOptionPane.showInputDialog( this,
                            "New Set Name:", "New " + stepText + " Set",
                            JOptionPane.QUESTION_MESSAGE);
        // Cancel (null) or an empty name adds nothing; duplicate names are not checked.
        if( profName == null || profName.equals("") ) return;

        // Adding a set to the tree
        int ind = m_steps.indexOf(step);
        DefaultMutableTreeNode leaf = new DefaultMutableTreeNode( new nameAndDef(profName, step) );
        m_stepNodes[ind].add(leaf);
        ((DefaultTreeModel)m_stepTree.getModel()).nodeStructureChanged(m_stepNodes[ind]);
        m_stepTree.setSelectionPath( new TreePath(leaf.getPath()) );
    }
    /**
     * Action completed in case "Delete" profile button is hit
     */
    private void deleteProfile(){
        // Getting the step name for which a device set is being deleted
        TreePath path = m_stepTree.getSelectionPath();
        if( path == null ) return;
        DefaultMutableTreeNode node = ((DefaultMutableTreeNode)path.getLastPathComponent());
        nameAndDef nd = (nameAndDef)node.getUserObject();
        String step = nd.getDef();
        int stepIn = m_steps.indexOf(step);
        stepDevSetPanel panel = (stepDevSetPanel)m_panels.get(step);
        // The panel drops the set now; the name is also recorded so save can remove it from
        // storage.
        panel.deleteSet( nd.getName() ); // Deleting set from the corresponding panel

        // Removing the set from the step node in the tree
        ((Vector)m_removedSets.get(step)).add( nd.getName() );
        m_stepNodes[stepIn].remove(node);
        // Cleared so the following selection change does not save the deleted set back.
        m_curPanel = null;
        ((DefaultTreeModel)m_stepTree.getModel()).nodeStructureChanged(m_stepNodes[stepIn]);
        // Selects the step folder, which shows the empty card.
        m_stepTree.setSelectionPath( new TreePath(m_stepNodes[stepIn].getPath()) );
    }
    /**
     * Action completed in case "Rename" profile button is hit - or menu item is selected
     */
    private void renameProfile(){
        // Starting the tree cell editing
        TreePath path = m_stepTree.getSelectionPath();
        if( path == null ) return;

        // Start of editing the tree cell - to call a text box
        m_stepTree.startEditingAtPath(path);
    }
    /**
     * Action completed in case "Duplicate" profile button is hit - or menu item is selected
     */
    private void duplicateProfile(){
        TreePath path = m_stepTree.getSelectionPath();
        if( path == null ) return;
        nameAndDef nd = (nameAndDef)((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
        String step = nd.getDef();
        int stepIn = m_steps.indexOf(step);

        // Creating a duplicate by the corresponding panel
        stepDevSetPanel panel = (stepDevSetPanel)m_panels.get(step);
        // The copy takes the original name plus "_1", e.g. "A4" becomes "A4_1"; an existing set of
        // that name is not checked.
        panel.duplicateSet(nd.getName(), nd.getName() + DUPLICATE_NAME);
        DefaultMutableTreeNode dupNode = new DefaultMutableTreeNode(new nameAndDef(nd.getName()+DUPLICATE_NAME, step));
        // Adding the duplicate to the corresponding tree node
        m_stepNodes[stepIn].add(dupNode);
        ((DefaultTreeModel)m_stepTree.getModel()).nodeStructureChanged(m_stepNodes[stepIn]);
        m_stepTree.setSelectionPath( new TreePath(dupNode.getPath()) );
    }
    /**
     * Method called when the selection in the steps tree changes
     */
    private void setSelected(){
        // Saving the data of the previously selected set
        if( m_curPanel != null )
            m_curPanel.save();

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        TreePath path = m_stepTree.getSelectionPath();
        // The wait cursor stays on if the selection is empty.
        if( path == null ) return;

        // Determining the type of tree node - sub-folder (that means only step name) - or set name
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
		nameAndDef nd = (nameAndDef)node.getUserObject();
		String step = nd.getDef();
		
        stepDevSetPanel panel = (stepDevSetPanel)m_panels.get(step);
        // A step whose data did not initialize disables all actions and shows the empty card.
        if( panel.init() == -1 ){  // Initialization of data not completed
            m_actionBar.setEnabled(BActionButtonsBar.ADD, false);
            m_actionBar.setEnabled(BActionButtonsBar.DUPLICATE, false);
            m_actionBar.setEnabled(BActionButtonsBar.RENAME, false);
            m_actionBar.setEnabled(BActionButtonsBar.DELETE, false);
            setCursor(Cursor.getDefaultCursor());
            ((CardLayout)m_dataPanel.getLayout()).show(m_dataPanel, EMPTY_PANEL);
            m_curPanel = null;
            return;
        }
        m_actionBar.setEnabled(BActionButtonsBar.ADD, true);

        int ind = m_steps.indexOf(step);

        // A set is a node without children that is not a step folder; an empty step folder also
        // has no children, hence the second check.
        boolean leaf = (node.getChildCount() == 0 && m_stepNodes[ind] != node);
        m_actionBar.setEnabled(BActionButtonsBar.DUPLICATE, leaf);
        m_actionBar.setEnabled(BActionButtonsBar.RENAME, leaf);
        m_actionBar.setEnabled(BActionButtonsBar.DELETE, leaf);

		if( leaf ){
			panel.load(nd.getName());
			m_curPanel = panel;
			((CardLayout)m_dataPanel.getLayout()).show(m_dataPanel, step);
		}
		else{
            ((CardLayout)m_dataPanel.getLayout()).show(m_dataPanel, EMPTY_PANEL);
            m_curPanel = null;
		}
        setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Menu popup items initialization
     */
    private void initMenuPopup(){
        JMenuItem item = new JMenuItem( "Duplicate" );
        item.addActionListener(m_duplicateL);
        item.setFont(BUI.getPlainFont());
        m_popup.add(item);

        item = new JMenuItem( "Rename" );
        item.addActionListener(m_renameLstr);
        item.setFont(BUI.getPlainFont());
        m_popup.add(item);

        m_popup.addSeparator();

        item = new JMenuItem( "Delete" );
        item.addActionListener(m_deleteLstr);
        item.setFont(BUI.getPlainFont());
        m_popup.add(item);
    }

    /**
     * Shows the pop-up menu when a set node is clicked with the right mouse button
     */
    private static class TableMouseAdapter extends MouseAdapter {
		private final DeviceSettingsPanel owner;
		private TableMouseAdapter(DeviceSettingsPanel owner){
			this.owner = owner;
		}
        public void mouseClicked( MouseEvent e ){
            TreePath path = owner.m_stepTree.getSelectionPath();
            if( path == null ) return;
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
            // Only set nodes open the pop-up; folders with children and empty step folders are
            // skipped.
            if( node.getChildCount() != 0 ) return;
            nameAndDef nd = (nameAndDef)node.getUserObject();
            int ind = owner.m_steps.indexOf(nd.getDef());
            if( owner.m_stepNodes[ind] == node ) return;
            // Exact modifier match: a right click while holding a key shows no menu.
            if( e.getModifiers() == MouseEvent.BUTTON3_MASK ){
                owner.m_popup.show( e.getComponent(), e.getX(), e.getY() );
            }
        }
    }
    /**
     * Saves all the changes that were done by the user, including the deleted and renamed sets
     */
    public void save(){
        // Sends every step panel together with the deleted and renamed set lists to the save
        // logic.
        new saveDataLogic(m_connector, m_panels, m_removedSets);
    }
    /**
     * Derived from JTree. Allows editing of set nodes (to rename sets),
     * shows the pop-up menu on right click and initializes the step panel
     * when its folder is expanded
     */
    private static class DevSetTree extends JTree implements TreeWillExpandListener  {
		private final DeviceSettingsPanel owner;
        public DevSetTree(DeviceSettingsPanel owner, TreeNode root){
            super(root);
			this.owner = owner;
			setEditable( true );
            setShowsRootHandles(true);
            setRootVisible(false);
            addMouseListener( new TableMouseAdapter(owner) );
			putClientProperty("JTree.lineStyle", "None");  // Hiding lines in the tree
        }
		/**
		 *  Function that is called before a folder is closed
		 * @param d TreeExpansionEvent folder changing state
		 */
		public void treeWillCollapse(TreeExpansionEvent d){
		}
		/**
		 *  Function that is called before a folder is opened - initializes the step panel
		 * @param d TreeExpansionEvent folder changing state
		 */
		public void treeWillExpand(TreeExpansionEvent d)
		{
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			TreePath path = d.getPath();
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
			nameAndDef nd = (nameAndDef)node.getUserObject();
			String step = nd.getDef();
			stepDevSetPanel panel = (stepDevSetPanel)owner.m_panels.get(step);
			// The return value is ignored here; setSelected checks it again when a node is
			// selected.
			panel.init();
            setCursor(Cursor.getDefaultCursor());
		}
        public boolean isPathEditable(TreePath path){
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
            // Only childless set nodes can be renamed; step folders (level 1 under the hidden root) cannot.
            if( node.getChildCount() != 0 || node.getLevel() == 1 ) return false;
            return true;
        }
    }
    /**
     * Derived from DefaultTreeCellEditor.
     * Used to open a text box to rename sets; the edited value keeps the step of the selected node
     */
    private static class DevSetEditor extends DefaultTreeCellEditor{
		private final DeviceSettingsPanel owner;
        public DevSetEditor(DeviceSettingsPanel owner){
            super(owner.m_stepTree, (DefaultTreeCellRenderer)owner.m_stepTree.getCellRenderer());
			this.owner = owner;
        }
        public Object getCellEditorValue() {
            String value = (String)super.getCellEditorValue();
            TreePath path = owner.m_stepTree.getSelectionPath();
            // The edited node is taken to be the selected one, so the step of the new value comes
            // from the selection.
            nameAndDef nd = (nameAndDef)((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
			return new nameAndDef(value, nd.getDef());
        }
    }
    /**
     * Derived from DefaultTreeCellRenderer.
     * Shows the step icons for step nodes and an error icon for sets with incorrect data
     */
    private static class DevSetRenderer extends DefaultTreeCellRenderer
{
		private final DeviceSettingsPanel owner;
        private Vector icons;
        public DevSetRenderer(DeviceSettingsPanel owner ){
			this.owner = owner;
			setFont(BUI.getPlainFont());
            Vector iconNames = deviceSettingsCommon.getListFromString(owner.m_prop.getProperty("IconList"));
            icons = new Vector(iconNames.size());
            for( int i = 0; i < iconNames.size(); i++ )
                icons.add(BAAUtils.loadImageIcon("images/operations/"+(String)iconNames.elementAt(i)));
        }
        public Icon getLeafIcon() {
            return null;
        }
        public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                      boolean sel,
                                                      boolean expanded,
                                                      boolean leaf, int row,
                                                      boolean hasFocus) {
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row,
                                               hasFocus);
            nameAndDef nd = null;
            Object o = ((DefaultMutableTreeNode)value).getUserObject();
            String text;
            if( o instanceof String )
                text = (String)o;
            else{
                nd = (nameAndDef)((DefaultMutableTreeNode)value).getUserObject();
                text = nd.getName();
            }
            // Plain String user objects, such as the root, keep the default rendering.
            if( nd == null ) return this;

            String step = nd.getDef();
            int ind = owner.m_steps.indexOf(step);
            if( ind == -1 ) return this;

            if( text.equals("") )
                return this;

            // Step folders get the icon at the same index in IconList; sets get the error icon
            // only when their panel reports the data as incorrect.
            if( owner.m_stepNodes[ind] == (DefaultMutableTreeNode)value ){
                setIcon((Icon)icons.elementAt(ind));
            }
            else if(((stepDevSetPanel)owner.m_panels.get(step)).ifSetCorrect(text) )
                setIcon(null);

			else
				setIcon(ERROR_ICON);
            return this;
        }
    } //class DevSetRenderer

    /**
     * Applies a set rename when the tree cell editing stops
     */
    private class DevSetCellEditListener implements CellEditorListener{
        public void editingCanceled(ChangeEvent e){

        }
        public void editingStopped(ChangeEvent e){
            TreePath path = m_stepTree.getSelectionPath();
            if( path == null ) return;
            nameAndDef nd = (nameAndDef)((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
            nameAndDef newNd = (nameAndDef)m_stepTree.getCellEditor().getCellEditorValue();
            String step = nd.getDef();
            String oldName = nd.getName();
            String newName = newNd.getName();

            // An unchanged name records nothing.
            if( oldName.equals(newName) ) return;

            ((Vector)m_removedSets.get(step)).add(oldName);
            // Relies on m_curPanel being the panel of the renamed set, which holds while that set
            // stays selected.
            m_curPanel.renameSet(oldName, newName);
        }
    } //class DevSetCellEditListener
} //class DeviceSettingsPanel
