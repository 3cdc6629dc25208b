/*
 * Connects to a server over one TCP socket and exchanges data docs as DIME records, with one
 * thread writing queued docs and another reading and dispatching incoming ones. Initialize creates
 * the callback container and configures the sender, then the receiver; both write the shared
 * server and port fields. It then opens the socket, wraps its streams through connect() and starts
 * both threads, an order each step depends on. Send with a callback registers it before queueing,
 * so a reply whose RESPONSEID matches can be routed back to it. Finalize stops both threads and
 * closes the socket, and Reconnect reruns Initialize with the saved config.
 */
package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import EDU.oswego.cs.dl.util.concurrent.Channel;
import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;

import com.obnetia.spire.SoNET.Connector.IConnector;
import com.obnetia.spire.SoNET.Connector.IReceiveCalback;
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
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

class SocketConnector 
        implements IConnector, IConnectorController
{
    /**
     * Key under which UpdateConnectionStatus looks up the callback that receives generated
     * connection status docs.
     */
    public static final String START_STOP_MANAGER = "START_STOP_MANAGER";
    /**
     * Status codes understood by UpdateConnectionStatus; any other value builds no doc, and the
     * method returns false.
     */
    public static final int ConnectionEstablished = 1;
    public static final int ConnectionBroken = 2;
    
    protected Thread senderThread = null;
    protected Thread receiverThread = null;
    protected SocketSender sender = null;
    protected SocketReceiver receiver = null;
    /**
     * Default used when neither the application info nor the config supplies a port; the sender's
     * and then the receiver's Initialize may overwrite it.
     */
    protected int port = 7099;
    /**
     * Shared by both inner classes; the receiver loop runs only while this is non-null, and each
     * disconnect() sets it to null.
     */
    protected Socket socket = null;
    protected String server = "localhost";
    /**
     * Checked by both Dump methods in addition to a non-trivial dump folder, so turning it off
     * silences request and response dumps together.
     */
    protected boolean isDumpOn = true;
    /**
     * Becomes true only at the end of a fully successful Initialize and false again in Finalize.
     */
    protected boolean isConnected = false;
    /**
     * Kept so Reconnect can rerun Initialize with the same settings.
     */
    private IDataGroup config = null;
 
    private ApplicationInfo appInfo = ApplicationInfo.getInstance();
    
    /**
     * Maps keys such as response IDs or START_STOP_MANAGER to callbacks; the receiver is handed
     * this same instance, so registrations made here are visible to its dispatch.
     */
    protected IReceiveCalbackContainer m_ReceiveCalbackContainer;
    
    /**
     * Konstruktor
     */
    public SocketConnector()
    {
    }

    public void setDumpOn(boolean isDumpOn)
    {
        this.isDumpOn = isDumpOn;
    }
    
    /**
     * Returns false if Initialize has never been called; otherwise the result of a full
     * Initialize, which also builds a new callback container.
     */
    public boolean Reconnect()
    {
        if (config != null)
        {
            return Initialize(config);
        }
        return false;
    }

    /**
     * Initializes sender and receiver, opens the socket and starts both threads.
     */
    public boolean Initialize(IDataGroup config) 
    {
        boolean bRet = true;

        // A new container on every call, so callbacks registered before a Reconnect are not
        // carried over.
        m_ReceiveCalbackContainer = new ReceiveCalbackContainer();
        
        this.config = config;
        sender = new SocketSender();
        // Reads the SENDER config group and may set the shared server and port fields before the
        // socket exists.
        bRet = sender.Initialize(config);
        if (!bRet)
        {
            System.out.println("Cannot initialize SocketSender !");
            return false;
        }
        
        // Runs after the sender, so its RECEIVER settings overwrite the shared fields: with
        // SENDER_PORT 7100 and RECEIVER_PORT 7200 the socket opens on 7200.
        receiver = new SocketReceiver();
        bRet = receiver.Initialize(config, m_ReceiveCalbackContainer);
        if (!bRet)
        {
             System.out.println("Cannot initialize SocketReceiver !");
            return false;
        }
        
        try
        {
            // Opened only after both Initialize calls, so it uses the final server and port; on
            // failure false is returned before any thread starts.
            socket = new Socket(server, port);
            socket.setTcpNoDelay(true);
        }
        catch (Exception e)
        {
            bRet = false;
            System.out.println("SocketConnector: line 587 "+e.getMessage());
            System.out.println("Server: "+server);
            System.out.println("Port: "+port);
            return bRet;
    }
        
        // Both connect() calls wrap streams of the socket just opened, so they must follow its
        // creation; because of the short-circuit, the receiver is not connected when the sender
        // fails.
        if (sender.connect() && receiver.connect())
        {
        }
        else
        {
            System.out.println("Cannot connect to socket !");
            return false;
        }
        
        // Threads start only after both streams exist, since run() on either side uses them
        // straight away.
        senderThread = new Thread(sender);
        senderThread.start();
        
        receiverThread = new Thread(receiver);
        receiverThread.start();
        
        isConnected = true;
        
        int portDumper = -1;
        IDataGroup senderConfigGroup = config.
                GetGroupByRelPath("CONFIG\\CONNECTOR\\CONTROLLER");
        if (senderConfigGroup != null)
        {
            IDataParam param = senderConfigGroup.getIDataParamByName("PORT");
            if (param != null)
            {
                try
                {
                    portDumper = param.getIntValue();
                }
                catch (IllegalArgumentException ex)
                {
                    System.out.println(ex);
                }
            }
        }
        
        // Still true here, because every failure path above has already returned false.
        return bRet;
    }
    
    public boolean IsConnected()
    {
        return isConnected;
    }
    
    /**
     * Stops both threads and closes the connection.
     */
    public boolean Finalize()
    {
        // Sender first, then receiver; the sender's Finalize1 closes the socket and nulls it,
        // which also ends the receiver loop condition.
        boolean bRet = true;
 
        try
        {
            senderThread.stop();
            senderThread = null;
            sender.Finalize1();
            sender = null;
            
            // Finalize can run on the receiver thread itself (from Read or run after a socket
            // error); skipping stop() then lets that thread finish the cleanup below.
            if (receiverThread != Thread.currentThread())
            {
                receiverThread.stop();
            }
            receiver.Finalize1();
            receiverThread = null;
            receiver = null;
            
            isConnected = false;
        }
        catch(NullPointerException ex)
        {
            ex.printStackTrace();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        
        // izchistvane na asinhhronniq kontejner
        m_ReceiveCalbackContainer = null;
        
        return bRet;
    }

    /**
     * Registers the callback, then queues the doc; true means queued, not yet written to the
     * socket.
     */
    public boolean Send(IDataDoc signal, IReceiveCalback calback)
    {
        boolean bRet = false;
        // Fields are copied into locals so that a Finalize on another thread nulling them between
        // the check and the use cannot fail this call.
        IReceiveCalbackContainer container = m_ReceiveCalbackContainer;
        SocketSender s = sender;
        if (container == null || s == null)
        {
            return false;
        }
        
        // Registering before queueing lets a reply that arrives quickly still find its callback.
        bRet = container.PutIReceiveCalback(calback);
        if (bRet)
        {
            bRet = s.Send(signal);
        }
        // Rolls back the registration when either registering or queueing failed, so no callback
        // waits for a reply that will never be requested.
        if (!bRet)
        {
            container.RemoveIReceiveCalback(calback);
        }
        
        return bRet;
    }
    
    /**
     * Register calback
     */
    public boolean RegisterCalback(IReceiveCalback calback)
    {
        return m_ReceiveCalbackContainer.PutIReceiveCalback(calback);
    }
    
    /**
     * Unregister calback
     */
    public boolean UnregisterCalback(IReceiveCalback calback)
    {
        boolean bRet = true;
        
        m_ReceiveCalbackContainer.RemoveIReceiveCalback(calback);
        
        return bRet;
    }

    /**
     * Queues without a callback; false only when there is no sender or the enqueue is interrupted.
     */
    public boolean Send(IDataDoc signal)
    {
        SocketSender s = sender;
        return s != null && s.Send(signal);
    }
    
    /**
     * Builds a fixed Spire.update response with an EventModify group named after the status and
     * passes it straight to the START_STOP_MANAGER callback. Returns false when no such callback
     * is registered, the status is unknown, or parsing or the callback throws.
     */
    protected boolean UpdateConnectionStatus(int connectionStatus)
    {
        boolean bRet = false;
        
        IReceiveCalback calback = m_ReceiveCalbackContainer.GetIReceiveCalback(START_STOP_MANAGER);
        if (calback != null)
        {
            try
            {
                String strDataDoc = null;
                IDataDoc dataDoc = null;
                
                switch (connectionStatus)
                {
                    case ConnectionEstablished:
                        strDataDoc =
                                "<DATADOC> " +
                                "<GROUP NAME=\"BODY\">" +
                                "<GROUP NAME=\"RESPONSE\">" +
                                "<PARAM NAME=\"FUNCTION\">Spire.update</PARAM>" +
                                "<GROUP NAME=\"DATA\">" +
                                "<GROUP NAME=\"EventModify\">" +
                                "<GROUP NAME=\"ConnectionEstablished\">" +
                                "</GROUP>" +
                                "</GROUP>" +
                                "</GROUP>" +
                                "</GROUP>" +
                                "</GROUP>" +
                                "</DATADOC>";
                        break;
                    case ConnectionBroken:
                        strDataDoc =
                                "<DATADOC> " +
                                "<GROUP NAME=\"BODY\">" +
                                "<GROUP NAME=\"RESPONSE\">" +
                                "<PARAM NAME=\"FUNCTION\">Spire.update</PARAM>" +
                                "<GROUP NAME=\"DATA\">" +
                                "<GROUP NAME=\"EventModify\">" +
                                "<GROUP NAME=\"ConnectionBroken\">" +
                                "</GROUP>" +
                                "</GROUP>" +
                                "</GROUP>" +
                                "</GROUP>" +
                                "</GROUP>" +
                                "</DATADOC>";
                        break;
                }
                
                // Null when the status matched neither case, so nothing is delivered.
                if (strDataDoc != null)
                {
                    IDataDocFactory dataDocFactory = DataDocFactory.getInstance();
                    dataDoc = dataDocFactory.createDataDoc();
                    dataDoc.fillFromString(strDataDoc);
                    
                    calback.Calback(dataDoc);
                    bRet = true;
                }
            }
            catch (Exception ex)
            {
                bRet = false;
                System.out.println(ex);
                
            }

        }

        return bRet;
    }

    /**
     * Points both dumpers at a folder, or disables them with null; requires Initialize to have
     * created sender and receiver.
     */
    public void dumpConfig(boolean isDump, String dumpFolderRes)
    {
        if (isDump)
        {
            receiver.strDumpFolder = dumpFolderRes;
            sender.strDumpFolder = dumpFolderRes;
        }
        else
        {
            receiver.strDumpFolder = null;
            sender.strDumpFolder = null;
        }
    }
     
    /**
     * Reads DIME records from the socket and dispatches the received data docs.
     */
    class SocketReceiver 
            implements java.lang.Runnable
    {
        /**
         * Wraps the shared socket's input with a 61440-byte (60 * 1024) buffer.
         */
        protected BufferedInputStream input = null;
        protected IReceiveCalbackContainer m_IReceiveCalbackContainer = null;
        protected String strDumpFolder = null;
        /**
         * Counter that nothing in this class increments.
         */
        protected int m_iDumpCounter = 0;

        public SocketReceiver()
        {
        }

        /**
         * Must run after the outer socket is opened; returns false and prints the trace if the
         * input stream cannot be obtained.
         */
        public boolean connect()
        {
            boolean bRet = true;

            if (bRet)
            {
                try
                {
                    input = new BufferedInputStream(socket.getInputStream(), 60 * 1024);
                }
                catch (Exception e)
                {
                    bRet = false;
                    e.printStackTrace();
                 }
            }
            
            return bRet;
        }
        
        /**
         * Closes the input, then shuts down and closes the shared socket; setting socket to null
         * ends the run() loop at its next check.
         */
        void disconnect()
        {
            try
            {
                input.close();
                if (socket != null)
                {
                    socket.shutdownInput();
                    socket.close();
                }
                input = null;
                socket = null;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        /**
         * Stores the container for dispatch. Within the RECEIVER group, a server name from the
         * application info wins over the SERVER param, and a RECEIVER_PORT value wins over the
         * PORT param. An unparsable port is printed and the previous port kept, so "abc" leaves
         * 7099 or the sender's value. Without that group nothing changes, and the method always
         * returns true.
         */
        public boolean Initialize(IDataGroup config, IReceiveCalbackContainer calbackContainer)
        {
            boolean bRet = true;

            m_IReceiveCalbackContainer = calbackContainer;
            
            if (config != null)
            {
                IDataGroup senderConfigGroup = config.
                        GetGroupByRelPath("CONFIG\\CONNECTOR\\RECEIVER");
                if (senderConfigGroup != null)
                {
                    //server
                    String sName = appInfo.getServer();
                    if (sName != null && sName.length() > 0)
                    {
                        server = sName;
                    }
                    else
                    {
                        IDataParam param = senderConfigGroup.getIDataParamByName("SERVER");
                        if (param != null)
                        {
                            server = param.getStringValue();
                        }
                    }
                    //port
                    String sPort = (String) 
                            appInfo.getValue("RECEIVER_PORT");
                    if (sPort != null && sPort.length() > 0)
                    {
                        try
                        {
                            port = Integer.parseInt(sPort);
                        }
                        catch (IllegalArgumentException ex)
                        {
                            System.out.println(ex);
                        }
                    }
                    else
                    {
                        IDataParam param = senderConfigGroup.getIDataParamByName("PORT");
                        if (param != null)
                        {
                            try
                            {
                                port = param.getIntValue();
                            }
                            catch (IllegalArgumentException ex)
                            {
                                System.out.println(ex);
                            }
                        }
                    }
                    // dump folder
                    IDataParam param = senderConfigGroup.getIDataParamByName("DUMPFOLDER");
                    if (param != null)
                    {
                        strDumpFolder = param.getStringValue();
                    }
                }
            }

            return bRet;
        }

        /**
         * Clears the shared callback container before disconnecting, so no callback is invoked
         * after teardown.
         */
        public boolean Finalize1()
        {
            boolean bRet = true;
            
            m_IReceiveCalbackContainer.Clear();
            m_IReceiveCalbackContainer = null;
            
            disconnect();
            
            return bRet;
        }

        /**
         * @param  buf - byte [], into which the data is read;
         * @param  count - int, how much bytes should be read;
         * @return boolean 
         */
        protected boolean Read(byte[] buf, int count)
        {
            boolean bRet = false;
            
            int iReaded = 0;

            try
            {
                while(iReaded < count)
                {
                    iReaded += input.read(buf, iReaded, count - iReaded);
                }

                if (iReaded == count) 
                {
                    bRet = true;
                }

            }
            catch (Exception ex) {
                // A read error is treated as a lost server: the broken status is reported to
                // START_STOP_MANAGER, and the whole connector is torn down from this thread.
                System.out.println("SocketConnector: line 140 :"+ex.getMessage());
                System.out.println("SERVER DOWN !");
                UpdateConnectionStatus(ConnectionBroken);
                Finalize();
                bRet = false;
            }
    
            return bRet;
        }
        
        /**
         * Dumps the doc, then routes it by BODY/RESPONSE/RESPONSEID to the matching callback, or
         * else to the one registered as "CalbakcUnknown". Docs without a RESPONSE group are dumped
         * but delivered to no one; exceptions, including those from a callback, are printed and
         * yield false.
         */
        protected boolean ProcessDataDoc(IDataDoc dataDoc)
        {
            boolean bRet = true;

            try
            {
                
                Dump(dataDoc);
                
                IDataGroup body = dataDoc.getBody();
                IDataGroup response = null;
                if (body != null)
                {
                    response = body.getIDataGroupByName("RESPONSE");
                }
                if (response != null)
                {
                    String strResponseID = null;
                    // A missing RESPONSEID leaves the key null, so the lookup below depends on how
                    // the container treats a null key.
                    IDataParam param = response.getIDataParamByName("RESPONSEID");
                    if (param != null)
                    {
                        strResponseID = param.getStringValue();
                    }

                    IReceiveCalback calback = 
                        m_IReceiveCalbackContainer.GetIReceiveCalback(strResponseID);
                    if (calback != null)
                    {
                        calback.Calback(dataDoc);
                    }
                    else
                    {
                        calback = m_IReceiveCalbackContainer.GetIReceiveCalback("CalbakcUnknown");
                        if (calback != null)
                        {
                            calback.Calback(dataDoc);
                        }
                    }
                }
                
            }
            catch (Exception ex)
            {
                bRet = false;
                ex.printStackTrace();
            }

            return bRet;
        }
        
        /**
         * Reads the records that follow the message, one list entry per record until the
         * last-record flag; returns null if a later header cannot be read.
         */
        private ArrayList getMessageAttachments()
        {
            ArrayList attach = new ArrayList();
            SimpleDimeRecord dimeRecord = new SimpleDimeRecord();
            byte[] headerBuf = new byte[32];
            if (Read(headerBuf, 32))
            {
                dimeRecord.SetHeader(headerBuf);
            }
            while (true)
            {
                byte[] b = getAttachRecord(dimeRecord);
                // keep a slot for every record so names stay paired with their data
                attach.add(b);
                if (dimeRecord.isLastRecord())
                {
                    break;
                }
                else
                {
                    if (Read(headerBuf, 32))
                    {
                        dimeRecord.SetHeader(headerBuf);
                    }
                    else
                    {
                        return null;
                    }
                }
            }
            return attach;
        }
        
        /**
         * Returns one attachment's payload, joined across its chunks, reading a fresh header into
         * dimeRecord after each chunk that is not the last.
         */
        private byte[] getAttachRecord(SimpleDimeRecord dimeRecord)
        {
            ArrayList al = new ArrayList();
            byte[] result = null;
            byte[] headerBuf = new byte[32];
            
            // Fast path for a record held in one chunk: its bytes are returned directly without
            // the list and copy.
            if (dimeRecord.isLastChunk())
            {
                int length = dimeRecord.GetRecordLength();
                if (length > 0)
                {
                    byte[] recordBuf = new byte[length];
                    if (Read(recordBuf, length))
                    {
                        return recordBuf;
                    }
                }
            }    
            
            while (true)
            {
                int length = dimeRecord.GetRecordLength();
                if (length > 0)
                {
                    byte[] recordBuf = new byte[length];
                    if (Read(recordBuf, length))
                    {
                        al.add(recordBuf);
                    }
                }
                    if (dimeRecord.isLastChunk())
                    {
                        if (al.size() > 0)
                        {
                            // Joins the chunks in order: chunks of 100, 50 and 30 bytes give a
                            // 180-byte array, filled at offsets 0, 100 and 150.
                            int total_length = 0;
                            for (int i = 0; i < al.size(); i++)
                            {
                                total_length += ((byte[])al.get(i)).length;
                            }
                            result = new byte[total_length];
                            int current_position = 0;
                            for (int j = 0; j < al.size(); j++)
                            {
                                byte[] b = (byte[])al.get(j);
                                System.arraycopy(b, 0, result, current_position, b.length);
                                current_position += b.length;
                            }
                        }
                        // If no chunk had data, result stays null, so a zero-length attachment
                        // comes back as null.
                        al = null;
                        break;
                    }
                    if (Read(headerBuf, 32))
                    {
                        dimeRecord.SetHeader(headerBuf);
                    }
                    else
                    {
                        return null;
                    }
            }
            
            return result;
        }
        
        /**
         * Concatenates the decoded text of every chunk of the message record; empty chunks add
         * nothing. dimeRecord is updated in place, so afterwards it holds the last chunk's header.
         */
        private String getMessageRecord(SimpleDimeRecord dimeRecord)
        {
            byte[] headerBuf = new byte[32];
            String strDataDoc = "";
            while (true)
            {
                String tmpStr = getMessageBody(dimeRecord);
                if (tmpStr != null)
                {
                    strDataDoc += tmpStr;
                }    
                if (dimeRecord.isLastChunk())
                    break;
                else
                {
                    if (Read(headerBuf, 32))
                    {
                        dimeRecord.SetHeader(headerBuf);
                    }
                    else
                    {
                        // A header read failure abandons the whole message rather than returning
                        // partial text.
                        return null;
                    }
                }
            }
            return strDataDoc;
        }
        
        /**
         * Reads one chunk and decodes it as UTF-16LE, two bytes per character, so a 10-byte
         * payload gives 5 characters. Returns null without reading when the length is zero or
         * below.
         */
        private String getMessageBody(SimpleDimeRecord dimeRecord)
        {
            String strDataDoc = null;
            int length = dimeRecord.GetRecordLength();
            if (length > 0)
            {
                byte[] recordBuf = new byte[length];
                if (Read(recordBuf, length))
                {
                    try
                    {
                        strDataDoc = new String(recordBuf, "UTF-16LE");
                    }
                    catch (UnsupportedEncodingException ex)
                    {
                        ex.printStackTrace();
                        strDataDoc = null;
                    }            
                }
            }    
            return strDataDoc;
        }
        
        /**
         * Receive loop: reads records while the socket is open.
         */
        public void run()
        {
            byte[] headerBuf =
                new byte[32];
            
            try
            {
                SimpleDimeRecord dimeRecord = new SimpleDimeRecord();
                // Declared outside the loop, so it is only replaced when a first record arrives.
                ArrayList attachments = null;
                IDataDocFactory dataDocFactory = DataDocFactory.getInstance();
                while (socket != null) 
                {
                    IDataDoc dataDoc = null;
                    if (Read(headerBuf, 32)) 
                    {
                        dimeRecord.SetHeader(headerBuf);
                        if (dimeRecord.IsDataDoc())
                        {
                            String strDataDoc = null;
                            if (dimeRecord.isFirstRecord())
                            {
                                if (dimeRecord.isFirstChunk())
                                {
                                    strDataDoc = getMessageRecord(dimeRecord);
                                }    
                                else
                                {
                                    strDataDoc = getMessageBody(dimeRecord);
                                }
                                attachments = getMessageAttachments();
                            }
                            else
                            {
                                if (dimeRecord.isFirstChunk())
                                {
                                    strDataDoc = getMessageRecord(dimeRecord);
                                }
                                else
                                {
                                    strDataDoc = getMessageBody(dimeRecord);
                                }    
                            }
                            if (strDataDoc != null)
                            {
                                dataDoc = dataDocFactory.createDataDoc();
                                dataDoc.fillFromString(strDataDoc);
                                if (attachments != null)
                                {
                                    // Attachment names come from the params of the ATTACHMENTS
                                    // header group in order: the i-th param names the i-th record.
                                    // A null record is skipped, but i still advances, and pairing
                                    // stops when either side runs out.
                                    IDataGroup dg = dataDoc.getHeaders().getIDataGroupByName("ATTACHMENTS");
                                    if (dg != null)
                                    {
                                        dg.rewind();
                                        IDataParam dp = dg.nextIDataParam();
                                        int i = 0;
                                        while (dp != null && i < attachments.size())
                                        {
                                            String name = dp.getName();
                                            if (attachments.get(i) != null)
                                            {
                                                dataDoc.getAttachments().Add(name, 
                                                    (byte[])attachments.get(i));
                                            }
                                            i++;
                                            dp = dg.nextIDataParam();
                                        }
                                    }
                                    // The group is removed after pairing, so receivers see the
                                    // attachments only through getAttachments().
                                    dataDoc.getHeaders().deleteIDataGroup(dg);
                                }
                                ProcessDataDoc(dataDoc);
                                // A short pause after each dispatched doc lets other threads run.
                                Thread.sleep(1);
                            }
                        }
                    } 
                } 
            } 
            catch (Exception ex) 
            {
                System.out.println(ex);
                System.out.println("SERVER DOWN !");
                // Any exception ends the receive loop and tears the connector down from this
                // thread, which is why Finalize does not stop the current thread.
                Finalize();
            }
        }  
        
        private void Dump(IDataDoc dataDoc)
        {
            // Dumps only when a folder longer than one character is set and dumping is on. The
            // path is <folder>/SocketConnector/<server>/Receive, created if missing.
            if (strDumpFolder != null && strDumpFolder.length() > 1 && isDumpOn)
            {
                String str = 
                        strDumpFolder +
                        "/" + "SocketConnector/" +
                        server +
                        "/Receive"; 
                
                if (str != null && str.length() > 0)
                {
                    File f = new File(str);
                    if (f != null && !f.isDirectory())
                    {
                        f.mkdirs();
                    }
                }
                if (str != null)
                {
                    try
                    {
                        // A doc received at 14:05:09.123 for Spire.update is named
                        // 14-05-09_123_RESPONSE_Spire.update.xml.
                        String ext = getCurrentTime()+"_RESPONSE_"+
                                getFunctionName(dataDoc)+".xml";
                        String file = str + "/" + ext;
                        dataDoc.toFile(file, false, "UTF-16LE", true);
                    }
                    catch (Exception ex)
                    {
                        System.out.println(ex);
                    }
                }
            }
        }
    }

    /**
     * Writes queued data docs to the socket as DIME records.
     */
    class SocketSender 
            implements java.lang.Runnable
    {
        /**
         * Wraps the shared socket's output with a 61440-byte buffer; the run loop flushes it only
         * when the queue is empty.
         */
        protected BufferedOutputStream output = null;
        /**
         * An unbounded LinkedQueue: Send puts from any thread and run() takes on the sender
         * thread, so callers never wait for the socket.
         */
        protected Channel dataDocQueue = null;
        protected String strDumpFolder = null;
        protected int m_iDumpCounter = 0;
        
        public SocketSender() 
        {
        }

        /**
         * Must run after the outer socket is opened; returns false and prints the trace if the
         * output stream cannot be obtained.
         */
        boolean connect() 
        {
            boolean bRet = true;
               
            if (bRet)
            {
                try 
                {
                    output = new BufferedOutputStream(socket.getOutputStream(), 60 * 1024);
                } 
                catch (Exception ex) 
                {
                    bRet = false;
                    ex.printStackTrace();
                }
            }
            
            return bRet;
        }
        
        /**
         * Shuts down output, closes the stream and the shared socket, and nulls it, which also
         * stops the receiver loop.
         */
        void disconnect()
        {
            try
            {
                socket.shutdownOutput();
                output.close();
                output = null;
                socket.close();
                socket = null;
            }
            catch (Exception ex)
            {
                System.out.println(ex);
            }
        }

        /**
         * Always creates a fresh queue first, so Send works even when config is null. Server and
         * port are resolved as in the receiver, but from SENDER_PORT and the SENDER group.
         */
        public boolean Initialize(IDataGroup config)
        {
            boolean bRet = true;
            
            dataDocQueue = new LinkedQueue();

            if (config != null)
            {
                IDataGroup senderConfigGroup = config.
                        GetGroupByRelPath("CONFIG\\CONNECTOR\\SENDER");
                IDataParam param = null;
                if (senderConfigGroup != null)
                {
                    //server
                    String sName = appInfo.getServer();
                    if (sName != null && sName.length() > 0)
                    {
                        server = sName;
                    }
                    else
                    {
                        param = senderConfigGroup.getIDataParamByName("SERVER");
                        if (param != null)
                        {
                            server = param.getStringValue();
                        }
                    }
                    //port
                    String sPort = (String) 
                            appInfo.getValue("SENDER_PORT");
                    if (sPort != null && sPort.length() > 0)
                    {
                        try
                        {
                            port = Integer.parseInt(sPort);
                        }
                        catch (IllegalArgumentException ex)
                        {
                            System.out.println(ex);
                        }
                    }
                    else
                    {
                        param = senderConfigGroup.getIDataParamByName("PORT");
                        if (param != null)
                        {
                            try
                            {
                                port = param.getIntValue();
                            }
                            catch (IllegalArgumentException ex)
                            {
                                System.out.println(ex);
                            }
                        }   
                    }
                    // dump folder
                    param = senderConfigGroup.getIDataParamByName("DUMPFOLDER");
                    if (param != null)
                    {
                        strDumpFolder = param.getStringValue();
                        // "AUTO" makes a new folder by appending the current milliseconds straight
                        // to the temp directory path: "/tmp/" and 1234 give "/tmp/1234".
                        if (strDumpFolder.equals("AUTO"))
                        {
                            String tmpDir =  System.getProperty("java.io.tmpdir");
                            long l = System.currentTimeMillis();
                            strDumpFolder = tmpDir + l;
                            File f = new File(strDumpFolder);
                            if (f != null && !f.isDirectory())
                            {
                                f.mkdirs();
                            }
                        }
                    }
                }
            }

            return bRet;
        }

        public boolean Finalize1()
        {
            boolean bRet = true;
            
            // Drops queued docs that were not yet written, then closes the socket.
            dataDocQueue = null;

            disconnect();
            
            return bRet;
        }

        /**
         * Send loop: takes data docs from the queue and writes them out.
         */
        public void run()
        {
            String[] strForSend = null;

            while (true)
            {
                try 
                {
                    IDataDoc dataDoc = (IDataDoc)dataDocQueue.take();
                   
                    Dump(dataDoc);
                    
                    try
                    {
                        strForSend = 
                            SimpleDimeRecord.GenerateMessageRecords(dataDoc);
                        if (strForSend != null)
                        {
                            // send request
                            for (int i = 0; i < strForSend.length; i++)
                            {
                                output.write(strForSend[i].
                                        getBytes("UTF-16LE"));
                            }
                            
                            // add attachments
                            IAttachment iAttachment = dataDoc.getAttachments();
                            if( ! iAttachment.IsEmpty() ) 
                            {
                                iAttachment.Rewind();
                                StringBuffer atName = new StringBuffer();
                                ArrayList al = null;
                                for (int i = 0; i < dataDoc.getAttachments().Count(); i++)
                                { 
                                    byte[] b = iAttachment.Next(atName);
                                    al = null;
                                    // Only the final attachment is built with 'L', the others with
                                    // a blank flag.
                                    if (i + 1 == iAttachment.Count())
                                    {
                                        al = SimpleDimeRecord.buildAttachment(b, 'L');
                                    } 
                                    else
                                    {
                                        al = SimpleDimeRecord.buildAttachment(b, ' ');
                                    }    
                                    for (int j = 0; j < al.size(); j++)
                                    {
                                        AttachmentRecord ar = (AttachmentRecord)al.get(j);
                                        // Each record is sent as its header followed by the bytes
                                        // from startChunk up to, but not including, endChunk.
                                        output.write(concat(ar.header, b, 
                                            ar.startChunk, ar.endChunk - ar.startChunk));
                                    }
                                }
                                Thread.sleep(1);
                            }    

                            // Flushing only when nothing else is waiting lets back-to-back docs
                            // share the buffer and go out together.
                            if (dataDocQueue.peek() == null)
                            {
                                output.flush();
                            }

                            Thread.sleep(1);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }    
                    
                } 
                catch (Exception ex) 
                {
                    // An error outside the per-doc handler, such as an interrupted take(), tears
                    // down the whole connector.
                    System.out.println("SocketConnector line 501");
                    Finalize();
                }
            }
        }

        /**
         * True means the doc was queued, not that it was written; false only if the put is
         * interrupted.
         */
        public boolean Send(IDataDoc dataDoc)
        {
            boolean bRet = true;
            
            try
            {
                dataDocQueue.put(dataDoc);
            }
            catch (InterruptedException ex)
            {
                bRet = false;
                System.out.println(ex);
            }

            return bRet;
        }
         
        private void Dump(IDataDoc dataDoc)
        {
            // Same rules as the receiver's Dump, but writes under
            // <folder>/SocketConnector/<server>/Send with _REQUEST_ in the file name.
            if (strDumpFolder != null && strDumpFolder.length() > 1 && isDumpOn)
            {
                String str = 
                        strDumpFolder +
                        "/" + "SocketConnector/" +
                        server +
                        "/Send"; 
                
                if (str != null && str.length() > 0)
                {
                    File f = new File(str);
                    if (f != null && !f.isDirectory())
                    {
                        f.mkdirs();
                    }
                }
                if (str != null)
                {
                    try
                    {
                        String ext = getCurrentTime()+"_REQUEST_"+
                                getFunctionName(dataDoc)+".xml";
                        String file = str + "/" + ext;
                        dataDoc.toFile(file, false, "UTF-16LE", true);
                    }
                    catch (Exception ex)
                    {
                        System.out.println(ex);
                    }
                }
            }
        }
     
    }
    
    /**
     * Returns b1 followed by length bytes of b2 from start: a 12-byte header with start 100 and
     * length 50 gives 62 bytes, the payload at offset 12. A null b1 counts as empty; a null or
     * empty b2 yields null.
     */
    private byte[] concat(byte[] b1, byte[] b2, int start, int length)
    {
        if (b2 == null || b2.length == 0)
            return null;
        int length1 = (b1 == null) ? 0 : b1.length;
        byte[] b = new byte[length1 + length];
        if (b1 != null)
        {
            System.arraycopy(b1, 0, b, 0, b1.length);
        }
        System.arraycopy(b2, start, b, length1, length);
        return b;
    }    
    
    /**
     * Formats the local time as hours-minutes-seconds plus unpadded milliseconds, so 09:07:05.042
     * becomes "09-07-05_42".
     */
    protected String getCurrentTime()
    {
        long time = System.currentTimeMillis();
        GregorianCalendar c = new GregorianCalendar();
        c.setTimeInMillis(time);
        SimpleDateFormat format = 
                new SimpleDateFormat("HH-mm-ss_S");
        return format.format(c.getTime());
    }
    
    
    /**
     * Takes BODY\REQUEST\FUNCTION first, then BODY\RESPONSE\FUNCTION; if neither exists it returns
     * "", so dump names end in _REQUEST_.xml or _RESPONSE_.xml.
     */
    protected String getFunctionName(IDataDoc dataDoc)
    {
        String str = "";
        IDataParam function = dataDoc.GetParamByRelPath("BODY\\REQUEST\\FUNCTION");
        if (function != null)
        {
            str = function.getStringValue();
        }
        else
        {
            function = dataDoc.GetParamByRelPath("BODY\\RESPONSE\\FUNCTION");
            if (function != null)
            {
                str = function.getStringValue();
            }
        }
            
        return str;
    }
}
