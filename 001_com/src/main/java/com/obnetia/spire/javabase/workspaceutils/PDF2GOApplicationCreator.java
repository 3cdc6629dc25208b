package com.obnetia.spire.javabase.workspaceutils;

import java.awt.Component;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Creates the PDF2GO application class named by configuration, through reflection.
 */
public class PDF2GOApplicationCreator
{
	/**
	 * The name of properties file
	 */
	private static String RESOURCE_FILE = "Resources/com/obnetia/spire/spireworkspace/workspace/ImportJobApplication.txt";
	
	/**
	 * The application properties
	 */
	private static Properties pPDF2GOJobProperties = null;
	
	/**
	 * Create the application class named by the "PDF2GOJobClass" property.
	 * 
	 * @param parent The parent component of this dialog box 
	 * @param jTPathes The full path name of the master job ticket's file.
	 * @param jobTypes the type of the job.
	 * @param jobDataTypes the data type for the smart ticket.
	 * @param jobNames Name of the job
	 * @param computerName The name of the computer.
	 * @param userName The user name 
	 */
	public static void createInstance( Component parent, String[ ] jTPathes, int[ ] jobTypes, int[ ] jobDataTypes,
            String[ ] jobNames, String computerName, String userName )
    {
		// Properties are loaded once, on first use. A failed load leaves the field null, so the
		// next call tries again.
		if(pPDF2GOJobProperties == null)
		{
			loadProperties();
		}
		
		try
        {
            // A failed load leaves the properties null, which throws here and is caught below, so
            // nothing is shown.
            String className = pPDF2GOJobProperties.getProperty( "PDF2GOJobClass" );
            
            if ( className != null && className.length( ) > 0 )
            {
            	Class pmClass = Class.forName( className );
                
                Class[ ] parameters = new Class[]
                {
                	Component.class, String[ ].class, int[ ].class, int[ ].class, String[ ].class, 
                    String.class, String.class
				};
                
                // The class must have a public constructor with exactly these seven parameter
                // types, in this order.
                Constructor constructor = pmClass.getConstructor( parameters );
				Object[ ] obj = new Object[ ]
                {
                	parent, jTPathes, jobTypes, jobDataTypes, jobNames, computerName, userName
				};
                
                // The instance is not kept, because the constructor itself runs the whole export.
                constructor.newInstance( obj );
            }
        }
		catch( Exception e )
	    {
			e.printStackTrace( );
	    }
    }
	
	/**
	 * loads the application properties from the properties file
	 */
	public static void loadProperties( )
	{
		try
		{
			// Looks the file up relative to this class's package, then from the classpath root,
			// then as a path on disk.
			InputStream is = PDF2GOApplicationCreator.class.getResourceAsStream(RESOURCE_FILE); 

			if (is == null) 
			{
			    is = PDF2GOApplicationCreator.class.getResourceAsStream('/'+RESOURCE_FILE); 
			}
			if (is == null) 
			{
			    is = new FileInputStream(RESOURCE_FILE);
			}
		
			pPDF2GOJobProperties = new Properties();
			pPDF2GOJobProperties.load(is);
			// The stream is left open if load throws.
			is.close();

			Enumeration enumer = pPDF2GOJobProperties.propertyNames();
			while(enumer.hasMoreElements())
			{
				String s = (String) enumer.nextElement();
				// Values are trimmed so trailing spaces in the file do not spoil class names.
				// Putting existing keys back during enumeration does not change the key set.
				pPDF2GOJobProperties.put(s, pPDF2GOJobProperties.getProperty(s).trim());
			}
		}
		catch(Exception e)
		{
			
		}
	}
}
