/*
 * Builds the font handling tab of the normalize dialog and keeps the enable states of its controls
 * consistent. Checkbox clicks reach actionPerformed, which routes on the action command: embedding
 * gates the replace-font checkbox, replacing gates the default font label and combo, and
 * subsetting gates the percentage field. initWidgits loads values from NormalizerParams, filling
 * the font combo from the server's font list on first use, and getValuesFromUI writes them back.
 * propertyChange applies the per-job-option font defaults when a job option index arrives.
 */
package com.obnetia.brisque.javaFE.operations.normalizerDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.FontHandler;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.JPanel;

public class NormalizerFontsPanel extends JPanel implements GUIConstraints, PropertyChangeListener, ActionListener
{   
  BLabelSeparator lFontHandling;
  BCheckBox chbEmbedFonts           = new BCheckBox();
  BCheckBox chbSubsetFonts       	= new BCheckBox();
  BCheckBox chbReplaceFonts         = new BCheckBox();
  BUnitTextField tfSubsetFonts      = new BUnitTextField();
  BLabel lDefaultFont		        = new BLabel();
  BComboBox cbDefaultFont           = new BComboBox();

  // Action Command Values
  //----------------------
  private static final String ACTION_EMBED = "Emb";
  private static final String ACTION_REPLACE = "Repl";
  private static final String ACTION_SUBSET = "Sub";

  public NormalizerFontsPanel() 
  {
    try 
    {
      jbInit();
    }
    catch (Exception ex) 
    {
      ex.printStackTrace();
    }
  }
  
  void jbInit() throws Exception 
  {
    lFontHandling = new BLabelSeparator("Font Handling", 447);
    lFontHandling.setBounds(20, 20, 447, 20);

    // Layout trace: Embed sits at (36, 44), Replace is indented 18 pixels to x 54 at y 64, the
    // label is at x 72, y 88, and Subset is at (36, 112).
    int x  = 36;
    int y  = 44;

    chbEmbedFonts.setText("Embed All Fonts");
    chbEmbedFonts.setBounds(x, y, chbEmbedFonts.getPreferredSize().width, 20);
    chbEmbedFonts.addActionListener(this);
    chbEmbedFonts.setActionCommand(ACTION_EMBED);
	y += 20;

	chbReplaceFonts.setText("Replace Missing Fonts With Default");
	chbReplaceFonts.setBounds(x + 18, y, chbReplaceFonts.getPreferredSize().width, 20);
    chbReplaceFonts.addActionListener(this);
    chbReplaceFonts.setActionCommand(ACTION_REPLACE);
	y = y + 14 + 10;

    lDefaultFont.setText("Default Font:");
    lDefaultFont.setBounds(x + 36, y, lDefaultFont.getPreferredSize().width, 20);
    // Relies on the setBounds just above so that getBounds returns the label's preferred width; x
    // becomes 36 + width + 40, which puts the 150 pixel combo 4 pixels right of the label.
    x += lDefaultFont.getBounds().width + 4 + 36;
    cbDefaultFont.setBounds(x, y, 150, 20);
    
    y = y + 14 + 10;
    x = 36;
    
    chbSubsetFonts.setText("Subset All Embedded Font Below Usage of: ");
    chbSubsetFonts.setBounds(x, y, chbSubsetFonts.getPreferredSize().width, 20);
    chbSubsetFonts.addActionListener(this);
    chbSubsetFonts.setActionCommand(ACTION_SUBSET);

    tfSubsetFonts.init("%",0.0d, 100.0d, 0,100.0d);
    // Reads the checkbox bounds set a few lines up, so that setBounds must run first; the 50 pixel
    // field ends up 6 pixels past the checkbox.
    tfSubsetFonts.setBounds(x+chbSubsetFonts.getBounds().width+6, y ,50,20);

    setBackground(PanelBackground);
    setLayout(null);
    add(lFontHandling,	  			null);
    add(chbEmbedFonts, 				null);
    add(chbSubsetFonts,  			null);
    add(tfSubsetFonts, 				null);
    add(chbReplaceFonts, 			null);
    add(lDefaultFont, 				null);
    add(cbDefaultFont, 				null);
  }

  public void initWidgits(NormalizerParams params)
  {
    chbEmbedFonts.setSelected(params.getEmbedAllFont());
    chbSubsetFonts.setSelected(params.getSubsetEmbedFonts());
    // The percentage field is editable only while subsetting is on, the same rule that the Subset
    // checkbox applies in actionPerformed.
    if (params.getSubsetEmbedFonts())
    {
    	tfSubsetFonts.setEnabled(true);
    }
    else
    {
    	tfSubsetFonts.setEnabled(false);
    }
    // Shows the usage as a whole number; for example, 99 is shown as "99".
    tfSubsetFonts.setText(Integer.toString(params.getUsage()));
    //--- Set font enables...
    if (params.getReplaceMisingfonts())
    {
    	chbReplaceFonts.setSelected(true);
    	lDefaultFont.setEnabled(true);
    }
    else
    {
    	chbReplaceFonts.setSelected(false);
    	lDefaultFont.setEnabled(false);
    	cbDefaultFont.setEnabled(false);
    }
    // Create FontHandler
	FontHandler fh = new FontHandler(params.getServer());
	    	

    //Font Logic
    //----------	  
    // Fill the font list once
    //-----------
    if (cbDefaultFont.getItemCount() == 0)
    {
     	// Fills the combo only while it is empty, so a second call to initWidgits does not append
     	// the fonts again; it also means a later change in the server's list is not picked up.
     	ArrayList fntList = fh.getFontsNames();
        for (int i = 0; i < fntList.size(); i++) 
        {
            cbDefaultFont.addItem(fntList.get(i));
        }
    }
    // Set Default Font
    String defFont = params.getDefaultFont();
    // Runs on every call, after the list exists, so the params' default font is selected even when
    // the list was filled earlier.
    cbDefaultFont.setSelectedItem(defFont);
       
  }

  // Implement the ActionListener callback
  //---------------------------------------
  public void actionPerformed(ActionEvent ev) 
  {
      // Each of the three checkboxes has its own command; any other command changes nothing.
      String command = ev.getActionCommand();

      // Dispatch on the action command
      //--------------------------------------------
      if (command.equals(NormalizerFontsPanel.ACTION_EMBED))
      {
          disableEmbedFonts_actionPerformed(chbEmbedFonts.isSelected());
      }
      else if (command.equals(NormalizerFontsPanel.ACTION_REPLACE))
      {
          disableFonts_actionPerformed(chbReplaceFonts.isSelected());
      }
      else if (command.equals(NormalizerFontsPanel.ACTION_SUBSET))
      {
          // SUBSET ALL EMBEDDED fonts with usage below value:
          tfSubsetFonts.setEnabled(chbSubsetFonts.isSelected());
      }
	  return;
  } 
 
  // If selected (true) then enable replace fonts otherwise set default combo states
  //--------------------------------------------------------------------------------------
  private void disableEmbedFonts_actionPerformed(boolean state)
  { 
      // Unchecking Embed disables the replace checkbox and, through
      // disableFonts_actionPerformed(false), the default font label and combo. Checking it again
      // restores them from the replace checkbox's current selection, so a replace choice made
      // earlier shows up again.
      chbReplaceFonts.setEnabled(state);
      if (state == true)
      {
          // Must be "true" due to action processing order
          // IE The function to disable the replace defaults will not have been run yet.
          //---------------------------------------------------------------------------  
          disableFonts_actionPerformed(chbReplaceFonts.isSelected());
      }
      else
      {
          disableFonts_actionPerformed(false);
      }
      return;
  }
  
  // Disable default combo enable/disable when replace fonts boxed is checked
  //---------------------------------------------------------------------------------------------
  private void disableFonts_actionPerformed(boolean state)
  {
      lDefaultFont.setEnabled(state);
      cbDefaultFont.setEnabled(state);
      return;
  }

  // Set values
  public void getValuesFromUI(NormalizerParams params)
  {
    params.setEmbedAllFont(chbEmbedFonts.isSelected());
    params.setSubsetEmbedFonts(chbSubsetFonts.isSelected());
    params.setReplaceMisingfonts(chbReplaceFonts.isSelected());
    // With an empty font list, such as when the server returned no fonts, the params' default font
    // is left as it was instead of being set to the null that getSelectedItem gives.
    if (cbDefaultFont.getModel().getSize()!= 0)
      params.setDefaultFont( (String)cbDefaultFont.getSelectedItem());
    // If the field holds a fraction, the int cast drops it, so 99.9 is stored as 99.
    params.setUsage((int) tfSubsetFonts.getValue());
  }

  public void propertyChange(PropertyChangeEvent ev) 
  {
     // Only the job option change event is handled; every other property name is ignored.
     if (ev.getPropertyName() == NormalizerDefinitions.PROPERTY_CHANGE_JOB_OPTION)
     {
         // OK, we now have an update.
         // Check value is what we expect it to be.
         //------------------------------------------------------------------------------
         Integer newValue = (Integer)ev.getNewValue();
         // Assumes the event's new value is a non-null Integer; the range check keeps an index
         // outside 0 to 3 from reaching the four-entry default tables.
         int optionIndex = newValue.intValue();
         if (optionIndex >= 0 && optionIndex < NormalizerDefinitions.JOB_OPTIONS_GUI_VALUES.length)
         {
             // We're still here. Now update the local panel.
             //---------------------------------------------------------
             chbEmbedFonts.setSelected(NormalizerDefinitions.DEFAULT_EMBED_FONTS_ARRAY[optionIndex]);
             // For example, index 0 (Screen Optimized) clears Embed, sets Subset and puts 100 in
             // the field, while index 3 (Custom) sets both checkboxes and puts in 99.
             chbSubsetFonts.setSelected(NormalizerDefinitions.DEFAULT_SUBSET_FONTS_ARRAY[optionIndex]);
             tfSubsetFonts.setValue(NormalizerDefinitions.DEFAULT_SUBSET_FONTS_PERC_ARRAY[optionIndex]);
         }
     }
  }
}
