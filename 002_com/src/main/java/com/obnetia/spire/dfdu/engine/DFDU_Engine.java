/*
 * Compares installed firmware with a firmware file for six modules through the native DFDU
 * library, loaded when the class initialises. The constructor builds one shared vector of six
 * PDRow rows set to N/A; getCurrentData and getNewData get a FirmwareVersion from native code,
 * write its versions and ModulExist bit flags into those same rows and return that vector, so
 * callers see every later change. lastError keeps the error status of the latest fill, or
 * UNKNOWN_ERROR after a failed native call.
 */
package com.obnetia.spire.dfdu.engine;

import java.util.Vector;

public class DFDU_Engine
{	
	/**
	 * Put into lastError when a native call returns null or throws.
	 */
	public static final int UNKNOWN_ERROR = 1000;
	
	private FirmwareVersion currentVersion;
	private FirmwareVersion newVersion;
	
	private long lastError;
	/**
	 * Once true, getCurrentData stops calling native code, so a clean read of installed versions
	 * happens at most once.
	 */
	private boolean isCurrentIsReady = false;

	private Vector      vector = new Vector();

	/**
	 * Returns -1 before any current version has been read, otherwise the errorStatus set by native
	 * code.
	 */
	public long getCurrentVersionError(){
		long l = (currentVersion == null) ? -1 : currentVersion.errorStatus;
		System.out.println( "currentVersionError: " + l );
		return l;
	}	

	public long getNewVersionError(){
		long l = (newVersion == null) ? -1 : newVersion.errorStatus;
		System.out.println( "NewVersionError: " + l );
		return l;
	}	
		
	/**
	 * With tryingGetInfo false, or after a clean read, returns the rows unchanged. A read whose
	 * errorStatus is not 0 still fills the rows but leaves the flag off, so the next call with
	 * true reads again. Returns null on a null result or an exception.
	 */
	public Vector getCurrentData( boolean tryingGetInfo ) {
		try {
			if (!isCurrentIsReady && tryingGetInfo) {
				currentVersion = GetCurrentVersion();
				if ( currentVersion == null ) {
					lastError = UNKNOWN_ERROR;
					return null;
				}
				fillCurrentVersion( currentVersion );
				if ( currentVersion.errorStatus == 0 )
					isCurrentIsReady = true;
			}
			return vector;
		} catch (Exception e) {
			e.printStackTrace();
			lastError = UNKNOWN_ERROR;
		}
		return null;
	}

	/**
	 * Matches the exact, case-sensitive row name, one of the six set in the constructor; any other
	 * name gives null.
	 */
	public PDRow getFeatureByName( String featureName ) {
		if ( vector == null ) return null;
		for ( int i=0; i < vector.size(); ++ i ) {
			PDRow r = (PDRow) vector.get( i );
			if ( r.getPropertyName().equals(featureName) ) {
				return r;
			}
		}
		return null;
	}
	
	public int getNumberOfActiveFeatures() {
		int ret = 0;
		if ( vector == null ) return ret;
		for ( int i=0; i < vector.size(); ++ i ) {
			PDRow r = (PDRow) vector.get( i );
			if ( r.isIsUsed() ) ++ret;
		}
		return ret;
	}

	public int getNumberOfFeaturesForUpdate() {
		int ret = 0;
		if ( vector == null ) return ret;
		for ( int i=0; i < vector.size(); ++ i ) {
			PDRow r = (PDRow) vector.get( i );
			if ( r.isIsUpdated() ) ++ret;
		}
		return ret;
	}

	/**
	 * Counts rows marked both for update and completed; the completed flag is set only through
	 * PDRow.setIdUpdateCompleted, which this class never calls.
	 */
	public int getNumberOfUpdatedFeatures() {
		int ret = 0;
		if ( vector == null ) return ret;
		for ( int i=0; i < vector.size(); ++ i ) {
			PDRow r = (PDRow) vector.get( i );
			if ( r.isIsUpdated() && r.isIdUpdateCompleted() ) ++ret;
		}
		return ret;
	}
	
	/**
	 * Unlike getCurrentData, always calls native code; returns null on a null result or an
	 * exception.
	 */
	public Vector getNewData( String newFirmwareFile ) {
		try {
			newVersion = GetNewVersion( newFirmwareFile );
			if ( newVersion == null ) {
				lastError = UNKNOWN_ERROR;
				return null;
			}
			
			fillNewVersion( newVersion );
			return vector;
		} catch (Exception e) {
			e.printStackTrace();
			lastError = UNKNOWN_ERROR;
		}
		return null;
	}

	static {
		// Loads the native library at class initialisation, before any native method below can
		// run.
		try {
        	System.loadLibrary( "DFDU" );
	    }catch(Exception ee){
            ee.printStackTrace();
        }
	}

	private native FirmwareVersion GetCurrentVersion();
	private native FirmwareVersion GetNewVersion( String fileName );
	public native long UpgradeFirmware();
	public native long GetCurrentProceedStatus();
	public native boolean isApplicationRunning();

	/**
	 * Sets each row's isUsed from one ModulExist bit: Controller 1, IOT 2, IIT 4, Finisher 8, ADF
	 * 16, IIT Option 0x40; with ModulExist 0x0B only Controller, IOT and Finisher are used. A
	 * version of 0.0.0 is shown as N/A.
	 */
	private void fillCurrentVersion( FirmwareVersion fv ) 
	{
		System.out.println( "Engine: fillCurrentVersion: ModulExist = " + fv.ModulExist );
		for ( int i=0; i < vector.size(); ++ i ) {
			PDRow r = (PDRow) vector.get( i );
			if ( r.getPropertyName().equals("Controller") ) {
				r.setIsUsed( (fv.ModulExist & 1) != 0 );
				r.setPropertyOldValue( ( fv.Controller.equals("0.0.0") ? "N/A" : fv.Controller) );
			} else if ( r.getPropertyName().equals("IOT") ) {
				r.setIsUsed( (fv.ModulExist & 2) != 0 );
				r.setPropertyOldValue( ( fv.IOT.equals("0.0.0") ? "N/A" : fv.IOT ) );
			} else if ( r.getPropertyName().equals("Finisher") ) {
				r.setIsUsed( (fv.ModulExist & 8) != 0 );
				r.setPropertyOldValue( (fv.Finisher_C.equals("0.0.0") ? "N/A" : fv.Finisher_C) );
			} else if ( r.getPropertyName().equals("IIT") ) {
				r.setIsUsed( (fv.ModulExist & 4) != 0 );
				r.setPropertyOldValue( (fv.IIT.equals("0.0.0") ? "N/A" : fv.IIT) );
			} else if ( r.getPropertyName().equals("IIT Option") ) {
				r.setIsUsed( (fv.ModulExist & 0x40) != 0 );
				r.setPropertyOldValue( (fv.IIT_Option.equals("0.0.0") ? "N/A" : fv.IIT_Option) );
			} else if ( r.getPropertyName().equals("ADF") ) {
				r.setIsUsed( (fv.ModulExist & 16) != 0 );
				r.setPropertyOldValue( (fv.ADF.equals("0.0.0") ? "N/A" : fv.ADF) );
			}
			this.lastError = fv.errorStatus;
		}
	}

	/**
	 * Uses the same bits as fillCurrentVersion but sets isUpdated, taking the new version only
	 * when the bit is set and N/A otherwise; a 0.0.0 version with its bit set is kept as it is.
	 */
	private void fillNewVersion( FirmwareVersion fv ) 
	{
		System.out.println( "Engine: fillNewVersion: ModulExist = " + fv.ModulExist );
		for ( int i=0; i < vector.size(); ++ i ) {
			PDRow r = (PDRow) vector.get( i );
			if ( r.getPropertyName().equals("Controller") ) {
				r.setIsUpdated( (fv.ModulExist & 1) != 0 );
				if ( (fv.ModulExist & 1) != 0 ) {
					r.setPropertyNewValue( fv.Controller );
				} else {
					r.setPropertyNewValue( "N/A" );
				}
			} else if ( r.getPropertyName().equals("IOT") ) {
				r.setIsUpdated( (fv.ModulExist & 2) != 0 );
				if ( (fv.ModulExist & 2) != 0 ) {
					r.setPropertyNewValue( fv.IOT );
				} else {
					r.setPropertyNewValue( "N/A" );
				}
			} else if ( r.getPropertyName().equals("Finisher") ) {
				r.setIsUpdated( (fv.ModulExist & 8) != 0 );
				if ( (fv.ModulExist & 8) != 0 ) {
					r.setPropertyNewValue( fv.Finisher_C );
				} else {
					r.setPropertyNewValue( "N/A" );
				}
			} else if ( r.getPropertyName().equals("IIT") ) {
				r.setIsUpdated( (fv.ModulExist & 4) != 0 );
				if ( (fv.ModulExist & 4) != 0 ) {
					r.setPropertyNewValue( fv.IIT );
				} else {
					r.setPropertyNewValue( "N/A" );
				}
			} else if ( r.getPropertyName().equals("IIT Option") ) {
				r.setIsUpdated( (fv.ModulExist & 0x40) != 0 );
				if ( (fv.ModulExist & 0x40) != 0 ) {
					r.setPropertyNewValue( fv.IIT_Option );
				} else {
					r.setPropertyNewValue( "N/A" );
				}
			} else if ( r.getPropertyName().equals("ADF") ) {
				r.setIsUpdated( (fv.ModulExist & 16) != 0 );
				if ( (fv.ModulExist & 16) != 0 ) {
					r.setPropertyNewValue( fv.ADF );
				} else {
					r.setPropertyNewValue( "N/A" );
				}
			}
			this.lastError = fv.errorStatus;
		}
	}

	public DFDU_Engine()
	{
		PDRow r = new PDRow();
		r.setPropertyName( "Controller" );		
		r.setPropertyNewValue( "N/A" );		
		r.setPropertyOldValue( "N/A" );		
		vector.add( r );
	
		r = new PDRow();
		r.setPropertyName( "IOT" );		
		r.setPropertyNewValue( "N/A" );		
		r.setPropertyOldValue( "N/A" );		
		vector.add( r );

		r = new PDRow();
		r.setPropertyName( "Finisher" );		
		r.setPropertyNewValue( "N/A" );		
		r.setPropertyOldValue( "N/A" );		
		vector.add( r );

		r = new PDRow();
		r.setPropertyName( "IIT" );		
		r.setPropertyNewValue( "N/A" );		
		r.setPropertyOldValue( "N/A" );		
		vector.add( r );

		r = new PDRow();
		r.setPropertyName( "IIT Option" );		
		r.setPropertyNewValue( "N/A" );		
		r.setPropertyOldValue( "N/A" );		
		vector.add( r );

		r = new PDRow();
		r.setPropertyName( "ADF" );		
		r.setPropertyNewValue( "N/A" );		
		r.setPropertyOldValue( "N/A" );		
		vector.add( r );
	}
}
