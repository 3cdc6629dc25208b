/*
 * A wizard page that saves calibration results either under the default name or under a name
 * picked in a combo box filled from the calibration list. The hosting CalibrationWizard calls
 * startScan, which builds a suggested name from the wizard's screening, weight and coating
 * parameters and puts it in the combo. stopScan then hands the final choice to the
 * CalibrationUtils singleton. The two radio buttons share one group, and each toggles whether the
 * combo can be edited.
 */
package com.obnetia.spire.colortool.spirecalibration;

import com.obnetia.spire.colortool.calibrationutils.CalibrationIDsDefs;
import com.obnetia.spire.colortool.calibrationutils.util.CalibrationUtils;
import com.obnetia.spire.colortool.calibrationutils.util.Chart;
import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SaveChart extends Chart
{
  JLabel m_lTitle;
  private ButtonGroup group = new ButtonGroup();
  private SRadioButton rbSaveAs = new SRadioButton(CommonDef.getDisplayString("SaveAs"));
  private SRadioButton rbSaveDef = new SRadioButton(CommonDef.getDisplayString("SaveDefault"));
  /**
   * jbInit replaces this with a combo loaded from the calibration list; the empty one created here
   * is never added to the layout.
   */
  SComboBox calibrationName = new SComboBox();
  JDialog m_parent;

  public SaveChart(JDialog parent, String name, Integer index)
  {
    super();

    m_parent = parent;
    m_name = name;
    m_index = index;
    // Must exist before jbInit runs, because jbInit styles the label and adds it.
    m_lTitle =
        new JLabel(CommonDef.getDisplayString("SaveResults")) ;

    try
    {
      jbInit();
      // Runs after jbInit so the IDs land on the combo that jbInit created, not on the empty one
      // from the field initializer.
      setTestabilityIDs();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception
  {
    JPanel mainPanel = new JPanel(new GridBagLayout());
    add(mainPanel);

    mainPanel.setBackground(CommonDef.BASE_COLOR);
    m_lTitle.setForeground(new Color(55, 104, 164));
    m_lTitle.setFont(CommonDef.DEFAULT_FONT);
    mainPanel.add(m_lTitle,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 0, 0, 0), 0, 0));


    SHorizontalSeparator sep = new SHorizontalSeparator();
    sep.setPreferredSize(new Dimension(356, 2));
    mainPanel.add(sep,
      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    JPanel p = new JPanel(new GridBagLayout());
    p.setBackground(CommonDef.BASE_COLOR);

    calibrationName = new SComboBox(CalibrationUtils.getInstance().getCalibrationList());
    calibrationName.setPreferredSize(new Dimension(190,20));
    calibrationName.setFont(CommonDef.DEFAULT_FONT);
    rbSaveAs.setFont(CommonDef.DEFAULT_FONT);
    rbSaveDef.setFont(CommonDef.DEFAULT_FONT);
    group.add(rbSaveAs);
    group.add(rbSaveDef);
    // The default-name option starts selected, so the combo starts disabled to match it.
    rbSaveDef.setSelected(true);
    calibrationName.setEditable(false);
    calibrationName.setEnabled(false);

    p.add(rbSaveAs,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 0, 0, 0), 0, 0));

    rbSaveAs.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          calibrationName.setEditable(true);
          calibrationName.setEnabled(true);
        }
      });

    rbSaveDef.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          calibrationName.setEditable(false);
          calibrationName.setEnabled(false);
        }
      });

    p.add(calibrationName,
            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 6, 0, 12), 0, 0));

    p.add(rbSaveDef,
            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(8, 0, 0, 0), 0, 0));

    mainPanel.add(p,
            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    setBackground(CommonDef.BASE_COLOR);
  }

  /**
   * Overrides Component.getName, so the page reports the m_name passed to its constructor.
   */
  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public void startScan()
  {
    String DISPLAY_VALUE = "DISPLAY_VALUE";
    String s = "";
    boolean b;
    // m_parent must be a CalibrationWizard, and the Screening and Weight display values must be in
    // the map, because toString is called on them directly.
    HashMap m_params = ((CalibrationWizard)m_parent).getParamMap();

    Boolean Coating = (Boolean) m_params.get("Coating");

    if (Coating != null)
    {
      b = Coating.booleanValue();
      s = CommonDef.getDisplayString(b ? "_Coated" : "_Uncoated");
      // The coating letter is the first character of the localized label, or C or U if that label
      // is null or empty; for example Screening "AM150", Weight "90" and a coated label "Coated"
      // give "AM150_90_C".
      s = m_params.get("Screening"+DISPLAY_VALUE).toString()
        + '_'
        + m_params.get("Weight"+DISPLAY_VALUE).toString()
        + '_'
        + (s==null || s.length()<=0 ? (b ? 'C' : 'U') : s.charAt(0));
    }
    else
      s = m_params.get("Screening"+DISPLAY_VALUE).toString()
        + '_' + m_params.get("Weight"+DISPLAY_VALUE).toString();

    // Any of the nine characters in x becomes '_', so a weight of "1/2" ends up as "1_2".
    s = replaceWindowsFileNameIllegalCharacters(s);
    // Editing is switched on only around setSelectedItem and then put back, so the suggested name
    // is set while the combo keeps the state the radio buttons gave it.
    b = calibrationName.isEditable();
    calibrationName.setEditable(true);
    calibrationName.setSelectedItem(s);
    calibrationName.setEditable(b);
  }

  public void stopScan()
  {
    String name;

    // The default option always saves as "Normal", whatever the combo shows.
    if (rbSaveDef.isSelected())
      name = "Normal";
    else
    {
      Object o = calibrationName.getSelectedItem();

      // An entry from the calibration list saves under its gray-balance LUT name; a typed or
      // suggested name is used as its string.
      if (o instanceof CalibrationInfo)
        name = ((CalibrationInfo)o).getGrayBalanceLut();
      else
        name = o.toString();
    }

    CalibrationUtils.getInstance().setCalibrationTableName(name);

  }

  /**
   * Scans one character at a time, so an input such as "A:B?" becomes "A_B_" and the length never
   * changes.
   */
  public String replaceWindowsFileNameIllegalCharacters(String s) {
    String x = "\\/:*?\"<>|";  // Windows filename illegal characters
    StringBuffer sb = new StringBuffer();
    for (int i=0; i < s.length(); i++) {
      char c = s.charAt(i);
      sb.append(x.indexOf(c)==-1 ? c : '_'); // replace illegal with '_'
    }
    return sb.toString();
  }

  /**
   * Gives the radio buttons and the combo fixed component names taken from CalibrationIDsDefs.
   */
  private void setTestabilityIDs() {

    this.rbSaveAs.setName(CalibrationIDsDefs.saveChartSaveAsRadioButton.getID());
    this.calibrationName.setName(CalibrationIDsDefs.saveChartSaveAsComboBox.getID());
    this.rbSaveDef.setName(CalibrationIDsDefs.saveChartSaveDefaultRadioButton.getID());

  }

}
