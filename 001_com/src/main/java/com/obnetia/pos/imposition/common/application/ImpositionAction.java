/*
 * Action that opens the template builder dialog: actionPerformed calls showBuilderDialog, which
 * takes the dialog from ImpostionTemplateBuilderApplication.getInstance and shows it. The name and
 * both descriptions are the same text, and no icon is given.
 */
package com.obnetia.pos.imposition.common.application;

import com.obnetia.pos.imposition.common.actions.SAction;
import com.obnetia.spire.impositionbuilder.ImpostionTemplateBuilderApplication;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JDialog;

public class ImpositionAction extends SAction implements ActionListener {

    private static final String IMPOSITION_ACTION_NAME = "Imposition Template Builder";
    private static final String IMPOSITION_ACTION_SHORT_DESCRIPTION = "Imposition Template Builder";
    private static final String IMPOSITION_ACTION_LONG_DESCRIPTION = "Imposition Template Builder";
    private static final Icon icon = null;
    private static final int menemonicKey = 91;

    public ImpositionAction() {
        super(IMPOSITION_ACTION_NAME, IMPOSITION_ACTION_SHORT_DESCRIPTION, IMPOSITION_ACTION_LONG_DESCRIPTION,
                icon, menemonicKey);
    }

    /**
     * Protected so a subclass can change how the dialog appears; the dialog is not built here but
     * fetched from getInstance, so each click shows whatever instance that call returns.
     */
    protected void showBuilderDialog() {
        JDialog application = ImpostionTemplateBuilderApplication.getInstance();
        application.show();
    }

    public void actionPerformed(ActionEvent e) {
        showBuilderDialog();
    }
}
