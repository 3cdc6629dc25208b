package com.obnetia.spire.rmttools.rfchooser.test;

import com.obnetia.spire.rmttools.rfchooser.fsview.FSConstants;
import com.obnetia.spire.spireutils.docmanager.rfchooser.FSElement;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The test mode of RemoteFSView: the local file system in place of the server's, each element's
 * ID its path.
 */
public class FileSystemViewTest
{
	private String error = "";

	public String getError()
	{
		return error;
	}

	/**
	 * The tree under the root: the computer and its drives.
	 */
	public FSElement getSubTree(int root)
	{
		try
		{
			FSElement computer = new FSElement(FSElement.COMPUTER, "Computer", "Computer", "", "");
			File[] roots = File.listRoots();
			for (int i = 0; i < roots.length; i++)
			{
				computer.addChild(new FSElement(FSElement.DISK, "Disk", roots[i].getPath(), roots[i].getPath(), roots[i].getPath()));
			}
			return computer;
		}
		catch (Exception e)
		{
			// Any failure gives null, and its message is kept for getError.
			error = e.getMessage();
			return null;
		}
	}

	/**
	 * Adds the folders and the files of the folder whose ID is its path that match the filter (a
	 * file extension, none or "*" for all) to the list; false when the folder can't be read.
	 */
	public boolean getFolderContent(String elementID, ArrayList list, String fileFilter)
	{
		// listFiles gives null when the path is not a readable folder; that is reported, not
		// treated as empty.
		File[] files = new File(elementID).listFiles();
		if (files == null)
		{
			error = "Can't read " + elementID;
			return false;
		}
		try
		{
			for (int i = 0; i < files.length; i++)
			{
				File f = files[i];
				boolean folder = f.isDirectory();
				// Folders always pass; a file passes when its name ends in '.' plus the filter,
				// ignoring case, so "pdf" keeps "a.PDF".
				if (!folder && fileFilter != null && fileFilter.length() > 0 && !fileFilter.equals("*")
						&& !f.getName().toLowerCase().endsWith("." + fileFilter.toLowerCase()))
				{
					continue;
				}
				FSElement e = new FSElement(folder ? FSElement.FOLDER : FSElement.REGULAR_FILE,
						folder ? "Folder" : "File", f.getName(), f.getPath(), f.getPath());
				Calendar modified = Calendar.getInstance();
				modified.setTimeInMillis(f.lastModified());
				e.setModified(modified);
				if (!folder)
				{
					// Only files get a size, as a byte count in a string.
					e.setFileSizeAsString(String.valueOf(f.length()));
				}
				list.add(e);
			}
			return true;
		}
		catch (Exception e)
		{
			// A failure part way leaves the elements added so far in list.
			error = e.getMessage();
			return false;
		}
	}
}
