/*
 * Switch argument that defaults to false and turns true when its signature appears alone.
 */
package com.obnetia.spire.spireutils.appmanager.tools.arg;

public class FlagArgument extends ArgumentProcessor
{
    public FlagArgument(String aArgumentSignature)
        throws ArgumentProcessorException
    {
        super(aArgumentSignature, Boolean.FALSE);
    }

    protected void processArgumentValue(String aArgumentValue)
    {
        // Only an exact match sets true: with signature -f, the argument -fx is counted as
        // encountered but leaves the value false.
        if(aArgumentValue.equals(""))
            setValue(Boolean.TRUE.toString());
    }

    /**
     * Reports the encountered flag, so it is true for -fx as well.
     */
    public boolean wasSet()
    {
        return wasArgumentEncountered();
    }
}
