package com.obnetia.brisque.javaFE.rpa.jpeg;

import com.obnetia.brisque.javaFE.rpa.ComplexBarEvent;
import com.obnetia.brisque.javaFE.rpa.JPEGPreview;
import com.obnetia.brisque.javaFE.rpa.PreviewComplexBar;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageDecoder;

import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JComponent;

/**
 * This is an implementation of the JPEGPreview class plugin.
 *
 */
public class JPEGPreview_impl extends JPEGPreview {

  //reading buffer (input stream)
  byte[] buff = new byte[4096];

  /**
   * What to do if an action on a button occurs.
   * @param pEvt
   */
  public void actionPerformed(ComplexBarEvent pEvt) {
    super.actionPerformed(pEvt);
  }

  /**
   * JPEGPreview method.
   * @return PreviewComplexBar
   */
  public PreviewComplexBar createComplexBar() {
    PreviewComplexBar cb = new JPEGComplexBar(this);
    //let plugin be the listener
    cb.addComplexBarListener(this);
    return cb;
  }

  /**
   * JPEGPreview method.
   */
  protected void orderNewPage() {
    //order new page
    try {
      DataOutputStream DOS = new DataOutputStream(outStream);
      // The requested page number goes to the server as a 4-byte big-endian int.
      DOS.writeInt(currentPage);
      DOS.flush();
      if (inputFile.endsWith(".job")) {
        intFrame.setBInternalFrameTitle(inputFile.substring(inputFile.lastIndexOf("/") + 1) + " Page " + currentPage);
      }
      // The busy cursor stays on until renderImageFromStream clears it once the page is drawn.
      setBusyCursor(true);
    }
    catch (java.io.IOException IOEx) {
      IOEx.printStackTrace();
    }
  }

  /**
   * JPEGPreview method.
   * @param pEvt
   */
  //Update position indicator if a mouse is moved
  public void mouseMoved(MouseEvent pEvt) {
    setCursorPosition(pEvt.getX(), pEvt.getY());
    statusBar.setCursorPosition(cursorPosition.getX(), cursorPosition.getY());
  }

  //dummy method
  public void rectOnImageSelected(Rectangle p0) {
  }

  //not applicable (move rect)
  public void navigatorRectChanged(Rectangle2D r) {
  }

  //not applicable
  public void pointOnImageSelected(MouseEvent pEvt) {
  }

  protected void imgPanelSizeChanged() {
  }

  /**
   * Render image from stream.
   * @param pIS
   * @throws java.lang.Exception
   */
  //called form a plugin thread
  protected void renderImageFromStream(InputStream pIS) throws Exception {
    StringBuffer sBuf = new StringBuffer();

    int c;
    // The header is read one byte at a time up to the '$' terminator, so no image bytes are
    // consumed here; end of stream before '$' is an error.
    while ((c = pIS.read()) != '$') {
      if (c == -1) {
        throw new IOException("Unexpected end of stream");
      }
      sBuf.append((char) c);
    }

    String metaFile = sBuf.toString().trim();

    setBusyCursor(true);

    //### Read the image data into ByteStream                              ###
    int imageStreamSize = Integer.parseInt(metaFile.substring(metaFile.indexOf("=") + 1));
    ByteArrayOutputStream BAOutStr = new ByteArrayOutputStream(imageStreamSize);

    int bytes = 0, bytesRead = 0;
    int allBytesRead = 0;
    // Reads in chunks of up to 4096 bytes and stops once the count equals the announced size or
    // the stream ends.
    while ((allBytesRead != imageStreamSize) && ((bytesRead = pIS.read(buff)) != -1)) {
      allBytesRead += bytesRead;
      BAOutStr.write(buff, 0, bytesRead);
    }

    //### Decode image stream data into Image                              ###
    ByteArrayInputStream BAInStream = new ByteArrayInputStream(BAOutStr.toByteArray());
    JPEGImageDecoder JPD = JPEGCodec.createJPEGDecoder(BAInStream);

    //get image
    BufferedImage IMG = JPD.decodeAsBufferedImage();

    // Scaled to the current imgRect size, rounded to whole pixels.
    Image scaledIMG = IMG.getScaledInstance(
        (int) Math.round(imgRect.getWidth()),
        (int) Math.round(imgRect.getHeight()),
        Image.SCALE_SMOOTH);

    imagePanel.getImageGraphics().drawImage(scaledIMG, null, null);

    // Repaint and title change run on the event dispatch thread; invokeAndWait holds this plugin
    // thread until they finish, so the streams are closed afterwards.
    java.awt.EventQueue.invokeAndWait(new Runnable() {
      public void run() {
        //instruct imgPC to draw the img on screen
        imagePanel.repaint();
        JPEGPreview_impl.super.setBusyCursor(false);
        if (inputFile.endsWith(".job")) {
          intFrame.setBInternalFrameTitle(inputFile.substring(inputFile.lastIndexOf("/") + 1) + " Page " + currentPage);
        }
        else {
          intFrame.setBInternalFrameTitle(inputFile.substring(inputFile.lastIndexOf("/") + 1));
          keepRunning = false;
        }
      }
    });

    //close stream
    BAInStream.close();
    //close stream
    BAOutStr.close();

    // With a single page there is nothing more to order, so the read loop ends after this image.
    if (pagesAmount == 1) {
      keepRunning = false;
    }

  }

  protected void sendProcessRequest(String pReq) throws Exception {
  }

  /**
   * JPEGPreview method.
   * @param pZoom
   */
  public void applyZOOM(int pZoom) {
    System.out.println("ZOOM: " + pZoom);
  }

  /**
   * Components are never enabled in the JPEG preview.
   * @param pCmp
   */
  public void enableComponent(javax.swing.JComponent pCmp) {
    pCmp.setEnabled(false);
  }


}//JPEGPreview_impl
