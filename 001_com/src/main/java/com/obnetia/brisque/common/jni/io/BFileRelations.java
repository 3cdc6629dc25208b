/*
 * Exposes three native file operations from fileRelations_JniDLL, loaded at class initialization:
 * rename, delete, and recursive folder delete, each reporting success as a boolean. main is a
 * command-line driver. It checks the argument pattern, and if the pattern is wrong it prints a
 * usage text and exits. Otherwise it creates one instance, runs the selected operation and prints
 * the names with the returned flag.
 */
package com.obnetia.brisque.common.jni.io;

public class BFileRelations {

	public BFileRelations() {
	}

//======================================================================
//	Loading the Native DLL
//======================================================================

	static {
	// The messages on either side of loadLibrary show in the output whether initialization got
	// past the load; when the library is missing, only the first line appears before
	// UnsatisfiedLinkError.
	System.out.println( "BFileRelations.static - before System.loadLibrary( fileRelations_JniDLL )" );
		System.loadLibrary( "fileRelations_JniDLL" );
	System.out.println( "BFileRelations.static - after  System.loadLibrary( fileRelations_JniDLL )" );
	}

//======================================================================
//	Native Methods
//======================================================================

//----------------------------------------------------------------------
//	rename
//----------------------------------------------------------------------
	
	public native boolean rename(
			String			oldName,
			String			newName );

//----------------------------------------------------------------------
//	delete
//----------------------------------------------------------------------
	
	public native boolean delete(
			String			fileName );

//----------------------------------------------------------------------
//	deleteFolder
//----------------------------------------------------------------------
	
	public native boolean deleteFolder(
			String			folderName );

//----------------------------------------------------------------------
//	main
//----------------------------------------------------------------------

	public static void main(
			String[]		args ) {

		boolean isValid = true;

		// Only two shapes of arguments are valid: d or df followed by one name, or r followed by
		// two names, with the letter case-insensitive. For example, r a b fails the first test
		// because it has three arguments, then passes the rename test; d alone fails both tests.
		if( args.length != 2 || /* delete file/empty folder */
			(!args[0].equalsIgnoreCase("D") &&
			 !args[0].equalsIgnoreCase("DF")) ) {

			if( args.length != 3 || /* rename file/folder */
				!args[0].equalsIgnoreCase("R") ) {

				isValid = false;

			}
		}

		if( !isValid ) {
			System.out.println( "Usage:" );
			System.out.println( "Delete file or empty folder:  java test.jni.TestBFileRelations d filename" );
			System.out.println( "Delete folder (recursive):    java test.jni.TestBFileRelations df filename" );
			System.out.println( "Rename file or folder:        java test.jni.TestBFileRelations r OldName NewName" );
			System.exit( 0 );
		}

		BFileRelations	bfr = new BFileRelations();
		boolean			b;

		if( args[0].equalsIgnoreCase("R") ) { /* rename */

			b = bfr.rename( args[1], args[2] );
			System.out.println( "OldName = " + args[1] + " ,  NewName = " + args[2] + " ,  Result = " + b );
		}
		else { /* delete */

			// Validation has already excluded every other first argument, so anything that is not
			// R here is either D or DF.
			if( args[0].equalsIgnoreCase("D") ) /* delete file/empty folder */
				b = bfr.delete( args[1] );
			else
				b = bfr.deleteFolder( args[1] ); /* delete folder (recursive) */

			System.out.println( "FileName = " + args[1] + " ,  Result = " + b );
		}

	}
}
