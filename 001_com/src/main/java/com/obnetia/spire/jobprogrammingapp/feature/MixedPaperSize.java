/*
 * Shows one check box for the boolean job value stored under "AMSEFlow" and reports it as Yes/No.
 * setView and updateView set the box from job data or from a map of changed keys, treating null as
 * unchecked. A user click fires the box's new state through fireFeaturePropertyChanged, but only
 * while the inherited m_loaded flag is true. getReportData and getValue read the stored value
 * without the widget and turn it into a localized Yes or No.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.util.Hashtable;
import java.util.Vector;

public class MixedPaperSize extends SimpleGuiFeature implements ActionListener
{
	// JTN key names
	protected static final String JTN_MIXED_PAPER_SIZE = "AMSEFlow";

	// Report Strings
	protected static final String MIXED_PAPER_SIZE = "Mixed_paper_size";
	
	/**
	 * Resource key for the check box's own text, separate from the title key MIXED_PAPER_SIZE.
	 */
	protected static final String MIXED_PAPER_SIZE_DOC = "Mixed_paper_size_doc";

	protected SCheckBox mixedPaperSizeCheckBox = new SCheckBox();
	
	public MixedPaperSize()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public Vector getFeatureKeyNames()
	{
		Vector resVector = new Vector();
		resVector.add( JTN_MIXED_PAPER_SIZE );
		return resVector;
	}
	
	/**
	 * Builds a single level 3 row whose title is read from the resource bundle and whose value is
	 * Yes or No.
	 */
	public static Vector getReportData( JTModel model, JobData data )
	{
		Vector resVector = new Vector();
		try
		{
			ReportData reportData = new ReportData( m_resourceBundle.getString( MIXED_PAPER_SIZE ), 
										3 );
			boolean b = ((Boolean)data.getCurrentValue( JTN_MIXED_PAPER_SIZE )).booleanValue();
			
			reportData.setValue( getDisplayString( b ? "Yes" : "No" ) );
			resVector.addElement( reportData );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		return resVector;
	}
	
	public String getTitle()
	{
		return getDisplayString( MIXED_PAPER_SIZE );
	}
	
	/**
	 * Unlike JobSlug, this does not lower m_loaded, and it always returns "".
	 */
	public String setView( JobData data )
	{
		String res = "";
		try
		{
			if( data != null )
			{
				Boolean b = (Boolean)data.getCurrentValue( JTN_MIXED_PAPER_SIZE );
				mixedPaperSizeCheckBox.setSelected( b != null && b.booleanValue() );
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		return res;
	}
	
	/**
	 * Changes the box only when the map contains the key, so an update about other features leaves
	 * it as it was.
	 */
	public String updateView( Hashtable currentValues )
	{
		String res = "";
		try
		{
			if( currentValues != null && currentValues.containsKey( JTN_MIXED_PAPER_SIZE ) )
			{
				Boolean b = (Boolean)currentValues.get( JTN_MIXED_PAPER_SIZE );
				mixedPaperSizeCheckBox.setSelected( b != null && b.booleanValue() );
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		return res;
	}
	
	/**
	 * Any exception is swallowed without printing, which leaves the result as "". The result is
	 * also "" when data is null.
	 */
	public String getValue( JobData data )
	{
		String res = "";
		try
		{
			if( data != null )
			{
				boolean b = ((Boolean)data.getCurrentValue( JTN_MIXED_PAPER_SIZE )).booleanValue();
				res = getDisplayString( b ? "Yes" : "No" );
			}
		}
		catch( Exception e )
		{
		}
		return res;
	}
	
	void useDictionaryChanged( ItemEvent e )
	{
		if( m_loaded == true )
		{
			boolean selected = e.getStateChange() == ItemEvent.SELECTED;
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put( JTN_MIXED_PAPER_SIZE, new Boolean( !selected ) );
			fireFeaturePropertyChanged( valuesChanged );
		}
	}
	
	//////////////////////////////////////////////////
	// ActionListener's method
	//////////////////////////////////////////////////
	public void actionPerformed( ActionEvent e )
	{
		if( m_loaded == true )
		{
			// Reads the box rather than the event source, because this is the only component that
			// registers the listener.
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put( JTN_MIXED_PAPER_SIZE, new Boolean( mixedPaperSizeCheckBox.isSelected() ) );
			fireFeaturePropertyChanged( valuesChanged );
		}
	}
	
	///////////////////////////////////////////
	// SimpleGuiFeature's methods
	///////////////////////////////////////////
	protected void setGuiTestablityNames()
	{
		// Gives the box its name from the shared ID definitions, so it can be found by that name.
		mixedPaperSizeCheckBox.setName( JobProgrammingIDsDefs.mixedPaperSizeCheckBox.getID() );
	}

  private void jbInit() throws Exception
  {
		// The box is given fixed bounds of 290 by 20 at y 28, below the title text.
		setTitleText( getDisplayString( MIXED_PAPER_SIZE ) );
		mixedPaperSizeCheckBox.setText( getDisplayString( MIXED_PAPER_SIZE_DOC ) );
		mixedPaperSizeCheckBox.setBounds(new Rectangle(0, 28, 290, 20));
		mixedPaperSizeCheckBox.addActionListener( this );
		this.add( mixedPaperSizeCheckBox, null );
  }
}
