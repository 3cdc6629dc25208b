/*
 * Callback contract for a sub-application running beside a BInternalFrame.
 */
package com.obnetia.brisque.javaFE.appclient;

import javax.swing.JComponent;

public interface BSubApplication {

public void initSubApp(BInternalFrame ifc);

public void closeSubApp();

public JComponent getSubAppComponent();
}
