/*
 * Wraps a BCmdHiResParams holding HiRes path settings and moves them between job ticket
 * attributes, Properties and a common answer file. The constructor chosen fixes the answer-file
 * path and the connector. The common file is read or written by executing the command object
 * through a BConnector on "JTE" and taking the returned object as the new state. HiResPanel reads
 * hiresParams and jteUtils directly.
 */
package com.obnetia.brisque.javaFE.operations.HiResDlg;

import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;

import java.util.Properties;

/** GUI representation of the APR_Path information.
    Container for the data shown in HiResPanel.  */
public class HiResParams {
  
///////////////////////////////////////////////////////////////////////////
  public static final String hiresAnsFilePathEnv  = "PS_ENV_PATH";
  public static final String hiresAnsFileName     = "APR_Path.ans";
  public static final String UNIX_SEPARATOR          = "/"; 

///////////////////////////////////////////////////////////////////////////
  BCmdHiResParams  hiresParams;
  /**
   * Used by loadCommonHiRes and saveCommonHiRes; null after the no-argument constructor, in which
   * case the execute call throws and the error is only printed.
   */
  BConnector bConnector;
  /**
   * Set only by the JTEUtils constructor; it gates the fallback in load and is preferred by
   * getConnector.
   */
  JTEUtils jteUtils = null;
  
///////////////////////////////////////////////////////////////////////////
  public HiResParams() {
    this.bConnector = null;
    hiresParams = new BCmdHiResParams("");
  }
  public HiResParams(BConnector connector) {
    this.bConnector = connector;
    hiresParams = new BCmdHiResParams("/eltezo/version/config/ps/APR_Path.ans");
  }

  public HiResParams(JTEUtils utils) {
    this.bConnector = utils.getConnector();
    jteUtils = utils;
    hiresParams = new BCmdHiResParams("/eltezo/version/config/ps/APR_Path.ans");
  }
  public HiResParams(RCUtils utils) {
    this.bConnector = utils.getConnector();
    // The answer-file path is built from the PS_ENV_PATH environment variable, then "/", then
    // APR_Path.ans.
    hiresParams = new BCmdHiResParams(
    		utils.getBrisqueEnvVar(hiresAnsFilePathEnv) + UNIX_SEPARATOR + hiresAnsFileName);
  }

  public void load(Properties inProp) throws Exception {
    hiresParams.load(inProp);
  }

  /** 
    * Loads the job params from attrHandler.
    * If TB_USE_RC_DATA is true, or a new job has no HiRes paths,
    * the common params are loaded as well.
    */
  public void load(JTAttrHandler attrHandler) throws Exception {
	// Both branches load the job attributes first; common values then replace them either always
	// (TB_USE_RC_DATA) or only when jteUtils reports state 1 and no paths were loaded.
	boolean useRC = attrHandler.getBoolean("TB_USE_RC_DATA", false);
	if (useRC) {
		hiresParams.load(attrHandler);
		loadCommonHiRes();		
	} else {
		hiresParams.load(attrHandler);
		if (jteUtils != null){
            System.out.println("JTE state " + jteUtils.getJTEState());
        	if(jteUtils.getJTEState() == 1 && hiresParams.getHiResNumber() == 0) {
        		loadCommonHiRes();
        	}
        }		
	}
  }

  public void reload(JTAttrHandler attrHandler) throws Exception {
  	// Resets the command object before loading again from the attributes.
  	hiresParams.reload();
  	load(attrHandler);
  }

  public void save(JTAttrHandler attrHandler) throws Exception {
  	hiresParams.save(attrHandler);
  }

  public void save(Properties outProp) throws Exception {
  	hiresParams.save(outProp);
  }

  /* Load the HiRes params from the common file. */
  public void loadCommonHiRes() {
  	// The load flag must be set before execute, since the same command object serves both
  	// directions; on failure the previous hiresParams is kept.
  	hiresParams.setIsLoad(true);
  	try {
	  hiresParams = (BCmdHiResParams)bConnector.execute(hiresParams, "JTE");
	} catch (Exception e) {
	  System.err.println("Failed to load global hiResParams");
	  e.printStackTrace();
	}
  }
  
  /* Save the HiRes params to the common file. */
  public void saveCommonHiRes() {
  	hiresParams.setIsLoad(false);
  	try {
	  hiresParams = (BCmdHiResParams)bConnector.execute(hiresParams, "JTE");
	} catch (Exception e) {
	  System.err.println("Failed to save global hiResParams");
	  e.printStackTrace();
	}  	
  }
  public BConnector getConnector() {
	// Prefers the connector of jteUtils when one is held.
	if(this.jteUtils == null) {
		return this.bConnector;
	}
	return this.jteUtils.getConnector();
  }
}
