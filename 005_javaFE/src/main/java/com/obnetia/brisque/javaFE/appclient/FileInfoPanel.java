/*
 * Shows details of one directory entry: a preview image on top and, below it, a two-column grid of
 * captions and values for name, type, date and size. The constructor builds the layout once, and
 * each setData call refills or blanks the labels in place. The shared FileTypes object supplies
 * the type icon and type text whenever the entry has no thumbnail data of its own.
 */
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

public class FileInfoPanel extends JPanel {

	private static final ImageIcon LOCK_32;

	static {
		LOCK_32 = BAAUtils.loadImageIcon("images/resources/lock32.gif");
	}

	/**
	 * Its width also sets the info grid width: 36 pixels for the captions and the remaining 124
	 * for the values.
	 */
	private final Dimension DIM_IMAGE = new Dimension(160, 140);

	private JLabel name, type, date, size, image, n1, n2, n3, n4;
	private JPanel namePanel, valuePanel;

	private Font plainFont;

	private FileTypes fileTypes;

	public FileInfoPanel(FileTypes fileTypes) {

		super();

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

		// One column with as many rows as are added; both panels must get the same number of rows,
		// or captions stop lining up with their values.
		namePanel = new JPanel(new GridLayout(0, 1));
		valuePanel = new JPanel(new GridLayout(0, 1));

		// The order of these calls fixes the display order of the rows.
		addRow(n1, name);
		addRow(n2, type);
		addRow(n3, date);
		addRow(n4, size);

		JPanel infoPanel = new JPanel();
		infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.X_AXIS));

		Dimension dim = new Dimension(DIM_IMAGE.width, 80);
		infoPanel.setMinimumSize(dim);
		infoPanel.setPreferredSize(dim);

		// The maximum is set too, so the BoxLayout cannot widen the caption column; any extra
		// width goes to the value column.
		dim = new Dimension(36, dim.height);
		namePanel.setMaximumSize(dim);
		namePanel.setMinimumSize(dim);
		namePanel.setPreferredSize(dim);

		dim = new Dimension(DIM_IMAGE.width - 36, dim.height);
		valuePanel.setMinimumSize(dim);
		valuePanel.setPreferredSize(dim);

		infoPanel.add(namePanel);
		infoPanel.add(valuePanel);

		JPanel imagePanel = new JPanel();
		imagePanel.setMinimumSize(DIM_IMAGE);
		imagePanel.setPreferredSize(DIM_IMAGE);
		imagePanel.add(image);

		JPanel contentPanel = new JPanel(new BorderLayout());
		contentPanel.add(infoPanel, BorderLayout.NORTH);

		add(imagePanel, BorderLayout.NORTH);
		add(contentPanel, BorderLayout.CENTER);

		// Only this outer panel paints a background; the nested panels are made non-opaque so that
		// this color shows through them.
		setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
		contentPanel.setOpaque(false);
		infoPanel.setOpaque(false);
		namePanel.setOpaque(false);
		valuePanel.setOpaque(false);
		imagePanel.setOpaque(false);
	}

	/**
	 * Adds the caption to namePanel and the value to valuePanel, so both panels must exist before
	 * it is called.
	 */
	public void addRow(JLabel label, JLabel value) {
		label.setFont(plainFont);
		label.setForeground(Color.black);
		value.setFont(plainFont);
		value.setForeground(Color.black);
		namePanel.add(label);
		valuePanel.add(value);
	}

	public void setData(DirEntry de) {
		setData(de, null);
	}

	/**
	 * When bDateTime is non-null, the name is passed through CharConvertor.unix2dosFormat and
	 * bDateTime replaces the entry's own date; when it is null, the raw name and the last-modified
	 * date are shown.
	 */
	public void setData(DirEntry de, String bDateTime) {
		// A null entry also clears the captions, so the panel appears empty rather than showing
		// captions with no values.
		if (de == null) {
			n1.setText("");
			n2.setText("");
			n3.setText("");
			n4.setText("");
			name.setText("");
			type.setText("");
			date.setText("");
			size.setText("");
			image.setIcon(null);
			return;
		}

		n1.setText("Name: ");
		n2.setText("Type: ");
		n3.setText("Date: ");
		n4.setText("Size: ");

		ImageIcon ii;
		byte[] imageData = de.getThumbnailImageData();
		// Thumbnail bytes take precedence; the type icon is only the fallback.
		if (imageData != null) {
			ii = new ImageIcon(imageData);
		} else {
			ii = fileTypes.getIcon32(de.getType());
			// Directories that are not writable get a lock overlay, except the "cd" and
			// "volume_mount_lock" types. The y offset 32 minus the lock height sets the lock's
			// bottom edge on the bottom of a 32-pixel icon, so a 16-pixel lock is drawn at y 16.
			if (de.isDirectory() && !de.canWrite()
					&& !de.getType().equals("cd")
					&& !de.getType().equals("volume_mount_lock")) {
				ii = BImageUtils
						.createOverlayImageIcon(ii, LOCK_32, 0, 32
								- (LOCK_32.getIconHeight()));
			}
		}

		// Both the thumbnail and the type icon are scaled through the same 128-pixel thumbnail
		// call.
		image.setIcon(BImageUtils.createThumbnailImageIcon(ii.getImage(), 128));

		name.setText(bDateTime != null ? CharConvertor.unix2dosFormat(de
				.getName()) : de.getName());
		type.setText(fileTypes.getText(de.getType()));
		date.setText(bDateTime != null ? bDateTime : de
				.getLastModifiedDateTime());
		// The size appears twice: in short form from showBytes and as the exact byte count with
		// thousands separators.
		size.setText(BUtils.showBytes(de.getSize(), de.isFile(), 1) + " ("
				+ BUtils.toStringWithThousandsSeparator(de.getSize())
				+ " bytes)");
	}
}
