/*
 * Builds DataDoc trees by SAX-parsing XML from a string, a file or a classpath resource. Each
 * entry point ends in one of two parse overloads, which configure a fresh parser and feed its
 * events to an inner SAXHandler bound to the target document. The handler maps top-level GROUP
 * elements named HEADERS, BODY and ATTACHMENTS onto the document's own groups and builds nested
 * GROUP and PARAM elements beneath them, tracking nesting with a depth counter. The factory itself
 * is one lazily created shared instance, and the load methods report failure by returning false
 * after printing the error.
 */
package com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DataDocFactory implements IDataDocFactory {
	/**
	 * Shared instance, created on the first getInstance call and returned by every later one.
	 */
	private static DataDocFactory thisFactory = null;
	private DataDocFactory() throws javax.xml.parsers.ParserConfigurationException {
	}
	public static IDataDocFactory getInstance() throws javax.xml.parsers.ParserConfigurationException {
		if (thisFactory == null) {
			thisFactory = new DataDocFactory();
		}
		return thisFactory;
	}
	public IDataDoc createDataDoc(){
		return new DataDoc(this);
	}
	/**
	 * Parses savedDataDoc as XML text into doc; returns true only when the parse completes, and
	 * any exception from reading or parsing yields false.
	 */
	public boolean createDocument(String savedDataDoc, DataDoc doc){
		boolean bRes = false;
		try{
		    StringReader reader = new StringReader(savedDataDoc);
			InputSource is = new InputSource(reader);
			if (parse(is, new SAXHandler(doc))){
				bRes = true;
			}
			reader.close();
		}catch(Exception ex){
			ex.printStackTrace();
			bRes = false;
		}
		return bRes;
	}
	public boolean createDocumentFromFile(String fileName, DataDoc doc){
		// Plain file load: no lock is taken and the parser works out the charset itself.
		return createDocumentFromFile(fileName, doc, false, null);
	}
	/**
	 * When useFileLock is set, the lock covers the whole parse and is released in finally; when
	 * encoding is given, the bytes are decoded with it instead of by parser detection.
	 */
	public boolean createDocumentFromFile(String fileName, DataDoc doc, boolean useFileLock, String encoding){
		File theFile = new File(fileName);
		FileChannel fc = null;
		FileInputStream fis = null;
		FileLock lock = null;
		boolean bRes = false;
		try{
			if (useFileLock){
				fis = new FileInputStream(theFile);
				fc = fis.getChannel();
				// tryLock does not wait: it returns null at once if an overlapping lock is held
				// elsewhere. The third argument asks for a shared lock, and the range 0 to
				// Long.MAX_VALUE covers the whole file however large.
				lock = fc.tryLock(0L, Long.MAX_VALUE, true);
				if (lock == null) {
					System.out.println("Could not acquire exclusive file lock");
					return false;
				}
			}
			// An encoding string of one character or less counts as absent and falls through to
			// the branch where the parser detects the charset.
			if (encoding != null && encoding.length() > 1){
				FileInputStream stream = new FileInputStream(theFile);;
				// The first two bytes are decoded with the given encoding to test for a byte order
				// mark; if they form one, the stream stays past them so the parser starts at the
				// content.
				byte[] bom = new byte[2];
				stream.read(bom);
				String bomText = new String(bom, encoding);
				// Without a byte order mark the stream is reopened so the first bytes are not lost
				if (!bomText.equals("\ufeff") && !bomText.equals("\ufffe")){
					stream.close();
					stream = new FileInputStream(theFile);
				}
				// The raw stream gets a 32000-byte buffer, and the encoding set on the InputSource
				// tells the parser which charset to use for the bytes.
				InputSource is = new InputSource(new BufferedInputStream(stream, 32000));
				is.setEncoding(encoding);
				if (parse(is, new SAXHandler(doc))){
					bRes = true;
				}
			} else {
				FileInputStream stream = new FileInputStream(theFile);;
				InputSource is = new InputSource(new BufferedInputStream(stream, 32000));
				if (parse(is, new SAXHandler(doc))){
					bRes = true;
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
			bRes = false;
		}finally{
			// The lock is released before fis is closed because it was obtained through fis's
			// channel, and releasing a lock on a closed channel throws.
			try{
				if (lock != null) lock.release();
				if (fis != null) fis.close();
			}catch (IOException ex){
				ex.printStackTrace();
			}
		}
		return bRes;
	}
	public boolean createDocumentFromClassPath(String fileName, DataDoc doc){
		return loadDocumentFromClassPath(fileName, doc);
	}
	public boolean loadDocumentFromClassPath(String fileName, DataDoc doc){
		boolean bRes = false;
		try{
			// Backslashes become slashes so Windows-style relative paths still name a resource.
			// The name is tried first relative to this class's package, then from the classpath
			// root.
			fileName = fileName.replace('\\', '/');
			Class cls = this.getClass();
			InputStream stream = cls.getResourceAsStream(fileName);
			if (stream == null){
				stream = cls.getResourceAsStream('/'+fileName);
			}
			if (stream != null){
				// A second stream is opened only to inspect the header
				InputStream probeStream = cls.getResourceAsStream(fileName);
				if (probeStream == null){
					probeStream = cls.getResourceAsStream('/'+fileName);
				}
				// Nine bytes are enough to hold either marker tested below; they are decoded with
				// the platform default charset.
				byte[] headerBytes = new byte[9];
				probeStream.read(headerBytes);
				probeStream.close();
				String headerText = new String(headerBytes);
				// Plain XML is parsed directly, anything else goes through DataDocStream
				if (!headerText.startsWith("<?xml") && !headerText.startsWith("<DATA")){
					if (parse(new DataDocStream(stream), new SAXHandler(doc))){
						bRes = true;
					}
				} else {
					if (parse(stream, new SAXHandler(doc))){
						bRes = true;
					}
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
			bRes = false;
		}
		return bRes;
	}
	/**
	 * Both overloads configure a non-validating, namespace-unaware parser, so handlers get raw tag
	 * names in qName. They also turn off external general and parameter entities, so nothing
	 * outside the input is read during parsing. Each call makes a new factory and parser and
	 * returns true only if parsing finished; configuration and parse errors are printed and yield
	 * false.
	 */
	private boolean parse(InputStream inputStream, DefaultHandler defaultHandler){
		boolean parsed = false;
	    try{
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setValidating(false);
			factory.setNamespaceAware(false);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser parser = factory.newSAXParser();
			parser.parse( inputStream, defaultHandler);
			parsed = true;
		}catch(javax.xml.parsers.ParserConfigurationException e) {
			System.out.println("The underlying parser does not support the requested features.");
		}catch(javax.xml.parsers.FactoryConfigurationError e) {
			System.out.println("Error occurred obtaining SAX Parser Factory.");
		}catch(Exception e){
			e.printStackTrace();
		}
		return parsed;
	}
	/**
	 * Same as the stream overload, but takes an InputSource, which can carry a character reader or
	 * an explicit encoding.
	 */
	private boolean parse(InputSource inputSource, DefaultHandler defaultHandler){
		boolean parsed = false;
	    try{
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setValidating(false);
			factory.setNamespaceAware(false);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser parser = factory.newSAXParser();
			parser.parse( inputSource, defaultHandler);
			parsed = true;
		}catch(javax.xml.parsers.ParserConfigurationException e) {
			System.out.println("The underlying parser does not support the requested features.");
		}catch(javax.xml.parsers.FactoryConfigurationError e) {
			System.out.println("Error occurred obtaining SAX Parser Factory.");
		}catch(Exception e){
			e.printStackTrace();
		}
		return parsed;
	}
	/**
	 * Receives SAX events for one document and writes them into doc. Elements before the first
	 * recognised top-level GROUP are skipped because currentDataGroup is still null. currentDepth
	 * counts only nested groups: HEADERS, BODY and ATTACHMENTS switch the target group without
	 * raising it, so their closing tags leave the depth at 0.
	 */
	class SAXHandler extends DefaultHandler{
		DataDoc doc;
		IDataGroup currentDataGroup = null;
		IDataParam currentDataParam = null;
		boolean keepChars = false;
		String dataParam = "";
		int currentDepth = 0;
		public SAXHandler(DataDoc doc){
			super();
			this.doc = doc;
		}
		public void startDocument() throws SAXException {
		}
		/**
		 * Text is kept only while keepChars is set, that is, between a PARAM's start and end tags.
		 * SAX may deliver one text run over several characters calls, so each piece is appended to
		 * dataParam.
		 */
		public void characters(char[] ch, int start, int len) throws SAXException {
			if (keepChars){
				String str = new String(ch, start, len);
				dataParam += str;
			}
		}
		public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
			if (currentDepth == 0){
				// Top-level groups map onto the document's own headers, body and attachments
				if (qName.equals("GROUP")){
					String name = atts.getValue("NAME");
					if (name == null){
						return;
					}
					if (name.equals("HEADERS")){
						currentDataGroup = (DataGroup)doc.getHeaders();
					}else if (name.equals("BODY")){
						currentDataGroup = (DataGroup)doc.getBody();
					}else if (name.equals("ATTACHMENTS") && currentDataGroup != doc.getHeaders()){
						currentDataGroup = (DataGroup)doc.getAttachmentsGroup();
					}
				}
				if (currentDataGroup == null){
					return;
				}
			}
			if (qName.equals("GROUP")){
				IDataGroup dg = null;
				if (atts != null){
					String name = atts.getValue("NAME");
					// Repeats the test above, so a recognised top-level group returns here without
					// adding a child or raising the depth.
					if (currentDepth == 0 && (name.equals("HEADERS") || name.equals("BODY") || (name.equals("ATTACHMENTS") && currentDataGroup != doc.getHeaders()))){
						return;
					}
					// Every attribute, NAME included, is copied onto the new group.
					dg = currentDataGroup.addIDataGroup(name, "");
					int len = atts.getLength();
					for(int i=0; i < len; i++){
						String key = atts.getQName(i);
						String value = atts.getValue(i);
						dg.setAttribute(key, value);
					}
				}
				// The new group becomes the target for nested elements, and endElement climbs back
				// from it with getParentGroup.
				currentDataGroup = dg;
				currentDataParam = null;
				currentDepth += 1;
			}else if (qName.equals("PARAM")){
				// Text collection restarts for each PARAM; the parameter stays empty until
				// endElement stores the gathered text.
				keepChars = true;
				dataParam = "";
				String name = atts.getValue("NAME");
				if (name == null){
					return;
				}
				IDataParam dp = currentDataGroup.addIDataParam(name, "");
				if (atts != null){
					int len = atts.getLength();
					for(int i=0; i < len; i++){
						String key = atts.getQName(i);
						String value = atts.getValue(i);
						dp.setAttribute(key, value);
					}
				}
				currentDataParam = dp;
			}
		}
		public void endElement(String uri, String localName, String qName) throws SAXException {
			if (qName.equals("GROUP")){
				if (currentDepth > 0){
					// Only nested groups pop back to their parent. At depth 0 the target stays the
					// top-level group until another top-level GROUP replaces it.
					currentDataGroup = currentDataGroup.getParentGroup();
					currentDepth -= 1;
				}
			}else if(qName.equals("PARAM")){
				keepChars = false;
				currentDataParam.setValue(dataParam);
			}
		}
	}
}
