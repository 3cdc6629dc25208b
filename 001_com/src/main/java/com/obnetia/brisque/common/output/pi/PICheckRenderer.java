package com.obnetia.brisque.common.output.pi;

import com.obnetia.brisque.common.ui.BCheckBoxTreeRenderer;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;

/**
 * Draws a node of the page/layout tree: its check box (a job has none; layouts and pages can be
 * checked when enabled), its file type icon or, when thumbnails are shown, its thumbnail, and its
 * name.
 */
public class PICheckRenderer extends BCheckBoxTreeRenderer
{
	private boolean m_bLayoutEnable;
	private boolean m_bPageEnable;
	private boolean m_bThumbnailVisible = false;

	public PICheckRenderer( boolean bLayoutEnable, boolean bPageEnable )
	{
		m_bLayoutEnable = bLayoutEnable;
		m_bPageEnable = bPageEnable;
	}

	public void setThumbnailVisible( boolean bVisible )
	{
		m_bThumbnailVisible = bVisible;
	}

	public Component getTreeCellRendererComponent( JTree tree, Object value, boolean isSelected,
			boolean expanded, boolean leaf, int row, boolean hasFocus )
	{
		// The base class sets up the check box and label first; the PINode settings then override
		// them.
		super.getTreeCellRendererComponent( tree, value, isSelected, expanded, leaf, row, hasFocus );
		if ( value instanceof PINode )
		{
			PINode nd = (PINode)value;
			check.setVisible( !nd.isJob() );
			check.setSelected( nd.isChecked() );
			// A disabled tree disables every check box.
			check.setEnabled( tree.isEnabled() && ( nd.isLayout() ? m_bLayoutEnable : m_bPageEnable ) );
			// The renderer is reused for every row, so the icon is always set, even to null, or a
			// previous row's icon would show.
			Icon icon = m_bThumbnailVisible ? nd.getThumbnail() : null;
			if ( icon == null && nd.getNodeIcon() != null )
				icon = BAAUtils.loadImageIcon( "images/" + nd.getNodeIcon() );
			label.setIcon( icon );
		}
		// The one component paints every row.
		return this;
	}
}
