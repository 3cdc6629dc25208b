package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Profile Description Panel.
 */
public class P_ProfileDescription extends JPanel 
						   implements PFC_Constants, GUIConstraints {

	/**
	 * The source panel.
	 */
	public JPanel src;
	private JScrollPane jscrollpane;
	private BTextField	authorTF = new BTextField();
	private JTextArea	descriptionTA = new JTextArea( 20, 49);

	public P_ProfileDescription() {
		init();
	}
	/**
	 * Builds the author and description fields.
	 */
	public void init() {

		src = new JPanel();
		src.setBackground( TABLE_BG_COLOR );
		src.setLayout( new GridBagLayout() );

		// Text 1
		BLabel t1 = new BLabel();
		// The label is bold in the shared font family, at the label's own size.
		t1.setFont( new Font(
			FONT_METRICS.getFont().getFontName(),
			FONT_METRICS.getFont().BOLD,
			t1.getFont().getSize()));
		t1.setText("Profile Author:");

		// Description area uses the author field's border
		descriptionTA.setBorder( authorTF.getBorder() );
		
		BLabel t2 = new BLabel();
		// The size comes from t1, so both headings match.
		t2.setFont( new Font(
			FONT_METRICS.getFont().getFontName(),
			FONT_METRICS.getFont().BOLD,
			t1.getFont().getSize()));
		t2.setText("Profile Description:");

		// Scrollable description area
		JScrollPane scrollPane = new JScrollPane( descriptionTA );

		scrollPane.getViewport().setBackground( TABLE_BG_COLOR );
		// The border is removed because the text area already carries the author field's border.
		scrollPane.setBorder( null );
		src.add( t1, new GridBagConstraints(0, 0, // gridx,y
				 1, 1,   // gridwidth, height
				 1.0,  0,  // weightx,y
				 GridBagConstraints.NORTHWEST,
				 GridBagConstraints.NONE,
				 new Insets(6, 20, 0, 0), // top, left, bottom, right
				 0, 0)); // padx, pady
		
		src.add( authorTF, new GridBagConstraints(0, 1, // gridx,y
				 1, 1,   // gridwidth, height
				 1.0,  0,  // weightx,y
				 GridBagConstraints.NORTHWEST,
				 GridBagConstraints.BOTH, 
				 new Insets( 6, 20, 15, 15), // top, left, bottom, right
				 0, 0)); // padx, pady

		src.add( t2, new GridBagConstraints(0, 2, // gridx,y
				 1, 1,   // gridwidth, height
				 1.0,  0,  // weightx,y
				 GridBagConstraints.NORTHWEST,
				 GridBagConstraints.NONE,
				 new Insets(6, 20, 0, 0), // top, left, bottom, right
				 0, 0)); // padx, pady

		// Only the description has a vertical weight, so it takes all the extra height.
		src.add( scrollPane, new GridBagConstraints(0, 3, // gridx,y
				 1, 1,   // gridwidth, height
				 1.0,  1.0,  // weightx,y
				 GridBagConstraints.NORTHWEST,
				 GridBagConstraints.BOTH, 
				 new Insets( 6, 20, 15, 15), // top, left, bottom, right
				 0, 0)); // padx, pady

		jscrollpane = new JScrollPane( src );
		jscrollpane.getViewport().setBackground( TABLE_BG_COLOR );
	}

	/*
	** Saves user supplied param's to data object
    */
	public void save( PreflightEditorDataObject dt ) {

		dt.setOPIProperties( "AuthorProfile", authorTF.getText());
		dt.setOPIProperties( "DescriptionProfile", descriptionTA.getText());
	}

	/*
	** Gets param's from data object and put to fields
    */
	public void initialize( PreflightEditorDataObject dt ) {
		// The stored values are passed to setText unchanged.
		String value;

		value = dt.getOPIProperties( "AuthorProfile");
		authorTF.setText( value );
		value = dt.getOPIProperties( "DescriptionProfile");
		descriptionTA.setText( value );
	}
	/**
	 * Gets the ScrollPane.
	 * @return The ScrollPane.
	 */
	public JScrollPane getScrollPane() {
		return jscrollpane;
	}
}
