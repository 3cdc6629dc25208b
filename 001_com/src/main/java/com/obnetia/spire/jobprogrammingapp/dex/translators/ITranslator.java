package com.obnetia.spire.jobprogrammingapp.dex.translators;

import java.util.Hashtable;

/**
 * 
 * Generic translator interface. translates between DEX and JDF.
 * 
 */
public interface ITranslator
{
	/** access mode of a read-only parameter. */
	public static final int READ_ONLY = 1;

	/** access mode of a read-write parameter. */
	public static final int READ_WRITE = 2;

	/**
	 * 
	 * indicates the access declaration in the DEX document (absolute
	 * value is taken from the static final String {@link #ACCESS_READ_ONLY_DECL
	 * ACCESS_READ_ONLY_DECL} or {@link #ACCESS_READ_WRITE_DECL
	 * ACCESS_READ_WRITE_DECL}).
	 * 
	 */
	public static final String ACCESS_DECL = "ACCESS";

	/** value in the DEX doc to indicate the parameter is RO. */
	public static final String ACCESS_READ_ONLY_DECL = "RO";

	/** value in the DEX doc to indicate the parameter is RW. */
	public static final String ACCESS_READ_WRITE_DECL = "RW";

	/**
	 * 
	 * indicates the DEX type declaration in the DEX document.
	 * 
	 */
	public static final String PD_TYPE_DECL = "PDType";

	/**
	 * indicates the name declaration in the DEX file for a list of values.
	 */
	public static final String VALUES_DECL = "Values";

	/**
	 * indicates the name of the key from dex values widgets that represent a
	 * JDF dictionary key name in case the DEX value corresponds to a modifier or
	 * attribute.
	 */
	public static final String JT_DICTIONARY_KEY_DECL = "JTDictionaryKeyName";

	/**
	 * indicates the name declaration in the DEX file for a inner type in a list
	 * of values.
	 */
	public static final String INNER_TYPE_DECL = "IT";

	/**
	 * translate from DEX to JDF. The current values in the specified
	 * {@link Hashtable currentValues} should be inserted. if needed can look for
	 * those values in the dex common data.
	 * 
	 * @param p_dexValue - the DEX value.
	 *                
	 * @param p_fillValues - an Hashtable that should contain the current
	 *                filled values (should be changed).
	 * 
	 * @param p_dexCommonValues - an Hashtable that contains all the DEX parameters.
	 */
	public void translateFromDexToJT(Object p_dexValue, Hashtable p_fillValues, Hashtable p_dexCommonValues,
			String serverName);

	/**
	 * 
	 * translate from DEX to JDF : use only if you need to do more than one get
	 * from DEX.
	 * 
	 * @param p_fillValues - an Hashtable that should contain the current filled values (should
	 *                be changed).
	 * 
	 * @param p_dexCommonValues - an Hashtable that contains all the DEX parameters.
	 * 
	 */
	public void translateFromDexToJT(Hashtable p_fillValues, Hashtable p_dexCommonValues, String serverName);

	/**
	 * translate from JDF to DEX. if needed can look for those values in the
	 * dex common data.
	 * 
	 * @param p_JTValue - the JT value
	 * 
	 * @param p_dexCommonValues - dex common values
	 *  
	 */
	public void translateFromJTToDex(Object p_JTValue, Hashtable p_dexCommonValues);

	/**
	 * @return the JT key name
	 */
	public String getJTKeyName();

	/**
	 * 
	 * retrieve the DEX key name. 
	 * 
	 * @return the DEX key name.
	 * 
	 */
	public String getDEXKeyName();

	/**
	 * retreives the JT id (e.g INT) based on the declaration in the JT_TYPE
	 * field of the resource file.
	 * 
	 * @return the JT type.
	 */
	public int getJTType();

	/**
	 * 
	 * indicates the access property of the translator.
	 * 
	 * @return the access mode.
	 */
	public int getAccessMode();

	/**
	 * 
	 * retreives the DEX id (e.g INT) based on the declaration in the PDType
	 * field of the DEX file.
	 * 
	 * 
	 * @return the DEX type.
	 */
	public int getDexType();

}
