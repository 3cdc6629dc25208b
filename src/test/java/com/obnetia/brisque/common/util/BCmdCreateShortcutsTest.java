package com.obnetia.brisque.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/**
 * The shortcuts that BAppServer makes to templates (BCmdCreateShortcuts, sent by BTemplatesUtils):
 * one link a template in the target folder, named after it.
 */
public class BCmdCreateShortcutsTest
{
    @Test
    public void makesTheShortcutToATemplateWhoseNameHasASpace() throws Exception
    {
        Path dir = Files.createTempDirectory("shortcuts");
        Path template = Files.createFile(dir.resolve("my template.jtt"));
        BCmdCreateShortcuts cmd = new BCmdCreateShortcuts(new String[] {template.toString()}, dir.toString());
        cmd.execute();
        assertTrue(cmd.isCompleted());
        assertEquals(template, Files.readSymbolicLink(dir.resolve("my template.jtt_shortcut")));
    }
}
