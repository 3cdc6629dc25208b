/*
 * Serves as the resource-center entry for ICC profiles, and can also run as a standalone test
 * frame. initResourceType builds the profile tree from the server through ICCProfileLogic and
 * hands it to a new ICCProfilesPanel, which getResourceComponent then returns. Run through main,
 * testInit sets look-and-feel keys and button rows, then initialises with no utils so a test
 * connection is used, and shows the frame.
 */
package com.obnetia.brisque.javaFE.resources.iccprofiles;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resourceCenter.ResourceTypeInterface;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.tree.TreeModel;

/**
 * The ICCProfilesDlg implements the ResourceTypeInterface.
 *
 */
public class ICCProfilesDlg extends JFrame implements ResourceTypeInterface {

    ICCProfilesPanel panelICC;

    public ICCProfilesDlg() {
    }

    /**
     * Only a true flag builds and shows the frame; otherwise it stays empty until initResourceType
     * is called.
     */
    public ICCProfilesDlg( boolean isTest ){
        this();
        if ( isTest )
            testInit();
    }

    /**
     * Opens the dialog in test mode.
     */
    public static void main(String[] args) {
        new ICCProfilesDlg(true);
    }

    /**
     * Always reports success: the panel's add and remove act on the server directly, so nothing is
     * left to store here.
     */
    public boolean save()   {
        return true;
    }

    /**
     * Builds the ICC profiles panel; without utils a test connection is used.
     */
    public void initResourceType(  RCUtils utils )   {
        BConnector con = null;
        if ( utils != null ){
            con = utils.getConnector();
        }else{
            // If the connector cannot be built, con stays null. ICCProfileLogic then skips the
            // server call, and the tree holds only its hidden root.
            try {
                con = new BConnector("testhost.example");
            } catch( InstantiationException ex ){
                System.out.println("InstantiationException");
                ex.printStackTrace();
            }
        }

        ICCProfileLogic logic = new ICCProfileLogic(con);
        // getTreeModel queries the server on every call, so each initResourceType reloads the
        // list.
        TreeModel model = logic.getTreeModel();
        panelICC = new ICCProfilesPanel( utils, con);
        panelICC.setTreeModel(model);

    }

    /**
     * Gets the resourceComponent attribute of the ICCProfilesDlg object
     *
     * @return   The resourceComponent value
     */
    public JComponent getResourceComponent()   {
        return panelICC;
    }

    protected void testInit(){
        UIManager.put("BrisqueComboBoxUI","com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
        UIManager.put("BrisqueFileChooserUI","com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI");
        uiInit();

        // A null argument makes initResourceType use the test connection and gives the panel no
        // RCUtils.
        initResourceType(null);

        if ( panelICC != null ) {
            panelICC.setBorder(BorderFactory.createEtchedBorder());
            // Added without a constraint, the panel fills the centre of the content pane between
            // the two button rows.
            getContentPane().add(panelICC);
        }
        setVisible(true);
    }

    protected  void uiInit(){
        addWindowListener(new WindowAdapter() {
            // Closing the window ends the whole JVM.
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });

        // botton panel
        JButton doneButton = new JButton(" Done ");
        doneButton.setBackground(Color.darkGray);
        doneButton.setForeground(Color.white);
        doneButton.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    System.exit(0);
                }
            }
        );

        // top panel
        JButton refreshButton = new JButton(" Refresh ");
        refreshButton.addActionListener(
            new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    System.exit(0);
                }
            }
        );

        JPanel buttomPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttomPanel.setBackground(Color.gray);
        buttomPanel.add(doneButton);
        getContentPane().add(buttomPanel,  BorderLayout.SOUTH);

        JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        topPanel.setBackground(Color.gray);
        topPanel.add(refreshButton);
        getContentPane().add(topPanel,  BorderLayout.NORTH);

        // 716x600 leaves room around the 708x488 panel for the top and bottom button rows.
        setSize(716, 600);

    }

}
