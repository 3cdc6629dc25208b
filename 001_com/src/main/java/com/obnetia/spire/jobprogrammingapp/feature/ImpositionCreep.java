/*
 * Swing panel for imposition creep. It offers a choice of automatic or custom creep-in, a custom
 * creep-in value and a creep-out value. Job values are handled in millimetres and shown in inches
 * when CONFIG_IsMM is false, using Utils.mmToInches for display and Utils.inchesToMm when sending
 * edits back. setView loads a whole JobData and updateView applies a partial hashtable of changes;
 * both clear m_loaded while they fill the spinner models, so the spinner listeners do not echo
 * those values back through fireFeaturePropertyChanged. The static getReportData and getValue
 * build report rows and a summary string from the same job keys.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.javabase.utils.Utils;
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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Components are placed by absolute bounds, because jbInit sets a null layout. The feature's state
 * is read from and written to the job keys listed by getFeatureKeyNames.
 */
public class ImpositionCreep extends ImpositionBaseGuiFeature
{
    SLabel         creepInSLabel        = new SLabel();
    SLabel         creepOutSLabel       = new SLabel();
    SLabel         creepInUnitsSLabel   = new SLabel();
    SLabel         creepOutUnitsSLabel  = new SLabel();
    SLabel         creepInImageSLabel   = new SLabel();
    SLabel         creepOutImageSLabel  = new SLabel();

    SRadioButton   autoCreepSRadioButton    = new SRadioButton();
    SRadioButton   customCreepSRadioButton  = new SRadioButton();

    SSpinner       creepInJSpinner      = new SSpinner();
    SSpinner       creepOutJSpinner     = new SSpinner();
    /**
     * Both models start at 0 with a minimum of 0, a maximum of Float.MAX_VALUE and a step of 0.01.
     * setView later replaces the step with 1.0 in millimetres or 0.1 in inches. Setting a model
     * value notifies the spinner's change listener, which is why every programmatic update runs
     * with m_loaded false.
     */
    SSpinnerNumberModel creepInModel = new SSpinnerNumberModel(new Float(0.0f), new Float(0.0f), new Float(Float.MAX_VALUE), new Float(0.01));
    SSpinnerNumberModel creepOutModel = new SSpinnerNumberModel(new Float(0.0f), new Float(0.0f), new Float(Float.MAX_VALUE), new Float(0.01));
    /**
     * The group holds the hidden dummy button plus the Auto and custom buttons, so selecting one
     * of them deselects the others. The dummy is in the group but is never added to the panel.
     */
    ButtonGroup   group = new ButtonGroup();
    SRadioButton  dummySRadioButton = new SRadioButton();
    SHorizontalSeparator creepHorizontalSeparator = new SHorizontalSeparator();

    /**
     * These resource paths are passed to loadIcon to fill the two image labels under the spinners.
     */
    public static final String IMAGE_CREEP_IN   = "Images/JTParamsImages/ImpositionCreep/creep_in.gif";
    public static final String IMAGE_CREEP_OUT  = "Images/JTParamsImages/ImpositionCreep/creep_out.gif";

    // cached data:
    protected boolean m_unitsMM = true;
    /**
     * This is filled once in init and is compared against in setConstraintLabel. While it is null,
     * the constraint label is always hidden.
     */
    protected Hashtable m_methodWidgetsValues = null;

    //Construct the panel
    public ImpositionCreep()
    {
        // The order matters: jbInit sets the null layout, wires the listeners and adds the
        // components before initGui sets their texts and bounds. Any exception is only printed, so
        // the panel is still built, possibly partly initialised.
        try
        {
            jbInit();
            initGui();
            loadIcons();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * With the null layout each widget needs explicit bounds. The custom radio button has no text
     * and sits just left of the creep-in spinner at y 54, so that spinner serves as its label.
     */
    private void initGui()
    {
        setTitleText( m_resourceBundle.getString("Creep_options") );

        creepInSLabel.setText( m_resourceBundle.getString("Creep_in_") );
        creepInSLabel.setBounds(new Rectangle(0, 28, 100, 20));

        autoCreepSRadioButton.setText( m_resourceBundle.getString("Auto") );
        autoCreepSRadioButton.setBounds(new Rectangle(108, 28, 100, 20));

        customCreepSRadioButton.setText( "" );
        customCreepSRadioButton.setBounds(new Rectangle(108, 54, 16, 20));

        creepInUnitsSLabel.setText( m_resourceBundle.getString("mm") );
        creepInUnitsSLabel.setBounds(new Rectangle(192, 54, 20, 20));

        creepInJSpinner.setBounds(new Rectangle(125, 54, 60, 20));

        creepInImageSLabel.setText( "" );
        creepInImageSLabel.setBounds(new Rectangle(125, 78, 110, 58));

        creepOutSLabel.setText( m_resourceBundle.getString("Creep_out_") );
        creepOutSLabel.setBounds(new Rectangle(0, 164, 100, 20));

        creepOutUnitsSLabel.setText( m_resourceBundle.getString("mm") );
        creepOutUnitsSLabel.setBounds(new Rectangle(192, 164, 20, 20));

        creepOutJSpinner.setBounds(new Rectangle(125, 164, 60, 20));

        creepOutImageSLabel.setText( "" );
        creepOutImageSLabel.setBounds(new Rectangle(125, 188, 110, 58));

        creepHorizontalSeparator.setBounds(new Rectangle(5, 150, 280, 2));

        // This text is only displayed when setConstraintLabel decides the imposition method is the
        // None value.
        setConstraintLabelText(m_resourceBundle.getString("Imposition_inactive"));
    }

    protected void loadIcons()
    {
        loadIcon( IMAGE_CREEP_IN, creepInImageSLabel );
        loadIcon( IMAGE_CREEP_OUT, creepOutImageSLabel );
    }


    /**
     * These are the job keys that setView, getValue and getReportData read. CONFIG_IsMM and
     * ImpositionMethod are read only; they decide the units and the constraint label.
     */
    public Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();

        resVector.add( "ImpositionTotalCreepIn" );
        resVector.add( "ImpositionAutoCreep" );
        resVector.add( "ImpositionStartCreepOut" );
        resVector.add( "CONFIG_IsMM" );
        resVector.add( "ImpositionMethod" );

        return resVector;
    }


    /**
     * The method returns null when imposition is off or when an exception occurs before the vector
     * is created. If an exception occurs later, for example because ImpositionAutoCreep is null
     * and unboxing it throws, the catch leaves a partly filled vector. In that example the caller
     * gets only the heading row.
     */
    public static Vector getReportData( JTModel model, JobData data )
    {
        Vector resVector = null;
        try
        {
            // Check that imposition is on : --------------------------------
            boolean impOn = true;

            Hashtable methodWidgetsValues = model.getWidgetsValues( "ImpositionMethod" );
            Object value = data.getCurrentValue( "ImpositionMethod" );

            // Imposition counts as on unless the current method equals the widget value stored
            // under ImpositionMethodNone. A missing method value or a missing widget table
            // therefore leaves it on.
            if( value != null && methodWidgetsValues != null )
                impOn = !( value.equals( methodWidgetsValues.get("ImpositionMethodNone") ) ); //inactive

            if( impOn )
            {
                resVector = new Vector();

                ReportData reportData = new ReportData(m_resourceBundle.getString("Creep"),
                                                       3);
                resVector.addElement( reportData );

                // Units default to millimetres when CONFIG_IsMM is absent. The outer check and the
                // inner null check both guard against that case.
                boolean unitsMM = true;
                if( data.getCurrentValue( "CONFIG_IsMM" ) != null )
                {
                    Boolean mmValue = (Boolean)data.getCurrentValue( "CONFIG_IsMM" );
                    if( mmValue != null )
                        unitsMM = mmValue.booleanValue();
                }

                reportData = new ReportData(m_resourceBundle.getString("Creep_in"),
                                            0);
                // In auto mode the creep-in row shows the Auto text instead of a number. The
                // creep-out row is always numeric.
                if( ((Boolean)data.getCurrentValue( "ImpositionAutoCreep" )).booleanValue() )
                    reportData.setValue( m_resourceBundle.getString("Auto") );
                else
                {
                    Float creepInValue = (Float)data.getCurrentValue( "ImpositionTotalCreepIn" );
                    if( !unitsMM )
                    {
                        double creepInVal = Utils.mmToInches(creepInValue.floatValue(), 4);
                        reportData.setValue( String.valueOf(creepInVal) );
                    }
                    else
                       reportData.setValue( creepInValue.toString() );
                }

                resVector.addElement( reportData );

                reportData = new ReportData(m_resourceBundle.getString("Creep_out"),
                                            0);
                // A null creep-out value throws here, and the catch returns the vector with only
                // the heading and creep-in rows.
                Float creepOutValue = (Float)data.getCurrentValue( "ImpositionStartCreepOut" );
                if( !unitsMM )
                {
                    double creepOutVal = Utils.mmToInches(creepOutValue.floatValue(), 4);
                    reportData.setValue( String.valueOf(creepOutVal) );
                }
                else
                    reportData.setValue( creepOutValue.toString() );

                resVector.addElement( reportData );

            }
        }
        catch(Exception e)
        {}

        return resVector;
    }


    /**
     * The method widget table is fetched only on the first init. Later calls keep the cached table
     * even if a different model is passed.
     */
    public void init( JTModel model )
    {
        super.init( model );
        if( m_methodWidgetsValues == null )
            m_methodWidgetsValues = model.getWidgetsValues( "ImpositionMethod" );
    }


    public String getTitle()
    {
        return m_resourceBundle.getString("Creep");
    }

    /**
     * Both numbers are cut to at most two decimals by taking the text up to three characters past
     * the dot, not by rounding. For example, 12.3456f gives "12.3456"; the dot is at 2, so the cut
     * is at 5 and the result is "12.34". For 1.0f the index 4 exceeds the length 3, so the whole
     * "1.0" is kept. A null creepOutVal throws before the auto check.
     */
    public String getDisplayValue( boolean isAutoCreepIn, Float creepInVal, Float creepOutVal )
    {
        String value = "";
        String creepOut = String.valueOf(creepOutVal.floatValue());
        int index = creepOut.indexOf(".") + 3;
        index = index <= creepOut.length() ? index : creepOut.length();
        creepOut = creepOut.substring(0,index);

        String creepIn = String.valueOf(creepInVal.floatValue());
        if( isAutoCreepIn )
            creepIn = m_resourceBundle.getString("Auto");
        else
        {
            // truncate creepIn to two decimals
            index = creepIn.indexOf(".") + 3;
            index = index <= creepIn.length() ? index : creepIn.length();
            creepIn = creepIn.substring(0,index);
        }

        // The result is the creep-in text and the creep-out text joined by a comma, for example
        // "Auto, 3.5" or "2.25, 3.5".
        value = creepIn + ", " + creepOut;
        return value;
    }

    /**
     * m_loaded is cleared before any model changes and is set true again after the catch, even if
     * reading the data throws.
     */
    public String setView( JobData data )
    {
        super.setView( data );
        m_loaded = false;
        try
        {
            if( data != null )
            {
                Object methodValue = data.getCurrentValue( "ImpositionMethod" );
                setConstraintLabel( methodValue );


                if( data.getCurrentValue( "CONFIG_IsMM" ) != null )
                {
                    Boolean mmValue = (Boolean)data.getCurrentValue( "CONFIG_IsMM" );
                    if( mmValue != null )
                        m_unitsMM = mmValue.booleanValue();
                }

                Float creepInValue = (Float)data.getCurrentValue( "ImpositionTotalCreepIn" );
                Float creepOutValue = (Float)data.getCurrentValue( "ImpositionStartCreepOut" );

                // ImpositionAutoCreep must be present; a null value throws, the catch skips the
                // rest of the loading, and the models keep their previous values.
                if( ((Boolean)data.getCurrentValue( "ImpositionAutoCreep" )).booleanValue() )
                    autoCreepSRadioButton.setSelected(true);
                else
                    customCreepSRadioButton.setSelected(true);


                // Each spinner step is 1.0 in millimetre mode and 0.1 in inch mode. Stored
                // millimetre values are converted before they are placed in the models, and a null
                // value leaves that model unchanged.
                if( m_unitsMM )
                {
                    creepInModel.setStepSize( new Float(1.0f));
                    creepOutModel.setStepSize( new Float(1.0f));
                    creepInUnitsSLabel.setText( m_resourceBundle.getString("mm") );
                    creepOutUnitsSLabel.setText( m_resourceBundle.getString("mm") );

                    if( creepInValue != null )
                        creepInModel.setValue( creepInValue );

                    if( creepOutValue != null )
                        creepOutModel.setValue( creepOutValue );
                }

                else
                {
                    creepInModel.setStepSize( new Float(0.1) );
                    creepOutModel.setStepSize( new Float(0.1) );
                    creepInUnitsSLabel.setText( m_resourceBundle.getString("in") );
                    creepOutUnitsSLabel.setText( m_resourceBundle.getString("in") );


                    if( creepInValue != null )
                    {
                        double creepInVal = Utils.mmToInches(creepInValue.floatValue(), 4);
                        creepInModel.setValue( new Float(creepInVal) );
                    }

                    if( creepOutValue != null )
                    {
                        double creepOutVal = Utils.mmToInches(creepOutValue.floatValue(), 4);
                        creepOutModel.setValue( new Float(creepOutVal) );
                    }
                }
            }
        }
        catch(Exception exception)
        {}

        m_loaded = true;

        // The summary is built from the models rather than from the data, so after an exception it
        // reflects whatever the spinners last held.
        return getDisplayValue( autoCreepSRadioButton.isSelected(), (Float)creepInModel.getValue(), (Float)creepOutModel.getValue() );
    }

    /**
     * The label is shown only when the method equals the None widget value. A null method or a
     * null cached table hides it.
     */
    protected void setConstraintLabel( Object methodValue )
    {
        boolean showLabel = false;
        if( methodValue != null && m_methodWidgetsValues != null )
        {
            if( methodValue.equals( m_methodWidgetsValues.get("ImpositionMethodNone") ) )
                showLabel = true;
            else
                showLabel = false;
        }
        showConstraintLabelText(showLabel);
    }

    /**
     * Only the keys present in the table are applied, so callers can send partial changes. Inch
     * conversion uses the cached m_unitsMM from the last setView or getValue.
     */
    public String updateView( Hashtable currentValues )
    {
        m_loaded = false;

        try
        {
            if( currentValues != null )
            {

                if( currentValues.containsKey( "ImpositionAutoCreep" ) )
                {
                    if( ((Boolean)currentValues.get( "ImpositionAutoCreep" )).booleanValue() )
                        autoCreepSRadioButton.setSelected(true);
                    else
                        customCreepSRadioButton.setSelected(true);
                }

                if( currentValues.containsKey( "ImpositionTotalCreepIn" ) )
                {
                    Float creepInValue = (Float)currentValues.get( "ImpositionTotalCreepIn" );
                    if (m_unitsMM)
                    {
                        if( creepInValue != null )
                            creepInModel.setValue( creepInValue );
                    }
                    else
                    {
                        if( creepInValue != null )
                        {
                            double creepInVal = Utils.mmToInches(creepInValue.floatValue(), 4);
                            creepInModel.setValue( new Float(creepInVal) );
                        }
                    }

                }

                if( currentValues.containsKey( "ImpositionStartCreepOut" ) )
                {
                    Float creepOutValue = (Float)currentValues.get( "ImpositionStartCreepOut" );
                    if ( m_unitsMM )
                    {
                        if( creepOutValue != null )
                            creepOutModel.setValue( creepOutValue );
                    }
                    else
                    {
                        if( creepOutValue != null )
                        {
                            double creepOutVal = Utils.mmToInches(creepOutValue.floatValue(), 4);
                            creepOutModel.setValue( new Float(creepOutVal) );
                        }
                    }
                }

                // The constraint label changes only when the method key is present with a non-null
                // value; otherwise it keeps its last state.
                Object methodValue = currentValues.get( "ImpositionMethod" );
                if( methodValue != null )
                    setConstraintLabel( methodValue );

            }
        }
        catch(Exception exception)
        {}

        m_loaded = true;

        // The superclass is updated after m_loaded is restored, outside the try, so it runs even
        // when applying the values fails.
        super.updateView( currentValues );

        return getDisplayValue( autoCreepSRadioButton.isSelected(), (Float)creepInModel.getValue(), (Float)creepOutModel.getValue() );
    }

    /**
     * The method returns an empty string when data is null, when either creep value is null, or
     * when any step throws, such as unboxing a null ImpositionAutoCreep. As a side effect it
     * updates the cached m_unitsMM that updateView and the spinner handlers rely on.
     */
    public String getValue(JobData data)
    {
        String res="";
        try
        {
            if( data != null )
            {
                if( data.getCurrentValue( "CONFIG_IsMM" ) != null )
                {
                    Boolean mmValue = (Boolean)data.getCurrentValue( "CONFIG_IsMM" );
                    if( mmValue != null )
                        m_unitsMM = mmValue.booleanValue();
                }

                Float creepInValue = (Float)data.getCurrentValue( "ImpositionTotalCreepIn" );
                Float creepOutValue = (Float)data.getCurrentValue( "ImpositionStartCreepOut" );
                boolean isAutoCreep = ((Boolean)data.getCurrentValue( "ImpositionAutoCreep" )).booleanValue();

                if( creepInValue != null && creepOutValue != null )
                {
                    // Both values are converted together here, so the summary matches the units
                    // that setView would display.
                    if( !m_unitsMM )
                    {
                        double inVal = Utils.mmToInches(creepInValue.floatValue(), 4);
                        creepInValue = new Float( inVal );
                        inVal = Utils.mmToInches(creepOutValue.floatValue(), 4);
                        creepOutValue = new Float( inVal );
                    }
                    res = getDisplayValue(isAutoCreep ,creepInValue ,creepOutValue );
                }
            }
        }
        catch(Exception exception)
        {}

        return res;
    }



    // For testability IDs.
    protected void setGuiTestablityNames()
    {
        customCreepSRadioButton.setName( (JobProgrammingIDsDefs.customCreepRadioButton).getID() );
        autoCreepSRadioButton.setName( (JobProgrammingIDsDefs.autoCreepRadioButton).getID() );
        creepInJSpinner.setName( (JobProgrammingIDsDefs.creepInSpinner).getID() );
        creepOutJSpinner.setName( (JobProgrammingIDsDefs.creepOutSpinner).getID() );
    }

    private void jbInit() throws Exception
    {
        // The null layout is what makes the bounds set in initGui take effect.
        setLayout(null);
        dummySRadioButton.setText("bRadioButton1");
        dummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
        dummySRadioButton.setVisible(false);
        // The dummy button joins the group but is not among the components added below, so it
        // never appears.
        group.add(dummySRadioButton);
        group.add(autoCreepSRadioButton);
        group.add(customCreepSRadioButton);
        autoCreepSRadioButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    autoCreepSRadioButton_actionPerformed(e);
                }
            });
        customCreepSRadioButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    customCreepSRadioButton_actionPerformed(e);
                }
            });
        creepInJSpinner.addChangeListener(new ChangeListener()
            {
                public void stateChanged(ChangeEvent e)
                {
                    creepInJSpinner_stateChanged(e);
                }
            });
        creepOutJSpinner.addChangeListener(new ChangeListener()
            {
                public void stateChanged(ChangeEvent e)
                {
                    creepOutJSpinner_stateChanged(e);
                }
            });
        // The models are attached after the listeners are wired. This is harmless because m_loaded
        // is still false until setView or updateView finishes.
        creepInJSpinner.setModel(creepInModel);
        creepOutJSpinner.setModel(creepOutModel);

        this.add(creepInSLabel, null);
        this.add(autoCreepSRadioButton, null);
        this.add(customCreepSRadioButton, null);
        this.add(creepInJSpinner, null);
        this.add(creepInUnitsSLabel, null);
        this.add(creepInImageSLabel, null);
        this.add(creepOutSLabel, null);
        this.add(creepOutJSpinner, null);
        this.add(creepOutUnitsSLabel, null);
        this.add(creepOutImageSLabel, null);
        this.add(creepHorizontalSeparator, null);
    }

    /**
     * The change is fired only when the button ends up selected. Clicking Auto again while it is
     * already selected still fires true a second time.
     */
    void autoCreepSRadioButton_actionPerformed(ActionEvent e)
    {
       if( autoCreepSRadioButton.isSelected() )
       {
           Hashtable valuesChanged = new Hashtable();
           valuesChanged.put( "ImpositionAutoCreep", new Boolean( true ) );
           fireFeaturePropertyChanged( valuesChanged );
       }
    }

    void customCreepSRadioButton_actionPerformed(ActionEvent e)
    {
        if( customCreepSRadioButton.isSelected() )
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put( "ImpositionAutoCreep", new Boolean( false ) );
            fireFeaturePropertyChanged( valuesChanged );
        }
    }

    /**
     * The guard drops changes made while setView or updateView fill the model. A user edit
     * switches to custom creep and sends the auto flag and the new creep-in value in one change
     * table, so listeners see both at once.
     */
    void creepInJSpinner_stateChanged(ChangeEvent e)
    {
        if( m_loaded )
        {
            Hashtable valuesChanged = new Hashtable();

            // Editing the creep-in value switches to custom creep.
            if( !customCreepSRadioButton.isSelected() )
            {
                customCreepSRadioButton.setSelected( true );
                valuesChanged.put( "ImpositionAutoCreep", new Boolean( false ) );
            }

            // In inch mode the spinner value is converted back to millimetres before it is sent,
            // so the job keeps millimetres. For example, 0.5 in the spinner is sent as 12.7.
            if( !m_unitsMM )
            {
                Float creepInValue = (Float)creepInJSpinner.getValue();
                double creepInVal = Utils.inchesToMm(creepInValue.floatValue(), 4);
                valuesChanged.put( "ImpositionTotalCreepIn", new Float( creepInVal ) );

            }
            else
                valuesChanged.put( "ImpositionTotalCreepIn", creepInJSpinner.getValue() );

            fireFeaturePropertyChanged( valuesChanged );
        }
    }

    /**
     * Unlike creep-in, editing creep-out leaves the Auto or custom choice as it is and sends only
     * ImpositionStartCreepOut, converted to millimetres in inch mode.
     */
    void creepOutJSpinner_stateChanged(ChangeEvent e)
    {
        if( m_loaded )
        {
            Hashtable valuesChanged = new Hashtable();
            if( !m_unitsMM )
            {
                Float creepOutValue = (Float)creepOutJSpinner.getValue();
                double creepOutVal = Utils.inchesToMm(creepOutValue.floatValue(), 4);
                valuesChanged.put( "ImpositionStartCreepOut", new Float( creepOutVal ) );

            }
            else
                valuesChanged.put( "ImpositionStartCreepOut", creepOutJSpinner.getValue() );

            fireFeaturePropertyChanged( valuesChanged );
        }
    }
}
