/*
 * A search bar for the fonts table made of a label, a combo box of match modes, a text field and a
 * Search button. Pressing the button, or Enter in the field, fires a SEARCH property change whose
 * new value is the selected mode index, a space and the typed text. Listeners registered on this
 * panel receive that string and do the actual filtering. The constructor chooses once between a
 * compact two-row layout and a single-row layout.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

 /**
  * Font search filter; search option indexes:
  *
  *  0 -- contains
  *  1 -- matches
  *  2 -- starts with
  *  3 -- ends with
  *  4 -- does not contain
  */

public class SearchFilter extends JPanel implements ActionListener {

	/**
	 * The order fixes the index sent with each search, from 0 for Contains to 4 for Does Not
	 * Contain.
	 */
	private static final String comboItems[] = {  "Contains",
												  "Matches",
												  "Starts With",
												  "Ends With",
												  "Does Not Contain"  };

	BLabel lFontSearch = new BLabel();
	BComboBox cmbSearchOptions = new BComboBox(comboItems);
	BTextField tfSearchValue = new BTextField();
	BButton bSearch = new BButton();
    FontsTableModel fontsModel = null;
    boolean m_isNeedMinimize = false;

	private static final String ACTION_SEARCH = "1";

	/**
	 * Set only by the two-row layout; it stays 0 in the one-row layout.
	 */
	private int smallWidth;

    public SearchFilter(FontsTableModel model, boolean isNeedMinimize) {
    	super();
    	fontsModel = model;
        m_isNeedMinimize = isNeedMinimize;
        // Setup errors are printed and swallowed, so the panel can be returned with only part of
        // its widgets laid out.
        try {
            init();
        }catch (Exception e)  {
            System.err.println("Failed to init fontSearch widgets");
            e.printStackTrace();
        }
    }


    private void init() throws Exception {
        lFontSearch.setText("Font Search:");

		bSearch.setText("Search");
		bSearch.addActionListener(this);
		bSearch.setActionCommand(ACTION_SEARCH);

        // The field uses the button's command, so Enter starts the same search.
        tfSearchValue.addActionListener(this);
        tfSearchValue.setActionCommand(ACTION_SEARCH);

        if (m_isNeedMinimize)   //minimized filter is laid out in two rows
            arrangeIn2Rows();
        else
            arrangeInOneRow();
    }


    private void arrangeIn2Rows() {

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        JPanel pTop = new JPanel();
        pTop.setLayout(new BoxLayout(pTop, BoxLayout.X_AXIS));
        pTop.add(lFontSearch);
        pTop.add(Box.createHorizontalGlue());
        pTop.add(cmbSearchOptions);
		pTop.setBackground( GUIConstraints.PanelBackground );

        JPanel pBottom = new JPanel();
        pBottom.setLayout(new BoxLayout(pBottom, BoxLayout.X_AXIS));

        // Sizes the text field from the top row's widgets so that field and button line up under
        // the label and combo. For example, an 80-pixel label, a 120-pixel combo and a 70-pixel
        // button give 80 + 16 + 120 - 4 - 70 = 142 pixels; the height is fixed at 20.
        Dimension tfDimesion = new Dimension(lFontSearch.getPreferredSize().width +
            16 +
            cmbSearchOptions.getPreferredSize().width -
            4 -
            bSearch.getPreferredSize().width,
            20);

        tfSearchValue.setMaximumSize(tfDimesion);
        tfSearchValue.setMinimumSize(tfDimesion);
        tfSearchValue.setPreferredSize(tfDimesion);

        pBottom.add(tfSearchValue);
        pBottom.add(Box.createHorizontalGlue());
        pBottom.setBackground( GUIConstraints.PanelBackground );
        pBottom.add(bSearch);
        // A 6-pixel top gap separates the two rows.
        pBottom.setBorder(new EmptyBorder(6, 0, 0, 0));

        add(pTop);
        add(pBottom);

        // Width needed by the compact filter; with an 80-pixel label and a 120-pixel combo it is
        // 80 + 32 + 120 = 232.
        smallWidth = lFontSearch.getPreferredSize().width +  32 + cmbSearchOptions.getPreferredSize().width;
    }

    public int getSmallWidth() {
       return smallWidth;
    }


    private void arrangeInOneRow() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(Box.createHorizontalStrut(RCGUIConstraints.OFFSET_BEETWEEN));
        add(lFontSearch);
        add(Box.createHorizontalStrut(4));
        // Pinning the combo box to its preferred size keeps BoxLayout from stretching it, so spare
        // width goes to the other components.
        cmbSearchOptions.setMinimumSize(cmbSearchOptions.getPreferredSize());
        cmbSearchOptions.setMaximumSize(cmbSearchOptions.getPreferredSize());
        add(cmbSearchOptions);
        add(Box.createHorizontalStrut(4));
        add(tfSearchValue);
        add(Box.createHorizontalStrut(4));
        add(bSearch);
    }


  private void actionPerformed_Search() {
    int index = cmbSearchOptions.getSelectedIndex();
    StringBuffer newString=new StringBuffer();
    newString.append(index);
    newString.append(" ");
    newString.append(tfSearchValue.getText());
    // The new value always contains a space, so it never equals the old value "-1" and the event
    // is never dropped as unchanged; for example, index 2 with text Times gives "2 Times".
    firePropertyChange("SEARCH", Integer.toString(-1),newString.toString());

  }



  /**
   * Returns the raw field text, without the mode index.
   */
  public String getSearchText() {
    return tfSearchValue.getText();
  }

  public void actionPerformed(ActionEvent e) {
      // Only ACTION_SEARCH, sent by both the button and the field, triggers a search; other
      // commands are ignored.
      if(e.getActionCommand().equals(ACTION_SEARCH)) {
          actionPerformed_Search();
      }
  } ;


}
