/*
 * Shows a modal license window that stacks a LicensePanel above a row of two round buttons. The
 * constructor runs bInit and then pack, so the window takes the panel's fixed preferred size.
 * bInit fills the buttons panel, creates the license panel and loads its values, and then places
 * both into one BorderLayout view. The two panels are created lazily through their getters, so
 * every call reaches the same instance. The Login action only closes the window, while the Exit
 * action runs an external stop command.
 */
package com.obnetia.brisque.common.licensedlg;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Login dialog for the product.
 * 
 */
public class LicenseDialog extends JDialog {

    /**
     * Created on first use by getLicensePanel; read it through that getter so that only one panel
     * exists.
     */
    private LicensePanel m_Panel;

    private JPanel m_ViewPanel;
    private JPanel m_ButtonsPanel;

    /**
     * An exception from bInit is printed and not rethrown, so the dialog is still constructed and
     * packed with whatever content was added before it.
     */
    public LicenseDialog(final Frame owner, final String title,
                         final boolean modal) {
        super(owner, title, modal);
        try {
            bInit();
            pack();
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Has no owner frame and is titled "License". It is modal, so setVisible(true) blocks the
     * caller until an action disposes the dialog.
     */
    public LicenseDialog() {
        this(null, "License", true);
    }

    /**
     * The buttons panel is filled before the license panel loads its data. Both getters return the
     * instances added below, so the view holds exactly the panels that were prepared.
     */
    void bInit() throws Exception {
        setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
        installButtonsPanel();
        installLicensePanel();
        m_ViewPanel = new JPanel(new BorderLayout());
        m_ViewPanel.add(getLicensePanel(), BorderLayout.CENTER);
        m_ViewPanel.add(getButtonsPanel(), BorderLayout.SOUTH);
        getContentPane().add(m_ViewPanel);
    }

    private void installLicensePanel() {
        final LicensePanel p = getLicensePanel();
        // initApp loads station types and options into the panel, so the dialog shows current
        // values as soon as it is built.
        p.initApp();

   }

    private void installButtonsPanel() {

        // The row is right-aligned with 8px horizontal and 10px vertical gaps. Cancel is added
        // first, so Exit appears to the left of Login.
        final JPanel b = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 10));
        b.setOpaque(false);
        final BRoundButton okBtn =
                new BRoundButton(new ApproveSelectionAction(this));
        final BRoundButton cancelBtn =
                new BRoundButton(new CancelSelectionAction(this));
        cancelBtn.setNature(2);
        okBtn.setNature(1);
        b.add(cancelBtn);
        b.add(okBtn);
        final JPanel p = getButtonsPanel();
        // Puts a separator line above the button row inside the BorderLayout buttons panel.
        p.add(new BHorizontalSeparator(), BorderLayout.NORTH);
        p.add(b, BorderLayout.CENTER);

    }

    private LicensePanel getLicensePanel() {
        if (m_Panel == null) {
            m_Panel = new LicensePanel();
        }
        return m_Panel;
    }

    private JPanel getButtonsPanel() {
        if (m_ButtonsPanel == null) {
            m_ButtonsPanel = new JPanel(new BorderLayout());
            m_ButtonsPanel.setOpaque(false);
        }
        return m_ButtonsPanel;
    }

    /**
     * Labelled "Login" with mnemonic L. It keeps the dialog so it can close it.
     */
    private static final class ApproveSelectionAction extends AbstractAction {

        private final LicenseDialog dialog;

        public ApproveSelectionAction(final LicenseDialog dialog) {
            super("Login");
            this.dialog = dialog;
            putValue(Action.MNEMONIC_KEY, new Integer('L'));
            putValue(Action.SHORT_DESCRIPTION,
                     "sets the license and attemps Login");
        }

        /**
         * Only disposes the dialog, which ends the modal wait; license values are sent by the
         * panel's own Apply button.
         */
        public void actionPerformed(final ActionEvent e) {
            dialog.dispose();
        }

    }

    private static final class CancelSelectionAction extends AbstractAction {

        private final LicenseDialog dialog;

        public CancelSelectionAction(final LicenseDialog dialog) {
            super("Exit");
            this.dialog = dialog;
            putValue(Action.MNEMONIC_KEY, new Integer('E'));
            putValue(Action.SHORT_DESCRIPTION, "Exit...");
        }

        /**
         * Hands the command string to BUtils.exec and does not dispose the dialog itself.
         */
        public void actionPerformed(final ActionEvent e) {
           BUtils.exec("stop.JavaServices");
        }

    }

}
