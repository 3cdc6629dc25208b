/*
 * Reads Java properties files into one Properties table and serves values by key through
 * IGetSetAttrribute. Each file is looked for on disk first, then as a classpath resource through
 * BAAUtils. When several files are given, keys from later files replace those from earlier ones.
 * The list methods and the consistency and location checks are stubs with fixed results.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.util.BAAUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyDataSource implements IGetSetAttrribute
{
  private Properties source;

  public PropertyDataSource(String src)
  {
        source = getProperty(src);
  }

  /**
   * A null or empty array leaves source null. If the first file cannot be found, source stays null
   * and every later file is skipped.
   */
  public PropertyDataSource(String[] files)
  {
      if (files == null || files.length == 0)
      {
          return;
      }
      source = getProperty(files[0]);
      for (int i = 1; i < files.length; i++)
      {
          Properties prop = getProperty(files[i]);
          // getProperty returns null when the file can't be found
          if (source != null && prop != null)
              source.putAll(prop);
      }
  }

  private Properties getProperty(String file)
  {
      // On a load error the table is returned partly filled or empty, not null.
      Properties prop = new Properties();
      String fullPath = file;
      fullPath.trim();

      File iFile = new File(fullPath);
      InputStream  in = null;

      try
      {
          in = new FileInputStream(iFile);
      }
      catch (FileNotFoundException e)
      {
          System.out.println("PropertyDataSource: File " + fullPath + " can't be found in disk, redirect to jar");
          // A bare file name gets a leading "/", so "PlateExpose.properties" is looked up as
          // "/PlateExpose.properties".
          if (file.indexOf("/") == -1)
          {
              fullPath = "/" + file.trim();
          }
          in = BAAUtils.getResourceAsStream(fullPath);
      }

      if (in == null)
      {
          System.out.println("PropertyDataSource: File " + fullPath + " can't be found in jar");
          return null;
      }

      try
      {
          prop.load(in);
          in.close();
      }
      catch (IOException io)
      {
          System.out.println("Error: File "+file+" can't be opened!!!");
          io.printStackTrace();
      }

      return prop;
  }

  /**
   * Returns "" when nothing was loaded, but null when a table exists without the key; the key is
   * trimmed first.
   */
  public String getAttribute(String key)
  {
    key = key.trim();
    String value = "";
  if(source!=null)
	value = source.getProperty(key);
    return value;
  }

  public void setAttribute(String key, String value)
  {
      // Ignored when nothing was loaded.
      if(source!=null)
	source.setProperty(key, value);
  }

  public boolean isConsistency(String key)
  {
      return true;
  }

  public boolean SetLocation()
  {
      return true;
  }

  public String[] getList(String key)
  {
      return null;
  }

  public void setList(String key, String[] list)
  {
  }

  /**
   * Needs a loaded source; a null one throws NullPointerException.
   */
  public void list()
  {
        source.list(System.out);
  }

  /**
   * Loads two files, with keys from the second overriding those from the first, and prints the
   * merged table.
   */
  public static void main(String[] args)
  {
      String[]            strArray = new String[2];
      strArray[0] = "PlateExpose.properties";
      strArray[1] = "BConnector.properties";

      PropertyDataSource data = new PropertyDataSource(strArray);
      data.list();
  }


}
