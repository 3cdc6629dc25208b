package com.obnetia.brisque.server.shared.reportingserver;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Builds time-based ids made from a host prefix, the host address and a strictly increasing
 * millisecond counter.
 */
public class GuidGenerator
{
  String prefix;
  byte[] myInetAddr;

  /**
   * Shared by both generate methods, so their timestamps never repeat each other.
   */
  volatile long lastTime = 0;


  public GuidGenerator(String brisqueId, InetAddress inetAddr)
  {
    try
    {
      // get the address of the host which runs the brisque
      if (inetAddr == null)
        inetAddr = InetAddress.getLocalHost();
    } 
    catch (UnknownHostException e)
    {
      // After this failure inetAddr is still null, and the next line throws NullPointerException.
      e.printStackTrace();
    }

    // 4 bytes for IPv4; an IPv6 address of 16 bytes would overflow into all 16 guid bytes.
    myInetAddr = inetAddr.getAddress();

    // create brisque_id prefix
    if (brisqueId == null)
      brisqueId = inetAddr.getHostName(); 

    // Padding makes sure there are at least 4 characters for the prefix copy.
    if (brisqueId.length() < 4)
      brisqueId = brisqueId + "____";

    prefix = brisqueId;
  }


  public synchronized byte[] generateGuid()
  {
    byte[] guid = new byte[16];
    // Copied first, then the address written to bytes 0 onwards overwrites these same positions
    // for a 4 byte address. Also assumes getBytes yields at least 4 bytes.
    System.arraycopy(prefix.getBytes(), 0, guid, 4, 4);
    System.arraycopy(myInetAddr, 0, guid, 0, myInetAddr.length);

    final long time = System.currentTimeMillis();
    // Within one millisecond, or after the clock steps back, the counter moves forward by one
    // instead, which keeps ids unique in this instance.
    if(time <= lastTime)
      lastTime++;
    else
      lastTime = time;

    int i64 = 8;
    // Big endian: byte 8 gets bits 63 to 56, and byte 15 gets bits 7 to 0.
    int offs = 56;                    // set time of day
    while (i64 < 16)
    {
      guid[i64] = (byte) (lastTime >> offs);

      i64++;
      offs -= 8;
    }
    handleForbiddenXMLAttributeChars(guid);
    return guid;
  }

  
  // generate unique guid based on time
  public synchronized byte[] generate12byteGuid()
  {
    byte[] guid = new byte[12];
    System.arraycopy(prefix.getBytes(), 0, guid, 0, 4);

    final long time = System.currentTimeMillis();
    if(time <= lastTime)
      lastTime++;
    else
      lastTime = time;

    int i64 = 4;
    int offs = 56;                    // set time of day
    while (i64 < 12)
    {
      guid[i64] = (byte) (lastTime >> offs);

      i64++;
      offs -= 8;
    }
    handleForbiddenXMLAttributeChars(guid);
    return guid;
  }

  /**
   * Changes the bytes in place, which can make two ids equal after masking.
   */
  public void handleForbiddenXMLAttributeChars(byte[] guid)
  {
    //Change guid so it will not have xml attribute forbidden chars in the string representation('<', '&', '"', '\'') 
    // In order not to make the guid longer we will zero either the lower or the higher guid nibble.
    for(int i = 0; i < guid.length; i++)
    {
      int lowerByte = guid[i] &  0xf;
      // Sign-extended shift: for bytes 0x80 to 0xFF this is negative, so the derived character
      // falls below '0'. For example 0xC0 >> 4 gives -4, which gives ','.
      int upperByte = guid[i] >> 4;

      final char lower;
      final char upper;

      if (lowerByte >= 10)
      {
        lower = (char) (('A' + (lowerByte - 10)));
      // 'A' is now at pos (10)
      }
      else
      {
        lower = (char) ('0' + (lowerByte));
      // '0' is now at pos (0)
      }

      if (upperByte >= 10)
      {
        upper = (char) (('A' + (upperByte - 10)));
        // 'A' is now at pos (10)
      }
      else
      {
        upper = (char) ('0' + (upperByte));
        // '0' is now at pos (0)
      }


      // need change lower or upper byte
      if (lower == '<' || lower == '&' || lower == '"' || lower == '\'')
      {
        //need change lower byte
        guid[i] = (byte) (guid[i] & 0xf0);
      }

      if (upper == '<' || upper == '&' || upper == '"' || upper == '\'')
      {
        guid[i] = (byte) (guid[i] & 0x0f);
      }
    }
  }
  
  /**
   * Two hex characters per byte, upper nibble first; an empty array gives "".
   */
  public static String  idlGuidToString(byte[] idlGuid)
  {
    /** each byte is converted to two 'letters' by each nibble.
        For example 0x3C --> "3C"
     */
    
    final int len = idlGuid.length;
    
    //fast test if no guid return
    if (len == 0)
        return new String();
    
    final char[] resultArr = new char[2*len];
    
    for(int i = 0; i < len; i++)
    {
        final int lowerByte = idlGuid[i] &  0xf;
        // Same sign extension as above, so a byte of 0x80 or more gives a character outside 0-9
        // and A-F, and stringGuidToBytes will not restore that byte.
        final int upperByte = idlGuid[i] >> 4;
        
        if (lowerByte >= 10)
            resultArr[2*i+1] = (char)(('A' + (lowerByte - 10)));
                                                                                //'A' is now at pos (10)
        else
            resultArr[2*i+1] = (char)('0' + (lowerByte));            
                                                                                //'0' is now at pos (0)
        
        if (upperByte >= 10)
            resultArr[2*i] = (char)(('A' + (upperByte - 10)));
                                                                                //'A' is now at pos (10)
        else
            resultArr[2*i] = (char)('0' + (upperByte));
                                                                                //'0' is now at pos (0)      
    }
    
    return new String( resultArr, 0, resultArr.length);
  }
  
  public static byte[] stringGuidToBytes(String stringGuid)
  {  
    // Expects uppercase hex; an odd trailing character is ignored.
    byte[] resultArr = new byte[stringGuid.length()/2];
    byte[] guidArr = stringGuid.getBytes();
    
    for(int i = 0; i < resultArr.length; i++)
    {
        byte byte1 = guidArr[2*i];
        byte byte2 = guidArr[2*i+1];
        
        if (byte1 >= 'A')
            byte1 = (byte)(byte1 + 10 - 'A');
        else
            byte1 = (byte)(byte1 - '0');
        
        if (byte2 >= 'A')
            byte2 = (byte)(byte2 + 10 - 'A');
        else
            byte2 = (byte)(byte2 - '0');
        
        // For example "3C" gives 3 << 4 | 12 = 0x3C.
        resultArr[i] = (byte)((byte1 << 4) | byte2);
    }
    
    return resultArr;
  }
}
