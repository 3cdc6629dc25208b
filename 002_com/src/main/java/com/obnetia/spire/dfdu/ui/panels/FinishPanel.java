/*
 * Shows a closing page of five stacked labels whose text comes from the resource bundle, and sets
 * the owning ConfigurationDialog's buttons. The constructor needs the parent to be a
 * ConfigurationDialog and builds the layout once. Showing the panel disables Back and shows
 * Finish, and leaving it disables Back again.
 */
package com.obnetia.spire.dfdu.ui.panels;

import com.obnetia.spire.dfdu.ui.common.ConfigurationDialog;
import com.obnetia.spire.dfdu.ui.common.DFDUPanel;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

public class FinishPanel
    extends SimpleItemPanel implements DocManagerDefs {

//===========================================================================
// Attributes
    private JLabel              m_SLabel1 = new JLabel();
    private JLabel              m_SLabel2 = new JLabel();
    private JLabel              m_SLabel3 = new JLabel();
    private JLabel              m_SLabel4 = new JLabel();
    private JLabel              m_SLabel5 = new JLabel();
    /**
     * Owning dialog whose wizard buttons this panel switches.
     */
    private ConfigurationDialog m_Parent  = null;
//===========================================================================
// FinishPanel Constructor

    public
    FinishPanel( Dialog parent ) {
        super(parent, "");
        // A parent of any other Dialog type makes the constructor throw ClassCastException.
        m_Parent = (ConfigurationDialog)parent;
        initConfigurationTypePanel();
    }// FinishPanel

//===========================================================================
// Methods

    public void
    clearInfo() {
    }// clearInfo

    /**
     * DFDUPanel calls this when the card becomes visible; the DFDUPanel argument is not used.
     */
    public void
    initData(DFDUPanel parent) {
        m_Parent.setBackButtonEnable(false);
        m_Parent.setFinishButtonVisible(true);
    }// initData

    /**
     * Back stays disabled on the way out as well.
     */
    public void
    leave() {
        m_Parent.setBackButtonEnable(false);
    }// leave

//===========================================================================
// Methods

    protected void
    resize() {
    }

    /**
     * Initialize interface objects on Configuration type panel.
     */
    private void
    initConfigurationTypePanel() {
        // The third and fifth labels use the same key, so they show the same text.
        m_SLabel1.setText(m_resourceBundle.getString("F1_"));
        m_SLabel2.setText(m_resourceBundle.getString("F2_"));
        m_SLabel3.setText(m_resourceBundle.getString("F21_"));
        m_SLabel4.setText(m_resourceBundle.getString("F3_"));
        m_SLabel5.setText(m_resourceBundle.getString("F21_"));
        // Five rows in one column, with larger top insets before labels 2 and 4 to separate the
        // groups.
        setLayout(new GridBagLayout());
        add( m_SLabel1, new GridBagConstraints(0, 0,
            1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(15, 15, 0, 0), 0, 0) );
        add( m_SLabel2, new GridBagConstraints(0, 1,
            1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(20, 15, 0, 0), 0, 0) );
        add( m_SLabel3, new GridBagConstraints(0, 2,
            1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0) );
        add( m_SLabel4, new GridBagConstraints(0, 3,
            1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(20, 15, 0, 0), 0, 0) );
        // Only the last label has weight 1.0, so it takes the spare space and keeps the other
        // labels pinned to the top-left.
        add( m_SLabel5, new GridBagConstraints(0, 4,
            1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0) );
    }
}// class FinishPanel
