/*
 * Provides the Destination tab, where the user gives the imposition job name, the output directory
 * and whether to overwrite. update copies these three controls to or from the attributes named by
 * the public keys, with the direction set by dataToUI. When input jobs exist, the constructor
 * takes the directory of the first job as a default path. That default is filled in only when
 * loading into an empty path field. The Browse button opens a directory-only chooser on the
 * connector's host, and the chosen path goes into the read-only path field.
 */
package com.obnetia.brisque.javaFE.operations.arrange;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BPathButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFileChooser;

public class DestinationTab extends AbstractOutputTab
{
    /**
     * These attribute keys are what update reads and writes. Changing them changes what is stored
     * in the ticket.
     */
    public static final String OUTPUT_FILE_NAME = "ArrangeJobName";
    public static final String OUTPUT_FILE_PATH = "ArrangeJobPath";
    public static final String OVERWRITE_OUTPUT = "OverwriteOutput";
    
    private BConnector bConnector;
    private Vector inputParams;
    /**
     * This is true when no input jobs were given. In that case no default path is offered.
     */
    private boolean templateBuilder;
    /**
     * Holds the text before the last "/" of the first job. It stays null when the only "/" is at
     * index 0 or there is none.
     */
    private String singleJobPath = null;
    
    BLabel bLabel1 = new BLabel();
    BTextField TFJobName = new BTextField();
    BLabel bLabel2 = new BLabel();
    BTextField TFJobPath = new BTextField();
    BButton bButton1 = new BButton();
    BPathButton bPB_Browse = new BPathButton();

    BFileChooser BFCh_pathChooser = null;
    BCheckBox overwriteOutput = new BCheckBox();

    public DestinationTab(BConnector connector, Vector inpParams) 
    {
        bConnector = connector;
        inputParams = inpParams;
        templateBuilder=inputParams.size() == 0;
        if (!templateBuilder) 
        {
        	String firstInputPrm = (String)inputParams.elementAt(0);
            // For "/jobs/a/job1" the last "/" is at 7, giving "/jobs/a". For "/job1" the index is
            // 0, which is not greater than 0, so the default stays null.
            int lastPathSep =firstInputPrm.lastIndexOf("/");
            if(lastPathSep>0)
            	singleJobPath = firstInputPrm.substring(0, lastPathSep);
        }
        

        try 
        {
        	jbInit();
        }
        catch (Exception ex)
        {
        	// A failure in layout is only printed, so the tab may be left partly built.
        	ex.printStackTrace();
        }

    }

    void jbInit() throws Exception
    {
        this.setBackground(OutputDefinitions.DLGCOLOR);
        bLabel1.setToolTipText("");
        bLabel1.setText("Imposition Job Name:");
        bLabel1.setBounds(new Rectangle(10, 17, 115, 16));
        overwriteOutput.setText("Overwrite Output");
        overwriteOutput.setBounds(new Rectangle(10,  69, 115, 16));
        overwriteOutput.setSelected(true);
        // With a null layout, the setBounds rectangles above and below place each control
        // absolutely.
        this.setLayout(null);

        TFJobName.setBounds(new Rectangle(134, 17, 177, 20));
        bLabel2.setText("Imposition Job Path:");
        bLabel2.setBounds(new Rectangle(10, 43, 117, 16));
        TFJobPath.setBounds(new Rectangle(134, 43, 230, 20));
        // The path cannot be typed in. It changes only through the Browse dialog or update.
        TFJobPath.setEditable(false);
        bPB_Browse.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                bPB_Browse_actionPerformed(e);
            }
        });
        bPB_Browse.setBounds(new Rectangle(367, 43, 40, 20));
        bPB_Browse.setText("bPathButton1");
        this.add(bLabel1, null);
        this.add(TFJobName, null);
        this.add(bLabel2, null);
        this.add(TFJobPath, null);
        this.add(bPB_Browse, null);
        this.add(overwriteOutput, null);
    }

    public void update(IGetSetAttrribute iGetSet, boolean dataToUI) 
    {
        UpdateUtil.update(overwriteOutput, iGetSet, OVERWRITE_OUTPUT, dataToUI);
        UpdateUtil.update(TFJobName, iGetSet, OUTPUT_FILE_NAME, dataToUI);
        UpdateUtil.update(TFJobPath, iGetSet, OUTPUT_FILE_PATH, dataToUI);
        // The default directory is applied only when loading into the UI, outside template mode,
        // and only if the stored path was empty. A stored path is never replaced.
        if (dataToUI && !templateBuilder && TFJobPath.getText().equals("")) //Single job
        {
        	TFJobPath.setText(singleJobPath);  
        }
    }

    void bPB_Browse_actionPerformed(ActionEvent e)
    {
        // The chooser is built once and reused. If setConnector fails, the method returns before
        // any setup, so the next click tries again.
        if (BFCh_pathChooser == null)
        {
            BFCh_pathChooser = new BFileChooser();
            if (!BFCh_pathChooser.setConnector(bConnector))
            {
                System.out.println("Filechooser.setConnector(" + bConnector.getHostName() + ") failed");
                return;
            }

            BFCh_pathChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            BFCh_pathChooser.setDialogType(JFileChooser.CUSTOM_DIALOG);
            BFCh_pathChooser.setHostDisplayMode(BFileChooser.MULTIPLE_SERVER_MODE);
            BFCh_pathChooser.setMultiSelectionEnabled(false);
            BFCh_pathChooser.setDialogTitle("Choose Output File Path");
        }
        int returnVal;
        try
        {
            // If the dialog cannot open in a headless environment, the method returns without
            // changing the path.
            returnVal = BFCh_pathChooser.showSelectPathDialog(bPB_Browse);
        } catch (HeadlessException exc)
        {
            System.out.println("FileChooser opening error");
            exc.printStackTrace();
            return;
        }
        // Cancelling or closing the dialog leaves the current path unchanged.
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            System.out.println("You chose file path: " + BFCh_pathChooser.getSelectedFile().getAbsoluteFile());
            TFJobPath.setText(BFCh_pathChooser.getSelectedFile().getAbsolutePath());
        }
    }
}
