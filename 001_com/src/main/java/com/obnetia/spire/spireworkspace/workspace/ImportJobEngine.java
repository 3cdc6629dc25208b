/*
 * Builds import-job request documents, sends them through a synchronous document signal, and
 * queues file uploads for remote import. A request is a data document whose REQUEST group holds
 * the FUNCTION name and an ImportInfo group with computer, user, printer and a JobImportInfo group
 * of repeated Path entries. The remote variant builds the same document for one path and tags that
 * Path with the real file name. For uploads, upLoadJobsBatch lazily sets up the shared upload
 * manager, a QueuedExecutor and the upload folder, then queues one task per file; the executor
 * runs them one after another on its background thread. abortAllImports drops that executor, so
 * the next batch starts a new one.
 */
package com.obnetia.spire.spireworkspace.workspace;

import EDU.oswego.cs.dl.util.concurrent.QueuedExecutor;

import com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadJob;
import com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadManager;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.VPInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocBeanSignalSynchronous;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.io.File;
import java.util.ResourceBundle;
import java.util.Vector;

public class ImportJobEngine implements DocManagerDefs 
{
    /**
     * Value of the FUNCTION parameter that marks a request as an import.
     */
    private static final String IMPORT_JOB_FUNCTION        = "ImportJobs.Import";
    private static final String IMPORT_INFO_GROUP          = "ImportInfo";
    private static final String JobImportInfoGroup         = "JobImportInfo";
    private static final String ComputerNameParametr       = "ComputerName";
    private static final String UserNameParametr           = "UserName";
    private static final String VirtualPrinterParametr     = "VirtualPrinter";
    private static final String PathParametr               = "Path";
    private static final String REAL_FILE_NAME_ATTR        = "RealFileName";
    /**
     * Static, so each new engine replaces the bundle seen by every instance.
     */
    private static ResourceBundle m_res;
    private ResourcesParser m_resourcesParser = null;
    private String m_hostName;
    private String m_userName;
    /**
     * Set by getFirstRequestVirtualPrinters to the name of the printer flagged as system default;
     * stays "" when none is flagged, and the last flagged one wins if several are.
     */
    public String lastPrinterSelected = "";
    private DocBeanSignalSynchronous m_DocBeanSignalSynchronous = new DocBeanSignalSynchronous(); 
    
    private UploadManager uploadManager;
    private QueuedExecutor importJobsQueue;
    /**
     * Volatile so that a value written from another thread, such as by the configuration listener,
     * is seen by the next upLoadJobsBatch call.
     */
    private volatile String upLoadFolder = null;
        
    /**
     * Configuration group whose UploadPath parameter gives the upload folder.
     */
    public static final String SERVER_INFO = "SERVER_INFO";
    public static final String UPLOAD_PATH = "UploadPath";
      

    public ImportJobEngine(ResourceBundle p_res, String hostName, String userName) 
    {
        m_res = p_res;
        m_resourcesParser = ResourcesParser.getInstance();
        m_hostName = hostName;
        m_userName = userName;
    }
    
    /**
     * Any exception while building, including a missing host name, is printed and nothing is sent.
     */
    public void sendImportRequest(String virtualPrinter, File[] m_Files)
    {
        try 
        {
            IDataDoc request = buildImportJobRequest(virtualPrinter, m_Files);
            if(request != null && m_DocBeanSignalSynchronous != null)
                m_DocBeanSignalSynchronous.sendSignal(request);
        }
        catch(Exception exc)
        {
            exc.printStackTrace();
        }
    }

    /**
     * Returns null when there is no parser or no "VirtualPrinters" list; the array is sized from
     * getComplexObjCount, and slots whose entry or name is null stay null, e.g. entries A, null, C
     * give {"A", null, "C"}.
     */
    public String[] getVirtualPrinters() throws Exception 
    {
        String[] printers_Name = null;
        String printer_Name = null;

        if (m_resourcesParser != null) 
        {
            ValueList valueList = m_resourcesParser.getOptionalValues("VirtualPrinters");
            if (valueList != null) 
            {
                valueList.rewind();
                int count = valueList.getComplexObjCount();
                printers_Name = new String[count];
                for (int i = 0; i < count; i++) 
                {
                    VPInfo vpInfo = (VPInfo) valueList.nextValue();
                    if (vpInfo != null) 
                    {
                        printer_Name = vpInfo.getPRINTER_NAME();
                        if (printer_Name != null) 
                        {
                            printers_Name[i] = printer_Name;
                        }
                    }
                }
            }
        }
        return printers_Name;
    }

    /**
     * Returns null when the factory cannot be obtained (the error is printed) or the document
     * cannot be created; user name and printer are optional, but a null host name throws. An empty
     * or null file array yields an empty JobImportInfo group.
     */
    public IDataDoc buildImportJobRequest(String virtualPrinter, File[] m_Files) throws Exception 
    {
        IDataDoc request = null;
        IDataDocFactory iDataDocFactory = null;
        
        try { iDataDocFactory = DataDocFactory.getInstance(); } 
        catch (Exception exc) {exc.printStackTrace();}
        
        if (iDataDocFactory != null) 
        {
            request = iDataDocFactory.createDataDoc();
            if (request != null) 
            {
                IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST", "");
                if (groupRequest != null) 
                {
                    IDataGroup vpGroup = null;
                    groupRequest.addIDataParam("FUNCTION", IMPORT_JOB_FUNCTION);
                    vpGroup = groupRequest.addIDataGroup(IMPORT_INFO_GROUP, "");
                    if (vpGroup != null) 
                    {
                            // The exception leaves this method, so no partly built request is
                            // returned.
                            if (m_hostName != null)
                                vpGroup.addIDataParam(ComputerNameParametr, m_hostName);
                            else
                                throw new Exception(" Unpossible init HostName");

                            if (m_userName != null)
                                vpGroup.addIDataParam(UserNameParametr, m_userName);

                            if (virtualPrinter != null)
                                vpGroup.addIDataParam(VirtualPrinterParametr, virtualPrinter);

                            IDataGroup jobImportInfoGroup = vpGroup.addIDataGroup(JobImportInfoGroup, "");
                            if(jobImportInfoGroup != null)
                            {
                                // One Path parameter per file, in array order; the same name
                                // repeats rather than being numbered.
                                String[] fPathes = getFPathes(m_Files);
                                if (fPathes != null && fPathes.length > 0) 
                                {
                                    for (int i = 0; i < fPathes.length; i++) 
                                    {
                                        if(fPathes[i] != null)
                                          jobImportInfoGroup.addIDataParam(PathParametr, fPathes[i]);
                                    }
                                }
                            }
                    }
                }
            }
        }
        return request;
    }

    /**
     * Maps each file to its absolute path, except that a file ending in .assg (any case) maps to
     * its parent folder, e.g. /jobs/a/x.ASSG gives /jobs/a; null or empty input gives null.
     */
    private String[] getFPathes(File[] m_Files) 
    {
        String[] fPathes = null;
        if (m_Files != null && m_Files.length > 0) 
        {
            fPathes = new String[m_Files.length];
            for (int i = 0; i < m_Files.length; i++) 
            {
                String filePath = m_Files[i].getAbsolutePath();
                // for .assg files the containing folder is imported
                if (filePath.toLowerCase().endsWith(".assg"))
                {
                    // A file with no parent keeps its own absolute path.
                    File file = m_Files[i].getParentFile();
                    if(file != null)
                        filePath = file.getAbsolutePath();
                }
                fPathes[i] = filePath;
            }
        }
        return fPathes;
    }

  /**
   * Same list as getVirtualPrinters, and also records the system-default printer in
   * lastPrinterSelected.
   */
  public String[] getFirstRequestVirtualPrinters() throws Exception 
  {
      String[] printers_Name = null;
      String printer_Name = null;

      if (m_resourcesParser != null) 
      {
          ValueList valueList = m_resourcesParser.getOptionalValues("VirtualPrinters");
          if (valueList != null) 
          {
              valueList.rewind();
              int count = valueList.getComplexObjCount();
              printers_Name = new String[count];
              for (int i = 0; i < count; i++) 
              {
                  VPInfo vpInfo = (VPInfo) valueList.nextValue();
                  if (vpInfo != null) 
                  {
                      printer_Name = vpInfo.getPRINTER_NAME();
                      if (printer_Name != null) 
                      {
                          printers_Name[i] = printer_Name;
                      }
                      // Checked even when the name is null, so the default flag on a nameless
                      // entry sets lastPrinterSelected to null.
                      if(vpInfo.getIsSystemDEFAULT())
                      {
                        lastPrinterSelected = printer_Name;
                      }
                  }
              }
          }
      }
      return printers_Name;
  }
  
  /**
   * Wraps the remote path in a File, so it passes through getFPathes: it becomes absolute and, if
   * it ends in .assg, is replaced by its parent folder; then the RealFileName attribute is set on
   * the single Path parameter.
   */
  public IDataDoc buildRemoteImportJobRequest(String virtualPrinter, String realFileName, String remotePath) throws Exception
  {
    File[] files = new File[]{new File(remotePath)};
    IDataDoc dataDoc = buildImportJobRequest(virtualPrinter, files);
    IDataGroup bodyGroup = dataDoc.getBody();
    // Backslash-separated path of group names down to the only Path parameter, since exactly one
    // file was given.
    IDataParam param = bodyGroup.GetParamByRelPath("REQUEST\\ImportInfo\\JobImportInfo\\Path");
    param.setAttribute(REAL_FILE_NAME_ATTR, realFileName);
    
    return dataDoc;
  }
  
  /**
   * Exceptions are printed and the request is dropped.
   */
  public void sendRemoteImportRequest(String virtualPrinter, String realFileName, String remotePath)
  {
      try 
      {
          IDataDoc request = buildRemoteImportJobRequest(virtualPrinter, realFileName, remotePath);
          if(request != null && m_DocBeanSignalSynchronous != null)
              m_DocBeanSignalSynchronous.sendSignal(request);
      }
      catch(Exception exc)
      {
          exc.printStackTrace();
      }
  }
  
  
  /**
   * Method creates task for upload job to server
   */
  public void upLoadJobsBatch(File[] srcFiles, RemoteImportUploadController.JobData jobData) 
  {
    // Manager and executor are created on the first batch; after abortAllImports clears the
    // executor, the next batch creates a fresh one.
    if(uploadManager == null)
    {
      uploadManager = UploadManager.getInstance();
    }
    if(importJobsQueue == null)
    {
        importJobsQueue = new QueuedExecutor();
    }
    
    // The folder is read once from SERVER_INFO, and the listener registered here keeps it current
    // when that group is modified later.
    if(upLoadFolder == null)
    {
      ConfigurationDocBean configurationDocBean = ConfigurationDocBean.getInstance();
      IDataGroup dataGroup = configurationDocBean.GetCurrentInfoForGroup(SERVER_INFO);
      setUpLoadFolder(dataGroup.getIDataParamByName(UPLOAD_PATH).getStringValue());
      configurationDocBean.addGroupModifiedListener(new GroupModifiedListener()
      {
        
        public void dataGroup(GroupModifiedEvent e)
        {
          // Every modified group is scanned; only one named SERVER_INFO updates the folder.
          Vector modifiedGroups = e.GetModifiedGroups();
          for(int i = 0; i < modifiedGroups.size(); i++)
          {
            IDataGroup modifiedGroup = (IDataGroup)modifiedGroups.elementAt(i);
            if(modifiedGroup.getName().equals(SERVER_INFO))
            {
              setUpLoadFolder(modifiedGroup.getIDataParamByName(UPLOAD_PATH).getStringValue());
            }
          }
        }
      });
    }
    
    // Without an upload folder the whole batch is skipped silently.
    if(upLoadFolder != null)
    {
        try
        {
          for(int i = 0; i < srcFiles.length; i++)
            {
              // The folder is captured when the task is queued, so a later folder change affects
              // only files queued after it.
              importJobsQueue.execute(new UploadJobTask(srcFiles[i].getAbsolutePath(), getUploadFolder(), jobData));
            }
        } 
        catch (InterruptedException ex) 
        {
            System.err.println("ImportJobEngine::upLoadJobsBatch <Thread Queue was interupted!>");
        }
    }
  }
  
  /**
   * Runs one file upload on the executor thread by wrapping its fields in an UploadJob for the
   * shared upload manager.
   */
  private class UploadJobTask implements Runnable
  {
      private String sourceFile;
      private String upLoadFolderPath;
      private RemoteImportUploadController.JobData jobData;
      
      public UploadJobTask(String srcFile, String upLoadPath, RemoteImportUploadController.JobData aJobData)
      {
          this.sourceFile    = srcFile;
          this.upLoadFolderPath = upLoadPath;
          this.jobData = aJobData;
      }

      public void run()
      {
          UploadJob job = new UploadJob(sourceFile, upLoadFolderPath, jobData);
          uploadManager.UploadFile(job);
      }
  }
  
  /**
   * Reads the "RemoteClient" application flag; an absent value means local mode.
   */
  public static boolean isRemoteMode()
  {
    Boolean value = (Boolean)ApplicationInfo.getInstance().getValue("RemoteClient");
    if(value != null)
    {
        return value.booleanValue();
    }
    return false;
  }
  
  
  /**
   * Delegates to the upload manager that upLoadJobsBatch set up.
   */
  public void abortImport(UploadJob currentJob)
  {
      uploadManager.terminateJob(currentJob);
  }
  
  
  /**
   * The executor is stopped first so waiting tasks are not handed to the manager, then the
   * manager's jobs are terminated; clearing the field makes the next batch build a new executor.
   */
  public void abortAllImports()
  {
      importJobsQueue.shutdownNow();
      importJobsQueue = null;
      uploadManager.terminateAllJobs();
      System.err.println("############# uploadManager.terminateAllJobs()");
  }


  public String getUploadFolder()
  {
    return upLoadFolder;
  }

  
  /**
   * Used both for the first read and by the configuration listener.
   */
  public void setUpLoadFolder(String FolderFullPath)
  {
    this.upLoadFolder = FolderFullPath;
  }
}
