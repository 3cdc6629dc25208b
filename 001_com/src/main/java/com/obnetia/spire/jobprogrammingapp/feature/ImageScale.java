/*
 * Builds a panel for choosing how a job's image is scaled: 100%, fit to paper, or a custom
 * percentage from 25 to 400. setView and updateView copy job values into m_scalePage, m_scaleH and
 * m_scaleW, and setScale shows those fields in the radio buttons and text field. User actions go
 * through the handlers to updateScale, which fires the changed values. The keys used depend on the
 * imposition type. If CONFIG_ImpositionType equals the "ImpositionTypePos" widget value, the code
 * uses ImpositionFitToSheet and ImpositionScale; otherwise it uses FitToPage, EnlargeH and
 * EnlargeW. m_oldImposition records that choice. init must run before setView, or the imposition
 * widget table stays null and only the plain keys are used.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class ImageScale extends SimpleGuiFeature
{
  SRadioButton imageScale100SRadioButton = new SRadioButton();
  SRadioButton imageScaleFitToPaperSRadioButton = new SRadioButton();
  SRadioButton imageScaleCustomSRadioButton = new SRadioButton();
  /**
   * Makes the radio choices exclusive; it also holds the hidden dummy button, so clearView can
   * leave every visible option unselected.
   */
  ButtonGroup group = new ButtonGroup();
  SRadioButton dummySRadioButton = new SRadioButton();
  STextField imageScaleCustomSTextField = new STextField();
  /**
   * Installed as the custom field's document in initGui, so all text typed into that field passes
   * through this filter.
   */
  BTextFieldFilter filter = new BTextFieldFilter('3', 0, 400);
  SLabel imageScaleCustomSLabel = new SLabel();

  /**
   * True when fit to paper is chosen; when it is true, setScale ignores the two scale factors.
   */
  boolean m_scalePage = false;
  /**
   * Scale factors are stored as fractions, with 1.0 meaning 100%; the custom field shows them
   * multiplied by 100.
   */
  float m_scaleH = (float)1.0;
  float m_scaleW = (float)1.0;

  /**
   * Inclusive percentage bounds that isScaleValid checks against the custom field text, so 25
   * passes and 24.9 fails.
   */
  public final static int MIN_NUM = 25;
  public final static int MAX_NUM = 400;
  /**
   * Tolerance for treating a float scale as exactly 1.0: 1.001 differs by 0.001 and counts as
   * 100%, while 1.002 shows as custom.
   */
  public static final float EPSILON = (float)0.0014;

  /**
   * Loaded by init; setMethodFlag compares the current imposition method against its
   * "ImpositionMethodNone" entry.
   */
  protected Hashtable m_methodWidgetsValues = null;
  /**
   * True when an imposition method other than the "none" value is set; with m_fitToSheetOn, it
   * decides whether the constraint label is shown.
   */
  protected boolean m_impOn = false;
  protected boolean m_fitToSheetOn = false;
  /**
   * True while the plain FitToPage/Enlarge keys are in use; updateView reads and updateScale
   * writes the keys this flag selects.
   */
  protected boolean m_oldImposition = true;
  protected Hashtable m_impositionTypeWidgets = null;

  /**
   * jbInit wires the listeners and adds the components, then initGui sets texts and bounds; an
   * exception is only printed, which can leave the panel partly set up.
   */
  public ImageScale()
  {
    try
    {
      jbInit();
      initGui();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Populate GUI components with properties
   */
  private void initGui()
  {
    // set title
    setTitleText(getDisplayString("Image_scale_options"));

    // The three options sit in rows 20 pixels apart; the custom field and the % label share the
    // custom row at y 68.
    imageScale100SRadioButton.setText(getDisplayString("100_"));
    imageScale100SRadioButton.setBounds(new Rectangle(0, 28, 250, 20));
    imageScaleFitToPaperSRadioButton.setText(getDisplayString("Fit_to_paper"));
    imageScaleFitToPaperSRadioButton.setBounds(new Rectangle(0, 48, 250, 20));
    imageScaleCustomSRadioButton.setText(getDisplayString("Custom_"));
    imageScaleCustomSRadioButton.setBounds(new Rectangle(0, 68, 114, 20));
    imageScaleCustomSLabel.setText("%");
    imageScaleCustomSLabel.setBounds(new Rectangle(186, 68, 15, 20));
    imageScaleCustomSTextField.setDocument(filter);
    imageScaleCustomSTextField.setToolTipText("Min = 25%, Max = 400%");
    imageScaleCustomSTextField.setBounds(new Rectangle(120, 68, 60, 20));
    // Only sets the label text; setView and updateView decide through showConstraintLabelText
    // whether it appears.
    setConstraintLabelText(getDisplayString("fit_to_sheet_label"));
  }


  /**
   * Get a list of all component data keys
   * that may be retrieved via JobData sets
   * or changed via JobData datas
   * @return a <code>Vector</code> of keys that may
   * be used with JobData
   */
  public Vector getFeatureKeyNames()
  {
    // Lists both the plain keys and the imposition keys, because the key set in use can change
    // with each job.
    Vector resVector = new Vector();
    resVector.addElement("FitToPage");
    resVector.addElement("EnlargeH");
    resVector.addElement("EnlargeW");
    resVector.add("ImpositionMethod");
    resVector.add("ImpositionFitToSheet");
    resVector.addElement("ImpositionScale");
    return resVector;
  }

  /**
   * Get a <code>Vector</code> of
   * <code>ReportData</code> objects.
   * This <code>Vector</code> should
   * contain report summary information for
   * the component
   * @param model
   * @param data
   * @return a <code>Vector</code> of report data
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    Vector resVector = new Vector();
    try
    {
      // Uses the static resource bundle rather than getDisplayString, because this method is
      // static and has no instance.
      ReportData reportData = new ReportData(m_resourceBundle.getString("Image_scale"), 3);
      boolean scalePage = ((Boolean)data.getCurrentValue("FitToPage")).booleanValue();
      float scaleH = ((Float)data.getCurrentValue("EnlargeH")).floatValue();
      float scaleW = ((Float)data.getCurrentValue("EnlargeW")).floatValue();

      // imposition
      Object impositionTypeObj = data.getCurrentValue("CONFIG_ImpositionType");
      Hashtable impositionTypeWidgets = model.getWidgetsValues("ImpositionType");

      // Imposition values replace the plain ones only when the job's imposition type matches the
      // "ImpositionTypePos" widget value; a single ImpositionScale then serves both axes.
      if (impositionTypeObj != null &&  impositionTypeWidgets != null && impositionTypeObj.equals(impositionTypeWidgets.get("ImpositionTypePos")))
      {
        scalePage = ((Boolean)data.getCurrentValue("ImpositionFitToSheet")).booleanValue();
        scaleH = ((Float)data.getCurrentValue("ImpositionScale")).floatValue();
            scaleW = scaleH;
      }

      if (scalePage == true)
      {
        reportData.setValue(m_resourceBundle.getString("Fit_To_Paper"));
      }
      else
      {
        // Both axes must be within EPSILON of 1.0 to count as 100%.
        if (Math.abs(scaleH - 1.0F) < EPSILON && Math.abs(scaleW - 1.0F) < EPSILON)
          reportData.setValue(m_resourceBundle.getString("100_"));
        else
        {
          // Only the height factor is reported; for example, scaleH 1.5 gives "Custom 150.0%",
          // because String.valueOf prints a float with a decimal part.
          reportData.setValue(m_resourceBundle.getString("Custom") + " " + String.valueOf(scaleH*100) + "%");
        }
      }
      resVector.addElement(reportData);
    }
    catch (Exception ex)
    {
      // A missing key or a value of the wrong type lands here before addElement, so the returned
      // vector is then empty.
      ex.printStackTrace();
    }

    return resVector;
  }

  /**
   * Method to set the title
   * of the Feature.
   */
  public String getTitle()
  {
    return getDisplayString("Image_scale");
  }

  /**
   * The GUI is checked only when no job data is given; it returns 1 for an invalid custom entry
   * and 0 in every other case.
   */
  public int getStatus(JobData data)
  {
    // return 1 if display level error:
    // no job data and the custom scale is not valid
    if (data == null)
      if(!isScaleValid())
        return 1;
    return 0;
  }

  /**
   * Only the custom option can be invalid: with it selected, empty text fails and a number outside
   * 25 to 400 fails, while 100% and fit to paper always pass.
   */
  public boolean isScaleValid()
  {
    boolean valid = true;
    if (imageScaleCustomSRadioButton.isSelected())
    {
      if (imageScaleCustomSTextField.getText().length() == 0)
      {
        valid = false;
      }
      else
      {
       float value = new Float(imageScaleCustomSTextField.getText()).floatValue();
       if ( value < MIN_NUM || value > MAX_NUM)
       {
         valid = false;
       }
      }
    }
    return valid;
  }

  /**
   * Moves focus to the custom field, the only control isScaleValid can reject.
   */
  public void setFocusNonValidItem()
  {
    imageScaleCustomSTextField.requestFocus();
  }

  /**
   * Gives each control the ID taken from JobProgrammingIDsDefs, so tests can find the control by
   * name.
   */
  protected void setGuiTestablityNames()
  {
    imageScale100SRadioButton.setName(JobProgrammingIDsDefs.imageScale100RadioButton.getID());
    imageScaleFitToPaperSRadioButton.setName(JobProgrammingIDsDefs.imageScaleFitToPaperRadioButton.getID());
    imageScaleCustomSRadioButton.setName(JobProgrammingIDsDefs.imageScaleCustomRadioButton.getID());
    imageScaleCustomSTextField.setName(JobProgrammingIDsDefs.imageScaleCustomTextField.getID());
  }

  /**
   * Initialize the GUI component with initialization
   * data kept in the JTModel.
   * @param model contains initialization
   * data for the component
   */
  public void init(JTModel model)
  {
    // Resets the scale to 100%, not fit to paper, before any job data is applied.
    m_scalePage=false;
    m_scaleH= (float)1.0;
    m_scaleW = (float)1.0;

    m_impOn = false;
    m_fitToSheetOn = false;

    m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
        m_impositionTypeWidgets = model.getWidgetsValues("ImpositionType");
        // Stays true until setView sees the positional imposition type.
        m_oldImposition = true;
  }

  /**
   * setView - When retrieving data
   * allow the GUI component to set the data
   * into GUI components.
   * @param data contains job data
   * to be used to set up the component
   * @return a <code>String</code> summary of display options
   * for the job data after they have been updated
   */
  public String setView(JobData data)
  {
    String res = "";
    try
    {
      // With null data, nothing changes and an empty summary is returned.
      if (data != null)
      {
             // imposition
             Object impositionTypeObj = data.getCurrentValue("CONFIG_ImpositionType");
             // Needs m_impositionTypeWidgets from init; without it, the plain keys are always
             // used.
             if (impositionTypeObj != null && m_impositionTypeWidgets != null && impositionTypeObj.equals(m_impositionTypeWidgets.get("ImpositionTypePos")))
             {
               m_scalePage = ((Boolean)data.getCurrentValue("ImpositionFitToSheet")).booleanValue();
               m_scaleH = ((Float)data.getCurrentValue("ImpositionScale")).floatValue();
                     m_scaleW = m_scaleH;
                     m_oldImposition = false;
             }
             else
        {
          m_scalePage = ((Boolean)data.getCurrentValue("FitToPage")).booleanValue();
          m_scaleH = ((Float)data.getCurrentValue("EnlargeH")).floatValue();
          m_scaleW = ((Float)data.getCurrentValue("EnlargeW")).floatValue();
                m_oldImposition = true;
        }

        // setScale selects the matching option and returns the summary string, so res is set
        // before the imposition-method step below, which can fail.
        res = setScale();

                // Only in plain-key mode does the constraint label depend on the imposition method
                // and fit-to-sheet flag; the inner try still lets the label update after a failed
                // lookup.
                if (m_oldImposition)
                {
                try
                {
                        Object methodValue = data.getCurrentValue("ImpositionMethod");
                        setMethodFlag(methodValue);
                        m_fitToSheetOn = ((Boolean)data.getCurrentValue("ImpositionFitToSheet")).booleanValue();
                       }
                catch (Exception ex)
                {
                  ex.printStackTrace();
                }
                showConstraintLabelText(m_impOn && m_fitToSheetOn);
            }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return res;
  }

   /**
    * Applies a partial set of changes: keys that are absent keep their previous state. The key set
    * comes from m_oldImposition as the last setView left it and is not checked again here.
    */
   public String updateView(Hashtable currentValues)
   {
    String res = "";
    try
    {
      if (currentValues != null)
      {
             if(m_oldImposition){
                if (currentValues.containsKey("FitToPage"))
                {
                    m_scalePage = ((Boolean)currentValues.get("FitToPage")).booleanValue();
                }

                if (currentValues.containsKey("EnlargeH"))
                {
                    m_scaleH = ((Float)currentValues.get("EnlargeH")).floatValue();
                }

                if (currentValues.containsKey("EnlargeW"))
                {
                    m_scaleW = ((Float)currentValues.get("EnlargeW")).floatValue();
                }
            }
            else{
                if (currentValues.containsKey("ImpositionFitToSheet"))
                {
                    m_scalePage = ((Boolean)currentValues.get("ImpositionFitToSheet")).booleanValue();
                }

                if (currentValues.containsKey("ImpositionScale"))
                {
                    m_scaleH = ((Float)currentValues.get("ImpositionScale")).floatValue();
                }

                // In imposition mode, one scale drives both axes, so the width always follows the
                // height.
                m_scaleW = m_scaleH;
           }


        res = setScale();
                if (m_oldImposition)
                {
                try
                {
                    if (currentValues.containsKey("ImpositionMethod"))
                    {
                        setMethodFlag(currentValues.get("ImpositionMethod"));
                           }

                    if (currentValues.containsKey("ImpositionFitToSheet"))
                    {
                        m_fitToSheetOn = ((Boolean)currentValues
                        .get("ImpositionFitToSheet")).booleanValue();
                           }
                }
                catch (Exception ex)
                {
                  ex.printStackTrace();
                }
                // The label shows only when a real imposition method and fit to sheet are both on.
                showConstraintLabelText(m_impOn && m_fitToSheetOn);
            }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return res;
   }

   /**
    * Starts false, so a null value or a missing widget table also means no imposition; only a
    * value different from the "none" entry turns it on.
    */
   protected void setMethodFlag(Object methodValue)
   {
        m_impOn = false;

        if (methodValue != null && m_methodWidgetsValues != null)
        {
           if (methodValue.equals(m_methodWidgetsValues.get("ImpositionMethodNone")))
            {
                m_impOn = false;
            }
           else
            {
                m_impOn = true;
            }
        }
   }

   /**
    * Checks the cases in order: fit to paper first, then 100%, then custom.
    * AbstractButton.setSelected fires no ActionEvent, so this call does not loop back into
    * updateScale. For example, m_scaleH 0.5 puts "50.0" in the field.
    */
   protected String setScale()
   {
        String res = "";
    if (m_scalePage == true)
    {
        imageScaleFitToPaperSRadioButton.setSelected(true);
        imageScaleCustomSTextField.setText("");
        res = getDisplayString("Fit_To_Paper");
    }
    else if (Math.abs(m_scaleH - 1.0F) < EPSILON && Math.abs(m_scaleW - 1.0F) < EPSILON)
    {
        imageScale100SRadioButton.setSelected(true);
        imageScaleCustomSTextField.setText("");
        res = getDisplayString("100_");
    }
    else
    {
        imageScaleCustomSRadioButton.setSelected(true);
        imageScaleCustomSTextField.setText(String.valueOf(m_scaleH*100));
        res = getDisplayString("Custom");
    }
        return res;
   }

  /**
   * getValue gets the display value for the GUI component
   * @param data is the job data the value is read from
   * @return a <code>String</code> summary of display options
   * for the job data
   */
  public String getValue(JobData data)
  {
    String res = "";
    try
    {
      if (data != null)
      {
        boolean scalePage = ((Boolean)data.getCurrentValue("FitToPage")).booleanValue();
        float scaleH = ((Float)data.getCurrentValue("EnlargeH")).floatValue();
        float scaleW = ((Float)data.getCurrentValue("EnlargeW")).floatValue();

        // imposition
        Object impositionTypeObj = data.getCurrentValue("CONFIG_ImpositionType");

        if (impositionTypeObj != null && m_impositionTypeWidgets != null && impositionTypeObj.equals(m_impositionTypeWidgets.get("ImpositionTypePos")))
        {
          scalePage = ((Boolean)data.getCurrentValue("ImpositionFitToSheet")).booleanValue();
          scaleH = ((Float)data.getCurrentValue("ImpositionScale")).floatValue();
              scaleW = scaleH;
        }

        if (scalePage == true)
        {
          res = getDisplayString("Fit_To_Paper");
        }
        else
        {
          if (Math.abs(scaleH - 1.0F) < EPSILON && Math.abs(scaleW - 1.0F) < EPSILON)
            res = getDisplayString("100_");
          else
          {
            res = getDisplayString("Custom");
          }
        }
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return res;
  }

  /**
   * Clears the selection of the scale options
   * and the custom scale field.
   */
  public void clearView()
  {
    // Selecting the hidden dummy button is how the group ends up with none of the visible options
    // selected.
    group.setSelected(dummySRadioButton.getModel(), true);
    imageScaleCustomSTextField.setText("");
  }

  void imageScale100SRadioButton_actionPerformed(ActionEvent e)
  {
    // The isSelected guard skips the update when the action leaves the button unselected.
    if (imageScale100SRadioButton.isSelected())
    {
      imageScaleCustomSTextField.setText("");
      updateScale(false, (float)1.0);
    }

  }

  void imageScaleFitToPaperSRadioButton_actionPerformed(ActionEvent e)
  {
    if (imageScaleFitToPaperSRadioButton.isSelected())
    {
      imageScaleCustomSTextField.setText("");
      // Fit to paper also passes 1.0, so the stored factors return to 100% and stay there if fit
      // to paper is later turned off.
      updateScale(true, (float)1.0);
    }
  }

  void imageScaleCustomSRadioButton_actionPerformed(ActionEvent e)
  {
    if (imageScaleCustomSRadioButton.isSelected())
    {
      // Selecting custom only moves focus; no value is fired until the field reports an action or
      // loses focus with valid text.
      imageScaleCustomSTextField.requestFocus();
    }
  }

  /**
   * Pressing Enter in the field fires a valid entry as a fraction; for example, "150" becomes 1.5.
   */
  void imageScaleCustomSTextField_actionPerformed(ActionEvent e)
  {
    if (isScaleValid())
    {
      float scale = Float.valueOf(imageScaleCustomSTextField.getText()).floatValue();
      scale = scale / 100;
      updateScale(false, scale);
    }
  }

  /**
   * Losing focus applies the same conversion, so a valid value is not lost when the user clicks
   * elsewhere.
   */
  void imageScaleCustomSTextField_leave(FocusEvent e)
  {
    if (isScaleValid())
    {
      float scale = Float.valueOf(imageScaleCustomSTextField.getText()).floatValue();
      scale = scale / 100;
      updateScale(false, scale);
    }
  }

  /**
   * Typing a digit or '.' selects the custom option; setSelected fires no action, so this does not
   * trigger the focus request.
   */
  void imageScaleCustomSTextField_keyTyped(KeyEvent e)
  {
    char c = e.getKeyChar();
    if (c == '.' || (c >= '0' && c <= '9'))
    {
       if (!imageScaleCustomSRadioButton.isSelected())
       {
         imageScaleCustomSRadioButton.setSelected(true);
       }
    }

  }

  /**
   * Stores the new scale and fires the changed values
   */
  protected void updateScale(boolean scalePage, float scale)
  {
    // Stores the choice locally first, so a later setScale or getStatus sees the same state that
    // was fired.
    Hashtable valuesChanged = new Hashtable();
    m_scalePage = scalePage;
    m_scaleH = scale;
    m_scaleW = scale;

        // Plain-key mode sends both axes; imposition mode sends only one scale, because width
        // mirrors height there.
        if(m_oldImposition){
           valuesChanged.put("FitToPage", new Boolean(m_scalePage));
           valuesChanged.put("EnlargeH", new Float(m_scaleH));
           valuesChanged.put("EnlargeW", new Float(m_scaleW));
        }
        else{
           valuesChanged.put("ImpositionFitToSheet", new Boolean(m_scalePage));
           valuesChanged.put("ImpositionScale", new Float(m_scaleH));
        }
    fireFeaturePropertyChanged(valuesChanged);
  }

  private void jbInit() throws Exception
  {
    this.imageScale100SRadioButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        imageScale100SRadioButton_actionPerformed(e);
      }
    });

    this.imageScaleFitToPaperSRadioButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        imageScaleFitToPaperSRadioButton_actionPerformed(e);
      }
    });
    this.imageScaleCustomSRadioButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        imageScaleCustomSRadioButton_actionPerformed(e);
      }
    });
    // The dummy button joins the group but stays hidden; it exists only so clearView has something
    // to select.
    this.dummySRadioButton.setVisible(false);
    group.add(dummySRadioButton);
    group.add(imageScale100SRadioButton);
    group.add(imageScaleFitToPaperSRadioButton);
    group.add(imageScaleCustomSRadioButton);

    this.imageScaleCustomSTextField.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        imageScaleCustomSTextField_actionPerformed(e);
      }
    });
    this.imageScaleCustomSTextField.addFocusListener(new java.awt.event.FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        imageScaleCustomSTextField_leave(e);
      }
    });
    this.imageScaleCustomSTextField.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyTyped(KeyEvent e)
      {
        imageScaleCustomSTextField_keyTyped(e);
      }
    });
    // The panel uses absolute positions, so each control is added without constraints and relies
    // on the bounds set in initGui.
    this.add(imageScale100SRadioButton, null);
    this.add(imageScaleFitToPaperSRadioButton, null);
    this.add(imageScaleCustomSRadioButton, null);
    this.add(dummySRadioButton, null);
    this.add(imageScaleCustomSTextField, null);
    this.add(imageScaleCustomSLabel, null);
  }

}
