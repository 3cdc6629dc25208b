package com.obnetia.brisque.common.util;

import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.io.File;
import java.util.Properties;
import java.util.Vector;

/**
* A collection of global static methods, that are relevant for JT.
 */
public  class JTServices
{
    /**
     * the key of steps lists in the templatesData property
     */
    public static final String STEPS_LISTS = "STEPS_LISTS";
    /**
     * the key of is scatter in the templatesData property
     */
    public static final String IS_SCATTER_LIST = "IS_SCATTER_LIST";
    /**
     * the key of user names in the templatesData property
     */
    public static final String USER_NAMES_LIST = "USER_NAMES_LIST";

    //JTServices class variables

       public static String SERVER_INPUT_PATH;

    /**
     *
     * returns a vector of steps for the given JT template file
     *
     * @param connector BConnector object to be with command send to the server
     * @param jt_file full path of JT temlate
     * @param includeSubSteps list to include all internal layers
     * @return a vector of steps for the given JT template file
     */
    public static Vector retrieveStepsList(BConnector connector, String jt_file, boolean includeSubSteps)
        throws ConnectorException
    {
        return BRetriever.retrieveStepsList(connector, jt_file, includeSubSteps);
    }

    /**
    *
    * returns a vector of steps for a list of the given JT template files
    *
    * @param connector BConnector object to be with command send to the server
    * @param jt_files full path array of JT temlate files
    * @param includeSubSteps list to include all internal layers
    * @return a vector of a vectors of steps for the given JT template files
    */
    public static Vector retrieveStepsList(BConnector connector, String[] jt_files, boolean includeSubSteps)
        throws ConnectorException
    {
        return BRetriever.retrieveStepsList(connector, jt_files, includeSubSteps);
    }

    /**
    *
    * returns all step sub steps list with respect to the given stepLogicName
    *
    * @param stepLogicName logic name of specified step/list
    * @return all step sub steps list
    */
    public static String[] getSubSteps(String stepLogicName)
    {
        return BRetriever.getSubSteps(stepLogicName);
    }

    public static Properties retrieveTemplatesData(BConnector connector, String jt_file, boolean include_sub_steps)
    {
        return retrieveTemplatesData(connector, new String [] {jt_file}, include_sub_steps);
    }

    public static Properties retrieveTemplatesData(BConnector connector, String[] jt_files, boolean include_sub_steps)
    {
        return retrieveTemplatesData(connector, jt_files, include_sub_steps, true, true, true);
    }

    public static Properties retrieveTemplatesData(BConnector connector, String jt_file, boolean include_sub_steps, boolean get_steps_list, boolean check_scatter, boolean get_user_name)
    {
        return retrieveTemplatesData(connector, new String[] {jt_file}, include_sub_steps, get_steps_list, check_scatter, get_user_name);
    }

    /**
     * Runs on the server through the connector. After a communication failure the templatesData of
     * the unanswered command is returned.
     */
    public static Properties retrieveTemplatesData(BConnector connector, String[] jt_files, boolean include_sub_steps, boolean get_steps_list, boolean check_scatter, boolean get_user_name)
    {
        BCmdTemplatesData cmd = new BCmdTemplatesData();

        cmd.jttFiles = jt_files;
        cmd.includeSubSteps = include_sub_steps;
        cmd.getStepsList = get_steps_list;
        cmd.checkScatter = check_scatter;
        cmd.getUserName = get_user_name;

        try
        {
            cmd = (BCmdTemplatesData)connector.execute(cmd, "JTE");
        }
        catch(Exception e)
        {
            // exception in communication
            e.printStackTrace();
            // release the resources
            cmd.jttFiles = null;
        }

        // The Properties hold the lists under STEPS_LISTS, IS_SCATTER_LIST and USER_NAMES_LIST,
        // one entry per template, in jt_files order.
        return cmd.templatesData;
    }

    static Properties retrieveTemplatesData(String jt_file, boolean include_sub_steps, boolean getStepsList, boolean checkScatter, boolean getUserName)
    {
        return retrieveTemplatesData(new String[] {jt_file}, include_sub_steps, getStepsList, checkScatter, getUserName);
    }

    /**
     * Same query run in this process without a connector.
     */
    static Properties retrieveTemplatesData(String[] jt_files, boolean include_sub_steps, boolean get_steps_list, boolean check_scatter, boolean get_user_name)
    {
        BCmdTemplatesData cmd = new BCmdTemplatesData();

        cmd.jttFiles = jt_files;
        cmd.includeSubSteps = include_sub_steps;
        cmd.getStepsList = get_steps_list;
        cmd.checkScatter = check_scatter;
        cmd.getUserName = get_user_name;

        cmd.execute();

        return cmd.templatesData;
    }

    public static Vector getStepsLists(Properties templatesData)
    {
        return (Vector)templatesData.get(STEPS_LISTS);
    }

    public static Vector getStepsList(Properties templatesData)
    {
        // Steps of the first template, for callers that passed a single file.
        return (Vector)getStepsLists(templatesData).elementAt(0);
    }

    public static boolean[] isScatterTemplates(Properties templatesData)
    {
        return (boolean[])templatesData.get(IS_SCATTER_LIST);
    }

    public static boolean isScatterTemplate(Properties templatesData)
    {
        // Requires that the data was fetched with check_scatter true, otherwise the array lookup
        // may fail.
        return isScatterTemplates(templatesData)[0];
    }

    public static String[] getUserNames(Properties templatesData)
    {
        return (String[])templatesData.get(USER_NAMES_LIST);
    }

    public static String getUserName(Properties templatesData)
    {
        return getUserNames(templatesData)[0];
    }

    public static boolean execScatterDrop(BCenter bCenter, String jt_file, String[] input_files, boolean localFiles)
    {
        // Local files are first renamed to paths in the server input folder, keeping only the file
        // name, and copied there before the command runs, because the server only sees its own
        // paths.
        if (localFiles)
        {
           String[] files2copy = input_files;
           input_files = change2serverPath(input_files, bCenter);
           copyFiles2server(files2copy, input_files, bCenter);
        }

        BCmdScatterDrop cmd = new BCmdScatterDrop();
        cmd.jtFile = jt_file;
        cmd.inputFiles = input_files;

        try
        {
            cmd = (BCmdScatterDrop)bCenter.getConnector().execute(cmd, "JTE");
        }
        catch(Exception e)
        {
            // exception in communication
            e.printStackTrace();
            // release the resources
            cmd.jtFile = null;
            cmd.inputFiles = null;
        }

        return  cmd.exec;
    }

    public static int acceptTemplate(String jttFullPath, String[] inputFiles, BCenter bCenter, boolean localFiles)
    {
        // Returns 0 when the template rejects the files or cannot be queried, and 2 when it accepts them.
        boolean isLegal = FilesValidationAdapter.isLegalForTemplate(jttFullPath, inputFiles, bCenter, localFiles);
        if (!isLegal)
        {
            return 0;
        }

        // Only the scatter flag is requested.
        Properties templatesData = JTServices.retrieveTemplatesData(bCenter.getConnector(), jttFullPath, false, false, true, false);
        if (templatesData == null)
        {
            return 0;
        }
        if (JTServices.isScatterTemplate(templatesData))
        {
            bCenter.setDnDCursors(0, 2);
        }
        else
        {
            bCenter.setDnDCursors(0, 2);
        }

        return 2;
    }

    public static void execTemplate(String jttFullPath, String[] inputFiles, BCenter bCenter, boolean localFiles, int action)
    {
        // The steps list is requested too, because the non-scatter run below needs it.
        Properties templatesData = JTServices.retrieveTemplatesData(bCenter.getConnector(), jttFullPath, false, true, true, false);
        if (templatesData == null)
        {
            return;
        }
        if (JTServices.isScatterTemplate(templatesData))
        {
            JTServices.execScatterDrop(bCenter, jttFullPath, inputFiles, localFiles);
        }
        else
        {
            // Action 2 opens the executer with the template's steps. Any other action queues the
            // ticket for auto submit instead.
            if (action == 2)
            {
                // run the JT Executer
                Vector stepsVector = JTServices.getStepsList(templatesData);
                String[] steps = new String[stepsVector.size()];
                for (int i = 0; i < steps.length; i++)
                {
                    steps[i] = stepsVector.elementAt(i).toString();
                }

                bCenter.startApp("JTE", new Object[]{"Template", jttFullPath, steps, new Integer(-1), inputFiles});
            }
            else
            {
                // add a job ticket to the auto submit queue
                bCenter.invokeMethod("JTE", "autoSubmit", new Object[]{bCenter, new Object[] {"autoSubmit", "Template", jttFullPath, inputFiles}});
            }
        }
    }


    private static String[] change2serverPath(String[] localPaths, BCenter bCenter)
    {
        String[] remotePaths = new String[localPaths.length];

        // Must be set before the loop, because the single-path overload reads this static field.
        SERVER_INPUT_PATH = getServerInputPath(bCenter);

        for (int i = 0; i < localPaths.length; i++)
            remotePaths[i] = change2serverPath(localPaths[i], bCenter);

        return remotePaths;
    }

    private static String change2serverPath(String localPath, BCenter bCenter)
    {
        String remotePath = "";
        try
        {
            // Only the file name is kept. With input path "/jobs/" and local file "C:\a\b.pdf" the
            // result is "/jobs/b.pdf".
            remotePath = SERVER_INPUT_PATH + BFileUtils.extractFileName(localPath, File.separatorChar, true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            System.err.println("Invalid local Path " + localPath);
        }
        return remotePath;
    }

    private static String getServerInputPath(BCenter bCenter)
    {
        BrisquePreferences bp =  bCenter.getBrisquePreferences();
        String s = bp.getJobTicketPath();
        if (s != null)
        {
            // Ensures a trailing slash so a file name can be appended directly: "/jobs" becomes
            // "/jobs/".
            if (!s.endsWith("/")) s = s + "/";
        }

        return  s;
    }

    private static void copyFiles2server(String[] localPaths, String[] remotePaths, BCenter bCenter)
    {
        System.out.println("copyFiles2server(localPaths, remotePaths) - BEGIN");
        for (int i = 0; i < localPaths.length; i++)
        {
            File src = new File(localPaths[i]);
            boolean sent = false;
            // Plain files are sent one by one. Anything else is treated as a folder and sent
            // whole.
            if (src.isFile())
            {
                System.out.println("sendFile("+ localPaths[i] + ", " + remotePaths[i] + ")");
                sent = BFtpClient.sendFile(bCenter.getRemoteHostName(), bCenter.getFtpUser(), bCenter.getFtpPassword(),localPaths[i],
                                   remotePaths[i], null, "666");
                System.out.println("sendFile = " + sent);
            }
            else
            {
                // test if exists

                FileSystemInterface remoteFS = bCenter.getRemoteFileSystemAdapter();


                // An existing remote folder is deleted first, so the sent folder replaces it
                // rather than being merged into it.
                if (remoteFS.folderExists(remotePaths[i]))
                {
                    System.out.println(remotePaths[i] + " Exists");
                    boolean delete = remoteFS.deleteFolder(remotePaths[i]);
                    System.out.println("Deletion of " + remotePaths[i] + " = " + delete);
                }

                File dst = new File(remotePaths[i]);
                // The remote parent is turned into a path with '/' separators before it is handed
                // to the FTP transfer.
                String dstFolder = dst.getParent().replace(BUtils.FILE_SEPARATOR.charAt(0),'/');
                System.out.println("sendFolder(" + src.getParent() + "," + dstFolder + "," + src.getName()  + "," + dst.getName() + ")");
                sent = BFtpClient.sendFolder(bCenter.getRemoteHostName(), bCenter.getFtpUser(), bCenter.getFtpPassword(),
                                   src.getParent(), dstFolder, src.getName(), dst.getName(), "000");
                System.out.println("sendFolder = " + sent);
            }
            // A failed transfer is only logged, and the remaining files are still copied.
            if (!sent)
            {
                System.out.println("Problem with copyFiles2server()");
            }
        }
        System.out.println("copyFiles2server(localPaths, remotePaths) - END");
    }
}
