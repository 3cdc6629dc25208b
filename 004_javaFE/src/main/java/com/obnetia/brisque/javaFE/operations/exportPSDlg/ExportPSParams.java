/*
 * Caches the settings of an export-to-PostScript dialog and copies them between a job ticket and
 * its own fields. load and save first place the ticket cursor on the EltezoToPS step for the
 * stored application instance and its EltezoToPSDlg parameter set, then hand the attribute handler
 * to loadParams or saveParams, which map each field to a named attribute. The panels in this
 * package read the fields through the getters in initWidgits and write them back through the
 * setters in getValuesFromUI, so a full round trip is load, initWidgits, getValuesFromUI, save. Of
 * the two constructors, one takes JTEUtils and its dimension, the other opens a BConnector and
 * fixes the dimension at 1.
 */
package com.obnetia.brisque.javaFE.operations.exportPSDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

/**
 * Holds the Export PostScript dialog settings and moves them to and from the EltezoToPS step of
 * the job ticket.
 */
public class ExportPSParams implements ParamsInterface, ExportPSDefinitions {

	/**
	 * Ticket used by load and save; reload works on a ticket passed by the caller and leaves this
	 * one untouched.
	 */
	private BJobTicket bJobTicket = null;
	/**
	 * Application instance passed to setToStep to pick which EltezoToPS step is addressed.
	 */
	private int appInstance = 0;
	
    /**
     * Set once in each constructor; getCurrUnit maps it to the unit handed to the screen table.
     */
    private final int prefDimension;
    //Parameter Set
    private int fileFormat;
    private boolean ifCreatePreview;
    /**
     * Raw PreviewData value; ifCreatePreview is its nonzero flag, and save writes this value only
     * while that flag is true.
     */
    private int createPreview;
    private int encoding;
	private boolean autoRecognition;
	private boolean otherDeviceRes;
	/**
	 * Written to both X_Resolution and Y_Resolution on save, but filled only from X_Resolution on
	 * load.
	 */
	private int otherDeviceResValue;
	private String psFileName;
	private String psFilePath;
	private boolean[] sampleCheck = new boolean[2];//0-for CT layer, 1-for LW layer

	/**
	 * Indexed like sampleCheck, 0 for CT and 1 for LW; compressValue uses the same indexing.
	 */
	private int[] sampleValueOption = new int[2];
	private int[] compressValue = new int[2];
    private int rotate;
    private int flip;
    private boolean addMarksAndSlugs;
    private boolean useRipDefScreen;
    /**
     * Per-separation screen arrays, one slot per entry of CMYK_SPOT_JT_NAMES in the same order;
     * the setters replace them by reference, so a replacement must hold at least that many entries
     * or loadParams, saveParams and toString index past its end.
     */
    private double[] angleValArr = new double[ExportPSDefinitions.CMYK_SPOT_JT_NAMES.length];
    private double[] frequencyValArr = new double[ExportPSDefinitions.CMYK_SPOT_JT_NAMES.length];
    private int[] dotShapeValArr = new int[ExportPSDefinitions.CMYK_SPOT_JT_NAMES.length];

    //Connector for testing
    private BConnector bConnector;
    private JTEUtils jteUtils;
	
	/**
	 * bConnector stays null with this constructor; the preferred dimension comes from utils.
	 */
	public ExportPSParams(BJobTicket b_JobTicket, JTEUtils utils, int app_Instance){
		bJobTicket = b_JobTicket;
		jteUtils = utils;
		appInstance = app_Instance;
		prefDimension = utils.getDimension();
	}

	/**
	 * Opens a BConnector to the named server; if that throws, the exception is printed and
	 * bConnector stays null. jteUtils is never set here, so getUtils returns null, and
	 * prefDimension is 1, so getCurrUnit returns 2.
	 */
	public ExportPSParams(BJobTicket b_JobTicket, String server_Name, int app_Instance){
		bJobTicket = b_JobTicket;
		try {
			bConnector = new BConnector(server_Name);
		}
		catch (Exception e) {
			System.out.println("Failed to create connctor for testing");
			e.printStackTrace();
		}
		appInstance = app_Instance;
		prefDimension = 1;
	}

	/**
	 * The ticket cursor must sit on the EltezoToPS step and its EltezoToPSDlg parameter set before
	 * any attribute is read.
	 */
	public void load() {
		bJobTicket.setToStep("EltezoToPS", appInstance);
		bJobTicket.setToChild("PrmSet", "EltezoToPSDlg", false);
		loadParams(bJobTicket.getAttrHandler());
	}
	/**
	 * Reads from the given ticket and instance instead of the stored ones, so a later save still
	 * writes to the ticket and instance given to the constructor.
	 */
	public void reload(BJobTicket bjt, int aInst) {
		bjt.setToStep("EltezoToPS", aInst);
		bjt.setToChild("PrmSet", "EltezoToPSDlg", false);
		loadParams(bjt.getAttrHandler());
	}
	
	/**
	 * Places the cursor exactly as load does, so the values are written into the same parameter
	 * set they were read from.
	 */
	public void save() {
		bJobTicket.setToStep("EltezoToPS", appInstance);
		bJobTicket.setToChild("PrmSet", "EltezoToPSDlg", false);
		saveParams(bJobTicket.getAttrHandler());
	}
	
	private void loadParams(JTAttrHandler attrHandler) {
		// Integer fields take the returned value as it is; only the three yes/no flags below also
		// check status().
		setFileFormat(attrHandler.getValidInt("SeparationMode", 0, false));

		setCreatePreview(attrHandler.getValidInt("PreviewData", 0, false));
		// Any nonzero PreviewData, not just 1, turns the checkbox flag on.
		if (createPreview == 0) 
			ifCreatePreview = false;
		else ifCreatePreview = true;

		setEncoding(attrHandler.getValidInt("representation", 0, false));

		int tmp = attrHandler.getValidInt("AutomaticRecognition", 0, false);
		// The flag becomes true only when the read reported status 0 and the value is exactly 1;
		// any other number or a nonzero status gives false. UseMarks and DefaultScreen below
		// follow the same rule.
		if (attrHandler.status() == 0  && tmp == 1){
			isAutoRecognition(true);
		}
		else isAutoRecognition(false);
		
		// Only X_Resolution is read; save copies this one value to both axes.
		setOtherResValue(attrHandler.getValidInt("X_Resolution", 0, false));
		
		setPSFileName(attrHandler.getText("PS_FileName", false));
		
		setPSFilePath(attrHandler.getText("DestinationFolder", false));

		// setSampleCheck turns these into booleans, true only for the value 1.
		setSampleCheck(0, attrHandler.getValidInt("SubSampleCT", 0, false));
		setSampleCheck(1, attrHandler.getValidInt("SubSampleLW", 0, false));
		setSampleOption(0, attrHandler.getValidInt("SampleCtRes", 0, false));
		setSampleOption(1, attrHandler.getValidInt("SampleLwRes", 0, false));
		setCompressOption(0, attrHandler.getValidInt("Compression", 0, false));
		setCompressOption(1, attrHandler.getValidInt("LwCompression", 0, false));

		setRotate(attrHandler.getValidInt("RotatationAngle", 0, false));
		setFlip(attrHandler.getValidInt("FlipMode", 0, false));

		tmp = attrHandler.getValidInt("UseMarks", 0, false);
		if (attrHandler.status() == 0  && tmp == 1){
			setAddMarks(true);
		}
		else setAddMarks(false);
		
		tmp = attrHandler.getValidInt("DefaultScreen", 0, false);
		if (attrHandler.status() == 0  && tmp == 1){
			ifUseRipDefaultScreen(true);
		}
		else ifUseRipDefaultScreen(false);

		// Attribute names are the separation name followed by Angle, Frequency or DotShape, so the
		// ticket holds one such triple per entry of CMYK_SPOT_JT_NAMES.
		for (int i = 0; i < ExportPSDefinitions.CMYK_SPOT_JT_NAMES.length; i++) {
			// Define attribute wid names
			String sepName = ExportPSDefinitions.CMYK_SPOT_JT_NAMES[i];
			String widgetName = sepName + "Angle";
			angleValArr[i] = attrHandler.getValidFloat(widgetName, 0, false);
			widgetName = sepName + "Frequency";
			// The ticket value is divided by 25.4 and rounded to 5 decimals, e.g. 3378.2 / 25.4
			// gives 133.0; saveParams multiplies by 25.4 again, so values survive a round trip up
			// to that rounding.
			frequencyValArr[i] = BUtils.roundDouble(attrHandler.getValidFloat(widgetName, 0, false)/25.4, 5);
			widgetName = sepName + "DotShape";
			dotShapeValArr[i] = attrHandler.getValidInt(widgetName, 0, false);
		}

		System.out.println("after load Params:");
		System.out.println(toString());
	}

	private void saveParams(JTAttrHandler attrHandler) {
		attrHandler.setValidInt("SeparationMode", fileFormat, 0, false);

		// With the checkbox off, PreviewData is stored as 0 whatever createPreview holds, so the
		// next load also sees the checkbox off.
		if (ifCreatePreview) attrHandler.setValidInt("PreviewData", createPreview, 0, false);
		else attrHandler.setValidInt("PreviewData", 0, 0, false);
		
		attrHandler.setValidInt("representation", encoding, 0, false);
		
		if (autoRecognition) attrHandler.setValidInt("AutomaticRecognition", 1, 0, false);
		else attrHandler.setValidInt("AutomaticRecognition", 0, 0, false);

		attrHandler.setValidInt("X_Resolution", otherDeviceResValue, 0, false);
		attrHandler.setValidInt("Y_Resolution", otherDeviceResValue, 0, false);
		
		attrHandler.setText("PS_FileName", psFileName, false);
		
		attrHandler.setText("DestinationFolder", psFilePath, false);
						
		// Booleans go back as 1 or 0, matching the value-1 test in setSampleCheck.
		attrHandler.setValidInt("SubSampleCT", (getSampleCheck(0)==true)?1:0, 0, false);
		attrHandler.setValidInt("SubSampleLW", (getSampleCheck(1)==true)?1:0, 0, false);
		attrHandler.setValidInt("SampleCtRes", getSampleOption(0), 0, false);
		attrHandler.setValidInt("SampleLwRes", getSampleOption(1), 0, false);
		attrHandler.setValidInt("Compression", getCompressOption(0), 0, false);
		attrHandler.setValidInt("LwCompression", getCompressOption(1), 0, false);

		if (addMarksAndSlugs) attrHandler.setValidInt("UseMarks", 1, 0, false);
		else attrHandler.setValidInt("UseMarks", 0, 0, false);

		attrHandler.setValidInt("RotatationAngle", rotate, 0, false);
		attrHandler.setValidInt("FlipMode", flip, 0, false);

		if (useRipDefScreen) attrHandler.setValidInt("DefaultScreen", 1, 0, false);
		else attrHandler.setValidInt("DefaultScreen", 0, 0, false);
		
		for (int i = 0; i < ExportPSDefinitions.CMYK_SPOT_JT_NAMES.length; i++) {
			// Define attribute wid names
			String sepName = ExportPSDefinitions.CMYK_SPOT_JT_NAMES[i];
			String widgetName = sepName + "Angle";
			attrHandler.setValidFloat(widgetName, angleValArr[i], 0, false);
			widgetName = sepName + "Frequency";
			// Reverses the division in loadParams: 133.0 is stored as 3378.2.
			attrHandler.setValidFloat(widgetName, frequencyValArr[i] * 25.4, 0, false);
			widgetName = sepName + "DotShape";
			attrHandler.setValidInt(widgetName, dotShapeValArr[i], 0, false);
		}
		
		System.out.println("after save Params:");
		System.out.println(toString());
	}
	
	
	public int getFileFormat(){
		return fileFormat;
	}
	public boolean ifCreatePreview(){
		return ifCreatePreview;
	}
	public int getCreatePreview(){
		return createPreview;
	}
	public int getEncoding(){
		return encoding;
	}
	public boolean isAutoRecognition(){
		return autoRecognition;
	}
	public int getOtherResValue(){
		return otherDeviceResValue;
	}
	public String getPSFileName(){
		return psFileName;
	}
	public String getPSFilePath(){
		return psFilePath;
	}
	
	public void setFileFormat(int v){
		fileFormat = v;
	}
	public void ifCreatePreview(boolean v){
		ifCreatePreview = v;
	}
	public void setCreatePreview(int v){
		createPreview = v;
	}
	
	public void setEncoding(int enc){
		encoding = enc;
	}
	public void isAutoRecognition(boolean v){
		autoRecognition = v;
	}
	public void setOtherResValue(int v){
		otherDeviceResValue = v;
	}
	public void setPSFileName(String fn){
		psFileName = fn;
	}
	public void setPSFilePath(String fp){
		psFilePath = fp;
	}

	/**
	 * Index 0 is CT and 1 is LW; any other index throws ArrayIndexOutOfBoundsException. Only the
	 * value 1 counts as checked.
	 */
	public void setSampleCheck(int index, int value){
		if (value == 1) sampleCheck[index] = true;
		else sampleCheck[index] = false;
	}
	
	public void setSampleOption(int index, int value){
		sampleValueOption[index] = value;
	}
	
	public void setCompressOption(int index, int value){
		compressValue[index] = value;
	}

	public boolean getSampleCheck(int index){
		return sampleCheck[index];
	}
	
	public int getSampleOption(int index){
	    return sampleValueOption[index];
	}
	
	public int getCompressOption(int index){
	    return compressValue[index];
	}

    public void setRotate(int p){
        rotate = p;
    }
    public int getRotate(){
        return rotate;
    }
    public void setFlip(int p){
        flip = p;
    }
    public int getFlip(){
        return flip;
    }
    public boolean getAddMarks(){
        return addMarksAndSlugs;
    }
    public void setAddMarks(boolean v){
    	addMarksAndSlugs = v;
    }
    public boolean ifUseRipDefaultScreen(){
    	return useRipDefScreen;
    }
    public void ifUseRipDefaultScreen(boolean v){
    	useRipDefScreen = v;
    }
    /**
     * Returns the field's array itself, so changes made through it change what save writes.
     */
    public double[] getAngleValues(){
    	return angleValArr;
    }
    public void setAngleValues(double[] v){
    	angleValArr = v;
    }
    public double[] getFreqValues(){
    	return frequencyValArr;
    }
    public void setFreqValues(double[] v){
    	frequencyValArr = v;
    }
    public int[] getDotShapeValues(){
    	return dotShapeValArr;
    }
    public void setDotShapeValues(int[] v){
    	dotShapeValArr = v;
    }

    // Unit used by the screen table, derived from the preferred dimension
    public int getCurrUnit(){
        // prefDimension 1, which the server-name constructor always sets, gives unit 2; any other
        // value gives 3.
        if (prefDimension==1) return 2;
        else return 3;
   }

    /**
     * Null unless built with the server-name constructor and the connector was created.
     */
    public final BConnector getServer(){
    	return bConnector;
    }

    public final JTEUtils getUtils(){
    	return jteUtils;
    }

    /**
     * One line of ". "-separated label and value pairs, starting with the unlabeled fileFormat
     * number; each separation adds its Angle, Frequency and DotShape values, with the Frequency
     * and DotShape labels appended straight after the preceding value.
     */
    public String toString(){
    	StringBuffer params = new StringBuffer();

    	params.append(fileFormat);
	
    	params.append(". Create Preview chb - "); params.append(ifCreatePreview);
    	params.append(". Create Preview Item - "); params.append(createPreview);
    	
    	params.append(". Encoding - "); params.append(encoding);

    	params.append(". Is AutoRecognition - "); params.append(isAutoRecognition());

    	params.append(". Other value - "); params.append(otherDeviceResValue);

    	params.append(". PS file name - "); params.append(psFileName);

    	params.append(". PS file path - "); params.append(psFilePath);

    	params.append(". Subsample chb CT - "); params.append(sampleCheck[0]);

    	params.append(". Subsample CT value - "); params.append(sampleValueOption[0]);

    	params.append(". Compress CT value - "); params.append(compressValue[0]);

    	params.append(". Subsample chb LW - "); params.append(sampleCheck[1]);

    	params.append(". Subsample LW value - "); params.append(sampleValueOption[1]);

    	params.append(". Compress LW value - "); params.append(compressValue[1]);

    	params.append(". Rotate - "); params.append(rotate);

    	params.append(". Flip - "); params.append(flip);

    	params.append(". Add Marks&Slugs - "); params.append(addMarksAndSlugs);
    	
    	params.append(". Use RIP Default Screen - "); params.append(useRipDefScreen);

    	for (int i = 0; i < ExportPSDefinitions.CMYK_SPOT_JT_NAMES.length; i++) {
			// Define attribute wid names
			String sepName = ExportPSDefinitions.CMYK_SPOT_JT_NAMES[i];
			String widgetName = sepName + "Angle";
			params.append(". "); params.append(widgetName);
			params.append(" - "); params.append(angleValArr[i]);
			widgetName = sepName + "Frequency";
			params.append(widgetName);
			params.append(" - "); params.append(frequencyValArr[i]);
			widgetName = sepName + "DotShape";
			params.append(widgetName);
			params.append(" - "); params.append(dotShapeValArr[i]);
		}

    	return params.toString();
	}



}
