/*
 * Checked exception for a failed server response, carrying a numeric code, a description,
 * optionally the answer DataDoc and an array of extra objects. The constructors taking a code and
 * description add a second message line built from DESCRIPTIVE_MESSAGE. toString lists message,
 * code and description and, when a DataDoc is present, appends a dump of its body made by
 * PrintUtil.
 */
package com.obnetia.pos.imposition.common.docbean.exceptions;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

import java.text.MessageFormat;

public class ResponseException extends Exception {
    int code = 0;
    String description = "";
    IDataDoc dataDoc = null;
    Object[] objects = null;
    /**
     * MessageFormat fills the slots in order: code 12 with description "Bad" gives "Error (12)
     * (Bad)"; the number is locale-formatted, so 1234 may read "1,234".
     */
    public final static String DESCRIPTIVE_MESSAGE = "Error ({0}) ({1})";

    public ResponseException() {
        super();
    }

    public ResponseException(String message) {
        super(message);
    }

    public ResponseException(String message, Object[] objects, int code) {
        super(message);
        this.objects = objects;
        this.code = code;
    }

    public ResponseException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public ResponseException(Throwable throwable) {
        super(throwable);
    }

    public Object[] getObjects() {
        return objects;
    }

    public void setObjects(Object[] objects) {
        this.objects = objects;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    private static String getDescMessage(int code, String description) {
        return MessageFormat.format(DESCRIPTIVE_MESSAGE, (new Object[] { new Integer(code),
                                                           description }));
    }

    public ResponseException(String message, int code, String description) {
        // The message is built before the chained constructor runs, then code and description are
        // stored on their fields.
        this(message + "\n" + getDescMessage(code, description));
        this.code = code;
        this.description = description;
    }

    public ResponseException(String message, int code, String description,
                             IDataDoc datadoc) {
        this(message + "\n" + getDescMessage(code, description));
        this.code = code;
        this.description = description;
        this.dataDoc = datadoc;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getMessage() + "\n");
        // No separator follows the labels, so code 5 prints as "Error Code5".
        sb.append("Error Code" + code + "\n");
        sb.append("Error Description" + description + "\n");
        if (dataDoc != null) {
            sb.append(PrintUtil.print(dataDoc.getBody()));
        }
        return sb.toString();
    }

    /**
     * Equal only when the codes match and both object arrays are non-null with equal first
     * elements; an instance whose array is null is not equal even to itself, and an empty array
     * makes objects[0] throw.
     */
    public boolean equals(Object object) {
        if (!(object instanceof ResponseException)) {
            return false;
        } else {
            ResponseException compResponseException =
                (ResponseException)object;
            if (this.code != compResponseException.code) {
                return false;
            } else {
                if (this.objects != null && compResponseException.objects != null) {
                    if (this.objects[0].equals(compResponseException.objects[0])) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
    }

}
