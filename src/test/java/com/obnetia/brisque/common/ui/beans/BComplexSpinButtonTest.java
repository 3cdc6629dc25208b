/*
 * Holds the spinner's up button for 200 ms and checks that the focused edit is stepped once, on
 * the event thread, to the value 1. Reflection sets the edit panel's private currFocusedEdit to 0,
 * so the first edit counts as focused without real focus. A document listener on that edit records
 * each insertion as E or W.
 */
package com.obnetia.brisque.common.ui.beans;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.junit.Test;

/**
 * The time spinner of the colour database preferences: holding the up button steps the focused
 * edit.
 */
public class BComplexSpinButtonTest
{
    @Test
    public void holdingUpStepsTheFocusedEditOnTheEventThread() throws Exception
    {
        final BComplexSpinButton spin = new BComplexSpinButton(4, 2);
        Field focused = BEditSpinPanel.class.getDeclaredField("currFocusedEdit");
        focused.setAccessible(true);
        // Index 0 names the first edit, the one whose document is watched below.
        focused.setInt(spin.editPanel, 0);
        final StringBuffer threads = new StringBuffer();
        ((BTextField) spin.editPanel.getComponent(0)).getDocument().addDocumentListener(new DocumentListener() {
            // Only insertions are recorded: a single "E" means exactly one insertion, made on the
            // event thread.
            public void insertUpdate(DocumentEvent e) { threads.append(SwingUtilities.isEventDispatchThread() ? "E" : "W"); }
            public void removeUpdate(DocumentEvent e) { }
            public void changedUpdate(DocumentEvent e) { }
        });
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() { spin.spinButton.upButton.dispatchEvent(new MouseEvent(spin.spinButton.upButton, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)); }
        });
        // The button stays pressed for 200 ms between the press and the release.
        Thread.sleep(200);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() { spin.spinButton.upButton.dispatchEvent(new MouseEvent(spin.spinButton.upButton, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)); }
        });
        // An empty task on the event thread runs only after the events queued before it, so
        // anything the release posted has run before the assertions.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
        assertEquals("E", threads.toString());
        assertEquals(1, spin.getEditValue(0));
    }
}
