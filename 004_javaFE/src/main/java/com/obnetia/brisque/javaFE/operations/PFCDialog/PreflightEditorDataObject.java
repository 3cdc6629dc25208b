/*
 * Carries one preflight profile between the editor and the native preflight code: the profile
 * path, an optional save-as target, and eight Properties groups filled or read by
 * PreflightEditorJNI. It implements ExecutionInterface, and its execute() runs load() or save()
 * according to isLoad, so the editor can send the same object through BConnector and receive it
 * back. Errors come back under the GLOBAL_ERROR key in the OPI group.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.jni.PreflightEditor.PreflightEditorJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Properties;

public class PreflightEditorDataObject
                        implements ExecutionInterface
{
   private String profileName;
   public String saveAs;
   public boolean isSaveAs;

   /**
    * True by default, so a newly built object loads when executed; the editor sets it false before
    * a write.
    */
   private boolean isLoad = true;      // true - load values from native, false - save values

   /**
    * Each group is a Properties map: getters return null for a missing key, and setters throw
    * NullPointerException on a null key or value.
    */
   public Properties textLineArtParams = new Properties();
   public Properties documentParams = new Properties();
   public Properties colorParams = new Properties();
   public Properties imageParams = new Properties();
   public Properties fontParams = new Properties();
   public Properties opiParams = new Properties();
   public Properties pageParams = new Properties();
   public Properties pdfxParams = new Properties();

   public PreflightEditorDataObject(String profileName) 
   {
      this.profileName = profileName;
      isSaveAs = false;
   }

   /**
    * Sets isSaveAs even when saveAs is null, so save() then always takes the JNI saveAs path.
    */
   public PreflightEditorDataObject(String profileName, String saveAs) 
   {
      this.profileName = profileName;
      this.saveAs = saveAs;
      isSaveAs = true;
   }
   
   public void execute()
   {
      if (isLoad)
         load();
      else
         save();
   }

   public void setIsLoad(boolean isLoad)
   {
      this.isLoad = isLoad;
   }

   public String getTextProperties(String key)
   {
      return (textLineArtParams.getProperty(key));
   }

   public void setTextProperties(String key, String value)
   {
      textLineArtParams.setProperty(key, value);
   }

   public String getDocumentProperties(String key)
   {
      return (documentParams.getProperty(key));
   }

   public void setDocumentProperties(String key, String value)
   {
      documentParams.setProperty(key, value);
   }

   public String getColorProperties(String key)
   {
      return (colorParams.getProperty(key));
   }

   public void setColorProperties(String key, String value)
   {
      colorParams.setProperty(key, value);
   }
   
   public String getImageProperties(String key)
   {
      return (imageParams.getProperty(key));
   }

   public void setImageProperties(String key, String value)
   {
      imageParams.setProperty(key, value);
   }
   
   public String getFontProperties(String key)
   {
      return (fontParams.getProperty(key));
   }

   public void setFontProperties(String key, String value)
   {
      fontParams.setProperty(key, value);
   }
      
   public String getOPIProperties(String key)
   {
      return (opiParams.getProperty(key));
   }

   public void setOPIProperties(String key, String value)
   {
      opiParams.setProperty(key, value);
   }

   public String getPageProperties(String key)
   {
      return (pageParams.getProperty(key));
   }

   public void setPageProperties(String key, String value)
   {
      pageParams.setProperty(key, value);
   }

   public String getPDFXProperties(String key)
   {
      return (pdfxParams.getProperty(key));
   }

   public void setPDFXProperties(String key, String value)
   {
      pdfxParams.setProperty(key, value);
   }

   public void setProfileName(String pName)
   {
      profileName = pName;
   }

   /**
    * Creates a new JNI wrapper over this object on each call and returns its int status unchanged.
    */
   public int load()
   {
      PreflightEditorJNI jni_object = new PreflightEditorJNI (this);
      return jni_object.load(profileName);
   }

   /**
    * When isSaveAs is set, the JNI call gets both the source path and the saveAs target; otherwise
    * only profileName is written.
    */
   public int save()
   {
      PreflightEditorJNI jni_object = new PreflightEditorJNI (this);

      if (isSaveAs)
         return jni_object.saveAs(profileName, saveAs);
      else
         return jni_object.save(profileName);
   }
}
