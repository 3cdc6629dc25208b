/*
 * Runs download jobs on the single worker thread of TransferQueue. DownloadFile queues a job.
 * transfer later opens the job's URL, reports the content length, streams the body into the job's
 * file, and ends with a 100 percent update or an error. All callers share the one lazily made
 * instance and its listeners, which are told through DTUpdate and DTError objects.
 */
package com.obnetia.spire.SoNET.Connector.HTTPConnector;

import com.obnetia.spire.SoNET.Connector.IDataTransferUpdateListener;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Fetches download jobs one at a time from their URLs into their files; listeners get the size,
 * the download progress in percent (100 at the end) or an error.
 */
public class DownloadManager extends TransferQueue {
    /**
     * Error codes passed in DTError. Exceptions thrown by transfer reach listeners as
     * ERROR_TRANSFER, through the two-argument fireError.
     */
    public static final long ERROR_NO_URL = 1;
    public static final long ERROR_TRANSFER = 2;

    private static DownloadManager m_Instance = null;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance() {
        if (m_Instance == null) {
            m_Instance = new DownloadManager();
        }
        return m_Instance;
    }

    /**
     * Adding the same listener twice is ignored, so it hears each event once.
     */
    public void AddDownloadListener(IDataTransferUpdateListener listener) {
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    public void RemoveDownloadListener(IDataTransferUpdateListener listener) {
        m_listeners.remove(listener);
    }

    public void DownloadFile(DownloadJob job) {
        add(job);
    }

    /**
     * A job made from a scan box, job and page carries no URL; it fails with ERROR_NO_URL.
     */
    protected void transfer(Object o) throws Exception {
        DownloadJob job = (DownloadJob)o;
        if (job.getURL() == null) {
            fireError(job, ERROR_NO_URL, "No URL for " + job.getScanBoxName() + "/" + job.getScanJobName());
            return;
        }
        URLConnection connection = new URL(job.getURL()).openConnection();
        // The length is -1 when the server sends none. copy then reports no interim percentages,
        // only the final 100.
        long size = connection.getContentLengthLong();
        fire(new DTUpdate(job, (double)size));
        boolean complete;
        InputStream in = connection.getInputStream();
        try {
            // Both streams are closed even when copy throws. The exception then goes to run, which
            // reports it to the listeners.
            OutputStream out = new FileOutputStream(job.getFile());
            try {
                complete = copy(job, in, out, size);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        if (complete) {
            fireProgress(job, 100);
        } else {
            // A terminated download leaves a partial file, so the file is deleted before the error
            // is reported.
            job.getFile().delete();
            fireError(job, ERROR_TRANSFER, "Download terminated");
        }
    }

    private void fire(DTUpdate update) {
        // Listeners are called from a copy of the list, so one can add or remove listeners while
        // being notified.
        Object[] listeners = m_listeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            ((IDataTransferUpdateListener)listeners[i]).update(update);
        }
    }

    protected void fireProgress(Object job, long percent) {
        fire(new DTUpdate((DownloadJob)job, percent, false));
    }

    protected void fireError(Object job, String description) {
        fireError(job, ERROR_TRANSFER, description);
    }

    private void fireError(Object job, long code, String description) {
        Object[] listeners = m_listeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            ((IDataTransferUpdateListener)listeners[i]).updateError(new DTError((DownloadJob)job, code, description));
        }
    }
}
