/*
 * Swing test window with six absolutely positioned buttons, each exercising a bean obtained from
 * DocManager: configuration plus preferences, alerts, resources, queue operations, repeated
 * resource updates, and a bare resource lookup. Handlers call the beans directly on the event
 * thread and register listeners whose bodies only read event data. Closing the window ends the
 * process.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Frame1 extends JFrame implements DocManagerDefs
{
	private JPanel	contentPane;
	private JButton	jButton1	= new JButton();
	private JButton	jButton2	= new JButton();
	private JButton	jButton3	= new JButton();

	public Frame1()
	{
		// Turning on window events lets processWindowEvent below see WINDOW_CLOSING without a
		// separate listener.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try
		{
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Component initialization
	 */
	private void jbInit() throws Exception
	{
		contentPane = (JPanel) this.getContentPane();
		jButton1.setBounds(new Rectangle(83, 37, 221, 39));
		jButton1.setText("Check Configuration");
		jButton1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButton1_actionPerformed(e);
			}
		});
		// With a null layout each button keeps the bounds given by setBounds, and nothing resizes
		// them along with the frame.
		contentPane.setLayout(null);
		this.setSize(new Dimension(426, 333));
		this.setTitle("Frame Title");
		jButton2.setBounds(new Rectangle(83, 86, 219, 36));
		jButton2.setText("Check Alerts");
		jButton2.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButton2_actionPerformed(e);
			}
		});
		jButton3.setBounds(new Rectangle(83, 131, 219, 34));
		jButton3.setText("Check Resources");
		jButton3.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButton3_actionPerformed(e);
			}
		});
		jButton4.setBounds(new Rectangle(84, 175, 218, 32));
		jButton4.setText("CheckQueue");
		jButton4.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButton4_actionPerformed(e);
			}
		});
		jButton5.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButton5_actionPerformed(e);
			}
		});
		jButton5.setText("CheckSecurity");
		jButton5.setBounds(new Rectangle(85, 220, 218, 32));
		jButton6.setBounds(new Rectangle(87, 269, 216, 27));
		jButton6.setText("Check Administration");
		jButton6.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButton6_actionPerformed(e);
			}
		});
		contentPane.add(jButton1, null);
		contentPane.add(jButton2, null);
		contentPane.add(jButton3, null);
		contentPane.add(jButton4, null);
		contentPane.add(jButton5, null);
		contentPane.add(jButton6, null);
	}

	/**
	 * Field initializers run before the constructor body, so these three buttons already exist
	 * when jbInit configures them, even though they are declared after it.
	 */
	JButton	jButton4	= new JButton();
	JButton	jButton5	= new JButton();
	JButton	jButton6	= new JButton();

	/**
	 * Overridden so we can exit when window is closed.
	 * 
	 * @param e
	 *            The window event.
	 */
	protected void processWindowEvent(WindowEvent e)
	{
		// The superclass call comes first so that registered window listeners still fire before
		// the process exits.
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
		{
			System.exit(0);
		}
	}

	void jButton1_actionPerformed(ActionEvent e)
	{
		// Fetching, releasing and fetching again sends the second call through DocManager's
		// reflective createDocBean instead of its cache.
		ConfigurationDocBean configDoc1 =
				(ConfigurationDocBean) DocManager
						.GetDocBean("CONFIGURATION");

		DocManager.ReleaseDocBean("CONFIGURATION");

		ConfigurationDocBean configDoc =
				(ConfigurationDocBean) DocManager
						.GetDocBean("CONFIGURATION");

		configDoc.updateFromFile("C:\\Documents and Settings\\user.EXAMPLE_DOMAIN\\Desktop\\New WorkSpace XMLs\\Configuration\\Update\\GetConfiguration.xml");
		IDataDoc configData = configDoc.getCurrentInfo();
		configData.toFile("ConfDoc.xml");
		IDataGroup body = configData.getBody();
		
		IDataGroup dataGroup = body.getIDataGroupByName("DATA");

		Preferences priferencesInstance = Preferences.getInstance();
		priferencesInstance.GetTraceGroup();

		boolean viewExistReturn = false;
		
		viewExistReturn = priferencesInstance.ViewExist("Spire classic");
		viewExistReturn = priferencesInstance.ViewExist("Sample view");
		
		priferencesInstance.LoadView("Spire classic");

		java.awt.Rectangle r = priferencesInstance.GetBounds("Queue");
		// Shifts and grows each value of the Queue bounds by 10, e.g. (0, 0, 100, 50) becomes (10,
		// 10, 110, 60).
		priferencesInstance.SetBounds("Queue", new Rectangle(r.x + 10, r.y + 10, r.width + 10, r.height + 10)) ;
		
		int wstate = priferencesInstance.GetWindowState ("Storage");
		priferencesInstance.SetWindowState ("Storage", wstate + 1);
		
		priferencesInstance.SaveView("Spire classic");
		
		priferencesInstance.SavePreference();

		// Registered only after the update above; for each added group the handler reads the name
		// and does nothing further with it.
		configDoc.addGroupAddedListener(new GroupAddedListener()
		{

			public void DataGroup(GroupAddedEvent e)
			{

				Vector groupsVector = e.GetAddedGroups();

				Enumeration groupsEnum = groupsVector.elements();

				while (groupsEnum.hasMoreElements() == true)
				{

					IDataGroup dataGroup =
							(IDataGroup) groupsEnum.nextElement();

					String groupName = dataGroup.getName();
				}
			}
		});
	}

	void jButton2_actionPerformed(ActionEvent e)
	{
		// The cast and the call rely on the repository mapping ALERTS to a class; otherwise
		// GetDocBean returns null.
		AlertsDocBean alertsDoc =
				(AlertsDocBean) DocManager.GetDocBean("ALERTS");

		alertsDoc.deleteAllAlerts();
	}

	void jButton3_actionPerformed(ActionEvent e)
	{
		// No instance ID is given, so this goes through the cached single-argument lookup, not
		// ResourceDocBean.getInstance(String).
		ResourceDocBean doc = (ResourceDocBean) DocManager.GetDocBean("RESOURCES");
		doc.updateFromFile("C:\\Documents and Settings\\user.EXAMPLE_DOMAIN\\Desktop\\20_RESOURCES_Res.xml");

		doc.GetCurrentInfoForGroup ("Screenings");
	}

	void jButton4_actionPerformed(ActionEvent e)
	{

		QueueDocBean queueDoc = (QueueDocBean) DocManager.GetDocBean("QUEUE");
		
		queueDoc.updateFromFile("C:\\Documents and Settings\\user.EXAMPLE_DOMAIN\\Desktop\\New WorkSpace XMLs\\Queue\\Update\\QueueUpdate.xml");

		// Job IDs are passed as strings in a Vector, and the same two IDs are used for the delete,
		// the reorder and the move.
		Vector JobsVector = new Vector();

		JobsVector.add("100");
		JobsVector.add("102");

		// These run in a fixed order against the Storage queue: delete, place 100 before 102, then
		// move both to Print.
		queueDoc.DeleteJobs(JobsVector, "Storage");

		queueDoc.ChangeJobPosition("100", "Storage",
				"MoveBefore", "102");

		queueDoc.moveJob(JobsVector, "Storage", "Print");

		Hashtable stateParams = new Hashtable();

		// Maps queue name to requested state, one entry per queue.
		stateParams.put("Print", "Suspended");
		stateParams.put("Process", "Resumed");

		queueDoc.ChangeQueuesState(stateParams);

		IDataDoc gradationTablesDocBean = queueDoc.getCurrentInfo("Print");
		gradationTablesDocBean.toFile("PrintQueue.xml");

		IDataDoc storageDoc = queueDoc.getCurrentInfo("Storage");
		storageDoc.toFile("StorageQueue.xml");
		

		IDataDoc thumbnailDoc =	queueDoc.GetAllThumbnailInfo();
		thumbnailDoc.toFile("ThumbnailDoc.xml");
		
		// Taken before the second update below; path is read from this group only when it is
		// non-null.
		IDataGroup thumbnailInfo = queueDoc.GetThumbnailInfo("100", "1");
		queueDoc.updateFromFile("C:\\Documents and Settings\\user.EXAMPLE_DOMAIN\\Desktop\\New WorkSpace XMLs\\Queue\\Update\\Copy (2) of QueueUpdate.xml");
		thumbnailDoc = queueDoc.GetAllThumbnailInfo();
		thumbnailDoc.toFile("ThumbnailDoc1.xml");

		String path = null;
		if (thumbnailInfo != null)
		{
			path = thumbnailInfo.GetParamByRelPath ("Path").getStringValue();
		}
	
		// Registered after all the calls above; the handler only reads the queue name and state.
		queueDoc.addQueueStateChangedListener(new QueueStateChangedListener()
		{
			public void queueInfo(QueueStateChangedEvent e)
			{

				String queueName;
				String queueState;
				queueName = e.getQueueName();
				queueState = e.getQueueState();

			}

		});
		
	}

	void jButton5_actionPerformed(ActionEvent e)
	{
			
		ResourceDocBean doc = (ResourceDocBean) DocManager.GetDocBean("RESOURCES");
		doc.updateFromFile("C:\\XML\\IMP_01.xml");
		doc.updateFromFile("C:\\XML\\IMP_02.xml");

		// Nothing was released in between, so this returns the same cached bean, and the updates
		// keep accumulating on one object.
		doc = (ResourceDocBean)DocManager.GetDocBean("RESOURCES");
		
		doc.updateFromFile("C:\\XML\\IMP_03.xml");
		doc.updateFromFile("C:\\XML\\IMP_01M.xml");
		doc.updateFromFile("C:\\XML\\IMP_04M.xml");
		doc.updateFromFile("C:\\XML\\IMP_05M.xml");
		

		IDataDoc notifierDoc = doc.getCurrentInfo();
		
		notifierDoc.toFile("C:\\XML\\newRes1.xml");

				
	}

	void jButton6_actionPerformed(ActionEvent e)
	{

		// Only obtains the bean, which creates and caches it on first use.
		ResourceDocBean doc = (ResourceDocBean) DocManager.GetDocBean("RESOURCES");

	}

}
