/*
 * Shows a modal Swing dialog for adding a new paper set (a UPS object) or editing an existing one.
 * The constructor builds the layout. The caller must then call initData, which loads defaults,
 * fills the combo boxes, selects the stored or default values and applies the type and size rules.
 * Listeners on the name, size fields, size combo and type combo keep the widgets consistent while
 * the user edits; m_loaded stops them from reacting to changes the code makes itself. On OK the
 * name is validated, the widgets are written back into m_paperSet with sizes in millimetres, and
 * the result goes to PaperSetsBean as an add or a modify request.
 */
package com.obnetia.spire.papersets;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.BUnitUtils;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ColorInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The dialog keeps one UPS in m_paperSet and writes the widget values into it only when OK is
 * pressed with a valid name; Cancel and window closing dispose without writing.
 */
public class PaperSetDialog extends JDialog
{

/**
 * Holds the localized strings for labels, buttons, messages and the title; the static constants
 * below read from it.
 */
static ResourceBundle res;

/**
 * Must stay above the static constants that call res.getString, because static initializers run in
 * textual order and res would still be null otherwise.
 */
static 
{	
	Locale locale = Locale.getDefault();
	res = ResourceBundle.getBundle("com.obnetia.spire.papersets.lang.PaperSetsRes", locale);
}

protected JPanel				jContentPane				= new JPanel();
protected JPanel				m_bodyPanel				= new JPanel();	
protected JPanel				m_upperBodyPanel			= new JPanel();		
protected JPanel				m_lowerBodyPanel			= new JPanel();	
protected JPanel				m_bottomPanel				= new JPanel();	
protected JPanel				m_buttonsPanel			= new JPanel();
protected SHorizontalSeparator	m_separator				= new SHorizontalSeparator();
protected SLabel				m_nameLabel				= new SLabel();
protected SLabel				m_sizeLabel				= new SLabel();
protected SLabel				m_xLabel					= new SLabel();
protected SLabel				m_yLabel					= new SLabel();
protected SLabel				m_xUnitsLabel			= new SLabel();
protected SLabel				m_yUnitsLabel			= new SLabel();
protected SLabel				m_colorLabel				= new SLabel();
protected SLabel				m_weightLabel			= new SLabel();
protected SLabel				m_coatLabel				= new SLabel();
protected SLabel				m_typeLabel				= new SLabel();
protected SLabel				m_paperProfileLabel		= new SLabel();
protected SLabel				m_paperSetNumLabel		= new SLabel();
protected SLabel				m_calibrationLabel		= new SLabel();
protected STextField			m_nameSTextField			= new STextField();
protected SComboBox			m_sizeComboBox			= new SComboBox();	
protected STextField			m_xSTextField			= new STextField();	
protected STextField			m_ySTextField			= new STextField();	
protected SRadioButton		m_LEFRadioButton			= new SRadioButton();
protected SRadioButton		m_SEFRadioButton			= new SRadioButton();
protected ButtonGroup			group					= new ButtonGroup();
protected SComboBox			m_colorComboBox			= new SComboBox();
protected SComboBox			m_weightComboBox			= new SComboBox();
protected SComboBox			m_coatComboBox			= new SComboBox();
protected SComboBox			m_typeComboBox			= new SComboBox();
protected SComboBox			m_paperProfileComboBox   = new SComboBox();
protected BRoundButton		m_okButton				= new BRoundButton( res.getString("OK") );
protected BRoundButton		m_cancelButton			= new BRoundButton( res.getString("Cancel") );

// Parent bean
protected PaperSetsBean			m_parentBean				= null;
// Parent frame of the paper set dialog
protected JDialog					m_parentFrame			= null;
// Paper set object
protected UPS					m_paperSet				= null;
// Constant custom size string
protected String					m_customSize				= "";
// Fields for setting paper dimensions
protected boolean					m_unitsMM 				= true;
/**
 * m_width and m_height hold the last accepted size, always in millimetres; the text fields show
 * them converted to inches when m_unitsMM is false, and a rejected edit restores the field from
 * them.
 */
protected float					m_width 					= 0;
protected float					m_height 				= 0;
/**
 * Leading-edge code of the size last passed to refreshSize; it is compared against the model's
 * "LeadingEdgeSEF" value to choose between the LEF and SEF radio buttons.
 */
protected Integer   				m_leadingEdge 			= new Integer( 1 );
// Determines whether it is an edit session or the addition of new
// paper set.
protected boolean					m_isEditMode 			= false;
// Determines whether the combobox have been loaded with paper set
// values or initialized to default values.
protected boolean					m_loaded		 		= false;
// Paper sets resource model from which all available paper sets are 
// cached.
protected PaperSetsResourcesModel	m_resourcesModel			= null;

// Valid name's constants.
protected static final int   		MAX_NUM_PAPER_SET_CHARS	= 50;
/**
 * The same list is used twice: key presses of these characters are dropped while typing the name,
 * and getValidName cuts the name at one of them when focus leaves the field.
 */
protected static final int   		NON_VALID_CHARS[]		= { '#', '@', '!', '$', '%', ';', ':' };

// Processing-related constants
protected static final float		CROSS_PROCESS_MAX			= (float)320.04;
/**
 * These limits are compared with values that were first converted to millimetres, so they are in
 * mm whatever unit the dialog shows.
 */
protected static final float		CROSS_PROCESS_MIN			= (float)182;
protected static final float		IN_PROCESS_MAX			= (float)488;
protected static final float		IN_PROCESS_MIN			= (float)182;
/**
 * A custom width or height outside 203..320 mm forces SEF and locks both radio buttons; see
 * isForceSEF.
 */
protected static final float		LEF_MIN					= (float)203;
protected static final float		LEF_MAX					= (float)320;

// Dialog title constant
protected static final String  	PAPER_SET_DIALOG_TITLE	= res.getString("Paper_Set_Properties");

// Default constant values
protected static final String		DEFAULT_PAPER_SET_NAME	= res.getString("_Type_new_name_");
protected static final String		PAPER_SET_NUM			= res.getString("Paper_set_");
    
/**
 * Shown only by isValidData, when the typed name already exists in the parent bean.
 */
protected String        			m_nameExistsMessage		= res.getString("The_paper_set_name");
protected String					m_defaultCoat			= "";
protected String					m_defaultSize			= "";
protected Integer					m_defaultLeadingEdge		= new  Integer( 1 );
protected Float						m_defaultWidth			= new Float( 0 );
protected Float						m_defaultHeight			= new Float( 0 );
protected Integer					m_defaultWeight			= new Integer( 1 );
protected String					m_defaultColor			= "";
protected String					m_defaultType			= "";
protected Integer					m_defaultPaperProfile    = new Integer( 1 );

// Layout-related constants.
protected static final int   		DIALOG_MAX_HEIGHT		= 380;
/**
 * The dialog uses DIALOG_HEIGHT for standard sizes and grows to DIALOG_MAX_HEIGHT when a custom
 * size needs the width, height and leading-edge controls.
 */
protected static final int   		DIALOG_HEIGHT			= 302;
protected static final int   		DIALOG_WIDTH			= 300;
/**
 * With these values the upper panel gets 302 - 42 - 170 = 90 px at the normal height. The
 * custom-size fields at y 64 to 136 need the taller dialog.
 */
protected static final int   		LOWER_PANEL_H			= 170;
protected static final int   		BOTTOM_PANEL_H		= 42;
protected static final int   		BUTTONS_PANEL_H		= 40;
protected static final int   		SEPARATOR_H			= 2; 

// Common constants for the lower panel items.
protected static final int   		LABEL_X				= 20;
protected static final int   		LABEL_WIDTH			= 92;
protected static final int   		PARAM_X				= 120;
protected static final int   		PARAM_WIDTH			= 150;

// Constants for the separator area.
protected static final Color 		SEPARATOR_TOP_COLOR		= new Color( 180,180,180 );
protected static final Color 		SEPARATOR_BOTTOM_COLOR = new Color( 255,255,255 );    

// Constants for the upper panel items.
protected static final int   		SIZE_LABEL_WIDTH		= 20;
/**
 * These combine with PARAM_X in jbInit: the edit fields start at 120 + 20 + 6 = 146 and the unit
 * labels at 146 + 61 + 6 = 213.
 */
protected static final int   		SIZE_PARAMS_DISTANCE	= 6;   
protected static final int   		SIZE_LABEL_EDIT_DISTANCE	= 6;   
protected static final int   		SIZE_PARAM_WIDTH		= 61;

// Logger.
private Logger m_logger = null; 


/**
 * Returns this dialog object itself.
 */
protected PaperSetDialog getInstance()
{
	return this;
}

/**
 * Builds the widgets but loads no data; initData must be called before the dialog is shown.
 */
public PaperSetDialog( JDialog frame, PaperSetsBean paperSetBean )
{
	super( frame, PAPER_SET_DIALOG_TITLE );
	m_parentBean = paperSetBean;
	m_parentFrame = frame;
	
	// Errors from building the layout are printed and construction goes on, so the logger is only
	// set when jbInit succeeds; logInfo checks for that.
	try
	{
		jbInit();
		setTestabilityIDs();
		
		m_logger = SLogManager.getLogger("ResourceCenter");
	}
	catch( Exception e )
	{	      		
		e.printStackTrace();
	}
	
	// Centres over the owner using the size jbInit set. Example: owner at (100,100) sized 500x500
	// and dialog 300x302 give an offset of (100,99), so the dialog is placed at (200,199).
	if( m_parentFrame != null )
	{
		Point p = frame.getLocation();
		Dimension d = frame.getSize();
		Dimension s = getSize();
		p.translate(((d.width - s.width)/2),((d.height - s.height)/2));
		setLocation(p);
	}
	else
	{
		setLocation(100, 100);
	}
}
    
/**
 * Skips logging when the logger was never obtained, for example when jbInit threw in the
 * constructor.
 */
protected void logInfo(String info)
{
    if( m_logger != null )
    {
        m_logger.info(info);
    }
}

/**
 * Chooses add or edit mode from whether paperSet is null and records the resources model that the
 * later steps read. The order matters: defaults are needed before selection, combo items must
 * exist before they can be selected, and guiDependencies needs a selected size and type.
 */
public void initData( UPS paperSet,  int row, PaperSetsResourcesModel resourcesModel )
{
	m_resourcesModel = resourcesModel;  
	
	// Add mode: a fresh UPS is initialized with "UPS"; any exception from that is ignored and the
	// object is used as it is.
	if( paperSet == null )
	{
		m_isEditMode = false;
		m_paperSet = new UPS(); 
		try
		{
			m_paperSet.initData("UPS"); 
		}
		catch( Exception bex ) {}
	}
	else
	{
		m_isEditMode = true;
		m_paperSet = new UPS( paperSet );                   
	}

	// row is only shown in the label text, after the "Paper_set_" resource string and a space.
	m_paperSetNumLabel.setText( PAPER_SET_NUM + " " + String.valueOf( row ));
    
	// Until m_loaded becomes true, the size and type item listeners ignore the selection events
	// these calls fire, so filling and preselecting does not trigger refreshSize or the dependency
	// logic.
	initDefaultValues();        
	setComboboxes();
	setSelectedData();
	
	m_loaded = true;
    
	guiDependencies();
}
    	
/**
 * Fills the m_default* fields used in add mode and sets the unit labels. Each value comes from the
 * resources model or the paper-size utilities, and each keeps its field initializer when the model
 * has no entry.
 */
private void initDefaultValues()
{
	// Init m_unitsMM
	m_unitsMM = m_parentBean.m_paperSizeUtils.getIsMMUnits();
        
	// Init size related defaults
	m_customSize = m_parentBean.m_paperSizeUtils.getCustomPaperSize();
        
	// The default paper size and the unit labels follow the unit setting: a European default with
	// mm labels, or a US default with inch labels.
	if( m_unitsMM )
	{
		m_defaultSize = m_parentBean.m_paperSizeUtils.getDefaultEuorpePaperSize();
		m_xUnitsLabel.setText( res.getString("mm") );
		m_yUnitsLabel.setText( res.getString("mm") );
	}
	else
	{
		m_defaultSize = m_parentBean.m_paperSizeUtils.getDefaultUSAPaperSize();
		m_xUnitsLabel.setText( res.getString("in") );
		m_yUnitsLabel.setText( res.getString("in") );
	}
        
    // The default leading edge stays 1 unless the model's leading-edge table has a
    // "LeadingEdgeBestFit" entry.
    Hashtable leadingEdgeValues = m_resourcesModel.getLeadingEdgeValues();
    if( ( leadingEdgeValues != null ) &&
    	( leadingEdgeValues.containsKey( "LeadingEdgeBestFit" )) )
    {
        m_defaultLeadingEdge = ( Integer )leadingEdgeValues.get( "LeadingEdgeBestFit" );
    }
        
    // The default width and height come from the paper-size entry that matches both the default
    // size name and the default leading edge.
    PaperSizeInfo defaultSizeInfo = m_parentBean.m_paperSizeUtils.getPaperSizeInfo( m_defaultSize, m_defaultLeadingEdge );
    m_defaultWidth = defaultSizeInfo.getPaperWidth();
    m_defaultHeight = defaultSizeInfo.getPaperHeight();          
	
    // Init Weight related defaults
	Hashtable widgets = m_resourcesModel.getWeightValues();
	// The default weight and type are taken only when their keys ("Weight_2", "MediaTypeNormal")
	// exist; otherwise the initial 1 and "" stay.
	if( ( widgets != null ) && ( widgets.containsKey( "Weight_2" )) )
	{
		m_defaultWeight = ( Integer )widgets.get( "Weight_2" );
	}
            
    // Init Type related defaults
	widgets = m_resourcesModel.getTypeValues();
	if( ( widgets != null ) && ( widgets.containsKey( "MediaTypeNormal" )) )
	{
		m_defaultType = ( String )widgets.get( "MediaTypeNormal" );
	}            
    
	// Init Coat related defaults
	m_defaultCoat = m_parentBean.UNCOATED; 
	
	//init Color related defaults
	m_defaultColor = m_resourcesModel.getDefaultColor();
	    
	// Init Paper Profile related defaults
	m_defaultPaperProfile = m_resourcesModel.getDefaultPaperProfile();
	logInfo( "initDefaultValues() - m_defaultPaperProfile == " + m_resourcesModel.getDefaultPaperProfile());
}
    
/**
 * Runs once per initData. The color and size combos are cleared before filling, but weight, type,
 * profile and coat only have items appended.
 */
private void setComboboxes()
{
	setPaperSizeValues( m_parentBean.m_paperSizeUtils.getSortedPaperSizeInfoValues());

    setColorValues( m_resourcesModel.getColorValues());
	// Weight, type and paper profile combos hold WidgetInfo items whose values are read back with
	// getValue in storeSelectedPaperSetValues.
	setComboboxValues( m_resourcesModel.getWeightInfoValues(),  m_weightComboBox );
    setComboboxValues(  m_resourcesModel.getTypeInfoValues(),    m_typeComboBox );
	setComboboxValues(  m_resourcesModel.getPaperProfileInfoValues(),  m_paperProfileComboBox );
        
	// Build the 'Coat' combobox.        
	m_coatComboBox.addItem( m_parentBean.COATED );
	// The coat combo holds just the bean's COATED and UNCOATED strings; the stored coating is true
	// only when COATED is selected.
	m_coatComboBox.addItem( m_parentBean.UNCOATED );
        
}

/**
 * Copies the widget state into m_paperSet; called only from the OK handler after the name is
 * valid. Sizes are always stored in millimetres.
 */
private void storeSelectedPaperSetValues()
{	
	logInfo( "storeSelectedPaperSetValues() - START" );
	if( m_paperSet == null )
	{
		logInfo( "storeSelectedPaperSetValues() - m_paperSet == null" );
	}
	else
	{
		logInfo( "storeSelectedPaperSetValues() - m_paperSet not null" );
	}
	
	// Get selected name.
	m_paperSet.setMediaName( m_nameSTextField.getText());    
	logInfo( "storeSelectedPaperSetValues() - after setMediaName() => " + m_nameSTextField.getText());
	
    // Get selected PaperSizeInfo.
	PaperSizeInfo paperSize = (PaperSizeInfo) m_sizeComboBox.getSelectedItem();
	
	// The size combo is expected to have a selection here; the value is used without a null check.
	logInfo( "storeSelectedPaperSetValues() - after getSelectedItem() => " + paperSize.toString());
		
	// Set paper size name to media.
    m_paperSet.setPaperSize( paperSize.getPaper_Size()); 
    logInfo( "storeSelectedPaperSetValues() - after setPaperSize() => " + paperSize.getPaper_Size());    
    
    // If selected paper is "custom", then save values according to custom paper;
    // otherwise, take them from the PaperSizeInfo object.
    if( paperSize.getPaper_Size().equals( m_customSize ))
	{
		logInfo( "storeSelectedPaperSetValues() - Custom paper size ");
		try
		{
			// Custom size: a parse failure is printed and skips both setWidth and setHeight,
			// leaving m_paperSet's earlier width and height. The LEF flag below is still saved.
			float width = Float.parseFloat( m_xSTextField.getText());
			float height = Float.parseFloat( m_ySTextField.getText());
			
			// Inches typed by the user are converted to mm with BUnitUtils, which keeps the stored
			// values unit-independent.
			if( ! m_unitsMM )
			{
				// convert to mm
				width = ( float )BUnitUtils.inchesToMm( width, 4 );
				height = ( float )BUnitUtils.inchesToMm( height, 4 );
			}
			m_paperSet.setWidth( new Float( width ));
			logInfo( "storeSelectedPaperSetValues() - after setWidth() " + width );
			
			m_paperSet.setHeight( new Float( height ));
			logInfo( "storeSelectedPaperSetValues() - after setHeight() " + height );		
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		
		// Save LEF value
		m_paperSet.setLeadingEdgeLEF( new Boolean( m_LEFRadioButton.isSelected()));
		// For a custom size the leading edge is always an explicit true or false taken from the
		// LEF radio button, never null.
		logInfo("storeSelectedPaperSetValues() - after setLeadingEdgeLEF() " + m_LEFRadioButton.isSelected()); 	
	}
	else
	{
		logInfo( "storeSelectedPaperSetValues() - Standard paper size ");
		
		// Save width/height values
		m_paperSet.setWidth( paperSize.getPaperWidth());
		logInfo( "storeSelectedPaperSetValues() - after setWidth() " + paperSize.getPaperWidth() );
		
		m_paperSet.setHeight( paperSize.getPaperHeight());
		logInfo( "storeSelectedPaperSetValues() - after setHeight() " + paperSize.getPaperHeight() );	
	
		// Save LEF value
		Hashtable leadingEdgeValues = m_resourcesModel.getLeadingEdgeValues();
		// Standard size: the entry's leading-edge code is mapped to a tri-state flag: null for
		// best fit (or when the model has no "LeadingEdgeLEF" key), true for LEF and false for
		// anything else, including SEF.
		if( ( leadingEdgeValues != null ) &&
			( leadingEdgeValues.containsKey( "LeadingEdgeLEF" )))		
		{
			// Best fit is tested first. When the table lacks "LeadingEdgeBestFit", get returns
			// null and this comparison is false, so the code falls through to the LEF check.
			if( paperSize.getLeadingEdge().equals((Integer)leadingEdgeValues.get( "LeadingEdgeBestFit" )) )
			{
				m_paperSet.setLeadingEdgeLEF( null );
				logInfo( "storeSelectedPaperSetValues() - setLeadingEdgeLEF(null) - Best Fit ");	
			}
			else if( paperSize.getLeadingEdge().equals((Integer)leadingEdgeValues.get( "LeadingEdgeLEF" )) )
			{
				m_paperSet.setLeadingEdgeLEF( new Boolean( true ));
				logInfo( "storeSelectedPaperSetValues() - setLeadingEdgeLEF(true) - LEF ");	
			}
			else
			{
				m_paperSet.setLeadingEdgeLEF( new Boolean( false ));
				logInfo( "storeSelectedPaperSetValues() - setLeadingEdgeLEF(false) - SEF ");	
			}
		}
		else
		{
			m_paperSet.setLeadingEdgeLEF( null ); 
			logInfo( "storeSelectedPaperSetValues() - setLeadingEdgeLEF(null) - Best Fit ");					
		}
	}

	// Get selected color.
	m_paperSet.setColor( (( ColorInfo) m_colorComboBox.getSelectedItem()).getValue());    
	logInfo( "storeSelectedPaperSetValues() - after setColor() " + (( ColorInfo)m_colorComboBox.getSelectedItem()).getValue());    		
	
	// Get selected weight.
	m_paperSet.setSfidaWeight( (Integer) (( WidgetInfo)m_weightComboBox.getSelectedItem()).getValue());
	logInfo( "storeSelectedPaperSetValues() - after setSfidaWeight() " + (Integer) (( WidgetInfo)m_weightComboBox.getSelectedItem()).getValue() ); 
	
	// Get selected coat.
	m_paperSet.setSfidaCoating( new Boolean( m_coatComboBox.getSelectedItem().equals( m_parentBean.COATED )) );
	// Coating is a Boolean made by comparing the selected coat string with COATED; any other item
	// stores false.
	logInfo( "storeSelectedPaperSetValues() - after setSfidaCoating() " + new Boolean( m_coatComboBox.getSelectedItem().equals( m_parentBean.COATED )) );    		
	
	// Get selected type.
	m_paperSet.setMediaType((String) (( WidgetInfo)m_typeComboBox.getSelectedItem()).getValue() );
	logInfo( "storeSelectedPaperSetValues() - after setMediaType() " + (String) (( WidgetInfo)m_typeComboBox.getSelectedItem()).getValue());

	// Get selected Paper Profile.
	if ( m_paperProfileComboBox.isVisible() && m_paperProfileComboBox.getSelectedItem() != null )
	{
		// The profile is read from the combo only while it is visible, which guiDependencies ties
		// to the bean's paper profile setting; otherwise the model's default is stored.
		m_paperSet.setCustomPaperProfile( (Integer)(( WidgetInfo)m_paperProfileComboBox.getSelectedItem()).getValue() );        
		logInfo( "storeSelectedPaperSetValues() - after setCustomPaperProfile() " + (Integer) (( WidgetInfo)m_paperProfileComboBox.getSelectedItem()).getValue() );
	} 
	else
	{
	    // In default always store the default value; if the parent bean turns the
	    // paper profile ON, the user can change this default value.
		m_paperSet.setCustomPaperProfile( m_resourcesModel.getDefaultPaperProfile());
		logInfo( "storeSelectedPaperSetValues() - after setCustomPaperProfile() to DEAFAULT = " + m_resourcesModel.getDefaultPaperProfile() );
	}
	
	logInfo( "storeSelectedPaperSetValues() - END" );
}

/**
 * Puts the stored values (edit mode) or the defaults (add mode) into the widgets. Each setSelected
 * helper leaves a combo unchanged when no item matches.
 */
private void setSelectedData()
{	
	// If we are in edit mode, show previous values of the current paper set.
	if( m_isEditMode )
	{
		// Set stored media name
		m_nameSTextField.setText( m_paperSet.getMediaName());
		
		// Set selected paper size and refresh displayed width and height.
		setSelectedSize( m_paperSet.getPaperSize(), m_paperSet.getLeadingEdge());
		
		// These selections happen while m_loaded is false, so they fire no dependency logic;
		// refreshSize at the end sets the size fields explicitly for that reason.
		setSelectedColor( m_paperSet.getColor());
		setSelectedWeight( m_paperSet.getSfidaWeight());
		setSelectedType( m_paperSet.getMediaType());
		if( m_paperSet.getSfidaCoating())
		{
			m_coatComboBox.setSelectedItem( m_parentBean.COATED );
		}
		else
		{
			m_coatComboBox.setSelectedItem( m_parentBean.UNCOATED );
		}
		
		setSelectedPaperProfile( m_paperSet.getCustomPaperProfile());
		logInfo( "setSelectedData() - EDIT mode: after setCustomPaperProfile() " + m_paperSet.getCustomPaperProfile());
		
		// Finally, the refreshSize is called once again with the stored
		// custom values of the custom paper (it overrides previous values of
		// the standard paper in case a custom paper is required).
		refreshSize( m_paperSet.getHeight(), m_paperSet.getWidth(), m_paperSet.getLeadingEdge());
	}
	else
	{
		// Initialize name to default string
		m_nameSTextField.setText( DEFAULT_PAPER_SET_NAME );
		
		// Set selected paper size according to the widgets model.
		setSelectedSize( m_defaultSize, m_defaultLeadingEdge ); 
		
		setSelectedColor( m_defaultColor );
		setSelectedWeight( m_defaultWeight );
		setSelectedType( m_defaultType );
		setSelectedPaperProfile( m_defaultPaperProfile );
		logInfo( "setSelectedData() - ADD mode: after setCustomPaperProfile() => m_defaultPaperProfile = " + m_defaultPaperProfile);
		m_coatComboBox.setSelectedItem( m_defaultCoat );
		
		// Finally, the refreshSize is called once again with the default
		// custom values of the custom paper (it overrides previous values of
		// the standard paper in case that the default paper is a custom paper).
		refreshSize( m_defaultHeight, m_defaultWidth, m_defaultLeadingEdge );
	}
}

/**
 * Records the given size in mm and the leading edge as the current values, shows them in the
 * fields in the current unit, and picks a radio button. Note the argument order: height comes
 * before width.
 */
private void refreshSize(float height, float width, Integer leadingEdge )
{
	m_leadingEdge = leadingEdge;
	m_width = width;
	m_height = height;
        
	// Only the displayed copies are converted; m_width and m_height keep millimetres.
	if( !m_unitsMM )
	{
		// Translate to inches
		width = (float)BUnitUtils.mmToInches( m_width, 4 );
		height = (float)BUnitUtils.mmToInches( m_height, 4 );
	}
	
	m_xSTextField.setText( String.valueOf( width ));
    m_ySTextField.setText( String.valueOf( height ));
    
    // SEF is selected only when the model has a "LeadingEdgeSEF" code equal to the leading edge;
    // every other case, including best fit or no table, selects LEF.
    Hashtable leadingEdgeValues = m_resourcesModel.getLeadingEdgeValues();
    if( leadingEdgeValues != null )
    {
        boolean selected = false;
        if( leadingEdgeValues.containsKey( "LeadingEdgeSEF" ))
        {
            if( m_leadingEdge.equals( (Integer)leadingEdgeValues.get( "LeadingEdgeSEF" )) )
            {
                m_SEFRadioButton.setSelected( true );
                selected = true;
            }
        }
        if( !selected )
        {
            m_LEFRadioButton.setSelected( true );
        }
    }
    else
    {
        m_LEFRadioButton.setSelected( true );
    }
}
    
/**
 * Selects the combo entry whose size name equals size and whose SEF-ness matches leading. Nothing
 * is selected when either argument is null or no entry matches.
 */
private void setSelectedSize( String size, Integer leading )
{
	logInfo( "setSelectedSize() - START , size = " + size);
	int  i = 0;
	if( ( size != null ) && ( leading != null ))
	{
		logInfo( "setSelectedSize() - size != null && leading != null");    	
		// Without a leading-edge table the code 3 is taken as SEF. With a table that lacks
		// "LeadingEdgeSEF", sefValue becomes null and isSEF is false.
		Integer sefValue = new Integer( 3 );
		Hashtable leadingEdgeValues = m_resourcesModel.getLeadingEdgeValues();
		if( leadingEdgeValues != null )
		{
			sefValue = (Integer)leadingEdgeValues.get( "LeadingEdgeSEF" );
		}
		// The same size name can appear once per leading edge. Example: size "A4" with the SEF
		// code picks the A4 entry whose code is SEF and skips an A4 LEF entry. For the custom size
		// the first entry with that name wins.
		boolean isSEF = leading.equals( sefValue );
		
		PaperSizeInfo item = null;
		String itemPPDValue = null;
		for( i=0; i<m_sizeComboBox.getItemCount(); i++ )
		{ 
			item = (PaperSizeInfo)m_sizeComboBox.getItemAt( i );
			itemPPDValue = item.getPaper_Size();
			if( ( itemPPDValue != null ) &&  
				( itemPPDValue.equals( size ) ))
			{
				boolean isItemSEF = item.getLeadingEdge().equals( sefValue );
				// A custom paper is always chosen; otherwise the leading edge
				// must match as well.
				if( ( itemPPDValue.equals( m_customSize ) ) ||			
					( isItemSEF && isSEF ) || ( !isItemSEF && !isSEF ) )
				{
					m_sizeComboBox.setSelectedIndex( i );
					break;
				}
			}
		}
	}
	logInfo( "setSelectedSize() - END");
}

/**
 * Matches on ColorInfo.getValue, stops at the first match, and does nothing for a null color or no
 * match.
 */
public void setSelectedColor( String color )
{
	if( color != null )
	{
		ColorInfo item;
		int i = 0;
		for( i=0; i<m_colorComboBox.getItemCount(); i++ )
		{ 
			item = (ColorInfo)m_colorComboBox.getItemAt( i );
			if( ( item.getValue() != null ) &&  
				( item.getValue().equals( color ) ))
			{
				m_colorComboBox.setSelectedIndex( i );
				break;
			}
		}
	}
}

/**
 * Compares each item's m_jtValue as an Integer; a null weight matches nothing, so the selection
 * stays as it was.
 */
public void setSelectedWeight( Integer weight )
{
	WidgetInfo item;
	int i = 0;
	for( i=0; i<m_weightComboBox.getItemCount(); i++ )
	{ 
		item = (WidgetInfo)m_weightComboBox.getItemAt( i );
		if( ( item.m_jtValue != null ) &&  
			( ((Integer)item.m_jtValue).equals( weight ) ))
		{
			m_weightComboBox.setSelectedIndex( i );
			break;
		}
	}
}
    
/**
 * A null profile is replaced by the model's default profile before searching, so an edited set
 * with no stored profile shows the default.
 */
public void setSelectedPaperProfile( Integer profile )
{
	WidgetInfo item;
	int i = 0;
	if( profile == null )
	{
		profile = m_resourcesModel.getDefaultPaperProfile();
	}
	for( i=0; i<m_paperProfileComboBox.getItemCount(); i++ )
	{ 
		item = (WidgetInfo)m_paperProfileComboBox.getItemAt( i );
		if( ( item.m_jtValue != null ) &&  
			( ((Integer)item.m_jtValue).equals( profile ) ))
		{
			m_paperProfileComboBox.setSelectedIndex( i );
			break;
		}
	}
}    
    
/**
 * Item values are cast to String here, while weight and profile items are cast to Integer.
 */
public void setSelectedType( String type )
{
	int i = 0;
	WidgetInfo item;
	for( i=0; i<m_typeComboBox.getItemCount(); i++ )
	{ 
		item = (WidgetInfo) m_typeComboBox.getItemAt( i );
		if( ( item.m_jtValue != null ) &&  
			( ((String) item.m_jtValue).equals( type )))
		{
			m_typeComboBox.setSelectedIndex( i );
			break;
		}
	}
}

/**
 * Replaces the size combo items and then tries to restore the item that was selected before.
 * typeDependencies calls it to swap between the full sorted list and the default list.
 */
public void setPaperSizeValues( PaperSizeInfo[] sortedCollection )
{
	if( sortedCollection != null )
	{
		Object selectedItem = m_sizeComboBox.getSelectedItem();
		try
		{
			// An empty array leaves the current items in place; only a non-empty array clears and
			// refills the combo, skipping null entries.
			if( sortedCollection.length > 0 )
			{
				m_sizeComboBox.removeAllItems();
				if( sortedCollection != null )
				{
					int i = 0;      
					for( i=0; i<sortedCollection.length; i++ )
					{
						if( sortedCollection[i] != null )
						{
							m_sizeComboBox.addItem( sortedCollection[ i ]);
						}
					}
				}
			}
			// Exceptions while refilling or reselecting are swallowed, so the combo can be left
			// partly filled.
			if( selectedItem != null )
			{
				m_sizeComboBox.setSelectedItem( selectedItem );
			}
		}
		catch( Exception ex ) 
		{
		}
	}
}

public void setColorValues( ValueList valueList )
{
	Object value = null;
	try
	{
		if( valueList != null )
		{
			m_colorComboBox.removeAllItems();
			// ValueList works as a cursor: rewind starts at the first value and nextValue returns
			// null after the last, which ends the loop.
			valueList.rewind();
			value = valueList.nextValue();
			while( value != null )
			{
				m_colorComboBox.addItem( value);
				value = valueList.nextValue();
			}
		}
	}
	catch( Exception ex ) 
	{
	}
}    

/**
 * Appends the WidgetInfo elements in Vector order without clearing the combo first; a null
 * collection adds nothing.
 */
public void setComboboxValues( Vector widgetInfoCollection, SComboBox combobox )
{
	if( widgetInfoCollection != null )
	{
		int i = 0;      
		for( i=0; i<widgetInfoCollection.size(); i++ )
		{
			combobox.addItem((WidgetInfo)widgetInfoCollection.elementAt( i ));
		}
	}
}
    
/**
 * Rejects a blank name or the untouched placeholder text. Duplicate names are checked when adding
 * or when an edited set is renamed, so an edited set may keep its own name. Only the duplicate
 * case shows a message.
 */
protected boolean isValidData()
{
	// The name is trimmed before every check, so "  " counts as empty and the placeholder
	// surrounded by spaces is still rejected.
	String name = m_nameSTextField.getText().trim();     
	if( name.length() == 0 )
	{
		return false;
	}
	if( name.equals( DEFAULT_PAPER_SET_NAME ))
	{
		return false;
	}
	// In edit mode the name is compared with m_paperSet's current media name, which still holds
	// the stored name until OK calls storeSelectedPaperSetValues.
	if(( m_parentBean != null ) && ( !m_isEditMode || !name.equals( m_paperSet.getMediaName())) )
	{			
		if( m_parentBean.isNameExist( name ))
		{
			SOptionPane.showMessageDialog( this, m_nameExistsMessage,"" ,JOptionPane.ERROR_MESSAGE );		                    						   
			return false;
		}
	}
	return true;
}

/**
 * Looks for the NON_VALID_CHARS in array order; at the first one present in the name, returns the
 * text before its first occurrence. Example: "ab#cd" gives "ab". A name with none of them is
 * returned whole, and an empty name gives "".
 */
protected String getValidName( String name )
{
	String validName = "";
	int startIndex = 0;
	int endIndex = 0;        		
	int i = 0;
	if( startIndex < name.length())
	{
		for( i=0; i<NON_VALID_CHARS.length; i++ )
		{
			endIndex = name.indexOf( NON_VALID_CHARS[i] );
			if( endIndex > -1 )
			{
				validName = name.substring( startIndex, endIndex );              			
				startIndex = endIndex + 1;
				break;
			}
		}
		// endIndex is negative here only when the last character checked was absent; that is the
		// no-match path that keeps the whole name.
		if( endIndex < 0 )
		{
			validName = name.substring( startIndex, name.length());	
		}
	}
	return validName;
}

/**
 * The type rule runs first because a transparent type can replace the size list; the size rule
 * then resizes the dialog for whatever size is selected after that.
 */
private void guiDependencies()
{
	typeDependencies();
	sizeDependencies();
		
	// The profile label and combo are shown only when the bean reports paper profile on. The
	// combo's visibility also decides what storeSelectedPaperSetValues stores.
	if( m_parentBean.isPaperProfileOn() == true )
	{
		m_paperProfileLabel.setVisible( true );
		m_paperProfileComboBox.setVisible( true );
	}
	else
	{
		m_paperProfileLabel.setVisible( false );
		m_paperProfileComboBox.setVisible( false );
	}
}
    
/**
 * For the transparent type, limits sizes to the default list, forces the transparency weight,
 * uncoated and the "Clear" color, and locks those three combos. Any other type restores the full
 * list and unlocks them.
 */
private void typeDependencies()
{
	// m_loaded is cleared so the size listener ignores the selection events caused by repopulating
	// the size combo; it is set back at the end.
	m_loaded = false;

	String transparent = m_resourcesModel.getTransparentValue();
	if( ( transparent != null ) &&
		( ((WidgetInfo)m_typeComboBox.getSelectedItem()).getValue().equals(transparent)))
	{
		// "Clear" is selected only when the color widget table has that key; the combos are locked
		// either way.
		setPaperSizeValues( m_parentBean.m_paperSizeUtils.getDefaultPaperSizeInfoValues());
  
		setSelectedWeight( m_resourcesModel.getTransparencyWeightValue());
            
		m_coatComboBox.setSelectedItem( m_parentBean.UNCOATED );
		Hashtable widgets = m_resourcesModel.getColorWidgetValues();
		if( ( widgets != null ) && ( widgets.containsKey( "Clear" )) )
		{
			setSelectedColor( ( String )widgets.get( "Clear" ));
		}
            
		m_colorComboBox.setEnabled( false );
		m_weightComboBox.setEnabled( false );
		m_coatComboBox.setEnabled( false );
	}
	else
	{
		// Selections forced by the transparent branch stay as they were; only the enabled state is
		// restored.
		setPaperSizeValues(m_parentBean.m_paperSizeUtils.getSortedPaperSizeInfoValues());
    	
		m_colorComboBox.setEnabled( true );
		m_weightComboBox.setEnabled( true );
		m_coatComboBox.setEnabled( true );
	}
	m_loaded = true;
}
    
/**
 * Switches between the compact layout and the custom-size layout according to the selected size.
 * It expects a selected item in the size combo.
 */
private void sizeDependencies()
{
	m_loaded = false;
	PaperSizeInfo selectedPaperSize =  (PaperSizeInfo)m_sizeComboBox.getSelectedItem();
	if( selectedPaperSize.getPaper_Size().equals(
			m_parentBean.m_paperSizeUtils.getCustomPaperSize()))
	{
		// Custom size: the taller dialog makes room for the width and height fields and the
		// leading-edge radios.
		setSize( DIALOG_WIDTH, DIALOG_MAX_HEIGHT );
		m_xSTextField.setVisible( true );
		m_ySTextField.setVisible( true );
		m_LEFRadioButton.setVisible( true );
		m_SEFRadioButton.setVisible( true );        
    	
		// Applies the SEF lock at once for the size already in the fields, such as one restored
		// from an edited set.
		isForceSEF();
	}
	else
	{
		// A standard size hides the edit fields and radios; its dimensions come from the
		// PaperSizeInfo entry when OK is pressed.
		setSize( DIALOG_WIDTH, DIALOG_HEIGHT );
		m_xSTextField.setVisible( false );
		m_ySTextField.setVisible( false );
		m_LEFRadioButton.setVisible( false );
		m_SEFRadioButton.setVisible( false );
	}
	m_loaded = true;
}
    
// This function returns whether the size values are valid and in case of a custom size,
// whether it fulfills the cross/in-process requirements.
private boolean sizeConstraintsValid()
{
	boolean valid = true;
	try
	{
		// Reads both fields in the shown unit and converts to mm before asking the model for
		// cross-process and in-process lengths, which also depend on SEF being selected.
		float width = Float.parseFloat( m_xSTextField.getText());
		float height = Float.parseFloat( m_ySTextField.getText());
		if( ! m_unitsMM )
		{
			// convert to mm
			width = ( float )BUnitUtils.inchesToMm( width, 4 );
			height = ( float )BUnitUtils.inchesToMm( height, 4 );
		}
		float crossProcess = m_resourcesModel.getCrossProcess(
								width, height, m_SEFRadioButton.isSelected());
            
		float inProcess = m_resourcesModel.getInProcess(
								width, height, m_SEFRadioButton.isSelected());
            
		// Both lengths must lie inside their closed ranges: cross 182..320.04 mm and in-process
		// 182..488 mm. If a field fails to parse, the exception is caught and the result stays
		// true.
		if( ( crossProcess > CROSS_PROCESS_MAX ) ||
			( crossProcess < CROSS_PROCESS_MIN ))
		{
			valid = false;
		}
		else if(  ( inProcess > IN_PROCESS_MAX ) ||
				  ( inProcess < IN_PROCESS_MIN ))
		{
			valid = false;
		}
	}
	catch( Exception e )
	{
	}
        
	return valid;
}    
    
// This function checks whether SEF must be forced for the current size defined,
// and enables or disables the leading edge options accordingly.
//
private boolean isForceSEF()
{
	boolean forceSEF = false;
	try
	{
		float width = Float.parseFloat( m_xSTextField.getText());
		float height = Float.parseFloat( m_ySTextField.getText());
		if( ! m_unitsMM )
		{
			// convert to mm
			width = ( float )BUnitUtils.inchesToMm( width, 4 );
			height = ( float )BUnitUtils.inchesToMm( height, 4 );
		}
		// Example: a width of 150 mm is below 203, so SEF is forced; 250 by 300 mm lies within
		// 203..320, so both radios stay enabled. Inch values are converted to mm first.
		if( ( width < LEF_MIN ) ||
			( height < LEF_MIN ))
		{
			forceSEF = true;
		}
		else if( ( width > LEF_MAX ) ||
				 ( height > LEF_MAX ) )
		{
			forceSEF = true;
		}
		// When forced, SEF is selected if needed and both radios are disabled so the user cannot
		// switch back to LEF.
		if( forceSEF )
		{
			if( !m_SEFRadioButton.isSelected() )
			{
				// Force SEF
				m_SEFRadioButton.setSelected( true );
			}
			m_LEFRadioButton.setEnabled( false );
			m_SEFRadioButton.setEnabled( false );
		}
		else
		{
			m_LEFRadioButton.setEnabled( true );
			m_SEFRadioButton.setEnabled( true );
		}
	}
	catch( Exception e )
	{
	}
	return forceSEF;
}    
	    
/**
 * Sets fixed bounds for every widget in null-layout panels and nests those panels in
 * BorderLayouts. Listeners are wired here, but they stay inactive until initData sets m_loaded.
 */
private void jbInit() throws Exception 
{
	// With the constants: sizeEdit_x = 120 + 20 + 6 = 146 and units_X = 146 + 61 + 6 = 213.
	int sizeEdit_x = PARAM_X + SIZE_LABEL_WIDTH + SIZE_PARAMS_DISTANCE;    
	int units_X = sizeEdit_x + SIZE_PARAM_WIDTH + SIZE_LABEL_EDIT_DISTANCE;
    
	this.getContentPane().setLayout( new BorderLayout() );
	this.setSize( DIALOG_WIDTH, DIALOG_HEIGHT );
    
	// Closing from the window frame goes to window_closing, which discards edits like Cancel.
	addWindowListener( new WindowAdapter() 
	{
		public void windowClosing(WindowEvent e) 
		{
			window_closing(e);
		}        	
	});
        
	// The content panel
	jContentPane.setSize( DIALOG_WIDTH, DIALOG_HEIGHT );
	jContentPane.setMinimumSize( new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT) );
	jContentPane.setMaximumSize( new Dimension(DIALOG_WIDTH, DIALOG_MAX_HEIGHT) );
	jContentPane.setPreferredSize( new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT) );	
	jContentPane.setLayout( new BorderLayout() );
        
	// The body panel
	m_bodyPanel.setLayout( new BorderLayout() );
	m_bodyPanel.setSize( DIALOG_WIDTH, DIALOG_HEIGHT - BOTTOM_PANEL_H );
	m_bodyPanel.setBackground( IGuiGuidelines.BODY_BACKGROUND_COLOR );
        
	// The upper body panel
	m_upperBodyPanel.setLayout( null );            
	// The upper panel's bounds are set here, but as the BorderLayout centre it gets whatever
	// height the body panel has left, which is why the dialog's height change in sizeDependencies
	// reveals the custom-size rows.
	m_upperBodyPanel.setSize( DIALOG_WIDTH, DIALOG_HEIGHT - BOTTOM_PANEL_H - LOWER_PANEL_H );
	m_upperBodyPanel.setBackground( IGuiGuidelines.BODY_BACKGROUND_COLOR );
        
	// The lower body panel	
	m_lowerBodyPanel.setLayout( null );            
	m_lowerBodyPanel.setSize( DIALOG_WIDTH, LOWER_PANEL_H );
	m_lowerBodyPanel.setMinimumSize( new Dimension( DIALOG_WIDTH, LOWER_PANEL_H ) );
	m_lowerBodyPanel.setMaximumSize( new Dimension( DIALOG_WIDTH, LOWER_PANEL_H ) );
	m_lowerBodyPanel.setPreferredSize( new Dimension( DIALOG_WIDTH, LOWER_PANEL_H ) );         
	m_lowerBodyPanel.setBackground( IGuiGuidelines.BODY_BACKGROUND_COLOR );
        
	// The box area panel. The separator and bottom panel are contained
	//  in this panel.
	m_bottomPanel.setLayout( new BorderLayout());                                       
	m_bottomPanel.setSize( DIALOG_WIDTH, BOTTOM_PANEL_H );
        m_bottomPanel.setMinimumSize( new Dimension( DIALOG_WIDTH, BOTTOM_PANEL_H));
        m_bottomPanel.setMaximumSize( new Dimension( DIALOG_WIDTH, BOTTOM_PANEL_H));
        m_bottomPanel.setPreferredSize( new Dimension( DIALOG_WIDTH, BOTTOM_PANEL_H));
    
	m_bottomPanel.setBackground( IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR );
    
	// The buttons panel
	m_buttonsPanel.setLayout( null );         
	m_buttonsPanel.setSize( DIALOG_WIDTH, BOTTOM_PANEL_H - SEPARATOR_H );
	m_buttonsPanel.setBackground( IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR );
        
	m_separator.setMaximumSize(new Dimension( DIALOG_WIDTH, SEPARATOR_H ));
	// The colors of the separator are hard coded
	m_separator.setBottomColor( SEPARATOR_BOTTOM_COLOR );
	m_separator.setTopColor( SEPARATOR_TOP_COLOR );
        
	// The labels
	int y = 12;

	m_nameLabel.setText( res.getString("Name_") );
    m_nameLabel.setBounds(new Rectangle( LABEL_X, y, LABEL_WIDTH, 20)); y+=26;
    
	m_sizeLabel.setText( res.getString("Size_") );
	m_sizeLabel.setBounds(new Rectangle( LABEL_X, y, LABEL_WIDTH, 20)); y+=26;
        
	// The H and W labels share the value column's x; their rows at y 64 and 90 are the same rows
	// the edit fields use below.
	int x_y_labels = PARAM_X; 

	m_yLabel.setText( res.getString("H") );
	m_yLabel.setBounds(new Rectangle( x_y_labels, y, SIZE_LABEL_WIDTH, 20) );
        
	m_xLabel.setText( res.getString("W") );
	m_xLabel.setBounds(new Rectangle( x_y_labels, y + 26, SIZE_LABEL_WIDTH, 20) );    

	m_yUnitsLabel.setText( res.getString("mm") );
	m_yUnitsLabel.setBounds(new Rectangle( units_X, y, 40, 20) );
        
	m_xUnitsLabel.setText( res.getString("mm") );
	m_xUnitsLabel.setBounds(new Rectangle( units_X, y+26, 40, 20) );
            
	y = 0;
	m_colorLabel.setText( res.getString("Color_") );
	m_colorLabel.setBounds( new Rectangle( LABEL_X, y, LABEL_WIDTH, 20 ));y+=26;

	m_weightLabel.setText( res.getString("Weight_") );
	m_weightLabel.setBounds( new Rectangle( LABEL_X, y, LABEL_WIDTH, 20));y+=26;

	m_coatLabel.setText( res.getString("Coat_") );
	m_coatLabel.setBounds( new Rectangle( LABEL_X, y, LABEL_WIDTH, 20));y+=26;
        
	m_typeLabel.setText( res.getString("Type_") );
	m_typeLabel.setBounds( new Rectangle( LABEL_X, y, LABEL_WIDTH, 20));y+=26;
    
	m_paperProfileLabel.setText( res.getString("Paper_profile_label") );
	m_paperProfileLabel.setBounds( new Rectangle( LABEL_X, y, LABEL_WIDTH, 20));    y+=26;
	
	m_paperSetNumLabel.setText( res.getString("Paper_set_") );
	m_paperSetNumLabel.setBounds( new Rectangle( LABEL_X, y, DIALOG_WIDTH, 20));    y+=26;
	
	m_calibrationLabel.setText( res.getString("Not_calibrated") );
	m_calibrationLabel.setBounds( new Rectangle( LABEL_X, y, LABEL_WIDTH, 20)); y+=26;
        
	// The text fields
	y = 12;
	m_nameSTextField.setBounds(new Rectangle(PARAM_X, y, PARAM_WIDTH, 20)); y+=26;	
	
    BTextFieldFilter filter = new BTextFieldFilter( MAX_NUM_PAPER_SET_CHARS );
    m_nameSTextField.setDocument( filter );

    
    m_nameSTextField.addKeyListener( new KeyAdapter()
    {        	
        public void keyTyped( KeyEvent e )
        {
        	m_nameSTextField_keyTyped( e );
        }	
    });
	m_nameSTextField.addFocusListener( new FocusAdapter() 
	{
		public void focusLost( FocusEvent e ) 
		{
			m_nameSTextField_leave( e );
		}
	});

	m_sizeComboBox.setBounds(new Rectangle(PARAM_X, y, PARAM_WIDTH, 20)); y+=26;	
    
	m_sizeComboBox.addItemListener( new ItemListener() {          
		public void itemStateChanged( ItemEvent e ) 
		{

			sizeItemSelected( e );
		}
	});

	// The combo-boxes of the lower panel
	y = 0;
	m_colorComboBox.setBounds(new Rectangle(PARAM_X, y, PARAM_WIDTH, 20)); y+=26;
	m_weightComboBox.setBounds(new Rectangle(PARAM_X, y, PARAM_WIDTH, 20)); y+=26;
	m_coatComboBox.setBounds(new Rectangle(PARAM_X, y, PARAM_WIDTH, 20)); y+=26;
	m_typeComboBox.setBounds(new Rectangle(PARAM_X, y, PARAM_WIDTH, 20)); y+=26;
    
	m_typeComboBox.addItemListener( new ItemListener()
	{
		public void itemStateChanged( ItemEvent e )
		{
			typeItemSelected( e );
		}
	});    

	m_paperProfileComboBox.setBounds(new Rectangle(PARAM_X, y, PARAM_WIDTH, 20)); y+=26;
	
	// The H field goes at y 64, the W field at 90 and the radios at 116. All of them sit below the
	// 90 px the upper panel has at DIALOG_HEIGHT.
	y = 64;
	m_ySTextField.setBounds(new Rectangle(sizeEdit_x, y, SIZE_PARAM_WIDTH, 20)); y+=26;
	BTextFieldFilter filterY = new BTextFieldFilter( '4' );
    m_ySTextField.setDocument( filterY );                
	m_ySTextField.addActionListener( new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			m_ySTextField_actionPerformed(e);
		}
	});
	m_ySTextField.addFocusListener( new FocusAdapter() 
	{
		public void focusLost( FocusEvent e ) 
		{
			m_ySTextField_leave(e);
		}
	});

	m_xSTextField.setBounds(new Rectangle(sizeEdit_x, y, SIZE_PARAM_WIDTH, 20)); y+=26;
	BTextFieldFilter filterX = new BTextFieldFilter( '4' );
    m_xSTextField.setDocument( filterX ); 
    
	m_xSTextField.addActionListener( new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			m_xSTextField_actionPerformed(e);
		}
	});
	m_xSTextField.addFocusListener( new FocusAdapter() 
	{
		public void focusLost( FocusEvent e ) 
		{
			m_xSTextField_leave(e);
		}
	});
    
	// The radio buttons
	m_LEFRadioButton.setText(res.getString( "LEF" ));	
	m_LEFRadioButton.setBounds(new Rectangle(PARAM_X, 116, 60, 20));
    
	m_SEFRadioButton.setText(res.getString( "SEF" ));		
	m_SEFRadioButton.setBounds(new Rectangle(PARAM_X + 66, 116, 60, 20));
        
	// The ButtonGroup keeps LEF and SEF mutually exclusive, so selecting one in refreshSize or
	// isForceSEF deselects the other.
	group.add(m_LEFRadioButton);
	group.add(m_SEFRadioButton);

	// The buttons
	int  BUTTON_GAP  = 8;
	int  BUTTON_WIDTH = 85;
	int  BUTTON_HEIGHT = 20;

	int  cancel_x = 203;
	// The OK button is placed to the left of Cancel with an 8 px gap: 203 - 85 - 8 = 110.
	int ok_x = cancel_x - BUTTON_WIDTH - BUTTON_GAP;

	m_okButton.setBounds(new Rectangle(ok_x, 10, BUTTON_WIDTH, BUTTON_HEIGHT));
	m_okButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				m_okButton_actionPerformed(e);
			}
	});

	m_cancelButton.setBounds(new Rectangle(cancel_x, 10, BUTTON_WIDTH, BUTTON_HEIGHT));
	m_cancelButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				m_cancelButton_actionPerformed(e);
			}
	});    

	// The dialog hierarchy
	this.setModal( true );
	// Modal and fixed-size: setVisible blocks the caller until dispose, and only sizeDependencies
	// changes the height.
	this.setResizable( false );
	this.getContentPane().add(jContentPane);
    
	jContentPane.add(m_bottomPanel, BorderLayout.SOUTH);
	jContentPane.add(m_bodyPanel, BorderLayout.CENTER);

    // The upper panel takes the centre so it absorbs height changes, while the lower panel keeps
    // its fixed 170 px at the bottom.
    m_bodyPanel.add(m_upperBodyPanel, BorderLayout.CENTER);
    m_bodyPanel.add(m_lowerBodyPanel, BorderLayout.SOUTH);
	m_bottomPanel.add(m_separator, BorderLayout.NORTH);
	m_bottomPanel.add(m_buttonsPanel, BorderLayout.CENTER);
        
	// Add the labels to the upper panel
	m_upperBodyPanel.add( m_nameLabel, null );    
	m_upperBodyPanel.add( m_sizeLabel, null );
	m_upperBodyPanel.add( m_xLabel, null );
	m_upperBodyPanel.add( m_yLabel, null );
    
	m_upperBodyPanel.add( m_nameSTextField, null );
	m_upperBodyPanel.add( m_sizeComboBox, null );    
	m_upperBodyPanel.add( m_ySTextField, null );
	m_upperBodyPanel.add( m_xSTextField, null );
  
	m_upperBodyPanel.add( m_yUnitsLabel, null );
	m_upperBodyPanel.add( m_xUnitsLabel, null );

	m_upperBodyPanel.add( m_LEFRadioButton, null );
	m_upperBodyPanel.add( m_SEFRadioButton, null );
            
	// Add the labels to the lower panel
	m_lowerBodyPanel.add( m_colorLabel, null );
	m_lowerBodyPanel.add( m_weightLabel, null );
	m_lowerBodyPanel.add( m_coatLabel, null );
	m_lowerBodyPanel.add( m_typeLabel, null );
	m_lowerBodyPanel.add( m_paperProfileLabel, null );
	m_lowerBodyPanel.add( m_paperSetNumLabel, null );
        
	// Add the combo-boxes to the lower panel
	m_lowerBodyPanel.add( m_colorComboBox, null );
	m_lowerBodyPanel.add( m_weightComboBox, null );
	m_lowerBodyPanel.add( m_coatComboBox, null );
	m_lowerBodyPanel.add( m_typeComboBox, null );
	m_lowerBodyPanel.add( m_paperProfileComboBox, null );
	m_lowerBodyPanel.add( m_paperSetNumLabel, null );
        
	// Add the buttons to the buttons panel
	m_buttonsPanel.add( m_okButton, null );
	m_buttonsPanel.add( m_cancelButton, null );
}

/**
 * Consumed key events never insert the character. Text that arrives other than by typing, such as
 * a paste, is cut by m_nameSTextField_leave instead.
 */
void m_nameSTextField_keyTyped( KeyEvent e )
{
	char keyPressed = e.getKeyChar();
	for( int i=0; i<NON_VALID_CHARS.length; i++ )
	{
		if( keyPressed == NON_VALID_CHARS[i] )
		{
			e.consume();
			break;
		}
	}
}
    
/**
 * Replaces the text only when getValidName changed it, so an unchanged name is not reset.
 */
void m_nameSTextField_leave(FocusEvent e)
{
	String validName = getValidName( m_nameSTextField.getText());
	if( ! validName.equals( m_nameSTextField.getText()))
	{
		m_nameSTextField.setText( validName );
	}
}

/**
 * Accepts a non-empty width that keeps the size inside the process limits, storing it in mm and
 * re-checking the SEF lock. Otherwise it puts back the last accepted width; for example, with
 * m_width 210 in mm units the field shows "210.0" again.
 */
private boolean handleWidthVlaueChanged()
{
	boolean isSEFForced = false;
	// Value has changed and it is valid
	if(( m_xSTextField.getText().length() != 0 ) &&
	   ( sizeConstraintsValid()))
	{
		// Store new valid value
		m_width = Float.parseFloat( m_xSTextField.getText());
		// m_width is kept in mm, so an inch entry is converted before it is stored.
		if( ! m_unitsMM )
		{
			// convert to mm
			m_width = ( float )BUnitUtils.inchesToMm( m_width, 4 );
		}
		isSEFForced = isForceSEF();
	}
	else
	{
		// Restore previous value
		float width = m_width;
		// Restoring shows the saved mm value in the current unit so the field matches the unit
		// labels.
		if( !m_unitsMM )
		{
			// Translate to inches
			width = ( float )BUnitUtils.mmToInches( width, 4 );
		}
		m_xSTextField.setText( String.valueOf( width ));
	}	
	return isSEFForced;
}

/**
 * Same rules as the width handler, applied to the height field and m_height.
 */
private boolean handleHeightValueChanged()
{
	boolean isSEFForced = false;
	// Value has changed and it is valid
	if(( m_ySTextField.getText().length() != 0 ) &&
	   ( sizeConstraintsValid()))
	{
		// Store new valid value
		m_height = Float.parseFloat( m_ySTextField.getText());
		if( !m_unitsMM )
		{
			// convert to mm
			m_height = ( float )BUnitUtils.inchesToMm( m_height, 4 );
		}
		isSEFForced = isForceSEF();
	}
	else
	{
		// Restore previous value
		float height = m_height;
		if( !m_unitsMM )
		{
			// Translate to inches
			height = ( float )BUnitUtils.mmToInches( height, 4 );
		}
		m_ySTextField.setText( String.valueOf( height ));
	}
	
	return isSEFForced;
}
    
/**
 * Enter in the width field and leaving it both run the same width validation.
 */
void m_xSTextField_actionPerformed( ActionEvent e )
{
	handleWidthVlaueChanged();
}

void m_xSTextField_leave( FocusEvent e )
{
	handleWidthVlaueChanged();
}    

void m_ySTextField_actionPerformed( ActionEvent e )
{
	handleHeightValueChanged();	
}

/**
 * Leaving the height field also validates the height. Returns true when the new height forces SEF.
 */
void m_ySTextField_leave( FocusEvent e )
{
	if( handleHeightValueChanged() )
	{
		// If SEF was just forced while focus moved onto the now-disabled LEF button, focus moves
		// on to the color combo.
		if( m_LEFRadioButton.isFocusOwner() )
		{
			m_colorComboBox.requestFocusInWindow();
		}
	}
}

/**
 * Called for both the deselected and the selected item; only a selection made by the user after
 * loading is handled.
 */
void sizeItemSelected( ItemEvent e )
{
	if( m_loaded && 
		e.getStateChange() == ItemEvent.SELECTED )
	{		
		PaperSizeInfo paperSizeInfo = ( PaperSizeInfo )e.getItem();
		// Switching to custom keeps the last accepted dimensions and leading edge, so a custom
		// size starts from the standard paper shown before. A standard entry supplies its own
		// values.
		if( paperSizeInfo.getPaper_Size().equals( m_customSize ))
		{
			// Custom paper size. Set m_width and m_height to the current
			// values.
			refreshSize( m_height, m_width, m_leadingEdge );
		}
		else
		{
			refreshSize( paperSizeInfo.getPaperHeight(),
						 paperSizeInfo.getPaperWidth(),
						 paperSizeInfo.getLeadingEdge());
		}
		sizeDependencies();
	}    
}

/**
 * Ignores deselection events and changes made during loading, for the same reason as
 * sizeItemSelected.
 */
void typeItemSelected( ItemEvent e )
{
	if( m_loaded &&
		e.getStateChange() == ItemEvent.SELECTED)
	{
		typeDependencies();
	}
}
    
/**
 * Does nothing while the name is invalid, so the dialog stays open. A blank or placeholder name
 * gives no message; a duplicate name shows one.
 */
void m_okButton_actionPerformed( ActionEvent e )
{
	if( isValidData())   
	{
		if( m_parentBean != null )
		{
			// The old name is captured before storeSelectedPaperSetValues overwrites it, so the
			// modify request can identify the set being renamed.
			String previousName = m_paperSet.getMediaName();
			storeSelectedPaperSetValues();
    		
			if( m_isEditMode )
			{
				m_parentBean.requestModifyPaperSet( previousName, m_paperSet );
			}
			else
			{
				m_parentBean.requestAddPaperSet( m_paperSet );
			}
		}
		// Disposes after a valid OK even when there is no parent bean and nothing was sent.
		dispose();
	}
}

    
/**
 * Disposes without writing anything into m_paperSet or calling the bean.
 */
void m_cancelButton_actionPerformed(ActionEvent e) 
{
	dispose();
}

/**
 * Invoked when a window is in the process of being closed.
 */
void window_closing( WindowEvent e )
{
	// Closing from the frame drops all edits, the same as Cancel.
	dispose();
}    

/**
 * Gives each main component a component name from PaperSetsIDsDefs so it can be looked up by name
 * at runtime.
 */
private void setTestabilityIDs( )
{
	setName( PaperSetsIDsDefs.pspDialog.getID());
	m_nameSTextField.setName( PaperSetsIDsDefs.pspDialogNameTextField.getID());
	m_sizeComboBox.setName( PaperSetsIDsDefs.pspDialogSizeComboBox.getID());
	m_xSTextField.setName( PaperSetsIDsDefs.pspDialogSizeHTextField.getID());
	m_ySTextField.setName( PaperSetsIDsDefs.pspDialogSizeWTextField.getID());
	m_LEFRadioButton.setName( PaperSetsIDsDefs.pspDialogLEFRadioButton.getID());
	m_SEFRadioButton.setName( PaperSetsIDsDefs.pspDialogSEFRadioButton.getID());
	m_colorComboBox.setName( PaperSetsIDsDefs.pspDialogColorComboBox.getID());
	m_weightComboBox.setName( PaperSetsIDsDefs.pspDialogWeightComboBox.getID());
	m_coatComboBox.setName( PaperSetsIDsDefs.pspDialogCoatComboBox.getID());
	m_typeComboBox.setName( PaperSetsIDsDefs.pspDialogTypeComboBox.getID());
	m_paperProfileComboBox.setName( PaperSetsIDsDefs.pspDialogProfileComboBox.getID());
	m_okButton.setName( PaperSetsIDsDefs.pspDialogOKButton.getID());
	m_cancelButton.setName( PaperSetsIDsDefs.pspDialogCancelButton.getID());
}

/**
 * Opens the dialog over a bare 500x500 owner with no bean and without calling initData, so it
 * shows the layout with no data loaded.
 */
public static void main(String args[]) 
{    	
	JDialog dialog = new JDialog();
	dialog.setLocation( 100, 100 );
	dialog.setSize( 500, 500 );
  
	PaperSetDialog window = new PaperSetDialog( dialog, null );
	window.setVisible( true );
}
}
