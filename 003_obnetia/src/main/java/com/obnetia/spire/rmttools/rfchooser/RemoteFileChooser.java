/*
 * Contract for a dialog that browses and selects files on a remote server: callers set the root,
 * server name, filters and display modes, open the dialog, then read the selected path. The
 * constants name the file selection modes, and updateFilesData receives each batch of entries as
 * RemoteFSView fetches them.
 */
package com.obnetia.spire.rmttools.rfchooser;

import com.obnetia.spire.rmttools.rfchooser.fsview.RFileFilter;

import java.util.ArrayList;

public interface RemoteFileChooser {
	
	public final static int FILES_ONLY = 1;
	public final static int DIRECTORIES_ONLY = 2;
	public final static int FILES_AND_DIRECTORIES = 3;
	
	public void setRoot(int type);
	public void setServerName(String serverName);
	public int showDialog(String path);
	public int showOpenDialog();
	public int showSaveDialog();
	public String getSelectedFile();
	public void setAcceptAllFileFilterUsed(boolean mode);
	public void addChoosableFileFilter(RFileFilter filter);
	public void setFileFilter(RFileFilter filter);
	public void setFileSelectionMode(int value);
	public void setShowHiddenMode(boolean mode);
	public void setShowFilesMode(boolean mode);
	public void setShowFoldersMode(boolean mode);
	public void updateFilesData(ArrayList list);
	public void hideFilters();
	
}
