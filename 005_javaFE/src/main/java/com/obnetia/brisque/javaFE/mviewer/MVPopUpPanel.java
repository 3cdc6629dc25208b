/*
 * Shows a list of checkbox rows, one for each name/icon pair, inside a single popup menu that all
 * instances share, with cancel and OK buttons underneath. The constructor builds the rows, sorts
 * them case-insensitively with this class's own compare, and stacks the scrolling row list, a
 * separator and the button bar. showPopUp places the panel beside a component and takes a snapshot
 * of the current selection. Cancel calls close, which restores that snapshot. OK hides the popup,
 * checks the current selection against the snapshot, and tells every registered MVPopUpListener
 * whether it changed.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.BUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class MVPopUpPanel extends JPanel implements Comparator{

	PopUpCheckBoxRow[] popUpRows;
	/**
	 * Selection snapshot, stored by saveStates when the popup opens or by doSelected; OK compares
	 * against it and cancel restores it.
	 */
	private Vector saved;
	/**
	 * JPopupMenu that holds all the popup menues.
	 */
	static JPopupMenu popUp;
	Vector listeners = new Vector();
	/**
	 * Screen height, read once when the class loads; showPopUp uses it to decide whether the popup
	 * must open upward.
	 */
	static int screenHight;
	static ImageIcon cancelIcon = null;
	static ImageIcon cancelPressedIcon = null;
	static ImageIcon okIcon = null;
	static ImageIcon okPressedIcon = null;
	JScrollPane scrollPane;
	JPanel rowPanel = new JPanel(new GridLayout(1,1));
  /**
   * Static and filled by every constructor, keyed by pair name, so a later pair with the same name
   * replaces the earlier entry across all instances.
   */
  public static Hashtable stringIconMap = new Hashtable();
  
	static {
		popUp = new JPopupMenu();
		popUp.setBorderPainted(true);
		popUp.setBorder(BBorder.createInternalFrameBorder());
		screenHight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		popUp.setDoubleBuffered(true);

		// Make the popup invisible on escape key pressed.
		popUp.registerKeyboardAction(new AbstractAction() {
			public void actionPerformed(ActionEvent ae) {
				popUp.setVisible(false);
			}
		},KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

	}


	public MVPopUpPanel(StringAndImageIconPair[] pairs) {
		
		
		this.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
		// Only the first instance loads the four button icons; later instances reuse the static
		// fields.
		if(cancelIcon == null) {
			ClassLoader cl = getClass().getClassLoader();
			cancelIcon = new ImageIcon(cl.getResource("images/cancel_mini.gif"));
			cancelPressedIcon = new ImageIcon(cl.getResource("images/cancel_mini_pressed.gif"));
			okIcon = new ImageIcon(cl.getResource("images/ok_mini.gif"));
			okPressedIcon = new ImageIcon(cl.getResource("images/ok_mini_pressed.gif"));
		}

		initPopUpRows(pairs);
		this.setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));

		// Sort the popit rows before adding them
		Arrays.sort(popUpRows, this);
		((GridLayout)rowPanel.getLayout()).setRows(popUpRows.length);
		for (int i = 0; i < popUpRows.length; i++) { rowPanel.add(popUpRows[i]); }

		BorderLayout lout = new BorderLayout();
		lout.setHgap(0);
		JPanel center = new JPanel(lout);

		scrollPane = new JScrollPane(center, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		center.add(rowPanel);

		// The panel uses a BoxLayout, which ignores these BorderLayout constraints, so the three
		// parts simply stack top to bottom in the order they are added.
		this.add(scrollPane, BorderLayout.NORTH);
		this.add(new BSeparator(SwingConstants.HORIZONTAL), BorderLayout.CENTER);
		this.add(createBottomPanel(), BorderLayout.SOUTH);
	}




	private JPanel createBottomPanel() {

		JPanel bottom = new JPanel();

		bottom.setOpaque(false);

		bottom.setLayout(new FlowLayout(FlowLayout.RIGHT));

		JButton cancel = new JButton();

		cancel.setIcon(cancelIcon);
		cancel.setPressedIcon(cancelPressedIcon);
		cancel.setContentAreaFilled(false);
		cancel.setFocusPainted(false);
		cancel.setBorderPainted(false);
		cancel.setBorder(null);
		cancel.setMargin(new Insets(0, 0, 0, 0));

		// close() puts back the selection that was saved when the popup opened.
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});


		JButton ok = new JButton();
		ok.setIcon(okIcon);
		ok.setPressedIcon(okPressedIcon);
		ok.setContentAreaFilled(false);
		ok.setFocusPainted(false);
		ok.setBorderPainted(false);
		ok.setBorder(null);
		ok.setMargin(new Insets(0, 0, 0, 0));

		// The popup is hidden first, and the listeners are told afterwards.
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				popUp.setVisible(false);
				firePopUpOkButtonPressed();
			}
		});

		bottom.add(cancel);
		bottom.add(ok);
		return bottom;
	}

	public void addMVPopUpListener(MVPopUpListener lstr) {
		listeners.add(lstr);
	}

	public void showPopUp(Component comp) {
		popUp.removeAll();
		popUp.add(this);
		// With more than four rows the list is held to 140x300 and scrolls; with fewer, the scroll
		// pane takes its natural size.
		if (popUpRows.length > 4) scrollPane.setPreferredSize(new Dimension(140,300));

		Point p = comp.getLocationOnScreen();
		// The target point starts at the component's top-right corner on screen. Example: comp at
		// (100,700), width 50, screen height 1000, panel height 350; 1000-700=300 is less than
		// 370, so y moves to 350 and the popup opens upward.
		p.move((int)(p.getX()+comp.getSize().getWidth()),(int)p.getY());
		if (screenHight - p.getY() < getPreferredSize().getHeight() + 20) {
			p.move((int)p.getX(), (int)(p.getY() - getPreferredSize().getHeight()));
		}
		SwingUtilities.convertPointFromScreen(p,comp);
		popUp.show(comp,(int)p.getX(),(int)p.getY()); 
		// The snapshot is taken as the popup opens, so cancel can return to exactly this
		// selection.
		saveStates();
		paintImmediately(popUp.getBounds());
	}

	private void firePopUpOkButtonPressed() {
		boolean filterChanged = false;
		Vector select = getSelectedItems();
		// The check is exact and depends on order: a snapshot that came from doSelected keeps the
		// caller's order and letter case, so it can count as changed even when the same rows are
		// ticked.
		if (saved.size() == select.size()) {
			for (int i = 0; i < saved.size(); i++) {
				if (!saved.get(i).equals(select.get(i))) {
					filterChanged = true;
					break;
				}
			}
		} else { filterChanged = true;}
		saved = select;
		for (int i = 0; i < listeners.size(); i++) {
			((MVPopUpListener)listeners.get(i)).okButtonPressed(filterChanged);
		}
	}

	private void initPopUpRows(StringAndImageIconPair[] pairs) {
		if (pairs != null) {
			this.popUpRows = new PopUpCheckBoxRow[pairs.length];
			for (int i = 0; i < this.popUpRows.length; i++) {
        // Every pair is added to the shared static map, whether or not it has an icon.
        MVPopUpPanel.stringIconMap.put(pairs[i].name, pairs[i]);
				if(pairs[i].icon != null)
					this.popUpRows[i] = new PopUpCheckBoxRow(pairs[i].name, pairs[i].icon);
				else
					this.popUpRows[i] = new PopUpCheckBoxRow(pairs[i].name);
			}
		} else {
			// A null array gives an empty row list, so later loops over popUpRows just do nothing.
			this.popUpRows = new PopUpCheckBoxRow[0];
		}
	}

	/**
	 * Turn selectable buttons according to items list.
	 * use this method on MVPopUpPanel close to return stored states.
	 * @param values Strings that will define witch selectable buttons should
	 * be turned on.
	 */
	public void doSelected(Vector values) {
		// Everything is cleared first, so rows not named in values end up unticked. Matching
		// ignores case, names that match no row are skipped, and the caller's Vector itself is
		// kept as the snapshot.
		selectAllItems(false);
		for (int i = 0; i < values.size(); i++) {
			String value = ((String)values.get(i)).toLowerCase();
			for (int k = 0; k < popUpRows.length; k++) {
				if (value.equals(popUpRows[k].getValue().toLowerCase())) {
					(popUpRows[k].getSelectable()).setSelected(true);
				}
			}
		}
		this.saved = values;
	}

	/**
	 * Turn all selectable buttons on/off accoring to input.
	 * @param state - determin witch way to go.
	 */
	public void selectAllItems(boolean state) {
		for (int i = 0; i < popUpRows.length; i++) {
			popUpRows[i].getSelectable().setSelected(state);
		} 
	}

	/**
	 * Compare 2 objects - check witch string is more advanced alphabetical.
	 * the method is use for sorting popup items.
	 * @param o1 first object - must hold String value of PopUpCheckBoxRow.
	 * @param o2 second object - must hold String value of PopUpCheckBoxRow.
	 * @return integer - mark witch is more advanced in alphabet order.
	 * if bigger than 0 then o1 bigger then o2.
	 * if smaller than 0 then o1 is smaller than o2.
	 * if 0 they are same.
	 * (method implementation is Comparator interface).
	 */
	public int compare(Object o1, Object o2) {
		String str1 = ((PopUpCheckBoxRow)o1).getValue();
		String str2 = ((PopUpCheckBoxRow)o2).getValue();

		int result = 0;
		// Characters are compared one by one after lowercasing. Example: "abc" vs "ABD" gives
		// 'c'-'d' = -1; if one string is a prefix of the other, the length difference decides, so
		// "ab" vs "abc" gives -1.
		for (int i = 0; i < str1.length() && i < str2.length(); i++) {
			if ((result =  Character.toLowerCase(str1.charAt(i)) - Character.toLowerCase(str2.charAt(i))) != 0) {
				return result;
			}
		}
		return (str1.length() - str2.length());
	}

	private void saveStates() {
		saved = MVPopUpPanel.this.getSelectedItems();
	}

	public Vector getSelectedItems() {
		Vector values = new Vector();

		for (int i = 0; i < popUpRows.length; i++) {
			// Values come back in the sorted row order, not the order the items were originally
			// given.
			if (popUpRows[i].getSelectable().isSelected()) { values.add(popUpRows[i].getValue()); }
		}

		return values;
	}

	protected void close() {
		// Nothing happens unless the popup is showing; otherwise the snapshot is restored before
		// hiding.
		if (popUp.isVisible()) {
			doSelected(saved);
			popUp.setVisible(false); 
		}
	}

}
