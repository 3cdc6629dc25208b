/*
 * Holds the settings of the Normalize dialog in memory and moves them to and from a BJobTicket.
 * load and reload read two places: first the "Normalize_dlg" parameter set of the "Normalize" step
 * for the given application instance, then the "JobTicketCommonDialog" set of step
 * "JobTicketCommonAppl", instance 0, which holds the hires and font settings. save writes the
 * dialog fields back the same way. Each read or write first positions the ticket with setToStep
 * and then setToChild, and only then takes an attribute handler, because the handler works on
 * whatever node the ticket currently points at. The per-image arrays share one index: 0 is color,
 * 1 is gray and 2 is mono images.
 */
package com.obnetia.brisque.javaFE.operations.normalizerDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.HiResDlg.HiResParams;
import com.obnetia.brisque.javaFE.resources.fontsResource.FontParamsDialogs;

public class NormalizerParams implements ParamsInterface {
	private BJobTicket bJobTicket;
	private int appInstance;
	private double defaultPageWidth;
	private double defaultPageHeight;
	private int compatibility;
	private int encoding;
	private int binding;
	private boolean optimizePDF;
	private boolean generateThumbnails;
	private String pdfFileName;
	private String pdfFilePath;
	/**
	 * The six per-image arrays below each have exactly three slots, so every indexed getter or
	 * setter accepts only 0, 1 or 2 and throws ArrayIndexOutOfBoundsException for any other index.
	 */
	private boolean[] sampleCheck = new boolean[3]; 
	private int[] sampleValueOption = new int[3];
	private boolean[] compressCheck = new boolean[3];
	private int[] compressValue = new int[3];
	/**
	 * Only slots 0 and 1 are read from or written to the ticket, because there is no mono quality
	 * key, so slot 2 keeps its initial 0 unless a caller sets it.
	 */
	private int[] quality = new int[3];
	private double[] sampleValueNumber = new double[3];
	private double[] sampleAboveTo = new double[3];
	private boolean compressTextLineArt;
	private boolean embedAllFont;
	private boolean subsetEmbedFonts;
	private boolean replaceMisingfonts;
	private String defaultFont;
	private int usage;
	private String openDoc;
	private String changeSecurity;
	private boolean notAllowPrinting;
	private boolean notAllowChanging;
	private boolean notAllowSelect;
	private boolean notAllowAdding;
	private boolean preserveOverprint;
	private boolean preserveUnderColorRemoval;
	private boolean preserveTransfer;
	private boolean preserveHalftone;
	private boolean saveTicket;
	private boolean preserveDocInfo;
	private boolean preserveEPS;
	private boolean preserveOPI;
	private boolean embedOPI;
	
	/**
	 * Created by each constructor and filled or stored through the common dialog's attribute
	 * handler during load and save.
	 */
	public HiResParams hiResParams;
	/**
	 * Kept in memory only: neither loadParams nor saveParams reads or writes it.
	 */
	private double frameThickness;

	private BConnector bConnector;
	JTEUtils jteUtils;
	/**
	 * Raw dimension value from the editor or caller, with -1 replaced by 1. getCurrentUnit maps it
	 * to the unit code it returns.
	 */
	private int currentUnit;
	/**
	 * Passed to FontParamsDialogs when the common font settings are loaded, so it affects how
	 * those settings are read.
	 */
	boolean isOperationStep = false;
	
	/**
	 * Used from the job ticket editor. The connector, unit and editor state all come from the
	 * JTEUtils object, and the hires settings are built from it as well.
	 */
	public NormalizerParams(BJobTicket b_JobTicket, JTEUtils utils, int app_Instance){
		bJobTicket = b_JobTicket;
		bConnector = utils.getConnector();
		appInstance = app_Instance;
		hiResParams = new HiResParams(utils);
		currentUnit = utils.getDimension();
		// A dimension of -1 is stored as 1, so getCurrentUnit then returns 4 rather than 5.
		if(currentUnit == -1)
			currentUnit = 1;
		jteUtils = utils;
		// state 1 means the editor is showing an operation step
		isOperationStep = (jteUtils.getJTEState() == 1);
	}
	
	
		/**
		 * Builds the object without editor utilities. jteUtils stays null and isOperationStep
		 * stays false, so later font loading always uses the non-operation-step mode.
		 */
		public NormalizerParams(BJobTicket b_JobTicket, BConnector connector, int app_Instance, int dimension){
			bJobTicket = b_JobTicket;
			bConnector = connector;
			appInstance = app_Instance;
			// Here the hires settings are built from the connector alone, not from editor
			// utilities.
			hiResParams = new HiResParams(connector);
			currentUnit = dimension;
			if(currentUnit == -1)
				currentUnit = 1;
		}
	
	/**
     * This method is used to load parameters of Normalize_dlg into the object of NormalizerParams
     */
	public void load(){
		// The step must be selected before its child parameter set, and the handler must be taken
		// after both calls, or the keys below would be read from a different node.
		bJobTicket.setToStep("Normalize", appInstance);
		bJobTicket.setToChild("PrmSet", "Normalize_dlg", false);
		// The Normalize values are loaded first. loadCommonParams then sets defaultFont and
		// replaceMisingfonts from the common dialog.
		loadParams(bJobTicket.getAttrHandler());
		// The common settings always live in instance 0 of this step, whatever appInstance the
		// Normalize step uses.
		bJobTicket.setToStep("JobTicketCommonAppl", 0);
		bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog", false);
		loadCommonParams(bJobTicket.getAttrHandler());
	}
	
	/**
	 * Does the same work as load but on the given ticket and instance. The stored bJobTicket and
	 * appInstance are not changed, so a later save still writes to the ticket and instance given
	 * to the constructor.
	 */
	public void reload(BJobTicket bjt, int appInst){
		bjt.setToStep("Normalize", appInst);
		bjt.setToChild("PrmSet", "Normalize_dlg", false);
		loadParams(bjt.getAttrHandler());
		bjt.setToStep("JobTicketCommonAppl", 0);
		bjt.setToChild("PrmSet", "JobTicketCommonDialog", false);
		loadCommonParams(bjt.getAttrHandler());
	}
	
	/**
     * This method is used to save parameters of Normalize_dlg into the job ticket. 
     */
	public void save(){
		// All writing is done by saveParams. The ticket is left positioned on the common dialog
		// node afterwards, so any caller that reads the ticket next must reposition it first.
		saveParams();
	}
	
	/**
     * This method is used to load parameters of JobTicketCommonDialog (hires and font settings)
     * into the object of NormalizerParams.
     */
	private void loadCommonParams(JTAttrHandler attrHandler){
		try {
			// A failure here is printed and swallowed, so the font settings below are still
			// loaded. Font loading itself is not inside a try block, so its exceptions reach the
			// caller.
			hiResParams.load(attrHandler);
		} catch (Exception e) {
			System.err.println("Normalizer: Failed to load hires params");
			e.printStackTrace();
		}
		// isOperationStep is true only when the editor state was 1 at construction time.
		FontParamsDialogs fontParams = new FontParamsDialogs(isOperationStep);
		fontParams.loadParams(attrHandler, bConnector);
		
		// These two fields are set only from the common dialog. The "DefaultFont" and
		// "AllowReplacement" keys that saveParams writes to Normalize_dlg are not read back here.
		defaultFont = fontParams.getDefaultFont();
		replaceMisingfonts = fontParams.isFontSubstituted();
	}
	
	/**
     * This method is used to load parameters of Normalize_dlg
     */
	private void loadParams(JTAttrHandler attrHandler){
		setDefaultPageWidth(attrHandler.getValidFloat("MaxWidth", 0, false));
		setDefaultPageHeight(attrHandler.getValidFloat("MaxHeight", 0, false));
		setCompatibility(attrHandler.getValidInt("Compatibilty", 0, false));
		setEncoding(attrHandler.getValidInt("BinaryEncoding", 0, false));
		setBinding(attrHandler.getValidInt("Binding", 0, false));
		setOptimizePDF(attrHandler.getBoolean("Optimize", false));
		setGenerateThumbnails(attrHandler.getBoolean("DoThumbs", false));
		setPdfFileName(attrHandler.getText("PDFDstName", false));
		setPdfFilePath(attrHandler.getText("PDFDstDir", false));
		// index 0 = color, 1 = gray, 2 = mono
		setSampleCheck(0, attrHandler.getBoolean("SampleColorImages", false));
		setSampleCheck(1, attrHandler.getBoolean("SampleGrayImages", false));
		setSampleCheck(2, attrHandler.getBoolean("SampleMonoImages", false));	
		setSampleOption(0, attrHandler.getValidInt("ColorImagesSampleMode", 0, false));
		setSampleOption(1, attrHandler.getValidInt("GrayImagesampleMode", 0, false));
		setSampleOption(2, attrHandler.getValidInt("MonoImagesampleMode", 0, false));
		//sample value number
		Double tmp = new Double(attrHandler.getValidFloat("ColorImagesResolution", 0, false));
		setSampleValueNumber(0, tmp);
		tmp = new Double(attrHandler.getValidFloat("GrayImagesResolution", 0, false));
		setSampleValueNumber(1, tmp);
		tmp = new Double(attrHandler.getValidFloat("MonoImagesResolution", 0, false));
		setSampleValueNumber(2, tmp);
		//if sample value is above
		tmp = new Double(attrHandler.getValidFloat("ColorImagesResolutionAbove", 0, false));
		setSampleAboveTo(0, tmp);
		tmp = new Double(attrHandler.getValidFloat("GrayImagesResolutionAbove", 0, false));
		setSampleAboveTo(1, tmp);
		tmp = new Double(attrHandler.getValidFloat("MonoImagesResolutionAbove", 0, false));
		setSampleAboveTo(2, tmp);
		//load compress params
		setCompressCheck(0, attrHandler.getBoolean("CompressColorImages", false));
		setCompressCheck(1, attrHandler.getBoolean("CompressGrayImages", false));
		setCompressCheck(2, attrHandler.getBoolean("CompressMonoImages", false));
		setCompressOption(0, attrHandler.getValidInt("EncodeColorImages", 0, false));
		setCompressOption(1, attrHandler.getValidInt("EncodeGrayImages", 0, false));
		setCompressOption(2, attrHandler.getValidInt("EncodeMonoImages", 0, false));
		// There is no mono compression quality key, which is why only slots 0 and 1 are loaded
		// here.
		setQualityOption(0, attrHandler.getValidInt("ColorCompressionQuality", 0, false));
		setQualityOption(1, attrHandler.getValidInt("GrayCompressionQuality", 0, false));
		
		setCompressTextLineArt(attrHandler.getBoolean("CompressPageText", false));
		
		//Load Font Settings params
		
		setEmbedAllFont(attrHandler.getBoolean("EmbedAllFonts", false));
		setSubsetEmbedFonts(attrHandler.getBoolean("SubsetAllEmbededFonts", false));
		
		// The subset percentage is stored as a whole integer, not as a fraction.
		setUsage(attrHandler.getValidInt("SubsetFontsPrecentage", 0, false));
		
		//security settings
		setOpenDoc(attrHandler.getText("TF_OpenDoc", false));
		setChangeSecurity(attrHandler.getText("TF_ChangeSecuritySetting", false));
		setNotAllowPrinting(attrHandler.getBoolean("TB_Printing", false));
		setNotAllowChanging(attrHandler.getBoolean("TB_ChangeDocument", false));
		setNotAllowSelect(attrHandler.getBoolean("TB_SelectText", false));
		setNotAllowAdding(attrHandler.getBoolean("TB_AddNotes", false));
		//End Security Settings
		
		//Setting advanced params
		setPreserveOverprint(attrHandler.getBoolean("PreserveOverprint", false));
		setPreserveUnderColorRemoval(attrHandler.getBoolean("UnderColorRemoval", false));
		setPreserveTransfer(attrHandler.getBoolean("TransferFuncMode", false));
		setPreserveHalftone(attrHandler.getBoolean("PreserveHalftoneInfo", false));
		setSaveTicket(attrHandler.getBoolean("TB_SavePJTInFile", false));
		setPreserveDocInfo(attrHandler.getBoolean("TB_PreserveDocumentInfo", false));
		setPreserveEPS(attrHandler.getBoolean("TB_PreserveEPSInfo", false));
		setPreserveOPI(attrHandler.getBoolean("TB_PreserveOPIComments", false));
		setEmbedOPI(attrHandler.getBoolean("TB_EmbedOPI", false));
	}
	
	/**
     * This method is used to save parameters of Normalize_dlg into the job ticket. 
     */
	private void saveParams(){
		// This repeats the positioning done by load, so that save works no matter where an earlier
		// call left the ticket.
		bJobTicket.setToStep("Normalize", appInstance);
		bJobTicket.setToChild("PrmSet", "Normalize_dlg", false);
		// Every key from here to the try block is written through this handler, taken while the
		// ticket points at Normalize_dlg.
		JTAttrHandler attrHandler = bJobTicket.getAttrHandler();
		//Page Settings params
		attrHandler.setValidFloat("MaxWidth", defaultPageWidth, 0, false);
		attrHandler.setValidFloat("MaxHeight", defaultPageHeight, 0, false);
		//Compatibility params
		attrHandler.setValidInt("Compatibilty", compatibility, 0, false);
		attrHandler.setValidInt("BinaryEncoding", encoding, 0, false);
		attrHandler.setValidInt("Binding", binding, 0, false);
		//Options params
		attrHandler.setBoolean("Optimize", optimizePDF, false);
		attrHandler.setBoolean("DoThumbs", generateThumbnails, false);
		attrHandler.setText("PDFDstName", pdfFileName, false);
		attrHandler.setText("PDFDstDir", pdfFilePath, false);
		//Sample Settings Params
		attrHandler.setBoolean("SampleColorImages", getSampleCheck(0), false);
		attrHandler.setBoolean("SampleGrayImages", getSampleCheck(1), false);
		attrHandler.setBoolean("SampleMonoImages", getSampleCheck(2), false);
		attrHandler.setValidInt("ColorImagesSampleMode", getSampleOption(0), 0, false);
		attrHandler.setValidInt("GrayImagesampleMode", getSampleOption(1), 0, false);
		attrHandler.setValidInt("MonoImagesampleMode", getSampleOption(2), 0, false);
		attrHandler.setValidFloat("ColorImagesResolution", getSampleValueNumber(0), 0, false);
		attrHandler.setValidFloat("GrayImagesResolution", getSampleValueNumber(1), 0, false);
		attrHandler.setValidFloat("MonoImagesResolution", getSampleValueNumber(2), 0, false);
		//Save Compress params
		attrHandler.setBoolean("CompressColorImages", getCompressCheck(0), false);
		attrHandler.setBoolean("CompressGrayImages", getCompressCheck(1), false);
		attrHandler.setBoolean("CompressMonoImages", getCompressCheck(2), false);
		attrHandler.setValidInt("EncodeColorImages", getCompressOption(0), 0, false);
		attrHandler.setValidInt("EncodeGrayImages", getCompressOption(1), 0, false);
		attrHandler.setValidInt("EncodeMonoImages", getCompressOption(2), 0, false);
		attrHandler.setValidInt("ColorCompressionQuality", getQualityOption(0), 0, false);
		attrHandler.setValidInt("GrayCompressionQuality", getQualityOption(1), 0, false);
		attrHandler.setBoolean("CompressPageText", getCompressTextLineArt(), false);
		//if sample resolution is above
		attrHandler.setValidFloat("ColorImagesResolutionAbove", getSampleAboveTo(0), 0, false);
		attrHandler.setValidFloat("GrayImagesResolutionAbove", getSampleAboveTo(1), 0, false);
		attrHandler.setValidFloat("MonoImagesResolutionAbove", getSampleAboveTo(2), 0, false);
		
		//Font Setting Params
		
		attrHandler.setBoolean("EmbedAllFonts", getEmbedAllFont(), false);
		attrHandler.setBoolean("SubsetAllEmbededFonts", getSubsetEmbedFonts(), false);
		//default Substitution for missing fonts
		attrHandler.setBoolean("AllowReplacement", getReplaceMisingfonts(), false);
		attrHandler.setText("DefaultFont", getDefaultFont(), false);
		attrHandler.setValidInt("SubsetFontsPrecentage", getUsage(), 0, false);
		
		//Save security params
		attrHandler.setText("TF_OpenDoc", getOpenDoc(), false);
		attrHandler.setText("TF_ChangeSecuritySetting", getChangeSecurity(), false);
		attrHandler.setBoolean("TB_Printing", getNotAllowPrinting(), false);
		attrHandler.setBoolean("TB_ChangeDocument", getNotAllowChanging(), false);
		attrHandler.setBoolean("TB_SelectText", getNotAllowSelect(), false);
		attrHandler.setBoolean("TB_AddNotes", getNotAllowAdding(), false);
		
		//Save Advanced Params
		attrHandler.setBoolean("PreserveOverprint", getPreserveOverprint(), false);
		attrHandler.setBoolean("UnderColorRemoval", getPreserveUnderColorRemoval(), false);
		attrHandler.setBoolean("TransferFuncMode", getPreserveTransfer(), false);
		attrHandler.setBoolean("PreserveHalftoneInfo", getPreserveHalftone(), false);
		attrHandler.setBoolean("TB_SavePJTInFile", getSaveTicket(),false);
		attrHandler.setBoolean("TB_PreserveDocumentInfo", getPreserveDocInfo(), false);
		attrHandler.setBoolean("TB_PreserveEPSInfo", getPreserveEPS(), false);
		attrHandler.setBoolean("TB_PreserveOPIComments", getPreserveOPI(), false);
		attrHandler.setBoolean("TB_EmbedOPI", getEmbedOPI(), false);

		// Any exception while moving the ticket or saving the hires and font settings is printed
		// and not rethrown. The Normalize_dlg values written above then stay in place, and save
		// returns normally.
		try{
			bJobTicket.setToStep("JobTicketCommonAppl", 0);
			bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog", false);
			hiResParams.save(attrHandler);
			//Font Setting
			attrHandler.setBoolean("TB_FontSubstitution", replaceMisingfonts, false);
			attrHandler.setText("LB_Default_Font", defaultFont, false);
		} catch (Exception e) {
			System.err.println("Normalizer: Failed to save hires params");
			e.printStackTrace();
		}
	}
	
	/**
	 * Set only by callers. It is kept in memory and never loaded from or stored in the ticket.
	 */
	public double getFrameThickness() {
		return frameThickness;
	}


	public void setFrameThickness(double frame_Thickness) {
		frameThickness = frame_Thickness;
	}
	/** Getters*/
	public double getDefaultPageWidth(){
		return defaultPageWidth;
	}
	
	public double getDefaultPageHeight(){
		return defaultPageHeight;
	}
	
	public int getCompatibility(){
		return compatibility;
	}
	
	public int getEncoding(){
		return encoding;
	}
	
	public int getBinding(){
		return binding;
	}
	
	public boolean getOptimizePDF(){
		return optimizePDF;
	}
	
	public boolean getGenerateThumbnails(){
		return generateThumbnails;
	}
	
	public String getPdfFileName(){
		return pdfFileName;
	}
	
	public String getPdfFilePath(){
		return pdfFilePath;
	}

	
	/** Setters*/
	public void setDefaultPageWidth(double width){
		defaultPageWidth = width;
	}
	
	public void setDefaultPageHeight(double height){
		defaultPageHeight = height;
	}
	
	public void setCompatibility(int comp){
		compatibility = comp;
	}
	
	public void setEncoding(int enc){
		encoding = enc;
	}
	
	public void setBinding(int bind){
		binding = bind;
	}
	
	public void setOptimizePDF(boolean opt){
		optimizePDF = opt;
	}
	
	public void setGenerateThumbnails(boolean gen){
		generateThumbnails = gen;
	}
	
	public void setPdfFileName(String fn){
		pdfFileName = fn;
	}
	
	public void setPdfFilePath(String fp){
		pdfFilePath = fp;
	}
	
	/**
	 * index selects 0 for color, 1 for gray or 2 for mono, as for every indexed accessor below.
	 */
	public void setSampleCheck(int index, boolean value){
		sampleCheck[index] = value;
	}
	
	public void setSampleOption(int index, int value){
		sampleValueOption[index] = value;
	}
	
	public void setSampleValueNumber(int index, double value){
		sampleValueNumber[index] = value;
	}
	
	public void setCompressCheck(int index, boolean value){
		compressCheck[index] = value;
	}
	
	public void setCompressOption(int index, int value){
		compressValue[index] = value;
	}
	
	public void setQualityOption(int index, int value){
		quality[index] = value;
	}
	
	public void setCompressTextLineArt(boolean value){
		compressTextLineArt = value;
	}

	/**
	 * Getters return the in-memory values, which reflect the last load, reload or setter call,
	 * whichever came last.
	 */
	public boolean getSampleCheck(int index){
		return sampleCheck[index];
	}
	public int getSampleOption(int index){
		return sampleValueOption[index];
	}
	public double getSampleValueNumber(int index){
		return sampleValueNumber[index];
	}
	public boolean getCompressCheck(int index){
		return compressCheck[index];
	}
	public int getCompressOption(int index){
		return compressValue[index];
	}
	public int getQualityOption(int index){
		return quality[index];
	}
	public boolean getCompressTextLineArt(){
		return compressTextLineArt;
	}
	
	//get Values for font Panel
	public boolean getEmbedAllFont(){
		return embedAllFont;
	}
	public boolean getSubsetEmbedFonts(){
		return subsetEmbedFonts;
	}
	public boolean getReplaceMisingfonts(){
		return replaceMisingfonts;
	}
	public String getDefaultFont(){
		return defaultFont;
	}
	public int getUsage(){
		return usage;
	}
	
	//set Values for font Panel
	public void setEmbedAllFont(boolean value){
		embedAllFont = value;
	}
	public void setSubsetEmbedFonts(boolean value){
		subsetEmbedFonts = value;
	}
	public void setReplaceMisingfonts(boolean value){
		replaceMisingfonts = value;
	}
	public void setDefaultFont(String value){
		defaultFont = value;
	}
	public void setUsage(int value){
		usage = value;
	}
	
	//get and set Values for security panel
	public String getOpenDoc(){
		return openDoc;
	}
	public void setOpenDoc(String value){
		openDoc = value;
	}
	public String getChangeSecurity(){
		return changeSecurity;
	}
	
	public void setChangeSecurity(String value){
		changeSecurity = value;	
	}	
	public boolean getNotAllowPrinting(){
		return notAllowPrinting;
	}
	public void setNotAllowPrinting(boolean value){
		notAllowPrinting = value;
	}
	public boolean getNotAllowChanging(){
		return notAllowChanging;
	}
	public void setNotAllowChanging(boolean value){
		notAllowChanging = value;
	}
	public boolean getNotAllowSelect(){
		return notAllowSelect;
	}
	public void setNotAllowSelect(boolean value){
		notAllowSelect = value;
	}
	public boolean getNotAllowAdding(){
		return notAllowAdding;
	}
	public void setNotAllowAdding(boolean value){
		notAllowAdding = value;	
	}
	
	//Get and set Values for advanced Settings
	public boolean getPreserveOverprint(){
		return preserveOverprint;
	}
	public void setPreserveOverprint(boolean value){
		preserveOverprint = value;
	}
	public boolean getPreserveUnderColorRemoval(){
		return preserveUnderColorRemoval;
	}
	public void setPreserveUnderColorRemoval(boolean value){
		preserveUnderColorRemoval = value;
	}
	public boolean getPreserveTransfer(){
		return preserveTransfer;
	}
	public void setPreserveTransfer(boolean value){
		preserveTransfer = value;
	}
	public boolean getPreserveHalftone(){
		return preserveHalftone;
	}
	public void setPreserveHalftone(boolean value){
		preserveHalftone = value;
	}
	public boolean getPreserveDocInfo(){
		return preserveDocInfo;
	}
	public void setPreserveDocInfo(boolean value){
		preserveDocInfo = value;
	}
	public boolean getPreserveEPS(){
		return preserveEPS;
	}
	public void setPreserveEPS(boolean value){
		preserveEPS = value;
	}
	public boolean getPreserveOPI(){
		return preserveOPI;
	}
	public void setPreserveOPI(boolean value){
		preserveOPI = value;
	}
	public boolean getSaveTicket(){
		return saveTicket;
	}
	public void setSaveTicket(boolean value){
		saveTicket = value;
	}
	
	public double getSampleAboveTo(int index){
		return sampleAboveTo[index];
	}
	public void setSampleAboveTo(int index, double value){
		sampleAboveTo[index] = value;
	}

	/**
	 * Returns the connector passed in or taken from JTEUtils at construction. Font loading also
	 * uses this connector.
	 */
	public BConnector getServer(){
		return bConnector;
	}
	
	public boolean getEmbedOPI() {
		return embedOPI;
	}


	public void setEmbedOPI(boolean embedOPI) {
		this.embedOPI = embedOPI;
	}
	/**
	 * Returns the unit code for the current dimension setting.
	 * @return 5 when the current unit is 0, otherwise 4
	 */
	public int getCurrentUnit(){
		
		// Only 0 maps to 5. Any other stored value, including the 1 that replaces -1 at
		// construction, maps to 4; a dimension of 2, for example, gives 4.
		if(currentUnit == 0)
		{
		return 5;
		}
		
		return 4;
	}
}
