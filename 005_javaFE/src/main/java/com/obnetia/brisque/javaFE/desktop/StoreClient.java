/*
 * Keeps a local, file-backed copy of the job records served by the remote store service, and hands
 * them to registered applications either as the full list or as a filtered subset. The constructor
 * connects a BAppClient with this object as its listener. The first next() call loads the initial
 * batch into ds and sorts it by job name. Later calls apply add, update and delete messages to ds,
 * and also to fds while filter mode is on, then pass each message to every registered
 * BApplication. The filter methods rebuild fds from ds or from a server query and turn filterMode
 * on; filterMode decides whether find, getJobCount and getJob read fds or ds.
 */
package com.obnetia.brisque.javaFE.desktop;

import com.obnetia.brisque.common.util.ArrayComparator;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.FSUtilities;
import com.obnetia.brisque.javaFE.appclient.BAppClient;
import com.obnetia.brisque.javaFE.appclient.BAppClientListener;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.QueueServerAdapter;

import java.io.DataInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Properties;
import java.util.Vector;

public class StoreClient
  implements BAppClientListener
{
  /**
   * The three job keys below share this prefix. The name key is the sort key of both data sets,
   * and name, host and path together identify one job in equals().
   */
  public static final String K_JOB = "j.0.";
  public static final String K_JOB_NAME = "j.0.name";
  public static final String K_JOB_DEST_HOST = "j.0.dest_host";
  public static final String K_JOB_DEST_PATH = "j.0.dest_path";
  public static final String MEDIA_ID = "id";
  /**
   * Query names for executeQuery: RetrieveLayouts and LookupPlateID set the last exec flag, and
   * LookupDate goes through the exec overload that is given this client and the name key.
   */
  public static final String CMD_GET_JOB_CONTENTS = "RetrieveLayouts";
  public static final String CMD_FIND_MEDIA_ID = "LookupPlateID";
  public static final String CMD_FIND_BY_DATE = "LookupDate";
  public static final String CMD_UNCOMPRESS_JOB = "UpdateUncompress";
  public static final String CMD_REMOVE_JOB = "DeleteJobAndLayouts";
  /**
   * Values of the mt property that next() reacts to; a message of any other type is neither stored
   * nor forwarded.
   */
  private static final String MSG_ADD_OR_UPDATE_JOB = "AddLayoutToJob";
  private static final String MSG_REMOVE_JOB = "DeleteJobAndLayouts";
  private static final String MSG_UPDATE_JOB = "UpdateJob";
  private static final String FILENAME = "store.dat";
  private static final String FILTER_FILENAME = "store_f.dat";
  private static final String MT = "mt";
  /**
   * The constructor and executeQuery use the literal 7788 rather than this constant, so a port
   * change has to be made there as well.
   */
  private static final int PORT = 7788;
  private BCenter bCenter;
  private BAppClient bAppClient;
  private String host;
  private Vector bApplications;
  /**
   * ds holds every job loaded from the server and fds holds the current filter result; both are
   * keyed by job name so find() can binary-search them.
   */
  private BPropertiesDataSet ds;
  private BPropertiesDataSet fds;
  private boolean isConnected;
  private boolean test;
  /**
   * Set once the initial record batch has been read; until then next() treats its argument as the
   * load stream.
   */
  private boolean storeServiceReady;
  private boolean filterMode;
  
  public StoreClient(BCenter bCenter)
  {
    this(bCenter, false);
  }
  
  public StoreClient(BCenter bCenter, boolean test)
  {
    this.bCenter = bCenter;
    this.test = test;
    host = bCenter.getRemoteHostName();
    bApplications = new Vector();
    
    // Each data set lives in its own uniquely named temp file that is removed when the JVM exits;
    // a null temp dir makes createTempFile use the default temp directory.
    File tempdir = FSUtilities.getTempDir("BrisqueTempDir");
    String s = tempdir != null ? tempdir.getAbsolutePath() + File.separator : "";
    File f = null;
    File ff = null;
    try
    {
      f = File.createTempFile("BSTORE_", null, tempdir);
      f.deleteOnExit();
      
      ff = File.createTempFile("BSTORE_F_", null, tempdir);
      ff.deleteOnExit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // The clear flag deletes any file at the path before it is reopened, and passing the name key
    // makes both sets sorted.
    ds = new BPropertiesDataSet(f.getAbsolutePath(), "j.0.name", true);
    fds = new BPropertiesDataSet(ff.getAbsolutePath(), "j.0.name", true);
    
    bAppClient = new BAppClient(host, "STORE_SERVICE", this, 7788);
    // A null connection ID means the client did not connect; the flag keeps this value until
    // finish() sets it false.
    isConnected = (bAppClient.getConnectionID() != null);
  }
  
  public boolean isConnected()
  {
    return isConnected;
  }
  
  public synchronized void addBApplication(BApplication ba)
  {
    bApplications.addElement(ba);
  }
  
  public synchronized void removeBApplication(BApplication ba)
  {
    bApplications.removeElement(ba);
  }
  
  public synchronized void removeAllBApplications()
  {
    bApplications.removeAllElements();
  }
  
  /**
   * Empties the listener list before detaching from and finishing the client, so applications stop
   * receiving status updates.
   */
  public synchronized void finish()
  {
    bApplications.removeAllElements();
    
    if (bAppClient != null)
    {
      bAppClient.removeBAppClientListener(this);
      
      bAppClient.finish();
    }
    isConnected = false;
  }
  
  /**
   * Two records match only when name, destination host and destination path are all present and
   * equal; a missing field in either makes them unequal.
   */
  private boolean equals(Properties jp1, Properties jp2)
  {
    String n1 = jp1.getProperty("j.0.name");
    String h1 = jp1.getProperty("j.0.dest_host");
    String p1 = jp1.getProperty("j.0.dest_path");
    String n2 = jp2.getProperty("j.0.name");
    String h2 = jp2.getProperty("j.0.dest_host");
    String p2 = jp2.getProperty("j.0.dest_path");
    if ((n1 == null) || (h1 == null) || (p1 == null) || 
      (n2 == null) || (h2 == null) || (p2 == null)) {
      return false;
    }
    return (n1.equals(n2)) && (h1.equals(h2)) && (p1.equals(p2));
  }
  
  // Returns the index of the matching job, or a negative value when no entry matches.
  private int find(BPropertiesDataSet d, Properties fp)
  {
    String key = fp.getProperty("j.0.name");
    if (key == null) {
      // A record without a name gives MIN_VALUE. Callers turn it into an index past the end, so an
      // add() with it appends at the end instead of inserting.
      return Integer.MIN_VALUE;
    }
    // A hit can land anywhere inside a run of equal names, which is why the loops below walk back
    // to the start of the run and then forward through it comparing host and path.
    int i = d.binarySearch(key);
    if (i < 0) {
      return i;
    }
    // step back to the first entry with the same job name
    String s = key;
    // getKey returns null past either end of the list, which stops the walk at index -1 or at the
    // count.
    while ((s != null) && (s.equals(key)))
    {
      i--;
      s = d.getKey(i);
    }
    i++;
    s = key;
    // Example: names [A, B, B, C] and key B with a hit at 2. The walk back stops at 0 and i
    // becomes 1. Slots 1 and 2 are compared; if neither matches, i reaches 3, the result is -4,
    // and a caller inserts at Math.abs(-4 + 1) = 3, right after the last B.
    while ((s != null) && (s.equals(key)))
    {
      Properties p = d.get(i);
      if (equals(p, fp)) {
        return i;
      }
      i++;
      s = d.getKey(i);
    }
    // There is no full match. The result is -(index + 1) for the index just past the last same-name
    // record, as binarySearch reports it, and callers use Math.abs(n + 1) as the insert position.
    return -i - 1;
  }
  
  /**
   * Searches whichever set filterMode selects, so the index is valid only for getJob while the
   * mode is unchanged.
   */
  public int find(Properties fp)
  {
    return filterMode ? find(fds, fp) : find(ds, fp);
  }
  
  /**
   * Works in two phases split on storeServiceReady: before it, obj is the initial DataInputStream.
   * After it, a null serviceID carries a ready Properties record for fds, and any other ID carries
   * a queue-server message.
   */
  public synchronized void next(String serviceID, Object obj)
  {
    if (storeServiceReady)
    {
      if (serviceID == null)
      {
        // Appended unordered; filterByDate sorts fds once its query has returned.
        fds.add((Properties)obj);
      }
      else
      {
        Properties p = QueueServerAdapter.getQServerData(obj);
        if (test) {
          BUtils.printProperties(p);
        }
        String type = p.getProperty("mt", "");
        // Set and remove both ignore negative indexes, so a message for a job that find() cannot
        // locate changes nothing.
        if (type.equals("DeleteJobAndLayouts"))
        {
          if (filterMode) {
            fds.remove(find(fds, p));
          }
          // ds is updated in either mode, so the full list is current when the filter is dropped.
          ds.remove(find(ds, p));
        }
        else if (type.equals("UpdateJob"))
        {
          if (filterMode) {
            fds.set(find(fds, p), p);
          }
          // set() writes the new version at the file end and repoints the existing slot; the slot
          // keeps its position because the name is part of the match.
          ds.set(find(ds, p), p);
        }
        else if (type.equals("AddLayoutToJob"))
        {
          if (filterMode)
          {
            int n = find(fds, p);
            if (n < 0) {
              fds.add(Math.abs(n + 1), p);
            }
          }
          // An existing match leaves the set unchanged, so a repeated add message does not
          // duplicate the job.
          int n = find(ds, p);
          if (n < 0) {
            ds.add(Math.abs(n + 1), p);
          }
        }
        else
        {
          return;
        }
        Object[] args = new Object[1];
        args[0] = p;
        // Applications are notified from the last registered to the first, with the message
        // Properties as the only argument.
        for (int i = bApplications.size() - 1; i >= 0; i--) {
          ((BApplication)bApplications.elementAt(i)).updateAppStatus(args);
        }
      }
    }
    else
    {
      // initial load: a header with the record count, followed by the records
      DataInputStream in = (DataInputStream)obj;
      // Each record is one readData block parsed into Properties. The header's Count property,
      // defaulting to 0, bounds the loop, so a header without Count loads no records.
      byte[] b = (byte[])QueueServerAdapter.readData(in, true);
      Properties p = QueueServerAdapter.getQServerData(b);
      if (test) {
        BUtils.printProperties(p);
      }
      int count = BUtils.stringToInt(p.getProperty("Count", "0"));
      for (int i = 0; i < count; i++)
      {
        b = (byte[])QueueServerAdapter.readData(in, true);
        p = QueueServerAdapter.getQServerData(b);
        ds.add(p);
      }
      // add(Properties) appends without ordering, so the list is sorted once after the whole batch
      // is in; later get() calls reopen the closed file on demand.
      ds.close();
      ds.sort(true);
      storeServiceReady = true;
    }
  }
  
  public synchronized void end(String serviceID)
  {
    System.out.println(bAppClient.getConnectionID());
    // finish() checks for null, so after this it no longer touches the client.
    bAppClient = null;
    System.out.println("Service finished : " + serviceID);
  }
  
  public void setFilterMode(boolean b)
  {
    filterMode = b;
  }
  
  /**
   * Deletes the filter file and empties its list, then recreates the file by opening it
   * read-write; close=false leaves it open for the adds that follow.
   */
  public void clearFilter(boolean close)
  {
    fds.clear();
    fds.open("rw");
    if (close) {
      fds.close();
    }
  }
  
  public int getJobCount()
  {
    return filterMode ? fds.getCount() : ds.getCount();
  }
  
  public Properties getJob(int i)
  {
    return filterMode ? fds.get(i) : ds.get(i);
  }
  
  public synchronized Properties executeQuery(String t, Properties p)
  {
    if (t.equals("LookupDate")) {
      return QueueServerAdapter.exec(host, 7788, t, p, this, "j.0.name");
    }
    return QueueServerAdapter.exec(host, 7788, t, p, (t.equals("RetrieveLayouts")) || (t.equals("LookupPlateID")));
  }
  
  /**
   * Case-insensitive substring match on the job name, so "ab" matches "xAbc". Records are copied
   * in ds order, so fds stays sorted without a sort call.
   */
  public synchronized void filterByJobName(String filter)
  {
    clearFilter(false);
    String f = filter.toLowerCase();
    for (int i = 0; i < ds.getCount(); i++)
    {
      String s = ds.getKey(i);
      if (s.toLowerCase().indexOf(f) != -1) {
        fds.add(ds.get(i));
      }
    }
    fds.close();
    filterMode = true;
  }
  
  /**
   * At most one job results: the reply itself is stored when it carries a job name; otherwise fds
   * stays empty while filter mode still turns on.
   */
  public void filterByMediaID(String id)
  {
    Properties p = new Properties();
    p.setProperty("id", id);
    p = executeQuery("LookupPlateID", p);
    
    clearFilter(false);
    if ((p != null) && (p.getProperty("j.0.name") != null)) {
      fds.add(p);
    }
    fds.close();
    filterMode = true;
  }
  
  /**
   * The time goes out in whole seconds, so 1500 ms becomes "1". An empty reply clears the filter
   * again and leaves filter mode on with no jobs; otherwise fds is sorted by name.
   */
  public void filterByDate(String type, long time)
  {
    Properties p = new Properties();
    p.put("type", type);
    p.put("time", time / 1000L + "");
    clearFilter(false);
    p = executeQuery("LookupDate", p);
    
    fds.close();
    filterMode = true;
    if (p.size() == 0) {
      clearFilter(false);
    } else {
      fds.sort(true);
    }
  }
  
  // File-backed list of Properties records; the in-memory list holds the file offsets (and keys when sorted).
  public class BPropertiesDataSet
  {
    public static final String RW = "rw";
    public static final String R = "r";
    private RandomAccessFile raf;
    /**
     * Each entry is a Long file offset, or in a sorted set an Object[] of {key value, Long
     * offset}; sort and binarySearch hand those arrays to the comparator.
     */
    private ArrayList list;
    private String filename;
    private String key;
    private ArrayComparator comparator;
    private boolean isSorted;
    
    public BPropertiesDataSet(String filename, String key, boolean clear)
    {
      this.filename = filename;
      this.key = key;
      if (clear) {
        clear();
      }
      open("rw");
      // Sorted whenever a key is given. The list is created after clear() has already run, which
      // is why clear() checks it for null.
      isSorted = (key != null);
      list = new ArrayList();
      comparator = new ArrayComparator();
    }
    
    public boolean isOpen()
    {
      return raf != null;
    }
    
    /**
     * An already open file is kept whatever mode is asked for; on failure raf stays null and false
     * is returned.
     */
    public boolean open(String mode)
    {
      if (!isOpen()) {
        try
        {
          raf = new RandomAccessFile(filename, mode);
        }
        catch (Exception e)
        {
          e.printStackTrace();
          raf = null;
        }
      }
      return isOpen();
    }
    
    public void close()
    {
      if (raf != null)
      {
        try
        {
          raf.close();
        }
        catch (Exception e) {}
        raf = null;
      }
    }
    
    public void clear()
    {
      if (list != null) {
        list.clear();
      }
      close();
      if (FSUtilities.fileExists(filename)) {
        FSUtilities.delete(filename);
      }
    }
    
    /**
     * Records are always appended at the file end and only their offset is placed at index. An
     * index outside 0..size appends, as -1 from add(Properties) does. In a sorted set, a record
     * lacking the key value is written to the file but gets no list entry.
     */
    public void add(int index, Properties p)
    {
      if (!open("rw")) {
        return;
      }
      try
      {
        long pos = raf.length();
        if (isSorted)
        {
          String value = p.getProperty(key);
          if (value != null) {
            if ((index >= 0) && (index <= list.size())) {
              list.add(index, new Object[] { value, new Long(pos) });
            } else {
              list.add(new Object[] { value, new Long(pos) });
            }
          }
        }
        else if ((index >= 0) && (index <= list.size()))
        {
          list.add(index, new Long(pos));
        }
        else
        {
          list.add(new Long(pos));
        }
        raf.seek(pos);
        // writeUTF prefixes a two-byte length, which limits one record to 65535 encoded bytes;
        // readUTF in get() reads that prefix back.
        raf.writeUTF(BUtils.propertiesToString(p));
      }
      catch (Exception e)
      {
        e.printStackTrace();
        raf = null;
      }
    }
    
    public void add(Properties p)
    {
      add(-1, p);
    }
    
    /**
     * Returns an empty Properties, not null, for an out-of-range index or a file that cannot be
     * opened; the file is closed after each successful read.
     */
    public Properties get(int i)
    {
      Properties p = new Properties();
      if ((i < 0) || (i >= list.size())) {
        return p;
      }
      if (!open("r")) {
        return p;
      }
      try
      {
        Long pos = isSorted ? (Long)((Object[])list.get(i))[1] : (Long)list.get(i);
        raf.seek(pos.longValue());
        String s = raf.readUTF();
        p = BUtils.stringToProperties(s);
        
        close();
      }
      catch (Exception e)
      {
        e.printStackTrace();
        raf = null;
      }
      return p;
    }
    
    /**
     * The old bytes stay in the file. The list's key value is replaced too, so a changed name can
     * leave the list out of order until the next sort.
     */
    public void set(int i, Properties p)
    {
      if ((i < 0) || (i >= list.size())) {
        return;
      }
      if (!open("rw")) {
        return;
      }
      try
      {
        long pos = raf.length();
        if (isSorted)
        {
          String value = p.getProperty(key);
          if (value != null) {
            list.set(i, new Object[] { value, new Long(pos) });
          }
        }
        else
        {
          list.set(i, new Long(pos));
        }
        raf.seek(pos);
        raf.writeUTF(BUtils.propertiesToString(p));
        
        close();
      }
      catch (Exception e)
      {
        e.printStackTrace();
        raf = null;
      }
    }
    
    /**
     * Only the list entry goes; the record stays in the file until clear() deletes it.
     */
    public void remove(int i)
    {
      if ((i < 0) || (i >= list.size())) {
        return;
      }
      list.remove(i);
    }
    
    public int getCount()
    {
      return list.size();
    }
    
    public String getKey(int i)
    {
      if ((i < 0) || (i >= list.size())) {
        return null;
      }
      return isSorted ? ((Object[])list.get(i))[0].toString() : "";
    }
    
    public void sort(boolean ascending)
    {
      comparator.setAscending(ascending);
      Collections.sort(list, comparator);
    }
    
    /**
     * Only the first slot of the probe array is filled, as it is compared against stored {key,
     * offset} pairs. Unsorted sets give MIN_VALUE; as with any Collections.binarySearch, the list
     * must already be sorted in the comparator's order.
     */
    public int binarySearch(String key)
    {
      if (!isSorted) {
        return Integer.MIN_VALUE;
      }
      Object[] keyObj = new Object[2];
      keyObj[0] = key;
      return Collections.binarySearch(list, keyObj, comparator);
    }
  }
}
