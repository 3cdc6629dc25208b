package com.obnetia.brisque.common.jni.OutputPrefJNI;

public class OutputPref {

	protected OutputPrefJNI outputPrefJNI = null;
	protected int ptrOutPrefObj;

	/**
	 * Does nothing, so the subclass can install its own JNI object and handle without first
	 * creating a base native object that would never be deleted.
	 */
	public OutputPref(int notImportant) {
	}

	/**
	 * Class Constructor
	 */
	public OutputPref() {
		outputPrefJNI = new OutputPrefJNI();
		// The handle from CreateObj is passed back on every native call; 0 means there is no
		// native object to delete.
		ptrOutPrefObj = outputPrefJNI.CreateObj();
	}

	/**
	 * Class Destructor
	 */
	protected void finalize() throws Throwable {

		// The zero check and reset keep DeleteObj from running twice on the same handle.
		if (ptrOutPrefObj != 0) {
			outputPrefJNI.DeleteObj(ptrOutPrefObj);
			ptrOutPrefObj = 0;
		}
		super.finalize(); //not necessary if extending Object.
	}

	/**
	 * function to load the output preferences
	 */
	public void Load() {
		outputPrefJNI.Load(ptrOutPrefObj);
	}

	/**
	 * function to save the output preferences
	 */
	public void Save() {
		outputPrefJNI.Save(ptrOutPrefObj);
	}

	public int GetData(String key, boolean bDefault) {
		return outputPrefJNI.GetData(ptrOutPrefObj, key, bDefault);
	}

	public String GetStrData(String key, boolean bDefault) {
		return outputPrefJNI.GetStrData(ptrOutPrefObj, key, bDefault);
	}

	public void SetData(String key, int attr) {
		System.out.println("The key " + key + " the attr " + attr);
		outputPrefJNI.SetData(ptrOutPrefObj, key, attr);
	}

	public void SetStrData(String key, String attr) {
		System.out.println("The key " + key + " the attr " + attr);
		outputPrefJNI.SetStrData(ptrOutPrefObj, key, attr);
	}

	/**
	 * Main class.  Used for standalone testing.
	 * 
	 * @param argv arguments passed to this class.
	 */
	public static void main(String argv[]) {

		// Built as OutputPrefProof so that GetQuality can be called below.
		OutputPrefProof outputPref = new OutputPrefProof();
		outputPref.Load();

		outputPref.GetData("exposeImageAreaExceeds", false);

		outputPref.SetData("TFV_Time9", 20);

		outputPref.GetData("ProofCombineQuality", false);
		outputPref.GetData("ProofCombineQuality", true);

		outputPref.GetQuality();


		outputPref.Save();

	}
}
