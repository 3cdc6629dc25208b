/*
 * Each test copies the scr2go.ltxt test resource into a temporary file and runs Scr2GoMigration on
 * that copy, which rewrites the file in place. It then rereads the file as ISO-8859-1 lines and
 * checks for whole lines by their exact text. The second test first drops the LayEchoLine entry
 * from the copy, so the two tests cover a template with that entry and one without it.
 */
package com.obnetia.brisque.javaFE.operations.screen2goDlg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Test;

/**
 * Scr2GoMigration rewrites the Screen2Go section of a template defaults file (a copy of
 * src/test/resources/scr2go/scr2go.ltxt) with the shipped scr2GoMigration.properties: old widgets
 * are dropped and the arrange, marks, media and separation settings are derived from them.
 */
public class Scr2GoMigrationTest
{
    @Test
    public void migratesAutoArrangeTemplate() throws Exception
    {
        // The migration works on a temporary copy so that the resource itself is never rewritten.
        // createTempFile has already made the empty file, so the copy needs REPLACE_EXISTING;
        // without it Files.copy fails because the target exists.
        File f = File.createTempFile("scr2go", ".ltxt");
        f.deleteOnExit();
        Files.copy(new File(getClass().getResource("/scr2go/scr2go.ltxt").toURI()).toPath(), f.toPath(),
                StandardCopyOption.REPLACE_EXISTING);

        new Scr2GoMigration(f.getPath()).runMigration();

        // ISO-8859-1 maps every byte to a character, so this read cannot fail on bytes that are
        // not valid UTF-8. List.contains needs each line exact, spaces included.
        List lines = Files.readAllLines(f.toPath(), StandardCharsets.ISO_8859_1);
        assertTrue(lines.contains("Screen2Go.PltCtp*marksPlacement.value:Per Copy"));
        assertTrue(lines.contains("Screen2Go.PltCtp*arrangeCB.set:1"));
        assertTrue(lines.contains("Screen2Go.PltCtp*arrangeMode.value:Auto Arrange"));
        assertTrue(lines.contains("Screen2Go.PltCtp*maximizeMediaUsage.set:1"));
        assertTrue(lines.contains("Screen2Go.PltCtp*N_UpSaR.set:1"));
        assertTrue(lines.contains("Screen2Go.PltCtp*layout.set:1"));
        assertTrue(lines.contains("Screen2Go.PltCtp*ExposeMedia.value:Lotem800"));
        assertTrue(lines.contains("Screen2Go.PltCtp*ExposeMaxArea.set:1"));
        assertTrue(lines.contains("Screen2Go.PltCtp*FlexoAround3.value:98"));
        assertTrue(lines.contains("Screen2Go.PltCtp*Seps.itemCount:2"));
        // The old widget entries, written with a space after the colon, must be gone.
        assertFalse(lines.contains("Screen2Go.PltCtp*PerCopy.value: 1"));
        assertFalse(lines.contains("Screen2Go.PltCtp*LayEchoLine.value: Auto Arrange"));
        // The closing marker must still be the last line, so migrated entries are placed before
        // it.
        assertTrue(lines.get(lines.size() - 1).equals("! DM END"));
    }

    /** A template that stores no LayEchoLine still gets its media and separations migrated. */
    @Test
    public void migratesTemplateWithoutLayEchoLine() throws Exception
    {
        File f = File.createTempFile("scr2go", ".ltxt");
        f.deleteOnExit();
        List lines = Files.readAllLines(new File(getClass().getResource("/scr2go/scr2go.ltxt").toURI()).toPath(),
                StandardCharsets.ISO_8859_1);
        // List.remove(Object) drops only the first line equal to this text.
        lines.remove("Screen2Go.PltCtp*LayEchoLine.value: Auto Arrange");
        Files.write(f.toPath(), lines, StandardCharsets.ISO_8859_1);

        new Scr2GoMigration(f.getPath()).runMigration();

        lines = Files.readAllLines(f.toPath(), StandardCharsets.ISO_8859_1);
        assertTrue(lines.contains("Screen2Go.PltCtp*ExposeMedia.value:Lotem800"));
        assertTrue(lines.contains("Screen2Go.PltCtp*FlexoAround3.value:98"));
    }
}
