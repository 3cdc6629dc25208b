/*
 * Command-line argument whose value is a Boolean built from the text after the signature.
 */
package com.obnetia.spire.spireutils.appmanager.tools.arg;

public class BooleanArgument extends ArgumentProcessor
{
    public BooleanArgument(String aArgumentSignature, Boolean aDefaultValue)
        throws ArgumentProcessorException
    {
        super(aArgumentSignature, aDefaultValue);
    }

    public BooleanArgument(String aArgumentSignature, boolean aDefaultValue)
        throws ArgumentProcessorException
    {
        this(aArgumentSignature, new Boolean(aDefaultValue));
    }

    public BooleanArgument(String aArgumentSignature)
        throws ArgumentProcessorException
    {
        // The default value is false.
        this(aArgumentSignature, false);
    }

    protected void processArgumentValue(String aArgumentValue)
    {
        // Boolean(String) yields true only for "true" in any letter case; with signature -v= the
        // argument -v=yes gives false.
        setValue(aArgumentValue);
    }

    public Boolean getBoolean()
    {
        return (Boolean)getValue();
    }

    public boolean getBooleanValue()
    {
        return getBoolean().booleanValue();
    }
}
