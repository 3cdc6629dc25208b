package com.obnetia.brisque.common.ui.filechooser;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BrisqueFile;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Extension panel that assigns the chosen files, or the pages inside chosen jobs, to a run of
 * consecutive positions starting at the value typed in the From field.
 */
public class ImpositionExtensionPanel extends GenericExtensionPanel {

	private BLabel assignToLabel = new BLabel("Assign to Positions:");
	private BLabel toLabel = new BLabel("through");
	private BLabel toValueLabel = new BLabel("0");
	private BTextFieldFilter fromTFF = new BTextFieldFilter('1', 1l, 32767l);
	private BTextField fromTF = new BTextField("1", 4);
	
	/**
	 * Static, so every instance shares the last limit set through setMaxPosition; zero or less
	 * means no limit.
	 */
	private static int s_MaxPosition = -1; // The maximum position this text field can assign to

	/**
	 * Constructor
	 */
	public ImpositionExtensionPanel(BFileChooser fc) {
		super(fc);
		m_AddBtn.setAction(new ImpositionAddToListAction());
		
		JPanel p = new JPanel(new GridBagLayout());
		p.setOpaque(false);
		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0);
		p.add(assignToLabel, gbc);
		gbc.insets.left = 8;
		gbc.gridx++;
		// Out-of-range values are let through, so the Add button and getFromPosition have to apply
		// the limit themselves.
		fromTFF.setAllowOutOfRange(true);
		// Three characters cap typed input at 999, below the filter's upper bound of 32767.
		fromTFF.setMaxLength(3);
		fromTF.setDocument(fromTFF);
		// Any edit to the From field recomputes the To label and the Add button state.
		fromTF.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				updateView();
			}
			public void removeUpdate(DocumentEvent e) {
				updateView();
			}
			public void changedUpdate(DocumentEvent e) {
				updateView();
			}
		});
		p.add(fromTF, gbc);
		gbc.gridx++;
		p.add(toLabel, gbc);
		gbc.gridx++;
		p.add(toValueLabel, gbc);
		gbc.weightx = 1;
		gbc.gridx++;
		p.add(Box.createHorizontalStrut(1), gbc);
		add(p, BorderLayout.SOUTH);
		// Sets the To label right away, so it shows 1 for the default From of 1 with an empty
		// model.
		updateView();
	}

	/**
	 * Public method to set the position by which the From text field should receive.
	 * @param pos
	 */
	public void setFromPosition(int pos) {
		// Zero and negative values are ignored, so the field keeps its earlier text.
		if (pos>0)
			fromTF.setText(String.valueOf(pos));
	}
	
	/**
	 * Public method to set the max position to which this panel can assign.
	 * A value of zero or less removes the limit.
	 * @param max The maximum position.
	 */
	public void setMaxPosition(int max) {
		// The filter range follows the limit; with no limit it falls back to 1 through 32767.
		s_MaxPosition = max;
		if (s_MaxPosition>0) {
			fromTFF.setRange(1,s_MaxPosition);
		} else {
			fromTFF.setRange(1,32767);
		}
	}
	
	/**
	 * Method used to retrieve the position of the first selected file
	 * to be added to the model.
	 * @return int from position
	 */
	public int getFromPosition() {
		// An empty field throws NumberFormatException here, while updateView treats empty as 0.
		int rv = Integer.parseInt(fromTF.getText());
		if (s_MaxPosition>0 && rv>s_MaxPosition)
			rv = s_MaxPosition;
		return rv;
	}

	/**
	 * Method used to retrieve the position of the last selected file
	 * to be added to the model.
	 * @return int to position
	 */
	public int getToPosition() {
		// Reads back whatever updateView last wrote, so it is only as current as the latest
		// updateView call.
		return Integer.parseInt(toValueLabel.getText());
	}

	/**
	 * Update the text of the to position label based on the text in the
	 * from position textfield.  This will be a good starting point value.
	 */
	public void updateView() {
		super.updateView();

		// Calculate and update the toValue, counting an empty model as one entry
		int size = m_Model.getSize();
		// An empty model is counted as one entry, so To equals From rather than From minus 1.
		if (size==0) size = 1;
		
		int fromVal = (fromTF.getText().length()==0) ? 0 : Integer.parseInt(fromTF.getText());
		// For example, From 5 with 3 entries gives To 7; with a limit of 6 it is clamped to 6.
		int toVal = fromVal + size - 1;
		if (s_MaxPosition>0) {
			toVal = Math.min(s_MaxPosition, toVal);
		}

		// Now check the selected file(s) and see if the add button should be enabled.
		// If max position is set, then a file will be checked against allowance to add.
		if (m_fc.isMultiSelectionEnabled()){
			// Refreshes the Add button through the selection callbacks, which end in
			// validateAddButton.
			selectedFilesChanged();
		} else {
			selectedFileChanged();
		}
		toValueLabel.setText(Integer.toString(toVal));
	}

	/////////////////////////////////////////////////////////////
	// GenericExtensionPanel Methods
    /**
     * Get the approve button's text.
     * @return String The text to use for the approve button.
     */
    public String getApproveButtonText() {
    	return("Assign");
	}

	/**
	 * Get dialog's Title
	 * @return String The text to use for the dialog's title.
	 */
	public String getDialogTitle() {
    	return("Assign");
	}

	/**
	 *	Callback to inform the panel that the current selection has changed.
	 *	Implement to respond to selection changes that require 
	 *	changes in buttons or other components enabled state.
	 */
	public void selectedFilesChanged() {
		File[] files = m_fc.getSelectedFiles();
		boolean validSel = (files != null) && (files.length > 0);
		// Open is enabled only for exactly one selected file that the chooser can traverse.
		m_OpenBtn.setEnabled(validSel && (files.length == 1) && m_fc.isTraversable(files[0]));
		AbstractFileChooserPolicy p = m_fc.getPolicy();
		if (p != null) {
			// When there is a policy, its verdict replaces the plain non-empty check.
			validSel = p.isApproveButtonEnabled(m_fc, files);
		}
		m_AddBtn.setEnabled(validSel );
		validateAddButton();
	}
	/**
	 *	Callback to inform the panel that the currently selected file has changed.
	 *	Implement to respond to selection changes that require changes in buttons or other components
	 *	enabled state.
	 */
	public void selectedFileChanged() {
		File f = m_fc.getSelectedFile();
		m_OpenBtn.setEnabled(m_fc.isTraversable(f));

		AbstractFileChooserPolicy p = m_fc.getPolicy();
		if (p != null) {
			m_AddBtn.setEnabled(p.isApproveButtonEnabled(m_fc, f));
		} else {
			m_AddBtn.setEnabled( f != null );
		}
		validateAddButton();
	}
	
	/**
	 * checks whether or not to enable the add button based on the amount of
	 * pages being added and whether or not the max position has been reached.
	 */
	private void validateAddButton() {
		// This can only turn Add off, and only when a limit is set.
		if (m_AddBtn.isEnabled() && s_MaxPosition>0) {
			int fromVal = (fromTF.getText().length()==0) ? 0 : Integer.parseInt(fromTF.getText());
			// For example, From 5 with 2 entries and a limit of 7 allows Add, since 5 + 2 is 7.
			m_AddBtn.setEnabled(fromVal + m_Model.getSize()<=s_MaxPosition);
		}
	}

	/**
	 * Implementation of addSelectedFile in order to enforce the max positions policy.
	 */
	public void addSelectedFile()
	{
		m_ViewChanged = false;
		File f = m_fc.getSelectedFile();
		// The cast assumes every selected file is a BrisqueFile; any other File type throws
		// ClassCastException.
		if ( f != null  && "job".equals(((BrisqueFile)f).getType()) ) {
 			int fromVal = (fromTF.getText().length()==0) ? 0 : Integer.parseInt(fromTF.getText());
 			File[] pages = m_fc.getFileSystemView().getFiles(f, true);
			// Pages are ordered by their index number before they are added; sort throws if
			// getFiles returns null, so the null check below comes too late.
			Arrays.sort(pages, new PagesIndexComparator());
 			if (pages != null) {
 				for (int i = 0; i < pages.length; i++) {
 					if ( "page".equals(((BrisqueFile)pages[i]).getType()) ) {
						m_ViewChanged = true;
						m_Model.addElement(pages[i]);
						// Only entries of type page are added from a job; other children are
						// skipped.
						m_Model.fireTableDataChanged();
		 				
		 				// Okay we are there, exit out of this method
		 				if ( s_MaxPosition > 0 && fromVal + m_Model.getSize() > s_MaxPosition ) {
		 					return;
		 				}
		 			}
 				}
 			}
		} else if ( f != null ) {
			m_ViewChanged = true;
			m_Model.addElement(f);
			m_Model.fireTableDataChanged();
		}
	}
	
	/**
	 * Implementation of addSelectedFiles in order to enforce the max positions policy.
	 */
	public void addSelectedFiles()
	{
		m_ViewChanged = false;
		File[] files = m_fc.getSelectedFiles();
		// A null result from getSelectedFiles would throw here.
		int length = files.length;
		for (int i = 0; i < length; i++) {
			if ( "job".equals(((BrisqueFile)files[i]).getType()) ) {
	 			int fromVal = (fromTF.getText().length()==0) ? 0 : Integer.parseInt(fromTF.getText());
	 			File[] pages = m_fc.getFileSystemView().getFiles(files[i], true);
				Arrays.sort(pages, new PagesIndexComparator());
	 			if (pages != null) {
	 				for (int j = 0; j < pages.length; j++) {
	 					if ( "page".equals(((BrisqueFile)pages[j]).getType()) ) {
							m_ViewChanged = true;
							m_Model.addElement(pages[j]);
							m_Model.fireTableDataChanged();
			 				
			 				// Okay we are there, exit out of this method
			 				if ( s_MaxPosition > 0 && fromVal + m_Model.getSize() > s_MaxPosition ) {
			 					return;
			 				}
			 			}
	 				}
	 			}
			} else {
				m_ViewChanged = true;
				m_Model.addElement(files[i]);
				m_Model.fireTableDataChanged();
			}
		}
	}

   /**
	* This private comparator class compares the indexes of page directory filenames.
	*/
	private static class PagesIndexComparator implements Comparator
	{
		/**
		 * Compare two page directory filenames.
		 * @param o1 The first page.
		 * @param o2 The second page.
		 */
		public int compare(Object o1, Object o2) 
		{
			String s1 = ((File)o1).getName();
			String s2 = ((File)o2).getName();
			
			// take the number after the last "-P", without the last two characters
			s1 = s1.substring(s1.lastIndexOf("-P")+2, s1.length()-2);
			s2 = s2.substring(s2.lastIndexOf("-P")+2, s2.length()-2);
			return Integer.valueOf(s1).compareTo(Integer.valueOf(s2));
		}
	}
	
	/////////////////////////////////////////////////////////////
	// Action classes.
	
	final class ImpositionAddToListAction extends AbstractAction {
		ImpositionAddToListAction() {
			putValue(SMALL_ICON, BAAUtils.loadImageIcon("com/obnetia/brisque/common/ui/filechooser/images/chooser_add.gif"));
		}
		public void actionPerformed(ActionEvent e) {
			if (m_fc.isMultiSelectionEnabled()){
				addSelectedFiles();
			} else {
				addSelectedFile();
			}
			// updateView runs only when something was added.
			if (m_ViewChanged) {
				updateView();
			}
		}
	}

}
