/*
 * Shows upload progress in a dialog and acts as the listener of the shared UploadManager instance.
 * jbInit builds the fixed-position layout, registers this dialog with the manager and starts an
 * upload job from a fixed source path to a fixed destination path. Because of this, every
 * constructor starts an upload before the dialog is shown. The manager then drives update and
 * updateError, and the Cancel button asks it to terminate the current job.
 */
package com.obnetia.spire.SoNET.TestGates;

import com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadErrorEvent;
import com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadJob;
import com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadManager;
import com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadProgressEvent;
import com.obnetia.spire.SoNET.Connector.IUploadDataTransferListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class UploadDialog extends JDialog implements IUploadDataTransferListener
{

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JLabel progressLabel = new JLabel();
  JLabel progressTitle = new JLabel();
  JProgressBar progressBar = new JProgressBar();
  JPanel buttonPanel = new JPanel();
  JButton abortButton = new JButton();
  String m_displayName;
  /**
   * Set only by the owner constructors; without an owner it stays null and setDialogLocation
   * leaves the position alone.
   */
  Window m_owner;

  UploadManager manager = UploadManager.getInstance();

  public UploadDialog()
  {
	try
	{
	  jbInit();
	}
	catch (Exception e)
	{
	  e.printStackTrace();
	}
  }

  public UploadDialog(JDialog owner)
  {
	super(owner);

	try
	{
	  m_owner = owner;
	  jbInit();
	}
	catch (Exception e)
	{
	  e.printStackTrace();
	}
  }

  public UploadDialog(JFrame owner)
  {
	super(owner);

	try
	{
	  m_owner = owner;
	  jbInit();
	}
	catch (Exception e)
	{
	  e.printStackTrace();
	}
  }

  public void update(UploadProgressEvent progress)
  {
	// The bar range is 0 to 100, set in jbInit. The cast drops any fraction of the progress value.
	progressBar.setValue((int)progress.getCurrentProgress());

	progressTitle.setText("Uploading " + progress.getDownloadJob().getSourceFileName() + " (" + progress.getCurrentProgress() + " %)");
  }

  public void updateError(UploadErrorEvent error)
  {
	// Errors are only printed to standard output; the dialog itself is not changed.
	System.out.println(error.getDescription());
  }

  public void showPreviewProgress()
  {
	this.setVisible(true);
  }

  public void close()
  {
	// Hides the dialog; this dialog does not dispose of it.
	this.hide();
  }

  public void enableAbort(boolean enable)
  {
	this.abortButton.setEnabled(enable);
  }

  void abortButton_actionPerformed(ActionEvent e)
  {
	manager.terminateCurrentJob();
	// The bar is reset at once, without waiting for the manager to report that the job has ended.
	progressBar.setValue(0);
  }


  /**
   * Centers this dialog on its owner and clamps negative coordinates. For example, an owner at
   * (100,100) with size 800x600 and this 420x130 dialog give dX=190 and dY=235, so the dialog is
   * placed at (290,335).
   */
  protected void setDialogLocation()
  {
	System.out.println("setDialogLocation called. Owner window: " + m_owner);
	if (m_owner != null)
	{
	  Dimension thisSize = this.getSize();
	  Dimension ownerSize = m_owner.getSize();
	  Point ownerLoacation = m_owner.getLocation();

	  //Center progress dialog of current window
	  int dX = (ownerSize.width - thisSize.width) / 2;
	  int dY = (ownerSize.height - thisSize.height) / 2;

	  int x = ownerLoacation.x + dX;
	  int y = ownerLoacation.y + dY;

	  if (x < 0)
	  {
		// A negative x becomes 20, not 0, while a negative y is clamped to 0.
		x = 20;
	  }
	  if (y < 0)
	  {
		y = 0;
	  }

	  this.setLocation(x, y);
	}
  }

  private void jbInit() throws Exception
  {
	// Both panels use a null layout, so the setBounds values below are final positions inside the
	// fixed 420x130 window.
	this.setResizable(false);
	this.setSize(420, 130);
	this.getContentPane().setLayout(borderLayout1);

	progressBar.setMaximum(100);
	progressBar.setMinimum(0);
	progressBar.setBounds(50, 20, 300, 20);

	progressTitle.setBounds(10, 40, 400, 20);
	progressTitle.setBackground(Color.pink);

	jPanel1.setBackground(new Color(238, 238, 238));
	buttonPanel.setBackground(new Color(238, 238, 238));
	buttonPanel.setPreferredSize(new Dimension(10, 30));
	buttonPanel.setLayout(null);
	jPanel1.setLayout(null);

	jPanel1.add(progressBar, null);
	jPanel1.add(progressTitle, null);

	abortButton.setBounds(150, 5, 80, 20);
	abortButton.setText("Cancel");
	abortButton.addActionListener(new java.awt.event.ActionListener()
	{
	  public void actionPerformed(ActionEvent e)
	  {
		abortButton_actionPerformed(e);
	  }
	});
	buttonPanel.add(abortButton, null);

	this.getContentPane().add(jPanel1, BorderLayout.CENTER);
	this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

	//Test data
	manager.AddUploadListener(this);
	manager.setUpdatePrecision(1);

	String sourceFile = "H:\\films\\casus2\\Casus_Belli_DivX_RUS_dimm.avi";
	String destinationFile = "\\\\fileserver.example\\Shared\\__TEST__\\Casus_Belli_DivX_RUS_dimm.avi";
	UploadJob job = new UploadJob(sourceFile, destinationFile);
	manager.UploadFile(job);
  }


  public static void main(String[] args)
  {
	// No owner is given here, so setDialogLocation would do nothing for this dialog.
	UploadDialog upDialog = new UploadDialog();
	upDialog.showPreviewProgress();
  }
}
