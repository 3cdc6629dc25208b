/*
 * Edits a job's slug options through four check boxes and a comment field that holds at most 30
 * characters, and keeps the constraint label in step with the job's imposition settings. Values
 * come in either from a whole JobData in setView or from a map of changed keys in updateView, and
 * each fill lowers m_loaded so that filling the widgets does not send change events back. User
 * edits go out through fireFeaturePropertyChanged. Each of these events carries the derived
 * "JobSlug" flag, which is true when any box is checked or the comment holds non-blank text. The
 * imposition method, margin size, crop and fold values are kept between calls, so a partial update
 * can still decide whether the constraint label shows.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class JobSlug extends SimpleGuiFeature implements ActionListener
{
	// # of characters in the comment line
	protected static final int MAX_NUM_COMMENT_CHARS = 30;

	// Report Strings
	protected static final String JOB_SLUG 					= "Job_Slug";
	protected static final String JOB_SLUG_COLOR_BAR 		= "Job_Slug_Color_Bar";
	protected static final String JOB_SLUG_NAME 			= "Job_Slug_Name";
	protected static final String JOB_SLUG_SHEET_NUMBER 	= "Sheet_number_and_side";
	protected static final String JOB_SLUG_DATE 			= "Date_and_Time";
	protected static final String JOB_SLUG_COMMENT 			= "Job_Slug_Comment";

	/**
	 * Each box's action command is set to its job key in initCheckBox, and actionPerformed uses
	 * that command as the key of the changed value.
	 */
	protected SCheckBox colorBarCheckBox	= new SCheckBox();
	protected SCheckBox jobNameSCheckBox	= new SCheckBox();
	protected SCheckBox sheetInfoSCheckBox	= new SCheckBox();
	protected SCheckBox dataSCheckBox 		= new SCheckBox();
	protected SLabel commentsSLabel 		= new SLabel();
	/**
	 * jbInit gives this field a Doc document, so each edit both keeps the length limit and calls
	 * commentsSTextField_changed.
	 */
	protected STextField commentsSTextField = new STextField();

	// Constraint by Job Slug and Imposition method and margins
	protected Hashtable m_methodWidgetsValues = null;		// values for Imposition method widget

	protected Object m_impMethod = null;					// ImpositionMethod option value
	protected Object m_marginsValue = null; 				// ImpositionMarginSize option value
	/**
	 * setConstraintLabel checks crop and fold only for null, so their Boolean values themselves
	 * never change the outcome.
	 */
	protected Boolean m_Crop = null;
	protected Boolean m_Fold = null;
	
	/**
	 * If jbInit throws, the error is printed and the panel is left with whatever widgets were
	 * added before the failure.
	 */
	public JobSlug()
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

	/**
	 * The four imposition keys are listed along with the slug keys because the constraint label
	 * depends on them.
	 */
	public Vector getFeatureKeyNames()
	{
		Vector resVector = new Vector();
		resVector.add( "JobSlug" );
		resVector.add( "JobSlugColorBar" );
		resVector.add( "JobSlugName" );
		resVector.add( "JobSlugSheetNumber" );
		resVector.add( "JobSlugDate" );
		resVector.add( "JobSlugComment" );
		resVector.add( "ImpositionCropMarks" );
		resVector.add( "ImpositionFoldMarks" );
		resVector.add( "ImpositionMethod" );
		resVector.add( "ImpositionMarginSize" );
		return resVector;
	}

	protected static String getYesNo( boolean b )
	{
		return getDisplayString( b ? "Yes" : "No" );
	}

	/**
	 * A missing value reads as false, and a value that is not a Boolean throws ClassCastException
	 * to the caller.
	 */
	protected static boolean getBooleanFromJobData( JobData data, String keyName )
	{
		Boolean b = (Boolean)data.getCurrentValue( keyName );
		return b == null ? false : b.booleanValue();
	}

	/**
	 * Adds one sub-row with level 0 and a localized Yes/No value, below the level 3 header row
	 * that getReportData adds.
	 */
	protected static void fillBooleanReportData( Vector resVector, String resKey, boolean b )
	{
		ReportData reportData = new ReportData( getDisplayString( resKey ), 0 );
		reportData.setValue( getYesNo( b ) );
		resVector.addElement( reportData );
	}

	/**
	 * For example, with only the date set, the rows are header Yes, then Color bar No, Name No,
	 * Sheet No and Date Yes, with no comment row. With all four false and a comment of "  ", only
	 * the header row "No" is added.
	 */
	public static Vector getReportData( JTModel model, JobData data )
	{
		Vector resVector = new Vector();
		try
		{
			boolean colorBar 	= getBooleanFromJobData( data, "JobSlugColorBar" );
			boolean name 		= getBooleanFromJobData( data, "JobSlugName" );
			boolean info 		= getBooleanFromJobData( data, "JobSlugSheetNumber" );
			boolean date 		= getBooleanFromJobData( data, "JobSlugDate" );
			// A null comment becomes "", so the trim calls below do not throw.
			String comments		= (String)data.getCurrentValue( "JobSlugComment" );
			if( comments == null )
				comments = "";

			boolean b = colorBar || name || info || date || comments.trim().length() > 0;
			ReportData reportData = new ReportData( getDisplayString( JOB_SLUG ), 3 );
			reportData.setValue( getYesNo( b ) );
			resVector.addElement( reportData );
			if( b == true )
			{
				fillBooleanReportData( resVector, JOB_SLUG_COLOR_BAR, 		colorBar );
				fillBooleanReportData( resVector, JOB_SLUG_NAME, 			name );
				fillBooleanReportData( resVector, JOB_SLUG_SHEET_NUMBER, 	info );
				fillBooleanReportData( resVector, JOB_SLUG_DATE, 			date );
				// The comment row is added only for non-blank text, but it stores the text
				// untrimmed.
				if( comments.trim().length() > 0 )
				{
					reportData = new ReportData( getDisplayString( JOB_SLUG_COMMENT ), 0 );
					reportData.setValue( comments );
					resVector.addElement( reportData );
				}
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		return resVector;
	}

	///////////////////////////////////////////
	// SimpleGuiFeature's methods
	///////////////////////////////////////////
	protected void setGuiTestablityNames()
	{
		colorBarCheckBox.setName( JobProgrammingIDsDefs.colorBarCheckBox.getID() );
		jobNameSCheckBox.setName( JobProgrammingIDsDefs.jobNameCheckBox.getID() );
		sheetInfoSCheckBox.setName( JobProgrammingIDsDefs.sheetInfoCheckBox.getID() );
		dataSCheckBox.setName( JobProgrammingIDsDefs.dataCheckBox.getID() );
		commentsSTextField.setName( JobProgrammingIDsDefs.commentsTextField.getID() );
	}

	/**
	 * The widget values are fetched only on the first call, so later calls with another model keep
	 * the first map.
	 */
	public void init( JTModel model )
	{
		if( m_methodWidgetsValues == null )
			m_methodWidgetsValues = model.getWidgetsValues( "ImpositionMethod" );
	}

	/**
	 * Applies the same rule as getSlugValue but reads the live widgets, which is why the event
	 * handlers use it for the "JobSlug" value.
	 */
	protected boolean isSlug()
	{
		return ( colorBarCheckBox.isSelected() || jobNameSCheckBox.isSelected() || sheetInfoSCheckBox.isSelected() || dataSCheckBox.isSelected()
			|| commentsSTextField.getText().trim().length() > 0 );
	}

	protected String getSlugValue( boolean colorBar, boolean name, boolean info, boolean date, String comments )
	{
		// && binds tighter than ||, so a null comment only adds false instead of throwing.
		boolean b = colorBar || name || info || date || comments != null && comments.trim().length() > 0;
		return getYesNo( b );
	}
 
	/**
	 * The label shows only when all five inputs are non-null, the method differs from the
	 * "ImpositionMethodNone" entry, and the margin is a Float below 8. For example, 5.0f with
	 * another method shows it and 8.0f hides it. A margin that is not a Float makes the cast
	 * throw, and the catch leaves the label hidden.
	 */
	protected void setConstraintLabel( Object methodValue, Object marginValue, Boolean crop, Boolean fold )
	{
		boolean showLabel = false;
		if( methodValue != null && m_methodWidgetsValues != null && marginValue != null
				&& crop != null && fold != null )
		{
			if( !methodValue.equals( m_methodWidgetsValues.get( "ImpositionMethodNone" ) ) )
			{
				try
				{
					float margins = ((Float)marginValue).floatValue();

					if( margins < 8 )
					{
						showLabel = true;
						// The text is set before showConstraintLabelText makes the label visible.
						setConstraintLabelText( m_resourceBundle.getString( "JobSlug_and_Margins_Constraints" ) );
					}
				}
				catch( Exception e )
				{
				}
			}
		}
		// This runs on every path, so a label shown earlier is hidden once its conditions stop
		// holding.
		showConstraintLabelText( showLabel );
	}

	public String getTitle()
	{
		return getDisplayString( JOB_SLUG );
	}

	/**
	 * setText on the comment field goes through Doc's remove and insertString. m_loaded is false
	 * during the fill so those calls do not fire comment changes, and it is set back to true even
	 * after an exception.
	 */
	public String setView( JobData data )
	{
		String res = "";
		m_loaded = false;
		try
		{
			if( data != null )
			{
				colorBarCheckBox.setSelected( getBooleanFromJobData( data, "JobSlugColorBar" ) );

				jobNameSCheckBox.setSelected( getBooleanFromJobData( data, "JobSlugName" ) );

				sheetInfoSCheckBox.setSelected( getBooleanFromJobData( data, "JobSlugSheetNumber" ) );

				dataSCheckBox.setSelected( getBooleanFromJobData( data, "JobSlugDate" ) );

				String comments	= (String)data.getCurrentValue( "JobSlugComment" );
				commentsSTextField.setText( comments == null ? "" : comments );
				// When the field has focus, the caret is put at the end of the replaced text.
				if( commentsSTextField.hasFocus() )
					commentsSTextField.setCaretPosition( commentsSTextField.getText().length() );
			}
			// The summary is read from the widgets after they are filled, so with null data it
			// reflects whatever they already showed.
			res = getSlugValue( colorBarCheckBox.isSelected(), jobNameSCheckBox.isSelected(), sheetInfoSCheckBox.isSelected(), dataSCheckBox.isSelected(), commentsSTextField.getText() );

			m_impMethod = data.getCurrentValue( "ImpositionMethod" );

			m_marginsValue = data.getCurrentValue( "ImpositionMarginSize" );

			m_Crop = (Boolean)data.getCurrentValue( "ImpositionCropMarks" );

			m_Fold = (Boolean)data.getCurrentValue( "ImpositionFoldMarks" );

			// Constraint by Job Slug and Imposition method and margins
			setConstraintLabel( m_impMethod, m_marginsValue, m_Crop, m_Fold );

		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		m_loaded = true;
		return res;
	}

	/**
	 * Leaves the box unchanged when the key is absent or maps to null.
	 */
	protected void setCheckBoxValue( Hashtable currentValues, String keyName, SCheckBox cb )
	{
		if( currentValues.containsKey( keyName ) )
		{
			Boolean b = (Boolean)currentValues.get( keyName );
			if( b != null )
				cb.setSelected( b.booleanValue() );
		}
	}

	/**
	 * Only the keys present change. Imposition values that are missing keep their cached values,
	 * and the constraint label is then worked out from this merged state.
	 */
	public String updateView( Hashtable currentValues )
	{
		String res = "";
		m_loaded = false;
		try
		{
			if( currentValues != null )
			{
				setCheckBoxValue( currentValues, "JobSlugColorBar", colorBarCheckBox );

				setCheckBoxValue( currentValues, "JobSlugName", jobNameSCheckBox );

				setCheckBoxValue( currentValues, "JobSlugSheetNumber", sheetInfoSCheckBox );

				setCheckBoxValue( currentValues, "JobSlugDate", dataSCheckBox );

				if( currentValues.containsKey( "JobSlugComment" ) )
				{
					String s = (String)currentValues.get( "JobSlugComment" );
					commentsSTextField.setText( s == null ? "" : s );
					if( commentsSTextField.hasFocus() )
						commentsSTextField.setCaretPosition( commentsSTextField.getText().length() );
				}
			}
			res = getSlugValue( colorBarCheckBox.isSelected(), jobNameSCheckBox.isSelected(), sheetInfoSCheckBox.isSelected(), dataSCheckBox.isSelected(), commentsSTextField.getText() );

			if( currentValues.containsKey( "ImpositionMethod" ) )
				m_impMethod = currentValues.get( "ImpositionMethod" );

			if( currentValues.containsKey( "ImpositionMarginSize" ) )
				m_marginsValue = currentValues.get( "ImpositionMarginSize" );

			if( currentValues.containsKey( "ImpositionCropMarks" ) )
				m_Crop = (Boolean)currentValues.get( "ImpositionCropMarks" );

			if( currentValues.containsKey( "ImpositionFoldMarks" ) )
				m_Fold = (Boolean)currentValues.get( "ImpositionFoldMarks" );

			// Constraint by Job Slug and Imposition method and margins
			setConstraintLabel( m_impMethod, m_marginsValue, m_Crop, m_Fold );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		m_loaded = true;
		return res;
	}

	/**
	 * Computes the same Yes/No summary straight from job data without touching the widgets, and
	 * returns "" when data is null.
	 */
	public String getValue( JobData data )
	{
		String res = "";
		try
		{
			if( data != null )
			{
				boolean colorBar 	= getBooleanFromJobData( data, "JobSlugColorBar" );
				boolean name 		= getBooleanFromJobData( data, "JobSlugName" );
				boolean info 		= getBooleanFromJobData( data, "JobSlugSheetNumber" );
				boolean date 		= getBooleanFromJobData( data, "JobSlugDate" );
				String comments		= (String)data.getCurrentValue( "JobSlugComment" );
				res = getSlugValue( colorBar, name, info, date, comments);
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * m_loaded is restored to its previous value rather than set to true, so clearing during a
	 * fill does not mark the view loaded early. It is lowered here because setText("") would
	 * otherwise fire a comment change.
	 */
	public void clearView()
	{
		boolean wasLoaded = m_loaded;
		m_loaded = false;
		colorBarCheckBox.setSelected( false );
		jobNameSCheckBox.setSelected( false );
		sheetInfoSCheckBox.setSelected( false );
		dataSCheckBox.setSelected( false );
		commentsSTextField.setText( "" );
		m_loaded = wasLoaded;
	}

	///////////////////////////////////////////
	// ActionListener's method
	///////////////////////////////////////////
	public void actionPerformed( ActionEvent e )
	{
		if( m_loaded == true )
		{
			// Only the four check boxes register this listener in initCheckBox, which is what
			// makes this cast hold.
			SCheckBox cb = (SCheckBox)e.getSource();
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put( cb.getActionCommand(), new Boolean( cb.isSelected() ) );
			valuesChanged.put( "JobSlug", new Boolean( isSlug() ) );
			fireFeaturePropertyChanged( valuesChanged );
		}
	}

	/**
	 * A document that is built with the comment length limit and reports every insert or remove
	 * after the superclass has applied it, so getText already holds the new content.
	 */
	public class Doc extends  BTextFieldFilter
		{
			public Doc(int maxLen)
			{
				super( maxLen );
			}
			
			public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException
			{
				super.insertString(offset, str, attr);
				commentsSTextField_changed();
			}

			public void remove(int offs, int len) throws BadLocationException
			{
				super.remove(offs, len);
				commentsSTextField_changed();
			}
		}
		

	/**
	 * Sends the whole comment text together with the recomputed "JobSlug" flag, since an edit can
	 * make a blank comment non-blank or the other way round.
	 */
	void commentsSTextField_changed()
	{
		if( m_loaded == true )
		{
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put( "JobSlugComment", commentsSTextField.getText() );
			valuesChanged.put( "JobSlug", new Boolean( isSlug() ) );
			fireFeaturePropertyChanged( valuesChanged );
		}
	}
	
	/**
	 * Each box has a fixed height of 20 and its preferred width. With the calls in jbInit this
	 * gives rows at y 28, 48, 68 and 88.
	 */
	protected void initCheckBox( SCheckBox cb, int y, String resKey, String jtnKey )
	{
		cb.setText( getDisplayString( resKey ) );
		cb.setLocation( 0, y);
		cb.setSize( cb.getPreferredSize().width, 20 );
		cb.setActionCommand( jtnKey );
		cb.addActionListener( this );
		add( cb );
	}

	///////////////////////////////////////////
	// GUI-builder code
	///////////////////////////////////////////
	private void jbInit() throws Exception
	{
		// With a null layout, every widget is placed by the absolute bounds set below.
		this.setLayout(null);
		setTitleText( getDisplayString( "Job_slug_options" ) );
		initCheckBox( colorBarCheckBox, 28, JOB_SLUG_COLOR_BAR, "JobSlugColorBar" );

		initCheckBox( jobNameSCheckBox, 48, JOB_SLUG_NAME, "JobSlugName" );

		initCheckBox( sheetInfoSCheckBox, 68, JOB_SLUG_SHEET_NUMBER, "JobSlugSheetNumber" );

		initCheckBox( dataSCheckBox, 88, JOB_SLUG_DATE, "JobSlugDate" );

		commentsSLabel.setText( getDisplayString( "Job_Slug_Comment_" ) );
		// The label and the field sit at 108 and 128, right below the last check box row at 88.
		commentsSLabel.setBounds(new Rectangle( 0, 108, getWidth(), 20 ));
		commentsSTextField.setBounds(new Rectangle( 0, 128, getWidth()- 20, 20 ));
		// Replacing the default document is what applies the length limit and the change
		// notification to typed text.
		commentsSTextField.setDocument( new Doc( MAX_NUM_COMMENT_CHARS ) );

		add( commentsSLabel );
		add( commentsSTextField );
	}
}
