package com.obnetia.spire.javabase.aboutbox;

import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;

/**
 * Defines the about box interface which accepts ConfigurationDocBean as parameter
 */
public interface AboutBoxEx extends AboutBox {

    /**
     * Displays the box using the given configuration data instead of the default lookup.
     */
    public void setVisible(ConfigurationDocBean configurationDocBean);
}
