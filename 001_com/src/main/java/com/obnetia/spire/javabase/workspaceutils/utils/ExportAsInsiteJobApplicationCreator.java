/*
 * Static factory that builds an ExportAsInsiteJobApplication from a parent component, a path, two
 * numeric job codes and the computer and user names.
 */
package com.obnetia.spire.javabase.workspaceutils.utils;

import com.obnetia.spire.javabase.workspaceutils.ExportAsInsiteJobApplication;

import java.awt.Component;

public class ExportAsInsiteJobApplicationCreator {

    public static ExportAsInsiteJobApplication createExportAsInsiteJobApplication(Component parent, String jTPath, int jobType,
            int jobDataType, String job, String computerName, String userName) {

        // The constructor takes Integer objects, so the two int codes are boxed here before being
        // passed on.
        return new ExportAsInsiteJobApplication(parent, jTPath, new Integer(jobType), new Integer(jobDataType), job, computerName,
                userName);
    }
}
