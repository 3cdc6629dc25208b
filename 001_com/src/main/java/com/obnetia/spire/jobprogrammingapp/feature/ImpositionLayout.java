/*
 * Builds a fixed-layout Swing panel for choosing an imposition layout, either a custom
 * rows-by-columns grid or a named template, plus a print method and a 90-degree rotation option.
 * The constructor first wires listeners and adds components in jbInit, then sets texts and bounds
 * in initGui. setView and updateView push stored row and column counts into the spinner models
 * with m_loaded cleared, so the spinner listeners stay quiet during loading. User edits to either
 * spinner are reported as single-key tables through fireFeaturePropertyChanged, while getValue
 * writes nothing back.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

public class ImpositionLayout extends SimpleGuiFeature {

  SRadioButton customLayoutSRadioButton = new SRadioButton();
  SRadioButton templateLayoutSRadioButton = new SRadioButton();
  ButtonGroup group = new ButtonGroup();
  /**
   * Joins the same ButtonGroup as the two layout choices, which makes it a third mutually
   * exclusive option; it gets no text or bounds here.
   */
  SRadioButton dummySRadioButton = new SRadioButton();
  SSpinner rowJSpinner = new SSpinner();
  SSpinner colJSpinner = new SSpinner();
  /**
   * Both counts start at 1 and step by 1 within 1 to 8, so a grid ranges from 1x1 to 8x8.
   */
  SSpinnerNumberModel rowModel =
    new SSpinnerNumberModel(new Integer(1), new Integer(1), new Integer(8), new Integer(1));
  SSpinnerNumberModel colModel =
    new SSpinnerNumberModel(new Integer(1), new Integer(1), new Integer(8), new Integer(1));
  SLabel layoutXSLabel = new SLabel();
  SLabel rowSLabel = new SLabel();
  SLabel colSLabel = new SLabel();
  SButton bestFitButton = new SButton();
  SComboBox printMethodSComboBox = new SComboBox();
  SLabel printMethodSLabel = new SLabel();
  SComboBox templateSComboBox = new SComboBox();
  SButton selectButton = new SButton();
  SHorizontalSeparator layoutSeparator = new SHorizontalSeparator();
  SCheckBox rotate90SCheckBox = new SCheckBox();

  /**
   * jbInit must run before initGui, because the components have to be added and their listeners
   * registered before their texts, bounds and models are set. Any exception is only printed, which
   * can leave a partly built panel.
   */
  public ImpositionLayout() {
    try {
      jbInit();
      initGui();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Places every control at absolute pixel bounds. The row and column labels sit one 20-pixel row
   * above their spinners, with the "X" label between them at x=78.
   */
  protected void initGui() {
    setTitleText(m_resourceBundle.getString("Layout_options"));
    customLayoutSRadioButton.setText(m_resourceBundle.getString("Custom_Layout_"));
    customLayoutSRadioButton.setBounds(new Rectangle(0, 31, 250, 20));
    layoutXSLabel.setText(m_resourceBundle.getString("X"));
    layoutXSLabel.setHorizontalAlignment(SwingConstants.CENTER);
    layoutXSLabel.setBounds(new Rectangle(78, 71, 20, 20));
    rowJSpinner.setBounds(new Rectangle(18, 71, 60, 20));
    rowJSpinner.setModel(rowModel);
    colJSpinner.setBounds(new Rectangle(98, 71, 60, 20));
    colJSpinner.setModel(colModel);
    rowSLabel.setText(m_resourceBundle.getString("Rows"));
    rowSLabel.setForeground(GUI_DEF_TITLE_COLOR);
    rowSLabel.setHorizontalAlignment(SwingConstants.CENTER);
    rowSLabel.setBounds(new Rectangle(18, 51, 60, 20));
    colSLabel.setText(m_resourceBundle.getString("Columns"));
    colSLabel.setForeground(GUI_DEF_TITLE_COLOR);
    colSLabel.setHorizontalAlignment(SwingConstants.CENTER);
    colSLabel.setBounds(new Rectangle(98, 51, 60, 20));
    bestFitButton.setText(m_resourceBundle.getString("Best_Fit"));
    bestFitButton.setBounds(180, 71, 70, 20);
    printMethodSComboBox.setBounds(new Rectangle(108, 97, 142, 20));
    printMethodSLabel.setText(m_resourceBundle.getString("Print_Method_"));
    printMethodSLabel.setBounds(new Rectangle(18, 97, 90, 20));
    templateLayoutSRadioButton.setText(m_resourceBundle.getString("Use_Template_"));
    templateLayoutSRadioButton.setBounds(new Rectangle(0, 123, 250, 20));
    templateSComboBox.setBounds(new Rectangle(18, 149, 208, 20));
    selectButton.setText("...");
    selectButton.setBounds(230, 149, 20, 20);
    layoutSeparator.setBounds(0, 181, getWidth(), 2);
    rotate90SCheckBox.setText(m_resourceBundle.getString("Rotate_90_deg_CW"));
    rotate90SCheckBox.setBounds(new Rectangle(18, 195, 250, 20));
    // Sets the initial enabled state from whichever radio button is selected at this point.
    guiDependencies();
  }

  /**
   * Every control is enabled or disabled from the current radio state. Selecting the dummy button
   * disables both groups of controls, as does selecting neither.
   */
  private void guiDependencies() {
    boolean customLayout = customLayoutSRadioButton.isSelected();
    rowJSpinner.setEnabled(customLayout);
    colJSpinner.setEnabled(customLayout);
    bestFitButton.setEnabled(customLayout);
    printMethodSComboBox.setEnabled(customLayout);
    boolean templateLayout = templateLayoutSRadioButton.isSelected();
    templateSComboBox.setEnabled(templateLayout);
    selectButton.setEnabled(templateLayout);
  }

  /**
   * These six keys name the job values this feature covers, although only ImpositionRows and
   * ImpositionColumns are read or reported in this class.
   */
  public Vector getFeatureKeyNames() {
    Vector resVector = new Vector();
    resVector.add("ImpositionMode");
    resVector.add("ImpositionPrintMethod");
    resVector.add("ImpositionRotate");
    resVector.add("ImpositionRows");
    resVector.add("ImpositionColumns");
    resVector.add("TemplateName");
    return resVector;
  }

  public String getTitle() {
    return m_resourceBundle.getString("Layout");
  }

  /**
   * The View method sets the initial view for the specific feature.
   * Rows and columns are read from a given JobDataObject.
   *
   * @param data The data to display
   * @return Always an empty string ""
   */
  public String setView(JobData data) {
    String res = "";
    // Keeps rowJSpinner_stateChanged and colJSpinner_stateChanged from firing change events while
    // stored values are loaded into the models.
    m_loaded = false;
    try {
      if (data != null) {
        // A value that is not an Integer throws ClassCastException, which the empty catch
        // swallows. In that case the fields after it are skipped, but m_loaded is still reset to
        // true.
        Integer rowValue = (Integer)data.getCurrentValue("ImpositionRows");
        if (rowValue != null) {
          rowModel.setValue(rowValue);
        }
        Integer colValue = (Integer)data.getCurrentValue("ImpositionColumns");
        if (colValue != null) {
          colModel.setValue(colValue);
        }
      }
    } catch (Exception e) {
    }
    m_loaded = true;
    return res;
  }

  /**
   * Does the same as setView, but reads the counts from a key-to-value table instead of a JobData
   * object. A key that is missing or null leaves its spinner unchanged.
   */
  public String updateView(Hashtable currentValues) {
    String res = "";
    m_loaded = false;
    try {
      if (currentValues != null) {
        Integer rowValue = (Integer)currentValues.get("ImpositionRows");
        if (rowValue != null) {
          rowModel.setValue(rowValue);
        }
        Integer colValue = (Integer)currentValues.get("ImpositionColumns");
        if (colValue != null) {
          colModel.setValue(colValue);
        }
      }
    } catch (Exception e) {
    }
    m_loaded = true;
    return res;
  }

  /**
   * The getValue method reads no values into the given JobDataObject.
   *
   * @param data The data object (unused).
   * @return Always an empty string ""
   */
  public String getValue(JobData data) {
    return "";
  }

  // CUSTOMLAYOUT BUTTON-------------------------------------------
  void customLayoutSRadioButton_actionPerformed(ActionEvent e) {
    // Because the group keeps the choices exclusive, one guiDependencies call updates the controls
    // of both the newly chosen option and the option just left.
    if (customLayoutSRadioButton.isSelected()) {
      guiDependencies();
    }
  }

  // TEMPLATE BUTTON-------------------------------------------
  void templateLayoutSRadioButton_actionPerformed(ActionEvent e) {
    if (templateLayoutSRadioButton.isSelected()) {
      guiDependencies();
    }
  }

  void rowJSpinner_stateChanged(ChangeEvent e) {
    // Only edits made after loading has finished are reported. For example, a user stepping rows
    // from 2 to 3 fires a table holding only ImpositionRows=3.
    if (m_loaded) {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("ImpositionRows", rowJSpinner.getValue());
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  void colJSpinner_stateChanged(ChangeEvent e) {
    if (m_loaded) {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("ImpositionColumns", colJSpinner.getValue());
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * Registers the action listeners for both layout radios and the change listeners for both
   * spinners, then groups the radios and adds every component to the panel. The panel takes its
   * layout from the absolute bounds set in initGui.
   */
  private void jbInit() throws Exception {
    customLayoutSRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        customLayoutSRadioButton_actionPerformed(e);
      }
    });
    templateLayoutSRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        templateLayoutSRadioButton_actionPerformed(e);
      }
    });
    rowJSpinner.addChangeListener(new javax.swing.event.ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        rowJSpinner_stateChanged(e);
      } 
    });
    colJSpinner.addChangeListener(new javax.swing.event.ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        colJSpinner_stateChanged(e);
      }
    });

    // Adding all three buttons to one group means selecting any one of them deselects the other
    // two.
    group.add(dummySRadioButton);
    group.add(customLayoutSRadioButton);
    group.add(templateLayoutSRadioButton);

    this.add(customLayoutSRadioButton, null);
    this.add(templateLayoutSRadioButton, null);
    this.add(dummySRadioButton, null);
    this.add(rowJSpinner, null);
    this.add(colJSpinner, null);
    this.add(layoutXSLabel, null);
    this.add(rowSLabel, null);
    this.add(colSLabel, null);
    this.add(bestFitButton, null);
    this.add(printMethodSComboBox, null);
    this.add(printMethodSLabel, null);
    this.add(templateSComboBox, null);
    this.add(selectButton, null);
    this.add(rotate90SCheckBox, null);
    this.add(layoutSeparator, null);
  }

}
