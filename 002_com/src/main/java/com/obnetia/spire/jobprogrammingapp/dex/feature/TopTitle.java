/*
 * Shows a strip with a copies-count spinner and Save and Load buttons, and keeps the spinner in
 * step with the job's "CopiesNumber" value. setView and updateView write the value into the
 * spinner with m_loaded cleared, so the spinner's change listener does not send the value straight
 * back; user edits then fire a feature property change carrying the new count. Save and Load share
 * one file chooser, created on first need, and pass the chosen path to m_view's storeSettings or
 * loadSettings. The static getReportData builds the report row from the job's original value.
 */
package com.obnetia.spire.jobprogrammingapp.dex.feature;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.jobprogrammingapp.IJTGuiGuidelines;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SpireGuiFeature;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TopTitle extends SpireGuiFeature
{
  SLabel copiesLabel = new SLabel();
  /**
   * The fixed 90x20 preferred size gives both buttons the same width under FlowLayout, whatever
   * their label text.
   */
  SButton save = new SButton()
  {
    public Dimension getPreferredSize()
    {
      return new Dimension(90, 20);
    }
  };
  SButton load = new SButton()
  {
    public Dimension getPreferredSize()
    {
      return new Dimension(90, 20);
    }
  };
  /**
   * Starts at 1, allows 1 through Short.MAX_VALUE (32767), and steps by 1.
   */
  SSpinnerNumberModel model = new SSpinnerNumberModel(new Integer(1), new Integer(1), new Integer(Short.MAX_VALUE), new Integer(1));

  SSpinner copiesSpinner = new SSpinner(model) {
    public Dimension getPreferredSize()
    {
      return new Dimension(70, 20);
    }
  };

  /**
   * Shared by save, load and setGuiTestablityNames, and kept once built, so its name and settings
   * carry over from one dialog to the next.
   */
  SNFileChooser        m_fileChooser = null;

  /**
   * Exceptions from jbInit are printed, not rethrown, so construction always completes, possibly
   * with some controls missing.
   */
  public TopTitle()
  {
    try
    {
      setBounds(new Rectangle(0, 0, 610, 24));
      setBackground(IJTGuiGuidelines.GUI_APPLY_SECTION_BACKGROUND_COLOR);

      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void initTest()
  {
    copiesLabel.setText("Copies:");

    copiesSpinner.setValue(new Integer(1));
  }

  public Vector getFeatureKeyNames()
  {
    Vector resVector = new Vector();
    resVector.add("CopiesNumber");
    return resVector;
  }  

  /**
   * Static, and reads the original rather than the current value. A value that is not a String
   * fails the cast; the exception is caught and an empty vector is returned.
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    Vector resVector = new Vector();
    try
    {
      String copiesNumber = (String)data.getOriginalValue("CopiesNumber");
      ReportData reportData = new ReportData(m_resourceBundle.getString("Copies_number"), copiesNumber, 1);
      resVector.addElement(reportData);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return resVector;
  }

  /**
   * Creates the file chooser here if needed, so it can be named before any dialog has been opened.
   */
  protected void setGuiTestablityNames()
  {
    save.setName( JobProgrammingIDsDefs.saveTopTitle.getID());
    load.setName( JobProgrammingIDsDefs.loadTopTitle.getID());
    copiesSpinner.setName( JobProgrammingIDsDefs.copiesSpinnerTopTitle.getID());
    if (m_fileChooser == null)
      m_fileChooser = new SNFileChooser();
    m_fileChooser.setName( JobProgrammingIDsDefs.fileChooserTopTitle.getID());
  }


  public void init(JTModel model)
  {
  }  

  /**
   * Clearing m_loaded keeps copiesSpinner_stateChanged from echoing this programmatic change. For
   * example, a current value of 3 sets the spinner to 3 and returns "3". res is assigned before
   * parsing, so a non-numeric value is still returned while the spinner stays unchanged. m_loaded
   * is set back after the catch, so it is restored even on failure.
   */
  public String setView(JobData data)
  {
    m_loaded = false; 
    String res = "";
    try
    {
      if (data != null)
      {
        Object value = data.getCurrentValue("CopiesNumber");
        res = value.toString();
        Integer copies = new Integer(Integer.parseInt(value.toString()));
        copiesSpinner.setValue(copies);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    m_loaded = true;
    return res;
  }


  /**
   * Acts only when the map holds a non-null "CopiesNumber". res is set after the spinner update,
   * so a value that fails to parse returns "".
   */
  public String updateView(Hashtable currentValues)
  {
    m_loaded = false; 
    String res = "";
    try
    {
      if (currentValues != null)
      {
        if (currentValues.containsKey("CopiesNumber"))
        {
          Object value = currentValues.get("CopiesNumber");
          if (value != null)
          {
            Integer copies = new Integer(Integer.parseInt(value.toString()));
            copiesSpinner.setValue(copies);
            res = value.toString();
          }
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    m_loaded = true;
    return res;
  }


  /**
   * The spinner value is converted through its string form into an Integer, and the change is sent
   * as a one-entry map.
   */
  void copiesSpinner_stateChanged(ChangeEvent e)
  {
    if (m_loaded)
    {
      Hashtable valuesChanged = new Hashtable();
      Integer copies = new Integer(Integer.parseInt(copiesSpinner.getValue().toString()));
      valuesChanged.put("CopiesNumber", copies);
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * m_loaded is not touched here, so if it is true and the value was not already 1, the change
   * listener fires a CopiesNumber change.
   */
  public void clearView()
  {
    copiesSpinner.setValue(new Integer(1));
  }


  /**
   * The chooser is reconfigured on every click and placed at the location m_view gives for its
   * size. Any result other than CANCEL_OPTION that has a selected file stores settings to that
   * path.
   */
  void save_actionPerformed(ActionEvent e)
  {
    if (m_fileChooser == null)
      m_fileChooser = new SNFileChooser();
    m_fileChooser.setUseNativeFrame(true);
    m_fileChooser.setMultiSelectionEnabled(false);
    m_fileChooser.setAcceptAllFileFilterUsed(false);
    Point location = m_view.getDialogLocation(m_fileChooser.getSize());
    m_fileChooser.setLocation(location);
    m_fileChooser.setDialogTitle(getDisplayString( "Save" ));
    int res = m_fileChooser.showSaveDialog(this);
    if (res != SNFileChooser.CANCEL_OPTION)
    {
   		File file = m_fileChooser.getSelectedFile();
      if (file != null)
      {
      	String path = file.getPath();
        m_view.storeSettings(path);
      }
    }
  }

  /**
   * Same steps as save_actionPerformed, but it opens the open dialog and passes the path to
   * loadSettings.
   */
  void load_actionPerformed(ActionEvent e)
  {
    if (m_fileChooser == null)
      m_fileChooser = new SNFileChooser();
    m_fileChooser.setUseNativeFrame(true);
    m_fileChooser.setMultiSelectionEnabled(false);
    m_fileChooser.setAcceptAllFileFilterUsed(false);
    Point location = m_view.getDialogLocation(m_fileChooser.getSize());
    m_fileChooser.setLocation(location);
    m_fileChooser.setDialogTitle(getDisplayString( "Load" ));
    int res = m_fileChooser.showOpenDialog(this);
    if (res != SNFileChooser.CANCEL_OPTION)
    {
   		File file = m_fileChooser.getSelectedFile();
      if (file != null)
      {
      	String path = file.getPath();
        m_view.loadSettings(path);
      }
    }
  }

  /**
   * Builds three FlowLayout subpanels: left-aligned label and spinner, a right-aligned 290x25
   * panel holding the buttons, and a 150x25 panel that gets no children and only takes up space.
   */
  private void jbInit() throws Exception
  {
    JPanel panel_1 = new JPanel();
    panel_1.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 2));
    panel_1.setBackground(IJTGuiGuidelines.GUI_APPLY_SECTION_BACKGROUND_COLOR);

    JPanel panel_2 = new JPanel()
            {
              public Dimension getPreferredSize()
              {
                return new Dimension(290, 25);
              }
            };
    panel_2.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 2));
    panel_2.setBackground(IJTGuiGuidelines.GUI_APPLY_SECTION_BACKGROUND_COLOR);


    JPanel panel_3 = new JPanel()
            {
              public Dimension getPreferredSize()
              {
                return new Dimension(150, 25);
              }
            };
    panel_3.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 2));
    panel_3.setBackground(IJTGuiGuidelines.GUI_APPLY_SECTION_BACKGROUND_COLOR);

    this.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));

    copiesLabel.setText(getDisplayString( "Copies_" ));
    save.setText(getDisplayString( "Save_" ));
    load.setText(getDisplayString( "Load_" ));


    panel_1.add(copiesLabel);
    panel_1.add(copiesSpinner);
    panel_2.add(save);
    panel_2.add(load);
    
    save.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        save_actionPerformed(e);
      }
    }
    );
    
    load.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        load_actionPerformed(e);
      }
    }
    );

    add(panel_1);
    add(panel_2);
    add(panel_3);

    // The change listener is attached last, after the spinner is already in its panel.
    copiesSpinner.addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        copiesSpinner_stateChanged(e);
      }
    });


  }

}
