/*
 * Holds one node of a data document: ordered lists of parameters and subgroups, a table of free
 * attributes, and links to its parent and its owning document. Lookups walk a list and return the
 * first match by name, ID, attribute or select rule, and backslash paths chain these lookups down
 * the tree. Additions either copy an item or move it out of its former parent. Deletions match by
 * identity and shift the read cursors, so a walk in progress skips nothing. toString writes the
 * tree recursively as XML, and the iterators walk snapshots of the lists.
 */
package com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc;

import com.obnetia.spire.javabase.datasource.DataDoc.DataDocIterator;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.ISelectRule;
import com.obnetia.spire.javabase.datasource.DataDoc.Success;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Document;

/**
 * A group of a SAX data document: its parameters and subgroups in the order they were added,
 * with one read cursor for each list. Its XML form is
 * {@code <GROUP NAME="name" GT="type" UI="id" ...>params, then groups</GROUP>}; GT and UI are
 * left out when empty or 0, other attributes follow as written.
 */
public class DataGroup implements IDataGroup {
    /**
     * A single backslash character; indexOf treats it as plain text, not as a pattern.
     */
    protected static final String PATH_SEPARATOR = "\\";

    /**
     * The owning document, shared by the whole subtree; adopt points a moved subtree at the new
     * one.
     */
    protected DataDoc m_ownedDoc = null;
    /**
     * Null for a root, and cleared when the group is removed from this parent.
     */
    protected DataGroup m_parent = null;
    protected String m_name = "";
    /**
     * While the ID equals ID_DEFAULT_GROUP, no UI attribute is written.
     */
    protected int m_ID = ID_DEFAULT_GROUP;
    protected String m_groupType = "";
    /**
     * Holds attributes other than NAME, GT and UI, which setAttribute stores in fields instead.
     */
    protected Hashtable m_attributes = new Hashtable();
    protected Vector m_params = new Vector();
    protected Vector m_groups = new Vector();
    /**
     * The index of the item that nextIDataParam or nextIDataGroup returns next, from 0 up to the
     * list size; the remove helpers keep them in step.
     */
    protected int m_paramPos = 0;
    protected int m_groupPos = 0;

    /**
     * The parent is cast to DataGroup, so it must be this class or null. The new group does not
     * add itself to the parent's list; the add methods do that.
     */
    public DataGroup(IDataGroup parent, DataDoc doc) {
        m_parent = (DataGroup)parent;
        m_ownedDoc = doc;
    }

    /**
     * A reader over the same content with cursors of its own, so that walking it does not move
     * this group's cursors.
     */
    public IDataGroup GetDataGroupReader() {
        // The reader is not placed in any parent's list, and its cursors start at 0.
        DataGroup reader = new DataGroup(m_parent, m_ownedDoc);
        reader.m_name = m_name;
        reader.m_ID = m_ID;
        reader.m_groupType = m_groupType;
        // The attribute table and both lists are the same objects, not copies, so additions and
        // deletions through either group show in both.
        reader.m_attributes = m_attributes;
        reader.m_params = m_params;
        reader.m_groups = m_groups;
        return reader;
    }

    //------------- relative path access -------------

    private String[] split(String relPath) {
        // Empty pieces are dropped, so leading, trailing or doubled separators are ignored:
        // "\\A\\\\B\\" gives A and B. The loop runs while start is at most the length, so the
        // piece after the last separator is taken. An empty path gives no pieces.
        Vector parts = new Vector();
        int start = 0;
        while (start <= relPath.length()) {
            int end = relPath.indexOf(PATH_SEPARATOR, start);
            if (end < 0) {
                end = relPath.length();
            }
            if (end > start) {
                parts.add(relPath.substring(start, end));
            }
            start = end + 1;
        }
        return (String[])parts.toArray(new String[parts.size()]);
    }

    /**
     * Follows the first count names from this group, taking the first subgroup of each name, and
     * gives null as soon as one is missing. Each step calls the overridable getIDataGroupByName of
     * the group reached.
     */
    private DataGroup walk(String[] parts, int count) {
        DataGroup group = this;
        for (int i = 0; i < count && group != null; i++) {
            group = (DataGroup)group.getIDataGroupByName(parts[i]);
        }
        return group;
    }

    public boolean DeleteGroupByRelPath(String relPath) {
        IDataGroup group = GetGroupByRelPath(relPath);
        // An empty path resolves to this group itself, which cannot be removed from here.
        if (group == null || group == this) {
            return false;
        }
        return group.getParentGroup().deleteIDataGroup(group);
    }

    public boolean DeleteParamByRelPath(String relPath) {
        IDataParam param = GetParamByRelPath(relPath);
        // A missing parameter gives false without touching any group.
        return param != null && param.getParentGroup().deleteIDataParam(param);
    }

    /**
     * Names separated by backslashes, e.g. "RESPONSE\\DATA"; an empty path is this group.
     */
    public IDataGroup GetGroupByRelPath(String relPath) {
        if (relPath == null) {
            return null;
        }
        String[] parts = split(relPath);
        // An empty path gives no names, so the walk returns this group.
        return walk(parts, parts.length);
    }

    public IDataParam GetParamByRelPath(String relPath) {
        if (relPath == null) {
            return null;
        }
        String[] parts = split(relPath);
        // An empty path names no parameter.
        if (parts.length == 0) {
            return null;
        }
        // All names but the last are groups. For example "A\\B\\P" walks A, then B, then looks up
        // parameter P there.
        DataGroup group = walk(parts, parts.length - 1);
        return group == null ? null : group.getIDataParamByName(parts[parts.length - 1]);
    }

    //------------- constructing -------------

    private void adopt(DataGroup group) {
        // Pushes the owning document down the whole moved subtree, not just onto its top group.
        group.m_parent = this;
        group.setOwnedDoc(m_ownedDoc);
    }

    /**
     * Recurses through subgroups only; parameters are not visited.
     */
    private void setOwnedDoc(DataDoc doc) {
        m_ownedDoc = doc;
        for (int i = 0; i < m_groups.size(); i++) {
            ((DataGroup)m_groups.get(i)).setOwnedDoc(doc);
        }
    }

    public IDataGroup addByCopy(IDataGroup group) {
        // copyContentFrom copies the whole subtree recursively through addByCopy, and the copy
        // belongs to this group's document; the source is left as it was.
        DataGroup copy = new DataGroup(this, m_ownedDoc);
        copy.copyContentFrom(group);
        m_groups.add(copy);
        return copy;
    }

    public IDataParam addByCopy(IDataParam param) {
        DataParam copy = new DataParam(this, param.getName());
        // The parameter fills the copy itself through copyContentToDataParam.
        param.copyContentToDataParam(copy);
        m_params.add(copy);
        return copy;
    }

    /**
     * The group leaves its former parent; a group of another implementation is copied instead.
     */
    public IDataGroup addByMove(IDataGroup group) {
        if (!(group instanceof DataGroup)) {
            return addByCopy(group);
        }
        DataGroup moved = (DataGroup)group;
        // Removal goes through m_parent, so it has to happen before adopt overwrites the parent;
        // otherwise the old parent's list would keep the group. Moving a group within the same
        // parent takes it out and appends it, which places it last.
        if (moved.m_parent != null) {
            moved.m_parent.deleteIDataGroup(moved);
        }
        adopt(moved);
        m_groups.add(moved);
        return moved;
    }

    public IDataParam addByMove(IDataParam param) {
        if (!(param instanceof DataParam)) {
            return addByCopy(param);
        }
        DataParam moved = (DataParam)param;
        if (moved.m_parent != null) {
            moved.m_parent.deleteIDataParam(moved);
        }
        // Only the parent link changes; the moved parameter is appended at the end.
        moved.m_parent = this;
        m_params.add(moved);
        return moved;
    }

    public IDataGroup addIDataGroup(String nName, String groupType) {
        return addIDataGroup(nName, ID_DEFAULT_GROUP, groupType);
    }

    public IDataGroup addIDataGroup(String nName, int nID, String groupType) {
        // Names are not checked for duplicates; a second group of the same name goes after the
        // first, and lookups by name return the first.
        DataGroup group = new DataGroup(this, m_ownedDoc);
        group.m_name = nName;
        group.m_ID = nID;
        // A null type is stored as an empty string, so the GT attribute is then left out of the
        // XML.
        group.m_groupType = (groupType == null) ? "" : groupType;
        m_groups.add(group);
        return group;
    }

    /**
     * Shared by the typed adders: sets the ID and appends, leaving the value for the caller to
     * set.
     */
    private DataParam newParam(String strName, int nID) {
        DataParam param = new DataParam(this, strName);
        param.setID(nID);
        m_params.add(param);
        return param;
    }

    public IDataParam addIDataParam(String strName, Calendar inDate) {
        return addIDataParam(strName, IDataParam.ID_DEFAULT_PARAM, inDate);
    }

    public IDataParam addIDataParam(String strName, float value) {
        return addIDataParam(strName, IDataParam.ID_DEFAULT_PARAM, value);
    }

    public IDataParam addIDataParam(String strName, String strValue) {
        return addIDataParam(strName, IDataParam.ID_DEFAULT_PARAM, strValue);
    }

    public IDataParam addIDataParam(String strName, boolean infValue) {
        return addIDataParam(strName, IDataParam.ID_DEFAULT_PARAM, infValue);
    }

    public IDataParam addIDataParam(String strName, int i32) {
        return addIDataParam(strName, IDataParam.ID_DEFAULT_PARAM, i32);
    }

    public IDataParam addIDataParam(String strName, BigInteger hebf) {
        return addIDataParam(strName, IDataParam.ID_DEFAULT_PARAM, hebf);
    }

    public IDataParam addIDataParam(String strName, Document doc) {
        return addIDataParam(strName, IDataParam.ID_DEFAULT_PARAM, doc);
    }

    public IDataParam addIDataParam(String strName, byte[] binArray) {
        return addIDataParam(strName, IDataParam.ID_DEFAULT_PARAM, binArray);
    }

    public IDataParam addIDataParam(String strName, int nID, Calendar inDate) {
        DataParam param = newParam(strName, nID);
        param.setValue(inDate);
        return param;
    }

    public IDataParam addIDataParam(String strName, int nID, float value) {
        DataParam param = newParam(strName, nID);
        param.setValue(value);
        return param;
    }

    public IDataParam addIDataParam(String strName, int nID, String strValue) {
        DataParam param = newParam(strName, nID);
        // Unlike the other adders, this one writes the value field directly, and null becomes an
        // empty string.
        param.m_value = (strValue == null) ? "" : strValue;
        return param;
    }

    public IDataParam addIDataParam(String strName, int nID, boolean infValue) {
        DataParam param = newParam(strName, nID);
        param.setValue(infValue);
        return param;
    }

    public IDataParam addIDataParam(String strName, int nID, int i32) {
        DataParam param = newParam(strName, nID);
        param.setValue(i32);
        return param;
    }

    public IDataParam addIDataParam(String strName, int nID, BigInteger hebf) {
        DataParam param = newParam(strName, nID);
        param.setValue(hebf);
        return param;
    }

    public IDataParam addIDataParam(String strName, int nID, Document doc) {
        DataParam param = newParam(strName, nID);
        param.setValue(doc);
        return param;
    }

    public IDataParam addIDataParam(String strName, int nID, byte[] binArray) {
        DataParam param = newParam(strName, nID);
        param.setValue(binArray);
        return param;
    }

    public boolean cleanContent() {
        // New lists are created rather than the old ones cleared, so a reader from
        // GetDataGroupReader keeps the old content. Name, ID and type are kept.
        m_params = new Vector();
        m_groups = new Vector();
        m_attributes = new Hashtable();
        rewind();
        return true;
    }

    /**
     * Name, ID, type, attributes, parameters and subgroups all become copies of the other's.
     */
    public boolean copyContentFrom(IDataGroup other) {
        // On null, nothing changes.
        if (other == null) {
            return false;
        }
        // Cleaning first makes the copy replace the content instead of adding to it.
        cleanContent();
        m_name = other.getName();
        m_ID = other.getID();
        m_groupType = other.getGroupType() == null ? "" : other.getGroupType();
        // A clone of the other's table, so later attribute changes on either side do not reach the
        // other.
        m_attributes = (Hashtable)other.getAttributes().clone();
        // Iterators are used here so that the other group's own cursors are not moved.
        DataDocIterator params = other.getIDataParamIterator();
        while (params.hasMoreElements()) {
            addByCopy(params.nextIDataParam());
        }
        DataDocIterator groups = other.getIDataGroupIterator();
        while (groups.hasMoreElements()) {
            addByCopy(groups.nextIDataGroup());
        }
        return true;
    }

    /**
     * A removed item before a cursor moves that cursor back, so a walk goes on with the next one.
     */
    private boolean removeGroupAt(int index) {
        // -1 is what indexOfSame gives for an item that is not in the list.
        if (index < 0) {
            return false;
        }
        DataGroup removed = (DataGroup)m_groups.remove(index);
        // The parent link is cleared only if it still points at this group.
        if (removed.m_parent == this) {
            removed.m_parent = null;
        }
        // With the cursor at 3 (items 0 to 2 read), removing item 1 sets it to 2, so the next read
        // gives the item that was at 3. Removing at or after the cursor leaves it where it is.
        if (index < m_groupPos) {
            m_groupPos--;
        }
        return true;
    }

    private boolean removeParamAt(int index) {
        if (index < 0) {
            return false;
        }
        DataParam removed = (DataParam)m_params.remove(index);
        if (removed.m_parent == this) {
            removed.m_parent = null;
        }
        if (index < m_paramPos) {
            m_paramPos--;
        }
        return true;
    }

    private static int indexOfSame(Vector list, Object item) {
        for (int i = 0; i < list.size(); i++) {
            // Matches by identity, so an equal but distinct item in the list is not taken for the
            // one asked for.
            if (list.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    public boolean deleteIDataGroup(IDataGroup toDel) {
        return removeGroupAt(indexOfSame(m_groups, toDel));
    }

    public boolean deleteIDataGroupByID(int nID) {
        // Only the first group with that ID is removed; a missing ID gives null, which matches no
        // index, so the result is false.
        return deleteIDataGroup(getIDataGroupByID(nID));
    }

    public boolean deleteIDataGroupByName(String nName) {
        // Only the first group of that name is removed.
        return deleteIDataGroup(getIDataGroupByName(nName));
    }

    public boolean deleteIDataParam(IDataParam toDel) {
        return removeParamAt(indexOfSame(m_params, toDel));
    }

    public boolean deleteIDataParamByID(int nID) {
        return deleteIDataParam(getIDataParamByID(nID));
    }

    public boolean deleteIDataParamByName(String nName) {
        return deleteIDataParam(getIDataParamByName(nName));
    }

    //------------- attributes ---------------

    /**
     * NAME, GT and UI read the name, the group type and the ID.
     */
    public String getAttribute(String sAttribName) {
        if (NAME_ATTRIB_DECL.equals(sAttribName)) return m_name;
        if (TYPE_ATTRIB_DECL.equals(sAttribName)) return m_groupType;
        // The ID is given as a decimal string, for example "7".
        if (ID_ATTRIB_DECL.equals(sAttribName)) return Integer.toString(m_ID);
        // Null when the attribute is not set.
        return (String)m_attributes.get(sAttribName);
    }

    public Hashtable getAttributes() {
        // The live table, not a copy, so changes made through it change this group. NAME, GT and
        // UI are never in it as set through setAttribute with a numeric UI.
        return m_attributes;
    }

    /**
     * NAME, GT and UI set the name, the group type and the ID.
     */
    public void setAttribute(String sAttribName, String sAttribValue) {
        if (NAME_ATTRIB_DECL.equals(sAttribName)) {
            m_name = sAttribValue;
        }
        else if (TYPE_ATTRIB_DECL.equals(sAttribName)) {
            m_groupType = sAttribValue;
        }
        else if (ID_ATTRIB_DECL.equals(sAttribName)) {
            try {
                // Spaces are trimmed before parsing, so " 12 " sets the ID to 12.
                m_ID = Integer.parseInt(sAttribValue.trim());
            } catch (NumberFormatException ex) {
                // A UI value that is not a number goes into the table instead, and the ID keeps
                // its old value.
                m_attributes.put(sAttribName, sAttribValue);
            }
        }
        else if (sAttribValue != null) {
            m_attributes.put(sAttribName, sAttribValue);
        }
    }

    //------------- value access ---------------

    /**
     * The parameter's value read by the reader; success tells whether it was there and readable.
     */
    private Object paramValue(String strName, Success success, int type) {
        // Reads only the first parameter of that name.
        IDataParam param = getIDataParamByName(strName);
        Object value = null;
        boolean ok = false;
        if (param != null) {
            // A RuntimeException from the reader becomes a null value with success false.
            try {
                switch (type) {
                    case IDataParam.BOOLEAN_PARAM: value = Boolean.valueOf(param.getBooleanValue()); break;
                    case IDataParam.DATE_PARAM: value = param.getDateValue(); break;
                    case IDataParam.FLOAT_PARAM: value = Float.valueOf(param.getFloatValue()); break;
                    // LONG_PARAM is read through getIntValue and DOUBLE_PARAM through
                    // getBigIntegerValue.
                    case IDataParam.LONG_PARAM: value = Integer.valueOf(param.getIntValue()); break;
                    case IDataParam.DOUBLE_PARAM: value = param.getBigIntegerValue(); break;
                    case IDataParam.XML_PARAM: value = param.getXMLValue(); break;
                    case IDataParam.FIXEDBUFFER_PARAM: value = param.getByteArray(); break;
                    // Every other type, STRING_PARAM included, is read as a string.
                    default: value = param.getStringValue();
                }
                // Set only after the reader returns, so a reader that returns null still counts as
                // success.
                ok = true;
            } catch (RuntimeException ex) {
                value = null;
            }
        }
        // The flag is optional; callers that pass null simply get no report.
        if (success != null) {
            success.set(ok);
        }
        return value;
    }

    public boolean getBooleanParamValue(String strName, Success success) {
        Object value = paramValue(strName, success, IDataParam.BOOLEAN_PARAM);
        // A missing or unreadable parameter gives false, just as a stored false does; only success
        // tells the two apart.
        return value != null && ((Boolean)value).booleanValue();
    }

    public Calendar getCalendarParamValue(String strName, Success success) {
        return (Calendar)paramValue(strName, success, IDataParam.DATE_PARAM);
    }

    public float getFloatParamValue(String strName, Success success) {
        Object value = paramValue(strName, success, IDataParam.FLOAT_PARAM);
        // A missing parameter gives 0, so a stored 0 is told apart only through success.
        return value == null ? 0 : ((Float)value).floatValue();
    }

    public int getIntParamValue(String strName, Success success) {
        Object value = paramValue(strName, success, IDataParam.LONG_PARAM);
        return value == null ? 0 : ((Integer)value).intValue();
    }

    public String getStringParamValue(String strName, Success success) {
        return (String)paramValue(strName, success, IDataParam.STRING_PARAM);
    }

    public BigInteger getI64ParamValue(String strName, Success success) {
        return (BigInteger)paramValue(strName, success, IDataParam.DOUBLE_PARAM);
    }

    public Document getDocumentParamValue(String strName, Success success) {
        return (Document)paramValue(strName, success, IDataParam.XML_PARAM);
    }

    public byte[] getByteArrayParamValue(String strName, Success success) {
        return (byte[])paramValue(strName, success, IDataParam.FIXEDBUFFER_PARAM);
    }

    //------------- properties access ---------------

    public String getGroupType() {
        return m_groupType;
    }

    public int getID() {
        return m_ID;
    }

    /**
     * Attributes are read through getAttribute, so NAME, GT and UI compare against the fields. A
     * null attributeValue never matches, and the first match wins.
     */
    public IDataGroup getIDataGroupByAttribute(String attributeName, String attributeValue) {
        for (int i = 0; i < m_groups.size(); i++) {
            DataGroup group = (DataGroup)m_groups.get(i);
            String value = group.getAttribute(attributeName);
            if (value != null && value.equals(attributeValue)) {
                return group;
            }
        }
        return null;
    }

    public IDataGroup getIDataGroupByID(int nID) {
        for (int i = 0; i < m_groups.size(); i++) {
            DataGroup group = (DataGroup)m_groups.get(i);
            // The first group with that ID wins; asking for ID_DEFAULT_GROUP finds the first group
            // that was given no ID.
            if (group.m_ID == nID) {
                return group;
            }
        }
        return null;
    }

    public IDataGroup getIDataGroupByName(String nName) {
        for (int i = 0; i < m_groups.size(); i++) {
            DataGroup group = (DataGroup)m_groups.get(i);
            // An exact, case-sensitive name match; the first group of that name wins.
            if (group.m_name.equals(nName)) {
                return group;
            }
        }
        return null;
    }

    /**
     * The first group of that name that has all the given attribute values.
     */
    public IDataGroup getIDataGroupByName(String nName, Hashtable hsAttributes) {
        for (int i = 0; i < m_groups.size(); i++) {
            DataGroup group = (DataGroup)m_groups.get(i);
            // With a table of {"UI":"7"}, only a group of that name whose ID is 7 matches, because
            // hasGroupAttributes reads through getAttribute.
            if (group.m_name.equals(nName) && hasGroupAttributes(group, hsAttributes)) {
                return group;
            }
        }
        return null;
    }

    private static boolean hasGroupAttributes(DataGroup group, Hashtable wanted) {
        // With no table, any group of the name matches.
        if (wanted == null) {
            return true;
        }
        Enumeration keys = wanted.keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            // Every wanted value must equal the group's value; a wanted key the group lacks gives
            // null there, so it does not match.
            if (!wanted.get(key).equals(group.getAttribute(String.valueOf(key)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parameters are matched against their raw attribute table, with no mapping of NAME, GT or UI.
     */
    private static boolean hasAttributes(Hashtable own, Hashtable wanted) {
        if (wanted == null) {
            return true;
        }
        Enumeration keys = wanted.keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            if (!wanted.get(key).equals(own.get(key))) {
                return false;
            }
        }
        return true;
    }

    public int getIDataGroupsCount() {
        return m_groups.size();
    }

    public IDataParam getIDataParamByID(int nID) {
        for (int i = 0; i < m_params.size(); i++) {
            DataParam param = (DataParam)m_params.get(i);
            // The first parameter with that ID wins.
            if (param.getID() == nID) {
                return param;
            }
        }
        return null;
    }

    public IDataParam getIDataParamByName(String nName) {
        for (int i = 0; i < m_params.size(); i++) {
            DataParam param = (DataParam)m_params.get(i);
            if (param.getName().equals(nName)) {
                return param;
            }
        }
        return null;
    }

    public IDataParam getIDataParamByName(String nName, Hashtable hsAttributes) {
        for (int i = 0; i < m_params.size(); i++) {
            DataParam param = (DataParam)m_params.get(i);
            if (param.getName().equals(nName) && hasAttributes(param.getAttributes(), hsAttributes)) {
                return param;
            }
        }
        return null;
    }

    public IDataParam getIDataParamByValue(String s) {
        for (int i = 0; i < m_params.size(); i++) {
            DataParam param = (DataParam)m_params.get(i);
            // Compares each parameter's string value exactly and returns the first that is equal.
            if (param.getStringValue().equals(s)) {
                return param;
            }
        }
        return null;
    }

    public int getIDataParamsCount() {
        return m_params.size();
    }

    public IDataDoc getOwnedDoc() {
        return m_ownedDoc;
    }

    public String getName() {
        return m_name;
    }

    public boolean isEmpty() {
        return m_params.isEmpty() && m_groups.isEmpty();
    }

    public IDataGroup getParentGroup() {
        return m_parent;
    }

    public IDataGroup nextIDataGroup() {
        // Past the end the result is null and the cursor stays put; rewind starts the walk again.
        if (m_groupPos >= m_groups.size()) {
            return null;
        }
        return (IDataGroup)m_groups.get(m_groupPos++);
    }

    /**
     * Behaves exactly like nextIDataGroup.
     */
    public IDataGroup nextIDataGroupEx() {
        return nextIDataGroup();
    }

    public IDataParam nextIDataParam() {
        if (m_paramPos >= m_params.size()) {
            return null;
        }
        return (IDataParam)m_params.get(m_paramPos++);
    }

    public void rewind() {
        // Resets both cursors; rewindGroups and rewindParams reset one each.
        m_paramPos = 0;
        m_groupPos = 0;
    }

    public void rewindGroups() {
        m_groupPos = 0;
    }

    public void rewindGroupsEx() {
        rewindGroups();
    }

    public void rewindParams() {
        m_paramPos = 0;
    }

    //------------- selection ---------------

    public IDataGroup selectIDataGroup(ISelectRule selRule) {
        // Builds the full list of matches and returns the first, or null when there are none.
        Vector groups = selectIDataGroups(selRule);
        return groups.isEmpty() ? null : (IDataGroup)groups.get(0);
    }

    public IDataParam selectIDataParam(ISelectRule selRule) {
        Vector params = selectIDataParams(selRule);
        return params.isEmpty() ? null : (IDataParam)params.get(0);
    }

    public Vector selectIDataGroups(ISelectRule selRule) {
        Vector result = new Vector();
        for (int i = 0; i < m_groups.size(); i++) {
            DataGroup group = (DataGroup)m_groups.get(i);
            // Only the names of direct subgroups are tested against the rule; deeper levels are
            // not searched.
            if (SelectRule.matches(selRule, group.m_name)) {
                result.add(group);
            }
        }
        return result;
    }

    public Vector selectIDataParams(ISelectRule selRule) {
        Vector result = new Vector();
        for (int i = 0; i < m_params.size(); i++) {
            DataParam param = (DataParam)m_params.get(i);
            if (SelectRule.matches(selRule, param.getName())) {
                result.add(param);
            }
        }
        return result;
    }

    /**
     * The parameters, then the groups, whose names match.
     */
    public Vector selectIDataItems(ISelectRule selRule) {
        // Parameters come first in the result, then groups.
        Vector result = selectIDataParams(selRule);
        result.addAll(selectIDataGroups(selRule));
        return result;
    }

    /**
     * The parameters whose values match the rule, whatever their names.
     */
    public Vector selectItemsWithoutNames(ISelectRule selRule) {
        Vector result = new Vector();
        for (int i = 0; i < m_params.size(); i++) {
            DataParam param = (DataParam)m_params.get(i);
            // Tests each parameter's string value against the rule instead of its name.
            if (SelectRule.matches(selRule, param.getStringValue())) {
                result.add(param);
            }
        }
        return result;
    }

    public void setGroupType(String newVal) {
        // Null is stored as an empty string, as in addIDataGroup.
        m_groupType = (newVal == null) ? "" : newVal;
    }

    public void setID(int newVal) {
        m_ID = newVal;
    }

    /**
     * The parameter of that name here takes the given parameter's value.
     */
    public boolean setIDataParamValue(IDataParam param) {
        // Only the first parameter here of that name takes the value; with none the result is
        // false and nothing changes.
        IDataParam own = getIDataParamByName(param.getName());
        if (own == null) {
            return false;
        }
        own.setObjectValue(param.getObjectValue());
        return true;
    }

    public boolean setIDataParamValue(String strName, Calendar inDate) {
        IDataParam own = getIDataParamByName(strName);
        // False when no parameter of that name exists; otherwise the setter's own result is
        // returned.
        return own != null && own.setValue(inDate);
    }

    public boolean setIDataParamValue(String strName, float value) {
        IDataParam own = getIDataParamByName(strName);
        return own != null && own.setValue(value);
    }

    public boolean setIDataParamValue(String strName, String strValue) {
        IDataParam own = getIDataParamByName(strName);
        return own != null && own.setValue(strValue);
    }

    public boolean setIDataParamValue(String strName, boolean infValue) {
        IDataParam own = getIDataParamByName(strName);
        return own != null && own.setValue(infValue);
    }

    public boolean setIDataParamValue(String strName, int i32) {
        IDataParam own = getIDataParamByName(strName);
        return own != null && own.setValue(i32);
    }

    public boolean setIDataParamValue(String strName, BigInteger hebf) {
        IDataParam own = getIDataParamByName(strName);
        return own != null && own.setValue(hebf);
    }

    public boolean setIDataParamValue(String strName, Document doc) {
        IDataParam own = getIDataParamByName(strName);
        return own != null && own.setValue(doc);
    }

    public boolean setIDataParamValue(String strName, byte[] binArray) {
        IDataParam own = getIDataParamByName(strName);
        return own != null && own.setValue(binArray);
    }

    public void setName(String newVal) {
        m_name = newVal;
    }

    /**
     * Parameters of src missing here are added and, with replace, existing ones take src's
     * values; a subgroup of src is merged into the first subgroup of its name here, or added.
     */
    public boolean mergeIDataGroup(IDataGroup src, boolean replace) {
        // Example: this holds A{x=1} and src holds A{x=2,y=3}. Without replace, A becomes
        // {x=1,y=3}; with replace, A becomes {x=2,y=3}.
        if (src == null) {
            return false;
        }
        // Iterators take snapshots of src's lists, so src's cursors stay where they were.
        DataDocIterator params = src.getIDataParamIterator();
        while (params.hasMoreElements()) {
            IDataParam param = params.nextIDataParam();
            if (getIDataParamByName(param.getName()) == null) {
                addByCopy(param);
            }
            else if (replace) {
                // Without replace, a parameter that already exists keeps its value.
                setIDataParamValue(param);
            }
        }
        DataDocIterator groups = src.getIDataGroupIterator();
        while (groups.hasMoreElements()) {
            IDataGroup group = groups.nextIDataGroup();
            // Only the first subgroup here of that name receives the merge, and it recurses into
            // that subgroup.
            IDataGroup own = getIDataGroupByName(group.getName());
            if (own == null) {
                addByCopy(group);
            }
            else {
                own.mergeIDataGroup(group, replace);
            }
        }
        return true;
    }

    //------------- text form ---------------

    public String toString() {
        // With no indent and with escaping; toString(int) writes without escaping.
        return toString(0, true);
    }

    public String toString(int indent) {
        return toString(indent, false);
    }

    /**
     * The XML form, indented by the given number of tabs.
     */
    public String toString(int indent, boolean isEscape) {
        StringBuffer buf = new StringBuffer();
        append(buf, indent, isEscape);
        return buf.toString();
    }

    private void append(StringBuffer buf, int indent, boolean isEscape) {
        for (int i = 0; i < indent; i++) {
            buf.append('\t');
        }
        // NAME is always written, even when the name is empty.
        buf.append('<').append(GROUP_TAG_DECL).append(' ').append(NAME_ATTRIB_DECL).append("=\"");
        buf.append(DataParam.escape(m_name, isEscape)).append('"');
        if (m_groupType != null && m_groupType.length() > 0) {
            buf.append(' ').append(TYPE_ATTRIB_DECL).append("=\"").append(DataParam.escape(m_groupType, isEscape)).append('"');
        }
        if (m_ID != ID_DEFAULT_GROUP) {
            buf.append(' ').append(ID_ATTRIB_DECL).append("=\"").append(m_ID).append('"');
        }
        // The other attributes follow in the Hashtable's enumeration order, which need not be the
        // order they were set in.
        appendAttributes(buf, m_attributes, isEscape);
        buf.append(">\n");
        for (int i = 0; i < m_params.size(); i++) {
            // Each parameter goes one tab deeper and is followed by a newline; subgroups come
            // next, recursively, one tab deeper.
            buf.append(((DataParam)m_params.get(i)).toString(indent + 1, isEscape)).append('\n');
        }
        for (int i = 0; i < m_groups.size(); i++) {
            ((DataGroup)m_groups.get(i)).append(buf, indent + 1, isEscape);
        }
        for (int i = 0; i < indent; i++) {
            buf.append('\t');
        }
        // The closing tag sits at the same indent as the opening tag and ends with a newline.
        buf.append("</").append(GROUP_TAG_DECL).append(">\n");
    }

    /**
     * Keys are written as they are; only values go through DataParam.escape.
     */
    static void appendAttributes(StringBuffer buf, Hashtable attributes, boolean isEscape) {
        Enumeration keys = attributes.keys();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            buf.append(' ').append(key).append("=\"");
            buf.append(DataParam.escape((String)attributes.get(key), isEscape)).append('"');
        }
    }

    //------------- iterators ---------------

    public DataDocIterator getIDataParamIterator() {
        // A snapshot of the list: adding or deleting during the walk does not affect it, and this
        // group's cursors do not move.
        return new ListIterator((Vector)m_params.clone());
    }

    public DataDocIterator getIDataGroupIterator() {
        return new ListIterator((Vector)m_groups.clone());
    }

    /**
     * Walks a copy of a list, so the group may change while it is walked.
     */
    static class ListIterator implements DataDocIterator {
        private Vector m_items;
        private int m_pos = 0;

        ListIterator(Vector items) {
            m_items = items;
        }

        public boolean hasMoreElements() {
            return m_pos < m_items.size();
        }

        public Object nextElement() {
            // Past the end the result is null.
            return hasMoreElements() ? m_items.get(m_pos++) : null;
        }

        public IDataParam nextIDataParam() {
            return (IDataParam)nextElement();
        }

        public IDataGroup nextIDataGroup() {
            return (IDataGroup)nextElement();
        }
    }
}
