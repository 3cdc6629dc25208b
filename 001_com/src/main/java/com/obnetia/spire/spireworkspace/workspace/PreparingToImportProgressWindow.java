/*
 * Swing window that shows progress of a remote-import upload batch: the current job name, a
 * progress bar drawn as an image icon, the count of remaining jobs, and Abort and Abort All
 * buttons. Its setters are the way callers report progress, and setCurrentJob records which upload
 * the Abort button targets. Both buttons forward to the RemoteImportUploadController singleton
 * rather than touching uploads themselves. The title-bar close button is disabled, so the window
 * stays until code hides or disposes it.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BProgressBarImageIcon;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadJob;
import com.obnetia.spire.common.ui.beans.SLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

class PreparingToImportProgressWindow extends AbstractPreparingToImportProgressWindow
{
  /**
   * Pixel width passed to every getIcon call for a bar built over the range 0 to 100.
   */
  public static final int    PROGRESS_MAX_WIDTH = 370;
  private SLabel             progressBarLabel;
  private BProgressBarImageIcon batchProgress;
  private SLabel             jobToImportLabel;
  private JButton            abortButton;
  private JButton            abortAllButton;
  private SLabel             remaineJobs;
  public static final int    fontSize      = 11;
  public static final String fontFamily    = "Dialog";
  public static final String REMAIN_JOBS   = "Remain Jobs: ";
  public final static String ABORT         = "Abort";
  public final static String ABORT_ALL     = "Abort All";
  public final static String JOB_NAME      = "Job Name: ";
  
  private UploadJob currentUploadJob;
  
  
  /**
   * createView must run first, since createControls attaches listeners to buttons it creates.
   */
  public PreparingToImportProgressWindow(Frame owner, String title)
  {
    super(owner, title);
    createView();
    createControls();
  }

  
  protected void createView()
  {
    setResizable(true);
    setSize(400, 150);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = getSize();
    // Centers the window, e.g. a 1920x1080 screen and 400x150 window give (760, 465).
    setLocation(screenSize.width/2 - frameSize.width/2, screenSize.height/2 - frameSize.height/2);
    
    
    JPanel batchProgressPanel = new JPanel();
    batchProgressPanel.setLayout(new BoxLayout(batchProgressPanel, BoxLayout.PAGE_AXIS));
    // Light gray that matches the second separator line drawn at the top of the button panel.
    batchProgressPanel.setBackground(new Color(241, 241, 241));
    
    jobToImportLabel = new SLabel();
    jobToImportLabel.setFont(new Font(fontFamily, Font.PLAIN, fontSize));
    jobToImportLabel.setForeground(Color.black);
    batchProgressPanel.add(jobToImportLabel);
    batchProgressPanel.add(Box.createRigidArea(new Dimension(0,10)));
    progressBarLabel = new SLabel();
    progressBarLabel.setOpaque(true);
    progressBarLabel.setBorder(BorderFactory.createLineBorder(new Color(221, 221, 221), 1));
    progressBarLabel.setBackground(Color.white);
    batchProgress = new BProgressBarImageIcon(0, 100);
    
    // Starts with an empty bar at progress 0.
    progressBarLabel.setIcon(batchProgress.getIcon(0, PROGRESS_MAX_WIDTH));
    batchProgressPanel.add(progressBarLabel);
    batchProgressPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    JPanel buttonPanel = new JPanel()
    {
        // two-tone separator line along the top edge
        @Override
        public void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            g.setColor(new Color(221, 221, 221));
            g.drawLine(0, 0, getSize().width - 1, 0);
            g.setColor(new Color(241, 241, 241));
            g.drawLine(0, 1, getSize().width - 1, 1);
        }
    };
    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
    buttonPanel.setBackground(new Color(221, 221, 221));
    abortButton    = new BRoundButton(ABORT);
    abortAllButton = new BRoundButton(ABORT_ALL);
    // Shows only the prefix until setRemainJobs supplies a count.
    remaineJobs = new SLabel();
    remaineJobs.setFont(new Font(fontFamily, Font.PLAIN, fontSize));
    remaineJobs.setForeground(Color.black);
    remaineJobs.setText(REMAIN_JOBS);
    buttonPanel.add(remaineJobs);
    buttonPanel.add(Box.createHorizontalGlue());
    // Horizontal glue pushes both buttons to the right edge, with Abort All left of Abort.
    buttonPanel.add(abortAllButton);
    buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
    buttonPanel.add(abortButton);
    buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    Container contant = getContentPane();
    contant.add(batchProgressPanel, BorderLayout.CENTER);
    contant.add(buttonPanel, BorderLayout.PAGE_END);
  }

  
  protected void createControls()
  {
    // Clicking the title-bar close button does nothing; the window stays until code hides or
    // disposes it.
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    
    abortButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Aborts the job that reports progress now; before its first progress event, and once it
        // completes, there is none and the counts are left as they are.
        if (currentUploadJob != null)
          RemoteImportUploadController.getInstance().abortImport(currentUploadJob);
      }
    });
    
    // Unlike Abort, this always forwards, whether or not a current job is known.
    abortAllButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        RemoteImportUploadController.getInstance().abortAllImports();
      }
    });
  }
  

  /**
   * Builds a new icon on each call rather than updating the old one.
   */
  @Override
  public void setProgressValue(int progress)
  {
    progressBarLabel.setIcon(batchProgress.getIcon(progress,PROGRESS_MAX_WIDTH));
  }

  
  @Override
  public void setRemainJobs(int remainJobs)
  {
    // E.g. 3 gives "Remain Jobs: 3".
    remaineJobs.setText(REMAIN_JOBS + remainJobs);
  }

  
  @Override
  public void setCurrentJobText(String jobName)
  {
    jobToImportLabel.setText(JOB_NAME + jobName);
  }
  
  
  /**
   * Passing null leaves Abort with no target until the next job is set.
   */
  @Override
  public void setCurrentJob(UploadJob currentUploadJob)
  {
      this.currentUploadJob = currentUploadJob;
  }
}
