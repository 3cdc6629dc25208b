/*
 * Builds one data document per archive request and passes it to a synchronous signal sender. The
 * document holds a REQUEST group naming the archive function, with one Job group per job holding
 * its job ticket path and its target cabinet file. The engine also supplies the cabinet file
 * filter, captioned from the caller's resource bundle, and looks up a default archive folder.
 * Failures are printed and swallowed, so callers get null or no request rather than an exception.
 */
package com.obnetia.spire.javabase.workspaceutils;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.spireutils.docmanager.DocBeanSignalSynchronous;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireworkspace.workspace.ImportFileFilter;

import java.io.File;
import java.util.ResourceBundle;

/**
 * Builds the archive request for the selected jobs (the counterpart of RetrieveJobEngine) and
 * sends it synchronously.
 */
public class ArchieveJobEngine implements DocManagerDefs {
    /**
     * Caption of the cabinet file filter, read from the "Cabinet_files" key in the constructor;
     * getString throws MissingResourceException if that key is absent.
     */
    private String CAB_FILES									= "";

    private static final String ARCHIVE_FUNCTION				= "ArchiveRetrieve.DoArchive";
    private static final String JOB_GROUP						= "Job";
    private static final String JT_PATH_PARAMETR				= "JTPath";
    private static final String FULL_PATH_PARAMETR				= "FullPathOfCabinetFile";
    private static final String DEFAULT_ARCHIVE_PATH_PARAM		= "DefaultArchivePath";
    private static final String CAB								= ".Cab";

    /**
     * One sender per engine, reused by every sendRequest call.
     */
    private DocBeanSignalSynchronous m_DocBeanSignalSynchronous = new DocBeanSignalSynchronous();

    public ArchieveJobEngine(ResourceBundle res) {
        CAB_FILES	= res.getString( "Cabinet_files" );
    }

    public ImportFileFilter getCabFileFilter() {
        String[] cab = {".cab"};
        return(new ImportFileFilter(cab, CAB_FILES ));
    }

    /**
     * The administration's default archive path (GeneralDefaults), else the server's
     * (SERVER_INFO); null when neither names one.
     */
    public File getDefaultArchivePath() {
        String path = getParam("ADMINISTRATION", "GeneralDefaults");
        if(path == null)
            path = getParam("CONFIGURATION", "SERVER_INFO");
        return (path == null) ? null : new File(path);
    }

    private String getParam(String guid, String groupName) {
        try {
            IDataGroup group = DocManager.GetDocBean(guid).GetCurrentInfoForGroup(groupName);
            IDataParam param = (group == null) ? null : group.getIDataParamByName(DEFAULT_ARCHIVE_PATH_PARAM);
            // An empty string counts as no value, so the lookup falls through to the next source.
            if(param != null && param.getStringValue().length() > 0)
                return param.getStringValue();
        } catch(Exception exc){exc.printStackTrace();}
        return null;
    }

    /**
     * One job: filePath is the cabinet file the user named. Several jobs: each goes to
     * folder/jobName.Cab.
     */
    public void sendRequest(String folder, String[] jtPathes, String filePath, String[] jobNames) {
        // A null or empty job list sends nothing.
        if(jtPathes == null || jtPathes.length == 0)
            return;
        try {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST", "");
            groupRequest.addIDataParam("FUNCTION", ARCHIVE_FUNCTION );
            for (int i = 0; i < jtPathes.length; i++) {
                // With a folder, the cabinet is folder + File.separator + jobNames[i] + ".Cab":
                // folder "arch" and job "Proof" give arch/Proof.Cab on Unix, and jobNames then
                // needs an entry for each job. Without a folder, every job gets the same filePath.
                String cabinet = filePath;
                if(folder != null)
                    cabinet = folder + File.separator + jobNames[i] + CAB;
                IDataGroup jobGroup = groupRequest.addIDataGroup(JOB_GROUP, "");
                jobGroup.addIDataParam(JT_PATH_PARAMETR, jtPathes[i]);
                jobGroup.addIDataParam(FULL_PATH_PARAMETR, cabinet);
            }
            // Sent only after every job group has been added, so a failure while building sends
            // nothing.
            m_DocBeanSignalSynchronous.sendSignal(request);
        } catch(Exception exc){exc.printStackTrace();}
    }
}
