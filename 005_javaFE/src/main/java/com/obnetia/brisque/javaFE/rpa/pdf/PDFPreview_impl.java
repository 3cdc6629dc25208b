package com.obnetia.brisque.javaFE.rpa.pdf;

import com.obnetia.brisque.common.util.BrisqueHelperApplications;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.rpa.PDFPreview;
import com.obnetia.brisque.javaFE.rpa.PreviewDesktop;
import com.obnetia.brisque.javaFE.rpa.PreviewMediator;
import com.obnetia.brisque.javaFE.rpa.PreviewPlugIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * This is an implementation of the PDFPreview class plugin.
 *
 */
public class PDFPreview_impl extends PDFPreview {

  private static final String PDF_VIEWER_NOT_DEFINED = "PDF_VIEWER_NOT_DEFINED";
  private static final String PDF_VIEWER_YES_DEFINED = "PDF_VIEWER_YES_DEFINED";

  //The file size in case of remote call
  int fileSize;
  /**
   * Static, so the path last looked up by any instance is shared.
   */
  public static String acrobatPath = null;
  File tmpDir;
  static Vector pdfOpened = new Vector();

  /**
   * Overridden class method.
   * @param pObjs Objects[]
   */
  public void initApp(Object[] pObjs) {
    try {
      //here is the synchronization with the server,
      //so super.initApp is not used
      socket = (Socket) pObjs[0];
      outStream = socket.getOutputStream();
      acrobatPath = BrisqueHelperApplications.getHelperApplications().getHelperForPDF(false);
      if (acrobatPath == null) {
        // no PDF viewer is defined
        System.out.println(PDF_VIEWER_NOT_DEFINED);
        // Latin-1 gives one byte per char, so the String length equals the byte count; the server
        // is told no viewer exists, and start() is never reached.
        outStream.write(PDF_VIEWER_NOT_DEFINED.getBytes("latin1"), 0, PDF_VIEWER_NOT_DEFINED.length());
        outStream.flush();
        outStream.close();
        return;
      } else {
        outStream.write(PDF_VIEWER_YES_DEFINED.getBytes("latin1"), 0, PDF_VIEWER_YES_DEFINED.length());
      }
      System.out.println("PDF Viewer path: " + acrobatPath);
    }
    catch (Exception E) {
      E.printStackTrace();
      return;
    }
    // Expected argument layout: 1 mediator, 2 Boolean last-step flag, 6 Integer file size, 8
    // String input path.
    med = (PreviewMediator) pObjs[1];
    lastStep = ((Boolean) pObjs[2]).booleanValue();
    inputFile = (String) pObjs[8];
    fileSize = ((Integer) pObjs[6]).intValue();
    start();
  }

  /**
	 * PDFPreview method.
	 * @param pIF
	 */
	public void setAppInternalFrame(BInternalFrame pIF) {
		//super is not called; the frame is kept here and hidden
		intFrame = pIF;
		intFrame.setVisible(false);
	}


  protected void renderImageFromStream(InputStream pIS) throws Exception {
    // Cleared first so the plugin loop handles exactly one file.
    keepRunning = false;

    // file refers to file on cliet size. By the default the file has equal path to the file on server size
    File file = null;
    String tmpPath = null;

    // Check if is local or remote mode. If local, assign to file the seerver side file;
    // On remote mode
    if (socket.getInetAddress().getHostAddress().equals(socket.getLocalAddress().getHostAddress())) {
      file = new File(inputFile);
    }
    else {
    	/*createing temp directory and removing afterwords
    	  user.home/Creo/Brisque/preview/username/currentTime/ */


    	String previewDir =
    		System.getProperty("user.home")	+ System.getProperty("file.separator") +
            "Creo" + System.getProperty("file.separator") +
            "Brisque" + System.getProperty("file.separator") +
            "preview" + System.getProperty("file.separator") +
            PreviewPlugIn.bCenter.getUserName();

        StringBuffer sb = new StringBuffer(previewDir);
        // The millisecond timestamp gives each preview its own subfolder.
        sb.append(System.getProperty("file.separator")).append(System.currentTimeMillis()).append(System.getProperty("file.separator"));
        tmpPath = sb.toString();
        tmpDir = new File(sb.toString());
        if (!tmpDir.exists()) {
          if (!tmpDir.mkdirs()) {
            sendMessage("Can't create directory : " + tmpPath + "\nPossibly haven't got right permissions.");
            return;
          }
        }

        sb.append(localFileName(inputFile));
        file = new File(sb.toString());
        // Rejects names whose resolved parent is not the temp folder, e.g. "..", so the copy never
        // lands outside it.
        if (!tmpDir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile())) {
          sendMessage("Can't create file : " + sb.toString());
          return;
        }
        file.createNewFile();
        // Registered in the shared list until cleanUp removes it.
        pdfOpened.add(this);
        FileOutputStream fos = new FileOutputStream(file);

        byte[] buff = new byte[4096];
        int readBytes = 0;
        int r;

      // Copies until fileSize bytes have arrived or the stream ends.
      while ((readBytes != fileSize) && ((r = pIS.read(buff)) != -1)) {
        readBytes += r;
        fos.write(buff, 0, r);
      }
      fos.close();
    }

    //call acrobat/reader to open a file
    Process p = null;

    String[] pdfCall = null;
    // Any OS not matched below is reported and aborts with a RuntimeException.
    if (PreviewDesktop.currentOS.startsWith("Win")) {
      pdfCall = new String[] {
          acrobatPath, //path to acrobat.exe
          "/n", //ask to open a new instance
          file.getAbsolutePath(), //absolute path to file
      };
    }
    else if (PreviewDesktop.currentOS.startsWith("Mac")) {
        pdfCall = new String[] {
      	  "/Applications/BClientosx.app/config/BClient/PDFPreview.sh",
      	  acrobatPath,
          file.getAbsolutePath(), //absolute path to file
        };
    }
    else if (PreviewDesktop.currentOS.startsWith("AIX")) {
      pdfCall = new String[] {
          acrobatPath, //path to acrobat.exe
          file.getAbsolutePath(), //absolute path to file
      };

    }
    else {
      String s = "The OS: " + PreviewDesktop.currentOS + " isn't supported yet.";
      sendMessage(s);
      throw new RuntimeException(s);
    }
    //set working directory to file.parent (some pdf files are dependent
    //on the file path)
    //bad idea if remote pdf

    p = Runtime.getRuntime().exec(pdfCall, null, file.getParentFile());//Exec Acrobat

    //print the call
    StringBuffer sBuf = new StringBuffer();
    for (int i = 0; i < pdfCall.length; i++) {
      sBuf.append(pdfCall[i]).append(" ");
    }
    System.out.println(sBuf.toString());

    // Blocks until the viewer exits, so the spooled file is only deleted after viewing.
    int retVal = p.waitFor();

    //delete spooled file
    if (!socket.getInetAddress().getHostAddress().equals(socket.getLocalAddress().getHostAddress())) {
      file.delete();

      // A directory is only removed when empty, which is why the file is deleted first.
      new File(tmpPath).delete();
    }

    System.out.println("Return value=" + retVal);

    // A nonzero viewer exit aborts the job; on the last step the dialog is skipped and the job
    // continues.
    if (retVal != 0) {
      onFileAbortJT();
    }
    else if (!lastStep) {
      // 0 is YES_OPTION; closing the dialog counts as No and aborts.
      if (0 == JOptionPane.showConfirmDialog(
          null,
          "The Preview operation has completed for PDF file " +
          inputFile.substring(inputFile.lastIndexOf("/") + 1) +
          "\n Click Yes to continue processing the next operation, or click No to abort the job.",
          "What's next?",
          javax.swing.JOptionPane.YES_NO_OPTION)) {
        onContinueJob();
        System.out.println("Continue");
      }
      else {
        onFileAbortJT();
        System.out.println("Abort");
      }
    }
    else {
      onContinueJob();
    }
  }

  protected void sendMessage(String pMessage) {
    try {
      DatagramSocket sendSocket = new DatagramSocket();
      StringBuffer sb = new StringBuffer();
      sb.append("2 ").append("#@classId: MH").append("#@appName: Preview").append("#@userName: ").append(PreviewPlugIn.bCenter.getUserName());
      sb.append("#@msgText: ").append(pMessage);
      sb.append("#@key0: Yes#@DefKey: 0#@SevKey: E#@ViewKey: T10");
      DatagramPacket packet =
          new DatagramPacket(sb.toString().getBytes("latin1"), sb.toString().getBytes("latin1").length);
      packet.setAddress(socket.getInetAddress());
      //another socket should be created for udp port number
      Socket cSock = new Socket(socket.getInetAddress(), 5990);
      String part = "1";
      OutputStream os = cSock.getOutputStream();
      os.write(part.getBytes("latin1"));
      os.flush();
      InputStream is = cSock.getInputStream();

      byte[] b = new byte[100];
      int r = is.read(b, 0, b.length);
      // The last byte of the reply is dropped.
      String recieved = new String(b, 0, r - 1);
      packet.setPort(Integer.parseInt(recieved.substring(0, recieved.indexOf(' ')).trim()));
      //just send remotely
      sendSocket.send(packet);

    }
    catch (Exception E) {
      E.printStackTrace();
    }
  }

  public void cleanUp() {
    intFrame = null;
    this.pdfOpened.remove(this);
  }

  private static String localFileName(String pPath) {
    // Keeps the text after the last '/' or '\', e.g. "a/b\c.pdf" gives "c.pdf", whatever separator
    // the server path uses.
    String name = pPath.substring(Math.max(pPath.lastIndexOf('/'), pPath.lastIndexOf('\\')) + 1);
    return new File(name).getName();
  }

} //PDFPreview_impl
