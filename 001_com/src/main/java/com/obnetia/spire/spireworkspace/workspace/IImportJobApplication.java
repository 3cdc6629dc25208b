/*
 * Declares showing against a parent frame, and checking or aborting remote imports.
 */
package com.obnetia.spire.spireworkspace.workspace;

import javax.swing.JFrame;

public interface IImportJobApplication
{
    public void show(JFrame parent);
    public boolean isRemoteImporting();
    public void abortAllRemoteImports();
}
