package com.obnetia.brisque.javaFE.jobTicketEditor;

import com.obnetia.brisque.common.jni.bjobticket.BJTUtils;
import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.appclient.BAppClient;
import com.obnetia.brisque.javaFE.appclient.BAppClientListener;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDnDApplication;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.appclient.Job;
import com.obnetia.brisque.javaFE.spi.ug.BrisqueUser;
import com.obnetia.brisque.javaFE.stepsManager.Step;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.dnd.DnDConstants;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class JobTicketEditor implements BApplication, BDnDApplication
{
	private JTELogic jteLogic;
	protected JTEPanel jtePanel;
	private Object[] dndArgs;
	private boolean autoSubmit = false;
	private boolean noGUI = false;
	protected boolean standAlone = false;
	protected boolean tantalusSupport = false;
	protected boolean stepChosen = false;
	protected boolean readOnly = false;
	protected boolean editingJT = false;
	public Job qmJob;
	private boolean qmJobInitFromWaitingQ = false;

	public static final String JTE = "Job Ticket Editor - ";
	public static final String APP_ID = "JTE";
	public static final String NO_GUI_MODE = "noGUI";
	public static final String AUTO_SUBMIT_MODE = "autoSubmit";
	public static final String TEMPLATE = "Template";
	public static final	String OPERATION = "Operation";

  public JobTicketEditor(){}

	public JobTicketEditor(BCenter bCenter, String jttFullPath, String[] inputFiles)
	{
		if (inputFiles == null)
		{
			throw new IllegalArgumentException("inputFiles == null");
		}
		else if (inputFiles.length < 1)
		{
			throw new IllegalArgumentException("inputFiles is empty");
		}
		else if ("".equals(inputFiles[0]))
		{
			throw new IllegalArgumentException("inputFiles is empty");
		}
		else if((jttFullPath == null) || ("".equals(jttFullPath)))
		{
			throw new IllegalArgumentException("jttFullPath is null or empty");
		}
		else
		{
			// For an ".ans" file the operation name is the file name without its extension. Any
			// other path is passed whole as a template.
			if(jttFullPath.endsWith(".ans"))
			{
				String operationName;
				try
				{
					operationName = BFileUtils.extractFileName(jttFullPath, false);
				}
				catch (Exception ex)
				{
					throw new IllegalArgumentException("Invalid Operation file name " + jttFullPath);
				}
				this.initJobTicketEditor(bCenter, OPERATION, operationName, inputFiles);
			}
			else
				this.initJobTicketEditor(bCenter, TEMPLATE, jttFullPath, inputFiles);
		}
	}


	// used directly from Tantalus
	public JobTicketEditor(BCenter bCenter, String jtFullPath)
	{
		// Tantalus mode is editing without a GUI, in logic state 3 and with no step selected.
		this.tantalusSupport = true;
		this.noGUI = true;
		this.editingJT = true;
		this.jteLogic = new JTELogic(this, "", 3, bCenter, jtFullPath, null, -1);
	}

	// used directly from Tantalus
	private void initJobTicketEditor(BCenter bCenter, String originator, String originatorName, String[] inputFiles)
	{
		this.tantalusSupport = true;
		Object[] args = {NO_GUI_MODE, originator, originatorName, inputFiles};
		this.initApp(bCenter, args);
	}

  public JPanel getJTEPanel()
  {
  	return this.jtePanel;
  }

	//----------------------------------------------------------------------
	// BApplication implementation
	//----------------------------------------------------------------------

	/* (non-Javadoc)
   * @see com.obnetia.brisque.javaFE.appclient.BApplication#initApp(com.obnetia.brisque.javaFE.appclient.BCenter, java.lang.Object[])
   */
  /*
   * initializations :
   *
   * args[0] : 				0. "autoSubmit" : auto submit mode
   * 					1. 			"QM" : args[1] is a Job
   * 					2. 		"Template" : args[1] is the path to the Job Ticket template.
   * 					3. 		"Operation" : args[1] is the operation logic name.
   * 					4.		"PLATE_REMAKE" : args[1] is the path to the Job Ticket.
   * 					5.		"noGUI" : no GUI mode
   */
  public void initApp(BCenter bCenter, Object[] args)
  {
  	/*
  	 * The JTELogic object must always be initialized before the JTEPanel.
  	 * Once the JTELogic object is created, initialize the JTEPanel with it.
  	 */
  	if(this.jteLogic!=null && this.jteLogic.bJobTicket!=null)
  		this.jteLogic.bJobTicket.closeJT();
  	String jtFile = null;
  	String operationName = null;
  	if(args.length == 0)
  	{
      //init untitled jt with base operation.
      String name = "Untitled Template";
			this.jteLogic = new JTELogic(this, name, 0, bCenter, "");
    }
    else if(args.length == 1)
    {
    /*
     *	****************************************************************
     * opens a JT template directly
     * ****************************************************************
     */

			jtFile = (String)args[0];
			String name;
			try
			{
				name = BFileUtils.extractFileName(jtFile, false);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				System.err.println("Invalid Template name " + jtFile);
				return;
			}
			this.jteLogic = new JTELogic(this, name, 5, bCenter, jtFile, null, 0);
    }
    else
    {
      String appID = (String)args[0];
      if (appID.equals("QM"))
      {
        /*
         *	****************************************************************
         * opens a Queue Manager job
         * ****************************************************************
         */
  			qmJob = (Job)args[1];
  			String[] steps = qmJob.getSteps();
  			String operation = qmJob.getOperation();
  			// Falls back to step 0 when the job's operation is not among its steps.
  			int selected = 0;
  			for(int i=0;i<steps.length;i++){
  				if(operation.equals(steps[i])){
  					selected = i;
  					break;
  				}
  			}

        // Queue 1 (waiting) is remembered so that closeApp() can change the job status. Any queue
        // value not listed leaves jteLogic unchanged.
        switch(qmJob.getQueue()){
        	case 1:
        		this.qmJobInitFromWaitingQ = true;
        		jteLogic = new JTELogic(this, qmJob.getName(), 4, bCenter, qmJob.getFilename(), steps, selected);
            break;
        	case 2:
        		jteLogic = new JTELogic(this, qmJob.getName(), 4, bCenter, qmJob.getFilename(), steps, selected);
          	break;
        	case 3:
        	case 4:
        		jteLogic = new JTELogic(this, qmJob.getName(), 5, bCenter, qmJob.getFilename(), steps, selected);
          	break;
        	default:
            break;
        }
      }
      else if (appID.equals(TEMPLATE))
      {
      /*
       *	****************************************************************
       * opens a Job Ticket template
       * ****************************************************************
       */
				jtFile = (String)args[1];
				String name;
				try
				{
					name = BFileUtils.extractFileName(jtFile, false);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					System.err.println("Invalid Template name " + jtFile);
					return;
				}
				// args[3] is the chosen step index, where -1 means none was chosen. When args has
				// 5 elements, args[4] carries input files.
				int i = ((Integer)args[3]).intValue();
				int selected = 0;
				if(i != -1)
				{
					selected = i;
					this.stepChosen = true;
				}
				if (args.length == 5)
				{
	  			this.jteLogic = new JTELogic(this, name, 3, bCenter, jtFile, (String[])args[2], selected, (String[])args[4]);
				}
				else
				{
	  			this.jteLogic = new JTELogic(this, name, 2, bCenter, jtFile, (String[])args[2], selected);
				}
      }
      else if (appID.equals(OPERATION))
      {
      /*
       *	****************************************************************
       * opens a single operation
       * ****************************************************************
       */
				operationName = bCenter.getOperations().getDisplayName((String)args[1]);
				// Used only when no input files are passed. With input files, args[2] holds them
				// and no .ans path is used.
				jtFile = "/eltezo/version/dlg_def/" + (String)args[1] + ".ans";
				if (args.length == 3)
				{
					this.jteLogic = new JTELogic(this, operationName, 3, bCenter, "", new String[]{(String)args[1]}, 0, (String[])args[2]);
				}
				else
				{
	  			this.jteLogic = new JTELogic(this, operationName, 1, bCenter, jtFile, new String[]{(String)args[1]}, 0);
				}
      }
      else if (appID.equals(AUTO_SUBMIT_MODE))
      {
      /*
       *	****************************************************************
       * used in auto Submit mode
       * ****************************************************************
       */
        this.autoSubmit = true;
  			String originator = (String) args[1];
        String[] inputFiles = (String[])args[3];
        if (originator.equals(TEMPLATE))
        {
          //args[2] is JT
          jtFile = (String) args[2];
    			this.jteLogic = new JTELogic(this, " ", 3, bCenter, jtFile, null, -1, inputFiles);
        }
        else if (originator.equals(OPERATION))
        {
          String operation = (String) args[2];
    			this.jteLogic = new JTELogic(this, " ", 3, bCenter, "", new String[]{operation}, -1, inputFiles);
        }
        else
        {
          System.out.println("AUTO_SUBMIT_MODE ERROR : unknown originator - " + originator);
        }
      }
      else if (appID.equals(NO_GUI_MODE))
      {
        //used in JTE "remote call" mode
        this.noGUI = true;
  			String originator = (String) args[1];
        String[] inputFiles = (String[])args[3];
        if (originator.equals(TEMPLATE))
        {
          //args[2] is JT
          jtFile = (String) args[2];
    			this.jteLogic = new JTELogic(this, "", 3, bCenter, jtFile, null, -1, inputFiles);
        }
        else if (originator.equals(OPERATION))
        {
          String operation = (String) args[2];
    			this.jteLogic = new JTELogic(this, " ", 3, bCenter, "", new String[]{operation}, -1, inputFiles);
        }
      }
      else if (appID.equals("PLATE_REMAKE"))
      {
      //used for the "remote plate make" configuration actions
        this.editingJT = true;
				jtFile = (String)args[1];
				String name;
				try
				{
					name = BFileUtils.extractFileName(jtFile, false);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					System.err.println("Invalid Template name " + jtFile);
					return;
				}
  			this.jteLogic = new JTELogic(this, name, 3, bCenter, jtFile, null, 0);
      }
      else
      {
        System.out.println("BAD Initialization arguments !!!");
      }
    }

		/*
		 * in no GUI mode, do not initialize GUI components.
		 */
		if(this.noGUI)
			return;

		/*
		 * either "auto submit mode" was requested or
		 * failed to open requested QM Job or Template
		 */
		if (this.autoSubmit)
		{
			this.submit();
			//Auto Submit is a singular Job activity, and shouldn't be used again
			// therefore, disable AutoSubmit mode as default
			this.autoSubmit = false;
		}

		else if (!this.jteLogic.jtFileFound || !this.jteLogic.parseSucceeded)
		{
			//nothing to initialize - the GUI is not built
		}

		else
		{
			//init the GUI
			if(this.jtePanel == null)
			{
	  		this.jtePanel = new JTEPanel(this.jteLogic);
			}
			else
			{
				this.jtePanel.init(this.jteLogic);
			}

	  	// A panel that is collapsed but marked to open is expanded by simulating the button click.
	  	if(this.jtePanel.collapsed && this.jtePanel.shouldOpen)
			{
				this.jtePanel.expandButton.doClick();
			}
  	  this.jtePanel.revalidate();
			this.jtePanel.repaint();
  	}
  }

  public void initApp(Object[] args)
  {
    throw new UnsupportedOperationException("Method initApp() not yet implemented.");
  }

  /* (non-Javadoc)
   * @see com.obnetia.brisque.javaFE.appclient.BApplication#getAppID()
   */
  public String getAppID()
  {
    return APP_ID;
  }

  /* (non-Javadoc)
   * @see com.obnetia.brisque.javaFE.appclient.BApplication#getAppComponent()
   */
  public JComponent getAppComponent()
  {
		// A placeholder panel with a red message replaces the editor when the job ticket file is
		// missing or invalid.
		if (!this.jteLogic.jtFileFound || !this.jteLogic.parseSucceeded)
		{
	  	JPanel jp = new JPanel(new BorderLayout());
			jp.setBackground(new Color(238, 238, 238));
	    jp.setPreferredSize(new Dimension(517, 615));
			String msg = (!this.jteLogic.jtFileFound) ?
					"the file :\"" + this.jteLogic.jtFile + "\" is not found" :
							"the file :\"" + this.jteLogic.jtFile + "\" is Invalid";
			JLabel jl = new JLabel(msg, SwingConstants.CENTER);
			jl.setForeground(Color.red);
			jp.add(jl, BorderLayout.CENTER);
			return jp;
		}

	  return this.jtePanel;
  }

  /* (non-Javadoc)
   * @see com.obnetia.brisque.javaFE.appclient.BApplication#getAppTitle()
   */
  public String getAppTitle()
  {
    return this.getTitle();
  }

  public String getAppIconifyTitle()
  {
  	return this.getTitle();
  }


	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BApplication#getAppIcon()
	 */
	public Icon getAppIcon()
	{
		return BAAUtils.loadImageIcon("images/applications/jte.gif");
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BApplication#isAppClosable()
	 */
	public boolean isAppClosable()
	{
		return true;
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BApplication#isAppIconifiable()
	 */
	public boolean isAppIconifiable()
	{
		return true;
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BApplication#isAppMaximizable()
	 */
	public boolean isAppMaximizable()
	{
		return false;
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BApplication#isAppResizable()
	 */
	public boolean isAppResizable()
	{
		return false;
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BApplication#setAppInternalFrame(com.obnetia.brisque.javaFE.appclient.BInternalFrame)
	 */
	public void setAppInternalFrame(BInternalFrame f)
	{
    if (this.jtePanel != null)
      this.jtePanel.setParent(f);
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BApplication#setAppFrame(javax.swing.JDialog)
	 */
	public void setAppFrame(JDialog f)
	{
    this.setAppWindow(f);
  }

  public void setAppWindow(Window f)
  {
    this.standAlone = true;
    // Like setAppInternalFrame(), the parent is set only when jtePanel was built.
    if (this.jtePanel != null)
      this.jtePanel.setParent(f);
  }

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BApplication#getReturnValue(java.lang.String)
	 */
	public Object[] getReturnValue(String appID)
	{
		// The result is always 4 slots: result code, state, JT file and split files. All slots
		// stay null when the file was not found or no panel was built, and slot 3 is filled only for a split job ticket.
		Object[] oa = new Object[4];
		if(this.jteLogic.jtFileFound && this.jtePanel != null)
		{
			oa[0] = new Integer(this.jtePanel.retValResult);
      oa[1] = new Integer(this.jteLogic.jte_state);
  		oa[2] = this.jteLogic.jtFileHandler.getFile();
  		if(this.jteLogic.split)
  		{
	  		oa[3] = this.jteLogic.jtFileHandler.getFiles();
  		}
		}
		return oa;
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BApplication#modalAppClosed(java.lang.Object[])
	 */
	public void modalAppClosed(Object[] args) {
		System.out.println("modalAppClosed was called");
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BApplication#updateAppStatus(java.lang.Object[])
	 */
	public void updateAppStatus(Object[] args)
	{
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BApplication#closeApp()
	 */

	public void closeApp()
	{
		if(this.jtePanel!=null)
		{
			System.out.println("closeApp() was called");
			// Cleanup is deferred to the Swing event thread. The fields are cleared only after the
			// ticket is closed and the listeners are removed.
			SwingUtilities.invokeLater(new Runnable()
	  		{
					public void run()
					{
						// A job opened from the waiting queue and left in state 4 gets its status
						// changed to 6 on close.
						if (jteLogic.jte_state == 4 && qmJob != null && qmJobInitFromWaitingQ)
						{
							jteLogic.bCenter.changeJobStatus(6, new Job[]{qmJob});
						}
						jteLogic.applyDeleteCopiedFiles();

						jtePanel.closeBJT();
						jtePanel.removeListeners();

						jteLogic = null;
						jtePanel = null;
					}
	  		});
		}
		else
		{
			// Without a panel only the job tickets are closed. This is the no-GUI path.
			this.jteLogic.closeBJobTickets();
		}
	}

	//----------------------------------------------------------------------
	// BDnDApplication implementation
	//----------------------------------------------------------------------


	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BDnDApplication#getDnDSources()
	 */
	public Vector getDnDSources()
	{
		if (this.jtePanel != null)
		{
			return this.jtePanel.stepsManager.getSteps();
		}
		return new Vector();
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BDnDApplication#getDnDTargets()
	 */
	public Vector getDnDTargets()
	{
    if (this.jtePanel != null)
    {
			return this.jtePanel.stepsManager.getTargets();
    }
    return new Vector();
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BDnDApplication#getDnDData()
	 */
	public Object[] getDnDData()
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BDnDApplication#startDragAndDrop(java.awt.Component, int, int)
	 */
	public int startDragAndDrop(Component source, int x, int y)
	{
		return DnDConstants.ACTION_MOVE;
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BDnDApplication#acceptDragAndDrop(java.awt.Component, java.awt.Component, int, int)
	 */
	public int acceptDragAndDrop(Component source, Component target, int x, int y)
	{
  	if(source==null)
  	{
  		return DnDConstants.ACTION_NONE;
  	}
  	else if(source instanceof Step)
  	{
      if(this.jtePanel.stepsManager.dndAdapter.acceptDragAndDrop(source, target))
      {
      	return DnDConstants.ACTION_MOVE;
      }
    	return DnDConstants.ACTION_NONE;
  	}
  	else
  	{
    	// Both references come from the same "BAPP" client property, so the source component's
    	// application must implement both interfaces.
    	BApplication bapp = (BApplication)((JComponent)source).getClientProperty("BAPP");
    	BDnDApplication bDnDapp = (BDnDApplication)((JComponent)source).getClientProperty("BAPP");
    	if(bapp==null)
    	{
        System.err.println("bapp = null \n" + source);
    		return DnDConstants.ACTION_NONE;
    	}
    	String sourceApp = bapp.getAppID();
    	if(sourceApp == null)
    	{
    		return DnDConstants.ACTION_NONE;
    	}
    	// Only drags coming from the "WFP" application are accepted. Anything else is refused.
    	if(!sourceApp.equals("WFP"))
    	{
    		return DnDConstants.ACTION_NONE;
    	}
    	else
    	{
  	  	// Dropping onto an existing Step is refused. Only the gap buttons and the trailing Box are
  	  	// valid targets.
  	  	if(target instanceof Step)
  	  		return DnDConstants.ACTION_NONE;

        String targetName = target.getName();
        if (targetName != null &&
        		(targetName.equals("trash button") ||
             targetName.equals("scroll left") ||
             targetName.equals("scroll right")))
        {
     	  	return DnDConstants.ACTION_NONE;
        }
      	// The drag data is cached here and read again by dragAndDrop(). A drop therefore depends
      	// on this method having accepted the same drag first.
      	this.dndArgs = bDnDapp.getDnDData();
      	String appID = (String)this.dndArgs[0];
      	if(appID.equals(JobTicketEditor.OPERATION))
      	{
      		String addedStep = (String)this.dndArgs[1];
      		if(this.canBeAdded(target, addedStep))
      			return DnDConstants.ACTION_MOVE;
      		return DnDConstants.ACTION_NONE;
      	}

      	else if(appID.equals(JobTicketEditor.TEMPLATE))
      	{
    			// A selected value of -1 means the whole template is dragged. Any other value is
    			// the index of the single step taken from it.
    			int selected = ((Integer)this.dndArgs[3]).intValue();
      		if(selected == -1)
      		{
      			String[] stepsNames = (String[])this.dndArgs[2];
      			if(this.canBeAdded(target, stepsNames))
      				return DnDConstants.ACTION_MOVE;
      			return DnDConstants.ACTION_NONE;
      		}
      		else
      		{
      			String[] stepsNames = (String[])this.dndArgs[2];
      			String addedStep = stepsNames[selected];
      			if(this.canBeAdded(target, addedStep))
      				return DnDConstants.ACTION_MOVE;
      			return DnDConstants.ACTION_NONE;
      		}
      	}
      	return DnDConstants.ACTION_NONE;
    	}
  	}
	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BDnDApplication#dragAndDrop(java.awt.Component, java.awt.Component, int, int, int)
	 */
	public void dragAndDrop(Component source, Component target, int x, int y, int action)
	{
  	if(source instanceof Step)
  	{
  		this.jtePanel.stepsManager.dndAdapter.dragAndDrop(source, target, x, y);
  	}

  	else
  	{
      boolean changeOfState = false;
      // In state 1 the open dialog must be saved before steps change. If the save fails the drop
      // is dropped, and after a successful drop stateChanged() is fired.
      if (this.jteLogic.jte_state == 1)
      {
        boolean b = this.jtePanel.dialog.save();
        if (!b)
        {
          System.out.println(" ---------------------- could not save dialog !---------");
          //TODO - Must inform user that current dialog state was not saved !!
          return;
        }
        changeOfState = true;
      }

      String appID = (String)this.dndArgs[0];
      if(appID.equals(JobTicketEditor.OPERATION))
      {
      	int targetIndex;
      	String logicName = (String)this.dndArgs[1];
      	Step s = this.jtePanel.buildStep(logicName);
      	//it's a must to mark it as "new" step !!!
      	s.setNewStep(true);
      	// Drop-target indices run at twice the step index. A drop on the trailing Box appends
      	// after the last step: with 3 steps, targetIndex is 6 and the step goes in at position 3.
      	if(target instanceof Box)
      	{
      		targetIndex = this.jtePanel.stepsManager.getSteps().size()*2;
      	}
      	else
      	{
      		targetIndex = this.jtePanel.stepsManager.getTargets().indexOf((JButton)target);
      	}

      	//allow the remote support (operations of some steps might change)
  			this.jteLogic.shouldApplyRemoteSupport = true;

  			String sName = s.getLogicName();
        // The logic model is updated at step position targetIndex/2 before the GUI strip is
        // updated at targetIndex, so both stay in the same order.
        this.jteLogic.addStep(sName, (targetIndex/2));

      	this.jtePanel.stepsManager.insertStepAt(s, targetIndex);

      	if("jobSend".equals(sName))
      	{
      		this.jtePanel.checkAddedSend(targetIndex/2);
      	}
      	this.jtePanel.checkIfSelectedIsPreview();
      }

      else if(appID.equals(JobTicketEditor.TEMPLATE))
      {
  			int selected = ((Integer)this.dndArgs[3]).intValue();
        if(selected == -1)
        {
      		String[] stepsNames = (String[])this.dndArgs[2];
      		Vector templateSteps = this.jtePanel.buildStepsVector(stepsNames);
        	int targetIndex;
        	if(target instanceof Box)
        	{
        		targetIndex = this.jtePanel.stepsManager.getSteps().size()*2;
        	}
        	else
        	{
        		targetIndex = this.jtePanel.stepsManager.getTargets().indexOf((JButton)target);
        	}

        	int index = targetIndex/2;
        	boolean checkAddedSend = false;
        	boolean look4Send = true;
        	int addedSendIndex = -1;
        	// Each template step is added at consecutive positions starting at the drop point.
        	// Only the first "jobSend" is remembered for checkAddedSend().
        	for(int i=0;i<templateSteps.size();i++)
        	{
        		String sName = ((Step)templateSteps.elementAt(i)).getLogicName();
        		if(look4Send && "jobSend".equals(sName))
        		{
        			checkAddedSend = true;
        			addedSendIndex = index;
        			look4Send = false;
        		}

          	this.jteLogic.addStep(sName, index);
        		index++;
        	}

        	this.jtePanel.stepsManager.insertStepsAt(templateSteps, targetIndex);

        	if(checkAddedSend)
        	{
        		this.jtePanel.checkAddedSend(addedSendIndex);
        	}
        	this.jtePanel.checkIfSelectedIsPreview();
        }
        else
        {
        	int targetIndex;
        	String[] stepsNames = (String[])this.dndArgs[2];
        	String logicName = stepsNames[selected];
        	Step s = this.jtePanel.buildStep(logicName);
        	//it's a must to mark it as "new" step !!!
        	s.setNewStep(true);
        	if(target instanceof Box)
        	{
        		targetIndex = this.jtePanel.stepsManager.getSteps().size()*2;
        	}
        	else
        	{
        		targetIndex = this.jtePanel.stepsManager.getTargets().indexOf((JButton)target);
        	}
        	String sName = s.getLogicName();
          this.jteLogic.addStep(sName, (targetIndex/2));

        	this.jtePanel.stepsManager.insertStepAt(s, targetIndex);

        	if("jobSend".equals(sName))
        	{
        		this.jtePanel.checkAddedSend(targetIndex/2);
        	}
        	this.jtePanel.checkIfSelectedIsPreview();
        }

      }

      // The state refresh runs only when the dialog was saved at the start of this drop.
      if (changeOfState)
      {
        this.jtePanel.stateChanged();
      }

      // Lets the rest of the application recompute drag-and-drop sources and targets after the
      // step list changed.
      this.jteLogic.bCenter.updateDnD();
  	}

	}

	/* (non-Javadoc)
	 * @see com.obnetia.brisque.javaFE.appclient.BDnDApplication#dragAndDropEnd(java.awt.Component, boolean)
	 */
	public void dragAndDropEnd(Component source, boolean success)
	{
  	if(source instanceof Step)
  	{
  		this.jtePanel.stepsManager.dndAdapter.dragAndDropEnd(source, success);
  	}
	}

	//----------------------------------------------------------------------
	// Other methods
	//----------------------------------------------------------------------

  private String getTitle() {
    String s = CharConvertor.unix2dosFormat(this.jteLogic.name);
    return (JobTicketEditor.JTE  + s);
  }

	/*
	 * Returns true if the inserted step is compatible with the previous step.
	 */
	private boolean canBeAdded(Component target, String stepLogicName)
	{
  	// This is the index of the step just before the drop point, and -1 means the front. For a Box
  	// it is the last step; for gap button 4 it is 4/2-1 = 1.
  	int previousIndex;
  	if(target instanceof Box)
  	{
  		previousIndex = this.jtePanel.stepsManager.getSteps().size()-1;
  	}
  	else
  	{
  		previousIndex = (this.jtePanel.stepsManager.getTargets().indexOf((JButton)target)/2)-1;
  	}

    boolean addable = this.jtePanel.stepsManager.stepsValidation.isAddable(jtePanel.stepsManager.getSteps(), previousIndex, stepLogicName);

    //if step can be added also check we don't create a dependency errors due to dynamic addition of steps
  	if(addable)
  	{
    	// In states 3, 4 and 5 a step is accepted only if every input file its sub-steps reference
    	// is available at the insertion point.
    	if(this.jtePanel.jteLogic.jte_state == 3 || this.jtePanel.jteLogic.jte_state == 5 || this.jtePanel.jteLogic.jte_state == 4)
    	{
      	//1 - get list of the selected operation and all its sub operations
      	String[] addedSteps = this.jteLogic.getSubSteps(stepLogicName);

      	//2 - return only new steps that reference an input file that is not available at that step
    		String[] computedList = BJTUtils.computeAddList(this.jteLogic.bJobTicket, addedSteps, previousIndex+1);

    		//3 - Validate the compute list against the input files (to avoid taking there an input file that is on purpose taken from a step that is not yet in the GUI)
    		return this.jtePanel.jteLogic.validateInputFiles(computedList);
    	}
  		else
  		{
  			return true;
  		}
  	}
		return false;
	}

  private boolean canBeAdded(Component target, String[] stepsNames)
	{
    Vector templateSteps = this.jtePanel.buildStepsVector(stepsNames);
	  int previousIndex;
  	if(target instanceof Box)
  	{
  		previousIndex = this.jtePanel.stepsManager.getSteps().size()-1;
  	}
  	else
  	{
  		previousIndex = (this.jtePanel.stepsManager.getTargets().indexOf((JButton)target)/2)-1;
  	}

    boolean addable = this.jtePanel.stepsManager.stepsValidation.isAddable(this.jtePanel.stepsManager.getSteps(), previousIndex, templateSteps);

    if(addable)
  	{
    	if(this.jtePanel.jteLogic.jte_state == 3 || this.jtePanel.jteLogic.jte_state == 5 || this.jtePanel.jteLogic.jte_state == 4)
    	{
      	//1 - get list of the selected operation and all its sub operations
	  		String[] addedSteps = new String[0];
			  // Sub-steps of all template steps are merged into one list by joining their
			  // comma-separated forms.
			  for(int i=0;i<stepsNames.length;i++)
			  {
          String[] tempsa = this.jteLogic.getSubSteps(stepsNames[i]);
				  if(addedSteps.length < 1)
				  	addedSteps = tempsa;
				  else
				  	addedSteps = BUtils.stringToArray((BUtils.arrayToString(addedSteps)+","+BUtils.arrayToString(tempsa)));
			  }

      	//2 - return only new steps that reference an input file that is not available at that step
  	  	String[] sa = BJTUtils.computeAddList(this.jteLogic.bJobTicket, addedSteps, previousIndex+1);

  	  	//3 - Validate the compute list against the input files (to avoid taking there an input file that is on purpose taken from a step that is not yet in the GUI)
    		return this.jtePanel.jteLogic.validateInputFiles(sa);
    	}
  		else
  		{
  			return true;
  		}
  	}
		return false;
	}

	//----------------------------------------------------------------------
	// No GUI public methods - invoked by other Brisque applications
	//----------------------------------------------------------------------

	/*
	 * Used in no GUI and auto submit modes: saves the JT and, if it was split,
	 * returns a hashtable of input file to JT file; returns null if it was not split.
	 */
	public Hashtable submit()
	{
  	Hashtable ht = new Hashtable();
  	if (this.noGUI || this.autoSubmit)
  	{
  	  this.jteLogic.save("", -1);
      //get previous input files, and the new JT files generated
      String[] inpFiles = this.jteLogic.inputFiles;
      if(this.jteLogic.split)
      {
    	  String[] jtFiles = this.jteLogic.jtFiles;
    	  for(int i=0;i<inpFiles.length; i++)
    	  {
      	  ht.put(inpFiles[i], jtFiles[i]);
    	  }
      }
      else
      {
    		ht = null;
      }
      // The job tickets are closed after each submit, so the editor is not reused afterwards.
      this.jteLogic.closeBJobTickets();
  	}
		return ht;
	}

  /*
   * Returns a reference to the internal JT GUI Model of the editor
   * instance.
   */
  public BJobTicket getBJobTicket()
  {
  	return this.jteLogic.bJobTicket;
  }

	/*
	 * Returns the file name held by the JT file handler.
	 */
	public String getJTFileName()
	{
  	return this.jteLogic.jtFileHandler.getFile();
	}

  public void setUserName(String user_name)
  {
		this.jteLogic.setUserName(user_name);
  }

  public void setIPAddress(String ip_address)
  {
		this.jteLogic.setIPAddress(ip_address);
  }

  /*
   * Saves the JT and marks it as saved on disk.
   */
  public void saveJT()
  {
  	this.jteLogic.saveJT();
  	// The on-disk flag is set only after saveJT() returns.
  	this.jteLogic.jtSavedOnDisk = true;
  }

  public void reloadJT()
  {
		this.jteLogic.reloadJT();
  }

  /*
   * This method is used to enable JTE dynamic input file removal.
   * It removes the files from the input files either it's a Split Job Ticket or a non Split one.
   */
  public void removeInputFiles(String[] removedFiles)
  {
  	Vector vRemoved = BUtils.arrayToVector(removedFiles);
  	String[] inpFiles = this.jteLogic.getInputFilesList();

  	Vector vInpFiles = BUtils.arrayToVector(inpFiles);

  	// Each listed file removes at most one matching entry. Names that are not among the input
  	// files are ignored.
  	for(int i=0;i<vRemoved.size();i++)
  	{
  		int ind = vInpFiles.indexOf(vRemoved.elementAt(i));
  		if(ind != -1)
				vInpFiles.remove(ind);
  	}

  	String[] newInpFiles = new String[0];
  	newInpFiles = (String[])vInpFiles.toArray(newInpFiles);
  	this.jteLogic.setInputFiles(newInpFiles);

  }

//	----------------------------------------------------------------------
	// Test method
	//----------------------------------------------------------------------

  public static void main(String[] args)
  {
    // Set UI
    BUI.setUI();
    final JobTicketEditor jte;
    String host = "localhost";
    try
    {
      host = InetAddress.getLocalHost().getHostName();
    } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    BCenter bCenter = new BCenter(host);
    bCenter.setBrisqueUser(new BrisqueUser("brisque_admin", "stam", host));
    new QSListener(bCenter, host);
    bCenter.updateData("Preferences", null);
    new LockedResourcesListener(bCenter, host);

    // Expects the job ticket path as the first program argument. The single-element args open it
    // as a template.
    String jtFullPath = args[0];

    Object[] initArgs = {jtFullPath};

    jte = new JobTicketEditor();
    jte.initApp(bCenter, initArgs);
    final JDialog jd = new JDialog();
    jd.setModal(true);
    jd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    jd.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        jte.closeApp();
        System.exit(0);
      }
    });
    jte.setAppFrame(jd);
    jd.setTitle(jte.getAppTitle());
    jd.getContentPane().add(jte.getAppComponent());
    Dimension sz = Toolkit.getDefaultToolkit().getScreenSize();
    jd.setLocation(sz.width/10, sz.height/10);
    jd.pack();
    jd.show();
    // The dialog is modal, so show() blocks until it closes, and only then does the program exit.
    System.exit(0);
  }

  /**
   * Connects the editor to BAppServer's locked resources service, as the desktop does, so that
   * the job ticket it opens is locked under this connection and others' locks are known.
   */
  private static class LockedResourcesListener implements BAppClientListener
  {
    private BAppClient m_BAppClient;
    private BCenter m_BCenter;

    public LockedResourcesListener(BCenter bc, String Locator)
    {
      m_BCenter = bc;
      try
      {
        m_BAppClient = new BAppClient(Locator, "B_LOCKED_RES", this);
        m_BCenter.setResourceManagerConnectionID(m_BAppClient.getConnectionID());
        Object obj = m_BAppClient.getInitialData();
        if (obj != null)
        {
          m_BCenter.initBLockedResources((HashMap)obj);
        }
      } catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }

    public void next(String serviceID, Object obj)
    {
      // TEST_EVENT only checks that the client is alive.
      if (obj instanceof Properties && !"TEST_EVENT".equals(((Properties)obj).getProperty("EVENT_TYPE", "TEST_EVENT")))
      {
        m_BCenter.updateData(serviceID, (Properties)obj);
      }
    }

    public void end(String serviceID) {
      m_BAppClient = null;
    }
  }

  /**
   * Test-only listener that feeds "QSERVER" data into the BCenter. It loads a local properties
   * file when the service gives no initial data.
   */
  private static class QSListener implements BAppClientListener
  {
    private BAppClient m_BAppClient;
    private BCenter m_BCenter;
    private String m_DFELocator;

    public QSListener(BCenter bc, String Locator)
    {
      m_BCenter = bc;
      m_DFELocator = Locator;
      try
      {
        m_BAppClient = new BAppClient(m_DFELocator, "QSERVER", this);
        Object obj = m_BAppClient.getInitialData();
        Properties p;
        if (obj != null)
        {
          p = getQServerData(obj);
        }
        else
        {
          p = BAAUtils.loadProperties("qm_test.properties");
        }
        m_BCenter.updateData("QSERVER", p);
      } catch (Exception ex)
          {
      ex.printStackTrace();
      }
    }

    public void next(String serviceID, Object obj)
    {
              try
              {
                Properties p = getQServerData(obj);
                m_BCenter.updateData("QSERVER", p);
                Object[] args = new Object[1];
                args[0] = p;
              } catch (Exception ex)
              {
                ex.printStackTrace();
              }
    }

    // the first 4 bytes of the data are skipped before loading the properties
    private Properties getQServerData(Object obj)
    {
            byte[] b = (byte[])obj;
            ByteArrayInputStream in = new ByteArrayInputStream(b, 4, b.length-4);
            Properties p = new Properties();
            try
            {
              p.load(in);
            }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      return p;
    }

    public void end(String serviceID) {
      m_BAppClient = null;
    }

  }

}
