/*
 * Decouples preview event producers from one PreviewListener. The four listener methods only
 * enqueue the event. A dedicated thread, started by the constructor, takes events off the queue in
 * arrival order and forwards each one to the matching method of the wrapped listener. The listener
 * is therefore called on the bus thread and never on the caller's thread. stopProcessing ends the
 * loop.
 */
package com.obnetia.spire.jobprevieweditor.preview.util;

import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;

import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.CMYKValueEvent;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.PageSizeValueEvent;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.PreviewCompleteEvent;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.PreviewListener;
import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.PreviewProgressEvent;

import java.util.EventObject;

public class EventBus extends Thread implements PreviewListener {

    private LinkedQueue queue;

    private PreviewListener listener;

    private boolean running = true;

    public EventBus(PreviewListener listener) {
        this.listener = listener;
        queue = new LinkedQueue();
        // The thread starts before the constructor returns, so events can be accepted and
        // delivered immediately.
        start();
    }

    private void passEvent(EventObject event) {
        try {
            queue.put(event);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void stopProcessing() {
        running = false;
        // The interrupt wakes a thread blocked in take. The resulting exception is printed, and
        // the loop then sees running as false and exits, leaving any still-queued events
        // undelivered.
        this.interrupt();
    }

    public void run() {
        EventObject event = null;
        while (running) {
            try {
                event = (EventObject) queue.take();
                if (event instanceof CMYKValueEvent)
                    listener.cmykValueComplete((CMYKValueEvent)event);
                else
                if (event instanceof PageSizeValueEvent)
                    listener.pageSizeValueComplete((PageSizeValueEvent)event);
                else
                if (event instanceof PreviewCompleteEvent)
                    listener.previewComplete((PreviewCompleteEvent)event);
                else
                if (event instanceof PreviewProgressEvent)
                    listener.updatePreviewProgress((PreviewProgressEvent)event);
                else
                    System.out.println("Event of type "+event.getClass().getName()+" currently not supported.");
            } catch(Exception e) {
                // Exceptions thrown by a listener method are printed, and the loop continues with
                // the next event.
                e.printStackTrace();
            }
        }

    }

    public void cmykValueComplete(CMYKValueEvent e) {
        passEvent(e);
    }

    public void pageSizeValueComplete(PageSizeValueEvent e) {
        passEvent(e);
    }

    public void previewComplete(PreviewCompleteEvent e) {
        passEvent(e);
    }

    public void updatePreviewProgress(PreviewProgressEvent e) {
        passEvent(e);
    }
}
