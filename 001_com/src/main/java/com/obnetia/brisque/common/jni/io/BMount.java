/*
 * Declares native calls from DeviceProDLL, loaded at class initialization: listing hosts, the
 * volumes of a host and local devices, plus mount, unmount and a per-host test. main runs them as
 * an exercise sequence. It lists the volumes of localhost, then lists hosts. For the first host it
 * runs the host test, lists that host's volumes, and mounts and unmounts the first volume. Finally
 * it lists devices and mounts and unmounts the first one. Each step after a listing runs only when
 * that listing is non-empty, and a single names array is reused for every list.
 */
package com.obnetia.brisque.common.jni.io;

public class BMount {

	public BMount() { // constructor
	}

//======================================================================
//	Loading the Native DLL
//======================================================================

	static {
		// Loaded once at class initialization; every native method declared below binds to this
		// library.
		System.loadLibrary( "DeviceProDLL" );
	}

//======================================================================
//	Native Methods
//======================================================================

//----------------------------------------------------------------------
//	getHosts
//----------------------------------------------------------------------

	public native String[] getHosts();

//----------------------------------------------------------------------
//	getVolumes
//----------------------------------------------------------------------

	public native String[] getVolumes(
			String			hostName );

//----------------------------------------------------------------------
//	getDevices
//----------------------------------------------------------------------

	public native String[] getDevices();

//----------------------------------------------------------------------
//	mountVolume
//----------------------------------------------------------------------

	public native boolean mountVolume(
			String			hostName,
			String			volume,
			String			mountPoint,
			boolean			use4Dos,
			boolean			isCreo );

//----------------------------------------------------------------------
//	mountDevice
//----------------------------------------------------------------------

	public native boolean mountDevice(
			String			devId );

//----------------------------------------------------------------------
//	unMount
//----------------------------------------------------------------------

	public native boolean unmount(
			String			mountPoint );

//----------------------------------------------------------------------
//	isBrisque
//----------------------------------------------------------------------

	public native boolean isBrisque(
			String			hostName );

//----------------------------------------------------------------------
//	main
//----------------------------------------------------------------------

	public static void main(
			String[]		args ) {

		// The class has no fields, so one instance serves every call in the sequence.
		BMount	bMount = new BMount();

		// * getVolumes( str ) *
		String	str = "localhost";
		int i = 0;
		String[] names = bMount.getVolumes( str );
		System.out.println( "getVolumes(" + str + ") : number of volumes = " + names.length );
		for( i = 0; i < names.length; i++ )
			System.out.println( "i = " + i + " " + names[ i ] );

		// * getHosts *
		names = bMount.getHosts();
		System.out.println( "getHosts : number of hosts = " + names.length );
		for( i = 0; i < names.length; i++ )
			System.out.println( "i = " + i + " " + names[ i ]);

		/*
		 *	Operations on first host
		 */
		if( names.length > 0 ) {

			// * isBrisque( str ) *
			String	s = names[0];
			// s keeps the first host name because names is about to be overwritten with that
			// host's volume list.
			System.out.println("isBrisque(s) = " + bMount.isBrisque(s));

			// * getVolumes( str ) *
			names = bMount.getVolumes( s );
			// names now holds this host's volumes. Its first entry is mounted with an empty mount
			// point and both boolean flags false, and that same volume name is then passed to
			// unmount as the mount point.
			System.out.println( "getVolumes(" + s + ") : number of volumes = " + names.length );
			for( i = 0; i < names.length; i++ )
				System.out.println( "i = " + i + " " + names[ i ] );

			/*
			 *	Operations on first volume
			 */
			if( names.length > 0 ) {

				// * mountVolume *
				System.out.println( "mountVolume   " + names[ 0 ] + " : " + bMount.mountVolume( s, names[ 0 ], "", false, false ) );

				// * unmount( name ) *
				System.out.println( "unmount(volume) " + names[ 0 ] + " : " + bMount.unmount( names[ 0 ] ) );

			}
		}

		// * getDevices *
		names = bMount.getDevices();
		System.out.println( "getDevices : number of devices = " + names.length  );
		for( i = 0; i < names.length; i++ )
			System.out.println( "i = " + i + " " + names[ i ] );

		/*
		 *	Operations on first device
		 */
		if( names.length > 0 ) {

			// * mountDevice( str ) *
			String	s = names[0].substring( names[0].indexOf(':') ).trim();
			// s is the first device entry from its first ':' onward, trimmed, so an entry A : B
			// gives : B. An entry with no ':' makes indexOf return -1, and substring throws before
			// this line runs. The same s is then passed to unmount.
			System.out.println( "mountDevice   " + s + " : " + bMount.mountDevice( s ) );

			// * unmount( name ) *
			System.out.println( "unmount(device) " + s + " : " + bMount.unmount( s ) );

		}

	}

}
