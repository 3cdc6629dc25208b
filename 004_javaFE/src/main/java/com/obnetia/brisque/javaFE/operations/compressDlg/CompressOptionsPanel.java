/*
 * Options tab for the Compress step, showing the overwrite flag, output path, output file name and
 * individual-compress choice held in the shared CompressParams. setUIValues copies the parameters
 * into the controls and getValuesFromUI copies them back, without touching the ticket. The
 * individual-compress checkbox drives the file name field: while it is checked the name is cleared
 * and disabled, so a later getValuesFromUI stores an empty file name. The path field is read-only
 * and changes only through the directory chooser behind the path button.
 */
package com.obnetia.brisque.javaFE.operations.compressDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BPathButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class CompressOptionsPanel extends JPanel implements BDialogListener
{
    CompressLogic    m_compressLogic;
    BFileChooser     m_fileChooser = null;
    BCheckBox        m_chkbIndividualCompress = new BCheckBox();
    CompressParams   m_compressParams;
    BLabel           lblFileName = new BLabel();
    BTextField       m_txtfFileName = new BTextField();
    BCheckBox        m_chkbOverwrite = new BCheckBox();
    BLabel           bLabel1 = new BLabel();
    BPathButton      m_btnPath = new BPathButton();
    BTextField       m_txtfPath = new BTextField();

    public CompressOptionsPanel( CompressLogic compressLogic )
    {
        m_compressLogic = compressLogic;
        m_compressParams = compressLogic.getParams();

        try
        {
            jbInit();
            setUIValues();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setUIValues() {
        m_chkbOverwrite.setSelected( m_compressParams.getOverwrite() );
        m_txtfPath.setText( m_compressParams.getFilePath() );
        m_txtfFileName.setText( m_compressParams.getFileName() );
        // Shown unchecked when the step has a single input file, even if the stored flag is true;
        // jbInit applies the same rule and also disables the checkbox.
        m_chkbIndividualCompress.setSelected( m_compressParams.getIndividualCompress() && !m_compressParams.isSingleInputFile() );
        // Called with null to apply the checkbox state to the file name field without a user
        // click; the handler never reads its event.
        m_chkbIndividualCompress_actionPerformed( null );   //change UI according to the value
    }

    public void getValuesFromUI() {
        m_compressParams.setOverwrite( m_chkbOverwrite.isSelected() );
        m_compressParams.setFilePath( m_txtfPath.getText() );
        m_compressParams.setIndividualCompress( m_chkbIndividualCompress.isSelected() );
        m_compressParams.setFileName( m_txtfFileName.getText() );
    }

    /**
     * Uses absolute positioning (layout null), so each setBounds rectangle fixes a control's place
     * within the fixed 487x380 size.
     */
    private void jbInit() throws Exception
    {
        lblFileName.setText("File Name:");
        lblFileName.setBounds(new Rectangle(20, 33, 66, 20));
        m_txtfFileName.setText("");
        m_txtfFileName.setBounds(new Rectangle(91, 34, 200, 20));
        m_chkbOverwrite.setText("Overwrite Output Files");
        m_chkbOverwrite.setBounds(new Rectangle(295, 33, 200, 20));
        bLabel1.setText("File Path:");
        bLabel1.setBounds(new Rectangle(20, 59, 66, 20));
        m_txtfPath.setBounds(new Rectangle(91, 59, 257, 20));
        // Not editable, so the path can only change through the directory chooser.
        m_txtfPath.setEditable(false);
        m_btnPath.setBounds(new Rectangle(352, 59, 38, 20));
        m_btnPath.setText("Add Path");
        m_btnPath.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                m_btnPath_actionPerformed(e);
            }
        });
        m_chkbIndividualCompress.setText("Compress as individual files");
        m_chkbIndividualCompress.setBounds(new Rectangle(20, 85, 202, 20));
        m_chkbIndividualCompress.setSelected( m_compressParams.getIndividualCompress() && !m_compressParams.isSingleInputFile() );
        // With a single input file the checkbox is disabled, and the line above leaves it
        // unchecked.
        m_chkbIndividualCompress.setEnabled(  !m_compressParams.isSingleInputFile() );
        m_chkbIndividualCompress.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                m_chkbIndividualCompress_actionPerformed(e);
            }
        });
        add(m_chkbIndividualCompress, null);
        setBackground(new Color(238, 238, 238));
        setMaximumSize(new Dimension(487, 380));
        setMinimumSize(new Dimension(487, 380));
        setPreferredSize(new Dimension(487, 380));
        setLayout(null);
        add(lblFileName, null);
        add(m_chkbOverwrite, null);
        add(m_txtfFileName, null);
        add(bLabel1, null);
        add(m_btnPath, null);
        add(m_txtfPath, null);
    }

    /**
     * Required by BDialogListener; does nothing.
     */
    public void dialogClosed( String appID, Object[] args )
    {
    }

    /**
     * Example: checking it with several inputs clears and disables the name field; unchecking
     * restores the name from the parameters, not the last typed text, and enables the field again.
     */
    void m_chkbIndividualCompress_actionPerformed(ActionEvent e)
    {
        if( m_chkbIndividualCompress.isSelected() && !m_compressParams.isSingleInputFile() ) {
            m_txtfFileName.setText("");
            m_txtfFileName.setEnabled( false );
        }else {
            m_txtfFileName.setText( m_compressParams.getFileName() );
            m_txtfFileName.setEnabled( true );
        }
    }

    void m_btnPath_actionPerformed(ActionEvent e)
    {
        // The chooser is created on first use and reused after that; it shows directories only and
        // browses through the connector taken from the logic's JTEUtils.
        if( m_fileChooser == null) {
            m_fileChooser = new BFileChooser();
            m_fileChooser.setHostDisplayMode( BFileChooser.SINGLE_HOST_MODE );
            m_fileChooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
            m_fileChooser.setConnector( m_compressLogic.m_jteUtils.getConnector() );
        }
        int nDismissed = m_fileChooser.showOpenDialog(this);
        // Cancel or close leaves the current path unchanged.
        if ( nDismissed == JFileChooser.APPROVE_OPTION)
        {
            File choosenFile = m_fileChooser.getSelectedFile();
            String sChoosenPath = choosenFile.getAbsolutePath();
            m_txtfPath.setText( sChoosenPath );
        }
    }
}
