/*
 * Client-side proxy for PreviewRMIInterface that turns each interface call into one
 * RemoteRef.invoke on the reference it was built with. When the class initializes, a static block
 * resolves one reflective Method per remote operation on the interface. As it goes, it caches the
 * Class objects of parameter types in static fields. Each call method puts its arguments, boxing
 * primitives, into an Object array. It invokes through ref with the cached Method and a fixed long
 * hash, then casts or unboxes the reply. RuntimeException and RemoteException pass through
 * unchanged, while any other exception is wrapped in UnexpectedException.
 */
package com.obnetia.brisque.server.hiresServer;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.ImageData;
import com.obnetia.brisque.common.preview.previewData.ImageWindowData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.MarkWindowData;
import com.obnetia.brisque.common.preview.previewData.PageMarksData;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.common.preview.utils.PreviewRMIInterface;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class PreviewRMI_impl_Stub extends RemoteStub implements PreviewRMIInterface, Remote {

  /**
   * Fixed serialization version; a stub serialized under a different value fails to deserialize as
   * this class.
   */
  private static final long serialVersionUID = 2L;

  /**
   * All thirteen are assigned in the static block, and a failed lookup aborts class
   * initialization, so a usable stub always has every one set.
   */
  private static Method addAssignPathsMethod;
  private static Method createReaderSpreadJobMethod;
  private static Method getFileTypeMethod;
  private static Method getImageDataMethod;
  private static Method getImageWindowsMethod;
  private static Method getMarkWindowsMethod;
  private static Method loadJobMethod;
  private static Method loadLayoutDataByPathMethod;
  /**
   * Holds the (String, LayoutData) overload, while loadLayoutDataByPathMethod holds the
   * single-String one; swapping them would route each call to the other server method.
   */
  private static Method loadLayoutDataMethod;
  private static Method loadMarkMethod;
  private static Method loadPageMethod;
  private static Method revertToUntrappedMethod;
  private static Method saveJobMethod;


  /**
   * Start as null; each ternary in the static block loads a class on first need and stores it, so
   * later lookups reuse it. For example, stringClass is loaded while resolving addAssignPaths and
   * reused by every later lookup.
   */
  static Class previewRMIInterfaceClass;
  static Class stringClass;
  static Class stringArrayClass;
  static Class elementDataClass;
  static Class rectangleDClass;
  static Class pageMarksDataClass;
  static Class layoutDataClass;
  static Class jobDataClass;


  static {
    // getMethod needs the exact declared parameter types in order. Primitive parameters therefore
    // use Boolean.TYPE and Double.TYPE, since boolean.class differs from Boolean.class.
    try {
      // "[Ljava.lang.String;" is the name Class.forName accepts for String[].
      addAssignPathsMethod =
              (previewRMIInterfaceClass != null ? previewRMIInterfaceClass : (previewRMIInterfaceClass = loadClassByName("com.obnetia.brisque.common.preview.utils.PreviewRMIInterface"))).getMethod(
              "addAssignPaths",
              (stringClass != null ? stringClass : (stringClass = loadClassByName("java.lang.String"))),
              (stringArrayClass != null ? stringArrayClass : (stringArrayClass =
              loadClassByName("[Ljava.lang.String;"))));
      createReaderSpreadJobMethod =
              (previewRMIInterfaceClass != null ? previewRMIInterfaceClass : (previewRMIInterfaceClass = loadClassByName("com.obnetia.brisque.common.preview.utils.PreviewRMIInterface"))).getMethod(
              "createReaderSpreadJob",
              (stringClass != null ? stringClass : (stringClass = loadClassByName("java.lang.String"))),
              Boolean.TYPE,
              Boolean.TYPE);
      getFileTypeMethod =
              (previewRMIInterfaceClass != null ? previewRMIInterfaceClass : (previewRMIInterfaceClass = loadClassByName("com.obnetia.brisque.common.preview.utils.PreviewRMIInterface"))).getMethod(
              "getFileType",
              (stringClass != null ? stringClass : (stringClass = loadClassByName("java.lang.String"))));
      // Six parameter types, with RectangleD twice, matching getImageData(ElementData, String[],
      // boolean, RectangleD, RectangleD, String) in order.
      getImageDataMethod =
              (previewRMIInterfaceClass != null ? previewRMIInterfaceClass : (previewRMIInterfaceClass = loadClassByName("com.obnetia.brisque.common.preview.utils.PreviewRMIInterface"))).getMethod(
              "getImageData",
              (elementDataClass != null ? elementDataClass : (elementDataClass =
              loadClassByName("com.obnetia.brisque.common.preview.previewData.ElementData"))),
              (stringArrayClass != null ? stringArrayClass : (stringArrayClass =
              loadClassByName("[Ljava.lang.String;"))),
              Boolean.TYPE,
              (rectangleDClass != null ? rectangleDClass : (rectangleDClass =
              loadClassByName("com.obnetia.brisque.common.preview.previewData.RectangleD"))),
              (rectangleDClass != null ? rectangleDClass : (rectangleDClass =
              loadClassByName("com.obnetia.brisque.common.preview.previewData.RectangleD"))),
              (stringClass != null ? stringClass : (stringClass = loadClassByName("java.lang.String"))));
      getImageWindowsMethod =
              (previewRMIInterfaceClass != null ? previewRMIInterfaceClass : (previewRMIInterfaceClass = loadClassByName("com.obnetia.brisque.common.preview.utils.PreviewRMIInterface"))).getMethod(
              "getImageWindows",
              (elementDataClass != null ? elementDataClass : (elementDataClass =
              loadClassByName("com.obnetia.brisque.common.preview.previewData.ElementData"))),
              (rectangleDClass != null ? rectangleDClass : (rectangleDClass =
              loadClassByName("com.obnetia.brisque.common.preview.previewData.RectangleD"))));
      getMarkWindowsMethod =
              (previewRMIInterfaceClass != null ? previewRMIInterfaceClass : (previewRMIInterfaceClass = loadClassByName("com.obnetia.brisque.common.preview.utils.PreviewRMIInterface"))).getMethod(
              "getMarkWindows",
              (rectangleDClass != null ? rectangleDClass : (rectangleDClass =
              loadClassByName("com.obnetia.brisque.common.preview.previewData.RectangleD"))),
              Double.TYPE,
              (pageMarksDataClass != null ? pageMarksDataClass : (pageMarksDataClass =
              loadClassByName("com.obnetia.brisque.common.preview.previewData.PageMarksData"))));
      loadJobMethod =
              (previewRMIInterfaceClass != null ? previewRMIInterfaceClass : (previewRMIInterfaceClass = loadClassByName("com.obnetia.brisque.common.preview.utils.PreviewRMIInterface"))).getMethod(
              "loadJob",
              (stringArrayClass != null ? stringArrayClass : (stringArrayClass =
              loadClassByName("[Ljava.lang.String;"))),
              Boolean.TYPE);
      // Resolves the one-argument loadLayoutData; the overloads are told apart only by the
      // parameter lists given here.
      loadLayoutDataByPathMethod =
              (previewRMIInterfaceClass != null ? previewRMIInterfaceClass : (previewRMIInterfaceClass = loadClassByName("com.obnetia.brisque.common.preview.utils.PreviewRMIInterface"))).getMethod(
              "loadLayoutData",
              (stringClass != null ? stringClass : (stringClass = loadClassByName("java.lang.String"))));
      loadLayoutDataMethod =
              (previewRMIInterfaceClass != null ? previewRMIInterfaceClass : (previewRMIInterfaceClass = loadClassByName("com.obnetia.brisque.common.preview.utils.PreviewRMIInterface"))).getMethod(
              "loadLayoutData",
              (stringClass != null ? stringClass : (stringClass = loadClassByName("java.lang.String"))),
              (layoutDataClass != null ? layoutDataClass : (layoutDataClass =
              loadClassByName("com.obnetia.brisque.common.preview.previewData.LayoutData"))));
      loadMarkMethod =
              (previewRMIInterfaceClass != null ? previewRMIInterfaceClass : (previewRMIInterfaceClass = loadClassByName("com.obnetia.brisque.common.preview.utils.PreviewRMIInterface"))).getMethod(
              "loadMark",
              (stringClass != null ? stringClass : (stringClass = loadClassByName("java.lang.String"))));
      loadPageMethod =
              (previewRMIInterfaceClass != null ? previewRMIInterfaceClass : (previewRMIInterfaceClass = loadClassByName("com.obnetia.brisque.common.preview.utils.PreviewRMIInterface"))).getMethod(
              "loadPage",
              (stringClass != null ? stringClass : (stringClass = loadClassByName("java.lang.String"))));
      revertToUntrappedMethod =
              (previewRMIInterfaceClass != null ? previewRMIInterfaceClass : (previewRMIInterfaceClass = loadClassByName("com.obnetia.brisque.common.preview.utils.PreviewRMIInterface"))).getMethod(
              "revertToUntrapped",
              (stringClass != null ? stringClass : (stringClass = loadClassByName("java.lang.String"))));
      saveJobMethod =
              (previewRMIInterfaceClass != null ? previewRMIInterfaceClass : (previewRMIInterfaceClass = loadClassByName("com.obnetia.brisque.common.preview.utils.PreviewRMIInterface"))).getMethod(
              "saveJob",
              (stringClass != null ? stringClass : (stringClass = loadClassByName("java.lang.String"))),
              (jobDataClass != null ? jobDataClass : (jobDataClass =
              loadClassByName("com.obnetia.brisque.common.preview.previewData.JobData"))));
    } catch (NoSuchMethodException e) {
      // NoSuchMethodError is an Error, so it leaves class initialization unchanged; later uses of
      // the class then fail with NoClassDefFoundError.
      throw new NoSuchMethodError(
              "stub class initialization failed");
    }
  }


  public PreviewRMI_impl_Stub(RemoteRef ref) {
    // RemoteStub keeps this reference as ref, the only channel every call method uses.
    super(ref);
  }


  public boolean addAssignPaths(String pagePath, String[] paths)
          throws RemoteException {
    try {
      // Arguments go in declared order, and the reply comes back as an Object that is cast to
      // Boolean and unboxed. The long is the operation hash RemoteRef.invoke uses to pick the
      // remote method; it belongs with the Method passed next to it.
      return ((Boolean) ref.invoke(this,
              addAssignPathsMethod,
              new Object[]{
                      pagePath,
                      paths
              },
              4691332815574083928L))
              .booleanValue();
    } catch (RuntimeException e) {
      // Caught before the general Exception clause so unchecked failures reach the caller as they
      // are.
      throw e;
    } catch (RemoteException e) {
      // Network and server-side remote failures pass through unchanged, as the interface declares
      // RemoteException.
      throw e;
    } catch (Exception e) {
      // Any other checked exception is undeclared by the interface, so it is wrapped in
      // UnexpectedException, a RemoteException, with the original as cause.
      throw new UnexpectedException("undeclared checked exception",
              e);
    }
  }


  /**
   * Used only by the static block; turns ClassNotFoundException into NoClassDefFoundError so a
   * missing type fails class initialization as an Error.
   */
  static Class loadClassByName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }


  public String createReaderSpreadJob(String path, boolean isLoosePages, boolean isLeftBound)
          throws RemoteException {
    try {
      // Both flags are boxed as Boolean objects because invoke takes an Object array; the reply is
      // cast to String, and null stays null.
      return (String) ref.invoke(this,
              createReaderSpreadJobMethod,
              new Object[]{
              path,
              new Boolean(isLoosePages),
              new Boolean(isLeftBound)
      },
              -4348376182391816530L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception",
              e);
    }
  }


  public int getFileType(String path)
          throws RemoteException {
    try {
      // The reply arrives as an Integer and is unboxed; a server-side failure shows up as -1, not
      // as an exception.
      return ((Integer) ref.invoke(this,
              getFileTypeMethod,
              new Object[]{
              path
      },
              1467128610428426142L)).intValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception",
              e);
    }
  }


  public ImageData getImageData(ElementData elementData, String[] seps, boolean BW, RectangleD fileRec, RectangleD imageRec, String layoutName)
          throws RemoteException {
    try {
      // BW is boxed as Boolean; all six arguments keep the order of the parameter types resolved
      // in the static block.
      return (ImageData) ref.invoke(this,
              getImageDataMethod,
              new Object[]{
              elementData,
              seps,
              new Boolean(BW),
              fileRec,
              imageRec,
              layoutName
      },
              5657792378407114785L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception",
              e);
    }
  }


  public ImageWindowData[] getImageWindows(ElementData elementData, RectangleD rectangleD)
          throws RemoteException {
    try {
      // The reply is cast straight to the array type; a null reply stays null.
      return (ImageWindowData[]) ref.invoke(this,
              getImageWindowsMethod,
              new Object[]{
              elementData,
              rectangleD
      },
              4589921718805811215L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception",
              e);
    }
  }


  public MarkWindowData[] getMarkWindows(RectangleD rectangleD, double angle, PageMarksData pageMarksData)
          throws RemoteException {
    try {
      // angle is boxed as Double to fit the Object array and match Double.TYPE in the resolved
      // signature.
      return (MarkWindowData[]) ref.invoke(this,
              getMarkWindowsMethod,
              new Object[]{
              rectangleD,
              new Double(angle),
              pageMarksData
      },
              -2373987476800138058L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception",
              e);
    }
  }


  public JobData loadJob(String[] filesPaths, boolean updateMarks)
          throws RemoteException {
    try {
      // updateMarks is boxed as Boolean; filesPaths travels as a String[] argument, matching the
      // String[] type resolved for loadJob.
      return (JobData) ref.invoke(this,
              loadJobMethod,
              new Object[]{
              filesPaths,
              new Boolean(updateMarks)
      },
              4948989625259454205L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception",
              e);
    }
  }


  public LayoutData loadLayoutData(String path)
          throws RemoteException {
    try {
      // Uses loadLayoutDataByPathMethod, the single-String overload, so the server runs its
      // path-only variant.
      return (LayoutData) ref.invoke(this,
              loadLayoutDataByPathMethod,
              new Object[]{
              path
      },
              -5612636526194605401L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception",
              e);
    }
  }


  public LayoutData loadLayoutData(String jobName, LayoutData layoutData)
          throws RemoteException {
    try {
      // Uses loadLayoutDataMethod, the two-argument overload; the server returns null when
      // layoutData is null or already loaded.
      return (LayoutData) ref.invoke(this,
              loadLayoutDataMethod,
              new Object[]{
              jobName,
              layoutData
      },
              3641034209470928026L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception",
              e);
    }
  }


  public ElementData loadMark(String path)
          throws RemoteException {
    try {
      // Single String argument; the reply is cast to ElementData.
      return (ElementData) ref.invoke(this,
              loadMarkMethod,
              new Object[]{
              path
      },
              333705048793324067L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception",
              e);
    }
  }


  public ElementData[] loadPage(String path)
          throws RemoteException {
    try {
      // Same pattern as loadMark, but the reply is cast to an ElementData array.
      return (ElementData[]) ref.invoke(this,
              loadPageMethod,
              new Object[]{
              path
      },
              2632327510012669966L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception",
              e);
    }
  }


  public boolean revertToUntrapped(String pagePath)
          throws RemoteException {
    try {
      // The Boolean reply is unboxed; false may mean either a native result or a server-side
      // exception.
      return ((Boolean) ref.invoke(this,
              revertToUntrappedMethod,
              new Object[]{
              pagePath
      },
              -667771285241200338L))
              .booleanValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception",
              e);
    }
  }


  public boolean saveJob(String jobName, JobData jobData)
          throws RemoteException {
    try {
      // true comes back only when the server's save finished without throwing; the Boolean is
      // unboxed here.
      return ((Boolean) ref.invoke(this,
              saveJobMethod,
              new Object[]{
              jobName,
              jobData
      },
              -348631646606063345L))
              .booleanValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception",
              e);
    }
  }
}
