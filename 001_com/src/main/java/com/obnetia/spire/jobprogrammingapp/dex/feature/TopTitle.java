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

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TopTitle extends SpireGuiFeature
{
  SLabel copiesLabel = new SLabel();
  SButton save =  new SButton(){
     public Dimension getPreferredSize() {
       return new Dimension(90, 20);
     }
   };

  SButton load =  new SButton(){
     public Dimension getPreferredSize() {
       return new Dimension(90, 20);
     }
   };
  /**
   * The spinner allows 1 to Short.MAX_VALUE (32767) copies, starting at 1 with a step of 1.
   */
  SSpinnerNumberModel model = new SSpinnerNumberModel (new Integer(1),
                                                      new Integer(1),
                                                      new Integer(Short.MAX_VALUE),
                                                      new Integer(1));
  SSpinner copiesSpinner = new SSpinner(model )
  {
    public Dimension getPreferredSize()
    {
      return new Dimension(70, 20);
    }
  };

  SNFileChooser m_fileChooser = null;

  /**
   * Constructor.
   */
  public TopTitle()
  {
    try
    {
      setBounds(new Rectangle(0, 0, 610, 24));
      setBackground(IJTGuiGuidelines.GUI_APPLY_SECTION_BACKGROUND_COLOR);
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void initTest(){
      copiesLabel.setText("Copies:");
      copiesSpinner.setValue(new Integer(1));
  }


  /**
   * Get the need objects in order to be able to get the report data.
   * @return Vector
   */
  public Vector getFeatureKeyNames()
  {
    // Create the result vector.
    Vector resVector = new Vector();
    // CopiesNumber is the only key this feature reports on.
    resVector.add("CopiesNumber");
    return resVector;
  }

  /**
   * Get the report data.
   * @param model JTModel - The JTModel.
   * @param data JobData - The JobData.
   * @return Vector
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    // Create the result vector object.
    Vector resVector = new Vector();

    // Any failure is caught and printed, and the vector built so far, which may be empty, is
    // returned.
    try
    {
      // Get the needed data.
      String copiesNumber = (String)data.getOriginalValue("CopiesNumber");

      // Create report data for the copies number.
      ReportData reportData = new ReportData(m_resourceBundle.getString("Copies_number"),
      copiesNumber, 1);

      // Add to result vector
      resVector.addElement(reportData);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    return resVector;
  }

	/**
	 * This names the save, load and spinner controls and the file chooser with their
	 * JobProgrammingIDsDefs IDs.
	 */
	protected void setGuiTestablityNames() {
		save.setName(JobProgrammingIDsDefs.saveTopTitle.getID());
		load.setName(JobProgrammingIDsDefs.loadTopTitle.getID());
		copiesSpinner.setName(JobProgrammingIDsDefs.copiesSpinnerTopTitle.getID());
		if (m_fileChooser == null)
			m_fileChooser = new SNFileChooser();
		m_fileChooser.setName(JobProgrammingIDsDefs.fileChooserTopTitle.getID());
	}

  /**
   * Initialize the feature; nothing to do here.
   * @param model JTModel - The JTModel.
   */
  public void init(JTModel model)
  {

  }

  /**
   * Set current job data to the  view.
   * @param data JobData - The JobData object.
   * @return String
   */
  public String setView(JobData data)
  {
    // Clearing m_loaded first keeps copiesSpinner_stateChanged from firing a property change while
    // the spinner is set from job data; it is set back to true after the try, even when parsing
    // fails.
    m_loaded = false;

    String res = "";
    try
    {
      if (data != null)
      {
        Object value = data.getCurrentValue("CopiesNumber");
        // A missing CopiesNumber makes value null; the exception is caught and res stays empty.
        res = value.toString();
        Integer copies = new Integer(Integer.parseInt(
            value.toString()));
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
   * change the context of the feature.
   * It should update the default values when the effective context was changed.
   * @param currentValues Hashtable - new values of the context.
   */
  public String updateView(Hashtable currentValues)
  {
    // As in setView, m_loaded is false during the update so setting the spinner does not notify
    // listeners.
    m_loaded = false;

    String res = "";

    try
    {
      // Only a present, non-null CopiesNumber changes the spinner; otherwise it keeps its value
      // and an empty string is returned.
      if (currentValues != null && currentValues.containsKey("CopiesNumber")){
        Object value = currentValues.get("CopiesNumber");
        if (value != null){
        	Integer copies = new Integer(Integer.parseInt(
              value.toString()));
          copiesSpinner.setValue(copies);
          // res is set only after the spinner accepts the value, so a value that fails to parse
          // still returns an empty string.
          res = value.toString();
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
   * When the copies spinner changes this method notifies listeners
   * of the new copies number.
   * @param e ChangeEvent - The ChangeEvent.
   */
  void copiesSpinner_stateChanged(ChangeEvent e)
  {
    // Only user edits are reported; changes made by setView or updateView arrive while m_loaded is
    // false and are ignored.
    if (m_loaded){ // not while the view is being loaded
        // Set to message hashtable
        Hashtable valuesChanged = new Hashtable();
        // Set number of copies
        Integer copies =new Integer( Integer.parseInt(copiesSpinner.getValue().toString()));
        valuesChanged.put("CopiesNumber", copies);
        // Notify of the change
        fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * Clear the view.
   */
  public void clearView()
  {
    // Clearing resets the copies to 1, the spinner minimum.
    copiesSpinner.setValue(new Integer(1));
  }


  void save_actionPerformed(ActionEvent e)
  {
      int res;
      // The chooser is created on first use and shared by save and load, so its settings are
      // applied again before each dialog.
      if (m_fileChooser == null)
      {
        m_fileChooser = new SNFileChooser();
      }
      m_fileChooser.setUseNativeFrame(true);
      m_fileChooser.setMultiSelectionEnabled(false);
      m_fileChooser.setAcceptAllFileFilterUsed(false);

      // The chooser is placed where m_view puts dialogs of its size before it is shown.
      Point location = m_view.getDialogLocation(m_fileChooser.getSize());
      m_fileChooser.setLocation(location);
      m_fileChooser.setDialogTitle(getDisplayString("Save"));
      res = m_fileChooser.showSaveDialog(this);
      // The path is passed on only when the dialog is not cancelled and a file is selected.
      if (res != JFileChooser.CANCEL_OPTION)
      {
        File file = m_fileChooser.getSelectedFile();
        if (file != null)
        {
          String path = file.getPath();
          m_view.storeSettings(path);
        }
      }

  }

  void load_actionPerformed(ActionEvent e)
  {
      int res;
      if (m_fileChooser == null)
      {
        m_fileChooser = new SNFileChooser();
      }
      m_fileChooser.setUseNativeFrame(true);
      m_fileChooser.setMultiSelectionEnabled(false);
      m_fileChooser.setAcceptAllFileFilterUsed(false);

      Point location = m_view.getDialogLocation(m_fileChooser.getSize());
      m_fileChooser.setLocation(location);
      m_fileChooser.setDialogTitle(getDisplayString("Load"));
      res = m_fileChooser.showOpenDialog(this);
      // The path is passed on only when the dialog is not cancelled and a file is selected, as in
      // save.
      if (res != JFileChooser.CANCEL_OPTION)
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
   * Initialize the GUI component.
   * @throws Exception A general exception.
   */
  private void jbInit() throws Exception
  {
    // Build the copies label and spinner panel.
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

    // Except on Mac, the bar is laid out from the left; on Mac it is laid out from the right and
    // the copies panel is left out.
    if(!System.getProperty("os.name", "").startsWith("Mac"))
    {
      this.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
    }
    else
    {
      this.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
    }

    copiesLabel.setText(getDisplayString("Copies_"));
    save.setText(getDisplayString("Save_"));
    load.setText(getDisplayString("Load_"));

    panel_1.add(copiesLabel);
    panel_1.add(copiesSpinner);
    panel_2.add(save);
    panel_2.add(load);

    save.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            save_actionPerformed(e);
        }
    });

    load.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                load_actionPerformed(e);
            }
        });

    // This matches the layout choice above: the copies label and spinner are added only when the
    // OS name does not start with "Mac".
    if(!System.getProperty("os.name", "").startsWith("Mac"))
    {
      add(panel_1);
    }
    add(panel_2);
    add(panel_3);

    copiesSpinner.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        copiesSpinner_stateChanged(e);
      }
    });
  }

}
