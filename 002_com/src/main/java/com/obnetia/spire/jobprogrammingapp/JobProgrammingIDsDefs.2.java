package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

public class JobProgrammingIDsDefs implements GUICtrlInfoDefs
{
         // Admin Page Tag
   
   public final static GUICtrlInfo jobLinksTextArea = new GUICtrlInfo(GUICtrlInfo.TEXT_AREA_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "jobLinks");
     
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
   public final static GUICtrlInfo offsetCenterTrayCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "offsetCenterTrayFinisher");
   public final static GUICtrlInfo stackerRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "stackerFinisher");
   public final static GUICtrlInfo offsetStackerCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "offsetStackerFinisher");
   public final static GUICtrlInfo staplerRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "staplerFinisher");
   public final static GUICtrlInfo offsetStaplerCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_JOB_PROGRAMMING,
      "offsetStaplerFinisher");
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
}
