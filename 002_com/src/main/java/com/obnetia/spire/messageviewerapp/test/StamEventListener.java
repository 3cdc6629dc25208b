/*
 * Callback for a message source: takeMessages receives each batch as a list, and finishLoading
 * marks the end of loading.
 */
package com.obnetia.spire.messageviewerapp.test;

import java.util.ArrayList;

public interface StamEventListener {

    void takeMessages(ArrayList messages);
    void finishLoading();
}
