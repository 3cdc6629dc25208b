/*
 * Presents a MarksPanel as a resource type in the same way. initResourceType creates the panel,
 * getResourceComponent returns it and save calls its saveAll, so the first call must come before
 * the other two. A true flag in the constructor builds a standalone frame with Done and Refresh
 * buttons around the panel.
 */
package com.obnetia.brisque.javaFE.resources.marksdlg;

import com.obnetia.brisque.common.output.PropertyDataSource;
import com.obnetia.brisque.common.output.ResourceManager;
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

public class MarksDlg extends JFrame implements ResourceTypeInterface {
    public static final String MARKS_RESOURCE = "marks.properties";
    private static final int RESOURCE_FILES_COUNT = 1;
    /**
     * Unlike the marks-set dialog, nothing here fills this slot, so initResourceManager would read
     * a null entry.
     */
    private String[] resFile = new String[RESOURCE_FILES_COUNT];
    private ResourceManager resourceMng;
    MarksPanel marksPanel;

    public MarksDlg() {
    }

    /**
     * Only the test path builds any UI. A host that uses the no-argument constructor has to call
     * initResourceType and then embed getResourceComponent.
     */
    public MarksDlg(boolean isTest) {
        this();
        if (isTest) {
            this.testInit();
        }
    }

    /**
     * A null RCUtils means a private connector to a fixed host; otherwise the shared one is
     * reused. Exceptions are dropped without output, so a failed creation shows only as a null
     * marksPanel.
     */
    public void initResourceType(RCUtils rc_utils) {
        try {
            BConnector bConnector = null;
            if (rc_utils == null)
                bConnector = new BConnector("frontend.example");
            else
                bConnector = rc_utils.getConnector();

            marksPanel = new MarksPanel(rc_utils, bConnector);
        } catch (Exception e) {
        }
    }

    public JComponent getResourceComponent() {
        return marksPanel;
    }

    /**
     * Reports false when saveAll throws, which also covers a panel that was never created.
     */
    public boolean save() {
        // Must return a boolean value. !!!!!!
        boolean status = true;
        try {
            marksPanel.saveAll();
        } catch (Exception ex) {
            status = false;
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * The UI class mappings are put in place before the panel is created in initResourceType. The
     * panel gets an etched border and is added only if it exists.
     */
    protected void testInit() {

        UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
        UIManager.put("BrisqueFileChooserUI", "com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI");

        uiInit();
        RCUtils rcUtils = null;
        initResourceType(rcUtils);
        if (marksPanel != null) {
            marksPanel.setBorder(BorderFactory.createEtchedBorder());
            getContentPane().add(marksPanel);
        }
        setVisible(true);
    }

    /**
     * The close box and Done both exit the process, and only Done saves first. Refresh exits
     * straight away.
     */
    protected void uiInit() {

        addWindowListener(
                new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                }
        );

        JButton doneButton = new JButton(" Done ");
        doneButton.setBackground(Color.darkGray);
        doneButton.setForeground(Color.white);

        doneButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        save();
                        System.exit(0);
                    }
                }
        );

        JButton refreshButton = new JButton(" Refresh ");
        refreshButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        System.exit(0);
                    }
                }
        );

        // The two right-aligned button strips take the south and north regions, leaving the centre
        // for the panel.
        JPanel buttomPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttomPanel.setBackground(Color.gray);
        buttomPanel.add(doneButton);


        getContentPane().add(buttomPanel, BorderLayout.SOUTH);

        JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        topPanel.setBackground(Color.gray);
        topPanel.add(refreshButton);
        getContentPane().add(topPanel, BorderLayout.NORTH);

        setSize(716, 600);
    }

    /**
     * Builds a ResourceManager from resFile, printing each failure and carrying on. A failed data
     * source leaves null to be passed to the manager.
     */
    private void initResourceManager() {
        if (resFile == null)
            return;
        PropertyDataSource propFile = null;
        try {
            propFile = new PropertyDataSource(resFile);
        } catch (Exception e) {
            System.out.println("can't open PropertyDataSource  :" + e.getMessage());
        }
        try {
            resourceMng = new ResourceManager(propFile);
        } catch (Exception e) {
            System.out.println("can't open DependencyLogicModel  :" + e.getMessage());
        }
    }

    /**
     * Starts the dialog in test mode and titles the shown frame.
     */
    public static void main(String[] args) {
        MarksDlg marksdlg = new MarksDlg(true);
        marksdlg.setTitle("Mark Dlg");
    }

}
