package com.obnetia.spire.spireutils.docmanager;

import java.util.EventObject;

/**
 * The answer to a PDL preview request: its status (0 when the preview PDF is ready) and the path
 * of that PDF.
 */
public class PDLpreviewEvent extends EventObject
{
    /**
     * -1 when the answer had no STATUS\CODE. filePDF is null when it had no FilePDF.
     */
    private int status;
    private String filePDF;

    public PDLpreviewEvent(Object source, int status, String filePDF)
    {
        super(source);
        this.status = status;
        this.filePDF = filePDF;
    }

    public int getStatus()
    {
        return status;
    }

    public String getFilePDF()
    {
        return filePDF;
    }
}
