/*
 * Loads and saves ten plate-expose output preferences in int fields, through an OutputPref store,
 * under key names that differ from those used by BCmdGetExposePrefs. setCommand chooses LOAD or
 * SAVE and execute dispatches on it. Each path opens a new OutputPref, calls Load, moves the ten
 * values between the fields and the store, and prints them to standard output. Setters fill the
 * fields before a save, and getters return them after a load.
 */
package com.obnetia.brisque.javaFE.preferences.shared;

import com.obnetia.brisque.common.jni.OutputPrefJNI.OutputPref;

public class BCmdGetPlateExposePrefs extends BPreferencesCmd
{
	/**
	 * Key names, one per field; save and load repeat the same key-to-field pairing, and it must
	 * stay the same in both or a value saved under one key is read back into a different field.
	 */
	private static final String PLATE_EXPOSE_Image_Area_Exceeds 		= "PlateExposeImageAreaExceeds"; 
	private static final String PLATE_EXPOSE_ToneRep_Missing 			= "PlateExposeToneRepMissing";
	private static final String PLATE_EXPOSE_Excurve_Missing 			= "PlateExposeExcurveMissing"; 
	private static final String PLATE_EXPOSE_Mark_Missing 			= "PlateExposeMarkMissing"; 
	private static final String PLATE_EXPOSE_Transparency_Color  		= "PlateExposeTransparencyColor";
	private static final String PLATE_EXPOSE_MediaToCompleteMenu  	= "PlateExposeMediaToComplete";
	private static final String PLATE_EXPOSE_Image_Area_Exceeds_Value	= "TFV_Time8";
	private static final String PLATE_EXPOSE_TIMEOUT_Machine			= "TFV_Time12";	
	private static final String PLATE_EXPOSE_Check_ToneRep_Effect 	= "printPlateId4";
	/**
	 * Here the machine-timeout enable key is PositiveExp4, while BCmdGetExposePrefs uses
	 * printPlateId3 for the same field.
	 */
	private static final String PLATE_EXPOSE_Check_MachineTimeout 	= "PositiveExp4";
	
	/**
	 * cmd starts at LOAD, so executing without calling setCommand performs a load.
	 */
	public static final int LOAD = 0;
	public static final int SAVE = 1;
	private int cmd = LOAD;
	
	private int imageAreaExceedsValue;
	private int imageAreaExceedsAction;
	private int toneRepMissingAction;
	private int excurveMissingAction; 
	private int markMissingAction;
	private int transparencyColor;
	private int insufficientMediaAction;
	private int applayToneRepToColorBar;
	private int machineTimeOutEnable;
	private int machineTimeOutValue;
	
	public BCmdGetPlateExposePrefs(String user)
	{
		super(user);
	}
	
	public void setCommand(int c)
	{
		cmd = c;
	}
	
	public void execute() throws Exception
	{
		// Anything other than LOAD, including an unexpected integer such as -1, goes to save.
		if(cmd == LOAD)
			load();
		else
			save();
	}
	
	private void save()
	{
		// Load() precedes the writes here, as in load(), so other stored keys are kept.
		OutputPref outputPrefJNI = new OutputPref();
		outputPrefJNI.Load();
		// Each field goes to its paired key, Save is called after the tenth SetData, and a
		// printout of the saved values follows.
		outputPrefJNI.SetData(PLATE_EXPOSE_Image_Area_Exceeds_Value, 	imageAreaExceedsValue);
		outputPrefJNI.SetData(PLATE_EXPOSE_Image_Area_Exceeds, 		imageAreaExceedsAction);
		outputPrefJNI.SetData(PLATE_EXPOSE_ToneRep_Missing, 			toneRepMissingAction);
		outputPrefJNI.SetData(PLATE_EXPOSE_Excurve_Missing, 			excurveMissingAction);
		outputPrefJNI.SetData(PLATE_EXPOSE_Mark_Missing, 				markMissingAction);
		outputPrefJNI.SetData(PLATE_EXPOSE_Transparency_Color, 		transparencyColor);
		outputPrefJNI.SetData(PLATE_EXPOSE_MediaToCompleteMenu, 		insufficientMediaAction);
		outputPrefJNI.SetData(PLATE_EXPOSE_Check_ToneRep_Effect, 		applayToneRepToColorBar);
		outputPrefJNI.SetData(PLATE_EXPOSE_Check_MachineTimeout, 		machineTimeOutEnable);
		outputPrefJNI.SetData(PLATE_EXPOSE_TIMEOUT_Machine, 			machineTimeOutValue);
		outputPrefJNI.Save();
		
		print("Save");
	}
	
	private void load()
	{
		OutputPref outputPrefJNI = new OutputPref();
		outputPrefJNI.Load();
		
		// All ten fields are overwritten from the store, each read passing false, which discards
		// any values set through the setters and not yet saved.
		imageAreaExceedsValue 	= outputPrefJNI.GetData(PLATE_EXPOSE_Image_Area_Exceeds_Value, false);
		imageAreaExceedsAction 	= outputPrefJNI.GetData(PLATE_EXPOSE_Image_Area_Exceeds, false);
		toneRepMissingAction 	= outputPrefJNI.GetData(PLATE_EXPOSE_ToneRep_Missing, false);
		excurveMissingAction 	= outputPrefJNI.GetData(PLATE_EXPOSE_Excurve_Missing, false);
		markMissingAction 		= outputPrefJNI.GetData(PLATE_EXPOSE_Mark_Missing, false);
		transparencyColor 		= outputPrefJNI.GetData(PLATE_EXPOSE_Transparency_Color, false);
		insufficientMediaAction = outputPrefJNI.GetData(PLATE_EXPOSE_MediaToCompleteMenu, false);
		applayToneRepToColorBar = outputPrefJNI.GetData(PLATE_EXPOSE_Check_ToneRep_Effect, false);
		machineTimeOutEnable 	= outputPrefJNI.GetData(PLATE_EXPOSE_Check_MachineTimeout, false);
		machineTimeOutValue 	= outputPrefJNI.GetData(PLATE_EXPOSE_TIMEOUT_Machine, false);
		
		print("Load");
	}
	
	/**
	 * Dumps the current fields to standard output; load and save both call it, with "Load" or
	 * "Save" as the header.
	 */
	private void print(String header)
	{
		System.out.println(header);
		System.out.println("imageAreaExceedsValue = " + imageAreaExceedsValue);
		System.out.println("imageAreaExceedsAction = " + imageAreaExceedsAction);
		System.out.println("toneRepMissingAction = " + toneRepMissingAction);
		System.out.println("excurveMissingAction = " + excurveMissingAction);
		System.out.println("markMissingAction =" + markMissingAction);
		System.out.println("transparencyColor = " + transparencyColor);
		System.out.println("insufficientMediaAction = " + insufficientMediaAction);
		System.out.println("applayToneRepToColorBar = " + applayToneRepToColorBar);
		System.out.println("machineTimeOutEnable = " + machineTimeOutEnable);
		System.out.println("machineTimeOutValue = " + machineTimeOutValue);
	}

	/**
	 * Plain accessors with no validation or range limits; a value set here reaches the store only
	 * when execute runs with a command other than LOAD.
	 */
	public void setImageAreaExceedsValue(int imageAreaExceedsValue)
	{
		this.imageAreaExceedsValue = imageAreaExceedsValue;
	}
	public int getImageAreaExceedsValue()
	{
		return imageAreaExceedsValue;
	}

	public void setImageAreaExceedsAction(int imageAreaExceedsAction)
	{
		this.imageAreaExceedsAction = imageAreaExceedsAction;
	}

	public int getImageAreaExceedsAction() 
	{
		return imageAreaExceedsAction;
	}

	public void setToneRepMissingAction(int toneRepMissingAction) 
	{
		this.toneRepMissingAction = toneRepMissingAction;
	}
	
	public int getToneRepMissingAction()
	{
		return toneRepMissingAction;
	}

	public void setExcurveMissingAction(int excurveMissingAction)
	{
		this.excurveMissingAction = excurveMissingAction;
	}

	public int getExcurveMissingAction() 
	{
		return excurveMissingAction;
	}

	public void setMarkMissingAction(int markMissingAction)
	{
		this.markMissingAction = markMissingAction;
	}

	public int getMarkMissingAction()
	{
		return markMissingAction;
	}

	public void setTransparencyColor(int transparencyColor)
	{
		this.transparencyColor = transparencyColor;
	}

	public int getTransparencyColor()
	{
		return transparencyColor;
	}

	public void setInsufficientMediaAction(int insufficientMediaAction)
	{
		this.insufficientMediaAction = insufficientMediaAction;
	}

	public int getInsufficientMediaAction() 
	{
		return insufficientMediaAction;
	}

	public void setApplayToneRepToColorBar(int applayToneRepToColorBar)
	{
		this.applayToneRepToColorBar = applayToneRepToColorBar;
	}

	public int getApplayToneRepToColorBar() 
	{
		return applayToneRepToColorBar;
	}

	public void setMachineTimeOutEnable(int machineTimeOutEnable)
	{
		this.machineTimeOutEnable = machineTimeOutEnable;
	}

	public int getMachineTimeOutEnable()
	{
		return machineTimeOutEnable;
	}

	/**
	 * machineTimeOutValue pairs with TFV_Time12 and machineTimeOutEnable with PositiveExp4; save
	 * writes them separately, so the value is written whether or not the enable is 0.
	 */
	public void setMachineTimeOutValue(int machineTimeOutValue)
	{
		this.machineTimeOutValue = machineTimeOutValue;
	}

	public int getMachineTimeOutValue()
	{
		return machineTimeOutValue;
	}

}
