/*
 * Keeps the jobs of one queue in a list ordered for display. addJob inserts by time for queues 3
 * and 4 and by priority for all others, and the lookups and removals work by position or by
 * filename. The preview helpers filter the same list by operation and owner.
 */
package com.obnetia.brisque.javaFE.appclient;

import java.util.ArrayList;

//====================================================================================
public class JobQueue implements BClientConstants {
  private int queue;
  private ArrayList jobs;
public JobQueue(int queue) {
  this.queue = queue;
  jobs=new ArrayList();
}
public void removeAllJobs() {
  jobs.clear();
}
public int getQueue() {
  return queue;
}
public int getJobCount() {
  return jobs.size();
}
public Job getJob(int i) {
  // An index outside the list gives null instead of an exception.
  return (i<0||i>=jobs.size()) ? null : (Job)jobs.get(i);
}
public Job getJob(String filename) {
  for( int i=0; i<jobs.size(); i++ ) {
    Job job = (Job)jobs.get(i);
    if( filename.equals(job.getFilename()) ) {
      return job;
}
  }
  return null;
}    
/**
 * The new job goes before the first job with a strictly larger key, so it follows jobs with an
 * equal key. Priorities 1,3,3,5 plus a new 3 put it at index 3.
 */
public void addJob(Job job) {
  int k=jobs.size();
  if(queue==3||queue==4){
    long t=( job.getTime() );
    for(int i=0;i<k;i++){
        if(t<((Job)jobs.get(i)).getTime()){
          k=i;
          break;
        }
    }
  }else{
    long p=( job.getPriority() );
    for( int i=0; i<k; i++ ) {
        if( p<((Job)jobs.get(i)).getPriority() ) {
          k = i;
          break;
        }
    }
  }
  jobs.add(k,job);
}
public Job removeJob(String filename) {
  for( int i=0; i<jobs.size(); i++ ) {
      if( filename.equals(((Job)jobs.get(i)).getFilename()) ) {
        return (Job)jobs.remove(i);
      }
  }
  return null;
}
/**
 * A null owner counts every preview job; otherwise owners are compared ignoring case.
 */
public int getPreviewJobCount(String owner) {
  int n = 0;
  for( int i=0; i<jobs.size(); i++ ) {
    Job job = (Job)jobs.get(i);
    if( job.getOperation().equals("preview") && (owner==null || owner.equalsIgnoreCase(job.getOwner())) ) {
      n++;
    }
  }
  return n;
}
public Job[] getPreviewJobs(String owner) {
  // The array is sized by getPreviewJobCount, so both methods must apply the same test or the fill
  // overruns or leaves nulls.
  int n = getPreviewJobCount(owner);
  Job[] j = new Job[n];
  n = 0;
  for( int i=0; i<jobs.size(); i++ ) {
    Job job = (Job)jobs.get(i);
    if( job.getOperation().equals("preview") && (owner==null || owner.equalsIgnoreCase(job.getOwner())) ) {
      j[n++] = job;
    }
  }
  return j;
}
}
