package com.obnetia.spire.jobprogrammingapp;

import java.util.EventListener;

/**
 * Told when the user changes a value in a job ticket feature.
 */
public interface PropertyChangedListener extends EventListener
{
    /**
     * The changed values are read from e.getChangedData(), by key name.
     */
    public void featurePropertyChanged(PropertyChangedEvent e);
}
