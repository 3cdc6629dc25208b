package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.common.util.FileTypes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * File Info Panel.
 * Contains labels of the data about selected file.
 */
@SuppressWarnings("serial")
public class FileInfoPanel extends JPanel {
	/**
	 * Lock badge drawn over the icon of a directory the user cannot write to.
	 */
	private static final ImageIcon LOCK_32 = BAAUtils.loadImageIcon("images/resources/lock32.gif");
	
	/**
	 * Size of the image area. Its width also sets the width of the name/value block below it: 36
	 * px for names and 160 - 36 = 124 px for values.
	 */
	private final Dimension DIM_IMAGE = new Dimension(160, 140);

	private FileTypes fileTypes;
	
	private JLabel name;
	private JLabel type;
	private JLabel date;
	private JLabel size;
	private JLabel image;
	
	private JLabel n1;
	private JLabel n2;
	private JLabel n3;
	private JLabel n4;
	
	private JPanel namePanel;
	private JPanel valuePanel;
	
	private Font plainFont;		// Font for property names and values
	
	
	/**
	 * Instantiates the File Info Panel
	 * @param fileTypes mapping file types to text image
	 */
	public FileInfoPanel(FileTypes fileTypes) {
		this.fileTypes = fileTypes;

		setLayout(new BorderLayout());
		
		setBorder(BorderFactory.createEmptyBorder(20, 15, 20, 15));
		
		name = new JLabel();
		type = new JLabel();
		date = new JLabel();
		size = new JLabel();
		image = new JLabel();
		
		n1 = new JLabel();
		n2 = new JLabel();
		n3 = new JLabel();
		n4 = new JLabel();
		
		plainFont = BUI.getPlainFont();
		
		// One column with any number of rows, so each addRow call adds a line to both panels and
		// the two stay aligned.
		namePanel = new JPanel(new GridLayout(0, 1));
		valuePanel = new JPanel(new GridLayout(0, 1));
		
		addRow(n1, name);
		addRow(n2, type);
		addRow(n3, date);
		addRow(n4, size);
		
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
		
		// fixed height for the panel with names and values
		Dimension d = new Dimension(DIM_IMAGE.width, 80);
		p.setMinimumSize(d);
		p.setPreferredSize(d);
		
		// The name column's minimum, preferred and maximum sizes are all 36 px, so BoxLayout
		// cannot widen it. The value column takes the remaining 124 px.
		d = new Dimension(36, d.height);
		namePanel.setMaximumSize(d);
		namePanel.setMinimumSize(d);
		namePanel.setPreferredSize(d);
		
		d = new Dimension(DIM_IMAGE.width - 36, d.height);
		valuePanel.setMinimumSize(d); 
		valuePanel.setPreferredSize(d);
		
		p.add(namePanel);
		p.add(valuePanel);
		
		JPanel imagePanel = new JPanel();
		imagePanel.setMinimumSize(DIM_IMAGE);
		imagePanel.setPreferredSize(DIM_IMAGE);
		imagePanel.add(image);
		
		// Glue
		JPanel p1 = new JPanel(new BorderLayout());
		// NORTH keeps the name/value block at its 80 px preferred height instead of stretching it
		// to fill the centre.
		p1.add(p, BorderLayout.NORTH);

		add(imagePanel, BorderLayout.NORTH);
		add(p1, BorderLayout.CENTER);
		
		setBackground(BUI.getColor("brisque.COLOR_238_238_238"));

		// Transparent so the grey background set on this panel shows through every nested panel.
		p1.setOpaque(false);
		p.setOpaque(false);
		namePanel.setOpaque(false);
		valuePanel.setOpaque(false);
		imagePanel.setOpaque(false);
		
	}

	/**
	 * Adds a row to Panel.
	 * @param label name label
	 * @param value value label
	 */
	public void addRow(JLabel label, JLabel value) {
		label.setFont(plainFont);
		label.setForeground(Color.black);
		
		value.setFont(plainFont);
		value.setForeground(Color.black);

		namePanel.add(label);
		valuePanel.add(value);
	}

	/**
	 * Sets data relevant for selected file to display in File Info Panel.
	 * @param d selected DirEntry (file or directory)
	 */
	public void setData(DirEntry d) {
		setData(d, null);
	}

    /**
	 * Sets data relevant for selected file to display in File Info Panel.
     * If non-null bDateTime (date-time in Brisque format) is supplied, it is shown instead of the default.
	 * @param d selected DirEntry (file or directory)
     * @param bDateTime date-time in Brisque format
	 */
	public void setData(DirEntry d, String bDateTime) {
		// A null entry also clears the "Name:" style captions, so the panel shows nothing at all.
		if (d == null) {
			n1.setText("");
			n2.setText("");
			n3.setText("");
			n4.setText("");

			name.setText("");
			type.setText("");
			date.setText("");
			size.setText("");

			image.setIcon(null);
		} else {
			n1.setText("Name: ");
			n2.setText("Type: ");
			n3.setText("Date: ");
			n4.setText("Size: ");

			ImageIcon ii;
			// Thumbnail bytes from the entry take priority. Only without them is the generic 32 px
			// icon for the file type used.
			byte[] b = d.getThumbnailImageData();
            if (b != null) {
                ii = new ImageIcon(b);
            } else {
                ii = fileTypes.getIcon32(d.getType());
                // The lock is added only to directories the user cannot write to, and never to the
                // "cd" or "volume_mount_lock" types. The y offset puts the lock on the bottom edge
                // of the 32 px icon; for example, a 16 px high lock goes at y = 16.
                if(d.isDirectory() && !d.canWrite() && !d.getType().equals("cd") && !d.getType().equals("volume_mount_lock")) {
                    ii = BImageUtils.createOverlayImageIcon(ii, LOCK_32, 0, 32-LOCK_32.getIconHeight());
                }
            }
			// Both the thumbnail and the type icon are scaled to 128 px, so the image area stays
			// the same size.
			image.setIcon(BImageUtils.createThumbnailImageIcon(ii.getImage(), 128));

			// The name goes through unix2dosFormat only when a Brisque date-time is supplied.
			name.setText(bDateTime != null ? CharConvertor.unix2dosFormat(d.getName()) : d.getName());
			type.setText(fileTypes.getText(d.getType()));
			date.setText(bDateTime != null ? bDateTime : d.getLastModifiedDateTime());
			// The size is shown twice: once in BUtils.showBytes form and once as the exact byte
			// count with thousands separators.
			size.setText(BUtils.showBytes(d.getSize(), d.isFile(), 1)
					+ " (" + BUtils.toStringWithThousandsSeparator(d.getSize()) + " bytes)");
			
		}

	}
	
}
