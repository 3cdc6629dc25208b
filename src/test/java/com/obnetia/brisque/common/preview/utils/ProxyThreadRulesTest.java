package com.obnetia.brisque.common.preview.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The raster preview queues its menu calls on a ProxyThread, which runs them one after another on
 * its own thread while the user goes on queueing more: every queued call runs once; finish()
 * returns once the thread is not running.
 */
public class ProxyThreadRulesTest
{
    public static class Counter
    {
        volatile int count;

        public void count()
        {
            count++;
        }
    }

    @Test
    public void everyCallQueuedWhileTheThreadRunsIsMade() throws Exception
    {
        Counter counter = new Counter();
        ProxyThread thread = new ProxyThread(counter, 1);
        thread.start();
        int calls = 200000;
        for (int i = 0; i < calls; i++)
        {
            thread.push("count");
        }
        long end = System.currentTimeMillis() + 10000;
        while (counter.count < calls && System.currentTimeMillis() < end)
        {
            Thread.sleep(10);
        }
        thread.finish();
        thread.join();
        assertEquals(calls, counter.count);
    }

    @Test(timeout = 10000)
    public void finishReturnsWhenTheThreadIsNotRunning() throws Exception
    {
        ProxyThread thread = new ProxyThread(new Counter(), 1);
        thread.start();
        thread.finish();
        thread.join();
        thread.finish();
    }
}
