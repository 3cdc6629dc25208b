/*
 * Modal dialog for choosing a directory tree (TREE_MODE) or a context inside one named tree
 * (CONTEXT_MODE). fillTreesList1 builds a fresh JTree under a "Root" node from the session's tree
 * names. In context mode it adds only the tree matching m_treeName, along with that tree's
 * Organization and Organizational Unit entries. In context mode, selecting a leaf loads its own
 * such children through valueChanged. A double click stores the choice and hides the dialog, and
 * callers then read getSelectedTree and getSelectedContext. SetIPXTreeContext rebuilds and swaps
 * the tree so the dialog can be reused.
 */
package com.obnetia.pos.administration.ipxtreecontext;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.novell.beans.NWDir.NWDir;
import com.novell.beans.NWDir.NWEntries;
import com.novell.beans.NWDir.NWEntry;
import com.novell.beans.NWSess.NWNetworkName;
import com.novell.beans.NWSess.NWNetworkNames;
import com.novell.beans.NWSess.NWSess;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

public class IPXTreeContextDlg extends JDialog implements TreeSelectionListener, MouseListener  {
    /**
     * The bundle is read during class initialisation because TREE_NAME and CONTEXT_NAME depend on
     * it; if it cannot be found, getBundle throws MissingResourceException and the class fails to
     * load.
     */
    static ResourceBundle res = 
            ResourceBundle.getBundle("com.obnetia.pos.administration.ipxtreecontext.lang.IPXTreeContextResourceBundle");
        private static final int THE_WIDTH=300;
        private static final int THE_HEIGHT=340;
        
        // the possible modes
        public static final int TREE_MODE = 1;
        public static final int CONTEXT_MODE = 2;
        
        /**
         * Stays null if the NWDir constructor throws; fillTreesList1 then stops before adding any
         * tree, leaving only Root.
         */
        NWDir theDirBean = null;
        NWSess nwsess = new NWSess();

        JTree m_tree = null;
        DefaultTreeModel m_treeModel = null;

        JButton okBtn = new JButton("OK");
        JButton cancelBtn = new JButton("Cancel");
	public boolean okWasHit = false;
        
        // the mode of work
        int m_mode;
        // the name of current tree
        String m_treeName;
        // the context name
        String m_contextName;
        // the name of the selected tree
        String m_selectedTree;
        // the selected context
        String m_selectedContext;

        public static final String TREE_NAME = res.getString("TREE_NAME");
        public static final String CONTEXT_NAME = res.getString("CONTEXT_NAME");
    
	public IPXTreeContextDlg( Frame parentFrame, int mode, String treeName, String contextName) {
            // The title starts as the tree text and is replaced only in context mode.
            super(parentFrame, TREE_NAME, true);
             if (mode == CONTEXT_MODE)
                 setTitle(CONTEXT_NAME);
            m_mode = mode;
            m_treeName = treeName;
            m_contextName = contextName;
            
            try {
                theDirBean = new NWDir();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            
            setSize(THE_WIDTH, THE_HEIGHT);
            JPanel mainPnl = new JPanel();
            mainPnl.setLayout(new BorderLayout());
            // The panel is kept 2 pixels smaller than the 300 by 340 dialog in each direction.
            mainPnl.setPreferredSize( new Dimension(298, 338));
            mainPnl.setSize( new Dimension(298, 338));
            
            JPanel panel = new JPanel();
            panel.setLayout( new BorderLayout() );
            
            // This must run before the listener and layout calls below, because it is what creates
            // m_tree.
            fillTreesList1();
   	    m_tree.addMouseListener(this);
            panel.add( m_tree , BorderLayout.CENTER);
            mainPnl.add( panel, BorderLayout.CENTER);
            
            setContentPane(mainPnl);
        
   	    centerOnScreen();
	}
        
        /**
         * Rebuilds the tree for a new mode and names. m_selectedTree and m_selectedContext keep
         * their earlier values until the next qualifying double click.
         */
        public void SetIPXTreeContext(int mode, String treeName, String contextName) {
            m_mode = mode;
            m_treeName = treeName;
            m_contextName = contextName;
            
            JTree oldTree = m_tree;
            fillTreesList1();
            m_tree.addMouseListener(this);
            // The new tree replaces the old one in the same container; validate and repaint are
            // needed because the components change while the dialog may be showing.
            Container parent = (oldTree != null) ? oldTree.getParent() : null;
            if (parent != null) {
                parent.remove(oldTree);
                parent.add(m_tree, BorderLayout.CENTER);
                parent.validate();
                parent.repaint();
            }
        }
        
        /**
         * Assigns component names from AdministrationIDsDefs; m_tree must already exist.
         */
        private void setTestabilityIDs()
	{
		setName(AdministrationIDsDefs.ipxTreeContextDialog.getID());
                m_tree.setName(AdministrationIDsDefs.ipxTreeContextTree.getID());
		okBtn.setName(AdministrationIDsDefs.ipxTreeContextOKButton.getID());
		cancelBtn.setName(AdministrationIDsDefs.ipxTreeContextCancelButton.getID());
	}

       	/*----
	implementation of MouseListener
        ------------------------------------------*/
	public void  mouseClicked(MouseEvent e) {
            // Only double clicks act. The node comes from the current selection, which the first
            // click of the pair has already set.
            if (e.getClickCount()==2) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)m_tree.getLastSelectedPathComponent();
                if (node == null) return;
                ContextTreeNode nodeInfo = (ContextTreeNode) node.getUserObject();
                // In tree mode the name is recorded for any node, but the dialog closes only for
                // nodes built with isTree true, which are Root and each tree node.
                if (m_mode == TREE_MODE) {
                    String name = nodeInfo.getName();
                    System.err.println("name = " + name);
                    System.err.println("m_selectedTree=" + name);
                    m_selectedTree = name;
                    if (nodeInfo.isTree())
                        hide();
                }
                else {
                    // In context mode, tree nodes are ignored. A context node's full name is
                    // turned into dotted form, and the tree is taken from m_treeName rather than
                    // from the node.
                    if (nodeInfo.isTree()==false) {
                        String name = nodeInfo.getFullName();
                        System.err.println("name = " + name);
                        String resString = prepareContextString( name);
                        m_selectedContext = resString;
                        m_selectedTree = m_treeName;
                        System.err.println("m_selectedContext=" + m_selectedContext);
                        System.err.println("m_selectedTree=" + m_selectedTree);
                        hide();
                    }
                }
            }
	}
        
        // get the name of the selected tree
        public String getSelectedTree() {
            return m_selectedTree;
        }
        
        // get the name of the selected context
        public String getSelectedContext() {
            return m_selectedContext;
        }
        
	/**
	 * Required by MouseListener and intentionally empty; only clicks matter.
	 */
	public void  mousePressed(MouseEvent e) {}
	public void  mouseReleased(MouseEvent e) {}
	public void  mouseEntered(MouseEvent e) {}
	public void  mouseExited(MouseEvent e) {}

       	/*---- turn a full context path into a dotted context name
        ------------------------------------------*/
        private String prepareContextString(String fullContext) {
            // Splits on ':' and skips the first piece, drops two characters from the next piece,
            // then splits on backslashes and skips the first name. With more than one name left,
            // it joins them in reverse with dots: "X:ab\T\Sales\Acme" gives "Acme.Sales", while
            // "X:ab\T\Acme" gives "Acme". Missing pieces make nextToken throw
            // NoSuchElementException, and a piece shorter than two characters makes substring
            // throw.
            String res = "";
            String temp = "";
            Vector tempArray = new Vector();
            StringTokenizer st = new StringTokenizer(fullContext, ":");
            st.nextToken();
            st.hasMoreTokens();
            res = st.nextToken().substring(2);
            st = new StringTokenizer(res, "\\");
            st.nextToken();
            if (st.hasMoreTokens()) {
                
            }
            int tokenCount = st.countTokens();
            if (tokenCount > 1) {
                while (st.hasMoreTokens()) {
                    tempArray.addElement(st.nextToken());
                }
                int elemCount = tempArray.size();
                temp = (String)tempArray.elementAt(elemCount - 1); // start from the last element
                for (int ii=elemCount-2; ii>=0; ii--) 
                    temp = temp + "." + (String)tempArray.elementAt(ii);
                res = temp;
            }
            else 
                res = st.nextToken();
            
            return res;
        }
        
       	/*---- add the tops of the NET tree to the m_tree
        ------------------------------------------*/
        private void fillTreesList1() {
            // Each call replaces m_treeModel and m_tree, so callers must install the new m_tree in
            // the layout and add their own mouse listener.
            System.out.println("fillTreesList1 started");
            if (m_mode == TREE_MODE) 
                System.out.println("mode = TREE");
            else
                System.err.println("mode = CONTEXT");
            System.err.println("tree name = " + m_treeName);
            System.err.println("context name = " + m_contextName);
            NWNetworkNames nwnames = nwsess.getTreeNames();

            // Root is marked as a tree with the full name "Root"; isRoot relies on that name to
            // suppress its icon.
            DefaultMutableTreeNode top = new DefaultMutableTreeNode(new ContextTreeNode( "", "Root", true));
            m_treeModel = new DefaultTreeModel( top);
            m_treeModel.addTreeModelListener(new MyTreeModelListener());
            
            m_tree = new JTree(m_treeModel);
            m_tree.setEditable(false);
            m_tree.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );
            m_tree.setShowsRootHandles(true);
            m_tree.addTreeSelectionListener( this );
            MyRenderer renderer = new MyRenderer();
            m_tree.setCellRenderer( renderer );

            DefaultMutableTreeNode tree1;
            while (nwnames.hasMoreElements()) {
                NWNetworkName nwname = nwnames.next();
                String shortName = nwname.getShortName();
                String fullName;
                // Builds a tree's full name from its short name with an empty context.
                if (theDirBean != null)
                    fullName = theDirBean.fullNameFromTreeAndContext(shortName,"");
                else
                    break;
                System.err.println("fullName = " + fullName);
                // Tree mode adds every tree; context mode adds only the tree whose short name
                // equals m_treeName exactly, so none appear if none match.
                if ((m_mode == TREE_MODE) ||
                    (shortName.equals( m_treeName))) {
                    tree1 = new DefaultMutableTreeNode( new ContextTreeNode( shortName, fullName, true));
                    // top.add fires no model event, but this is enough here because the new JTree
                    // has not been displayed yet.
                    top.add( tree1);
                    System.err.println("========== tree " + shortName + " added");
                    try {
                        // Positions the bean at this tree so getEntry below returns its top entry;
                        // any exception is swallowed.
                        theDirBean.setFullName( fullName);
                    }
                    catch (Exception exp) {
                    }
                    if (m_mode== CONTEXT_MODE) {
                        NWEntry root = theDirBean.getEntry();
                        NWEntries children = theDirBean.getEntry().getEntries();

                        // index counts only the inserted entries, so accepted children keep their
                        // enumeration order under the tree node.
                        int index = 0;
                        while (children.hasMoreElements()) {
                            NWEntry child = children.next();
                            if (child.getLayoutName().equals("Organization") ||
                                child.getLayoutName().equals("Organizational Unit")) {
                                DefaultMutableTreeNode category = new DefaultMutableTreeNode( new ContextTreeNode( child.getShortName(), child.getFullName(), false));
                                m_treeModel.insertNodeInto( category, tree1, index);
                                System.err.println("========== context "  + child.getShortName() + " added     layout = " + child.getLayoutName());
                                index++;
                            }
                        }                    
                    }
                }
            }
            // Expands Root so the tree nodes are visible without an extra click.
            m_tree.expandRow(0);
        }        
        
        /**
         * In context mode, selecting a leaf loads its Organization and Organizational Unit
         * children beneath it. After that the node is no longer a leaf, so the children load only
         * once; a leaf with no such children is queried again on each selection.
         */
        public void valueChanged( TreeSelectionEvent e) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)m_tree.getLastSelectedPathComponent();
            
            if  (node == null) return;
            
            if (m_mode == TREE_MODE) {
                return;
            }
            Object nodeInfo =   node.getUserObject();
            if( node.isLeaf()) {
                ContextTreeNode info = (ContextTreeNode)nodeInfo;
                String fullName = info.getFullName();
                try {
                    theDirBean.setFullName( fullName);
                }
                catch (Exception exp) {
                }
                NWEntry root = theDirBean.getEntry();
                NWEntries children = theDirBean.getEntry().getEntries();

                int index = 0;
                while (children.hasMoreElements()) {
                    NWEntry child = children.next();
                    if ((child.getLayoutName().equals("Organization") ||
                        (child.getLayoutName().equals("Organizational Unit")))) {
                        DefaultMutableTreeNode category = new DefaultMutableTreeNode( new ContextTreeNode( child.getShortName(), child.getFullName(), false));
                        m_treeModel.insertNodeInto( category, node, index);
                        System.err.println("========== context "  + child.getShortName() + " added     layout = " + child.getLayoutName());
                        index++;
                    }
                }                
            }
        }
            
        /**
         * Method to center window within the screen
         */
        protected void centerOnScreen() {
            // Uses the fixed constants rather than the current size: on a 1024 by 768 screen the
            // dialog goes to (362, 214).
            Dimension scrnSize = Toolkit.getDefaultToolkit().getScreenSize();
            setLocation((scrnSize.width - THE_WIDTH)/2,(scrnSize.height-THE_HEIGHT)/2);
        }

        // check whether the value is a tree 
        protected boolean isTree(Object value) {
            // Expects a DefaultMutableTreeNode holding a ContextTreeNode, as every node built here
            // does; the renderer calls this for each cell.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
            ContextTreeNode nodeInfo = (ContextTreeNode) node.getUserObject();
            return nodeInfo.isTree();
        }
        
        // check whether the value is a root
        protected boolean isRoot(Object value) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
            ContextTreeNode nodeInfo = (ContextTreeNode) node.getUserObject();
            // Recognises Root only by the full name "Root", so any node whose full name is exactly
            // "Root" would also match.
            if (nodeInfo.getFullName().equals("Root")) 
                return true;           
            return false;
        }
        
	/**
	 * User object for each node: short name for display, full directory name for lookups, and
	 * whether it stands for a tree.
	 */
	class ContextTreeNode {
            private String m_fullName = "";
            private String m_name = "";
            private boolean m_isTree = false;
        
            public ContextTreeNode(String name, String fullName, boolean isTree) {
                m_fullName = fullName;
                m_name = name;
                m_isTree = isTree;
            }
            
            public boolean isTree() {
                return m_isTree;
            }
                        
            public String getFullName() {
                return m_fullName;
            }
            public String getName() {
                return m_name;
            }
            public void setFullName( String fullName) {
                m_fullName = fullName;
            }
            
            /**
             * The JTree shows the short name because the default text comes from the user object's
             * toString.
             */
            public String toString() {
                return m_name;
            }
        }

	
	class MyRenderer extends DefaultTreeCellRenderer {
            Icon tutorialIcon;
            
            public MyRenderer() {
            }
            
            public MyRenderer(Icon icon) {
                tutorialIcon = icon;
            }
            
            public Component getTreeCellRendererComponent( JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
                // The superclass call first sets up the label text and colours; the icon is then
                // replaced. Context nodes get the context image, tree nodes get the tree image,
                // and Root gets no icon.
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                if (isTree(value) == false) {
                    ImageIcon contectIcon = BAAUtils.loadImageIcon("Images/Context IPX.gif");
                    setIcon( contectIcon);
                }
                else {
                    ImageIcon contectIcon = BAAUtils.loadImageIcon("Images/Tree IPX.gif");
                    if (isRoot(value)) {
                        setIcon(null);
                    } else {
                        setIcon( contectIcon);
                    }                    
                }
                return this;
            }
	}
        
	class MyTreeModelListener implements TreeModelListener {
            public void treeNodesChanged( TreeModelEvent e) {
                DefaultMutableTreeNode node;
                node = (DefaultMutableTreeNode) (e.getTreePath().getLastPathComponent());
                
                /*
                 * If the event lists children, then the changed node is the child
                 * of the node we've already gotten.  Otherwise, the changed node
                 * and the specified node are the same.
                 */
                try {
                    // getChildIndices returns null when the event concerns the node itself; the
                    // resulting NullPointerException is caught and node stays at the path's last
                    // component.
                    int index = e.getChildIndices()[0];
                    node = (DefaultMutableTreeNode) (node.getChildAt(index));
                } catch (NullPointerException exc) {}
                
                System.err.println("The user has finished editing the node.");
                System.err.println("New value: " + node.getUserObject());
            }
            public void treeNodesInserted( TreeModelEvent e) {}
            public void treeNodesRemoved( TreeModelEvent e) {}
            public void treeStructureChanged( TreeModelEvent e) {}
	}
        
}
