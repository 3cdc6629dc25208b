/*
 * Copies the given entries with BFSUtils.copyFiles on the server, then sends a datagram to Helios
 * for each destination path and, when the entry's type has a thumbnail, for its thumbnail path.
 * Destination names are worked out before the copy: a unique name is used when source and
 * destination folders are the same, and the original name otherwise. Begin and end lines are
 * printed to standard output.
 */
package com.obnetia.brisque.javaFE.appclient.shared;

import com.obnetia.brisque.common.util.BFSUtils;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FSUtilities;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.server.appserver.BAppServer;

public class BCmdFSCopyFiles implements ExecutionInterface {

	public DirEntry[] files;
	public String     srcFolder;
	public String     dstFolder;

	public boolean    result;


	// ----------------------------------------------------------------------------
	// Implementation of 'ExecutionInterface'

	public void execute() {
System.out.println("BCmdFSCopyFiles.execute - begin : " + srcFolder + " -> " + dstFolder);
		String[] names = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			String s = files[i].getName();
			names[i] = (
				srcFolder.equals(dstFolder) ?
				FSUtilities.getUniqueFilename(dstFolder, s) :
				s
			);
		}
		result = BFSUtils.copyFiles(srcFolder, dstFolder, files, BAppServer.fileTypes);
		// Notifications are sent for every entry whatever result says.
		for (int i = 0; i < files.length; i++) {
			String d = names[i];
			BFSUtils.sendDatagramToHelios(null, dstFolder + '/' + d);
			boolean hasThumb;
			if (files[i].isDirectory()) {
				// For folders the type is taken from the destination folder, and for files from
				// the destination name.
				hasThumb = BAppServer.fileTypes.hasThumbnail(BAppServer.fileTypes.getDirType(dstFolder, d));
			} else {
				hasThumb = BAppServer.fileTypes.hasThumbnail(BAppServer.fileTypes.getFileType(d));
			}
			if (hasThumb) {
				BFSUtils.sendDatagramToHelios(null, BFSUtils.getThumbFileName(dstFolder, d));
			}
		}
System.out.println("BCmdFSCopyFiles.execute - end");
	}
}
