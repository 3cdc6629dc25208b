/*
 * Holds one job as the client sees it: its queue, file, device, operation, station, owner,
 * priority, time, state and workflow steps. A job is built from explicit values, from a list of
 * member jobs that it summarizes, or from a Properties block whose keys share a prefix. init can
 * be called again later with the same prefix to overwrite only the fields whose keys are present.
 * Each constructor and each init call ends by rebuilding the display name from the filename and
 * type through setName.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.util.BUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Properties;

//====================================================================================
public class Job implements BClientConstants {
  /**
   * Type 1 and type 2 make setName keep an "_L" or "_P" part of the filename in the name.
   */
  private int type;
  private String name = "";
  private String filename = "";
  private String id = "";
  /**
   * Index of the queue the job belongs to; equals compares it together with filename.
   */
  private int queue;
  private String device = "";
  private String operation = "";
  private String station = "";
  private long priority;
  private int media;
  private int totalMedia;
  private long time;
  private int progressIndicator;
  private String piText = "";
  private boolean waitingPI;
  private int state;
  private String owner = "";
  private String custStatus = "";
  private String pguid = "";
  private String step = "";
  private int stepInstance;
  /**
   * Ordered step names; one name can occur several times, which getStepIndex tells apart by
   * stepInstance.
   */
  private String[] steps = new String[]{};
public Job(int queue,int type,String id,String filename,String device) {
  this.queue = queue;
  this.type = type;
  this.id = id;
  this.filename = filename;
  this.device = device;
  setName();
}
/**
 * Summarizes a list that must hold at least one Job, since element 0 is read directly. Queue, id
 * and filename come from the first member. Device, operation, station and owner are kept only when
 * every member has the same value, and are blanked otherwise.
 */
public Job(int type,ArrayList jobs) {
  this.type = type;
  Job[] jobArray = new Job[jobs.size()];
  for (int i = 0; i < jobArray.length; i++) {
    jobArray[i] = (Job) jobs.get(i);
  }
  queue = jobArray[0].getQueue();
  id = jobArray[0].getID();
  filename = jobArray[0].getFilename();
  // The name comes from the first member's filename and is then appended to it. For type 1,
  // "/d/abc#7_L2.ps" gives the name "abc_L2" and the filename "/d/abc#7_L2.psabc_L2". The name is
  // not recomputed afterwards.
  setName();
  filename = filename+name;
  device = jobArray[0].getDevice();
  operation = jobArray[0].getOperation();
  station = jobArray[0].getStation();
  owner = jobArray[0].getOwner();
  long tmin = jobArray[0].getTime();
  long tmax = jobArray[0].getTime();
  int nd = 0;
  int no = 0;
  int ns = 0;
  int nown = 0;
  int nt = 0;
  for( int i=0; i<jobArray.length; i++ ) {
    if( device.equals(jobArray[i].getDevice()) ) {
      nd++;
    }
    if( operation.equals(jobArray[i].getOperation()) ) {
      no++;
    }
    if( station.equals(jobArray[i].getStation()) ) {
      ns++;
    }
    if( owner.equals(jobArray[i].getOwner()) ) {
      nown++;
    }
    if( jobArray[i].getTime()<tmin ) {
      tmin = jobArray[i].getTime();
    }
    if( jobArray[i].getTime()>tmax ) {
      tmax = jobArray[i].getTime();
    }
  }
  if( nd<jobArray.length ) {
    device = "";
  }
  if( no<jobArray.length ) {
    operation = "";
  }
  if( ns<jobArray.length ) {
    station = "";
  }
  if( nown<jobArray.length ) {
    owner = "";
  }
  // Queue 4 takes the latest member time; every other queue takes the earliest.
  time = (queue!=4) ? tmin : tmax;
}
public Job(Properties props,String prefix) {
  init(props,prefix);
}
/**
 * Each key is the prefix plus a field name. The current value is passed as the default, so a later
 * call can refresh only some fields. The id falls back to the filename only while it is still
 * empty, and an explicit id key then overrides that.
 */
public void init(Properties props,String prefix) {
  type = BUtils.stringToInt(props.getProperty(prefix+"type"),type);
  filename = props.getProperty(prefix+"filename",filename);
  if( id.length()==0 ) {
    id = filename;
  }
  id = props.getProperty(prefix+"id",id);
  queue = BUtils.stringToInt(props.getProperty(prefix+"queue"),queue);
  device = props.getProperty(prefix+"device",device);
  operation = props.getProperty(prefix+"operation",operation);
  station = props.getProperty(prefix+"station",station);
  priority = BUtils.stringToLong(props.getProperty(prefix+"priority"),priority);
  // time changes only when the key is present.
  String s = props.getProperty(prefix+"time");
  if( s!=null ) {
    //  Seconds since 1900 to milliseconds since 1970, shifted by one year
    time = (BUtils.stringToLong(s)-2208988800L+31536000L)*1000L;
  }
  state = BUtils.stringToInt(props.getProperty(prefix+"state"),state);
  owner = props.getProperty(prefix+"owner",owner);
  custStatus = props.getProperty(prefix+"custstatus",custStatus);
  pguid = props.getProperty(prefix+"pguid",pguid);
  step = props.getProperty(prefix+"step",step);
  stepInstance = BUtils.stringToInt(props.getProperty(prefix+"instance"),stepInstance);
  // The current steps are turned back into a string to serve as the default, so a missing key
  // keeps the array.
  steps = BUtils.stringToArray(props.getProperty(prefix+"steps",BUtils.arrayToString(steps)));
  setName();
}
/**
 * Takes the last path element and cuts it at the last '#' unless that '#' is the first character.
 * For type 1 or 2 it then appends the text from the last "_L" or "_P" up to the last dot. Example:
 * type 1 and "abc#7_L2.ps" give "abc" plus "_L2", so "abc_L2". With no '#', the whole base name is
 * kept.
 */
private void setName() {
  String s = new File(filename).getName();
  int i = s.lastIndexOf('#');
  name = (i>0) ? s.substring(0,i) : s;
  if( type==1 ) {
    i = s.lastIndexOf("_L");
    int j = s.lastIndexOf('.');
    if( i>0 && j>0 && j>i ) {
      name = name+s.substring(i,j);
    }
  }
  if( type==2 ) {
    i = s.lastIndexOf("_P");
    int j = s.lastIndexOf('.');
    if( i>0 && j>0 && j>i ) {
      name = name+s.substring(i,j);
    }
  }
}
/**
 * Jobs are equal when they share queue and filename; obj has to be a Job for the cast to succeed.
 */
public boolean equals(Object obj) {
  return queue==((Job)obj).getQueue()&&filename.equals(((Job)obj).getFilename());
}

public int getType() {
  return type;
}    
public String getName() {
  return name;
}
public String getFilename() {
  return filename;
}
public String getID() {
  return id;
}
public int getQueue() {
  return queue;
}
public void setQueue(int queue) {
  this.queue = queue;
}
public String getDevice() {
  return device;
}
public void setDevice(String device) {
  this.device = device;
}
public String getOperation() {
  return operation;
}
public void setOperation(String operation) {
  this.operation = operation;
}
public String getStation() {
  return station;
}
public void setStation(String station) {
  this.station = station;
}
public long getPriority() {
  return priority;
}
public void setPriority(long priority) {
  this.priority = priority;
}
public int getMedia() {
  return media;
}
public void setMedia(int media) {
  this.media = media;
}
public int getTotalMedia() {
  return totalMedia;
}
public void setTotalMedia(int totalMedia) {
  this.totalMedia = totalMedia;
}
public long getTime() {
  return time;
}
public void setTime(long time) {
  this.time = time;
}
public boolean isWaitingPI() {
  return false;
}
public int getProgressIndicator() {
  return progressIndicator;
}
public String getProgressIndicatorText() {
  return piText;
}
/**
 * A null text is stored as an empty string.
 */
public void setProgressIndicator(int pi,String text,boolean waiting) {
  progressIndicator = pi;
  piText = (text!=null) ? text : "";
  waitingPI = waiting;
}
public int getState() {
  return state;
}
public void setState(int state) {
  this.state = state;
}
public String getOwner() {
  return owner;
}
public void setOwner(String owner) {
  this.owner = owner;
} 
public String getCustomerStatus() {
  return custStatus;
}
public void setCustomerStatus(String custStatus) {
  this.custStatus = custStatus;
} 
public String getProcessGUID() {
  return pguid;
}
public void setProcessGUID(String pguid) {
  this.pguid = pguid;
} 
public String getStep() {
  return step;
}
public void setStep(String step) {
  this.step = step;
} 
public int getStepInstance() {
  return stepInstance;
}
public void setStepInstance(int stepInstance) {
  this.stepInstance = stepInstance;
} 
/**
 * Returns a copy, so callers cannot change the array that getStepIndex searches.
 */
public String[] getSteps() {
  String[] s = new String[steps.length];
  for( int i=0; i<steps.length; i++ ) {
    s[i] = steps[i];
  }
  return s;
} 
/**
 * Finds the match number stepInstance, counting from zero, of the current step, or of the
 * operation when step is empty. Example: steps {a,b,a}, step a and instance 1 return 2. Returns -1
 * when there are not that many matches.
 */
public int getStepIndex() {
  int n = 0;
  String s = (step.length()>0) ? step : operation;
  for( int i=0; i<steps.length; i++ ) {
    if( steps[i].equals(s) ) {
      if( n==stepInstance ) {
        return i;
      }
      n++;
    }
  }
  return -1;
} 
}
