package com.obnetia.spire.trayalignmentapp.utils;

import java.awt.Color;
import java.awt.Font;

/**
 * This class Contains all common shared definitions
 * 
 * 
 */
public class CommonDef {

	/**
	 * Holds the object handed out by getInstance; it is created on the first call and reused on
	 * later calls.
	 */
	private CommonDef mInstance;

	/** Toolbar color. */
	public static final Color mToolbarColor = new Color(220, 220, 220);

	/** Dialog generic background color. */
	public static final Color mDialogColor = new Color(238, 238, 238);

	/** The Constant DEFAULT_FONT. */
	public static final Font DEFAULT_FONT = new Font("Dialog", Font.PLAIN, 12);

	/** The Constant DEFAULT_BOLD_FONT. */
	public static final Font DEFAULT_BOLD_FONT = new Font("Dialog", Font.BOLD, 12);

	/** The Constant TITLE_BOLD_FONT. */
	public static final Font TITLE_BOLD_FONT = new Font("Dialog", Font.BOLD, 12);

	/**
	 * Constructor.
	 */
	private CommonDef() {

	}

	/**
	 * This method will Returns the instance.
	 *
	 * @return the instance
	 */
	public CommonDef getInstance() {
		if (mInstance == null)
			mInstance = new CommonDef();

		return mInstance;
	}
}
