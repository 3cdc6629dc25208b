/*
 * Abstract Swing panel that drives a before/after image preview through a DPreview, a JobEditorDoc
 * and the preview mediator. Subclasses must create the preview, the document, the buttons, the
 * icons and the progress and messenger views; otherwise the methods here fail on null fields.
 * After that, finalInitialization registers the views with the mediator, links the document to the
 * mediator and to this panel, and disables the view controls. configureListeners wires the
 * controls, and init starts a job. imageLoaded re-enables the controls, and close disables them
 * again and clears the document and preview.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.spire.jobprevieweditor.editor.IEditorProcessView;
import com.obnetia.spire.jobprevieweditor.editor.JobNavigatorBaseView;
import com.obnetia.spire.jobprevieweditor.preview.MediatorFactory;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public abstract class BeforeAfterPreviewBase extends JPanel implements IEditorProcessView {
    /**
     * Obtained from MediatorFactory while the field initializers run, which is before any subclass
     * constructor body can assign the other fields.
     */
    protected IPreviewMediator m_previewMediator = MediatorFactory.getFactory().getMediator();
    protected DPreview d_preview;
    protected JobEditorDoc m_jobEditorDoc;
    protected JToggleButton hor_split;
    protected JToggleButton ver_split;
    protected JToggleButton empty_button;
    protected JButton switch_view;
    protected JPanel previewLayout;
    protected JPanel southPanel;
    protected JFrame m_parent_frame;
    protected JDialog m_parent_dialog;
    protected ImageIcon after_view_icon;
    protected ImageIcon before_view_icon;
    protected ImageIcon update_icon;
    protected ImageIcon hor_split_icon;
    protected ImageIcon ver_split_icon;
    /**
     * The three tooltip texts are copied onto the buttons only inside configureListeners.
     * Subclasses therefore set them first, because reassigning a field later does not change a
     * tooltip.
     */
    protected String before_view = "";
    protected String after_view = "";
    protected String before_after_view = "";
    protected ProgressViewBase m_progressViewDialog;
    protected JobNavigatorBaseView m_jobNavigatorView;
    protected Messenger m_messenger;
    protected JPanel updatePanel;
    protected JButton update;

    /**
     * Makes d_preview the active preview again, because another preview may have been made active
     * since finalInitialization. It then sets one update, turns duplication on and selects mode 0
     * before the document is initialized with the job identity and three false flags.
     */
    public void init(String jobName, Integer jobType, String jtName, String jobDisplayName, Integer jobID, Integer inputFileType) {
        m_previewMediator.setActivePreview(d_preview);

        d_preview.setUpdatesCount(1);
        d_preview.setDuplication(true);
        d_preview.setMode(0);
        m_jobEditorDoc.init(jobName, jobType, jtName, jobDisplayName, jobID, inputFileType, false, false, false);

    }

    public void updatePreview() {
        d_preview.updatePreview();
    }

    /**
     * Turns back on the three controls that finalInitialization and close leave disabled.
     */
    protected void imageLoaded() {
        hor_split.setEnabled(true);
        ver_split.setEnabled(true);
        switch_view.setEnabled(true);
    }

    public void setExternalMediator(IExternalMediator ext_med) {
        d_preview.setExternalMediator(ext_med);
    }

    /**
     * The controls are disabled first and stay off until imageLoaded runs again. The document is
     * closed before the preview is cleared.
     */
    public void close() {
        hor_split.setEnabled(false);
        ver_split.setEnabled(false);
        switch_view.setEnabled(false);
        m_jobEditorDoc.close();
        d_preview.clear();
    }

    /**
     * Must run after the subclass has created the progress view, the messenger, the preview and
     * the document, since each one is passed on here. The split and switch controls start disabled
     * until an image is loaded.
     */
    protected void finalInitialization() {
        m_previewMediator.registerProgress(m_progressViewDialog);
        m_previewMediator.registerMessanger(m_messenger);
        m_previewMediator.setActivePreview(d_preview);

        m_jobEditorDoc.setPreviewMediator(m_previewMediator);
        m_jobEditorDoc.setEditorProcessView(this);

        hor_split.setEnabled(false);
        ver_split.setEnabled(false);
        switch_view.setEnabled(false);
    }

    public void processMainJobStart() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    /**
     * Restores the normal cursor and then selects the document's first page.
     */
    public void processMainJobEnd() {

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        m_jobEditorDoc.selectFirstPage();
    }

    /**
     * The imposition, candidate and save notifications are accepted but do nothing in this base
     * class.
     */
    public void processImpJobStart() {}

    public void processImpJobEnd() {}

    public void processCandidateJobStart() {}

    public void processCandidateJobEnd() {}

    public void saveJobEnd() {}

    /**
     * The panel reports a preferred size of 0x0, so layouts that honor preferred sizes give it no
     * room; it serves as an invisible filler.
     */
    protected JPanel getEmptyLabel() {
        JPanel lbl = new JPanel() {
            public Dimension getPreferredSize() {
                return new Dimension(0, 0);
            }
        };
        return lbl;
    }

    /**
     * Both split toggles react only to ItemEvent.SELECTED, so deselecting a toggle leaves the
     * split mode unchanged.
     */
    protected void configureListeners() {
        hor_split.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ev) {
                if (ev.getStateChange() == ItemEvent.SELECTED) {
                    d_preview.setSplitMode(DPreview.HORIZONTAL_SPLIT);
                }
            }
        });

        hor_split.setToolTipText(before_after_view);
        ver_split.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ev) {
                if (ev.getStateChange() == ItemEvent.SELECTED) {
                    d_preview.setSplitMode(DPreview.VERTICAL_SPLIT);
                }
            }
        });

        ver_split.setToolTipText(before_after_view);
        switch_view.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ev) {
                // Selects empty_button before the mode changes.
                empty_button.setSelected(true);
                int split = d_preview.getSplitMode();
                // Trace: while a split mode is shown, the first click switches to ONE_AREA and
                // shows after_view_icon with the before_view tooltip. Each later click made while
                // the mode is still ONE_AREA passes the button to d_preview.switchViews.
                if (split != DPreview.ONE_AREA) {

                    switch_view.setToolTipText(before_view);
                    switch_view.setIcon(after_view_icon);

                    d_preview.setSplitMode(DPreview.ONE_AREA);
                } else {
                    d_preview.switchViews(switch_view);
                }
            }
        });
        // Initial state of the switch button: the after_view tooltip with before_view_icon.
        switch_view.setToolTipText(after_view);
        switch_view.setIcon(before_view_icon);

    }

}
