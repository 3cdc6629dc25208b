/*
 * Serves preview requests over RMI by handing each call to the native job analyzer and turning any
 * failure into a default result. Building an instance installs a security manager if none is set,
 * then registers the object under the name HiResServer on port 1199 of the local host's address.
 * Remote callers then reach the public methods. Each passes its arguments, sometimes unpacked from
 * an ElementData, to either the shared JobAnalyzerJNI instance or its static methods. Each remote
 * method catches Exception, prints a tag and a stack trace, and returns null, false or -1 instead
 * of throwing.
 */
package com.obnetia.brisque.server.hiresServer;

import com.obnetia.brisque.common.jni.jobAnalyzerJNI.JobAnalyzerJNI;
import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.ImageData;
import com.obnetia.brisque.common.preview.previewData.ImageWindowData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkWindowData;
import com.obnetia.brisque.common.preview.previewData.PageMarksData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.utils.PreviewRMIInterface;

import java.net.InetAddress;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class PreviewRMI_impl extends UnicastRemoteObject implements PreviewRMIInterface {

  /**
   * One analyzer instance serves every instance-method call on this object; createReaderSpreadJob,
   * revertToUntrapped and addAssignPaths go through static methods instead.
   */
  JobAnalyzerJNI jni = new JobAnalyzerJNI();

  public PreviewRMI_impl() throws RemoteException {
    // set up security manager
    if (System.getSecurityManager() == null) {
      // Only set when no manager exists, so a manager installed earlier is kept.
      System.setSecurityManager(new RMISecurityManager());
    }

    try {
      StringBuffer buff = new StringBuffer();
      // Builds "//" + host address + ":1199/HiResServer"; for a host address A the URL is
      // "//A:1199/HiResServer".
      buff.append("//").append(InetAddress.getLocalHost().getHostAddress());
      buff.append(":").append("1199").append("/HiResServer");
      // rebind replaces any object already bound under this name instead of failing. If lookup or
      // binding throws, the error is only printed, so the constructor still returns an exported
      // object that is not reachable by that name.
      Naming.rebind(buff.toString(), this);
      System.out.println("hiresServerObj bound to " + buff.toString());
    } catch (Exception e) {
      System.out.println("PreviewRMI_impl - ctor");
      e.printStackTrace();
    }
  }

  public JobData loadJob(String[] jobList, boolean updateMarks) {
    try {
      return jni.loadJob(jobList, updateMarks);
    } catch (Exception e) {
      System.out.println("loadJob");
      e.printStackTrace();
      return null;
    }
  }

  /**
   * True means only that the native save returned without an exception; it is false when one was
   * thrown.
   */
  public boolean saveJob(String jobName, JobData jobData) {
    try {
      jni.saveJob(jobName, jobData);
      return true;
    } catch (Exception e) {
      System.out.println("saveJob");
      e.printStackTrace();
      return false;
    }
  }

  public LayoutData loadLayoutData(String jobName, LayoutData layoutData) {
    try {
      // Returns null both when there is nothing to load and on failure, so callers cannot tell the
      // two apart. Otherwise, job "j1" with layout name "L" gives the path "j1/L".
      if (layoutData == null || layoutData.loaded()) {
        return null;
      }
      String path = jobName + "/" + layoutData.getName();
      System.out.println("loadLayoutData path = " + path);
      return jni.loadLayout(path);
    } catch (Exception e) {
      System.out.println("loadLayoutData");
      e.printStackTrace();
      return null;
    }
  }

  public LayoutData loadLayoutData(String path) {
    try {
      return jni.loadLayout(path);
    } catch (Exception e) {
      System.out.println("loadLayoutData - 2");
      e.printStackTrace();
      return null;
    }
  }

  public ElementData[] loadPage(String path) {
    try {
      return jni.loadPage(path);
    } catch (Exception e) {
      System.out.println("loadPage");
      e.printStackTrace();
      return null;
    }
  }

  public ElementData loadMark(String path) {
    try {
      return jni.loadMark(path);
    } catch (Exception e) {
      System.out.println("loadMark");
      e.printStackTrace();
      return null;
    }
  }

  public int getFileType(String path) {
    try {
      return jni.getFileType(path);
    } catch (Exception e) {
      System.out.println("getFileType");
      e.printStackTrace();
      // -1 marks a failed lookup; any other value is whatever the analyzer returned.
      return -1;
    }
  }

  public ImageWindowData[] getImageWindows(ElementData eData, RectangleD layoutRec) {
    try {
      // The ElementData is unpacked into separate native arguments; a null eData throws
      // NullPointerException here, which the catch turns into a null result.
      return jni.getImageWindows(
              eData.getStepData(),
              eData.getCrop(),
              eData.getOrgSize(),
              eData.getEncRec(),
              eData.getAngle(),
              eData.getTLOffset(),
              layoutRec);
    } catch (Exception e) {
      System.out.println("getImageWindows");
      e.printStackTrace();
      return null;
    }
  }

  public ImageData getImageData(
          ElementData element,
          String[] seps, boolean BW,
          RectangleD fileRec, RectangleD imageRec, String layout) {
    try {
      // The element's name, path, separation and angle are passed after the caller's arguments, in
      // the order the native method takes them.
      return jni.getImageData(seps, BW,
              fileRec, imageRec, layout, element.getName(),
              element.getPath(), element.getAssSeparation(),
              element.getAngle());
    } catch (Exception e) {
      System.out.println("getImageData");
      e.printStackTrace();
      return null;
    }
  }

  public MarkWindowData[] getMarkWindows(RectangleD rec, double angle, PageMarksData pageMarks) {
    try {
      return jni.getMarkWindows(rec, angle, pageMarks);
    } catch (Exception e) {
      System.out.println("getMarkWindows");
      e.printStackTrace();
      return null;
    }
  }


  public String createReaderSpreadJob(String jobPath, boolean isLoosePages, boolean isLeftBound) {
    try {
      return(JobAnalyzerJNI.createReaderSpreadJob(jobPath, isLoosePages, isLeftBound));
    } catch (Exception e) {
      System.out.println("createReaderSpreadJob");
      e.printStackTrace();
      return null;
    }
  }

  public boolean revertToUntrapped(String pagePath) {
    try {
      return(JobAnalyzerJNI.revertToUntrapped(pagePath));
    } catch (Exception e) {
      System.out.println("revertToUntrapped");
      e.printStackTrace();
      return false;
    }
  }

  public boolean addAssignPaths(String pagePath, String paths[]) {
    try {
      return(JobAnalyzerJNI.addAssignPaths(pagePath, paths));
    } catch (Exception e) {
      System.out.println("addAssignPaths");
      e.printStackTrace();
      return false;
    }
  }
}
