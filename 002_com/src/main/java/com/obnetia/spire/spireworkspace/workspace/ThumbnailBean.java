/*
 * Builds a fixed-layout Swing panel that shows a job's thumbnail image, a grid of caption and
 * value labels for the job's details, a read-only text pane and a row of page navigation controls.
 * The constructor runs jbInit once. jbInit sizes and colours the parts, places everything inside a
 * null-layout center panel at absolute bounds, and fills the captions from a resource bundle. The
 * four buttons and the page number field start disabled, and the value labels start empty except
 * the title, which shows the no-job text. The getters hand out the buttons themselves; nothing in
 * this class attaches actions to them or enables them.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class ThumbnailBean extends JPanel {
    /**
     * Loaded once per class; getBundle throws MissingResourceException if the bundle is absent,
     * which fails class initialization, and every key read in jbInit must exist in it.
     */
    protected static ResourceBundle m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JTextPane jTextPane1 = new JTextPane();
    BLabel bLabel = new BLabel();
    /**
     * Stays null until jbInit builds it around the image of thumbnailImage.
     */
    BImagePanel imagePanel = null;
    ImageIcon thumbnailImage = null;
    JButton previousPageButton = new JButton();
    JButton firstPageButton = new JButton();
    JButton nextPageButton = new JButton();
    JButton lastPageButton = new JButton();
    BLabel bLabel1 = new BLabel();
    /**
     * Each button gets a pair of icons: the plain one and a pressed one shown while the button is
     * held down.
     */
    ImageIcon first;
    ImageIcon last;
    ImageIcon back;
    ImageIcon forward;
    ImageIcon firstPressed;
    ImageIcon lastPressed;
    ImageIcon backPressed;
    ImageIcon forwardPressed;
    STextField pageNumEdit = new STextField();
    Border border1;
    /**
     * Fields ending in Text hold the captions at x=166, and the same-named fields without it hold
     * the values at x=266 on the same row. The rows sit 16 px apart at y=0, 16, 32, 48 and 64. The
     * pages value starts at 311 because its caption is 140 wide (166+140=306).
     */
    final SLabel titleText = new SLabel();
    final SLabel typeText = new SLabel();
    final SLabel rangeText = new SLabel();
    final SLabel copiesText = new SLabel();
    final SLabel pagesText = new SLabel();
    final SLabel title = new SLabel();
    final SLabel type = new SLabel();
    final SLabel range = new SLabel();
    final SLabel pages = new SLabel();
    final SLabel copies = new SLabel();
    ImageIcon ii = null;

    /**
     * Any exception from jbInit, such as a missing resource key, is printed rather than rethrown,
     * so construction succeeds and the bean is left only partly built.
     */
    public ThumbnailBean() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Raised bevel used only as the image panel's frame.
        border1 = BorderFactory.createBevelBorder(BevelBorder.RAISED,
                Color.lightGray, Color.gray, new Color(178, 178, 178),
                new Color(124, 124, 124));
        // jPanel1 to jPanel4 are plain 16x16 spacers that become the north, south, west and east
        // margins around jPanel5.
        jPanel1.setBackground(new Color(220, 220, 220));
        jPanel1.setPreferredSize(new Dimension(16, 16));
        jPanel2.setBackground(new Color(220, 220, 220));
        jPanel2.setPreferredSize(new Dimension(16, 16));
        jPanel3.setBackground(new Color(220, 220, 220));
        jPanel3.setPreferredSize(new Dimension(16, 16));
        jPanel4.setBackground(new Color(220, 220, 220));
        jPanel4.setPreferredSize(new Dimension(16, 16));
        jPanel5.setBackground(new Color(220, 220, 220));
        jPanel5.setMinimumSize(new Dimension(225, 211));
        jPanel5.setPreferredSize(new Dimension(225, 231));
        this.setLayout(borderLayout1);
        // ImageIcon(String) reads this file path relative to the process's working directory.
        thumbnailImage = new ImageIcon("images/Thumbnail/no_thumbnail.gif");
        Image image = thumbnailImage.getImage();
        imagePanel = new BImagePanel(image, 1);
        imagePanel.setBackground(new Color(238, 238, 238));
        imagePanel.setBorder(border1);
        imagePanel.setMaximumSize(new Dimension(150, 150));
        imagePanel.setMinimumSize(new Dimension(150, 150));
        imagePanel.setOpaque(true);
        imagePanel.setPreferredSize(new Dimension(150, 150));
        // Only these bounds decide placement, since jPanel5 uses a null layout; the size hints
        // above do not position it.
        imagePanel.setBounds(new Rectangle(0, 0, 150, 150));
        this.setBackground(Color.white);
        // Width may grow without limit, while height is capped at 225.
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, 225));
        this.setMinimumSize(new Dimension(245, 180));
        this.setPreferredSize(new Dimension(251, 180));
        bLabel1.setText(m_resourceBundle.getString("Page_"));
        titleText.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        titleText.setBounds(new Rectangle(166, 0, 120, 16));
        typeText.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        typeText.setBounds(new Rectangle(166, 16, 95, 16));
        rangeText.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        rangeText.setBounds(new Rectangle(166, 32, 95, 16));
        copiesText.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        copiesText.setBounds(new Rectangle(166, 48, 95, 16));
        pagesText.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
        pagesText.setBounds(new Rectangle(166, 64, 140, 16));
        jTextPane1.setBackground(new Color(200, 200, 200));
        jTextPane1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
        jTextPane1.setEditable(false);
        // The text pane sits below the five label rows: from y=87, with a height of 84, down to
        // y=171.
        jTextPane1.setBounds(new Rectangle(166, 87, 250, 84));
        jTextPane1.setBorder(BorderFactory.createLoweredBevelBorder());
        // The navigation row sits at y=155, just under the 150 px image. From the left it holds
        // first (5–25), previous (25–47), the page field (55–95), next (105–125) and last
        // (125–145), so it stays within the image's column.
        lastPageButton.setBounds(new Rectangle(125, 155, 20, 16));
        lastPageButton.setEnabled(false);
        lastPageButton.setBorderPainted(false);
        nextPageButton.setBounds(new Rectangle(105, 155, 20, 16));
        nextPageButton.setEnabled(false);
        nextPageButton.setBorderPainted(false);
        pageNumEdit.setEnabled(false);
        pageNumEdit.setBounds(new Rectangle(55, 155, 40, 16));
        previousPageButton.setBounds(new Rectangle(25, 155, 22, 16));
        previousPageButton.setEnabled(false);
        previousPageButton.setBorderPainted(false);
        firstPageButton.setBounds(new Rectangle(5, 155, 20, 16));
        firstPageButton.setEnabled(false);
        firstPageButton.setBorderPainted(false);
        pages.setBounds(new Rectangle(311, 64, 50, 16));
        copies.setBounds(new Rectangle(266, 48, 95, 16));
        range.setBounds(new Rectangle(266, 32, 95, 16));
        type.setBounds(new Rectangle(266, 16, 95, 16));
        title.setBounds(new Rectangle(266, 0, 95, 16));
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel3, BorderLayout.WEST);
        this.add(jPanel4, BorderLayout.EAST);
        this.add(jPanel5, BorderLayout.CENTER);
        bLabel.setIcon(thumbnailImage);

        // With a null layout, the null constraint in each add below is ignored, and each child
        // appears where its setBounds put it.
        jPanel5.setLayout(null);
        jPanel5.add(imagePanel, null);
        titleText.setText(m_resourceBundle.getString("Job_s_title_"));
        typeText.setText(m_resourceBundle.getString("File_type_"));
        rangeText.setText(m_resourceBundle.getString("Range_"));
        copiesText.setText(m_resourceBundle.getString("Copies_"));
        pagesText.setText(m_resourceBundle.getString("Total_pages_"));
        // The title shows the no-job placeholder, while the other values stay blank until set
        // elsewhere.
        title.setText(m_resourceBundle.getString("_No_job_"));
        type.setText("");
        range.setText("");
        copies.setText("");
        pages.setText("");
        jPanel5.add(pageNumEdit, null);
        jPanel5.add(firstPageButton, null);
        jPanel5.add(previousPageButton, null);
        jPanel5.add(nextPageButton, null);
        jPanel5.add(lastPageButton, null);
        jPanel5.add(titleText, null);
        jPanel5.add(title, null);
        jPanel5.add(typeText, null);
        jPanel5.add(type, null);
        jPanel5.add(rangeText, null);
        jPanel5.add(range, null);
        jPanel5.add(copiesText, null);
        jPanel5.add(copies, null);
        jPanel5.add(pagesText, null);
        jPanel5.add(pages, null);
        jPanel5.add(jTextPane1, null);
        // jPanel2 fills the south slot of the BorderLayout as the bottom margin.
        this.add(jPanel2, java.awt.BorderLayout.SOUTH);
        // The tooltip text comes from the bundle key Min_1, so a missing key here also throws
        // inside jbInit.
        pageNumEdit.setToolTipText(m_resourceBundle.getString("Min_1"));

        // These icons are loaded through BAAUtils rather than the ImageIcon file constructor used
        // for the thumbnail.
        first = BAAUtils.loadImageIcon("Images/Thumbnail/view_first.gif");
        firstPressed = BAAUtils.loadImageIcon("Images/Thumbnail/view_first_down.gif");
        back = BAAUtils.loadImageIcon("Images/Thumbnail/view_previous.gif");
        backPressed = BAAUtils.loadImageIcon("Images/Thumbnail/view_previous_down.gif");
        forward = BAAUtils.loadImageIcon("Images/Thumbnail/view_next.gif");
        forwardPressed = BAAUtils.loadImageIcon("Images/Thumbnail/view_next_down.gif");
        last = BAAUtils.loadImageIcon("Images/Thumbnail/view_last.gif");
        lastPressed = BAAUtils.loadImageIcon("Images/Thumbnail/view_last_down.gif");
        // Each button keeps its default border painting off (set above), so only these icons show
        // its state.
        firstPageButton.setIcon(first);
        firstPageButton.setPressedIcon(firstPressed);
        previousPageButton.setIcon(back);
        previousPageButton.setPressedIcon(backPressed);
        nextPageButton.setIcon(forward);
        nextPageButton.setPressedIcon(forwardPressed);
        lastPageButton.setIcon(last);
        lastPageButton.setPressedIcon(lastPressed);

    }

    /**
     * Returns the live button, so any listener added or enabled state set by the caller acts on
     * the one shown in this panel.
     */
    public JButton getFirstPageButton() {
        return firstPageButton;
    }

    public JButton getNextPageButton() {
        return nextPageButton;
    }

    public JButton getPreviousPageButton() {
        return previousPageButton;
    }

    public JButton getLastPageButton() {
        return lastPageButton;
    }
}
