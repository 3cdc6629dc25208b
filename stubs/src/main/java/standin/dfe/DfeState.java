/*
 * The state of the DFE server stand-in (see DfeServer), shared by all its handlers and changed by
 * the requests: read at start from the files of the data folder (stubs/dfe), then kept in memory.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DfeState
{
    /** One access level of users.txt. */
    public static class User
    {
        public final String accessLevel;
        /** Empty: the level needs no password. */
        public String password;
        public final Set<String> denied = new LinkedHashSet<String>();
        /** An internal account: the programs' loaders log in with it; the login frame lists it not. */
        public final boolean internal;

        User(String accessLevel, String password, boolean internal)
        {
            this.accessLevel = accessLevel;
            this.password = password;
            this.internal = internal;
        }

        public boolean needsPassword()
        {
            return password.length() > 0;
        }
    }

    private final File dataDir;
    /** users.txt, in its order. */
    public final Map<String, User> users = new LinkedHashMap<String, User>();
    /** permissions.txt: the permission names that a login grants or denies. */
    public final List<String> permissions = new ArrayList<String>();
    /** defeature.txt: the installation's features, on or off. */
    public final Map<String, Boolean> features = new LinkedHashMap<String, Boolean>();
    /** configuration.xml: the configuration templates (SERVER_INFO...), the body's groups. */
    public final IDataDoc configuration;
    /** resources.xml: the printer resource templates (Trays, PrinterStatus...), the body's groups. */
    public final IDataDoc resources;
    /**
     * jobs.xml: the queues ("Print", "Process", "Storage", "BG"), each the list of its jobs' groups
     * in queue order.
     */
    public final Map<String, List<IDataGroup>> queues = new LinkedHashMap<String, List<IDataGroup>>();
    /**
     * jobtickets.xml: the job tickets by job ticket name (JTName), each the group of its values
     * (see JobTicketHandler); the tickets read for change and not yet saved, each with the session
     * that read it.
     */
    public final Map<String, IDataGroup> jobTickets = new LinkedHashMap<String, IDataGroup>();
    public final Map<String, DfeSession> lockedTickets = new LinkedHashMap<String, DfeSession>();
    /** Queue name ("Print", "Process") to "Suspended" or "Resumed". */
    public final Map<String, String> queueStates = new LinkedHashMap<String, String>();
    /** alerts.xml: the alert groups, oldest first. */
    public final List<IDataGroup> alerts = new ArrayList<IDataGroup>();
    /** The server's state: "OK", "PrepareForShutdown" or "Shutdown". */
    public String serverState = "OK";
    /** The gradation tables saved by the gradation tool, by name (see GradationHandler). */
    public final Map<String, IDataGroup> gradationTables = new LinkedHashMap<String, IDataGroup>();

    /** messages.txt: the message viewer's log, oldest first (see MessageViewerHandler). */
    public final List<String[]> messages = new ArrayList<String[]>();
    /** jobhistory.txt: the history messages of the jobs (see JobHistoryHandler). */
    public final List<String[]> jobHistory = new ArrayList<String[]>();
    /** accounting.txt: one accounting record a printed job (see AccountingHandler). */
    public final List<String[]> accounting = new ArrayList<String[]>();
    /** databases.txt: name | corrupt (0 or 1) | jobs to resubmit (see DBRecoverHandler). */
    public final List<String[]> databases = new ArrayList<String[]>();
    /** The database recovery value that the recovery tool last set. */
    public boolean databaseRecoveryValue = true;
    /** The number of steps of a disk wipe (see DiskWipeHandler). */
    public int diskWipeSteps = 20;
    /** administration.xml: the administration settings, one group an item (see AdministrationHandler). */
    public IDataDoc administration;
    /** spotcolors.xml: the custom spot colours, one SpotColorInfo group each (see SpotColorEditorHandler). */
    public IDataDoc spotColors;
    /** The image alignment of each tray (JTValue -> TrayAlignmentInfo group), saved by the tray alignment tool (see TrayAlignmentHandler). */
    public final Map<String, IDataGroup> trayAlignments = new LinkedHashMap<String, IDataGroup>();
    /** scanboxes.txt: the scan boxes, ScanBoxInfo groups (see ScanHandler). */
    public IDataGroup scanBoxesGroup;
    /** The jobs scanned into each scan box, by box name. */
    public final Map<String, List<IDataGroup>> scanJobs = new LinkedHashMap<String, List<IDataGroup>>();
    /** scandevices.txt: the scanners: name | pages of the document waiting | paper. */
    public final List<String[]> scanDevices = new ArrayList<String[]>();
    /** The scans made so far. */
    public int scanCount = 0;

    /** The files of the imposition templates (resource ImpositionTemplates), by name. */
    public final Map<String, byte[]> impositionTemplates = new LinkedHashMap<String, byte[]>();

    public DfeState(File dataDir) throws Exception
    {
        this.dataDir = dataDir;
        messages.addAll(readTable("messages.txt"));
        jobHistory.addAll(readTable("jobhistory.txt"));
        accounting.addAll(readTable("accounting.txt"));
        databases.addAll(readTable("databases.txt"));
        administration = readDoc("administration.xml");
        spotColors = readDoc("spotcolors.xml");
        for (String[] f : readTable("users.txt"))
        {
            User user = new User(f[0], f.length > 1 ? f[1] : "", f.length > 3 && f[3].equals("internal"));
            if (f.length > 2)
            {
                for (String p : f[2].split(","))
                {
                    if (p.trim().length() > 0)
                    {
                        user.denied.add(p.trim());
                    }
                }
            }
            users.put(user.accessLevel, user);
        }
        for (String[] f : readTable("permissions.txt"))
        {
            permissions.add(f[0]);
        }
        configuration = readDoc("configuration.xml");
        resources = readDoc("resources.xml");
        IDataGroup queuesBody = readDoc("jobs.xml").getBody();
        queuesBody.rewindGroups();
        for (IDataGroup queue = queuesBody.nextIDataGroup(); queue != null; queue = queuesBody.nextIDataGroup())
        {
            List<IDataGroup> jobs = new ArrayList<IDataGroup>();
            queue.rewindGroups();
            for (IDataGroup job = queue.nextIDataGroup(); job != null; job = queue.nextIDataGroup())
            {
                jobs.add(job);
            }
            queues.put(queue.getName(), jobs);
            queueStates.put(queue.getName(), "Resumed");
        }
        Calendar now = Calendar.getInstance();
        for (List<IDataGroup> jobs : queues.values())
        {
            for (IDataGroup job : jobs)
            {
                if (job.getIDataParamByName("SubmitTime") == null)
                {
                    job.addIDataParam("SubmitTime", now);
                }
            }
        }
        IDataGroup alertsBody = readDoc("alerts.xml").getBody();
        alertsBody.rewindGroups();
        for (IDataGroup alert = alertsBody.nextIDataGroup(); alert != null; alert = alertsBody.nextIDataGroup())
        {
            if (alert.getIDataParamByName("GeneratedTime") == null)
            {
                alert.addIDataParam("GeneratedTime", now);
            }
            alerts.add(alert);
        }
        IDataGroup ticketsBody = readDoc("jobtickets.xml").getBody();
        ticketsBody.rewindGroups();
        for (IDataGroup ticket = ticketsBody.nextIDataGroup(); ticket != null; ticket = ticketsBody.nextIDataGroup())
        {
            jobTickets.put(ticket.getName(), ticket);
        }
        for (String[] f : readTable("defeature.txt"))
        {
            features.put(f[0], Boolean.valueOf(f.length > 1 && f[1].equalsIgnoreCase("true")));
        }
        ScanHandler.load(this);
    }

    /** The job of that id in the queue, or null. */
    public IDataGroup job(String queue, String jobID)
    {
        List<IDataGroup> jobs = queues.get(queue);
        if (jobs != null)
        {
            for (IDataGroup job : jobs)
            {
                if (jobID.equals(job.getAttribute("JobID")))
                {
                    return job;
                }
            }
        }
        return null;
    }

    /**
     * Puts job at the end of the queue as a new job: a new JobID; the JTName name, or name with
     * _1, _2... before its extension when a job or ticket has that name (the JobName is the JTName
     * without its extension, the JobDisplayName the JTName); SubmitTime now; and a copy of ticket
     * (when not null) as its job ticket.
     */
    public void addJob(String queue, IDataGroup job, String name, IDataGroup ticket) throws Exception
    {
        int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
        String jtName = name;
        for (int i = 1; jobTickets.containsKey(jtName) || jobOfTicket(jtName) != null; i++)
        {
            jtName = name.substring(0, dot) + "_" + i + name.substring(dot);
        }
        String jobName = jtName.substring(0, jtName.length() - (name.length() - dot));
        job.setAttribute("JobID", newJobID());
        for (String param : new String[] {"JobName", "JTName", "JobDisplayName", "SubmitTime"})
        {
            job.deleteIDataParamByName(param);
        }
        job.addIDataParam("JobName", jobName);
        job.addIDataParam("JTName", jtName);
        job.addIDataParam("JobDisplayName", jtName);
        job.addIDataParam("SubmitTime", Calendar.getInstance());
        queues.get(queue).add(job);
        if (ticket != null)
        {
            IDataGroup copy = DataDocUtils.createIDataGroup(jtName, "");
            copy.copyContentFrom(ticket);
            copy.setIDataParamValue("JobNameForDisplay", jobName);
            jobTickets.put(jtName, copy);
        }
    }

    /** The jobs that the process and print queues hold. */
    public int runningJobs()
    {
        int count = 0;
        for (String queue : new String[] {"Process", "Print"})
        {
            List<IDataGroup> jobs = queues.get(queue);
            count += (jobs == null) ? 0 : jobs.size();
        }
        return count;
    }

    /** The job whose JTName is jtName, in any queue; null when there is none. */
    public IDataGroup jobOfTicket(String jtName)
    {
        for (List<IDataGroup> jobs : queues.values())
        {
            for (IDataGroup job : jobs)
            {
                if (jtName != null && jtName.equals(job.getStringParamValue("JTName", null)))
                {
                    return job;
                }
            }
        }
        return null;
    }

    /** A JobID that no job has: one more than the highest. */
    public String newJobID()
    {
        int id = 0;
        for (List<IDataGroup> jobs : queues.values())
        {
            for (IDataGroup job : jobs)
            {
                try
                {
                    id = Math.max(id, Integer.parseInt(job.getAttribute("JobID")));
                }
                catch (RuntimeException notNumber)
                {
                }
            }
        }
        return String.valueOf(id + 1);
    }

    /**
     * The lines of a text file of the data folder, each split at '|' and trimmed; empty lines and
     * lines starting with '#' are left out.
     */
    public List<String[]> readTable(String fileName) throws IOException
    {
        List<String[]> rows = new ArrayList<String[]>();
        BufferedReader in = new BufferedReader(new InputStreamReader(
            new FileInputStream(new File(dataDir, fileName)), "UTF-8"));
        try
        {
            for (String line = in.readLine(); line != null; line = in.readLine())
            {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#"))
                {
                    continue;
                }
                String[] fields = line.split("\\|", -1);
                for (int i = 0; i < fields.length; i++)
                {
                    fields[i] = fields[i].trim();
                }
                rows.add(fields);
            }
        }
        finally
        {
            in.close();
        }
        return rows;
    }

    /** A DataDoc XML file of the data folder. */
    public IDataDoc readDoc(String fileName) throws Exception
    {
        IDataDoc doc = DataDocUtils.loadFromFile(new File(dataDir, fileName).getPath());
        if (doc == null)
        {
            throw new IOException("cannot read " + new File(dataDir, fileName));
        }
        return doc;
    }
}
