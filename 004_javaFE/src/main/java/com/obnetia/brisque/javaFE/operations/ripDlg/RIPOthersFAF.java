/*
 * Builds a panel of checkboxes for text recognition, small-text and zone protection and trapping
 * options, plus a point-size field tied to the small-text checkbox, and moves their state to and
 * from a RIPOthersParams object. initWidgets loads values into the widgets, and getValuesFromUI
 * writes them back. Both cast the generic ParamsInterface argument to RIPOthersParams, so callers
 * must pass that type. The size field is enabled only while its checkbox is selected, both on
 * click and at load time. Property change events named "BTOP_Changed" and "BLAOP_Changed" enable
 * or disable the two overprint-black checkboxes.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class RIPOthersFAF extends BStandartDialogPanel
   implements ActionListener, PropertyChangeListener
{
   // FAF params widgets
   BCheckBox  cbTextRecognition          = new BCheckBox();
   BCheckBox  cbSmallTextProtection      = new BCheckBox();
   BUnitTextField  tfSmallTextProtection = new BUnitTextField();
   BCheckBox  cbZonesProtection          = new BCheckBox();
   BCheckBox  cbTrapOverprintBlackText   = new BCheckBox();
   BCheckBox  cbTrapOverprintBlackObjects= new BCheckBox();
	BLabelSeparator lTrapping;
	BCheckBox  cbTrapVignet                = new BCheckBox();
   /**
    * The action command that marks clicks from the small-text checkbox, so actionPerformed can
    * tell them apart from other events.
    */
   final String       ACTION_SMALL_TEXT_PROTECTION  = "1";

   public RIPOthersFAF(Dimension size)
   {
      // Rows are placed with absolute bounds and stacked downward. Each step adds 26 px, except
      // the last one, which adds 24 px, so the rows start at y = 0, 26, 52, 78, 104 and 128.
      int x = 0;
      int y = 0;

      cbTextRecognition.setText("Identify Text for White Framing");
      cbTextRecognition.setBounds(x, y, cbTextRecognition.getPreferredSize().width, 20);
      y += 16 + 10;

      cbSmallTextProtection.setText("Protect Small Text Below:");
      cbSmallTextProtection.setBounds(x, y, cbSmallTextProtection.getPreferredSize().width, 20);
      cbSmallTextProtection.addActionListener(this);
      cbSmallTextProtection.setActionCommand(ACTION_SMALL_TEXT_PROTECTION);

      tfSmallTextProtection.setBounds(x+16+cbSmallTextProtection.getBounds().width, y, 50, 20);
      // The field is labeled in points. Its value is cast to int when getValuesFromUI writes it
      // back.
      tfSmallTextProtection.init("pt", 0, 30, 2, 12);
      y += 16 + 10;

      cbZonesProtection.setText("Preserve Zone Protection");
      cbZonesProtection.setBounds(x, y, cbZonesProtection.getPreferredSize().width, 20);
      y += 16 + 10;

      cbTrapOverprintBlackText.setText("Trap Overprint Black Text");
      cbTrapOverprintBlackText.setBounds(x, y, cbTrapOverprintBlackText.getPreferredSize().width, 20);
      y += 16 + 10;

      cbTrapOverprintBlackObjects.setText("Trap Overprint Black Line Art");
      cbTrapOverprintBlackObjects.setBounds(x, y, cbTrapOverprintBlackObjects.getPreferredSize().width, 20);
      y += 14 + 10;

      cbTrapVignet.setText("Trap Vignettes");
      cbTrapVignet.setBounds(x, y, cbTrapVignet.getPreferredSize().width, 20);


      add(cbTextRecognition);
      add(cbSmallTextProtection);
      add(tfSmallTextProtection);
      add(cbZonesProtection);
      add(cbTrapOverprintBlackText);
      add(cbTrapOverprintBlackObjects);
      add(cbTrapVignet);
   }

   public void actionPerformed(ActionEvent e)
   {
      if (e.getActionCommand().equals(ACTION_SMALL_TEXT_PROTECTION))
         changeSmallTextProtectState();
   }

   private void changeSmallTextProtectState()
   {
      tfSmallTextProtection.setEnabled(cbSmallTextProtection.isSelected());
   }

   /**
    * Copies every widget's state into params. The small-text size is written even when its
    * checkbox is cleared. The (int) cast drops any fractional part, so a value of 7.5 would be
    * stored as 7.
    */
   public void getValuesFromUI(ParamsInterface _params)
   {
      RIPOthersParams params = (RIPOthersParams)_params;
      params.setFafTextRecognition(cbTextRecognition.isSelected());
      params.setFafSmallTextProtectionBelow(cbSmallTextProtection.isSelected());
      params.setFafSmallTextProtectionBelowValue((int)tfSmallTextProtection.getValue());
      params.setFafZonesProtection(cbZonesProtection.isSelected());
      params.setFafTrapOPBlackText(cbTrapOverprintBlackText.isSelected());
      params.setFafTrapOPBlackObjects(cbTrapOverprintBlackObjects.isSelected());

      params.setVignTrap(cbTrapVignet.isSelected());
	}

   public void initWidgets(ParamsInterface _params)
   {
      RIPOthersParams params = (RIPOthersParams)_params;

      cbTextRecognition.setSelected(params.getFafTextRecognition());
      cbSmallTextProtection.setSelected(params.getFafSmallTextProtectionBelow());
      // The field's enabled state is synced here explicitly rather than waiting for a click on the
      // checkbox.
      changeSmallTextProtectState();
      tfSmallTextProtection.setValue(params.getFafSmallTextProtectionBelowValue());
      cbZonesProtection.setSelected(params.getFafZonesProtection());
      cbTrapOverprintBlackText.setSelected(params.getFafTrapOPBlackText());
      cbTrapOverprintBlackObjects.setSelected(params.getFafTrapOPBlackObjects());

		if (params.isFAFstepExists())
		{
	      cbZonesProtection.setForeground(GUIConstraints.cBlue);
	      cbZonesProtection.setEnabled(false);
	      cbZonesProtection.setSelected(params.isFAF_ZonesProtection());

	      cbTextRecognition.setForeground(GUIConstraints.cBlue);
	      cbTextRecognition.setEnabled(false);
		}

      cbTrapVignet.setSelected(params.getVignTrap());
  	}

   /**
    * Only the enabled state changes. The selected value is kept and is still written out by
    * getValuesFromUI.
    */
   private void changeBTOP_RelatedWidgets(boolean isBTOPSelected)
   {
      cbTrapOverprintBlackText.setEnabled(isBTOPSelected);
   }

   private void changeBLAOP_RelatedWidgets(boolean isBLAOPSelected)
   {
      cbTrapOverprintBlackObjects.setEnabled(isBLAOPSelected);
   }

   /**
    * A new value equal to Boolean true enables the matching checkbox and false disables it. Any
    * other value, or any other property name, leaves the widgets unchanged.
    */
   public void propertyChange(PropertyChangeEvent ev) {
	if (ev.getPropertyName() == "BTOP_Changed") {
		if (ev.getNewValue().equals(new Boolean(true)))
			changeBTOP_RelatedWidgets(true);
		if (ev.getNewValue().equals(new Boolean(false)))
			changeBTOP_RelatedWidgets(false);
	}
	if (ev.getPropertyName() == "BLAOP_Changed") {
			if (ev.getNewValue().equals(new Boolean(true)))
		changeBLAOP_RelatedWidgets(true);
		if (ev.getNewValue().equals(new Boolean(false)))
		changeBLAOP_RelatedWidgets(false);
	}
   }
}
