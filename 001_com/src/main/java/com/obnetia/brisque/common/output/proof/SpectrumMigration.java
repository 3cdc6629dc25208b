/*
 * Spectrum-specific step of a properties-file migration built on PrfMigration. On top of the base
 * migration, it stores the color combiner again as an item set value. It also adds a proof donor
 * list with one "1" for each entry in the donors order list. For the reader spread layout mode, it
 * copies the old layout values into the newer spread items. The old layout items are then deleted.
 * main runs the migration on the path given as the first argument and then calls test.
 */
package com.obnetia.brisque.common.output.proof;

public class SpectrumMigration extends PrfMigration {

	private final String COLOR_COMBINER = "ColorCombiner";
	
	private final String DONORS_LIST = "DonorsOrder";
	private final String PROOF_DONORS = "proofDonor";// init all 1
	
	// 3 - Reader spread 
	private final String READER_SPREAD_MODE = "3";
	private final String READER_SPREAD_TYPE = "Reader Spread";
	
	// LAYOUT group
	private final String BLEED_FLAG = "BleedFlag";
	private final String PAPER_SAVE = "PaperSave";
	private final String PUBLISH_TYPE = "PubType";
	private final String RS_SPREAD_GAP_H = "SpreadsGapH";
	private final String RS_SPREAD_GAP_W = "SpreadsGapW";
	private final String RS_PAGES_GAP = "Gap";
	private final String SPREAD_BINDING = "SpreadBinding";
	private final String SPREAD_GAP_H = "SpreadGapH";
	private final String SPREAD_GAP_W = "SpreadGapW";
	private final String RS_MAX_MEDIA = "SpreadMaxMediaUsage";
	private final String SPREAD_PAGES_GAP = "SpreadPagesGap";
	private final String SPREAD_BLEED = "SpreadShowBleed";
	
	// publish types
	private final String LEFT_BOUND = "Left Bound";
	private final String RIGHT_BOUND = "Right Bound";
	
	public SpectrumMigration(String filePath){
		super(filePath,"spectrumMigration.properties");
	}
	public SpectrumMigration(String filePath,String propertyPath){
		super(filePath,propertyPath);
	}
	
	/** migrate color combiner, add and translate donors list	 */
	protected void applicationMigration(){
		// Any exception is swallowed without output, so a failure in the base migration skips the
		// combiner and donor steps.
		try{
			super.applicationMigration();
			String colorCombiner=getSpecialValue(COLOR_COMBINER);
			// A null value means the combiner item is absent and nothing changes; otherwise the
			// same name is deleted as an item and written back as an item set value.
			if(colorCombiner!=null){
				deleteItem(COLOR_COMBINER);
				setItemSetValue(COLOR_COMBINER,colorCombiner);
			}
			updateDonorsList();
		}
		catch(Exception e){
			
		}

	}
	
	private void updateDonorsList(){
		int itemCount= getListCount(DONORS_LIST);
		// For example, a DonorsOrder list of 3 entries gives proofDonor {"1","1","1"}; a count of
		// 0 or less adds no proofDonor list.
		if(itemCount>0){
			String[] proofDonors = new String[itemCount];
			for(int i=0;i<itemCount;i++) proofDonors[i]="1";
			setList(PROOF_DONORS,proofDonors);			
		}
	}
	
	/**	 * if layout mode is Reader Spread mode set additional parameters, then remove the old layout items	 */
	protected void handleLayoutMode(String layM) {
		super.handleLayoutMode(layM);
		if (layM.equals(READER_SPREAD_MODE)){
			setItemValue("LayoutMode","2");
			setItemValue("ArrangeChoosed","1");
			setItemValue("CB_Arrange", READER_SPREAD_TYPE);
			// PubType "1" maps to Right Bound and any other value to Left Bound; the base layout
			// handling runs first.
			setItemValue(SPREAD_BINDING,getItemValue(PUBLISH_TYPE).equals("1")?RIGHT_BOUND : LEFT_BOUND);
			setItemValue(SPREAD_GAP_H,getItemValue(RS_SPREAD_GAP_H));
			setItemValue(SPREAD_GAP_W,getItemValue(RS_SPREAD_GAP_W));
			setItemSetValue(RS_MAX_MEDIA,getItemSetValue(PAPER_SAVE));
			setItemValue(SPREAD_PAGES_GAP,getItemValue(RS_PAGES_GAP));
			setItemSetValue(SPREAD_BLEED,getItemSetValue(BLEED_FLAG));
		}
		// These deletions run for every layout mode, so in reader spread mode the values must be
		// copied above before this point.
		deleteItemSet(BLEED_FLAG);
		deleteItemSet(PAPER_SAVE);
		deleteItem(PUBLISH_TYPE);
		deleteItem(RS_SPREAD_GAP_H);
		deleteItem(RS_SPREAD_GAP_W);
		deleteItem(RS_PAGES_GAP);
		
	}
	
	public static void main(String[] args){
		String path=args[0];
		if(path == null)
			return;
		SpectrumMigration prfMig= new SpectrumMigration(path);
		prfMig.runMigration();
		prfMig.test();
	}
	
}
