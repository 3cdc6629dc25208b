/*
 * Modal dialog that shows save progress with a file-name label, a progress bar and an abort
 * button. The public fields expose these controls and the download state to other classes.
 * Aborting stops every job in the DownloadManager, deletes the files already saved, removes the
 * owner's download listener and hides the dialog.
 */
package com.obnetia.spire.remotetools.spirersa;

import com.obnetia.spire.SoNET.Connector.HTTPConnector.DownloadJob;
import com.obnetia.spire.SoNET.Connector.HTTPConnector.DownloadManager;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.remotetools.spirersa.util.CommonDef;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
* This dialog is for observing how much data is downloaded
*/

class SaveMonitor extends JDialog
{
   public JProgressBar progressBar = new JProgressBar(0, 100);
   public JLabel lFileName = new JLabel();
   private JPanel panel = new JPanel();
   /**
    * DownloadJob entries whose files are deleted if the user aborts.
    */
   public ArrayList m_vSucessfullJobs = new ArrayList();
   /**
    * Output file, which on abort is marked for deletion at JVM exit rather than deleted at once.
    */
   public File m_file;
   public RemoteScan m_parent;

   public JLabel lFileSize = new JLabel();
   /**
    * Cancel button whose preferred height is two pixels over its default.
    */
   SButton bCancel = new SButton()
   {
     public Dimension getPreferredSize(){
         Dimension tmp_dim = super.getPreferredSize();
         double w = tmp_dim.getWidth();
         double h = tmp_dim.getHeight();
         tmp_dim.setSize(w,h+2.0);

         return tmp_dim;
  }
};

    public SaveMonitor(Frame frame)
    {
        super(frame, CommonDef.getDisplayString("SaveProcess"), true);
        // The owner frame must be a RemoteScan, since the abort handler uses its dtuListener; any
        // other Frame makes this cast fail.
        m_parent = (RemoteScan)frame;
        try
        {
            jbInit();
            pack();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        setBackground(CommonDef.BASE_COLOR);
        getContentPane().add(panel);
        panel.setLayout(new GridBagLayout());
        panel.setBackground(CommonDef.BASE_COLOR);
        panel.add(this.lFileName, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(16, 16, 0, 0), 0, 0));

        progressBar.setBackground(CommonDef.BASE_COLOR);
        progressBar.setPreferredSize(new Dimension(250, 20));
        panel.add(progressBar, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(4, 16, 0, 0), 0, 0));

        panel.add(bCancel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 0, 16, 0), 0, 0));
        this.bCancel.setText(CommonDef.getDisplayString("_Abort"));
        this.bCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                DownloadManager.getInstance().terminateAllJobs();
                // Deletes the files of completed jobs so that an aborted save leaves none of them
                // behind; the message quotes the current file-name label.
                for (int i = 0; i < m_vSucessfullJobs.size(); i++)
                    ((DownloadJob)m_vSucessfullJobs.get(i)).getFile().delete();
                if (m_file != null)
                    m_file.deleteOnExit();
                SOptionPane.showMessageDialog(m_parent, CommonDef.getDisplayString("SavingAborted", lFileName.getText()), "", SOptionPane.ERROR_MESSAGE);

                setVisible(false);
                DownloadManager.getInstance().RemoveDownloadListener(m_parent.dtuListener);
            }
        });
    }

    /**
     * Fixed size of 300 by 170, which pack applies in the constructor.
     */
    public Dimension getPreferredSize()
    {
        return new Dimension(300, 170);
    }

    /**
     * Replaces the 0 to 100 range set when the bar is created.
     */
    public void initProgress(int min, int max)
    {
        progressBar.setMinimum(min);
        progressBar.setMaximum(max);
    }

    /**
     * Treats the input as bytes, divides it by 1024 and cuts the result to two decimals: 1500
     * gives 1.46 Kb and 2048 gives 2.00 Kb.
     */
    public String downloadedSizeFormat(double downloadedSize)
    {
        double size = downloadedSize / 1024.0D;
        return "Downloaded: " + new BigDecimal(size).setScale(2, 1).toString() + " Kb";
    }
}
