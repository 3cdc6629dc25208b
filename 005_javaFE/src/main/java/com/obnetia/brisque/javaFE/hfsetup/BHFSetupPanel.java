package com.obnetia.brisque.javaFE.hfsetup;

import com.obnetia.brisque.common.jni.hotFolders.BHFPrinterFeatures;
import com.obnetia.brisque.common.jni.hotFolders.BHFTemplateFeatures;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BCmdHFData;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Hot-folder setup panel: a folder section, a templates section and a printer section stacked in
 * one column, with Cancel and OK buttons along the bottom. OK is enabled only while the panel is
 * dirty and every section reports itself valid.
 */
final class BHFSetupPanel extends JPanel {
    protected static final int DIALOG_SPACING_VERT_TAB = 16;
    protected static final int DIALOG_SPACING_HORIZ_TAB = 16;
    protected static final int DIALOG_SPACING_TOP = 20;
    protected static final int DIALOG_SPACING_LEFT = 20;
    protected static final int DIALOG_SPACING_RIGHT = 20;
    protected static final int DIALOG_SPACING_BOTM = 20;
    protected static final int DIALOG_SPACING_COMP_GAP = 6;
    protected static final int DIALOG_SPACING_COMPONENTS = 4;
    protected static final int DIALOG_WIDTH = 492;
    protected static final int DIALOG_HEIGHT = 565;
    protected static final int TREE_WIDTH = 222;

    static final Color DIALOG_INNER_TITLE_FOREGROUND =
        BUI.getColor("brisque.COLOR_55_114_164");
    protected final int TITLE_SEPARATOR_GAP = 5;

    /** The button panel displayed at the bottom. */
    private JPanel selectionButtonPanel = null;
    /** The dialog panel on top of the selectionButtonplanel. */
    private JPanel dialogPanel = null;
    /** The listener that listens for changes in the dialog. */
    private PropertyChangeListener propertyListener = null;
    /** The managing dialog. */
    private BHFSetupDialog dialog = null;

    /** The close button. */
    private BRoundButton m_CancelButton;
    /** The approve button. */
    private BRoundButton m_ApproveButton;

    /** The hot folder location label. */
    private BLabel folderLabel = new BLabel();
    /** The available templates label. */
    private BLabel templatesLabel = new BLabel();
    /** The target printer label. */
    private BLabel printerLabel = new BLabel();

    /** The panel displaying the hot folder location panel. */
    private BFolderPanel folderPanel;
    /** The panel displaying the list of templates available. */
    private BTemplatesPanel templatesPanel;
    /** The printer panel. */
    private BPrinterPanel printerPanel;

    /** Is the dialog dirty. */
    boolean isDirty = false;
    private boolean hotFolderUpdate = false;
    private volatile boolean isInitialized = false;
    // hot folder setup data
    private BCmdHFData cmd;
    private BCmdHFData lastSetHFcmd;

    public BHFSetupPanel(BHFSetupDialog dlg, Object[] args) {
        dialog = dlg;
        // A failure while building the components is only printed, and initApp still runs. If
        // bInit stopped before the inner panels were created, initApp then fails on a null panel.
        try { bInit(); } catch (Exception e){e.printStackTrace();}
        initApp(args);
    }

    /**
     * Init the current panel with an updated BCenter, and using the given
     * arguments.<br>
     * Calls the inner method: "initApp(Object[] args)"
     * @param bCenter The BCenter of the new application that should display the
     *                panel.
     * @param args The arguments to the current Hot-Folder setup panel.
     */
    public void initApp(BCenter bCenter, Object[] args) {
        if (templatesPanel != null) {
            templatesPanel.setBCenter(bCenter);
        }
        initApp(args);
    }

    /**
     * Initialize the current panel, with the given arguments.
     * @param args The arguments to the current Hot-Folder setup panel.
     */
    public void initApp(Object[] args) {
        // Keeps updateButtonsDisplay from touching the buttons while the arguments are being
        // applied. It is set back to true only at the very end of this method.
        isInitialized = false;

        // Remove the listeners to the panel components while initializing.
        PropertyChangeListener l = getPropertyListener();
        // The shared listener is detached so that setting the path and adding templates below fire
        // no dirty or folder-path handling of their own. It is attached again once the arguments
        // are in place.
        templatesPanel.removePropertyChangeListener(l);
        folderPanel.removePropertyChangeListener(l);
        printerPanel.removePropertyChangeListener(l);

        // update the dialog according to the given arguments.
        int argLength = (args == null ? 0 : args.length);
        if (argLength >= 1) {
            setPath((String)args[0]);
        }
        if (argLength >= 2) {
            String[] templatesList = (String[])args[1];
            templatesPanel.addTemplates(templatesList, true);
            // Templates passed in count as a change, so the dialog becomes approvable without
            // further edits. The button state itself is settled later, because isInitialized is
            // still false here.
            setDirty(true);
        }

        // Including sub-folders is allowed only while the selected templates report no conflict
        // with it. The same rule is applied again after every selection or sensitivity change.
        folderPanel.setIncludesSubFoldersEnabled(!templatesPanel.hasISFConflict());
        // restore listeners
        templatesPanel.addPropertyChangeListener(l);
        folderPanel.addPropertyChangeListener(l);
        printerPanel.addPropertyChangeListener(l);

        setPreferredSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
        isInitialized = true;
        updateButtonsDisplay();
    }

    public void closeApp() {
        // Cleared first so that a late property event finds updateButtonsDisplay doing nothing.
        // The panels are only closed after that. The handlers below still call into fields that
        // are nulled here, so the panel cannot be used after closeApp.
        isInitialized = false;
        selectionButtonPanel.removeAll(); selectionButtonPanel = null;
        dialogPanel.removeAll(); dialogPanel = null;
        propertyListener = null;
        dialog = null;
        m_CancelButton = null;
        m_ApproveButton = null;
        folderLabel = null;
        templatesLabel = null;
        printerLabel = null;
        folderPanel.close(); folderPanel = null;
        templatesPanel.close(); templatesPanel = null;
        printerPanel.close(); printerPanel = null;
        cmd = null;
        lastSetHFcmd = null;
        removeAll();
    }

    JButton getApproveButton() { return m_ApproveButton; }

    JButton getCancelButton() { return m_CancelButton; }

    void setDirty(boolean isDirty) {
        this.isDirty = isDirty;
        updateButtonsDisplay();
    }

    boolean isLegalSensitivity() {
        return templatesPanel.hasLegalSensitivity();
    }

    /**
     * Update the state of the dialog's buttons (approve & cancel).
     */
    void updateButtonsDisplay() {
        if (isInitialized) {
            // The order is dirty, then both the template and folder sections valid, then legal
            // sensitivity, which is asked only when everything before it holds. The printer
            // section is not part of this check; ApproveAction tests it separately.
            boolean isDialogValid = isDirty && templatesPanel.isPanelValid();
            isDialogValid &= folderPanel.isPanelValid();
            if (isDialogValid) {
                isDialogValid = isLegalSensitivity();
            }
            m_ApproveButton.setEnabled(isDialogValid);
        }
    }

    /**
     * Handle update in the selected templates in the templates panel.
     * @param e The change event.
     */
    void doTemplateListSelectionChanged(PropertyChangeEvent e) {
        if (folderPanel != null && templatesPanel != null) {
            folderPanel.setIncludesSubFoldersEnabled(!templatesPanel.hasISFConflict());
        }
        setDirty(true);
    }

    /**
     * Handle update in the selected Sensitivity in the Sensitivity panel.
     * @param e The change event.
     */
    void doSensitivitySelectionChanged(PropertyChangeEvent e) {
        if (folderPanel != null && templatesPanel != null) {
            folderPanel.setIncludesSubFoldersEnabled(!templatesPanel.hasISFConflict());
        }
        setDirty(true);
    }

    /**
     * Post-change handling of the path to the folder to work on.<br>
     * Responsible for filling out the gui elements with the relevant values
     * once the panel is valid, e.g. filling up the Printer panel once the
     * folder was correctly defined.
     * @param e The change event.
     */
    void doFolderPathChanged(PropertyChangeEvent e) {
        // Guard against re-entry. Resetting the panels and filling them from cmd below can fire
        // another folder-path change through the listener.
        if (hotFolderUpdate) return;
        // avoid reentrance when updating through the cmd object in here
        hotFolderUpdate = true;
        try {
            // Only data already loaded for an existing hot folder is shown. A path with no loaded
            // hot-folder data leaves the sections as they are.
            if (cmd != null && cmd.isHotFolder()) {
                reset();
                if (!updateUI(cmd)){
                    System.err.println("Failed to update UI");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Cleared after the try, because the catch swallows every exception. A failed update
        // therefore does not leave the guard stuck on.
        hotFolderUpdate = false;
    }

    /**
     * Reset this panel, by clearing all the gui elements.
     */
    void reset() {
        folderPanel.reset();
        printerPanel.reset();
        templatesPanel.reset();
    }

    /**
     * Reset the printers panel, by clearing all the gui elements.
     */
    void resetPrinters() {
        printerPanel.reset();
    }

    /**
     * Set the Hot-Folder's location that should be handled.
     *
     * @param path Path to the Hot-Folder's location.
     */
    void setPath(String path) {
        folderPanel.setPath(path);
    }

    /**
     *  Get the path of the Hot-Folder's location.
     *
     *  @return The Hot-Folder's location.
     */
    public String getPath() {
        return folderPanel.getPath();
    }

    protected boolean confirmPath(String path){
        return folderPanel.confirmPath(path);
    }

    /**
     * Unlock the templates modified or created in this panel.
     *
     * @return true if templates were unlocked successfully.
     */
    boolean unlockTemplates() {
        // Both unlock calls are needed for a true result. The temporary templates are not unlocked
        // when unlocking the selected templates fails.
        boolean rv = templatesPanel.unlockTemplates(getTemplates());
        return rv && templatesPanel.unlockTemporaryTemplates(getEditedTemplates());
    }

    /**
     * Cancel all changes made to edited templates associated with this panel.
     */
    void cancelEditedTemplates() {
        clearEditedTemplates();
    }

    /**
     *  Get the names of the currently selected templates by the user.
     *
     * @return Array of selected templates.
     */
    String[] getTemplates() {
        return templatesPanel.getTemplates();
    }

    /**
     *  Get the names of the currently selected temporary templates.
     *
     * @return Array of selected temporary templates.
     */
    String[] getEditedTemplates() {
        return templatesPanel.getEditedTemplates();
    }

    /**
     * Reset the list of temporary templates handled by this panel.
     */
    void clearEditedTemplates() {
        templatesPanel.clearEditedTemplates();
    }

    /**
     * Get the data that is relevant to the given list of templates.
     *
     * @param templates The names of the templates.
     *
     * @return Array of the data features.
     */
    BHFTemplateFeatures[] getTemplatesData(String[] templates) {
        BHFTemplateFeatures[] rv = templatesPanel.getTemplatesFeaturesData(templates);
        boolean includeSubFolders = folderPanel.getIncludesSubFolders();
        // The include-sub-folders choice is a single folder-wide setting. It is copied onto every
        // template's features so that all of them carry the same sub-tree flag.
        for (int i = 0; i < rv.length; i++) {
            rv[i].setSubTree(includeSubFolders);
        }
        return rv;
    }

    /**
     * Get the data from the printers panel regarding features of the printer.
     *
     * @return Array of printer features.
     */
    BHFPrinterFeatures[] getPrinterData() {
        return printerPanel.getPrinterFeaturesData();
    }

    /**
     * Initialize all of this panel's components.
     */
    private void bInit() throws Exception {
        this.setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
        // ////////////// INIT Labels /////////////
        folderLabel.setText("Folder:");
        templatesLabel.setText("Templates:");
        printerLabel.setText("Printer:");

        // Requires the dialog passed to the constructor, since its BCenter is read here. The
        // folder panel also receives this panel as its owner.
        templatesPanel = new BTemplatesPanel(dialog, dialog.getBCenter());
        folderPanel = new BFolderPanel(this, dialog, dialog.getBCenter());
        printerPanel = new BPrinterPanel(dialog.getBCenter());
        // Keep the inner panels transparent.
        templatesPanel.setOpaque(false);
        folderPanel.setOpaque(false);
        printerPanel.setOpaque(false);
        // ////////////// SET CONTENT LAYOUT /////////////
        setBorder(null);
        // The buttons are created before the dialog panel. This way m_ApproveButton exists before
        // any inner panel event can reach updateButtonsDisplay.
        installSelectionButtonPanel();
        installDialogPanel();
        setLayout(new BorderLayout());
        add(getDialogPanel(), BorderLayout.CENTER);
        add(getSelectionButtonPanel(), BorderLayout.SOUTH);

    }

    private JPanel getDialogPanel() {
        if (dialogPanel == null) {
            dialogPanel = new JPanel(new GridBagLayout());
            dialogPanel.setBorder(BorderFactory.createEmptyBorder(
                DIALOG_SPACING_TOP, DIALOG_SPACING_LEFT,
                DIALOG_SPACING_RIGHT, DIALOG_SPACING_BOTM));
            dialogPanel.setOpaque(false);
        }
        return dialogPanel;
    }

    private void installDialogPanel() {
        JPanel p = getDialogPanel();
        // set-up the folder panel.
        addPanelSeparator(p, folderLabel, 0);
        // Rows alternate between a title separator and its section: 0/1 folder, 2/3 templates, 4/5
        // printer. Only the templates section has a vertical weight, so it alone takes up any
        // extra height. The printer section is the only one indented.
        addInnerPanel(p, folderPanel, 1, 0d, DIALOG_SPACING_VERT_TAB, 12, false);
        // setup the templates panel.
        addPanelSeparator(p, templatesLabel, 2);
        addInnerPanel(p, templatesPanel, 3, 1, DIALOG_SPACING_VERT_TAB, DIALOG_SPACING_VERT_TAB, false);
        // setup the printers panel.
        addPanelSeparator(p, printerLabel, 4);
        addInnerPanel(p, printerPanel, 5, 0d, DIALOG_SPACING_VERT_TAB, 0, true);
    }

    private JPanel getSelectionButtonPanel() {
        if (selectionButtonPanel == null) {
            selectionButtonPanel = new JPanel(new BorderLayout());
        }
        return selectionButtonPanel;
    }

    private void installSelectionButtonPanel() {
        JPanel panel = getSelectionButtonPanel();
        m_CancelButton = new BRoundButton(new CancelAction(this));
        m_CancelButton.setNature(2);
        m_ApproveButton = new BRoundButton(new ApproveAction(this));
        m_ApproveButton.setNature(1);
        // OK starts disabled and is enabled only by updateButtonsDisplay.
        m_ApproveButton.setEnabled(false);

        BHorizontalSeparator hsep = new BHorizontalSeparator();
        panel.add(hsep, BorderLayout.NORTH);
        JPanel center = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 10));
        center.setOpaque(false);
        center.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
        center.add(m_CancelButton);
        center.add(m_ApproveButton);
        panel.add(center, BorderLayout.CENTER);
        panel.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
    }

    /**
     * Load hot folder data according to hot folder location.
     *
     * @param path Path to hot folder.
     */
    public void loadHotFolderData(String path) throws Exception {
        // The last argument is true only on the first load, while no data has been held yet. Later
        // loads replace cmd with whatever the service returns.
        cmd = BServices.getHotFoldersData(dialog.getBCenter(),
            path, cmd == null);
        if (cmd.isValidationBuilt()) {
            printerPanel.setValidationTable(cmd.getValidationTable(true));
        }
    }


    /**
     * Get the loaded hot folder data.
     *
     * @return Hot folder data.
     */
    public BCmdHFData getloadedHotFolderData() {
        return cmd;
    }

    /**
     * Get data about the current hot folder.
     *
     * @return Data about the hot folder.
     */
    public BCmdHFData getHotFolderData() {
        BCmdHFData rv = new BCmdHFData();
        String[] templates = getTemplates();
        rv.setData(getPath(),
            templates,
            getTemplatesData(templates),
            getPrinterData());
        rv.setEditedTemplatesNames(getEditedTemplates());
        // A folder whose path differs from the one last loaded is treated as a move. The earlier
        // name is passed on as the old folder name.
        if (lastSetHFcmd != null && lastSetHFcmd.isHotFolder()) {
            if (!rv.getFolderName().equals(lastSetHFcmd.getFolderName())) {
                rv.setOldFolderName(lastSetHFcmd.getFolderName());
            }
        }
        return rv;
    }

    /**
     * Update the GUI according to the features in the input <b>updateData</b>.
     *
     * @param updateData The templates features.
     * @return true if the GUI components were successfully updated.
     */
    private boolean updateUI(BCmdHFData updateData) {
        BHFSetupDialog.appLog.debug("HF data = "+updateData);
        if (updateData != null && updateData.isSuccess()) {
            folderPanel.setConfirmedPath(updateData.getFolderName(), false);
            String[] hfTemplates = updateData.getTemplatesNames();
            BHFTemplateFeatures[] features =
                updateData.getTemplateInfo();
            // The sub-tree flag is read from the first template's features only, so a successful
            // result must carry at least one entry here, even when there are no template names.
            // Template names and features are paired by index.
            folderPanel.setIncludesSubFolders(features[0].isSubTree());
            printerPanel.setPrinterFeaturesData(updateData.getPrinterInfo());
            int length = hfTemplates.length;
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    templatesPanel.addTemplate(hfTemplates[i], features[i]);
                }
            } else {
                // no valid templates at hotfolder's location.
                // Do not confirm location!!!
                // Add to list for convenience.
                folderPanel.setUnconfirmedPath(updateData.getFolderName(), false);
            }
            // Remembered so that getHotFolderData can tell when the folder has since been renamed
            // or moved.
            lastSetHFcmd = updateData;
        } else {
            BHFSetupDialog.appLog.error("Failure to update GUI according to data: " + updateData);
            return false;
        }
        return true;
    }

    private void addPanelSeparator(JPanel p, BLabel label, int y) {
        GridBagConstraints gbc = new GridBagConstraints(0, y,
            1,
            1,
            ((double) 1 / (double) 2),
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0),
            0, 0);
        BHorizontalSeparator hsep = new BHorizontalSeparator();
        // A null label gives a bare separator line. Otherwise the label is drawn in the title
        // colour, followed by a 5-pixel gap and then the line.
        if (label == null) {
            p.add(hsep, gbc);
        } else {
            JPanel panel = new JPanel();
            panel.setOpaque(false);
            panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
            label.setForeground(DIALOG_INNER_TITLE_FOREGROUND);
            panel.add(label);
            panel.add(Box.createHorizontalStrut(TITLE_SEPARATOR_GAP));
            panel.add(hsep);
            p.add(panel, gbc);
        }
    }

    private void addInnerPanel(JPanel parent, JPanel panel, int y, double weighty, int top, int bottom, boolean toIndent) {
        Insets i = new Insets(top, 0, bottom, 0);
        if (toIndent) {
            // Indented sections get 16 pixels of space on the left and on the right, on top of the
            // top and bottom spacing.
            i.left = DIALOG_SPACING_HORIZ_TAB;
            i.right = DIALOG_SPACING_HORIZ_TAB;
        }
        GridBagConstraints gbc = new GridBagConstraints(
            0, y,
            1,
            1,
            1.0,//double weightx,
            weighty,
            GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,
            i,
            0,
            0);
        parent.add(panel, gbc);
    }

    // ///////////////////////////////////////////////////////////////////////////////////////
    // Public API for controlling Dialog State
    // ///////////////////////////////////////////////////////////////////////////////////////
    void refreshDisplayFor(String template) {
        refreshDisplayFor(template, false);
    }


    void refreshDisplayFor(String template, boolean checkEditing) {
        templatesPanel.refreshDisplayFor(template, checkEditing);
    }

    void renameTemplate(String oldTemplate, String newTemplate) {
    }

    void removeTemplate(String template) {
        templatesPanel.removeTemplate(template);
    }

    void createTemplate(String template) {
        templatesPanel.createTemplate(template);
    }

    void changeTemplates(String[] templates) {
        templatesPanel.changeTemplates(templates);
    }
    //////////////////////////////////////////////////////////////////

    void addTemplate(String template) {
        templatesPanel.addTemplate(template);
    }

    /**
     * pFeatures is not used. Only the template features reach the templates panel.
     */
    void addTemplate(String template, BHFTemplateFeatures tFeatures, BHFPrinterFeatures pFeatures) {
        templatesPanel.addTemplate(template, tFeatures);
    }

    void handleResourceEvent(String template, boolean isLockEvent) {
        templatesPanel.handleResourceEvent(template, isLockEvent);
    }

    boolean canAddTemplate(String template) {
        if (template == null){
            return false;
        }
        return (templatesPanel.canAddTemplate(template));
    }

    public Vector getDnDSources() {
        Vector rv = new Vector(4);
        // The sources from the folder, templates and printer sections are combined in that order.
        // An exception from any section stops the gathering, and only the sources collected before
        // it are returned.
        try {
            Vector curr = folderPanel.getDnDSources();
            if (curr != null) {
                rv.addAll(curr);
            }
            curr = templatesPanel.getDnDSources();
            if (curr != null) {
                rv.addAll(curr);
            }
            curr = printerPanel.getDnDSources();
            if (curr != null) {
                rv.addAll(curr);
            }
        } catch (Exception ex) {
        }
        return rv;
    }

    public Vector getDnDTargets() {
        Vector rv = new Vector(4);
        // The targets from the folder, templates and printer sections are combined in that order.
        // An exception from any section stops the gathering, and only the targets collected before
        // it are returned.
        try {
            Vector curr = folderPanel.getDnDTargets();
            if (curr != null) {
                rv.addAll(curr);
            }
            curr = templatesPanel.getDnDTargets();
            if (curr != null) {
                rv.addAll(curr);
            }
            curr = printerPanel.getDnDTargets();
            if (curr != null) {
                rv.addAll(curr);
            }
        } catch (Exception ex) {
        }
        return rv;
    }

    /**
     * The listener for events regarding changes in all the panel components
     * displayed on the hot-folder setup dialog.
     */
    private class HotFolderSetupPropertyListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            String propName = e.getPropertyName();

            // Routes change events by property name. Names not listed here are ignored.
            if ("TemplateListChangedProperty".equals(propName)) {
                setDirty(true);
            } else if ("TemplateListSelectionChangedProperty".equals(propName)) {
                doTemplateListSelectionChanged(e);
            } else if ("SensitivitySelectionChangedProperty".equals(propName)) {
                doSensitivitySelectionChanged(e);
            } else if ("FolderPathChangedProperty".equals(propName)) {
                doFolderPathChanged(e);
            } else if ("IncludesSubFoldersChangedProperty".equals(propName)) {
                setDirty(true);
            } else if ("PrinterChangedProperty".equals(propName)) {
                setDirty(true);
            }
        }
    }

    /**
     * Get the listener for events regarding changes in all the panel
     * components, creating it on first use.
     */
    private PropertyChangeListener getPropertyListener() {
        if (propertyListener == null) {
            propertyListener = new HotFolderSetupPropertyListener();
        }
        return propertyListener;
    }

    private static class ApproveAction extends AbstractAction {
        private final BHFSetupPanel owner;

        public ApproveAction(BHFSetupPanel owner) {
            super("OK");
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            // The button state is recomputed first, because the event may arrive while OK is still
            // enabled from an earlier state. The printer section is checked only at this point and
            // reports its own error message instead of approving.
            owner.updateButtonsDisplay();
            if (owner.m_ApproveButton.isEnabled()) {
                if (owner.printerPanel.isPanelValid()) {
                    owner.dialog.approveSelection();
                } else {
                    owner.dialog.showErrorDialog("Printer Error", owner.printerPanel.getErrorMessage());
                }
            }
        }
    }

    private static class CancelAction extends AbstractAction {
        private final BHFSetupPanel owner;

        public CancelAction(BHFSetupPanel owner) {
            super("Cancel");
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent e) {
            owner.dialog.cancelSelection();
        }
    }
}
