/*
 * Builds and holds the parameter objects of the PFC dialog for one job ticket. PFCParams is loaded
 * first, because its input type, input file paths and Q-manager flag decide which of the PDF and
 * PS parameter sets are loaded, reloaded and saved. Those sets and the hi-res set are built over
 * either a JTEUtils or a BConnector. Hi-res values go through the job ticket's attribute handler,
 * and the constructor, reload and saveParams each move the ticket to the common application step
 * before using it.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.HiResDlg.HiResParams;

/**
 *         <p>
 *         Constructs relevant sub classes according to input type and containing them.
 *         Instructs sub-classes to load their params from the job ticket
 *         and returns when requested relevant sub class params.
 *         The logic part that saves those params should be done here too.
 *         </p>
 */
public class PFCLogic {

    /**
     * Kept for the whole session; reload and saveParams read its input type again to pick which
     * sets to handle.
     */
    PFCParams pfcParams;
    PFCPSParams psParams;
    PFCPDFParams pdfParams;
    /**
     * Stays null unless the input is PS in Q-manager mode and loadFromJT succeeded.
     */
    PFCResultsParams resultsParams = null;
    HiResParams hiResParams;
    /**
     * Set only when the constructor gets a JTEUtils; with a BConnector it stays null and no color
     * or font values reach resultsParams.
     */
    JTEUtils jteUtils = null;

    public PFCLogic(BJobTicket bJobTicket, Object utils, int appInstance) {

        pfcParams = new PFCParams(bJobTicket, appInstance);

        // utils must be a JTEUtils or a BConnector, since only these two branches create the PDF,
        // PS and hi-res objects and load pfcParams.
        if (utils instanceof JTEUtils) {
            jteUtils = (JTEUtils) utils;
            psParams = new PFCPSParams(bJobTicket, jteUtils, appInstance);
            pdfParams = new PFCPDFParams(bJobTicket, jteUtils, appInstance);
            hiResParams = new HiResParams(jteUtils );

            pfcParams.load((JTEUtils) utils);
            // The PDF set takes its input file paths and Q-manager flag from pfcParams, so
            // pfcParams.load has to run just before.
            pdfParams.setInputFilesPaths(pfcParams.getInputFilesPaths());
            pdfParams.setIfQMode(pfcParams.isQManagerMode);
        } else if (utils instanceof BConnector) {
            psParams = new PFCPSParams(bJobTicket, (BConnector) utils, appInstance);
            pdfParams = new PFCPDFParams(bJobTicket, (BConnector) utils, appInstance);
            hiResParams = new HiResParams((BConnector) utils);

            pfcParams.load((BConnector) utils);
            pdfParams.setInputFilesPaths(pfcParams.getInputFilesPaths());
            pdfParams.setIfQMode(pfcParams.isQManagerMode);
                        }
        String inputType = pfcParams.getInputType();
        // The case of the input type is ignored: pdf loads only PDF params, ps only PS params, and
        // any other value, the empty unknown type included, loads both.
        if (inputType.equalsIgnoreCase(PFCJTFieldNames.PDFInput)) /* PDF Case */ {
            pdfParams.load();
        } else if (inputType.equalsIgnoreCase(PFCJTFieldNames.PSInput))  /* PS Case */ {
            psParams.load();
            if (pfcParams.isQManagerMode)   /* PS Case in Q Manager */ {
                resultsParams = new PFCResultsParams(bJobTicket, appInstance);
                if (jteUtils != null) {
                    // color values 0 (gray) map to color space 5, anything else to 6
                    int colorSpace = jteUtils.getColorValues();
                    if (colorSpace == 0) {
                        colorSpace = 5;
                    }
                    else
                        colorSpace = 6;
                    // For example a color value of 3 gives color space 6; the font settings are
                    // taken from psParams after its load above.
                    resultsParams.setColorSpace(colorSpace);
                    resultsParams.ifSubstituteFonts(psParams.getsubstituteFonts());
                    resultsParams.setSubstFontName(psParams.getdefaultFont());

                }
                try {
                    resultsParams.loadFromJT();

                } catch (Exception e) {
                    // On failure resultsParams is dropped, so later code finds no results rather
                    // than half-loaded ones.
                    System.err.println(e.getMessage());
                    resultsParams = null;
                }
            }
        } else  /* Combined case */ {
            pdfParams.load();
            psParams.load();
        }

	    try {
		    // Moves the ticket to step 0 of the common application and to its PrmSet child for the
		    // common dialog; any failure is printed and construction still completes.
		    bJobTicket.setToStep(PFCJTFieldNames.CommonApplication, 0);
		    bJobTicket.setToChild("PrmSet", PFCJTFieldNames.CommonDialogName, false);
		    hiResParams.load(bJobTicket.getAttrHandler());
	    } catch (Exception e) {
		    e.printStackTrace();
	    }
    }

    /* reloading job ticket after edit of params */
    public void reload(BJobTicket bjt, int appInst) {
        String inputType = pfcParams.getInputType();

        if (inputType.equalsIgnoreCase(PFCJTFieldNames.PDFInput)) /* PDF Case */ {
            pdfParams.reload(bjt, appInst);
        } else if (inputType.equalsIgnoreCase(PFCJTFieldNames.PSInput))  /* PS Case */ {
            psParams.reload(bjt, appInst);
        } else  /* Combined case */ {
            pdfParams.reload(bjt, appInst);
            psParams.reload(bjt, appInst);
        }

	    try {
		    bjt.setToStep(PFCJTFieldNames.CommonApplication, 0);
		    bjt.setToChild("PrmSet", PFCJTFieldNames.CommonDialogName, false);
		    hiResParams.reload(bjt.getAttrHandler());
	    } catch (Exception e) {
		    System.err.println("Failed to reload hires params");
		    e.printStackTrace();
	    }
    }


    /* save new values of results params to JT after Reports Dialog*/
    public void saveResultsParams() {
        // Requires resultsParams to be non-null, that is, PS input in Q-manager mode with results
        // loaded.
        resultsParams.saveToJT();
    }

    /* save params to Job Ticket */
    public void saveParams() {
        String inputType = pfcParams.getInputType();

        if (inputType.equals(PFCJTFieldNames.PDFInput)) /* PDF Case */ {
            pdfParams.save();
            System.out.println("save PDF params finished successfully");
        } else if (inputType.equals(PFCJTFieldNames.PSInput))  /* PS Case */ {
            psParams.save();
            System.out.println("save PS params finished successfully");
        } else  /* Combined case */ {
            pdfParams.save();
            psParams.save();
            System.out.println("save PDF params finished successfully");
            System.out.println("save PS params finished successfully");
        }

	    try {
		    // Writes through the job ticket held by pfcParams; the bjt given to reload is not
		    // stored in this class.
		    BJobTicket bJobTicket = pfcParams.bJobTicket;
		    bJobTicket.setToStep(PFCJTFieldNames.CommonApplication, 0);
		    bJobTicket.setToChild("PrmSet", PFCJTFieldNames.CommonDialogName,false);

		    hiResParams.save(bJobTicket.getAttrHandler());
		    System.out.println("save HIRes params finished successfully");
	    } catch (Exception e) {
		    e.printStackTrace();
	    }
    }
}
