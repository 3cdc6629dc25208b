/*
 * Runs transfers one at a time on one lazily started daemon thread. add queues a job and wakes the
 * thread; next hands out jobs in arrival order; run passes each job to the subclass's transfer,
 * reports any exception through fireError and moves on. Subclasses call copy, which streams the
 * data, throttles progress events and stops early when another thread sets the termination flag.
 */
package com.obnetia.spire.SoNET.Connector.HTTPConnector;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.Vector;

/**
 * The worker behind the upload and download managers: jobs run one after the other on one thread,
 * and the listeners hear of progress every updatePrecision percent.
 */
abstract class TransferQueue implements Runnable {
    private final LinkedList m_jobs = new LinkedList();
    private Thread m_thread = null;
    protected Object m_currentJob = null;
    /**
     * Volatile because the terminate methods set it under the lock, while copy reads it on the
     * worker thread without one.
     */
    protected volatile boolean m_terminateCurrent = false;
    protected Vector m_listeners = new Vector();
    protected int m_updatePrecision = 1;

    public synchronized void add(Object job) {
        m_jobs.addLast(job);
        // The thread is made on the first add and then keeps running. As a daemon thread it does
        // not keep the JVM alive.
        if (m_thread == null) {
            m_thread = new Thread(this, getClass().getName());
            m_thread.setDaemon(true);
            m_thread.start();
        }
        notifyAll();
    }

    public synchronized void terminateJob(Object job) {
        if (job == m_currentJob) {
            m_terminateCurrent = true;
        }
        // Matched by identity. A waiting job is dropped; the running job is only flagged and stops
        // at its next read.
        m_jobs.remove(job);
    }

    public synchronized void terminateCurrentJob() {
        m_terminateCurrent = m_currentJob != null;
    }

    public synchronized void terminateAllJobs() {
        m_jobs.clear();
        terminateCurrentJob();
    }

    public void setUpdatePrecision(int precision) {
        // Values below 1 become 1, so each progress event carries a higher percentage than the
        // last.
        m_updatePrecision = Math.max(1, precision);
    }

    private synchronized Object next() throws InterruptedException {
        while (m_jobs.isEmpty()) {
            m_currentJob = null;
            wait();
        }
        // Cleared before each job, so a termination meant for the previous job does not stop this
        // one.
        m_terminateCurrent = false;
        m_currentJob = m_jobs.removeFirst();
        return m_currentJob;
    }

    public void run() {
        try {
            while (true) {
                Object job = next();
                try {
                    transfer(job);
                } catch (Exception ex) {
                    fireError(job, ex.toString());
                }
            }
        } catch (InterruptedException ex) {
            // stopped
        }
    }

    /**
     * Copies the stream, firing progress against the total size; false when terminated.
     */
    protected boolean copy(Object job, InputStream in, OutputStream out, long size) throws IOException {
        byte[] buf = new byte[32 * 1024];
        long done = 0;
        long lastSent = 0;
        int n;
        // The flag is checked after each read, so a stop takes effect within one 32 KB buffer.
        while ((n = in.read(buf)) > 0) {
            if (m_terminateCurrent) {
                return false;
            }
            out.write(buf, 0, n);
            done += n;
            // Example with size 100000 and precision 1: reads end at 32768, 65536, 98304 and
            // 100000 bytes, giving 32, 65, 98 and 100. The first three are sent and 100 is left to
            // the caller. With precision 50, only 65 is sent.
            long percent = size > 0 ? done * 100 / size : 0;
            if (percent < 100 && percent - lastSent >= m_updatePrecision) {
                lastSent = percent;
                fireProgress(job, percent);
            }
        }
        return true;
    }

    protected abstract void transfer(Object job) throws Exception;

    protected abstract void fireProgress(Object job, long percent);

    protected abstract void fireError(Object job, String description);
}
