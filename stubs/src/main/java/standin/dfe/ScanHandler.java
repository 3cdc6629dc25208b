/*
 * DFE server stand-in (see DfeServer): the "Scan" FUNCTIONs of ScanDocBean (the remote scan
 * wizard), answered from the scan boxes and scanners of DfeState (stubs/dfe/scanboxes.txt,
 * scandevices.txt). A stand-in for the scanners too: when the wizard saves a scan box (AddScanBox,
 * EditScanBox), the box's scanner scans the document waiting in it with the box's settings; the
 * scan becomes a job of the box and, as every scanned job is stored on the DFE, a job of the
 * Storage queue. The scan manager's password is the Administrator's (users.txt).
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves the scan box functions from three pieces of shared DfeState, all filled by load: the
 * ScanBoxesList group of box groups, the scanJobs lists keyed by box name, and the scanner rows.
 * Each handle call first makes the reply and looks up the box named by ScanBoxName. It then picks
 * its branch by the function name, answers with a status code, and returns false only for a
 * function it does not know. Saving a box rebuilds the whole list through replace and keeps the
 * box's job list under its new name. It then calls scan, which adds one job to the box and one to
 * the Storage queue.
 */
public class ScanHandler extends DfeHandler
{
    static final int OK = 0;
    static final int INCORRECT_PSW = 108;
    static final int SCAN_BOX_EXISTS = 1000;
    static final int SCAN_BOX_NOT_EXIST = 1001;
    static final int SCAN_JOB_NOT_EXIST = 1002;
    static final int PDF = 0x14;

    public String getService()
    {
        return "Scan";
    }

    /**
     * Reads the scan boxes and the scanners into the state: scanboxes.txt "name | password |
     * resolution DPI | output color | two-sided scan | scanner", scandevices.txt "scanner | pages
     * of the document waiting | paper".
     */
    static void load(DfeState state) throws Exception
    {
        IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
        state.scanBoxesGroup = doc.getBody().addIDataGroup("ScanBoxesList", "");
        for (String[] f : state.readTable("scanboxes.txt"))
        {
            IDataGroup box = state.scanBoxesGroup.addIDataGroup("ScanBoxInfo", "");
            box.addIDataParam("ScanBoxName", f[0]);
            box.addIDataParam("ScanBoxPSW", f[1]);
            box.addIDataParam("Secure", f[1].length() > 0);
            box.addIDataParam("Predefined", false);
            box.addIDataParam("ResolutionDPI", Integer.parseInt(f[2]));
            box.addIDataParam("OutputColor", f[3]);
            box.addIDataParam("TwoSidedScan", f[4]);
            box.addIDataParam("AutoCopy", false);
            box.addIDataParam("Send2Mail", false);
            box.addIDataParam("Device", f[5]);
            state.scanJobs.put(f[0], new ArrayList<IDataGroup>());
        }
        state.scanDevices.addAll(state.readTable("scandevices.txt"));
    }

    public boolean handle(DfeRequest request) throws Exception
    {
        DfeState state = getState();
        IDataGroup response = request.reply();
        String name = request.getName();
        String boxName = request.getString("ScanBoxName");
        IDataGroup box = find(boxName);
        if (name.equals("GetScanBoxes"))
        {
            IDataGroup list = DfeRequest.child(request.data(), "ScanBoxesList");
            for (IDataGroup b : boxes())
            {
                copyWithoutPassword(list, b);
            }
            request.status(response, OK, "");
        }
        else if (name.equals("GetScanBox") || name.equals("GetScanJob"))
        {
            if (box == null)
            {
                request.status(response, SCAN_BOX_NOT_EXIST, boxName);
            }
            else if (!password(box).equals(value(request.getString("ScanBoxPSW"))))
            {
                request.status(response, INCORRECT_PSW, boxName);
            }
            else
            {
                copyWithoutPassword(request.data(), box);
                IDataGroup jobs = DfeRequest.child(request.data(), "ScanJobs");
                for (IDataGroup job : state.scanJobs.get(boxName))
                {
                    jobs.addByCopy(job);
                }
                request.status(response, OK, "");
            }
        }
        else if (name.equals("AddScanBox") || name.equals("EditScanBox"))
        {
            IDataGroup info = request.getRequest().getIDataGroupByName("ScanBoxInfo");
            String newName = value(info.getStringParamValue("ScanBoxName", null));
            boolean add = name.equals("AddScanBox");
            if (newName.length() == 0 || (!add && box == null))
            {
                request.status(response, add ? 106 : SCAN_BOX_NOT_EXIST, newName);
            }
            else if ((add || !newName.equals(boxName)) && find(newName) != null)
            {
                request.status(response, SCAN_BOX_EXISTS, newName);
            }
            else
            {
                List<IDataGroup> jobs = add ? new ArrayList<IDataGroup>() : state.scanJobs.remove(boxName);
                String device = add ? defaultDevice() : value(box.getStringParamValue("Device", null));
                IDataGroup saved = replace(box, info);
                if (saved.getIDataParamByName("Device") == null)
                {
                    saved.addIDataParam("Device", device);
                }
                state.scanJobs.put(newName, jobs);
                scan(saved);
                request.status(response, OK, "");
            }
        }
        else if (name.equals("RemoveScanBox"))
        {
            IDataGroup list = request.getRequest().getIDataGroupByName("ScanBoxesList");
            list.rewindParams();
            for (IDataParam p = list.nextIDataParam(); p != null; p = list.nextIDataParam())
            {
                IDataGroup status = request.data().addIDataGroup("ScanBox", "");
                status.addIDataParam("ScanBoxName", p.getStringValue());
                IDataGroup b = find(p.getStringValue());
                if (b != null)
                {
                    state.scanBoxesGroup.deleteIDataGroup(b);
                    state.scanJobs.remove(p.getStringValue());
                }
                request.status(status, b == null ? SCAN_BOX_NOT_EXIST : OK, p.getStringValue());
            }
            request.status(response, OK, "");
        }
        else if (name.equals("DeleteScanJobs"))
        {
            List<IDataGroup> jobs = state.scanJobs.get(boxName);
            IDataGroup list = request.getRequest().getIDataGroupByName("ScanJobs");
            for (String jobName : jobNames(list))
            {
                IDataGroup status = request.data().addIDataGroup("ScanJob", "");
                status.addIDataParam("ScanJobName", jobName);
                status.addIDataParam("ScanBoxName", value(boxName));
                IDataGroup job = (jobs == null) ? null : findJob(jobs, jobName);
                if (job != null)
                {
                    jobs.remove(job);
                }
                request.status(status, job == null ? SCAN_JOB_NOT_EXIST : OK, jobName);
            }
            request.status(response, jobs == null ? SCAN_BOX_NOT_EXIST : OK, value(boxName));
        }
        else if (name.equals("ScanBoxManagerLogin"))
        {
            DfeState.User admin = state.users.get("Administrator");
            boolean right = admin == null || admin.password.equals(value(request.getString("ScanBoxPSW")));
            request.status(response, right ? OK : INCORRECT_PSW, "");
        }
        else if (name.equals("ScanBoxChangePassword"))
        {
            if (box == null)
            {
                request.status(response, SCAN_BOX_NOT_EXIST, value(boxName));
            }
            else if (!password(box).equals(value(request.getString("OldPSW"))))
            {
                request.status(response, INCORRECT_PSW, boxName);
            }
            else
            {
                String psw = value(request.getString("NewPSW"));
                box.deleteIDataParamByName("ScanBoxPSW");
                box.deleteIDataParamByName("Secure");
                box.addIDataParam("ScanBoxPSW", psw);
                box.addIDataParam("Secure", psw.length() > 0);
                request.status(response, OK, "");
            }
        }
        else if (name.equals("EmailScanJobs"))
        {
            IDataGroup info = request.getRequest().getIDataGroupByName("ScanBoxInfo");
            String to = (info == null) ? "" : value(info.getStringParamValue("Email2Address", null));
            List<String> names = jobNames(request.getRequest().getIDataGroupByName("ScanJobs"));
            DfeServer.log("scan jobs " + names + " mailed to " + to);
            request.status(response, to.length() == 0 ? 106 : OK, "");
        }
        else
        {
            return false;
        }
        return true;
    }

    /**
     * The box's scanner scans the document waiting in it: a new job of the box, and of the
     * Storage queue.
     */
    private void scan(IDataGroup box) throws Exception
    {
        DfeState state = getState();
        String boxName = value(box.getStringParamValue("ScanBoxName", null));
        String device = value(box.getStringParamValue("Device", null));
        String[] scanner = null;
        for (String[] d : state.scanDevices)
        {
            if (d[0].equals(device))
            {
                scanner = d;
            }
        }
        if (scanner == null)
        {
            DfeServer.log("scan box " + boxName + ": no scanner " + device);
            return;
        }
        int pages = Integer.parseInt(scanner[1]);
        int number = ++state.scanCount;
        String jobName = boxName + "_" + number;
        IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
        IDataGroup job = doc.getBody().addIDataGroup("ScanJob", "");
        job.addIDataParam("ScanJobID", number);
        job.addIDataParam("ScanJobName", jobName);
        job.addIDataParam("JobDisplayName", jobName);
        job.addIDataParam("ScanDate", Calendar.getInstance());
        job.addIDataParam("Pages", pages);
        job.addIDataParam("PaperDescription", scanner[2]);
        IDataGroup data = job.addIDataGroup("JobData", "");
        data.addIDataParam("DataType", PDF);
        data.addIDataParam("FileNum", 1);
        int dpi = box.getIntParamValue("ResolutionDPI", null);
        data.addIDataParam("DataSize_KB", (float) (pages * dpi * 0.25));
        state.scanJobs.get(boxName).add(job);

        IDataGroup stored = doc.getBody().addIDataGroup("Job", "");
        stored.addIDataParam("JobID", 1000 + number);
        stored.addIDataParam("JobName", jobName);
        stored.addIDataParam("JobType", "Scan");
        stored.addIDataParam("ScanBox", boxName);
        stored.addIDataParam("Pages", pages);
        stored.addIDataParam("SubmitTime", Calendar.getInstance());
        List<IDataGroup> storage = state.queues.get("Storage");
        if (storage == null)
        {
            storage = new ArrayList<IDataGroup>();
            state.queues.put("Storage", storage);
        }
        storage.add(stored);
        DfeServer.log(device + " scanned " + pages + " pages into " + boxName + ": job " + jobName + " stored");
    }

    /**
     * Puts the new box in the place of the old one (at the end when there is none); returns it.
     */
    private IDataGroup replace(IDataGroup old, IDataGroup info)
    {
        IDataGroup all = getState().scanBoxesGroup;
        List<IDataGroup> list = boxes();
        IDataDoc keep = all.getOwnedDoc();
        IDataGroup saved = null;
        List<IDataGroup> copies = new ArrayList<IDataGroup>();
        IDataGroup holder = keep.getHeaders().addIDataGroup("Copies", "");
        for (IDataGroup b : list)
        {
            copies.add(holder.addByCopy(b == old ? info : b));
        }
        all.cleanContent();
        for (int i = 0; i < list.size(); i++)
        {
            IDataGroup added = all.addByCopy(copies.get(i));
            if (list.get(i) == old)
            {
                saved = added;
            }
        }
        keep.getHeaders().deleteIDataGroup(holder);
        return (saved != null) ? saved : all.addByCopy(info);
    }

    private List<IDataGroup> boxes()
    {
        List<IDataGroup> list = new ArrayList<IDataGroup>();
        IDataGroup all = getState().scanBoxesGroup;
        all.rewindGroups();
        for (IDataGroup b = all.nextIDataGroup(); b != null; b = all.nextIDataGroup())
        {
            list.add(b);
        }
        return list;
    }

    private IDataGroup find(String boxName)
    {
        for (IDataGroup b : boxes())
        {
            if (value(b.getStringParamValue("ScanBoxName", null)).equals(boxName))
            {
                return b;
            }
        }
        return null;
    }

    private static IDataGroup findJob(List<IDataGroup> jobs, String jobName)
    {
        for (IDataGroup job : jobs)
        {
            if (value(job.getStringParamValue("ScanJobName", null)).equals(jobName))
            {
                return job;
            }
        }
        return null;
    }

    /** The job names of the ScanJobs group: ScanJobName params, or ScanJob groups. */
    private static List<String> jobNames(IDataGroup list)
    {
        List<String> names = new ArrayList<String>();
        if (list == null)
        {
            return names;
        }
        list.rewind();
        for (IDataParam p = list.nextIDataParam(); p != null; p = list.nextIDataParam())
        {
            names.add(p.getStringValue());
        }
        for (IDataGroup g = list.nextIDataGroup(); g != null; g = list.nextIDataGroup())
        {
            names.add(value(g.getStringParamValue("ScanJobName", null)));
        }
        return names;
    }

    private String defaultDevice()
    {
        List<String[]> devices = getState().scanDevices;
        return devices.isEmpty() ? "" : devices.get(0)[0];
    }

    private static String password(IDataGroup box)
    {
        return value(box.getStringParamValue("ScanBoxPSW", null));
    }

    private static void copyWithoutPassword(IDataGroup to, IDataGroup box)
    {
        IDataGroup copy = to.addByCopy(box);
        copy.deleteIDataParamByName("ScanBoxPSW");
    }

    private static String value(String s)
    {
        return s == null ? "" : s;
    }
}
