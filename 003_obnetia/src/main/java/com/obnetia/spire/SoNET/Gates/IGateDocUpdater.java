package com.obnetia.spire.SoNET.Gates;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;

/**
 * Routes every answer that carries the update ID to one updatable, until released.
 */
public interface IGateDocUpdater
{
    public boolean Init(IDataDocUpdatable updatable, String updateID);
    public boolean Send(IDataDoc doc);
    public void Release();
}
