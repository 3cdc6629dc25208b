package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * This class holds all the resource file related functionality. It comprises methods to get the
 * values form the resource file. Each object of this class provides the methods specific to
 * the Object it holds and needs to operate.
 */
public class ResourceManager {

	/**
	 * All lookups read from d_source. Each key is the item key plus one of the suffix constants
	 * below.
	 */
	protected	IGetSetAttrribute	d_source;
	protected	BLog				blog;

	private static final boolean bFullLog = false;

	/**
	 * Suffixes are appended to the item key, so item "Width" with MINIMUM is looked up as
	 * "Width.Min".
	 */
	public static final String DEFAULT 		= ".Def";
	public static final String MINIMUM 		= ".Min";
	public static final String MAXIMUM 		= ".Max";
	public static final String ENABLED 		= ".Enable";
	public static final String ITEMS 		= ".Items";
	public static final String VISIBLE 		= ".Visible";
	public static final String TRANSLATE	= ".Translate";

	/**
	 * Constructor. Accepts the resource source that conveys what is to be used and from where.
	 * @param			src : IGetSetAttrribute : Resource Source for the application.
	 */
	public ResourceManager( IGetSetAttrribute src ) {
		setDataSource( src );
	}

	/**
	 * Set the source for getting the resource data.
	 * @param	src			: IGetSetAttrribute : Resource Source for the application.
	 */
	public void setDataSource( IGetSetAttrribute src ) {
		d_source	= src;
		// The logger is named after the package and is created again every time the source is
		// replaced.
		blog 		= new BLog( getClass().getPackage().getName() );
		//Print an error in case of no data source set.
		if( d_source == null )
			blog.debug( "Error:Resource creation failed" );
	}

	/**
	 * Debug method. This just prints the Resource data if debugging turned on.
	 * @param	key			: String	: Key for the resource.
	 * @param	sVal	: String	: The value of the resource key.
	 */
	public void updateBLog( String key, String sVal ){
		//Prints the resource text if debug turned on for the package.
		if( bFullLog )
			blog.debug( "Text: TextField in " + key + " = " + sVal );
	}
	
	/**
	 * Initialise the specified prm set dialog item ie the  various properties like
	 * default value, min and max values and whether item is enabled etc.
	 * @param	key			: String		: Key for the resource.
	 * @param	tf			: JTextField	: The text field to set.
	 */
	public void init( String key, JTextField tf ){
		// Order is enable state first, then default text, then the min/max filter.
		initEnable( key, tf );
		initDefault( key, tf );
		initMinMax( key, tf );
	}

	/**
	 * Initialise the specified prm set dialog item ie the  various properties like
	 * default value, min and max values and whether item is enabled etc.
	 * @param	key			: String			: Key for the resource.
	 * @param	tf			: BUnitTextField	: The text field to set.
	 */
	public void init( String key, BUnitTextField tf ){
		String	sMin = getMin( key );
		String	sMax = getMax( key );
		// Both setters are called when either bound exists, so a missing bound is passed on as
		// null.
		if( sMin != null || sMax != null ) {
			tf.setMinimum( sMin );
			tf.setMaximum( sMax );
		}

		// getKey turns an empty value into null, so an empty default leaves the field's default
		// unchanged.
		String	sDef = getKey( key + DEFAULT );
		if( sDef != null )
			tf.setDefaultValue( sDef );
	}

	/**
	 * Get the minimum value for the prm set dialog item.
	 * @param	key			: String		: Key for the resource.
	 * @return				: String		: The Minimum value for the item.
	 */
	protected String getMin( String key ) {
		key += MINIMUM;
		return getKey( key );
	}

	/**
	 * Get the maximum value for the prm set dialog item.
	 * @param	key			: String		: Key for the resource.
	 * @return				: String		: The Maximum value for the item.
	 */
	protected String getMax( String key ) {
		key += MAXIMUM;
		return getKey( key );
	}

	/**
	 * Retrieve the specified key from the resource.
	 * @param	key			: String		: Key for the resource.
	 * @return				: String		: The value of the resource key, or null if missing or empty.
	 */
	protected String getKey( String key ) {
		//Gets the respoutce key's value.
		String	value = d_source.getAttribute( key );
		// A null value and an empty value are both treated as absent.
		if( value == null )
			return null;
		if( value.length() == 0 )
			return null;
		return value;
	}

	/**
	 * Initialise the specified prm set dialog item ie the  various properties like
	 * default value, min and max values and whether item is enabled etc.
	 * @param	key			: String	: Key for the resource.
	 * @param	tf			: JTextField: The text field to set.
	 */
	public void initDefault( String key, JTextField tf ) {
		String	value = d_source.getAttribute( key + DEFAULT );
		if( value == null || value.equals( "") )
			return;
		tf.setText( value );

		updateBLog( key + DEFAULT, value );

	}

	/**
	 * Initialise the specified prm set dialog item ie the  various properties like
	 * default value, min and max values and whether item is enabled etc.
	 * @param	mKey		: String		: Key for the resource.
	 * @param	tf			: JTextField	: The text field to set.
	 */
	public void initMinMax( String mKey, JTextField tf )			{
		String	key = mKey;
		String	min = d_source.getAttribute( key + MINIMUM );
		String	max = d_source.getAttribute( key + MAXIMUM );

		// The range filter is installed only when both bounds are present and non-empty.
		// Double.parseDouble throws NumberFormatException on non-numeric text, and it is not
		// caught here.
		if( min != null && max != null && !min.equals( "" ) && !max.equals( "" ) ) {
			BTextFieldFilter tff = new BTextFieldFilter();
			tff.setRange( Double.parseDouble( min ), Double.parseDouble( max ) );
			tf.setDocument( tff );
		}
		// Logged even when the bound is null or empty.
		updateBLog( key + MINIMUM, min );
		updateBLog( key + MAXIMUM, max );
	}

	/**
	 * Initialise the specified prm set dialog item ie the  various properties like
	 * default value, min and max values and whether item is enabled etc.
	 * @param	key			: String		: Key for the resource.
	 * @param	tf			: JTextField	: The text field to set.
	 */
	public void initEnable( String key, JTextField tf ){
		key = key + ENABLED;
		String	value = d_source.getAttribute( key );
		if( value == null || value.equals( "") )
			return;

		tf.setEnabled( Boolean.valueOf( value ).booleanValue() );
		updateBLog( key, value );
	}

	/**
	 * Set the Items into the Combobox component for the active key value.
	 * @param	key			: String		: Key for the resource.
	 * @param	cb			: JComboBox		: The Combobox field to set.
	 * @returns : boolean 	: returns false if the resource has no items, true otherwise.
	 */
	public boolean init( String key, JComboBox cb ){
		/**
		 * Items in a combo box are separated by ',' and this is defined
		 * in the resource file.This function will separate out the items
		 * in the combo box.
		 * Also if a default key exists, then the default value is selected.
		 */
		key = key.trim();
		// For example, "Units.Items" = "mm,inch" gives two items. StringTokenizer skips empty
		// tokens, so "a,,b" gives only a and b. Spaces around items are kept.
		String keyList = key + ITEMS;
		String	list = d_source.getAttribute( keyList );
		if ( list == null || list.length() < 1)
			return false;

		StringTokenizer strTok = new StringTokenizer ( list, "," );
		// Existing items are cleared only when an item list exists; otherwise the combo box is
		// left untouched.
		cb.removeAllItems();
		while ( strTok.hasMoreTokens() )
			cb.addItem( strTok.nextToken() );
		updateBLog( keyList, list );

		key += DEFAULT;
		String	value = d_source.getAttribute( key );
		// Only null skips selection, so an empty default is still passed to setSelectedItem.
		if ( value == null )
			return true;

		cb.setSelectedItem( value );
		updateBLog( key, value );
		return true;
	}

	/**
	 * Retrieve the Items into the string array after separation for the key values.
	 * @param	key			: String		: Key for the resource.
	 * @return				: String[]		: The array of Strings copied into it.
	 */
	public String[] getStringArray( String key ) {
		/**
		 * Items in a combo box are separated by ',' and this is defined
		 * in the resource file. This will separate out the items and
		 * return them as a string array.
		 */
		Vector	vec = getList( key );
		// getList returns null when the key has no items, so the key must have an .Items entry.
		Object[] obj = vec.toArray();
		String[] strAr = new String[ obj.length ];
		for ( int i=0; i<strAr.length; i++ )
			strAr[i] = new String( ( String )obj[i] );

		return strAr;
	}

	/**
	 * Retrieve the Items into a vector after separation for the key values.
	 * @param	key			: String		: Key for the resource.
	 * @returns	             : Vector : returns vector of Items after separation, or null if there are none. 
	 */
	public Vector getList ( String key ){
		/**
		 * Items in a combo box are separated by ',' and this is defined
		 * in the resource file.This function will separate out the items
		 * in the combo box. This will separate out the items and return
		 * them as a vector.
		 */
		key = key.trim();
		String keyList = key + ITEMS;
		String	list = d_source.getAttribute( keyList );
		if ( list == null || list.length() < 1)
			return null ;

		Vector	vec = new Vector();
		StringTokenizer strTok = new StringTokenizer ( list, "," );
		while ( strTok.hasMoreTokens() )
			vec.addElement( strTok.nextToken() );
		updateBLog( keyList, list );
		return vec;
	}

	/**
	 * Initialise the visiblity for the specified prm set dialog item.
	 * @param	key			: String		: Key for the resource.
	 * @param	component	: JComponent	: The component to set.
	 */
	public void initVisible( String key, JComponent component){
	/**
	 * Visible property is taken either false or true.
	 */
		key += VISIBLE;
		String visible = d_source.getAttribute( key );
		if ( visible == null || visible.equals("") )
			return;
		// Only the exact lowercase "true" shows the component; any other non-empty value hides it.
		boolean b = ( visible.equals( "true") );
		component.setVisible( b );

		updateBLog( key, visible );
	}

	/**
	 * Initialise the specified prm set dialog item ie the  various properties like
	 * default value, min and max values and whether item is enabled etc.
	 * @param	key			: String		: Key for the resource.
	 * @return				: String		: The value of the resource.
	 */
	public String initDefault( String key ) {
		// Returns the raw value, which may be null or empty, with no filtering.
		key += DEFAULT;
		String	sValue = d_source.getAttribute( key );
		updateBLog( key, sValue );
		return sValue;
	}

	/**
	 * Initialise the specified prm set dialog item ie the  various properties like
	 * default value, min and max values and whether item is enabled etc.
	 * @param	key			: String		: Key for the resource.
	 * @return				: String		: The value of the resource.
	 */
	public String initEnable( String key ) {
		key +=  ENABLED;
		String	bValue = d_source.getAttribute( key );
		updateBLog( key , bValue );
		return bValue;
	}

	/**
	 * This is to get the Translatable string.
	 * @param	key			: String		: Key for the resource.
	 * @return	:String: Returns either the value or the key for the translation.
	 */
	public String translate(String key) {
		// Without a translation the key itself is returned. An empty translation is returned as it
		// stands.
		String tmpKey = key + TRANSLATE;
		String value  = d_source.getAttribute( tmpKey );
		if( value != null ){
			key = value;
		}
		updateBLog( tmpKey , value );
		return key;
	}
}
