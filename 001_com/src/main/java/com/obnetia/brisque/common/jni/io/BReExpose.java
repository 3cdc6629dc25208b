/*
 * Forwards seven strings to a native re-expose call in ReExpose_JniDLL, loaded at class
 * initialization, and gets back one result string. main requires exactly seven arguments, printing
 * a usage list and exiting otherwise. It passes them in order as job folder, destination folder,
 * destination host, separation, plate id, layout and job ticket.
 */
package com.obnetia.brisque.common.jni.io;

public class BReExpose {

	public BReExpose() {
	}

//======================================================================
//	Loading the Native DLL
//======================================================================

	static {
		System.loadLibrary( "ReExpose_JniDLL" );
	}

//======================================================================
//	Native Methods
//======================================================================

//----------------------------------------------------------------------
//	reExpose
//----------------------------------------------------------------------
	
	public native String reExpose(
						String			jobFolder,
						String			destFolder,
						String			destHost,
						String			separation,
						String			plateId,
						String			layout,
						String			jobTicket );

//----------------------------------------------------------------------
//	main
//----------------------------------------------------------------------

	public static void main(
			String[]		args ) {

		if( args.length != 7 ) {

			System.out.println( "Usage:  java com.obnetia.brisque.common.jni.io.BReExpose < arg 1 > ... < arg 7 >" );
			System.out.println( "arg 1 - job name" );
			System.out.println( "arg 2 - destination path" );
			System.out.println( "arg 3 - destination host" );
			System.out.println( "arg 4 - separation name" );
			System.out.println( "arg 5 - plate id" );
			System.out.println( "arg 6 - layout name" );
			System.out.println( "arg 7 - job ticket" );
			System.exit( 0 );
		}

		BReExpose		rex = new BReExpose();

		// Argument position maps straight onto parameter position, so the order in the usage text
		// is the order the native call receives; the result is printed unchanged.
		String result = rex.reExpose( args[ 0 ], args[ 1 ], args[ 2 ], args[ 3 ], args[ 4 ], args[ 5 ], args[ 6 ] );
		System.out.println( result );
	}
}
