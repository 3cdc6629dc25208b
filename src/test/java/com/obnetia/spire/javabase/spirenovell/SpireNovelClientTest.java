package com.obnetia.spire.javabase.spirenovell;

import static org.junit.Assert.assertFalse;

import com.obnetia.spire.javabase.spirenovell.common.SpireNovelClient;

import java.awt.event.WindowEvent;

import org.junit.Test;

/**
 * The dialog that offers the Novell client installer, run as a program of its own.
 */
public class SpireNovelClientTest
{
    @Test
    public void closingTheDialogWithoutInstallingReleasesIt()
    {
        SpireNovelClient dialog = new SpireNovelClient();
        dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));

        assertFalse(dialog.isDisplayable());
    }
}
