/*
 * Pairs a font name with a type index that getFontType maps to a name through FONT_TYPES_NAMES, or
 * to an empty string when the index is out of range.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

class Font implements Comparable{
	private String m_fontName;
	private int m_fontType;

	Font(String fontName, int fontType) {
		m_fontName = fontName;
		m_fontType = fontType;
	}

	public String getFontName() {
		return m_fontName;
	}

	public String getFontType() {
		if (m_fontType >= 0 && m_fontType < FontDefinitions.FONT_TYPES_NAMES.length) {
			return FontDefinitions.FONT_TYPES_NAMES[m_fontType];
		} else {
			return "";
		}
	}

	public boolean equals(Object o) {
		String newElement = (String) o;
		if (this.m_fontName.equals(newElement)) {
			return true;
		} else {
			return false;
		}
	}

	public int compareTo(Object o) {
	    Font newFont = (Font) o;

	    // Orders by name followed by type name, so Times-Roman of type PS compares as
	    // "Times-RomanPS".
	    String fullFontName = m_fontName + getFontType();
	    return(fullFontName.compareTo(newFont.getFontName() + newFont.getFontType()));
	}
}
