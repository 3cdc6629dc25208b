/*
 * Runs upload jobs on the TransferQueue worker thread. UploadFile queues a job. transfer creates
 * the destination folder, picks a name not yet used there, copies the source file into it, and
 * ends with a 100 percent event or an error event. Both kinds of event go to the listeners of the
 * single lazily made instance.
 */
package com.obnetia.spire.SoNET.Connector.HTTPConnector;

import com.obnetia.spire.SoNET.Connector.IUploadDataTransferListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts files, one at a time, on the server's share (the destination paths that the server hands
 * out), under a free name; listeners hear progress and, at 100, completion.
 */
public class UploadManager extends TransferQueue {
    private static UploadManager m_Instance = null;

    private UploadManager() {
    }

    public static synchronized UploadManager getInstance() {
        if (m_Instance == null) {
            m_Instance = new UploadManager();
        }
        return m_Instance;
    }

    public void AddUploadListener(IUploadDataTransferListener listener) {
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    public void UploadFile(UploadJob job) {
        add(job);
    }

    protected void transfer(Object o) throws Exception {
        UploadJob job = (UploadJob)o;
        File source = new File(job.getSourceFileName());
        File folder = new File(job.getDestinationFilePath()).getAbsoluteFile();
        folder.mkdirs();
        // Free-name search: report.pdf becomes report_1.pdf, then report_2.pdf. A name with no
        // dot, or whose only dot is the first character as in .cfg, gets the suffix at the end, as
        // .cfg_1.
        String name = job.getRealDestinationFileName();
        File target = new File(folder, name);
        int dot = name.lastIndexOf('.');
        for (int i = 1; target.exists(); i++) {
            String unique = (dot > 0) ? name.substring(0, dot) + "_" + i + name.substring(dot) : name + "_" + i;
            target = new File(folder, unique);
        }
        // Stored before the copy, so progress and error events already carry the name used on
        // disk.
        job.setRealDestinationFileName(target.getName());
        boolean complete;
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                // The source length sets the percentages, so an empty file gives no interim
                // progress.
                complete = copy(job, in, out, source.length());
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        if (complete) {
            fireProgress(job, 100);
        } else {
            // The partly written copy is removed when the upload is terminated.
            target.delete();
            fireError(job, "Upload of " + source.getName() + " terminated");
        }
    }

    protected void fireProgress(Object job, long percent) {
        // Listeners are called from a copy of the list, so they may change the list while being
        // notified.
        Object[] listeners = m_listeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            ((IUploadDataTransferListener)listeners[i]).update(new UploadProgressEvent((UploadJob)job, percent));
        }
    }

    protected void fireError(Object job, String description) {
        Object[] listeners = m_listeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            ((IUploadDataTransferListener)listeners[i]).updateError(new UploadErrorEvent((UploadJob)job, description));
        }
    }
}
