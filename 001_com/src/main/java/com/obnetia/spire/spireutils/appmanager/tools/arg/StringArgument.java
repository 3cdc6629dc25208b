/*
 * Command-line argument whose value is the raw text after the signature.
 */
package com.obnetia.spire.spireutils.appmanager.tools.arg;

public class StringArgument extends ArgumentProcessor
{
    public StringArgument(String aArgumentSignature, String aDefaultValue)
        throws ArgumentProcessorException
    {
        super(aArgumentSignature, aDefaultValue);
    }

    public StringArgument(String aArgumentSignature)
        throws ArgumentProcessorException
    {
        // The default value is an empty string.
        this(aArgumentSignature, "");
    }

    protected void processArgumentValue(String aArgumentValue)
    {
        // Building a String from the text cannot fail, so every match replaces the value; an
        // argument equal to the signature sets an empty string.
        setValue(aArgumentValue);
    }

    public String getString()
    {
        return (String)getValue();
    }
}
