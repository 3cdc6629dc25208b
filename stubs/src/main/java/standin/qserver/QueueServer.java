/*
 * Stand-in for the queue server, the engine's own process (not in the repository) that
 * the desktop reaches on this machine: BAppClient's service "QSERVER" (its port from
 * BAppServer.properties, QSERVER.port) subscribes with "mt=0" and reads the queue's state and
 * its changes; BCenter.executeCommand (port qserver.port of BApplication.properties) sends the
 * job commands. Both use the client's framing: an int length, an int 0, then "key=value" lines.
 *
 * The queue reported is computed here: the operations, stations and devices of the
 * configuration file (the keys that Operations, Stations and Devices read; station "" stands for
 * this machine's name), and one job a file of the jobs folder, waiting at the configuration's
 * job.operation and job.device, its owner and time those of the file, its steps those of its
 * ticket (the file, in the job ticket stand-in's form of standin.bjt). A file that appears or
 * goes away, and the commands cancel (3), suspend (5), resume (6) and priority (4), change the
 * jobs and are sent to every subscriber. No job runs: the job engine is not here.
 *
 * Usage: java standin.qserver.QueueServer CONFIGURATION_FILE JOBS_FOLDER
 */
package standin.qserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class QueueServer
{
    // message types the client maps (QueueServerAdapter): 9 full state, 8 jobs, 1 job priority
    private static final String MT_FULL = "9";
    private static final String MT_JOBS = "8";
    private static final String MT_PRIORITY = "1";

    // job states the client maps to its queues
    private static final int ST_WAITING = 3;
    private static final int ST_HOLD = 4;
    private static final int ST_DELETED = 10;
    private static final int ST_ABORTED = 11;

    // seconds between 1900 and 1970, less the year that Job.init adds back
    private static final long TIME_BASE = 2208988800L - 31536000L;

    private final Properties config;
    private final File jobsFolder;
    private final String host;
    private final Map jobs = new LinkedHashMap();
    private final List subscribers = new ArrayList();
    private long lastPriority = 0;

    public QueueServer(Properties config, File jobsFolder) throws IOException
    {
        this.config = config;
        this.jobsFolder = jobsFolder;
        host = InetAddress.getLocalHost().getHostName();
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length < 2)
        {
            System.err.println("usage: QueueServer CONFIGURATION_FILE JOBS_FOLDER");
            System.exit(1);
        }
        Properties config = new Properties();
        InputStream in = new FileInputStream(args[0]);
        config.load(in);
        in.close();
        final QueueServer server = new QueueServer(config, new File(args[1]));
        server.scan();

        Thread scanner = new Thread("QueueServer scan")
        {
            public void run()
            {
                for (;;)
                {
                    try
                    {
                        Thread.sleep(2000);
                    }
                    catch (InterruptedException e)
                    {
                        return;
                    }
                    server.scan();
                }
            }
        };
        scanner.setDaemon(true);
        scanner.start();

        int port = Integer.parseInt(config.getProperty("port", "5070").trim());
        ServerSocket ss = new ServerSocket(port);
        System.out.println("QueueServer on port " + port + ", jobs of " + args[1]);
        for (;;)
        {
            final Socket s = ss.accept();
            new Thread("QueueServer " + s)
            {
                public void run()
                {
                    server.serve(s);
                }
            }.start();
        }
    }

    /**
     * One connection: its first frame is a subscription (mt 0 or 1), answered with the full
     * state, the socket then kept for the changes; any other frame is a command.
     */
    void serve(Socket s)
    {
        try
        {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            Properties p = readFrame(in);
            String mt = p.getProperty("mt", "").trim();
            if (mt.equals("0") || mt.equals("1"))
            {
                DataOutputStream out = new DataOutputStream(s.getOutputStream());
                synchronized (this)
                {
                    writeFrame(out, fullState());
                    subscribers.add(out);
                }
                System.out.println("QueueServer: subscriber " + s);
            }
            else
            {
                command(p);
                s.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            try
            {
                s.close();
            }
            catch (IOException ioe)
            {
            }
        }
    }

    static Properties readFrame(DataInputStream in) throws IOException
    {
        int n = in.readInt();
        byte[] b = new byte[Math.max(n, 4)];
        in.readFully(b, 0, n);
        Properties p = new Properties();
        p.load(new ByteArrayInputStream(b, 4, Math.max(n - 4, 0)));
        return p;
    }

    static void writeFrame(DataOutputStream out, Properties p) throws IOException
    {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        bo.write(new byte[4]);
        p.store(bo, null);
        byte[] b = bo.toByteArray();
        out.writeInt(b.length);
        out.write(b);
        out.flush();
    }

    private synchronized void send(Properties p)
    {
        for (int i = subscribers.size() - 1; i >= 0; i--)
        {
            try
            {
                writeFrame((DataOutputStream)subscribers.get(i), p);
            }
            catch (IOException e)
            {
                subscribers.remove(i);
            }
        }
    }

    /** The jobs folder against the jobs held: new files are added, gone ones deleted. */
    synchronized void scan()
    {
        File[] files = jobsFolder.listFiles();
        if (files == null)
        {
            files = new File[0];
        }
        Arrays.sort(files);
        List changed = new ArrayList();
        List present = new ArrayList();
        for (int i = 0; i < files.length; i++)
        {
            if (!files[i].isFile())
            {
                continue;
            }
            String fn = files[i].getAbsolutePath();
            present.add(fn);
            if (!jobs.containsKey(fn))
            {
                Properties job = newJob(files[i]);
                jobs.put(fn, job);
                changed.add(job);
            }
        }
        for (Object fn : new ArrayList(jobs.keySet()))
        {
            if (!present.contains(fn))
            {
                Properties job = (Properties)jobs.remove(fn);
                job.setProperty("state", "" + ST_DELETED);
                changed.add(job);
            }
        }
        if (!changed.isEmpty())
        {
            send(jobsMessage(MT_JOBS, changed));
        }
    }

    private Properties newJob(File f)
    {
        Properties job = new Properties();
        job.setProperty("filename", f.getAbsolutePath());
        job.setProperty("type", "0");
        job.setProperty("state", "" + ST_WAITING);
        job.setProperty("operation", config.getProperty("job.operation", ""));
        job.setProperty("device", config.getProperty("job.device", "cpu"));
        job.setProperty("station", host);
        job.setProperty("priority", "" + (++lastPriority));
        job.setProperty("time", "" + (f.lastModified() / 1000L + TIME_BASE));
        String owner = "";
        try
        {
            owner = Files.getOwner(f.toPath()).getName();
        }
        catch (IOException e)
        {
        }
        job.setProperty("owner", owner);
        job.setProperty("steps", steps(f));
        return job;
    }

    /** The steps of a job's ticket (its JobTicketStepsList), "" for a file that is no ticket. */
    private static String steps(File f)
    {
        try
        {
            NodeList l = (NodeList)XPathFactory.newInstance().newXPath().evaluate(
                    "/JobTicket/Step[@Name='JobTicketDescriptionAppl']/PrmSet/List[@Name='JobTicketStepsList']/Item",
                    new InputSource(f.toURI().toString()), XPathConstants.NODESET);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < l.getLength(); i++)
            {
                sb.append(i > 0 ? "," : "").append(l.item(i).getTextContent());
            }
            return sb.toString();
        }
        catch (Exception e)
        {
            return "";
        }
    }

    /** A job command of BCenter: "mt", "j.count", "j.N.filename" (and "after" for priority). */
    synchronized void command(Properties p)
    {
        int mt = toInt(p.getProperty("mt"));
        List changed = new ArrayList();
        int count = toInt(p.getProperty("j.count"));
        for (int i = 1; i <= count; i++)
        {
            Properties job = (Properties)jobs.get(p.getProperty("j." + i + ".filename", ""));
            if (job == null)
            {
                continue;
            }
            int state = toInt(job.getProperty("state"));
            if (mt == 3)
            {
                state = ST_ABORTED;
            }
            else if (mt == 5 && state == ST_WAITING)
            {
                state = ST_HOLD;
            }
            else if (mt == 6 && state == ST_HOLD)
            {
                state = ST_WAITING;
            }
            else if (mt != 4)
            {
                continue;
            }
            job.setProperty("state", "" + state);
            changed.add(job);
        }
        System.out.println("QueueServer: command " + mt + " from " + p.getProperty("user", "")
                + ", " + changed.size() + " jobs");
        if (changed.isEmpty())
        {
            return;
        }
        if (mt == 4)
        {
            reorder(changed, p.getProperty("after", ""));
            send(jobsMessage(MT_PRIORITY, changed));
        }
        else
        {
            send(jobsMessage(MT_JOBS, changed));
        }
    }

    /** The moved jobs are placed behind the job "after" (first when it is unknown). */
    private void reorder(List moved, String after)
    {
        List order = new ArrayList(jobs.values());
        order.removeAll(moved);
        int at = order.indexOf(jobs.get(after)) + 1;
        order.addAll(at, moved);
        jobs.clear();
        long priority = 0;
        for (int i = 0; i < order.size(); i++)
        {
            Properties job = (Properties)order.get(i);
            job.setProperty("priority", "" + (++priority));
            jobs.put(job.getProperty("filename"), job);
        }
        lastPriority = priority;
    }

    private Properties jobsMessage(String mt, List list)
    {
        Properties p = new Properties();
        p.setProperty("mt", mt);
        addJobs(p, list);
        return p;
    }

    private void addJobs(Properties p, List list)
    {
        p.setProperty("j.count", "" + list.size());
        for (int i = 0; i < list.size(); i++)
        {
            Properties job = (Properties)list.get(i);
            for (Enumeration e = job.propertyNames(); e.hasMoreElements();)
            {
                String k = (String)e.nextElement();
                p.setProperty("j." + (i + 1) + "." + k, job.getProperty(k));
            }
        }
    }

    /** Operations, stations and devices of the configuration, and the jobs held. */
    synchronized Properties fullState()
    {
        Properties p = new Properties();
        for (Enumeration e = config.propertyNames(); e.hasMoreElements();)
        {
            String k = (String)e.nextElement();
            if (k.startsWith("o.") || k.startsWith("s.") || k.startsWith("d."))
            {
                String v = config.getProperty(k).trim();
                boolean station = k.endsWith(".station") || (k.startsWith("s.") && k.endsWith(".name"));
                p.setProperty(k, (station && v.length() == 0) ? host : v);
            }
        }
        p.setProperty("mt", MT_FULL);
        addJobs(p, new ArrayList(jobs.values()));
        return p;
    }

    private static int toInt(String s)
    {
        try
        {
            return Integer.parseInt(s.trim());
        }
        catch (Exception e)
        {
            return -1;
        }
    }
}
