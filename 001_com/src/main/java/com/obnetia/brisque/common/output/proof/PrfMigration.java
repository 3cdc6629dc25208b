/*
 * Migrates a stored proof settings file from an older key layout to a newer one, using the read,
 * write and delete helpers of OutputMigration. applicationMigration drives the run. It moves
 * PantoneSearch and the two frame-trim values between the item and item-set stores, builds the
 * tile range, then passes the old layout mode to handleLayoutMode and decides whether the layout
 * label set stays on. handleLayoutMode turns the single and auto-arrange modes into the external
 * mode with an arrange choice, then deletes the old step, gap and label-once keys, so anything
 * needing those keys must read them first. ProofMigration overrides both protected methods and
 * calls the superclass first.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.output.OutputMigration;

public class PrfMigration extends OutputMigration{ 
  /**
   * Each constant is a key name passed to the OutputMigration helpers. Some names differ from
   * their strings (LAYOUT_LABEL_FLAG_ON holds LabelsFlag), so go by the string.
   */
  private final String PANTONE_SEARCH = "PantoneSearch";
  private final String FITTING_METHOD = "FittingMethod";
  private final String PROOF_ALL_TILES = "ProofAllTiles";
  private final String PROOF_TILES_RANGE = "ProofTilesRange";
  private final String PROOF_TILE_FROM = "ProofTileFrom";
  private final String PROOF_TILE_TO = "ProofTileTo";
  
  private final String PAGE_FRAME_TRIM = "ExternalFrameTrim";
  private final String LAYOUT_FRAME_TRIM = "ExternalLayoutFrameTrim";
  private final String LAYOUT_LABEL_FLAG_ON = "LabelsFlag"; 
  
  protected final String LAYOUT_MODE = "LayoutMode";
  /**
   * Old LayoutMode values compared as strings; a value matching none of them is not rewritten by
   * handleLayoutMode here, though its deletes still run.
   */
  private final String AUTO_ARRANGE_MODE="0";
  private final String SINGLE_MODE="1";
  protected final String EXTERNAL_MODE="2";
  private final String DOUBLE_SIDED_MODE="4";
  protected final String ARRANGE_METHOD="ArrangeMethod";
  /**
   * Written as "1" when an arrange type is chosen, with CB_Arrange naming the type, and "0" when
   * none is.
   */
  protected final String ARRANGE_CHOOSED="ArrangeChoosed";
  
  protected final String ARRANGE_TYPE = "CB_Arrange";
  private final String STEP_AND_REPEAT = "Step & Repeat";
  private final String AUTO_ARRANGE = "Auto Arrange";
    
  /**
   * Old step-grid keys read only in single mode; 35 to 38 are the step and repeat keys they are
   * copied to.
   */
  private final String NUM_STEP_H = "NumStepsH";
  private final String NUM_STEP_W = "NumStepsW";
  private final String STEPS_GAP_H = "StepsGapH";
  private final String STEPS_GAP_W = "StepsGapW";  
  
  private final String COPIES_H = "CopiesH";
  private final String COPIES_W = "CopiesW";  
  private final String SR_GAP_H = "Repeat_GapSizeH";
  private final String SR_GAP_W = "Repeat_GapSizeW";
    
  /**
   * Old auto-arrange gap keys, copied to the Arrange_GapSize keys at 64 and 65.
   */
  private final String AA_GAP_H = "ArrangeGapH";
  private final String AA_GAP_W = "ArrangeGapW";  
  private final String LABEL_ONCE = "LabelOnceFlag";
    
    
  /**
   * Label flags that handleLayoutMode moves to the matching element-mark keys below when labels
   * are not printed once.
   */
  private final String LABEL_FILE_NAME = "LabelFileNameFlag";
  private final String LABEL_JT_NAME = "LabelJtNameFlag";
  private final String LABEL_TIME_DATE = "LabelTimeDateFlag";
    
  private final String LabelPrinterName = "LabelPrinterName";
  private final String LabelDevProNameFlag = "LabelDevProNameFlag";
  private final String LabelColorSetName = "LabelColorSetName";
  private final String LabelCalName = "LabelCalName";  
  private final String LabelCalDate = "LabelCalDate";  
  private final String LabelProfileNames = "LabelProfileNames";
  private final String TB_VersionName = "TB_VersionName";  
  private final String LabelPrintQuality = "LabelPrintQuality";
  private final String LabelColorMode = "LabelColorMode";
  private final String LabelColorCurve = "LabelColorCurve";
  private final String LabelScreenSetNameFlag = "LabelScreenSetNameFlag";
  private final String LabelToneReproductionFlag = "LabelToneReproductionFlag";
  private final String LabelColorStripName = "LabelColorStripName";
  private final String LabelColorStripFlag = "LabelColorStripFlag";
  
  private final String AA_GAP_H_NEW = "Arrange_GapSizeH";
  private final String AA_GAP_W_NEW = "Arrange_GapSizeW";    
  
  
  private final String ELEMENT_LABEL = "elementLable";
  private final String EL_MARK_FILE_NAME = "Ele_FileName";
  private final String EL_MARK_JT = "Ele_JobTicketName";
  private final String EL_MARK_TIME_DATE = "Ele_TimeDate";
  private final String Ele_ProoferName = "Ele_ProoferName";
  private final String Ele_DeviceProfile = "Ele_DeviceProfile";
  private final String Ele_ColorSetName = "Ele_ColorSetName";
  private final String Ele_CalibrationName = "Ele_CalibrationName";
  private final String Ele_IccProfile = "Ele_IccProfile";
  private final String Ele_VersionName = "Ele_VersionName";
  private final String Ele_ToneRep = "Ele_ToneRep";
  private final String Ele_ScreenSetName = "Ele_ScreenSetName";
  private final String Ele_ColorMode = "Ele_ColorMode";
  private final String Ele_PrintQuality = "Ele_PrintQuality";
  private final String ELEMENT_COLOR_STRIP_COB = "elem_colorStripCOB";
  private final String ELEMENT_COLOR_STRIP_CB = "elem_ColorStrip";
  
  /**
   * The "0" and "1" flag values that item sets are compared with and written as.
   */
  protected final String ZERO_STRING = "0";
  protected final String TRUE_STRING = "1";
  
/* ************************************************************************** */
  public PrfMigration(String filePath){
    // Uses proofMigration.properties as the property path; the two-argument constructor takes
    // another.
    super(filePath,"proofMigration.properties");
  }
/* ************************************************************************** */
  public PrfMigration(String filePath,String propertyPath){
    super(filePath,propertyPath);
  }
/* ************************************************************************** */  
  protected void applicationMigration(){
    // The tiling range has its own try block, so a failure there is reported and the layout mode
    // and label steps still run; a failure in those is reported too.
    try{
    // PantoneSearch moves from an item set to a plain item by deleting the set and writing its
    // value as an item. Nothing changes when getSpecialValue returns null.
    String pantoneSearch = getSpecialValue(PANTONE_SEARCH);
    if(pantoneSearch!=null){
      deleteItemSet(PANTONE_SEARCH);
      setItemValue(PANTONE_SEARCH,pantoneSearch);
    }
    // The frame-trim values move the other way, from item to item set, and trim is reused for the
    // second key.
    String trim = getSpecialValue(PAGE_FRAME_TRIM);
    if(trim!=null){
      deleteItem(PAGE_FRAME_TRIM);
      setItemSetValue(PAGE_FRAME_TRIM,trim);
    }
    trim = getSpecialValue(LAYOUT_FRAME_TRIM);
    if(trim!=null){
      deleteItem(LAYOUT_FRAME_TRIM);
      setItemSetValue(LAYOUT_FRAME_TRIM,trim);
    }

    try{ handleTilingRange(); }catch(Exception ex){ ex.printStackTrace(); }
    
    // layM keeps the old mode, because handleLayoutMode rewrites LayoutMode and the label check
    // below must see the value from before that.
    String layM = getItemValue(LAYOUT_MODE);
    // Read before handleLayoutMode, which deletes the label-once set.
    String SlugOnce = getItemSetValue(LABEL_ONCE);
    handleLayoutMode(layM);
    
    //Labels on: turn on the "layout" set unless labels moved to the elements
    String slugOn = getItemSetValue(LAYOUT_LABEL_FLAG_ON);
    // For example, labels on ("1") with old mode "1" turns the layout set on. Old mode "0" with
    // label-once "0" leaves it off, because handleLayoutMode has already set LabelsFlag to "0",
    // and slugOn is read after that. If any of these reads is null, equals throws and the outer
    // catch prints it.
    if(slugOn.equals(TRUE_STRING) && 
       (!layM.equals(AUTO_ARRANGE_MODE) || SlugOnce.equals(TRUE_STRING)))
       
      setItemSetValue("layout","1");

    }catch(Exception ex){ ex.printStackTrace(); }
    
  }
 /* ************************************************************************** */ 
  protected void handleLayoutMode(String layM){
    // Double-sided and external modes keep their LayoutMode and only get ArrangeChoosed "0".
    if(layM.equals(DOUBLE_SIDED_MODE) ||
       layM.equals(EXTERNAL_MODE)){
      setItemValue(ARRANGE_CHOOSED,"0");
    }else if(layM.equals(SINGLE_MODE)){
      // Single mode becomes external. A 1 by 1 grid means no arrangement; any other grid becomes
      // step and repeat. For example, NumStepsH "2" and NumStepsW "3" give CopiesH "2" and CopiesW
      // "3", with the step gaps copied to the repeat gaps.
      setItemValue(LAYOUT_MODE,EXTERNAL_MODE);
      // A string match, so only the exact text "1" counts as one step.
      if(getItemValue(NUM_STEP_H).equals("1") && 
         getItemValue(NUM_STEP_W).equals("1")){
        setItemValue(ARRANGE_CHOOSED,"0");
      }else{
        setItemValue(ARRANGE_CHOOSED,"1");
        setItemValue(ARRANGE_TYPE,STEP_AND_REPEAT);
        setItemValue(COPIES_H,getItemValue(NUM_STEP_H));
        setItemValue(COPIES_W,getItemValue(NUM_STEP_W));
        setItemValue(SR_GAP_H,getItemValue(STEPS_GAP_H));
        setItemValue(SR_GAP_W,getItemValue(STEPS_GAP_W));
      }      
    }else if(layM.equals(AUTO_ARRANGE_MODE)){//'Auto Arrange' mode -> External with AA
        // Auto arrange becomes external with auto arrange chosen, and the old gaps are copied to
        // the new gap keys.
        setItemValue(LAYOUT_MODE,EXTERNAL_MODE);
        setItemValue(ARRANGE_CHOOSED,"1");
        setItemValue(ARRANGE_TYPE,AUTO_ARRANGE);
        setItemValue(AA_GAP_H_NEW,getItemValue(AA_GAP_H));
        setItemValue(AA_GAP_W_NEW,getItemValue(AA_GAP_W));
        
        //LabelOnce flag unchecked + arrange chosen ->
        //move the label flags to the element marks

        if(getItemSetValue(LABEL_ONCE).equals(ZERO_STRING) &&
           getItemValue(ARRANGE_CHOOSED).equals(TRUE_STRING)){

          // This branch turns on the element set and turns the layout label flag off. It then
          // copies each label flag to its element mark and zeroes the label flag.
          setItemSetValue("element","1");
          setItemSetValue(LAYOUT_LABEL_FLAG_ON,ZERO_STRING);
          
          setItemSetValue(ELEMENT_LABEL,TRUE_STRING);

          // In each pair the copy comes first and the zeroing second; in the other order the
          // element mark would get "0".
          setItemSetValue(EL_MARK_FILE_NAME,getItemSetValue(LABEL_FILE_NAME));
          setItemSetValue(LABEL_FILE_NAME,ZERO_STRING);
          setItemSetValue(EL_MARK_JT,getItemSetValue(LABEL_JT_NAME));
          setItemSetValue(LABEL_JT_NAME,ZERO_STRING);
          setItemSetValue(EL_MARK_TIME_DATE,getItemSetValue(LABEL_TIME_DATE));
          setItemSetValue(LABEL_TIME_DATE,ZERO_STRING);
          setItemSetValue(Ele_ProoferName,getItemSetValue(LabelPrinterName));
          setItemSetValue(LabelPrinterName,ZERO_STRING); 
          setItemSetValue(Ele_DeviceProfile,getItemSetValue(LabelDevProNameFlag));
          setItemSetValue(LabelDevProNameFlag,ZERO_STRING);
          setItemSetValue(Ele_ColorSetName,getItemSetValue(LabelColorSetName));
          setItemSetValue(LabelColorSetName,ZERO_STRING);
          setItemSetValue(Ele_CalibrationName,getItemSetValue(LabelCalName));
          setItemSetValue(LabelCalName,ZERO_STRING);
          setItemSetValue(Ele_IccProfile,getItemSetValue(LabelProfileNames));
          setItemSetValue(LabelProfileNames,ZERO_STRING);
          setItemSetValue(Ele_VersionName,getItemSetValue(TB_VersionName));
          setItemSetValue(TB_VersionName,ZERO_STRING);          
          
          setItemSetValue(Ele_ToneRep,getItemSetValue(LabelToneReproductionFlag));
          setItemSetValue(Ele_ToneRep,getItemSetValue(LabelColorCurve));
          if(getItemSetValue(LabelToneReproductionFlag)!=null){
            setItemSetValue(LabelToneReproductionFlag,ZERO_STRING);
          }else if(getItemSetValue(LabelColorCurve)!=null){
            setItemSetValue(LabelColorCurve,ZERO_STRING);
          }
          setItemSetValue(LabelToneReproductionFlag,ZERO_STRING);
          setItemSetValue(LabelColorCurve,ZERO_STRING);
          
          setItemSetValue(Ele_ScreenSetName,getItemSetValue(LabelScreenSetNameFlag));
          setItemSetValue(LabelScreenSetNameFlag,ZERO_STRING);
          setItemSetValue(Ele_ColorMode,getItemSetValue(LabelColorMode));
          setItemSetValue(LabelColorMode,ZERO_STRING);
          setItemSetValue(Ele_PrintQuality,getItemSetValue(LabelPrintQuality));
          setItemSetValue(LabelPrintQuality,ZERO_STRING);
          
          // The strip name is copied with the item helpers and its flag with the item-set helpers,
          // matching how each key is stored.
          setItemValue(ELEMENT_COLOR_STRIP_COB,getItemValue(LabelColorStripName));
          setItemSetValue(ELEMENT_COLOR_STRIP_CB,getItemSetValue(LabelColorStripFlag));
          
          setItemSetValue(LabelColorStripFlag,ZERO_STRING);
        }
    }
    // These deletes run for every mode, including unmatched ones, so these old keys can no longer
    // be read after any call.
    deleteItem(NUM_STEP_H);
    deleteItem(NUM_STEP_W);
    deleteItem(STEPS_GAP_H);
    deleteItem(STEPS_GAP_W); 
    deleteItem(AA_GAP_H);
    deleteItem(AA_GAP_W);     
    deleteItemSet(LABEL_ONCE);
    deleteItemSet(ARRANGE_METHOD);
  }
  
  
  /**
   * The range is built only when FittingMethod is "4" and ProofAllTiles is "0" or absent. With any
   * other FittingMethod, a null one, or another ProofAllTiles value, nothing is written.
   */
  private void handleTilingRange(){
    String FittingMethod = getSpecialValue(FITTING_METHOD); 
    if(FittingMethod!=null && FittingMethod.equals("4")){
      String proofAllTiles = getSpecialValue(PROOF_ALL_TILES);      
      if(proofAllTiles!=null){
        if(proofAllTiles.equals("0")){
          setTilingRang();
        }
      }
      else{
        setTilingRang();
      }
    } 
  }

  /**
   * Writes ProofTilesRange as every tile from ProofTileFrom to ProofTileTo inclusive, with a comma
   * before the list and after each number. For example, from "2" to "4" gives ",2,3,4,". If from
   * is greater than to, the value is just ",". A null or empty bound writes nothing, and
   * non-numeric text makes parseInt throw into the caller's catch.
   */
  private void setTilingRang(){
    String range="";    
    String tile_from = getSpecialValue(PROOF_TILE_FROM); 
    String tile_to = getSpecialValue(PROOF_TILE_TO); 
    if(tile_from==null || tile_to==null || 
       tile_from.length()==0 || tile_to.length()==0)
      return;
                
    int from = Integer.parseInt(tile_from);
    int to = Integer.parseInt(tile_to);
                
    range = ",";
                
    for(int i=from;i<=to;i++){
      range = range + (Integer.toString(i));
      range = range + (",");
    }
    setItemValue(PROOF_TILES_RANGE,range);
    
  }  
/* ************************************************************************** */
  public static void main(String args[]){
    // The first argument is the settings file path; the migration runs on it and then test is
    // called. Starting with no argument throws ArrayIndexOutOfBoundsException.
    String path = args[0];  
    if(path==null) return;
    
    PrfMigration prfMig = new PrfMigration(path);
    prfMig.runMigration();
    prfMig.test();
  }
/* ************************************************************************** */
}
