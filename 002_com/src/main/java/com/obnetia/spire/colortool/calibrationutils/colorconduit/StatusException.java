/*
 * Unchecked exception carrying a numeric status and its message; any code whose low 12 bits equal
 * 257, e.g. 257 or 4353, is stored as 12545.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit;

public class StatusException extends RuntimeException {
	
	long  m_status;
	String m_msg;

	public StatusException(String info, long theError) {

		super(info);
	

		if ( (theError & 0xfffL) == 257L ) {
				m_status = 12545L;
		} else {
			m_status = theError;
		}

		m_msg = info;

	}

	public long getError() {
		return(m_status);
	}


	/**
	** Return an error message for display to the user.
	*/
	public String getMessageForErrorCode() {

		return(m_msg);

	}
}
