package com.obnetia.spire.javabase.utils.ui;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import sun.awt.shell.ShellFolder;

/**
 *  Shortcut parser for Windows .lnk files
 */
class WindowsFolderLnkParser extends LnkParser
{
  /**
   * Checks if f is not null and if file ends with .lnk extension
   * @param f
   * @return
   */
  public boolean isLinkFile(File f)
  {
    // This uses the same extension-only, case-sensitive check as ShellFolderLnkParser.
    if(f == null) {
      return false;
    }

    return f.getPath().endsWith(".lnk");
  }

  /**
   * Uses methods from ShellFolder to find linked to file
   * @param f
   * @return
   */
  public File getLinkedToFile(File f)
  {
    File linkedTo = null;
    try
    {
      // A failure returns null after logging instead of throwing.
      ShellFolder sf = ShellFolder.getShellFolder(f);
	 linkedTo = sf.getLinkLocation();
    }
    catch (FileNotFoundException ignore)
    {
      System.err.println("LnkParser: file not found");
    }
    catch (Exception ex)
    {
      System.err.println("LnkParser: some exception caught:");
	 ex.printStackTrace(System.err);
    }
    return linkedTo;
  }

  /**
   * Reads the whole file into memory before parsing. An input stream left open by a read error is
   * not closed.
   */
  private String parse(File f) throws Exception
  {
    FileInputStream fin=new FileInputStream(f);
    ByteArrayOutputStream bout=new ByteArrayOutputStream();
    byte[] buff=new byte[256];
    while (true)
    {
      int n=fin.read(buff);
      if (n==-1)
        break;
      bout.write(buff, 0, n);
    }
    fin.close();
    byte[] link=bout.toByteArray();

      /////////////////////////////////////////////////////////
      // get the flags byte
      byte flags=link[0x14];

      // get the file attributes byte
      final int file_atts_offset=0x18;
      byte fileatts=link[file_atts_offset];
      byte is_dir_mask=(byte)0x10;
      if ((fileatts & is_dir_mask) > 0)
      {
        boolean is_dir=true;
      } else {
        boolean is_dir=false;
      }

      /////////////////////////////////////////////////////////
      // process the location information

      final int shell_offset=0x4c;

      // only get this if flags bit is set
      int shell_len=0;
      // Bit 0 of the flags byte says a shell item block is present. Its length field does not
      // count its own two bytes.
      if ((flags & 1)>0)
        shell_len=bytes2short(link, shell_offset)+2; // the +2 accounts for the two byte size field

      /////////////////////////////////////////////////////////
      // now go look for the file location pieces

      final int file_start=0x4c+shell_len;

      // The byte is signed, so an offset value above 127 becomes negative.
      int local_sys_off=link[file_start+0x10]+file_start;

      String real_file=getNullDelimitedString(link, local_sys_off);
      System.out.println("real filename = " + real_file);
      return real_file; 
  }


  /**
   * Reads from off up to the first zero byte. With no zero byte before the end, the loop reads
   * past the end of the array and throws.
   */
  static String getNullDelimitedString(byte[] bytes, int off)
  {
    int len=0;
    // count bytes until the null character (0)
    while (true)
    {
      if (bytes[off+len]==0)
        break;
      len++;
    }
    // Decodes the bytes with the platform default charset.
    return new String(bytes, off, len);
  }

  // reads an unsigned little-endian 16-bit value
  static int bytes2short(byte[] bytes, int off)
  {
    // For example, bytes 0x34 0x12 give 0x1234.
    return ((bytes[off+1]&0xff)<<8) | (bytes[off]&0xff);
  }

    /**
     * Finds out if shortcut is pointing to directory
     *
     * @param f
     * @return
     */
    public boolean isLinkedFileDirectory(File f)
    {
        boolean is_dir=false;
        try
        {
            FileInputStream fin=new FileInputStream(f);
            ByteArrayOutputStream bout=new ByteArrayOutputStream();
            byte[] buff=new byte[256];
            while(true)
            {
                int n=fin.read(buff);
                if(n==-1)
                    break;
                bout.write(buff, 0, n);
            }
            fin.close();
            // A file shorter than 0x19 bytes throws on the index below and is reported as not a
            // directory.
            byte[] link=bout.toByteArray();  // get the file attributes byte
            final int file_atts_offset=0x18;
            byte fileatts=link[file_atts_offset];
            byte is_dir_mask=(byte)0x10;
            // The byte is signed, but masking with 0x10 keeps the result non-negative, so the > 0
            // test is reliable.
            if ((fileatts & is_dir_mask)>0)
            {
                is_dir=true;
            } else {
                is_dir=false;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace(System.err);
            is_dir=false;
        }
        return is_dir;
    }
}
