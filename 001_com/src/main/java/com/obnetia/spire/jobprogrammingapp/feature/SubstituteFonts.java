/*
 * Shows the boolean job value "FontSubstitute" as a Yes/No pair of radio buttons. The constructor
 * wires the listeners and the ButtonGroup, then sets the labels and positions. setView and
 * updateView select a button from job values and return its label. A user click sends the new
 * Boolean through fireFeaturePropertyChanged. Most methods swallow exceptions silently, so a
 * missing or non-Boolean value gives an empty string or an empty report vector instead of an
 * error.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class SubstituteFonts extends SimpleGuiFeature {

	SRadioButton yesSRadioButton = new	SRadioButton();
	SRadioButton noSRadioButton = new	SRadioButton();
	ButtonGroup group = new ButtonGroup();
	/**
	 * A hidden third member of the group lets clearView leave both visible buttons unselected,
	 * which a ButtonGroup cannot otherwise do once one button has been selected.
	 */
	SRadioButton dummySRadioButton = new	SRadioButton();
	/** Default constructor */
	public SubstituteFonts() {
		super();
		try {
			jbInit();
			initGui();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initGui(){
		// Yes is placed at y 28 and No directly below it at y 48, each 250 wide and 20 high.
		setTitleText(m_resourceBundle.getString("Substitute_fonts"));
		yesSRadioButton.setText(m_resourceBundle.getString("Yes"));
		yesSRadioButton.setBounds(new Rectangle(0,28,250,20));
		noSRadioButton.setText(m_resourceBundle.getString("No"));
		noSRadioButton.setBounds(new Rectangle(0,48,250,20));
	}


  /**
   * returns the Widget keys.
   * @return Returns a Vector object.
   */
  public Vector getFeatureKeyNames(){
    Vector resVector = new Vector();
    resVector.add("FontSubstitute");
    return resVector;
  }

  public static Vector getReportData(JTModel model,JobData data){
	  Vector resVector = new Vector();
	  try {
		// A missing value makes the unboxing throw. The empty catch then returns the vector
		// without the report line.
		boolean value = ((Boolean)data.getCurrentValue("FontSubstitute")).booleanValue();
		ReportData reportData = new ReportData(m_resourceBundle.getString("Substitute_fonts1"), 3);
		if(value) {
			reportData.setValue(m_resourceBundle.getString("Yes"));
		} else {
			reportData.setValue(m_resourceBundle.getString("No"));
		}
		resVector.addElement(reportData);
	} catch(Exception e){}
	return resVector;
  }

	  	public String getTitle(){
		  return m_resourceBundle.getString("Substitute_fonts1");
	  	}

  public String setView(JobData data){
	  String res = "";
	 try {
	   if(data!=null) {
		   boolean value = ((Boolean)data.getCurrentValue("FontSubstitute")).booleanValue();
		   if(value){
	   		group.setSelected(yesSRadioButton.getModel(),true);
	   		res = yesSRadioButton.getText();
		   }else{
	   		group.setSelected(noSRadioButton.getModel(),true);
	   		res = noSRadioButton.getText();
		   }
	   }
	 } catch (Exception e) {
	 }
     return res;
  }

  /**
   * When the key is absent, the label of the current selection is returned. If clearView has
   * selected the hidden button, that gives the No label, because only Yes is tested.
   */
  public String updateView(Hashtable currentValues){
	  String res = "";
	  try {
		if((currentValues != null)&&(currentValues.containsKey("FontSubstitute"))) {
			boolean value = ((Boolean)currentValues.get("FontSubstitute")).booleanValue();
			if(value){
		   		group.setSelected(yesSRadioButton.getModel(),true);
		   		res = yesSRadioButton.getText();
			}else{
		   		group.setSelected(noSRadioButton.getModel(),true);
		   		res = noSRadioButton.getText();
			}
		} else if (group.isSelected(yesSRadioButton.getModel())) {
			res = yesSRadioButton.getText();
		} else {
			res = noSRadioButton.getText();
		}
	} catch (Exception e){}
	  return res;
  }

  /**
   * The label is chosen from the job data, not from which button is currently selected.
   */
  public String getValue(JobData data){
	 String res = "";
	  try {
		if (data!=null) {
			boolean value = ((Boolean)data.getCurrentValue("FontSubstitute")).booleanValue();
			if(value){
				res = yesSRadioButton.getText();
			} else {
				res = noSRadioButton.getText();
			}
		}
	} catch (Exception e){}
    return res;
  }

  public void clearView(){
	  group.setSelected(dummySRadioButton.getModel(),true);
  }

  void yesSRadioButton_actionPerformed(ActionEvent e) {
	// The guard means only a button that ends up selected sends a change, and it always sends the
	// fixed value for that button.
	if(yesSRadioButton.isSelected()){
	  Hashtable valuesChanged = new Hashtable();
	  valuesChanged.put("FontSubstitute",new Boolean(true));
	  fireFeaturePropertyChanged(valuesChanged);
	}
  }

  void noSRadioButton_actionPerformed(ActionEvent e) {

	if(noSRadioButton.isSelected()){
	  Hashtable valuesChanged = new Hashtable();
	  valuesChanged.put("FontSubstitute",new Boolean(false));
	  fireFeaturePropertyChanged(valuesChanged);
	}

  }
  protected void setGuiTestablityNames() {
	 yesSRadioButton.setName(JobProgrammingIDsDefs.yesRadioButton.getID());
	 noSRadioButton.setName(JobProgrammingIDsDefs.noRadioButton.getID());
  }

  private void jbInit() throws Exception {

    yesSRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        yesSRadioButton_actionPerformed(e);
      }
    });
    noSRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        noSRadioButton_actionPerformed(e);
      }
    });
	// The hidden button joins the group first but is never wired to a listener, so selecting it
	// through clearView sends no change.
	dummySRadioButton.setVisible(false);
	group.add(dummySRadioButton);
    group.add(yesSRadioButton);
    group.add(noSRadioButton);

	this.add(yesSRadioButton, null);
    this.add(noSRadioButton, null);
	this.add(dummySRadioButton, null);
  }

}
