/*
 * Gives job-ticket dialogs one object through which they reach the application center (connector,
 * preferences, file systems, hosts) and the editor's logic, panel and step list. Most methods pass
 * the call on to the BCenter or JTELogic held here, and the rest cast the logic's owner to
 * JobTicketEditor to work on its panel. The jte_state value read from the logic picks the path in
 * several methods: states 0, 1 and 2 make the dialog save before input files change, state 1
 * routes the destination to the current connector, and state 3 is the only one in which the
 * pipeline checkbox is refreshed.
 */
package com.obnetia.brisque.javaFE.jobTicketEditor;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.util.ActionTypes;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.FileSystemInterface;
import com.obnetia.brisque.common.util.FileTypes;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.appclient.Devices;
import com.obnetia.brisque.javaFE.appclient.InventorySubApplication;
import com.obnetia.brisque.javaFE.appclient.Stations;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.stepsManager.StepsManager;

import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
* This class contains complicated methods whose implementation should be separeted from the<br>
* JobTicketEditor code for clarity or for avoiding their INFLATION both size-wise and<br>
* complication-wise.
*/

public class JTEUtils
{
	/**
	 * Source of editor state, input files and step data; bCenter is taken from it in the
	 * one-argument constructor so both point to the same center.
	 */
	private JTELogic jteLogic;
  protected BCenter bCenter;

  /**
   * Set by a dialog through setPipeLineCB; stays null until then, and updatePipeLineCB does
   * nothing while it is null.
   */
  private BCheckBox pipeLineCB;
  private boolean showSendMsgs = true;
	private boolean saveBeforeDispose = false;

	/**
	 * Leaves jteLogic and bCenter null; JTEUtilsSA uses this path and assigns bCenter itself.
	 */
	public JTEUtils() {}
	public JTEUtils(JTELogic jte_logic) {
		jteLogic = jte_logic;
		bCenter = jte_logic.bCenter;
	}


  public BConnector getConnector() {
    return bCenter.getConnector();
  }
    public ActionTypes getActionTypes() {
    return bCenter.getActionTypes();
  }
    public BApplication startApp(JComponent comp,Object[] args,String title,Icon icon,boolean resizable,boolean closable,boolean maximizable,boolean iconifiable) {
    return bCenter.startApp(comp, args,title, icon,resizable, closable, maximizable, iconifiable);
  }
  public FileTypes getFileTypes() {
    return bCenter.getFileTypes();
  }
  public String getUserName() {
    return bCenter.getUserName();
  }
  public String getClientHostName() {
    return bCenter.getClientHostName();
  }
  public String getRemoteHostName() {
    return bCenter.getRemoteHostName();
  }

  public FileSystemInterface getLocalFileSystemInterface() {
		return bCenter.getLocalFileSystemAdapter();
	}


  public FileSystemInterface getRemoteFileSystemInterface() {
    return bCenter.getRemoteFileSystemAdapter();
  }
	public boolean isCluster() {
	  return bCenter.isCluster();
	}
	public boolean isSlaveMode() {
	  return bCenter.isSlaveMode();
	}
  public Stations getStations() {
    return bCenter.getStations();
  }
  public Devices getDevices() {
    return bCenter.getDevices();
  }

	/**
	 * Each preference getter reads the BCenter preferences object on every call, so a change made
	 * there is seen at once.
	 */
	public int getDimension() {
		return bCenter.getBrisquePreferences().getUnit();
	}
	public int getResolution() {
		return bCenter.getBrisquePreferences().getResolution();
	}
	public int getScreening() {
		return bCenter.getBrisquePreferences().getScreening();
	}
	public String[] getJobTicketStatusList () {
	  return bCenter.getBrisquePreferences().getJobTicketStatusList();
	}
	public String[] getHoldStatusList () {
	  return bCenter.getBrisquePreferences().getHoldStatusList();
	}
	public int getColorValues () {
		return bCenter.getBrisquePreferences().getColorValues();
	}

	public void applyCopyAddedInputFiles(String[] addedFiles) {
		jteLogic.applyCopyAddedInputFiles(addedFiles);
	}
	public void applyDeleteRemovedInputFiles(String[] removedFiles) {
		jteLogic.applyDeleteRemovedInputFiles(removedFiles);
	}

	/**
	* Passes the files that were added (locally) as input files to the JTE logic.
	*/
	public void setLocalAttachedFiles(Vector localFiles) {
		jteLogic.setLocalAttachedFiles(localFiles);
	}


	/**
	 * Runs only in states 0, 1 or 2; in any other state the call is ignored. In state 1 a ticket
	 * is first built from the current operation, then the dialog must save; if it refuses, nothing
	 * else changes. After that the files are marked as system input, stored, the ticket is saved
	 * and the editor panel is disposed.
	 */
	public void setInputFilesAndSubmit(String[] inpFiles) {

		System.out.println("setInputFilesAndSubmit was called with : " + BUtils.arrayToString(inpFiles));
		if (jteLogic.jte_state == 2 || jteLogic.jte_state == 0 || jteLogic.jte_state == 1) {
				if (jteLogic.jte_state == 1) {
				jteLogic.createJTTfromCurrentOperation();
			}

			boolean b = ((JobTicketEditor)jteLogic.owner).jtePanel.dialog.save();

			if (!b){
				System.out.println(" ---------------------- could not save dialog !---------");
				return; //can't go on
			}

			// Set before setInputFiles so the logic already knows where the files came from when
			// it stores them.
			jteLogic.systemInputFiles = true;

			jteLogic.setInputFiles(inpFiles);
			jteLogic.save("",  -1);
			((JobTicketEditor)jteLogic.owner).jtePanel.dispose();
		}

	}

    /**
     * In states 0 and 2 the dialog must save first; if it refuses, the method returns before the
     * files are stored or any panel is refreshed. Only those two states trigger stateChanged,
     * while the right buttons panel is refreshed after every call that gets past the save check.
     */
    public void setInputFiles(String[] inpFiles) {

		boolean changeOfState  = false;
		if (jteLogic.jte_state == 2 || jteLogic.jte_state == 0) {
			boolean b = ((JobTicketEditor)jteLogic.owner).jtePanel.dialog.save();

			if (!b){
				System.out.println(" ---------------------- could not save dialog !---------");
				return; //can't go on
			}
			changeOfState = true;

		}
		jteLogic.setInputFiles(inpFiles);
		if (changeOfState)  {
			((JobTicketEditor)jteLogic.owner).jtePanel.stateChanged();
		}


		((JobTicketEditor)jteLogic.owner).jtePanel.updateRightButtonsPanel();
	}

	public String[] getInputFiles() {
		return jteLogic.getInputFiles();
	}

	public String[] getInputFilesList()
	{
		return jteLogic.getInputFilesList();
	}

	public String[] getInputFilesSpecificTypes()
	{
		return jteLogic.getInputFilesSpecificTypes();
	}

	public String[] getInputFilesGenericTypes()
	{
		return jteLogic.getInputFilesGenericTypes();
	}

	public int getJTEState () {
		return jteLogic.jte_state;
	}


	public String[] getStepsNames (boolean includeSubSteps) {

		return jteLogic.getStepsNames(includeSubSteps);
	}



// used for locating PAGE INVENTORY files :

	public boolean isLocalInputFiles() {
		return jteLogic.localInputFiles;
	}

////////////////////////////////////////////////////////////////////////////////
// Returns the connector of the destination of the LAST selected step in the step list,
// or the current connector in state 1.
////////////////////////////////////////////////////////////////////////////////
	public BConnector getConnector2Destination() {
		// In state 1 no step list is used, so the current connector is the answer.
		if (jteLogic.jte_state == 1) {
			return getConnector();
		}
		// Destination is taken from the step last selected in the steps manager, not from every
		// selected step.
		int selStepIndex = ((JobTicketEditor)jteLogic.owner).jtePanel.stepsManager.getLastSelectedStepIndex();
		return jteLogic.getConnector2Destination(selStepIndex);
    }

//////////////////////////////////////////////////////////////////////////////////////
// Returns true if the selected step is the last (terminator) step of the job
//////////////////////////////////////////////////////////////////////////////////////
	public boolean isLastStep() {
		//return ((last selected step index) == (total number of steps - 1))
		StepsManager sm = ((JobTicketEditor)jteLogic.owner).jtePanel.stepsManager;
		int i = sm.getLastSelectedStepIndex();
		// Compares against the step count, e.g. with 4 steps only index 3 gives true.
		return (i == sm.getSteps().size() - 1);
	}

////////////////////////////////////////////////////////////////////////////////////////////
// responsible for determining if messages such as "SUBMITED" and
// CONNECTION ERROR AND NETWORK error should be shown !

	public boolean shouldShowSendMsgs() {

		return showSendMsgs;
	}
	public void setShouldShowSendMsgs(boolean b) {

		this.showSendMsgs = b;
	}


	public boolean isSaveBeforeDispode() {
		return saveBeforeDispose;
	}

	/**
	* should only be used in the context of the dialog !!
	*/
	protected void setSaveBeforeDispose(boolean b) {
		this.saveBeforeDispose = b;
	}



// methods invoked by the (dialog) main panel ONLY !------------------------------------:
	public void setInventoryComponent(JComponent jc) {

		// A null component is ignored, leaving the inventory and its open button as they were.
		if (jc == null) {
			return;
		}
		InventorySubApplication isa = ((JobTicketEditor)jteLogic.owner).jtePanel.inventory;
		isa.setInventoryComponent(jc);
		// The open button is enabled only once a component has been installed.
		isa.getInventoryOpenButton().setEnabled(true);
	}
	public void closeInventoryPanel() {
		((JobTicketEditor)jteLogic.owner).jtePanel.closeInventoryPanel();
	}
	public void addInventoryOpenButtonListener(ActionListener al) {
		((JobTicketEditor)jteLogic.owner).jtePanel.inventory.getInventoryOpenButton().addActionListener(al);
	}
	public void addInventoryCloseButtonListener(ActionListener al) {
		((JobTicketEditor)jteLogic.owner).jtePanel.inventory.getInventoryCloseButton().addActionListener(al);
	}
	/**
	 * Stand-alone editors count the inventory as open while the panel's window is non-null;
	 * embedded ones need both a parent internal frame and its sub-application frame, and a missing
	 * parent gives false.
	 */
	public boolean isInventoryOpen() {
		if (((JobTicketEditor)jteLogic.owner).standAlone) {
			return ((JobTicketEditor)jteLogic.owner).jtePanel.window != null;
		} else {
			boolean isOpen = false;
			BInternalFrame bif = ((JobTicketEditor)jteLogic.owner).jtePanel.parentInternalFrame;
			if (bif != null) {
				if (bif.getSubAppInternalFrame() != null ) {
					isOpen = true;
				}
			}
			return isOpen;
		}
	}
	public void setInventoryOpenButtonEnabled(boolean enabled) {
		((JobTicketEditor)jteLogic.owner).jtePanel.inventory.getInventoryOpenButton().setEnabled(enabled);
	}
// internal methods used by JTEDlgPanel :
  public String[] change2serverPath(String[] localPaths) {
    return jteLogic.change2serverPath(localPaths);
  }
  public String change2serverPath(String localPath) {
    return jteLogic.change2serverPath(localPath);
  }

  // pipeLine methods :
  public boolean isValidForPipeline() {
    return jteLogic.isValidForPipeline();
  }
  public void setPipeLineCB(BCheckBox bcb) {
    pipeLineCB = bcb;
  }
  public void updatePipeLineCB() {
    // Enabling follows isValidForPipeline only in state 3; in other states the checkbox keeps its
    // current enabled flag.
    if (pipeLineCB != null && jteLogic.jte_state == 3) {
      pipeLineCB.setEnabled(isValidForPipeline());
    }
  }


	public boolean isStandAlone() {
		return ((JobTicketEditor)jteLogic.owner).standAlone;
	}
}
