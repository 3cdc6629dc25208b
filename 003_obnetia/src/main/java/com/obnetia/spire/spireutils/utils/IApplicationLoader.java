package com.obnetia.spire.spireutils.utils;

public interface IApplicationLoader
{
    /**
     * indicates whether the application
     * should be shown during operation.
     */
    public boolean isShow();
}
