/*
 * Builds the General tab of the export dialog with absolute pixel positions: file format, preview,
 * encoding, output file name and folder. initWidgits copies values from ExportPSParams into the
 * widgets, turning job-ticket codes into combo indices, and getValuesFromUI does the reverse.
 * Choosing a file format turns the preview controls on or off. It also fires
 * PROPERTY_CHANGE_FILE_FORMAT, so the enclosing panel can enable the transformation tab. Action
 * command strings route combo and checkbox events to their handlers.
 */
package com.obnetia.brisque.javaFE.operations.exportPSDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.operations.common.BFileFolderPath;
import com.obnetia.brisque.javaFE.operations.common.BFileNameFieldFiltered;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class ExportPSGeneralPanel extends JPanel implements GUIConstraints, ExportPSDefinitions, ActionListener
{
    BLabelSeparator lPSParams;

    BLabel lFileFormat = new BLabel();
    BComboBox cmbFileFormat = new BComboBox(FILE_FORMAT_MENU_GUI);
    BCheckBox cbCreatePreview = new BCheckBox();
    BComboBox cmbPreview = new BComboBox(PREVIEW_MENU_GUI);
    BLabel lEncoding = new BLabel();
    BComboBox cbEncoding = new BComboBox(ENCODING_GUI);

    BLabelSeparator lOutputOptions;

    BLabel lPSFileName = new BLabel();
    BFileNameFieldFiltered tfPSFileName = new BFileNameFieldFiltered();

    BLabel lPSFilePath = new BLabel();
    BFileFolderPath outputFileFolder;

    String serverName = "localhost";


    public ExportPSGeneralPanel()
    {

        try
        {
            jbInit();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    void jbInit() throws Exception
    {

        // Rows are 26 pixels apart, giving y values of 44, 70 and 96 for the three PS rows. The
        // second separator sits at 120, and the output rows at 144 and 170.
        int x = 20, y = 20;

        lPSParams = new BLabelSeparator("PS Parameters", 447);
        lPSParams.setBounds(x, y, 447, 20);

        x = 36;  // indent column 1 components

        y = y + 14 + 10;

        // The text is set before Column2x is measured from this checkbox's preferred width. The
        // second column then starts 16 pixels past the checkbox.
        cbCreatePreview.setText("Create Preview");
        int Column2x = x + cbCreatePreview.getPreferredSize().width + 16;
        int w = 111;

        lFileFormat.setText("File Format:");
        lFileFormat.setBounds(x, y, lFileFormat.getPreferredSize().width, 20);
        cmbFileFormat.setBounds(Column2x, y, w, 20);
        // "3" equals ACTION_FILE_FORMAT, which sends this combo's events to
        // actionPerformed_fileFormatChanged.
        cmbFileFormat.setActionCommand("3");
        cmbFileFormat.addActionListener(this);

        y = y + 20 + 6;
        cbCreatePreview.setBounds(x, y, cbCreatePreview.getPreferredSize().width, 20);
        cbCreatePreview.addActionListener(this);
        cbCreatePreview.setActionCommand(ACTION_CREATE_PREVIEW);

        cmbPreview.setBounds(Column2x, y, w, 20);

        y = y + 20 + 6;
        lEncoding.setText("Encoding:");
        lEncoding.setBounds(x, y, lEncoding.getPreferredSize().width, 20);
        cbEncoding.setBounds(Column2x, y, w, 20);

        // ps output module
        y = y + 14 + 10;
        lOutputOptions = new BLabelSeparator("Output Options", 447);
        lOutputOptions.setBounds(20, y, 447, 20);

        y = y + 14 + 10;
        lPSFileName.setText("File Name");
        lPSFileName.setBounds(x, y, lPSFileName.getPreferredSize().width, 20);
        tfPSFileName.setBounds(Column2x, y, w * 2, 20);

        y = y + 20 + 6;
        lPSFilePath.setText("File Path:");
        lPSFilePath.setBounds(x, y, lPSFilePath.getPreferredSize().width, 20);

        // A width of 467 minus Column2x puts the right edge at 467, in line with the separators,
        // which span 20 to 467.
        outputFileFolder = new BFileFolderPath(447 - Column2x + 20);
        outputFileFolder.setBounds(Column2x, y, 447 - Column2x + 20, 20);


        this.setBackground(PanelBackground);
        this.setLayout(null);
        this.add(lPSParams);
        this.add(lOutputOptions);
        this.add(lFileFormat);
        this.add(cmbFileFormat);

        this.add(cbCreatePreview);
        this.add(cmbPreview);
        this.add(cbEncoding);
        this.add(lEncoding);

        this.add(lPSFileName);
        this.add(tfPSFileName);

        this.add(lPSFilePath);
        this.add(outputFileFolder);

    }


    public void initWidgits(ExportPSParams ExportPSParams)
    {

        int index = ExportPSParams.getFileFormat();
        int i;
        // Searches for the stored code's position. For example, code 16 selects index 3 (DCS),
        // while a code not in the list leaves i at 6 and selects Composite PS.
        for (i = 0; i < FILE_FORMAT_MENU_JT.length; i++)
            if (index == FILE_FORMAT_MENU_JT[i])
            {
                cmbFileFormat.setSelectedIndex(i);
                break;
            }
        if (i == FILE_FORMAT_MENU_JT.length)
            cmbFileFormat.setSelectedIndex(0);


        index = ExportPSParams.getCreatePreview();
        for (i = 0; i < PREVIEW_MENU_JT.length; i++)
            if (index == PREVIEW_MENU_JT[i])
            {
                cmbPreview.setSelectedIndex(i);
                break;
            }
        if (i == PREVIEW_MENU_JT.length)
            cmbPreview.setSelectedIndex(0);
        // The file format above has set the checkbox to what the format allows.
        cbCreatePreview.setSelected(cbCreatePreview.isSelected() && ExportPSParams.ifCreatePreview());
        // The preview menu stays enabled only if the checkbox is still ticked after the AND above,
        // so it requires both the format and the stored flag.
        actionPerformed_cbCreatePreviewChanged();


        index = ExportPSParams.getEncoding();
        // Codes past the end of ENCODING_GUI fall back to Binary.
        if (index < ENCODING_GUI.length)
            cbEncoding.setSelectedIndex(index);
        else
            cbEncoding.setSelectedIndex(0);

        outputFileFolder.setServer(ExportPSParams.getUtils());
        tfPSFileName.setText(ExportPSParams.getPSFileName());

        outputFileFolder.setPath(ExportPSParams.getPSFilePath());
    }


    public void getValuesFromUI(ExportPSParams ExportPSParams)
    {

        // Combo indices read straight into the code arrays, so each combo must list exactly as
        // many items as its code array.
        ExportPSParams.setFileFormat(ExportPSDefinitions.FILE_FORMAT_MENU_JT[cmbFileFormat.getSelectedIndex()]);

        ExportPSParams.ifCreatePreview(cbCreatePreview.isSelected());

        // The preview type is written even when the checkbox is off; the checkbox state goes
        // separately on the line above.
        ExportPSParams.setCreatePreview(PREVIEW_MENU_JT[cmbPreview.getSelectedIndex()]);
        ExportPSParams.setEncoding(cbEncoding.getSelectedIndex());

        ExportPSParams.setPSFileName(tfPSFileName.getText());
        ExportPSParams.setPSFilePath(outputFileFolder.getPath());
    }


    /**
     * Reacts to a change of the compatibility level; currently does nothing.
     *
     * @param compatibilityLevel - level of compatibility
     */
    private void actionPerformed_CompatibilityChanged(int compatibilityLevel)
    {
    }

    /**
     * Called when user toggles the creation of a preview.
     * Enables or disables selection of the preview type accordingly.
     */
    private void actionPerformed_cbCreatePreviewChanged()
    {
        // The preview type can be picked only while the checkbox is ticked.
        cmbPreview.setEnabled(cbCreatePreview.isSelected());
    }

    /**
     * Called when user selects the required format of thePostScript file with the separations.
     */
    private void actionPerformed_fileFormatChanged()
    {
        // Example: picking EPS reads code 12 and takes the default branch with state true, which
        // ticks and enables both the checkbox and the preview menu. Composite (13) and
        // pre-separated (20) give false and disable both.
        int index = cmbFileFormat.getSelectedIndex();
        boolean state;

        // Preview options are unavailable for composite and pre-separated formats
        switch (FILE_FORMAT_MENU_JT[index])
        {
            case FILE_FORMAT_COMPOSITE:
            case FILE_FORMAT_PRESEP:
                state = false;
                break;
            default:
                state = true;
                actionPerformed_cbCreatePreviewChanged();
        }
        // The old and new values always differ, so the event always fires. The new value is true
        // for composite and pre-separated formats, and the listener passes it on to the
        // transformation tab.
        firePropertyChange(PROPERTY_CHANGE_FILE_FORMAT, new Boolean(state), new Boolean(!state));
        cbCreatePreview.setSelected(state);
        cbCreatePreview.setEnabled(state);
        cmbPreview.setEnabled(state);
    }


    /**
     * Compared in actionPerformed, so they must match the commands set on the widgets in jbInit.
     */
    private static final String ACTION_CREATE_PREVIEW = "1";
    private static final String ACTION_OTHER_BUTTON = "2";
    private static final String ACTION_FILE_FORMAT = "3";

    public void actionPerformed(ActionEvent e)
    {
        // Commands other than the two below are ignored.
        String action = e.getActionCommand();
        if (action.equals(ACTION_CREATE_PREVIEW))
        {
            actionPerformed_cbCreatePreviewChanged();
        } else if (action.equals(ACTION_FILE_FORMAT))
        {
            actionPerformed_fileFormatChanged();
        }
    }
}
