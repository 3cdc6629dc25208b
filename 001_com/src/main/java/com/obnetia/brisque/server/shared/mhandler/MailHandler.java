/*
 * Sends a file as an email attachment over SMTP. The constructor keeps the packet and sets
 * mail.smtp.host. sendFile then builds a two-part MIME message, with the text body first and the
 * file second, and addresses it to the packet's to and cc lists.
 */
package com.obnetia.brisque.server.shared.mhandler;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class MailHandler {

	private MailPacket
		packet;
	Properties
		props;
	Session
		session;

///////////////////////////////////////////////////////////////////////////////////////////////////
	public MailHandler (MailPacket packet, String smtpHost) {
		try {
			this.packet = packet;  
			// props is the JVM's own system properties object, so the host setting stays for the
			// whole process. getDefaultInstance returns the shared default session.
			props = System.getProperties();
			props.put("mail.smtp.host", smtpHost);
			session = Session.getDefaultInstance(props, null);
		} catch ( Exception e) {
			e.printStackTrace ();
		}
	}

///////////////////////////////////////////////////////////////////////////////////////////////////
	public void sendFile (File file) throws Exception {
		MimeMessage 
			msg = new MimeMessage(session);

		if ( packet.from != null ) {
			msg.setFrom (new InternetAddress (packet.from));
		}
		if ( packet.subject != null ) {
			msg.setSubject (packet.subject);
		}
		MimeBodyPart
			mbp1 = new MimeBodyPart();
		// A null msgText leaves the first part without text.
		if ( packet.msgText != null ) {
			mbp1.setText(packet.msgText);
		}
		MimeBodyPart 
			mbp2 = new MimeBodyPart();
		FileDataSource
			fds = new javax.activation.FileDataSource(file);

		mbp2.setDataHandler(new DataHandler(fds));
		// The attachment is named after the file's own name.
		mbp2.setFileName(fds.getName()); 

		Multipart 
			mp = new MimeMultipart(); 

		mp.addBodyPart(mbp1);
		mp.addBodyPart(mbp2);

		msg.setContent(mp);  
		msg.setSentDate(new Date());

		// Each address string is parsed by InternetAddress, which throws on a malformed address.
		// cc may be null, but to is read without a check.
		for ( int i=0; i<packet.to.size(); i++ ) {
			msg.addRecipient(Message.RecipientType.TO,new InternetAddress((String)packet.to.get(i)));
		}
		
		if ( packet.cc != null ) {
			for ( int i=0; i<packet.cc.size(); i++ ) {
				msg.addRecipient(Message.RecipientType.CC,new InternetAddress((String)packet.cc.get(i)));
			}
		}
		
		// Exceptions from sending propagate to the caller.
		Transport.send(msg); 		
	}
}
