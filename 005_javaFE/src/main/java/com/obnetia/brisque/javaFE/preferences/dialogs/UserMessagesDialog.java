package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BrisquePreferences;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
*    Dialog for the editing user message-panel preferences.
*/
public final class UserMessagesDialog extends PreferencesBaseDialog
{

  /**
  *  The label that displays if the Pop-Up Messages preferences.
  **/
  private final BLabel puMessFiltersLabel = new BLabel();
  
  /**
  *  The CheckBox for Failures.
  **/
  private final BCheckBox failuresCB      = new BCheckBox();
  
  /**
  *  The CheckBox for Warnings.
  **/
  private final BCheckBox warningsCB      = new BCheckBox();
  
  /**
  *  The CheckBox for Questions.
  **/
  private final BCheckBox questionsCB     = new BCheckBox();
  
  /**
  *  The CheckBox for Information.
  **/
  private final BCheckBox informationCB   = new BCheckBox();

  /**
  *  The label for the Failures CheckBox.
  **/
  private final BLabel failuresLabel      = new BLabel();
  
  /**
  *  The label for the Warnings CheckBox.
  **/
  private final BLabel warningsLabel      = new BLabel();
  
  /**
  *  The label for the Questions CheckBox.
  **/
  private final BLabel questionsLabel     = new BLabel();
  
  /**
  *  The label for the Information CheckBox.
  **/
  private final BLabel informationLabel   = new BLabel();
  
  /**
  *  The Warning label.
  **/
  private BLabel warningLabel;

  /**
  *  The Owner label.
  **/
  private BLabel ownerLabel;

  /**
  *  The Owner ComboBox.
  **/
  private BComboBox ownerComboBox;

  /**
   *  The values for the Owner combobox.
   **/
  private static final String [] OWNER_ITEMS =
  {
    "My Messages",
    "All Messages"
  };

  /**
  *  The Warning message text.
  **/
  private static final String WARNING_MESSAGE =
    "Changes will Effect Only After Client Logoff/Logon";

  /**
   *  The index for failures.
   **/
  private static final int FAILURES    = 0;

  /**
   *  The index for warnings.
   **/
  private static final int WARNINGS    = 1;

  /**
   *  The index for questions.
   **/
  private static final int QUESTIONS = 2;

  /**
   *  The index for information.
   **/
  private static final int INFORMATION = 3;

  /**
  *  The path to the small images.
  **/
  private static final String IMAGES_PATH = "images/messages/";

  /**
   *  The images names for the CheckBoxes.
   **/
  private static final String [] IMAGES_NAMES =
  {
    "error_small.gif",
    "warning_small.gif",
    "query_small.gif",
    "info_small.gif"
  };

  /**
  *  Constructs the Dialog.
  *
  *  @param bCenter The parent BCenter.
  **/
  public UserMessagesDialog(BCenter bCenter)
  {
    // Failures in initialize are printed and not rethrown, so the dialog can be returned only
    // partly built.
    super(bCenter);
    
    try
    {
      initialize();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
  *  Called when user pressed Cancel.
  **/
  public void cancelSelection() throws Exception
  {
  }

  /**
  *  Called when user pressed OK (Approve).
  **/
  public void approveSelection() throws Exception
  {
    // Layout: indexes 0-3 hold "true"/"false" in FAILURES, WARNINGS, QUESTIONS, INFORMATION order,
    // and index 4 holds the owner index, e.g. all boxes checked with "All Messages" gives
    // {"true","true","true","true","1"}.
    String [] vals = getValues();

    // Save the preferences...
    setUserList("message", vals);
  }
  
  /**
  *  Called when user pressed Reset.
  **/
  public void resetSelection()
  {
    try
    {
      // Reads the default list built from "message", not the user's own list; the saved user list
      // changes only on approve.
      String [] vals = getUserList(BrisquePreferences.buildDefaultKey("message"));

      // Fewer than four entries cannot fill all four check boxes, and setValues would index past
      // the end.
      if(vals.length < 4)
      {
        System.err.println("Error while reading set values for User Messages Dialog");
        
        // Set the default values.
        setDialogDefaults();
        return;
      }
      
      setValues(vals);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      // If even the defaults cannot be read, every control is greyed out, including Reset.
      disableDialog();
    }
  }

  /**
  *  Disables the dialog if we can't access the preferences properties.
  **/
  private void disableDialog()
  {
    puMessFiltersLabel.setEnabled(false);
    failuresLabel.setEnabled(false);
    warningsLabel.setEnabled(false);
    questionsLabel.setEnabled(false);
    informationLabel.setEnabled(false);
    
    failuresCB.setEnabled(false);
    warningsCB.setEnabled(false);
    questionsCB.setEnabled(false);
    informationCB.setEnabled(false);
    
    // The combo box is created part way through initialize, so this guards against running before
    // that point.
    if(ownerComboBox != null)
    {
      ownerLabel.setEnabled(false);
      ownerComboBox.setEnabled(false);
    }
    
    warningLabel.setEnabled(false);
    getResetButton().setEnabled(false);
  }

  /**
  *  Sets the dialog defaults.
  **/
  private void setDialogDefaults()
  {
    failuresCB.setSelected(true);
    warningsCB.setSelected(true);
    questionsCB.setSelected(true);
    informationCB.setSelected(true);
    
    // Index 0 is "My Messages".
    if(ownerComboBox != null) ownerComboBox.setSelectedIndex(0);
  }
  
  /**
  *  Sets the label properties.
  *  
  *  @param label The label to initialize.
  *  @param text The text to set to the Label.
  *  @param imageName The Image to load.
  **/
  private void initializeLabel(BLabel label, String text, String imageName)
  {
    label.setText(text);
    ImageIcon icon = BAAUtils.loadImageIcon(imageName);
    label.setIcon(icon);
    // The derived disabled icon keeps the image greyed out along with the text when disableDialog
    // runs.
    label.setDisabledIcon(BImageUtils.createDisabledImageIcon(icon));
  }
  
  /**
  *  Initializes the dialog.
  **/
  private void initialize() throws Exception
  {
    this.setLayout(new GridBagLayout());
    
    puMessFiltersLabel.setText("Pop-Up Message Filters");
    
    initializeLabel(failuresLabel, "Failures", IMAGES_PATH + IMAGES_NAMES[FAILURES]);
    initializeLabel(warningsLabel, "Warnings", IMAGES_PATH + IMAGES_NAMES[WARNINGS]);
    initializeLabel(questionsLabel, "Questions", IMAGES_PATH + IMAGES_NAMES[QUESTIONS]);
    initializeLabel(informationLabel, "Information", IMAGES_PATH + IMAGES_NAMES[INFORMATION]);

    GridBagLayout gbl = new GridBagLayout();
    // GridBagLayout keeps constraints per component, so one instance can serve all four check
    // boxes.
    failuresCB.setLayout(gbl);
    warningsCB.setLayout(gbl);
    informationCB.setLayout(gbl);
    questionsCB.setLayout(gbl);
    
    // Failures...
    GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 16, 0, 0), 0, 0);
    // Each label with its icon sits inside its check box, and the left inset of 16 leaves room for
    // the box indicator. The same gbc is reused because add copies the constraints.
    failuresCB  .add(failuresLabel   , gbc);
    warningsCB  .add(warningsLabel   , gbc);
    questionsCB .add(questionsLabel  , gbc);
    informationCB.add(informationLabel, gbc); 

    // Pop-Up Message Filters...
    gbc = new GridBagConstraints(0, 1, 2, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, topLeftInsets, 0, 0);
    // Row 0 holds the section header, which is why the check boxes start at gridy 1.
    addHorizontalSeparator(puMessFiltersLabel,0);

    // Failures...
    this.add(failuresCB, gbc);

    // Warnings...
    gbc.insets = leftInsets;
    // Only the first check box uses the top inset; later rows use the left inset alone.
    gbc.gridy++;
    this.add(warningsCB, gbc);
    
    // Questions...
    gbc.gridy++;
    this.add(questionsCB, gbc);
    
    // Information...
    gbc.gridy++;
    this.add(informationCB, gbc);
    
    // Owner label & ComboBox 
    gbc.gridy++;
    // The owner fields stay null until this point.
    ownerComboBox = new BComboBox();
    ownerLabel    = new BLabel();

    ownerLabel.setLabelFor(ownerComboBox);
    ownerLabel.setText("Owner:");
    
    initializeCB(ownerComboBox,OWNER_ITEMS);

    Insets ownerInsets = new Insets(6,16,0,0);
    gbc.insets  = ownerInsets;
    // weightx 0 and gridwidth 1 keep the owner panel at its natural width instead of stretching
    // across both columns.
    gbc.weightx = 0;
    gbc.gridwidth = 1;
    
    JPanel p = new JPanel();
    p.setLayout(new BoxLayout(p,BoxLayout.X_AXIS));
    // Matches the dialog background so the panel does not show as a separate block.
    p.setBackground(getBackground());
    p.add(ownerLabel);
    p.add(Box.createHorizontalStrut(5));
    p.add(ownerComboBox);
    
    this.add(p,gbc);
    
    // Warning Label...
    gbc.gridy++;
    warningLabel = createWarningLabel(WARNING_MESSAGE);
    this.add(warningLabel, gbc);
        
    // Reset button (inherited)...
    addResetButton(gbc.gridy);

    // Must run last, because setValues and resetSelection touch controls created above.
    initializeValues();
  }
  
  /**
  *  Initializes the dialog values.
  **/
  private void initializeValues()
  {
    try
    {
      String [] vals = getUserList("message");
      if(vals.length < 4)
      {
        System.err.println("Error while reading set values for User Messages Dialog");
        // Set the default values.
        resetSelection();
        return;
      }
      
      setValues(vals);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      resetSelection();
    }
  }

  /**
  *  Builds the return values.
  **/
  private String [] getValues()
  {
    String [] rv;
    if(ownerComboBox != null)
    {
      rv    = new String[5];
      rv[4] = Integer.toString(ownerComboBox.getSelectedIndex());
    }
    else
    {
      // Four entries without the owner slot; setValues accepts both lengths.
      rv    = new String[4];
    }
    
    rv[FAILURES]    = failuresCB.isSelected()    ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
    rv[WARNINGS]    = warningsCB.isSelected()    ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
    rv[QUESTIONS]   = questionsCB.isSelected()   ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
    rv[INFORMATION] = informationCB.isSelected() ? Boolean.TRUE.toString() : Boolean.FALSE.toString();

    return rv;
  }
  
  /**
  *  Initializes the dialog values.
  **/
  private void setValues(String [] values)
  {
    // Selects or clears each box. An entry other than "true" (case-insensitive) clears that box.
    for(int i = 3; i >= 0; i--)
    {
      boolean selected = Boolean.valueOf(values[i]).booleanValue();
      {
        switch(i)
        {
          case FAILURES:
            failuresCB.setSelected(selected);
            break;
          case WARNINGS:
            warningsCB.setSelected(selected);
            break;
          case QUESTIONS:
            questionsCB.setSelected(selected);
            break;
          case INFORMATION:
            informationCB.setSelected(selected);
            break;
        }
      }
    }

    if(ownerComboBox != null)
    {
      int index = 0;
      // Lists of only four entries, with no owner slot, select index 0.
      if(values.length > 4)
      {
        // parseInt throws on non-numeric text; both callers catch the exception.
        index = Integer.parseInt(values[4]);
      }
      else
      {
        System.err.println("selection for owner messages is missing. selecting default");
      }
      ownerComboBox.setSelectedIndex(index);
    }
  }

}
