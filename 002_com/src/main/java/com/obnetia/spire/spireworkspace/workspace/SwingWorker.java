package com.obnetia.spire.spireworkspace.workspace;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on a thread of its own, so the work stays off the event dispatch thread, and
 * then finished() on the event dispatch thread.
 */
public abstract class SwingWorker
{
    /**
     * The work; its result is not used by the callers.
     */
    public abstract Object construct();

    /**
     * Runs on the event dispatch thread once construct() has returned or thrown.
     */
    public void finished()
    {
    }

    public void start()
    {
        // Each start() makes a new thread, so calling start twice runs construct twice at the same
        // time.
        Thread worker = new Thread(new Runnable()
        {
            public void run()
            {
                // Because of finally, finished() runs even when construct throws. The exception
                // then reaches the worker thread's uncaught-exception handler.
                try
                {
                    construct();
                }
                finally
                {
                    // finished() is queued, so it runs on the event dispatch thread after
                    // construct has ended.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            finished();
                        }
                    });
                }
            }
        });
        worker.start();
    }
}
