/*
 * Holds proof output preferences in plain fields and moves them to and from the native
 * output-preference store, as a command string directs. A caller picks Load, LoadDefault or Save
 * with setCommand and then calls execute(). Load and LoadDefault fill the fields from the store,
 * and Save writes the fields back, so setValue calls belong before a Save and getValue calls after
 * a Load. Values are addressed by the PROOF_ constants, whose string values are also the keys used
 * in the store. Load also fetches the list of available spot libraries.
 */
package com.obnetia.brisque.javaFE.preferences.shared;

import com.obnetia.brisque.common.jni.OutputPrefJNI.OutputPref;
import com.obnetia.brisque.common.jni.SpotLibrariesJNI.SpotLibrariesJNI;

public class BCmdGetProofPrefs extends BPreferencesCmd
{
	/**
	 * Each constant's string value is the key passed to GetData/SetData, so editing one changes
	 * which stored entry is read and written.
	 */
	public static final String	PROOF_SpotColorNotFound	= "ProofSpotColorNotFound";
	public static final String	PROOF_Overlap			= "ProofOverlap";
	public static final String	PROOF_CombineQuality	= "ProofCombineQuality";
	public static final String	PROOF_OversizeHandling	= "ProofOversizeHandling";
	public static final String	PROOF_SpotLibrary1		= "ProofSpotLibrary1";
	public static final String	PROOF_SpotLibrary2		= "ProofSpotLibrary2";
    public static final String  PROOF_SpotType1			= "ProofSpotType1";
	public static final String	PROOF_SpotType2			= "ProofSpotType2";
	/**
	 * The stored key is "ProofSepInt", so callers must pass this constant rather than a string
	 * built from its name.
	 */
	public static final String	PROOF_RotateBoard		= "ProofSepInt";
	public static final String	PROOF_PrintStyle		= "ProofPerfector";


	private int			spotColorNotFoundPolicy;
	private int			combineQuality;
	private int			oversizeHandling;
	private String		library1;
	private String		library2;
	/**
	 * Stays null until a Load command runs, and LoadDefault and Save never change it.
	 */
	private String[]	Libraries	= null;
	private int			spotType1;
	private int			spotType2;
	private int			rotate;
	private int			printStyle;
	private int			overlap;

	/**
	 * Null until setCommand is called, and until then execute() throws a NullPointerException at
	 * command.equals.
	 */
	private String		command;
	
	/**
	 * Command to Load the Preferences.
	 */  
	public final static String	Load	= "LOAD";
	
	/**
	 * Command To Load Default Preferences.
	 */
	public final static String	LoadDefault	= "LOAD_DEFAULT";
	
	/**
	 * Command To Save the Preferences.
	 */
	public final static String	Save	= "SAVE";


	/**
	 * Assigns the proof preference command to execute.
	 * 
	 * <P>
	 * Must be set before calling execute() member function.
	 * 
	 * </BR>
	 * <b>Example:</b>
	 * 
	 * <pre><code>
	 * proof.setCommand(Save);
	 * proof.execute();
	 * </code></pre>
	 * 
	 * @see #setValue(String, int)
	 * @see #setValue(String, String)
	 * @see #getValue(String)
	 * @see #getValueStr(String)
	 */
	public void setCommand(String cmd)
	{
		command = cmd;
	}
	
	
	/**
	 * Sets a single numeric preference value.
	 * 
	 * <P>Must be called in order to save a preference value.
	 */
	public void setValue(String valueName, int value)
	{
		// valueName must be non-null, and a name that matches no numeric key, including the two
		// library keys, is ignored without error.
		if (valueName.equals(PROOF_SpotColorNotFound))
			spotColorNotFoundPolicy = value;
		else if (valueName.equals(PROOF_CombineQuality))
			combineQuality = value;
		else if (valueName.equals(PROOF_OversizeHandling))
			oversizeHandling = value;
		else if (valueName.equals(PROOF_RotateBoard))
			rotate = value;
		else if (valueName.equals(PROOF_PrintStyle))
			printStyle = value;
		else if (valueName.equals(PROOF_Overlap))
			overlap = value;
		else if (valueName.equals(PROOF_SpotType1))
			spotType1 = value;
		else if (valueName.equals(PROOF_SpotType2))
			spotType2 = value;
	}


	public void setValue(String valueName, String value)
	{
		// Only the two library keys are accepted here, and any other name is ignored.
		if (valueName.equals(PROOF_SpotLibrary1))
			library1 = value;
		else if (valueName.equals(PROOF_SpotLibrary2))
			library2 = value;
	}


	/**
	 * Gets a numeric preference value, or 0 for an unknown name.
	 */
	public int getValue(String valueName)
	{
		if (valueName.equals(PROOF_SpotColorNotFound))
			return spotColorNotFoundPolicy;
		else if (valueName.equals(PROOF_CombineQuality))
			return combineQuality;
		else if (valueName.equals(PROOF_OversizeHandling))
			return oversizeHandling;
		else if (valueName.equals(PROOF_RotateBoard))
			return rotate;
		else if (valueName.equals(PROOF_PrintStyle))
			return printStyle;
		else if (valueName.equals(PROOF_Overlap))
			return overlap;
		else if (valueName.equals(PROOF_SpotType1))
			return spotType1;
		else if (valueName.equals(PROOF_SpotType2))
			return spotType2;
		return 0;
	}


	public String getValueStr(String valueName)
	{
		if (valueName.equals(PROOF_SpotLibrary1))
			return library1;
		else if (valueName.equals(PROOF_SpotLibrary2))
			return library2;
		// An unknown name gives an empty string, but a library name gives null until that value
		// has been loaded or set.
		return "";
	}


	public String[] getSpotLibraries()
	{
		// Returns the array from the last Load execute, or null if none has run.
		return Libraries;
	}


	public BCmdGetProofPrefs(String userName)
	{
		super(userName);
	}


	public void execute() throws Exception
	{
		OutputPref	outputPrefJNI = new OutputPref();
		// Load() runs for every command before a branch is chosen, Save included.
		outputPrefJNI.Load();

		// A command that matches none of the three constants does nothing beyond the Load() call
		// above.
		if (command.equals(Load))
		{
			spotColorNotFoundPolicy = outputPrefJNI.GetData(PROOF_SpotColorNotFound, false);
			combineQuality = outputPrefJNI.GetData(PROOF_CombineQuality, false);
			oversizeHandling = outputPrefJNI.GetData(PROOF_OversizeHandling, false);
			overlap = outputPrefJNI.GetData(PROOF_Overlap, false);
			rotate = outputPrefJNI.GetData(PROOF_RotateBoard, false);
			printStyle = outputPrefJNI.GetData(PROOF_PrintStyle, false);
			spotType1 = outputPrefJNI.GetData(PROOF_SpotType1, false);
			spotType2 = outputPrefJNI.GetData(PROOF_SpotType2, false);
			library1 = outputPrefJNI.GetStrData(PROOF_SpotLibrary1, false);
			library2 = outputPrefJNI.GetStrData(PROOF_SpotLibrary2, false);
			// Only this branch queries the available spot libraries.
			SpotLibrariesJNI spotJni = new SpotLibrariesJNI();
			Libraries = spotJni.getSpotLibraries();
		}
		else if (command.equals(LoadDefault))
		{
			// Reads the same keys as the Load branch, and the true flag is the only difference.
			spotColorNotFoundPolicy = outputPrefJNI.GetData(PROOF_SpotColorNotFound, true);
			combineQuality = outputPrefJNI.GetData(PROOF_CombineQuality, true);
			oversizeHandling = outputPrefJNI.GetData(PROOF_OversizeHandling, true);
			overlap = outputPrefJNI.GetData(PROOF_Overlap, true);
			rotate = outputPrefJNI.GetData(PROOF_RotateBoard, true);
			printStyle = outputPrefJNI.GetData(PROOF_PrintStyle, true);
			spotType1 = outputPrefJNI.GetData(PROOF_SpotType1, true);
			spotType2 = outputPrefJNI.GetData(PROOF_SpotType2, true);
			library1 = outputPrefJNI.GetStrData(PROOF_SpotLibrary1, true);
			library2 = outputPrefJNI.GetStrData(PROOF_SpotLibrary2, true);
		}
		else if (command.equals(Save))
		{
			// Only the spot policy, the combine quality and the first library are echoed to
			// standard output.
			System.out.println("Set Data spotpolicy " + spotColorNotFoundPolicy);
			outputPrefJNI.SetData(PROOF_SpotColorNotFound, spotColorNotFoundPolicy);
			System.out.println("Set Data CombineQuality " + combineQuality);
			outputPrefJNI.SetData(PROOF_CombineQuality, combineQuality);
			outputPrefJNI.SetData(PROOF_OversizeHandling, oversizeHandling);
			outputPrefJNI.SetData(PROOF_Overlap, overlap);
			outputPrefJNI.SetData(PROOF_RotateBoard, rotate);
			outputPrefJNI.SetData(PROOF_PrintStyle, printStyle);

			outputPrefJNI.SetData(PROOF_SpotType1, spotType1);
			outputPrefJNI.SetData(PROOF_SpotType2, spotType2);

			System.out.println("Set Data SpotLibrary " + library1);
			outputPrefJNI.SetStrData(PROOF_SpotLibrary1, library1);
			outputPrefJNI.SetStrData(PROOF_SpotLibrary2, library2);
			// Save() runs last, after every field has gone through SetData or SetStrData.
			outputPrefJNI.Save();
		}
	}
}
