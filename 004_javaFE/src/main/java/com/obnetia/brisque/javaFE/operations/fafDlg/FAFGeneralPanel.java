/*
 * Lays out the general FAF options at fixed pixel positions and moves them to and from a
 * FAFParams. initWidgits fills the widgets from the params and sets which ones are enabled, and
 * getValuesFromUI writes every widget back into the params. The two radio buttons share one
 * ButtonGroup. Picking one either enables or disables the frame-settings block and fires a
 * "FafWorkflowChanged" property change whose new value is true when the embedded FDL file is
 * chosen. The interactive-workflow check box only enables or disables those two radio buttons.
 */
package com.obnetia.brisque.javaFE.operations.fafDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * GUIConstraints supplies the cBlue and PanelBackground constants used here without qualification.
 */
public class FAFGeneralPanel extends JPanel implements GUIConstraints
{
    //<editor-fold defaultstate="collapsed" desc=" Initialize widgits ">
    BCheckBox chbUseInterActive = new BCheckBox();
    BHorizontalSeparator hseparator1 = new BHorizontalSeparator();
    BRadioButton rbCheckFDLFile = new BRadioButton();
    BRadioButton rbUseEmbeddedDFE = new BRadioButton();
    BHorizontalSeparator hseparator2 = new BHorizontalSeparator();
    BLabel lFrameThickness = new BLabel();
    BUnitTextField tfFrameThickness = new BUnitTextField();
    BCheckBox chbFrameProcessColors = new BCheckBox();
    BCheckBox chbPresColorProt = new BCheckBox();
    BCheckBox chbAutoWhiteFrame = new BCheckBox();
    BUnitTextField tfAutoWhiteFrame = new BUnitTextField();
    BCheckBox chbAutoZoneProtection = new BCheckBox();
    BHorizontalSeparator hseparator3 = new BHorizontalSeparator();
    BCheckBox chbCreateBackup = new BCheckBox();
    /**
     * Joins the two radio buttons so that selecting one deselects the other.
     */
    ButtonGroup group = new ButtonGroup();
    BCheckBox cbMiterJoin = new BCheckBox();
    BLabel lMaxAngle = new BLabel();
    BUnitTextField tfMaxAngle = new BUnitTextField();
    //</editor-fold >
    
    public FAFGeneralPanel() {
        // Any exception from jbInit is printed and swallowed, so the panel can be left partly
        // built without the caller knowing.
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    //<editor-fold defaultstate="collapsed" desc=" Initialize panel ">
    void jbInit() throws Exception {
        chbUseInterActive.setText("Use an Interactive FAF Workflow");
        // Widths come from the preferred size, which depends on the text, so setText must run
        // first. Every row is 20 pixels high.
        chbUseInterActive.setBounds(20, 20, chbUseInterActive.getPreferredSize().width, 20);
        chbUseInterActive.setForeground(cBlue);
        chbUseInterActive.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                useInteractiveWF_actionPerformed(e);
            }
        });
        final int tfWidth = 65;
        int x , y;
        // Separator to the right of the interactive workflow check box, vertically centered on it
        x = chbUseInterActive.getBounds().x + chbUseInterActive.getBounds().width + 6;
        y = chbUseInterActive.getBounds().y + chbUseInterActive.getBounds().height / 2;
        // The width is cut by the check box width plus the 6 pixel gap, so the separator still
        // ends at x 467. That matches the right edge of the full-width separators, which run from
        // 20 with width 447.
        hseparator1.setBounds(x, y, 447 - chbUseInterActive.getBounds().width - 6, 3);
        
        x = 36;
        // y is the check box's vertical centre here (20 + 10 = 30), so the first radio button sits
        // at 44 and the second at 64.
        y = y + 14;
        rbCheckFDLFile.setText("Create an FDL File for PressTouch");
        rbCheckFDLFile.setBounds(x, y, rbCheckFDLFile.getPreferredSize().width, 20);
        rbCheckFDLFile.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                useInteractiveWFState_actionPerformed(e);
            }
        });
        y = y + 20;
        rbUseEmbeddedDFE.setText("Use an Embedded FDL File");
        rbUseEmbeddedDFE.setBounds(x, y, rbUseEmbeddedDFE.getPreferredSize().width, 20);
        rbUseEmbeddedDFE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                useInteractiveWFState_actionPerformed(e);
            }
        });
        group.add(rbCheckFDLFile);
        group.add(rbUseEmbeddedDFE);
        // The rows then follow as: separator 88, frame thickness 102, process colours 128, colour
        // protection 148, white frame 168, zone protection 188, miter 208, separator 232, backup
        // 246.
        y = y + 14 + 10;
        hseparator2.setBounds(20, y, 447, 3);
        x = 20;
        y = y + 14;
        lFrameThickness.setText("Frame Thickness:");
        lFrameThickness.setBounds(x, y, lFrameThickness.getPreferredSize().width, 20);
        // The field's x comes from the label's bounds, so the label must be positioned first, and
        // the field sits 4 pixels to its right.
        tfFrameThickness.setBounds(x + lFrameThickness.getBounds().width + 4, y, tfWidth, 20);
        y = y + 20 + 6;
        chbFrameProcessColors.setText("Frame Process Colors");
        chbFrameProcessColors.setBounds(x, y, chbFrameProcessColors.getPreferredSize().width, 20);
        y = y + 20;
        chbPresColorProt.setText("Preserve Color Protection");
        chbPresColorProt.setBounds(x, y, chbPresColorProt.getPreferredSize().width, 20);
        y = y + 20;
        chbAutoWhiteFrame.setText("Automatic White Frame");
        chbAutoWhiteFrame.setBounds(x, y, chbAutoWhiteFrame.getPreferredSize().width, 20);
        chbAutoWhiteFrame.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The white-frame value field is usable only while its check box is ticked.
                if (chbAutoWhiteFrame.isSelected())
                    tfAutoWhiteFrame.setEnabled(true);
                else
                    tfAutoWhiteFrame.setEnabled(false);
            }
        });
        // Uses the check box's bounds set above, and sits 6 pixels past its right edge.
        tfAutoWhiteFrame.setBounds(x + chbAutoWhiteFrame.getBounds().width + 6, y, tfWidth, 20);
        y = y + 20;
        chbAutoZoneProtection.setText("Automatic Zone Protection");
        chbAutoZoneProtection.setBounds(x, y, chbAutoZoneProtection.getPreferredSize().width, 20);
        y = y + 20;
        cbMiterJoin.setText("Miter Joint");
        cbMiterJoin.setBounds(x, y, cbMiterJoin.getPreferredSize().width, 20);
        cbMiterJoin.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Keeps the angle label and field enabled only while miter joint is ticked.
                if (!cbMiterJoin.isSelected()) {
                    lMaxAngle.setEnabled(false);
                    tfMaxAngle.setEnabled(false);
                }
                else {
                    lMaxAngle.setEnabled(true);
                    tfMaxAngle.setEnabled(true);
                }
            }
        });
        lMaxAngle.setText("Maximum Angle:");
        // The gap is 16 pixels because the label follows a check box rather than sitting next to
        // its own field.
        lMaxAngle.setBounds(x + cbMiterJoin.getBounds().width + 16, y, lMaxAngle.getPreferredSize().width, 20);
        tfMaxAngle.setBounds(lMaxAngle.getBounds().x + lMaxAngle.getBounds().width + 6, y, tfWidth, 20);
        y = y + 14 + 10;
        hseparator3.setBounds(20, y, 447, 3);
        y = y + 14;
        chbCreateBackup.setText("Back Up the LW File");
        chbCreateBackup.setBounds(x, y, chbCreateBackup.getPreferredSize().width, 20);

        // Minimum, maximum and preferred are set to the same 487 by 412, so a layout manager
        // cannot resize the panel.
        final int dlgWidth = 487; final int dlgHeight = 412;
        
        this.setMinimumSize(new Dimension(dlgWidth, dlgHeight));
        this.setMaximumSize(new Dimension(dlgWidth, dlgHeight));
        this.setPreferredSize(new Dimension(dlgWidth, dlgHeight));
        this.setBackground(PanelBackground);
        // There is no layout manager, so each component shows only where its own setBounds placed
        // it.
        this.setLayout(null);
        this.add(chbUseInterActive, null);
        this.add(hseparator1, null);
        this.add(rbCheckFDLFile, null);
        this.add(rbUseEmbeddedDFE, null);
        this.add(lFrameThickness, null);
        this.add(tfFrameThickness, null);
        this.add(hseparator2, null);
        this.add(chbFrameProcessColors, null);
        this.add(chbPresColorProt, null);
        this.add(chbAutoWhiteFrame, null);
        this.add(tfAutoWhiteFrame, null);
        this.add(chbAutoZoneProtection, null);
        this.add(hseparator3, null);
        this.add(chbCreateBackup, null);
        this.add(cbMiterJoin, null);
        this.add(lMaxAngle, null);
        this.add(tfMaxAngle, null);
    }
    //</editor-fold >
    
    //<editor-fold defaultstate="collapsed" desc=" public void initWidgits() "> 
    public void initWidgits(FAFParams params) {
        // init UseInteractiveWF
        chbUseInterActive.setSelected(params.getUseInteractiveWF());
        
        // init UseEmbedDFEFile
        if (params.getUseEmbedDFEFile()) {
            // setSelected does not fire the radio buttons' action listeners, so their enabling
            // logic is run by hand below.
            rbCheckFDLFile.setSelected(false);
            rbUseEmbeddedDFE.setSelected(true);
            // Only this branch touches the frame block. In the other branch it keeps its current
            // state, which is enabled on a freshly built panel.
            enableFrameBlock(false);
        } else {
            rbCheckFDLFile.setSelected(true);
            rbUseEmbeddedDFE.setSelected(false);
        }
        // Brings the radio buttons' enabled state into line with the check box, since setting it
        // above did not run its listener.
        useInteractiveWF_changed(chbUseInterActive.isSelected());
        // Tells the listeners the loaded workflow. FAFPanel registers them before calling
        // initWidgits, so the other tabs receive this first event.
        actionPerformed_FafWorkflowChanged(rbUseEmbeddedDFE.isSelected());
        
        // init FrameProcessColors
        chbFrameProcessColors.setSelected(params.getFrameProcessColors());
        // init PresColorProtection
        chbPresColorProt.setSelected(params.getPresColorProtection());
        // init AutoWhiteFrame
        chbAutoWhiteFrame.setSelected(params.getAutoWhiteFrame());
        // This can only disable the field. It never re-enables a field that
        // enableFrameBlock(false) has already turned off.
        if (chbAutoWhiteFrame.isSelected() == false)
            tfAutoWhiteFrame.setEnabled(false);
        
        // init AutoZoneProtect
        chbAutoZoneProtection.setSelected(params.getAutoZoneProtect());
        // init CreateBackup
        chbCreateBackup.setSelected(params.getCreateBackup());
        // Set constraints for UnitValue fields 
        params.setConstraints(tfFrameThickness, "TFV_FrameThick1");
        // init FrameThickness
        tfFrameThickness.setValue(params.getFrameThickness());
        // The constraints are applied just above, before the value is set, and the loaded value
        // also becomes the field's default.
        tfFrameThickness.setDefaultValue(params.getFrameThickness());
        // Set constraints for UnitValue fields 
        params.setConstraints(tfAutoWhiteFrame, "TFV_FrameThick2");
        // init AutoWhiteFrame
        tfAutoWhiteFrame.setValue(params.getAutoWhiteFrameValue());
        // Same pattern as frame thickness, with its own constraint key.
        tfAutoWhiteFrame.setDefaultValue(params.getAutoWhiteFrameValue());
        // init cbMiterJoin
        cbMiterJoin.setSelected(params.getMiterJoin());
        // Matches the miter listener, but only disables. The widgets start enabled, so no enable
        // branch is needed on first load.
        if (!cbMiterJoin.isSelected()){
            lMaxAngle.setEnabled(false);
            tfMaxAngle.setEnabled(false);
        }
        // init tfMaxAngle
        params.setConstraints(tfMaxAngle, "TFV_MaxMiterAngle");
        // The angle field follows the same order as the other fields: constraints, then value,
        // then default.
        tfMaxAngle.setValue(params.getMaxMiterAngle()); 
        tfMaxAngle.setDefaultValue(params.getMaxMiterAngle());
    }
    //</editor-fold >
    
    //<editor-fold defaultstate="collapsed" desc=" public void enableFrameBlock() ">
    public void enableFrameBlock(boolean value) {
        tfFrameThickness.setEnabled(value);
        lFrameThickness.setEnabled(value);
        chbFrameProcessColors.setEnabled(value);
        chbPresColorProt.setEnabled(value);
        chbAutoWhiteFrame.setEnabled(value);
        chbAutoZoneProtection.setEnabled(value);
        // An enabled but unticked white-frame box keeps the value field off. For example,
        // enableFrameBlock(true) with the box unticked leaves the field disabled.
        // enableFrameBlock(false) disables the box, so the else branch disables the field too.
        if (chbAutoWhiteFrame.isSelected() == false && chbAutoWhiteFrame.isEnabled() == true)
            tfAutoWhiteFrame.setEnabled(false);
        else
            tfAutoWhiteFrame.setEnabled(value);
    }
    //</editor-fold >
    
    //<editor-fold defaultstate="collapsed" desc=" private void actionPerformed_FafWorkflowChanged() ">
    private void actionPerformed_FafWorkflowChanged(boolean useEmbed) {
        // Old and new values always differ, so the event is never dropped as unchanged. The new
        // value is true for the embedded workflow.
        if (useEmbed) firePropertyChange("FafWorkflowChanged", false, true);
        else firePropertyChange("FafWorkflowChanged", true, false);
    }
    //</editor-fold >
    
    //<editor-fold defaultstate="collapsed" desc=" public void useInteractiveWF_actionPerformed() ">
    public void useInteractiveWF_actionPerformed(ActionEvent e) {
        useInteractiveWF_changed(chbUseInterActive.isSelected());
    }
    
    /**
     * Gates only the radio buttons. The frame block and the other options are unaffected.
     */
    private void useInteractiveWF_changed(boolean state) {
        rbCheckFDLFile.setEnabled(state);
        rbUseEmbeddedDFE.setEnabled(state);
    }
    //</editor-fold >
    
    //<editor-fold defaultstate="collapsed" desc=" public void useInteractiveWFState_actionPerformed() ">
    public void useInteractiveWFState_actionPerformed(ActionEvent e) {
        // Both radio buttons share this handler. It reads the group's current selection instead of
        // the event source.
        if (rbCheckFDLFile.isSelected()) {
            enableFrameBlock(true);
            actionPerformed_FafWorkflowChanged(false);
        } else {
            enableFrameBlock(false);
            actionPerformed_FafWorkflowChanged(true);
        }
    }
    //</editor-fold >
    
    //<editor-fold defaultstate="collapsed" desc=" public void getValuesFromUI() ">
    public void getValuesFromUI(FAFParams params) {
        // Every widget is copied whether or not it is enabled, so values in disabled fields are
        // still stored. The two workflow flags each come from their own radio button.
        params.setUseInteractiveWF(chbUseInterActive.isSelected());
        params.setCreateFDLFile(rbCheckFDLFile.isSelected());
        params.setUseEmbedDFEFile(rbUseEmbeddedDFE.isSelected());
        params.setFrameThickness(tfFrameThickness.getValue());
        params.setFrameProcessColors(chbFrameProcessColors.isSelected());
        params.setPresColorProtection(chbPresColorProt.isSelected());
        params.setAutoWhiteFrame(chbAutoWhiteFrame.isSelected());
        params.setAutoWhiteFrameValue(tfAutoWhiteFrame.getValue());
        params.setAutoZoneProtect(chbAutoZoneProtection.isSelected());
        params.setCreateBackup(chbCreateBackup.isSelected());
        params.setMiterJoin(cbMiterJoin.isSelected());
        params.setMaxMiterAngle(tfMaxAngle.getValue());
    }
    //</editor-fold >
}
