/*
 * Builds a small panel with two exclusive radio buttons and a path button, and runs an external
 * font installer when a path is chosen. Clicking the button opens the FontLogic file chooser. On
 * approval, the command gets the chosen path, "many" or "one" from the radio selection, and the
 * current library name. BCmdExec.execAndWait then runs it over the FontLogic connector.
 * setCurrentLibrary changes the library used by later clicks.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class AsianInstallerPanel implements  GUIConstraints, ActionListener {

    JPanel pAsianInstaller = new JPanel();
    BRadioButton    rbOneFontOnly  = null;
    BRadioButton    rbSeveralFonts = null;
    BButton         bPath2InstallFrom = null;

    private FontLogic m_fLogic = null;
    /**
     * Starts empty and is replaced by the constructor; the installer receives whatever value is
     * current when the button is clicked.
     */
    private String m_currentLibrary = "";

    public static final String ACTION_INSTALL_PATH_BUTTON = "Path";


    public AsianInstallerPanel(FontLogic fLogic, String currLib){
        // initPanel runs before m_fLogic is assigned, which works because m_fLogic is read only in
        // actionPerformed, after construction.
        initPanel();
        m_fLogic = fLogic;
        m_currentLibrary = currLib;
    }



    private void initPanel(){

        // Guarded so that a repeated call would not create a second set of widgets and listeners.
        if(rbOneFontOnly == null){
            rbOneFontOnly  = new BRadioButton();
            rbSeveralFonts = new BRadioButton();

            rbOneFontOnly.setText("One Font Only");
            rbSeveralFonts.setText("Several Fonts");

            ButtonGroup bGrp = new ButtonGroup();
            bGrp.add(rbOneFontOnly);
            bGrp.add(rbSeveralFonts);

            bPath2InstallFrom = new BButton();
            bPath2InstallFrom.setText("Select Path to Install From...");
            bPath2InstallFrom.setActionCommand(ACTION_INSTALL_PATH_BUTTON);
            bPath2InstallFrom.addActionListener(this);

            // switch on Install Single Font radio button
            rbOneFontOnly.setSelected(true);
        }

        pAsianInstaller.setOpaque(false);
        pAsianInstaller.setLayout(new GridBagLayout());

        // Everything goes in column 0, one row per component. Anchor WEST with fill NONE (set
        // below) keeps each component at its preferred width on the left, and weightx 1.0 lets the
        // column take the spare width.
        GridBagConstraints gbc =
            new GridBagConstraints(0, 0,                  // gridx, gridy
                   1, 1,                  // grid Width/Height
                   0.0, 0.0,              // no stretch
                   GridBagConstraints.WEST,
                   GridBagConstraints.HORIZONTAL,
                   new Insets(0, 0, 0, 0),
                   0,
                   0);

        //  add first radio button
        gbc.weightx = 1.0;
        // The 16-pixel left inset indents all three components. insets is one shared object
        // changed in place, so every later edit carries over to the next add.
        gbc.insets.left = 16;
        gbc.fill = gbc.NONE;
        pAsianInstaller.add(rbOneFontOnly, gbc);
        // Each gridy increment places the next component on a new row.
        gbc.gridy++;

        // add second radio button
        gbc.insets.bottom = 6;
        // The bottom inset of 6 set above leaves a gap between the radio pair and the button; it
        // is reset to 0 before the button is added.
        pAsianInstaller.add(rbSeveralFonts, gbc);
        gbc.gridy++;

        // add button "Select Path to Install from"
        gbc.insets.bottom = 0;
        pAsianInstaller.add(bPath2InstallFrom, gbc);
        gbc.gridy++;

        pAsianInstaller.setBorder(new EmptyBorder(7, 0, 14, 0)); // top, left, bottom, right
        // Caps the maximum size at the preferred size, so a parent layout that honours maximum
        // size does not stretch the panel.
        pAsianInstaller.setMaximumSize(pAsianInstaller.getPreferredSize());

    }

    public JPanel getPanel(){
        return pAsianInstaller;
    }


    public void setCurrentLibrary(String currLib) {
        m_currentLibrary = currLib;
    }



    /*
     *****************************************************************************************************
     *****************************************************************************************************
     * Implementation of ActionListener
     *****************************************************************************************************
     *****************************************************************************************************
     */
    public void actionPerformed(ActionEvent ev) {
        if(ev.getActionCommand().equals(ACTION_INSTALL_PATH_BUTTON)) {
            // The shared chooser from FontLogic is reused, so getSelectedFile below reads the
            // selection made in this same dialog.
            int returnValue = m_fLogic.getFileChooser().showSelectPathDialog(pAsianInstaller);

            // Only an approved path selection goes on
            if(returnValue == JFileChooser.APPROVE_OPTION){
                String installFrom = m_fLogic.getFileChooser().getSelectedFile().getPath();
                // Each argument is passed on its own, so a path with spaces stays one argument.
                String[] installCommand = {"/eltezo/version/progs/AsianFonts",
                                           installFrom,
                                           rbSeveralFonts.isSelected() ? "many" : "one",
                                           m_currentLibrary};
                // Joined with spaces only for the log line; the array itself is what gets
                // executed.
                System.out.println("installCommand:" + String.join(" ", installCommand));
                // The returned code is only logged; nothing is reported to the user.
                int res = BCmdExec.execAndWait(m_fLogic.m_bConnector,
                                               installCommand);
                System.out.println("AsianFonts executed: " + res);

            }
        }
    }


    /*
     *****************************************************************************************************
     *****************************************************************************************************
     * End of ActionListener interface implementation
     *****************************************************************************************************
     *****************************************************************************************************
     */



}
