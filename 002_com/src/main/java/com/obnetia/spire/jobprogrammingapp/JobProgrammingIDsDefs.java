/*
 * Holds the job programming screen's control descriptors as public static final GUICtrlInfo
 * constants and hands them out as one array. Each constant is built once, during class
 * initialization, from three arguments: a control-type constant from GUICtrlInfo, the component
 * constant CMP_JOB_PROGRAMMING (which every descriptor here shares), and a name string. Other code
 * can reach a descriptor directly through its field, or take the whole set from getIDsCollection.
 * That method wraps references to the same constants in a new array on each call. Because the
 * fields are final, each one always refers to the object built at class initialization.
 */
package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

// Static control descriptors for the job programming screen, each binding a control type to a component name.
public class JobProgrammingIDsDefs implements GUICtrlInfoDefs
{
   //IDs          
   public final static GUICtrlInfo      PrintMethodComboBox         = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"printMethod");

   
   /**
    * Most name strings in this block join a control role to the name of the group the control
    * belongs to; for example, 'mediaTypePaperStock' joins 'mediaType' and 'PaperStock'. The Java
    * field name and the string are independent, so renaming a field leaves the described
    * component's name unchanged, and changing the string leaves every field reference intact.
    */
   public final static GUICtrlInfo      orientationComboBox       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"orientationPaperStocl");
   
   /**
    * Combo boxes, check boxes and the other kinds of control differ here only in the first
    * constructor argument. A descriptor keeps its name string whatever type constant it is given,
    * so swapping this argument changes only the kind recorded for that name.
    */
   public final static GUICtrlInfo      mediaTypeComboBox       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"mediaTypePaperStock");
   
   public final static GUICtrlInfo      substrateComboBox       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"substratePaperStock");   
   
   /**
    * A check box needs only one descriptor to cover both its on and off states. The yes/no choices
    * further down that use radio buttons need two descriptors, one per button.
    */
   public final static GUICtrlInfo      forceTrayCheckBox       = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"forceTrayPaperStock");
   
   public final static GUICtrlInfo      widePaperCheckBox       = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"widePaperPaperStock");   
   
   /**
    * A second set of gallop controls is declared further down: yesGallopRadioButton,
    * noGallopRadioButton and pagesGallopTextField. Their name strings end in 'Gallop' but differ
    * from 'gallopGallop', so they describe separate components from this check box.
    */
   public final static GUICtrlInfo      gallopCheckBox       = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"gallopGallop");
    
   /**
    * This name string starts with a capital letter, unlike most in this block. Any code that
    * compares names with String.equals must match the case exactly.
    */
   public final static GUICtrlInfo      comboBoxTargetPress       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"TargetPress");
   
   /**
    * Two more copy-count descriptors exist: numCopiesTextField, a text field named
    * 'numCopiesCopiesNum', and copiesSpinnerTopTitle, a spinner named 'copiesSpinnerTopTitle'. All
    * three have different name strings, and all three are returned by getIDsCollection.
    */
   public final static GUICtrlInfo      numCopiesSpinner       = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"numCopies");
   
   /**
    * The print range radio buttons and text fields declared later have name strings ending in
    * 'PrintRange', such as 'allPrintRange'. This combo box's name is the plain 'printRange', so
    * none of them equals it under exact comparison.
    */
   public final static GUICtrlInfo      printRangeComboBox      = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"printRange");
      
   /**
    * Related interleave descriptors in the paper type group, yesInterleaveCheckBox_PaperType and
    * interleaveStockComboBox, carry their own names. Nothing in these declarations links them to
    * this combo box.
    */
   public final static GUICtrlInfo      interleaveTrayComboBox     = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"interleaveTray");
   
   /**
    * Plain buttons use BUTTON_CTRL, while several edge-selection buttons elsewhere use
    * TOGGLE_BUTTON_CTRL. Only this first argument tells the two kinds apart.
    */
   public final static GUICtrlInfo      helpButtonImageShift        = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"helpButtonImageShift");
   
   /**
    * The twelve label descriptors from here to right2JLabel form two parallel sets of six, one per
    * image position number. Each set has a position label, a lead label, and up, down, left and
    * right labels, with the digit 1 or 2 in both the field name and the name string.
    */
   public final static GUICtrlInfo      imagePos1JLabel             = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"imagePos1ImageShift");
   
   public final static GUICtrlInfo      imagePos1LeadJLabel         = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"imagePos1LeadImageShift");
   
   public final static GUICtrlInfo      up1JLabel                   = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"up1ImageShift");
   
   public final static GUICtrlInfo      down1JLabel                 = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"down1ImageShift"); 
   
   public final static GUICtrlInfo      left1JLabel                 = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"left1ImageShift");
   
   public final static GUICtrlInfo      right1JLabel                = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"right1ImageShift");
   
   /**
    * The second set repeats the first set's roles with 2 in place of 1. For example,
    * 'up2ImageShift' corresponds to 'up1ImageShift', so the two sets never share a name string.
    */
   public final static GUICtrlInfo      imagePos2JLabel             = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"imagePos2ImageShift");
   
   public final static GUICtrlInfo      imagePos2LeadJLabel         = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"imagePos2LeadImageShift");
   
   public final static GUICtrlInfo      up2JLabel                   = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"up2ImageShift");
   
   public final static GUICtrlInfo      down2JLabel                 = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"down2ImageShift");
   
   public final static GUICtrlInfo      left2JLabel                 = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"left2ImageShift");
      
   public final static GUICtrlInfo      right2JLabel               = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"right2ImageShift");
   
   //paper set ids
   public final static GUICtrlInfo 		setComboBoxPaperSet		  	= new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"setSPaperSet");
   
   /**
    * The paper set group pairs a combo box with a select button. The same combo-plus-select
    * pairing recurs for paper type (setComboBox with selectButton_PaperType) and for the admin
    * page, slip sheet and cover groups, each pair with its own name strings.
    */
   public final static GUICtrlInfo 		selectButtonPaperSet	    = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"selectPaperSet");
      
   //paper size ids
   public final static GUICtrlInfo      sizeComboBox                       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sizeSPaperSize");
   
   /**
    * Height and width are separate TEXT_FIELD_CTRL descriptors, marked H and W in their names. The
    * same H/W pair recurs for paper type, the admin page, the slip sheet, the front and back
    * covers, and the imposition sheet and trim sizes. The exceptions pages spell the pair out as
    * Height and Width.
    */
   public final static GUICtrlInfo      sizeHTextField                     = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sizeHPaperSize");
   
   public final static GUICtrlInfo      sizeWTextField                     = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sizeWPaperSize");
   
   /**
    * In this group LEF and SEF are TOGGLE_BUTTON_CTRL, as they are for paper type and for the
    * front and back covers. The admin page, slip sheet, imposition sizes and exceptions groups
    * declare their LEF and SEF descriptors as plain BUTTON_CTRL. Code that expects one kind must
    * therefore know which group it is handling.
    */
   public final static GUICtrlInfo      LEFButton                          = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"LEFPaperSize");
   
   public final static GUICtrlInfo      SEFButton                          = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"SEFPaperSize");
   
   /**
    * Besides the LEF and SEF toggle buttons, this group has radio button descriptors for LEF, SEF
    * and best fit. Their name strings differ from those of LEFButton and SEFButton, so each
    * control kind has its own descriptor.
    */
   public final static GUICtrlInfo      lefRadioButton_PaperSize            = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"lefRadioButtonPaperSize");
   
   public final static GUICtrlInfo      sefRadioButton_PaperSize            = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sefRadioButtonPaperSize");
   
   /**
    * The imposition sizes group repeats this LEF, SEF and best-fit radio trio as
    * impositionLEFRadioButton, impositionSEFRadioButton and impositionBestFitRadioButton, with
    * names ending in 'ImpositionSizes'.
    */
   public final static GUICtrlInfo      bestFitRadioButton_PaperSize        = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"bestFitPaperSize");
   
   
   //paper type id
   public final static GUICtrlInfo   typeValueComboBox                = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"typeValuePaperType");   
   
   /**
    * The '_PaperType' suffix separates this field from same-role fields in other groups, as with
    * sizeComboBox beside sizeComboBox_PaperType. Java requires field names to be unique within a
    * class, and these suffixes are what keep them apart.
    */
   public final static GUICtrlInfo   yesInterleaveCheckBox_PaperType            = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"yesInterleavePaperType");
   
   public final static GUICtrlInfo   sizeComboBox_PaperType             = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sizePaperType");
   
   /**
    * This field has no suffix, while typeComboBox_AdminPage, _SlipSheet, _FrontCover and
    * _BackCover do. Only its name string, 'typePaperType', places it in the paper type group. The
    * same holds for trayComboBox and 'trayPaperType'.
    */
   public final static GUICtrlInfo   typeComboBox                       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"typePaperType");
   
   public final static GUICtrlInfo   trayComboBox                       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"trayPaperType");
   
   public final static GUICtrlInfo   sizeHTextField_PaperType           = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sizeHPaperType");
   
   public final static GUICtrlInfo   sizeWTextField_PaperType           = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sizeWPaperType");
   
   public final static GUICtrlInfo   LEFButton_PaperType                         = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"LEFPaperType");
   
   public final static GUICtrlInfo   SEFButton_PaperType                       = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"SEFPaperType");
   
   /**
    * paperRadioButton and transparentRadioButton are both RADIO_BUTTON_CTRL. Nothing in these
    * declarations records that they belong together; the pairing shows only in their shared
    * 'PaperType' ending.
    */
   public final static GUICtrlInfo   paperRadioButton                         = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"paperPaperType");
   
   public final static GUICtrlInfo   transparentRadioButton                   = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"transparentPaperType");
      
   /**
    * This yes choice is a single check box with no matching no descriptor, unlike the yes/no radio
    * pairs used for coating, trapping and preflight.
    */
   public final static GUICtrlInfo   yesCheckBox                              = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"yesPaperType");
   
   public final static GUICtrlInfo   setComboBox                              = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"setPaperType");
      
   public final static GUICtrlInfo   selectButton_PaperType                             = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"selectPaperType");

   
   /**
    * This field is declared after the paper type group's select button but still carries the
    * 'PaperType' ending. Neither declaration order nor position in getIDsCollection has to follow
    * the grouping shown by the name strings.
    */
   public final static GUICtrlInfo      qualityComboBox                             = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"qualityPaperType");
   
   public final static GUICtrlInfo      glossyModeCheckBox                          = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"glossyPaperType");
   
   public final static GUICtrlInfo      side2PrintingCheckBox                       = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"side2PrintingPaperType");
   
   public final static GUICtrlInfo      modulusComboBox                             = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"modulusPaperType");
   
   public final static GUICtrlInfo      drilledComboBox                             = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"drilledPaperType");
   
   public final static GUICtrlInfo      interleaveStockComboBox                     = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"interleaveStockPaperType");
   
   
   //paper weight control ids
   public final static GUICtrlInfo      valueComboBox_Weight                       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"valueWeight");
   
   /**
    * yesCoating and noCoating form a yes/no pair only by name. The class records no grouping
    * between the two radio buttons.
    */
   public final static GUICtrlInfo      yesRadioButton_Coating                     = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"yesCoating");
   
   public final static GUICtrlInfo      noRadioButton_Coating                      = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"noCoating");
   
   
   //tray control ids
   public final static GUICtrlInfo      valueComboBox_Tray                         = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"valueTray");
   
   public final static GUICtrlInfo      mixedPaperSizeCheckBox                     = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"mixedPaperSize");
   
   public final static GUICtrlInfo      useTrayAlignmentCheckBox                   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"useTrayAlignment");
   
   //paper profile
   public final static GUICtrlInfo      profileComboBox                            = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"profilePaperProfile");
   
   //paper smith
   public final static GUICtrlInfo      stockComboBox                              = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"stockPaperStock");
   
   /**
    * The two buttons in this block, named 'autoSelectMatchArea' and 'selectMatchArea', differ only
    * by prefix. An exact name comparison still tells them apart.
    */
   public final static GUICtrlInfo   autoSelectButton                                     = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"autoSelectMatchArea");
   
   public final static GUICtrlInfo   selectButtonMatchArea                                = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"selectMatchArea");
   
   /**
    * Not to be confused with colorRadioButton and colorRadioButtonColorMode, which are radio
    * buttons with name strings of their own.
    */
   public final static GUICtrlInfo   colorComboBox                                        = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"colorPaperColor");
   
   public final static GUICtrlInfo   coatComboBox                                        = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"coatPaperCoat");
   
   public final static GUICtrlInfo   finishComboBox                                       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"finishPaperCoat");   
   
   //Image Quality
       
   public final static GUICtrlInfo         maxTextQualityRadioButton            = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"MaxTextQualityRadioButton");
   
   /**
    * getIDsCollection lists highTextQualityRadioButton and normalTextQualityRadioButton before
    * maxTextQualityRadioButton, although max is declared first. Callers that walk the array see
    * the array's order, not the declaration order.
    */
   public final static GUICtrlInfo         highTextQualityRadioButton           = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"HighTextQualityRadioButton");
   
   public final static GUICtrlInfo         normalTextQualityRadioButton         = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"NormalTextQualityRadioButton");
   
   public final static GUICtrlInfo         textLineResolutionRadioButton       = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"TextLineResolutionRadioButton");
   
   public final static GUICtrlInfo         cuttingEdgeCheckBox                 = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"CuttingEdgeCheckBox");
   
   public final static GUICtrlInfo         silCheckBox                      = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"SILCheckBox");
   
   /**
    * Sharpen edges has both a check box and a radio button, named 'SharpenEdgesCheckBox' and
    * 'SharpenEdgesRadioButton'. Both are in the returned array, so code that walks it meets both.
    */
   public final static GUICtrlInfo         sharpenEdgesCheckBox            = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"SharpenEdgesCheckBox");
   
   public final static GUICtrlInfo         sharpenEdgesRadioButton         = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"SharpenEdgesRadioButton");
   
   public final static GUICtrlInfo         standardPrintQualityRadioButton          = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"StandardPrintQualityRadioButton");
   
   public final static GUICtrlInfo         enhancedPrintQualityRadioButton           = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"EnhancedTextQualityRadioButton");
   
   public final static GUICtrlInfo         photoPrintQualityRadioButton         = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"PhotoTextQualityRadioButton");
   
   
   /**
    * The image quality radio pair sits beside imageQualityComboBox and imageQualityCheckBox, which
    * are declared further down. These are four separate descriptors, and none of them refers to
    * another.
    */
   public final static GUICtrlInfo highImageQualityRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"HighImageQualityRadioButton");
   
   public final static GUICtrlInfo normalImageQualityRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"NormalImageQualityRadioButton");
   
   /**
    * trappingCheckBox, declared later, covers trapping with a single check box named
    * 'trappingCheckBox'. The returned array holds both that check box and this radio pair.
    */
   public final static GUICtrlInfo yesTrappingRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"YesTrappingRadioButton");
   
   public final static GUICtrlInfo noTrappingRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"NoTrappingRadioButton");
   
   /**
    * frameThicknessSpinner, declared later, is a SPINNER_CTRL named 'frameThicknessSpinner'. This
    * text field and that spinner are distinct descriptors, and both are returned by
    * getIDsCollection.
    */
   public final static GUICtrlInfo frameThicknessTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"FrameThicknessTextField");
   
   public final static GUICtrlInfo protectSmallTextCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"ProtectSmallTextCheckBox");
   
   /**
    * The black overprint and PostScript overprint yes/no radio pairs each have a check box
    * counterpart declared later, blackOverprintCheckBox and psOverprintCheckBox, with different
    * name strings.
    */
   public final static GUICtrlInfo yesBlackOverprintRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"YesBlackOverprintRadioButton");
   
   public final static GUICtrlInfo noBlackOverprintRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"NoBlackOverprintRadioButton");
   
   public final static GUICtrlInfo yesPSOverprintRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"YesPSOverprintRadioButton");
   
   public final static GUICtrlInfo noPSOverprintRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"NoPSOverprintRadioButton");
   
   public final static GUICtrlInfo yesImageNoiseRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"YesImageNoiseRadioButton");
   
   public final static GUICtrlInfo noImageNoiseRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"NoImageNoiseRadioButton");
   
   /**
    * This is one of three SLIDER_CTRL descriptors in the class; the other two are brightnessSlider
    * and contrastSlider.
    */
   public final static GUICtrlInfo imageNoiseSlider = new GUICtrlInfo(GUICtrlInfo.SLIDER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"ImageNoiseSlider");

         // Admin Page Tag
   
   public final static GUICtrlInfo jobLinksTextArea = new GUICtrlInfo(GUICtrlInfo.TEXT_AREA_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "jobLinks");
     
   /**
    * The admin page, slip sheet, front cover and back cover groups share one set of roles: a yes
    * check box; size, type and tray combo boxes; H and W text fields; LEF and SEF buttons; a stock
    * combo box; a select button; and a set combo box. Each role's name string ends in the group's
    * name, as in 'sizeAdminPage' or 'sizeSlipSheet', so the same role never repeats a string
    * across groups.
    */
   public final static GUICtrlInfo yesCheckBox_AdminPage = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "yesAdminPage");
   public final static GUICtrlInfo sizeComboBox_AdminPage = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "sizeAdminPage");
   public final static GUICtrlInfo typeComboBox_AdminPage = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "typeAdminPage");
   public final static GUICtrlInfo trayComboBox_AdminPage = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "trayAdminPage");
   public final static GUICtrlInfo sizeHTextField_AdminPage = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "sizeHAdminPage");
   public final static GUICtrlInfo sizeWTextField_AdminPage = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "sizeWAdminPage");
   /**
    * The admin page's LEF and SEF use BUTTON_CTRL. Their counterparts on the front and back covers
    * use TOGGLE_BUTTON_CTRL, even though the two groups otherwise match role for role.
    */
   public final static GUICtrlInfo LEFButton_AdminPage = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "LEFAdminPage");
   public final static GUICtrlInfo SEFButton_AdminPage = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "SEFAdminPage");
   public final static GUICtrlInfo stockComboBox_AdminPage = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "stockAdminPage");
   public final static GUICtrlInfo selectButton_AdminPage = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "selectAdminPage");
   public final static GUICtrlInfo set_AdminPage = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "setAdminPage");   
   
     // Slip Sheet Tag
   
   public final static GUICtrlInfo yesCheckBox_SlipSheet = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "yesSlipSheet");
   /**
    * Besides the shared roles, the slip sheet group adds frequencyTextField_SlipSheet. Unlike the
    * two cover groups, it has no blank, simplex or duplex radio buttons.
    */
   public final static GUICtrlInfo sizeComboBox_SlipSheet = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "sizeSlipSheet");
   public final static GUICtrlInfo typeComboBox_SlipSheet = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "typeSlipSheet");
   public final static GUICtrlInfo trayComboBox_SlipSheet = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "traySlipSheet");
   public final static GUICtrlInfo sizeHTextField_SlipSheet = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "sizeHSlipSheet");
   public final static GUICtrlInfo sizeWTextField_SlipSheet = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "sizeWSlipSheet");
   public final static GUICtrlInfo LEFButton_SlipSheet = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "LEFSlipSheet");
   public final static GUICtrlInfo SEFButton_SlipSheet = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "SEFSlipSheet");
   /**
    * Distinct from the finisher's frequencyTextField, which is named 'frequencyTextFinisher'. The
    * two field names differ only by the '_SlipSheet' suffix.
    */
   public final static GUICtrlInfo frequencyTextField_SlipSheet = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "frequencySlipSheet");    
   public final static GUICtrlInfo stockComboBox_SlipSheet = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "stockSlipSheet");
   public final static GUICtrlInfo selectButton_SlipSheet = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "selectSlipSheet");
   public final static GUICtrlInfo set_SlipSheet = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "setSlipSheet");
   
     // Front Cover Tag
   
   public final static GUICtrlInfo yesCheckBox_FrontCover = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "yesFrontCover");
   /**
    * The front and back cover groups match role for role; only the 'FrontCover' and 'BackCover'
    * endings differ in the field names and name strings. Both use TOGGLE_BUTTON_CTRL for LEF and
    * SEF.
    */
   public final static GUICtrlInfo sizeComboBox_FrontCover = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "sizeFrontCover");
   public final static GUICtrlInfo typeComboBox_FrontCover = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "typeFrontCover");
   public final static GUICtrlInfo trayComboBox_FrontCover = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "trayFrontCover");
   public final static GUICtrlInfo sizeHTextField_FrontCover = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "sizeHFrontCover");
   public final static GUICtrlInfo sizeWTextField_FrontCover = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "sizeWFrontCover");
   public final static GUICtrlInfo LEFButton_FrontCover = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "LEFFrontCover");
   public final static GUICtrlInfo SEFButton_FrontCover = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "SEFFrontCover");
   public final static GUICtrlInfo blankRadioButton_FrontCover = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "blankFrontCover");
   /**
    * simplexRadioButton_FrontCover is separate from the unsuffixed simplexRadioButton, whose name
    * is 'simplexRadioButtonPrintMethod'. The suffix is what keeps the field names distinct.
    */
   public final static GUICtrlInfo simplexRadioButton_FrontCover = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "simplexFrontCover");
   public final static GUICtrlInfo duplexRadioButton_FrontCover = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "duplexFrontCover");
   public final static GUICtrlInfo stockComboBox_FrontCover = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "stockFrontCover");
   public final static GUICtrlInfo selectButton_FrontCover = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "selectFrontCover");
   public final static GUICtrlInfo set_FrontCover = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "setFrontCover");
   
      // Back Cover Tag
   
   public final static GUICtrlInfo yesCheckBox_BackCover = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "yesBackCover");
   public final static GUICtrlInfo sizeComboBox_BackCover = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "sizeBackCover");
   public final static GUICtrlInfo typeComboBox_BackCover = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "typeBackCover");
   public final static GUICtrlInfo trayComboBox_BackCover = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "trayBackCover");
   public final static GUICtrlInfo sizeHTextField_BackCover = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "sizeHBackCover");
   public final static GUICtrlInfo sizeWTextField_BackCover = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "sizeWBackCover");
   public final static GUICtrlInfo LEFButton_BackCover = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "LEFBackCover");
   public final static GUICtrlInfo SEFButton_BackCover = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "SEFBackCover");
   public final static GUICtrlInfo blankRadioButton_BackCover = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "blankBackCover");
   public final static GUICtrlInfo simplexRadioButton_BackCover = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "simplexBackCover");
   public final static GUICtrlInfo duplexRadioButton_BackCover = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "duplexBackCover");
   public final static GUICtrlInfo stockComboBox_BackCover = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "stockBackCover");
   public final static GUICtrlInfo selectButton_BackCover = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "selectBackCover");
   public final static GUICtrlInfo set_BackCover = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "setBackCover");
	  
      // Finisher Tag
	     
   public final static GUICtrlInfo finisherComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "finisherFinisher");
   /**
    * getIDsCollection lists finisherComboBox after the ten stapling toggle buttons, even though it
    * is declared first in this group. The finisher entries in the array run from
    * offsetCenterTrayCheckBox to dfaComboBox.
    */
   public final static GUICtrlInfo offsetCenterTrayCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "offsetCenterTrayFinisher");
   /**
    * stackerRadioButton and staplerRadioButton are each followed by an offset check box of their
    * own: offsetStackerCheckBox and offsetStaplerCheckBox.
    */
   public final static GUICtrlInfo stackerRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "stackerFinisher");
   public final static GUICtrlInfo offsetStackerCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "offsetStackerFinisher");
   public final static GUICtrlInfo staplerRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "staplerFinisher");
   public final static GUICtrlInfo offsetStaplerCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "offsetStaplerFinisher");
   /**
    * Ten stapling toggle buttons follow, five for portrait and five for landscape. Each set uses
    * the same position codes (TL, TR, DR, DL and UD) in both the field name and the name string,
    * and all ten are TOGGLE_BUTTON_CTRL.
    */
   public final static GUICtrlInfo staplePortraitTLButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "staplePortraitTLFinisher");
   public final static GUICtrlInfo staplePortraitTRButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "staplePortraitTRFinisher");
   public final static GUICtrlInfo staplePortraitDRButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "staplePortraitDRFinisher");
   public final static GUICtrlInfo staplePortraitDLButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "staplePortraitDLFinisher");
   public final static GUICtrlInfo staplePortraitUDButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "staplePortraitUDFinisher");
   public final static GUICtrlInfo stapleLandscapeTLButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "stapleLandscapeTLFinisher");
   public final static GUICtrlInfo stapleLandscapeTRButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "stapleLandscapeTRFinisher");
   public final static GUICtrlInfo stapleLandscapeDRButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "stapleLandscapeDRFinisher");
   public final static GUICtrlInfo stapleLandscapeDLButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "stapleLandscapeDLFinisher");
   public final static GUICtrlInfo stapleLandscapeUDButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "stapleLandscapeUDFinisher");
   public final static GUICtrlInfo offsetCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "offsetFinisher");
   public final static GUICtrlInfo staplerCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "staplerFinisher");
   public final static GUICtrlInfo staplePositionComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "staplePositioFinisher");
   public final static GUICtrlInfo puncherCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "puncherFinisher");
   public final static GUICtrlInfo punchPositionComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "punchPositionFinisher");
   public final static GUICtrlInfo stapleCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "stapleFinisher");
   /**
    * Set, page and frequency each come as a check box followed by a text field. The check box's
    * name ends in 'CheckFinisher' and the field's in 'TextFinisher'.
    */
   public final static GUICtrlInfo setCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "setCheckFinisher");
   public final static GUICtrlInfo setTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "setTextFinisher");
   public final static GUICtrlInfo pageCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "pageCheckFinisher");
   public final static GUICtrlInfo pageTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "pageTextFinisher");
   public final static GUICtrlInfo frequencyCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "frequencyCheckFinisher");
   public final static GUICtrlInfo frequencyTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "frequencyTextFinisher");   
   public final static GUICtrlInfo dfaComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "dfaFinisher");
   
      // Hole punch/HCS tag   
   
   public final static GUICtrlInfo offsetOCTCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
      GUICtrlInfo.CMP_JOB_PROGRAMMING, "offsetOCT");
   public final static GUICtrlInfo hcsTopComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
      GUICtrlInfo.CMP_JOB_PROGRAMMING, "hcsTop");
   public final static GUICtrlInfo hcsStackComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
      GUICtrlInfo.CMP_JOB_PROGRAMMING, "hcsStack");
   /**
    * The radio buttons here form two top/stack pairs, one with names ending in 'HCS' and one
    * ending in 'HCSS', each followed by its own offset check box. bypassTrayHCSRadioButton,
    * declared near the end of the class, is a third HCS radio button.
    */
   public final static GUICtrlInfo topTrayHCSRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
      GUICtrlInfo.CMP_JOB_PROGRAMMING, "topTrayHCS");
   public final static GUICtrlInfo stackTrayHCSRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
      GUICtrlInfo.CMP_JOB_PROGRAMMING, "stackTrayHCS");
   public final static GUICtrlInfo offsetHCStackSCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
      GUICtrlInfo.CMP_JOB_PROGRAMMING, "offsetHCS");
   public final static GUICtrlInfo topTrayHCSSRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
      GUICtrlInfo.CMP_JOB_PROGRAMMING, "topTrayHCSS");
   public final static GUICtrlInfo stackTrayHCSSRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
      GUICtrlInfo.CMP_JOB_PROGRAMMING, "stackTrayHCSS");
   public final static GUICtrlInfo offsetHCSSCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
      GUICtrlInfo.CMP_JOB_PROGRAMMING, "offsetHCSS");

    /**
     * The fields from here to psColorRadioButton spell out
     * com.obnetia.pos.guijavabeans.GUICtrlInfo in full. It is the same class as the imported
     * GUICtrlInfo, so these descriptors behave like the rest and sit in the same array.
     */
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo numCopiesTextField =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.TEXT_FIELD_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "numCopiesCopiesNum");
    /**
     * Five print range radio buttons follow: all, odd, even, pages and booklets. The pages and
     * booklets choices each also get a text field, declared just below.
     */
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo allRadioButton =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.RADIO_BUTTON_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "allPrintRange");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo oddRadioButton =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.RADIO_BUTTON_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "oddPrintRange");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo evenRadioButton =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.RADIO_BUTTON_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "evenPrintRange");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo pagesRadioButton =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.RADIO_BUTTON_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "pagesPrintRange");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo bookletsRadioButton =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.RADIO_BUTTON_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "bookletsPrintRange");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo pagesTextField =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.TEXT_FIELD_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "pagesPrintRange");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo bookletsTextField =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.TEXT_FIELD_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "bookletsPrintRange");
    /**
     * Separate from PrintMethodComboBox and printMethodComboBox; this combo box is named
     * 'printModeComboBoxPrintMode'.
     */
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo printModeComboBox =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.COMBOBOX_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "printModeComboBoxPrintMode");
    /**
     * A second color/grayscale radio pair, colorRadioButtonColorMode and
     * grayscaleRadioButtonColorMode, is declared later with names ending in 'ColorMode' instead of
     * 'PrintMode'. psGrayRadioButton and psColorRadioButton form a third pair.
     */
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo colorRadioButton =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.RADIO_BUTTON_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "colorRadioButtonPrintMode");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo grayscaleRadioButton =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.RADIO_BUTTON_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "grayscaleRadioButtonPrintMode");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo printSepNameCheckBox =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CHECKBOX_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "printSepNameCheckBoxPrintMode");
    /**
     * There are sixteen lettered check boxes in all: c1 to c4, m1 to m4, y1 to y4 and k1 to k4.
     * Each name is the field name followed by 'PrintMode', for example 'c1CheckBoxPrintMode'.
     */
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo c1CheckBox =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CHECKBOX_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "c1CheckBoxPrintMode");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo c2CheckBox =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CHECKBOX_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "c2CheckBoxPrintMode");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo c3CheckBox =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CHECKBOX_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "c3CheckBoxPrintMode");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo c4CheckBox =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CHECKBOX_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "c4CheckBoxPrintMode");
    /**
     * The m set starts here with m1 to m3. m4 is declared further down, together with the y and k
     * sets, but getIDsCollection still lists m1 to m4 in a row.
     */
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo m1CheckBox =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CHECKBOX_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "m1CheckBoxPrintMode");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo m2CheckBox =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CHECKBOX_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "m2CheckBoxPrintMode");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo m3CheckBox =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CHECKBOX_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "m3CheckBoxPrintMode");
    /**
     * This label is named 'dateCalibration'. In the returned array it appears between
     * calibrationComboBox and stockLabel rather than at its declaration position.
     */
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo dateLabel =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.LABEL_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "dateCalibration");
    /**
     * The report view's buttons are declared in two places: print here, and close and export near
     * the end of the class. getIDsCollection lists close and export first, then print, followed by
     * the scroll pane and the table.
     */
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo printJTReportButton =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.BUTTON_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "printJobTicketReportButton");
    /**
     * The scroll pane and the table are separate descriptors with separate names, SCROLL_PANE_CTRL
     * and TABLE_CTRL. They sit side by side in the returned array.
     */
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo jTReportScrollPane =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.SCROLL_PANE_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "jobTicketReportScrollPane");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo jTReportTable =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.TABLE_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "jobTicketReportTable");
    /**
     * The nine fields from here to psColorRadioButton use a short 'ps' field prefix, while their
     * name strings all start with 'postScriptPanel'. They are the last nine entries in the
     * returned array, in declaration order.
     */
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo psFormatComboBox =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.COMBOBOX_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "postScriptPanelFormatComboBox");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo psLevelComboBox =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.COMBOBOX_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "postScriptPanelLevelComboBox");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo psSendTTFComboBox =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.COMBOBOX_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "postScriptPanelSendTTFComboBox");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo psTTFSetComboBox =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.COMBOBOX_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "postScriptPanelTTFSetComboBox");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo psPrintErrorInfoCheckBox =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CHECKBOX_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "postScriptPanelPrintErrorInfoCheckBox");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo psPortraitRadioButton =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.RADIO_BUTTON_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "postScriptPanelPortraitRadioButton");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo psLandscapeRadioButton =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.RADIO_BUTTON_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "postScriptPanelLandscapeRadioButton");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo psGrayRadioButton =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.RADIO_BUTTON_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "postScriptPanelGrayRadioButton");
    public static final com.obnetia.pos.guijavabeans.GUICtrlInfo psColorRadioButton =
            new com.obnetia.pos.guijavabeans.GUICtrlInfo(
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.RADIO_BUTTON_CTRL,
                    com.obnetia.pos.guijavabeans.GUICtrlInfo.CMP_JOB_PROGRAMMING,
                    "postScriptPanelColorRadioButton");

   /**
    * This completes the m set begun in the fully qualified block. The y and k sets follow with
    * four check boxes each, all using the 'CheckBoxPrintMode' ending shared by c1 to m3.
    */
   public final static GUICtrlInfo m4CheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"m4CheckBoxPrintMode");
   public final static GUICtrlInfo y1CheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"y1CheckBoxPrintMode");
   public final static GUICtrlInfo y2CheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"y2CheckBoxPrintMode");
   public final static GUICtrlInfo y3CheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"y3CheckBoxPrintMode");
   public final static GUICtrlInfo y4CheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"y4CheckBoxPrintMode");
   public final static GUICtrlInfo k1CheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"k1CheckBoxPrintMode");
   public final static GUICtrlInfo k2CheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"k2CheckBoxPrintMode");
   public final static GUICtrlInfo k3CheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"k3CheckBoxPrintMode");
   public final static GUICtrlInfo k4CheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"k4CheckBoxPrintMode");
   /**
    * Four print method radio buttons: simplex and three duplex variants (HTT, HTH and manual).
    * They are separate from manualDuplexCheckBox and manualDuplexComboBox, whose names end in
    * 'ImpositionLayoutSettings'.
    */
   public final static GUICtrlInfo simplexRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"simplexRadioButtonPrintMethod");
   public final static GUICtrlInfo duplexHTTRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"duplexHTTRadioButtonPrintMethod");
   public final static GUICtrlInfo duplexHTHRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"duplexHTHRadioButtonPrintMethod");
   public final static GUICtrlInfo duplexManualRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"duplexManualRadioButtonPrintMethod");
   public final static GUICtrlInfo nTOneRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"nTOneRadioButtonPrintOrder1N");
   public final static GUICtrlInfo oneTNRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"oneTNRadioButtonPrintOrder1N");
   public final static GUICtrlInfo yesDeliveryRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"yesDeliveryRadioButtonDelivery");
   public final static GUICtrlInfo noDeliveryRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"noDeliveryRadioButtonDelivery");
   /**
    * collationCheck, declared later, is a separate CHECKBOX_CTRL named 'collationCheck'. Collation
    * therefore has both this radio pair and a check box descriptor.
    */
   public final static GUICtrlInfo yesCollationRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"yesCollationRadioButtonCollation");
   public final static GUICtrlInfo noCollationRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"noCollationRadioButtonCollation");
   /**
    * The image position controls from here to arrowRight2Button come in two numbered sets, 1 and
    * 2. Each set has rear and lead text fields, up, down, left and right arrow buttons, and a
    * centre button. The advanced dialog block near the end repeats all of them with an 'AD' ending
    * and names of its own.
    */
   public final static GUICtrlInfo sameSidesCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sameSidesCheckBoxImagePositionAD");
   public final static GUICtrlInfo center1Button = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"center1ButtonImagePositionAD");
   public final static GUICtrlInfo center2Button = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"center2Button");
   /**
    * The rear and lead offsets also have SPINNER_CTRL descriptors declared later (rear1Spinner,
    * lead1Spinner, rear2Spinner and lead2Spinner), each under a different name string.
    */
   public final static GUICtrlInfo rear1TextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rear1TextFieldImagePositionAD");
   public final static GUICtrlInfo lead1TextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"lead1TextFieldImagePositionAD");
   public final static GUICtrlInfo rear2TextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rear2TextFieldImagePositionAD");
   public final static GUICtrlInfo lead2TextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"lead2TextFieldImagePositionAD");
   /**
    * These buttons share direction words with the up1JLabel to right2JLabel labels at the top of
    * the class. However, the labels' names end in 'ImageShift' and these end in 'ImagePositionAD',
    * so no name string is shared.
    */
   public final static GUICtrlInfo arrowUp1Button = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowUp1ButtonImagePositionAD");
   public final static GUICtrlInfo arrowDown1Button = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowDown1ButtonImagePositionAD");
   public final static GUICtrlInfo arrowLeft1Button = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowLeft1ButtonImagePositionAD");
   public final static GUICtrlInfo arrowRight1Button = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowRight1ButtonImagePositionAD");
   public final static GUICtrlInfo arrowUp2Button = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowUp2ButtonImagePositionAD");
   public final static GUICtrlInfo arrowDown2Button = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowDown2ButtonImagePositionAD");
   public final static GUICtrlInfo arrowLeft2Button = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowLeft2ButtonImagePositionAD");
   public final static GUICtrlInfo arrowRight2Button = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowRight2ButtonImagePositionAD");
   /**
    * Image scale has three radio buttons and a text field; the custom text field goes with
    * imageScaleCustomRadioButton by name only. manualScalingRadio and scaleSpinner, declared
    * later, are further descriptors with names of their own.
    */
   public final static GUICtrlInfo imageScale100RadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"imageScale100RadioButtonImageScale");
   public final static GUICtrlInfo imageScaleFitToPaperRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"imageScaleFitToPaperRadioButtonImageScale");
   public final static GUICtrlInfo imageScaleCustomRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"imageScaleCustomRadioButtonImageScale");
   public final static GUICtrlInfo imageScaleCustomTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"imageScaleCustomTextFieldImageScale");
   /**
    * rotate180CheckBox and mirrorCheckBox, declared later, are single check boxes with names of
    * their own. They stand apart from these yes/no radio pairs.
    */
   public final static GUICtrlInfo rotateYesRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rotateYesRadioButtonRotate");
   public final static GUICtrlInfo rotateNoRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rotateNoRadioButtonRotate");
   public final static GUICtrlInfo mirrorYesRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"mirrorYesRadioButtonRotate");
   public final static GUICtrlInfo mirrorNoRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"mirrorNoRadioButtonRotate");
   public final static GUICtrlInfo yesGallopRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"yesGallopRadioButtonGallop");
   public final static GUICtrlInfo noGallopRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"noGallopRadioButtonGallop");
   public final static GUICtrlInfo pagesGallopTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"pagesGallopTextFieldGallop");
   public final static GUICtrlInfo graphicsQualityComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"graphicsQualityComboBox");
   public final static GUICtrlInfo imageQualityComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"imageQualityComboBox");
   public final static GUICtrlInfo trappingCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"trappingCheckBox");
   public final static GUICtrlInfo frameThicknessSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"frameThicknessSpinner");
   public final static GUICtrlInfo blackOverprintCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"blackOverprintCheckBox");
   public final static GUICtrlInfo psOverprintCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"psOverprintCheckBox");
   public final static GUICtrlInfo screeningComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"screeningComboBoxScreening");
   public final static GUICtrlInfo textQualityCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"textQualityCheckBox");
   public final static GUICtrlInfo imageQualityCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"imageQualityCheckBox");
   /**
    * Imposition name strings mostly carry group endings such as 'ImpositionCreep',
    * 'ImpositionLayoutSettings', 'ImpositionMargins', 'ImpositionMarks', 'ImpositionScale' and
    * 'ImpositionSizes'. Several, such as 'impositionHelpButton' and 'impositionMarksComboBox',
    * have no ending.
    */
   public final static GUICtrlInfo impositionPreviewWindowButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionPreviewWindowButtonImpositionBaseGuiFeature");
   /**
    * customCreepRadioButton and autoCreepRadioButton form a radio pair. creepInSpinner and
    * creepOutSpinner are SPINNER_CTRL descriptors sharing the same 'ImpositionCreep' ending.
    */
   public final static GUICtrlInfo customCreepRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"customCreepRadioButtonImpositionCreep");
   public final static GUICtrlInfo autoCreepRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"autoCreepRadioButtonImpositionCreep");
   public final static GUICtrlInfo creepInSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"creepInSpinnerImpositionCreep");
   public final static GUICtrlInfo creepOutSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"creepOutSpinnerImpositionCreep");
   public final static GUICtrlInfo impositionHelpTrimTextArea = new GUICtrlInfo(GUICtrlInfo.TEXT_AREA_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionHelpTrimTextArea");
   public final static GUICtrlInfo impositionHelpButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionHelpButton");
   /**
    * There are six template buttons, with the number 1 to 6 in both the field name and the name
    * string. Adding a seventh needs a new field and a new entry in getIDsCollection before callers
    * of that method see it.
    */
   public final static GUICtrlInfo impositionTemplateButton1 = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionTemplateButton1");
   public final static GUICtrlInfo impositionTemplateButton2 = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionTemplateButton2");
   public final static GUICtrlInfo impositionTemplateButton3 = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionTemplateButton3");
   public final static GUICtrlInfo impositionTemplateButton4 = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionTemplateButton4");
   public final static GUICtrlInfo impositionTemplateButton5 = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionTemplateButton5");
   public final static GUICtrlInfo impositionTemplateButton6 = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionTemplateButton6");
   public final static GUICtrlInfo impositionPredefinedRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionPredefinedRadioButton");
   public final static GUICtrlInfo impositionUserDefinedRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionUserDefinedRadioButton");
   public final static GUICtrlInfo templateComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"templateComboBoxImpositionLayoutSettings");
   public final static GUICtrlInfo rowsComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rowsComboBoxImpositionLayoutSettings");
   public final static GUICtrlInfo columnsComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"columnsComboBoxImpositionLayoutSettings");
   /**
    * This field differs from PrintMethodComboBox at the top of the class only in the case of its
    * first letter; Java treats them as two separate fields. Their name strings differ too:
    * 'printMethodComboBoxImpositionLayoutSettings' against 'printMethod'. Both are in the returned
    * array.
    */
   public final static GUICtrlInfo printMethodComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"printMethodComboBoxImpositionLayoutSettings");
   public final static GUICtrlInfo northSouthCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"northSouthCheckBoxImpositionLayoutSettings");
   public final static GUICtrlInfo rotate90degCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rotate90degCheckBoxImpositionLayoutSettings");
   public final static GUICtrlInfo bindingComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"bindingComboBoxImpositionLayoutSettings");
   public final static GUICtrlInfo impositionRightBindingCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionRightBindingCheckBox");
   public final static GUICtrlInfo marginsSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"marginsSpinnerImpositionMargins");
   /**
    * Gutter, spine and bleed each have a spinner and a text field with different names. The
    * spinners end in 'ImpositionMargins' or 'ImpositionMarks'; the text fields, such as
    * 'gutterTextField', have no group ending.
    */
   public final static GUICtrlInfo gutterSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"gutterSpinnerImpositionMargins");
   public final static GUICtrlInfo gutterTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"gutterTextField");
   public final static GUICtrlInfo spineSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"spineSpinnerImpositionMargins");
   public final static GUICtrlInfo spineTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"spineTextField");
   public final static GUICtrlInfo impositionMarksComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionMarksComboBox");
   public final static GUICtrlInfo cropMarksCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"cropMarksCheckBoxImpositionMarks");
   public final static GUICtrlInfo cropMarksBothSidesCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"cropMarksBothSidesCheckBox");
   public final static GUICtrlInfo foldMarksCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"foldMarksCheckBoxImpositionMarks");
   public final static GUICtrlInfo bleedMaxRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"bleedMaxRadioButtonImpositionMarks");
   public final static GUICtrlInfo bleedCustomRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"bleedCustomRadioButton");
   public final static GUICtrlInfo bleedSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"bleedSpinnerImpositionMarks");
   public final static GUICtrlInfo bleedTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"bleedTextField");
   public final static GUICtrlInfo impositionMethodComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionMethodComboBox");
   public final static GUICtrlInfo impositionPagesComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionPagesComboBox");
   /**
    * The imposition method radio buttons are none, step repeat, saddle stitch, perfect bound, step
    * continue and cut stack. Cut stack also has a separate check box: its name is
    * 'methodCutStackCheckBox', while the radio button's is 'methodCutStackRadioButton'.
    */
   public final static GUICtrlInfo methodNoneRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"methodNoneRadioButton");
   public final static GUICtrlInfo methodStepRepeatRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"methodStepRepeatRadioButton");
   public final static GUICtrlInfo methodCutStackCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"methodCutStackCheckBox");
   public final static GUICtrlInfo methodSaddleStitchRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"methodSaddleStitchRadioButton");
   public final static GUICtrlInfo methodPerfectBoundRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"methodPerfectBoundRadioButton");
   public final static GUICtrlInfo methodStepContinueRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"methodStepContinueRadioButton");
   public final static GUICtrlInfo methodCutStackRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"methodCutStackRadioButton");
   public final static GUICtrlInfo setPerSheetComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"setPerSheetComboBox");
   /**
    * fitSheetRadioButton, fitSheetCheckBox (declared near the end, with an 'ImpositionSizes' name)
    * and fitToSheetCheckBox are three separate descriptors with three different name strings.
    */
   public final static GUICtrlInfo scaleRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"scaleRadioButtonImpositionScale");
   public final static GUICtrlInfo fitSheetRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"fitSheetRadioButtonImpositionScale");
   public final static GUICtrlInfo scaleValueSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"scaleValueSpinnerImpositionScale");
   /**
    * The imposition sizes group covers two things. The sheet size has size, media type and tray
    * combo boxes, H and W fields, and LEF and SEF buttons. The trim size has a combo box, H and W
    * fields, portrait and landscape buttons, and an orientation combo box. The group's stock combo
    * box, select stock button, fit-sheet check box and LEF, SEF and best-fit radio buttons are
    * declared near the end of the class.
    */
   public final static GUICtrlInfo impositionSizeComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionSizeComboBoxImpositionSizes");
   public final static GUICtrlInfo impositionMediaTypeComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionMediaTypeComboBoxImpositionSizes");
   public final static GUICtrlInfo impositionTrayComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionTrayComboBoxImpositionSizes");
   public final static GUICtrlInfo impositionSizeHTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionSizeHTextFieldImpositionSizes");
   public final static GUICtrlInfo impositionSizeWTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionSizeWTextFieldImpositionSizes");
   public final static GUICtrlInfo impositionLEFButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionLEFButtonImpositionSizes");
   public final static GUICtrlInfo impositionSEFButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionSEFButtonImpositionSizes");
   public final static GUICtrlInfo impositionPageOrientationComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionPageOrientationComboBox");
   public final static GUICtrlInfo impositionWidePaperCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionWidePaperCheckBox");
   public final static GUICtrlInfo impositionTrimSizeComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionTrimSizeComboBoxImpositionSizes");
   public final static GUICtrlInfo impositionTrimHTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionTrimHTextFieldImpositionSizes");
   public final static GUICtrlInfo impositionTrimWTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionTrimWTextFieldImpositionSizes");
   public final static GUICtrlInfo impositionPortraitButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionPortraitButtonImpositionSizes");
   public final static GUICtrlInfo impositionLandscapeButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionLandscapeButtonImpositionSizes");
   public final static GUICtrlInfo impositionTrimOrientationComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionTrimOrientationComboBoxImpositionSizes");
   public final static GUICtrlInfo colorSetComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"colorSetComboBoxColorSets");
   public final static GUICtrlInfo colorRadioButtonColorMode = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"colorRadioButtonColorMode");
   public final static GUICtrlInfo grayscaleRadioButtonColorMode = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"grayscaleRadioButtonColorMode");
   /**
    * The RGB and CMYK workflow groups reuse roles such as a rendering combo box and an RGB
    * elements check box. An unsuffixed field name does not show which workflow it belongs to:
    * renderingComboBox is named 'renderingComboBoxRGBWorkflow', while rgbElementsCheckBox is named
    * 'rgbElementsCheckBoxCMYKWorkflow'.
    */
   public final static GUICtrlInfo rgbWorkflowComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rgbWorkflowComboBoxRGBWorkflow");
   public final static GUICtrlInfo renderingComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"renderingComboBoxRGBWorkflow");
   public final static GUICtrlInfo rgbGraysToBlackCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rgbGraysToBlackCheckBoxRGBWorkflow");
   public final static GUICtrlInfo selectButtonRGBWorkflow = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"selectButtonRGBWorkflow");
   public final static GUICtrlInfo rgbElementsCheckBoxRGBWorkflow = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rgbElementsCheckBoxRGBWorkflow");
   /**
    * The original and emulation choices each have a radio button and a combo box, all four with
    * names ending in 'CMYKWorkflow'.
    */
   public final static GUICtrlInfo originalRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"originalRadioButtonCMYKWorkflow");
   public final static GUICtrlInfo emulationRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"emulationRadioButtonCMYKWorkflow");
   public final static GUICtrlInfo originalComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"originalComboBoxCMYKWorkflow");
   public final static GUICtrlInfo emulationComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"emulationComboBoxCMYKWorkflow");
   /**
    * The bare selectButton field is the CMYK workflow's select button, named
    * 'selectButtonCMYKWorkflow'. Select buttons in other groups carry suffixes, as in
    * selectButton_PaperType or selectButtonRGBWorkflow.
    */
   public final static GUICtrlInfo selectButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"selectButtonCMYKWorkflow");
   public final static GUICtrlInfo sourcePaperTintCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sourcePaperTintCheckBoxCMYKWorkflow");
   public final static GUICtrlInfo rgbElementsCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rgbElementsCheckBoxCMYKWorkflow");
   public final static GUICtrlInfo preservePureColorsCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"preservePureColorsCheckBoxCMYKWorkflow");
   public final static GUICtrlInfo renderingComboBoxCMYKWorkflow = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"renderingComboBoxCMYKWorkflow");
   public final static GUICtrlInfo Preserve100BlackCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"Preserve100BlackCheckBoxCMYKWorkflow");
   public final static GUICtrlInfo maximumBlackCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"maximumBlackCheckBoxCMYKWorkflow");
   public final static GUICtrlInfo rgbElementsSCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rgbElementsSCheckBoxRGBWorkflowN");
   public final static GUICtrlInfo useDictionaryCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"useDictionaryCheckBoxSpotWorkflow");
   public final static GUICtrlInfo rgbCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rgbCheckBoxSpotWorkflow");
   public final static GUICtrlInfo grayCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"grayCheckBoxSpotWorkflow");
   public final static GUICtrlInfo cmykCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"cmykCheckBoxSpotWorkflow");
   /**
    * Separate from profileComboBox, which is named 'profilePaperProfile'. This one's name ends in
    * 'Destination', as does the button declared next to it.
    */
   public final static GUICtrlInfo profileComboBoxDestination = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"profileComboBoxDestination");
   public final static GUICtrlInfo profileButtonDestination = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"profileButtonDestination");
   public final static GUICtrlInfo calibrationComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"calibrationComboBoxCalibration");
   public final static GUICtrlInfo stockLabel = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"stockLabelCalibration");
   /**
    * Four radio buttons run from no to high, all with names ending in 'TonerSaving'. gcrComboBox,
    * declared later, is a separate combo box named 'gcrComboBox'.
    */
   public final static GUICtrlInfo noGcrRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"noGcrRadioButtonTonerSaving");
   public final static GUICtrlInfo lowGcrRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"lowGcrRadioButtonTonerSaving");
   public final static GUICtrlInfo mediumGcrRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"mediumGcrRadioButtonTonerSaving");
   public final static GUICtrlInfo highGcrRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"highGcrRadioButtonTonerSaving");
   /**
    * Brightness and contrast each have a slider and a combo box with different names; saturation
    * has only a combo box.
    */
   public final static GUICtrlInfo gradationComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"gradationComboBoxColorAdjustments");
   public final static GUICtrlInfo brightnessSlider = new GUICtrlInfo(GUICtrlInfo.SLIDER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"brightnessSliderColorAdjustments");
   public final static GUICtrlInfo contrastSlider = new GUICtrlInfo(GUICtrlInfo.SLIDER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"contrastSliderColorAdjustments");
   public final static GUICtrlInfo selectButtonColorAdjustments = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"selectButtonColorAdjustments");
   public final static GUICtrlInfo brightnessComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"brightnessComboBox");
   public final static GUICtrlInfo contrastComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"contrastComboBox");
   public final static GUICtrlInfo saturationComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"saturationComboBox");
   public final static GUICtrlInfo repeatBlackComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"repeatBlackComboBox");
   public final static GUICtrlInfo identifyBlackCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"identifyBlackCheckBox");
   public final static GUICtrlInfo gcrComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"gcrComboBox");
   public final static GUICtrlInfo spotHandlingComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"spotHandlingComboBox");
   public final static GUICtrlInfo preservePureBlackCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"preservePureBlackCheckBox");
   public final static GUICtrlInfo spotsComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"spotsComboBox");
   public final static GUICtrlInfo deleteCompleteCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"deleteCompleteCheckBoxDeletionPolicies");
   public final static GUICtrlInfo deleteFailedCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"deleteFailedCheckBoxDeletionPolicies");
   /**
    * The bare yesRadioButton and noRadioButton fields belong to the names ending in
    * 'SubstituteFonts'. Yes/no pairs in other groups carry field suffixes such as _Coating,
    * _Preflight and _SplitBooklets, which leaves the unsuffixed names free for this pair.
    * useFontSubstitutionCheckBox, declared later, is a separate check box.
    */
   public final static GUICtrlInfo yesRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"yesRadioButtonSubstituteFonts");
   public final static GUICtrlInfo noRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"noRadioButtonSubstituteFonts");
   public final static GUICtrlInfo highResRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"highResRadioButtonApr");
   public final static GUICtrlInfo lowResRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"lowResRadioButtonApr");
   public final static GUICtrlInfo psImageMaskRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"psImageMaskRadioButtonApr");
   public final static GUICtrlInfo highResMaskRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"highResMaskRadioButtonApr");
   public final static GUICtrlInfo bothMaskRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"bothMaskRadioButtonApr");
   public final static GUICtrlInfo aprPathTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"aprPathTextFieldApr");
   public final static GUICtrlInfo addButtonAPR = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"addButtonAPRApr");
   /**
    * There are three job flow radio buttons; jobflowComboBox, declared later, is a separate combo
    * box named 'jobflowComboBox'.
    */
   public final static GUICtrlInfo processPrintRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"processPrintRadioButtonJobFlow");
   public final static GUICtrlInfo processOnlyRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"processOnlyRadioButtonJobFlow");
   public final static GUICtrlInfo spoolOnlyRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"spoolOnlyRadioButtonJobFlow");
   /**
    * These fields are named only high and normal, but their name strings tie them to compression
    * ('highRadioButtonCompression'). They are distinct from highImageQualityRadioButton and the
    * similar quality fields.
    */
   public final static GUICtrlInfo highRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"highRadioButtonCompression");
   public final static GUICtrlInfo normalRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"normalRadioButtonCompression");
   /**
    * runPreflightCheckBox, declared later, is a separate check box with its own name. It sits
    * apart from this radio pair and the four preflight check boxes below it.
    */
   public final static GUICtrlInfo yesRadioButton_Preflight = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"yesRadioButtonPreflight");
   public final static GUICtrlInfo noRadioButton_Preflight = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"noRadioButtonPreflight");
   public final static GUICtrlInfo hiResCheckBox_Preflight = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"hiResCheckBoxPreflight");
   public final static GUICtrlInfo fontsCheckBox_Preflight = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"fontsCheckBoxPreflight");
   public final static GUICtrlInfo spotColorsCheckBox_Preflight = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"spotColorsCheckBoxPreflight");
   public final static GUICtrlInfo spdExceptionsCheckBox_Preflight = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"spdExceptionsCheckBoxPreflight");
   public final static GUICtrlInfo colorBarCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"colorBarCheckBoxJobSlug");
   public final static GUICtrlInfo jobNameCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"jobNameCheckBoxJobSlug");
   public final static GUICtrlInfo sheetInfoCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sheetInfoCheckBoxJobSlug");
   public final static GUICtrlInfo dataCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"dataCheckBoxJobSlug");
   public final static GUICtrlInfo commentsTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"commentsTextFieldJobSlug");
   public final static GUICtrlInfo jobTitleTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"jobTitleTextFieldJobInfo");
   public final static GUICtrlInfo senderTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"senderTextFieldJobInfo");
   public final static GUICtrlInfo accountTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"accountTextFieldJobInfo");
   public final static GUICtrlInfo recipientTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"recipientTextFieldJobInfo");
   public final static GUICtrlInfo jobCommentsTextArea = new GUICtrlInfo(GUICtrlInfo.TEXT_AREA_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"jobCommentsTextAreaJobInfo");
   /**
    * There are two scroll pane fields: scrollPane_JobInfo is named 'scrollPaneJobInfo', and the
    * unsuffixed scrollPane is named 'scrollPaneJobLinks'. The field name alone does not show that
    * the unsuffixed one belongs to job links.
    */
   public final static GUICtrlInfo scrollPane_JobInfo = new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"scrollPaneJobInfo");
   public final static GUICtrlInfo jobLinkTextPane = new GUICtrlInfo(GUICtrlInfo.TEXT_PANE_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"jobLinkTextPaneJobLinks");
   public final static GUICtrlInfo scrollPane = new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"scrollPaneJobLinks");
   /**
    * splitBookletsCheckBox, declared later, is a third split-booklets descriptor next to this
    * radio pair and the number text field below.
    */
   public final static GUICtrlInfo yesRadioButton_SplitBooklets = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"yesRadioButtonSplitBooklets");
   public final static GUICtrlInfo noRadioButton_SplitBooklets = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"noRadioButtonSplitBooklets");
   public final static GUICtrlInfo splitBookletsNumTextField_SplitBooklets = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"splitBookletsNumTextFieldSplitBooklets");
   public final static GUICtrlInfo pdfOptimizationCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"pdfOptimizationCheckBoxPDFOptimization");
   public final static GUICtrlInfo psOptimizationCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"psOptimizationCheckBoxPDFOptimization");
   public final static GUICtrlInfo aprTableApr = new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"aprTableApr");
   public final static GUICtrlInfo jobflowComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"jobflowComboBox");
   public final static GUICtrlInfo priorityComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"priorityComboBox");
   public final static GUICtrlInfo foreverRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"foreverRadioButton");
   public final static GUICtrlInfo periodRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"periodRadioButton");
   /**
    * The period is given through three SPINNER_CTRL descriptors, for days, hours and minutes.
    * Nothing in these declarations limits their ranges or ties them to periodRadioButton.
    */
   public final static GUICtrlInfo daysSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"daysSpinner");
   public final static GUICtrlInfo hoursSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"hoursSpinner");
   public final static GUICtrlInfo minutesSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"minutesSpinner");
   public final static GUICtrlInfo useFontSubstitutionCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"useFontSubstitutionCheckBox");
   public final static GUICtrlInfo runPreflightCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"runPreflightCheckBox");
   public final static GUICtrlInfo splitBookletsCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"splitBookletsCheckBox");
   public final static GUICtrlInfo staplerHCSSCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"staplerHCSSCheckBoxFinisher");
   public final static GUICtrlInfo dfaProfileComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"dfaProfileComboBoxFinisher");
   public final static GUICtrlInfo dfaFunc1CheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"dfaFunc1CheckBoxFinisher");
   public final static GUICtrlInfo dfaFunc2CheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"dfaFunc2CheckBoxFinisher");
   public final static GUICtrlInfo bypassTrayHCSRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"bypassTrayHCSRadioButtonFinisher");
   public final static GUICtrlInfo trimCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"trimCheckBox");
   public final static GUICtrlInfo customTrimRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"customTrimRadioButton");
   public final static GUICtrlInfo trimSizeSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"trimSizeSpinner");
   public final static GUICtrlInfo printerDefaultTrimRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"printerDefaultTrimRadioButton");
   public final static GUICtrlInfo FoldTypeComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"FoldTypeComboBox");
   public final static GUICtrlInfo collationCheck = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"collationCheck");
   public final static GUICtrlInfo reverseCheck = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"reverseCheck");
   /**
    * faceUpRadion and faceDownRadion form a radio pair. faceUpCheckBox, declared later, is a
    * separate check box with its own name.
    */
   public final static GUICtrlInfo faceUpRadion = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"faceUpRadion");
   public final static GUICtrlInfo faceDownRadion = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"faceDownRadion");
   public final static GUICtrlInfo manualScalingRadio = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"manualScalingRadio");
   public final static GUICtrlInfo rotate180CheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rotate180CheckBox");
   public final static GUICtrlInfo scaleSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"scaleSpinner");
   public final static GUICtrlInfo mirrorCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"mirrorCheckBox");
   public final static GUICtrlInfo rear1Spinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rear1Spinner");
   public final static GUICtrlInfo lead1Spinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"lead1Spinner");
   public final static GUICtrlInfo rear2Spinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rear2Spinner");
   public final static GUICtrlInfo lead2Spinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"lead2Spinner");
   public final static GUICtrlInfo stackStaplesComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"stackStaplesComboBox");
   /**
    * staplerStackIcon and reverseIconLabel are LABEL_CTRL descriptors. The only other labels in
    * the class are the twelve image shift labels, dateLabel and stockLabel.
    */
   public final static GUICtrlInfo staplerStackIcon = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"staplerStackIcon");
   public final static GUICtrlInfo bookletFoldStaplesCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"bookletFoldStaplesCheckBox");
   public final static GUICtrlInfo reverseIconLabel = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"reverseIconLabel");
   public final static GUICtrlInfo faceUpCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"faceUpCheckBox");
   public final static GUICtrlInfo fitToSheetCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"fitToSheetCheckBox");
   /**
    * The exception controls come in two mirrored sets, 'ex' and 'in'. Each set has a table and a
    * scroll pane; add and remove buttons; paper set and tray combo boxes; select and apply
    * buttons; and paper size, height, width, LEF, SEF and type descriptors. Only the 'ex' set has
    * the advanced button, the range text field and the duplex check box. The from, to, after and
    * quantity text fields carry no 'ex' or 'in' prefix.
    */
   public final static GUICtrlInfo exTable = new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exTableExceptions");
   public final static GUICtrlInfo jExAddButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"jExAddButtonExceptions");
   public final static GUICtrlInfo jExRemoveButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"jExRemoveButtonExceptions");
   public final static GUICtrlInfo jExScrollPane1 = new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"jExScrollPane1Exceptions");
   public final static GUICtrlInfo jInScrollPane1 = new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"jInScrollPane1Exceptions");
   public final static GUICtrlInfo inTable = new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"inTableExceptions");
   public final static GUICtrlInfo jInAddButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"jInAddButtonExceptions");
   public final static GUICtrlInfo jInRemoveButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"jInRemoveButtonExceptions");
   public final static GUICtrlInfo fromSTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"fromSTextFieldExceptions");
   public final static GUICtrlInfo toSTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"toSTextFieldExceptions");
   public final static GUICtrlInfo exPaperSetSComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exPaperSetSComboBoxExceptions");
   public final static GUICtrlInfo exSelectButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exSelectButtonExceptions");
   public final static GUICtrlInfo exTraySComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exTraySComboBoxExceptions");
   public final static GUICtrlInfo exApplyButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exApplyButtonExceptions");
   public final static GUICtrlInfo exAdvancedButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exAdvancedButtonExceptions");
   public final static GUICtrlInfo afterSTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"afterSTextFieldExceptions");
   public final static GUICtrlInfo quantitySTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"quantitySTextFieldExceptions");
   public final static GUICtrlInfo inPaperSetSComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"inPaperSetSComboBoxExceptions");
   public final static GUICtrlInfo inSelectButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"inSelectButtonExceptions");
   public final static GUICtrlInfo inTraySComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"inTraySComboBoxExceptions");
   public final static GUICtrlInfo inApplyButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"inApplyButtonExceptions");
   public final static GUICtrlInfo exPaperSizeComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exPaperSizeComboBoxExceptions");
   public final static GUICtrlInfo exHeightTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exHeightTextFieldExceptions");
   public final static GUICtrlInfo exWidthTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exWidthTextFieldExceptions");
   public final static GUICtrlInfo exLEFButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exLEFButtonExceptions");
   public final static GUICtrlInfo exSEFButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exSEFButtonExceptions");
   public final static GUICtrlInfo exTypeComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exTypeComboBoxExceptions");
   public final static GUICtrlInfo inPaperSizeComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"inPaperSizeComboBoxExceptions");
   public final static GUICtrlInfo inHeightTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"inHeightTextFieldExceptions");
   public final static GUICtrlInfo inWidthTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"inWidthTextFieldExceptions");
   public final static GUICtrlInfo inLEFButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"inLEFButtonExceptions");
   public final static GUICtrlInfo inSEFButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"inSEFButtonExceptions");
   public final static GUICtrlInfo inTypeComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"inTypeComboBoxExceptions");
   public final static GUICtrlInfo spdTable = new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"spdTableSpd");
   public final static GUICtrlInfo paperSetsComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"paperSetsComboBoxSpd");
   public final static GUICtrlInfo selectButtonSpd = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"selectButtonSpd");
   public final static GUICtrlInfo exRangeTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exRangeTextField");
   public final static GUICtrlInfo exDuplexCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exDuplexCheckBox");
   /**
    * The top-title block has load and save buttons, a copies spinner, and a file chooser typed
    * DIALOG_CTRL.
    */
   public final static GUICtrlInfo loadTopTitle = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"loadTopTitle");
   public final static GUICtrlInfo saveTopTitle = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"saveTopTitle");
   public final static GUICtrlInfo copiesSpinnerTopTitle = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"copiesSpinnerTopTitle");
   public final static GUICtrlInfo fileChooserTopTitle = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"fileChooserTopTitle");
   public final static GUICtrlInfo cancelButtonAdvancedDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"cancelButtonAdvancedDialog");
   public final static GUICtrlInfo saveButtonAdvancedDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"saveButtonAdvancedDialog");
   /**
    * featureAdvancedDialog and m_featureAdvancedDialog are the only PANEL_CTRL descriptors in the
    * class. Their names differ ('featureAdvancedDialog' against
    * 'featureAdvancedDialogAdvancedDialog'), so each describes its own panel.
    */
   public final static GUICtrlInfo featureAdvancedDialog = new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"featureAdvancedDialog");
   public final static GUICtrlInfo m_featureAdvancedDialog = new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"featureAdvancedDialogAdvancedDialog");
   /**
    * This opens the advanced dialog's copy of the image position controls. This check box is the
    * only one in the copy without a counterpart in the main block. Its name is also the only one
    * here ending in 'ImagePositionAD', the ending most main-block names use.
    */
   public final static GUICtrlInfo sameAsJobSCheckBoxAD = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sameAsJobSCheckBoxADImagePositionAD");
   public final static GUICtrlInfo sameSidesCheckBoxAD = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sameSidesCheckBoxAD");
   public final static GUICtrlInfo center1ButtonAD = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"center1ButtonAD");
   public final static GUICtrlInfo center2ButtonAD = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"center2ButtonAD");
   public final static GUICtrlInfo rear1TextFieldAD = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rear1TextFieldAD");
   public final static GUICtrlInfo lead1TextFieldAD = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"lead1TextFieldAD");
   public final static GUICtrlInfo rear2TextFieldAD = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"rear2TextFieldAD");
   public final static GUICtrlInfo lead2TextFieldAD = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"lead2TextFieldAD");
   public final static GUICtrlInfo arrowUp1ButtonAD = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowUp1ButtonAD");
   public final static GUICtrlInfo arrowDown1ButtonAD = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowDown1ButtonAD");
   public final static GUICtrlInfo arrowLeft1ButtonAD = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowLeft1ButtonAD");
   public final static GUICtrlInfo arrowRight1ButtonAD = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowRight1ButtonAD");
   public final static GUICtrlInfo arrowUp2ButtonAD = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowUp2ButtonAD");
   public final static GUICtrlInfo arrowDown2ButtonAD = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowDown2ButtonAD");
   public final static GUICtrlInfo arrowLeft2ButtonAD = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowLeft2ButtonAD");
   public final static GUICtrlInfo arrowRight2ButtonAD = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"arrowRight2ButtonAD");
   public final static GUICtrlInfo closeJTReportButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"closeJTReportButtonJTReportView");
   public final static GUICtrlInfo exportJTReportButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"exportJTReportButtonJTReportView");
   public final static GUICtrlInfo AdvancedDialogExceptions = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"AdvancedDialogExceptions");
   public final static GUICtrlInfo VIEW_cancelButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"VIEWcancelButton");
   public final static GUICtrlInfo VIEW_saveButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"VIEWsaveButton");
   public final static GUICtrlInfo VIEW_submitButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"VIEWsubmitButton");
   public final static GUICtrlInfo impositionStockComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionStockComboBoxImpositionSizes");
   public final static GUICtrlInfo impositionSelectStockButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionSelectStockButtonImpositionSizes");
   public final static GUICtrlInfo fitSheetCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"fitSheetCheckBoxImpositionSizes");
   public final static GUICtrlInfo impositionLEFRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionLEFRadioButtonImpositionSizes");
   public final static GUICtrlInfo impositionSEFRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionSEFRadioButtonImpositionSizes");
   public final static GUICtrlInfo impositionBestFitRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"impositionBestFitRadioButtonImpositionSizes");
   public final static GUICtrlInfo manualDuplexComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"manualDuplexComboBoxImpositionLayoutSettings");
   public final static GUICtrlInfo manualDuplexCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"manualDuplexCheckBoxImpositionLayoutSettings");

    /**
     * Builds a fresh array on every call, so a caller may sort, trim or overwrite slots without
     * affecting other callers or later calls; the elements themselves are the shared descriptor
     * objects. The array's order is fixed by this initializer, not by declaration order, and a
     * descriptor is included only if it is listed here. A new field must therefore also be added
     * to this list before code that walks the array sees it. Class initialization sets every field
     * before any instance exists to call this method, so no slot is null.
     */
    public GUICtrlInfo [] getIDsCollection () {
        // Java array initializers allow the trailing comma after the last entry, and it adds no
        // element. The list starts with the print range and print mode fields, then returns to the
        // stock and image shift fields declared at the top of the class.
        return new GUICtrlInfo [] {
            numCopiesTextField,
            allRadioButton,
            oddRadioButton,
            evenRadioButton,
            pagesRadioButton,
            bookletsRadioButton,
            pagesTextField,
            bookletsTextField,
            printModeComboBox,
            colorRadioButton,
            grayscaleRadioButton,
            printSepNameCheckBox,
            c1CheckBox,
            c2CheckBox,
            c3CheckBox,
            c4CheckBox,
            m1CheckBox,
            m2CheckBox,
            m3CheckBox,
            m4CheckBox,
            y1CheckBox,
            y2CheckBox,
            y3CheckBox,
            y4CheckBox,
            k1CheckBox,
            k2CheckBox,
            k3CheckBox,
            k4CheckBox,
            simplexRadioButton,
            duplexHTTRadioButton,
            duplexHTHRadioButton,
            duplexManualRadioButton,
            nTOneRadioButton,
            oneTNRadioButton,
            yesDeliveryRadioButton,
            noDeliveryRadioButton,
            yesCollationRadioButton,
            noCollationRadioButton,
            sameSidesCheckBox,
            center1Button,
            center2Button,
            rear1TextField,
            lead1TextField,
            rear2TextField,
            lead2TextField,
            arrowUp1Button,
            arrowDown1Button,
            arrowLeft1Button,
            arrowRight1Button,
            arrowUp2Button,
            arrowDown2Button,
            arrowLeft2Button,
            arrowRight2Button,
            imageScale100RadioButton,
            imageScaleFitToPaperRadioButton,
            imageScaleCustomRadioButton,
            imageScaleCustomTextField,
            rotateYesRadioButton,
            rotateNoRadioButton,
            mirrorYesRadioButton,
            mirrorNoRadioButton,
            yesGallopRadioButton,
            noGallopRadioButton,
            pagesGallopTextField,
            PrintMethodComboBox,
            orientationComboBox,
            mediaTypeComboBox,
            substrateComboBox,
            forceTrayCheckBox,
            widePaperCheckBox,
            gallopCheckBox,
            comboBoxTargetPress,
            numCopiesSpinner,
            printRangeComboBox,
            interleaveTrayComboBox,
            helpButtonImageShift,
            imagePos1JLabel,
            imagePos1LeadJLabel,
            up1JLabel,
            down1JLabel,
            left1JLabel,
            right1JLabel,
            imagePos2JLabel,
            imagePos2LeadJLabel,
            up2JLabel,
            down2JLabel,
            left2JLabel,
            right2JLabel,
            setComboBoxPaperSet,
            selectButtonPaperSet,
            sizeComboBox,
            sizeHTextField,
            sizeWTextField,
            LEFButton,
            SEFButton,
            lefRadioButton_PaperSize,
            sefRadioButton_PaperSize,
            bestFitRadioButton_PaperSize,
            typeValueComboBox,
            yesInterleaveCheckBox_PaperType,
            sizeComboBox_PaperType,
            typeComboBox,
            trayComboBox,
            sizeHTextField_PaperType,
            sizeWTextField_PaperType,
            LEFButton_PaperType,
            SEFButton_PaperType,
            paperRadioButton,
            transparentRadioButton,
            yesCheckBox,
            setComboBox,
            selectButton_PaperType,
            qualityComboBox,
            glossyModeCheckBox,
            side2PrintingCheckBox,
            modulusComboBox,
            drilledComboBox,
            interleaveStockComboBox,
            valueComboBox_Weight,
            yesRadioButton_Coating,
            noRadioButton_Coating,
            valueComboBox_Tray,
            mixedPaperSizeCheckBox,
            useTrayAlignmentCheckBox,
            profileComboBox,
            stockComboBox,
            autoSelectButton,
            selectButtonMatchArea,
            colorComboBox,
            coatComboBox,
            finishComboBox,
            highTextQualityRadioButton,
            normalTextQualityRadioButton,
            maxTextQualityRadioButton,
            textLineResolutionRadioButton,
            cuttingEdgeCheckBox,
            silCheckBox,
            sharpenEdgesCheckBox,
            sharpenEdgesRadioButton,
            standardPrintQualityRadioButton,
            enhancedPrintQualityRadioButton,
            photoPrintQualityRadioButton,
            highImageQualityRadioButton,
            normalImageQualityRadioButton,
            yesTrappingRadioButton,
            noTrappingRadioButton,
            frameThicknessTextField,
            protectSmallTextCheckBox,
            yesBlackOverprintRadioButton,
            noBlackOverprintRadioButton,
            yesPSOverprintRadioButton,
            noPSOverprintRadioButton,
            yesImageNoiseRadioButton,
            noImageNoiseRadioButton,
            imageNoiseSlider,
            graphicsQualityComboBox,
            imageQualityComboBox,
            trappingCheckBox,
            frameThicknessSpinner,
            blackOverprintCheckBox,
            psOverprintCheckBox,
            screeningComboBox,
            textQualityCheckBox,
            imageQualityCheckBox,
            impositionPreviewWindowButton,
            customCreepRadioButton,
            autoCreepRadioButton,
            creepInSpinner,
            creepOutSpinner,
            impositionHelpTrimTextArea,
            impositionHelpButton,
            impositionTemplateButton1,
            impositionTemplateButton2,
            impositionTemplateButton3,
            impositionTemplateButton4,
            impositionTemplateButton5,
            impositionTemplateButton6,
            impositionPredefinedRadioButton,
            impositionUserDefinedRadioButton,
            templateComboBox,
            rowsComboBox,
            columnsComboBox,
            printMethodComboBox,
            northSouthCheckBox,
            rotate90degCheckBox,
            bindingComboBox,
            impositionRightBindingCheckBox,
            marginsSpinner,
            gutterSpinner,
            gutterTextField,
            spineSpinner,
            spineTextField,
            impositionMarksComboBox,
            cropMarksCheckBox,
            cropMarksBothSidesCheckBox,
            foldMarksCheckBox,
            bleedMaxRadioButton,
            bleedCustomRadioButton,
            bleedSpinner,
            bleedTextField,
            impositionMethodComboBox,
            impositionPagesComboBox,
            methodNoneRadioButton,
            methodStepRepeatRadioButton,
            methodCutStackCheckBox,
            methodSaddleStitchRadioButton,
            methodPerfectBoundRadioButton,
            methodStepContinueRadioButton,
            methodCutStackRadioButton,
            setPerSheetComboBox,
            scaleRadioButton,
            fitSheetRadioButton,
            scaleValueSpinner,
            impositionSizeComboBox,
            impositionMediaTypeComboBox,
            impositionTrayComboBox,
            impositionSizeHTextField,
            impositionSizeWTextField,
            impositionLEFButton,
            impositionSEFButton,
            impositionPageOrientationComboBox,
            impositionWidePaperCheckBox,
            impositionTrimSizeComboBox,
            impositionTrimHTextField,
            impositionTrimWTextField,
            impositionPortraitButton,
            impositionLandscapeButton,
            impositionTrimOrientationComboBox,
            colorSetComboBox,
            colorRadioButtonColorMode,
            grayscaleRadioButtonColorMode,
            rgbWorkflowComboBox,
            renderingComboBox,
            rgbGraysToBlackCheckBox,
            selectButtonRGBWorkflow,
            rgbElementsCheckBoxRGBWorkflow,
            originalRadioButton,
            emulationRadioButton,
            originalComboBox,
            emulationComboBox,
            selectButton,
            sourcePaperTintCheckBox,
            rgbElementsCheckBox,
            preservePureColorsCheckBox,
            renderingComboBoxCMYKWorkflow,
            Preserve100BlackCheckBox,
            maximumBlackCheckBox,
            rgbElementsSCheckBox,
            useDictionaryCheckBox,
            rgbCheckBox,
            grayCheckBox,
            cmykCheckBox,
            profileComboBoxDestination,
            profileButtonDestination,
            calibrationComboBox,
            dateLabel,
            stockLabel,
            noGcrRadioButton,
            lowGcrRadioButton,
            mediumGcrRadioButton,
            highGcrRadioButton,
            gradationComboBox,
            brightnessSlider,
            contrastSlider,
            selectButtonColorAdjustments,
            brightnessComboBox,
            contrastComboBox,
            saturationComboBox,
            repeatBlackComboBox,
            identifyBlackCheckBox,
            gcrComboBox,
            spotHandlingComboBox,
            preservePureBlackCheckBox,
            spotsComboBox,
            deleteCompleteCheckBox,
            deleteFailedCheckBox,
            yesRadioButton,
            noRadioButton,
            highResRadioButton,
            lowResRadioButton,
            psImageMaskRadioButton,
            highResMaskRadioButton,
            bothMaskRadioButton,
            aprPathTextField,
            addButtonAPR,
            processPrintRadioButton,
            processOnlyRadioButton,
            spoolOnlyRadioButton,
            highRadioButton,
            normalRadioButton,
            yesRadioButton_Preflight,
            noRadioButton_Preflight,
            hiResCheckBox_Preflight,
            fontsCheckBox_Preflight,
            spotColorsCheckBox_Preflight,
            spdExceptionsCheckBox_Preflight,
            colorBarCheckBox,
            jobNameCheckBox,
            sheetInfoCheckBox,
            dataCheckBox,
            commentsTextField,
            jobTitleTextField,
            senderTextField,
            accountTextField,
            recipientTextField,
            jobCommentsTextArea,
            scrollPane_JobInfo,
            jobLinkTextPane,
            scrollPane,
            yesRadioButton_SplitBooklets,
            noRadioButton_SplitBooklets,
            splitBookletsNumTextField_SplitBooklets,
            pdfOptimizationCheckBox,
            psOptimizationCheckBox,
            aprTableApr,
            jobflowComboBox,
            priorityComboBox,
            foreverRadioButton,
            periodRadioButton,
            daysSpinner,
            hoursSpinner,
            minutesSpinner,
            useFontSubstitutionCheckBox,
            runPreflightCheckBox,
            splitBookletsCheckBox,
            jobLinksTextArea,
            yesCheckBox_AdminPage,
            sizeComboBox_AdminPage,
            typeComboBox_AdminPage,
            trayComboBox_AdminPage,
            sizeHTextField_AdminPage,
            sizeWTextField_AdminPage,
            LEFButton_AdminPage,
            SEFButton_AdminPage,
            stockComboBox_AdminPage,
            selectButton_AdminPage,
            set_AdminPage,
            yesCheckBox_SlipSheet,
            sizeComboBox_SlipSheet,
            typeComboBox_SlipSheet,
            trayComboBox_SlipSheet,
            sizeHTextField_SlipSheet,
            sizeWTextField_SlipSheet,
            LEFButton_SlipSheet,
            SEFButton_SlipSheet,
            frequencyTextField_SlipSheet,
            stockComboBox_SlipSheet,
            selectButton_SlipSheet,
            set_SlipSheet,
            yesCheckBox_FrontCover,
            sizeComboBox_FrontCover,
            typeComboBox_FrontCover,
            trayComboBox_FrontCover,
            sizeHTextField_FrontCover,
            sizeWTextField_FrontCover,
            LEFButton_FrontCover,
            SEFButton_FrontCover,
            blankRadioButton_FrontCover,
            simplexRadioButton_FrontCover,
            duplexRadioButton_FrontCover,
            stockComboBox_FrontCover,
            selectButton_FrontCover,
            set_FrontCover,
            yesCheckBox_BackCover,
            sizeComboBox_BackCover,
            typeComboBox_BackCover,
            trayComboBox_BackCover,
            sizeHTextField_BackCover,
            sizeWTextField_BackCover,
            LEFButton_BackCover,
            SEFButton_BackCover,
            blankRadioButton_BackCover,
            simplexRadioButton_BackCover,
            duplexRadioButton_BackCover,
            stockComboBox_BackCover,
            selectButton_BackCover,
            set_BackCover,
            offsetCenterTrayCheckBox,
            stackerRadioButton,
            offsetStackerCheckBox,
            staplerRadioButton,
            offsetStaplerCheckBox,
            staplePortraitTLButton,
            staplePortraitTRButton,
            staplePortraitDRButton,
            staplePortraitDLButton,
            staplePortraitUDButton,
            stapleLandscapeTLButton,
            stapleLandscapeTRButton,
            stapleLandscapeDRButton,
            stapleLandscapeDLButton,
            stapleLandscapeUDButton,
            finisherComboBox,
            offsetCheckBox,
            staplerCheckBox,
            staplePositionComboBox,
            puncherCheckBox,
            punchPositionComboBox,
            stapleCheckBox,
            setCheckBox,
            setTextField,
            pageCheckBox,
            pageTextField,
            frequencyCheckBox,
            frequencyTextField,
            dfaComboBox,
            offsetOCTCheckBox,
            hcsTopComboBox,
            hcsStackComboBox,
            topTrayHCSRadioButton,
            stackTrayHCSRadioButton,
            offsetHCStackSCheckBox,
            topTrayHCSSRadioButton,
            stackTrayHCSSRadioButton,
            offsetHCSSCheckBox,
            staplerHCSSCheckBox,
            dfaProfileComboBox,
            dfaFunc1CheckBox,
            dfaFunc2CheckBox,
            bypassTrayHCSRadioButton,
            trimCheckBox,
            customTrimRadioButton,
            trimSizeSpinner,
            printerDefaultTrimRadioButton,
            FoldTypeComboBox,
            collationCheck,
            reverseCheck,
            faceUpRadion,
            faceDownRadion,
            manualScalingRadio,
            rotate180CheckBox,
            scaleSpinner,
            mirrorCheckBox,
            rear1Spinner,
            lead1Spinner,
            rear2Spinner,
            lead2Spinner,
            stackStaplesComboBox,
            staplerStackIcon,
            bookletFoldStaplesCheckBox,
            reverseIconLabel,
            faceUpCheckBox,
            fitToSheetCheckBox,
            exTable,
            jExAddButton,
            jExRemoveButton,
            jExScrollPane1,
            jInScrollPane1,
            inTable,
            jInAddButton,
            jInRemoveButton,
            fromSTextField,
            toSTextField,
            exPaperSetSComboBox,
            exSelectButton,
            exTraySComboBox,
            exApplyButton,
            exAdvancedButton,
            afterSTextField,
            quantitySTextField,
            inPaperSetSComboBox,
            inSelectButton,
            inTraySComboBox,
            inApplyButton,
            exPaperSizeComboBox,
            exHeightTextField,
            exWidthTextField,
            exLEFButton,
            exSEFButton,
            exTypeComboBox,
            inPaperSizeComboBox,
            inHeightTextField,
            inWidthTextField,
            inLEFButton,
            inSEFButton,
            inTypeComboBox,
            spdTable,
            paperSetsComboBox,
            selectButtonSpd,
            exRangeTextField,
            exDuplexCheckBox,
            loadTopTitle,
            saveTopTitle,
            copiesSpinnerTopTitle,
            fileChooserTopTitle,
            cancelButtonAdvancedDialog,
            saveButtonAdvancedDialog,
            featureAdvancedDialog,
            m_featureAdvancedDialog,
            sameAsJobSCheckBoxAD,
            sameSidesCheckBoxAD,
            center1ButtonAD,
            center2ButtonAD,
            rear1TextFieldAD,
            lead1TextFieldAD,
            rear2TextFieldAD,
            lead2TextFieldAD,
            arrowUp1ButtonAD,
            arrowDown1ButtonAD,
            arrowLeft1ButtonAD,
            arrowRight1ButtonAD,
            arrowUp2ButtonAD,
            arrowDown2ButtonAD,
            arrowLeft2ButtonAD,
            arrowRight2ButtonAD,
            closeJTReportButton,
            exportJTReportButton,
            printJTReportButton,
            jTReportScrollPane,
            jTReportTable,
            psFormatComboBox,
            psLevelComboBox,
            psSendTTFComboBox,
            psTTFSetComboBox,
            psPrintErrorInfoCheckBox,
            psPortraitRadioButton,
            psLandscapeRadioButton,
            psGrayRadioButton,
            psColorRadioButton,
        };
    }
}
