/*
 * Maps application names to class names, read from the properties resource
 * ApplicationsRepository.txt when an instance is built. The resource is looked up next to this
 * class's package, then from the classpath root. Values are trimmed, and if the resource is
 * missing the map stays empty.
 */
package com.obnetia.spire.spireutils.apploader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class ApplicationsRepository 
{
    private Properties repository = new Properties();

    public ApplicationsRepository()
    {
        initialize();
    }

    private void initialize()
    {
        try
        {
            boolean trim = true;
            InputStream stream = null;    
            Class cls = this.getClass();
            stream = cls.getResourceAsStream("Resources/ApplicationsRepository.txt");

            if (stream == null)
            {
                stream = cls.getResourceAsStream("/Resources/ApplicationsRepository.txt");
            }

            if (stream != null)
            {
                try
                {
                    repository.load(stream);
                    stream.close();
                    if (trim)
                    {
                        Enumeration en = repository.propertyNames();
                        while (en.hasMoreElements()) 
                        {
                            String s = (String) en.nextElement();
                            // Properties.load keeps trailing blanks in values, so a class name
                            // written as "a.B  " is stored as "a.B".
                            repository.put(s, repository.getProperty(s).trim());
                        }
                    }
                }
                catch (IOException e) {}
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null for an unknown name or a null map; otherwise returns the stored class name as a
     * string.
     */
    public String getAppClassName(String appName)
    {
        Object className = repository.get(appName);
        return className == null ? null : className.toString();
    }

}
