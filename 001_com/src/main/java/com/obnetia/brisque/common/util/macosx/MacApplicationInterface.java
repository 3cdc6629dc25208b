/*
 * Callbacks an application supplies to MacRegistrator for application-menu handling.
 */
package com.obnetia.brisque.common.util.macosx;

public interface MacApplicationInterface {
    public void about();
    public void preferences();
    public void quit();

    public boolean isPreferencesEnabled();
}
