/*
 * A non-modal, fixed-size dialog that shows transfer progress, either for import and retrieve or
 * for export and archive. The constructor flag picks the title and labels, and picks which three
 * queues of the status panel's InOutPane are tracked in the inherited queue fields. updateProgress
 * fills in the current job's name, path, size and percent. clearProgress blanks them, and
 * UpdateCount shows how many jobs are queued while the dialog is visible. Skip and Abort call the
 * base class handlers, and Close only hides the dialog.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.BProgressBarImageIcon;
import com.obnetia.brisque.common.ui.beans.BRoundButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InOutDialog extends InOutDialogBase
{

    static java.util.ResourceBundle res =
          java.util.ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");

    /**
     * The progress label is INOUT_WIDTH-40, so 385 pixels wide, and holds a progress icon drawn
     * PROGRESS_WIDTH, or 380, pixels wide.
     */
    public static final int INOUT_WIDTH = 425;
    public static final int INOUT_HEIGHT = 215;
    public static final int PROGRESS_WIDTH = 380;
    /**
     * Index 0 is Skip, 1 is Abort and 2 is Close. setTestabilityIDs depends on this order.
     */
    BRoundButton []bRoundButton = new BRoundButton[3];
    JPanel jPanel1 = new JPanel();
    JPanel buttonPanel = null;
    JButton jButton1 = new JButton();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabelImportExport = new JLabel();
    JLabel jLabelCompName = new JLabel();
    JLabel jLabelFromTo = new JLabel();
    JLabel jLabelPath = new JLabel();
    JLabel jLabelSize = new JLabel();
    JLabel jLabelTransferred = new JLabel();
    JLabel jLabelProgress = new JLabel();
    JLabel jLabelRemaining = new JLabel();
    JLabel jLabelCount = new JLabel();

    /**
     * The bar's range is 0 to 100, so percent values are passed straight to getIcon.
     */
    BProgressBarImageIcon pbii = new BProgressBarImageIcon(0,100);

    /**
     * If jbInit throws, the exception is only printed and the dialog may be left partly built.
     */
    public InOutDialog(SpireWorkSpace workSpace,boolean isImport)
    {
        super(workSpace,isImport);
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Needs the workspace's status panel bean to return an InOutPane, because the queues are read
     * from it at the end.
     */
    private void jbInit() throws Exception
    {
        bRoundButton[0] = new BRoundButton(res.getString("Skip_this_Job"));
        bRoundButton[0].addActionListener(new java.awt.event.ActionListener()
        {
            @Override
			public void actionPerformed(ActionEvent e)
            {
                SkipButton_actionPerformed();
            }
        });
        bRoundButton[1] = new BRoundButton(res.getString("Abort_all_Jobs"));
        bRoundButton[1].addActionListener(new java.awt.event.ActionListener()
        {
            @Override
			public void actionPerformed(ActionEvent e)
            {
                AbortButton_actionPerformed();
            }
        });
        bRoundButton[2] = new BRoundButton(res.getString("Close"));
        bRoundButton[2].addActionListener(new java.awt.event.ActionListener()
        {
            @Override
			public void actionPerformed(ActionEvent e)
            {
                CloseButton_actionPerformed();
            }
        });

        buttonPanel = BComponents.createButtonPanel(bRoundButton);
        // Absolute layout: captions sit at x=20 with width 130 and values at x=150 with width 260.
        // Rows are at y=20, 40 and 60, the progress bar at 90 and the count row at 110.
        jLabelImportExport.setBounds(new Rectangle(20, 20, 130, 20));
        jLabelCompName.setBounds(new Rectangle(150, 20, 260, 20));
        jLabelFromTo.setBounds(new Rectangle(20, 40, 130, 20));
        jLabelPath.setBounds(new Rectangle(150, 40, 260, 20));

        jLabelSize.setText(res.getString("Job_Size_"));
        jLabelSize.setBounds(new Rectangle(20, 60, 130, 20));
        jLabelTransferred.setBounds(new Rectangle(150, 60, 260, 20));

        jLabelProgress.setIcon(pbii.getIcon(0,PROGRESS_WIDTH));
        jLabelProgress.setBounds(new Rectangle(20, 90, INOUT_WIDTH-40, 20));

        jLabelRemaining.setText(res.getString("Remaining_Jobs_"));
        jLabelRemaining.setBounds(new Rectangle(20, 110, 130, 20));

        jLabelCount.setBounds(new Rectangle(150, 110, 260, 20));

        jPanel1.setLayout(null);
        jPanel1.setBackground(new Color(238, 238, 238));
        jPanel1.add(jLabelImportExport, null);
        jPanel1.add(jLabelCompName, null);
        jPanel1.add(jLabelFromTo, null);
        jPanel1.add(jLabelPath, null);
        jPanel1.add(jLabelTransferred, null);
        jPanel1.add(jLabelRemaining, null);
        jPanel1.add(jLabelCount, null);
        jPanel1.add(jLabelSize, null);
        jPanel1.add(jLabelProgress, null);

        getContentPane().setLayout(borderLayout1);
        getContentPane().setBackground(new Color(220, 220, 220));
        getContentPane().add(jPanel1, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setSize(INOUT_WIDTH, INOUT_HEIGHT);
        setResizable(false);
        setModal(false);
        // Centers the dialog on the screen with integer halves. On a 1920x1080 screen that gives x
        // = 960-212 = 748 and y = 540-107 = 433.
        Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        super.setLocation(screenSize.width/2 - INOUT_WIDTH/2,
                          screenSize.height/2 - INOUT_HEIGHT/2);

        this.addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
			public void windowOpened(WindowEvent e) {
                // When the window opens, focus moves from the Skip button to the component before
                // it in traversal order.
                bRoundButton[0].transferFocusBackward();
            }
        });

        if(isImport)
        {
            setTitle(res.getString("Importing_Retrieving"));
            jLabelImportExport.setText(res.getString("Importing_Retrieving_"));
            jLabelFromTo.setText(res.getString("From_"));
            queueImportExport = workSpace.getStatusPanelBean().getInOutPane().getImportQueue();
            queueRetrieveArchive = workSpace.getStatusPanelBean().getInOutPane().getRetrieveQueue();
            // The forward-job queue is stored too, but UpdateCount adds up only the first two
            // queues.
            queueForwardjob = workSpace.getStatusPanelBean().getInOutPane().getForwardjobimportQueue();
        }
        else
        {
            setTitle(res.getString("Exporting_Archiving"));
            jLabelImportExport.setText(res.getString("Exporting_Archiving_"));
            jLabelFromTo.setText(res.getString("To_"));
            queueImportExport = workSpace.getStatusPanelBean().getInOutPane().getExportQueue();
            queueRetrieveArchive = workSpace.getStatusPanelBean().getInOutPane().getArchiveQueue();
            queueForwardjob = workSpace.getStatusPanelBean().getInOutPane().getForwardjobQueue();
        }
    }

    protected void CloseButton_actionPerformed()
    {
        // Hides the dialog without disposing it.
        hide();
    }

    public void UpdateCount()
    {
        // While the dialog is hidden, the label is left unchanged until a later call made while it
        // is visible.
        if (isVisible()) {
            jLabelCount.setText(String.valueOf(queueImportExport.size()+
                                               queueRetrieveArchive.size()));
        }
    }

    public void updateProgress(String name,String filePath,int fileSize, int currentPercent)
    {
        jLabelCompName.setText(name);
        jLabelPath.setText(filePath);
        // Integer math first, then a float division: 5000 gives 500000/1024 = 488, and 488/100.0
        // gives "4.88Mb". fileSize*100 is int arithmetic, so it stays exact only up to about 21
        // million.
        String fileSizeStr = new String(fileSize*100/1024/100.0F + "Mb");
        // The text reads size, then " (", then the percent, followed by the localized
        // "_transferred_" string, which completes the phrase.
        jLabelTransferred.setText(fileSizeStr + " (" + currentPercent + res.getString("_transferred_"));
        jLabelProgress.setIcon(pbii.getIcon(currentPercent, PROGRESS_WIDTH));
    }

    public void clearProgress()
    {
        jLabelCompName.setText("");
        jLabelPath.setText("");
        jLabelTransferred.setText("");
        jLabelProgress.setIcon(pbii.getIcon(0,PROGRESS_WIDTH));
    }

    /**
     * Gives the dialog and its three buttons component names so they can be found by name. The
     * buttons must already exist, so call this after construction.
     */
    public void setTestabilityIDs(String dialogID, String skipButtonID, String abortButtonID, String closeButtonID)
    {
        setName(dialogID);
        bRoundButton[0].setName(skipButtonID);
        bRoundButton[1].setName(abortButtonID);
        bRoundButton[2].setName(closeButtonID);
    }
}
