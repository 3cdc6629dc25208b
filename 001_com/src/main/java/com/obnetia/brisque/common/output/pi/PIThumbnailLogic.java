/*
 * Builds a thumbnail path from the node's path, passes a PIThumbnailData through the connector to
 * read that file, and sets a scaled image on the node. When no bytes come back, or the connector
 * fails, the node keeps its current thumbnail.
 */
package com.obnetia.brisque.common.output.pi;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.util.BFSUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import javax.swing.ImageIcon;

public class PIThumbnailLogic
{
	BConnector m_BConnector = null;

	public PIThumbnailLogic(BConnector c)
	{
		super();

		m_BConnector = c;
	}

	public void createThumbnail(PINode nd)
	{
		// Given a PINode, create a thumbnail for that node from the thumbnail
		// file of the corresponding job and set it on the PINode.

		String path = nd.getNodePath();
		// Splits at the last slash into directory and file name for BFSUtils; a path without a
		// slash is used unchanged.
		int ind = path.lastIndexOf("/");
		if (ind >= 0)
		{
			path = BFSUtils.getThumbFileName(path.substring(0,ind),path.substring(ind+1));
		}

		try
		{
			// execute returns the executed object, which is cast back to read the bytes it loaded.
			PIThumbnailData piThumbnailData = (PIThumbnailData) m_BConnector.execute(new PIThumbnailData(path), "Exp");

			byte[] data = piThumbnailData.getData();

			if (data == null)
			{
				return;
			}

			ImageIcon ii = new ImageIcon(data);

			ImageIcon thumbnail = BImageUtils.createThumbnailImageIcon(ii.getImage(), 100);

			nd.setThumbnail(thumbnail);
		}
		catch(ConnectorException ce)
		{
			BLog log = new BLog(this);
			log.error("ConnectorException: Get job thumbnail for " + path);
			ce.printStackTrace();
		}
	}
}
