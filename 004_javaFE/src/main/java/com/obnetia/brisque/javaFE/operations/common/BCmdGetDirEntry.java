/*
 * Builds a DirEntry for one path and leaves it in m_Data after execute. Without the server's file
 * type table it falls back to a DirEntry built from the path alone. Otherwise it looks up a
 * directory or file type and, for types that have thumbnails, loads the thumbnail bytes.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.util.BFSUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FileTypes;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.server.appserver.BAppServer;

import java.io.File;

/**
 * Each instance is responsible for acquiring the info for a dir entry.
 */
public class BCmdGetDirEntry implements ExecutionInterface
{
	public String m_FullFileName;
	public String m_DirName;
	public boolean useFileHiding;
	public DirEntry m_Data;

	public void execute()
	{
		System.out.println("BCmdGetDirEntry.execute - begin : " + m_DirName);
		FileTypes ft = BAppServer.fileTypes;
		if(ft == null)
		{
			m_Data = new DirEntry(m_FullFileName);
			return;
		}

		File f = new File(m_FullFileName);
		String s = f.getName();
		// A null or empty directory defaults to the file's parent, which is then used for both the
		// directory type lookup and the thumbnail path.
		if ((m_DirName==null) || (m_DirName.length()==0))
		{
			m_DirName = f.getParent();
		}

		String t = f.isDirectory() ? ft.getDirType(m_DirName, s) : ft.getFileType(s);

		m_Data = new DirEntry(f, t);
		if (ft.hasThumbnail(t))
			m_Data.setThumbnailImageData(BUtils.getBytesFromFile(BFSUtils.getThumbFileName(m_DirName, s)));
		System.out.println("BCmdGetDirEntry.execute - end   : " + m_DirName);
	}
}
