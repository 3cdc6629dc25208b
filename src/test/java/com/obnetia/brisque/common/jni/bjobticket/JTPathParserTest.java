package com.obnetia.brisque.common.jni.bjobticket;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The path of a job ticket node that BJobTicket hands to the job ticket library: its elements as
 * name#id, one after another.
 */
public class JTPathParserTest
{
    @Test
    public void thePathSeparatesItsElements()
    {
        JTPathParser path = new JTPathParser();
        path.addPathElement("a");
        path.addPathElement("b", "2");
        assertEquals("a#0/b#2", path.getPath());
    }
}
