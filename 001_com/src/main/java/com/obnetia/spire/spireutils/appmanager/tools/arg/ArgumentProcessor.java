package com.obnetia.spire.spireutils.appmanager.tools.arg;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.Vector;

/*
    Class ArgumentProcessor
    A base class for command-line arguments.
    The 'processArgumentValue(String)' method is implemented in all subtypes to
    specialize the handling of arguments.

    Every argument is recognized by a 'signature', a string that must precede it.
    The value it carries is any string found after the signature.

    @see processArgument
    @see processArgumentValue
*/

public abstract class ArgumentProcessor
{
    /*
        Static data members:
        sProcessors: a list of all the argument processors that are to process this command-line.
        sErrHandlers: a list of error listeners that are notified about errors that arise while constructing
        the classes encapsulating arguments.
    */
    protected static Vector    sErrHandlers      = new Vector();

    /**
     * A prefix match, so a signature such as -v also matches -verbose, and ordering among
     * processors does not help.
     */
    protected String           mSignature;

    /**
     * Builds values of the default value's class from the text of an argument.
     */
    protected Constructor      mTypeCastCtor;

    /*
        Constructor: defines the signature used to identify the argument and its default value.
    */
    public ArgumentProcessor(String aArgumentSignature, Object aDefaultValue) throws ArgumentProcessorException
    {
        // The default value's class decides the value type for good, so it cannot be null.
        if(aDefaultValue==null)
            throw new ArgumentProcessorException("The default value parameter MUST *NOT* BE NULL!");
        else
            mValue     = aDefaultValue;
        mSignature = aArgumentSignature;
        /*
            Here we check that the type of the default value is a concrete, accessible class
            with a public constructor taking a single String.
        */

        Class argumentType = aDefaultValue.getClass();

        try
        {
            mTypeCastCtor  = argumentType.getConstructor(new Class[]{String.class});
            int typeMod    = argumentType.getModifiers();
            int ctorMod    = mTypeCastCtor.getModifiers();
            // A public String constructor is still refused when the class itself is abstract,
            // private or protected.
            if(argumentType.isArray()     ||
               argumentType.isInterface() ||
               argumentType.isPrimitive() ||
               Modifier.isAbstract(typeMod)||
               Modifier.isPrivate(typeMod) ||
               Modifier.isProtected(typeMod) ||
               Modifier.isPrivate(ctorMod) ||
               Modifier.isProtected(ctorMod))
                throw new NoSuchMethodException();
        }
        catch(NoSuchMethodException NSMx)
        {

            throw new ArgumentProcessorException(
                "Unable to construct the processor wrapping the following types: " +
                "protected, private, package-access, primitive, abstract, interfaces, arrays and types that " +
                "do not have a public constructor which takes a single String-type paratemer.");
        }

        // Registration happens last, so a processor rejected above never sees the command line.
        registerProcessor(this);
    }

    /**
     * A general diagnostic method that can be useful to print how the tool is thinking of the data passed in!
     */
    public String toString()
    {
        return "SGN: " + getSignature() + "; VAL: " + getValue();
    }


    /*
        Public wrappers:
        wasArgumentEncountered: used to find out if the tool was invoked with this argument or not.
        getValue: returns the current value; subtypes add type-specific getters.
        getSignature: an accessor to tell what this object reacts against
    */
    public boolean wasArgumentEncountered(){return mWasEncountered;}

    public Object getValue(){return mValue;}

    public String getSignature(){return mSignature;}

    /*
        This processes the string which is caught after the signature. It's expected to
        do whatever is needed to the string and assign the right type of data to the
        value field.
    */
    protected abstract void processArgumentValue(String aArgumentValue);

    /*
        This is the method called when a command-line argument is tested
        on each registered processor.
        If the argument starts with the signature, it is flagged as 'seen' and the
        remainder is passed to processArgumentValue.
    */
    protected void processArgument(String aCommandLineArgument)
    {
        if(aCommandLineArgument.startsWith(mSignature))
        {
            mWasEncountered = true;
            // The value is whatever follows the signature, so -n5 gives 5, and a bare -n gives an
            // empty string.
            processArgumentValue(aCommandLineArgument.substring(mSignature.length()));
        }
    }

    /*
        Converts the string into the value type through its String constructor.
        On failure the error handlers are notified and the previous value is kept.
    */
    protected void setValue(String aValue)
    {
        // The value is kept so that a failed conversion leaves the previous one in place.
        Object prevValue = mValue;

        try
        {
            mValue = mTypeCastCtor.newInstance(new String[]{aValue});
        }
        catch(Exception Ex)
        {
            // Every listener is told about each failed conversion, and nothing is thrown to the
            // caller.
            Iterator errHndIter = sErrHandlers.iterator();
            while(errHndIter.hasNext())
            {
                ((IArgumentProcessorErrorListener)errHndIter.next()).
                    errorWhileInstantiatingValue(new ArgumentProcessorErrorEvent(this, Ex));
            }
            mValue = prevValue;
        }
    }

    /*Static utility methods*/

    /*
        Passes every command-line argument to every registered processor.
        Processors are registered when they are constructed.
    */
    public static void parseCommandLine(String[] aCommandLineArguments)
    {
        int    clArgIdx = 0;

        // Every argument goes to every registered processor, so one argument may set several
        // processors, and a later match overwrites an earlier value.
        for(clArgIdx=0; clArgIdx<aCommandLineArguments.length; clArgIdx++)
        {
            Iterator procItr = sProcessors.iterator();
            while(procItr.hasNext())
                ((ArgumentProcessor)procItr.next()).processArgument(aCommandLineArguments[clArgIdx]);
        }
    }

    /*
        Adds an error listener to the list of handlers.
    */
    public static void addErrorHandler(IArgumentProcessorErrorListener aErrorHandler)
    {
        sErrHandlers.add(aErrorHandler);
    }

    /*
        Removes the error listener, if it was already added!
    */
    public static void removeErrorHandler(IArgumentProcessorErrorListener aErrorHandler)
    {
        sErrHandlers.remove(aErrorHandler);
    }

    private static void registerProcessor(ArgumentProcessor aProcessor)
    {
        sProcessors.add(aProcessor);
    }

    protected boolean  mWasEncountered   = false;
    private Object     mValue;
    /**
     * Processors are registered globally and never removed, so each one created takes part in
     * every later parseCommandLine.
     */
    private static Vector   sProcessors     = new Vector();
}
