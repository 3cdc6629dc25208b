/*
 * Command-line argument whose value is an Integer parsed from the text after the signature.
 */
package com.obnetia.spire.spireutils.appmanager.tools.arg;

public class IntegerArgument extends ArgumentProcessor
{
    public IntegerArgument(String aArgumentSignature, Integer aDefaultValue)
        throws ArgumentProcessorException
    {
        super(aArgumentSignature, aDefaultValue);
    }

    public IntegerArgument(String aArgumentSignature, int aDefaultValue)
        throws ArgumentProcessorException
    {
        super(aArgumentSignature, new Integer(aDefaultValue));
    }

    public IntegerArgument(String aArgumentSignature)
        throws ArgumentProcessorException
    {
        // The default value is 0.
        this(aArgumentSignature, new Integer(0));
    }

    protected void processArgumentValue(String aArgumentValue)
    {
        // Integer(String) accepts only decimal integers: -n=42 gives 42, while -n=4.2 notifies the
        // error handlers and leaves the previous value.
        setValue(aArgumentValue);
    }

    public int getIntValue()
    {
        return getInteger().intValue();
    }

    public Integer getInteger()
    {
        return (Integer)getValue();
    }
}
