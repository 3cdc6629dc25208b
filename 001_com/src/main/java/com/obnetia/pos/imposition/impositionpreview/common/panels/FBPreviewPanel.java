/*
 * Shows the front and back of a job side by side in a GridBagLayout. The front preview always sits
 * in column 0, and the back goes into column 1 only when the job is duplex. On each data change
 * the front container is updated first, because the duplex flag is read from its imposition data.
 * After that the back is added and updated, or removed. Both getters and setFlat delegate to the
 * front container only.
 */
package com.obnetia.pos.imposition.impositionpreview.common.panels;

import com.obnetia.pos.imposition.common.impositiondata.ImpositionData;
import com.obnetia.pos.imposition.impositionpreview.common.databeans.ImpositionPreviewDataBean;
import com.obnetia.pos.imposition.template.Template;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class FBPreviewPanel extends JPanel implements ILayoutContainer {

    private ILayoutContainer frontLayoutContainer;
    private ILayoutContainer backLayoutContainer;
    private Insets insets = new Insets(0, 0, 0, 0);
    /**
     * Shared constraints object. GridBagLayout stores a copy on each add, so setting gridx to 1
     * later does not move the front panel.
     */
    private GridBagConstraints gbc = new GridBagConstraints(0, 0,
            1, 1,
            1.0, 1.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,
            insets,
            0, 0);

    public FBPreviewPanel() {
        this(false);
    }

    public FBPreviewPanel(boolean supportRotate) {
        GridBagLayout gridBagLayout = new GridBagLayout();
        removeAll();
        setLayout(gridBagLayout);
        frontLayoutContainer = new InnerPreviewPanel();
        backLayoutContainer = new InnerPreviewPanel();

        // The rotate flag is set on both beans, so front and back layouts are rotated the same
        // way.
        if (supportRotate) {
            frontLayoutContainer.getPreviewDataBean().setLayoutShouldBeRotatedFlag(true);
            backLayoutContainer.getPreviewDataBean().setLayoutShouldBeRotatedFlag(true);
        }

        gbc = new GridBagConstraints(
                0, 0,
                1, 1,
                1.0, 1.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                insets,
                0, 0);
        add((JComponent) frontLayoutContainer, gbc);
        // The back bean shows flat 1, the second side, while the front keeps flat 0.
        backLayoutContainer.getPreviewDataBean().setFlat(1);
    }

    @Override
    public void jobDataHasChanged(Map m_currentValues_hash) {
        frontLayoutContainer.jobDataHasChanged(m_currentValues_hash);
        // This must follow the front update above, because that update rebuilds the data the
        // duplex flag comes from.
        boolean isDuplex = frontLayoutContainer.getImpostionData().getImpositionInput().isDuplex();
        ((JComponent) backLayoutContainer).setVisible(isDuplex);
        if (isDuplex) {
            gbc.gridx = 1;
            // Container.add on a component that is already a child first removes it, so repeated
            // duplex updates leave a single back panel.
            add((JComponent) backLayoutContainer, gbc);
            backLayoutContainer.jobDataHasChanged(m_currentValues_hash);
        } else {
            gbc.gridx = 1;
            // Container.remove does nothing when the back panel was never added.
            remove((JComponent) backLayoutContainer);
        }
    }

    @Override
    public void jobDataHasChanged(Map m_currentValues_hash, Template impositionTemplate) {
        frontLayoutContainer.jobDataHasChanged(m_currentValues_hash, impositionTemplate);
        boolean isDuplex = frontLayoutContainer.getImpostionData().getImpositionInput().isDuplex();
        ((JComponent) backLayoutContainer).setVisible(isDuplex);
        if (isDuplex) {
            gbc.gridx = 1;
            add((JComponent) backLayoutContainer, gbc);
            backLayoutContainer.jobDataHasChanged(m_currentValues_hash, impositionTemplate);
        } else {
            remove((JComponent) backLayoutContainer);
        }
    }

    @Override
    public ImpositionData getImpostionData() {
        return frontLayoutContainer.getImpostionData();
    }

    @Override
    public ImpositionPreviewDataBean getPreviewDataBean() {
        // Callers receive the front bean, so settings made through it do not reach the back
        // container.
        return frontLayoutContainer.getPreviewDataBean();
    }

    public void setFlat(int flat) {
        getPreviewDataBean().setFlat(flat);
    }

    public boolean isSupportRotate() {
        return false;
    }

    public void supportRotate(boolean supportRotate) {
    }
}
