/*
 * Copies or moves a selection of entries from a source folder to a destination folder on a
 * background thread. It picks one of four routes from the source and destination modes: local
 * streams, upload over FTP, download over FTP, or a single command run by the application server
 * when both modes are "B". The constructor reads the request map and starts the thread itself. run
 * sums the selection, decides whether progress is reported, dispatches the route, then cleans up
 * after a cancel or deletes the sources after a successful move. The counters byteCount, itemCount
 * and item are advanced by the copy loops, or by server datagrams in the remote-to-remote route,
 * and are reported through sendMessage; cancel is set from outside and polled by the copy loops.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.util.BFSUtils;
import com.obnetia.brisque.common.util.BFtpClient;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FSUtilities;
import com.obnetia.brisque.common.util.FileSystemInterface;
import com.obnetia.brisque.common.util.FileTypes;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdCancelCommand;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdCopyFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.Date;
import java.util.HashMap;

import javax.swing.filechooser.FileSystemView;

public class BCopyThread extends Thread{

/**
 * Message kinds for sendMessage: COPY carries the full totals once at the start, OK reports
 * progress, and ABORT is sent at the end of run whatever the outcome.
 */
public static final byte COPY = 0;
public static final byte OK = 1;
public static final byte ABORT = 2;
public static final int MB = 1024 * 1024;
/**
 * A progress message goes out each time at least STEP bytes have been written since the last one,
 * so a 3.5 MB file read in full 4096-byte chunks yields three OK messages inside the stream loop.
 */
private static final int STEP = MB;
private static final int FTP_BUF = 16384;
private static final FileSystemView FSV = FileSystemView.getFileSystemView();

private BCenter bCenter;
private FileTypes ft;
private FileSystemInterface fs;
private BCopyCenter copyCenter;
/**
 * Request map read once in the constructor under the keys source, destination, files, mode,
 * dest_mode and cmd.
 */
private HashMap map;

private String srcFolder;
private String dstFolder;
private String srcMode;
private String dstMode;
private String cmd;
/**
 * Set in run to client host name plus ":" plus start time; it tags the remote command, the cancel
 * command and the datagrams matched by DatagramListener.
 */
private String id;
/**
 * Last name component of the destination folder, converted with unix2dosFormat when the
 * destination mode is "B"; it is only sent in the COPY message.
 */
private String dest;
private String item;
private DirEntry[] files;

/**
 * Progress counters written by the copy loops, or by DatagramListener on the receiver's thread in
 * the remote-to-remote route.
 */
private int itemCount, totalItems;
private long byteCount, totalBytes, startTime;
private boolean cancel, monitorIsVisible, isMove, allowRename;

public BCopyThread(BCenter bCenter, BCopyCenter copyCenter, HashMap cObject){
  super("BCopy "+new Date());

  this.bCenter = bCenter;
  this.copyCenter = copyCenter;
  map = cObject;

  srcFolder = (String)map.get("source");
  dstFolder = (String)map.get("destination");
  files = (DirEntry[])map.get("files");
  srcMode = (String)map.get("mode");
  dstMode = (String)map.get("dest_mode");
  cmd = (String)map.get("cmd");
  // Only the exact string "MOVE" makes this a move; any other value is handled as a copy.
  isMove = cmd.equals("MOVE");
  allowRename = isMove && allowRenameForMove(srcMode, srcFolder, dstMode, dstFolder);
  ft = bCenter.getFileTypes();
  fs = bCenter.getRemoteFileSystemAdapter();

  dest = new File(dstFolder).getName();
  if (dstMode.equals("B")){
    dest = CharConvertor.unix2dosFormat(dest);
  }
  totalItems = files.length;

  // The thread starts as soon as construction ends, after all fields above are set, so callers
  // must not call start again.
  start();
}
/**
 * Decides whether a move may try a rename before falling back to copying. Different modes never
 * allow it. Paths are split on "/" after backslashes become slashes; for example, segments
 * Volumes, A, x against Volumes, B, y differ in the second segment, so the result is false.
 */
public boolean allowRenameForMove(String srcMode, String src, String dstMode, String dst){
  if (!srcMode.equals(dstMode)){
    return false;
  }
  String s = BUtils.strReplace(src, "\\", "/");
  String[] srcParts = BUtils.stringToArray(s, "/");
  s = BUtils.strReplace(dst, "\\", "/");
  String[] dstParts = BUtils.stringToArray(s, "/");
  boolean b = System.getProperty("os.name").startsWith("Win");

  // The case-insensitive first-segment test applies only to local mode on Windows; mode "B" on any
  // platform takes the next branch and needs the first two segments to match exactly.
  if (System.getProperty("os.name").startsWith("Win") && srcMode.equals("L")){
    return srcParts.length > 0 && dstParts.length > 0 
    && srcParts[0].equalsIgnoreCase(dstParts[0]);
  }
  else if (srcMode.equals("B")){
    return srcParts.length > 1 && dstParts.length > 1 
    && srcParts[0].equals(dstParts[0]) && srcParts[1].equals(dstParts[1]);
  }
  else if (srcParts.length > 0 && dstParts.length > 0 
  && (srcParts[0].equals("Volumes") || dstParts[0].equals("Volumes"))){
    return srcParts.length > 1 && dstParts.length > 1 
    && srcParts[0].equals(dstParts[0]) && srcParts[1].equals(dstParts[1]);
  }
  else {
    return true;
  }
}
/**
 * Sets the flag that the copy loops poll. For a remote-to-remote copy it also asks the server to
 * cancel the command with this id; a failure there is only printed.
 */
public void cancel(){
  cancel = true;
  if (srcMode.equals("B") && dstMode.equals("B")){
    BCmdCancelCommand cmd = new BCmdCancelCommand();
    cmd.id = id;
    cmd.result = false;
    try {
      cmd = (BCmdCancelCommand) bCenter.getConnector().execute(cmd, "BAppServer");
    }
    catch (Exception e){
      e.printStackTrace();
      cmd.result = false;
    }
  }
}
/**
 * Does nothing unless run found the selection large enough. COPY also passes this thread, the
 * start time, dest and the totals; other kinds pass only the current item and counters.
 */
public void sendMessage(byte msgType){
  if (!monitorIsVisible){
    return;
  }
  if (msgType == COPY){
    bCenter.updateAppStatus("COPY_MONITOR", new Object[]{new Byte(msgType), id, cmd, this, new Long(startTime), dest,
      new Integer(totalItems), new Long(totalBytes), item, new Integer(itemCount), new Long(byteCount)});
  }
  else {
    bCenter.updateAppStatus("COPY_MONITOR", new Object[]{new Byte(msgType), id, cmd, item, new Integer(itemCount), new Long(byteCount)});
  }
}
/**
 * Streams in 4096-byte chunks and adds each chunk to byteCount. It returns false on any exception
 * or when cancel is set, even if the flag arrives after the last chunk was written.
 */
public boolean copyFile(String srcFilename, String dstFilename){
  boolean b = true;
  long step = 0;
  try {
    FileInputStream fis = new FileInputStream(srcFilename);
    FileOutputStream fos = new FileOutputStream(dstFilename);

    byte[] buf = new byte[4096];
    int n = 0;
    // A read result of 0 or -1 ends the loop.
    while ((n = fis.read(buf)) > 0){
      if (cancel){
        break;
      }
      fos.write(buf, 0, n);
      byteCount += n;
      step += n;
      if (step >= STEP){
        sendMessage(OK);
        step = 0;
      }
    }
    fis.close();
    fos.close();
  }
  catch (Exception e){
    e.printStackTrace();
    b = false;
  }
  if (cancel){
    b = false;
  }
  return b;
}
/**
 * byteCount grows by the directory's own length as well as by the file bytes, so it can drift from
 * the summed total. Any child that fails makes the result false, and a missing source folder
 * returns false.
 */
public boolean copyFolder(String srcFolder, String dstFolder, String folder, String newFolder){
  boolean b;
  File f = null;
  String src, dst, name, s = BUtils.FILE_SEPARATOR;
  src = srcFolder + s + folder;
  dst = dstFolder + s + newFolder;
  try {
    f = new File(src);
    b = f.exists() && f.isDirectory();
  }
  catch (Exception e){
    b = false;
  }
  if (b){
    byteCount += f.length();
    if (!FSUtilities.folderExists(dst)){
      FSUtilities.createFolder(dst);
    }
    // Passing false includes hidden entries, so hidden files and folders are copied too.
    File[] ff = FSV.getFiles(f, false);
    for (int i = 0; i < ff.length; i++){
      name = ff[i].getName();
      if (ff[i].isFile()){
        // The child copy runs before "&& b", so an earlier failure does not stop later children
        // from being copied.
        b = copyFile(src + s + name, dst + s + name) && b;
      }
      else {
        b = copyFolder(src, dst, name, name) && b;
      }
      if (cancel){
        b = false;
        break;
      }
    }
  }
  return b;
}
/**
 * Handles each top-level entry in turn: it publishes the entry as the current item, picks the
 * destination name, copies or renames it, and then copies its thumbnail. The result is false if
 * any entry failed or the copy was cancelled.
 */
public boolean copyFiles(){
  boolean b = false, hasThumb, ok = true;
  String s, d, thumbName, p, sep = BUtils.FILE_SEPARATOR;

  for (int i = 0; i < files.length; i++){
    s = files[i].getName();
    item = s;
    itemCount = i;
    sendMessage(OK);
    // When source and destination folders are equal, a unique name keeps the copy from overwriting
    // its own source; otherwise the name is kept.
    d = srcFolder.equals(dstFolder)? FSUtilities.getUniqueFilename(dstFolder, s) : s;

    if (files[i].isDirectory()){
      b = true;
      // An existing folder or file under the target name is removed before a directory is copied;
      // if that removal fails, the entry is skipped and counted as failed.
      if (FSUtilities.folderExists(dstFolder + sep + d)){
        b = FSUtilities.deleteFolder(dstFolder + sep + d);
      }
      else if (FSUtilities.fileExists(dstFolder + sep + d)){
        b = FSUtilities.delete(dstFolder + sep + d);
      }
      if (b){
        if (isMove && allowRename){
          // A rename that fails, for example across devices, falls back to a full folder copy
          // under the same target name.
          b = FSUtilities.rename(srcFolder + sep + s, dstFolder + sep + d);
          if (!b){
            b = copyFolder(srcFolder, dstFolder, s, d);
          }
        }
        else {
          b = copyFolder(srcFolder, dstFolder, s, d);
        }
      }
      // Computed from the destination entry even when the copy failed; it is only used when b is
      // true.
      hasThumb = ft.hasThumbnail(ft.getDirType(dstFolder, d));
    }
    else {
      if (isMove && allowRename){
        b = FSUtilities.rename(srcFolder + sep + s, dstFolder + sep + d);
        if (!b){
          b = copyFile(srcFolder + sep + s, dstFolder + sep + d);
        }
      }
      else {
        b = copyFile(srcFolder + sep + s, dstFolder + sep + d);
      }
      hasThumb = ft.hasThumbnail(ft.getFileType(d));
    }

    // copy thumbnails
    if (b && ft != null && hasThumb){
      thumbName = BFSUtils.getThumbFileName(srcFolder, s);
      if (FSUtilities.exists(thumbName)){
        p = dstFolder + sep + ".thumbnail";
        if (!FSUtilities.exists(p)){
          FSUtilities.createFolder(p);
        }
        FSUtilities.copyFile(thumbName, BFSUtils.getThumbFileName(dstFolder, d));
      }
    }
    // b is overwritten for each entry, so ok keeps any earlier failure for the final result.
    ok = ok && b;
    // Cancel is checked only after the current entry and its thumbnail are done.
    if (cancel){
      b = false;
      break;
    }
  }
  return b && ok;
}
/**
 * Same loop as copyFile, but it writes to the FTP upload stream with a 16384-byte buffer; binary
 * mode is set before every transfer.
 */
public boolean sendFile(BFtpClient ftp, String srcFilename, String dstFilename){
  boolean b = true;
  long step = 0;
  try {
    ftp.binary();
    FileInputStream fis = new FileInputStream(srcFilename);
    OutputStream fos = ftp.put(dstFilename);
    
    byte[] buf = new byte[FTP_BUF];
    int n = 0;
    while ((n = fis.read(buf)) > 0){
      if (cancel){
        break;
      }
      fos.write(buf, 0, n);
      byteCount += n;
      step += n;
      if (step >= STEP){
        sendMessage(OK);
        step = 0;
      }
    }
    fis.close();
    fos.close();
  }
  catch (Exception e){
    e.printStackTrace();
    b = false;
  }
  if (cancel){
    b = false;
  }
  return b;
}
/**
 * Local paths are joined with the platform separator and remote ones with "/". The remote folder
 * is created before its children are sent recursively.
 */
public boolean sendFolder(BFtpClient ftp, String srcFolder, String dstFolder, String folder, String newFolder){
  boolean b;
  File f = null;
  String src, dst, name, s = BUtils.FILE_SEPARATOR;
  src = srcFolder + s + folder;
  dst = dstFolder + "/" + newFolder; // use unix file separator
  try {
    f = new File(src);
    b = f.exists() && f.isDirectory();
  }
  catch (Exception e){
    b = false;
  }

  if (b){
    byteCount += f.length();
    ftp.createFolder(dstFolder, newFolder);
    File[] ff = FSV.getFiles(f, false);

    for (int i = 0; i < ff.length; i++){
      name = ff[i].getName();
      if (ff[i].isFile()){
        b = sendFile(ftp, src + s + name, dst + "/" + name) && b; // use unix file separator
      }
      else {
        b = sendFolder(ftp, src, dst, name, name) && b;
      }
      if (cancel){
        b = false;
        break;
      }
    }
  }
  return b;
}
/**
 * Uses one FTP connection for the whole batch. Any exception, including a failed connect, ends the
 * batch with false and skips closeServer.
 */
public boolean sendFiles(){
  boolean b = false, hasThumb, ok = true;
  BFtpClient ftp;
  String s, d, p, thumbName;
  String server = bCenter.getRemoteHostName();
  String sep = BUtils.FILE_SEPARATOR;

  try {
    // open ftp server with current user
    ftp = new BFtpClient(server, bCenter.getFtpUser(), bCenter.getFtpPassword());
    ftp.execCommand("SITE UMASK 000"); // file mode: rw-rw-rw-, folder mode: rwxrwxrwx(777) 
    
    for (int i = 0; i < files.length; i++){
      s = files[i].getName();
      item = s;
      itemCount = i;
      sendMessage(OK);
      // The source folder is converted before comparison, so the same-folder test works against
      // the remote form; the unique name comes from the remote adapter.
      d = CharConvertor.dos2unixFormat(srcFolder).equals(dstFolder)? fs.getUniqueFilename(dstFolder, s) : s;
      d = CharConvertor.dos2unixFormat(d);

      if (files[i].isDirectory()){
        b = true;
        // Existing remote targets are removed through the remote adapter, not the FTP connection.
        if (fs.folderExists(dstFolder + "/" + d)){ // use unix file separator
          b = fs.deleteFolder(dstFolder + "/" + d); // use unix file separator
        }
        else if (fs.fileExists(dstFolder + "/" + d)){ // use unix file separator
          b = fs.delete(dstFolder + "/" + d); // use unix file separator
        }
        if (b){
          b = sendFolder(ftp, srcFolder, dstFolder, s, d);
        }
        hasThumb = ft.hasThumbnail(ft.getDirType(dstFolder, d));
      }
      else {
        // Plain files are never renamed on upload, even for a move; the sources are deleted later
        // in run.
        b = sendFile(ftp, srcFolder + sep +  s, dstFolder + "/" + d);        // use unix file separator
        hasThumb = ft.hasThumbnail(ft.getFileType(d));
      }

      // send datagram: file is received
      if (b){
        BFSUtils.sendDatagramToHelios(server, dstFolder + "/" + d); // use unix file separator
      }

      // copy thumbnails
      if (b && ft != null && hasThumb){
        thumbName = BFSUtils.getThumbFileName(srcFolder, s);
        if (FSUtilities.exists(thumbName)){
          p = dstFolder + "/" + ".thumbnail"; // use unix file separator
          if (!fs.exists(p)){
            fs.createFolder(p);
          }
          // The thumbnail is uploaded and then announced to the server with its own datagram.
          ftp.sendFile(thumbName, BFSUtils.getThumbFileName(dstFolder, d));
          BFSUtils.sendDatagramToHelios(server, BFSUtils.getThumbFileName(dstFolder, d)); // update thumbnail
        }
      }
      ok = ok && b;
      if (cancel){
        b = false;
        break;
      }
    }
    // close ftp server
    ftp.closeServer();
  }
  catch (Exception ex){
    b = false;
  }
  return b && ok;
}
/**
 * Downloads over FTP with the same chunked loop. Afterwards it reopens the connection with the
 * stored credentials if the client reports it closed, so later files can reuse the ftp object;
 * errors while reopening are ignored.
 */
public boolean receiveFile(BFtpClient ftp, String srcFilename, String dstFilename){
  boolean b = true;
  long step = 0;

  try {
    ftp.binary();
    InputStream fis = ftp.get(srcFilename);
    FileOutputStream fos = new FileOutputStream(dstFilename);

    byte[] buf = new byte[FTP_BUF];
    int n = 0;
    while ((n = fis.read(buf)) > 0){
      if (cancel){
        break;
      }
      fos.write(buf, 0, n);
      byteCount += n;
      step += n;
      if (step >= STEP){
        sendMessage(OK);
        step = 0;
      }
    }
    fis.close();
    fos.close();
  }
  catch (Exception e){
    e.printStackTrace();
    b = false;
  }
  try {
    if (!ftp.serverIsOpen()){
      ftp.openServer(bCenter.getRemoteHostName(), bCenter.getFtpUser(), bCenter.getFtpPassword());
    }
  }
  catch (Exception e){
  }
  if (cancel){
    b = false;
  }
  return b;
}
/**
 * Lists the remote folder through the remote adapter rather than FTP, creates the local folder if
 * needed and recurses. Unlike copyFolder, it does not add the folder's own length to byteCount.
 */
public boolean receiveFolder(BFtpClient ftp, String srcFolder, String dstFolder, String folder, String newFolder){
  boolean b;
  String src, dst, name, s = BUtils.FILE_SEPARATOR;
  src = srcFolder + "/" + folder;
  dst = dstFolder + s + newFolder;
  b = fs.folderExists(src);
  if (b){
    if (!FSUtilities.folderExists(dst)){
      FSUtilities.createFolder(dst);
    }
    DirEntry[] ff = fs.readDir(src, false);
    for (int i = 0; i < ff.length; i++){
      name = ff[i].getName();
      if (ff[i].isFile()){
        b = receiveFile(ftp, src + "/" + name, dst + s + name) && b;
      }
      else {
        b = receiveFolder(ftp, src, dst, name, name) && b;
      }
      if (cancel){
        b = false;
        break;
      }
    }
  }
  return b;
}
/**
 * Mirror of sendFiles for the download direction. The item shown and the destination name are
 * converted with unix2dosFormat, the thumbnail is looked up on the remote adapter and fetched over
 * FTP, and no datagram is sent.
 */
public boolean receiveFiles(){
  boolean b = false, hasThumb, ok = true;
  BFtpClient ftp;
  String s, d, p, thumbName;
  String server = bCenter.getRemoteHostName();
  String sep = BUtils.FILE_SEPARATOR;

  try {
    ftp = new BFtpClient(server, bCenter.getFtpUser(), bCenter.getFtpPassword());

    for (int i = 0; i < files.length; i++){
      s = files[i].getName();
      item = CharConvertor.unix2dosFormat(s);
      itemCount = i;
      sendMessage(OK);
      // Same-folder detection compares the converted source folder with the local destination
      // before picking a unique local name.
      d = CharConvertor.unix2dosFormat(srcFolder).equals(dstFolder)? FSUtilities.getUniqueFilename(dstFolder, s) : s;
      d = CharConvertor.unix2dosFormat(d);

      if (files[i].isDirectory()){
        b = true;
        if (FSUtilities.folderExists(dstFolder + sep + d)){
          b = FSUtilities.deleteFolder(dstFolder + sep + d);
        }
        else if (FSUtilities.fileExists(dstFolder + sep + d)){
          b = FSUtilities.delete(dstFolder + sep + d);
        }
        if (b){
          b = receiveFolder(ftp, srcFolder, dstFolder, s, d);
        }
        hasThumb = ft.hasThumbnail(ft.getDirType(dstFolder, d));
      }
      else {
        b = receiveFile(ftp, srcFolder + "/" + s, dstFolder + sep + d);
        hasThumb = ft.hasThumbnail(ft.getFileType(d));
      }

      // copy thumbnails
      if (b && ft != null && hasThumb){
        thumbName = BFSUtils.getThumbFileName(srcFolder, s);
        if (fs.exists(thumbName)){
          p = dstFolder + sep + ".thumbnail";
          if (!FSUtilities.exists(p)){
            FSUtilities.createFolder(p);
          }
          ftp.receiveFile(thumbName, BFSUtils.getThumbFileName(dstFolder, d));
        }
      }
      ok = ok && b;
      if (cancel){
        b = false;
        break;
      }
    }
    ftp.closeServer();
  }
  catch (Exception ex){
    b = false;
  }
  return b && ok;
}
/**
 * Sums the selection on the side given by mode. sum[0] collects bytes and sum[1] the item count
 * for plain entries, while folderSummary adds folder contents into the same seven-slot array. For
 * example, files of 10 MB and 15 MB give sum[0] of 25 MB and sum[1] of 2.
 */
public long[] getTotalSummary(String mode, String pathname, DirEntry[] d){
  boolean b = mode.equals("L");
  FileSystemInterface fs = b? bCenter.getLocalFileSystemAdapter() : bCenter.getRemoteFileSystemAdapter();
  String sep = b? BUtils.FILE_SEPARATOR : "/";
  long[] sum = new long[7];

  for (int i = 0; i < d.length; i++){
    if (d[i].isDirectory()){
      fs.folderSummary(pathname + sep + d[i].getName(), sum);
    }
    else {
      sum[0] += d[i].getSize();
      sum[1] += 1;
    }
  }
  return sum;
}
/**
 * Deletes each named entry under parentDir through the adapter for mode and ignores the results.
 */
public void deleteFiles(String mode, String parentDir, DirEntry[] d){
  boolean b = mode.equals("L");
  FileSystemInterface fs = b? bCenter.getLocalFileSystemAdapter() : bCenter.getRemoteFileSystemAdapter();
  String sep = b? BUtils.FILE_SEPARATOR : "/";
  for (int i = 0; i < d.length; i++){
    if (d[i].isFile()){
      fs.delete(parentDir + sep + d[i].getName());
    }
    else {
      fs.deleteFolder(parentDir + sep + d[i].getName());
    }
  }
}
/**
 * The totals, start time and id are fixed before the COPY message and before dispatch, since the
 * remote command and DatagramListener rely on id.
 */
public void run(){
  boolean b = false;

  long[] sum = getTotalSummary(srcMode, srcFolder, files);
  totalBytes = sum[0];
  // Progress is reported only above 20 MB or 20 counted items; with 25 MB and 2 files from the
  // example above, the monitor is shown.
  monitorIsVisible = totalBytes > 20 * MB || sum[1] > 20;
  startTime = System.currentTimeMillis();
  id = bCenter.getClientHostName() + ":" + startTime;
  sendMessage(COPY);

  if (srcMode.equals("L") && dstMode.equals("L")){
    b = copyFiles();
  }
  else if (srcMode.equals("L") && dstMode.equals("B")){
    b = sendFiles();
  }
  else if (srcMode.equals("B") && dstMode.equals("L")){
    b = receiveFiles();
  }
  else if (srcMode.equals("B") && dstMode.equals("B")){
    // Both sides are remote, so the server does the copy. With the monitor shown, a listener is
    // registered and this host's address and the receiver port are passed so the server can stream
    // progress; the listener is removed after execute returns.
    BDatagramReceiver receiver = null;
    DatagramListener datagramListener = null;
    BCmdCopyFiles cmd = new BCmdCopyFiles();
    cmd.srcFolder = srcFolder;
    cmd.dstFolder = dstFolder;
    cmd.files = files;
    cmd.isMove = isMove;
    cmd.id = id;
    if (monitorIsVisible){
      receiver = copyCenter.getDatagramReceiver();
      datagramListener = new DatagramListener();
      receiver.addBAppClientListener(datagramListener);
      try {
        // If the lookup fails, host stays unset while the port is still sent.
        cmd.host = InetAddress.getByName(bCenter.getClientHostName()).getHostAddress();
      }
      catch (Exception e){
      }
      cmd.port = receiver.getPort();
    }
    cmd.result = false;
    try {
      cmd = (BCmdCopyFiles) bCenter.getConnector().execute(cmd, "BAppServer");
    }
    catch (Exception e){
      e.printStackTrace();
      cmd.result = false;
    }
    // A failed execute leaves result false, so the route reports failure.
    b = cmd.result;
    if (monitorIsVisible){
      receiver.removeBAppClientListener(datagramListener);
      datagramListener = null;
      receiver = null;
    }
  }
  // A cancelled copy into a different folder or file system removes everything named in the
  // selection from the destination, including items that already existed there before. A copy
  // within the same folder is left alone, since deleting by these names would remove the
  // originals. A move that may rename items into place is also left alone, since their sources
  // no longer exist.
  if (cancel && !allowRename && (!srcFolder.equals(dstFolder) || !srcMode.equals(dstMode))){
    deleteFiles(dstMode, dstFolder, files);
  }
  // Here cmd is the request string field, because the command object belongs to the block above.
  // Sources are deleted only after full success without a cancel, including entries already
  // renamed away.
  if (b && !cancel && cmd.equals("MOVE")){
    deleteFiles(srcMode, srcFolder, files);
  }
  sendMessage(ABORT);
  // File browsers are refreshed after every run so both sides show the new state.
  bCenter.refreshFileBrowsers();
}
/**
 * Receives progress datagrams from the server during a remote-to-remote copy and republishes them
 * through sendMessage.
 */
private class DatagramListener implements BAppClientListener {
  public void end(String serviceID) {
  }
  public void next(String serviceID, Object obj) {
    String s = (String)obj;
    // FORMAT: # id,byteCount,itemCount,item

    String[] parts = BUtils.stringToArray(s, ",", false);
    // Messages carrying another copy's id are ignored, so one receiver can serve several copies.
    if (id.equals(parts[0])){
      byteCount = BUtils.stringToLong(parts[1]);
      itemCount = BUtils.stringToInt(parts[2]);
      item = "";
      // The item is rebuilt from every part after the third, each converted with unix2dosFormat.
      for (int i = 3; i < parts.length; i++){
        item += CharConvertor.unix2dosFormat(parts[i]);
      }
      sendMessage(BCopyThread.OK);
    }
  }
}
}
