/*
 * Runs a confirm-then-shut-down exchange with the server through the START_STOP_MANAGER document
 * bean. setVisible sends the GUI-active and action-limitations requests, arms a one-shot
 * limitations timer and shows a wait box. An ActionLimitations reply for Shutdown in DataGroup, or
 * the timer expiring, leads to askUser and a yes/no question. Yes sends a shutdown or restart
 * request and no sends an application-exit request; each arms a one-shot fallback timer. A
 * ShutdownStarted or ExitAllowed event, or that timer firing, closes the run.
 * initializeRequiredBeans must run before setVisible, since both use startStopDocBean.
 */
package com.obnetia.spire.javabase.shutdownsa;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.utils.javautils.LocaleUtil;
import com.obnetia.spire.spireutils.apploader.Application;
import com.obnetia.spire.spireutils.apploader.ApplicationLoader;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.SecurityDocBean;
import com.obnetia.spire.spireutils.docmanager.StartStopDocBean;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Timer;

/**
 *
 * @brief This class implements ShutdownServer Application which serves as dummy Application for AppLoader.
 * It receives events from Server (Shutdown Started and Exit Allowed) and at the end
 * calls canClose (on ApplicationLoader) for exit.
 * Without a loader it exits by System.exit(0).
 *
 */

public class ShutdownServer implements Application, GroupAddedListener
{
	/**
	 * Shared by every instance; filled once by the static block below.
	 */
	private static ResourceBundle res;

	/**
	 * Names compared with incoming event groups and parameters in DataGroup.
	 */
	private final String EVENT_MODIFY         = "EventModify";
	private final String SHUTDOWN_STARTED     = "ShutdownStarted";
	private final String ACTION_LIMITATIONS   = "ActionLimitations";
	private final String EXIT_ALLOWED         = "ExitAllowed";
	private final String LIMITATIONS          = "Limitations";
	private final String ACTION_NAME          = "Action";
	private final String SHUTDOWN_ACTION_NAME = "Shutdown";
	private final String CAN_SHUTDOWN         = "CanShutdown";
	private final String RUNNING_JOBS         = "RunningJobs";
	/**
	 * 20000 ms is 20 s for the fallback exit timer; LIMITATIONS_TIMEOUT is only the default for
	 * limitationsTimeout.
	 */
	private final int SHUTDOWN_TIMEOUT        = 20000; // Timer delay in milisecond
	private final int LIMITATIONS_TIMEOUT     = 20000; // Timer delay in milisecond

	/**
	 * mode holds one of these two values; it picks the question text in askUser and the restart
	 * flag in shutdownApplication.
	 */
	private final int EXIT    = 0;
	private final int RESTART = 1;

	/**
	 * Created on first need and reused for every later wait message.
	 */
	private PlaneMessageBox plane_message = null;
	private int mode 			 	  	  = EXIT;
	private Timer shutdown_timer;
	private Timer limitations_timer;
	private StartStopDocBean startStopDocBean;
	private ApplicationLoader loader;
	private boolean restart = false;
	/**
	 * Delay in ms before setVisible stops waiting for the limitations reply.
	 */
	private int limitationsTimeout = LIMITATIONS_TIMEOUT;

	static
	{
	   Locale locale = Locale.getDefault();
	   // Lookup follows ResourceBundle fallback: a default locale of de_DE loads
	   // ShutdownServerRes_de_DE, while one with no matching class, such as en_US, ends at the
	   // base ShutdownServerRes.
	   res = ResourceBundle.getBundle("com.obnetia.spire.javabase.shutdownsa.lang.ShutdownServerRes", locale);
	}

	// From Application interface

	public void setLoader(ApplicationLoader loader)
	{
		this.loader = loader;
	}

	// From Application interface
	public void setParameters(IDataGroup params)
	{
		// limitationsTimeout is only set when params is non-null; if setParameters is never called
		// or gets null it keeps LIMITATIONS_TIMEOUT.
		if (params != null)
		{
			// Matching is case-sensitive; any value other than Exit or Restart keeps the current
			// mode.
			IDataParam modeParam = params.getIDataParamByName("Mode");
			if (modeParam!= null) {
				String strMode = modeParam.getStringValue();
				if (strMode.equals("Exit"))
				{
					this.mode = EXIT;
				}
				else if (strMode.equals("Restart"))
				{
					this.mode = RESTART;
				}
			}
			// A value of 5000 makes the limitations timer fire after 5 s.
			IDataParam limitationTimeoutParam = params.getIDataParamByName("ActionLimitationTimeout");
			if (limitationTimeoutParam!= null)
				limitationsTimeout = limitationTimeoutParam.getIntValue();
			else
				limitationsTimeout = LIMITATIONS_TIMEOUT;
		}
	}

	// From Application interface
	public void initializeRequiredBeans()
	{
		// Must run before setVisible, shutdownApplication and stopApplication, which all use
		// startStopDocBean; registering here is what routes server events to DataGroup.
		startStopDocBean = (StartStopDocBean) DocManager.GetDocBean("START_STOP_MANAGER");
		startStopDocBean.addGroupAddedListener(this);
	}

	// From Application interface - we return null as we do not have any GUI
	public Dimension getSize()
	{
		return null;
	}

	/**
	 * The x and y arguments are not used; this starts the exchange that ends in the question to
	 * the user.
	 */
	public void setVisible(int x, int y)
	{
		startStopDocBean.SendGuiActive();
		// The reply arrives later as an ActionLimitations group in DataGroup.
		startStopDocBean.SendGetActionLimitations(SHUTDOWN_ACTION_NAME);

		ActionListener taskPerformer = new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				// Fires on the Swing event thread; with no reply, the user is asked as if no jobs
				// were running.
				limitations_timer.stop();
				limitations_timer = null;
				System.out.println("ShutdownServer: time over - no limitations received...");
				askUser(0);
			}
		};

		// One-shot: with the default 20000 ms it fires once after 20 s unless DataGroup stops it
		// first.
		limitations_timer = new Timer(limitationsTimeout, taskPerformer);
		limitations_timer.setRepeats(false);
		limitations_timer.start();

		// The wait box opens from its own thread, so this method returns while the box stays up.
		if (plane_message == null)
		{
			plane_message = new PlaneMessageBox(null);
		}
		if (!plane_message.isVisible())
		{
			plane_message.showMessage(res.getString("Please_Wait"));
		}
	}

	// From Application interface

	public void shutdownApplication()
	{
		System.out.println("ShutdownServer: shutdownApplication called...");
		// Turns mode into the restart flag sent with the request.
		switch (mode)
		{
			case EXIT:
				restart = false;
				break;

			case RESTART:
				restart = true;
				break;

			default:
				break;
		}

		// Exit anyway if the server does not answer in time
		ActionListener taskPerformer = new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				// Nulling the field lets DataGroup's null check skip a timer that has already
				// fired.
				shutdown_timer.stop();
				shutdown_timer = null;
				System.out.println("ShutdownServer: time over - exiting...");
				if (loader != null)
					loader.canClose();
				else
					System.exit(0);
			}
		};

		shutdown_timer = new Timer(SHUTDOWN_TIMEOUT, taskPerformer);
		shutdown_timer.setRepeats(false);
		// Armed before the request goes out, so a prompt ShutdownStarted or ExitAllowed reply
		// finds the timer and stops it.
		shutdown_timer.start();

		System.out.println("ShutdownServer: sending ShutDown request...");
		startStopDocBean.SendShutdown(restart);
	}

	// From Application interface
	public void stopApplication()
	{
		// Taken when the user declines: it sends an application-exit request instead of a
		// shutdown, with the same 20 s fallback exit.
		System.out.println("ShutdownServer: stopApplication called...");
		// Exit anyway if the server does not answer in time
		ActionListener taskPerformer = new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				shutdown_timer.stop();
				shutdown_timer = null;
				System.out.println("ShutdownServer: time over - exiting...");
				if (loader != null)
					loader.canClose();
				else
					System.exit(0);
			}
		};

		shutdown_timer = new Timer(SHUTDOWN_TIMEOUT, taskPerformer);
		shutdown_timer.setRepeats(false);
		shutdown_timer.start();

		System.out.println("ShutdownServer: sending ApplicationExit request...");
		startStopDocBean.SendApplicationExit("ShutdownSpireApp");
	}

	private void showQuestion(String message, String title)
	{
		// Hides the wait box so only the question is on screen while the user decides.
		if (plane_message != null && plane_message.isVisible())
			plane_message.setVisible(false);

		int result = SOptionPane.showConfirmDialog(null, message, title, SOptionPane.YES_NO_OPTION);
		// Yes sends the shutdown or restart request; any other result sends the application-exit
		// request. Either way the wait box is shown again, reusing the same instance.
		if (result == SOptionPane.YES_OPTION)
		{
			this.shutdownApplication();
			if (plane_message == null)
			{
				plane_message = new PlaneMessageBox(null);
			}
			if (!plane_message.isVisible())
			{
				plane_message.showMessage(res.getString("Please_Wait"));
			}
		}
		else
		{
			this.stopApplication();
			if (plane_message == null)
			{
				plane_message = new PlaneMessageBox(null);
			}
			if (!plane_message.isVisible())
			{
				plane_message.showMessage(res.getString("Please_Wait"));
			}
		}
	}


	// implementation of method from GroupAddedListener
	public void DataGroup(GroupAddedEvent e)
	{
		// Only the first added group is examined.
		Vector groups = e.GetAddedGroups();
 		IDataGroup msgGroup = (IDataGroup)groups.get(0);

		System.out.println("ShutdownServer: event received: " + msgGroup.getName() + "...");
		if (msgGroup.getName().equals(EVENT_MODIFY))
		{
			// Rewinds before reading so nextIDataGroup returns the first child, the only one
			// checked.
			msgGroup.rewind();
			IDataGroup group = msgGroup.nextIDataGroup();
			String groupName = group.getName();

			System.out.println("ShutdownServer: event received: \t" + groupName + "...");
			if (groupName.equals(SHUTDOWN_STARTED))
			{
				System.out.println("ShutdownServer: SHUTDOWN_STARTED event received - can exit...");
				// Stopping the fallback timer keeps it from closing a second time after this
				// close.
				if (shutdown_timer != null)
				{
					shutdown_timer.stop();
					shutdown_timer = null;
				}
				if (this.loader != null)
					loader.canClose();
				else
					System.exit(0);
			}
			else if (groupName.equals(ACTION_LIMITATIONS))
			{
				System.out.println("ShutdownServer: ACTION_LIMITATIONS event received ...");
				// Dropped once the timer has fired (field null) or an earlier reply has stopped
				// it.
				if (limitations_timer == null || !limitations_timer.isRunning())
				{
					// limitations timeout already expired
					return;
				}
				IDataParam actionName = group.getIDataParamByName(ACTION_NAME);
				// A reply for any other action is ignored, and the timer keeps running.
				if (!actionName.getStringValue().equalsIgnoreCase(SHUTDOWN_ACTION_NAME))
				{
					return;
				}
				// Stopping limitation timer.
				limitations_timer.stop();
				IDataGroup limitationsGroup = group.getIDataGroupByName(LIMITATIONS);
				IDataParam runningJobsParam = limitationsGroup.getIDataParamByName(RUNNING_JOBS);
				// For example, RunningJobs 3 leads to the running_jobs question and 0 to the
				// are_you_sure one.
				int running_jobs = runningJobsParam.getIntValue();

				System.out.println("ShutdownServer: Running Jobs count is: " + running_jobs + " ...");


				// Short delay before asking the user
				try
				{
					// Holds the thread that delivered this event for 2 s before the question
					// appears; an interrupt is only printed.
					Thread.sleep(2000);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
				askUser(running_jobs);
			}
			else if (groupName.equals(EXIT_ALLOWED))
			{
				System.out.println("ShutdownServer: EXIT_ALLOWED event received - can exit...");
				if (shutdown_timer != null)
				{
					shutdown_timer.stop();
					shutdown_timer = null;
				}
				if (this.loader != null)
					loader.canClose();
				else
					System.exit(0);
			}
			else
			{
				System.out.println("Unsupported event type: " + msgGroup.getName());
			}
		}
	}

	/**
	 * Picks the message key from the job count and the mode, with exit or restart as the title;
	 * for example, 2 jobs in RESTART mode shows running_jobs_restart titled restart.
	 */
	private void askUser(int running_jobs)
	{

		if (running_jobs > 0)
		{
			switch (mode)
			{
				case EXIT:
					showQuestion(res.getString("running_jobs_exit"), res.getString("exit"));
					break;

				case RESTART:
					showQuestion(res.getString("running_jobs_restart"), res.getString("restart"));
					break;

				default:
					break;
			}
		}
		else
		{
			switch (mode)
			{
				case EXIT:
					showQuestion(res.getString("are_you_sure_exit"), res.getString("exit"));
					break;

				case RESTART:
					showQuestion(res.getString("are_you_sure_restart"), res.getString("restart"));
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Standalone entry: expects exactly one argument, a locale id, and exits with status 1
	 * otherwise. No loader or parameters are set, so mode stays EXIT and every close path ends in
	 * System.exit(0).
	 */
	public static void main(String[] args)
	{
		try
		{
			// A failure to set the look and feel is only printed; startup continues.
			SUI.setUI();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (args.length != 1)
		{
			System.out.println("Illegal parameters.");
			System.exit(1);
		}

		String lcid = args[0];
		LocaleUtil.setDefaultLocale(lcid);

		SecurityDocBean securityDocBean = (SecurityDocBean) DocManager.GetDocBean("SECURITY");
		boolean canLogin = securityDocBean.Login("administrator", new String("$$"));

		// If login fails, main returns without showing anything.
		if (canLogin)
		{
			ShutdownServer shutdown = new ShutdownServer();
			shutdown.initializeRequiredBeans();
			shutdown.setVisible(0, 0);
		}
	}
}
