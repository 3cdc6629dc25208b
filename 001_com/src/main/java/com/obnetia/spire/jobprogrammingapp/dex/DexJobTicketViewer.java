package com.obnetia.spire.jobprogrammingapp.dex;

import com.obnetia.spire.jobprogrammingapp.JTGuiDoc;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * The job ticket shown inside an application window of the application manager (DexApplication):
 * a JTGuiDoc that reads its GUI structure from JTDexGui.xml instead of JTGui.xml. The
 * window takes the view's panel (getJTView) and ends it with OK or Cancel.
 */
public class DexJobTicketViewer extends JTGuiDoc {
    public static final String DEX_GUI_STRUCTURE_FILE_NAME = "Resources/JTParamsResources/JTDexGui.xml";

    /**
     * Without an owner, the application window holds the view's panel instead.
     */
    public DexJobTicketViewer() {
        super();
    }

    public DexJobTicketViewer(Dialog owner) {
        super(owner);
    }

    public DexJobTicketViewer(Frame owner) {
        super(owner);
    }

    /**
     * JTGuiDoc asks for this file name, so this override alone switches the structure file to
     * JTDexGui.xml.
     */
    protected String getGuiStructureFileName() {
        return DEX_GUI_STRUCTURE_FILE_NAME;
    }
}
