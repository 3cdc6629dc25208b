/*
 * Shows a job link as blue underlined text in a styled text pane, opens the pane's text in a
 * browser when the pane is clicked, and reports the text under the JobLink key whenever focus
 * leaves it. setView and updateView replace the whole document using one shared attribute set,
 * first resetting its color to blue because a click turns it purple. Unlike the text fields of the
 * job info panel, the focus-loss handler here fires on every focus loss without comparing against
 * an earlier value.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.utils.BrowserControl;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * JobLinks class displays the link of the job. It extends SimpleGuiFeature
 * class.
 */

public class JobLinks extends SimpleGuiFeature {
    SLabel jobLinkSLabel = new SLabel();
    /**
     * The pane shows this document, so editing it through remove, insert or replace changes what
     * the pane displays.
     */
    DefaultStyledDocument m_defaultStyledDoc = new DefaultStyledDocument();
    /**
     * This attribute set is shared by every insert and by the recolor after a click; initGui sets
     * its font, size and underline once, and later code changes only its foreground.
     */
    SimpleAttributeSet m_simpleAtteSet = new SimpleAttributeSet();
    JTextPane jobLinkTextPane = new JTextPane();
    JScrollPane scrollPane = new JScrollPane();

    /**
     * This method is default constructor of the class JobLinks.
     */
    public JobLinks()
    {
        // Setup exceptions are printed and swallowed, so construction always completes.
        try
        {
            jbInit();
            initGui();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Overriding method for setting GUI testablity names.
     * 
     */
    @Override
    protected void setGuiTestablityNames()
    {
        jobLinkTextPane.setName(JobProgrammingIDsDefs.jobLinkTextPane.getID());
        scrollPane.setName(JobProgrammingIDsDefs.scrollPane.getID());
    }

    /**
     * This method does Job link specific gui initialization.
     */
    private void initGui()
    {
        setTitleText(m_resourceBundle.getString("Job_link_options"));
        jobLinkSLabel.setBounds(new Rectangle(0, 28, 250, 12));
        jobLinkSLabel.setText(m_resourceBundle.getString("Job_link_"));
        scrollPane.setViewportView(jobLinkTextPane);
        scrollPane.setBounds(new Rectangle(0, 48, 250, 60));
        // Setting the shared document here ties the pane to m_defaultStyledDoc, which setView,
        // updateView and the click handler edit directly.
        jobLinkTextPane.setDocument(m_defaultStyledDoc);
        StyleConstants.setFontFamily(m_simpleAtteSet, "Dialog");
        StyleConstants.setFontSize(m_simpleAtteSet, 11);
        StyleConstants.setUnderline(m_simpleAtteSet, true);
        StyleConstants.setForeground(m_simpleAtteSet, Color.BLUE);
    }

    @Override
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.addElement("JobLink");
        return resVector;
    }

    @Override
    public String getTitle() {
        return m_resourceBundle.getString("Job_link");
    }

    @Override
    public String setView(JobData data) {
        try
        {
            // The color is reset to blue first, since a previous click may have left the shared
            // attributes purple.
            StyleConstants.setForeground(m_simpleAtteSet, Color.BLUE);
            // The old content is removed before inserting at 0; with null data the pane stays
            // empty.
            m_defaultStyledDoc.remove(0, m_defaultStyledDoc.getLength());
            if (data != null)
            {
                String value = (String) data.getCurrentValue("JobLink");
                if (value == null)
                {
                    value = "";
                }
                m_defaultStyledDoc.insertString(0, value, m_simpleAtteSet);
            }

        } catch (Exception e)
        {

        }
        // Returns the pane text, which is the inserted value, or "" when data was null or an
        // exception occurred before the insert.
        return jobLinkTextPane.getText();
    }

    @Override
    public String updateView(Hashtable currentValues) {
        try
        {
            if (currentValues != null)
            {
                if (currentValues.containsKey("JobLink"))
                {
                    // The cast runs before the document is cleared, so a non-String value leaves
                    // the pane unchanged.
                    String value = (String) currentValues.get("JobLink");
                    StyleConstants.setForeground(m_simpleAtteSet, Color.BLUE);
                    m_defaultStyledDoc.remove(0, m_defaultStyledDoc.getLength());
                    m_defaultStyledDoc.insertString(0, value, m_simpleAtteSet);
                }
            }
        } catch (Exception e)
        {

        }
        return jobLinkTextPane.getText();
    }

    @Override
    public String getValue(JobData data) {
        // There is no null check or catch here, so null data throws NullPointerException, unlike
        // setView.
        String value = (String) data.getCurrentValue("JobLink");
        if (value == null)
        {
            value = "";
        }
        return value;
    }

    @Override
    public void clearView() {
        jobLinkTextPane.setText("");
    }

    /**
     * This method gets triggered if the user clicks on a link, and that URL
     * should open in the browser window.
     * 
     * @param e
     *            mouse click event
     */
    void jobLinkTextPane_mouseClicked(MouseEvent e)
    {
        try
        {
            // The whole pane text is taken as the URL, and a click anywhere in the pane uses it;
            // empty text skips the browser but still recolors.
            String url = jobLinkTextPane.getText();
            if (url.length() > 0)
            {
                BrowserControl.displayURL(url);
            }
            // Purple stays in the shared attribute set; replace rewrites the same text with it so
            // the entire link recolors, until the next setView or updateView resets it to blue.
            StyleConstants.setForeground(m_simpleAtteSet, new Color(128, 0, 128));
            m_defaultStyledDoc.replace(0,
                    m_defaultStyledDoc.getLength(),
                    m_defaultStyledDoc.getText(0, m_defaultStyledDoc.getLength()),
                    m_simpleAtteSet);
        } catch (Exception ex)
        {

        }
    }

    /**
     * This method is called when focus is lost from link text box.
     * 
     * @param e
     *            focus event
     */
    void jobLinkTextPane_leave(FocusEvent e)
    {
        // The event fires on every focus loss, even if the text is unchanged.
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("JobLink",
                jobLinkTextPane.getText());
        fireFeaturePropertyChanged(valuesChanged);
    }

    /**
     * This method is part of the component initialization for the class. It
     * initializes the GUI components, variables, and their listeners.
     * 
     * @throws Exception
     *             exception
     */
    // CHECKSTYLE:OFF
    private void jbInit() throws Exception {
        // Both listeners go on the text pane itself; the scroll pane that wraps it is what gets
        // added to the panel.
        jobLinkTextPane.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                jobLinkTextPane_mouseClicked(e);
            }
        });
        jobLinkTextPane.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent e)
            {
                jobLinkTextPane_leave(e);
            }
        });
        add(scrollPane,
                null);
        add(jobLinkSLabel,
                null);
    }
    // CHECKSTYLE:ON
}
