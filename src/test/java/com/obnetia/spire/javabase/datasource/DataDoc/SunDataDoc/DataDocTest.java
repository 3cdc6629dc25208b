/*
 * Builds one document with a header counter, a REQUEST group holding text, integer, boolean and
 * float parameters, and a nested JOB group with an ID, a type and an attribute. It then checks
 * every value after reading the document back, once from toStringBuffer and once from a UTF-16LE
 * file. filled and check are shared by both tests, so a value added in one needs its assertion in
 * the other.
 */
package com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * A document filled, written in the XML form that the connectors send (and to a UTF-16LE file),
 * and read back.
 */
public class DataDocTest
{
    private static IDataDoc filled() throws Exception
    {
        IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
        doc.getHeaders().addIDataParam("DocCounter", 7);
        IDataGroup request = doc.getBody().addIDataGroup("REQUEST", "");
        request.addIDataParam("FUNCTION", "Queue.GetAllJobsInfo");
        // Markup characters, quotes, CR LF and a tab must survive the XML escaping unchanged.
        request.addIDataParam("Text", "a < b & \"c\"\r\nline two\ttab");
        request.addIDataParam("Count", 42);
        request.addIDataParam("Rush", true);
        request.addIDataParam("Width", 8.5f);
        IDataGroup job = request.addIDataGroup("JOB", 3, "Event");
        job.setAttribute("JobID", "17");
        job.addIDataParam("JobName", "brochure.pdf");
        return doc;
    }

    private static void check(IDataDoc doc)
    {
        assertEquals(7, doc.getHeaders().getIDataParamByName("DocCounter").getIntValue());
        IDataGroup request = doc.GetGroupByRelPath("BODY\\REQUEST");
        assertEquals("Queue.GetAllJobsInfo", request.getIDataParamByName("FUNCTION").getStringValue());
        assertEquals("a < b & \"c\"\r\nline two\ttab", request.getIDataParamByName("Text").getStringValue());
        IDataParam count = request.getIDataParamByName("Count");
        // Added as the int 42, the count reads back with the LONG_PARAM inner type.
        assertEquals(IDataParam.LONG_PARAM, count.getInnerType());
        assertEquals(42, count.getIntValue());
        assertTrue(request.getIDataParamByName("Rush").getBooleanValue());
        // Delta 0 asks for exact equality, which holds because 8.5 is exact in binary floating
        // point.
        assertEquals(8.5f, request.getIDataParamByName("Width").getFloatValue(), 0f);
        IDataGroup job = request.getIDataGroupByName("JOB");
        assertEquals(3, job.getID());
        assertEquals("Event", job.getGroupType());
        assertEquals("17", job.getAttribute("JobID"));
        assertEquals("brochure.pdf", doc.GetParamByRelPath("BODY\\REQUEST\\JOB\\JobName").getStringValue());
        // A missing group name gives null rather than an exception.
        assertNull(request.getIDataGroupByName("NONE"));
    }

    @Test
    public void roundTripThroughTheConnectorsTextForm() throws Exception
    {
        IDataDoc read = DataDocFactory.getInstance().createDataDoc();
        assertTrue(read.fillFromStringBuffer(filled().toStringBuffer()));
        check(read);
    }

    @Test
    public void roundTripThroughAUtf16File() throws Exception
    {
        // A fresh temporary directory keeps the file apart from other runs; the file and directory
        // are deleted only when every check passes.
        File dir = Files.createTempDirectory("datadoc").toFile();
        File file = new File(dir, "doc.xml");
        assertTrue(filled().toFile(file.getPath(), false, "UTF-16LE", true));
        IDataDoc read = DataDocUtils.loadFromFile(file.getPath(), "UTF-16LE");
        check(read);
        file.delete();
        dir.delete();
    }
}
