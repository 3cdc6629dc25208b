/*
 * Integer status codes, implicitly public static final: zero for success, 100 to 109 for
 * application and request errors, 999 for communication errors, and 1000 to 1010 for scan box and
 * job errors.
 */
package com.obnetia.spire.spireutils.docmanager;

/*
* 
* Status tags
* 
*/

public interface IResponseStatus
{

	final static int STATUS_OK = 0;

	final static int STATUS_ApplicationDisabled = 100;

	final static int STATUS_ApplicationNotSupported = 101;

	final static int STATUS_ApplicationVersionNotSupported = 102;

	final static int STATUS_TooManyApplications = 103;

	final static int STATUS_ApplicationIDNotExist = 104;

	final static int STATUS_ApplicationStopFailed = 105;

	final static int STATUS_RequestMissingParameters = 106;

	final static int STATUS_TemplateNotExist = 107;

	final static int STATUS_IncorrectPSW = 108;

	final static int STATUS_DataNotExist = 109;

	final static int STATUS_ComunicationError = 999;

	/**
	 * Codes from 1000 upward are scan-related; 1005 to 1009 are not defined here.
	 */
	final static int	STATUS_ScanBoxBameAlreadyExist = 1000;
	
	final static int	STATUS_ScanBoxNotExist = 1001;
	
	final static int	STATUS_ScanJobNotExist = 1002;
	
	final static int	STATUS_ScanBoxInUse = 1003;
	
	final static int	STATUS_ScanJobInUse = 1004; 
	
	final static int 	STATUS_ScanBoxError = 1010;
	
	
}
