/*
 * A Runnable that, when run, writes one sample message at each java.util.logging level through the
 * logger it was given, each tagged with that logger's name. It then logs a logp record attributed
 * to Test, a SEVERE record carrying an IllegalArgumentException, and an exiting record at FINER.
 * Which of these appear depends on the logger's and its handlers' levels.
 */
package com.obnetia.spire.javabase.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * Logs sample messages at every level through the given logger.
 */
final class Logit implements Runnable {
    private Logger logger;

    public Logit(Logger aLogger) {
        logger = aLogger;
    }

    public void run() {
        // These are successively more important.
        logger.finest("this is finest from " + logger.getName());
        logger.finer("this is finer from " + logger.getName());
        logger.fine("this is fine from " + logger.getName());
        logger.config("this is config from " + logger.getName());
        logger.info("this is info from " + logger.getName());
        logger.warning("this is a warning from " + logger.getName());
        logger.severe("this is severe from " + logger.getName());

        logger.logp(Level.INFO, Test.class.toString(), "doSomething", "blah");

        Throwable ex = new IllegalArgumentException("Some exception text for "
                                                    + logger.getName());
        logger.log(Level.SEVERE, "Some message", ex);

        logger.exiting(Test.class.toString(), "doSomething");
    }
}
