/*
 * Builds DirEntry listings of local folders and copies, renames, deletes or transfers files
 * together with their thumbnails, kept as name.jpg in a .thumbnail subfolder beside them. A
 * FileTypes instance, when given, decides each entry's type, whether it is hidden and whether it
 * has a thumbnail; with null, entries are untyped and thumbnails are not touched. Copy and
 * transfer methods handle each entry, then its thumbnail, and return true only if every entry
 * succeeded. The FTP methods open one BFtpClient per call, and sendFiles announces each successful
 * upload to the server by datagram.
 */
package com.obnetia.brisque.common.util;

import java.io.File;

import javax.swing.filechooser.FileSystemView;

public class BFSUtils {

	private BFSUtils() {}

	private static final FileSystemView FSV = FileSystemView.getFileSystemView();
	private static final int HELIOS_PORT = 5987;

	public static final String FS_THUMB_DIR = ".thumbnail";

	public static String getThumbFileName(String parent, String name) {
		// Joined with '/', e.g. parent /data and name a.tif give /data/.thumbnail/a.tif.jpg.
		return(parent + '/'+FS_THUMB_DIR+'/' + name + ".jpg");
	}

	private static DirEntry createDirEntry(String dirName, File f,
										   FileTypes ft) {
		if (ft == null) return (new DirEntry(f));

		String s = f.getName();
		// Folders are typed by parent path and name, files by name alone.
		String t = f.isDirectory() ? ft.getDirType(dirName, s) :
				ft.getFileType(s);
		DirEntry d = new DirEntry(f, t);
		if (ft.hasThumbnail(t))
			d.setThumbnailImageData(BUtils.getBytesFromFile(getThumbFileName(dirName, s)));
		return(d);
	}

	private static boolean isHiddenFile(File f){
		// Also counts as hidden an entry that is neither readable, writable, a folder nor a file.
		return(f.isHidden() || (!f.canRead() && !f.canWrite() &&
				!f.isDirectory() && !f.isFile()));
	}

	public static DirEntry[] readDir(String dirName, boolean useFileHiding,
									 FileTypes ft) {
		File file = new File(dirName);
		DirEntry[] d;
		if (file.exists()) {
			File f[] = file.listFiles();
			// listFiles gives null on an I/O error or for a non-folder, which is then listed as
			// empty.
			if (f == null)
				f = new File[0];
			boolean h[] = new boolean[f.length];
			int n=0;
			if (useFileHiding && ft != null) {
				String s = ft.getDirType(file.getParent(), file.getName());
				// This volume flag is passed to isHiddenFolder for every child folder.
				boolean b = s.equals("volume") || s.equals("volume_mount");
				for (int i = 0; i < f.length; i++) {
					h[i] = isHiddenFile(f[i]) || (f[i].isDirectory() ?
						ft.isHiddenFolder(f[i].getName(), b) :
						ft.isHiddenFile(f[i].getName()));
					if (!h[i]) n++;
				}
			} else n = f.length;
			// Two passes: the first counted visible entries to size the array exactly, the second
			// fills it in listing order.
			d = new DirEntry[n];
			n = 0;
			for (int i = 0; i < f.length; i++)
				if (!h[i]) d[n++] = createDirEntry(dirName, f[i], ft);
		} else d = new DirEntry[0];
		return(d);
	}

	public static DirEntry[] readDir(String dirName, FileTypes ft) {
		return(readDir(dirName, true, ft));
	}

	public static DirEntry[] readDir(String dirName, boolean useFileHiding) {
		return(readDir(dirName, useFileHiding, null));
	}

	public static DirEntry[] readDir(String dirName) {
		return(readDir(dirName, true, null));
	}

	/**
	 * Returns one row per visible subfolder, holding that folder typed by ft and possibly one
	 * untyped child entry; hiding applies only when useFileHiding is set and ft is not null.
	 */
	public static DirEntry[][] readDir2(String dirName, boolean useFileHiding,
										FileTypes ft) {

		File file = new File(dirName);
		File[] f = file.listFiles();
		if (f == null)
			f = new File[0];

		boolean b = false;
		boolean useH = useFileHiding && ft != null;
		if (useH) {
			String s = ft.getDirType(file.getParent(), file.getName());
			b = s.equals("volume") || s.equals("volume_mount");
		}

		boolean[] h = new boolean[f.length];
		int n = 0;

		for (int i = 0; i < f.length; i++)
			if (f[i].isDirectory()) {
				if (useH) h[i] = isHiddenFile(f[i]) ||
						ft.isHiddenFolder(f[i].getName(), b);
				if (!h[i]) n++;
			}

		DirEntry[][] d = new DirEntry[n][];
		n = 0;
		for (int i = 0; i < f.length; i++)
			if (f[i].isDirectory() && !h[i]) {
				File[] f2 = f[i].listFiles();
				if (f2 == null) f2 = new File[0];
				boolean[] h2 = new boolean[f2.length];
				int k = 0;
				for (int j = 0; j < f2.length; j++)
					if (f2[j].isDirectory()) {
						if (useH) h2[j] = isHiddenFile(f2[j]) ||
								ft.isHiddenFolder(f2[j].getName(), b);
						// The break stops at the first visible child folder, so k is 0 or 1 and
						// each row has one or two entries.
						if (!h2[j]) { k++; break; }
					}
				d[n] = new DirEntry[k+1];
				d[n][0] = createDirEntry(dirName, f[i], ft);
				for (int j = 0; j < k; j++)
					d[n][j+1] = createDirEntry(dirName, f2[j], null);
				n++;
			}
		return(d);
	}

	public static DirEntry[][] readDir2(String dirName, FileTypes ft) {
		return(readDir2(dirName, true, ft));
	}

	public static DirEntry[][] readDir2(String dirName, boolean useFileHiding) {
		return(readDir2(dirName, useFileHiding, null));
	}

	public static DirEntry[][] readDir2(String dirName) {
		return(readDir2(dirName, true, null));
	}

	public static boolean deleteThumbnailFile(String pathname, FileTypes ft) {
		boolean b = false;
		if (ft == null) return(b);
		File f = new File(pathname);
		String p = f.getParent();
		String s = f.getName();
		// A path that no longer exists is typed as a file, since isDirectory then returns false.
		String t = f.isDirectory() ? ft.getDirType(p, s) : ft.getFileType(s);
		if (ft.hasThumbnail(t))
			b = FSUtilities.delete(getThumbFileName(p, s));
		p = f.getParent() + "/" + FS_THUMB_DIR;
		// Removes the .thumbnail folder once it holds nothing, whether or not a thumbnail was
		// deleted here.
		if (FSUtilities.isEmptyFolder(p)) FSUtilities.deleteFolder(p);
		return(b);
	}

	public static boolean renameThumbnailFile(String source,
											 String destination,
											 FileTypes ft) {
		boolean b = false;
		if (ft == null) return(b);
		try {
			File f = new File(source);
			String s = f.getName();
			File dest = new File(destination);
			String p = dest.getParent();
			String d = dest.getName();
			// Both thumbnail paths use the destination's parent, e.g. /d/a.tif to /d/b.tif renames
			// /d/.thumbnail/a.tif.jpg to /d/.thumbnail/b.tif.jpg.
			String t = f.isDirectory() ? ft.getDirType(p, d) : ft.getFileType(d);
			if (!ft.hasThumbnail(t))
				return(false);

			s = getThumbFileName(p, s);
			d = getThumbFileName(p, d);
			f = new File(s);
			dest = new File(d);
			b = f.renameTo(dest);
		} catch (Exception e) {
			b = false;
		}
		return(b);
	}

	public static void sendDatagramToHelios(String host, String pathname) {
		byte[] w = pathname.getBytes();
		// Paths over 511 bytes in the default charset are dropped, so the 512-byte area after the
		// 24-byte header always ends with at least one zero byte.
		if (w.length > 511) return;
		byte[] b = new byte[24 + 512];
		b[3] = 9;
		System.arraycopy(w, 0, b, 24, w.length);
		try {
			// Any send error is swallowed, so callers never learn whether the datagram went out.
			BUtils.sendDatagram(b, host, HELIOS_PORT);
		} catch (Exception e) {}
	}

	/**
	 * Copying into the source folder picks a unique name. Any entry that fails makes the result
	 * false; an empty array gives false.
	 */
	public static boolean copyFiles(String srcFolder, String dstFolder,
									DirEntry files[], FileTypes ft) {
		boolean b = false, ok = true;
		String sep = BUtils.FILE_SEPARATOR;
		for (int i = 0; i < files.length; i++) {
			String s = files[i].getName();
			String d = srcFolder.equals(dstFolder) ? FSUtilities.getUniqueFilename(dstFolder, s) : s;
			boolean hasThumb;
			if (files[i].isDirectory()) {
				b = FSUtilities.copyFolder(srcFolder, dstFolder, s, d);
				// The thumbnail type is judged from the new name d in the destination, while the
				// thumbnail copied is the source one under the old name s.
				hasThumb = ft != null && ft.hasThumbnail(ft.getDirType(dstFolder, d));
			} else {
				b = FSUtilities.copyFile(srcFolder + sep + s, dstFolder + sep + d);
				hasThumb = ft != null && ft.hasThumbnail(ft.getFileType(d));
			}
			if (b && ft != null && hasThumb) {
				String thumbName = getThumbFileName(srcFolder, s);
				if (FSUtilities.exists(thumbName)) {
					String p = dstFolder + sep + FS_THUMB_DIR;
					if (!FSUtilities.exists(p))
						FSUtilities.createFolder(p);
					FSUtilities.copyFile(thumbName, getThumbFileName(dstFolder, d));
				}
			}
			// ok records any earlier failure while b holds only the last entry's outcome.
			ok = ok && b;
		}
		return(b && ok);
	}

	public static boolean receiveFolder(BFtpClient ftp, String srcFolder, String dstFolder,
										String folder, String newFolder,
										FileSystemInterface fs) {
		String s = BUtils.FILE_SEPARATOR;
		String src = srcFolder + "/" + folder;
		String dst = dstFolder + s + newFolder;
		// src is a remote path joined with '/', dst a local one joined with the platform
		// separator; a missing remote folder gives false without creating dst.
		boolean b = fs.folderExists(src);
		if (b) {
			if (!FSUtilities.folderExists(dst))
				FSUtilities.createFolder(dst);
			DirEntry[] ff = fs.readDir(src, false);
			for (int i = 0; i < ff.length; i++) {
				String name = ff[i].getName();
				// Putting b last in each && keeps every file and subfolder transferring after a
				// failure, while the result still turns false.
				if (ff[i].isFile())
					b = ftp.receiveFile(src + "/" + name, dst + s + name) && b;
				else
					b = receiveFolder(ftp, src, dst, name, name, fs) && b;
			}
		}
		return(b);
	}

	public static boolean receiveFiles(String server, String user, String password,
									   String srcFolder, String dstFolder, DirEntry[] files,
									   FileSystemInterface fs, FileTypes ft) {
		boolean b = false, ok = true;
		try {
			BFtpClient ftp = new BFtpClient(server, user, password);
			String sep = BUtils.FILE_SEPARATOR;
			for (int i = 0; i < files.length; i++) {
				String s = files[i].getName();
				String d = srcFolder.equals(dstFolder) ? FSUtilities.getUniqueFilename(dstFolder, s) : s;
				boolean hasThumb;
				if (files[i].isDirectory()) {
					b = receiveFolder(ftp, srcFolder, dstFolder, s, d, fs);
					hasThumb = ft != null && ft.hasThumbnail(ft.getDirType(dstFolder, d));
				} else {
					b = ftp.receiveFile(srcFolder + "/" + s, dstFolder + sep + d);
					hasThumb = ft != null && ft.hasThumbnail(ft.getFileType(d));
				}
				if (b && ft != null && hasThumb) {
					String thumbName = getThumbFileName(srcFolder, s);
					if (fs.exists(thumbName)) {
						String p = dstFolder + sep + FS_THUMB_DIR;
						if (!FSUtilities.exists(p))
							FSUtilities.createFolder(p);
						// The thumbnail's existence is checked remotely through fs, and its
						// transfer result does not count toward the return value.
						ftp.receiveFile(thumbName, getThumbFileName(dstFolder, d));
					}
				}
				ok = ok && b;
			}
			ftp.closeServer();
		} catch (Exception ex) {
			// Any exception abandons the remaining entries and gives false.
			b = false;
		}
		return(b && ok);
	}

	public static boolean sendFiles(String server, String user, String password,
									String srcFolder, String dstFolder, DirEntry[] files,
									FileSystemInterface fs, String umask, FileTypes ft) {
		boolean b = false, ok = true;
		try {
			BFtpClient ftp = new BFtpClient(server, user, password);
			// A null or empty umask sends no SITE UMASK command before the uploads.
			if (umask != null && umask.length() > 0)
				ftp.execCommand("SITE UMASK " + umask);
			String sep = BUtils.FILE_SEPARATOR;
			for (int i = 0; i < files.length; i++) {
				String s = files[i].getName();
				// The unique name is checked against the remote destination through fs, since that
				// is where the copy lands.
				String d = srcFolder.equals(dstFolder) ? fs.getUniqueFilename(dstFolder, s) : s;
				boolean hasThumb;
				if (files[i].isDirectory()) {
					b = ftp.sendFolder(srcFolder, dstFolder, s, d);
					hasThumb = ft != null && ft.hasThumbnail(ft.getDirType(dstFolder, d));
				} else {
					b = ftp.sendFile(srcFolder + sep + s, dstFolder + "/" + d);
					hasThumb = ft != null && ft.hasThumbnail(ft.getFileType(d));
				}
				if (b)
					sendDatagramToHelios(server, dstFolder + "/" + d);
				if (b && ft != null && hasThumb) {
					String thumbName = getThumbFileName(srcFolder, s);
					if (FSUtilities.exists(thumbName)) {
						String p = dstFolder + "/" + FS_THUMB_DIR;
						// The remote .thumbnail folder is created on demand through fs, not
						// through the FTP session.
						if (!fs.exists(p))
							fs.createFolder(p);
						ftp.sendFile(thumbName, getThumbFileName(dstFolder, d));
						sendDatagramToHelios(server, getThumbFileName(dstFolder, d));
					}
				}
				ok = ok && b;
			}
			ftp.closeServer();
		} catch (Exception ex) {
			b = false;
		}
		return(b && ok);
	}
}
