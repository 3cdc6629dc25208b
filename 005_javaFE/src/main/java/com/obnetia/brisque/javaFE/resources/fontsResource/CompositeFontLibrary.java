/*
 * Font library for one composite library folder, whose fonts live in
 * <root>/<library>/Resource/CIDFont. init lists that folder through the inherited server adapter
 * and adds each non-directory entry as a font with value 1. reinit points the object at another
 * library under the same root and loads it again.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FileSystemInterface;
import com.obnetia.brisque.javaFE.connector.BConnector;

public class CompositeFontLibrary extends GeneralFontLibrary {

	String		m_kanjiRootFolder;
	String		m_currLib;

	public CompositeFontLibrary(String[] fontNames)
	{
		super(fontNames);
	}

	public CompositeFontLibrary(FileSystemInterface fsa, BConnector connector)
	{
		super(fsa, connector);
	}

	public CompositeFontLibrary(FileSystemInterface fsa, BConnector connector, String fontsPath){
		super(fsa, connector, fontsPath);
	}

	public CompositeFontLibrary(FileSystemInterface fsa, BConnector connector, String libraryName, String rootFolder){
		super(fsa, connector, createFullLibName(libraryName, rootFolder));
		m_kanjiRootFolder = rootFolder;
		m_currLib		  = libraryName;
	}

    public void init() throws FontsException {
		// A null system-properties result is treated as an unusable adapter.
		if (m_server_adapter.getSystemProperties() == null) {
			throw new FontsException("Failed when checking FSAdapter");
		}

		DirEntry dir[] = new DirEntry[0];

		// A missing folder is an error, while an empty folder simply leaves no fonts.
		if(m_server_adapter.exists(psFontsPath)){
			dir = m_server_adapter.readDir(psFontsPath);

			int count = dir.length;
			if(count != 0){
				for(int i = 0; i < count; i++)
					if(dir[i].isDirectory()) continue;
					else
						addFont(dir[i].getName(), 1);

			}
		}else{
			throw new FontsException("Folder " + psFontsPath + " doesn't exists");
		}
	}

	public void reinit(String newFontLibraryName) throws FontsException{
		// The path and name change before the list is cleared and reloaded, so init reads the new
		// folder. If init throws, the list stays empty and the new path is kept.
		psFontsPath = createFullLibName(newFontLibraryName, m_kanjiRootFolder);
		m_currLib   = newFontLibraryName;

		clearFontsList();
		init();
	}


	/**
	 * Example: rootDir "/fonts" with library "K1" gives "/fonts/K1/Resource/CIDFont". m_currLib is
	 * set only by the four-argument constructor and by reinit.
	 */
	public String getFontsSubDir(String rootDir){
		String fullFontsSubDir = rootDir;
		if (rootDir.endsWith("/"))
			fullFontsSubDir += (m_currLib + "/" + "Resource/CIDFont");
		else
			fullFontsSubDir += ("/" + m_currLib + "/" + "Resource/CIDFont");
		return fullFontsSubDir;
	}


	public int getLibraryType() {
		return 1;
	}




	// Builds <rootPath>/<libraryName>/Resource/CIDFont
	public static String createFullLibName(String libraryName, String rootPath){
		// ("K1", "/fonts/") and ("K1", "/fonts") both give "/fonts/K1/Resource/CIDFont".
		String fullLibName = rootPath;
		if(!rootPath.endsWith("/"))
			fullLibName += ("/");
		fullLibName += (libraryName + "/" + "Resource/CIDFont");
		return fullLibName;
	}


}
