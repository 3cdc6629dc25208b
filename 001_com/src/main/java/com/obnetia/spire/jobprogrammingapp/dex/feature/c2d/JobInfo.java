/*
 * Shows and edits a job's account, recipient and comments as two single-line fields and a wrapping
 * text area at fixed positions. setView fills the widgets from a JobData and updateView from a
 * table of changed values; both cut text to the length caps and cache the shown text in m_account,
 * m_recipient and m_comments. When the user presses Enter in a field or focus leaves any widget,
 * its text is compared with its cache, and a change is fired under the same key only if they
 * differ. getReportData builds report rows for the same three keys without needing a panel
 * instance.
 */
package com.obnetia.spire.jobprogrammingapp.dex.feature.c2d;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextArea;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SpireGuiFeature;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JScrollPane;

public class JobInfo extends SpireGuiFeature {

    //
    // Constant Fields
    //
    protected static final int W = 300;

    /**
     * Cap for comments: setView and updateView cut longer stored comments to this length, and
     * commentsFilter is built with it.
     */
    protected static final int MAX_NUM_COMMENT_CHARS = 500;
    /**
     * Shared cap for account and recipient, used both for their filters and when loaded values are
     * cut.
     */
    protected static final int MAX_NUM_JOB_INFO_CHARS = 40;

    //
    // Gui Components
    //
    STextField accountSTextField = new STextField();
    STextField recipientSTextField = new STextField();
    STextArea jobCommentsSTextArea = new STextArea();
    /**
     * The comment area is placed inside this scroll pane, and the pane, not the area, is added to
     * the panel and given bounds.
     */
    JScrollPane scrollPane = new JScrollPane();

    /**
     * Each filter becomes its widget's document in initGui and is built with the matching cap.
     */
    BTextFieldFilter accountFilter = new BTextFieldFilter(MAX_NUM_JOB_INFO_CHARS);
    BTextFieldFilter recipientFilter = new BTextFieldFilter(MAX_NUM_JOB_INFO_CHARS);
    BTextFieldFilter commentsFilter = new BTextFieldFilter(MAX_NUM_COMMENT_CHARS);
    SLabel accountSLabel = new SLabel();
    SLabel recipientSLabel = new SLabel();
    SLabel jobCommentsSLabel = new SLabel();

    //
    // Fields
    //
    protected String m_account = "";
    /**
     * Caches of the last loaded values; the change handlers compare widget text against them, so
     * they must be refreshed whenever the view is loaded.
     */
    protected String m_recipient = "";
    protected String m_comments = "";

    //
    // Constructor
    //
    public JobInfo()
    {
        // jbInit must run first to attach listeners and add the components; initGui then sets text
        // and bounds, which a null layout needs because components without bounds have zero size.
        try
        {
            setLayout(null);
            jbInit();
            initGui();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //
    // Private Methods
    //

    private void initGui()
    {
        // Each label/field pair takes 20 pixels per row with a 10-pixel gap before the next label:
        // account label at 0, field at 20, recipient label at 50, field at 70, comments label at
        // 100.
        accountSLabel.setText(m_resourceBundle.getString("Account_"));
        accountSLabel.setLocation(0, 0);
        accountSLabel.setSize(W, 20);

        accountSTextField.setDocument(accountFilter);
        accountSTextField.setLocation(0, 20);
        accountSTextField.setSize(W, 20);

        recipientSLabel.setText(m_resourceBundle.getString("Recipient_"));
        recipientSLabel.setLocation(0, 50);
        recipientSLabel.setSize(W, 20);

        recipientSTextField.setDocument(recipientFilter);
        recipientSTextField.setLocation(0, 70);
        recipientSTextField.setSize(W, 20);

        jobCommentsSLabel.setText(m_resourceBundle.getString("Job_comments_"));
        jobCommentsSLabel.setLocation(0, 100);
        jobCommentsSLabel.setSize(W, 20);

        jobCommentsSTextArea.setDocument(commentsFilter);
        jobCommentsSTextArea.setLineWrap(true);
        jobCommentsSTextArea.setWrapStyleWord(true);

        // Inside the pane, a comment of up to 500 characters wraps by word and scrolls within the
        // 74-pixel-high box at y 120.
        scrollPane.setViewportView(jobCommentsSTextArea);

        scrollPane.setLocation(0, 120);
        scrollPane.setSize(W, 74);
    }

    //
    // Overrides
    //
    @Override
    public void init(JTModel model)
    {
        // Only the caches are reset; the widgets keep their text until setView, updateView or
        // clearView runs.
        m_account = "";
        m_recipient = "";
        m_comments = "";
    }

    @Override
    public Vector getFeatureKeyNames()
    {
        // These keys are the same ones read in setView and updateView and fired by the change
        // handlers.
        Vector resVector = new Vector();
        // this method must return the descriptor keys
        // which are editable through this feature
        resVector.addElement("Account");
        resVector.addElement("Recipient");
        resVector.addElement("JobComments");
        return resVector;
    }

    public static Vector getReportData(JTModel model, JobData data)
    {
        Vector resVector = new Vector();
        // Any exception stops the build, but the rows already added are still returned, so the
        // report may hold only some rows.
        try
        {
            // A heading row comes first, then one row each for account, recipient and comments in
            // that order; a missing value is shown as an empty string.
            ReportData reportData = new ReportData(m_resourceBundle.getString("Job_info"), 3);
            resVector.addElement(reportData);

            // get the Account value
            String value = (String) data.getCurrentValue("Account");
            if (value == null)
            {
                value = "";
            }
            reportData = new ReportData(m_resourceBundle.getString("Account"), value, 0);
            resVector.addElement(reportData);

            // get the Recipient value
            value = (String) data.getCurrentValue("Recipient");
            if (value == null)
            {
                value = "";
            }
            reportData = new ReportData(m_resourceBundle.getString("Recipient"), value, 0);
            resVector.addElement(reportData);

            // get the Comments value
            value = (String) data.getCurrentValue("JobComments");
            if (value == null)
            {
                value = "";
            }
            reportData = new ReportData(m_resourceBundle.getString("Job_comments"), value, 0);
            resVector.addElement(reportData);
        }
        catch (Exception e)
        {
            // only fill in the portions that are available, ignore all exceptions
        }

        return resVector;
    }

    @Override
    public String getTitle()
    {
        return m_resourceBundle.getString("Job_info");
    }

    @Override
    public String setView(JobData data)
    {
        // When data is null, the widgets and caches keep their previous contents.
        try
        {
            if (data != null)
            {
                // get the JobComments value
                String value = (String) data.getCurrentValue("JobComments");
                // A missing value blanks the widget but leaves the cache as it was; the same holds
                // for account and recipient below.
                if (value == null)
                {
                    jobCommentsSTextArea.setText("");
                }
                else
                {
                    // Example: a stored comment of 520 characters is cut to its first 500, and
                    // that cut text is both shown and cached.
                    if (value.length() > MAX_NUM_COMMENT_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_COMMENT_CHARS);
                    }
                    jobCommentsSTextArea.setText(value);
                    m_comments = value;
                }

                // get the Account value
                value = (String) data.getCurrentValue("Account");
                if (value == null)
                {
                    accountSTextField.setText("");
                }
                else
                {
                    if (value.length() > MAX_NUM_JOB_INFO_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_JOB_INFO_CHARS);
                    }
                    accountSTextField.setText(value);
                    m_account = value;
                }

                // get the Recipient value
                value = (String) data.getCurrentValue("Recipient");
                if (value == null)
                {
                    recipientSTextField.setText("");
                }
                else
                {
                    if (value.length() > MAX_NUM_JOB_INFO_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_JOB_INFO_CHARS);
                    }
                    recipientSTextField.setText(value);
                    m_recipient = value;
                }
            }
        }
        catch (Exception e)
        {
            // ignore all exceptions at this time
        }
        return "";    // must return a string
    }

    @Override
    public String updateView(Hashtable currentValues)
    {
        try
        {
            // Only keys present in the table are refreshed; other widgets and caches are left
            // alone.
            if (currentValues != null)
            {
                if (currentValues.containsKey("JobComments"))
                {
                    // A Hashtable cannot hold null values, so a present key yields a non-null
                    // value; a value that is not a String throws a ClassCastException, which is
                    // caught below and skips the remaining keys.
                    String value = (String) currentValues.get("JobComments");
                    if (value.length() > MAX_NUM_COMMENT_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_COMMENT_CHARS);
                    }
                    // The shown (cut) text is cached, as in setView, so no change fires on focus loss.
                    m_comments = value;
                    jobCommentsSTextArea.setText(value);
                }
                if (currentValues.containsKey("Account"))
                {
                    String value = (String) currentValues.get("Account");
                    if (value.length() > MAX_NUM_JOB_INFO_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_JOB_INFO_CHARS);
                    }
                    m_account = value;
                    accountSTextField.setText(value);
                }
                if (currentValues.containsKey("Recipient"))
                {
                    String value = (String) currentValues.get("Recipient");
                    if (value.length() > MAX_NUM_JOB_INFO_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_JOB_INFO_CHARS);
                    }
                    m_recipient = value;
                    recipientSTextField.setText(value);
                }
            }
        }
        catch (Exception e)
        {
            // ignore all exceptions at this time
        }
        return "";    // must return a string
    }

    @Override
    public String getValue(JobData data)
    {
        // must always return an empty string
        return "";
    }

    @Override
    public void clearView()
    {
        // The caches are not reset, so if the cache held "ACME" and focus then leaves the
        // now-empty field, a change to "" is fired.
        accountSTextField.setText("");
        recipientSTextField.setText("");
        jobCommentsSTextArea.setText("");
    }

    //
    // Event Handlers
    //

    void accountSTextField_actionPerformed(ActionEvent e)
    {
        // The handler does not update the cache. Pressing Enter again with the same edited text
        // fires again until setView or updateView refreshes m_account.
        if ((m_account == null && accountSTextField.getText().length() > 0)
            || !accountSTextField.getText().equals(m_account))
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("Account", accountSTextField.getText());
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void accountSTextField_leave(FocusEvent e)
    {
        // Focus loss repeats the Enter check. An edit committed with Enter and then left by
        // tabbing away can fire twice unless the model refreshes the cache in between.
        if ((m_account == null && accountSTextField.getText().length() > 0)
                || !accountSTextField.getText().equals(m_account))
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("Account", accountSTextField.getText());
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void recipientSTextField_actionPerformed(ActionEvent e)
    {
        // Same rule as for account, keyed as "Recipient".
        if ((m_recipient == null && recipientSTextField.getText().length() > 0)
            || !recipientSTextField.getText().equals(m_recipient))
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("Recipient", recipientSTextField.getText());
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void recipientSTextField_leave(FocusEvent e)
    {
        if ((m_recipient == null && recipientSTextField.getText().length() > 0)
                || !recipientSTextField.getText().equals(m_recipient))
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("Recipient", recipientSTextField.getText());
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void jobCommentsSTextArea_leave(FocusEvent e)
    {
        // The text area gets no action listener, so comments are only committed when focus leaves
        // it, and Enter can be typed into the text.
        if ((m_comments == null && jobCommentsSTextArea.getText().length() > 0)
            || !jobCommentsSTextArea.getText().equals(m_comments))
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("JobComments", jobCommentsSTextArea.getText());
            fireFeaturePropertyChanged(valuesChanged);
        }

    }


    private void jbInit() throws Exception
    {
        // Each anonymous listener only forwards the event to its named handler, so the change
        // logic lives in the handlers above.
        accountSTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                accountSTextField_actionPerformed(e);
            }
        });

        accountSTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent e)
            {
                accountSTextField_leave(e);
            }
        });

        recipientSTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                recipientSTextField_actionPerformed(e);
            }
        });

        recipientSTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent e)
            {
                recipientSTextField_leave(e);
            }
        });

        jobCommentsSTextArea.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent e)
            {
                jobCommentsSTextArea_leave(e);
            }
        });

        // Components are added without constraints because the layout is null; their positions
        // come from initGui.
        add(accountSTextField, null);
        add(recipientSTextField, null);
        add(accountSLabel, null);
        add(jobCommentsSLabel, null);
        add(recipientSLabel, null);
        add(scrollPane, null);
    }

}
