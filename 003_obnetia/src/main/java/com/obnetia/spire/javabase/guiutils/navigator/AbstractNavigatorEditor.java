package com.obnetia.spire.javabase.guiutils.navigator;

import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

/**
 * Base of the editors of a NavigatorView: an editor follows the view's model from its creation
 * until the view replaces it and dismisses it.
 */
public abstract class AbstractNavigatorEditor
    extends JPanel
    implements ChangeListener
{
    protected AbstractNavigatorEditor(NavigatorView view)
    {
        // The editor registers itself while it is being built, and the model holds it until
        // dismiss is called.
        view.getModel().addChangeListener(this);
    }

    /**
     * Stops following the view's model.
     */
    public void dismiss(NavigatorView view)
    {
        view.getModel().removeChangeListener(this);
    }
}
