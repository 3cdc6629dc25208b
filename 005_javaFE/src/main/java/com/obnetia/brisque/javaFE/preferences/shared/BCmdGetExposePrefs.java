/*
 * Loads and saves ten expose-related output preferences through an OutputPref native bridge, and
 * keeps each value in an int field between calls. The caller chooses LOAD or SAVE with setCommand
 * and then calls execute. For a save, the fields are set first through the setters; after a load,
 * they are read through the getters. Each direction opens a fresh OutputPref, calls its Load,
 * reads or writes the same ten key-field pairs, and prints all ten values to standard output under
 * a header.
 */
package com.obnetia.brisque.javaFE.preferences.shared;

import com.obnetia.brisque.common.jni.OutputPrefJNI.OutputPref;

public class BCmdGetExposePrefs extends BPreferencesCmd
{
	/**
	 * Store key names, each paired with one field below in both load and save, so changing a key
	 * here changes what both directions read and write.
	 */
	private static final String EXPOSE_Image_Area_Exceeds 		= "exposeImageAreaExceeds"; 
	private static final String EXPOSE_ToneRep_Missing 			= "exposeToneRepMissing";
	private static final String EXPOSE_Excurve_Missing 			= "exposeExcurveMissing"; 
	private static final String EXPOSE_Mark_Missing 			= "exposeMarkMissing"; 
	private static final String EXPOSE_Transparency_Color  		= "exposeTransparencyColor";
	private static final String EXPOSE_MediaToCompleteMenu  	= "exposeMediaToComplete";
	private static final String EXPOSE_Image_Area_Exceeds_Value	= "TFV_Time7";
	private static final String EXPOSE_TIMEOUT_Machine			= "TFV_Time2";	
	private static final String EXPOSE_Check_ToneRep_Effect 	= "printPlateId1";
	private static final String EXPOSE_Check_MachineTimeout 	= "printPlateId3";
	
	/**
	 * Values for setCommand; cmd starts at LOAD, so execute on a new object loads.
	 */
	public static final int LOAD = 0;
	public static final int SAVE = 1;
	private int cmd = LOAD;
	
	/**
	 * The fields keep their values on this object between execute calls, so one instance can load,
	 * be edited through the setters, and then save.
	 */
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
	
	public BCmdGetExposePrefs(String user)
	{
		super(user);
	}
	
	public void setCommand(int c)
	{
		cmd = c;
	}
	
	public void execute() throws Exception
	{
		// Only LOAD selects load; any other value, whether SAVE or something like 5, runs save.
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
		// Each of the ten SetData calls writes one field under its paired key, and Save is called
		// once after all ten.
		outputPrefJNI.SetData(EXPOSE_Image_Area_Exceeds_Value, 	imageAreaExceedsValue);
		outputPrefJNI.SetData(EXPOSE_Image_Area_Exceeds, 		imageAreaExceedsAction);
		outputPrefJNI.SetData(EXPOSE_ToneRep_Missing, 			toneRepMissingAction);
		outputPrefJNI.SetData(EXPOSE_Excurve_Missing, 			excurveMissingAction);
		outputPrefJNI.SetData(EXPOSE_Mark_Missing, 				markMissingAction);
		outputPrefJNI.SetData(EXPOSE_Transparency_Color, 		transparencyColor);
		outputPrefJNI.SetData(EXPOSE_MediaToCompleteMenu, 		insufficientMediaAction);
		outputPrefJNI.SetData(EXPOSE_Check_ToneRep_Effect, 		applayToneRepToColorBar);
		outputPrefJNI.SetData(EXPOSE_Check_MachineTimeout, 		machineTimeOutEnable);
		outputPrefJNI.SetData(EXPOSE_TIMEOUT_Machine, 			machineTimeOutValue);
		outputPrefJNI.Save();
		
		// Prints the header and all ten values to standard output after the save.
		print("Save");
	}
	
	private void load()
	{
		OutputPref outputPrefJNI = new OutputPref();
		outputPrefJNI.Load();
		
		// All ten reads pass false as the second argument, and the results overwrite every field,
		// replacing any values set through the setters before the load.
		imageAreaExceedsValue 	= outputPrefJNI.GetData(EXPOSE_Image_Area_Exceeds_Value, false);
		imageAreaExceedsAction 	= outputPrefJNI.GetData(EXPOSE_Image_Area_Exceeds, false);
		toneRepMissingAction 	= outputPrefJNI.GetData(EXPOSE_ToneRep_Missing, false);
		excurveMissingAction 	= outputPrefJNI.GetData(EXPOSE_Excurve_Missing, false);
		markMissingAction 		= outputPrefJNI.GetData(EXPOSE_Mark_Missing, false);
		transparencyColor 		= outputPrefJNI.GetData(EXPOSE_Transparency_Color, false);
		insufficientMediaAction = outputPrefJNI.GetData(EXPOSE_MediaToCompleteMenu, false);
		applayToneRepToColorBar = outputPrefJNI.GetData(EXPOSE_Check_ToneRep_Effect, false);
		machineTimeOutEnable 	= outputPrefJNI.GetData(EXPOSE_Check_MachineTimeout, false);
		machineTimeOutValue 	= outputPrefJNI.GetData(EXPOSE_TIMEOUT_Machine, false);
		
		print("Load");
	}
	
	/**
	 * Writes the header, then one "name = value" line per field; the markMissingAction line has no
	 * space after the equals sign.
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
	 * These setters and getters only store and return the fields, with no range checks; a value
	 * set here reaches the store only when execute runs with a command other than LOAD.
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

	public void setMachineTimeOutValue(int machineTimeOutValue)
	{
		this.machineTimeOutValue = machineTimeOutValue;
	}

	public int getMachineTimeOutValue()
	{
		return machineTimeOutValue;
	}

}
