/*
 * Shows a modal-free countdown dialog while the server prepares to shut down, and exits the client
 * when shutdown happens. The constructor builds a message label over a progress-bar label, centres
 * the dialog, then, only when the workspace supplies both document beans, subscribes to them.
 * Progress group changes for indicator 8 redraw the bar and the remaining count, and the progress
 * all-done event disposes the dialog. Server-state changes go through UpdateDefeature, which
 * shows, disposes or exits; it is also called once at the end of setup so the dialog matches the
 * state already present.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BProgressBarImageIcon;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.ProgressAllDoneEvent;
import com.obnetia.spire.spireutils.docmanager.ProgressAllDoneListener;
import com.obnetia.spire.spireutils.docmanager.ProgressDocBean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class ShutdownProgressPane extends JDialog implements DocManagerDefs
{

 static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
 /**
  * Progress indicator ID this dialog reacts to; groups carrying any other ProgressIndicatorID are
  * ignored.
  */
 public static final int PROGRESS_ID_SHUTDOWN = 8;

 SpireWorkSpace workSpace = null;
 private DefeatureDocBean defeatureDocBean = null;
 private ProgressDocBean progressDocBean = null;
 private String SERVER_STATE_OK  = "OK";
 private String SERVER_STATE_PREPARE_SHUTDOWN = "PrepareForShutdown";
 private String SERVER_STATE_SHUTDOWN  = "Shutdown";
 
 private JLabel jLabelMessage = new JLabel();
 /**
  * Template text holding the "%0!s!" placeholder; it is never overwritten, so each update
  * substitutes into the original template.
  */
 private String message = res.getString("Spire_will_shutdown_in");
 private JLabel jLabelProgress = new JLabel();
 private BProgressBarImageIcon pbii = new BProgressBarImageIcon(0,100);

 private int PROGRESS_WIDTH = 280;
 private int PROGRESS_HEIGHT = 20;
 private int PROGRESS_VGAP = 30;
 private int PROGRESS_HGAP = 30;

//---------------------------------------------------------------------------
 public ShutdownProgressPane(SpireWorkSpace workSpace)
 {
  // The owner is the workspace main frame and the title comes from the resource bundle; the frame
  // must exist before this dialog is created.
  super(workSpace.mainFrame, res.getString("Prepare_to_shutdown"));
  this.workSpace = workSpace;
	// Layout or listener setup failures are only printed, leaving a partly built dialog.
	try
	{
		jbInit();
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
  }

//---------------------------------------------------------------------------
 private void jbInit() throws Exception
 {
/////////////////////////////////////////////////////////////////
//           BEGIN: Initialize the progress bar component
/////////////////////////////////////////////////////////////////
	  jLabelProgress.setIcon(pbii.getIcon(0, PROGRESS_WIDTH));
  	jLabelProgress.setPreferredSize(new Dimension(PROGRESS_WIDTH, PROGRESS_HEIGHT));
	  jLabelProgress.setIcon(pbii.getIcon(0, PROGRESS_WIDTH));
/////////////////////////////////////////////////////////////////
//           END: Initialize the progress bar component
/////////////////////////////////////////////////////////////////



  Box box = new Box(BoxLayout.Y_AXIS);
	box.add(jLabelMessage);
	box.add(Box.createVerticalStrut(PROGRESS_VGAP));
	box.add(jLabelProgress);

	// The vertical gap of 30 also acts as the top margin above the box.
	getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 0, PROGRESS_VGAP));
	getContentPane().add(box);
	getContentPane().setBackground(new Color(220,220,220));

  // With the constants this gives 280 + 2*30 = 340 wide and 2*20 + 3*30 + 20 = 150 high.
  setSize(PROGRESS_WIDTH + 2*PROGRESS_HGAP, 2*PROGRESS_HEIGHT + 3*PROGRESS_VGAP + 20);	 
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension frameSize	= this.getSize();
	// Clamp to the screen first so the centring below never yields a negative origin.
	if (frameSize.height > screenSize.height) 	frameSize.height = screenSize.height;
  if (frameSize.width  > screenSize.width)  frameSize.width = screenSize.width;
	this.setLocation( (screenSize.width	- frameSize.width) / 2,	(screenSize.height - frameSize.height) / 2);

  defeatureDocBean = workSpace.getDefeatureDocBean();
	progressDocBean = workSpace.getProgressDocBean();
  // Without either bean no listeners are registered and UpdateDefeature is never called, so the
  // dialog is never shown by this class.
  if (defeatureDocBean != null && progressDocBean != null)
  {
	progressDocBean.addGroupModifiedListener(new GroupModifiedListener()
		{
			public void dataGroup(GroupModifiedEvent e)
			{
				Vector messageIDsVector = e.GetModifiedGroups();
				Enumeration enumer = messageIDsVector.elements();
				while(enumer.hasMoreElements())
				{
					IDataGroup group = (IDataGroup)enumer.nextElement();
					String progressID = group.GetParamByRelPath("ProgressIndicatorID").getStringValue();    
					// Integer.parseInt throws on a non-numeric ID, which ends processing of the
					// remaining groups in this event.
					if(Integer.parseInt(progressID) == PROGRESS_ID_SHUTDOWN)
					{
						IDataParam currentPercentParam = group.GetParamByRelPath("CurrentPercent");
						int  currentPercent = currentPercentParam.getIntValue();

//////////////////////////////////////////////////////////////
//         Update progress bar with currentPercent
//////////////////////////////////////////////////////////////
						jLabelProgress.setIcon(pbii.getIcon(currentPercent, PROGRESS_WIDTH));

						IDataParam maximumParam = group.GetParamByRelPath("Maximum");
					  int maximum = maximumParam.getIntValue();
						IDataParam currentPositionParam = group.GetParamByRelPath("CurrentPosition");
					  int currentPosition = currentPositionParam.getIntValue();
					  // The shown count is Maximum minus CurrentPosition; for Maximum 60 and
					  // CurrentPosition 45 the placeholder becomes "15".
					  jLabelMessage.setText(message.replaceFirst("%0!s!", Integer.toString(maximum - currentPosition)));
				}
			}
		}
	});

  progressDocBean.addProgressAllDoneListener(new ProgressAllDoneListener()
	{
		// Any all-done event from the progress bean closes the dialog.
		public void allDone(ProgressAllDoneEvent e)	{	dispose();  }
	});

  defeatureDocBean.addGroupModifiedListener(new GroupModifiedListener()
	{
		public void dataGroup(GroupModifiedEvent e) { UpdateDefeature(); }
	});
	UpdateDefeature();
  }
 }

//---------------------------------------------------------------------------
 void UpdateDefeature()
 {
	if(defeatureDocBean != null)
	{
	System.out.println("ServerStatus: " + defeatureDocBean.getServerState());
	// Each state is read from the bean again per comparison; states other than the three known
	// ones leave the dialog as it is, and the Shutdown state ends the JVM with status 0.
	if (SERVER_STATE_PREPARE_SHUTDOWN.equals(defeatureDocBean.getServerState())) { show(); }
	else if (SERVER_STATE_OK.equals(defeatureDocBean.getServerState()))          { dispose(); }
	else if (SERVER_STATE_SHUTDOWN.equals(defeatureDocBean.getServerState()))    { System.exit(0); }
	}
 }

}
