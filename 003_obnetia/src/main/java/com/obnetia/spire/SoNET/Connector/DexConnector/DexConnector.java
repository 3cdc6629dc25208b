/*
 * Turns one connected TCP socket into a two-way connector that exchanges DIME-framed data
 * documents. A sender thread takes queued documents, encodes each as UTF-16LE message records
 * followed by attachment records, and writes them to a buffered output stream. A receiver thread
 * reads 32-byte record headers, rebuilds chunked message text and attachment payloads into a data
 * document, and passes it to a registered callback. Both inner classes share the outer socket,
 * streams, dump folder, guid and callback container. The constructor runs Init, which configures
 * sender then receiver, opens the streams and only then starts both threads; Finalize shuts them
 * down and removes the connector from the manager.
 */
package com.obnetia.spire.SoNET.Connector.DexConnector;

import EDU.oswego.cs.dl.util.concurrent.Channel;
import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;

import com.obnetia.spire.SoNET.Connector.IConnector;
import com.obnetia.spire.SoNET.Connector.IReceiveCalback;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.AttachmentRecord;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.IConnectorController;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.IReceiveCalbackContainer;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.MultiConnectorsManager;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.ReceiveCalbackContainer;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SimpleDimeRecord;
import com.obnetia.spire.javabase.datasource.DataDoc.IAttachment;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

public class DexConnector implements IConnector, IConnectorController {

    /**
     * Key of the callback that UpdateConnectionStatus looks up to report connection status
     * documents.
     */
    public static final String START_STOP_MANAGER = "START_STOP_MANAGER";

    /**
     * Status codes accepted by UpdateConnectionStatus; any other value builds no document and
     * makes it return false.
     */
    public final static int ConnectionEstablished = 1;
    public final static int ConnectionBroken = 2;

    /**
     * Finalize only drops these references; it neither joins nor interrupts the threads.
     */
    protected Thread senderThread = null;
    protected Thread receiverThread = null;
    protected SocketSender sender = null;
    protected SocketReceiver receiver = null;

    /**
     * Shared by both inner classes; each disconnect sets it to null, and that null is what ends
     * the receiver loop in SocketReceiver.run.
     */
    protected Socket socket = null;
    protected String server = null;
    /**
     * Empty until the first START_DEX document supplies a GUID; it prefixes every trace line and
     * is the key used to add and remove this connector in MultiConnectorsManager and
     * ApplicationInfo.
     */
    protected String guid = "";

    /**
     * Set once on the first START_DEX that carries a GUID, so later START_DEX documents cannot
     * change guid.
     */
    protected boolean isStarted = false;
    /**
     * Both Dump methods write only when this flag is true and a dump folder longer than one
     * character is set.
     */
    protected boolean isDumpOn = true;

    protected boolean isConnected = false;

    /**
     * Shared dump root written by both Initialize methods; Init configures the sender first, so a
     * RECEIVER DUMPFOLDER value replaces a SENDER one, and dumpConfig can later replace or clear
     * it.
     */
    protected String strDumpFolder = null;

    /**
     * Filled in Init from MultiConnectorsManager; registerNewConnector reads this outer field
     * rather than the parameter of SocketReceiver.Initialize.
     */
    private IDataGroup config = null;

    /**
     * Always this instance, set in the constructor; it is what gets registered with beans and with
     * MultiConnectorsManager.
     */
    private IConnector connector = null;

    /**
     * Created in Init with 60 KB buffers; the receiver closes input and the sender closes output.
     */
    protected BufferedInputStream input = null;
    protected BufferedOutputStream output = null;

    /**
     * Shared with the receiver, which looks up FULL_DEX, CalbakcUnknown and START_STOP_MANAGER
     * callbacks here.
     */
    protected IReceiveCalbackContainer m_ReceiveCalbackContainer;

    /**
     * Reads DIME records from the shared input stream on its own thread and dispatches each
     * rebuilt data document.
     */
    class SocketReceiver implements Runnable {

        protected IReceiveCalbackContainer m_IReceiveCalbackContainer = null;
        protected int m_iDumpCounter = 0;

        public SocketReceiver() {
        }

        /**
         * Closes input before the socket. Nulling socket makes the while condition in run fail, so
         * the receive loop stops after its current iteration.
         */
        void disconnect() {
            try {
                input.close();

                if (socket != null) {
                    socket.shutdownInput();
                    socket.close();
                }

                input = null;
                socket = null;
            } catch (Exception ex) {
                DexApplicationServer.GetInstance().LogException(ex);
            }
        }

        /**
         * Keeps the callback container for dispatch. With a non-null config it reads the optional
         * RECEIVER DUMPFOLDER value and registers the connector with every configured bean. It
         * returns true in all cases.
         */
        public boolean Initialize(IDataGroup config,
                IReceiveCalbackContainer calbackContainer) {
            boolean bRet = true;
            this.m_IReceiveCalbackContainer = calbackContainer;

            if (config != null) {
                IDataGroup senderConfigGroup = config.GetGroupByRelPath(
                        "CONFIG\\CONNECTOR\\RECEIVER");
                if (senderConfigGroup != null) {

                    IDataParam param = senderConfigGroup.
                            getIDataParamByName("DUMPFOLDER");

                    if (param != null) {
                        strDumpFolder = param.getStringValue();
                    }
                }
                // Registration runs only when a configuration group was supplied.
                registerNewConnector(true);
            }
            return bRet;
        }

        /**
         * Each parameter value in the REGISTRATION group names a class. The class is loaded by
         * reflection, its declared no-argument getInstance is invoked statically, the result is
         * cast to IAppDocBean, and the outer connector is then registered or unregistered. A
         * failure for one class is logged and the loop moves on to the next name.
         */
        protected void registerNewConnector(boolean ifRegister) {
            IDataGroup registrationConfigGroup = config.GetGroupByRelPath(
                    "CONFIG\\CONNECTOR\\REGISTRATION");
            if (registrationConfigGroup != null) {
                // Resets iteration so nextIDataParam starts from the first parameter on every
                // call.
                registrationConfigGroup.rewind();
                IDataParam p = null;
                while ((p = registrationConfigGroup.nextIDataParam()) != null) {
                    String className = p.getStringValue();
                    try {
                        Class c = Class.forName(className);
                        Method m = c.getDeclaredMethod(
                                "getInstance");
                        IAppDocBean bean = (IAppDocBean) m.invoke(null);
                        if (ifRegister == true) {
                            bean.RegisterNewConnector(connector);
                        } else {
                            bean.UnRegisterConnector(connector);
                        }
                    } catch (Exception ex) {
                        DexApplicationServer.GetInstance().LogException(ex);
                    }
                }
            }
        }

        /**
         * Clears callbacks, closes the input side and socket, and only then unregisters from the
         * beans.
         */
        public boolean Finalize1() {
            boolean bRet = true;
            m_IReceiveCalbackContainer.Clear();
            m_IReceiveCalbackContainer = null;
            disconnect();
            registerNewConnector(false);
            return bRet;
        }

        /**
         * Fills buf from offset zero until exactly count bytes arrive, looping because a single
         * read may return fewer; for count 32, a first read of 20 bytes is followed by a read of
         * 12 at offset 20. On any exception it logs, reports ConnectionBroken and finalizes the
         * whole connector, then returns false.
         */
        protected boolean Read(byte[] buf, int count) {

            boolean bRet = false;
            int iReaded = 0;

            try {

                while (iReaded < count) {
                    iReaded = iReaded + input.read(buf, iReaded, count - iReaded);
                }

                if (iReaded == count) {

                    bRet = true;
                }
            } catch (Exception ex) {
                DexApplicationServer.GetInstance().LogException(ex);

                DexApplicationServer.GetInstance().PrintTrace(guid + " SERVER DOWN !");

                // Must come before Finalize, which nulls the callback container that
                // UpdateConnectionStatus reads.
                UpdateConnectionStatus(ConnectionBroken);

                Finalize();

                bRet = false;
            }

            return bRet;
        }

        /**
         * Dumps the document, handles START_DEX by adopting the GUID from Configuration\GUID and
         * adding the connector to MultiConnectorsManager, then dispatches. Exceptions are logged
         * and produce false.
         */
        protected boolean ProcessDataDoc(IDataDoc dataDoc) {
            boolean bRet = true;
            try {
                Dump(dataDoc);

                String function = getFunctionName(dataDoc);
                if (function.equalsIgnoreCase("START_DEX")) {
                    DexApplicationServer.GetInstance().PrintTrace(guid + " START_DEX Received !");
                    IDataParam pGUID = dataDoc.getBody().GetParamByRelPath("Configuration\\GUID");
                    if (pGUID != null && !isStarted) {
                        guid = pGUID.getStringValue();
                        isStarted = true;
                        MultiConnectorsManager.getInstance().addDexConnector(guid, connector);
                        DexApplicationServer.GetInstance().PrintTrace(guid + " Connector started and added to MultiConnectorsManager with GUID: " + guid);
                    }
                }

                // Every received document, START_DEX included, goes to the FULL_DEX callback when
                // one is registered; CalbakcUnknown is consulted only when it is not.
                IReceiveCalback calback = m_IReceiveCalbackContainer.
                        GetIReceiveCalback("FULL_DEX");
                if (calback != null) {

                    calback.Calback(dataDoc);

                } else {
                    calback = m_IReceiveCalbackContainer.
                            GetIReceiveCalback("CalbakcUnknown");

                    if (calback != null) {
                        calback.Calback(dataDoc);
                    }
                }
            } catch (Exception ex) {
                bRet = false;
                DexApplicationServer.GetInstance().LogException(ex);
            }
            return bRet;
        }

        /**
         * Collects the attachment records that follow a message's first record. It reads a header,
         * appends each assembled payload (null included) to the list, and stops after the record
         * flagged as the last. A failed header read partway through makes the whole result null.
         */
        private ArrayList getMessageAttachments() {
            ArrayList attach = new ArrayList();
            SimpleDimeRecord dimeRecord = new SimpleDimeRecord();
            byte[] headerBuf = new byte[32]; // buf for DIME header
            byte[] b = null;

            //read first header
            if (Read(headerBuf, 32)) {
                dimeRecord.SetHeader(headerBuf);
            }
            while (true) {
                b = getAttachRecord(dimeRecord);
                // keep a slot for every record so names stay paired with their data
                attach.add(b);

                // if it is last dime record, break while loop
                if (dimeRecord.isLastRecord()) {
                    break;
                }

                // otherwise read the header of the next dime record
                if (!Read(headerBuf, 32)) {
                    attach = null;
                    break;
                }

                dimeRecord.SetHeader(headerBuf);
            }
            return attach;
        }

        /**
         * Rebuilds one attachment that may be split into chunks. A single-chunk record with
         * positive length is returned straight from the read. Otherwise each chunk payload is read
         * in turn, with the next 32-byte header read between chunks, until the record flagged as
         * the last chunk; the pieces are then joined. Chunks of 4096 and 1000 bytes give a
         * 5096-byte array with the second chunk starting at offset 4096. A zero-length chunk or a
         * failed header read returns null.
         */
        private byte[] getAttachRecord(SimpleDimeRecord dimeRecord) {
            ArrayList al = new ArrayList();
            byte[] result = null;
            byte[] recordBuf = null;
            byte[] headerBuf = new byte[32]; // buf for DIME header
            int total_length = 0;
            int length = 0;

            // if it is single chunk attachment
            if (dimeRecord.isLastChunk()) {
                length = dimeRecord.GetRecordLength();
                if (length > 0) {
                    recordBuf = new byte[length];
                    if (Read(recordBuf, length)) {
                        return recordBuf;
                    }
                }
            }

            // get other chunks of the attachment
            while (true) {
                length = dimeRecord.GetRecordLength();

                if (length > 0) {
                    recordBuf = new byte[length];
                    if (Read(recordBuf, length)) {
                        al.add(recordBuf);
                    }

                    if (dimeRecord.isLastChunk()) {
                        break;
                    }
                } else {
                    al = null;
                    break;
                }

                if (!Read(headerBuf, 32)) {
                    al = null;
                    break;
                }

                dimeRecord.SetHeader(headerBuf);
            }

            // Sums the chunk sizes first so the result is allocated once; an empty list leaves
            // result null.
            if (al != null) {
                if (al.size() > 0) {
                    for (int i = 0; i < al.size(); i++) {
                        total_length += ((byte[]) al.get(i)).length;
                    }

                    result = new byte[total_length];
                    int current_position = 0;
                    for (int i = 0; i < al.size(); i++) {
                        byte[] b = (byte[]) al.get(i);
                        System.arraycopy(b, 0, result, current_position, b.length);
                        current_position += b.length;
                    }
                }
                al = null;
                return result;
            } else {
                return null;
            }
        }

        /**
         * Starts from a header that has already been read and appends the decoded text of each
         * fragment, reading the next header after every fragment that is not the last chunk.
         * Fragments that decode to null add nothing, and a failed header read returns null for the
         * whole message. Three chunks holding "ab", "cd" and "e" yield "abcde".
         */
        private String getMessageRecord(SimpleDimeRecord dimeRecord) { // dimeRecord is that of the first fragment of the message
            byte[] headerBuf = new byte[32]; // buf for DIME header
            String strDataDoc = "";
            String tmpStr = null;

            while (true) {
                //get the fragment bodyText and append it to the string strDataDoc
                tmpStr = getMessageBody(dimeRecord);
                if (tmpStr != null) {
                    strDataDoc = strDataDoc + tmpStr;
                }

                // if it is last fragment, break while loop
                if (dimeRecord.isLastChunk()) {
                    break;
                }

                //if it is not the last fragment, get record header

                if (!Read(headerBuf, 32)) {
                    strDataDoc = null;
                    break;
                }
                dimeRecord.SetHeader(headerBuf);

            }

            // return the message bodyText
            return strDataDoc;

        }

        /**
         * Reads GetRecordLength bytes and decodes them as UTF-16LE, two bytes per character, so a
         * 10-byte record gives 5 characters. It returns null for zero length, a failed read or an
         * unsupported encoding.
         */
        private String getMessageBody(SimpleDimeRecord dimeRecord) {
            String strDataDoc = null;
            byte[] recordBuf = null;
            int length = dimeRecord.GetRecordLength();
            if (length > 0) {
                recordBuf = new byte[length];
                if (Read(recordBuf, length)) {
                    try {
                        strDataDoc = new String(recordBuf,
                                "UTF-16LE");
                    } catch (UnsupportedEncodingException ex) {
                        DexApplicationServer.GetInstance().LogException(ex);
                        strDataDoc = null;
                    }
                }
            }


            return strDataDoc;
        }

        /**
         * Loops while the socket is set, reading one 32-byte header each pass. A header whose
         * record is not a data document is ignored, and the next 32 bytes are read as a new
         * header. Any exception that escapes logs, traces and finalizes the connector.
         */
        public void run() {
            byte[] headerBuf = new byte[32]; // buf for DIME header

            try {
                SimpleDimeRecord dimeRecord = new SimpleDimeRecord();
                ArrayList attachments = null;

                IDataDocFactory dataDocFactory = DataDocFactory.getInstance();

                while (socket != null) {
                    IDataDoc dataDoc = null;

                    if (Read(headerBuf, 32)) {
                        dimeRecord.SetHeader(headerBuf);

                        // it is a dataDoc record
                        if (dimeRecord.IsDataDoc()) {

                            String strDataDoc = null;

                            // is first record
                            if (dimeRecord.isFirstRecord()) {

                                if (dimeRecord.isFirstChunk()) {
                                    strDataDoc = getMessageRecord(dimeRecord);
                                } else {
                                    strDataDoc = getMessageBody(dimeRecord);
                                }

                                // attachments follow the first record
                                attachments = getMessageAttachments();
                            } // not first dime record
                            else {
                                if (dimeRecord.isFirstChunk()) {
                                    strDataDoc = getMessageRecord(dimeRecord);
                                } else {
                                    strDataDoc = getMessageBody(dimeRecord);
                                }
                            }

                            // Null text means a read or decode failed, so no document is built or
                            // dispatched for this record.
                            if (strDataDoc != null) {
                                dataDoc = dataDocFactory.createDataDoc();
                                dataDoc.fillFromString(strDataDoc);
                                DexApplicationServer.GetInstance().PrintTrace(guid + " ==============Request received===============");
                                DexApplicationServer.GetInstance().PrintTrace(dataDoc.toString());
                                DexApplicationServer.GetInstance().PrintTrace(guid + " =============================================");

                                // Attachment names come from the ATTACHMENTS header group and are
                                // paired by position: the i-th parameter name goes with the i-th
                                // payload. A null payload is skipped but still uses up a name,
                                // which keeps later pairs aligned; names or payloads beyond the
                                // shorter list are ignored.
                                if (attachments != null) {

                                    IDataGroup dg = dataDoc.getHeaders().getIDataGroupByName("ATTACHMENTS");
                                    if (dg != null) {
                                        dg.rewind();
                                        IDataParam dp = dg.nextIDataParam();
                                        int i = 0;
                                        String name;
                                        while (dp != null && i < attachments.size()) {
                                            name = dp.getName();
                                            if (attachments.get(i) != null) {
                                                dataDoc.getAttachments().Add(name, (byte[]) attachments.get(i));
                                            }
                                            i++;
                                            dp = dg.nextIDataParam();
                                        }
                                    }
                                    // Drops the name list from the headers once it has been used,
                                    // so callbacks see names only through the attachments
                                    // collection.
                                    dataDoc.getHeaders().deleteIDataGroup(dg);
                                }

                                ProcessDataDoc(dataDoc);
                                Thread.sleep(1);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                DexApplicationServer.GetInstance().LogException(ex);
                DexApplicationServer.GetInstance().PrintTrace(guid + " SERVER DOWN !");
                Finalize();
            }
        }

        /**
         * Writes the received document in UTF-16LE to <dumpFolder>/DexConnector/<host>/Receive and
         * creates the directory first. At 14:03:07.125 with function START_DEX the file is
         * 14-03-07_125_RESPONSE_START_DEX.xml. Errors are logged and do not affect processing.
         */
        private void Dump(IDataDoc dataDoc) {

            {
                if (strDumpFolder != null && strDumpFolder.length() > 1
                        && isDumpOn) {

                    String str = strDumpFolder + "/" + "DexConnector/" + server + "/Receive";

                    if (str != null && str.length() > 0) {
                        File f = new File(str);
                        if (f != null) {
                            if (!f.isDirectory()) {
                                f.mkdirs();
                            }
                        }
                    }

                    if (str != null) {
                        try {
                            String ext = getCurrentTime()
                                    + "_RESPONSE_" + getFunctionName(dataDoc) + ".xml";

                            String file = str + "/" + ext;
                            // The function name comes from the incoming document, so the canonical
                            // path is checked; a name such as "../x" would resolve outside the
                            // Receive folder and is refused with a logged IOException.
                            if (isInsideFolder(new File(str), new File(file))) {
                                dataDoc.toFile(file, false, "UTF-16LE", true);
                            } else {
                                throw new IOException("Dump file outside dump folder: " + ext);
                            }

                        } catch (Exception ex) {
                            DexApplicationServer.GetInstance().LogException(ex);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes queued data documents to the shared output stream on its own thread, one document at
     * a time.
     */
    class SocketSender implements Runnable {

        protected Channel dataDocQueue = null;
        protected int m_iDumpCounter = 0;

        public SocketSender() {
        }

        /**
         * Half-closes output, closes the stream and the socket, then nulls them; nulling socket
         * also ends the receiver loop.
         */
        void disconnect() {
            try {
                socket.shutdownOutput();

                output.close();

                output = null;
                socket.close();
                socket = null;

            } catch (Exception ex) {
                DexApplicationServer.GetInstance().LogException(ex);
            }
        }

        /**
         * Creates a fresh unbounded queue and reads the optional SENDER DUMPFOLDER value. The
         * value AUTO is replaced by the temp directory plus the current milliseconds, with no
         * separator added, so "/tmp/" and 12345 give "/tmp/12345", and that directory is created.
         */
        public boolean Initialize(IDataGroup config) {
            boolean bRet = true;
            dataDocQueue = new LinkedQueue();

            if (config != null) {
                IDataGroup senderConfigGroup = config.GetGroupByRelPath(
                        "CONFIG\\CONNECTOR\\SENDER");
                IDataParam param = senderConfigGroup == null ? null
                        : senderConfigGroup.getIDataParamByName("DUMPFOLDER");
                if (param != null) {
                    strDumpFolder = param.getStringValue();
                    if (strDumpFolder.equals("AUTO")) {
                        String tmpDir = System.getProperty("java.io.tmpdir");
                        long l = System.currentTimeMillis();
                        strDumpFolder = tmpDir + l;
                        File f = new File(strDumpFolder);
                        if (f != null) {
                            if (!f.isDirectory()) {
                                f.mkdirs();
                            }
                        }
                    }
                }
            }
            return bRet;
        }

        /**
         * Nulling the queue makes the run loop condition fail before the streams are closed.
         */
        public boolean Finalize1() {
            boolean bRet = true;
            dataDocQueue = null;
            disconnect();
            return bRet;
        }

        /**
         * Blocks on take for each document, dumps it, writes its message records and then its
         * attachment records. A failure while encoding or writing is logged and the loop moves on
         * to the next document. A failure in take or in the dump step finalizes the whole
         * connector.
         */
        public void run() {
            while (dataDocQueue != null) {
                try {
                    IDataDoc dataDoc = (IDataDoc) dataDocQueue.take();
                    Dump(dataDoc);

                    DexApplicationServer.GetInstance().PrintTrace(guid + " ============== SEND Request ===============");
                    DexApplicationServer.GetInstance().PrintTrace(dataDoc.toString());
                    DexApplicationServer.GetInstance().PrintTrace(guid + " =============================================");

                    String[] strForSend = null;

                    try {
                        // Each string is written as its UTF-16LE bytes; a null result writes
                        // nothing for this document, attachments included.
                        strForSend = SimpleDimeRecord.GenerateMessageRecords(
                                dataDoc);

                        if (strForSend != null) {

                            // write dataDoc body to output stream
                            for (int i = 0; i < strForSend.length; i++) {
                                output.write(strForSend[i].getBytes(
                                        "UTF-16LE"));
                            }

                            // write attachments to output stream
                            IAttachment iAttachment = dataDoc.getAttachments();
                            // Each attachment is cut into records by buildAttachment. The last one
                            // is flagged 'L' so the receiving side's isLastRecord ends
                            // getMessageAttachments. Each record is written as its header followed
                            // by the slice from startChunk up to endChunk of the payload.
                            if (!iAttachment.IsEmpty()) {
                                iAttachment.Rewind();
                                StringBuffer atName = new StringBuffer();
                                ArrayList al = null;
                                byte[] b = null;
                                AttachmentRecord ar = null;
                                for (int i = 0; i < dataDoc.getAttachments().
                                        Count(); i++) {
                                    b = iAttachment.Next(atName);

                                    // the last attachment is flagged as the last record
                                    if ((i + 1) == iAttachment.Count()) {
                                        al = SimpleDimeRecord.buildAttachment(b,
                                                'L');
                                    } else {
                                        al = SimpleDimeRecord.buildAttachment(b,
                                                ' ');
                                    }

                                    for (int i1 = 0; i1 < al.size(); i1++) {
                                        ar = ((AttachmentRecord) al.get(i1));
                                        output.write(concat(ar.header, b,
                                                ar.startChunk,
                                                ar.endChunk - ar.startChunk));
                                    }
                                }
                                Thread.sleep(1);
                            }

                            // Flushes only when no further document is waiting, so consecutive
                            // documents share one flush; the 60 KB buffer also flushes itself when
                            // full.
                            if (dataDocQueue.peek() == null) {
                                output.flush();
                            }
                            Thread.sleep(1);
                        }
                    } catch (Exception ex) {
                        DexApplicationServer.GetInstance().LogException(ex);
                    }
                } catch (Exception ex) {
                    DexApplicationServer.GetInstance().LogException(ex);
                    Finalize();
                }
            }
        }

        /**
         * LinkedQueue is unbounded, so put does not wait for space; an interrupt is logged and
         * returns false.
         */
        public boolean Send(IDataDoc dataDoc) {
            boolean bRet = true;
            try {
                dataDocQueue.put(dataDoc);
            } catch (InterruptedException ex) {
                bRet = false;
                DexApplicationServer.GetInstance().LogException(ex);
            }
            return bRet;
        }

        /**
         * Same layout as the receiver's dump, but under Send with _REQUEST_ in the file name,
         * written before the document is sent.
         */
        private void Dump(IDataDoc dataDoc) {

            {
                if (strDumpFolder != null && strDumpFolder.length() > 1
                        && isDumpOn) {

                    String str = strDumpFolder + "/" + "DexConnector/" + server + "/Send";

                    if (str != null && str.length() > 0) {
                        File f = new File(str);
                        if (f != null) {
                            if (!f.isDirectory()) {
                                f.mkdirs();
                            }
                        }
                    }

                    if (str != null) {
                        try {

                            String ext = getCurrentTime()
                                    + "_REQUEST_" + getFunctionName(dataDoc) + ".xml";

                            String file = str + "/" + ext;
                            if (isInsideFolder(new File(str), new File(file))) {
                                dataDoc.toFile(file, false, "UTF-16LE", true);
                            } else {
                                throw new IOException("Dump file outside dump folder: " + ext);
                            }

                        } catch (Exception ex) {

                            DexApplicationServer.GetInstance().LogException(ex);
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires an already connected socket. The peer's host name names the dump subfolder, and
     * Init runs here, so both threads are running when the constructor returns. An unconnected
     * socket throws RuntimeException.
     */
    public DexConnector(Socket socket) throws RuntimeException {
        connector = this;
        this.socket = socket;
        if (socket.isConnected()) {
            server = socket.getInetAddress().getHostName();
            Init();
        } else {
            throw new RuntimeException("DexConnector socket not connected!");
        }
    }

    /**
     * Both Dump methods read this flag on each call, so the change takes effect from the next
     * document.
     */
    public void setDumpOn(boolean isDumpOn) {
        this.isDumpOn = isDumpOn;
    }

    /**
     * Always false; this connector does not reconnect.
     */
    public boolean Reconnect() {
        return false;
    }

    /**
     * Sender and receiver are configured first so a failure returns before any stream or thread
     * exists. The streams must be open before the threads start, because both threads use them at
     * once. isConnected becomes true only after both threads have started.
     */
    private boolean Init() {
        boolean bRet = true;
        m_ReceiveCalbackContainer = new ReceiveCalbackContainer();
        config = MultiConnectorsManager.getInstance().getDexConnectorInitGroup();
        sender = new SocketSender();
        bRet = sender.Initialize(config);

        if (!bRet) {
            DexApplicationServer.GetInstance().PrintTrace(guid + " Cannot initialize Dex SocketSender !");
            return false;
        }

        receiver = new SocketReceiver();
        bRet = receiver.Initialize(config, m_ReceiveCalbackContainer);

        if (!bRet) {
            DexApplicationServer.GetInstance().PrintTrace(guid + " Cannot initialize Dex SocketReceiver !");
            return false;
        }

        try {
            // Init the socket's input and output streams
            input = new BufferedInputStream(socket.getInputStream(), 60 * 1024);
            output = new BufferedOutputStream(socket.getOutputStream(), 60 * 1024);
        } catch (Exception e) {
            DexApplicationServer.GetInstance().LogException(e);
            bRet = false;
            return bRet;
        }

        // The manager decides whether this connector's configuration is dumped; this happens
        // before the threads start.
        if (MultiConnectorsManager.getInstance().isDumpConfigNeeded()) {
            MultiConnectorsManager.getInstance().dumpConfig(this);
        }

        senderThread = new Thread(sender);
        senderThread.start();

        receiverThread = new Thread(receiver);
        receiverThread.start();
        isConnected = true;

        return bRet;
    }

    /**
     * The argument is ignored; configuration always comes from MultiConnectorsManager, and each
     * call runs Init again on the same socket.
     */
    public boolean Initialize(IDataGroup config) {

        return Init();
    }

    public boolean IsConnected() {

        return isConnected;
    }

    /**
     * Finalizes the sender, which closes output and the socket, then the receiver, which closes
     * input and unregisters. It then clears callbacks and removes the connector from the manager
     * and ApplicationInfo under guid. Exceptions are logged, the container is nulled afterwards,
     * and the result is always true.
     */
    public boolean Finalize() {
        boolean bRet = true;

        try {
            senderThread = null;
            sender.Finalize1();
            sender = null;

            receiver.Finalize1();
            receiverThread = null;
            receiver = null;

            isConnected = false;

            m_ReceiveCalbackContainer.Clear();

            MultiConnectorsManager.getInstance().removeDexConnector(guid);
            ApplicationInfo.removeInstance(guid);

        } catch (NullPointerException ex) {
            DexApplicationServer.GetInstance().LogException(ex);
        } catch (Exception ex) {
            DexApplicationServer.GetInstance().LogException(ex);
        }

        m_ReceiveCalbackContainer = null;
        return bRet;
    }

    /**
     * Registers the callback before queueing, so a response that arrives quickly can already find
     * it. If registration or queueing fails, the callback is removed again. The result is true
     * only when both steps succeed.
     */
    public boolean Send(IDataDoc signal, IReceiveCalback calback) {
        boolean bRet = false;

        bRet = m_ReceiveCalbackContainer.PutIReceiveCalback(calback);

        if (bRet) {
            bRet = sender.Send(signal);
        }

        if (!bRet) {
            m_ReceiveCalbackContainer.RemoveIReceiveCalback(calback);
        }

        return bRet;
    }

    public boolean RegisterCalback(IReceiveCalback calback) {

        return m_ReceiveCalbackContainer.PutIReceiveCalback(calback);
    }

    /**
     * Returns true whether or not the callback was present.
     */
    public boolean UnregisterCalback(IReceiveCalback calback) {

        boolean bRet = true;

        m_ReceiveCalbackContainer.RemoveIReceiveCalback(calback);

        return bRet;
    }

    /**
     * Queues without registering a callback, so any reply reaches only callbacks already in the
     * container.
     */
    public boolean Send(IDataDoc signal) {

        return sender.Send(signal);
    }

    /**
     * Builds a fixed Spire.update document whose EventModify group holds a child named after the
     * status and passes it synchronously to the START_STOP_MANAGER callback. ConnectionBroken (2)
     * produces the ConnectionBroken group. The result is true only when the callback exists, the
     * status is one of the two codes, and nothing throws.
     */
    protected boolean UpdateConnectionStatus(int connectionStatus) {
        boolean bRet = false;

        /**
         * <DATADOC> <GROUP NAME="BODY"> <GROUP NAME="RESPONSE"> <PARAM
         * NAME="FUNCTION">Spire.update</PARAM> <GROUP NAME="DATA"> <GROUP
         * NAME="EventModify"> <GROUP NAME="ConnectionEstablished"> </GROUP>
         * </GROUP> </GROUP> </GROUP> </GROUP> </DATADOC>
         */
        /**
         * <DATADOC> <GROUP NAME="BODY"> <GROUP NAME="RESPONSE"> <PARAM
         * NAME="FUNCTION">Spire.update</PARAM> <GROUP NAME="DATA"> <GROUP
         * NAME="EventModify"> <GROUP NAME="ConnectionBroken"> </GROUP> </GROUP>
         * </GROUP> </GROUP> </GROUP> </DATADOC>
         */
        IReceiveCalback calback = m_ReceiveCalbackContainer.
                GetIReceiveCalback(START_STOP_MANAGER);

        if (calback != null) {
            try {
                String strDataDoc = null;
                IDataDoc dataDoc = null;

                switch (connectionStatus) {
                    case ConnectionEstablished:
                        strDataDoc =
                                "<DATADOC> <GROUP NAME=\"BODY\"><GROUP NAME=\"RESPONSE\"><PARAM NAME=\"FUNCTION\">Spire.update</PARAM><GROUP NAME=\"DATA\"><GROUP NAME=\"EventModify\"><GROUP NAME=\"ConnectionEstablished\"></GROUP></GROUP></GROUP></GROUP></GROUP></DATADOC>";

                        break;
                    case ConnectionBroken:
                        strDataDoc =
                                "<DATADOC> <GROUP NAME=\"BODY\"><GROUP NAME=\"RESPONSE\"><PARAM NAME=\"FUNCTION\">Spire.update</PARAM><GROUP NAME=\"DATA\"><GROUP NAME=\"EventModify\"><GROUP NAME=\"ConnectionBroken\"></GROUP></GROUP></GROUP></GROUP></GROUP></DATADOC>";
                        break;

                    default:
                        break;
                }

                if (strDataDoc != null) {
                    IDataDocFactory dataDocFactory = DataDocFactory.
                            getInstance();
                    dataDoc = dataDocFactory.createDataDoc();
                    dataDoc.fillFromString(strDataDoc);
                    calback.Calback(dataDoc);
                    bRet = true;
                }
            } catch (Exception ex) {
                bRet = false;
                DexApplicationServer.GetInstance().LogException(ex);
            }
        }

        return bRet;
    }

    /**
     * Passing false clears the folder, which stops dumping in both directions until a folder is
     * set again.
     */
    public void dumpConfig(boolean isDump, String dumpFolderRes) {
        if (isDump == true) {
            strDumpFolder = dumpFolderRes;
        } else {
            strDumpFolder = null;
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The trailing
     * separator stops a sibling folder from matching by prefix: base /d/Send/ does not match
     * /d/SendX/f.xml.
     */
    private boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Returns b1 followed by length bytes of b2 starting at start; a null b1 adds no prefix, and a
     * null or empty b2 returns null. A 12-byte header with start 0 and length 100 gives 112 bytes.
     */
    private byte[] concat(byte[] b1, byte[] b2, int start, int length) {
        if (b2 == null || b2.length == 0) {
            return null;
        }

        int length1 = (b1 == null ? 0 : b1.length);

        byte[] b = new byte[length1 + length];
        if (b1 != null) {
            System.arraycopy(b1, 0, b, 0, b1.length);
        }
        System.arraycopy(b2, start, b, length1, length);
        return b;
    }

    /**
     * Time of day only, with the pattern letter S giving unpadded milliseconds: 5 ms formats as
     * "5" and 125 ms as "125". A new formatter is built on each call.
     */
    protected String getCurrentTime() {
        long time = System.currentTimeMillis();

        GregorianCalendar c = new GregorianCalendar();
        c.setTimeInMillis(time);

        SimpleDateFormat format = new SimpleDateFormat("HH-mm-ss_S");

        return format.format(c.getTime());
    }

    /**
     * Reads the BODY\FUNCTION parameter and returns an empty string when it is absent. In that
     * case the dump name ends in "_.xml" and the START_DEX comparison is false.
     */
    protected String getFunctionName(IDataDoc dataDoc) {
        String str = "";

        IDataParam function = dataDoc.GetParamByRelPath("BODY\\FUNCTION");;

        if (function != null) {
            str = function.getStringValue();
        }
        return str;
    }
}
