/*
 * Stand-in for the UDFE interface of the outside host application that loads a DFE proxy such
 * as `BrisqueDFEProxy`: the members that the proxy implements and that the host calls.
 * The proxy tells its observers when its login state or its tools change.
 */
package com.obnetia.araxi.UDFE;

import java.awt.Window;
import java.util.Observable;

import javax.swing.Action;
import javax.swing.JComponent;

public abstract class UDFE_DFEProxy extends Observable {

    public abstract boolean isAuthenticated();

    public abstract String getAuthenticationStatus();

    public abstract String getUserName();

    public abstract String getVersion();

    public abstract Action[] getTools();

    public abstract JComponent getProcessInfoComponentFor(Window parent, byte[] processId);

    public abstract void newProcessTemplate(Window parent, String processTemplatePath);

    public abstract boolean deleteProcessTemplate(Window parent, byte[] processTemplate, String processTemplatePath);

    public abstract boolean renameProcessTemplate(Window parent, byte[] processTemplate, String processTemplatePath);

    public abstract void editProcessTemplate(Window parent, byte[] processTemplate, String processTemplatePath);

    public abstract void editProcessRequest(Window parent, byte[] processRequest);

    public abstract void disconnect();
}
