/*
 * Builds the Storage panel: a job table shown in two views (storageBean1 and storageBean2), four
 * status filter toggles and a right-click job menu. The constructor runs jbInit, which wires
 * shared toggle models, listeners, menu actions, document listeners and status icons, and then
 * sets testability names. Each time the popup opens, the items are re-enabled, table permissions
 * are applied, and the selected jobs' info groups then disable whatever does not apply.
 * getColumnValueFromJobInfoGroup turns a job info group into one cell value per column, and
 * resource document events refresh the printer and user disk labels on both views.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.Success;
import com.obnetia.spire.javabase.guiutils.SpireProduct;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.docmanager.DeletionPolicy;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Storage panel built on StorageBase. Most of the state used here (stModel, sorter, selectedRows,
 * jPopupMenu, queueDocBean, the selection flags and jobStatusIcon) is inherited rather than
 * declared in this class.
 */
public class Storage extends StorageBase {
    /**
     * One adapter per status button, kept in a field so that the same instance is added to the
     * matching button of both storageBean1 and storageBean2.
     */
    KeyAdapter buttonCompletedKeyAdapter = null;

    KeyAdapter buttonHeldKeyAdapter = null;

    KeyAdapter buttonAbortedKeyAdapter = null;

    KeyAdapter buttonFailedKeyAdapter = null;

    /**
     * Each item listener forwards changes of one shared toggle model to its _stateChanged handler.
     * The fields keep the instances reachable after jbInit.
     */
    ItemListener buttonCompletedIModelItemListener = null;

    ItemListener buttonHeldModelItemListener = null;

    ItemListener buttonAbortedModelItemListener = null;

    ItemListener buttonFailedModelItemListener = null;

    /**
     * Menu entries are labelled from the res bundle. Their enabled state is recomputed every time
     * the popup opens, and some also have their visibility set by UpdateDefeature.
     */
    JMenuItem jMenuItemSubmit = new JMenuItem(Storage.res.getString("Submit"));

    JMenuItem jMenuItemRunImmediately = new JMenuItem(
            Storage.res.getString("Run_Immediately"));

    JMenuItem jMenuItemJobArchive = new JMenuItem(Storage.res
            .getString("Archive_"));

    JMenuItem jMenuItemExportPDF = new JMenuItem(Storage.res
            .getString("Export_PDF_"));

    JMenuItem jMenuItemExportInsiteJob = new JMenuItem(Storage.res
            .getString("Export_as_Insite_Job_"));

    JMenuItem jMenuItemJobParameters = new JMenuItem(Storage.res
            .getString("Job_Parameters_"));

    JMenuItem jMenuItemJobPreview = new JMenuItem(Storage.res
            .getString("Job_Preview_Editor_"));

    JMenuItem jMenuItemJobHistory = new JMenuItem(Storage.res
            .getString("Job_History_"));

    JMenuItem jMenuItemJobTicketReport = new JMenuItem(Storage.res
            .getString("Job_Ticket_Report"));

    JMenuItem jMenuItemPreflightReport = new JMenuItem(Storage.res
            .getString("Preflight_Report"));

    JMenuItem jMenuItemDelete = new JMenuItem(Storage.res.getString("Delete"));

    JMenuItem jMenuItemDiscard = new JMenuItem(Storage.res
            .getString("Discard_RTP"));

    JMenuItem jMenuItemDuplicate = new JMenuItem(Storage.res
            .getString("Duplicate"));

    /**
     * Submenu whose only entry is Other. It is enabled by the JobForwarding permission and shown
     * by the Job_Forwarding feature flag.
     */
    JMenu jMenuForwardTo = new JMenu(Storage.res.getString("Forward_to"));

    JMenuItem jMenuItemForwardToOther = new JMenuItem(Storage.res
            .getString("Other_"));

    JMenuItem jMenuItemPDFanalyzer = new JMenuItem(Storage.res
            .getString("PDFanalyzer_"));

    GroupAddedListener groupAddedListener = null;

    /**
     * Kept so that cleanup can unregister the listener that jbInit adds to resourceDocBean.
     */
    GroupModifiedListener groupModifiedListener = null;

    /**
     * Source of disk space data. It is set at the start of jbInit and read by UpdateDiskSpase and
     * cleanup.
     */
    ResourceDocBean resourceDocBean = null;

    /**
     * Lock-overlaid copies of the four status icons, in the same slot order as jobStatusIcon: 0
     * completed, 1 failed, 2 aborted, 3 held. They are shown for jobs whose JobSecureLocked
     * parameter reads true.
     */
    ImageIcon jobSecuredIcon[] = new ImageIcon[4];

    /**
     * Passes the localized Storage title to StorageBase. If jbInit throws, the stack trace is
     * printed, setTestabilityIDs is skipped, and the constructor still returns an object that is
     * only partly wired.
     */
    public Storage(SpireWorkSpace a_workSpace, JCheckBoxMenuItem a_menuItem) {
        super(a_workSpace, res.getString("Storage"), a_menuItem);

        try {
            jbInit();
            setTestabilityIDs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs one-time wiring in a fixed order. Permissions are applied before the popup is
     * filled, each filter model is seeded before its listener is attached, and the icons are
     * loaded last, after which getColumnValueFromJobInfoGroup can index them.
     */
    private void jbInit() throws Exception {
        resourceDocBean = workSpace.getResourceDocBean();

        // Sets the initial enabled state of the menu items from the permission table, so the items
        // are correct even before the first popup opens.
        updateStorage();

        // On every table model change, including rows being added or removed, the current row
        // count is written to both views so their totals stay equal.
        stModel.addTableModelListener(tableModelListener = new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {
                int total = stModel.getRowCount();
                storageBean1.setTotal(total);
                storageBean2.setTotal(total);
            }
        });

        // Each filter has a single ToggleButtonModel that is shared by the matching button in both
        // views. Toggling in either view therefore updates the other, and the state handler runs
        // once per change, not once per button.
        buttonCompletedModel = new JToggleButton.ToggleButtonModel();
        buttonHeldModel = new JToggleButton.ToggleButtonModel();
        buttonAbortedModel = new JToggleButton.ToggleButtonModel();
        buttonFailedModel = new JToggleButton.ToggleButtonModel();

        // The selection is restored before the listener is added, so seeding from
        // completedSelected does not fire buttonCompleted_stateChanged.
        buttonCompletedModel.setSelected(completedSelected);
        buttonCompletedModel
                .addItemListener(buttonCompletedIModelItemListener = new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        buttonCompleted_stateChanged(e);
                    }
                });
        // Key presses on the Completed button in either view reach buttonCompleted_keyPressed
        // through this one adapter.
        buttonCompletedKeyAdapter = new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                buttonCompleted_keyPressed(e);
            }
        };
        storageBean1.getButtonCompleted().addKeyListener(
                buttonCompletedKeyAdapter);
        storageBean2.getButtonCompleted().addKeyListener(
                buttonCompletedKeyAdapter);
        storageBean1.getButtonCompleted().setModel(buttonCompletedModel);
        storageBean2.getButtonCompleted().setModel(buttonCompletedModel);

        // Same pattern as Completed: seed from heldSelected, attach the handler, then share the
        // key adapter and model across both views.
        buttonHeldModel.setSelected(heldSelected);
        buttonHeldModel.addItemListener(buttonHeldModelItemListener = new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                buttonHeld_stateChanged(e);
            }
        });
        buttonHeldKeyAdapter = new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                buttonHeld_keyPressed(e);
            }
        };
        storageBean1.getButtonHeld().addKeyListener(buttonHeldKeyAdapter);
        storageBean2.getButtonHeld().addKeyListener(buttonHeldKeyAdapter);
        storageBean1.getButtonHeld().setModel(buttonHeldModel);
        storageBean2.getButtonHeld().setModel(buttonHeldModel);

        // Same pattern, seeded from abortedSelected.
        buttonAbortedModel.setSelected(abortedSelected);
        buttonAbortedModel
                .addItemListener(buttonAbortedModelItemListener = new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        buttonAborted_stateChanged(e);
                    }
                });
        buttonAbortedKeyAdapter = new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                buttonAborted_keyPressed(e);
            }
        };
        storageBean1.getButtonAborted().addKeyListener(buttonAbortedKeyAdapter);
        storageBean2.getButtonAborted().addKeyListener(buttonAbortedKeyAdapter);
        storageBean1.getButtonAborted().setModel(buttonAbortedModel);
        storageBean2.getButtonAborted().setModel(buttonAbortedModel);

        // Same pattern, seeded from failedSelected.
        buttonFailedModel.setSelected(failedSelected);
        buttonFailedModel.addItemListener(buttonFailedModelItemListener = new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                buttonFailed_stateChanged(e);
            }
        });
        buttonFailedKeyAdapter = new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                buttonFailed_keyPressed(e);
            }
        };
        storageBean1.getButtonFailed().addKeyListener(buttonFailedKeyAdapter);
        storageBean2.getButtonFailed().addKeyListener(buttonFailedKeyAdapter);
        storageBean1.getButtonFailed().setModel(buttonFailedModel);
        storageBean2.getButtonFailed().setModel(buttonFailedModel);

        // All menu entries get the same light gray background (RGB 220, 220, 220). Each action
        // listener calls a no-argument handler named after its item.
        jMenuItemSubmit.setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemSubmit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemSubmit_actionPerformed();
            }
        });

        jMenuItemRunImmediately.setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemRunImmediately.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemRunImmediately_actionPerformed();
            }
        });

        jMenuItemJobArchive.setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemJobArchive.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemJobArchive_actionPerformed();
            }
        });

        jMenuItemExportPDF.setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemExportPDF.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemExportPDF_actionPerformed();
            }
        });

        jMenuItemExportInsiteJob
                .setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemExportInsiteJob.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemExportInsiteJob_actionPerformed();
            }
        });

        jMenuItemJobParameters.setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemJobParameters.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemJobParameters_actionPerformed();
            }
        });

        jMenuItemJobPreview.setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemJobPreview.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemJobPreview_actionPerformed();
            }
        });

        jMenuItemJobHistory.setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemJobHistory.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemJobHistory_actionPerformed();
            }
        });

        jMenuItemJobTicketReport
                .setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemJobTicketReport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemJobTicketReport_actionPerformed();
            }
        });

        jMenuItemPreflightReport
                .setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemPreflightReport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemPreflightReport_actionPerformed();
            }
        });

        jMenuItemDelete.setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemDelete_actionPerformed();
            }
        });

        jMenuItemDiscard.setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemDiscard.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemDiscard_actionPerformed();
            }
        });

        jMenuItemDuplicate.setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemDuplicate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemDuplicate_actionPerformed();
            }
        });

        // Forward to is a submenu, and only its Other entry carries an action.
        jMenuForwardTo.setBackground(new java.awt.Color(220, 220, 220));
        jMenuForwardTo.add(jMenuItemForwardToOther);
        jMenuItemForwardToOther.setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemForwardToOther.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemForwardToOther_actionPerformed();
            }
        });

        jMenuItemPDFanalyzer.setBackground(new java.awt.Color(220, 220, 220));
        jMenuItemPDFanalyzer.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jMenuItemPDFanalyzer_actionPerformed();
            }
        });

        // Fixes the popup order, with separators between the run, export, information, removal and
        // copy/forward groups. An item whose state the open handler disables also needs a
        // re-enable in jPopupMenu_popupMenuCanceled.
        jPopupMenu.add(jMenuItemSubmit);
        jPopupMenu.add(jMenuItemRunImmediately);
        jPopupMenu.addSeparator();
        jPopupMenu.add(jMenuItemJobArchive);
        jPopupMenu.add(jMenuItemExportPDF);
        jPopupMenu.add(jMenuItemExportInsiteJob);
        jPopupMenu.addSeparator();
        jPopupMenu.add(jMenuItemJobParameters);
        jPopupMenu.add(jMenuItemJobPreview);
        jPopupMenu.add(jMenuItemJobHistory);
        jPopupMenu.add(jMenuItemJobTicketReport);
        jPopupMenu.add(jMenuItemPreflightReport);
        jPopupMenu.addSeparator();
        jPopupMenu.add(jMenuItemDelete);
        jPopupMenu.add(jMenuItemDiscard);
        jPopupMenu.addSeparator();
        jPopupMenu.add(jMenuItemDuplicate);
        jPopupMenu.add(jMenuForwardTo);
        jPopupMenu.add(jMenuItemPDFanalyzer);

        // Feature-dependent visibility is recomputed on every defeature document change. This
        // listener is anonymous and is not stored.
        workSpace.getDefeatureDocBean().addGroupModifiedListener(
                new GroupModifiedListener() {
                    @Override
                    public void dataGroup(GroupModifiedEvent e) {
                        UpdateDefeature();
                    }
                });
        // Applies the current feature set right away, so the menu is correct before any defeature
        // event arrives.
        UpdateDefeature();

        // Opening the menu recomputes the enabled states and cancelling restores the defaults.
        // Closing normally does nothing, so the items keep their computed states until the next
        // open or cancel.
        jPopupMenu.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                jPopupMenu_popupMenuWillBecomeVisible(e);
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
                jPopupMenu_popupMenuCanceled(e);
            }
        });

        // Resource document changes go to groupModified, which refreshes the disk labels. The
        // listener is stored so that cleanup can remove it.
        resourceDocBean
                .addGroupModifiedListener(groupModifiedListener = new GroupModifiedListener() {
                    @Override
                    public void dataGroup(GroupModifiedEvent e) {
                        groupModified(e);
                    }
                });

        // The slot order matters: getColumnValueFromJobInfoGroup indexes with JobState minus 1, so
        // state 1 shows completed, 2 failed, 3 aborted and 4 held.
        jobStatusIcon[2] = BAAUtils
                .loadImageIcon("Images/storage_aborted.gif");
        jobStatusIcon[0] = BAAUtils
                .loadImageIcon("Images/storage_completed.gif");
        jobStatusIcon[1] = BAAUtils
                .loadImageIcon("Images/storage_failed.gif");
        jobStatusIcon[3] = BAAUtils
                .loadImageIcon("Images/storage_held.gif");
        ImageIcon securedlockIcon = BAAUtils
                .loadImageIcon("Images/securedlock.gif");
        // Status icons with the lock drawn in the lower left corner
        for (int i = 0; i < 4; i++) {
            // The lock is placed at x 0, and its vertical offset is computed from
            // jobStatusIcon[1]'s height for all four icons.
            jobSecuredIcon[i] = BImageUtils.createOverlayImageIcon(
                    jobStatusIcon[i], securedlockIcon, 0,
                    jobStatusIcon[1].getIconHeight()
                            - securedlockIcon.getIconHeight());
        }
    }

    /**
     * Runs the base cleanup first, then detaches the resourceDocBean listeners so that bean stops
     * calling into this panel.
     */
    @Override
    public void cleanup() {
        super.cleanup();
        resourceDocBean.removeGroupAddedListener(groupAddedListener);
        resourceDocBean.removeGroupModifiedListener(groupModifiedListener);
    }

    /**
     * Sets the enabled state of fourteen menu entries from the workspace permission table. An
     * entry is disabled only when its key maps to a Boolean false; a missing key or true enables
     * it. When the table is null nothing changes. A value that is not a Boolean throws
     * ClassCastException out of this method.
     */
    public void updateStorage() {
        Object value = null;
        Hashtable tablePermitions = workSpace.getTablePermitions();
        if (tablePermitions != null) {
            value = tablePermitions.get("Submit");
            // Example: Submit mapped to false disables Submit; Submit mapped to true, or absent,
            // enables it.
            if (value != null && ((Boolean) value).booleanValue() == false)
                jMenuItemSubmit.setEnabled(false);
            else
                jMenuItemSubmit.setEnabled(true);
            value = tablePermitions.get("RunImmediately");
            if (value != null && ((Boolean) value).booleanValue() == false)
                jMenuItemRunImmediately.setEnabled(false);
            else
                jMenuItemRunImmediately.setEnabled(true);
            value = tablePermitions.get("Archive");
            if (value != null && ((Boolean) value).booleanValue() == false)
                jMenuItemJobArchive.setEnabled(false);
            else
                jMenuItemJobArchive.setEnabled(true);
            // The ExportAsPDF2Go key controls the Export PDF item, whatever label the item shows.
            value = tablePermitions.get("ExportAsPDF2Go");
            if (value != null && ((Boolean) value).booleanValue() == false)
                jMenuItemExportPDF.setEnabled(false);
            else
                jMenuItemExportPDF.setEnabled(true);
            value = tablePermitions.get("ExportAsInsiteJob");
            if (value != null && ((Boolean) value).booleanValue() == false)
                jMenuItemExportInsiteJob.setEnabled(false);
            else
                jMenuItemExportInsiteJob.setEnabled(true);
            value = tablePermitions.get("OpenEditJobParameters");
            if (value != null && ((Boolean) value).booleanValue() == false)
                jMenuItemJobParameters.setEnabled(false);
            else
                jMenuItemJobParameters.setEnabled(true);
            value = tablePermitions.get("JobPreviewEditor");
            if (value != null && ((Boolean) value).booleanValue() == false)
                jMenuItemJobPreview.setEnabled(false);
            else
                jMenuItemJobPreview.setEnabled(true);
            value = tablePermitions.get("JobHistory");
            if (value != null && ((Boolean) value).booleanValue() == false)
                jMenuItemJobHistory.setEnabled(false);
            else
                jMenuItemJobHistory.setEnabled(true);
            value = tablePermitions.get("JTReport");
            if (value != null && ((Boolean) value).booleanValue() == false)
                jMenuItemJobTicketReport.setEnabled(false);
            else
                jMenuItemJobTicketReport.setEnabled(true);
            value = tablePermitions.get("PreflightReport");
            if (value != null && ((Boolean) value).booleanValue() == false)
                jMenuItemPreflightReport.setEnabled(false);
            else
                jMenuItemPreflightReport.setEnabled(true);
            value = tablePermitions.get("Delete");
            if (value != null && ((Boolean) value).booleanValue() == false)
                jMenuItemDelete.setEnabled(false);
            else
                jMenuItemDelete.setEnabled(true);
            // The Revert_To_Source key controls the Discard item.
            value = tablePermitions.get("Revert_To_Source");
            if (value != null && ((Boolean) value).booleanValue() == false)
                jMenuItemDiscard.setEnabled(false);
            else
                jMenuItemDiscard.setEnabled(true);
            value = tablePermitions.get("Duplicate");
            if (value != null && ((Boolean) value).booleanValue() == false)
                jMenuItemDuplicate.setEnabled(false);
            else
                jMenuItemDuplicate.setEnabled(true);
            // JobForwarding enables or disables the whole Forward to submenu, including Other.
            value = tablePermitions.get("JobForwarding");
            if (value != null && ((Boolean) value).booleanValue() == false)
                jMenuForwardTo.setEnabled(false);
            else
                jMenuForwardTo.setEnabled(true);
        }
    }

    /**
     * Recomputes the popup for the current selection just before it is shown. Everything after the
     * reset and updateStorage only disables items, so an item denied by permission can never be
     * re-enabled by the selection checks.
     */
    void jPopupMenu_popupMenuWillBecomeVisible(PopupMenuEvent e) {
        // Clears anything disabled on a previous opening before new checks run; without it, states
        // from an earlier selection would persist.
        jPopupMenu_popupMenuCanceled(e);
        updateStorage();
        // Discard stays enabled only if every selected job has data type 16
        // and is not merged
        try {
            // Scans every selected row and stops at the first job whose JobDataType is not 16,
            // which disables Discard, or at the first type-16 job that is merged, which disables
            // both Discard and Duplicate. Example: types 16, 16, 20 disable Discard at the third
            // row.
            for (int i = 0; i < selectedRows.length; i++) {
                // Column 0 of the sorter holds the job ID as a string, and the row index is a view
                // index in the sorter.
                String jobIDStr = (String) sorter.getValueAt(selectedRows[i],
                        0);
                int jobID = Integer.parseInt(jobIDStr);
                IDataGroup group = queueDocBean.getJobInfo("Storage", jobID);
                int fileType = group.GetParamByRelPath("JobDataType")
                        .getIntValue();
                if (fileType != 16) {
                    jMenuItemDiscard.setEnabled(false);
                    break;
                } else {
                    boolean jobMerged = group.GetParamByRelPath("JobMerged")
                            .getBooleanValue();
                    if (jobMerged) {
                        jMenuItemDiscard.setEnabled(false);
                        jMenuItemDuplicate.setEnabled(false);
                        break;
                    }

                }

            }
        } catch (Exception ex) {
            // Any failure while scanning (an ID that is not numeric, missing job info or a missing
            // parameter) disables only Discard.
            jMenuItemDiscard.setEnabled(false);
        }

        // With several rows selected, single-job actions are turned off. Submit, Archive, Delete,
        // Discard, Duplicate and Forward to keep the states computed so far.
        if (selectedRows.length > 1) {
            jMenuItemRunImmediately.setEnabled(false);
            jMenuItemExportPDF.setEnabled(false);
            jMenuItemExportInsiteJob.setEnabled(false);
            jMenuItemJobParameters.setEnabled(false);
            jMenuItemJobPreview.setEnabled(false);
            jMenuItemJobHistory.setEnabled(false);
            jMenuItemJobTicketReport.setEnabled(false);
            jMenuItemPreflightReport.setEnabled(false);
            jMenuItemPDFanalyzer.setEnabled(false);
        } else {
            try {
                // With no row selected, selectedRows[0] throws and the catch below disables the
                // per-job items.
                String jobIDStr = (String) sorter.getValueAt(selectedRows[0],
                        0);
                int jobID = Integer.parseInt(jobIDStr);
                IDataGroup group = queueDocBean.getJobInfo("Storage", jobID);
                int fileType = group.GetParamByRelPath("JobDataType")
                        .getIntValue();

                // This inner try means a failure reading InputFileType is only printed, and the
                // remaining checks still run.
                try {
                    int inputFileType = group.GetParamByRelPath("InputFileType")
                            .getIntValue();
                    // Input file types 18, 24 and 25 disable both exports. Preview is also
                    // disabled for these when JobDataType is not 16, the product is c2d (case
                    // ignored), and the VPS_PPML_VIPP_Pre_RIP_preview feature is off.
                    if (inputFileType == 18
                            || inputFileType == 24
                            || inputFileType == 25) {
                        jMenuItemExportPDF.setEnabled(false);
                        jMenuItemExportInsiteJob.setEnabled(false);

                        if (fileType != 16
                                && SpireProduct.getProduct().equalsIgnoreCase(
                                        "c2d")
                                && !workSpace.getDefeatureDocBean()
                                        .getParameter(
                                                "VPS_PPML_VIPP_Pre_RIP_preview")) {
                            jMenuItemJobPreview.setEnabled(false);
                        }
                    }
                }

                catch (Exception exc) {
                    exc.printStackTrace();
                }

                // Only type-16 jobs get the PDF2GO label and keep Insite export available. Any
                // other type gets the plain Export PDF label, which also resets a label left from
                // an earlier opening.
                if (fileType == 16) {
                    jMenuItemExportPDF
                            .setText(res.getString("Export_as_PDF2GO_"));
                } else {
                    jMenuItemExportPDF.setText(res.getString("Export_PDF_"));
                    jMenuItemExportInsiteJob.setEnabled(false);
                }

                // PDF analyzer stays enabled only for JobDataType 20.
                if (fileType != 20) {
                    jMenuItemPDFanalyzer.setEnabled(false);
                }

                boolean preflightReportExist = group.GetParamByRelPath(
                        "PreflightReportExist").getBooleanValue();
                if (!preflightReportExist) {
                    jMenuItemPreflightReport.setEnabled(false);
                }
                // Run Immediately is disabled when the queue reports that the rush job limit is
                // reached.
                if (workSpace.queue.isMaxRushJobCount()) {
                    jMenuItemRunImmediately.setEnabled(false);
                }

                // The Success holder records whether JobSecureLocked could be read. A job counts
                // as locked only when the read succeeded and the value is true, which disables
                // archive, both exports, preview, the ticket report and duplicate.
                Success s = new Success();
                boolean jobSecureLocked = group.getBooleanParamValue(
                        "JobSecureLocked", s);
                if (s.get() && jobSecureLocked) {
                    jMenuItemJobArchive.setEnabled(false);
                    jMenuItemExportPDF.setEnabled(false);
                    jMenuItemExportInsiteJob.setEnabled(false);
                    jMenuItemJobPreview.setEnabled(false);
                    jMenuItemJobTicketReport.setEnabled(false);
                    jMenuItemDuplicate.setEnabled(false);
                }
            } catch (Exception ex) {
                // If the job cannot be resolved, every per-job action is disabled. Submit, Run
                // Immediately, Delete and Discard keep their states.
                ex.printStackTrace();
                jMenuItemExportPDF.setEnabled(false);
                jMenuItemExportInsiteJob.setEnabled(false);
                jMenuItemJobParameters.setEnabled(false);
                jMenuItemJobPreview.setEnabled(false);
                jMenuItemJobHistory.setEnabled(false);
                jMenuItemJobTicketReport.setEnabled(false);
                jMenuItemPreflightReport.setEnabled(false);
                jMenuItemJobArchive.setEnabled(false);
                jMenuItemDuplicate.setEnabled(false);
                jMenuItemPDFanalyzer.setEnabled(false);
            }
        }
    }

    /**
     * Re-enables the eleven items the open handler may disable. Submit, Run Immediately, Delete
     * and Forward to are left alone and keep whatever updateStorage last set. The open handler
     * also calls this as its first step.
     */
    void jPopupMenu_popupMenuCanceled(PopupMenuEvent e) {
        jMenuItemExportPDF.setEnabled(true);
        jMenuItemExportInsiteJob.setEnabled(true);
        jMenuItemJobParameters.setEnabled(true);
        jMenuItemJobPreview.setEnabled(true);
        jMenuItemJobHistory.setEnabled(true);
        jMenuItemJobTicketReport.setEnabled(true);
        jMenuItemPreflightReport.setEnabled(true);
        jMenuItemDiscard.setEnabled(true);
        jMenuItemJobArchive.setEnabled(true);
        jMenuItemDuplicate.setEnabled(true);
        jMenuItemPDFanalyzer.setEnabled(true);
    }

    /**
     * Returns the cell value for one column of a job's info group, using exact, case-sensitive
     * name matches. An unknown column, or any exception along the way, yields null, which leaves
     * the cell empty.
     */
    @Override
    public Object getColumnValueFromJobInfoGroup(IDataGroup group,
            String columnName) {
        Object value = null;
        try {

            if (columnName.compareTo("Status") == 0) {
                // A job in the lock-normal state is shown with its state from before the lock.
                // Example: StateBeforeLock 4 gives index 3, the held icon, or its lock version if
                // the job is secure-locked. A state outside 1 to 4 throws an index exception,
                // which is caught, and the cell is null.
                int jobState = group.GetParamByRelPath("JobState")
                        .getIntValue();
                if (jobState == IJobState.JOB_STATE_LOCK_NORMAL) {
                    jobState = group.GetParamByRelPath("StateBeforeLock")
                            .getIntValue();
                }
                Success s = new Success();
                boolean jobSecureLocked = group.getBooleanParamValue(
                        "JobSecureLocked", s);
                if (s.get() && jobSecureLocked) {
                    value = this.jobSecuredIcon[(jobState - 1)];
                } else {
                    value = this.jobStatusIcon[(jobState - 1)];
                }
            } else if (columnName.compareTo("Job_Type") == 0) {
                value = FileTypesTransformation.typeToString(group
                        .GetParamByRelPath("JobDataType").getIntValue());
            } else if (columnName.compareTo("Title") == 0) {
                value = group.GetParamByRelPath("JobDisplayName")
                        .getStringValue();
            } else if (columnName.compareTo("Sender") == 0) {
                value = group.GetParamByRelPath("JobOwner").getStringValue();
            } else if (columnName.compareTo("Submitted") == 0) {
                // SubmitTime is converted to epoch milliseconds for SDate.
                Calendar submitedTime = group.GetParamByRelPath(
                        "SubmitTime").getDateValue();
                value = new SDate(submitedTime.getTimeInMillis());
            } else if (columnName.compareTo("Pages") == 0) {
                value = new SPages(group.GetParamByRelPath("Pages")
                        .getIntValue());
            } else if (columnName.compareTo("Number_of_Sets") == 0) {
                value = new Integer(group.GetParamByRelPath("NumCopies")
                        .getIntValue());
            } else if (columnName.compareTo("Puper_set_stock_name") == 0) {
                // Falls back to Media_Name when PaperSetName is missing, null or empty. If
                // Media_Name is missing too, getStringValue on null throws and the cell stays
                // null.
                IDataParam param = group.GetParamByRelPath("PaperSetName");
                if (param == null || param.getStringValue() == null
                        || param.getStringValue().equals("")) {
                    param = group.GetParamByRelPath("Media_Name");
                }
                value = param.getStringValue();
            } else if (columnName.compareTo("Media_size") == 0) {
                // When the row's group gives no paper size, the full job info is fetched from
                // queueDocBean by the JobID attribute and queried again.
                value = JTThumbnailInfoPD.getPaperSize(group);
                if (value == null) {
                    String jobIDStr = group.getAttribute("JobID");
                    int jobID = Integer.parseInt(jobIDStr);
                    IDataGroup jobInfo = queueDocBean.getJobInfo("Storage",
                            jobID);
                    value = JTThumbnailInfoPD.getPaperSize(jobInfo);
                }
            } else if (columnName.compareTo("Media_Weight") == 0) {
                value = JTThumbnailInfoPD.getWeight(group);
            } else if (columnName.compareTo("Type") == 0
                    || columnName.compareTo("Media_Type") == 0) {
                value = JTThumbnailInfoPD.getMediaType(group);
            } else if (columnName.compareTo("MediaImageQuality") == 0) {
                value = JTThumbnailInfoPD.getImageQuality(group);
            } else if (columnName.compareTo("Media_Coat") == 0) {
                value = JTThumbnailInfoPD.getCoating(group);
            } else if (columnName.compareTo("File_size") == 0) {
                value = new SFilesize(group.GetParamByRelPath("FileSize")
                        .getFloatValue());
            } else if (columnName.compareTo("Account") == 0) {
                value = group.GetParamByRelPath("Account").getStringValue();
            } else if (columnName.compareTo("Job_Info") == 0) {
                value = group.GetParamByRelPath("JobComments").getStringValue();
            } else if (columnName.compareTo("Imposition") == 0) {
                // Boolean flags are shown as the localized Yes or No. PageException below works
                // the same way.
                boolean b = group.GetParamByRelPath("Imposition")
                        .getBooleanValue();
                if (b) {
                    value = res.getString("Yes");
                } else {
                    value = res.getString("No");
                }
            } else if (columnName.compareTo("Page_Exception") == 0) {
                boolean b = group.GetParamByRelPath("PageException")
                        .getBooleanValue();
                if (b) {
                    value = res.getString("Yes");
                } else {
                    value = res.getString("No");
                }
            } else if (columnName.compareTo("Server") == 0) {
                value = group.GetParamByRelPath("ComputerName").getStringValue();
            } else if (columnName.compareTo("Virtual_Printer_Names") == 0) {
                value = group.GetParamByRelPath("LogicalPrinter")
                        .getStringValue();
            } else if (columnName.compareTo("Auto_delete") == 0) {
                // Auto_delete shows when the Storage deletion policy would remove the job. There
                // is no value when there is no policy or its unit is 0, and otherwise the time is
                // computed from the job's SubmitTime.
                DeletionPolicy deletionPolicy = (DeletionPolicy) queueDocBean
                        .getDeletionPolicy("Storage");
                if (deletionPolicy != null) {
                    int unit = deletionPolicy.getUnit();
                    if (unit != 0) {
                        String jobIDStr = group.getAttribute("JobID");
                        int jobID = Integer.parseInt(jobIDStr);
                        IDataGroup jobInfo = queueDocBean.getJobInfo("Storage",
                                jobID);
                        Calendar deletedTime = jobInfo
                                .GetParamByRelPath("SubmitTime").getDateValue();
                        int unitsBeforeDelete = deletionPolicy
                                .getUnitsBeforeDelete();
                        // Unit 1 counts in days and sets the time to 00:01; any other unit adds
                        // one extra hour and sets the minute to 01, with seconds unchanged.
                        // Example: a 14:35 submit with 3 units gives 00:01 three days later; with
                        // 2 units in the other mode, 14:35 plus 3 hours is 17:35, shown as 17:01.
                        if (unit == 1) {
                            deletedTime.add(Calendar.DATE, unitsBeforeDelete);
                            deletedTime.set(Calendar.HOUR_OF_DAY, 0);
                        } else {
                            deletedTime.add(Calendar.HOUR, unitsBeforeDelete + 1);
                        }
                        deletedTime.set(Calendar.MINUTE, 1);
                        value = new SDate(deletedTime.getTimeInMillis());
                    }
                }
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Hides all five feature-dependent items first, then shows each one only when its defeature
     * parameter is true. If there is no defeature bean, all five stay hidden.
     */
    void UpdateDefeature() {
        jMenuItemPDFanalyzer.setVisible(false);
        jMenuItemPreflightReport.setVisible(false);
        jMenuItemExportInsiteJob.setVisible(false);
        jMenuItemRunImmediately.setVisible(false);
        jMenuForwardTo.setVisible(false);
        DefeatureDocBean defeatureDocBean = workSpace.getDefeatureDocBean();
        if (defeatureDocBean != null) {
            jMenuItemPDFanalyzer.setVisible(defeatureDocBean
                    .getParameter("PDF_Preflight"));
            jMenuItemPreflightReport.setVisible(defeatureDocBean
                    .getParameter("Preflight"));
            jMenuItemExportInsiteJob.setVisible(defeatureDocBean
                    .getParameter("Export_as_InSite"));
            jMenuItemRunImmediately.setVisible(defeatureDocBean
                    .getParameter("Rush_Job"));
            jMenuForwardTo.setVisible(defeatureDocBean
                    .getParameter("Job_Forwarding"));
        }
    }

    /**
     * Acts only on a group named DiskSpaceStatus and walks its child groups with rewindGroups and
     * nextIDataGroup until null. Groups with other names are ignored.
     */
    private void diskSpase(IDataGroup infoGroup) {
        String groupName = infoGroup.getName();
        if (groupName.equals("DiskSpaceStatus")) {
            infoGroup.rewindGroups();
            IDataGroup group = infoGroup.nextIDataGroup();
            while (group != null) {
                String diskName = group.getName();
                // Values are divided by 1024 twice and cut to two decimals, not rounded. Example:
                // Free 5368709 gives 5.1199… GB, times 100 is 511.99, the int cast gives 511, and
                // /100 gives "5.11GB".
                String free = new String(
                        ((int) (group.GetParamByRelPath("Free").getFloatValue()
                                / 1024.0f / 1024.0f * 100)) / 100.0f
                                + "GB");
                String used = new String(
                        ((int) (group.GetParamByRelPath("Used").getFloatValue()
                                / 1024.0f / 1024.0f * 100)) / 100.0f
                                + "GB");
                // Children named Printer and User update their labels in both views; other child
                // names are skipped.
                if (diskName.equals("Printer")) {
                    String text = res.getString("Printer_Disk_Free_") + free
                            + res.getString("Used_") + used;
                    storageBean1.getBLabelPrinterDisk().setText(text);
                    storageBean2.getBLabelPrinterDisk().setText(text);
                }
                if (diskName.equals("User")) {
                    String text = res.getString("User_Disk_Free_") + free
                            + res.getString("Used_") + used;
                    storageBean1.getBLabelUserDisk().setText(text);
                    storageBean2.getBLabelUserDisk().setText(text);
                }
                group = infoGroup.nextIDataGroup();
            }
        }
    }

    /**
     * Full refresh: passes every top-level group of the resource document's current info to
     * diskSpase. Any exception ends the pass silently, leaving the labels as they were.
     */
    public void UpdateDiskSpase() {
        try {
            IDataDoc doc = null;
            doc = resourceDocBean.getCurrentInfo();
            IDataGroup body = doc.getBody();
            body.rewindGroups();
            IDataGroup infoGroup;
            infoGroup = body.nextIDataGroup();
            while (infoGroup != null) {
                diskSpase(infoGroup);
                infoGroup = body.nextIDataGroup();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Despite the parameter name, the elements are cast to IDataGroup and handled as groups. Null
     * entries are skipped, and any exception, such as a failed cast, silently ends the loop.
     */
    public void AddModifyDiskSpase(Vector groupNameVector) {
        try {
            IDataGroup infoGroup;
            Enumeration enumer = groupNameVector.elements();
            while (enumer.hasMoreElements()) {
                infoGroup = (IDataGroup) enumer.nextElement();
                if (infoGroup != null)
                    diskSpase(infoGroup);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Refreshes the disk labels from the groups carried by an added-group event.
     */
    public void groupAdded(GroupAddedEvent e) {
        Vector groupNameVector = e.GetAddedGroups();
        AddModifyDiskSpase(groupNameVector);
    }

    /**
     * Called by the resourceDocBean listener registered in jbInit, with the groups carried by the
     * modified-group event.
     */
    public void groupModified(GroupModifiedEvent e) {
        Vector groupNameVector = e.GetModifiedGroups();
        AddModifyDiskSpase(groupNameVector);
    }

    /**
     * Assigns stable names to the table, buttons and menu items so they can be found by
     * testability tooling. The docked view always gets names; the undocked view is named only when
     * jInternalFrame1 exists.
     */
    private void setTestabilityIDs() {
        storageBean1.getSTable().setTestabilityIDs(
                SpireWorkspaceIDsDefs.storageBeanDockPopupMenu.getID(),
                SpireWorkspaceIDsDefs.storageBeanDockScrollPane.getID());
        storageBean1.getButtonCompleted().setName(
                SpireWorkspaceIDsDefs.storageBeanDockButtonCompleted.getID());
        storageBean1.getButtonHeld().setName(
                SpireWorkspaceIDsDefs.storageBeanDockButtonHeld.getID());
        storageBean1.getButtonAborted().setName(
                SpireWorkspaceIDsDefs.storageBeanDockButtonAborted.getID());
        storageBean1.getButtonFailed().setName(
                SpireWorkspaceIDsDefs.storageBeanDockButtonFailed.getID());

        // The undocked view receives its own undock IDs, distinct from the docked ones above.
        if (jInternalFrame1 != null) {
            storageBean2.getSTable().setTestabilityIDs(
                    SpireWorkspaceIDsDefs.storageBeanUndockPopupMenu.getID(),
                    SpireWorkspaceIDsDefs.storageBeanUndockScrollPane.getID());
            storageBean2.getButtonCompleted().setName(
                    SpireWorkspaceIDsDefs.storageBeanUndockButtonCompleted
                            .getID());
            storageBean2.getButtonHeld().setName(
                    SpireWorkspaceIDsDefs.storageBeanUndockButtonHeld.getID());
            storageBean2.getButtonAborted()
                    .setName(
                            SpireWorkspaceIDsDefs.storageBeanUndockButtonAborted
                                    .getID());
            storageBean2.getButtonFailed()
                    .setName(
                            SpireWorkspaceIDsDefs.storageBeanUndockButtonFailed
                                    .getID());
        }
        jMenuItemSubmit.setName(SpireWorkspaceIDsDefs.storageMenuItemSubmit
                .getID());
        jMenuItemRunImmediately
                .setName(SpireWorkspaceIDsDefs.storageMenuItemRunImmediately
                        .getID());
        jMenuItemJobArchive.setName(SpireWorkspaceIDsDefs.storageMenuItemJobArchive
                .getID());
        jMenuItemExportPDF.setName(SpireWorkspaceIDsDefs.storageMenuItemExportPDF
                .getID());
        jMenuItemExportInsiteJob
                .setName(SpireWorkspaceIDsDefs.storageMenuItemExportInsiteJob
                        .getID());
        jMenuItemJobParameters
                .setName(SpireWorkspaceIDsDefs.storageMenuItemJobParameters
                        .getID());
        jMenuItemJobPreview.setName(SpireWorkspaceIDsDefs.storageMenuItemJobPreview
                .getID());
        jMenuItemJobHistory.setName(SpireWorkspaceIDsDefs.storageMenuItemJobHistory
                .getID());
        jMenuItemJobTicketReport
                .setName(SpireWorkspaceIDsDefs.storageMenuItemJobTicketReport
                        .getID());
        jMenuItemPreflightReport
                .setName(SpireWorkspaceIDsDefs.storageMenuItemPreflightReport
                        .getID());
        jMenuItemDelete.setName(SpireWorkspaceIDsDefs.storageMenuItemDelete
                .getID());
        jMenuItemDiscard.setName(SpireWorkspaceIDsDefs.storageMenuItemDiscard
                .getID());
        jMenuItemDuplicate.setName(SpireWorkspaceIDsDefs.storageMenuItemDuplicate
                .getID());
        jMenuForwardTo.setName(SpireWorkspaceIDsDefs.storageMenuForwardTo
                .getID());
        jMenuItemForwardToOther
                .setName(SpireWorkspaceIDsDefs.storageMenuItemForwardToOther
                        .getID());
        jMenuItemPDFanalyzer
                .setName(SpireWorkspaceIDsDefs.storageMenuItemPDFanalyzer
                        .getID());
    }
}
