package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

// Static control descriptors for the job programming screen, each binding a control type to a component name.
public class JobProgrammingIDsDefs implements GUICtrlInfoDefs
{
   //IDs          
   public final static GUICtrlInfo      PrintMethodComboBox         = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"printMethod");

   
   public final static GUICtrlInfo      orientationComboBox       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"orientationPaperStocl");
   
   public final static GUICtrlInfo      mediaTypeComboBox       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"mediaTypePaperStock");
   
   public final static GUICtrlInfo      substrateComboBox       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"substratePaperStock");   
   
   public final static GUICtrlInfo      forceTrayCheckBox       = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"forceTrayPaperStock");
   
   public final static GUICtrlInfo      widePaperCheckBox       = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"widePaperPaperStock");   
   
   public final static GUICtrlInfo      gallopCheckBox       = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"gallopGallop");
    
   public final static GUICtrlInfo      comboBoxTargetPress       = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"TargetPress");
   
   public final static GUICtrlInfo      numCopiesSpinner       = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"numCopies");
   
   public final static GUICtrlInfo      printRangeComboBox      = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"printRange");
      
   public final static GUICtrlInfo      interleaveTrayComboBox     = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"interleaveTray");
   
   public final static GUICtrlInfo      helpButtonImageShift        = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"helpButtonImageShift");
   
   public final static GUICtrlInfo      imagePos1JLabel             = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"imagePos1ImageShift");
   
   public final static GUICtrlInfo      imagePos1LeadJLabel         = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"imagePos1LeadImageShift");
   
   public final static GUICtrlInfo      up1JLabel                   = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"up1ImageShift");
   
   public final static GUICtrlInfo      down1JLabel                 = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"down1ImageShift"); 
   
   public final static GUICtrlInfo      left1JLabel                 = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"left1ImageShift");
   
   public final static GUICtrlInfo      right1JLabel                = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"right1ImageShift");
   
   public final static GUICtrlInfo      imagePos2JLabel             = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"imagePos2ImageShift");
   
   public final static GUICtrlInfo      imagePos2LeadJLabel         = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"imagePos2ImageShift");
   
   public final static GUICtrlInfo      up2JLabel                   = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"up2ImageShift");
   
   public final static GUICtrlInfo      down2JLabel                 = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"down2ImageShift");
   
   public final static GUICtrlInfo      left2JLabel                 = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"left2ImageShift");
      
   public final static GUICtrlInfo      right2JLabel               = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"right2ImageShift");
   
   //paper set ids
   public final static GUICtrlInfo 		setComboBoxPaperSet		  	= new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"setSPaperSet");
   
   public final static GUICtrlInfo 		selectButtonPaperSet	    = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"selectPaperSet");
      
   //paper size ids
   public final static GUICtrlInfo      sizeComboBox                       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sizeSPaperSize");
   
   public final static GUICtrlInfo      sizeHTextField                     = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sizeHPaperSize");
   
   public final static GUICtrlInfo      sizeWTextField                     = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sizeWPaperSize");
   
   public final static GUICtrlInfo      LEFButton                          = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"LEFPaperSize");
   
   public final static GUICtrlInfo      SEFButton                          = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"SEFPaperSize");
   
   public final static GUICtrlInfo      lefRadioButton_PaperSize            = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"lefRadioButtonPaperSize");
   
   public final static GUICtrlInfo      sefRadioButton_PaperSize            = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sefRadioButtonPaperSize");
   
   public final static GUICtrlInfo      bestFitRadioButton_PaperSize        = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"bestFitPaperSize");
   
   
   //paper type id
   public final static GUICtrlInfo   typeValueComboBox                = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"typeValuePaperType");   
   
   public final static GUICtrlInfo   yesInterleaveCheckBox_PaperType            = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"yesInterleavePaperType");
   
   public final static GUICtrlInfo   sizeComboBox_PaperType             = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sizePaperType");
   
   public final static GUICtrlInfo   typeComboBox                       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"typePaperType");
   
   public final static GUICtrlInfo   trayComboBox                       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"trayPaperType");
   
   public final static GUICtrlInfo   sizeHTextField_PaperType           = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sizeHPaperType");
   
   public final static GUICtrlInfo   sizeWTextField_PaperType           = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"sizeWPaperType");
   
   public final static GUICtrlInfo   LEFButton_PaperType                         = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"LEFPaperType");
   
   public final static GUICtrlInfo   SEFButton_PaperType                       = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"SEFPaperType");
   
   public final static GUICtrlInfo   paperRadioButton                         = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"paperPaperType");
   
   public final static GUICtrlInfo   transparentRadioButton                   = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"transparentPaperType");
      
   public final static GUICtrlInfo   yesCheckBox                              = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"yesPaperType");
   
   public final static GUICtrlInfo   setComboBox                              = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"setPaperType");
      
   public final static GUICtrlInfo   selectButton_PaperType                             = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"selectPaperType");

   
   public final static GUICtrlInfo      qualityComboBox                             = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"qualityPaperType");
   
   public final static GUICtrlInfo      glossyModeCheckBox                          = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"glossyPaperType");
   
   public final static GUICtrlInfo      side2PrintingCheckBox                       = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"side2PrintingPaperType");
   
   public final static GUICtrlInfo      modulusComboBox                             = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"modulusPaperType");
   
   public final static GUICtrlInfo      drilledComboBox                             = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"drilledPaperType");
   
   public final static GUICtrlInfo      interleaveStockComboBox                     = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"interleaveStockPaperType");
   
   
   //paper weight control ids
   public final static GUICtrlInfo      valueComboBox_Weight                       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"valueWeight");
   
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
   
   public final static GUICtrlInfo   autoSelectButton                                     = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"autoSelectMatchArea");
   
   public final static GUICtrlInfo   selectButtonMatchArea                                = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"selectMatchArea");
   
   public final static GUICtrlInfo   colorComboBox                                        = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"colorPaperColor");
   
   public final static GUICtrlInfo   coatComboBox                                        = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"coatPaperCoat");
   
   public final static GUICtrlInfo   finishComboBox                                       = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"finishPaperCoat");   
   
   //Image Quality
       
   public final static GUICtrlInfo         maxTextQualityRadioButton            = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"MaxTextQualityRadioButton");
   
   public final static GUICtrlInfo         highTextQualityRadioButton           = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"HighTextQualityRadioButton");
   
   public final static GUICtrlInfo         normalTextQualityRadioButton         = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"NormalTextQualityRadioButton");
   
   public final static GUICtrlInfo         textLineResolutionRadioButton       = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"TextLineResolutionRadioButton");
   
   public final static GUICtrlInfo         cuttingEdgeCheckBox                 = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"CuttingEdgeCheckBox");
   
   public final static GUICtrlInfo         silCheckBox                      = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"SILCheckBox");
   
   public final static GUICtrlInfo         sharpenEdgesCheckBox            = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"SharpenEdgesCheckBox");
   
   public final static GUICtrlInfo         sharpenEdgesRadioButton         = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"SharpenEdgesRadioButton");
   
   public final static GUICtrlInfo         standardPrintQualityRadioButton          = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"StandardPrintQualityRadioButton");
   
   public final static GUICtrlInfo         enhancedPrintQualityRadioButton           = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"EnhancedTextQualityRadioButton");
   
   public final static GUICtrlInfo         photoPrintQualityRadioButton         = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"PhotoTextQualityRadioButton");
   
   
   public final static GUICtrlInfo highImageQualityRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"HighImageQualityRadioButton");
   
   public final static GUICtrlInfo normalImageQualityRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"NormalImageQualityRadioButton");
   
   public final static GUICtrlInfo yesTrappingRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"YesTrappingRadioButton");
   
   public final static GUICtrlInfo noTrappingRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"NoTrappingRadioButton");
   
   public final static GUICtrlInfo frameThicknessTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"FrameThicknessTextField");
   
   public final static GUICtrlInfo protectSmallTextCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"ProtectSmallTextCheckBox");
   
   public final static GUICtrlInfo yesBlackOverprintRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"YesBlackOverprintRadioButton");
   
   public final static GUICtrlInfo noBlackOverprintRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"NoBlackOverprintRadioButton");
   
   public final static GUICtrlInfo yesPSOverprintRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"YesPSOverprintRadioButton");
   
   public final static GUICtrlInfo noPSOverprintRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"NoPSOverprintRadioButton");
   
   public final static GUICtrlInfo yesImageNoiseRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"YesImageNoiseRadioButton");
   
   public final static GUICtrlInfo noImageNoiseRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"NoImageNoiseRadioButton");
   
   public final static GUICtrlInfo imageNoiseSlider = new GUICtrlInfo(GUICtrlInfo.SLIDER_CTRL,GUICtrlInfo.CMP_JOB_PROGRAMMING,"ImageNoiseSlider");
   
}
