/*
 * Holds the preflight editor panel for image-position checks: four collapsible rows for rotation,
 * skew, horizontal flip and disproportional scaling, plus a percentage threshold shown under the
 * scaling row. init must run before anything else, because it builds the rows that save,
 * initialize and setEnable index as nodes[0] to nodes[3]. save and initialize turn each row's
 * checkbox and report type into one integer string in the data object and back. Each row reports
 * enable changes back through checkEnable, whose running count decides the icon of entry 20 in the
 * optional checkbox list.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class I_PositionPanel extends JPanel implements PFC_Constants,RootPanelEnableListener
{
 private JPanel src;

 private boolean isEnabled;

 private boolean isFix;

 private NamesPanel namesPanel;

 private JScrollPane jscrollpane;

 private RootPanel[] nodes;

 /**
  * Count of rows reported as enabled; it never drops below zero.
  */
 private int     enableRootPanels = 0;

 /**
  * Stays null with the no-argument constructor, and then icon updates are skipped.
  */
 private CheckBoxList list = null;

    private BCheckBox onlyReportScaleDiffMoreThanRatio = new BCheckBox("Option: Report only when disproportional scaling is more than");
    private BUnitTextField scaleDiffMoreThanRatio = new BUnitTextField();

    public I_PositionPanel()
    {
      super();
      init();
    }

    public I_PositionPanel(CheckBoxList list)
    {
      super();
      this.list = list;
      init();
    }

    public void init()
    {
        // Threshold in percent, accepted between 0 and 10000; out-of-range typing is allowed here
        // and only corrected in save.
        scaleDiffMoreThanRatio.init("%");
        scaleDiffMoreThanRatio.setRange(0,10000);
        scaleDiffMoreThanRatio.setAllowOutOfRange(true);
        scaleDiffMoreThanRatio.setDefaultValue(1);

      // Must exist before createPanel runs, since every row is added to it.
      namesPanel = new NamesPanel();

      nodes = new RootPanel[4];

      nodes[0] = createPanel("Image is rotated at an angle that is not a multiple of 90˚",null, false);
      nodes[0].setFixBlank();
      nodes[0].setParentListener(this);

      nodes[1] = createPanel("Image is skewed",null, false);
      nodes[1].setFixBlank();
      nodes[1].setParentListener(this);

      nodes[2] = createPanel("Image is flipped horizontally",null, false);
      nodes[2].setFixBlank();
      nodes[2].setParentListener(this);

      // Only this row gets expand and collapse icons and a child panel, the threshold controls.
      nodes[3] = createPanel("Image is not scaled proportionally",createScalePanel(), true);
      nodes[3].setFixBlank();
      nodes[3].setParentListener(this);

      jscrollpane = new JScrollPane(namesPanel);
      jscrollpane.getViewport().setBackground(TABLE_BG_COLOR);

    }

    /**
     * Each true adds one and each false removes one, floored at zero; entry 20 shows a blank
     * folder only while the count is zero.
     */
    public void checkEnable(boolean enable)
    {
      if(enable == true) enableRootPanels++;
      else if(enableRootPanels > 0) enableRootPanels--;
      if(enableRootPanels ==0)
      {
        if(list!=null)list.setNodeIcon(20, II_FOLDER_BLANK);
      }
      else
      {
        if(list!=null)list.setNodeIcon(20,II_FOLDER);
      }
    }

    /**
     * Encodes a row as 0 when unchecked, else report type plus one, so report type 1 is saved as
     * 2.
     */
    private int getFix(RootPanel panel)
    {
     if(!panel.cb.isSelected())return 0;
     return panel.getReportType()+1;
    }

    /**
     * Reverses getFix: 0 disables and unchecks the row and lowers the enable count, any other
     * value checks it with report type value minus one.
     */
    private void checkFix(int fix,RootPanel panel)
    {
     switch(fix){
      case 0 :
       panel.setEnable(false);
       checkEnable(false);
       panel.cb.setSelected(false);
       break;
      default :
       panel.setEnable(true);
       panel.cb.setSelected(true);
       panel.setReportType(fix-1);
       break;
     }
    }

    /**
     * With the default of 1, a typed ratio of 20000 lies above 10000 and is stored as the default
     * instead.
     */
    public void save(PreflightEditorDataObject dataObject)
    {
      dataObject.setImageProperties("ReportImagePositionRotateNot90Multiple",getFix(nodes[0])+"");
      dataObject.setImageProperties("ReportImagePositionSkewed",getFix(nodes[1])+"");
      dataObject.setImageProperties("ReportImagePositionFlippedHorizontal",getFix(nodes[2])+"");
      dataObject.setImageProperties("ReportImagePositionNotScaledProportional",getFix(nodes[3])+"");
      dataObject.setImageProperties("OnlyReportScaleDiffMoreThanRatio",onlyReportScaleDiffMoreThanRatio.isSelected() +"");
      // Out-of-range values are replaced by the default before saving
      dataObject.setImageProperties("ScaleDiffMoreThanRatio", (scaleDiffMoreThanRatio.getValue() <= scaleDiffMoreThanRatio.getMaximum() && scaleDiffMoreThanRatio.getValue() >= scaleDiffMoreThanRatio.getMinimum())
              ? scaleDiffMoreThanRatio.getValue() +"" : scaleDiffMoreThanRatio.getDefaultValue() +"");
    }

    public void initialize(PreflightEditorDataObject dataObject)
    {
      String val=dataObject.getImageProperties("ReportImagePositionRotateNot90Multiple");
      // Integer.parseInt throws NumberFormatException if the stored value is missing or not a
      // number.
      int ival = Integer.parseInt(val);
      checkFix(ival,nodes[0]);

      val=dataObject.getImageProperties("ReportImagePositionSkewed");
      ival = Integer.parseInt(val);
      checkFix(ival,nodes[1]);

      val=dataObject.getImageProperties("ReportImagePositionFlippedHorizontal");
      ival = Integer.parseInt(val);
      checkFix(ival,nodes[2]);

      val=dataObject.getImageProperties("ReportImagePositionNotScaledProportional");
      ival = Integer.parseInt(val);
      checkFix(ival,nodes[3]);

      val=dataObject.getImageProperties("OnlyReportScaleDiffMoreThanRatio");
      // Boolean.valueOf gives true only for "true" in any letter case, so a missing value clears
      // the option.
      boolean bval = Boolean.valueOf(val);
      onlyReportScaleDiffMoreThanRatio.setSelected(bval);

      val=dataObject.getImageProperties("ScaleDiffMoreThanRatio");
      // Set as raw text with no range check; save applies the range later.
      scaleDiffMoreThanRatio.setText(val);

    }

 public JScrollPane getScrollPane()
 {
  return jscrollpane;
 }

    private JPanel createScalePanel()
    {
        JPanel panel = new JPanel();
        panel.setBackground(TABLE_BG_COLOR);
        panel.setLayout(new GridBagLayout());

        // Both components share grid cell (0,0) and are placed by their left insets: the checkbox
        // at 50 pixels, the field at 55 plus the checkbox width, so a 300-pixel checkbox puts the
        // field at 355.
        int w = 50;
        panel.add(onlyReportScaleDiffMoreThanRatio,
                new GridBagConstraints(0, 0, 1, 1, 0, 0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(6, w, 0, 0), 0, 0));
        w += (5+ onlyReportScaleDiffMoreThanRatio.getPreferredSize().width);
        panel.add(scaleDiffMoreThanRatio,
                new GridBagConstraints(0, 0, 1, 1, 1, 1,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(6, w, 0, 0), 30, 0));
        return panel;
    }

    /**
     * Passes the dialog-wide enable state to all four rows.
     */
    public void setEnable(boolean enable)
    {
      for(int i=0; i<nodes.length; i++)
      {
       nodes[i].setGlocalEnable(enable);
      }
    }

    private RootPanel createPanel(String name, JPanel cp, boolean fix0)
    {
        RootPanel sp;
        if(fix0 == true)
        {
         sp = new RootPanel(name,II_COLLAPSE,II_EXPAND);
        }
        else
        {
         sp = new RootPanel(name,null,null);
        }
        if(cp != null)
        {
         sp.setChildren(cp);
        }
        // Rows appear in the order they are created, which matches their index in nodes.
        namesPanel.add(sp);
        return sp;
    }
}
