/*
 * Lets the user name the current gradation table, sends it to be saved and waits for the result.
 * setVisible(String) fills the name field and returns m_status once the dialog hides, which for a
 * modal dialog means after the save is done. TableNameDocumentListener runs checkTableName on each
 * edit so OK is enabled only for a usable name. onOK rejects reserved file-name characters, asks
 * before overwriting another existing table, takes the table from mediator, renames it, hands it
 * to docBean and disables the controls until setSaveStatus reports the outcome for that name.
 */
package com.obnetia.spire.colortoolapp.baseui;

import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;
import com.obnetia.spire.jobprevieweditor.IExternalMediator;
import com.obnetia.spire.spireutils.docmanager.IGradationDocBean;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public abstract class SaveGRDTableDialogBase extends JDialog {

    public static final int OK = 0;
    public static final int CANCEL = 1;
    protected int m_status = OK;
    protected JPanel downPanel;
    protected JPanel centerPanel;
    protected JButton ok, cancel;
    protected JLabel l_name;
    protected JTextField t_name;
    protected IGradationDocBean docBean;
    protected GradiationTableBasePanel grd_panel;
    protected String initialTableName = "";
    protected GradationInfo savedTable = null;
    protected IExternalMediator mediator;
    /**
     * initStrings() fills this and NO_GRADATION_TABLE_NAME; checkTableName never accepts either as
     * a save name, and setVisible(String) treats the default name as no name at all.
     */
    protected String DEFAULT_GRADATION_TABLE_NAME;

    protected String NO_GRADATION_TABLE_NAME;

    public abstract String getString(String bundleKey);

    public abstract int showConfirmDialog(String message, String title, int optionType, int messageType);

    public abstract void showMessageDialog(String message, String title, int messageType);

    protected abstract void initStrings();

    /**
     * initStrings() runs inside this constructor, before subclass field initializers, so it cannot
     * rely on subclass fields; t_name, ok, cancel and mediator are not created here and must exist
     * before the dialog is shown or a save starts.
     */
    public SaveGRDTableDialogBase(JDialog owner, GradiationTableBasePanel panel, String title,
                                  boolean modal, IGradationDocBean bean)
    {
        super(owner, title, modal);
        docBean = bean;
        grd_panel = panel;
        initStrings();

    }  // SaveGRDTable dialog


    /**
     * Enter goes through checkTableName first, so an empty or reserved name only leaves OK
     * disabled and saves nothing.
     */
    protected void onEnter() {
        String tmpTableName = t_name.getText().trim();
        if (checkTableName(tmpTableName)) {
            onOK();
        }
    }


    /**
     * onOK does not call checkTableName itself, so a disabled OK button is what keeps empty and
     * reserved names from reaching this path.
     */
    protected void onOK() {
        String tableName = t_name.getText().trim();

        // Any of the nine characters \ / : * ? " > < | stops the save with the illegal_characters
        // message before the table is read.
        char[] chars = tableName.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if ((chars[i] == '\\') || (chars[i] == '/') || (chars[i] == ':') || (chars[i] == '*') ||
                    (chars[i] == '?') || (chars[i] == '"') || (chars[i] == '>') || (chars[i] == '<') ||
                    (chars[i] == '|')) {

                String message = getString("illegal_characters");
                showMessageDialog(message, getString("error"),
                        JOptionPane.ERROR_MESSAGE);

                return;
            }
        }
        // Keeping the name the table was opened with saves over it without asking; for the default
        // table initialTableName is empty and empty names never pass checkTableName, so this
        // branch is reached only for a non-default table.
        if (tableName.equals(initialTableName)) //save table
        {
            savedTable = mediator.getGradationInfo();
            savedTable.setTableName(tableName);
            docBean.SendSaveGradationTable(savedTable);
            // Disabling cancel, OK and the name field stops a second save or a close while docBean
            // works; setSaveStatus is what enables them again.
            cancel.setEnabled(false);
            ok.setEnabled(false);
            t_name.setEnabled(false);
        }
        else {
            // Another existing name needs a Yes: "%1%" in the message is replaced with the typed
            // name, and a No leaves the controls enabled and sends nothing.
            if (grd_panel.isPresent(tableName)) //check names
            {
                String message = getString("Gradation_table_11");
                message = message.replace("%1%", tableName);
                int ret = showConfirmDialog(message, getString("question"),
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (ret == JOptionPane.YES_OPTION) {
                    savedTable = mediator.getGradationInfo();
                    savedTable.setTableName(tableName);
                    docBean.SendSaveGradationTable(savedTable);
                    cancel.setEnabled(false);
                    ok.setEnabled(false);
                    t_name.setEnabled(false);
                }
            }
            else {
                savedTable = mediator.getGradationInfo();

                // For a new name, the original point count of each of the four separations is
                // written to standard output before the save.
                System.out.println("-------------" +
                        ">>> Cyan orig points: " +
                        savedTable.getData().
                                getCyanSeparation().getOriginalPoints().size());
                System.out.println("-------------" +
                        ">>> Magenta orig points: " +
                        savedTable.getData().
                                getMagentaSeparation().getOriginalPoints().size());
                System.out.println("-------------" +
                        ">>> Yellow orig points: " +
                        savedTable.getData().
                                getYellowSeparation().getOriginalPoints().size());
                System.out.println("-------------" +
                        ">>> Black orig points: " +
                        savedTable.getData().
                                getBlackSeparation().getOriginalPoints().size());

                savedTable.setTableName(tableName);
                docBean.SendSaveGradationTable(savedTable);
                cancel.setEnabled(false);
                ok.setEnabled(false);
                t_name.setEnabled(false);
            }
        }
    }

    /**
     * tableName must not be null. The default table opens with an empty field, so opening it and
     * typing "Proof" takes the new-name path in onOK; when the dialog is modal, setVisible(true)
     * blocks here until it hides.
     */
    public int setVisible(String tableName) {
        if (tableName.equals(DEFAULT_GRADATION_TABLE_NAME)) {
            initialTableName = "";
            t_name.setText("");
        }
        else {
            initialTableName = tableName;
            t_name.setText(tableName);
        }


        setVisible(true);
        return m_status;
    }

    /**
     * Results for any name other than the last saved one are ignored, and savedTable must already
     * be set by onOK because its name is read here. Status 0 counts as success: cancel and the
     * name field come back, m_status becomes OK and the dialog hides with OK still disabled. Any
     * other status enables all three controls again, so the user can change the name or retry.
     */
    public void setSaveStatus(int status, String tableName) {
        if (tableName.equals(savedTable.getTableName())) {
            if (status == 0) {
                cancel.setEnabled(true);
                t_name.setEnabled(true);
                m_status = OK;
                setVisible(false);
            }
            else {
                cancel.setEnabled(true);
                t_name.setEnabled(true);
                ok.setEnabled(true);
            }
        }

    }

    public GradationInfo getSavedTable() {
        return savedTable;
    }


    /**
     * All three events recheck the trimmed text, so typing, deleting and pasting each update OK at
     * once.
     */
    public class TableNameDocumentListener implements DocumentListener {
        public void changedUpdate(DocumentEvent ev) {
            String tmpTableName = t_name.getText().trim();
            checkTableName(tmpTableName);
        }

        public void insertUpdate(DocumentEvent ev) {
            String tmpTableName = t_name.getText().trim();
            checkTableName(tmpTableName);
        }

        public void removeUpdate(DocumentEvent ev) {
            String tmpTableName = t_name.getText().trim();
            checkTableName(tmpTableName);
        }
    }


    /**
     * The name arrives trimmed, so "   " counts as empty; a reserved name that initStrings leaves
     * null never matches, since equals(null) is false.
     */
    private boolean checkTableName(String tableName) {
        if (tableName.length() == 0) {
            ok.setEnabled(false);
            return false;
        }
        if (tableName.equals(DEFAULT_GRADATION_TABLE_NAME)) {
            ok.setEnabled(false);
            return false;
        }
        if (tableName.equals(NO_GRADATION_TABLE_NAME)) {
            ok.setEnabled(false);
            return false;
        }
        ok.setEnabled(true);

        return true;
    }
}
