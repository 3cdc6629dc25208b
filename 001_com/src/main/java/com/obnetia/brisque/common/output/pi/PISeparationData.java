/*
 * Holds one separation's name, its RGB values, an optional CMYK array, its version list and a base
 * flag. The package-private constructor limits creation to this package, for example to
 * PINodeData. Each setter stores the array it is given by reference.
 */
package com.obnetia.brisque.common.output.pi;

import java.io.Serializable;

public class PISeparationData implements Serializable
{
	/**
	 * Starts true, so entries created only through PINodeData.setVerList count as base
	 * separations.
	 */
	private boolean bBaseSep = true;
	private String sepName;
	private String[] verList = null;
	private short[] m_cmyk = null;
	private int r = 0;
	private int g = 0;
	private int b = 0;

	PISeparationData(String sep)
	{
		sepName = sep;
	}

	public boolean isBaseSeparation()
	{
		return(bBaseSep);
	}

	public void setBaseSeparation(boolean b)
	{
		bBaseSep = b;
	}

	public void setVersion(String[] ver)
	{
		verList = ver;
	}

	public String[] getVersion()
	{
		return verList;
	}

	public int getR()
	{
		return r;
	}

	public int getG()
	{
		return g;
	}

	public int getB()
	{
		return b;
	}

	public void setRgb(int r, int g, int b)
	{
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public void setCMYK(short[] cmyk)
	{
		m_cmyk = cmyk;
	}

	public short[] getCMYK()
	{
		return(m_cmyk);
	}
};
