package com.obnetia.spire.SoNET.TestGates;

import static org.junit.Assert.assertEquals;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * The test gate's table shows each document or attachment row with its name and size.
 */
public class HTTPFrameTest
{
    @Test
    public void aLoadedDocumentRowShowsItsNameInTheNameColumn()
    {
        HTTPFrame frame = new HTTPFrame();
        HTTPFrame.ModelInfo mi = frame.new ModelInfo();
        mi.AttachmentName = "job.xml";
        mi.bytes = "200";
        mi.Type = "DATA DOC";
        frame.tModel.m_TableCollection.add(mi);
        JLabel name = (JLabel) frame.table.prepareRenderer(frame.table.getCellRenderer(0, 0), 0, 0);
        assertEquals("job.xml", name.getText());
        frame.dispose();
    }
}
