/*
 * Wraps message text held by UpdateHolder, whose entries are tagged with "#@...: " headers. Fields
 * are read lazily through getValueFor, and most are cached on first use. The accessors parse the
 * severity letter, the behaviour and timeout from the view key, the button labels numbered from
 * #@key0, and a "host:port" application address. setPressedButton records the pressed button once,
 * along with the user and the local IP. isSatisfied adds a type-letter test to the base filter
 * check.
 */
package com.obnetia.brisque.server.shared.mhandler;

import com.obnetia.brisque.server.mhandler.MHServer;
import com.obnetia.brisque.server.shared.Filter;
import com.obnetia.brisque.server.shared.UpdateHolder;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

public class MHMessage extends UpdateHolder
{
	/**
	 * Codes returned by getBehavior, one for each leading view-key letter; any other letter yields
	 * -1.
	 */
	public static final int NONE = 0;
	public static final int URESP = 2;
	public static final int TIMEOUT = 4;
	public static final int LOGONLY = 8;

	/**
	 * Each tag includes its colon and trailing space, and getValueFor returns the text that
	 * follows it.
	 */
	public static final String
	h_sevKey	= "#@SevKey: ",
	h_msgText	= "#@msgText: ",
	h_viewKey	= "#@ViewKey: ",
	h_defKey	= "#@DefKey: ",
	h_prsBtn	= "#@prsBtn: ",
	h_appAddr	= "#@appAddr: ",
	h_devName	= "#@devName: ",
	h_userID	= "#@userID: ",
	h_userIP	= "#@userIP: ";

	/**
	 * Zero means the type has not been read yet; getMsgType fills it on the first call.
	 */
	private char
		type = 0;
	private String
		msgText,
		host = "",
		device;
	private Vector
		buttonText;
	private String
		pressedButton,
		appAddr;
	/**
	 * This machine's address, resolved once at class load, and null if the lookup fails.
	 * setPressedButton stores it as the responder's IP.
	 */
	static	String
		localIP;
	static {
		try {
			localIP = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException ex ) {
			ex.printStackTrace ();
		}
	}
	
///////////////////////////////////////////////////////////////////////////////
	public LoadedMessage convertToLoadedMessage () throws Exception {
		LoadedMessage lm = new LoadedMessage ();

		lm.appName = getAppName ();
		lm.path = "";
		lm.jobName = getJobName ();
		lm.user = getUserName ();
		lm.text = getMsgText ();
		lm.button = getPressedButton ();
		lm.device = getDeviceName ();
		lm.type = getMsgType ();
		lm.host = getHostName ();
		// The time field takes the message id, which getFormatedTime also treats as epoch
		// milliseconds.
		lm.time = getMsgId ();
		
		return lm;
	}
	
///////////////////////////////////////////////////////////////////////////////
	public MHMessage (long id, StringBuffer buff) {
		super (id, buff);
	}

///////////////////////////////////////////////////////////////////////////////
	public MHMessage () {
	}

///////////////////////////////////////////////////////////////////////////////
	public MHMessage (StringBuffer buff) {
		super (buff);
	}

///////////////////////////////////////////////////////////////////////////////
	public String getDeviceName () {
		if (device == null ) {
			device = getValueFor (h_devName);
			// A missing header is cached as "", so later calls do not search the buffer again.
			if (device == null ) {
				device = "";
			}
		}
		return device;
	}
	
///////////////////////////////////////////////////////////////////////////////
	public boolean equals (Object otherOb) {
		if (otherOb == this) {
			return true;
		}
		if (!(otherOb instanceof MHMessage)) {
			return false;
		}
		
		MHMessage
			other = (MHMessage)otherOb;
			
		// Equality depends only on the message id, so two messages with the same id but different
		// text are equal.
		if (this.getMsgId() == other.getMsgId() ) {
			return true;
		}
		
		return false;
	}
	
///////////////////////////////////////////////////////////////////////////////
	public char getMsgType () {
		// Reads the single character right after the severity tag, so "#@SevKey: M" first gives
		// 'M', which is then folded to 'I'. The nonzero result is cached.
		if (type == 0) {
			String content = buffer.toString();
			int pos = content.indexOf(h_sevKey);
			type = content.charAt(pos+h_sevKey.length());
			if ( type == 'M' ) {
				type = 'I';
			}
		}
		return type;
	}
	
///////////////////////////////////////////////////////////////////////////////
	public String getFormatedTime (SimpleDateFormat format, long	correction) {
		// This replaces the calendar on the caller's format object, so output is in GMT with an
		// English locale. correction is added to the id in milliseconds; for example, 3600000
		// shifts the result by one hour.
		format.setCalendar(Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH));
		return format.format(new java.util.Date(getMsgId() + correction));	
	}


///////////////////////////////////////////////////////////////////////////////
	public int getAppAddr (StringBuffer ip) {
		if ( appAddr == null ) {
			appAddr = getValueFor (h_appAddr);
		}
		int pos = appAddr.indexOf(':');
		ip.append(appAddr.substring(0,pos));
		
		return Integer.parseInt (appAddr.substring(pos+1).trim());
	}	

///////////////////////////////////////////////////////////////////////////////
	public String getHostName () {
		if ( appAddr == null ) {
			appAddr = getValueFor (h_appAddr);
		}
		// Returns the part before the first colon of the same cached address that getAppAddr uses.
		int pos = appAddr.indexOf(':');
		
		return appAddr.substring(0,pos);
	}	

///////////////////////////////////////////////////////////////////////////////
	public Vector getButtonLabels () {
		String
			pattern = "#@key",
			valueFor;
		int
			i = 0;
		if ( buttonText == null ) {
			buttonText = new Vector ();
			// Reads #@key0:, #@key1: and so on, stopping at the first missing index, so a gap ends
			// the list. The cached Vector itself is returned.
			while ( (valueFor = getValueFor(pattern+i+": ")) != null ) {
				buttonText.add(valueFor);
				i++;
			}
		}
		
		return buttonText;
	}

///////////////////////////////////////////////////////////////////////////////
	public String getMsgText () {
		if ( msgText == null ) {
			msgText = getValueFor (h_msgText);
		}
		return msgText;
	}
	
///////////////////////////////////////////////////////////////////////////////
	public int getBehavior () {
		int
			behavior = -1;
		String
			viewKey = getValueFor (h_viewKey);
		// N maps to NONE, D to URESP, T to TIMEOUT and L to LOGONLY; any other letter leaves -1.
		switch ( viewKey.charAt(0) ) {
			case 'N' :
				behavior = MHMessage.NONE;
				break;
			case 'D' :
				behavior = MHMessage.URESP;
				break;
			case 'T' :
				behavior = MHMessage.TIMEOUT;
				break;
			case 'L' :
				behavior = MHMessage.LOGONLY;
				break;
		}
		return behavior;
	}
	
///////////////////////////////////////////////////////////////////////////////
	public String getDefaultButton () {
		int
			index = Integer.parseInt (getValueFor (h_defKey));
		Vector
			labels = getButtonLabels ();
		return (String)labels.get(index);
	}
	
///////////////////////////////////////////////////////////////////////////////
	public int getTimeOut () {
		String
			viewKey = getValueFor (h_viewKey);
		if ( viewKey == null ) {
			return 0;
		}
		int 
			timeout;
		try {
			// Parses the number after the first 'T', so "T 30" gives 30. If there is no 'T', the
			// whole key is parsed; for a key such as "N" that fails, and the result falls back to
			// 10.
			timeout = Integer.parseInt (viewKey.substring(viewKey.indexOf('T')+1).trim());
		} catch (Exception e) {
			e.printStackTrace ();
			timeout = 10;
		}
		System.out.println ("timeout= "+timeout);
		return timeout;
	}
	
///////////////////////////////////////////////////////////////////////////////
	public String getPressedButton () {
		if ( pressedButton == null ) {
			pressedButton = getValueFor (h_prsBtn);
		}
		return pressedButton;
	}

///////////////////////////////////////////////////////////////////////////////
	private void setPressedButton (String value) throws Exception {
		// Checks the buffer rather than the cached field, so a second attempt on the same message
		// throws.
		if ( getValueFor (h_prsBtn) != null ) {
			throw new Exception ("Pressed Button already set for this Message.");
		}
		setValueFor (h_prsBtn, value);
	}
	
///////////////////////////////////////////////////////////////////////////////
	public void setPressedButton (String value, String user) throws Exception {
		// The button is written first, so if it is already set, the thrown exception stops the
		// user and IP from being written.
		setPressedButton (value);
		setValueFor (h_userID, user);
		setValueFor (h_userIP, localIP);
	}
	
///////////////////////////////////////////////////////////////////////////////
	public boolean isSatisfied (Filter f) {
		if (  !super.isSatisfied (f))	{
			return	false;
		}
		MHFilter filter = (MHFilter)f;
		// A message is rejected only when its letter is absent from mTypes, MHServer is not
		// waiting on it for a response, and mTypes is not "any". A message that awaits a reply
		// therefore passes whatever letters the filter lists.
		if ( filter.mTypes.indexOf (getMsgType()) == -1 &&
			!MHServer.isProcessWaitingForResponse (this) &&
			!filter.mTypes.equals ("any") ) {
			return false;
		}
		return true;
	}

///////////////////////////////////////////////////////////////////////////////
	private boolean isTextMatched (Vector tokens, String text, String attribute)	{
		return	true;
	}

///////////////////////////////////////////////////////////////////////////////
	private boolean isDateMatched (Date test)	{
		return true;
	}

}
