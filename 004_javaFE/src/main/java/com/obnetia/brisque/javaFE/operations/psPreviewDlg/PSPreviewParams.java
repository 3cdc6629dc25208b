/*
 * Holds the PostScript preview settings and copies them between local fields and the job ticket's
 * common dialog parameter set. reload, load and save first place the ticket on step
 * "JobTicketCommonAppl" index 0 and then on its "PrmSet" child "JobTicketCommonDialog". They then
 * pass the same attribute handler to the inherited general parameter code, to the preview fields
 * and to the hi-res parameters object. In the ticket, separation handling is stored as one boolean
 * per entry of the RIPDefinitions JT array, which maps by index to the display string in the GUI
 * array. load also scans the step names for "psrip" to set the RIP-step flag.
 */
package com.obnetia.brisque.javaFE.operations.psPreviewDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.jni.bjobticket.StepInfo;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.ripDlg.CommonGeneralParams;
import com.obnetia.brisque.javaFE.operations.ripDlg.RIPDefinitions;
import com.obnetia.brisque.javaFE.operations.ripDlg.RIPHiResParams;

import java.util.Properties;

/**
 * PS preview parameters declarations
 */

public class PSPreviewParams extends CommonGeneralParams {
    /**
     * Display string for separation handling; loadCommonPreviewParams overwrites this initial
     * value with the first GUI entry or with the matched one.
     */
    private String      separationHandling = "Auto Recognition";
    /**
     * Text of the ticket's LB_Composite attribute; an empty string means no value, and save then
     * leaves the ticket attribute untouched.
     */
    protected String    fileSepTypeValue;
	/**
	 * Set to true only by load and never reset, so a later load on a ticket without a "psrip" step
	 * keeps the old true.
	 */
	private boolean     ifRipStepExists = false;
	private boolean		inputOverprint = false;
	private boolean		knockoutWhite = false;

	/**
	 * Reads and writes the hi-res settings through the ticket's attribute handler; the no-argument
	 * constructor does not create it.
	 */
	RIPHiResParams hiResParams;
	
    public PSPreviewParams(BJobTicket jobTicket, BConnector connector, int jobTicketSP, int jtHandlerSP) {
        super(jobTicket,connector,jobTicketSP,jtHandlerSP);
        hiResParams = new RIPHiResParams(connector);
    }

    /**
     * Takes the connector from the editor utilities and builds the hi-res parameters from those
     * same utilities.
     */
    public PSPreviewParams(BJobTicket jobTicket, JTEUtils jteUtils, int jobTicketSP, int jtHandlerSP) {
        super(jobTicket,jteUtils.getConnector(),jobTicketSP,jtHandlerSP);
        hiResParams = new RIPHiResParams(jteUtils);
    }
    
    public PSPreviewParams() {
        super(null,null,0,0);
    }
    
    /**
     * Load from job ticket to the local store.
     * @param jobTicket job ticket
     * @param step not used, the common step is always loaded
     */
    public void reload(BJobTicket jobTicket, int step) {
		// The step argument is ignored; the cursor is always moved to the common step and its
		// dialog parameter set before the handler is read.
		jobTicket.setToStep("JobTicketCommonAppl",0);	
		jobTicket.setToChild("PrmSet","JobTicketCommonDialog",false);
		loadFromParams(jobTicket.getAttrHandler());
		
		// A failure here is printed and swallowed, so the inherited fields loaded just above keep
		// their new values.
		try {
			loadCommonPreviewParams(jobTicket.getAttrHandler());
		} catch (Exception ugEx) {
			System.err.println("PSPreviewParams: Failed to load common preview params");
			ugEx.printStackTrace();
		}		
    }
    
    protected void loadCommonPreviewParams(JTAttrHandler jtAttrHandler) throws Exception {
		// Falls back to the first GUI entry when no JT flag is true; otherwise the first true flag
		// in array order wins, e.g. if flags 1 and 2 are both true the result is GUI entry 1.
		this.separationHandling = RIPDefinitions.SEPARATIONS_HANDLING_VALUES_GUI[0];
		     
		for (int index=0; index<RIPDefinitions.SEPARATIONS_HANDLING_VALUES_JT.length; ++index) {
			if (jtAttrHandler.getBoolean(RIPDefinitions.SEPARATIONS_HANDLING_VALUES_JT[index], false)) {
			    this.separationHandling = RIPDefinitions.SEPARATIONS_HANDLING_VALUES_GUI[index];
				break;
			}
		}
	 
		fileSepTypeValue  = jtAttrHandler.getText("LB_Composite",false);
		// A nonzero handler status after getText makes the value empty rather than keeping
		// whatever getText returned.
		if (jtAttrHandler.status() != 0) {
			fileSepTypeValue = "";
		}

		this.inputOverprint = jtAttrHandler.getBoolean("PostScriptOP", false);
		this.knockoutWhite = jtAttrHandler.getBoolean("TB_KNOCKOUT_WHITE", false);
		
		// Uses the same handler, so the ticket must still be positioned on the common dialog
		// parameter set.
		this.hiResParams.load(jtAttrHandler);		
    } 
    
    /**
     * Load from job ticket to the local store.
     */
    public void load() throws Exception {
		try {
		    // Order matters: the step must be selected before its child parameter set, and both
		    // before the handler is taken.
		    m_bJobTicket.setToStep("JobTicketCommonAppl",0);
			m_bJobTicket.setToChild("PrmSet","JobTicketCommonDialog",false);
			loadFromParams();
			loadCommonPreviewParams(m_bJobTicket.getAttrHandler());

			// do we have rip step
			m_bJobTicket.setToRoot();
			StepInfo[] steps = m_bJobTicket.getNamesOfSteps();		
			// The scan runs only when the ticket has more than one step, so a lone "psrip" step
			// leaves the flag false.
			if (steps.length > 1 ) {
				for (int st = 0; st < steps.length; st++) {
					if ( (steps[st].getStepName()).equals("psrip") ) {
						ifRipStepExists = true;
						break;
					}
				}
			}
 		} catch (Exception e) {
			e.printStackTrace();
            // Any failure above becomes this exception; the original one is only printed, not
            // attached as its cause.
            throw new UnsupportedOperationException(" load() PS preview params failed");			
		}
    }

    /**
     * Save all the PS Preview parameters to the job ticket.
     */
	public void save() throws Exception {
		try {
		    m_bJobTicket.setToStep("JobTicketCommonAppl",0);
			m_bJobTicket.setToChild("PrmSet","JobTicketCommonDialog",false);
			save2params();
			JTAttrHandler ah = m_bJobTicket.getAttrHandler();

		    // Every JT flag is written: true only at the index whose GUI string equals the current
		    // value, and all false if none matches.
		    for (int i = 0; i < RIPDefinitions.SEPARATIONS_HANDLING_VALUES_GUI.length; ++i) {
				if (separationHandling.equals(RIPDefinitions.SEPARATIONS_HANDLING_VALUES_GUI[i])) {
					ah.setBoolean(RIPDefinitions.SEPARATIONS_HANDLING_VALUES_JT[i], true, false);
				}
				else {
					ah.setBoolean(RIPDefinitions.SEPARATIONS_HANDLING_VALUES_JT[i], false, false);
				}
			}

			if (!"".equals(fileSepTypeValue)) {
				ah.setText("LB_Composite", fileSepTypeValue, false);
			}

			ah.setBoolean("PostScriptOP", inputOverprint, false); 
			ah.setBoolean("TB_KNOCKOUT_WHITE", knockoutWhite, false);

			hiResParams.save(ah);
		} catch (Exception e) {
			e.printStackTrace();
            throw new UnsupportedOperationException(" save() PS preview params failed");
		}
	}

    public void takeOutputParseParams(Properties p){
    	super.takeOutputParseParams(p);
    	//Parse output params for specific values relevant for PS preview.
        fileSepTypeValue = p.getProperty("LB_Composite", "Composite");
    }

    public String getSeparationHandling() {
        return separationHandling;
    }
    public void setSeparationHandling(String separationHandling) {
        this.separationHandling = separationHandling;
    }

    public String getFileSepTypeValue() {
        return fileSepTypeValue;
    }

	public boolean ifRipStepExists() {
		return ifRipStepExists;
	}

	public boolean getInputOverprint() {
		return inputOverprint;
	}

	public void setInputOverprint(boolean inputOverprint) {
		this.inputOverprint = inputOverprint;
	}

	public boolean getKnockOutWhite() {
		return knockoutWhite;
	}

	public void setKnockOutWhite(boolean knockoutWhite) {
		this.knockoutWhite = knockoutWhite;
	}
}
