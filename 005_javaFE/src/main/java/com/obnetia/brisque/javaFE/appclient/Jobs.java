/*
 * Holds the client's jobs split over five JobQueue objects, indexed 0 to 4, and routes each job to
 * the queue its queue field names. The initial load and the later updates both read numbered
 * Properties blocks: a count key, then blocks numbered from 1. Each job's queue is derived from
 * its state through QueueServerAdapter. Lookups by filename search the queues from 0 upward and
 * stop at the first hit.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.util.BUtils;

import java.util.Properties;

//====================================================================================
public class Jobs implements BClientConstants {
  private JobQueue[] jobQueues;
public Jobs(Properties props,String prefix) {
    jobQueues = new JobQueue[5];
    for( int i=0; i<5; i++ ) {
      jobQueues[i] = new JobQueue(i);
    }
  // Blocks are numbered from 1, so a count of 2 reads prefix.1. and prefix.2. The queue derived
  // from the state replaces any queue key read by the Job.
  int count = BUtils.stringToInt(props.getProperty(prefix+".count"));
  for( int i=0; i<count; i++ ) {
    Job job = new Job(props,prefix+"."+(i+1)+".");
    job.setQueue(QueueServerAdapter.getQueueType(job.getState()));
    addJob(job);
  }
}
public JobQueue getJobQueue(int q) {
  return (q<0||q>=5) ? null : jobQueues[q];
}
public int getJobCount(int q) {
  return (q<0||q>=5) ? 0 : jobQueues[q].getJobCount();
}
/**
 * An out-of-range q gives a count of 0 and an empty array, so jobQueues[q] is never read.
 */
public Job[] getJobs(int q) {
  int n = getJobCount(q);
  Job[] jobs = new Job[n];
  for( int i=0; i<n; i++ ) {
    jobs[i] = jobQueues[q].getJob(i);
  }
  return jobs;
}
public int getJobCount(int q,String device) {
  int n = 0;
  if( q<0||q>=5 ) {
    return n;
  }
  for( int i=0; i<jobQueues[q].getJobCount(); i++ ) {
    if( device.equals(jobQueues[q].getJob(i).getDevice()) ) {
      n++;
    }
  }
  return n;
}
public Job[] getJobs(int q,String device) {
  int n = getJobCount(q,device);
  int j;
  Job[] jobs = new Job[n];
  // The n>0 test keeps an invalid q from indexing jobQueues; n is then reused to hold the queue
  // size.
  if( n>0 ) {
    n = jobQueues[q].getJobCount();
    j = 0;
    for( int i=0; i<n; i++ ) {
      Job job = jobQueues[q].getJob(i);
      if( device.equals(job.getDevice()) ) {
        jobs[j++] = job;
      }
    }
    return jobs;
  }
  return jobs;
}
public int getJobCountForProcessGUID(int q,String pguid) {
  int n = 0;
  if( q<0||q>=5 ) {
    return n;
  }
  for( int i=0; i<jobQueues[q].getJobCount(); i++ ) {
    if( pguid.equals(jobQueues[q].getJob(i).getProcessGUID()) ) {
      n++;
    }
  }
  return n;
}
public Job[] getJobsForProcessGUID(int q,String pguid) {
  int n = getJobCountForProcessGUID(q,pguid);
  int j;
  Job[] jobs = new Job[n];
  if( n>0 ) {
    n = jobQueues[q].getJobCount();
    j = 0;
    for( int i=0; i<n; i++ ) {
      Job job = jobQueues[q].getJob(i);
      if( pguid.equals(job.getProcessGUID()) ) {
        jobs[j++] = job;
      }
    }
    return jobs;
  }
  return jobs;
}
/**
 * A job whose queue lies outside 0 to 4 is dropped without notice.
 */
public void addJob(Job job) {
  int n = job.getQueue();
  if( n>=0 && n<5 ) {
    jobQueues[n].addJob(job);
  }
}
public Job getJob(String filename) {
  for( int i=0; i<5; i++ ) {
    Job job = jobQueues[i].getJob(filename);
    if( job!=null ) {
      return job;
    }
  }
  return null;
}
public Job removeJob(String filename) {
  for( int i=0; i<5; i++ ) {
    Job job = jobQueues[i].removeJob(filename);
    if( job!=null ) {
      return job;
    }
  }
  return null;
}
/**
 * Removing and re-adding puts the job back at the place its new priority or time gives. A filename
 * that matches no job is skipped.
 */
public void changeJobPriority(Properties props) {
  String fn;
  // Reads the fixed "j." keys rather than a caller's prefix.
  int count = BUtils.stringToInt(props.getProperty("j.count"));
  for( int i=0; i<count; i++ ) {
    String prefix = "j."+(i+1)+".";
    fn = props.getProperty(prefix+"filename");
    if( fn!=null ) {
        Job job = removeJob(fn);
        if( job!=null ) {
          job.init(props,prefix);
          addJob(job);
        }
    }
  }
}
public void updateData(Properties props) {
  int count = BUtils.stringToInt(props.getProperty("j.count"));
  for( int i=0; i<count; i++ ) {
    String prefix = "j."+(i+1)+".";
    String fn = props.getProperty(prefix+"filename");
    if( fn!=null ) {
      int state = BUtils.stringToInt(props.getProperty(prefix+"state"),-1);
      // A command of -1 leaves the job alone. Command 3 updates the job in place, and it keeps its
      // list position even if its time or priority changed. Any other command removes the job, and
      // only 5 adds it back under the queue for the new state. An unknown filename yields a new
      // Job, which is stored only for command 5.
      int jc = QueueServerAdapter.getJobCommand(state);
      if( jc!=-1 ) {
        Job job = (jc==3) ? getJob(fn) : removeJob(fn);
        //  If not found create new one
        if( job==null ) {
          job = new Job(props,prefix);
        } else {
          job.init(props,prefix);
        }
        job.setQueue(QueueServerAdapter.getQueueType(state));
        if( jc==5 ) {
          addJob(job);
        }
      }
    }
  }
}
public boolean isWaitingProgressIndicator() {
  return false;
}
}
