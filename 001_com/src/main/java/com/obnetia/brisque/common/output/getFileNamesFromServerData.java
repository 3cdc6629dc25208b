package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.jni.ftyper.Ftyper;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.File;
import java.util.Vector;

/**
 * Command run on the server: the names of the files of a folder whose specific file type (as the
 * ftyper finds it, with the given test order) is the requested one, for example the "ToneRep"
 * curves of the tone reproduction folder.
 */
public class getFileNamesFromServerData implements ExecutionInterface
{
    private String m_Path;
    private String m_Type;
    private int m_TestOrder;
    private Vector m_FileNames;

    public getFileNamesFromServerData(String path, String type, int testOrder)
    {
        m_Path = path;
        m_Type = type;
        m_TestOrder = testOrder;
    }

    public void execute() throws Exception
    {
        // A new list on every run, so running again doesn't repeat names and the result is never
        // null afterwards.
        m_FileNames = new Vector();
        // listFiles returns null for a missing path, a non-folder or an I/O error; the list then
        // stays empty.
        File[] files = new File(m_Path).listFiles();
        if (files == null)
        {
            return;
        }
        for (int i = 0; i < files.length; i++)
        {
            if (!files[i].isFile())
            {
                continue;
            }
            Ftyper ftyper = new Ftyper(files[i].getAbsolutePath(), m_TestOrder);
            try
            {
                // Comparing from m_Type means a null specific type just doesn't match.
                if (m_Type.equals(ftyper.specificType()))
                {
                    m_FileNames.addElement(files[i].getName());
                }
            }
            finally
            {
                // The ftyper is closed even when specificType throws.
                ftyper.closeFtyper();
            }
        }
    }

    /**
     * The names found; null before the command ran.
     */
    public Vector getFileNames()
    {
        return m_FileNames;
    }
}
