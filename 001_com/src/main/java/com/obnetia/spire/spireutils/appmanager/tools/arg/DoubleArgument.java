/*
 * Command-line argument whose value is a Double parsed from the text after the signature.
 */
package com.obnetia.spire.spireutils.appmanager.tools.arg;

public class DoubleArgument extends ArgumentProcessor
{
    public DoubleArgument(String aArgumentSignature, Double aDefaultValue)
        throws ArgumentProcessorException
    {
        super(aArgumentSignature, aDefaultValue);
    }

    public DoubleArgument(String aArgumentSignature, double aDefaultValue)
        throws ArgumentProcessorException
    {
        this(aArgumentSignature, new Double(aDefaultValue));
    }

    public DoubleArgument(String aArgumentSignature)
        throws ArgumentProcessorException
    {
        // The default value is 0.0.
        this(aArgumentSignature, new Double(0.0));
    }

    protected void processArgumentValue(String aArgumentValue)
    {
        // Text that Double(String) cannot parse, such as -d=abc for signature -d=, notifies the
        // error handlers and keeps the previous value.
        setValue(aArgumentValue);
    }

    public double getDoubleValue()
    {
        return getDouble().doubleValue();
    }

    public Double getDouble()
    {
        return (Double)getValue();
    }
}
