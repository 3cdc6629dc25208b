/*
 * Defines what the loader expects from a launched application: it gets the loader and its
 * parameters, prepares its beans, reports a size and is shown at a screen position.
 */
package com.obnetia.spire.spireutils.apploader;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.awt.Dimension;

public interface Application 
{
    void setLoader(ApplicationLoader loader);
    void setParameters(IDataGroup parameters);
    void initializeRequiredBeans();
    Dimension getSize();
    void setVisible(int x, int y);
}
