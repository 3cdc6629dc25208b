/*
 * Builds the template selection panel: a method combo box above the template table, with a row of
 * six template buttons below. init stacks the controls in a GridBagLayout and registers this panel
 * as the combo box's item listener. createButtonPanel gives each shared ImpositionBuilderAction a
 * handler bound to this panel, then builds buttons from those same actions. getFileChooser keeps
 * one chooser and reconfigures it on each call for import or export. setSelectionDepandantButtons
 * uses the buttons created in createButtonPanel, so it needs init to have run first.
 */
package com.obnetia.spire.impositionbuilder.panels;

import com.obnetia.pos.imposition.common.actions.SAction;
import com.obnetia.pos.imposition.common.component.CButton;
import com.obnetia.pos.imposition.common.panels.InnerPanel;
import com.obnetia.pos.imposition.common.util.ImpositionUIIDsDefs;
import com.obnetia.pos.imposition.impositiontemplatebuilder.common.databeans.TBScreenDataBean;
import com.obnetia.pos.imposition.impositiontemplatebuilder.panels.TemplateSelectionPanelBase;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.impositionbuilder.ImpositionBuilderAction;
import com.obnetia.spire.impositionbuilder.util.CommonDefs;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class TemplateSelectionPanel extends TemplateSelectionPanelBase {

    /**
     * One fixed 50x20 size is used as both the minimum and preferred size of the method combo box.
     */
    private static final Dimension methodSelectionSize = 
        new Dimension(50, 20); 
    /**
     * The six buttons stay null until createButtonPanel runs from init.
     */
    private CButton newButton;
    private CButton importButton;
    private CButton exportButton;
    private CButton duplicateButton;
    private CButton renameButton;
    private CButton deleteButton;
    /**
     * The chooser is created on first use and then reused for both imports and exports.
     */
    private SNFileChooser sfileChooser = null;

    /** Constructor
     * 
     * @param sat      Screen related data bean
     */
    public TemplateSelectionPanel(TBScreenDataBean sat) {
        super(sat);

        setFontForAllControl(CommonDefs.DEFAULT_FONT);
    }

    
    protected void init() {
        // Runs before methodsList is placed in the grid and given its listener further down.
        setImpostionMethodsList();

        InnerPanel panel = new InnerPanel();
        textEditor.setPreferredSize(new Dimension(150, 20));   
        textEditor.setMinimumSize(new Dimension(150, 20));   

        Insets emptyInset = new Insets(0, 0, 0, 0);
        GridBagLayout gridBagLayout = new GridBagLayout();
        panel.setLayout(gridBagLayout);           

        SLabel methodLabel = new SLabel();
        methodLabel.setText(CAPTION_METHOD);
        int xpos = 0, ypos = 0;
        // Column 0 gets a minimum width of 150 pixels, matching the 150-pixel widths given to the
        // text editor and the template table.
        gridBagLayout.columnWidths = new int[]{150};
        // Each ypos++ moves to the next row: label in row 0, combo box in row 1, table in row 2.
        panel.add(methodLabel, new GridBagConstraints(
            xpos, ypos++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, emptyInset, 0, 0));        
        // With weightx 1.0 and HORIZONTAL fill, the combo box stretches across the column, with 6
        // pixels above and below.
        panel.add(methodsList, new GridBagConstraints(xpos, ypos++,
            1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(6, 0, 6, 0), 0, 0));        
        Container templateListPanel = getTableContainer();
        templateListPanel.setFocusable(false);
        ((JComponent) templateListPanel).
            setPreferredSize(new Dimension(150, getHeight()));
        // weighty 1.0 with BOTH fill gives the table all extra vertical space, so the label and
        // combo box keep their natural heights.
        panel.add(templateListPanel, new GridBagConstraints(
            xpos, ypos++, 1, 1, 0.0, 1.0, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));        

        setLayout(new BorderLayout());
        add(panel, BorderLayout.CENTER);
        add(createButtonPanel(), BorderLayout.SOUTH);

        // Added last, once the combo box is in place; this panel receives its selection changes
        // through itemStateChanged.
        methodsList.addItemListener(this);
    }

    /**
     * Gets the font for table to use
     *
     * @return Font
     */
    protected Font getTableFont() {
        return CommonDefs.DEFAULT_FONT;
    }
    
    /**
     * Shows the confirmation dialog
     * 
     * @param parent  Parent window
     * @param message Message
     * @param title   Title
     * @param number1 The first number (for example: confirmation type)
     * @param number2 The second number (for example: message type)
     * @return        The option chosen by the user
     */
    protected int showConfirmDialog(Component parent, Object message, String title, 
            int number1, int number2) {
        // Passes all five arguments unchanged to SOptionPane, so confirmations use this
        // application's option pane.
        return SOptionPane.showConfirmDialog(parent, message, title, number1, 
            number2);    
    }

    /**
     * Closes the panel
     *
     * @return always 0
     */
    @Override
    public int doClose() {
        // Runs the base close logic and then returns 0 whatever that logic did.
        super.doClose();

        return 0;
    }

    /**
     * Creates new methods list
     *
     * @param methods Methods to display in list
     *
     * @return List
     */
    protected JComboBox createMethodList(Object[] methods) {
        // Only the minimum and preferred sizes are fixed; the maximum size is left as the combo
        // box sets it.
        SComboBox combo = new SComboBox(methods);
        combo.setMinimumSize(methodSelectionSize);
        combo.setPreferredSize(methodSelectionSize);

        return combo;
    }

    private JPanel createButtonPanel() {
        GridBagLayout layoutBtn = new GridBagLayout();
        JPanel buttonsPanel = new JPanel(layoutBtn);
        // These are shared action constants cast to SAction; each is given a handler constructed
        // with this panel.
        SAction newAction = (SAction) ImpositionBuilderAction.ACTION_NEW_TEMPLATE;
        SAction importAction = (SAction) ImpositionBuilderAction.ACTION_IMPORT_TEPLATE;
        SAction exportAction = (SAction) ImpositionBuilderAction.ACTION_EXPORT_TEMPLATE;
        SAction duplicateAction = (SAction) ImpositionBuilderAction.ACTION_DUPLICATE_TEMPLATE;
        SAction renameAction = (SAction) ImpositionBuilderAction.ACTION_RENAME_TEMPLATE;
        SAction deleteAction = (SAction) ImpositionBuilderAction.ACTION_DELETE_TEMPLATE;
        
        newAction.setActionListener(new NewActionPerformed(this));
        importAction.setActionListener(new ImportActionPerformed(this));
        exportAction.setActionListener(new ExportActionPerformed(this));
        duplicateAction.setActionListener(new DuplicateActionPerformed(this));
        renameAction.setActionListener(new RenameActionPerformed(this));
        deleteAction.setActionListener(new DeleteActionPerformed(this));

        // Each button is built from the same action object that was just given its handler.
        newButton = new 
            CButton(ImpositionBuilderAction.ACTION_NEW_TEMPLATE);
        importButton = new 
            CButton(ImpositionBuilderAction.ACTION_IMPORT_TEPLATE);
        exportButton = new 
            CButton(ImpositionBuilderAction.ACTION_EXPORT_TEMPLATE);        
        duplicateButton = new 
            CButton(ImpositionBuilderAction.ACTION_DUPLICATE_TEMPLATE);
        renameButton = new 
            CButton(ImpositionBuilderAction.ACTION_RENAME_TEMPLATE);
        deleteButton = new 
            CButton(ImpositionBuilderAction.ACTION_DELETE_TEMPLATE);

        // xpos++ places the six buttons in columns 0 to 5 of one row. The 5-pixel right insets on
        // new, export and rename group them as new, import and export, duplicate and rename, then
        // delete.
        int xpos = 0, ypos = 0;
        buttonsPanel.add(newButton, new GridBagConstraints(xpos++, ypos, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
        buttonsPanel.add(importButton, new GridBagConstraints(xpos++, ypos, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
        buttonsPanel.add(exportButton, new GridBagConstraints(xpos++, ypos, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
        buttonsPanel.add(duplicateButton, new GridBagConstraints(xpos++, ypos, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
        buttonsPanel.add(renameButton, new GridBagConstraints(xpos++, ypos, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
        buttonsPanel.add(deleteButton, new GridBagConstraints(xpos++, ypos, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));

        // Called only after all six buttons exist, because setName on a field that is still null
        // would throw.
        setButtonsTestabilityIDs();
        
        return buttonsPanel;
    }

    /**
     * Sets testability ids for the buttons
     */
    private void setButtonsTestabilityIDs() {

        // Any exception here is printed to standard error and swallowed, so the panel is still
        // built. Buttons after the failing one keep no name.
        try {

            newButton.setName(ImpositionUIIDsDefs.newTemplateButton.getID());
            importButton.setName(ImpositionUIIDsDefs.importTemplateButton.getID());
            exportButton.setName(ImpositionUIIDsDefs.exportTemplateButton.getID());
            duplicateButton.setName(ImpositionUIIDsDefs.duplicateTemplateButton.getID());
            renameButton.setName(ImpositionUIIDsDefs.renameTemplateButton.getID());
            deleteButton.setName(ImpositionUIIDsDefs.deleteTemplateButton.getID());

        } catch (Exception ex) {
            System.err.println(
                    "!!! TemplateSelectionPanel: setButtonsTestabilityIDs exception caught: ");
            ex.printStackTrace(System.err);
        }
    }

    /**
     * To get file chooser depending on import or export.
     * @param  isImport  Get File chooser for import or export. If true get the
     *                   for import, else for export
     * @return JFileChooser The file chooser
     **/
    protected JFileChooser getFileChooser(boolean isImport) {

        if (sfileChooser == null) {
            sfileChooser = new SNFileChooser();
        }

        // Both the filter flag and the file filter are reset on every call, so a reused chooser
        // never keeps the previous call's import or export setting.
        sfileChooser.setFilterShow(isImport);
        // The filter is built from the single extension CommonDefs.TEMPLATE_EXTENSION together
        // with the import flag.
        sfileChooser.setFileFilter(getTemplateFileFilter(
                new String[]{CommonDefs.TEMPLATE_EXTENSION}, isImport));

        return sfileChooser;
    }

    /**
     * Creates new instance of SOptionPane
     *
     * @return SOptionPane
     */
    public JOptionPane getOptionPane() {
        // A new option pane is returned on every call.
        return new SOptionPane();
    }
    
   /**
    * Enables or disables the buttons that depend on a template selection
    * @param enable Set enable or disable button
    */
   protected void setSelectionDepandantButtons(boolean enable) {
        // Only these four buttons are toggled; new and import stay as they are. The fields are set
        // in init, so calling this earlier throws a NullPointerException.
        duplicateButton.setEnabled(enable);
        renameButton.setEnabled(enable);
        deleteButton.setEnabled(enable);
        exportButton.setEnabled(enable);
   }

}
