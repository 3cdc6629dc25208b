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

/**
 * Split to booklets
 *
 */

public class SplitBooklets extends SimpleGuiFeature
{
    /**
     * Panel for the "DivideToBookletsNum" value, where 0 means no split and a positive value is
     * pages per booklet.
     */
    SRadioButton yesSRadioButton = new SRadioButton();
    SRadioButton noSRadioButton = new SRadioButton();
    ButtonGroup group = new ButtonGroup();
    SRadioButton dummySRadioButton = new SRadioButton();
    SLabel splitBookletsNumSLabel = new SLabel();
    STextField splitBookletsNumSTextField = new STextField();
    /**
     * Document filter that limits the field to numbers from 1 to Integer.MAX_VALUE.
     */
    BTextFieldFilter filter = new BTextFieldFilter('1', 1l, Integer.MAX_VALUE);

    /**
     * Last value received from or sent to the model. updateSplitBookletsNum compares against it to
     * avoid firing duplicate changes.
     */
    int m_value = 0;
    
    public SplitBooklets()
    {
	try
	{
	    jbInit();
	    // Unlike getDisplayString, getString throws on a missing key. The exception is caught and
	    // printed below, leaving the title empty.
	    setTitleText( m_resourceBundle.getString("Split_to_booklets") );
	    
	} catch (Exception e)
	{
	    e.printStackTrace();
	}
    }
    
    /**
     * Identify keys that must exist in JobData in order to get feature gui view with data
     * 
     * @return list of keys that must exist in JobData
     */
    @Override
    public Vector getFeatureKeyNames()
    {
		Vector resVector = new Vector();
		resVector.add("DivideToBookletsNum");
		
		return resVector;
    }

	public static Vector getReportData( JTModel model, JobData data )
	{
		Vector resVector = new Vector();
		try
		{				
			// The value must be an Integer. A missing key, null or other type falls into the empty
			// catch, and an empty or partly filled vector is returned.
			int value = ((Integer)data.getCurrentValue("DivideToBookletsNum")).intValue();
			
			ReportData reportData = new ReportData( m_resourceBundle.getString("Split_to_booklets1") ,3);
			// Positive values produce two report rows, "Yes" and the page count. Zero or negative
			// values produce a single "No" row.
			if( value>0 )
			{
				reportData.setValue(m_resourceBundle.getString("Yes"));
				resVector.addElement(reportData);
				
				reportData = new ReportData( m_resourceBundle.getString("Number_of_pages_per_booklet") ,0);
				reportData.setValue( String.valueOf(value) );
				resVector.addElement(reportData);
			}
			else
			{
				reportData.setValue(m_resourceBundle.getString("No"));
				resVector.addElement(reportData);			
			}
		}catch(Exception e){}
		
		return resVector;
	}
    
    /**
     * Get feature gui status according JobData
     *  0 = normal
     *  1 = error
     * 
     * @param data
     * @return gui status    
     */
    @Override
    public int getStatus(JobData data)
    {
    int res=0;
    // Validation runs only against the live GUI, when data is null. A non-null JobData always
    // reports status 0.
    if (data == null)
    {
        if (yesSRadioButton.isSelected()
                && (splitBookletsNumSTextField.getText().length() == 0))
        {
            res = 1;
        } else if (yesSRadioButton.isSelected()
                && (splitBookletsNumSTextField.getText().length() > 0)
                && (Integer.parseInt(splitBookletsNumSTextField.getText()) == 0))
        {
            res = 1;
        }

    }
   return res;
    }
    
    /**
     * Set focus to first non valid item
     * 
     */
    @Override
    public void setFocusNonValidItem()
	{
    	splitBookletsNumSTextField.requestFocus();		
	}
    
    /**
     * Set gui components names for testability reasons
     * Connects each gui components with correct IDs
     */
    @Override
    protected void setGuiTestablityNames()
	{
    	yesSRadioButton.setName(JobProgrammingIDsDefs.yesRadioButton_SplitBooklets.getID());
    	noSRadioButton.setName(JobProgrammingIDsDefs.noRadioButton_SplitBooklets.getID());
    	splitBookletsNumSTextField.setName(JobProgrammingIDsDefs.splitBookletsNumTextField_SplitBooklets.getID());
	}
    
    /**
     * Set gui values default values for new job. Usually the "off" states.
     * 
     * For example, if feature is controlled by radio, set "off" 
     */
    @Override
    public void init( JTModel model )
    {
    	// Only the cached value is reset. The radio buttons and text field are left as they are
    	// until setView or clearView runs.
    	m_value = 0;
    }
    
    /**
     * Update gui panel according JobData
     * 
     * @param data - JobData to view
     * @return display string - text to show in feature title
     */
    @Override
    public String setView( JobData data )
    {
    	String res="";
    	try
    	{
	        if (data != null)
	        {
	        	// Any malformed value leaves the view partly updated and returns "", because the
	        	// catch below swallows the error.
	        	m_value = ((Integer)data.getCurrentValue("DivideToBookletsNum")).intValue();
	        	if( m_value>0 )
	        	{
	        		// Choosing "yes" through the group does not fire the action listeners, so no
	        		// property change is sent back.
	        		group.setSelected(yesSRadioButton.getModel(), true);
	        		res = yesSRadioButton.getText();
	        		splitBookletsNumSTextField.setText(Integer.toString(m_value));
	        	}
	        	else
	        	{
	        		group.setSelected(noSRadioButton.getModel(), true);
	        		res = noSRadioButton.getText();
	        		splitBookletsNumSTextField.setText("");
	        	}
	        }
    	}catch(Exception e){}
        return res;
    }
    
    /**
     * Update gui components with the given values
     * 
     * @param currentValues - hash map of key/value
     * @return display string - text to show in feature title
     */
    @Override
    public String updateView( Hashtable currentValues )
    {
    	String res="";
    	try
    	{
	    	if( currentValues!=null && currentValues.containsKey("DivideToBookletsNum") )
	        {
	        	m_value = ((Integer)currentValues.get("DivideToBookletsNum")).intValue();
	        	if( m_value>0 )
	        	{
	        		group.setSelected(yesSRadioButton.getModel(), true);
	        		res = yesSRadioButton.getText();
	        		splitBookletsNumSTextField.setText(Integer.toString(m_value));
	        	}
	        	else
	        	{
	        		group.setSelected(noSRadioButton.getModel(), true);
	        		res = noSRadioButton.getText();
	        		splitBookletsNumSTextField.setText("");
	        	}
	        }
	    	else
	    	{
	      	// Without a new value, the title reflects the current selection. The hidden dummy
	      	// button counts as "no".
	      	if( group.isSelected( yesSRadioButton.getModel() ) )
	      		res = yesSRadioButton.getText();
	      	else
	      		res = noSRadioButton.getText();
	    	}
    	}catch(Exception e){}
        return res;
    }
    
    /**
     * Get current value of the feature
     * 
     * @param data
     * @return display text of the current value
     */
    @Override
    public String getValue( JobData data )
    {
    	String res="";
    	try
    	{
	    	if( data!=null )
	    	{
	    		int splitValue = ((Integer)data.getCurrentValue("DivideToBookletsNum")).intValue();
	    		if( splitValue>0 )
	    			res = yesSRadioButton.getText();
	    		else
	    			res = noSRadioButton.getText();	    		
	    	}
    	}catch(Exception e){}
        
    	return res;
    }
    
    /**
     * Returns feature string that will be the title in the GUI
     * 
     * @return feature name according to the current locale lang 
     */
   @Override
   public String getTitle()
   {
	// title text according to the locale
	return m_resourceBundle.getString("Split_to_booklets1");
   }
   
    
    /**
     * Control the feature components to default state 
     * 
     */
    @Override
    public void clearView()
	{
    	// Selects the invisible dummy button so that neither "yes" nor "no" appears chosen. A
    	// ButtonGroup cannot otherwise clear a selection before Java 6.
    	group.setSelected( this.dummySRadioButton.getModel(), true );
    	this.splitBookletsNumSTextField.setText( "" );    	
	}
    
    void yesSRadioButton_actionPerformed(ActionEvent e)
    {
    	if ( yesSRadioButton.isSelected() )
    		this.splitBookletsNumSTextField.requestFocus();    	
    }

    void noSRadioButton_actionPerformed(ActionEvent e)
    {
    	if ( noSRadioButton.isSelected() )
    	{
        	// reset previous value in the textbox
    		this.splitBookletsNumSTextField.setText("");      		
    		
    		Hashtable valuesChanged = new Hashtable();
    		// Zero is the "no split" value and is fired even if m_value is already 0.
    		valuesChanged.put("DivideToBookletsNum",new Integer(0));
    		fireFeaturePropertyChanged( valuesChanged );
    	}
    }

    void splitBookletsNumSTextField_actionPerformed(ActionEvent e)
    {
    	updateSplitBookletsNum();
    }

    void splitBookletsNumSTextField_leave(FocusEvent e)
    {
    	updateSplitBookletsNum();
    }
    
    /**
     * Get the split value from textbox and fire feature property change
     * if it is positive and differs from the current value
     *
     */
    protected void updateSplitBookletsNum()
    {
    	// Empty text means nothing to send. Zero or negative values are dropped, and so is a value
    	// equal to m_value, to avoid redundant events.
    	if( this.splitBookletsNumSTextField.getText().length()>0 )
    	{
	    	// Integer.parseInt can throw on text outside the int range; that exception is not
	    	// caught here.
	    	int num = Integer.parseInt(splitBookletsNumSTextField.getText());
	    	if( num>0 )
	    	{
	    		if( num!=m_value )
	    		{
		    		Hashtable valuesChanged = new Hashtable();
		    		valuesChanged.put("DivideToBookletsNum",new Integer(num));
		    		fireFeaturePropertyChanged( valuesChanged );
	    		}
	    	}
    	}
    }    
    
    /**
     * Select "yes" radio button (split to booklets) if valid numeric value was typed.
     * 
     * @param e
     */
    void splitBookletsNumSTextField_keyTyped(KeyEvent e)
    {
    	// Compares typed characters against the VK_1..VK_9 codes, which equal '1'..'9'. Typing 0
    	// alone does not select "yes".
    	if ((e.getKeyChar() >= KeyEvent.VK_1)
                && (e.getKeyChar() <= KeyEvent.VK_9))
        {
            if (!yesSRadioButton.isSelected())
            {
                // setSelected does not fire the action listener, so focus is not moved.
                yesSRadioButton.setSelected(true);
            }
        }    	
    }

    
    private void jbInit() throws Exception
    {
        this.setLayout(null);
        yesSRadioButton.setText(m_resourceBundle.getString("Yes"));
        yesSRadioButton.setBounds(new Rectangle(0, 48, 250, 20));
        yesSRadioButton.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                yesSRadioButton_actionPerformed(e);
            }
        });
        noSRadioButton.setText(m_resourceBundle.getString("No"));
        // "No" is placed above "Yes" (y = 28 vs 48), regardless of the order in which the buttons
        // are created.
        noSRadioButton.setBounds(new Rectangle(0, 28, 250, 20));
        noSRadioButton.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                noSRadioButton_actionPerformed(e);
            }
        });
        dummySRadioButton.setText("bRadioButton1");
        // Never shown. It exists only as a group member that clearView can select to clear the
        // visible buttons.
        dummySRadioButton.setBounds(new Rectangle(20, 161, 94, 24));
        dummySRadioButton.setVisible(false);
        splitBookletsNumSLabel.setText(m_resourceBundle.getString("Number_of_pages_per"));
        splitBookletsNumSLabel.setBounds(new Rectangle(16, 68, 250, 17));
        splitBookletsNumSTextField
                .setBounds(new Rectangle(16, 91, 85, 20));
        splitBookletsNumSTextField.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyTyped(KeyEvent e)
            {
                splitBookletsNumSTextField_keyTyped(e);
            }
        });

        splitBookletsNumSTextField.setToolTipText(m_resourceBundle.getString("Min_1"));
        // Replacing the document here applies the filter to every text change, including setText
        // calls from setView.
        splitBookletsNumSTextField.setDocument(filter);
        splitBookletsNumSTextField.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                splitBookletsNumSTextField_actionPerformed(e);
            }
        });
        // Both Enter and focus loss commit the typed value through updateSplitBookletsNum.
        splitBookletsNumSTextField.addFocusListener(new FocusAdapter()
        {

            @Override
            public void focusLost(FocusEvent e)
            {
                splitBookletsNumSTextField_leave(e);
            }
        });
        group.add(dummySRadioButton);
        group.add(yesSRadioButton);
        group.add(noSRadioButton);
        this.add(yesSRadioButton, null);
        this.add(noSRadioButton, null);
        this.add(dummySRadioButton, null);
        this.add(splitBookletsNumSLabel, null);
        this.add(splitBookletsNumSTextField, null);
    }

}
