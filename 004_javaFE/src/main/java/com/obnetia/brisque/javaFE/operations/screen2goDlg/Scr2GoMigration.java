/*
 * Rewrites settings for Screen2Go output through the item getters and setters inherited from
 * OutputMigration. applicationMigration first sets marks placement from the PerCopy value. It then
 * reads the Flat set value and the two step counts, and passes them to one of three layout
 * writers, chosen by LayEchoLine. After that it sets layout when SlugOn is "1", copies the output
 * device into the media settings, and calls handleSepSwap. The three writers only write the
 * arrange and step-and-repeat keys held in the string constants.
 */
package com.obnetia.brisque.javaFE.operations.screen2goDlg;

import com.obnetia.brisque.common.output.OutputMigration;

public class Scr2GoMigration extends OutputMigration{

	private final String ARRANGE_CB = "arrangeCB";
	private final String ARRANGE_MODE = "arrangeMode";
	
	private final String MAXIMIZE = "maximizeMediaUsage";
	private final String N_UP_ARRANGE = "N_UpArrange";
	private final String DIRECTION_ARRANGE = "directionArrange";
	
	
	private final String N_UP_STEPREPEAT = "N_UpSaR";
	private final String DIRECTION_STEPREPEAT = "directionStepRepeat";
	

	private final String OUTPUT_DEVICE = "OutputDevice";
	private final String EXPOSE_MEDIA = "ExposeMedia";
	private final String EXPOSE_MAX_AREA = "ExposeMaxArea";
	private final String HORIZONTAL = "Horizontal";
	
	
	/**
	 * Uses the default property file name "scr2GoMigration.properties"; the second constructor
	 * lets a caller supply a different one.
	 */
	public Scr2GoMigration(String filePath)
	{
		super(filePath , "scr2GoMigration.properties");
	}
	
	public Scr2GoMigration(String filePath , String propertyPath)
	{
		super(filePath , propertyPath);
	}

	/**
	 * Any exception aborts the remaining steps silently; a null from getItemSetValue,
	 * getItemValue or getSpecialValue is compared null-safely so it does not stop the steps after
	 * it, including handleMediaANDdevice and handleSepSwap.
	 */
	protected void applicationMigration() {
		try {
			// Only the exact value "1" selects "Per Copy"; any other value, or a missing one,
			// writes "Once " with its trailing space as it stands.
			String percopy = getSpecialValue("PerCopy");
			if (percopy!=null&&percopy.equals("1")) {
				setItemValue("marksPlacement", "Per Copy");
			}
			else
				setItemValue("marksPlacement", "Once ");
			String flat = getItemSetValue("Flat");
			boolean isFlat = "1".equals(flat);
			String stepNumW = getItemValue("stepNumW");
			String stepNumH = getItemValue("stepNumH");
			// Both step counts must be exactly "1". For example, W "1" with H "2" gives false, and
			// a null count also gives false, which sends the writers to their multi-step branch.
			boolean isOneStep = ("1".equals(stepNumW)&&("1".equals(stepNumH)));
			String layEchoLine = getSpecialValue("LayEchoLine");
			// "Auto Arrange" and "Single" are matched exactly; any other value, null included,
			// falls through to external mode.
			if("Auto Arrange".equals(layEchoLine)){
			    setAutoArrangeMode(isFlat, isOneStep);
			}
			else if("Single".equals(layEchoLine)){
				setSingleMode(isFlat, isOneStep);
			}
			else {
				setExternalMode(isFlat, isOneStep);
			}
			// Layout is only ever turned on here, never off, so with SlugOn not "1" its existing
			// value is kept.
			String slugOn = getItemSetValue("SlugOn");
			if("1".equals(slugOn))
				setItemSetValue("layout", "1");
			
			handleMediaANDdevice();
			handleSepSwap();
		} catch (Exception e) {}
	}
	
	
	/**
	 * Does nothing for a null or empty device name; otherwise the device name becomes the
	 * expose-media value and the max-area flag is set to "1".
	 */
	private void handleMediaANDdevice(){
		String device = getItemValue(OUTPUT_DEVICE);
		if (device == null || device.equals("")) 
			return;
		setItemValue(EXPOSE_MEDIA, device);
		setItemSetValue(EXPOSE_MAX_AREA , "1");
	}

	/**
	 * Always turns the arrange checkbox on with mode "Auto Arrange". For one step, N-up arrange is
	 * "0" when flat and "1" otherwise. For several steps, flat and non-flat write the same
	 * maximize and step-and-repeat values, always with Horizontal direction.
	 */
	private void setAutoArrangeMode(boolean isFlat ,boolean isOneStep ){
		//ARRANGE
		setItemSetValue(ARRANGE_CB, "1");
		setItemValue(ARRANGE_MODE, "Auto Arrange");
		if(isFlat){
			if(isOneStep){
				setItemSetValue(N_UP_ARRANGE, "0");
				setItemValue(DIRECTION_ARRANGE, HORIZONTAL);
			}
			else{ //NUMBER of STeps
				setItemSetValue(MAXIMIZE, "1");
				setItemSetValue(N_UP_STEPREPEAT, "1");
				setItemValue(DIRECTION_STEPREPEAT, HORIZONTAL);
			}
		}
		else{//not Flat
			if(isOneStep){
				setItemSetValue(N_UP_ARRANGE, "1");
			    setItemValue(DIRECTION_ARRANGE, HORIZONTAL);
			}
			else{//NUMBER OF STEPS
				setItemSetValue(MAXIMIZE, "1");
				setItemSetValue(N_UP_STEPREPEAT, "1");
				setItemValue(DIRECTION_STEPREPEAT, HORIZONTAL);
			}
		}	
	}
	
	/**
	 * Mode is always "Step & Repeat". A flat single step only turns the arrange checkbox off. Flat
	 * with several steps turns it on with maximize "0". Non-flat input writes the same values as
	 * the auto-arrange non-flat branches.
	 */
	private void setSingleMode(boolean isFlat ,boolean isOneStep){
		//ARRANGE
		setItemValue(ARRANGE_MODE, "Step & Repeat");
		if(isFlat){
			if(isOneStep)
				setItemSetValue(ARRANGE_CB, "0");
			else{ //NUMBER of STeps
				setItemSetValue(ARRANGE_CB, "1");
				setItemSetValue(MAXIMIZE, "0");
			}
		}
		else{//not Flat
			setItemSetValue(ARRANGE_CB, "1");
			if(isOneStep){
				setItemSetValue(N_UP_ARRANGE, "1");
			    setItemValue(DIRECTION_ARRANGE, HORIZONTAL);
			}
			else{//NUMBER OF STEPS
				setItemSetValue(MAXIMIZE, "1");
				setItemSetValue(N_UP_STEPREPEAT, "1");
				setItemValue(DIRECTION_STEPREPEAT, HORIZONTAL);
			}
		}	
	}
	
	/**
	 * The arrange checkbox is always off; the mode is "Auto Arrange" for one step and "Step &
	 * Repeat" otherwise. Only non-flat input writes the N-up and direction keys.
	 */
	private void setExternalMode(boolean isFlat ,boolean isOneStep){
		//ARRANGE
		setItemSetValue(ARRANGE_CB, "0");
		if(isFlat){
			if(isOneStep){
				setItemValue(ARRANGE_MODE, "Auto Arrange");
			}
			else{ //NUMBER of STeps
				setItemValue(ARRANGE_MODE, "Step & Repeat");
				setItemSetValue(MAXIMIZE, "0");
			}
		}
		else{//not Flat
			if(isOneStep){
				setItemValue(ARRANGE_MODE, "Auto Arrange");
				setItemSetValue(N_UP_ARRANGE, "1");
			    setItemValue(DIRECTION_ARRANGE, HORIZONTAL);
			}
			else{//NUMBER OF STEPS
				setItemValue(ARRANGE_MODE, "Step & Repeat");
				setItemSetValue(MAXIMIZE, "1");
				setItemSetValue(N_UP_STEPREPEAT, "1");
				setItemValue(DIRECTION_STEPREPEAT, HORIZONTAL);
			}
		}	
	}
	

	
	
	/**
	 * Runs a migration on the path in the first argument, then calls test on the same instance.
	 */
	public static void main(String[] args) {
		String path = args[0];
		if(path == null)
			return;
		Scr2GoMigration scr2GoMig = new Scr2GoMigration(path);
		scr2GoMig.runMigration();
		scr2GoMig.test();
	}
}
