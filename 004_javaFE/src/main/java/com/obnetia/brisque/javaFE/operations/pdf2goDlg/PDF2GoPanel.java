/*
 * Builds the tabbed settings panel of the PDF export dialog and connects its child panels through
 * property change events. The constructor creates the General, Compression, Security and Advanced
 * panels. It forwards the General panel's CompatibilityChanged and ExportModeChanged events to the
 * panels that depend on them, and to this panel, which toggles the Security tab. A choice in the
 * job option combo is rebroadcast as JobOptionChanged to the General, Compression and Advanced
 * panels. initDialogWidgets pushes the logic object's parameters into each panel, and
 * getValuesFromUI pulls them back in the same order.
 */
package com.obnetia.brisque.javaFE.operations.pdf2goDlg;

import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class PDF2GoPanel extends JPanel implements ActionListener, PropertyChangeListener {
	private PDF2GoLogic pdf2goLogic;
    private PDF2GoParams pdf2goParams;

    BLabel lSet = new BLabel("Set:");
    BComboBox cmbJobOptions = new BComboBox(PDF2GoDefinitions.JOB_OPTIONS_GUI_VALUES);

    JPanel generalPanel;
    JPanel comprPanel;
    JPanel securityPanel;
    JPanel advancedPanel;
    JPanel optionsPanel;

    public BTabbedPane tabbedPane = new BTabbedPane();

    public PDF2GoPanel(PDF2GoLogic pdf2go_Logic) {
		pdf2goLogic = pdf2go_Logic;
		// Minimum, maximum and preferred sizes are all 487 by 412, so layouts that honour them
		// keep the panel at that size.
		this.setMinimumSize(new Dimension(487, 412));
		this.setMaximumSize(new Dimension(487, 412));
		this.setPreferredSize(new Dimension(487, 412));
		optionsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

		optionsPanel.add(lSet);
		// The listener is attached before the default is selected, but the JobOptionChanged
		// listeners are registered further down. Any event fired during construction by this
		// selection or by initDialogWidgets therefore reaches none of the child panels.
		cmbJobOptions.addActionListener(this);
		cmbJobOptions.setSelectedItem(PDF2GoDefinitions.JOB_OPTION_DEFAULT);

		// Must run before the wiring below, because it creates the child panels that those calls
		// cast and register.
		initializeTabbedPane();

		generalPanel.addPropertyChangeListener("CompatibilityChanged", (PropertyChangeListener) advancedPanel);
		generalPanel.addPropertyChangeListener("CompatibilityChanged", (PropertyChangeListener) comprPanel);
		generalPanel.addPropertyChangeListener("ExportModeChanged", (PropertyChangeListener) comprPanel);
		generalPanel.addPropertyChangeListener("CompatibilityChanged", this);
		initDialogWidgets();

        this.setLayout(new BorderLayout());
        this.setBackground(GUIConstraints.PanelBackground);

        addPropertyChangeListener("JobOptionChanged", (PropertyChangeListener) advancedPanel);
        addPropertyChangeListener("JobOptionChanged", (PropertyChangeListener) comprPanel);
        addPropertyChangeListener("JobOptionChanged", (PropertyChangeListener) generalPanel);
        optionsPanel.add(cmbJobOptions);
        optionsPanel.setBackground(GUIConstraints.PanelBackground);

        optionsPanel.setBorder(new EmptyBorder(0, 0, 0, 20));

        add(tabbedPane, BorderLayout.CENTER);
    }

    //property Change.
    public void propertyChange(PropertyChangeEvent evt) {

        // Reacts only to the General panel's compatibility event, and index 2 is the Security tab.
        // A new value of true disables that tab, false enables it, and any other value leaves it
        // unchanged.
        if (evt.getPropertyName() == "CompatibilityChanged") {
            if (evt.getNewValue().equals(new Boolean(true))) {
                tabbedPane.setEnabledAt(2, false);
            }
            if (evt.getNewValue().equals(new Boolean(false))) {
                tabbedPane.setEnabledAt(2, true);
            }
        }

    }

    private void initializeTabbedPane() {
        String[] TAB_NAMES = {" General ", " Compression ", " Advanced ", " Security "};

        generalPanel = new PDF2GoGeneralPanel();
        comprPanel = new PDF2GoCompressionPanel();
        securityPanel = new PDF2GoSecurityPanel();
        advancedPanel = new PDF2GoAdvancedPanel();
        JPanel generalMainPanel = new JPanel(new BorderLayout());
        generalMainPanel.add(optionsPanel, BorderLayout.NORTH);
        generalMainPanel.add(generalPanel, BorderLayout.CENTER);
        tabbedPane.addTab(TAB_NAMES[0], generalMainPanel);
        tabbedPane.addTab(TAB_NAMES[1], comprPanel);

        // Security is added third and Advanced fourth, so the indexes are General 0, Compression
        // 1, Security 2, Advanced 3, which propertyChange relies on.
        tabbedPane.addTab(TAB_NAMES[3], securityPanel);
        tabbedPane.addTab(TAB_NAMES[2], advancedPanel);
        tabbedPane.setSelectedIndex(0);
    }

    public void initDialogWidgets() {
        cmbJobOptions.setSelectedItem(PDF2GoDefinitions.JOB_OPTION_DEFAULT);
        ((PDF2GoGeneralPanel) generalPanel).initWidgits(pdf2goLogic.pdf2goParams);
        ((PDF2GoCompressionPanel) comprPanel).initWidgits(pdf2goLogic.pdf2goParams);
        ((PDF2GoSecurityPanel) securityPanel).initWidgits(pdf2goLogic.pdf2goParams);
        ((PDF2GoAdvancedPanel) advancedPanel).initWidgits(pdf2goLogic.pdf2goParams);
    }

    public void getValuesFromUI() {
        // Each panel writes into the shared params object in turn. If one throws, the panels after
        // it are skipped and the params keep a mix of new and old values.
        try {
            ((PDF2GoGeneralPanel) generalPanel).getValuesFromUI(pdf2goLogic.pdf2goParams);
            ((PDF2GoCompressionPanel) comprPanel).getValuesFromUI(pdf2goLogic.pdf2goParams);
            ((PDF2GoSecurityPanel) securityPanel).getValuesFromUI(pdf2goLogic.pdf2goParams);
            ((PDF2GoAdvancedPanel) advancedPanel).getValuesFromUI(pdf2goLogic.pdf2goParams);
        } catch (Exception e) {
            System.out.println("Error get values from GUI");
            e.printStackTrace();
        }
    }

    //action performed on combo box
    public void actionPerformed(ActionEvent ev) {
        // The old value is always -1, so a real selection such as index 2 always fires. When
        // nothing is selected, getSelectedIndex also gives -1, and equal old and new values
        // suppress the event.
        firePropertyChange("JobOptionChanged", new Integer(-1), new Integer(cmbJobOptions.getSelectedIndex()));
    }

}
