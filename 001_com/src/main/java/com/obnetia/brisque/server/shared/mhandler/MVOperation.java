/*
 * Builds an operation entry from a job-ticket file named "<logic>.ans". The logic name comes from
 * the file name, the display name from the ticket's description dialog, and the icon bytes from a
 * classpath image. It returns null when the icon placement is "-1". It throws when the file does
 * not parse, the display name is blank, or the icon resource is missing. The class loader used for
 * icons is cached in a static field.
 */
package com.obnetia.brisque.server.shared.mhandler;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;

public class MVOperation implements Serializable
{
	public String
		displayName,
		logicName;
	public byte []
		icon;
	static	ClassLoader
		clLoader;
	static	final String 
		ANS_FILE_EXT			= ".ans";
	
/////////////////////////////////////////////////////////////////////////////////////////////////
	static MVOperation createMVOperation (File file) throws Exception	{
		String	ansFilePath = file.getAbsolutePath();
		BJobTicket
			bJobTicket = new BJobTicket();
		if ( !bJobTicket.parse(ansFilePath) ) {
			throw new RuntimeException(file.getAbsolutePath()+ " is invalid XML file");
		}
		MVOperation
			operation = new MVOperation();
		// Takes the text before the first ".ans", so "Proof.ans" gives "Proof".
		operation.logicName	= file.getName().substring(0,file.getName().indexOf(ANS_FILE_EXT));
		// These two calls position the ticket on step 0 and its dialog child, and they must
		// precede the attribute reads below.
		bJobTicket.setToStep (operation.logicName,0);
		bJobTicket.setToChild ("PrmSet","JobTicketDescriptionDialog", false);

		if ( MVOperation.clLoader == null ) {
			MVOperation.clLoader = operation.getClass().getClassLoader();
		}
				
		operation.displayName = bJobTicket.getAttrHandler().getText("JobTicketApplicationNameDisplay",false);
		if ( operation.displayName.trim().length() == 0 ) {
			throw new RuntimeException("no display name defined for "+operation.logicName);
		}

		String
			name = bJobTicket.getAttrHandler().getText("JobTicketIconPlacement",false);
		if ( !name.equals("-1") ) {
			String
				iconpath = "images/operations/"+operation.logicName+"_16.gif";
			InputStream
				iconStream = MVOperation.clLoader.getResourceAsStream(iconpath);
			if ( iconStream == null ) {
				throw new RuntimeException("no icon for: "+iconpath);
			}
			int
				length = iconStream.available ();
			operation.icon = new byte[length];
			iconStream.read (operation.icon);
		} else {
			return null;
		}
		return operation;
	}
}
