package com.obnetia.brisque.server.shared;

import java.util.HashMap;
import java.util.Vector;

/**
 * The base class for all notifications sent by the FE.
 */
public abstract class UpdateHolder {

    protected StringBuffer buffer;

    /**
     * An identifier for the notification.
     */
    protected long msgId = 0;

    /**
     * An identifier for the "correlation" of two notifications.
     */
    protected long correlationId = 0;

    protected String appName;
    protected String jobName;
    /**
     * Starts as empty rather than null so that getUserName reads the header on its first call.
     */
    protected String userName = "";

    protected String clientGUID;
    protected String processGUID;

    public static final String h_classId = "#@classId: ";
    public static final String h_replyTo = "#@replyTo: ";
    public static final String h_id = "#@msgId: ";
    public static final String h_corId = "#@correlationId: ";
    public static final String h_appName = "#@appName: ";
    public static final String h_jobName = "#@jobName: ";
    public static final String h_userName = "#@userName: ";
    public static final String h_DFEProcessGUIDName = "#@DFEProcessGUID: ";
    public static final String h_DFEClientGUIDName = "#@DFEClientGUID: ";

    /**
     * Maps a classId to its holder class; a null value records an id whose property was missing.
     */
    private static HashMap classMap = new HashMap();

    /**
     * Initializes a notification set to have an id and to have certain text.
     *
     * @param id the id of the notification
     * @param buff the text of the notification
     */
    public UpdateHolder(long id, StringBuffer buff) {
        // The id header is appended to the caller's own buffer, so the caller sees it too.
        this.msgId = id;
        this.buffer = buff;
        buffer.append(h_id).append(id);
    }

    /**
     * Empty constructor.
     */
    public UpdateHolder() {
    }

    /**
     * Creates a notification around a certain text.
     *
     * @param buff the text of the notification
     */
    public UpdateHolder(StringBuffer buff) {
        this.buffer = buff;
    }

    /**
     * Creates a notification of a certain class around certain text.
     *
     * @param buff the text of the notification
     * @throws InstantiationException if a new instance of the class can't be
     * created
     * @throws IllegalAccessException if the appropriate class or initializer
     * isn't accessible
     * @throws ClassNotFoundException if the class information can't be located
     */
    public static UpdateHolder getInstance(String buff)
            throws InstantiationException, IllegalAccessException,
            ClassNotFoundException {
        UpdateHolder holder = null;
        StringBuffer buffer = null;
        Class class_;
        String name;
        String classId = getValueFor(buff.toString(), h_classId);
        // A cached null means the property was missing on an earlier call; that case returns null
        // instead of throwing again.
        if (classMap.containsKey(classId)) {
            class_ = (Class) classMap.get(classId);
            if (class_ != null) {
                holder = (UpdateHolder) class_.newInstance();
            }
        } else {
            buffer = new StringBuffer();
            // The class name comes from the property "UDPSocketConnector.updateHolder.<classId>";
            // that class needs an accessible no-argument constructor.
            buffer.append("UDPSocketConnector").append(
                    ".updateHolder.").append(classId);
            name = System.getProperty(buffer.toString());
            if (name == null) {
                // The miss is cached, so later lookups of this id skip the property read.
                classMap.put(classId, null);
                buffer.append(
                        " property isn't found into the System Properties,");
                buffer.append("\nthe service ").append(
                        classId).append("' isn't installed.");
                throw new InstantiationException(buffer.toString()
                        + "\nbuffer: " + buff.toString());
            }
            class_ = Class.forName(name);
            classMap.put(classId, class_);
            holder = (UpdateHolder) class_.newInstance();
        }
        if (holder != null) {
            // Replaces the buffer made by the no-argument constructor with the received text.
            holder.setBuffer(buff);
        }
        return holder;
    }

    /**
     * Sets the IP address and port for the client to use in contacting the FE.
     *
     * @param port the port for the client to use for communicating with the FE
     * @param ip the IP address for the client to use for communicating with the
     * FE
     */
    public void setReplyTo(int port, String ip) {

        setValueFor(h_replyTo, new StringBuffer().append(ip).append(
                ':').append(port).toString());
    }

    /**
     * Passes back the IP address and port for the client to use in contacting
     * the FE.
     *
     * @param ip the IP address for the client to use for communicating with the
     * FE
     */
    public int getReplyTo(StringBuffer ip) {
        // Returns 0 and leaves ip untouched when the header is missing or has no colon. Splits at
        // the first colon; a non-numeric port throws NumberFormatException.
        String value = getValueFor(h_replyTo);
        if (value == null) {
            return 0;
        } else {
            int pos = value.indexOf(':');
            if (pos == -1) {
                return 0;
            } else {
                ip.append(value.substring(0, pos));
                return Integer.parseInt(value.substring(
                        pos + 1).trim());
            }
        }
    }

    /**
     * The name of the application for this client.
     *
     * @return the name of the application for this client.
     */
    public String getAppName() {
        // Read once and cached; a missing header is cached as "", so the header appended later is
        // not seen.
        if (appName == null) {
            appName = getValueFor(h_appName);
            if (appName == null) {
                appName = "";
            }
        }
        return appName;
    }

    /**
     * The GUID of the client.
     *
     * @return the GUID of the client
     */
    public String getDFEClientGUID() {
        return getValueFor(h_DFEClientGUIDName);
    }

    /**
     * The GUID of the server that is communicating with the FE.
     *
     * @return the GUID of the server that is communicating with the FE
     */
    public String getDFEProcessGUID() {
        return getValueFor(h_DFEProcessGUIDName);
    }

    /**
     * The type of the client that is communicating with the FE.
     *
     * @return the type of the client that is communicating with the FE
     */
    public String getDFEClientType() {
        // By default we think that the client is a Brisque FE.
        if (getDFEClientGUID() == null) {
            // The type depends only on whether a client GUID header is present.
            return Filter.BRISQUE_DFE_CLIENT;
        }
        return Filter.DIRECTOR_DFE_CLIENT;
    }

    /**
     * The name of the job on which the notifications is sent.
     *
     * @return the name of the job on which the notifications is sent
     */
    public String getJobName() {
        // Read once and cached, with "" for a missing header.
        if (jobName == null) {
            jobName = getValueFor(h_jobName);
            if (jobName == null) {
                jobName = "";
            }
        }
        return jobName;
    }

    /**
     * The name of the user associated with the job.
     *
     * @return the name of the user associated with the job
     */
    public String getUserName() {
        // A missing header sets userName to null, after which the header is never read again.
        if (userName != null) {
            if (userName.length() == 0) {
                userName = getValueFor(h_userName);
            }
        }
        return userName;
    }

    /**
     * Numeric identifier for this notification.
     *
     * @return the notification's identifier
     */
    public long getMsgId() {
        // Zero also means "not yet read", so a stored id of 0 is parsed again on each call. The
        // header text must be a plain decimal number; spaces make new Long throw.
        if (msgId != 0) {
            return msgId;
        }
        String value = getValueFor(h_id);
        if (value != null) {
            msgId = new Long(value).longValue();
            return msgId;
        } else {
            return 0;
        }
    }

    /**
     * Numeric identifier to be used for "correllating" this notitfication with
     * others.
     *
     * @return the identifier for doing the correllation
     */
    public long getCorrelationId() {
        // Same caching and parsing rules as getMsgId.
        if (correlationId != 0) {
            return correlationId;
        }
        String value = getValueFor(h_corId);
        if (value != null) {
            correlationId = new Long(value).longValue();
            return correlationId;
        } else {
            return 0;
        }
    }

    /**
     * Initializes the text in this notification.
     *
     * @param buff the text in this notification
     */
    public void setBuffer(String buff) {
        this.buffer = new StringBuffer(buff);
    }

    /**
     * The text in this notification as an array of byte.
     *
     * @return the array of bytes
     */
    public byte[] getBytes() {
        try {
            // Latin-1 maps each char to one byte; on failure the trace is printed and null
            // returned.
            return buffer.toString().getBytes("latin1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The text of this notification.
     *
     * @return the text in this notification
     */
    public StringBuffer getBuffer() {
        return buffer;
    }

    /**
     * The text of this notification.
     *
     * @return the text in this notification
     */
    public String toString() {
        return buffer.toString();
    }

    /**
     * Sets a certain value for a certain header.
     *
     * @param label the header of the item
     * @param value the value of the item
     */
    public void setValueFor(String label, String value) {

        // Appends only; an earlier item with the same label still wins, since getValueFor reads
        // the first match.
        buffer.append(label).append(value);
    }

    /**
     * Returns a certain value for a certain header.
     *
     * @param header the header of the item
     * @return the value of the item
     */
    public String getValueFor(String header) {

        // The value runs from just after the header to the next "#@" or the end, untrimmed: in
        // "#@msgId: 42#@appName: X" the msgId value is "42".
        String str = buffer.toString();
        int pos = str.indexOf(header);
        if (pos == -1) {
            return null;
        }
        int nextPos = str.indexOf("#@", pos + 1);
        if (nextPos == -1) {
            return str.substring(pos + header.length());
        } else {
            return str.substring(pos + header.length(), nextPos);
        }
    }

    /**
     * Returns a certain value for a certain header.
     *
     * @param text the text of the notification
     * @param header the header of the item
     * @return the value of the item
     */
    public static String getValueFor(String text, String header) {

        // Same parsing as the instance version, for text not yet held in a holder.
        int pos = text.indexOf(header);
        if (pos == -1) {
            return null;
        }
        int nextPos = text.indexOf("#@", pos + 1);
        if (nextPos == -1) {
            return text.substring(pos + header.length());
        } else {
            return text.substring(pos + header.length(), nextPos);
        }
    }

    /**
     * Returns true if a keyword appears in an array of items.
     *
     * @param items the array of items to be searched
     * @param tested the term in the items to be searched for
     * @return true if tested is in items
     */
    protected boolean isTakingPlace(Vector items, String tested) {
        // If tested isn't there, return true.
        int size = items.size();
        // An empty list never matches, even when tested is null. Otherwise a null tested, a
        // case-insensitive equal item, or an item "any" matches.
        for (int i = 0; i < size; ++i) {
            if (tested == null) {
                return true;
            }
            if (((String) items.get(i)).equalsIgnoreCase(tested)) {
                return true;
            }
            if (((String) items.get(i)).equalsIgnoreCase("any")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if the notification is satisfied by a certain filter.
     *
     * @param filter the filter being tested
     */
    public boolean isSatisfied(Filter filter) {
        // All four checks must pass; a dfeClient of "any" accepts both client types.
        if (!filter.dfeClient.equals(getDFEClientType())
                && !filter.dfeClient.equals("any")) {
            return false;
        }
        if (!isTakingPlace(filter.users, getUserName())) {
            return false;
        }
        if (!isTakingPlace(filter.operations, getAppName())) {
            return false;
        }
        if (!isTakingPlace(filter.jobs, getJobName())) {
            return false;
        }
        return true;
    }
}
