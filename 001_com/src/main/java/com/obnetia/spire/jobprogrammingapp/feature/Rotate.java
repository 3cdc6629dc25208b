/*
 * Shows and edits two yes/no job options, rotate by 180 degrees ("Rotate180") and mirror
 * ("JobMirror"), as a panel with two radio-button groups and an icon for the chosen combination.
 * setView or updateView loads the job's Boolean values into the groups and then calls
 * guiDependencies to refresh the icon. A user click on a button fires a one-entry change map back
 * through fireFeaturePropertyChanged. getValue, getReportData and the view methods turn the same
 * pair of flags into one of four summary texts: rotate and mirror, rotate only, mirror only, or
 * "No". Each group also holds a hidden dummy button that clearView selects so that neither visible
 * choice appears chosen.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SLabel;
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
import javax.swing.JFrame;
import javax.swing.UIManager;

public class Rotate extends SimpleGuiFeature
{
    /**
     * Displays the picture for the current rotate/mirror combination; only guiDependencies and
     * loadIcons pass it to loadIcon.
     */
    SLabel iconSLabel = new SLabel();
    SRadioButton rotateYesSRadioButton = new SRadioButton();
    SRadioButton rotateNoSRadioButton = new SRadioButton();
    SLabel rotateSLabel = new SLabel();
    /**
     * Holds rotateDummySRadioButton, rotateYesSRadioButton and rotateNoSRadioButton, so at most
     * one of the three is selected at a time.
     */
    ButtonGroup rotateGroup = new ButtonGroup();
    /**
     * Hidden member of rotateGroup; selecting it is how clearView deselects both visible rotate
     * choices.
     */
    SRadioButton rotateDummySRadioButton = new SRadioButton();
    SRadioButton mirrorYesSRadioButton = new SRadioButton();
    SRadioButton mirrorNoSRadioButton = new SRadioButton();
    SLabel mirrorSLabel = new SLabel();
    /**
     * Holds the hidden mirror dummy and the mirror yes and no buttons; selecting one deselects the
     * other two.
     */
    ButtonGroup mirrorGroup = new ButtonGroup();
    /**
     * Hidden member of mirrorGroup, selected by clearView so that neither mirror choice shows as
     * selected.
     */
    SRadioButton mirrorDummySRadioButton = new SRadioButton();
    /**
     * The four image paths cover all four rotate/mirror combinations, and guiDependencies maps
     * each combination to one of them.
     */
    public static final String IMAGE_NO="Images/JTParamsImages/Rotate/Rotate180_no_mirror_no.gif";
    public static final String IMAGE_ROTATE_MIRROR="Images/JTParamsImages/Rotate/rotate180_miror.gif";
    public static final String IMAGE_ROTATE="Images/JTParamsImages/Rotate/rotate180.gif";
    public static final String IMAGE_MIRROR="Images/JTParamsImages/Rotate/miror.gif";
  //Contructor
    public Rotate()
    {
        // A failure in jbInit skips the title and icons but still leaves a constructed, partly
        // built panel; the exception is only printed.
        try
        {
            jbInit();
            setTitleText(m_resourceBundle.getString("Rotate_options"));
            loadIcons();            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

  //Loads the icons
  protected void loadIcons()
  {
      // Each image path is passed to loadIcon in turn with the same label; guiDependencies later
      // decides which one the label shows.
      loadIcon(IMAGE_NO, iconSLabel);
      loadIcon(IMAGE_ROTATE_MIRROR, iconSLabel);
      loadIcon(IMAGE_ROTATE, iconSLabel);
      loadIcon(IMAGE_MIRROR, iconSLabel);        
 }

 //Shows the icon matching the selected rotate and mirror options
 private void guiDependencies()
 {         
      // Reads the groups rather than the job data, so a selected dummy button counts as "no":
      // after clearView the label gets IMAGE_NO.
      if(rotateGroup.isSelected(rotateYesSRadioButton.getModel()))
      {
          if(mirrorGroup.isSelected(mirrorYesSRadioButton.getModel()))
          {
              loadIcon(IMAGE_ROTATE_MIRROR, iconSLabel);
          }
          else
          {
              loadIcon(IMAGE_ROTATE, iconSLabel);
          }
      }
      else
      {
          if(mirrorGroup.isSelected(mirrorYesSRadioButton.getModel()))
          {
              loadIcon(IMAGE_MIRROR, iconSLabel);
          }
          else
          {
              loadIcon(IMAGE_NO, iconSLabel);
          }
      }
 }

  //Returns the needed key names
    public Vector getFeatureKeyNames()
    {
        // These keys must match the ones read in getReportData, setView, updateView and getValue
        // and written by the action handlers.
        Vector resVector = new Vector();
        resVector.add("Rotate180");
        resVector.add("JobMirror");
        return resVector;
    }

    /**
     * Builds a single-row report from the job's current values without touching any panel, so it
     * can be called without an instance.
     */
    static public Vector getReportData(JTModel model,JobData data) 
    {
          Vector resVector=new Vector();
          try
          {
              // A missing key or a non-Boolean value throws here; the catch then skips addElement,
              // so the caller gets an empty Vector instead of a row.
              boolean rotate             = ((Boolean)data.getCurrentValue("Rotate180")).booleanValue();
              boolean mirror             = ((Boolean)data.getCurrentValue("JobMirror")).booleanValue();       
              // Labels the row with the "Rotate" resource text; the text for the flag combination
              // is filled in below.
              ReportData reportData=new ReportData(m_resourceBundle.getString("Rotate"),3);  
              // Example: Rotate180 true and JobMirror false take this branch and then the else
              // below, giving the "Rotate" text alone.
              if(rotate)    
              {
                  if(mirror)    
                  {
                      reportData.setValue(m_resourceBundle.getString("Rotate")+", "+m_resourceBundle.getString("Mirror"));
                  }
                  else
                  {
                      reportData.setValue(m_resourceBundle.getString("Rotate"));
                  }
              }
              else
              {
                  if(mirror)    
                  {
                      reportData.setValue(m_resourceBundle.getString("Mirror"));
                  }
                  else
                  {
                      reportData.setValue(m_resourceBundle.getString("No"));
                  }
              }
              // Reached only when both values were read, so a returned Vector holds either this
              // one row or nothing.
              resVector.addElement(reportData); 
          }
          catch(Exception e)
          {
              e.printStackTrace();
          }
          return resVector;
    }

    public String getTitle()
    {
        return m_resourceBundle.getString("Rotate");
    }

   /*
    Initializes the radio buttons from the job data
  */
    public String setView(JobData data)
    {
        String res = "";
        // Cleared while the groups are set and restored before the icon refresh; setting a model
        // through the group raises no ActionEvent, so the handlers below do not fire here.
        m_loaded = false;
        try
        {   
            // With null data the selection is left as it was, but the icon is still refreshed from
            // it below.
            if(data!=null)
            {
                // If this read throws, the mirror group is never set and res stays "", yet
                // m_loaded is still restored and the icon refreshed after the catch.
                boolean rotate             = ((Boolean)data.getCurrentValue("Rotate180")).booleanValue();
                if(rotate)         
                {      
                   rotateGroup.setSelected(rotateYesSRadioButton.getModel(), true);
                }
                else
                {
                    rotateGroup.setSelected(rotateNoSRadioButton.getModel(), true);
                }  
                
                boolean mirror             = ((Boolean)data.getCurrentValue("JobMirror")).booleanValue();
                if(mirror)         
                {      
                   mirrorGroup.setSelected(mirrorYesSRadioButton.getModel(), true);
                }
                else
                {
                    mirrorGroup.setSelected(mirrorNoSRadioButton.getModel(), true);
                }          
                
                // Uses the values read from data, not the group state, to build the returned text.
                if(rotate)    
                {                      
                      if(mirror)    
                      {                         
                          res=m_resourceBundle.getString("Rotate")+", "+m_resourceBundle.getString("Mirror");
                      }
                      else
                      {
                          res=m_resourceBundle.getString("Rotate");
                      }
                }
                else
                {
                      if(mirror)    
                      {                         
                          res=m_resourceBundle.getString("Mirror");
                      }
                      else
                      {
                          res=m_resourceBundle.getString("No");
                      }
                }
            } 
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        m_loaded = true;
        // Runs after the selection is final so that the icon matches what the buttons now show.
        guiDependencies();     
        return res;
    }

   /*
        Updates the fields part of the GUI according to the values set in the currentValues Hashtable
    */
    public String updateView(Hashtable currentValues)
    {
        String res = "";
        m_loaded = false;
        try
        {
			// A Hashtable cannot hold null values, so a present key always has a value; a
			// non-Boolean one throws and ends the update early.
			if(currentValues!=null && currentValues.containsKey("Rotate180"))
			{
                boolean rotate             = ((Boolean)currentValues.get("Rotate180")).booleanValue();
                if(rotate)         
                {     
                    rotateGroup.setSelected(rotateYesSRadioButton.getModel(), true);
                }
                else
                {
                    rotateGroup.setSelected(rotateNoSRadioButton.getModel(), true);
                }  
			}

			if(currentValues!=null && currentValues.containsKey("JobMirror"))
			{
                boolean mirror             = ((Boolean)currentValues.get("JobMirror")).booleanValue();
                if(mirror)         
                {      
                    mirrorGroup.setSelected(mirrorYesSRadioButton.getModel(), true);
                }
                else
                {
                    mirrorGroup.setSelected(mirrorNoSRadioButton.getModel(), true);
                }          
			}
            
            // The summary is read back from the groups after the update, so a partial map merges
            // with the existing selection. For example, with rotate yes already selected and a map
            // holding only JobMirror=true, the result is "Rotate, Mirror".
            if(rotateGroup.isSelected(rotateYesSRadioButton.getModel()))
	        {
                if(mirrorGroup.isSelected(mirrorYesSRadioButton.getModel()))
	            {
                    res=m_resourceBundle.getString("Rotate")+", "+m_resourceBundle.getString("Mirror");
	            }
	            else
	            {
                    res=m_resourceBundle.getString("Rotate");
	            }
	        }
	        else
	        {
	            if(mirrorGroup.isSelected(mirrorYesSRadioButton.getModel()))
	            {
                    res=m_resourceBundle.getString("Mirror");
	            }
	            else
	            {
                    res=m_resourceBundle.getString("No");
	            }
	        }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        m_loaded = true;
        guiDependencies();
        return res;
    }

    /**
     * Derives the summary only from the data passed in, without reading or changing the panel; any
     * failure silently yields "".
     */
    public String getValue(JobData data)
    {
        String res = "";
        try
        {
           
           if(data!=null)
           {
                boolean rotate   = ((Boolean)data.getCurrentValue("Rotate180")).booleanValue();
                boolean mirror   = ((Boolean)data.getCurrentValue("JobMirror")).booleanValue();
                
                if(rotate)    
                {                      
                      if(mirror)    
                      {                         
                          res=m_resourceBundle.getString("Rotate")+", "+m_resourceBundle.getString("Mirror");
                      }
                      else
                      {
                          res=m_resourceBundle.getString("Rotate");
                      }
                }
                else
                {
                      if(mirror)    
                      {                         
                          res=m_resourceBundle.getString("Mirror");
                      }
                      else
                      {
                          res=m_resourceBundle.getString("No");
                      }
                }
          } 
        }
        catch(Exception e)
        {
        }
        return res;
    }

    /**
     * Selects the hidden dummies, which deselects all four visible buttons. The icon is not
     * refreshed here, so it keeps showing the last combination until setView or updateView runs.
     */
    public void clearView()
    {
        rotateGroup.setSelected(rotateDummySRadioButton.getModel(), true); 
        mirrorGroup.setSelected(mirrorDummySRadioButton.getModel(), true);        
    }

    /**
     * An ActionEvent also comes when the user clicks a button that is already selected, so the
     * isSelected check keeps the event tied to a button that really is on.
     */
    void rotateYesSRadioButton_actionPerformed(ActionEvent e)
    {
        if(rotateYesSRadioButton.isSelected())
        {
            Hashtable valuesChanged = new Hashtable();
            // Only the key this button owns is sent, so a rotate click never reports a mirror
            // value.
            valuesChanged.put("Rotate180",new Boolean(true));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void mirrorYesSRadioButton_actionPerformed(ActionEvent e)
    {
        if(mirrorYesSRadioButton.isSelected())
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("JobMirror",new Boolean(true));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Mirrors rotateYesSRadioButton_actionPerformed but sends Rotate180 as false.
     */
    void rotateNoSRadioButton_actionPerformed(ActionEvent e)
    {
        if(rotateNoSRadioButton.isSelected())
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("Rotate180",new Boolean(false));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Sends JobMirror as false when the user picks the mirror "No" button.
     */
    void mirrorNoSRadioButton_actionPerformed(ActionEvent e)
    {
        if(mirrorNoSRadioButton.isSelected())
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("JobMirror",new Boolean(false));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

  /**
   * Gives each visible radio button a fixed component name taken from JobProgrammingIDsDefs, so it
   * can be looked up by name; the dummies and labels get none.
   */
  protected void setGuiTestablityNames()
  {
    rotateYesSRadioButton.setName(JobProgrammingIDsDefs.rotateYesRadioButton.getID());
    rotateNoSRadioButton.setName(JobProgrammingIDsDefs.rotateNoRadioButton.getID());
    mirrorYesSRadioButton.setName(JobProgrammingIDsDefs.mirrorYesRadioButton.getID());
    mirrorNoSRadioButton.setName(JobProgrammingIDsDefs.mirrorNoRadioButton.getID());
  }

    private void jbInit() throws Exception
    {
        // With the null layout every component is placed by the absolute bounds below, so moving
        // one means editing its Rectangle.
        this.setLayout(null);  
        rotateYesSRadioButton.setText(m_resourceBundle.getString("Yes"));
        rotateYesSRadioButton.setBounds(new Rectangle(120, 57, 250, 20));
        rotateYesSRadioButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                rotateYesSRadioButton_actionPerformed(e);
            }
        });
        rotateNoSRadioButton.setText(m_resourceBundle.getString("No"));
        // The "No" button sits at y=31, above "Yes" at y=57, and the mirror pair below repeats
        // that order (102 above 128).
        rotateNoSRadioButton.setBounds(new Rectangle(120, 31, 250, 20));
        rotateNoSRadioButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                rotateNoSRadioButton_actionPerformed(e);
            }
        });      
        iconSLabel.setText("");
        iconSLabel.setBounds(new Rectangle(220, 67, 50, 50));
        rotateSLabel.setText(m_resourceBundle.getString("Rotate_180_"));
        rotateSLabel.setBounds(new Rectangle(0, 28, 100, 26));
        rotateDummySRadioButton.setText("bRadioButton1");
        rotateDummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
        rotateDummySRadioButton.setVisible(false);
        // Adding the dummy to the group is what lets clearView deselect the visible pair; the
        // dummy stays hidden by setVisible(false).
        rotateGroup.add(rotateDummySRadioButton);
        rotateGroup.add(rotateYesSRadioButton);
        rotateGroup.add(rotateNoSRadioButton);

        mirrorYesSRadioButton.setText(m_resourceBundle.getString("Yes"));
        mirrorYesSRadioButton.setBounds(new Rectangle(120, 128, 250, 20));
        mirrorYesSRadioButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                mirrorYesSRadioButton_actionPerformed(e);
            }
        });
        mirrorNoSRadioButton.setText(m_resourceBundle.getString("No"));
        mirrorNoSRadioButton.setBounds(new Rectangle(120, 102, 250, 20));
        mirrorNoSRadioButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                mirrorNoSRadioButton_actionPerformed(e);
            }
        });

        mirrorSLabel.setText(m_resourceBundle.getString("Mirror_"));
        mirrorSLabel.setBounds(new Rectangle(0, 99, 100, 26));
        mirrorDummySRadioButton.setText("bRadioButton1");
        mirrorDummySRadioButton.setBounds(new Rectangle(52, 271, 94, 24));
        mirrorDummySRadioButton.setVisible(false);
        mirrorGroup.add(mirrorDummySRadioButton);
        mirrorGroup.add(mirrorYesSRadioButton);
        mirrorGroup.add(mirrorNoSRadioButton);

        this.add(rotateYesSRadioButton, null);
        this.add(rotateNoSRadioButton, null);
        this.add(iconSLabel, null);
        this.add(rotateSLabel, null);
        this.add(rotateDummySRadioButton, null);        
        this.add(mirrorYesSRadioButton, null);
        this.add(mirrorNoSRadioButton, null);
        this.add(mirrorSLabel, null);
        this.add(mirrorDummySRadioButton, null);

        
    }

    /**
     * Opens the panel alone in a 500 by 550 frame. If setting the look and feel fails, the error
     * is printed and the frame is still shown.
     */
    public static void main(String[] args)
    {
        try
        {
            SUI.setUI();
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        JFrame frame=new JFrame();
        frame.setSize(500,550);
        Rotate rotate=new Rotate();
        frame.getContentPane().add(rotate);
        frame.setVisible(true);
    }
}
