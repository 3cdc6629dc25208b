/*
 * Lays out the HiRes replacement settings as three checkboxes, three combos and an embedded
 * HiResPanel, and maps them to and from a RIPHiResParams. The combos display the GUI value arrays
 * from RIPDefinitions, while params hold the matching *_JT_VALUES strings. Translation between the
 * two relies on both arrays sharing the same index order. Choosing "Proofing Data" disables the
 * error-handling and APR-mask controls and hides the HiResPanel. initWidgets and getValuesFromUI
 * extract the HiRes params from RIPOthersParams and delegate to the HiRes-specific methods, which
 * also forward to the HiResPanel.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BVerticalSeparator;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.HiResDlg.HiResPanel;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RIPOthersHiResHandling extends BStandartDialogPanel
   implements RIPDefinitions
{

   BCheckBox cbAPR = new BCheckBox();
   BCheckBox cbOPI = new BCheckBox();
   BCheckBox cbDCS = new BCheckBox();

   BLabel lHiResReplacement = new BLabel();

   BVerticalSeparator vseparator = new BVerticalSeparator();

   BLabel lReplace = new BLabel();
   BComboBox cmbReplace = new BComboBox(HIRES_REPLACE_WITH_GUI_VALUES);

   BLabel lErrorHandling = new BLabel();
   BComboBox cmbErrorHandling = new BComboBox(HIRES_ERROR_HANDLING_GUI_VALUES);

   BLabel lUseAprMask = new BLabel();
   BComboBox cmbUseAprMask = new BComboBox(HIRES_USE_APR_MASK);

   HiResPanel hiResPanel;

   /**
    * Two layouts are used. A width of 447 or more puts the checkboxes and the combos side by side
    * with 20 px margins. A narrower panel stacks the combos below the checkboxes.
    */
   public RIPOthersHiResHandling(Dimension size)
   {
      int x = 0;
      int y = 0;

      // wide panels place the two groups side by side
      if (size.width >= 447) {
         x = 20;
         y = 20;
      }

      lHiResReplacement.setText("Enable HiRes Replacement:");
      lHiResReplacement.setBounds(x, y, lHiResReplacement.getPreferredSize().width, 20);

      y += 20;
      x += 16;

      cbAPR.setText("APR");
      cbAPR.setBounds(x, y, cbAPR.getPreferredSize().width, 20);
      y += 20;

      cbOPI.setText("OPI");
      cbOPI.setBounds(x, y, cbOPI.getPreferredSize().width, 20);
      y += 20;

      cbDCS.setText("DCS");
      cbDCS.setBounds(x, y, cbDCS.getPreferredSize().width, 20);


      x = 0;

      //right panel dimension
      int xRight = x;
      // In the narrow layout the label is at y 0 and the checkboxes are at 20, 40 and 60, so the
      // combo rows start at 84. The wide layout resets y to 20 for a second column.
      y += 14 + 10;

      if (size.width >= 447) {
          // The right column starts 32 px past the right edge of the "Enable HiRes Replacement:"
          // label.
          xRight = lHiResReplacement.getBounds().x +
            lHiResReplacement.getBounds().width +
            32;

          y = 20;
          x = 20;
      }

      lReplace.setText ("Replace With:");
      lReplace.setBounds (xRight, y, lReplace.getPreferredSize().width, 20);

      lUseAprMask.setText("Use APR Mask From:");
      // All combos align after the "Use APR Mask From:" label plus 16 px, and share cmbReplace's
      // preferred width.
      int xRightCmb = xRight + lUseAprMask.getPreferredSize().width +
         16;
      int cmbWidth = cmbReplace.getPreferredSize().width;
      cmbReplace.setBounds(xRightCmb, y, cmbWidth,
         20);
      cmbReplace.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            if (cmbReplace.getSelectedItem().equals("Proofing Data"))
            {
               setEnableHiResHandlingGroup(false);
            } else
            {
               setEnableHiResHandlingGroup(true);
            }

         }
      });

      y += 14 + 10;
      lErrorHandling.setText("Error Handling:");
      lErrorHandling.setBounds(xRight, y, lErrorHandling.getPreferredSize().width,
         20);
      cmbErrorHandling.setBounds(xRightCmb, y, cmbWidth,
         20);

      y += 14 + 10;
      lUseAprMask.setBounds(xRight, y, lUseAprMask.getPreferredSize().width,
         20);
      cmbUseAprMask.setBounds(xRightCmb, y, cmbWidth,
         20);

      y += 14 + 10;
      // In the wide layout the combo rows are at 20, 44 and 68, and y reaches 92. The separator
      // spans from 20 down 82 px. y becomes 116, and the table gets a width of size.width - 40 and
      // a height of size.height - 136.
      int hiResPathTableWidth = size.width - x;
      int hiResPathTableHeight = size.height - y -
         10;
      if (size.width >= 447) {
         vseparator.setBounds(xRight - 16,
            20, 3,
            y - 10);
         y = y + 14 + 10;
         add(vseparator);
         hiResPathTableWidth = size.width - x * 2;
         hiResPathTableHeight = size.height - y -
            20;
      }

      hiResPanel = new HiResPanel(new Dimension(hiResPathTableWidth,
         hiResPathTableHeight), GUIConstraints.PanelBackground, 3);
      hiResPanel.setBounds(x, y, hiResPathTableWidth, hiResPathTableHeight);

      add(lHiResReplacement);
      add(cbAPR);
      add(cbOPI);
      add(cbDCS);
      add(lReplace);
      add(cmbReplace);
      add(lErrorHandling);
      add(cmbErrorHandling);
      add(lUseAprMask);
      add(cmbUseAprMask);

      add(hiResPanel);
   }

   /**
    * Only the error-handling and APR-mask controls and the HiResPanel are affected. The checkboxes
    * and the replace combo stay enabled.
    */
   public void setEnableHiResHandlingGroup(boolean state)
   {
      lErrorHandling.setEnabled(state);
      cmbErrorHandling.setEnabled(state);
      lUseAprMask.setEnabled(state);
      cmbUseAprMask.setEnabled(state);
      hiResPanel.setVisible(state);
   }

   /**
    * Each combo is selected by finding the params string in its JT array and selecting the same
    * index. An empty string selects a default display item instead. A string that matches no entry
    * leaves the current selection unchanged.
    */
   public void initHiResWidgets(RIPHiResParams params)
   {
      cbAPR.setSelected(params.getHighResAPR());
      cbDCS.setSelected(params.getHighResDCS());
      cbOPI.setSelected(params.getHighResOPI());

      // Init replace with combobox
      String tmp = params.getHighResReplaceWith();
      if (tmp.equals (""))
         cmbReplace.setSelectedItem ("HighRes");
      else
      {
         for (int i = 0; i < HIRES_REPLACE_WITH_JT_VALUES.length; i ++)
         {
            if (tmp.equals (HIRES_REPLACE_WITH_JT_VALUES[i]))
            {
               cmbReplace.setSelectedIndex (i);
               break;
            }
         }
      }

      tmp = params.getHighResErrorHandling();

      if (tmp.equals (""))
         cmbErrorHandling.setSelectedItem ("Abort");
      else
      {
         for (int i = 0; i < HIRES_ERROR_HANDLING_JT_VALUES.length; i ++)
         {
            if (tmp.equals (HIRES_ERROR_HANDLING_JT_VALUES[i]))
            {
               cmbErrorHandling.setSelectedIndex (i);
               break;
            }
         }
      }

      tmp = params.getHighResUseAPRMask();
      if (tmp.equals (""))
      {
         cmbUseAprMask.setSelectedItem ("PB_Both");
      }
      else
      {
         for (int i = 0; i < HIRES_USE_APR_MASK_JT_VALUES.length; i ++)
         {
            if (tmp.equals (HIRES_USE_APR_MASK_JT_VALUES[i]))
            {
               cmbUseAprMask.setSelectedIndex (i);
               break;
            }
         }
      }
      // The path table's values come from the params' hiResParams field and are handled entirely
      // by HiResPanel.
      hiResPanel.initWidgits(params.hiResParams);
   }

   public void setHiResPanelConnector(BConnector connector)
   {
      if (hiResPanel !=null)
         hiResPanel.setConnector(connector);
   }

   public void initWidgets(ParamsInterface _params)
   {
      RIPHiResParams params = ((RIPOthersParams)_params).getHiResParams();
      initHiResWidgets(params);
   }

   public void getHiResValuesFromUI(RIPHiResParams params)
   {

        params.setHighResAPR(cbAPR.isSelected());
        params.setHighResDCS(cbDCS.isSelected());
        params.setHighResOPI(cbOPI.isSelected());

        // The selected index from each combo is used directly as an index into the JT array,
        // turning the display choice back into the stored string.
        params.setHighResReplaceWith(
           HIRES_REPLACE_WITH_JT_VALUES[cmbReplace.getSelectedIndex()]);

        params.setHighResErrorHandling(
           HIRES_ERROR_HANDLING_JT_VALUES[cmbErrorHandling.getSelectedIndex()]);

        params.setHighResUseAPRMask(
           HIRES_USE_APR_MASK_JT_VALUES[cmbUseAprMask.getSelectedIndex()]);

      hiResPanel.getValuesFromUI(params.hiResParams);
   }

   public void getValuesFromUI(ParamsInterface _params)
   {
      RIPHiResParams params = ((RIPOthersParams)_params).getHiResParams();
      getHiResValuesFromUI(params);
   }
}
