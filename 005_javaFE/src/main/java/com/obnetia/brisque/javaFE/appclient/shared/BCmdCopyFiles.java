/*
 * Copies or moves a list of directory entries from one folder to another on the server, sending
 * progress over UDP and stopping early when the command's id disappears from BAppServer.services.
 * execute registers the id, opens the datagram socket when a port is given, runs copyFiles, then
 * closes the socket and removes the id again. copyFiles handles each entry in turn and hands
 * folders to the recursive copyFolder and files to copyFile. All three add to the shared byteCount
 * and check the services map, so one BCmdCancelCommand with the same id stops the whole operation.
 */
package com.obnetia.brisque.javaFE.appclient.shared;

import com.obnetia.brisque.common.jni.io.BFileRelations;
import com.obnetia.brisque.common.util.BFSUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FSUtilities;
import com.obnetia.brisque.common.util.FileTypes;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.server.appserver.BAppServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import javax.swing.filechooser.FileSystemView;

public class BCmdCopyFiles implements ExecutionInterface {

	/**
	 * Only each entry's name, directory flag and type are read.
	 */
	public DirEntry[] files;
	public String     srcFolder;
	public String     dstFolder;
	/**
	 * When true, each entry is first renamed into place and is copied only if the rename fails.
	 */
	public boolean    isMove;

	public boolean    result;
// used for message service
	public String     id;
	public String     host;
	/**
	 * A port of zero or less turns progress messages off and no socket is opened.
	 */
	public int        port;


// used for message service, NOT for serialization !
	private final int           MB = 1024*1024;
	/**
	 * Progress goes out after every 1048576 bytes copied within a single file.
	 */
	private final int           STEP = MB;
	private transient DatagramSocket
		ds;
	private transient InetAddress
		addr;
	private transient String    item;
	private transient int       itemCount;
	/**
	 * Running total for the whole command, never reset between files; copyFolder also adds each
	 * directory's File.length().
	 */
	private transient long      byteCount = 0;


// ----------------------------------------------------------------------------
// Message

	public void sendMessage() {
		// The message is comma separated as id, byteCount, itemCount, item, e.g.
		// "7,2097152,3,report.pdf".
		if (port > 0)  {
			String s = id + ',' + byteCount  + ',' + itemCount + ',' + item;
			byte[] data = s.getBytes();
			try {
				ds.send(new DatagramPacket(
					data, data.length, addr, port
				));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


// ----------------------------------------------------------------------------
// File & Folder

	public boolean copyFile(String srcFilename, String dstFilename) {
		boolean b = true;
		long    step = 0;
		try {
			FileInputStream  fis = new FileInputStream(srcFilename);
			FileOutputStream fos = new FileOutputStream(dstFilename);
			byte[] buf = new byte[4096];
			int n = 0;
			// read returns -1 at end of file, which ends the loop; it also ends as soon as the id
			// is removed, leaving a partial destination file.
			while((n = fis.read(buf)) > 0 && BAppServer.services.containsKey(id)) {
				fos.write(buf, 0, n);
				byteCount += n;
				step += n;
				// Example: with 4096-byte reads, step reaches 1048576 after 256 reads, one message
				// is sent and step starts again at zero.
				if (step >= STEP) {
					sendMessage();
					step = 0;
				}
			}
			fis.close();
			fos.close();
		}
		catch (Exception e) {
			e.printStackTrace();
			b = false;
		}
		// A cancelled copy returns false even though no exception occurred.
		if (!BAppServer.services.containsKey(id)) {
			b = false;
		}
		return b;
	}

	/**
	 * Copies srcFolder/folder to dstFolder/newFolder recursively, creating the target if needed.
	 * It returns false if the source is not an existing directory, any child fails, or the copy is
	 * cancelled.
	 */
	public boolean copyFolder(String srcFolder, String dstFolder, String folder, String newFolder) {
		File f = null;
		String s = BUtils.FILE_SEPARATOR;
		srcFolder   += s + folder;
		dstFolder   += s + newFolder;
		boolean b;
		try {
			f = new File(srcFolder);
			b = (f.exists() && f.isDirectory());
		}
		catch (Exception e) {
			b = false;
		}
		if (b) {
			byteCount += f.length();
			if (!FSUtilities.folderExists(dstFolder)) {
				FSUtilities.createFolder(dstFolder);
			}
			FileSystemView fsv = FileSystemView.getFileSystemView();
			// Passing false to getFiles means hidden files are listed and copied too.
			File[] ff = fsv.getFiles(f, false);
			for (int i = 0; i < ff.length; i++) {
				String name = ff[i].getName();
				if (ff[i].isFile()) {
					// b comes last in the conjunction, so later entries are still attempted after
					// a failure; only a cancel breaks the loop.
					b = copyFile(
						srcFolder + s + name,
						dstFolder + s + name
					) && b;
				}
				else {
					// Subfolders keep their own name at the destination.
					b = copyFolder(srcFolder, dstFolder, name, name) && b;
				}
				if (!BAppServer.services.containsKey(id)) {
					b = false;
					break;
				}
			}
		}
		return b;
	}

	/**
	 * Processes every entry and returns true only if all of them succeeded and the copy was not
	 * cancelled.
	 */
	public boolean copyFiles() {
		boolean b = false, ok = true;
		String  s, d;
		String  sep = BUtils.FILE_SEPARATOR;
		FileTypes       ft = BAppServer.fileTypes;
		BFileRelations fileRelations = new BFileRelations();
		boolean moveMode = isMove;
		for (int i = 0; i < files.length; i++) {
			s = files[i].getName();
			// A message is sent before each item, so the receiver sees the zero-based index and
			// name of the item being copied.
			item = s;
			itemCount = i;
			sendMessage();
			// Copying into the same folder needs a new name from getUniqueFilename; otherwise the
			// source name is kept.
			d = (
				srcFolder.equals(dstFolder) ?
				FSUtilities.getUniqueFilename(dstFolder, s) :
				s
			);
			boolean hasThumb;
			if (files[i].isDirectory()) {
				// Job folders of types "job", "job_impo" and "job_pack" duplicated inside their
				// own folder take a separate path.
				boolean isJob = (
					srcFolder.equals(dstFolder) &&
						(
							files[i].getType().equals("job") ||
							files[i].getType().equals("job_impo") ||
							files[i].getType().equals("job_pack")
						)
					);
				// Example for s = "Job1": a fresh copy is built in "~Job1", the original "Job1" is
				// renamed to the unique name d, and "~Job1" is then renamed to "Job1".
				if (isJob) {
					b = true;
					// A leftover "~" folder is deleted first; if that fails, nothing is copied for
					// this entry.
					if (FSUtilities.folderExists(dstFolder + sep + "~" + s)) {
						b = fileRelations.deleteFolder(dstFolder + sep + "~" + s);
					}
					if (b) {
						b = copyFolder(srcFolder, dstFolder, s, "~" + s);
					}
					if (b) {
						fileRelations.rename(dstFolder + sep + s, dstFolder + sep + d);
						FSUtilities.rename(dstFolder + sep + "~" + s,  dstFolder + sep + s);
					}
				} else {
					String destName     = dstFolder + sep + d;
					b = true;
					// An existing destination, folder or file, is deleted first; if the delete
					// fails, the entry is skipped with b false.
					if (FSUtilities.folderExists(destName)) {
						b = fileRelations.deleteFolder(destName);
					}
					else
					if(FSUtilities.fileExists(destName)) {
						b = fileRelations.delete(destName);
					}
					if (b) {
						// A rename is tried first; if it fails, the folder is copied instead and
						// the source folder is left in place.
						if (moveMode) {
							b = fileRelations.rename(srcFolder + sep + s, dstFolder + sep + d);
							if (!b) {
								b = copyFolder(srcFolder, dstFolder, s, d);
							}
						}
						else {
							b = copyFolder(srcFolder, dstFolder, s, d);
						}
					}
				}
				hasThumb = ft.hasThumbnail(ft.getDirType(dstFolder, d));
			}
			else {
				if (moveMode) {
					b = fileRelations.rename(srcFolder + sep + s, dstFolder + sep + d);
					if (!b) {
						b = copyFile(srcFolder + sep + s, dstFolder + sep + d);
					}
				}
				else {
					b = copyFile(srcFolder + sep + s, dstFolder + sep + d);
				}
				hasThumb = ft.hasThumbnail(ft.getFileType(d));
			}
// copy thumbnail file, if file is copied !
			if (b && ft != null && hasThumb) {
				String thumbName = BFSUtils.getThumbFileName(srcFolder, s);
				if (FSUtilities.exists(thumbName)) {
					String p = dstFolder + sep + ".thumbnail";
					if (!FSUtilities.exists(p)) {
						FSUtilities.createFolder(p);
					}
					FSUtilities.copyFile(thumbName, BFSUtils.getThumbFileName(dstFolder, d));
				}
			}
			// ok remembers any earlier failure while b holds only the latest item, so one failed
			// item makes the return false.
			ok = ok && b;
			// Checked after each item, so the remaining entries are skipped on cancel.
			if (!BAppServer.services.containsKey(id)) {
				b = false;
				break;
			}
		}
		// With an empty files array b stays false, so the result is false.
		return b && ok;
	}


// ----------------------------------------------------------------------------
// Implementation of 'ExecutionInterface'

	public void execute() {
		// The id must be registered before copying starts, because every copy loop treats a
		// missing id as a cancel and would stop at once.
		BAppServer.services.put(id, Boolean.TRUE);
// message service
		if (port > 0) {
			try {
				ds   = new DatagramSocket();
				addr = InetAddress.getByName(host);
			}
			catch (Exception e) {
				// If socket creation or host lookup fails, the error is printed and the copy still
				// runs.
				e.printStackTrace();
			}
		}
// copy ...
		result = copyFiles();
// end of message service
		if (port > 0) {
			try {
				ds.close();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		// After this, a BCmdCancelCommand for the same id finds nothing to remove.
		BAppServer.services.remove(id);
	}
}
