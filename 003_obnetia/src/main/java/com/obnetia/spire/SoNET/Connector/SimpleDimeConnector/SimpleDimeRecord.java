/*
 * Builds and parses the fixed 16-character record headers that frame data documents and byte
 * attachments, and splits oversized bodies into chunks. A header holds '1','1', a record flag, a
 * chunk flag, an 'H' when the length is hex, a body type ('D' or 'B'), CRLF, the body length in
 * bytes, then CRLF. Static methods produce headers and records for sending. An instance wraps one
 * received header and answers flag and length queries.
 */
package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.util.ArrayList;

/**
 * <p>Заголовок: Simple Dime Connector</p>
 * <p>Описание: Упрощенный сетевой коннектор</p>
 */
public class SimpleDimeRecord
{
    // Максимальный размер тела одной записи в байтах.
    public static final int MESSAGE_LENGTH  = 61440;
    // Максимальный размер тела одной записи в символах (UTF-16).
    public static final int MESSAGE_LENGTH_CHAR = 30720;

    /**
     * Stays null until SetHeader succeeds, and becomes null again if decoding fails; while null,
     * every query below reports false or -1.
     */
    protected StringBuffer headerBuf = null;

    /**
     * Decodes from UTF-16LE, the encoding GenerateIAttachmentRecord writes. A null array leaves
     * the previous header in place and still returns true.
     */
    public boolean SetHeader(byte[] header)
    {

        boolean bRet = true;
        try
        {
            if (header != null)
            {
                headerBuf = new StringBuffer(new String(header, "UTF-16LE"));
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            headerBuf = null;
            bRet = false;
        }
        return bRet;
    }

    public boolean IsDataDoc()
    {
        // Position 5 holds the body type written by GenerateHeader: 'D' for document records, 'B'
        // for attachment records.
        return isEquals('D', 5);
    }

    public boolean isLastRecord()
    {
        // Position 2 is the record flag and position 3 the chunk flag.
        return isEquals('L', 2);
    }

    public boolean isFirstRecord()
    {
        return isEquals('F', 2);
    }

    public boolean isLastChunk()
    {
        return isEquals('L', 3);
    }

    public boolean isFirstChunk()
    {
        return isEquals('F', 3);
    }

    /**
     * A missing header or a short buffer throws inside the try, is printed, and yields false.
     */
    private boolean isEquals(char expected, int index)
    {
        boolean bRet = false;
        try
        {
            if (expected == headerBuf.charAt(index))
            {
                bRet = true;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            bRet = false;
        }
        return bRet;
    }

    /**
     * Returns records of at most MESSAGE_LENGTH bytes, each holding a header plus start and end
     * offsets into body rather than a copy of the bytes. body must be non-null. An empty body
     * yields an empty list.
     */
    public static ArrayList buildAttachment(byte[] body, char record)
    {
        ArrayList strings = new ArrayList();
        if (body.length <= MESSAGE_LENGTH)
        {
            AttachmentRecord attachment = GenerateIAttachmentRecord(body, record, 'L');
            if (attachment != null)
            {
                strings.add(attachment);
            }
            return strings;
        }
        try
        {
            // Example: 150000 bytes gives ceil(150000/61440) = 3 records, covering 0-61440,
            // 61440-122880 and 122880-150000. Only the last, 27120 bytes long, gets chunk flag
            // 'L'; the others get a space.
            int messagesCount = (int) Math.ceil(body.length /
                    (double) (MESSAGE_LENGTH));
            for (int i = 0; i < messagesCount; i++)
            {
                AttachmentRecord ar = new AttachmentRecord();
                if ((i + 1) == messagesCount)
                {
                    ar.startChunk = i * MESSAGE_LENGTH;
                    ar.endChunk = body.length;
                    ar.header = GenerateIAttachmentRecord(ar.endChunk - ar.startChunk, record, 'L').header;
                    strings.add(ar);
                }
                else
                {
                    ar.startChunk = i * MESSAGE_LENGTH;
                    ar.endChunk = (i + 1) * MESSAGE_LENGTH;
                    ar.header = GenerateIAttachmentRecord(ar.endChunk - ar.startChunk, record, ' ').header;
                    strings.add(ar);
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            strings = null;
        }
        return strings;
    }


    /**
     * Reads positions 8 to 13. trim drops the NUL padding GenerateHeader leaves, and an 'H' at
     * position 4 switches parsing to hex. Returns -1 when no header is set or the field fails to
     * parse.
     */
    public int GetRecordLength()
    {
        int iLength = -1;
        try
        {
            String strLength = headerBuf.substring(8, 14).trim();
            if ('H' == headerBuf.charAt(4))
            {
                iLength = Integer.parseInt(strLength, 16);
            }
            else
            {
                iLength = Integer.parseInt(strLength);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            iLength = -1;
        }
        return iLength;

    }

    /**
     * Lengths are counted in characters; 30720 characters equals MESSAGE_LENGTH bytes at two bytes
     * each.
     */
    private static String[] GenerateMessageChunks(StringBuffer body, char record)
    {
        String[] strings = null;

        // Если размер тела в байтах (а это длина тела в символах, умноженная на 2) меньше или равно 60 Кб, то вернется массив размерностью 1.
        // Если больше 60 Кб, то размерность массива будет больше 1.
        if (body.length() * 2 <= MESSAGE_LENGTH)
        {
            strings = new String[1];
            String piece = GenerateDataDocRecord(body, record, 'L');
            if (piece != null && piece.length() > 0)
            {
                strings[0] = piece;
            }
            return strings;
        }

        // Example: 70000 characters gives 3 pieces: 0-30720 with chunk flag 'F', 30720-61440 with
        // a space, and 61440-70000 with 'L'. Every piece carries the same record flag.
        int messagesCount = (int) Math.ceil(body.length() /
                                        (double) (MESSAGE_LENGTH_CHAR));
        strings = new String[messagesCount];
        String piece;
        for (int i = 0; i < messagesCount; i++)
        {
            piece = "";
            if (i == 0)
            {
                piece = body.substring(i * MESSAGE_LENGTH_CHAR, MESSAGE_LENGTH_CHAR);
                strings[i] = GenerateDataDocRecord(new StringBuffer(piece), record,
                        'F');
            }
            else
            {
                if ((i + 1) == messagesCount)
                {
                    piece = body.substring(i * MESSAGE_LENGTH_CHAR);
                    strings[i] = GenerateDataDocRecord(new StringBuffer(piece), record,
                            'L');

                }
                else
                {
                    piece = body.substring(i * MESSAGE_LENGTH_CHAR,
                                           (i + 1) *
                                           MESSAGE_LENGTH_CHAR);
                    strings[i] = GenerateDataDocRecord(new StringBuffer(piece), record,
                            ' ');
                }
            }
        }

        return strings;

    }

    /**
     * The ATTACHMENTS group is rebuilt, with one empty-valued parameter per attachment name,
     * before toStringBuffer runs, so the serialized body lists exactly the current attachments.
     * Document records are flagged 'F' when attachments exist and 'L' otherwise.
     */
    public static String[] GenerateMessageRecords(IDataDoc dataDoc)
    {
        // Если присутстовали в заголовке ранее вложения ATTACHMENTS, то удаляем.
        IDataGroup dataGroup = dataDoc.getHeaders().GetGroupByRelPath("ATTACHMENTS");
        if (dataGroup != null)
        {
            dataDoc.getHeaders().deleteIDataGroup(dataGroup);
        }

        // Добавляем имена всех вложений в группу "ATTACHMENTS" заголовка
        if (dataDoc.getAttachments().Count() > 0)
        {
            dataGroup = dataDoc.getHeaders();
            dataGroup = dataGroup.addIDataGroup("ATTACHMENTS", "GT");
            dataDoc.getAttachments().Rewind();
            for (int i = 0; i < dataDoc.getAttachments().Count(); i++)
            {
                StringBuffer sb = new StringBuffer();
                dataDoc.getAttachments().Next(sb);
                dataGroup.addIDataParam(sb.toString(), "");
            }
        }

        char record = 'F';
        if (dataDoc.getAttachments().Count() > 0)
        {
            record = 'F';
        }
        else
            record = 'L';

        StringBuffer body = dataDoc.toStringBuffer();
        return GenerateMessageChunks(body, record);


    }

    /**
     * Uses body type 'B' and the offset range 0 to length. Returns null for zero length or when
     * encoding fails.
     */
    private static AttachmentRecord GenerateIAttachmentRecord(int length, char record, char chunk)
    {
        AttachmentRecord result = new AttachmentRecord();
        if (length != 0)
        {
            StringBuffer header = GenerateHeader(length, 'B', record, chunk);
            byte[] headerBytes = null;
            try
            {
                headerBytes = header.toString().getBytes("UTF-16LE");
            }
            catch (Exception ex1)
            {
                ex1.printStackTrace();
                headerBytes = null;
            }
            if (headerBytes != null)
            {
                result.header = headerBytes;
                result.startChunk = 0;
                result.endChunk = length;
                return result;
            }
            else
            {
                return null;
            }
        }
        else
            return null;
    }

    private static AttachmentRecord GenerateIAttachmentRecord(byte[] body, char record, char chunk)
    {
        return GenerateIAttachmentRecord(body.length, record, chunk);
    }


    /**
     * Wraps the whole body in one record flagged 'L' with a blank chunk flag, without splitting.
     * The length written is twice the character count.
     */
    public static String GenerateIDataDocRecord(StringBuffer body)
    {
        StringBuffer header = GenerateHeader(body.length() * 2, 'D', 'L', ' ');
        return header.append(body).toString();
    }

    private static String GenerateDataDocRecord(StringBuffer body, char record, char chunk)
    {
        StringBuffer header = GenerateHeader(body.length() * 2, 'D', record, chunk);
        return header.append(body).toString();
    }


    public static String GenerateIDataDocRecord(IDataDoc dataDoc)
    {
        StringBuffer body = dataDoc.toStringBuffer();
        return GenerateIDataDocRecord(body);
    }

    /**
     * Формирует 16-символьный заголовок записи
     */
    public static StringBuffer GenerateHeader(int lengthBody, char bodyType, char record, char chunk)
    {
        // setLength(16) fills the buffer with NUL characters so setCharAt works at every position.
        StringBuffer header = new StringBuffer(16);
        header.setLength(16);

        try
        {
            header.setCharAt(0, '1');
            header.setCharAt(1, '1');
            header.setCharAt(2, record);
            header.setCharAt(3, chunk);
            // Lengths above 999999 need more than six decimal digits, so they are written in hex
            // and marked with 'H'.
            if (lengthBody > 999999)
                header.setCharAt(4, 'H');
            else
                header.setCharAt(4, ' ');
            header.setCharAt(5, bodyType);
            header.setCharAt(6, '\r');
            header.setCharAt(7, '\n');
            // replace(8, 13, ...) swaps five characters for the digit string, and setLength(16)
            // restores the width. For 61440, positions 8-12 get the digits and 13 stays NUL. For
            // 100, positions 8-10 get the digits, NULs shift into 11-13, and 14-15 are padded
            // before the CRLF.
            if ('H' == header.charAt(4))
                header.replace(8, 13, Integer.toHexString(lengthBody));
            else
            {
                header.replace(8, 13, Integer.toString(lengthBody));
            }
            header.setLength(16);
            header.setCharAt(14, '\r');
            header.setCharAt(15, '\n');
        }
        catch (StringIndexOutOfBoundsException ex)
        {
            // On an index error the partly filled header is still returned.
            System.out.println(ex);
        }
        return header;

    }

    public SimpleDimeRecord()
    {
    }
}
