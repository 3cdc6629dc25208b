/*
 * Writes info messages to the shared "ResourceCenter" logger, each prefixed with the current time
 * in the default SimpleDateFormat pattern and the caller's class name, with the text filled in by
 * MessageFormat. The logger is fetched lazily and fetched again on each call while it stays null.
 */
package com.obnetia.spire.resourcecenter.speditor.utils;

import com.obnetia.spire.javabase.logger.SLogManager;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

/**
 * This Class is used for logging purpose to Spot Color Editor.
 */

public class SpotColorEditorLogUtil  {
	
	private static Logger m_logger = null;
	
	private static void initLog() {
		try {
			m_logger = SLogManager.getLogger("ResourceCenter");
		} catch (Exception e) {
			m_logger = null;
		}
	}
	
	public static Logger getLogger() {
		if( m_logger == null ) {
			initLog();
		}
		return m_logger;
	}
	
	
	public static void logInfo(String className,String txt,Object[] data) {
		StringBuffer buf = new StringBuffer();
		buf.append(getTime());
		buf.append(" ");
		buf.append(className);		
		buf.append(" ");		
		buf.append(MessageFormat.format(txt,data));
		
		getLogger().info(buf.toString());
	}
	
	private static String getTime() {
		SimpleDateFormat date = new SimpleDateFormat();
		return date.format(new Date());
	}
}
