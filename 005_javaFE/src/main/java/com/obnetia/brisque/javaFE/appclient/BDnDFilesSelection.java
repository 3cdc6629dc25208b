package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.util.DirEntry;

//-------------------------------------------------------------------------------------
// BDnDFilesSelection
//-------------------------------------------------------------------------------------
public interface BDnDFilesSelection
{
	//--------------------------------------------------------------------------------------
	public boolean isBrisqueMode ();

	//--------------------------------------------------------------------------------------
	public String getSourceDir ();
	
	//--------------------------------------------------------------------------------------
	public DirEntry[] getDirEntries ();
}
