/*
 * Extends the Apache Commons Net FTP client with a simpler set of calls: open, binary or ascii,
 * get or put streams and close, plus whole-file and whole-folder copies. Every openServer variant
 * connects and then switches to local passive mode. When given credentials it also logs in, and a
 * refused login throws an IOException carrying the server reply. The get and put streams finish
 * their FTP command only when closed, so a caller must close one before sending the next command.
 * The host, user and password are kept so receiveFile can reconnect, and each static helper opens
 * its own connection, transfers, and disconnects.
 */
package com.obnetia.brisque.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.filechooser.FileSystemView;

import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTPClient;

public class BFtpClient extends FTPClient
{
  /**
   * One shared view, used by sendFolder to list a local directory's children, hidden files
   * included.
   */
  private static final FileSystemView FSV = FileSystemView.getFileSystemView();

  /**
   * Set by the constructors and openServer and read by receiveFile to reconnect, so host stays
   * null until a server has been opened and user and password stay null until a login.
   */
  private String host, user, password;

  /**
   * Connects nowhere; openServer must be called before any transfer.
   */
  public BFtpClient()
  {
    super();
  }

  public BFtpClient(String server) throws IOException
  {
    openServer(server);

    host = server;
  }

  public BFtpClient(String server, int port) throws IOException
  {
    openServer(server, port);

    host = server;
  }

  public BFtpClient(String server, String user, String password) throws IOException
  {
    openServer(server);

    // A refused login surfaces as an IOException with the server's last reply text; the connection
    // made just before is not closed here, and user and password are not stored.
    if (!login(user, password))
      throw new IOException(getReplyString());

    host = server;
    this.user = user;
    this.password = password;
  }

  public BFtpClient(String server, int port, String user, String password) throws IOException
  {
    openServer(server, port);

    if (!login(user, password))
      throw new IOException(getReplyString());

    host = server;
    this.user = user;
    this.password = password;
  }

  /**
   * Passive mode is entered after each connect, so data connections are opened from this side.
   */
  public void openServer(String server) throws IOException
  {
    connect(server);
    enterLocalPassiveMode();

    host = server;
  }

  public void openServer(String server, int port) throws IOException
  {
    connect(server, port);
    enterLocalPassiveMode();

    host = server;
  }

  public void openServer(String server, String user, String password)
    throws IOException
  {
    connect(server);
    enterLocalPassiveMode();

    if (!super.login(user, password))
      throw new IOException(getReplyString());

    host = server;
    this.user = user;
    this.password = password;
  }

  public void openServer(String server, int port, String user, String password)
    throws IOException
  {
    connect(server, port);
    enterLocalPassiveMode();

    if (!super.login(user, password))
      throw new IOException(getReplyString());

    host = server;
    this.user = user;
    this.password = password;
  }

  /**
   * The calls of the JDK's former FTP client that this class and its callers use, on the served
   * client: a transfer stream ends its command when closed.
   */
  public void closeServer() throws IOException
  {
    disconnect();
  }

  public boolean serverIsOpen()
  {
    return isConnected();
  }

  public void binary() throws IOException
  {
    setFileType(BINARY_FILE_TYPE);
  }

  public void ascii() throws IOException
  {
    setFileType(ASCII_FILE_TYPE);
  }

  public InputStream get(String filename) throws IOException
  {
    // retrieveFileStream gives null when the server refuses the transfer; that becomes an
    // IOException with the reply text.
    InputStream in = retrieveFileStream(filename);
    if (in == null)
      throw new IOException(getReplyString());
    return new FilterInputStream(in)
    {
      // The data stream is closed first, then completePendingCommand reads the final transfer
      // reply; without this the reply would stay pending on the control connection and later
      // commands would be out of step.
      public void close() throws IOException
      {
        super.close();
        if (!completePendingCommand())
          throw new IOException(getReplyString());
      }
    };
  }

  public OutputStream put(String filename) throws IOException
  {
    OutputStream out = storeFileStream(filename);
    if (out == null)
      throw new IOException(getReplyString());
    return new FilterOutputStream(out)
    {
      // FilterOutputStream writes an array one byte at a time by default; this override hands the
      // whole block to the wrapped stream at once.
      public void write(byte[] b, int off, int len) throws IOException
      {
        out.write(b, off, len);
      }

      public void close() throws IOException
      {
        super.close();
        if (!completePendingCommand())
          throw new IOException(getReplyString());
      }
    };
  }

  public String getHostName()
  {
    return host;
  }

  public int execCommand(String command) throws IOException
  {
    // Stays -1 when sending throws; otherwise it holds whatever reply code the server gave.
    int code = -1;

    try
    {
      code = sendCommand(command);
    }
    catch (Exception e)
    {
    }

    return code;
  }

  /**
   * Changes to parent, then makes folder there. True means only that both commands went out
   * without an exception: the reply codes are not examined, and the working directory is left at
   * parent.
   */
  public boolean createFolder(String parent, String folder)
  {
    boolean success = false;

    try
    {
      sendCommand("CWD " + parent);

      sendCommand("MKD " + folder);

      success = true;
    }
    catch (Exception e)
    {
    }

    return success;
  }

  public boolean sendFile(String srcFilename, String dstFilename, boolean asciiMode)
  {
    boolean success = true;

    try
    {
      // Each call sets its own mode, since the client keeps the last one set.
      if( asciiMode ) ascii();
      else binary();

      FileInputStream  input  = new FileInputStream (srcFilename);
      OutputStream output = put(dstFilename);

      BUtils.readStreamToStream(input, output, 16384);

      // The output is closed first because its close completes the FTP command; a failed
      // completion throws, and the result becomes false.
      output.close();
      input.close();
    }
    catch( Exception e )
    {
      e.printStackTrace();

      success = false;
    }

    return success;
  }

  public boolean sendFile(String srcFilename, String dstFilename)
  {
    return sendFile(srcFilename, dstFilename, false);
  }

  public boolean sendTextFile(String srcFilename, String dstFilename)
  {
    return sendFile(srcFilename, dstFilename, true);
  }

  public boolean receiveFile(String srcFilename, String dstFilename, boolean asciiMode)
  {
    boolean success = true;

    try
    {
      if( asciiMode ) ascii();
      else binary();

      InputStream input = get(srcFilename);
      FileOutputStream  output  = new FileOutputStream (dstFilename);

      BUtils.readStreamToStream(input, output, 16384);

      // Here the FTP stream is the input, so closing it is what completes the command and checks
      // the transfer reply.
      output.close();
      input.close();
    }
    catch( Exception e )
    {
      e.printStackTrace();

      success = false;
    }

    // reconnect if the transfer left the connection closed
    try
    {
      if (!serverIsOpen() && host != null)
      {
        // Logs in again with the stored user and password; any failure is ignored, and the
        // transfer result is returned unchanged.
        openServer(host, user, password);
      }
    }
    catch (Exception e)
    {
    }

    return success;
  }

  public boolean receiveFile(String srcFilename, String dstFilename)
  {
    return receiveFile(srcFilename, dstFilename, false);
  }

  public boolean receiveTextFile(String srcFilename, String dstFilename)
  {
    return receiveFile(srcFilename, dstFilename, true);
  }

  public boolean sendFolder(String srcFolder, String dstFolder, String folder, String newFolder)
  {
    File dir = null;

    // Source paths use the local separator while destination paths always use "/". For example,
    // srcFolder "data", folder "jobs", dstFolder "/up" and newFolder "j2" read "data" + separator
    // + "jobs" and write to "/up/j2", so a file a.txt goes to "/up/j2/a.txt".
    String separator = BUtils.FILE_SEPARATOR;

    String src = srcFolder + separator + folder;
    String dst = dstFolder + "/" + newFolder;

    boolean success;

    try
    {
      dir = new File(src);

      success = dir.exists() && dir.isDirectory();
    }
    catch( Exception e )
    {
      success = false;
    }
    if( success )
    {
      // The result of creating the remote folder is not checked; a missing local folder skips this
      // whole block and returns false.
      createFolder(dstFolder, newFolder);

      File[] children = FSV.getFiles(dir, false);

      for (int i = 0; i < children.length; i++)
      {
        // Subfolders recurse under the same name on both sides, e.g. a child "sub" of "/up/j2"
        // becomes "/up/j2/sub".
        String name = children[i].getName();

        // Every child is sent; a failure of any of them makes the result false.
        if( children[i].isFile() ) success = sendFile(src + separator + name, dst + "/" + name) && success;
        else success = sendFolder(src, dst, name, name) && success;
      }
    }

    return success;
  }

  /**
   * Opens a fresh logged-in connection and sends an optional SITE UMASK before the upload and an
   * optional SITE CHMOD on the destination after it, then disconnects. The SITE replies do not
   * affect the result, and an exception from connecting or logging in returns false.
   */
  public static boolean sendFile(String server, String user, String password, String srcFilename, String dstFilename, String umask, String chmod)
  {
    boolean success = false;

    try
    {
      BFtpClient ftp = new BFtpClient(server, user, password);
      
      if( umask != null && umask.length() > 0 )
      {
        ftp.execCommand("SITE UMASK " + umask);
      }

      success = ftp.sendFile(srcFilename, dstFilename);

      if( chmod != null && chmod.length() > 0 )
      {
        ftp.execCommand("SITE CHMOD " + chmod + " " + dstFilename);
      }

      ftp.closeServer();
    }
    catch( Exception ex )
    {
      success = false;
    }

    return success;
  }

  public static boolean sendFile(String server, String user, String password, String srcFilename, String dstFilename)
  {
    return sendFile(server, user, password, srcFilename, dstFilename, null, null);
  }

  /**
   * Same sequence as the binary overload, but the file is sent in ASCII mode.
   */
  public static boolean sendTextFile(String server, String user, String password, String srcFilename, String dstFilename, String umask, String chmod)
  {
    boolean success = false;

    try
    {
      BFtpClient ftp = new BFtpClient(server, user, password);

      if( umask != null && umask.length() > 0 )
      {
        ftp.execCommand("SITE UMASK " + umask);
      }

      success = ftp.sendTextFile(srcFilename, dstFilename);

      if( chmod != null && chmod.length() > 0 )
      {
        ftp.execCommand("SITE CHMOD " + chmod + " " + dstFilename);
      }

      ftp.closeServer();

    }
    catch( Exception ex )
    {
      success = false;
    }

    return success;
  }

  public static boolean sendTextFile(String server, String user, String password, String srcFilename, String dstFilename)
  {
    return sendTextFile(server, user, password, srcFilename, dstFilename, null, null);
  }

  /**
   * One connection per call: connect, log in, binary download, disconnect; any exception gives
   * false.
   */
  public static boolean receiveFile(String server, String user, String password, String srcFilename, String dstFilename)
  {
    boolean success = false;

    try
    {
      BFtpClient ftp = new BFtpClient(server, user, password);
      
      success = ftp.receiveFile(srcFilename, dstFilename);
      
      ftp.closeServer();
    }
    catch( Exception ex )
    {
      success = false;
    }
    
    return success;
  }

  public static boolean receiveTextFile(String server, String user, String password, String srcFilename, String dstFilename)
  {
    boolean success = false;
  
    try
    {
      BFtpClient ftp = new BFtpClient(server, user, password);

      success = ftp.receiveTextFile(srcFilename, dstFilename);

      ftp.closeServer();
    }
    catch( Exception ex )
    {
      success = false;
    }
  
    return success;
  }

  /**
   * The umask is sent once, before the recursive upload, on the same connection that then creates
   * every file and folder.
   */
  public static boolean sendFolder(String server, String user, String password, String srcFolder, String dstFolder, String folder, String newFolder, String umask)
  {
    boolean success = false;

    try
    {
      BFtpClient ftp = new BFtpClient(server, user, password);

      if( umask != null && umask.length() > 0 )
      {
        ftp.execCommand("SITE UMASK " + umask);
      }

      success = ftp.sendFolder(srcFolder, dstFolder, folder, newFolder);

      ftp.closeServer();
    }
    catch( Exception ex )
    {
      success = false;
    }

    return success;
  }

  public static boolean sendFolder(String server, String user, String password, String srcFolder, String dstFolder, String folder, String newFolder)
  {
    return sendFolder(server, user, password, srcFolder, dstFolder, folder, newFolder, null);
  }
}
