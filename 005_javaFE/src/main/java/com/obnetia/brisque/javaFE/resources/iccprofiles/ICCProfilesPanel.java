/*
 * Shows the server's ICC profiles in a tree on the left and the selected profile's properties in a
 * label grid on the right, with add and delete buttons below. The owner calls setTreeModel with an
 * ICCTreeModel after construction. Selecting a node fills the labels and records currentNode,
 * which the delete handler then acts on. Adding uploads a local file by FTP into the directory
 * named by the server's SCI_PRF_PROFILES variable, runs a server command on it and re-queries the
 * server for its data. Deleting removes the file remotely and then the node.
 */
package com.obnetia.brisque.javaFE.resources.iccprofiles;

import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BFtpClient;
import com.obnetia.brisque.common.util.FileSystemInterface;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Panel of the ICC profile configuration piece of the ResourceCenter.
 */
public class ICCProfilesPanel extends JPanel {

    private JScrollPane jScrollPane1 = new JScrollPane();
    private JPanel jPanel1 = new JPanel();
    private GridLayout gridLayout1 = new GridLayout();
    private BLabel jLabel1 = new BLabel();
    private BLabel lbCreation = new BLabel();
    private BLabel jLabel3 = new BLabel();
    private BLabel lbConnectionSpace = new BLabel();
    private BLabel jLabel7 = new BLabel();
    private BLabel lbColorSpace = new BLabel();
    private BLabel jLabel9 = new BLabel();
    private BLabel lbClass = new BLabel();
    private BLabel jLabel11 = new BLabel();
    private BLabel lbType = new BLabel();
    private BLabel jLabel13 = new BLabel();
    private BLabel lbSize = new BLabel();
    private BLabel lbCopyRight = new BLabel();
    private BLabel lbCopyRightVal = new BLabel();

    private ICCTree treeProfiles = new ICCTree(this);
    private BActionButtonsBar bnBar = new BActionButtonsBar(BActionButtonsBar.ADD_DELETE);
    /**
     * Connector and utils are used only by the add and remove handlers, for the host name, FTP
     * credentials, remote file system and server commands.
     */
    private BConnector bConnector = null;
    private RCUtils rcUtils = null;

    /**
     * Selected profile node, or null when a group node or nothing is selected; the delete handler
     * acts on it.
     */
    private DefaultMutableTreeNode currentNode = null;

    /**
     * Constructor for the ICCProfilesPanel object
     */
    public ICCProfilesPanel( RCUtils utils, BConnector con) {
        try   {

            // Builds the widgets before the connector and utils are stored. An exception here is
            // only printed, so the panel may be left partly built with those fields unset.
            jbInit();

            bConnector = con;
            rcUtils = utils;

        } catch( Exception ex ) {
            ex.printStackTrace();
        }
    }

    void jbInit()
            throws Exception {
        setBackground(OutputDefinitions.DLGCOLOR);
        jPanel1.setBackground(OutputDefinitions.DLGCOLOR);
        setSize(new Dimension(708, 488));
        // Absolute positioning: each child is placed by setBounds, so the rectangles below must
        // stay consistent with each other.
        setLayout(null);
        jScrollPane1.setBounds(new Rectangle(16, 16, 170, 430));

        //bnBar: the ADD button adds, the DELETE button removes
        bnBar.setEnabled(BActionButtonsBar.ADD, true);
        bnBar.setBounds(new Rectangle(16, 449, 170, 21));
        bnBar.addButtonActionListener(BActionButtonsBar.DELETE, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                bnRemove_actionPerformed(e);
            }
        });
        bnBar.addButtonActionListener(BActionButtonsBar.ADD, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                bnAdd_actionPerformed(e);
            }
        });

        jPanel1.setBounds(new Rectangle(199, 16, 453, 219));
        jPanel1.setLayout(gridLayout1);
        gridLayout1.setColumns(2);
        gridLayout1.setRows(7);
        jLabel1.setText("Size:");
        lbCreation.setText("");
        lbCopyRight.setText("Copyright");
        lbCopyRightVal.setText("");
        jLabel3.setText("Creation Time & Date:");
        lbConnectionSpace.setText("");
        jLabel7.setText("Profile Connection Space:");
        lbColorSpace.setToolTipText("");
        lbColorSpace.setText("");
        jLabel9.setText("Device Color Space:");
        lbClass.setText("");
        jLabel11.setText("Class:");
        lbType.setText("");
        jLabel13.setText("Type:");
        lbSize.setText("");
        treeProfiles.addTreeSelectionListener(new TreeSelectionListener() {

            public void valueChanged(TreeSelectionEvent e) {
                treeProfiles_valueChanged(e);
            }
        });

        this.add(jScrollPane1, null);
        jScrollPane1.getViewport().add(treeProfiles, null);

        this.add(jPanel1, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(lbSize, null);
        jPanel1.add(jLabel11, null);

        jPanel1.add(lbClass, null);
        jPanel1.add(jLabel9, null);
        jPanel1.add(lbColorSpace, null);
        jPanel1.add(jLabel7, null);
        jPanel1.add(lbConnectionSpace, null);
        jPanel1.add(jLabel3, null);
        jPanel1.add(lbCreation, null);


        jPanel1.add(lbCopyRight, null);
        jPanel1.add(lbCopyRightVal, null);

        this.add(bnBar, null);

    }

    /**
     * Sets the treeModel attribute of the ICCProfilesPanel object
     *
     * @param  model  The new treeModel value
     */
    public void setTreeModel(TreeModel model) {

        // The root stays hidden, so its children appear as top-level entries with handles.
        treeProfiles.setRootVisible(false);
        treeProfiles.setModel(model);
        // A non-null tooltip text registers the tree with Swing's tooltip manager, which is what
        // makes ICCTree.getToolTipText get called.
        treeProfiles.setToolTipText("");

    }

    /**
     * Uploads a chosen ICC profile to the server and adds it to the tree.
     */
    void bnAdd_actionPerformed(ActionEvent e) {

        BFileChooser bfc = new BFileChooser();
        bfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        bfc.setMultiSelectionEnabled(false);
        bfc.setDialogTitle("Choose ICC Profile");
        // Single file only; any result other than approve ends the handler with no change.
        int returnVal = bfc.showDialog(bnBar, null);

        if( returnVal == JFileChooser.APPROVE_OPTION ) {

            File file = bfc.getSelectedFile();

            String locPath = file.getAbsolutePath();
            // The server path is the profile directory read from the server environment plus the
            // local file name. If the variable yields no output, getUnixEnv returns an empty
            // string and the path is the bare name.
            String srvPath = getUnixEnv("SCI_PRF_PROFILES") + file.getName();

            // Remembered so that a replaced profile is not added to the tree a second time.
            boolean bFileExist = false;
            FileSystemInterface remoteFS = rcUtils.getRemoteFileSystemAdapter();
            if( remoteFS.fileExists(srvPath) ) {
                bFileExist = true;
                int answer = JOptionPane.showConfirmDialog(
                        this,
                        "Are you want replace existing file",
                        "ICC Profiles",
                        JOptionPane.YES_NO_OPTION);

                // Only an explicit No stops the upload; Yes or closing the dialog lets the upload
                // overwrite the file.
                if (answer == JOptionPane.NO_OPTION) return;
            }

            // Uploads by FTP to the connector's host with the credentials from RCUtils. The rest
            // runs only if the transfer reports success.
            boolean b = BFtpClient.sendFile(
                    bConnector.getHostName(),
                    rcUtils.getFtpUser(),
                    rcUtils.getFtpPassword(),
                    locPath,
                    srvPath,
                    null,
                    "666");

            System.out.println("send file " + b);
            if( b ) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // The file name is quoted so that spaces or shell characters in it reach the
                // command as one argument.
                String cmd = "/eltezo/version/progs/addicc2ps " + shellQuote(file.getName());
                BCmdExec.exec(bConnector, cmd);
                // A fresh logic object re-queries the server, so the new entry's data comes from
                // the server's own reading of the file. A name the server does not list gives
                // null, and nothing is added.
                ICCProfileLogic logic = new ICCProfileLogic(bConnector);

                ICCProfile iccProfile = logic.getICCProfile(file.getName());
                if( iccProfile != null && !bFileExist ) {
                    // The cast needs the model given to setTreeModel to be an ICCTreeModel, as
                    // ICCProfilesDlg supplies.
                    ICCTreeModel model = (ICCTreeModel)treeProfiles.getModel();
                    model.addICCProfile(iccProfile, true);
                }
                setCursor(Cursor.getDefaultCursor());
            }

        }

    }

    /**
     * Wraps the argument in single quotes and turns each embedded quote into close, escaped quote,
     * reopen. For example, a'b.icc becomes 'a'\''b.icc'.
     */
    private static String shellQuote( String arg ) {
        return "'" + arg.replace("'", "'\\''") + "'";
    }

    private String getUnixEnv( String env ) {

        String envValue = BCmdExec.execAndGetOutput(bConnector, "printenv " + env);
        if( envValue == null ) return "";
        // Drops the final character, the newline that ends printenv output, then adds a slash:
        // "/p/icc\n" becomes "/p/icc/".
        envValue = envValue.substring(0, envValue.length() - 1) + "/";
        return envValue;
    }

    /**
     * Deletes the selected ICC profile on the server and removes it from the tree.
     */
    void bnRemove_actionPerformed(ActionEvent e) {

        // Only profile nodes are stored as currentNode, so the user object here is always an
        // ICCProfile.
        if( currentNode == null ) return;

        FileSystemInterface remoteFS = rcUtils.getRemoteFileSystemAdapter();

        ICCProfile profile = (ICCProfile)currentNode.getUserObject();

        // Same directory rule as the add handler: the profile directory plus the profile's name,
        // which is its file name.
        String pathToIcc = getUnixEnv("SCI_PRF_PROFILES") + profile.getName();
        System.out.println("pathToIcc " + pathToIcc);

        boolean ret = remoteFS.delete(pathToIcc);

        // The node leaves the tree only when the server delete reports success, so the tree still
        // matches the server after a failed delete.
        if( currentNode != null && ret ) {
            DefaultTreeModel model = (DefaultTreeModel)treeProfiles.getModel();
            model.removeNodeFromParent(currentNode);
        }
    }

    /**
     * Shows the data of the selected profile, or clears the labels.
     */
    void treeProfiles_valueChanged(TreeSelectionEvent e) {

        // Only a profile's node holds an ICCProfile; a group node, even an empty one, clears.
        DefaultMutableTreeNode nd = (DefaultMutableTreeNode)e.getPath().getLastPathComponent();

        // On a profile node the labels show its values, the node is recorded and delete becomes
        // available.
        if( nd.getUserObject() instanceof ICCProfile ) {

            ICCProfile profile = (ICCProfile)nd.getUserObject();
            lbClass.setText(profile.getProfileClass());
            lbColorSpace.setText(profile.getColorSpace());
            lbCopyRightVal.setText(profile.getCopyRight());
            lbSize.setText(profile.getSize());
            lbConnectionSpace.setText(profile.getConnectionSpace());
            lbCreation.setText(profile.getCreationTime());
            currentNode = nd;
            bnBar.setEnabled(BActionButtonsBar.DELETE, true);
        } else {
            // Any other node blanks each value label with a space, disables delete and clears the
            // node the delete handler would use.
            lbClass.setText(" ");
            lbColorSpace.setText(" ");
            lbType.setText(" ");
            lbSize.setText(" ");
            lbConnectionSpace.setText(" ");
            lbCreation.setText(" ");
            lbCopyRightVal.setText(" ");
            bnBar.setEnabled(BActionButtonsBar.DELETE, false);
            currentNode = null;
        }
    }

    /**
     * ICC Tree
     */
    public static class ICCTree extends JTree {

        private final ICCProfilesPanel panel;

        /**
         * Constructor for the ICCTree object
         */
        public ICCTree(ICCProfilesPanel panel) {
            this.panel = panel;
            // Root handles let the top-level group nodes expand and collapse while the root itself
            // is hidden.
            setShowsRootHandles(true);
        }

        /**
         * Gets the toolTipText attribute of the ICCTree object
         *
         * @param  event  the mouse event
         * @return        The toolTipText value
         */
        public String getToolTipText(MouseEvent event) {

            String txt = "ICC Tree";

            TreePath path = getPathForLocation(event.getX(), event.getY());
            if( path != null ) {
                DefaultMutableTreeNode nd = (DefaultMutableTreeNode)path.getLastPathComponent();
                DefaultMutableTreeNode root = (DefaultMutableTreeNode)getModel().getRoot();
                // Direct children of the root show their child count: a child with text Input and
                // 3 children shows "3 Input Profiles". Deeper nodes show their own toString text,
                // and empty space keeps the default text.
                if( root.isNodeChild(nd) ) {
                    txt = "" + nd.getChildCount() + ' ' + nd.toString() + " Profiles";
                } else {
                    txt = nd.toString();
                }

            }

            return txt;
        }

    }
}
