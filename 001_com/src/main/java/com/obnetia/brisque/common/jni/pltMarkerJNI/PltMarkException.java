/*
 * Holds an integer status and a text message for failures in the mark package. The constructors
 * that take a String or an Exception parse text of the form "pltMarkStatus:<n> message:..." to
 * recover both parts. Every constructor prints the status line and a stack trace to standard
 * output as soon as the exception is created.
 */
package com.obnetia.brisque.common.jni.pltMarkerJNI;

/**
 * The packege exception class. 
 */
public class PltMarkException extends Exception {

	// **** Static constants   
	public static final int OK                     = 0;
  public static final int JNI_ERROR               = -1;
  public static final int NOT_RECOGNIZED_ERROR   = -2;
  public static final int RASTER2BUFFER_JNI_ERROR   = -3;

	private static final String STATUS_STRING = "pltMarkStatus:";
	private static final String MESSAGE_STRING = "message:";
	
	public PltMarkException() {
		pltMarkStatus = NOT_RECOGNIZED_ERROR;
		msg = new String();
		print();
	}
  
  public PltMarkException(int stat) {
      pltMarkStatus = stat;
      msg = new String();
      print();
  }

  public PltMarkException(String str) {
  		extractFromExcMsg(str);
      print();
  }

 	public PltMarkException(int stat, String str) {
      pltMarkStatus = stat;
      msg = new String(str);
      print();
  }

 	public PltMarkException(Exception e) {
  		extractFromExcMsg(e.getMessage());
      print();
  }
  
 	public int getStatus() {
   	return pltMarkStatus;
  }

 	public String toString() {
   	return new StringBuffer("pltMarkStatus: ").append(new Integer(pltMarkStatus).toString()).append(" ").append(msg).toString();
  }
  
	public String getMessage() {
		return toString();
	}
	
	private void extractFromExcMsg(String eMsg) {
		// A null text, for example from an exception with no message, gives NOT_RECOGNIZED_ERROR
		// and an empty message.
		if (eMsg == null) {
			pltMarkStatus = NOT_RECOGNIZED_ERROR;
			msg = new String();
			return;
		}
		
		int msgFrom = eMsg.indexOf(MESSAGE_STRING);

		if (eMsg.startsWith(STATUS_STRING)) {
   		int statusFrom = STATUS_STRING.length();
   		// The status ends one character before "message:". For "pltMarkStatus:-1 message:bad!",
   		// msgFrom is 17, so the status text is substring(14,16), which is "-1". A non-numeric
   		// status makes the Integer parse throw NumberFormatException out of the constructor.
   		int statusTo = (msgFrom == -1) ? eMsg.length() : msgFrom-1;
   		String statusStr = eMsg.substring(statusFrom, statusTo);
   		pltMarkStatus = new Integer(statusStr).intValue();
  	}
  	else {
   		pltMarkStatus = NOT_RECOGNIZED_ERROR;
  	}
  	
  	if (msgFrom == -1) {
  		msg = new String(eMsg);
  	}
  	else {
			// The kept message starts at the "message:" keyword and leaves out the final character
			// of the input, so the example gives "message:bad".
			msg = eMsg.substring(msgFrom,eMsg.length()-1);
		}
  }
  
  public void print() {
   	System.out.println(this.toString());
   	this.printStackTrace();
  }

	private int pltMarkStatus;
	private String msg = null;
}
