/*
 * Lets the user pick a job's screening from a combo box filled with ScreeningInfo items that come
 * from the model's optional values under "Screenings". The job stores only a method string under
 * "ScreeningMethod", so every lookup scans the combo items, or the value list in getReportData,
 * for an item whose getScreeningMethod equals that string. When no item matches, the shared
 * m_selectSTR placeholder is added and selected, and getStatus reports the missing method.
 * m_loaded is cleared while the code fills or selects items, so screeningItemSelected sends a
 * change through fireColorFeaturePropertyChanged only for user selections.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScreeningInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class Screening extends ColorGuiFeature
{
    SLabel screeningSLabel = new SLabel();
    protected SComboBox screeningSComboBox = new SComboBox();
  //Contructor
    public Screening()
    {
        try
        {
            jbInit();
            initGui();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Layout relies on absolute bounds: the label spans x 0 to 70 and the combo starts at x 78.
     */
    private void initGui()
    {
        setTitleText(m_resourceBundle.getString("Screening_options"));
        screeningSLabel.setText(m_resourceBundle.getString("Screening_"));
        screeningSLabel.setBounds(0, 28, 70, 20);
        screeningSComboBox.setBounds(78, 28, 186, 20);
    }

  //Returns the needed key names
    public Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();
        resVector.add("ScreeningMethod");
        resVector.add("Screenings");
        return resVector;
    }

  /**
   * Scans the model's value list rather than the combo, so it works without a panel instance. If
   * no item matches, or either value is null, the row is returned with no value set.
   */
  static public Vector getReportData(JTModel model,JobData data) 
  {
      Vector resVector=new Vector();
      try
      {
          ReportData reportData=new ReportData(m_resourceBundle.getString("Screening"),3);
          ValueList valueList = model.getOptionalValues("Screenings");
          String screening = (String)data.getCurrentValue("ScreeningMethod");
          if(valueList!=null && screening!=null)
          {
              valueList.rewind();
              Object value=valueList.nextValue();
              ScreeningInfo item = null;
              while(value!=null)
              {
                   item=(ScreeningInfo)value;
                   if(item!=null && item.getScreeningMethod()!=null)
                   {
                      if( item.getScreeningMethod().equals(screening))
                      {
                          // The report shows the item's toString text, not the raw method string,
                          // and stops at the first matching item.
                          reportData.setValue(item.toString());
                          break;
                      }
                   }
                   value=valueList.nextValue();
              }
          }
          resVector.addElement(reportData); 
      }
      catch(Exception e)
      {
      }
      return resVector;
  }

    public String getTitle()
    {
        return m_resourceBundle.getString("Screening");
    }

  protected void setGuiTestablityNames()
  {
    screeningSComboBox.setName(JobProgrammingIDsDefs.screeningComboBox.getID());
  }
    
  /*
    Initializes the combobox from the model's optional values
  */
    public void init(JTModel model)
    {
        // The combo is filled here, so setView and its lookups find no match until init has run.
        super.init(model);
        ValueList valueList = model.getOptionalValues("Screenings");
        setComboboxValues(valueList,screeningSComboBox);
    }

  /**
   * Rebuilds the combo from the value list and then tries to reselect the item that was selected
   * before. m_loaded is false throughout, so the item events caused by clearing and refilling do
   * not reach fireColorFeaturePropertyChanged. A null list leaves the combo untouched.
   */
  public void setComboboxValues(ValueList valueList,SComboBox comboBox)
  {
        m_loaded=false;
        Object selectedItem=comboBox.getSelectedItem();
        try
        {
            if(valueList!=null)
            {
                // This also drops any m_selectSTR placeholder, which setSelectedScreening adds
                // again only when it finds no match.
                comboBox.removeAllItems();
                valueList.rewind();
                Object value=valueList.nextValue();
                while(value!=null)
                {
                    comboBox.addItem(value);
                    value=valueList.nextValue();
                }
                if(selectedItem!=null)
                comboBox.setSelectedItem(selectedItem);
            }
        }
        catch(Exception e)
        {
            logInfo("setComboboxValues"+e.getMessage());
            e.printStackTrace();
        }
        m_loaded=true;
  }

   /*
        Updates the values loaded from optionalValues Hashtable to gui combobox.
        Maintain the old value in the combobox after update if possible.
    */
    public void updateOptionalValues(Hashtable optionalValues)
    {
        if(optionalValues!=null)
        {
            if(optionalValues.containsKey("Screenings"))
            {
                ValueList valueList=(ValueList)optionalValues.get("Screenings");
                setComboboxValues(valueList,screeningSComboBox);
            }
        }
    }

   /*
    Selects the job's screening method in the combobox
  */
    public String setView(JobData data)
    {
        String res="";
        m_loaded=false;
        try
        {
            if(data!=null)
            {
                String value=(String)data.getCurrentValue("ScreeningMethod");
                // Returns the display text of the matching item, or "" when the method is not
                // among the combo items and the placeholder is shown instead.
                res=setSelectedScreening(value);
            }
        }
        catch(Exception e)
        {
        }
        m_loaded=true;
        return res;
    }

   /*
        Updates the fields part of the GUI according to the values set in the currentValues Hashtable
    */
    public String updateView(Hashtable currentValues)
    {
        String res="";
        m_loaded=false;
        try
        {

            // Unlike setView, this returns the raw method string rather than the item's display
            // text, whether or not it matched an item.
            if(currentValues!=null && currentValues.containsKey("ScreeningMethod"))
            {
                String value=(String)currentValues.get("ScreeningMethod");
                setSelectedScreening(value);
                // A null value throws here after the placeholder was selected, leaving res as "".
                if(value.length()>0)
                {
                    if(res.length()>0)
                        res=res+" , " + value;
                    else
                        res=value;
                }
            }
        }
        catch(Exception e)
        {
        }
        m_loaded=true;
        return res;
    }

    /**
     * Reads only the combo items, so it returns "" before init has filled the combo or when the
     * job's method is not listed.
     */
    public String getValue(JobData data)
    {
        String res="";
        try
        {
            if(data!=null)
            {
                String value=(String)data.getCurrentValue("ScreeningMethod");
                ScreeningInfo item = null;
                for(int i=0; i < screeningSComboBox.getItemCount(); ++i)
                {
                    item = (ScreeningInfo)screeningSComboBox.getItemAt(i);
                    if(item.getScreeningMethod()!=null)
                    {   
                        if(item.getScreeningMethod().equals(value))
                        {
                            res = item.toString();
                            break;
                        }
                    }
                }
            }
        }
        catch(Exception e)
        {
        }
        return res;
    }

    public void clearView()
    {
        
    }

    /**
     * Returns 1 only for the "Screenings" key when the job's method is not found, adding that
     * method to missingValues; every other key, and any exception, gives 0.
     */
    public int getStatus(JobData data,String keyName,Vector missingValues)
    {
        int res=0;
        try
        {
            if("Screenings".equals(keyName))
            {
                if(!isScreeningExist(data,missingValues))
                    res=1;
            }
        }
        catch(Exception e)
        {
        }
        return res;
    }
    
    /**
     * The placeholder is selected only after a failed lookup, so focus goes to the combo exactly
     * when the job's screening could not be shown.
     */
    public void setFocusNonValidItem()
    {
        if(m_selectSTR.equals(screeningSComboBox.getSelectedItem()))
            screeningSComboBox.requestFocus();
    }

    /**
     * Appends the unmatched method to missingValues, even when it is null, so the caller can list
     * what is missing.
     */
    protected boolean isScreeningExist(JobData data,Vector missingValues)
    {
        boolean exist=true;
        try
        {
            String value=(String)data.getCurrentValue("ScreeningMethod");
            int index=findScreening(value);
            if(index<0)
            {
                if(missingValues!=null)
                    missingValues.addElement(value);   
				exist=false;
            } 
        }
        catch(Exception e)
        {
        }
        return exist;
    }    

    public String setSelectedScreening(String screening)
    {
        // Returns the selected item's display text, or "" when the placeholder had to be selected.
        String value="";
        int index=findScreening(screening);
        if(index>-1)
        {
          screeningSComboBox.setSelectedIndex(index);
          value=screeningSComboBox.getSelectedItem().toString();
        }
        else
        {
            // Removing it before adding keeps a single placeholder, always last in the list, after
            // repeated misses.
            screeningSComboBox.removeItem(m_selectSTR);
            screeningSComboBox.addItem(m_selectSTR);
            screeningSComboBox.setSelectedItem(m_selectSTR);
        }    
        return value;
    }

    private int findScreening(String value)
    {
        int index=-1;
        ScreeningInfo item = null;
        Object current = null;
        for(int i=0; i < screeningSComboBox.getItemCount(); ++i)
        {
           current = screeningSComboBox.getItemAt(i);
           // Compared by reference to skip the placeholder, which is the only entry that is not a
           // ScreeningInfo and would fail the cast below.
           if(current != m_selectSTR)
           {
               item = (ScreeningInfo)current;
               if(item.getScreeningMethod()!=null)
               {
                   // A null value never matches, so it yields -1; when two items share a method,
                   // the first index wins.
                   if(item.getScreeningMethod().equals(value))
                   {
                      index = i;
                      break;
                   }
               }
           }
        }
        return index;
    }

    private void jbInit() throws Exception
    {
        screeningSComboBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                screeningItemSelected(e);
            }
        });
        this.add(screeningSLabel, null);
        this.add(screeningSComboBox, null);
    }

    void screeningItemSelected(ItemEvent e)
    {
        // Ignores events raised while the code itself changes the combo, and ignores the
        // DESELECTED half of each change.
        if(m_loaded)
        {
            if(e.getStateChange()==ItemEvent.SELECTED)
            {
                // Once the user picks a real item, the placeholder is no longer needed and is
                // removed.
                screeningSComboBox.removeItem(m_selectSTR);
                ScreeningInfo item=(ScreeningInfo)e.getItem();
                Hashtable valuesChanged = new Hashtable();
                // An item with a null method still fires the change event, but with an empty map.
                if(item.getScreeningMethod()!= null)
                    valuesChanged.put("ScreeningMethod",item.getScreeningMethod());
                fireColorFeaturePropertyChanged(valuesChanged);
            }
        }
    }
}
