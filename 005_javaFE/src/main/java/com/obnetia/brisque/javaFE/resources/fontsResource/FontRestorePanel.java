/*
 * Swing panel that lists fonts with a count header above and a search filter below. The
 * constructor stores the font names and library type, then init builds a FontsListPanel from them.
 * The SearchFilter's "SEARCH" property changes are wired to that list, and this panel listens to
 * the table model so the count label follows the model. Errors in init are printed rather than
 * thrown, so construction always returns, possibly with a partly built panel.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class FontRestorePanel extends JPanel implements ActionListener {

    BLabel lFontsNumber = new BLabel();
    BLabel lFontsNumberValue = new BLabel();
    JPanel topPanel;
    FontsListPanel pFontsList;
    SearchFilter pSearch;
    String[] m_fontsInPath;
    int m_fontLibType;

    /**
     * constructor
     */
    public FontRestorePanel(String[] fontsInFolder, int libraryType) {
        m_fontsInPath = fontsInFolder;
        m_fontLibType = libraryType;
        try {
            init();
        } catch (Exception e) {
            System.err.println("FontRestorePanel: failed to init");
            e.printStackTrace();
        }
    }

    public int getSelectedRowsCount() {
        // A null selection counts as zero.
        return (pFontsList.fontsTable.getSelectedRows() == null ? 0 : pFontsList.fontsTable.getSelectedRows().length);
    }

    /**
     * The caller supplies both arrays, sized to at least getSelectedRowsCount(). They are filled
     * in selection order with each row's name and type, and nothing is filled when no row is
     * selected.
     */
    public void getSelectedFontNamesTypes(String[] fontsName, String[] fontsType) {
        int[] selectedRows = pFontsList.fontsTable.getSelectedRows();
        if (selectedRows == null || selectedRows.length == 0) {
            fontsName = null;
            fontsType = null;
            return;
        }
        for (int i = 0; i < selectedRows.length; i++) {
            fontsName[i] = pFontsList.tModel.getFontName(selectedRows[i]);
            fontsType[i] = pFontsList.tModel.getFontType(selectedRows[i]);
        }
    }

    private void init() throws Exception {
        topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        lFontsNumber.setText("Number of fonts:");
        topPanel.add(lFontsNumber);
        topPanel.add(lFontsNumberValue);
        topPanel.setBackground(GUIConstraints.PanelBackground);

        pFontsList = new FontsListPanel(m_fontsInPath, m_fontLibType);
        lFontsNumberValue.setText(Integer.toString(pFontsList.getFontsCount()));
        java.awt.Font fontBold = lFontsNumberValue.getFont();
        fontBold = new java.awt.Font(fontBold.getName(), java.awt.Font.BOLD, fontBold.getSize());
        lFontsNumberValue.setFont(fontBold);

        // Built over the same model the list shows, so filtering changes the rows that are counted
        // and selected.
        pSearch = new SearchFilter(pFontsList.getFontsModel(), true);
        pSearch.addPropertyChangeListener("SEARCH", pFontsList);
        pSearch.setBackground(GUIConstraints.PanelBackground);

        this.setLayout(new BorderLayout());
        this.setBackground(GUIConstraints.PanelBackground);
        this.add(topPanel, BorderLayout.NORTH);
        this.add(pFontsList, BorderLayout.CENTER);
        this.add(pSearch, BorderLayout.SOUTH);

        int top = 20;
        int left = 20;
        int bottom = 20;
        int right = 20;
        Border emptyBorder = new EmptyBorder(top, left,bottom, right);
		this.setBorder(emptyBorder);

        // The extra 40 matches the left and right borders of 20 each. Setting preferred, minimum
        // and maximum to the same size keeps layouts from resizing the panel.
        int width = 20 + 20 + pSearch.getSmallWidth();
        int height = 487;
        Dimension panelSize = new Dimension(width, height);
        this.setPreferredSize(panelSize);
        this.setMaximumSize(panelSize);
        this.setMinimumSize(panelSize);
        // initialize remain fonts number
        pFontsList.tModel.addTableListener(this);
        // sort fonts by name in ascending order
        pFontsList.tModel.sortByColumn(0);
    }

    public void actionPerformed(ActionEvent e) {
        // Only events whose source is the table model refresh the label, and the count is read
        // again from the list panel.
        if (e.getSource() instanceof FontsTableModel) {
            lFontsNumberValue.setText(Integer.toString(pFontsList.getFontsCount()));
        }
    }
}
