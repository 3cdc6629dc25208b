package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.HiResDlg.HiResParams;

import java.util.Properties;

/**
 * The class is an interface to all maintained properties 
 * of HiRes part of RIP work diaLog box 
 */
public class RIPHiResParams implements RIPDefinitions {
	
	private boolean	highResAPR   ; 
	private boolean	highResDCS   ;
	private boolean	highResOPI   ;
	private String	highResReplaceWith  ;
	private String	highResErrorHandling;
	private String	highResUseAPRMask   ;
	
	public HiResParams	hiResParams;
	
	/**
	 * Guards save(): until load() or reload() has run, save() writes nothing, so the hidden-field
	 * defaults never overwrite the job ticket.
	 */
	private boolean	wasLoaded = false;

	/**
	 * Construct the object based on JTEUtils object.
	 * 
	 * @param jteUtils	the user's side interface to Job Ticket values
	 */
	public RIPHiResParams(JTEUtils jteUtils) {
		hiResParams = new HiResParams(jteUtils);
		} 

	/**
	 * Construct the object based on BConnector object.
	 * 
	 * @param bConnector	connector to BC
	 */
	public RIPHiResParams(BConnector bConnector) {
		hiResParams = new HiResParams(bConnector);
		} 
	
	/**
	 * Construct the object
	 */
	public RIPHiResParams() {
		hiResParams = new HiResParams();
		} 
	
	/**
	 * Load the logic parameters values 
	 * from BC storage area.
	 * Old values (not saved into BC) are rewritten. 
	 * 
	 * @param jtAttrHandler	Job Ticket Attributes Handler 
	 * @throws Exception
	 */
	public void reload(JTAttrHandler jtAttrHandler) throws Exception {
		// This object's six fields are read before the nested HiResParams, so a throw here leaves
		// both parts unloaded and wasLoaded false.
		loadRIPHiRes(jtAttrHandler);
		hiResParams.reload(jtAttrHandler);
		wasLoaded = true;
		}

	/**
	 * Load the logic parameters values 
	 * from BC storage area.
	 * 
	 * @param jtAttrHandler	Job Ticket Attributes Handler 
	 * @throws Exception
	 */
	public void load(JTAttrHandler jtAttrHandler) throws Exception {
		loadRIPHiRes(jtAttrHandler);
		hiResParams.load(jtAttrHandler);
		wasLoaded = true;
		}
	
	/**
	 * Take out the values of GUI elements  
	 * from passed Properties object and save it into 
	 * local class storage area.
	 * 
	 * @param pProperties	properties object with values of GUI  
	 * @throws Exception
	 */
	public void loadRIPHiResFromProperties(Properties pProperties) throws Exception{
		// A missing key defaults to "1", so an absent toggle loads as on, matching the job ticket
		// fallback in loadRIPHiRes.
		this.highResAPR=pProperties.getProperty("TB_APR", "1").equals("1");
		this.highResDCS=pProperties.getProperty("TB_DCS", "1").equals("1");
		this.highResOPI=pProperties.getProperty("TB_OPI", "1").equals("1");
		// Menu properties store an index into the JT value arrays; a missing key gives index 0,
		// and a value outside the array's range throws.
		this.highResReplaceWith=HIRES_REPLACE_WITH_JT_VALUES[Integer.parseInt(pProperties.getProperty("APROptionMenu2", "0"))];
		this.highResErrorHandling =HIRES_ERROR_HANDLING_JT_VALUES[Integer.parseInt(pProperties.getProperty("PreviewOptionMenu1", "0"))];
		this.highResUseAPRMask=HIRES_USE_APR_MASK_JT_VALUES[Integer.parseInt(pProperties.getProperty("MaskOptionMenu", "0"))];
		
		hiResParams.load(pProperties);
		}

	/**
	 * Read values of Hi Res section GUI elements 
	 *  from Brisque Common storage area
	 * and put them into local class storage area.
	 * 
	 * @param jtAttrHandler	Job Ticket Attributes Handler 
	 * @throws Exception
	 */
	public void loadRIPHiRes(JTAttrHandler jtAttrHandler) throws Exception {
		// A nonzero status after each read means the attribute was not obtained, and the field
		// falls back to its default instead of the returned value.
		this.highResAPR = jtAttrHandler.getBoolean( "TB_APR", false);
		if (jtAttrHandler.status() != 0) 
			this.highResAPR=true;
		this.highResDCS = jtAttrHandler.getBoolean( "TB_DCS", false);
		if (jtAttrHandler.status() != 0) 
			this.highResDCS=true;
		this.highResOPI = jtAttrHandler.getBoolean("TB_OPI", false);
		if (jtAttrHandler.status() != 0) 
			this.highResOPI=true;
		
		// Text defaults apply only when the read status is nonzero; a successful read of any
		// string, even one not in the JT value arrays, is kept.
		this.highResReplaceWith = jtAttrHandler.getText("APROptionMenu2", false);
		if (jtAttrHandler.status() != 0) 
			this.highResReplaceWith ="HighRes";
		this.highResErrorHandling = jtAttrHandler.getText("PreviewOptionMenu1", false);
		if (jtAttrHandler.status() != 0) 
			this.highResErrorHandling ="Abort";
		this.highResUseAPRMask = jtAttrHandler.getText("MaskOptionMenu", false);
		if (jtAttrHandler.status() != 0) 
			this.highResUseAPRMask ="PB_Both";
		}

	/**
	 * Take out the values of logic parameters of 
	 * local class storage area and put it into 
	 * Properties passed object, corresponcded with them GUI element
	 * 
	 * @param pProperties properties object
	 * @throws Exception
	 */
	public void saveRIPHiResToProperties(Properties pProperties) throws Exception {
		pProperties.setProperty("TB_APR", this.highResAPR?"1":"0");
		pProperties.setProperty("TB_DCS", this.highResDCS?"1":"0");
		pProperties.setProperty("TB_OPI", this.highResOPI?"1":"0");
		// Maps the stored JT value back to its menu index, for example the value at position 2
		// writes "2". A value absent from the array writes no key, leaving any earlier value in
		// pProperties.
		for ( int i = 0 ; i < HIRES_REPLACE_WITH_JT_VALUES.length; i++ )
			if (HIRES_REPLACE_WITH_JT_VALUES[i].equals(this.highResReplaceWith)) {
				pProperties.setProperty("APROptionMenu2", Integer.toString(i));   
				break;
				}
		for ( int i = 0 ; i < HIRES_ERROR_HANDLING_JT_VALUES.length; i++ )
			if (HIRES_ERROR_HANDLING_JT_VALUES[i].equals(this.highResErrorHandling)) {
				pProperties.setProperty("PreviewOptionMenu1", Integer.toString(i));   
				break;
				}
		for ( int i = 0 ; i < HIRES_USE_APR_MASK_JT_VALUES.length; i++ )
			if (HIRES_USE_APR_MASK_JT_VALUES[i].equals(this.highResUseAPRMask)) {
				pProperties.setProperty("MaskOptionMenu", Integer.toString(i));  
				break;
				}
		
		hiResParams.save(pProperties);
		}

	/**
	 * Save logic parameters values of this class into 
	 * Brisque Core Common Storage Area
	 * To make it effective commit this modification.
	 * 
	 * @param jtAttrHandler	Job Ticket Attributes Handler 
	 * @throws Exception
	 */
	public void save(JTAttrHandler jtAttrHandler) throws Exception {
		// Without a prior load, the call is a no-op and the nested HiResParams is not saved
		// either.
		if (wasLoaded) {
			jtAttrHandler.setBoolean("TB_APR", this.highResAPR, false );
			jtAttrHandler.setBoolean("TB_DCS", this.highResDCS, false );
			jtAttrHandler.setBoolean("TB_OPI", this.highResOPI, false );
			       
			jtAttrHandler.setText( "APROptionMenu2", this.highResReplaceWith, false );
			jtAttrHandler.setText( "PreviewOptionMenu1", this.highResErrorHandling , false );
			jtAttrHandler.setText( "MaskOptionMenu", this.highResUseAPRMask, false );
			
			hiResParams.save(jtAttrHandler);
			}
		}

	public boolean getHighResAPR() {
		return this.highResAPR;
	}

	public void setHighResAPR(boolean highResAPR) {
		this.highResAPR = highResAPR;
	}


	public boolean getHighResOPI() {
		return this.highResOPI;
	}
	public void setHighResOPI(boolean highResOPI) {
		this.highResOPI = highResOPI;
	}
	public boolean getHighResDCS() {
		return this.highResDCS;
	}

	public void setHighResDCS(boolean highResDCS) {
		this.highResDCS = highResDCS;
	}

	public String getHighResReplaceWith() {
		return this.highResReplaceWith;
	}

	public void setHighResReplaceWith(String highResReplaceWith) {
		this.highResReplaceWith = highResReplaceWith;
	}

	public String getHighResErrorHandling() {
		return this.highResErrorHandling;
	}

	public void setHighResErrorHandling(String highResErrorHandling) {
		this.highResErrorHandling = highResErrorHandling;
	}

	public String getHighResUseAPRMask() {
		return this.highResUseAPRMask;
	}

	public void setHighResUseAPRMask(String highResUseAPRMask) {
		this.highResUseAPRMask = highResUseAPRMask;
	}

	/**
	 * Was params already filled
	 * Returns boolean value of the variable
	 * 
	 * @return boolean value of the variable
	 */
	public boolean ifWasLoadParams() {
		// True after load() or reload(); loading from Properties does not set it.
		return wasLoaded;
	}

}
