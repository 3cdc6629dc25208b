/*
 * Shows a fixed-size dialog that asks for a gradation table name. It gives the base class its
 * text, default names and message boxes through this dialog's resource bundle and SOptionPane.
 * Enter in the name field runs onEnter and OK runs onOK. Cancel sets m_status to 1 and hides the
 * dialog without disposing of it.
 */
package com.obnetia.spire.colortoolapp.ui.dialogs;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.colortoolapp.ColorToolIDsDefs;
import com.obnetia.spire.colortoolapp.MediatorImpl;
import com.obnetia.spire.colortoolapp.baseui.GradiationTableBasePanel;
import com.obnetia.spire.colortoolapp.baseui.SaveGRDTableDialogBase;
import com.obnetia.spire.colortoolapp.util.ColorToolsUtils;
import com.obnetia.spire.colortoolapp.util.CommonDefs;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.spireutils.docmanager.IGradationDocBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class SaveGRDTableDialog extends SaveGRDTableDialogBase {

    static ResourceBundle res = ColorToolsUtils.m_resourceBundle;

    public SaveGRDTableDialog(JDialog owner, GradiationTableBasePanel panel, String title, boolean modal, IGradationDocBean bean) throws HeadlessException {
        super(owner, panel, title, modal,bean);

        // Gets the shared MediatorImpl instance, not a new one for each dialog.
        mediator = MediatorImpl.getInstance();
        // Not resizable because the center panel uses absolute positions that would not adapt.
        this.setResizable(false);
        getContentPane().setLayout(new BorderLayout());

        l_name = new SLabel();
        t_name = new STextField();
        // Watches every edit of the name text, not just Enter presses.
        t_name.getDocument().addDocumentListener(new TableNameDocumentListener());
        t_name.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    onEnter();
                }
            });


        ok = new BRoundButton(res.getString("OK"));
        // OK starts disabled. Nothing in this constructor enables it.
        ok.setEnabled(false);
        ok.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                   onOK();
                }
            });

        cancel = new BRoundButton(res.getString("Cancel"));
        cancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    // The status is set before hiding. When the dialog is modal, the caller's
                    // setVisible(true) returns on hide and already sees 1.
                    m_status = 1;
                    SaveGRDTableDialog.this.setVisible(false);
                }
            });

        downPanel = new JPanel() {
                public Dimension getPreferredSize() {
                    return new Dimension(13000, 40);
                }
                protected void paintComponent(Graphics g) {
                    super.paintComponent(g);
                    int w = this.getSize().width;
                    g.setColor(Color.white);
                    g.drawLine(0, 0, w, 0);
                    g.setColor(Color.lightGray);
                    g.drawLine(0, 1, w, 1);
                }
            };
        downPanel.setBackground(CommonDefs.ADD_BACKGROUND);

        // Right-aligned with a 15-pixel gap between and around the buttons. The vertical gap of 12
        // places them in the 40-pixel strip.
        downPanel.setLayout(new FlowLayout(FlowLayout.RIGHT , 15 , 12));
        downPanel.add(ok);
        downPanel.add(cancel);

        l_name.setText(res.getString("Table_name_"));
        // The label runs from x=15 to 120, where the field starts. The field ends at x=275.
        l_name.setBounds(15 , 20 , 105 , 22);
        t_name.setBounds(120 , 20 , 155 , 22);

        centerPanel = new JPanel();
        centerPanel.setBackground(CommonDefs.BASE_BACKGROUND);
        // Null layout, so the bounds set above are the only sizing these two components get.
        centerPanel.setLayout(null);
        centerPanel.add(l_name);
        centerPanel.add(t_name);

        getContentPane().add(centerPanel , BorderLayout.CENTER);
        getContentPane().add(downPanel , BorderLayout.SOUTH);

        // Runs last, once every named field has been assigned.
        setTestabilityIds();
    }

    private void setTestabilityIds() {
        this.setName(ColorToolIDsDefs.saveGradTableDialog.getID());
        t_name.setName(ColorToolIDsDefs.gradTableNameField.getID());
        ok.setName(ColorToolIDsDefs.okSaveGradTableBtn.getID());
        cancel.setName(ColorToolIDsDefs.cancelSaveGradTableBtn.getID());
    }

    protected void initStrings() {
        DEFAULT_GRADATION_TABLE_NAME = res.getString("DefaultTable");
        // Unlike the default name, this is a fixed literal and is not read from the bundle.
        NO_GRADATION_TABLE_NAME = "PB_None";
    }

    /**
     * Lets the base class resolve its text keys through this dialog's bundle. A missing key throws
     * MissingResourceException.
     */
    public String getString(String key) {
        return res.getString(key);
    }

    public int showConfirmDialog(String message, String title, int options, int message_type) {
        // Passes this dialog as the parent and returns the option code that SOptionPane gives
        // back.
        return SOptionPane.showConfirmDialog(this, message , title, options, message_type);
    }

    public void showMessageDialog(String message, String title, int message_type) {
        SOptionPane.showMessageDialog(this, message , title, message_type);
    }

}
