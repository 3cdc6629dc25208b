package com.obnetia.spire.javabase.guiutils.resourcebundle;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;

/**
 * Base of the Spire resource bundles: each bundle supplies its key/text table through
 * getContents(); lookups fall back along the locale's parent chain to the default table.
 */
public abstract class SpireResourceBundle extends ListResourceBundle
{
    /**
     * Returns the text for the key; when no table of the chain holds the key, reports it and
     * returns the key itself.
     */
    public String getDisplayString(String key)
    {
        try
        {
            return getString(key);
        }
        catch (MissingResourceException e)
        {
            System.err.println(new ResourceNotFoundException(key, getClass().getName()).getMessage());
            return key;
        }
    }
}
