/*
 * Works out a locale and makes it the JVM default, either from a four-character code found in a
 * fixed table or by asking a separate JVM for its default. getDefaultLocale starts a child java
 * process on the current classpath that runs this class's main. That process prints its
 * Locale.getDefault(), and the printed text is parsed by getLocale and cached in a static field.
 * decodeLCID matches the code's last four characters against the table and builds the locale from
 * the matched name through getLocale. Both public setters leave the JVM default unchanged when no
 * locale results.
 */
package com.obnetia.spire.javabase.utils.javautils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class LocaleUtil { 

	/**
	 * Stays null until a child process exits with code 0, so until then every getDefaultLocale
	 * call starts a new process.
	 */
	private static Locale m_defaultLocale = null;

	public static void defaultLocaleWorkaround()
	{
		Locale locale = getDefaultLocale();
		if (locale != null)
			Locale.setDefault(locale);
	}
	public static void setDefaultLocale(String lcid)
	{
		Locale locale = decodeLCID(lcid);
		if (locale != null)
			Locale.setDefault(locale);
	}
	/**
	 * Splits on underscores: "en_US" gives language "en" and country "US", and "no_NO_NY" also
	 * gives variant "NY". Text with no underscore keeps only its first two characters as the
	 * language. Null or empty input returns null.
	 */
	protected static Locale getLocale( String localeString )
	{
		Locale l = null;
		if( (localeString != null) && (localeString.length() > 0) )
		{
			int i = -1;
			int j = -1;
	
			// language
			i = localeString.indexOf( "_" );
			// A leading underscore (i == 0) does not count as a separator and falls to the
			// two-character branch.
			if( i > 0 )
			{
				// The second underscore is searched for after the first, so when it is found j is
				// always greater than i.
				j = localeString.indexOf( "_", i+1 );
				if( j > 0 )
				{
					// language, country and variant
					l = new Locale( localeString.substring( 0, i ),
									localeString.substring( i+1, j ),
									localeString.substring( j+1 ) );
				}
				else
				{
					// language and country
					l = new Locale( localeString.substring( 0, i ),
									localeString.substring( i+1 ) );
				}
			}
			else
			{
				l = new Locale( localeString.substring( 0, 2 ), "" );
			}
		}
		return( l );
	}

	/**
	 * Only codes longer than four characters are looked up, so a code of exactly four characters
	 * returns null. The first matching row wins, and several codes may map to the same name. For
	 * example, "00000409" is cut to "0409", matches "en_US", and becomes Locale("en", "US").
	 */
	protected static Locale decodeLCID(String lcid) {
		if(lcid != null && lcid.length() > 4)
		{
			String[][] lookup =	{
				 {"3801", "ar_AE"}, {"3c01", "ar_BH"}, {"1401", "ar_DZ"}, {"0c01", "ar_EG"}, 
				 {"0801", "ar_IQ"}, {"2c01", "ar_JO"}, {"3401", "ar_KW"}, {"3001", "ar_LB"},
				 {"1001", "ar_LY"}, {"1801", "ar_MA"}, {"2001", "ar_OM"}, {"4001", "ar_QA"},
				 {"0401", "ar_SA"}, {"2801", "ar_SY"}, {"1c01", "ar_TN"}, {"2401", "ar_YE"},
				 {"0423", "be_BY"}, {"0402", "bg"},    {"0403", "ca"},    {"0405", "cs"},
				 {"0406", "da"},    {"0c07", "de_AT"}, {"0807", "de_CH"}, {"0407", "de_DE"},
				 {"1007", "de_LU"}, {"0408", "el"},    {"0c09", "en_AU"}, {"1009", "en_CA"},
				 {"0809", "en_GB"}, {"1809", "en_IE"}, {"1409", "en_NZ"}, {"0409", "en_US"},
				 {"1c09", "en_ZA"}, {"2c0a", "es_AR"}, {"400a", "es_BO"}, {"340a", "es_CL"},
				 {"240a", "es_CO"}, {"140a", "es_CR"}, {"1c0a", "es_DO"}, {"300a", "es_EC"},
				 {"0c0a", "es_ES"}, {"040a", "es_ES"}, {"100a", "es_GT"}, {"480a", "es_HN"},
				 {"080a", "es_MX"}, {"4c0a", "es_NI"}, {"180a", "es_PA"}, {"280a", "es_PE"},
				 {"500a", "es_PR"}, {"3c0a", "es_PY"}, {"440a", "es_SV"}, {"380a", "es_UY"},
				 {"200a", "es_VE"}, {"0425", "et"},    {"040b", "fi"},    {"080c", "fr_BE"},
				 {"0c0c", "fr_CA"}, {"100c", "fr_CH"}, {"040c", "fr_FR"}, {"140c", "fr_LU"},
				 {"0439", "hi_IN"}, {"041a", "hr"},    {"040e", "hu"},    {"040f", "is"},
				 {"0810", "it_CH"}, {"0410", "it_IT"}, {"040d", "iw"},    {"0411", "ja"},
				 {"0412", "ko"},    {"0812", "ko"},    {"0827", "lt"},    {"0427", "lt"},
				 {"0426", "lv"},    {"0813", "nl_BE"}, {"0413", "nl_NL"}, {"0414", "no_NO"},
				 {"0814", "no_NO_NY"}, {"0415", "pl"}, {"0416", "pt_BR"}, {"0816", "pt_PT"},
				 {"0418", "ro"},    {"0419", "ru_RU"}, {"041b", "sk"},    {"0424", "sl"},
				 {"041c", "sq"},    {"041d", "sv"},    {"041e", "th"},    {"041f", "tr"},
				 {"0422", "uk"},    {"0804", "zh_CN"}, {"1404", "zh_CN"}, {"0c04", "zh_HK"},
				 {"0404", "zh_TW"}
			  };
	  
	  
			// Keeps the last four characters, dropping any prefix before them.
			lcid = lcid.substring(lcid.length()-4);	  
		  
			int n = lookup.length;
			int i;
			for(i=0; i<n; i++)
			{
				// The comparison ignores case, so "0C07" matches the row "0c07".
				if(lcid.equalsIgnoreCase(lookup[i][0])) {
					return getLocale( lookup[i][1] );
				}
			}
		}
		return null;
	}

	public static Locale getDefaultLocale()
	{
		if(m_defaultLocale == null)
		{
			try {
			    //Get the Java Runtime
			    Runtime rt = Runtime.getRuntime();
				// Falls back to "." when the property is absent; the child needs this classpath to
				// load this class.
				String classpath = System.getProperty("java.class.path", ".");
			    // Start a separate JVM that prints its default locale
			    Process proc = rt.exec(new String[] {"java", "-cp", classpath, "com.obnetia.spire.javabase.utils.javautils.LocaleUtil"}); 
			    //get the output of the executed Java process
			    InputStream stdout = proc.getInputStream();

				// Lines of standard output are joined with no separator between them.
				String value = "" ;
				BufferedReader reader = new BufferedReader(new InputStreamReader(stdout));
				String line = null;

				while ( (line = reader.readLine()) != null)
					value += line;

				// Error output is read to its end and thrown away before waiting for the exit
				// code.
				InputStream stderr = proc.getErrorStream();
				reader = new BufferedReader(new InputStreamReader(stderr));
				while (reader.readLine() != null);
			
				// Blocks until the child JVM has exited.
				int exitVal = proc.waitFor();
				if( exitVal == 0)
				{
					System.out.println("LocaleUtil:: value from java.exe: "+value);
					m_defaultLocale =  getLocale( value  );
				}
			  } catch (Exception e) {
			    //Print out the exception that occurred
			    System.out.println("LocaleUtil::getDefaultLocale Exception message: "+ e.getMessage());
			 }
		}

		return m_defaultLocale;
	}

	/**
	 * Entry point run by the child JVM. It prints the default locale in the form "de_DE", which
	 * getLocale parses back.
	 */
	public static void main(String[] args) {
	    System.out.println(Locale.getDefault());
	}
	
}
