package com.obnetia.pos.imposition.common.util;

import java.lang.reflect.Constructor;

/**
 * Small helpers of the imposition screens.
 */
public class GeneralUtil
{
    /**
     * A new instance of the named class made by its constructor of the given parameter types;
     * null when the class or the constructor cannot be used.
     */
    public static Object instanitateClass(String className, Class[] parameterTypes, Object[] parameters)
    {
        // Any failure (class not found, no public constructor of those types, or a constructor
        // that throws) prints a trace and yields null, so callers must check for null.
        try
        {
            Constructor constructor = Class.forName(className).getConstructor(parameterTypes);
            return constructor.newInstance(parameters);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
