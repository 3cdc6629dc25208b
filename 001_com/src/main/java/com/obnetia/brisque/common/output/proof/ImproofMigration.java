/*
 * Migrates an Improof settings file using improofMigration.properties, adding a rotate step to the
 * shared PrfMigration steps.
 */
package com.obnetia.brisque.common.output.proof;

public class ImproofMigration extends PrfMigration {
	private final String ROTATE_WIDG = "Rotate";
	private final String PIPELINE_ROTATE = "PipeLineRotate";
	
	public ImproofMigration (String filePath) {
			super(filePath, "improofMigration.properties");
		}
		
	/**
	 * Runs the base steps first. A "1" plain item then overrides the item-set rule: if both values
	 * are "1", PipeLineRotate is set to "1" and then to "0". The plain Rotate item is deleted
	 * last. Any exception ends the remaining steps and is discarded.
	 */
	protected void applicationMigration () {
		try {
			super.applicationMigration();
			if (getItemSetValue(ROTATE_WIDG).equals("1")) {
				setItemValue (PIPELINE_ROTATE, "1");
			}
			//rotate set as a plain item value moves to the item set
			if (getItemValue(ROTATE_WIDG).equals("1")) {
				setItemSetValue(ROTATE_WIDG, "1");
				setItemValue (PIPELINE_ROTATE, "0");
			}
			deleteItem(ROTATE_WIDG);
			
		}catch(Exception ex) {}
	}
	
	public static void main(String[] args) {
		String path = args.length > 0 ? args [0] : null;
		
		if (path == null) 
		{
			return;
		}	
		ImproofMigration prfMig = new ImproofMigration(path);
		
		//start migration
		prfMig.runMigration();
		//test the new file
		prfMig.test();
	}
}
