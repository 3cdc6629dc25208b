/*
 * Stand-in for the job ticket library behind the BJT_JNIDLL and Utils_JNIDLL native methods
 * (JavaBJobTicket, JavaJTAttrHandler, BJTUtils): stubs/native/BJT_JNIDLL.c and Utils_JNIDLL.c
 * hand every call to the static method of the same name here, with the ticket handle.
 *
 * A job ticket (an ANS file) is kept as an XML tree in its plainest form:
 * <pre>
 * &lt;JobTicket&gt;
 *   &lt;Step Name="compress" Instance="0" NextStep="" NextInstance="0"&gt;
 *     &lt;Param&gt;/dataVolumes/in/a.ps&lt;/Param&gt;            the step's input files
 *     &lt;PrmSet ID="JobTicketDescriptionDialog"&gt;            a node: element name + ID
 *       &lt;Text Name="FileName"&gt;a.zip&lt;/Text&gt;
 *       &lt;Boolean Name="Overwrite"/&gt;                      present = true
 *       &lt;List Name="Seps"&gt;&lt;Item&gt;Cyan&lt;/Item&gt;&lt;/List&gt;
 *       &lt;Valid Name="Width" Unit="1" Min="0" Max="500"&gt;210&lt;/Valid&gt;
 * </pre>
 * Every call sets the ticket's status: 0, or one of the BJTErrorConsts codes.
 */
package standin.bjt;

import com.obnetia.brisque.common.jni.bjobticket.Attribute;
import com.obnetia.brisque.common.jni.bjobticket.QueryNodeAnswer;
import com.obnetia.brisque.common.jni.bjobticket.StepInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JobTickets
{
    static final int BJT_OK = 0;
    static final int BJT_NO_MATCH = 800;
    static final int BJT_NO_WIDGET = 802;
    static final int BJT_BAD_VALUE = 803;
    static final int BJT_BAD_ANSFILE = 804;
    static final int BJT_SAVE_ERROR = 805;

    static final String ROOT = "JobTicket", STEP = "Step", PARAM = "Param", TEXT = "Text",
        BOOLEAN = "Boolean", LIST = "List", ITEM = "Item", VALID = "Valid";

    /** One open ticket: its document, the current node and the status of the last call. */
    static class Ticket
    {
        Document doc;
        Element current;
        int status;
    }

    private static final Map tickets = new HashMap();
    private static int lastHandle = 0;

    static Ticket get(int h)
    {
        Ticket t = (Ticket) tickets.get(Integer.valueOf(h));
        if (t == null)
            throw new IllegalStateException("job ticket " + h + " is not open");
        return t;
    }

    static Document newDocument()
    {
        try
        {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            doc.appendChild(doc.createElement(ROOT));
            return doc;
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    static Document parseDocument(byte[] buffer, int size)
    {
        try
        {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(buffer, 0, Math.min(size, buffer.length)));
            if (!ROOT.equals(doc.getDocumentElement().getTagName()))
                return null;
            return doc;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    static byte[] toBytes(Document doc)
    {
        try
        {
            Transformer tr = TransformerFactory.newInstance().newTransformer();
            tr.setOutputProperty(OutputKeys.INDENT, "yes");
            tr.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            tr.transform(new DOMSource(doc), new StreamResult(out));
            return out.toByteArray();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    static List children(Element e, String tag)
    {
        List l = new ArrayList();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element && (tag == null || tag.equals(((Element) n).getTagName())))
                l.add(n);
        }
        return l;
    }

    static boolean isAttribute(Element e)
    {
        String tag = e.getTagName();
        return tag.equals(TEXT) || tag.equals(BOOLEAN) || tag.equals(LIST) || tag.equals(VALID);
    }

    /** Child nodes of a node (its steps, nodes), without attributes and step parameters. */
    static List nodes(Element e)
    {
        List l = new ArrayList();
        List all = children(e, null);
        for (int i = 0; i < all.size(); i++)
        {
            Element c = (Element) all.get(i);
            if (!isAttribute(c) && !c.getTagName().equals(PARAM))
                l.add(c);
        }
        return l;
    }

    static List attributes(Element e)
    {
        List l = new ArrayList();
        List all = children(e, null);
        for (int i = 0; i < all.size(); i++)
        {
            if (isAttribute((Element) all.get(i)))
                l.add(all.get(i));
        }
        return l;
    }

    static Element findStep(Document doc, String name, int instance)
    {
        List steps = children(doc.getDocumentElement(), STEP);
        for (int i = 0; i < steps.size(); i++)
        {
            Element s = (Element) steps.get(i);
            if (s.getAttribute("Name").equals(name) && s.getAttribute("Instance").equals(String.valueOf(instance)))
                return s;
        }
        return null;
    }

    static Element findChild(Element parent, String name, String id)
    {
        List l = nodes(parent);
        for (int i = 0; i < l.size(); i++)
        {
            Element c = (Element) l.get(i);
            if (c.getTagName().equals(name) && c.getAttribute("ID").equals(id == null ? "" : id))
                return c;
        }
        return null;
    }

    static String text(Element e)
    {
        return e.getTextContent().trim();
    }

    // ---------------------------------------------------------------- JavaBJobTicket

    public static synchronized int openJT()
    {
        Ticket t = new Ticket();
        t.doc = newDocument();
        t.current = t.doc.getDocumentElement();
        tickets.put(Integer.valueOf(++lastHandle), t);
        return lastHandle;
    }

    public static synchronized void closeJT(int h)
    {
        tickets.remove(Integer.valueOf(h));
    }

    public static synchronized boolean parse(String file, int h)
    {
        Ticket t = get(h);
        byte[] b = null;
        try
        {
            b = java.nio.file.Files.readAllBytes(new File(file).toPath());
        }
        catch (Exception e)
        {
            t.status = BJT_BAD_ANSFILE;
            return false;
        }
        return parse(b, b.length, h);
    }

    public static synchronized boolean parse(byte[] buffer, int size, int h)
    {
        Ticket t = get(h);
        Document doc = (buffer == null) ? null : parseDocument(buffer, size);
        if (doc == null)
        {
            t.status = BJT_BAD_ANSFILE;
            return false;
        }
        t.doc = doc;
        t.current = doc.getDocumentElement();
        t.status = BJT_OK;
        return true;
    }

    public static synchronized int status(int h)
    {
        Ticket t = (Ticket) tickets.get(Integer.valueOf(h));
        return (t == null) ? BJT_NO_MATCH : t.status;
    }

    public static synchronized boolean addStep(String name, int instance, int h)
    {
        Ticket t = get(h);
        if (findStep(t.doc, name, instance) == null)
        {
            Element s = t.doc.createElement(STEP);
            s.setAttribute("Name", name);
            s.setAttribute("Instance", String.valueOf(instance));
            t.doc.getDocumentElement().appendChild(s);
        }
        t.status = BJT_OK;
        return true;
    }

    public static synchronized boolean setToStep(String name, int instance, int h)
    {
        Ticket t = get(h);
        Element s = findStep(t.doc, name, instance);
        if (s == null)
        {
            t.status = BJT_NO_MATCH;
            return false;
        }
        t.current = s;
        t.status = BJT_OK;
        return true;
    }

    static Element currentStep(Ticket t)
    {
        for (Node n = t.current; n instanceof Element; n = n.getParentNode())
        {
            if (((Element) n).getTagName().equals(STEP))
                return (Element) n;
        }
        return null;
    }

    public static synchronized String getCurrentStepName(int h)
    {
        Ticket t = get(h);
        Element s = currentStep(t);
        t.status = (s == null) ? BJT_NO_MATCH : BJT_OK;
        return (s == null) ? "" : s.getAttribute("Name");
    }

    public static synchronized int getCurrentStepInstance(int h)
    {
        Ticket t = get(h);
        Element s = currentStep(t);
        t.status = (s == null) ? BJT_NO_MATCH : BJT_OK;
        return (s == null) ? -1 : Integer.parseInt(s.getAttribute("Instance"));
    }

    public static synchronized void deleteStep(String name, int instance, int h)
    {
        Ticket t = get(h);
        Element s = findStep(t.doc, name, instance);
        if (s == null)
        {
            t.status = BJT_NO_MATCH;
            return;
        }
        if (currentStep(t) == s)
            t.current = t.doc.getDocumentElement();
        s.getParentNode().removeChild(s);
        t.status = BJT_OK;
    }

    public static synchronized boolean doesStepExist(String name, int instance, int h)
    {
        Ticket t = get(h);
        t.status = BJT_OK;
        return findStep(t.doc, name, instance) != null;
    }

    public static synchronized StepInfo[] getNamesOfSteps(int h)
    {
        Ticket t = get(h);
        List steps = children(t.doc.getDocumentElement(), STEP);
        StepInfo[] info = new StepInfo[steps.size()];
        for (int i = 0; i < info.length; i++)
        {
            Element s = (Element) steps.get(i);
            info[i] = new StepInfo(s.getAttribute("Name"), Integer.parseInt(s.getAttribute("Instance")));
        }
        t.status = BJT_OK;
        return info;
    }

    public static synchronized boolean changeStepInstance(String name, int orig, int inst, int h)
    {
        Ticket t = get(h);
        Element s = findStep(t.doc, name, orig);
        if (s == null || findStep(t.doc, name, inst) != null)
        {
            t.status = BJT_NO_MATCH;
            return false;
        }
        s.setAttribute("Instance", String.valueOf(inst));
        t.status = BJT_OK;
        return true;
    }

    public static synchronized boolean setToRoot(int h)
    {
        Ticket t = get(h);
        t.current = t.doc.getDocumentElement();
        t.status = BJT_OK;
        return true;
    }

    public static synchronized void setNextStepName(String next, String name, int instance, int h)
    {
        Ticket t = get(h);
        Element s = findStep(t.doc, name, instance);
        t.status = (s == null) ? BJT_NO_MATCH : BJT_OK;
        if (s != null)
            s.setAttribute("NextStep", next == null ? "" : next);
    }

    public static synchronized String getNextStepName(String name, int instance, int h)
    {
        Ticket t = get(h);
        Element s = findStep(t.doc, name, instance);
        t.status = (s == null) ? BJT_NO_MATCH : BJT_OK;
        return (s == null) ? "" : s.getAttribute("NextStep");
    }

    public static synchronized void setNextStepInstance(int next, String name, int instance, int h)
    {
        Ticket t = get(h);
        Element s = findStep(t.doc, name, instance);
        t.status = (s == null) ? BJT_NO_MATCH : BJT_OK;
        if (s != null)
            s.setAttribute("NextInstance", String.valueOf(next));
    }

    public static synchronized int getNextStepInstance(String name, int instance, int h)
    {
        Ticket t = get(h);
        Element s = findStep(t.doc, name, instance);
        t.status = (s == null) ? BJT_NO_MATCH : BJT_OK;
        if (s == null || s.getAttribute("NextInstance").length() == 0)
            return 0;
        return Integer.parseInt(s.getAttribute("NextInstance"));
    }

    public static synchronized String[] getStepParams(String name, int instance, int h)
    {
        Ticket t = get(h);
        Element s = findStep(t.doc, name, instance);
        if (s == null)
        {
            t.status = BJT_NO_MATCH;
            return new String[0];
        }
        List params = children(s, PARAM);
        String[] p = new String[params.size()];
        for (int i = 0; i < p.length; i++)
            p[i] = text((Element) params.get(i));
        t.status = BJT_OK;
        return p;
    }

    public static synchronized void setStepParams(String[] params, String name, int instance, int h)
    {
        Ticket t = get(h);
        Element s = findStep(t.doc, name, instance);
        if (s == null)
        {
            t.status = BJT_NO_MATCH;
            return;
        }
        List old = children(s, PARAM);
        for (int i = 0; i < old.size(); i++)
            s.removeChild((Node) old.get(i));
        Node first = s.getFirstChild();
        for (int i = 0; params != null && i < params.length; i++)
        {
            Element p = t.doc.createElement(PARAM);
            p.setTextContent(params[i]);
            s.insertBefore(p, first);
        }
        t.status = BJT_OK;
    }

    public static synchronized boolean setToParentNode(int h)
    {
        Ticket t = get(h);
        if (t.current == t.doc.getDocumentElement())
        {
            t.status = BJT_NO_MATCH;
            return false;
        }
        t.current = (Element) t.current.getParentNode();
        t.status = BJT_OK;
        return true;
    }

    public static synchronized boolean addChild(String name, String id, int h)
    {
        Ticket t = get(h);
        if (findChild(t.current, name, id) == null)
        {
            Element c = t.doc.createElement(name);
            c.setAttribute("ID", id == null ? "" : id);
            t.current.appendChild(c);
        }
        t.status = BJT_OK;
        return true;
    }

    public static synchronized boolean setToChild(String name, String id, boolean create, int h)
    {
        Ticket t = get(h);
        Element c = findChild(t.current, name, id);
        if (c == null && create)
        {
            c = t.doc.createElement(name);
            c.setAttribute("ID", id == null ? "" : id);
            t.current.appendChild(c);
        }
        if (c == null)
        {
            t.status = BJT_NO_MATCH;
            return false;
        }
        t.current = c;
        t.status = BJT_OK;
        return true;
    }

    public static synchronized void deleteChild(String name, String id, int h)
    {
        Ticket t = get(h);
        Element c = findChild(t.current, name, id);
        t.status = (c == null) ? BJT_NO_MATCH : BJT_OK;
        if (c != null)
            t.current.removeChild(c);
    }

    public static synchronized boolean doesChildExist(String name, String id, int h)
    {
        Ticket t = get(h);
        t.status = BJT_OK;
        return findChild(t.current, name, id) != null;
    }

    static QueryNodeAnswer query(Element e)
    {
        String name = e.getTagName().equals(STEP) ? e.getAttribute("Name") : e.getTagName();
        String id = e.getTagName().equals(STEP) ? e.getAttribute("Instance") : e.getAttribute("ID");
        return new QueryNodeAnswer(attributes(e).size(), nodes(e).size(), name, id);
    }

    public static synchronized QueryNodeAnswer queryCurrentNode(int h)
    {
        Ticket t = get(h);
        t.status = BJT_OK;
        return query(t.current);
    }

    public static synchronized QueryNodeAnswer queryChildByIndex(int index, int h)
    {
        Ticket t = get(h);
        List l = nodes(t.current);
        if (index < 0 || index >= l.size())
        {
            t.status = BJT_NO_MATCH;
            return new QueryNodeAnswer("", "");
        }
        t.status = BJT_OK;
        return query((Element) l.get(index));
    }

    public static synchronized Attribute queryAttributeByIndex(int index, int h)
    {
        Ticket t = get(h);
        List l = attributes(t.current);
        if (index < 0 || index >= l.size())
        {
            t.status = BJT_NO_WIDGET;
            return new Attribute();
        }
        Element a = (Element) l.get(index);
        t.status = BJT_OK;
        return new Attribute(a.getAttribute("Name"), value(a));
    }

    static String value(Element a)
    {
        if (a.getTagName().equals(BOOLEAN))
            return "true";
        if (a.getTagName().equals(LIST))
            return String.join(",", listItems(a));
        return text(a);
    }

    public static synchronized void save(String file, int h)
    {
        Ticket t = get(h);
        byte[] b = toBytes(t.doc);
        try (OutputStream out = new FileOutputStream(file))
        {
            out.write(b);
            t.status = BJT_OK;
        }
        catch (Exception e)
        {
            t.status = BJT_SAVE_ERROR;
        }
    }

    public static synchronized byte[] saveToBuffer(int h)
    {
        Ticket t = get(h);
        byte[] b = toBytes(t.doc);
        t.status = (b == null) ? BJT_SAVE_ERROR : BJT_OK;
        return b;
    }

    // ---------------------------------------------------------------- JavaJTAttrHandler

    /** The attribute of the current node, or with searchChildren the first one below it. */
    static Element findAttr(Element node, String tag, String name, boolean searchChildren)
    {
        List l = attributes(node);
        for (int i = 0; i < l.size(); i++)
        {
            Element a = (Element) l.get(i);
            if (a.getAttribute("Name").equals(name) && (tag == null || a.getTagName().equals(tag)))
                return a;
        }
        if (searchChildren)
        {
            List n = nodes(node);
            for (int i = 0; i < n.size(); i++)
            {
                Element a = findAttr((Element) n.get(i), tag, name, true);
                if (a != null)
                    return a;
            }
        }
        return null;
    }

    static Element attrForSet(Ticket t, String tag, String name, boolean searchChildren)
    {
        Element a = findAttr(t.current, tag, name, searchChildren);
        if (a == null)
        {
            Element other = findAttr(t.current, null, name, false);
            if (other != null)
                t.current.removeChild(other);
            a = t.doc.createElement(tag);
            a.setAttribute("Name", name);
            t.current.appendChild(a);
        }
        return a;
    }

    public static synchronized void deleteAttr(String name, int h)
    {
        Ticket t = get(h);
        Element a = findAttr(t.current, null, name, false);
        t.status = (a == null) ? BJT_NO_WIDGET : BJT_OK;
        if (a != null)
            t.current.removeChild(a);
    }

    public static synchronized String getText(String name, boolean searchChildren, int h)
    {
        Ticket t = get(h);
        Element a = findAttr(t.current, null, name, searchChildren);
        t.status = (a == null) ? BJT_NO_WIDGET : BJT_OK;
        return (a == null) ? "" : value(a);
    }

    public static synchronized void setText(String name, String value, boolean searchChildren, int h)
    {
        Ticket t = get(h);
        Element a = attrForSet(t, TEXT, name, searchChildren);
        a.setTextContent(value == null ? "" : value);
        t.status = BJT_OK;
    }

    /** A boolean is true when it is present. */
    public static synchronized boolean getBoolean(String name, boolean searchChildren, int h)
    {
        Ticket t = get(h);
        Element a = findAttr(t.current, BOOLEAN, name, searchChildren);
        t.status = BJT_OK;
        return a != null && !"false".equals(text(a));
    }

    public static synchronized void setBoolean(String name, boolean value, boolean searchChildren, int h)
    {
        Ticket t = get(h);
        if (value)
        {
            attrForSet(t, BOOLEAN, name, searchChildren);
        }
        else
        {
            Element a = findAttr(t.current, BOOLEAN, name, searchChildren);
            if (a != null)
                a.getParentNode().removeChild(a);
        }
        t.status = BJT_OK;
    }

    static String[] listItems(Element a)
    {
        List items = children(a, ITEM);
        String[] s = new String[items.size()];
        for (int i = 0; i < s.length; i++)
            s[i] = text((Element) items.get(i));
        return s;
    }

    public static synchronized String[] getList(String name, boolean searchChildren, int h)
    {
        Ticket t = get(h);
        Element a = findAttr(t.current, LIST, name, searchChildren);
        t.status = (a == null) ? BJT_NO_WIDGET : BJT_OK;
        return (a == null) ? new String[0] : listItems(a);
    }

    public static synchronized void setList(String name, String[] values, boolean searchChildren, int h)
    {
        Ticket t = get(h);
        Element a = attrForSet(t, LIST, name, searchChildren);
        while (a.getFirstChild() != null)
            a.removeChild(a.getFirstChild());
        for (int i = 0; values != null && i < values.length; i++)
        {
            Element item = t.doc.createElement(ITEM);
            item.setTextContent(values[i]);
            a.appendChild(item);
        }
        t.status = BJT_OK;
    }

    /**
     * The factor of a unit to its family's base (mm, dots per mm, lines per mm, degree), or 0
     * for no unit; units of different families are not converted.
     */
    static double factor(int unit)
    {
        switch (unit)
        {
            case 1: case 10: case 12: case 7: return 1.0;       // mm, dpm, lpm, degree
            case 2: return 25.4;                               // inch
            case 3: return 25.4 / 72.0;                        // point
            case 11: case 13: return 1.0 / 25.4;               // dpi, lpi
            case 8: return 180.0 / Math.PI;                    // radian
            default: return 0.0;
        }
    }

    static int family(int unit)
    {
        switch (unit)
        {
            case 1: case 2: case 3: return 1;
            case 10: case 11: return 2;
            case 12: case 13: return 3;
            case 7: case 8: return 4;
            default: return 0;
        }
    }

    /** Converts value from unit 'from' to unit 'to'; no unit on either side leaves it. */
    static double convert(double value, int from, int to)
    {
        if (from <= 0 || to <= 0 || from == to || family(from) != family(to) || family(from) == 0)
            return value;
        return value * factor(from) / factor(to);
    }

    static int unitOf(Element a)
    {
        String u = a.getAttribute("Unit");
        return (u.length() == 0) ? 0 : Integer.parseInt(u);
    }

    static double getValidNumber(String name, String field, int unit, boolean searchChildren, int h)
    {
        Ticket t = get(h);
        Element a = findAttr(t.current, VALID, name, searchChildren);
        String s = (a == null) ? "" : (field == null ? text(a) : a.getAttribute(field));
        if (s.length() == 0)
        {
            t.status = BJT_NO_WIDGET;
            return 0;
        }
        try
        {
            double d = Double.parseDouble(s);
            t.status = BJT_OK;
            return convert(d, unitOf(a), unit);
        }
        catch (NumberFormatException e)
        {
            t.status = BJT_BAD_VALUE;
            return 0;
        }
    }

    static void setValidNumber(String name, String field, double value, int unit, boolean searchChildren, int h)
    {
        Ticket t = get(h);
        Element a = attrForSet(t, VALID, name, searchChildren);
        double d = convert(value, unit, unitOf(a));
        String s = (d == Math.rint(d) && Math.abs(d) < 1e15) ? String.valueOf((long) d) : String.valueOf(d);
        if (field == null)
            a.setTextContent(s);
        else
            a.setAttribute(field, s);
        t.status = BJT_OK;
    }

    public static synchronized double getValidFloat(String name, int unit, boolean searchChildren, int h)
    {
        return getValidNumber(name, null, unit, searchChildren, h);
    }

    public static synchronized void setValidFloat(String name, double value, int unit, boolean searchChildren, int h)
    {
        setValidNumber(name, null, value, unit, searchChildren, h);
    }

    public static synchronized int getValidInt(String name, int unit, boolean searchChildren, int h)
    {
        return (int) Math.round(getValidNumber(name, null, unit, searchChildren, h));
    }

    public static synchronized void setValidInt(String name, int value, int unit, boolean searchChildren, int h)
    {
        setValidNumber(name, null, value, unit, searchChildren, h);
    }

    public static synchronized double getValidMax(String name, int unit, boolean searchChildren, int h)
    {
        return getValidNumber(name, "Max", unit, searchChildren, h);
    }

    public static synchronized void setValidMax(String name, double value, int unit, boolean searchChildren, int h)
    {
        setValidNumber(name, "Max", value, unit, searchChildren, h);
    }

    public static synchronized double getValidMin(String name, int unit, boolean searchChildren, int h)
    {
        return getValidNumber(name, "Min", unit, searchChildren, h);
    }

    public static synchronized void setValidMin(String name, double value, int unit, boolean searchChildren, int h)
    {
        setValidNumber(name, "Min", value, unit, searchChildren, h);
    }

    /** The integer fields of a valid attribute: Unit, Precision, Status, InputType, SystemPreferences. */
    static int getValidField(String name, String field, boolean searchChildren, int h)
    {
        return (int) Math.round(getValidNumber(name, field, 0, searchChildren, h));
    }

    static void setValidField(String name, String field, int value, boolean searchChildren, int h)
    {
        Ticket t = get(h);
        Element a = attrForSet(t, VALID, name, searchChildren);
        a.setAttribute(field, String.valueOf(value));
        t.status = BJT_OK;
    }

    public static synchronized int getValidUnit(String name, boolean searchChildren, int h)
    {
        return getValidField(name, "Unit", searchChildren, h);
    }

    public static synchronized void setValidUnit(String name, int value, boolean searchChildren, int h)
    {
        setValidField(name, "Unit", value, searchChildren, h);
    }

    public static synchronized int getValidPrecision(String name, boolean searchChildren, int h)
    {
        return getValidField(name, "Precision", searchChildren, h);
    }

    public static synchronized void setValidPrecision(String name, int value, boolean searchChildren, int h)
    {
        setValidField(name, "Precision", value, searchChildren, h);
    }

    public static synchronized int getValidStatus(String name, boolean searchChildren, int h)
    {
        return getValidField(name, "Status", searchChildren, h);
    }

    public static synchronized void setValidStatus(String name, int value, boolean searchChildren, int h)
    {
        setValidField(name, "Status", value, searchChildren, h);
    }

    public static synchronized int getValidInputType(String name, boolean searchChildren, int h)
    {
        return getValidField(name, "InputType", searchChildren, h);
    }

    public static synchronized void setValidInputType(String name, int value, boolean searchChildren, int h)
    {
        setValidField(name, "InputType", value, searchChildren, h);
    }

    public static synchronized int getValidSystemPrefrences(String name, boolean searchChildren, int h)
    {
        return getValidField(name, "SystemPreferences", searchChildren, h);
    }

    public static synchronized void setValidSystemPrefrences(String name, int value, boolean searchChildren, int h)
    {
        setValidField(name, "SystemPreferences", value, searchChildren, h);
    }
}
