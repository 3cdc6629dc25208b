/*
 * Holds the settings of the PDF export dialog and moves them between a job ticket and the dialog's
 * panels. load and reload position a ticket on the ExportPDF step and its ExportPDF_Dlg parameter
 * set, then loadParams copies each attribute into a field. The panels read and change these fields
 * through the getters and setters. save writes them back to the stored ticket and adds a derived
 * SecurityOn flag. Integer flags from the ticket become booleans that are true only for 1, and the
 * list of ICC profile file names is built on demand from a server directory through the connector.
 */
package com.obnetia.brisque.javaFE.operations.pdf2goDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.ProfilesFilter;

import java.util.ArrayList;

/**
 * <p>Description: export params for PDF2Go Dialog </p>
 */

public class PDF2GoParams implements ParamsInterface, PDF2GoDefinitions {

    //instance to bjobticket
    private BJobTicket bJobTicket = null;
    /**
     * Instance number passed to setToStep to pick which ExportPDF step of the ticket is read and
     * written.
     */
    private int appInstance = 0;
    /**
     * Taken from the utils object in the main constructor and fixed at 5 in the other one.
     */
    private final int prefDimension; // Preferred Dimension

    private int exportMode;
    private int compatibility;
    private int encoding;

    private boolean optimizePDF;
    private boolean generateThumbnails;

    private String pdfFileName;
    private String pdfFilePath;

    /**
     * Two-slot arrays indexed 0 and 1 as described in loadParams; any other index throws
     * ArrayIndexOutOfBoundsException in the accessors below.
     */
    private boolean[] sampleCheck = new boolean[2];
    private int[] sampleValueOption = new int[2];
    private int[] compressValue = new int[2];

    /**
     * Both start empty, which saveParams counts as no password when deciding SecurityOn.
     */
    private String openDoc = "";
    private String changeSecurity = "";

    private boolean notAllowPrinting = false;
    private boolean notAllowChanging = false;
    /**
     * Has no ticket attribute of its own in loadParams or saveParams; it only takes part in the
     * SecurityOn decision.
     */
    private boolean notAllowSelect = false;
    private boolean notAllowAdding = false;

    private boolean useICCProfile;
    private String ICCProfile;

    private int convertColor;

    private int rotate;
    private int flip;
    /**
     * Raw list of profile file names filled by createProfilesList; in this code it starts empty
     * and is only ever replaced by a new list, never set to null.
     */
    private ArrayList profilesList = new ArrayList();

    private BConnector bConnector;
    JTEUtils jteUtils;
    ProfilesFilter iccProfiles;

    /**
     * Takes the connector and dimension from the utils object and builds the ICC profile filter
     * over that same connector.
     */
    public PDF2GoParams(BJobTicket b_JobTicket, JTEUtils utils, int app_Instance) {

		bJobTicket = b_JobTicket;
		bConnector = utils.getConnector();
		appInstance = app_Instance;
		prefDimension = utils.getDimension();
		jteUtils = utils;
		iccProfiles = new ProfilesFilter(bConnector);
    }

    //this constractor for test !!!
    public PDF2GoParams(BJobTicket b_JobTicket, String server_Name, int app_Instance) {
		bJobTicket = b_JobTicket;

		// If the connector cannot be created, the error is printed and bConnector stays null. The
		// profile filter is still built with that null connector, and jteUtils is never set.
		try {
			bConnector = new BConnector(server_Name);
		} catch (Exception e) {
			System.out.println("Failed to create connctor for testing");
            e.printStackTrace();
        }

        appInstance = app_Instance;
        prefDimension = 5;

        iccProfiles = new ProfilesFilter(bConnector);
    }

    /**
     * Load all the parameters from JobTicket.
     */
    @Override
    public void load() {
        // The ticket is moved to the step and then to the child parameter set before its attribute
        // handler is taken, so loadParams reads the dialog's attributes.
        bJobTicket.setToStep("ExportPDF", appInstance);
        bJobTicket.setToChild("PrmSet", "ExportPDF_Dlg", false);
        loadParams(bJobTicket.getAttrHandler());
    }
    /**
     * Reads the same attributes from another ticket and instance without replacing bJobTicket or
     * appInstance, so a later save still writes to the ticket given to the constructor.
     */
    public void reload(BJobTicket bjt, int appInst) {
    	bjt.setToStep("ExportPDF", appInst);
    	bjt.setToChild("PrmSet", "ExportPDF_Dlg", false);
    	loadParams(bjt.getAttrHandler());
    }

    @Override
    public void save() {
        saveParams();
    }

    public ArrayList getProfilesList() {
		//try to create the profiles list for  2nd time
		if (profilesList == null || profilesList.size() == 0) {
			try {
				createProfilesList();
			} catch (Exception e) {
				//if we still fail !!!
				System.err.println("PDF2Go: Failed to create profiles List");
				System.err.println(e.getMessage());
			}
		}
		return profilesList;
	}

    public String[] getInputProfilesList() {
		return iccProfiles.getInputProfiles();
	}

	public String[] getOutputProfilesList(){
		return iccProfiles.getOutputProfiles();
	}


    //create the profiles list(all the files in  the ICC_profiles dir in server).
    private void createProfilesList() throws Exception{
        // Both checks throw before profilesList is touched, so a failed attempt keeps the list
        // that existed before.
        BFileSystemAdapter fsa = new BFileSystemAdapter(bConnector);
        if (fsa.getSystemProperties() == null) {
            System.err.println("PDF2Go: Failed to create FSAdapter");
            throw new Exception("PDF2Go: Failed to create FSAdapter");
        }
        DirEntry[] dir = new DirEntry[0];
        if (fsa.exists("/eltezo/version/SharedItems/ICC_Profiles")) {
            dir = fsa.readDir("/eltezo/version/SharedItems/ICC_Profiles");
        } else {
            System.err.println("PDF2Go: Font dir /eltezo/version/SharedItems/ICC_Profiles doesn't exists");
            throw new Exception("PDF2Go: Profiles dir doesn't exists");
        }
        int count = dir.length;
        String tmp = "";
        // A fresh list replaces the old one, and only non-directory entries are added. For a
        // folder holding three profile files and one subfolder, the list ends with three names.
        profilesList = new ArrayList();
        if (count != 0) {
			for (int i = 0; i < count; i++) {
				if (!dir[i].isDirectory()) {
					tmp = dir[i].getName();
					profilesList.add(tmp);
				}
			}
		}
    }

    /**
     * Load all the parameters from JobTicket.
     */
    private void loadParams(JTAttrHandler attrHandler) {
		//General
		setCompatibility(attrHandler.getValidInt("Compatability",		0, false));
		// Keys such as Compatability and RotatationAngle are spelled exactly as saveParams writes
		// them; both methods must use identical names for a value to round-trip through the
		// ticket.
		setExportMode(attrHandler.getValidInt("ExportMode",			0, false));
		setEncoding(attrHandler.getValidInt("representation",			0, false));
		// Flags such as SaveOptimize pass through setters that map 1 to true and any other value
		// to false.
		setOptimizePDF(attrHandler.getValidInt("SaveOptimize",		0, false));
		setGenerateThumbnails(attrHandler.getValidInt("CreateThumbs",0, false));
		setPdfFileName(attrHandler.getText("PDF_FileName",			false));
		setPdfFilePath(attrHandler.getText("DestinationFolder",		false));
		//Compression
		// index 0 - Sampling/Compression to Color and Multi-channel raster images.
		// index 1 - Sampling/Compression to Grayscale and Bitmap raster images.
		setSampleCheck(0, attrHandler.getValidInt("SubSampleCT",0, false));
		setSampleCheck(1, attrHandler.getValidInt("SubSampleLW",0, false));
		setSampleOption(0, attrHandler.getValidInt("SampleCtRes",0, false));
		setSampleOption(1, attrHandler.getValidInt("SampleLwRes",0, false));
		setCompressOption(0, attrHandler.getValidInt("Compression",0, false));
		setCompressOption(1, attrHandler.getValidInt("LwCompression",0, false));
		//ICC Profile
		setICCprofile(attrHandler.getValidInt("TagICCProfile", 0, false));
		setProfileName(attrHandler.getText("ProfileName",false));
		setConvertColor(attrHandler.getValidInt("ConvertColor", 0, false));
		//Advanced
		setRotate(attrHandler.getValidInt("RotatationAngle", 0, false));
		setFlip(attrHandler.getValidInt("FlipMode", 0, false));
		//Security
		setOpenDoc(attrHandler.getText("OpenDocumentPass", false));
		setChangeSecurity(attrHandler.getText("ChangeSecurity", false));
		setNotAllowPrinting(attrHandler.getValidInt("EnablePrinting", 0, false));
		setNotAllowChanging(attrHandler.getValidInt("EnableEditing", 0, false));
		setNotAllowAdding(attrHandler.getValidInt("EnableNotes", 0, false));
	}

    /**
     * Save all the parameters to JobTicket.
     */
    private void saveParams() {
		// Positions the stored ticket the same way load does before writing, so save does not
		// depend on where the ticket's cursor was left.
		bJobTicket.setToStep("ExportPDF", appInstance);
		bJobTicket.setToChild("PrmSet", "ExportPDF_Dlg", false);
		JTAttrHandler attrHandler = bJobTicket.getAttrHandler();

		//General
		attrHandler.setValidInt("ExportMode", exportMode, 0, false);
		attrHandler.setValidInt("Compatability", compatibility, 0, false);
		attrHandler.setValidInt("representation", encoding, 0, false);
		// Booleans are written as 1 or 0, which the loading setters turn back into the same
		// boolean values.
		attrHandler.setValidInt("SaveOptimize", optimizePDF ? 1 : 0, 0, false);
		attrHandler.setValidInt("CreateThumbs", generateThumbnails ? 1: 0, 0, false);
		attrHandler.setText("PDF_FileName", pdfFileName,  false);
		attrHandler.setText("DestinationFolder", pdfFilePath, false);
		//Compression
		attrHandler.setValidInt("SubSampleCT", getSampleCheck(0) ? 1 : 0, 0, false);
		attrHandler.setValidInt("SubSampleLW", getSampleCheck(1) ? 1 : 0, 0, false);
		attrHandler.setValidInt("SampleCtRes", getSampleOption(0), 0, false);
		attrHandler.setValidInt("SampleLwRes", getSampleOption(1), 0, false);
		attrHandler.setValidInt("Compression", getCompressOption(0), 0, false);
		attrHandler.setValidInt("LwCompression", getCompressOption(1), 0, false);
		//ICC Profile
		attrHandler.setValidInt("TagICCProfile", getICCProfile() ? 1 : 0, 0, false);
		attrHandler.setText("ProfileName", ICCProfile, false);
		attrHandler.setValidInt("ConvertColor", convertColor, 0, false);
		//Advanced
		attrHandler.setValidInt("RotatationAngle", rotate, 0, false);
		attrHandler.setValidInt("FlipMode", flip, 0, false);
		//Security
		attrHandler.setText("OpenDocumentPass", getOpenDoc(), false);
		attrHandler.setText("ChangeSecurity", getChangeSecurity(), false);
		attrHandler.setValidInt("EnablePrinting", getNotAllowPrinting()? 1 : 0, 0, false);
		attrHandler.setValidInt("EnableEditing", getNotAllowChanging() ? 1 : 0, 0, false);
		attrHandler.setValidInt("EnableNotes", getNotAllowAdding() ? 1 : 0, 0, false);
		// SecurityOn is derived, not stored. Compatibility 2 forces 0; otherwise it is 1 if either
		// password is non-empty or any do-not-allow flag is set. For example, compatibility 1 with
		// openDoc "abc" gives 1, compatibility 2 with the same password gives 0, and compatibility
		// 1 with empty passwords and no flags gives 0.
		int securityOption = 0;
		if (compatibility == 2){//security is always off for this compatibility
			securityOption = 0;
		}
		else if (openDoc.length() == 0 &&changeSecurity.length() == 0 &&
			!notAllowPrinting && !notAllowChanging && !notAllowAdding &&
			!notAllowSelect){
			securityOption = 0;
		}
		else securityOption = 1;
		attrHandler.setValidInt("SecurityOn", securityOption, 0, false);
    }

    public int getExportMode() {
        return exportMode;
    }

    public int getCompatibility() {
        return compatibility;
    }

    public int getEncoding() {
        return encoding;
    }

    public boolean getOptimizePDF() {
        return optimizePDF;
    }

    public boolean getGenerateThumbnails() {
        return generateThumbnails;
    }

    public String getPdfFileName() {
        return pdfFileName;
    }

    public String getPdfFilePath() {
        return pdfFilePath;
    }

    public void setExportMode(int comp) {
        exportMode = comp;
    }

    public void setCompatibility(int comp) {
        compatibility = comp;
    }

    public void setEncoding(int enc) {
        encoding = enc;
    }

    /**
     * Only 1 means true; 0, 2 or -1 all give false. The other int-taking boolean setters below
     * follow the same rule.
     */
    public void setOptimizePDF(int opt) {
        if (opt == 1) {
            optimizePDF = true;
        }
        else {
            optimizePDF = false;
        }
    }

    public void setGenerateThumbnails(int gen) {
        if (gen == 1) {
            generateThumbnails = true;
        }
        else {
            generateThumbnails = false;
        }
    }

    public void setPdfFileName(String fn) {
        pdfFileName = fn;
    }

    public void setPdfFilePath(String fp) {
        pdfFilePath = fp;
    }

    /**
     * index must be 0 or 1, because the backing arrays have two slots.
     */
    public void setSampleCheck(int index, int value) {
        if (value == 1) {
            sampleCheck[index] = true;
        }
        else {
            sampleCheck[index] = false;
        }
    }

    public void setSampleOption(int index, int value) {
        sampleValueOption[index] = value;
    }

    public void setCompressOption(int index, int value) {
        compressValue[index] = value;
    }

    public boolean getSampleCheck(int index) {
        return sampleCheck[index];
    }

    public int getSampleOption(int index) {
        return sampleValueOption[index];
    }

    public int getCompressOption(int index) {
        return compressValue[index];
    }

    //methods for security options
    public String getOpenDoc() {
        return openDoc;
    }

    public void setOpenDoc(String value) {
        openDoc = value;
    }

    public String getChangeSecurity() {
        return changeSecurity;
    }

    public void setChangeSecurity(String value) {
        changeSecurity = value;
    }

    public boolean getNotAllowPrinting() {
        return notAllowPrinting;
    }

    public void setNotAllowPrinting(int value) {
        if (value == 1) {
            notAllowPrinting = true;
        }
        else {
            notAllowPrinting = false;
        }
    }

    public boolean getNotAllowChanging() {
        return notAllowChanging;
    }

    public void setNotAllowChanging(int value) {
        if (value == 1) {
            notAllowChanging = true;
        }
        else {
            notAllowChanging = false;
        }
    }

    public boolean getNotAllowSelect() {
        return notAllowSelect;
    }

    public void setNotAllowSelect(int value) {
        if (value == 1) {
            notAllowSelect = true;
        }
        else {
            notAllowSelect = false;
        }
    }

    public boolean getNotAllowAdding() {
        return notAllowAdding;
    }

    public void setNotAllowAdding(int value) {
        if (value == 1) {
            notAllowAdding = true;
        }
        else {
            notAllowAdding = false;
        }
    }

    //methods for ICC profiles
    public void setICCprofile(int value) {
        if (value == 1) {
            useICCProfile = true;
        }
        else {
            useICCProfile = false;
        }
    }

    /**
     * Returns whether a profile is tagged, not the profile itself; getProfileName returns the
     * name.
     */
    public boolean getICCProfile() {
        return useICCProfile;
    }

    public void setProfileName(String value) {
        ICCProfile = value;
    }

    public String getProfileName() {
        return ICCProfile;
    }

    public void setConvertColor(int p) {
        convertColor = p;
    }

    public int getConvertColor() {
        return convertColor;
    }

    //methods for advanced options
    public void setRotate(int p) {
        rotate = p;
    }

    public int getRotate() {
        return rotate;
    }

    public void setFlip(int p) {
        flip = p;
    }

    public int getFlip() {
        return flip;
    }
	/**
	 * Returns the connector, which is null when the second constructor failed to create it.
	 */
	public BConnector getServer()
	{
		return bConnector;
	}
}
