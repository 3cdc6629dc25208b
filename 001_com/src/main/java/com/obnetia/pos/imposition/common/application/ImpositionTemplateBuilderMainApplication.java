/*
 * Concrete application that applies the look and feel through SUI.setUI when getInstance first
 * creates it, and stores itself in the shared application slot; its action opens the builder
 * dialog. The resource bundle is loaded once for the default locale when the class initialises.
 */
package com.obnetia.pos.imposition.common.application;

import com.obnetia.spire.common.ui.SUI;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Action;

public class ImpositionTemplateBuilderMainApplication extends AbstractApplication {

    /**
     * Private so instances come only through getInstance; a failure applying the UI is printed and
     * construction still completes.
     */
    private ImpositionTemplateBuilderMainApplication() {
        try {
            SUI.setUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Read once at class load, so later changes to the default locale do not reload
     * resourceBundle.
     */
    private static Locale locale = Locale.getDefault();
    private static ResourceBundle resourceBundle =
            ResourceBundle.getBundle("com.obnetia.pos.imposition.common.lang.ImpositionBuilderRes",
            locale);

    public static AbstractApplication getInstance() {
        if (application == null) {
            application = new ImpositionTemplateBuilderMainApplication();
        }
        return application;
    }

    public Action getApplicationAction() {
        return new ImpositionAction();
    }

    public static ResourceBundle getResouceBundle() {
        return resourceBundle;
    }
}
