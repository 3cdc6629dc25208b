package com.obnetia.spire.colortool.calibrationutils.colorconduit;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * The colour tool's front end over its strip reader.
 */
public class ColorConduitTest
{
    /** A command that the instrument answers with a status error reports that status. */
    @Test
    public void commandFailedByTheInstrumentReturnsItsStatus()
    {
        ColorConduit conduit = new ColorConduit();
        conduit.gInstrument = (IInstrument) Proxy.newProxyInstance(IInstrument.class.getClassLoader(),
                new Class[] {IInstrument.class}, new InvocationHandler()
                {
                    public Object invoke(Object proxy, Method method, Object[] args)
                    {
                        throw new StatusException("Strip misread", 4103L);
                    }
                });

        assertEquals(4103L, conduit.sendCmdRcvResp("RM", (short) 1, 1000));
    }
}
