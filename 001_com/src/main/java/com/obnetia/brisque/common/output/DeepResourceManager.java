/*
 * Resource manager that retries a failed lookup with shorter dotted keys, dropping the last
 * segment up to nDeep times.
 */
package com.obnetia.brisque.common.output;

import javax.swing.JComboBox;

public class DeepResourceManager extends ResourceManager
{

private int nDeep = 0;
private String levelKey = "";
  public DeepResourceManager(IGetSetAttrribute src,int deep)
  {
    super(src);
    setDeep(deep);
  }
  
  public void setDeep(int deep)
  {
      nDeep = deep;
  }
  
  public void setLevelKey(String levKey)
  {
      // The dot is added here, so the default empty levelKey leaves keys unchanged.
      levelKey = "."+levKey;
  }
  
  public boolean init(String key, JComboBox cb)
  {
      boolean ret = false;
        ret = super.init(key+levelKey,cb);
        String newKey = key+levelKey;
        // drop the last key segment, up to nDeep times, until a match is found
        for(int count = 0;count < nDeep && !ret;count++){
                    int ind = newKey.lastIndexOf(".");
                    // A key with no dot left ends the search early.
                    if(ind < 0)
                          break;
                    newKey  = newKey.substring(0,ind);
                    ret = super.init(newKey,cb);
                    if (ret) break;

      }
    return ret;
  }
  
  
// For Debug Only
  public static void main( String []str )
  {
      // Debug entry point: loads a property file and runs the fallback lookup on a six-segment key
      // with depth 3. It prints a message if anything in it throws.
      try
      {
            String file = "D:\\Brisque\\Brisque5_CR\\version\\exec\\exposeParamsV5.prop";
            PropertyDataSource propFile = new PropertyDataSource(file);
            DeepResourceManager rc = new DeepResourceManager(propFile,3);
            JComboBox cb = new JComboBox();
            String key = "11.22.33.44.55.66";
            rc.init(key,cb);
      }
      catch(Exception e)
      {
          System.out.println("can't open PropertyDataSource  :"+e.getMessage());
      }

  
  }
  
}
