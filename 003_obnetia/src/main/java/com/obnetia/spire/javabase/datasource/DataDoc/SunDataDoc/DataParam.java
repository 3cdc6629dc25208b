/*
 * Holds one named, typed value of a parent DataGroup and converts it between Java objects and the
 * text of its XML element. The value lives in m_value as an object whose class matches m_type; the
 * typed setters change both together, while the text paths (setValue(String) and setAttribute for
 * IT) go through fromText and keep a plain string when the text does not read as the type. The
 * typed getters return the stored object when its class fits and otherwise parse getStringValue,
 * which renders through toText. Setting IT before the text makes setValue(String) parse the text
 * as that type; setting IT afterwards re-parses the text already held.
 */
package com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.Base64;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * A typed value of a group. Its XML form is
 * {@code <PARAM NAME="name" IT="I32" UI="id">text</PARAM>}: IT names the type (left out for
 * strings), UI the user ID (left out for 0); dates are written by CalendarSerializer, byte
 * buffers in Base64 and XML values as their escaped text.
 */
public class DataParam implements IDataParam {
    /**
     * Returned by getType for any unknown tag, null included; setAttribute then ignores the IT
     * value.
     */
    public static final int UNDEFINED_TYPE = -1;

    protected String m_name = "";
    protected int m_ID = ID_DEFAULT_PARAM;
    protected int m_type = STRING_PARAM;
    /** String, Integer, Boolean, Float, Calendar, BigInteger, Document or byte[] by m_type. */
    protected Object m_value = "";
    /**
     * Holds only the attributes other than NAME, IT and UI, plus a UI value that is not an
     * integer.
     */
    protected Hashtable m_attributes = new Hashtable();
    protected DataGroup m_parent = null;

    /**
     * Starts as an empty string with the default ID; the parent is kept only so getParentGroup can
     * return it.
     */
    public DataParam(DataGroup parent, String name) {
        m_parent = parent;
        m_name = name;
    }

    /**
     * The type code of a type tag such as "I32", or UNDEFINED_TYPE.
     */
    public static int getType(String typeDecl) {
        if (LONG_PARAM_DECL.equals(typeDecl)) return LONG_PARAM;
        if (BOOLEAN_PARAM_DECL.equals(typeDecl)) return BOOLEAN_PARAM;
        if (FLOAT_PARAM_DECL.equals(typeDecl)) return FLOAT_PARAM;
        if (DATE_PARAM_DECL.equals(typeDecl)) return DATE_PARAM;
        if (DOUBLE_PARAM_DECL.equals(typeDecl)) return DOUBLE_PARAM;
        if (XML_PARAM_DECL.equals(typeDecl)) return XML_PARAM;
        if (FIXEDBUFFER_PARAM_DECL.equals(typeDecl)) return FIXEDBUFFER_PARAM;
        if (STRING_PARAM_DECL.equals(typeDecl)) return STRING_PARAM;
        return UNDEFINED_TYPE;
    }

    /**
     * Any code without its own case, STRING_PARAM or UNDEFINED_TYPE among them, maps to the string
     * tag.
     */
    public static String getTypeDecl(int type) {
        switch (type) {
            case LONG_PARAM: return LONG_PARAM_DECL;
            case BOOLEAN_PARAM: return BOOLEAN_PARAM_DECL;
            case FLOAT_PARAM: return FLOAT_PARAM_DECL;
            case DATE_PARAM: return DATE_PARAM_DECL;
            case DOUBLE_PARAM: return DOUBLE_PARAM_DECL;
            case XML_PARAM: return XML_PARAM_DECL;
            case FIXEDBUFFER_PARAM: return FIXEDBUFFER_PARAM_DECL;
            default: return STRING_PARAM_DECL;
        }
    }

    /**
     * NAME, IT and UI come from the fields, so IT gives the string tag even though toString leaves
     * it out for strings; other names give null when absent.
     */
    public String getAttribute(String attrName) {
        if (NAME_ATTRIB_DECL.equals(attrName)) return m_name;
        if (TYPE_ATTRIB_DECL.equals(attrName)) return getTypeDecl(m_type);
        if (ID_ATTRIB_DECL.equals(attrName)) return Integer.toString(m_ID);
        return (String)m_attributes.get(attrName);
    }

    public Hashtable getAttributes() {
        return m_attributes;
    }

    /**
     * Each entry goes through setAttribute, so NAME, IT and UI land in the fields and not in the
     * fresh map.
     */
    public void setAttributes(Hashtable ht) {
        m_attributes = new Hashtable();
        Enumeration keys = ht.keys();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            setAttribute(key, (String)ht.get(key));
        }
    }

    /**
     * NAME, IT and UI set the name, the type (the value is read again as that type) and the ID.
     */
    public void setAttribute(String sAttribName, String sAttribValue) {
        if (NAME_ATTRIB_DECL.equals(sAttribName)) {
            m_name = sAttribValue;
        }
        else if (TYPE_ATTRIB_DECL.equals(sAttribName)) {
            int type = getType(sAttribValue);
            // An unknown tag or the current type leaves the value as it is.
            if (type != UNDEFINED_TYPE && type != m_type) {
                // The parser sets IT before the text arrives, while the value is still empty.
                String text = getStringValue();
                try {
                    // Example: held text "42" under a type that fromText reads as Integer becomes
                    // Integer 42; text "abc" throws NumberFormatException and both value and type
                    // stay unchanged.
                    m_value = text.length() == 0 ? null : fromText(type, text);
                    m_type = type;
                } catch (RuntimeException ex) {
                    // text that does not read as the type stays a string
                }
            }
        }
        else if (ID_ATTRIB_DECL.equals(sAttribName)) {
            try {
                // Example: " 7 " is trimmed and gives 7; "x7" fails and is kept as an ordinary
                // attribute under the UI name.
                m_ID = Integer.parseInt(sAttribValue.trim());
            } catch (NumberFormatException ex) {
                m_attributes.put(sAttribName, sAttribValue);
            }
        }
        else {
            m_attributes.put(sAttribName, sAttribValue);
        }
    }

    public void clearAttributes() {
        m_attributes.clear();
    }

    /**
     * An Integer is widened exactly; a Float goes through its text, so 1.5 gives "1.5" and a
     * NumberFormatException, which is an IllegalArgumentException.
     */
    public BigInteger getBigIntegerValue() throws IllegalArgumentException {
        if (m_value instanceof BigInteger) return (BigInteger)m_value;
        if (m_value instanceof Integer) return BigInteger.valueOf(((Integer)m_value).longValue());
        return new BigInteger(getStringValue().trim());
    }

    public boolean getBooleanValue() throws IllegalArgumentException {
        if (m_value instanceof Boolean) return ((Boolean)m_value).booleanValue();
        // Any Number counts by its int part, so Float 0.5 gives false and 2 gives true.
        if (m_value instanceof Number) return ((Number)m_value).intValue() != 0;
        String text = getStringValue().trim();
        if (text.equalsIgnoreCase("true") || text.equals("1")) return true;
        if (text.equalsIgnoreCase("false") || text.equals("0")) return false;
        throw new IllegalArgumentException("Not a boolean: " + text);
    }

    public Calendar getDateValue() throws IllegalArgumentException {
        if (m_value instanceof Calendar) return (Calendar)m_value;
        return CalendarSerializer.parseCalendar(getStringValue().trim());
    }

    public byte[] getByteArray() throws IllegalArgumentException {
        if (m_value instanceof byte[]) return (byte[])m_value;
        // The MIME decoder skips characters outside the Base64 alphabet, so text with line breaks
        // still decodes.
        return Base64.getMimeDecoder().decode(getStringValue());
    }

    public float getFloatValue() throws IllegalArgumentException {
        if (m_value instanceof Number) return ((Number)m_value).floatValue();
        return Float.parseFloat(getStringValue().trim());
    }

    public int getID() {
        return m_ID;
    }

    public int getInnerType() {
        return m_type;
    }

    public int getIntValue() throws IllegalArgumentException {
        // Floats are cut toward zero (2.9 gives 2) and a BigInteger keeps only its low 32 bits.
        if (m_value instanceof Number) return ((Number)m_value).intValue();
        if (m_value instanceof Boolean) return ((Boolean)m_value).booleanValue() ? 1 : 0;
        return Integer.parseInt(getStringValue().trim());
    }

    public String getName() {
        return m_name;
    }

    public String getStringValue() throws IllegalArgumentException {
        return toText(m_type, m_value);
    }

    public Document getXMLValue() throws IllegalArgumentException {
        if (m_value instanceof Document) return (Document)m_value;
        return parseXML(getStringValue());
    }

    public void setID(int newVal) {
        m_ID = newVal;
    }

    public void setName(String newVal) {
        m_name = newVal;
    }

    /**
     * An integer written in the given base.
     */
    public boolean setValue(String strValue, int nBase) {
        try {
            // Example: "ff" with base 16 is stored as LONG_PARAM 255; text that does not parse
            // returns false and leaves the value unchanged.
            return setValue(Integer.parseInt(strValue.trim(), nBase));
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    public boolean setValue(Calendar newVal) {
        return set(DATE_PARAM, newVal);
    }

    public boolean setValue(BigInteger newVal) {
        // Stored under DOUBLE_PARAM, which fromText reads back as a BigInteger.
        return set(DOUBLE_PARAM, newVal);
    }

    public boolean setValue(float newVal) {
        return set(FLOAT_PARAM, Float.valueOf(newVal));
    }

    public boolean setValue(boolean newVal) {
        return set(BOOLEAN_PARAM, Boolean.valueOf(newVal));
    }

    public boolean setValue(int newVal) {
        return set(LONG_PARAM, Integer.valueOf(newVal));
    }

    /**
     * Text keeps the parameter's type when it reads as that type (so the parser can fill a typed
     * parameter); otherwise the parameter becomes a string.
     */
    public boolean setValue(String newVal) {
        if (newVal == null) {
            return false;
        }
        try {
            // A string parameter keeps the text as is; a typed one parses it, so "" under an
            // integer type throws and makes the parameter an empty string.
            m_value = fromText(m_type, newVal);
        } catch (RuntimeException ex) {
            m_type = STRING_PARAM;
            m_value = newVal;
        }
        return true;
    }

    public boolean setValue(byte[] buf) {
        return set(FIXEDBUFFER_PARAM, buf);
    }

    public boolean setValue(Document newVal) {
        return set(XML_PARAM, newVal);
    }

    private boolean set(int type, Object value) {
        // A null is refused with false, leaving both type and value as they were.
        if (value == null) {
            return false;
        }
        m_type = type;
        m_value = value;
        return true;
    }

    public IDataGroup getParentGroup() {
        return m_parent;
    }

    /**
     * The value is copied before setObjectValue, so a Calendar, byte array or Document is not
     * shared with the target and the target's type follows the value's class; the target's
     * attributes are cleared and refilled through setAttribute.
     */
    public void copyContentToDataParam(IDataParam target) {
        target.setName(m_name);
        target.setID(m_ID);
        target.setObjectValue(copyValue(m_value));
        target.clearAttributes();
        Enumeration keys = m_attributes.keys();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            target.setAttribute(key, (String)m_attributes.get(key));
        }
    }

    public Object getObjectValue() {
        return m_value;
    }

    /**
     * The type follows the object's class; other objects are stored as their text.
     */
    public void setObjectValue(Object o) {
        // Null is ignored, leaving the previous value; a String or any other object becomes
        // STRING_PARAM text.
        if (o instanceof Integer) setValue(((Integer)o).intValue());
        else if (o instanceof Boolean) setValue(((Boolean)o).booleanValue());
        else if (o instanceof Float) setValue(((Float)o).floatValue());
        else if (o instanceof Calendar) setValue((Calendar)o);
        else if (o instanceof BigInteger) setValue((BigInteger)o);
        else if (o instanceof Document) setValue((Document)o);
        else if (o instanceof byte[]) setValue((byte[])o);
        else if (o != null) set(STRING_PARAM, o.toString());
    }

    public String toString() {
        return toString(0, true);
    }

    /**
     * The XML form, indented by the given number of tabs.
     */
    public String toString(int indent, boolean isEscape) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < indent; i++) {
            buf.append('\t');
        }
        buf.append('<').append(PARAM_TAG_DECL).append(' ').append(NAME_ATTRIB_DECL).append("=\"");
        buf.append(escape(m_name, isEscape)).append('"');
        // Only types other than string get IT, and only non-default IDs get UI, matching what
        // setAttribute reads back.
        if (m_type != STRING_PARAM) {
            buf.append(' ').append(TYPE_ATTRIB_DECL).append("=\"").append(getTypeDecl(m_type)).append('"');
        }
        if (m_ID != ID_DEFAULT_PARAM) {
            buf.append(' ').append(ID_ATTRIB_DECL).append("=\"").append(m_ID).append('"');
        }
        DataGroup.appendAttributes(buf, m_attributes, isEscape);
        // The value goes through getStringValue, so dates, buffers and XML appear in their text
        // form before escaping.
        buf.append('>').append(escape(getStringValue(), isEscape));
        buf.append("</").append(PARAM_TAG_DECL).append('>');
        return buf.toString();
    }

    /**
     * Markup characters always become entities; with isEscape the control characters do too, so
     * that line ends and tabs come through the parser unchanged.
     */
    static String escape(String text, boolean isEscape) {
        if (text == null) {
            return "";
        }
        StringBuffer buf = new StringBuffer(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                // Double quotes are escaped because every attribute is written between double
                // quotes; apostrophes pass through.
                case '"': buf.append("&quot;"); break;
                default:
                    if (isEscape && c < 0x20) {
                        // Example: a tab, code 9, becomes "&#9;", so "a\tb" is written as
                        // "a&#9;b".
                        buf.append("&#").append((int)c).append(';');
                    }
                    else {
                        buf.append(c);
                    }
            }
        }
        return buf.toString();
    }

    private static String toText(int type, Object value) {
        // A value cleared by setAttribute for IT reads as empty text, which is what lets the
        // parser's later setValue(String) fill it.
        if (value == null) {
            return "";
        }
        switch (type) {
            case DATE_PARAM:
                return CalendarSerializer.serializeCalendar((Calendar)value);
            case FIXEDBUFFER_PARAM:
                // The basic encoder writes one line with no breaks; the MIME decoder used for
                // reading accepts that too.
                return Base64.getEncoder().encodeToString((byte[])value);
            case XML_PARAM:
                return writeXML((Document)value);
            default:
                // Integer, Boolean, Float, BigInteger and String print their own text, for example
                // Float 1.5 gives "1.5".
                return value.toString();
        }
    }

    private static Object fromText(int type, String text) {
        switch (type) {
            case LONG_PARAM:
                return Integer.valueOf(text.trim());
            case BOOLEAN_PARAM:
                String t = text.trim();
                // Accepts true or false in any case and the digits 1 and 0, the same set
                // getBooleanValue accepts.
                if (t.equalsIgnoreCase("true") || t.equals("1")) return Boolean.TRUE;
                if (t.equalsIgnoreCase("false") || t.equals("0")) return Boolean.FALSE;
                throw new IllegalArgumentException("Not a boolean: " + text);
            case FLOAT_PARAM:
                return Float.valueOf(text.trim());
            case DATE_PARAM:
                return CalendarSerializer.parseCalendar(text.trim());
            case DOUBLE_PARAM:
                return new BigInteger(text.trim());
            case XML_PARAM:
                return parseXML(text);
            case FIXEDBUFFER_PARAM:
                // Left untrimmed because the MIME decoder already skips whitespace.
                return Base64.getMimeDecoder().decode(text);
            default:
                return text;
        }
    }

    private static Object copyValue(Object value) {
        // Calendars and byte arrays can be changed in place and a Document deep-cloned, so copies
        // get their own; the other value classes are returned as they are.
        if (value instanceof Calendar) return ((Calendar)value).clone();
        if (value instanceof byte[]) return ((byte[])value).clone();
        if (value instanceof Document) return ((Document)value).cloneNode(true);
        return value;
    }

    private static Document parseXML(String text) throws IllegalArgumentException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Turns off external general and parameter entities, so references to them are not
            // loaded while parsing the value.
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
        } catch (Exception ex) {
            // Every failure becomes an IllegalArgumentException, which the catches for
            // RuntimeException in setValue(String) and setAttribute handle.
            throw new IllegalArgumentException(ex.getMessage());
        }
    }

    private static String writeXML(Document doc) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Leaving out the XML declaration makes the text just the document's markup, which
            // parseXML reads back.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(doc), new StreamResult(writer));
            return writer.toString();
        } catch (Exception ex) {
            throw new IllegalArgumentException(ex.getMessage());
        }
    }
}
