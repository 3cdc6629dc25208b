/*
 * Runs a socket server that reads DIME-style framed records from one connected client at a time,
 * rebuilds them into IDataDoc documents with byte attachments, and writes queued documents back in
 * the same framing. Initialize configures the sender and receiver from the CONFIG\SERVER_CONNECTOR
 * groups, opens a ServerSocket on the shared port, and only then starts one thread for each. The
 * receiver thread owns the accepted connection and sets the shared output stream, which the sender
 * thread writes to after taking documents from its queue. Received documents go to the optional
 * frame. When a response map entry matches the request's FUNCTION, a response file is loaded and
 * queued for sending. Both sides can dump each document to a folder as XML.
 */
package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import EDU.oswego.cs.dl.util.concurrent.Channel;
import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;

import com.obnetia.spire.SoNET.TestGates.OneSocketConnectorFrame;
import com.obnetia.spire.javabase.datasource.DataDoc.IAttachment;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

public class SocketConnectorServer
{
    protected Thread senderThread = null;
    protected Thread receiverThread = null;
    protected SocketSender sender = null;
    protected SocketReceiver receiver = null;
    protected OneSocketConnectorFrame frame = null;
    /**
     * Listening port, default 7099. Both inner Initialize methods may overwrite it, and the
     * receiver's runs last, so its PORT value wins when both are set.
     */
    protected int port = 7099;
    protected ServerSocket socket = null;
    /**
     * Output stream of the current client. The receiver thread replaces it on each accepted
     * connection and the sender thread writes to it. Read closes and clears it when the client
     * drops.
     */
    protected BufferedOutputStream output = null;
    protected String server = "localhost";
    
    /**
     * Frame callbacks for connect, disconnect and received documents happen only when a frame has
     * been set here; otherwise the server runs without them.
     */
    public void SetServer(OneSocketConnectorFrame server)
    {
        this.frame = server;
    }
    
    /**
     * Reads framed records from the current connection on its own thread. Each record starts with
     * a 32-byte header parsed by SimpleDimeRecord, followed by the number of payload bytes that
     * header gives.
     */
    class SocketReceiver implements Runnable
    {
        protected BufferedInputStream input = null;
        protected String strDumpFolder = null;
        /**
         * Maps a FUNCTION value to the path of a response document file; ProcessDataDoc looks
         * entries up here.
         */
        protected IDataGroup m_ResponseMap = null;
        protected int m_iDumpCounter = 0;
        
        public SocketReceiver()
        {
            
        }
        
        /**
         * Closes the client input stream; called by Finalize1 and when run ends on an exception.
         */
        void disconnect()
        {
            try
            {
                input.close();
                input = null;
            }
            catch(Exception ex)
            {
                System.out.println(ex);
            }
        }
        /**
         * Reads PORT and DUMPFOLDER from CONFIG\SERVER_CONNECTOR\RECEIVER, plus the response map.
         * A null config or missing entries keep the defaults, an unparsable PORT is printed and
         * ignored, and the method returns true in every case.
         */
        public boolean Initialize(IDataGroup config)
        {
            //load configuration data
            boolean bRet = true;
            
            if(config!=null)
            {
                IDataGroup readerConfigGroup = config.GetGroupByRelPath("CONFIG\\SERVER_CONNECTOR\\RECEIVER");      
                
                if(readerConfigGroup != null)
                {
                    IDataParam param = readerConfigGroup.getIDataParamByName("PORT");
                    
                    if(param != null)
                    {
                        try
                        {
                            port = param.getIntValue();
                        }
                        catch(IllegalArgumentException ex)
                        {
                            System.out.println(ex);
                        }
                    }
                    
                    param = readerConfigGroup.getIDataParamByName("DUMPFOLDER");
                    
                    if(param!=null)
                    {
                        strDumpFolder = param.getStringValue();
                    }
                }
                
                m_ResponseMap = config.GetGroupByRelPath("CONFIG\\SERVER_CONNECTOR\\RESPONSE_MAP");
            }
            
            return bRet;
        }
        
        public boolean Finalize1()
        {
            disconnect();
            
            return true;
        }
        
        /**
         * Blocks until count bytes have been placed in buf, calling read repeatedly because a
         * single read may return fewer bytes. Any exception is treated as the client leaving: the
         * shared output stream is closed and cleared and false is returned. A false from the
         * header read in run then closes the socket.
         */
        protected boolean Read(byte[] buf, int count)
        {
            boolean bRet = false;
            int iReaded = 0;
            
            try
            {
            	//此处可以考虑改成非阻塞模式
                while(iReaded < count)
                {
                	iReaded += input.read(buf, iReaded, count - iReaded);
                }
                if(iReaded==count)
                {
                    bRet = true;
                }
            }
            catch(Exception ex)
            {
                System.out.println("Client Disconnected !");
                if(output!=null)
                {
                    try{
                        output.close();
                        output = null;
                    }catch(Exception e){}
                }
                bRet = false;
            }
            
            return bRet;
        }

        /**
         * Dumps the document and passes it to the frame. It then answers automatically when
         * BODY\REQUEST carries both RESPONSEID and FUNCTION and the response map has a parameter
         * named after the function. The mapped file is loaded, its BODY\RESPONSE\RESPONSEID is set
         * or added with the request's RESPONSEID, and the result is queued through Send. Errors
         * are printed, and the method returns true regardless.
         */
        protected boolean ProcessDataDoc(IDataDoc dataDoc)
        {
            boolean bRet = true;
            
            // -- 如果Frame存在，就把收到的IDataDoc直接转交给Frame --
            Dump(dataDoc);
            
            if(frame!=null)
            {
                frame.ReceivedDataServer(dataDoc);
            }
            IDataGroup body = dataDoc.getBody();
            IDataGroup request = null;
            
            if(body!=null)
            {
                request = body.getIDataGroupByName("REQUEST");
            }
            
            if(request!=null)
            {
                String strFunction = null;
                String strResponseID = null;
                
                IDataParam param = request.getIDataParamByName("RESPONSEID");
                
                if(param!=null)
                {
                    strResponseID = param.getStringValue();
                }
                
                param = request.getIDataParamByName("FUNCTION");
                
                if(param!=null)
                {
                    strFunction = param.getStringValue();
                }
                
                if(m_ResponseMap!=null && strFunction!=null && strResponseID!=null)
                {
                    String strResponseFile = null;
                    param = m_ResponseMap.getIDataParamByName(strFunction);
                    
                    if(param!=null)
                    {
                        strResponseFile = param.getStringValue();
                    }
                    
                    if(strResponseFile!=null)
                    {
                        try
                        {
                            IDataDocFactory dataDocFactory = DataDocFactory.getInstance();
                            IDataDoc dataDocResponse = dataDocFactory.createDataDoc();
                            dataDocResponse.fromFile(strResponseFile);
                            
                            // Without a BODY\RESPONSE group the loaded document is still sent,
                            // only without the request's RESPONSEID copied in.
                            IDataGroup responseGroup = dataDocResponse.GetGroupByRelPath("BODY\\RESPONSE");
                            
                            if(responseGroup!=null)
                            {
                                param = responseGroup.getIDataParamByName("RESPONSEID");
                                
                                if(param==null)
                                {
                                    responseGroup.addIDataParam("RESPONSEID", strResponseID);
                                }
                                else
                                {
                                    param.setValue(strResponseID);
                                }
                            }
                            
                            // This only queues the document. The sender thread does the writing,
                            // so the reply goes out after any documents already queued.
                            SocketConnectorServer.this.Send(dataDocResponse); // 这个情况下直接Send
                        }catch(Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }
            }
            
            return bRet;
        }
        /**
         * Reads every attachment record that follows the message. It reads the first attachment
         * header, then collects one byte array per record from getAttachRecord until a header
         * flags the last record or a header read fails. Records that yield no bytes are skipped,
         * so list positions count only records that had data.
         */
        private ArrayList getMessageAttachments()
        {
            ArrayList attach = new ArrayList();
            SimpleDimeRecord dimeRecord = new SimpleDimeRecord();
            byte[] headerBuf = new byte[32];
            if (Read(headerBuf, headerBuf.length))
            {
                dimeRecord.SetHeader(headerBuf);
            }
            while(true)
            {
                byte[] b = getAttachRecord(dimeRecord);
                if(b != null)
                {
                    attach.add(b);
                }
                if(dimeRecord.isLastRecord())
                {
                    break;
                }
                else
                {
                    if (Read(headerBuf, headerBuf.length))
                        dimeRecord.SetHeader(headerBuf);
                    else
                        break;
                }
            }
            return attach;
        }
        /**
         * Joins the chunks of one attachment record into a single array, reading a new header
         * between chunks until a header marks the last chunk. For chunks of 4 and 6 bytes the
         * total is 10, with the second chunk copied at offset 4. Returns null when a header cannot
         * be read, when its length is negative, or when no chunk was read.
         */
        private byte[] getAttachRecord(SimpleDimeRecord dimeRecord)
        {
            ArrayList al = new ArrayList();
            byte[] result = null;
            byte[] headerBuf = new byte[32];
            while(true)
            {
                int length = dimeRecord.GetRecordLength();
                
                if (length >= 0)
                {
                    // A zero length is accepted here and gives an empty chunk, unlike
                    // getMessageBody, which needs a positive length.
                    byte[] recordBuf = new byte[length];

                    if (Read(recordBuf, recordBuf.length))
                    {                    	
                        al.add(recordBuf);
                    }
                    if(dimeRecord.isLastChunk())
                    {
                        //already read the last chunk
                        if(al.size() > 0)
                        {
                            //must calculate total length before create result array
                            int total_length = 0;
                            for(int i=0; i<al.size(); i++)
                            {
                                total_length += ((byte[])al.get(i)).length;
                            }
                            //now with the correct length
                            result = new byte[total_length];
                            //do a concat in ArrayList
                            
                            int current_position = 0;
                            for(int i=0; i<al.size(); i++)
                            {
                                System.arraycopy(((byte[])al.get(i)),0,result,current_position,((byte[])al.get(i)).length);
                                current_position += ((byte[])al.get(i)).length;
                            }
                            
                        }
                        al = null;
                        break;
                    }
                    else
                    {
                        //there are more records behind, get next one
                        if (Read(headerBuf, headerBuf.length))
                            dimeRecord.SetHeader(headerBuf);
                        else
                            return null;
                    }
                }                
                else
                {
                    //no readable header (the client is gone), nothing more to read
                    return null;
                }
            }
            return result;
        }

        /**
         * Builds the text of a chunked message record by decoding each chunk with getMessageBody
         * and appending it, reading the next header until one marks the last chunk. Chunks that
         * fail to read or decode add nothing. A failed header read makes the whole result null,
         * which run treats as no document.
         */
        private String getMessageRecord(SimpleDimeRecord dimeRecord)
        {
            byte[] headerBuf = new byte[32];
            String strDataDoc = "";
            while (true)
            {
                String tmpStr = getMessageBody(dimeRecord);
                if(tmpStr != null)
                    strDataDoc += tmpStr;

                if(dimeRecord.isLastChunk())
                {
                    break;
                } else
                {
                    //there are more records behind, get next one
                    if (Read(headerBuf, headerBuf.length))
                        dimeRecord.SetHeader(headerBuf);
                    else
                        return null;
                }
            }
            return strDataDoc;
        }

        /**
         * Reads the payload of the current header and decodes it as UTF-16LE, two bytes per
         * character, so a 10-byte record gives a 5-character string. Returns null for a
         * non-positive length or a failed read.
         */
        private String getMessageBody(SimpleDimeRecord dimeRecord)
        {
            String strDataDoc = null;
            int length = dimeRecord.GetRecordLength();
            if (length > 0)
            {
                byte[] recordBuf = new byte[length];

                if (Read(recordBuf, recordBuf.length))
                {
                	try
                	{
                		strDataDoc = new String(recordBuf, "UTF-16LE");
                	}
                    catch(UnsupportedEncodingException ex){
                    	ex.printStackTrace();
                    	strDataDoc = null;
                    }
                }
            }
            return strDataDoc;
        }

        /**
         * Accepts clients one after another on the shared ServerSocket and serves each until a
         * read fails. For each message record it collects the text and, when the record is the
         * first one, also reads the attachment records after it. It then parses the text into a
         * document, attaches the bytes and calls ProcessDataDoc. An exception outside the
         * per-connection setup ends the thread and closes the input stream; this includes accept
         * failing once Finalize closes the ServerSocket.
         */
        public void run()
        {
            byte[] headerBuf = new byte[32];
            
            try
            {
                SimpleDimeRecord dimeRecord = new SimpleDimeRecord();
                ArrayList attachments = null;
                IDataDocFactory dataDocFactory = DataDocFactory.getInstance(); 

                // the first accepted connection is not used
                socket.accept();

                while(true)
                {
                    // This local hides the ServerSocket field, which is why the next line reaches
                    // the field through SocketConnectorServer.this.
                    Socket socket = null;
                    socket = SocketConnectorServer.this.socket.accept();
                    
                    if(socket.isConnected())
                    {
                        try
                        {
                        	//第二个参数可以改
                        	   input = new BufferedInputStream(socket.getInputStream(),60*1024);
                               // Replacing the shared output here sends the sender thread's later
                               // writes to the newly connected client. Both streams buffer 61440
                               // bytes.
                               output = new BufferedOutputStream(socket.getOutputStream(),60*1024);
                               
                               if(frame!=null)
                                   frame.clientConnected();	// 服务器收到连接
                        }
                        catch (IOException e)
                        {
                            System.out.println(e);
                        }
                    }
                    
                    // Serves this client until Read fails. Only one client is read at a time,
                    // because the next accept happens only after this loop ends.
                    while(socket!=null)
                    {
                        IDataDoc dataDoc = null;
                        attachments = null;
                        if(Read(headerBuf, headerBuf.length))
                        {
                            dimeRecord.SetHeader(headerBuf);
                            // A header that is not a message record is dropped, and the next 32
                            // bytes are read as a new header.
                            if(dimeRecord.IsDataDoc())
                            {
                                String strDataDoc = null;
                                if(dimeRecord.isFirstRecord()) //in this case, attachment after messageRecord
                                {
                                    // A first-chunk flag means the text spans several chunks, so
                                    // getMessageRecord gathers them; otherwise the single payload
                                    // is read directly.
                                    if(dimeRecord.isFirstChunk())
                                    {
                                        strDataDoc = getMessageRecord(dimeRecord);
                                    }
                                    else
                                    {
                                        strDataDoc = getMessageBody(dimeRecord);
                                    }
                                    // get attachments into an arraylist
                                    attachments = getMessageAttachments();
                                }
                                else // not first record, no attachmentsRecord here
                                {
                                    if(dimeRecord.isFirstChunk())
                                    {
                                        strDataDoc = getMessageRecord(dimeRecord);
                                    }
                                    else
                                    {
                                        strDataDoc = getMessageBody(dimeRecord);
                                    }
                                }

                                // Null text, from a failed header read partway through the message
                                // or a non-positive length, skips the document. Attachments read
                                // with it are discarded.
                                if(strDataDoc != null)
                                {
                                    dataDoc = dataDocFactory.createDataDoc();
                                    dataDoc.fillFromString(strDataDoc);
                                    if(attachments != null)
                                    {
                                        // Attachment names come from the parameters of the
                                        // ATTACHMENTS header group. The i-th parameter name is
                                        // paired with the i-th received byte array, stopping at
                                        // the shorter of the two, so with three names and two
                                        // arrays only the first two names get attachments. The
                                        // group is then removed so the headers no longer carry it.
                                        IDataGroup dg = dataDoc.getHeaders().GetGroupByRelPath("ATTACHMENTS");
                                        if(dg != null)
                                        {
                                            dg.rewind();
                                            IDataParam dp = dg.nextIDataParam();

                                            for(int i=0; dp != null && i < attachments.size();dp = dg.nextIDataParam())
                                            {
                                                String name = dp.getName();
                                                dataDoc.getAttachments().Add(name, (byte[])attachments.get(i));
                                                i++;
                                            }
                                            dataDoc.getHeaders().deleteIDataGroup(dg);
                                        }
                                    }
                                    
                                    ProcessDataDoc(dataDoc);//Server收到信息，这里进行处理
                                    // Short pause between documents from the same client.
                                    Thread.sleep(10);
                                }
                            }
                            //else ignore this record
                        }
                        else
                        {
                        	// A failed header read means the client is gone. The socket is closed,
                        	// the frame is told, and the loop exits back to accept for the next
                        	// client.
                        	socket.close();
                            socket = null;
                            if(frame!=null)
                                frame.clientDisconnected();
                        }
                    }
                }
            }catch(Exception ex)
            {
                System.out.println(ex);
                disconnect();
            }
        }

        /**
         * Writes the received document to the dump folder when one is configured. With counter 3
         * and REQUESTID abc the file is 3_abc_Req.xml. Without a REQUESTID it is 3_3_Request.xml,
         * since the counter appears both in the default name and in the prefix. dumpPath rejects
         * names that would land outside the folder, and any error is printed without stopping
         * processing.
         */
        private void Dump(IDataDoc dataDoc)
        {
            
            if(strDumpFolder!=null)
            {
                try
                {
                    m_iDumpCounter++;
                    String strDumpFile = Integer.toString(m_iDumpCounter) + "_Request.xml";
                    
                    IDataParam reqID = dataDoc.GetParamByRelPath("BODY\\REQUEST\\REQUESTID");
                    if(reqID != null)
                    	strDumpFile = reqID.getStringValue() + "_Req.xml";
                    
                    dataDoc.toFile(dumpPath(strDumpFolder, Integer.toString(m_iDumpCounter) + "_" + strDumpFile));
                }catch(Exception ex)
                {
                    System.out.println(ex);
                }
            }
        }
    }
    
    /**
     * Writes queued documents to the shared output stream on its own thread. Send from any thread
     * adds to the queue and run takes them one at a time, so documents go out in the order they
     * were queued.
     */
    class SocketSender implements Runnable
    {
        protected Channel dataDocQueue = null;
        protected String strDumpFolder = null;
        protected int m_iDumpCounter = 0;
        
        public SocketSender()
        {
            
        }
        
        /**
         * Creates the queue and reads PORT and DUMPFOLDER from CONFIG\SERVER_CONNECTOR\RESPONSER.
         * The queue must exist before Send or run is used, and the method returns true in every
         * case.
         */
        public boolean Initialize(IDataGroup config)
        {
            //load configuration data
            boolean bRet = true;
            
            dataDocQueue = new LinkedQueue();
            
            if(config!=null)
            {
                IDataGroup senderConfigGroup = config.GetGroupByRelPath("CONFIG\\SERVER_CONNECTOR\\RESPONSER");
                
                if(senderConfigGroup!=null)
                {
                    IDataParam param = senderConfigGroup.getIDataParamByName("PORT");
                    
                    if(param!=null)
                    {
                        try
                        {
                            port = param.getIntValue();
                        }
                        catch(IllegalArgumentException ex)
                        {
                            System.out.println(ex);
                        }
                    }
                    
                    param = senderConfigGroup.getIDataParamByName("DUMPFOLDER");
                    
                    if(param!=null)
                    {
                        strDumpFolder = param.getStringValue();
                    }
                }
            }
            
            return bRet;
        }
        
        /**
         * Clears the queue. After an exception, run sees the null queue and stops.
         */
        public boolean Finalize1()
        {
            boolean bRet = true;
            
            dataDocQueue = null;
            
            return bRet;
        }
        /**
         * Blocks on the queue, then writes each document as its message records encoded in
         * UTF-16LE, followed by its attachments. Each attachment is split into records built by
         * SimpleDimeRecord.buildAttachment. Exceptions are printed and the loop moves on to the
         * next document. It stops instead on an InterruptedException, a cleared queue or an
         * interrupted thread.
         */
        public void run()
        {
            try
            {
                
                String strForSend[] = null;
                
                while(true)
                {
                    try
                    {
                        IDataDoc dataDoc = (IDataDoc)dataDocQueue.take();
                        Dump(dataDoc);
                        
                        strForSend = SimpleDimeRecord.GenerateMessageRecords(dataDoc);
                        
                        if(strForSend!=null)
                        {
                        	// 二进制方式发送
                        	for(int i=0;i<strForSend.length;i++)
                            {
                                output.write(strForSend[i].getBytes("UTF-16LE"));
                            }
                        	// 把Attachment发到Output中去
                        	IAttachment iAttachment = dataDoc.getAttachments();
                        	if(!iAttachment.IsEmpty())
                        	{
                        		iAttachment.Rewind();
                        		StringBuffer atName = new StringBuffer();
                        		for(int i=0;i<dataDoc.getAttachments().Count();i++)
                        		{
                        			byte[] b = iAttachment.Next(atName);
                        			ArrayList al = null;
                         			if(i+1 == iAttachment.Count())
                         			{
                         				al = SimpleDimeRecord.buildAttachment(b, 'L');	        				// last record
                         			}
                         			else
                         			{
                         				al = SimpleDimeRecord.buildAttachment(b, ' ');        				// more records
                         			}
                         			for(int j=0;j<al.size();j++)
                         			{
                         				AttachmentRecord ar = (AttachmentRecord)al.get(j);
                         				// Each write is a record header followed by the slice of
                         				// the attachment bytes from startChunk up to endChunk.
                         				output.write(concat(ar.header,b,ar.startChunk,ar.endChunk-ar.startChunk));
                         			}
                        		}
                        	}
                        }
                        
                        // Flushing only once the queue is empty lets consecutive documents share
                        // one buffered write.
                        if(dataDocQueue.peek()==null)
                        {
                            output.flush();
                        }
                        Thread.sleep(10);
                    }
                    catch(Exception ex)
                    {
                        System.out.println(ex);
                        if(ex instanceof InterruptedException || dataDocQueue == null || Thread.currentThread().isInterrupted())
                            break;
                    }
                    
                }
                
            }catch(Exception ex)
            {
                System.out.println(ex);
            }
        }
        
        /**
         * Queues the document for the sender thread and returns at once. Returns false only if the
         * put is interrupted.
         */
        public boolean Send(IDataDoc dataDoc)
        {
            boolean bRet = true;
            
            try
            {
                dataDocQueue.put(dataDoc);
            }catch(InterruptedException ex)
            {
                bRet = false;
                System.out.println(ex);
            }
            
            return bRet;
        }
        
        /**
         * Wakes a sender blocked in take with an element that is not an IDataDoc, so the cast in
         * run throws. Its catch ends the loop if the queue has been cleared or the thread
         * interrupted; otherwise the loop keeps going.
         */
        public boolean SendInterrupt()
        {
            boolean bRet = true;
            
            try
            {
                dataDocQueue.put(new Integer(1)); //INTERRUPT!!!!
            }catch(InterruptedException ex)
            {
                bRet = false;
                System.out.println(ex);
            }
            
            return bRet;
        }
        
        /**
         * Names files the same way as the receiver's dump, but uses BODY\RESPONSE\RESPONSEID, the
         * _Res or _Response suffix, and its own counter.
         */
        private void Dump(IDataDoc dataDoc)
        {
            if(strDumpFolder!=null)
            {
                try
                {
                    m_iDumpCounter++;
                    String strDumpFile = Integer.toString(m_iDumpCounter) + "_Response.xml";
                    
                    IDataParam resID = dataDoc.GetParamByRelPath("BODY\\RESPONSE\\RESPONSEID");
                    if(resID != null)
                    	strDumpFile = resID.getStringValue() + "_Res.xml";
                    
                    dataDoc.toFile(dumpPath(strDumpFolder, Integer.toString(m_iDumpCounter) + "_" + strDumpFile));
                }catch(Exception ex)
                {
                    System.out.println(ex);
                }
            }
        }
    }    
    /**
     * Builds and configures the sender and then the receiver, so the receiver's PORT is the one
     * used. It then opens the ServerSocket and only after that starts the receiver and sender
     * threads. Any failure returns false before a thread is started.
     */
    public boolean Initialize(IDataGroup config)
    {
        boolean bRet = true;
        
        //we create the sender and receiver but not start their threads until
        //the server socket is created successfully.
        sender = new SocketSender();
        bRet = sender.Initialize(config);
        
        if(!bRet)
        {
            System.out.println("Cannot initialize SocketSender !");
            
            return false;
        }
        
        receiver = new SocketReceiver();
        bRet = receiver.Initialize(config);
        
        if(!bRet)
        {
            System.out.println("Cannot initialize SocketReceiver !");
            return false;
        }
        
        try
        { 
            socket = new ServerSocket(port);
        }
        catch (IOException e) 
        { 
            bRet = false;
            
            System.out.println(e); 
            return bRet;
        }
        catch (Exception e) 
        { 
            bRet = false;
            
            System.out.println(e);
            return bRet;
        }

        if(bRet)
        {
            receiverThread = new Thread(receiver);
            receiverThread.start();
            
            senderThread = new Thread(sender);
            senderThread.start();
        }
        return bRet;
    }
    
    /**
     * Stops the sender by interrupting its thread and clearing its queue. It then interrupts the
     * receiver and closes the ServerSocket so a blocked accept throws and the receiver's run ends,
     * and the receiver's input stream is closed too. Errors are printed and true is returned
     * regardless.
     */
    public boolean Finalize()
    {
        boolean bRet = true;
        try{
            senderThread.interrupt();
            senderThread = null;
            sender.Finalize1();
            sender = null;
            
            receiverThread.interrupt();
            if(socket != null)
                socket.close();
            receiverThread = null;
            receiver.Finalize1();
            sender = null;
        }catch(NullPointerException ex){
            ex.printStackTrace();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return bRet;
    }
    
    /**
     * Joins folder and file name with a slash and checks that the canonical result stays inside
     * the canonical folder. The check compares against the folder path with a trailing separator,
     * so a sibling folder sharing the same prefix does not match. For folder dump and name
     * 3_abc_Req.xml the result is dump/3_abc_Req.xml, while a name such as ../x.xml throws
     * IOException.
     */
    private static String dumpPath(String folder, String fileName) throws IOException
    {
        String path = folder + "/" + fileName;
        String base = new File(folder + "/").getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if(!target.startsWith(prefix))
            throw new IOException("Invalid dump file name: " + fileName);
        return path;
    }
    
    /**
     * Returns b1 followed by length bytes of b2 taken from position start, or null when b2 is null
     * or empty; a null b1 counts as empty. For a 32-byte b1, start 100 and length 50, the result
     * has 82 bytes.
     */
    private byte[] concat(byte[] b1,byte[] b2,int start, int length)
    {
    	if(b2 == null || b2.length == 0)
    		return null;
    	
    	int length1 = b1 == null?0:b1.length;
    	byte[] b = new byte[length1+length];
    	if(b1 != null)
    		System.arraycopy(b1,0,b,0,b1.length);
    	System.arraycopy(b2,start,b,length1,length);
    	
    	return b;
    }
    
    /**
     * Forwards to the sender's queue, so it works only after Initialize has created the sender.
     */
    public boolean Send(IDataDoc signal)
    {
        return sender.Send(signal);
    }
    
    
    /**
     * Starts a server with no configuration: port 7099, no dump folders and no response map.
     * Received requests therefore get no automatic reply, and no frame is set to receive them.
     */
    public static void main(String[] args)
    {
        SocketConnectorServer testServer = new SocketConnectorServer();
        testServer.Initialize(null);
    }
    
}
