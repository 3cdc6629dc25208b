/*
 * Adds proof-specific steps to PrfMigration. After the shared migration it fills defaults and sets
 * flags, and its handleLayoutMode handles the old reader-spread mode "3", which the parent does
 * not rewrite. Both overrides call the superclass first, so the parent's key moves and deletes
 * have already happened when these steps run.
 */
package com.obnetia.brisque.common.output.proof;

public class ProofMigration extends PrfMigration{  
  private final String LABEL_CAL_DATE = "LabelCalDate";
  private final String LABEL_CAL_NAME = "LabelCalName";  
  private final String COLOR_SET_NAME = "ColorSetName";  
  private final String INTEGRIS_RES = "IntegrisRes";  
  private final String USING_DCP_SET = "UsingDCPSet";  
  private final String COLOR_MODE = "ColorMode";

  
  private final String READER_SPREAD_MODE = "3";
  private final String READER_SPREAD_TYPE="Reader Spread";    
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
  
  private final String LEFT_BOUND = "Left Bound";
  private final String RIGHT_BOUND = "Right Bound";
  
/* ************************************************************************** */
  public ProofMigration(String filePath){
    super(filePath,"proofMigration.properties");
  }
/* ************************************************************************** */
  public ProofMigration(String filePath,String propertyPath){
    super(filePath,propertyPath);
  }
/* ************************************************************************** */  
  protected void applicationMigration(){
    try{
      // The parent prints its own failures. A throw in the steps below ends in the empty catch,
      // which stops the remaining steps with no output.
      super.applicationMigration();
      
      // A LabelCalDate of "1" turns on LabelCalName and leaves the date flag unchanged.
      String printCal = getSpecialValue(LABEL_CAL_DATE);
      if(printCal!=null && printCal.equals("1")){
        setItemSetValue(LABEL_CAL_NAME,"1");
      }
      
      // A default is written only when the value is present but empty; a null value is left
      // unchanged.
      String colorSetName = getItemValue(COLOR_SET_NAME);
      if(colorSetName!=null &&
         colorSetName.length()==0){
        setItemValue(COLOR_SET_NAME,"IrisPRO IRIS Default");
      }
      
      String res = getItemValue(INTEGRIS_RES);      
      if(res!=null && res.length()==0){
        setItemValue(INTEGRIS_RES,"720x360");
      }
      
      // ColorMode "2" sets UsingDCPSet to "1"; other values leave it unchanged.
      String mode = getSpecialValue(COLOR_MODE);
      if(mode!=null && mode.equals("2")){
        setItemSetValue(USING_DCP_SET,"1");
      }

    }catch(Exception ex){}
    
  }
/* ************************************************************************** */
  protected void handleLayoutMode(String layM){
    super.handleLayoutMode(layM);    
    
    // The reader-spread mode becomes external with the spread arrange type, and its old keys are
    // copied to the new spread keys. PubType "1" gives Right Bound and any other value gives Left
    // Bound.
    if(layM.equals(READER_SPREAD_MODE)){
      setItemValue(LAYOUT_MODE,EXTERNAL_MODE);
      setItemValue(ARRANGE_CHOOSED,"1");
      setItemValue(ARRANGE_TYPE,READER_SPREAD_TYPE);
      
                    //PubType
      setItemValue(SPREAD_BINDING,(getItemValue(PUBLISH_TYPE).equals("1") ? 
                                   RIGHT_BOUND : LEFT_BOUND));
      setItemValue(SPREAD_GAP_H,getItemValue(RS_SPREAD_GAP_H));
      setItemValue(SPREAD_GAP_W,getItemValue(RS_SPREAD_GAP_W));
      setItemSetValue(RS_MAX_MEDIA,getItemSetValue(PAPER_SAVE));
      setItemValue(SPREAD_PAGES_GAP,getItemValue(RS_PAGES_GAP));
      setItemSetValue(SPREAD_BLEED,getItemSetValue(BLEED_FLAG));
      
      }
    // These deletes run for every mode, so the old spread keys can no longer be read after any
    // call.
    deleteItemSet(BLEED_FLAG);
    deleteItemSet(PAPER_SAVE);
    deleteItem(PUBLISH_TYPE);
    deleteItem(RS_SPREAD_GAP_H);
    deleteItem(RS_SPREAD_GAP_W);
    deleteItem(RS_PAGES_GAP);
    
   }  
/* ************************************************************************** */
  public static void main(String args[]){
    // The first argument is the settings file path; the migration runs on it and then test is
    // called. Starting with no argument throws ArrayIndexOutOfBoundsException.
    String path = args[0];  
    if(path==null) return;
    
    ProofMigration prfMig = new ProofMigration(path);
    prfMig.runMigration();
    prfMig.test();
  }
/* ************************************************************************** */
}
