/*
 * Wraps one native call that returns a text description of a named file. The call comes from the
 * FileInfoDLL library, which is loaded when the class is first initialized. main runs that call on
 * each command-line argument in turn and prints the returned text together with its length.
 */
package com.obnetia.brisque.common.jni.io;

public class BFileInfo {

	public BFileInfo() {
	}

//======================================================================
//	Loading the Native DLL
//======================================================================

	static {
		// Runs once at class initialization, before any instance exists; if the library cannot be
		// found, the load throws UnsatisfiedLinkError and the class cannot be used.
		System.loadLibrary( "FileInfoDLL" );
	}

//======================================================================
//	Native Methods
//======================================================================

//----------------------------------------------------------------------
//	getFileInfo
//----------------------------------------------------------------------

	public native String getFileInfo(
			String			filename );

//----------------------------------------------------------------------
//	main
//----------------------------------------------------------------------

	public static void main(
			String[]		args ) {

		BFileInfo	bfi = new BFileInfo();

		for( int i=0; i< args.length; i++ ) {

			System.out.println( "args[" + i + "] = " + args[i] );
			String s = bfi.getFileInfo( args[i] );
			System.out.println( "s.length = " + s.length() );
			System.out.println( s );
		}

	}
}
