package com.obnetia.brisque.common.jni.io;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * BFileRelations run as README.md runs it, on its native library: "r" renames a file, "df"
 * deletes a folder with all it holds.
 */
public class BFileRelationsTest
{
    @Test
    public void renamesAFileAndDeletesAFolder() throws Exception
    {
        File dir = Files.createTempDirectory("relations").toFile();
        File a = new File(dir, "a");
        File b = new File(dir, "b");
        a.createNewFile();
        // "r" takes the old path, then the new one.
        BFileRelations.main(new String[] {"r", a.getPath(), b.getPath()});
        assertFalse(a.exists());
        assertTrue(b.isFile());

        File job = new File(dir, "job");
        new File(job, "pages").mkdirs();
        new File(job, "pages/1.pdf").createNewFile();
        // The folder holds a subfolder and a file, so "df" must remove its contents too.
        BFileRelations.main(new String[] {"df", job.getPath()});
        assertFalse(job.exists());
        // The sibling b must survive, so "df" removes only the named folder.
        assertTrue(b.isFile());
        // b goes first, because File.delete does not remove a folder that still holds a file.
        b.delete();
        dir.delete();
    }
}
