package com.obnetia.brisque.common.util;

import com.obnetia.brisque.javaFE.connector.BConnector;

import java.io.File;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.filechooser.FileSystemView;

/**
 * Abstract base class for getting details of files.
 *
 * Two implementations currently are provided: one for local operations, and one for
 * Brisque operations.  Each is hidden by a FileSystemView base class.
 */

public abstract class BFileSystemView
		extends FileSystemView {

	/**
	 * Each view has its own type table, used to choose icons.
	 */
	FileTypes fileTypes = new FileTypes();

	/**
	 * The local view wraps the platform's default view.
	 */
	public static FileSystemView getLocalFileSystemView() {
		return (new BLocalFileSystemView(FileSystemView.getFileSystemView()));
	}

	public static FileSystemView getBrisqueFileSystemView(BConnector connector) {
		return (new BrisqueFileSystemView(connector, (String[])null));
	}

	public static FileSystemView getBrisqueFileSystemView(String hostName) {
		return (new BrisqueFileSystemView(hostName, (String[])null));
	}

	public static FileSystemView getBrisqueFileSystemView(
		BConnector connector, String[] roots) {
		return (new BrisqueFileSystemView(connector, roots));
	}

	public static FileSystemView getBrisqueFileSystemView(String hostName,
		String[] roots) {
		return (new BrisqueFileSystemView(hostName, roots));
	}

	/**
	 * Static and synchronized, so calls lock on the class. Splits the path on the platform
	 * separator, lists the folder with hiding on and no file types, then looks up the name. Any
	 * exception gives null.
	 */
	public static synchronized DirEntry getDirEntry(String fullPath){
		try {
			String loadPath = BFileUtils.extractFolderName(fullPath, File.separatorChar);
			String fileName = BFileUtils.extractFileName(fullPath, File.separatorChar, true);
			return(BFileSystemView.getDirEntry(BFSUtils.readDir(loadPath), fileName));
		}
		catch (Exception ex){
			return(null);
		}
	}

	public static synchronized DirEntry getDirEntry(String fullPath, FileSystemInterface fsi){
		return(BFileUtils.getDirEntry(fullPath, fsi));
	}

	private static DirEntry getDirEntry(DirEntry[] names, String fileName) {
		return(BFileUtils.getDirEntry(names, fileName));
	}

	/**
	 * Returns the system icon for the given File, or null if no icon is
	 * available.
	 *
	 * @param f file icon of which is desired.
	 * @return Icon
	 * @see javax.swing.filechooser.FileView#getIcon(File)
	 */
	@Override
	public Icon getSystemIcon(File f){
		// Looks up the icon by the entry's type first, then by extension and folder flag. Returns
		// null when the view has no entry for the file or nothing matches; errors from the
		// extension lookup are ignored.
		Icon icon = null;
		DirEntry de = getAdditionalInfo(f);
		if (de != null){
			icon = fileTypes.getIcon16(de.getType());
			if (icon == null){
				try {
					String ext=BFileUtils.extractFileExtension(f);
					icon=fileTypes.getIcon16(ext,f.isDirectory());
				} catch (Exception ex) {}
			}
		}
		return(icon);
	}

	/**
	 * Creates a new File object, given its folder and name.
	 * @param dir folder of the File.
	 * @param filename name of the File to create a File object.
	 * @return File Object
	 */
	@Override
	public abstract File createFileObject(File dir,String filename);

	/**
	 * Creates a new folder/directory in the given folder.
	 * @param containingDir parent folder of the File to create.
	 * @return File File created.
	 */
	@Override
	public abstract File createNewFolder(File containingDir) throws IOException;

	/**
	 * Returns the child of the given folder with the given name.
	 * @param parent the parent directory.
	 * @param name name of the child.
	 * @return File
	 */
	@Override
	public abstract File getChild(File parent, String name);

	@Override
	public abstract File[] getFiles(File folder, boolean useFileFilter);

	@Override
	public abstract String getSystemDisplayName(File file);

	/**
	 * Returns the file's type as represented on the system, e.g. "Text
	 * Document" for a text file.
	 * @param file file
	 * @return String file type string as represented on the system.
	 */
	@Override
	public abstract String getSystemTypeDescription(File file);

	/**
	 * boolean isComputerNode(File)
	 *
	 * Returns true if <code>dir</code> is a computer node, e. g. . ("My
	 * Computer") or a directory shortcut on the desktop.
	 *
	 */
	@Override
	public abstract boolean isComputerNode (File dir);

	/**
	 * Returns true if <code>dir</code> is one of the "roots" of the filesystem.
	 */
	@Override
	public abstract boolean isFileSystemRoot (File dir);

	/**
	 * boolean isDrive(File)
	 *
	 * Returns true if <code>dir</code> is a physical drive, e. g. a C: drive.
	 *
	 */
	@Override
	public abstract boolean isDrive(File dir);

	/**
	 * boolean isFloppyDrive(File)
	 *
	 * Returns true if <code>dir</code> is a Floppy Disk Drive, e. g. a A: drive.
	 *
	 */
	@Override
	public abstract boolean isFloppyDrive (File dir);

	public abstract boolean renameTo(File oldFile, File newFile);

	public abstract DirEntry getAdditionalInfo(File f);

	public abstract String getHostName();

	public abstract boolean isLocal();

	public abstract boolean isValidView();

	/**
	 * Deletes the given file.
	 * @param f File File to delete.
	 * @return boolean
	 */
	public abstract boolean delete(File f);

	/**
	 * Roots are wrapped so they always report as existing folders.
	 */
	@Override
	protected File createFileSystemRoot (File dir) {
		return new BFileSystemRoot (dir);
	}

	/*
		class to create a file system root
	*/
	class BFileSystemRoot
		extends BrisqueFile {

		public BFileSystemRoot (File dir) {
			super (dir, "");
		}

		public BFileSystemRoot (String name) {
			super (name);
		}

		@Override
		public boolean isDirectory () {
			return true;
		}

		@Override
		public boolean exists () {
			return true;
		}
	}

}
