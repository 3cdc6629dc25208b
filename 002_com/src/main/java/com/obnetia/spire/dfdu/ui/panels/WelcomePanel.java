/*
 * Shows the first page of a step-by-step dialog held in a ConfigurationDialog and decides whether
 * the user may move forward from it. On entry, initData sets the dialog buttons and starts a
 * GetCurrentPrinterData task. That task exits the program if the engine reports the Spire
 * application as running. Otherwise it fetches the current data from the dialog's DFDU_Engine,
 * with a wait cursor and Next disabled, and then reports any error. canLeave and leave fetch again
 * when the engine still holds a nonzero version error, then run checkError, which turns the error
 * code into a message through the errors table built in the constructor.
 */
package com.obnetia.spire.dfdu.ui.panels;

import com.obnetia.spire.dfdu.engine.DFDU_Engine;
import com.obnetia.spire.dfdu.engine.ErrorInfo;
import com.obnetia.spire.dfdu.ui.common.ConfigurationDialog;
import com.obnetia.spire.dfdu.ui.common.DFDUPanel;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JLabel;

public class WelcomePanel extends SimpleItemPanel implements DocManagerDefs {
	/**
	 * Cursors set on the owning dialog by GetCurrentPrinterData while the engine fetch runs.
	 */
	private Cursor default_cursor = Cursor.getDefaultCursor();
	private Cursor wait_cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	/**
	 * Nine text lines filled from the resource bundle in initConfigurationTypePanel; labels 3 to 6
	 * are shown as bullet items.
	 */
	private JLabel m_SLabel1 = new JLabel();
	private JLabel m_SLabel2 = new JLabel();
	private JLabel m_SLabel3 = new JLabel();
	private JLabel m_SLabel4 = new JLabel();
	private JLabel m_SLabel5 = new JLabel();
	private JLabel m_SLabel6 = new JLabel();
	private JLabel m_SLabel7 = new JLabel();
	private JLabel m_SLabel8 = new JLabel();
	private JLabel m_SLabel9 = new JLabel();

	private ConfigurationDialog m_Parent = null;
	/**
	 * Maps error codes, written as lowercase hex with no leading zeros as Long.toHexString gives
	 * them, to the ErrorInfo shown by checkError.
	 */
	private Hashtable errors = new Hashtable();

	public WelcomePanel(java.awt.Dialog parent) {
		super(parent,"");
		
		// The cast throws ClassCastException if the owner is not a ConfigurationDialog; the engine
		// and button methods used below come from that type.
		m_Parent = (ConfigurationDialog) parent;
		initErrorCodes();
		initConfigurationTypePanel();
	}

  public void clearInfo()
  {
  }
  
  /**
   * Going back is always allowed; moving forward is vetoed when checkError reports an error. The
   * data is fetched again only if the last fetch left a nonzero version error, so the check runs
   * on fresh data. An exception from checkError, including the one thrown after the user accepts
   * the upgrade-file prompt, passes to the caller.
   */
  public boolean canLeave(boolean isNextStep) throws Exception {
    if (isNextStep) {
      DFDU_Engine engine = m_Parent.getEngine();
      if (engine.getCurrentVersionError() != 0) {
        engine.getCurrentData(true);
      }
      return checkError(engine);
    }
    return true;        
  }

  /**
   * Back is disabled and Next enabled before the fetch starts on a new thread, so the dialog stays
   * responsive while getCurrentData runs.
   */
  public void initData(DFDUPanel parent)
  {
    m_Parent.setBackButtonEnable(false);
    m_Parent.setNextButtonEnable(true);
    m_Parent.setUpgradeButtonVisible(false);
    
    java.lang.Thread t = new Thread(new GetCurrentPrinterData());
    t.start();
  }

  /**
   * Repeats the forward check from canLeave and enables Back only when no error remains.
   * Exceptions, including the one thrown after the page switches to SelectUpgradeFile, are printed
   * and not passed on.
   */
  public void leave(boolean isNextStep)
  {
    try {
      if (isNextStep)
      {
        DFDU_Engine engine = m_Parent.getEngine();
        if (engine.getCurrentVersionError() != 0) {
          engine.getCurrentData(true);
        }
        if (checkError(engine)) {
          m_Parent.setBackButtonEnable(true);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void resize() {
  }
  
  /**
   * Every entry names the Welcome step, but checkError reads only errorMessage. A new key must be
   * lowercase hex with no leading zeros, or the lookup in checkError will not find it.
   */
  private void initErrorCodes() {
    ErrorInfo ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E1_");
    ei.goToStep = "Welcome";
    errors.put("e0140000", ei);
    
    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E2_");
    ei.goToStep = "Welcome";
    errors.put("e0140001", ei);
    
    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E3_");
    ei.goToStep = "Welcome";
    errors.put("e0140002", ei);
    
    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E4_");
    ei.goToStep = "Welcome";
    errors.put("e0140003", ei);
    
    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E5_");
    ei.goToStep = "Welcome";
    errors.put("e0140004", ei);
    
    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E6_");
    ei.goToStep = "Welcome";
    errors.put("e0150000", ei);
    
    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E7_");
    ei.goToStep = "Welcome";
    errors.put("e0150091", ei);
    
    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E8_");
    ei.goToStep = "Welcome";
    errors.put("e0150092", ei);
    
    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E9_");
    ei.goToStep = "Welcome";
    errors.put("e0150036", ei);
    
    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E10_");
    ei.goToStep = "Welcome";
    errors.put("e0150067", ei);
    
    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E11_");
    ei.goToStep = "Welcome";
    errors.put("e0150014", ei);
    
  }
  
  /**
   * Returns true when the engine's current version error needs no action. For 0xE0140001 the user
   * is asked to confirm: OK switches the dialog to the SelectUpgradeFile page and throws, while
   * Cancel returns false. Any other code found in errors shows its message and returns false.
   * Codes not in the table, zero included, return true.
   */
  private boolean checkError(DFDU_Engine engine) throws Exception {
    long err = engine.getCurrentVersionError();
    if (err == 0xE0140001) {
      int res = SOptionPane.showConfirmDialog(
                                             m_parent,
                                             m_resourceBundle.getString("SPD_E1_"),
                                             m_resourceBundle.getString("DeviceFirmwareDownload_"),
                                             SOptionPane.OK_CANCEL_OPTION);
      if (res == SOptionPane.OK_OPTION) {
        m_Parent.changeItemPanel("SelectUpgradeFile");
        // The throw stops canLeave, leave or the background task from continuing normally after
        // the page has already been changed.
        throw new Exception("AAA");
      }
      return false;
    }
    else if (errors.containsKey("" + Long.toHexString(err))) {
      System.out.println("CheckError: " + Long.toHexString(err));
      ErrorInfo ei = (ErrorInfo)errors.get("" + Long.toHexString(err));
      if (ei != null) {
        SOptionPane.showMessageDialog( m_Parent,
                ei.errorMessage,
                m_resourceBundle.getString("DeviceFirmwareDownload_"),
                SOptionPane.ERROR_MESSAGE);
        return false;
      }
    }
    return true;
  }

	/**
	 * All labels share column 0, anchored north-west. Top insets of 15 and 25 separate the three
	 * text groups. The bullet rows have no left inset and rely on the HTML list item for their
	 * indent.
	 */
	private void initConfigurationTypePanel() {
		m_SLabel1.setText(m_resourceBundle.getString("W1_"));
    m_SLabel2.setText(m_resourceBundle.getString("W11_"));
    m_SLabel7.setText(m_resourceBundle.getString("W6_"));
    m_SLabel8.setText(m_resourceBundle.getString("W61_"));
    m_SLabel9.setText(m_resourceBundle.getString("W7_"));
    m_SLabel3.setText("<HTML><LI>" + m_resourceBundle.getString("W2_") + "</LI></HTML>");
    m_SLabel4.setText("<HTML><LI>" + m_resourceBundle.getString("W3_") + "</LI></HTML>");
    m_SLabel5.setText("<HTML><LI>" + m_resourceBundle.getString("W4_") + "</LI></HTML>");
    m_SLabel6.setText("<HTML><LI>" + m_resourceBundle.getString("W5_") + "</LI></HTML>");

    setLayout(new GridBagLayout());
		add(m_SLabel1, new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(15,15,0,0),0,0));
		add(m_SLabel2, new GridBagConstraints(0,1,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(0,15,0,0),0,0));
		add(m_SLabel3, new GridBagConstraints(0,2,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(2,0,0,0),0,0));
		add(m_SLabel4, new GridBagConstraints(0,3,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(2,0,0,0),0,0));
		add(m_SLabel5, new GridBagConstraints(0,4,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(2,0,0,0),0,0));
		add(m_SLabel6, new GridBagConstraints(0,5,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(2,0,0,0),0,0));
		add(m_SLabel7, new GridBagConstraints(0,6,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(25,15,0,0),0,0));
		add(m_SLabel8, new GridBagConstraints(0,7,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(0,15,0,0),0,0));
		// Only this last row has weight 1.0, so it absorbs all spare space and keeps the rows
		// above packed at the top-left.
		add(m_SLabel9, new GridBagConstraints(0,8,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(15,15,0,0),0,0));
	}

  /**
   * Run on its own thread from initData, so the possibly slow engine calls do not block the
   * dialog.
   */
  class GetCurrentPrinterData implements Runnable {
    public void run() {
      try {
        boolean running = m_Parent.getEngine().isApplicationRunning();
        // If the engine reports the application as running, the user is told and System.exit ends
        // the JVM before any data is fetched.
        if (running) {
          SOptionPane.showMessageDialog(m_Parent,
                                     "Spire Application is already running.\nPlease shutdown the Spire Application and try again.",
                                     m_resourceBundle.getString("DeviceFirmwareDownload_"),
                                     SOptionPane.ERROR_MESSAGE);
          System.exit(0);
        }
        DFDU_Engine e = m_Parent.getEngine();
        m_Parent.setCursor(wait_cursor);
        // Next stays disabled while getCurrentData runs, so the page cannot be left before the
        // fetch ends. The check afterwards shows any error from this fetch.
        m_Parent.setNextButtonEnable(false);
        e.getCurrentData(true);
        m_Parent.setCursor(default_cursor);
        m_Parent.setNextButtonEnable(true);
        checkError(e);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  
}
