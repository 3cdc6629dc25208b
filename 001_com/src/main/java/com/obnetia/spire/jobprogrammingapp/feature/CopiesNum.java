/*
 * Takes the number of copies as an Integer under the job key "CopiesNumber" from a text field
 * whose document is a BTextFieldFilter built with MAX_NUM. setView and updateView load the stored
 * value into the field and into m_value and reset the sent flag. Pressing Enter or moving focus
 * away both call updateNumCopies, which sends a change only when the typed number differs from
 * m_value. The flag then blocks a second send until the view is loaded again.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SLabel;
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
import java.util.Hashtable;
import java.util.Vector;

/**
 * Description:  This module responsible for getting number of copies from user.
 *               It also checks that the input number of copies is not greater
 *               than the maximum number of copies which defined
 */

public class CopiesNum extends SimpleGuiFeature {
    protected STextField numCopiesSTextField = new STextField();
    /**
     * Built when the instance is created and installed as the field's document in jbInit.
     */
    protected BTextFieldFilter filter = new BTextFieldFilter('1', 1L, CopiesNum.MAX_NUM);
    protected SLabel copiesSLabel = new SLabel();

	/**
	 * Set after a change is sent so that Enter followed by focus loss sends once; setView and
	 * updateView clear it.
	 */
	private boolean m_copies_number_updated = false;
    public static int MAX_NUM = 9999;
    /**
     * Last value loaded from job data; typed text is compared against it before anything is sent.
     */
    Integer m_value = null;

    public CopiesNum() {
      try  {
          jbInit();
          setTitleText(m_resourceBundle.getString("Number_of_copies"));
      }  catch(Exception e)  {
          e.printStackTrace();
      }
    }

    /**
     * returns feature key names supported by this feature
     */
    public Vector getFeatureKeyNames(){
      Vector resVector = new Vector();
      resVector.add("CopiesNumber");
      return resVector;
    }

    // vector of ReportData entries (feature header and value)...
    public static Vector getReportData(JTModel model, JobData data) {
      Vector resVector = new Vector();
      try {
        //retrieve the value im order to validate data...
        String value = data.getCurrentValue("CopiesNumber").toString();
        ReportData reportData =
            new ReportData(m_resourceBundle.getString("Number_of_copies1"),
                           value, 3);
        resVector.addElement(reportData);
      }  catch (Exception e) {
	  }
      return resVector;
    }//end of getReportData...

    public String getTitle() {
      return m_resourceBundle.getString("Number_of_copies1");
    }

    /**
     * Returns 1 only when no job data is given and the field is empty; with any job data it
     * returns 0.
     */
    public int getStatus(JobData lData) {
      if((lData == null) && (numCopiesSTextField.getText().length() == 0))
        return 1;
      else
        return 0;
    }

    public void setFocusNonValidItem(){
      numCopiesSTextField.requestFocus();
    }

    /**
     * Sets view of this gui feature according to given values
     *
     * @param lData set of features values
     * @return the displayed number of copies
     */
    public String setView(JobData lData) {
      try  {
        if (lData != null){
          m_copies_number_updated = false;
		  // A value that is not an Integer throws on the cast, leaving the field text and m_value
		  // as they were.
		  m_value = (Integer) lData.getCurrentValue("CopiesNumber");
          String value = m_value.toString();
          if (value != null) {
            numCopiesSTextField.setText(value);
          }
        }
      }  catch (Exception e)  {
	  }
      // Returns whatever the field shows, which is the earlier text if loading failed.
      return numCopiesSTextField.getText();
    }//end of setView...

    public String updateView(Hashtable currentValues) {
      try  {
        if ( (currentValues != null) && (currentValues.containsKey("CopiesNumber"))) {
		  // Clearing the flag lets the next user edit send a change after an external update.
		  m_copies_number_updated = false;
		  m_value = (Integer) currentValues.get("CopiesNumber");
          String value = m_value.toString();
          if (value != null) {
            numCopiesSTextField.setText(value);
          }
        }

      }  catch (Exception e)  {
	  }
      return numCopiesSTextField.getText();
    }//end of updateView...

    /**
     * returns value as string
     */
    public String getValue(JobData lData) {
      String res = "";
      try  {
        if (lData != null){
          res = lData.getCurrentValue("CopiesNumber").toString();
        }
      }  catch (Exception e)  {
	  }
      return res;
    }
    
    /**
	 * Clear all settings and return to default state...
	 * */
    public void clearView(){
    	// Only the text is cleared; m_value keeps the last loaded number, so typing that same
    	// number again sends nothing.
    	numCopiesSTextField.setText("");
    }

    void numCopiesSTextField_actionPerformed(ActionEvent e) {
      updateNumCopies();
    }

    void numCopiesSTextField_leave(FocusEvent e) {
      updateNumCopies();
    }

    void updateNumCopies() {
      // Nothing is sent while the feature is loading, after a send already happened, or when the
      // field is empty.
      if (m_loaded && !m_copies_number_updated &&
		  (numCopiesSTextField.getText().length() > 0)) {
		  Integer val1 = new Integer(numCopiesSTextField.getText());
		  // Example: with m_value 5, typing "5" sends nothing, while typing "12" sends
		  // {CopiesNumber=12} and sets the flag, so the focus loss that follows does nothing.
		  if (!val1.equals(m_value)) {
		      m_copies_number_updated = true;
		      Hashtable valuesChanged = new Hashtable();
			  valuesChanged.put("CopiesNumber", val1);
			  fireFeaturePropertyChanged(valuesChanged);
		  }

      }
    }

    protected void setGuiTestablityNames(){
      numCopiesSTextField.setName(JobProgrammingIDsDefs.numCopiesTextField.getID());
    }

    private void jbInit() throws Exception {
      numCopiesSTextField.setBounds(new Rectangle(120, 28, 45, 20));
      numCopiesSTextField.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          numCopiesSTextField_actionPerformed(e);
        }
      });
       numCopiesSTextField.addFocusListener(new FocusAdapter() {
        // Leaving the field commits the number just like pressing Enter.
        public void focusLost(FocusEvent e) {
		  numCopiesSTextField_leave(e);
        }
      });
      numCopiesSTextField.setDocument(filter);
      numCopiesSTextField.setToolTipText(m_resourceBundle.getString("Min_1_Max_") + MAX_NUM);
      copiesSLabel.setText(m_resourceBundle.getString("Number_of_copies_"));
      copiesSLabel.setBounds(new Rectangle(0, 28, 120, 20));
      add(numCopiesSTextField, null);
      add(copiesSLabel, null);
    }
}
