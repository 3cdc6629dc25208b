/*
 * Builds a one-tab form of absolutely positioned widgets for output mode, compression, JPEG
 * quality, grayscale, partial-job saving, and the output name and folder. It converts between
 * those widgets and an Impo2GoParams object. initDialogWidgets turns stored integer codes and
 * flags into combo indexes, checkbox states and visibility, and getValuesFromUI turns them back. A
 * single actionPerformed handler, split by action command strings, keeps dependent widgets in
 * step. The compression combo and quality row follow the compression checkbox and the JPEG choice,
 * and the two radio buttons follow the partial-job checkbox.
 */
package com.obnetia.brisque.javaFE.operations.impo2GoDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.operations.common.BFileFolderPath;
import com.obnetia.brisque.javaFE.operations.common.BFileNameFieldFiltered;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class Impo2GoPanel extends JPanel  implements GUIConstraints, Impo2GoDefinitions, ActionListener
{
    private Impo2GoLogic impo2GoLogic;
    private Impo2GoParams impo2GoParams;

    public BTabbedPane tabbedPane = new BTabbedPane();
    BHorizontalSeparator hSep1 = new BHorizontalSeparator( );
    BLabel lOutputMode = new BLabel();
    BComboBox cmbOutputMode = new BComboBox(OUTPUT_MODE_GUI_VALUES);
    BCheckBox cbCompression = new BCheckBox();
    BComboBox cmbCompression = new BComboBox(COMPRESSION_GUI);
    BLabel lQuality = new BLabel();
    BComboBox cmbQuality = new BComboBox(QUALITY_GUI);
    BCheckBox cbCreateGrey = new BCheckBox();
    BCheckBox cbSavePartialJob = new BCheckBox();
    BRadioButton rbCreateMultDoc = new BRadioButton();
    BRadioButton rbCreateSingDoc = new BRadioButton();
    ButtonGroup grSavePartialJob = new ButtonGroup();
    BLabel    loutputFileName   = new BLabel();
    BFileNameFieldFiltered tfoutputFileName = new BFileNameFieldFiltered();
    BLabel loutputFilePath = new BLabel();
    /**
     * Created in jbInit, because its width depends on the laid-out file-name label; it is null
     * until then.
     */
    BFileFolderPath outputPath; 
    BHorizontalSeparator hSep2 = new BHorizontalSeparator( );

    // Event Category
    private final String ACTION_CHB_COMPRESS_CHANGED = "0";
    /**
     * Each listener's action command selects its branch in actionPerformed, and the compression
     * checkbox and combo both lead to the same branch.
     */
    private final String ACTION_COMPRESS_STATE_CHANGED = "1";
    private final String ACTION_CHB_SAVE_JOB_CHANGED = "2";

    public Impo2GoPanel(Impo2GoLogic impo2Go_Logic)
    {
        impo2GoLogic = impo2Go_Logic;
        // Layout must come first, because initDialogWidgets calls outputPath, which jbInit
        // creates.
        initializeTabbedPane();
        initDialogWidgets(impo2GoLogic.impo2GoParams);

        setLayout(new BorderLayout());
        setBackground(PanelBackground);
        add(tabbedPane, BorderLayout.CENTER);
    }

    private void initializeTabbedPane()
    {
        final String TAB_NAME = " Impo2Go ";
        JPanel impo2GoPanel = new JPanel();
        tabbedPane.addTab(TAB_NAME, impo2GoPanel);
        try
        {
            // A failure here is only printed, and the constructor still goes on to fill whatever
            // widgets exist.
            jbInit(impo2GoPanel);
        }
        catch(Exception excp)
        {
            System.out.println("Impo2GoPanel: failed to init widget");
            excp.printStackTrace();
        }
    }

    private void jbInit(JPanel impo2GoPanel) throws Exception
    {
        // Rows step down from y = 20: separator at 20, output mode at 34, compression at 60,
        // quality at 86, grayscale at 110, partial job at 134, the radio buttons at 158 and 184,
        // the second separator at 208, file name at 222 and path at 248.
        int x = 20;
        int y = 20;

        hSep1.setBounds(x, y, 447, 3);
        y += 14;
        lOutputMode.setText("Output Mode:");
        lOutputMode.setBounds(x, y, lOutputMode.getPreferredSize().width, 20);

        cbCompression.setText("Compression:");
        // The right-hand column starts 16 pixels past the compression checkbox, so its text must
        // be set before its preferred width is read. The output mode, compression and quality
        // combos all use this x2.
        int x2 = x + cbCompression.getPreferredSize().width + 16;
        cmbOutputMode.setBounds(x2, y, cmbOutputMode.getPreferredSize().width, 20);

        y = y+20+6;   
        cbCompression.setBounds(x, y, cbCompression.getPreferredSize().width, 20 );
        cbCompression.setActionCommand(ACTION_CHB_COMPRESS_CHANGED);
        cbCompression.addActionListener(this);
        // Both lower combos take the output mode combo's preferred width, so all three have the
        // same width.
        cmbCompression.setBounds(x2, y, cmbOutputMode.getPreferredSize().width, 20 );
        cmbCompression.addActionListener(this);
        cmbCompression.setActionCommand(ACTION_COMPRESS_STATE_CHANGED);


        y = y+20+6; 
        lQuality.setText("Quality:");
        lQuality.setBounds(x+18, y, lQuality.getPreferredSize().width, 20);
        cmbQuality.setBounds(x2, y, cmbOutputMode.getPreferredSize().width, 20 );


        y = y+14+10;
        cbCreateGrey.setText("Create as Grayscale");
        cbCreateGrey.setBounds(x, y, cbCreateGrey.getPreferredSize().width, 20 );

        y = y+14+10;
        cbSavePartialJob.setText("Save Partial Job Upon Failure"); 
        cbSavePartialJob.setBounds(x, y, cbSavePartialJob.getPreferredSize().width, 20);
        cbSavePartialJob.addActionListener(this);
        cbSavePartialJob.setActionCommand(ACTION_CHB_SAVE_JOB_CHANGED);

        y = y+14+10;
        rbCreateMultDoc.setText("Create Multiple Files");
        // Indented 16 pixels to sit under the partial-job checkbox they depend on.
        rbCreateMultDoc.setBounds(x+16, y, rbCreateMultDoc.getPreferredSize().width, 20);
        y = y+ 6 + 20;
        rbCreateSingDoc.setText("Create a Single File"); 
        rbCreateSingDoc.setBounds(x+16, y, rbCreateSingDoc.getPreferredSize().width, 20);
        // The button group makes the two radio buttons mutually exclusive.
        grSavePartialJob.add(rbCreateMultDoc);
        grSavePartialJob.add(rbCreateSingDoc);


        y= y+ 14+10;
        hSep2.setBounds(x, y, 447, 3);

        y += 14;
        loutputFileName.setText("Output File Name:");
        loutputFileName.setBounds(x, y, loutputFileName.getPreferredSize().width, 20);

        int nextY = y+20+6; 
        // getBounds read right after setBounds returns the label's preferred width.
        int nextX = x + 6 + loutputFileName.getBounds().width;
        // The path widget runs from nextX to x 467, the right end of the separators (20 + 447).
        // With a 110-pixel label, nextX is 136 and the length is 331.
        int outpathLen = 447 -nextX + 20;
        outputPath = new BFileFolderPath(outpathLen);
        outputPath.setBounds(nextX, nextY, outpathLen, 20);
        // The name field takes the path widget's text-field width, so both text fields are the
        // same length.
        tfoutputFileName.setBounds(nextX, y, outputPath.getTextFieldSize(), 20 );

        loutputFilePath.setText("Output File Path:");
        loutputFilePath.setBounds(x, nextY, loutputFilePath.getPreferredSize().width, 20);

        // Fixed at 487 by 412, which is the 447-pixel content width plus a 20-pixel margin on each
        // side.
        impo2GoPanel.setMinimumSize(new java.awt.Dimension(487, 412));
        impo2GoPanel.setMaximumSize(new java.awt.Dimension(487, 412));
        impo2GoPanel.setPreferredSize(new java.awt.Dimension(487, 412));
        impo2GoPanel.setBackground(PanelBackground);
        impo2GoPanel.setLayout( null ); // absolute positioning of the widgets

        impo2GoPanel.add(hSep2);
        impo2GoPanel.add(lOutputMode);
        impo2GoPanel.add(cmbOutputMode);
        impo2GoPanel.add(cbCompression);
        impo2GoPanel.add(cmbCompression);
        impo2GoPanel.add(lQuality);
        impo2GoPanel.add(cmbQuality);
        impo2GoPanel.add(cbCreateGrey);
        impo2GoPanel.add(cbSavePartialJob);
        impo2GoPanel.add(rbCreateMultDoc);
        impo2GoPanel.add(rbCreateSingDoc);
        impo2GoPanel.add(hSep1);
        impo2GoPanel.add(loutputFileName);
        impo2GoPanel.add( tfoutputFileName );
        impo2GoPanel.add(loutputFilePath);
        impo2GoPanel.add(outputPath);
    }

    public void actionPerformed(ActionEvent e)
    {
        String actionCategory = e.getActionCommand();
        // The combo is enabled only while the checkbox is ticked. The quality label and combo show
        // only when compression is on and index 2, JPEG in COMPRESSION_GUI, is selected.
        if(  actionCategory.equals(ACTION_COMPRESS_STATE_CHANGED) || actionCategory.equals(ACTION_CHB_COMPRESS_CHANGED) )
        {
            cmbCompression.setEnabled( cbCompression.isSelected() );
            if( cmbCompression.getSelectedIndex() == 2 && cbCompression.isSelected() ) 
                actionPreformed_JPEGCompress(true); 
            else 
                actionPreformed_JPEGCompress(false);
        }
        else if(actionCategory.equals(ACTION_CHB_SAVE_JOB_CHANGED ))
        {
            // The radio buttons are usable only while partial-job saving is ticked, and their
            // selection is kept while disabled.
            rbCreateSingDoc.setEnabled(cbSavePartialJob.isSelected());
            rbCreateMultDoc.setEnabled(cbSavePartialJob.isSelected());
        }
    }

    /**
     * Shows or hides the quality label and its combo together.
     */
    void actionPreformed_JPEGCompress(boolean state)
    {
       lQuality.setVisible(state); cmbQuality.setVisible(state);
    }

    public void initDialogWidgets(Impo2GoParams params)
    {
        try
        {
            // Only code 1 selects the one-file entry; any other value, 0 included, gives multiple
            // files.
            int tmpValue = params.getOutputModeSingle();
            if( tmpValue == 1 ) cmbOutputMode.setSelectedIndex(1);
            else  cmbOutputMode.setSelectedIndex(0);

            tmpValue = params.getCompression();
            // The checkbox starts ticked and only code 0 clears it. Case 0 has no break, so it
            // runs on into case 1 and the disabled combo also shows LZW.
            cbCompression.setSelected(true);
            switch (tmpValue)
            {
                case 0:
                    cbCompression.setSelected(false);
                    cmbCompression.setEnabled(false);
                case 1:
                    cmbCompression.setSelectedIndex(0);
                    break;
                case 2:
                    cmbCompression.setSelectedIndex(1);
                    break;
                // JPEG codes are read in reverse of their names. Code 5 (COMPRESSION_High) selects
                // the Low quality entry and code 9 (COMPRESSION_LOW) selects High, which matches
                // what getValuesFromUI writes.
                case 5:
                    cmbCompression.setSelectedIndex(2); cmbQuality.setSelectedItem(QUALITY_LOW);
                    break;
                case 6:
                    cmbCompression.setSelectedIndex(2); cmbQuality.setSelectedItem( QUALITY_MEDIUM_LOW);
                    break;
                case 7:
                    cmbCompression.setSelectedIndex(2); cmbQuality.setSelectedItem( QUALITY_MEDIUM);
                    break;
                case 8:
                    cmbCompression.setSelectedIndex(2); cmbQuality.setSelectedItem(QUALITY_MEDIUM_HIGH);
                    break;
                case 9:
                    cmbCompression.setSelectedIndex(2); cmbQuality.setSelectedItem(QUALITY_HIGH);
                    break;
                // Any other code, such as 3 or 4, shows ZIP.
                default:
                    cmbCompression.setSelectedIndex(1); actionPreformed_JPEGCompress(false);
                    break;
            }
            // Quality visibility is decided after the switch from the code alone: hidden for 0, 1
            // and 2, and shown for every other value, the default case included.
            if( tmpValue == 1 || tmpValue == 2 || tmpValue == 0 ) actionPreformed_JPEGCompress(false);
            else  actionPreformed_JPEGCompress(true);

            cbCreateGrey.setSelected(params.getCreateAsGrey());
            cbSavePartialJob.setSelected(params.getSaveJobOnFailure());
            rbCreateSingDoc.setSelected(params.getCreateSingleOnFailure());
            // Both radio buttons mirror one flag, so exactly one of them is selected after
            // loading.
            rbCreateMultDoc.setSelected(!params.getCreateSingleOnFailure());

            // As in actionPerformed, the radio buttons are enabled only when partial-job saving is
            // ticked.
            rbCreateSingDoc.setEnabled(cbSavePartialJob.isSelected());
            rbCreateMultDoc.setEnabled(cbSavePartialJob.isSelected());
            tfoutputFileName.setText(params.getOutputFileName() );

            // Passes the editor utilities, which are null when the logic was built from a bare
            // connector.
            outputPath.setServer(impo2GoLogic.jteUtils) ;
            outputPath.setPath( params.getOutputFilePath() );
        }
        catch(Exception ce) 
        { 
            System.out.println("Impo2Go: Failed to init dialog widgets");
            ce.printStackTrace();
        }
    }

    public void getValuesFromUI(Impo2GoParams params)
    {
        try
        {
            // Only the second entry, One PDF File, is stored as 1; every other index is stored as
            // 0.
            if( cmbOutputMode.getSelectedIndex() == 1) params.setOutputModeSingle(1);
            else params.setOutputModeSingle(0);

            // Stays COMPRESSION_NONE (0) while the checkbox is cleared, whatever the combo shows.
            int compression = COMPRESSION_NONE;
            if( cbCompression.isSelected() )
            {
                int item = cmbCompression.getSelectedIndex();
                switch (item)
                {
                    case 0:
                        compression = COMPRESSION_LZW;
                        break;
                    case 1:
                        compression = COMPRESSION_ZIP;
                        break;
                    case 2:
                       // quality list runs from High to Low, the compression codes the other way round
                       int selIdx = cmbQuality.getSelectedIndex();
                       // For example, Medium-High at index 1 is stored as COMPRESSION_MediumLow
                       // (8), which initDialogWidgets reads back as Medium-High. No selection
                       // (index -1) falls to COMPRESSION_LOW (9), which loads as High.
                       if( selIdx == 0 ) compression = COMPRESSION_LOW;
                       else if( selIdx == 1 ) compression = COMPRESSION_MediumLow;
                       else if( selIdx == 2 ) compression = COMPRESSION_Medium;
                       else if( selIdx == 3 ) compression = COMPRESSION_MediumHigh;
                       else if( selIdx == 4 ) compression = COMPRESSION_High;
                       else compression= COMPRESSION_LOW;
                       break;
                    default:
                        // Any combo index outside 0 to 2, such as -1 when nothing is selected, is
                        // stored as ZIP.
                        compression = COMPRESSION_ZIP;
                        break;
                }
            }
            params.setCompression(compression);
            params.setCreateAsGrey(cbCreateGrey.isSelected());
            params.setSaveJobOnFailure(cbSavePartialJob.isSelected());
            // Stores the single-file radio's state even when the radio buttons are disabled
            // because partial saving is off.
            params.setCreateSingleOnFailure(rbCreateSingDoc.isSelected());
            params.setOutputFileName(tfoutputFileName.getText());
            params.setOutputFilePath(outputPath.getPath());
        }
        catch(Exception ce)
        {
           System.out.println("Impo2Go: Failed to get values from the dialog widgets");
           ce.printStackTrace();
        }
    }
}
