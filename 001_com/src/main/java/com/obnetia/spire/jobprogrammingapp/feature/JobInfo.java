/*
 * Shows five job text values (title, sender, account, recipient and comments) in a fixed-position
 * panel and reports the user's edits back through fireFeaturePropertyChanged. Values come in
 * either through setView, which reads JobData, or through updateView, which reads a Hashtable of
 * changed values. Both cut each value to 40 or 500 characters, put it in its field and cache it in
 * the matching m_ field. The Enter and focus-loss handlers compare each field's text with that
 * cache and fire only on a difference, using the same five keys that getFeatureKeyNames lists. The
 * static getReportData builds report rows straight from JobData and does not touch the panel.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextArea;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JScrollPane;

/**
 * Class JobInfo displays job Information(job title, sender, account, recipient,
 * and comments) It extends SimpleGuiFeature. Job title, sender, account and
 * recipient can have maximum 40 char. Comments can have maximum of 500 char.
 */
public class JobInfo extends SimpleGuiFeature {
    STextField jobTitleSTextField = new STextField();
    STextField senderSTextField = new STextField();
    STextField accountSTextField = new STextField();
    STextField recipientSTextField = new STextField();
    STextArea jobCommentsSTextArea = new STextArea();
    JScrollPane scrollPane = new JScrollPane();
    /**
     * Each filter is installed as the document of its field in initGui; the sizes passed here are
     * the same numbers as the two limit constants below.
     */
    BTextFieldFilter jobTitleFilter = new BTextFieldFilter(40);
    BTextFieldFilter senderFilter = new BTextFieldFilter(40);
    BTextFieldFilter accountFilter = new BTextFieldFilter(40);
    BTextFieldFilter recipientFilter = new BTextFieldFilter(40);
    BTextFieldFilter commentsFilter = new BTextFieldFilter(500);

    SLabel jobTitleSLabel = new SLabel();
    SLabel senderSLabel = new SLabel();
    SLabel accountSLabel = new SLabel();
    SLabel recipientSLabel = new SLabel();
    SLabel jobCommentsSLabel = new SLabel();

    /**
     * setView and updateView use these limits to cut values that arrive from the model before they
     * are shown and cached.
     */
    protected static final int MAX_NUM_COMMENT_CHARS = 500;
    protected static final int MAX_NUM_JOB_INFO_CHARS = 40;

    /**
     * These fields cache the last value pushed into each field; the handlers compare the field
     * text against them to decide whether to fire. They start empty, so leaving an untouched empty
     * field fires nothing.
     */
    protected String m_jobTitle = "";
    protected String m_sender = "";
    protected String m_account = "";
    protected String m_recipient = "";
    protected String m_comments = "";

    /**
     * Constructs the class JobInfo.
     */
    public JobInfo()
    {
        // Any exception during setup is printed and swallowed, so construction always completes,
        // possibly with a partly built panel.
        try
        {
            // jbInit registers the listeners and adds the components; initGui then sets the texts,
            // the bounds and the filter documents.
            jbInit();
            initGui();

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Job info specific gui initialization.
     */
    private void initGui()
    {
        setTitleText(m_resourceBundle.getString("Job_info_options"));
        jobTitleSLabel.setText(m_resourceBundle.getString("Job_title_"));
        // Each label is 12 high and its field 20 high, starting 18 below the label; each following
        // label starts 44 lower (28, 72, 116, 160), and comments follow at 204 with a 45-high
        // scroll pane at 222.
        jobTitleSLabel.setBounds(new Rectangle(0, 28, 250, 12));
        // setDocument replaces the field's document, so any text set on the field before this line
        // would not survive.
        jobTitleSTextField.setDocument(jobTitleFilter);
        jobTitleSTextField.setBounds(new Rectangle(0, 46, 250, 20));
        senderSLabel.setText(m_resourceBundle.getString("Sender_"));
        senderSLabel.setBounds(new Rectangle(0, 72, 250, 12));
        senderSTextField.setDocument(senderFilter);
        senderSTextField.setBounds(new Rectangle(0, 90, 250, 20));
        accountSLabel.setText(m_resourceBundle.getString("Account_"));
        accountSLabel.setBounds(new Rectangle(0, 116, 250, 12));
        accountSTextField.setDocument(accountFilter);
        accountSTextField.setBounds(new Rectangle(0, 134, 250, 20));
        recipientSLabel.setText(m_resourceBundle.getString("Recipient_"));
        recipientSLabel.setBounds(new Rectangle(0, 160, 250, 12));
        recipientSTextField.setDocument(recipientFilter);
        recipientSTextField.setBounds(new Rectangle(0, 178, 250, 20));
        // The text area sits inside the scroll pane, and jbInit adds the scroll pane rather than
        // the area itself.
        scrollPane.setViewportView(jobCommentsSTextArea);
        scrollPane.setBounds(new Rectangle(0, 222, 250, 45));
        jobCommentsSLabel.setText(m_resourceBundle.getString("Job_comments_"));
        jobCommentsSLabel.setBounds(new Rectangle(0, 204, 250, 12));
        jobCommentsSTextArea.setDocument(commentsFilter);
        // Word wrapping keeps up to 500 characters of comments within the 250-pixel width,
        // scrolling vertically instead of horizontally.
        jobCommentsSTextArea.setLineWrap(true);
        jobCommentsSTextArea.setWrapStyleWord(true);
    }

    @Override
    protected void setGuiTestablityNames()
    {
        // Only the editable components and the scroll pane receive IDs; the labels stay unnamed.
        jobTitleSTextField.setName(JobProgrammingIDsDefs.jobTitleTextField.getID());
        senderSTextField.setName(JobProgrammingIDsDefs.senderTextField.getID());
        accountSTextField.setName(JobProgrammingIDsDefs.accountTextField.getID());
        recipientSTextField.setName(JobProgrammingIDsDefs.recipientTextField.getID());
        jobCommentsSTextArea.setName(JobProgrammingIDsDefs.jobCommentsTextArea.getID());
        scrollPane.setName(JobProgrammingIDsDefs.scrollPane_JobInfo.getID());
    }

    @Override
    public void init(JTModel model) {
        // Only the caches are reset; the fields keep their text. A field that still shows old text
        // then differs from its empty cache and fires on its next Enter or focus loss.
        m_jobTitle = "";
        m_sender = "";
        m_account = "";
        m_recipient = "";
        m_comments = "";
    }

    @Override
    public Vector getFeatureKeyNames() {
        // These are the five keys this feature reads in setView, updateView and getReportData and
        // writes from its handlers.
        Vector resVector = new Vector();
        resVector.addElement("Account");
        resVector.addElement("JobComments");
        resVector.addElement("OwnerJobName");
        resVector.addElement("Recipient");
        resVector.addElement("JobNameForDisplay");
        return resVector;
    }

    /**
     * Returns a heading row followed by five value rows in a fixed order: title, sender, account,
     * recipient, comments. A missing value becomes "". Unlike the view, values are not cut to 40
     * or 500 characters here.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try
        {
            // The heading row is built with the section title and the number 3, while every value
            // row below pairs a label with a value and the number 0.
            ReportData reportData = new ReportData(m_resourceBundle.getString("Job_info"),
                    3);
            resVector.addElement(reportData);
            
            // The cast throws ClassCastException if the stored value is not a String; the catch
            // below then returns only the rows added before that key.
            String value = (String) data.getCurrentValue("JobNameForDisplay");
            if (value == null)
            {
                value = "";
            }
            reportData = new ReportData(m_resourceBundle.getString("Job_title"), value,
                    0);
            resVector.addElement(reportData);

            value = (String) data.getCurrentValue("OwnerJobName");
            if (value == null)
            {
                value = "";
            }
            reportData = new ReportData(m_resourceBundle.getString("Sender"), value, 0);
            resVector.addElement(reportData);

            value = (String) data.getCurrentValue("Account");
            if (value == null)
            {
                value = "";
            }
            reportData = new ReportData(m_resourceBundle.getString("Account"), value, 0);
            resVector.addElement(reportData);

            value = (String) data.getCurrentValue("Recipient");
            if (value == null)
            {
                value = "";
            }
            reportData = new ReportData(m_resourceBundle.getString("Recipient"), value, 0);
            resVector.addElement(reportData);

            value = (String) data.getCurrentValue("JobComments");
            if (value == null)
            {
                value = "";
            }
            reportData = new ReportData(m_resourceBundle.getString("Job_comments"), value, 0);
            resVector.addElement(reportData);

        } catch (Exception e)
        {

        }
        // On any exception this returns whatever rows were collected so far, possibly only the
        // heading.
        return resVector;
    }

    @Override
    public String getTitle() {
        return m_resourceBundle.getString("Job_info");
    }

    @Override
    public String setView(JobData data) {
        try
        {
            if (data != null)
            {
                String value = (String) data.getCurrentValue("JobNameForDisplay");
                if (value == null)
                {
                    jobTitleSTextField.setText("");
                } else
                {
                    // For example, a 45-character title keeps characters 0 through 39; a value of
                    // exactly 40 characters is left whole.
                    if (value.length() > MAX_NUM_JOB_INFO_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_JOB_INFO_CHARS);
                    }
                    jobTitleSTextField.setText(value);
                    // The cache gets the shortened value, so a handler compares the field text
                    // against what was actually shown, not against the full model value.
                    m_jobTitle = value;
                }

                // Comments are read second, out of display order; the five blocks are independent,
                // so their order matters only when an exception stops the rest.
                value = (String) data.getCurrentValue("JobComments");
                if (value == null)
                {
                    jobCommentsSTextArea.setText("");
                } else
                {
                    if (value.length() > MAX_NUM_COMMENT_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_COMMENT_CHARS);
                    }
                    jobCommentsSTextArea.setText(value);
                    m_comments = value;
                }

                value = (String) data.getCurrentValue("OwnerJobName");
                if (value == null)
                {
                    senderSTextField.setText("");
                } else
                {
                    if (value.length() > MAX_NUM_JOB_INFO_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_JOB_INFO_CHARS);
                    }
                    senderSTextField.setText(value);
                    m_sender = value;
                }

                value = (String) data.getCurrentValue("Account");
                if (value == null)
                {
                    accountSTextField.setText("");
                } else
                {
                    if (value.length() > MAX_NUM_JOB_INFO_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_JOB_INFO_CHARS);
                    }
                    accountSTextField.setText(value);
                    m_account = value;
                }

                value = (String) data.getCurrentValue("Recipient");
                if (value == null)
                {
                    recipientSTextField.setText("");
                } else
                {
                    if (value.length() > MAX_NUM_JOB_INFO_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_JOB_INFO_CHARS);
                    }
                    recipientSTextField.setText(value);
                    m_recipient = value;
                }

            }
        } catch (Exception e)
        {

        }
        return "";
    }

    @Override
    public String updateView(Hashtable currentValues) {
        try
        {
            if (currentValues != null)
            {
                if (currentValues.containsKey("JobNameForDisplay"))
                {
                    String value = (String) currentValues.get("JobNameForDisplay");
                    m_jobTitle = value;
                    if (value.length() > MAX_NUM_JOB_INFO_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_JOB_INFO_CHARS);
                    }
                    // The cache ends up holding the shortened text shown in the field, as in
                    // setView.
                    m_jobTitle = value;
                    jobTitleSTextField.setText(value);
                }

                if (currentValues.containsKey("JobComments"))
                {
                    String value = (String) currentValues.get("JobComments");
                    m_comments = value;
                    if (value.length() > MAX_NUM_COMMENT_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_COMMENT_CHARS);
                    }
                    m_comments = value;
                    // Comments are cut at 500 rather than 40 characters, matching the filter on
                    // the text area.
                    jobCommentsSTextArea.setText(value);
                }

                if (currentValues.containsKey("OwnerJobName"))
                {
                    String value = (String) currentValues.get("OwnerJobName");
                    m_sender = value;
                    if (value.length() > MAX_NUM_JOB_INFO_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_JOB_INFO_CHARS);
                    }
                    m_sender = value;
                    senderSTextField.setText(value);
                }

                if (currentValues.containsKey("Account"))
                {
                    String value = (String) currentValues.get("Account");
                    m_account = value;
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
                    m_recipient = value;
                    if (value.length() > MAX_NUM_JOB_INFO_CHARS)
                    {
                        value = value.substring(0, MAX_NUM_JOB_INFO_CHARS);
                    }
                    m_recipient = value;
                    recipientSTextField.setText(value);
                }
            }
        } catch (Exception e)
        {

        }

        return "";
    }

    @Override
    public String getValue(JobData data) {
        // Always returns "", whatever data is passed.
        return "";
    }

    @Override
    public void clearView() {
        // Only the visible texts are cleared; the caches keep their values, so a later focus loss
        // on a cleared field fires "" whenever its cache was not empty.
        jobTitleSTextField.setText("");
        senderSTextField.setText("");
        accountSTextField.setText("");
        recipientSTextField.setText("");
        jobCommentsSTextArea.setText("");
    }

    /**
     * Action occur when the user enter job title.
     * 
     * @param e
     *            - action event
     */
    void jobTitleSTextField_actionPerformed(ActionEvent e)
    {
        boolean fire = false;
        // The event fires when the field text differs from the cache. The cache is not updated
        // here, so it changes only when setView or updateView pushes a value back; until then,
        // pressing Enter and then leaving the field fires the same value twice.
        if (m_jobTitle == null && jobTitleSTextField.getText().length() > 0)
        {
            fire = true;
        } else if (!jobTitleSTextField.getText().equals(m_jobTitle))
        {
            fire = true;
        }

        if (fire)
        {
            Hashtable valuesChanged = new Hashtable();
            // The title goes out under JobNameForDisplay, the key setView and updateView read, so
            // a value pushed back from the model refreshes this field and its cache.
            valuesChanged.put("JobNameForDisplay", jobTitleSTextField.getText());
            fireFeaturePropertyChanged(valuesChanged);

        }
    }

    /**
     * This method is called if the job title is loosing its focus.
     * 
     * @param e
     *            - focus event
     */
    void jobTitleSTextField_leave(FocusEvent e)
    {
        boolean fire = false;
        // Same test as on Enter, so a change is reported whether the user presses Enter or just
        // tabs or clicks away.
        if (m_jobTitle == null && jobTitleSTextField.getText().length() > 0)
        {
            fire = true;
        } else if (!jobTitleSTextField.getText().equals(m_jobTitle))
        {
            fire = true;
        }

        if (fire)
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("JobNameForDisplay", jobTitleSTextField.getText());
            fireFeaturePropertyChanged(valuesChanged);

        }
    }

    /**
     * This method is called if the sender is entered.
     * 
     * @param e
     *            - event action
     */
    void senderSTextField_actionPerformed(ActionEvent e)
    {
        boolean fire = false;
        // Same change test as the title, against m_sender; the sender is reported under
        // OwnerJobName.
        if (m_sender == null && senderSTextField.getText().length() > 0)
        {
            fire = true;
        } else if (!senderSTextField.getText().equals(m_sender))
        {
            fire = true;
        }

        if (fire)
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("OwnerJobName", senderSTextField.getText());
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * This method is called if we move the focus from sender text box to other.
     * 
     * @param e
     *            focus event
     */
    void senderSTextField_leave(FocusEvent e)
    {
        boolean fire = false;
        // Focus loss runs the same sender test, so leaving without Enter still reports an edit.
        if (m_sender == null && senderSTextField.getText().length() > 0)
        {
            fire = true;
        } else if (!senderSTextField.getText().equals(m_sender))
        {
            fire = true;
        }

        if (fire)
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("OwnerJobName", senderSTextField.getText());
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * This method is called if we enter the account in the account text box.
     * 
     * @param e
     *            action event
     */
    void accountSTextField_actionPerformed(ActionEvent e)
    {
        boolean fire = false;
        // Account uses the same key, Account, for reading and for reporting.
        if (m_account == null && accountSTextField.getText().length() > 0)
        {
            fire = true;
        } else if (!accountSTextField.getText().equals(m_account))
        {
            fire = true;
        }

        if (fire)
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("Account", accountSTextField.getText());
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * This method is called if focus is lost from account text box.
     * 
     * @param e
     *            focus event
     */
    void accountSTextField_leave(FocusEvent e)
    {
        boolean fire = false;
        // Same test on focus loss; as with every handler, the cache stays unchanged until the view
        // is updated.
        if (m_account == null && accountSTextField.getText().length() > 0)
        {
            fire = true;
        } else if (!accountSTextField.getText().equals(m_account))
        {
            fire = true;
        }

        if (fire)
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("Account", accountSTextField.getText());
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * This method is called if we enter the recipient into the the recipient
     * text box.
     * 
     * @param e
     *            - event action
     */
    void recipientSTextField_actionPerformed(ActionEvent e)
    {
        boolean fire = false;
        // Recipient follows the same pattern, under the Recipient key.
        if (m_recipient == null && recipientSTextField.getText().length() > 0)
        {
            fire = true;
        } else if (!recipientSTextField.getText().equals(m_recipient))
        {
            fire = true;
        }

        if (fire)
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("Recipient", recipientSTextField.getText());
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * This method is called if the focus is lost from recipient text box.
     * 
     * @param e
     *            - focus event
     */
    void recipientSTextField_leave(FocusEvent e)
    {
        boolean fire = false;
        // Same test on focus loss for the recipient.
        if (m_recipient == null && recipientSTextField.getText().length() > 0)
        {
            fire = true;
        } else if (!recipientSTextField.getText().equals(m_recipient))
        {
            fire = true;
        }

        if (fire)
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("Recipient", recipientSTextField.getText());
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * This method is called when focus is lost from the comment area.
     * 
     * @param e
     *            focus event
     */
    void jobCommentsSTextArea_leave(FocusEvent e)
    {
        boolean fire = false;
        // The comments area has only this focus-loss handler, so an edit to the comments is
        // reported only when focus leaves the area.
        if (m_comments == null && jobCommentsSTextArea.getText().length() > 0)
        {
            fire = true;
        } else if (!jobCommentsSTextArea.getText().equals(m_comments))
        {
            fire = true;
        }

        if (fire)
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("JobComments", jobCommentsSTextArea.getText());
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * This method initialize the GUI components and their listeners.
     * 
     * @throws Exception
     */
    // CHECKSTYLE:OFF
    private void jbInit() throws Exception {
        // Each of the four text fields gets an Enter handler and a focus-loss handler; the
        // comments area gets only a focus-loss handler. The components are then added with null
        // constraints, relying on the bounds set later in initGui.
        jobTitleSTextField.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jobTitleSTextField_actionPerformed(e);
            }
        });
        jobTitleSTextField.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent e)
            {
                jobTitleSTextField_leave(e);
            }
        });
        senderSTextField.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                senderSTextField_actionPerformed(e);
            }
        });
        senderSTextField.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent e)
            {
                senderSTextField_leave(e);
            }
        });
        accountSTextField.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                accountSTextField_actionPerformed(e);
            }
        });
        accountSTextField.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent e)
            {
                accountSTextField_leave(e);
            }
        });
        recipientSTextField.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                recipientSTextField_actionPerformed(e);
            }
        });
        recipientSTextField.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent e)
            {
                recipientSTextField_leave(e);
            }
        });
        jobCommentsSTextArea.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent e)
            {
                jobCommentsSTextArea_leave(e);
            }
        });
        // Components are added in an order that does not follow the visual order; placement comes
        // only from the bounds set in initGui.
        add(jobTitleSTextField,
                null);
        add(senderSTextField,
                null);
        add(accountSTextField,
                null);
        add(recipientSTextField,
                null);

        add(jobTitleSLabel,
                null);
        add(senderSLabel,
                null);
        add(accountSLabel,
                null);
        add(jobCommentsSLabel,
                null);

        add(recipientSLabel,
                null);
        // The scroll pane is added in place of the comments area, which is shown through its
        // viewport.
        add(scrollPane,
                null);
    }
    // CHECKSTYLE:ON
}
