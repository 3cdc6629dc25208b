/*
 * Converts XML produced by a web API, given as a string or read from a file, into an IDataDoc.
 * Each conversion first builds an empty document holding BODY\RESPONSE with an empty FUNCTION
 * parameter and an empty DATA group. A SAX handler then walks the XML and fills that document as
 * it goes. GROUP elements become nested data groups, and PARAM elements become parameters of the
 * current group whose value is the element text. The DATA_SETS Name attribute selects the Event
 * group created under DATA and the FUNCTION value written to RESPONSE. Any parse failure or
 * exception yields null instead of a partial document.
 */
package com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/*##################################################################
**#
**# WebAPIConverter class
**#
**# Convert XML from web API to IDataDoc
**#
##################################################################*/

/**
 * This class is used for converting XML from web API to IDataDoc object.
 * XML must be in following form:
 * <BR> &lt;DATA_SETS Name="XXXXXX"&gt; 
 * <BR> ...
 * <BR> &lt;GROUP Name="XXXXXX" &gt;
 * <BR>&lt;PARAM Name="XXXXXX" &gt;
 * <BR>   Text
 * <BR>&lt;/PARAM&gt;
 * <BR> ...
 * <BR> &lt;/GROUP&gt;
 * <BR> ...
 * <BR> &lt;/DATA_SETS&gt;
 */

public class WebAPIConverter {
	/**
	 * Document factory obtained once in the constructor; if obtaining it throws, the error is only
	 * printed and this stays null.
	 */
	private IDataDocFactory factory = null;
	/**
	 * Shared instance, created lazily on the first getInstance call and returned by every later
	 * call.
	 */
	private static WebAPIConverter converter = null;
	
	
	private WebAPIConverter() {
		try {
			factory = DataDocFactory.getInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static WebAPIConverter getInstance() throws ParserConfigurationException {
		if (converter == null)
		{
			converter = new WebAPIConverter();
		}
		return converter;
	}
	public IDataDoc convertWebToDataDoc(String webXML)
	{
		return convertWebToDataDoc(webXML, null);
	}
	 
	/**
	 * Convert XML to IDataDoc object. 
	 * Additional parameter ServerName indicates the name of the server that sent updates.
	 * This parameter is added to the BODY\RESPONSE\DATA group.
	 * @param webXML - XML to convert
	 * @param serverName - name of the server that sent the update
	 * @return converted IDataDoc object
	 */
	public IDataDoc convertWebToDataDoc(String webXML, String serverName)
	{
		IDataDoc data = createDocument(webXML);
		if (data == null) //error in parsing
			return data;
		// The server name is attached only when parsing succeeded and the DATA group built by
		// buildEmptyDataDoc can be found.
		IDataGroup dGroup = data.GetGroupByRelPath("BODY\\RESPONSE\\DATA");
		if ((serverName != null) && (dGroup != null))
			dGroup.addIDataParam("ServerName", serverName);
		return data;
	}	 
	
	public IDataDoc loadFromFile(String webXMLFile)
	{
		return createDocumentFromFile(webXMLFile);
	}
	 

	private IDataDoc createDocumentFromFile(String fileName)
	{
		DataDoc docDOM = null;
		docDOM = buildEmptyDataDoc();		
		try {
			File f = new File(fileName);
			// Reads the file through a 32000-byte buffer and hands the raw stream to the SAX
			// parser, which detects the encoding itself.
			InputStream stream = new BufferedInputStream(new FileInputStream(f), 32000);
			if (!(parse(stream, new WebAPI_SAXHandler(docDOM))))
					docDOM = null;
		} catch (Exception ex)		{
			ex.printStackTrace();
			docDOM = null;
		}		
		return docDOM;
	}
	
	private IDataDoc createDocument(String savedDataDoc)
	{
		DataDoc doc = null;
		doc = buildEmptyDataDoc();
		
		try {
			StringReader reader = new StringReader(savedDataDoc);
			InputSource is = new InputSource(reader);
			// A false result from parse, or any exception thrown here, discards the partly filled
			// document, so callers see either a complete document or null.
			if (!(parse(is, new WebAPI_SAXHandler(doc)))) {
				doc = null;
			}
			reader.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			doc = null;
		}
		
		return doc;		
	}
	private DataDoc buildEmptyDataDoc()
	{
		DataDoc doc = null;
		// The DATA group added here is the anchor the SAX handler looks up by path in its
		// constructor, so this skeleton must exist before parsing starts.
		doc = (DataDoc)factory.createDataDoc();
		IDataGroup response = doc.getBody().addIDataGroup("RESPONSE", "");
		response.addIDataParam("FUNCTION","");
		response.addIDataGroup("DATA", "");
		return doc;
	}
	
	public static void main(String[] args) {
		WebAPIConverter converter = null;
		try {
			converter = WebAPIConverter.getInstance();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		IDataDoc doc = converter.loadFromFile("Z:\\__WORK__\\PrinterStatus_xml.xml");
		if (doc == null)
		{
			System.out.println("AAAAAAA");
		}
		else
		{
		System.out.println(doc.toString());
		}
	}

	/**
	 * Keeps a cursor into the document being filled. currentDataGroup receives new children, and
	 * currentDepth counts GROUP levels opened beneath the Event group so that closing tags never
	 * climb above it. For example, DATA_SETS Name="PrinterStatus_xml" sets depth 1 at
	 * EventPrinterStatus. An inner GROUP raises depth to 2 and its closing tag returns to depth 1.
	 */
	class WebAPI_SAXHandler extends DefaultHandler
	{
		DataDoc doc;
		
		IDataGroup rootGroup = null;
		IDataGroup currentDataGroup = null;
		IDataParam currentDataParam = null;
		
		/**
		 * True only between a PARAM start tag and its end tag, so text outside parameters is
		 * dropped.
		 */
		boolean keepChars = false;
		
		String dataParam = "";
		
		int currentDepth = 0;
		
		public WebAPI_SAXHandler(DataDoc doc)
		{
			this.doc = doc;
			rootGroup = doc.GetGroupByRelPath("BODY\\RESPONSE\\DATA");
		}
		
		public void startDocument() throws SAXException {
		}
		
		/**
		 * SAX may deliver one element's text in several chunks, so chunks are appended rather than
		 * assigned.
		 */
		public void characters(char[] ch, int start, int length) throws SAXException {
			if (keepChars) {
				String str = new String(ch, start, length);
				  dataParam += str;
			}			
		}
		
		public void startElement(String uri, String localName, 
					           String qName, Attributes atts) throws SAXException {
			 // At depth 0 only DATA_SETS and the top-level HEADERS, BODY and ATTACHMENTS groups
			 // are handled. Anything else is ignored until one of them has set currentDataGroup.
			 if (currentDepth == 0) {
			 	if (qName.equals("DATA_SETS")) {
					String name = atts.getValue("Name");
					if (name.equals("JobList_xml")) {
						rootGroup = rootGroup.addIDataGroup("EventJobList", "Event");
						doc.GetGroupByRelPath("BODY\\RESPONSE").getIDataParamByName("FUNCTION").setValue("WebAPI.GetJobsList");
						currentDepth++;
						currentDataGroup = rootGroup;
					}
				    else if (name.equals("PrinterStatus_xml")) {
						rootGroup = rootGroup.addIDataGroup("EventPrinterStatus", "Event");
						doc.GetGroupByRelPath("BODY\\RESPONSE").getIDataParamByName("FUNCTION").setValue("WebAPI.GetPrinterStatus");
						currentDepth++;
						currentDataGroup = rootGroup;
					}
			 	}
				else if (qName.equals("GROUP")) {
					String name = atts.getValue("Name");
					if (name == null)
						return;
					
					if (name.equals("HEADERS")) {
						currentDataGroup = (DataGroup)doc.getHeaders(); 						
					}
					else if (name.equals("BODY")) {
						currentDataGroup = (DataGroup)doc.getBody();
					}
					else if (name.equals("ATTACHMENTS")) {
						currentDataGroup = (DataGroup)doc.getAttachmentsGroup();
					}
				}
				if (currentDataGroup == null) {
					return;
				}
			 }
			
			if (qName.equals("GROUP")) {
				IDataGroup dg = null;
				if(atts!=null){
				    String name = atts.getValue("Name");
				    // A top-level HEADERS, BODY or ATTACHMENTS tag only redirects the cursor to
				    // the existing section of the document, so no new group is added and depth
				    // stays 0.
				    if (currentDepth == 0 && (name.equals("HEADERS") ||
					name.equals("BODY") || name.equals("ATTACHMENTS"))) {
						return;
				    }
				    dg = currentDataGroup.addIDataGroup(name,"");
				    int len = atts.getLength();
				    for (int i=0; i<len; i++) {
					    String key = atts.getQName(i);
					    String value = atts.getValue(i);					
					    // Every attribute whose qualified name is not exactly NAME is copied onto
					    // the new group.
					    if (!key.equals("NAME")) {
						    dg.setAttribute(key, value);
					    }
				    }
				}
				currentDataGroup = dg;
				currentDataParam = null;
				currentDepth++;
			} 
			else if (qName.equals("PARAM")) {
				keepChars = true;
				// Text collection restarts for each PARAM, so text from an earlier parameter does
				// not carry over.
				dataParam = "";
				String name = atts.getValue("Name");
				if (name == null)
					return;
				
				IDataParam dp = currentDataGroup.addIDataParam(name,"");
				if(atts != null){
				    int len = atts.getLength();
				    for (int i=0; i<len; i++) {
						String key = atts.getQName(i);
						String value = atts.getValue(i);					
						if (key.equals("Name") != true) {
							dp.setAttribute(key, value);
						}
				    }
				}
				currentDataParam = dp;
			}
		}
		
		public void endElement(String uri, String localName, 
				                 String qName) throws SAXException {
			if (qName.equals("GROUP"))
			{
				// A closing GROUP at depth 0 leaves the cursor unchanged, which matches the
				// top-level section tags that never raised the depth.
				if (currentDepth > 0)
				{
					currentDataGroup = currentDataGroup.getParentGroup();
					currentDepth--;
				}
			} 
			else if (qName.equals("PARAM"))
			{
				keepChars = false;
				// The value is written only when the element closes, once all of its text chunks
				// have been gathered.
				currentDataParam.setValue(dataParam);
			} 
		}
	}
	
	/**
	 * Parses without validation and without namespace handling, so qName carries each element name
	 * exactly as it is written. The method returns true only if the whole document was parsed.
	 * FactoryConfigurationError is an Error and is therefore caught separately from Exception.
	 */
	private boolean parse(InputStream inputStream, DefaultHandler defaultHandler) {
		boolean parsed = false;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setValidating(false);
			factory.setNamespaceAware(false);
			// external entities are not resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser parser = factory.newSAXParser();
			parser.parse(inputStream, defaultHandler);
			parsed = true;
	        } catch (ParserConfigurationException e) {
			System.out.println("The underlying parser does not support " +
					   "the requested features.");
	        } catch (FactoryConfigurationError e) {
			System.out.println("Error occurred obtaining SAX Parser " +
					   "Factory.");
	        } catch (Exception e) {
			e.printStackTrace();
			parsed = false;
	        }
		return parsed;
	}
/**
 * Same parser setup and result rules as the stream overload, but reads from an InputSource that
 * wraps the in-memory string.
 */
private boolean parse(InputSource inputSource, DefaultHandler defaultHandler) {
	boolean parsed = false;
	try {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setValidating(false);
		factory.setNamespaceAware(false);
		// external entities are not resolved
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser parser = factory.newSAXParser();		
		parser.parse(inputSource, defaultHandler);
		parsed = true;
        } catch (ParserConfigurationException e) {
		System.out.println("The underlying parser does not support " +
				   "the requested features.");
        } catch (FactoryConfigurationError e) {
		System.out.println("Error occurred obtaining SAX Parser " +
				   "Factory.");
        } catch (Exception e) {
		e.printStackTrace();
		parsed = false;
        }
	return parsed;	
}
}
