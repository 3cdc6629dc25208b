package com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc;

import com.obnetia.spire.javabase.datasource.DataDoc.IAttachment;

import java.util.ArrayList;

/**
 * Keeps named byte arrays in insertion order, with a single read cursor shared by Next and Rewind.
 */
public class DataAttachment implements com.obnetia.spire.javabase.datasource.DataDoc.IAttachment {

    public DataAttachment() {

    }

    private ArrayList m_attachment = new ArrayList();

    /**
     * The function add the array bytes to arraylist with name
     * @param attachmentName - name of the attachment
     * @param attachment - array bytes attribute
     * @return - the function return true if succeeded
     */
    public boolean Add(String attachmentName, byte[] attachment) {

        // Null or empty data is refused and returns false, so the list never holds an empty
        // attachment.
        if (attachment == null || attachment.length == 0) {
            return false;
        }
        Attachment at = new Attachment(attachmentName, attachment);
        m_attachment.add( at);

        return true;
    }

    /**
     * delete all array bytes from the arraylist
     */
    public void RemoveAll() {
        if (m_attachment == null || m_attachment.size() == 0) {
    	   return;
        }

        m_attachment.clear();
        // The cursor is reset only when something was cleared; on an empty list it is left as it
        // stands.
        currentPosition = 0;
    }
    
    /**
     * Copies by running the source's own cursor from the start, so the source is left positioned
     * after its last element.
     */
    public void copyAttachments(IAttachment copyFrom) {
    	RemoveAll();
    	copyFrom.Rewind();
    	int count = 0;
    	String name;
    	byte[] b;
    	// Loops Count() times instead of stopping at a null from Next, so the number of copies
    	// matches the source count.
    	while (count++ < copyFrom.Count()) {
	
    	  // Next fills this buffer with the name, so a fresh buffer per element keeps names from
    	  // running together.
    	  StringBuffer blaa = new StringBuffer();;
    	  b = copyFrom.Next(blaa);
		  name = blaa.toString();
		  // Empty source entries are dropped silently here, because Add refuses empty data.
		  this.Add(name, b);
    	}
    }

    /**
     * The function find the array bytes with the name search
     * remove it from the arraylist and return it
     * @param attachmentName - name of the array bytes to extract
     * @return - return array bytes
     */
    public byte[] Remove(String attachmentName) {
        // Only the first attachment with this name is removed; later duplicates stay.
        int index = findAttachment(attachmentName);
        if (index == -1) {
            return null;
        }
        Attachment at = (Attachment) m_attachment.get(index);
        // Removing does not move the cursor, so an element before the cursor shifts the next read
        // by one.
        m_attachment.remove(index);
        return at.getData();
    }

    int currentPosition = 0;

    /**
     * The function initialize the curront position
     */
    public void Rewind() {
        currentPosition = 0;
    }

    /**
     * The function return the next element in arraylist
     * @param name - setting the name when the name buffer is not null
     * @return - The function return array bytes
     */
    public byte[] Next(StringBuffer name) {
        // Past the end, Next returns null and leaves the name buffer untouched.
        if (m_attachment == null || m_attachment.size() <= currentPosition) {
            return null;
        }

        Attachment at = (Attachment) m_attachment.get(currentPosition);
        if (name != null) {
            name.setLength(0);
            name.append(at.getName());
        }
        currentPosition++;
        return at.getData();
    }

    /**
     * The function return true if the array list is empty
     * @return - true or false
     */
    public boolean IsEmpty() {
        if (m_attachment == null || m_attachment.size() == 0) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Count list element in arraylist
     * @return - long number
     */
    public long Count() {
        if (m_attachment == null || m_attachment.size() == 0) {
            return 0;
        }
        else {
            return m_attachment.size();
        }
    }

    /**
     * find the name in the arraylist with the name search
     * @param name - name search
     * @return - index of the attachment, or -1 if not found
     */
    private int findAttachment(String name) {
        if (m_attachment == null || m_attachment.size() == 0) {
            return -1;
        }

        for (int i = 0; i < m_attachment.size(); i++) {
            Attachment at = (Attachment) m_attachment.get(i);
            // Throws on a null-named entry, because equals is called on the stored name.
            if (at != null && at.getName().equals(name)) {
                return i;
            }
        }
        return -1;

    }

   /**
    * internal class for storage array bytes and name of it
    */
    private class Attachment {
        public Attachment() {
        }

        public Attachment(String attachmentName, byte[] attachmentData) {
            data = attachmentData;
            name = attachmentName;
        }

        /**
         * return array bytes from the attachment
         * @return - array bytes
         */
        public byte[] getData() {
            return data;
        }

        /**
         * return name the attachment
         * @return - name the attachment
         */
        public String getName() {
            return name;
        }

        private byte[] data = null;
        private String name = "";
    }
}
