/*
 * Test source of fake job messages. start runs run on a new thread, which sends the one listener
 * set by addListener six batches of twenty random MessageInfo objects, one batch a second, and
 * then calls finishLoading. Both callbacks run on that worker thread, and with no listener set the
 * batches are built and dropped.
 */
package com.obnetia.spire.jobhistoryapp.test;

import com.obnetia.spire.jobhistoryapp.utils.MessageInfo;

import java.util.ArrayList;

public class StamEventsSource implements Runnable {
  private StamEventListener listener;

  private String[] types = {"Info", "Error", "Warning"};
  private String[] stages = {"RIP", "Processing", "PreProcessing", "PostProcessing", "Calculating"};
  
  /**
   * Builds "day.month.2003 hour:minute:second". Each field is Math.random scaled to its top value
   * and rounded, so the day falls in 0 to 29 and the month in 0 to 11.
   */
  private String randomDateTime() {
    double day = Math.random();  
    int rnd_day = (int)Math.round(day*29);
    double month = Math.random();
    int rnd_month = (int)Math.round(month*11);
    double hour = Math.random();  
    int rnd_hour = (int)Math.round(hour*23);
    double minute = Math.random();
    int rnd_minute = (int)Math.round(minute*59);
    double second = Math.random();
    int rnd_second = (int)Math.round(second*59);
    
    return ""+rnd_day+"."+rnd_month+"."+"2003 "+rnd_hour+":"+rnd_minute+":"+rnd_second;
  }

/**
 * Rounding random*2 gives index 1 for values from 0.25 to 0.75. "Error" therefore comes up about
 * half the time, and "Info" and "Warning" a quarter each. For example, 0.7 becomes 1.4, then 1.
 */
private String randomType() {
    double type = Math.random();
    int rnd_type = (int)Math.round(type*2);
    return types[rnd_type];
}

private String randomStage() {
    double stage = Math.random();
    int rnd_stage = (int)Math.round(stage*4);
    return stages[rnd_stage];
}

  
private String randomText(String type) {
    return "Some job related "+type+" message...";
}

  
  
  
  public void addListener(StamEventListener l) {
    this.listener=l;  
  }
  
  public void start() {
    Thread t = new Thread(this);
    t.start();
  }

  public void run() {
    for (int i=0; i<6;i++) {
      try{
        Thread.sleep(1000);
      }catch(Exception ex){}
      ArrayList messages = new ArrayList();
      for (int j=0; j<20; j++) {
        String type = randomType();
        messages.add(new MessageInfo(type, randomDateTime(), randomStage(), randomText(type)));
      }
      
      if (listener!=null)
        listener.takeMessages(messages);
    }  
    if (listener!=null)
      listener.finishLoading();    
  }
  
  
}
