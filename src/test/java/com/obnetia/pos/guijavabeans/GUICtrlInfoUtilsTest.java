package com.obnetia.pos.guijavabeans;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * GUICtrlInfoUtils writes the control-id file of the classes its testability lists name.
 */
public class GUICtrlInfoUtilsTest
{
    @Test
    public void writesTheControlIdsOfTheListedClasses() throws Exception
    {
        File file = File.createTempFile("GuiTestability", ".xml");
        file.deleteOnExit();
        // main takes the output file's path as its only argument, and the temp file is removed
        // when the JVM exits.
        GUICtrlInfoUtils.main(new String[] { file.getPath() });
        // The file is read back as UTF-8 so the assertions match the control ids as text.
        String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // an id of the remote scan wizard (RSAIDsDefs), under its control type
        assertTrue(xml, xml.contains("<GROUP NAME=\"JButton\">"));
        assertTrue(xml, xml.contains(com.obnetia.spire.remotetools.remoteutils.scan.RSAIDsDefs.scanBoxManagerBtn.getID()));
    }
}
