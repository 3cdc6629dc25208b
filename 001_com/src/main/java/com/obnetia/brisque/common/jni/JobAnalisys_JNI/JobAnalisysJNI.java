/*
 * Java front end to a native job-analysis library. load and loadAnyway pass a path to loadNative,
 * which returns an int handle that is kept in m_pointer. Almost every public method then forwards
 * that handle, with its own arguments, to a package-private native overload, and destroy hands it
 * to the native destroy. Overloads without a path argument use root()[2] as the path, so they need
 * a loaded handle whose root array has at least three elements. ifImpoJob uses no handle.
 */
package com.obnetia.brisque.common.jni.JobAnalisys_JNI;

public class JobAnalisysJNI {

/* BJT object types */
   public static final String BJT_IMPO_JOB_NAME = "ImpoJob";
   public static final String BJT_SCI_JOB_NAME ="SciJob";
   public static final String BJT_LAYOUT_NAME = "Layout";
   public static final String BJT_PAGE_NAME  = "Page";
   public static final String BJT_CT_RASTER_NAME = "Raster_ctType";
   public static final String BJT_LW_RASTER_NAME = "Raster_lwType";
   public static final String BJT_SEP_NAME = "Separations";



/* --------------------
 *        JNI
 * ------------------*/
   int m_pointer;


	static {
		try {
			// A failed load is only printed, so the class still initializes, and native calls then
			// throw UnsatisfiedLinkError.
			System.loadLibrary("JobAnalisys_JNIDLL");
		}
		catch (UnsatisfiedLinkError er) {
			System.out.println("Can't load JNI ");
			er.printStackTrace();
		}
	}
               
   /**
    * load and loadAnyway differ only in the third flag they pass to loadNative: true for load,
    * false for loadAnyway. Each one overwrites m_pointer without passing the old handle to
    * destroy. If loadNative throws, m_pointer keeps its previous value. Before any load succeeds,
    * m_pointer holds the int default of zero, and every handle-based call passes that zero.
    */
   public void load(String fullPath, boolean tillRaster) throws Exception { m_pointer = loadNative(fullPath,tillRaster,true); }
   public void loadAnyway(String fullPath, boolean tillRaster) throws Exception  { m_pointer = loadNative(fullPath,tillRaster,false);}
   native int loadNative(String fullPath, boolean tillRaster, boolean onlyNative) throws Exception;

   /**
    * Passes the current handle to the native destroy. m_pointer keeps its value afterwards.
    */
   public void destroy() {destroy(m_pointer);}
   native void destroy(int pointer);
   
   /**
    * Takes only a path and no handle, so it does not depend on an earlier load.
    */
   public native boolean ifImpoJob(String fullPath);

   public String[] getRSlist() throws Exception{return getRSlist( m_pointer );}
   native String[] getRSlist( int pointer ) throws Exception;

   public String[] getSignatures() throws Exception {return getSignatures( m_pointer );}
   native String[] getSignatures( int pointer ) throws Exception;   
 
   public  String[] childrenIDS( String fullParentName ) throws Exception{ return childrenIDS( fullParentName, m_pointer );}
   native String[]  childrenIDS( String fullParentName, int pointer ) throws Exception;

   public  String[] childrenNames( String fullParentName ) throws Exception { return childrenNames( fullParentName, m_pointer );}
   native String[]  childrenNames( String fullParentName, int pointer ) throws Exception;

   public  String[] childrenFullPaths( String fullParentName ) throws Exception   { return childrenFullPaths( fullParentName, m_pointer );}
   native String[]  childrenFullPaths( String fullParentName, int pointer ) throws Exception;

   public  String[] childrenRemotePaths( String fullParentName ) throws Exception {return childrenRemotePaths( fullParentName , m_pointer );}
   native String[]  childrenRemotePaths( String fullParentName , int pointer ) throws Exception;

   public String[] father (String fullChildPathName) throws Exception{return father( fullChildPathName, m_pointer );}
   native String[] father (String fullChildPathName, int pointer) throws Exception;

   /**
    * Returns the native root array for the handle. The overloads without a path argument below
    * take its third element, at index 2, as their path.
    */
   public String[] root (){return root(m_pointer);}
   native String[] root ( int pointer);

   public String[] getSepNames( String fullPath ) throws Exception { return getSepNames( fullPath, m_pointer ); }
   native String[] getSepNames( String fullPath, int pointer ) throws Exception;


   /**
    * Calls root() again on each use, so every such call makes two native calls. A root array
    * shorter than three elements throws ArrayIndexOutOfBoundsException, and a null array throws
    * NullPointerException.
    */
   public  String[] getSepNames() throws Exception {return getSepNames( root()[2] , m_pointer );}

   public short[] getRGBs( String fullPath ) throws Exception { return getRGBs( fullPath, m_pointer );}
   native short[] getRGBs( String fullPath, int pointer ) throws Exception;

   public  short[] getRGBs() throws Exception { return getRGBs( root()[2] , m_pointer );}


   public short[] getCMYKs( String fullPath )throws Exception {return getCMYKs( fullPath, m_pointer );}
   native short[] getCMYKs( String fullPath, int pointer ) throws Exception;

   public  short[] getCMYKs() throws Exception{return getCMYKs( root()[2] , m_pointer );}

   public String[] getVersions( String fullPath, String sepName )throws Exception {return getVersions( fullPath, sepName, m_pointer );}
   native String[] getVersions( String fullPath, String sepName, int pointer ) throws Exception ;

   public  String[] getVersions( String sepName ) throws Exception {return getVersions( root()[2] , sepName, m_pointer );}


   public boolean ifSepOnlyVars ( String fullPath, String separationName ){return ifSepOnlyVars( fullPath, separationName , m_pointer);}
   /**
    * Delegates to the public three-argument overload, which adds m_pointer.
    */
   public boolean ifSepOnlyVars ( String separationName ){ return ifSepOnlyVars( root()[2], separationName );}
   native boolean ifSepOnlyVars ( String fullPath, String separationName , int pointer);

   public  String[] getVarnish() throws Exception {return getVarnish( root()[2], m_pointer );}
   public  String[] getVarnish( String fullPath ) throws Exception {return getVarnish( fullPath, m_pointer );}
   native String[] getVarnish( String fullPath, int pointer ) throws Exception;

   public  String[] getPackSeps() throws Exception {return getPackSeps( m_pointer );}
   native String[] getPackSeps(int pointer)throws Exception;

   /**
    * ifPackJob, ifPackMask, root and the size and resolution getters declare no checked exception,
    * unlike most of the path queries here.
    */
   public  boolean ifPackJob(){ return ifPackJob( m_pointer );}
   native boolean ifPackJob( int pointer );

   public  boolean ifPackMask(String fullPath){ return ifPackMask( fullPath, m_pointer );}
   native boolean ifPackMask( String fullPath, int pointer );


   public  double getResolutionH( String fullPath ){return getResolutionH(fullPath, m_pointer );}
   native double getResolutionH( String fullPath, int pointer );

   public  double getResolutionW( String fullPath ){return getResolutionW(fullPath, m_pointer );}
   native double getResolutionW( String fullPath, int pointer );

   public  double getSizeH( String fullPath  ){return getSizeH(fullPath, m_pointer ); }
   native double getSizeH( String fullPath , int pointer );

   public  double getSizeW( String fullPath  ){return getSizeW(fullPath, m_pointer );}
   native double getSizeW( String fullPath , int pointer );

   native int getStatus( int pointer );
   public  int getStatus(){return getStatus( m_pointer );}
   
   
   
}
