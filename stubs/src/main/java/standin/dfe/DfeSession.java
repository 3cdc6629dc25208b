/*
 * One client connection of the DFE server stand-in (see DfeServer): reads the requests in the
 * SoNET connector's framing, hands each to the handler of its service and writes the answers back
 * in the same framing.
 */
package standin.dfe;

import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.AttachmentRecord;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SimpleDimeRecord;
import com.obnetia.spire.javabase.datasource.DataDoc.IAttachment;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class DfeSession implements Runnable
{
    private static final int HEADER_LENGTH = 32;

    private final DfeServer server;
    private final Socket socket;
    private final InputStream input;
    private final OutputStream output;

    DfeSession(DfeServer server, Socket socket) throws IOException
    {
        this.server = server;
        this.socket = socket;
        input = new BufferedInputStream(socket.getInputStream(), 60 * 1024);
        output = new BufferedOutputStream(socket.getOutputStream(), 60 * 1024);
    }

    public void run()
    {
        try
        {
            IDataDoc request = readMessage();
            while (request != null)
            {
                dispatch(request);
                request = readMessage();
            }
        }
        catch (IOException ex)
        {
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        close();
        server.sessionClosed(this);
    }

    void close()
    {
        try
        {
            socket.close();
        }
        catch (IOException ex)
        {
        }
    }

    /**
     * Answers one request: its FUNCTION "Service.Function" picks the handler; the handler's answer
     * goes back with the request's RESPONSEID. A FUNCTION that no handler knows is answered with
     * STATUS CODE -1, and printed, so that the missing handler is seen.
     */
    private void dispatch(IDataDoc doc)
    {
        IDataGroup requestGroup = doc.getBody().getIDataGroupByName("REQUEST");
        if (requestGroup == null)
        {
            DfeServer.log("message without REQUEST ignored");
            return;
        }
        IDataParam functionParam = requestGroup.getIDataParamByName("FUNCTION");
        String function = functionParam == null ? "" : functionParam.getStringValue();
        DfeRequest request = new DfeRequest(this, doc, requestGroup, function);
        DfeHandler handler = server.getHandler(request.getService());
        boolean handled = false;
        try
        {
            if (handler != null)
            {
                synchronized (server.getState())
                {
                    handled = handler.handle(request);
                }
            }
        }
        catch (Exception ex)
        {
            DfeServer.log(function + " failed: " + ex);
            ex.printStackTrace();
        }
        if (!handled)
        {
            DfeServer.log("no handler for FUNCTION " + function);
            request.discardReply();
            request.status(request.reply(), -1, "Unknown function " + function);
        }
        request.sendReply();
    }

    /** Writes one DataDoc, with its attachments, as SimpleDimeRecord records. */
    public synchronized void send(IDataDoc doc)
    {
        try
        {
            String[] records = SimpleDimeRecord.GenerateMessageRecords(doc);
            for (int i = 0; i < records.length; i++)
            {
                output.write(records[i].getBytes("UTF-16LE"));
            }
            IAttachment attachments = doc.getAttachments();
            if (!attachments.IsEmpty())
            {
                attachments.Rewind();
                long count = attachments.Count();
                for (int i = 0; i < count; i++)
                {
                    byte[] b = attachments.Next(new StringBuffer());
                    ArrayList chunks = SimpleDimeRecord.buildAttachment(b, (i + 1 == count) ? 'L' : ' ');
                    for (int j = 0; j < chunks.size(); j++)
                    {
                        AttachmentRecord ar = (AttachmentRecord)chunks.get(j);
                        output.write(ar.header);
                        output.write(b, ar.startChunk, ar.endChunk - ar.startChunk);
                    }
                }
            }
            output.flush();
        }
        catch (IOException ex)
        {
            DfeServer.log("send failed: " + ex);
        }
    }

    /**
     * Reads one message: the DataDoc's records (chunks until the last chunk) and, when its record
     * flag says that attachments follow, the attachment records. Null at the end of the stream.
     */
    private IDataDoc readMessage() throws Exception
    {
        SimpleDimeRecord record = new SimpleDimeRecord();
        if (!readHeader(record))
        {
            return null;
        }
        while (!record.IsDataDoc())
        {
            readFully(record.GetRecordLength());
            if (!readHeader(record))
            {
                return null;
            }
        }
        boolean withAttachments = record.isFirstRecord();
        StringBuffer text = new StringBuffer(new String(readFully(record.GetRecordLength()), "UTF-16LE"));
        while (!record.isLastChunk())
        {
            readHeader(record);
            text.append(new String(readFully(record.GetRecordLength()), "UTF-16LE"));
        }
        List<byte[]> attachments = new ArrayList<byte[]>();
        if (withAttachments)
        {
            boolean last = false;
            while (!last)
            {
                readHeader(record);
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(readFully(record.GetRecordLength()));
                while (!record.isLastChunk())
                {
                    readHeader(record);
                    content.write(readFully(record.GetRecordLength()));
                }
                attachments.add(content.toByteArray());
                last = record.isLastRecord();
            }
        }
        IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
        doc.fillFromString(text.toString());
        IDataGroup names = doc.getHeaders().getIDataGroupByName("ATTACHMENTS");
        if (names != null)
        {
            names.rewindParams();
            int i = 0;
            for (IDataParam p = names.nextIDataParam(); p != null && i < attachments.size(); p = names.nextIDataParam())
            {
                doc.getAttachments().Add(p.getName(), attachments.get(i++));
            }
            doc.getHeaders().deleteIDataGroup(names);
        }
        return doc;
    }

    private boolean readHeader(SimpleDimeRecord record) throws IOException
    {
        byte[] header = new byte[HEADER_LENGTH];
        int read = 0;
        while (read < HEADER_LENGTH)
        {
            int n = input.read(header, read, HEADER_LENGTH - read);
            if (n < 0)
            {
                if (read == 0)
                {
                    return false;
                }
                throw new IOException("connection closed inside a record header");
            }
            read += n;
        }
        record.SetHeader(header);
        return true;
    }

    private byte[] readFully(int length) throws IOException
    {
        byte[] buf = new byte[Math.max(length, 0)];
        int read = 0;
        while (read < buf.length)
        {
            int n = input.read(buf, read, buf.length - read);
            if (n < 0)
            {
                throw new IOException("connection closed inside a record");
            }
            read += n;
        }
        return buf;
    }
}
