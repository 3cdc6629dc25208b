/*
 * Stand-in for the Windows look and feel, which this platform's JDK does not have: the cross-
 * platform (Metal) look and feel under the Windows name, so that the code that installs it runs.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Metal's isSupportedLookAndFeel stays true on every platform; the JDK's Windows one is supported
 * only on Windows.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel
{
    public String getName()
    {
        return "Windows";
    }

    public String getID()
    {
        return "Windows";
    }

    public String getDescription()
    {
        return "Stand-in for the Windows look and feel, drawn as the cross-platform look and feel";
    }
}
