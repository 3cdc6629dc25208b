/*
 * Builds a fixed-size Swing dialog for the simulator: a printer-status selector at the top, a
 * titled Configuration panel holding a feeders check box and a finisher selector, a titled Media
 * panel with one row for each of four trays (label, media-name box, orientation box), and Apply
 * Now, OK and Cancel buttons along the bottom. The content pane and both panels use a null layout,
 * so every component sits at the pixel bounds given in jbInit.
 */
package com.obnetia.spire.printersimulator.igen;

import com.obnetia.spire.printersimulator.PrinterSimulator;

import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Igen Printer Simulator application.
 */
public class PrinterSimulationApplication extends JDialog implements PrinterSimulator
{
    /**
     * Components are created at field initialization, so they exist before the constructor calls
     * jbInit.
     */
    private JLabel PrinterStatusLabel = new JLabel();
    private JComboBox PrinterStatusComboBox = new JComboBox();
    private JPanel ConfigurationPanel = new JPanel();
    /**
     * Both borders stay null until jbInit creates them.
     */
    private TitledBorder configurationTitledBorder;
    private JCheckBox additionalFeedersCheckBox = new JCheckBox();
    private JComboBox finisher1ComboBox = new JComboBox();
    private JPanel mediaPanel = new JPanel();
    private TitledBorder mediaTitledBorder;
    private JComboBox tray1OrientationComboBox = new JComboBox();
    private JComboBox tray2OrientationComboBox = new JComboBox();
    private JComboBox tray3OrientationComboBox = new JComboBox();
    private JComboBox tray4OrientationComboBox = new JComboBox();
    private JComboBox tray1MediaNameComboBox = new JComboBox();
    private JComboBox tray2MediaNameComboBox = new JComboBox();
    private JComboBox tray3MediaNameComboBox = new JComboBox();
    private JComboBox tray4MediaNameComboBox = new JComboBox();
    private JLabel tray1Label = new JLabel();
    private JLabel tray2Label = new JLabel();
    private JLabel tray3Label = new JLabel();
    private JLabel tray4Label = new JLabel();
    private JButton applyNowButton = new JButton();
    private JButton okButton = new JButton();
    private JButton cancelButton = new JButton();

    //Construct the application
    public PrinterSimulationApplication(JFrame owner)
    {
        // Passing the owner makes the dialog belong to that frame.
        super(owner);
        
        // An exception during layout is printed and swallowed, leaving the dialog partly built.
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception
    {
        // Titles start empty and are set later through setTitle on these same border objects.
        configurationTitledBorder = new TitledBorder("");
        mediaTitledBorder = new TitledBorder("");
        
        PrinterStatusLabel.setText("Printer Status");
        PrinterStatusLabel.setBounds(new Rectangle(20, 19, 96, 20));
        // With a null layout nothing reflows, and setResizable(false) below keeps the window from
        // being resized.
        getContentPane().setLayout(null);
        PrinterStatusComboBox.setBounds(new Rectangle(122, 20, 229, 20));
        ConfigurationPanel.setBorder(configurationTitledBorder);
        // Vertical stacking: Configuration spans y 60 to 160 and Media 170 to 327, and the buttons
        // sit at y 335, leaving a 10 px gap above Media and 8 px above the buttons.
        ConfigurationPanel.setBounds(new Rectangle(20, 60, 620, 100));
        ConfigurationPanel.setLayout(null);
        configurationTitledBorder.setTitle("Configuration");
        additionalFeedersCheckBox.setText("Additional Feeders (3rd_4rd trays)");
        // Bounds inside a panel are relative to that panel's top-left corner, not the dialog's.
        additionalFeedersCheckBox.setBounds(new Rectangle(103, 22, 232, 20));
        finisher1ComboBox.setBounds(new Rectangle(105, 52, 225, 20));
        mediaPanel.setBorder(mediaTitledBorder);
        mediaPanel.setBounds(new Rectangle(20, 170, 620, 157));
        mediaPanel.setLayout(null);
        mediaTitledBorder.setTitle("Media");
        // Tray rows are 30 px apart: tray n sits at y = 30 × n, so tray 4 is at 120 and ends at
        // 140, inside the 157 px Media panel.
        tray1Label.setBounds(new Rectangle(26, 30, 34, 20));
        tray1Label.setText("Tray 1");
        tray2Label.setBounds(new Rectangle(26, 60, 34, 20));
        tray2Label.setText("Tray 2");
        tray3Label.setBounds(new Rectangle(26, 90, 34, 20));
        tray3Label.setText("Tray 3");
        tray4Label.setBounds(new Rectangle(26, 120, 34, 20));
        tray4Label.setText("Tray 4");
        // Media-name boxes span x 105 to 457 and orientation boxes 495 to 595, leaving a 38 px gap
        // between the columns.
        tray1MediaNameComboBox.setBounds(new Rectangle(105, 30, 352, 20));
        tray2MediaNameComboBox.setBounds(new Rectangle(105, 60, 352, 20));
        tray3MediaNameComboBox.setBounds(new Rectangle(105, 90, 352, 20));
        tray4MediaNameComboBox.setBounds(new Rectangle(105, 120, 352, 20));
        tray1OrientationComboBox.setBounds(new Rectangle(495, 30, 100, 20));
        tray2OrientationComboBox.setBounds(new Rectangle(495, 60, 100, 20));
        tray3OrientationComboBox.setBounds(new Rectangle(495, 90, 100, 20));
        tray4OrientationComboBox.setBounds(new Rectangle(495, 120, 100, 20));
        // Apply Now sits at the left edge; OK spans x 449 to 532 and Cancel 539 to 646.
        applyNowButton.setBounds(new Rectangle(21, 335, 121, 20));
        applyNowButton.setText("Apply Now");
        okButton.setText("OK");
        okButton.setBounds(new Rectangle(449, 335, 83, 20));
        cancelButton.setText("Cancel");
        cancelButton.setBounds(new Rectangle(539, 335, 107, 20));
        setResizable(false);
        ConfigurationPanel.add(additionalFeedersCheckBox, null);
        ConfigurationPanel.add(finisher1ComboBox, null);
        getContentPane().add(PrinterStatusLabel, null);
        // Add order sets stacking under a null layout, but none of the bounds here overlap, so the
        // mixed tray order changes nothing visible.
        mediaPanel.add(tray1OrientationComboBox, null);
        mediaPanel.add(tray1MediaNameComboBox, null);
        mediaPanel.add(tray4OrientationComboBox, null);
        mediaPanel.add(tray2MediaNameComboBox, null);
        mediaPanel.add(tray3MediaNameComboBox, null);
        mediaPanel.add(tray4MediaNameComboBox, null);
        mediaPanel.add(tray2OrientationComboBox, null);
        mediaPanel.add(tray3OrientationComboBox, null);
        mediaPanel.add(tray1Label, null);
        mediaPanel.add(tray2Label, null);
        mediaPanel.add(tray3Label, null);
        mediaPanel.add(tray4Label, null);
        getContentPane().add(cancelButton, null);
        getContentPane().add(applyNowButton, null);
        getContentPane().add(okButton, null);
        getContentPane().add(PrinterStatusComboBox, null);
        getContentPane().add(ConfigurationPanel, null);
        getContentPane().add(mediaPanel, null);
    }

    public void showPrinterSimulatorUI()
    {
        throw new UnsupportedOperationException();
    }

    public void closePrinterSimulatorUI()
    {
    }
}
