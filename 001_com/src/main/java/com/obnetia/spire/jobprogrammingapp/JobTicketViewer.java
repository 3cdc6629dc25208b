package com.obnetia.spire.jobprogrammingapp;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * The job parameters window of the workspace, the resource center's virtual printers and the
 * application manager: init loads the jobs (or a virtual printer) through JTGuiDoc, and
 * jobTicketDoModal shows them for editing. Status 0 is success.
 */
public class JobTicketViewer extends JTGuiDoc
{
    /**
     * Both constructors only pass the owner on, so all behavior comes from JTGuiDoc.
     */
    public JobTicketViewer(Frame owner)
    {
        super(owner);
    }

    public JobTicketViewer(Dialog owner)
    {
        super(owner);
    }
}
