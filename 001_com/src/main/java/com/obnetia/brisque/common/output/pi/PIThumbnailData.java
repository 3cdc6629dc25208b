/*
 * Carries a file path to execute, which reads that file's bytes through BUtils; getData returns
 * null until execute has run.
 */
package com.obnetia.brisque.common.output.pi;

import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class PIThumbnailData implements ExecutionInterface
{
	byte[] thumbnailData = null;
	String m_path = null;

	public PIThumbnailData(String path)
	{
		super();

		m_path = path;
	}

	public byte[] getData()
	{
		return(thumbnailData);
	}

	public void execute()
	{
		thumbnailData = BUtils.getBytesFromFile(m_path);
	}
}
