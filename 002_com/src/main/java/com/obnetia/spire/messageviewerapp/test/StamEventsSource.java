/*
 * Simulates an incoming message feed: start launches a thread that runs run. Six times, run waits
 * about a second, builds a batch of 20 MessageInfo objects with random type, date, sender and
 * stage, and hands the batch to the listener's takeMessages. After the sixth batch it calls
 * finishLoading once. Only one listener is held, and if none was set the batches are built and
 * dropped.
 */
package com.obnetia.spire.messageviewerapp.test;

import com.obnetia.spire.messageviewerapp.utils.MessageInfo;

import java.util.ArrayList;

public class StamEventsSource implements Runnable {

    private StamEventListener listener;
    private String[] types = {"Info", "Error", "Warning"};
    private String[] senders = {"Operator", "Manager", "Administrator", "Sales", "Quality"};
    private String[] stages = {"RIP", "Processing", "PreProcessing", "PostProcessing", "Calculating"};

    public StamEventsSource() {
    }

    public void addListener(StamEventListener l) {
        listener = l;
    }

    /**
     * Builds text like 15.6.2003 7:30:45 with no zero padding. Each part is round(random × max),
     * so day runs 0–29, month 0–11, hour 0–23, and minute and second 0–59, with the end values
     * half as likely as the rest.
     */
    private String randomDateTime() {
        double day = Math.random();
        int rnd_day = (int) Math.round(day * 29);
        double month = Math.random();
        int rnd_month = (int) Math.round(month * 11);
        double hour = Math.random();
        int rnd_hour = (int) Math.round(hour * 23);
        double minute = Math.random();
        int rnd_minute = (int) Math.round(minute * 59);
        double second = Math.random();
        int rnd_second = (int) Math.round(second * 59);

        StringBuilder date_time = new StringBuilder();
        date_time.append("").append(rnd_day);
        date_time.append(".").append(rnd_month);
        date_time.append(".").append("2003 ");
        date_time.append(rnd_hour);
        date_time.append(":").append(rnd_minute);
        date_time.append(":").append(rnd_second);

        return date_time.toString();
    }

    private String randomType() {
        double type = Math.random();
        // round(type × 2) gives 0 below 0.25, 1 up to 0.75 and 2 above that, so Error comes up
        // half the time and Info and Warning a quarter each.
        int rnd_type = (int) Math.round(type * 2);
        return types[rnd_type];
    }

    private String randomSender() {
        double sender = Math.random();
        int rnd_sender = (int) Math.round(sender * 4);
        return senders[rnd_sender];
    }

    private String randomStage() {
        double stage = Math.random();
        int rnd_stage = (int) Math.round(stage * 4);
        return stages[rnd_stage];
    }

    private String randomText(String type) {
        return new StringBuilder().append("Some job related ").append(type).append(" message...").toString();
    }

    public void start() {
        // Each call starts another thread, so two calls run two independent feeds to the same
        // listener.
        Thread t = new Thread(this);
        t.start();
    }

    public void run() {

        for (int i = 0; i < 6; i++) {

            try {
                Thread.sleep(1000);
            } catch (Exception ex) {
            }

            ArrayList messages = new ArrayList();
            for (int j = 0; j < 20; j++) {
                String type = randomType();
                messages.add(new MessageInfo(type, "Some Title", randomDateTime(),
                        randomText(type), randomSender(), randomStage()));
            }

            if (listener != null) {
                listener.takeMessages(messages);
            }
        }

        if (listener != null) {
            listener.finishLoading();
        }
    }
}
