package com.obnetia.spire.colortool.spirecalibration;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.colortool.calibrationutils.CalibrationIDsDefs;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.StatusException;
import com.obnetia.spire.colortool.calibrationutils.util.CalibrationEvent;
import com.obnetia.spire.colortool.calibrationutils.util.CalibrationEventListener;
import com.obnetia.spire.colortool.calibrationutils.util.CalibrationUtils;
import com.obnetia.spire.colortool.calibrationutils.util.Chart;
import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.javabase.guiutils.SOptionPane;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * This is the GUI of Color Calibration
 * 
 * 
 */
public class MeasureChartDTP extends Chart implements CalibrationEventListener {
	/**
	 * The path to the icons used by the GUI
	 */
	public final static String ICONS_PATH = "Images/";

	/**
	 * The none .GIF image file name
	 */
	public final static String NONE_IMAGE = ICONS_PATH + "CMYK_Strip_None.GIF";

	/**
	 * The done .GIF image file name
	 */
	public final static String DONE_IMAGE = ICONS_PATH + "CMYK_Strip_Done.GIF";

	/**
	 * The cyan .GIF image file name
	 */
	public final static String CYAN_IMAGE = ICONS_PATH + "CMYK_Strip_C.GIF";

	/**
	 * The magenta .GIF image file name
	 */
	public final static String MAGENTA_IMAGE = ICONS_PATH + "CMYK_Strip_M.GIF";

	/**
	 * The yellow .GIF image file name
	 */
	public final static String YELLOW_IMAGE = ICONS_PATH + "CMYK_Strip_Y.GIF";

	/**
	 * The black .GIF image file name
	 */
	public final static String BLACK_IMAGE = ICONS_PATH + "CMYK_Strip_K.GIF";

	/**
	 * The check mark .GIF image file name
	 */
	public final static String CHECK_MARK_IMAGE = ICONS_PATH + "CalibrationCheckmark.gif";

	/**
	 * The wait for scan .GIF image file name
	 */
	public final static String WAIT_FOR_SCAN_IMAGE = ICONS_PATH + "CalibrationArrow.gif";

	protected JTextPane messageTextPane = new JTextPane();
	private boolean isReset = false;
	/**
	 * Display colours for the separation names in the instructions. The trailing comments give the
	 * same values on a 0–1 scale, for example 157/255 ≈ 0.616.
	 */
	private Color CYAN_COLOR = new Color(11, 157, 255); // 0.043, 0.616, 1.0
	private Color MAGENTA_COLOR = new Color(255, 13, 194); // 1.0, 0.051, 0.761
	private Color YELLOW_COLOR = new Color(254, 216, 13); // 0.996, 0.847, 0.051
	private Color BLACK_COLOR = new Color(47, 47, 47); // 0.184, 0.184, 0.184
	private String currSep = "Cyan";
	private SButton resetButton = new SButton(CommonDef.getDisplayString("_Reset"));
	private JLabel imageLabel = new JLabel(CommonDef.getDisplayString("Image"));
	private JLabel textLabel = new JLabel(CommonDef.getDisplayString("Text_Line_Art"));

	private JLabel CMYKIconSLabel = new JLabel();
	private JLabel waitForScanCLabel = new JLabel();
	private JLabel waitForScanMLabel = new JLabel();
	private JLabel waitForScanYLabel = new JLabel();
	private JLabel waitForScanBLabel = new JLabel();
	private JLabel CMYKIconSLabel1 = new JLabel();
	private JLabel waitForScanCLabel1 = new JLabel();
	private JLabel waitForScanMLabel1 = new JLabel();
	private JLabel waitForScanYLabel1 = new JLabel();
	private JLabel waitForScanBLabel1 = new JLabel();
	private JDialog m_parent = null;
	private StripWorker caynWorker = new StripWorker();
	private int numSteps = 1;
	private int currStep = 1;
	private CalibrationScan m_thread;
	private CalibrationUtils m_model;
	StripWorker m_worker = new StripWorker();
	private ImageIcon none_image;
	private ImageIcon done_image;
	private ImageIcon cyan_image;
	private ImageIcon magenta_image;
	private ImageIcon yellow_image;
	private ImageIcon black_image;
	private ImageIcon check_image;
	private ImageIcon wait_image;

	/**
	 * constructor to MeasureChartDTP
	 * 
	 * @param parent
	 * @param name
	 * @param index
	 */
	public MeasureChartDTP(JDialog parent, String name, Integer index) {
		try {
			m_model = CalibrationUtils.getInstance();
			m_name = name;
			m_index = index;
			m_parent = parent;
			// Any failure during setup, such as an icon that fails to load, is only printed. The
			// panel may then be left partly built.
			jbInit();
			setTestabilityIDs();
			prepareMessage("Cyan", CYAN_COLOR);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * This method will initialize all the elements of the GUI MeasureChart
	 * 
	 * @exception Exception
	 */
	void jbInit() throws Exception {
		none_image = BAAUtils.loadImageIcon(NONE_IMAGE);
		done_image = BAAUtils.loadImageIcon(DONE_IMAGE);
		cyan_image = BAAUtils.loadImageIcon(CYAN_IMAGE);
		magenta_image = BAAUtils.loadImageIcon(MAGENTA_IMAGE);
		yellow_image = BAAUtils.loadImageIcon(YELLOW_IMAGE);
		black_image = BAAUtils.loadImageIcon(BLACK_IMAGE);
		check_image = BAAUtils.loadImageIcon(CHECK_MARK_IMAGE);
		wait_image = BAAUtils.loadImageIcon(WAIT_FOR_SCAN_IMAGE);

		// Absolute layout. The wait-arrow labels sit over the strip icon at fixed offsets, so
		// moving CMYKIconSLabel means moving them as well. The second column is the first shifted
		// 110 px to the right.
		this.setLayout(null);
		this.setBackground(CommonDef.BASE_COLOR);
		resetButton.setBounds(new Rectangle(20, 360, 65, 22));
		resetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				testPressed(e);
				// Reset restarts from the beginning: it clears the model, then starts a new scan
				// thread at cyan, pass 1.
				startScan();
			}
		});

		messageTextPane.setOpaque(false);
		messageTextPane.setEditable(false);
		messageTextPane.setFocusable(false);
		messageTextPane.setBounds(20, 10, 400, 100);

		imageLabel.setBounds(47, 120, 80, 20);
		CMYKIconSLabel.setBounds(40, 140, 90, 200);
		waitForScanCLabel.setBounds(85, 162, 15, 15);
		waitForScanMLabel.setBounds(85, 205, 15, 15);
		waitForScanYLabel.setBounds(85, 255, 15, 15);
		waitForScanBLabel.setBounds(85, 305, 15, 15);

		this.add(messageTextPane, null);
		this.add(resetButton, null);
		this.add(imageLabel, null);
		this.add(CMYKIconSLabel, null);
		this.add(waitForScanCLabel, null);
		this.add(waitForScanMLabel, null);
		this.add(waitForScanYLabel, null);
		this.add(waitForScanBLabel, null);

		textLabel.setBounds(157, 120, 200, 20);
		CMYKIconSLabel1.setBounds(150, 140, 90, 200);
		waitForScanCLabel1.setBounds(195, 162, 15, 15);
		waitForScanMLabel1.setBounds(195, 205, 15, 15);
		waitForScanYLabel1.setBounds(195, 255, 15, 15);
		waitForScanBLabel1.setBounds(195, 305, 15, 15);

		this.add(textLabel, null);
		this.add(CMYKIconSLabel1, null);
		this.add(waitForScanCLabel1, null);
		this.add(waitForScanMLabel1, null);
		this.add(waitForScanYLabel1, null);
		this.add(waitForScanBLabel1, null);
	}
	public void stateChanged(CalibrationEvent e) {
	}

	
	@Override
	/**
	 * Stop Scanning, reset scanning, and clear errors
	 */
	public void stopScan() {
		// Stopping does not end the scanning thread directly. It marks a reset, which the model is
		// left to act on, and then clears any pending device error.
		System.out.println("stopScan");
		reset();
		m_model.clearError();
	}

	/*
	 * method will attempt to start scanning for a possible 2 steps.
	 */
	@Override
	public void startScan() {
		// A restart always begins again at pass 1. The model's separation count is kept in step
		// with currStep.
		currStep = 1;
		CalibrationUtils.getInstance().setSeparationCount(currStep);
		m_thread = new CalibrationScan();

		// The flag works as an enable switch. Without it, CalibrationScan.run would return without
		// scanning.
		m_thread.setInterrupted(true);
		// An m_info string that starts with "AUTO", in any case, asks for two passes: the image
		// strip first, then the text/line-art strip. Any other value, including null, gives one
		// pass.
		if (m_info instanceof String && ((String) m_info).toUpperCase().startsWith("AUTO")) {
			numSteps = 2;
			textLabel.setVisible(true);
		} else {
			numSteps = 1;
			textLabel.setVisible(false);
		}

		initCyan();
		m_thread.start();
	}

	private void startCyan() {
		initCyan();
		scanCyan();
	}

	/**
	 * Method will display the icons for the cyan scan, and move the separation to cyan.
	 * 
	 */
	private void initCyan() {
		// In single-step mode only the left (image) column is used, so the right strip icon is
		// cleared. In two-step mode, pass 1 shows the right strip as not yet started, and pass 2
		// starts the cyan arrow in the right column.
		if (numSteps == 1) {
			waitForScanCLabel.setIcon(wait_image);
			waitForScanBLabel.setIcon(null);
			waitForScanMLabel.setIcon(null);
			waitForScanYLabel.setIcon(null);
			CMYKIconSLabel.setIcon(cyan_image);
			CMYKIconSLabel1.setIcon(null);
		} else if (numSteps == 2) {
			if (currStep == 1) {
				CMYKIconSLabel1.setIcon(none_image);
				CMYKIconSLabel.setIcon(cyan_image);
				waitForScanCLabel1.setIcon(null);
				waitForScanBLabel1.setIcon(null);
				waitForScanMLabel1.setIcon(null);
				waitForScanYLabel1.setIcon(null);
				waitForScanCLabel.setIcon(wait_image);
				waitForScanBLabel.setIcon(null);
				waitForScanMLabel.setIcon(null);
				waitForScanYLabel.setIcon(null);
			} else if (currStep == 2) {
				waitForScanCLabel1.setIcon(wait_image);
				waitForScanBLabel1.setIcon(null);
				waitForScanMLabel1.setIcon(null);
				waitForScanYLabel1.setIcon(null);
				CMYKIconSLabel1.setIcon(cyan_image);
			}
		}

		moveSeparation("Cyan", CYAN_COLOR);
		messageTextPane.setVisible(true);
	}

	private void scanCyan() {
		ArrayList arr = null;
		// Clearing the reset flag before scanning lets the model tell a fresh run from one the
		// user has cancelled.
		isReset = false;
		m_model.setReset(isReset);
		try {
			// The scan indices run 0 to 3 for Cyan, Magenta, Yellow and Black, and the order of
			// the calls matches the order in which StripWorker advances. A null result ends the
			// chain silently and no further separations are scanned.
			arr = m_model.scan(0);
			System.out.println(arr);
			if (arr == null) {
				return;
			}

			// The icons and message are updated on the event thread, while the next scan goes on
			// at once on this thread.
			SwingUtilities.invokeLater(m_worker);

			System.out.println("call to scanMagenta");
			scanMagenta();

		} catch (StatusException ex) {
			System.out.println(ex.getMessageForErrorCode());
			try {
				m_model.clearError();
			} catch (StatusException e) {
				System.out.println(e.getMessageForErrorCode());
			}

			SOptionPane.showMessageDialog(this, CommonDef.getDisplayString("ErrorDuringScanTryAgain"));
			// On a scan error the error state is cleared and the user is told. The whole cyan step
			// is then retried, and its icons are reset for the current pass. Each retry recurses,
			// so the stack grows with every failed attempt.
			startCyan();
		}

	}

	/**
	 * This method will display the scan procedure of the Magenta patch, and moves the separation to Yellow
	 * 
	 */
	protected void scanMagenta() {
		ArrayList arr = null;
		try {
			arr = m_model.scan(1);
			if (arr == null) {
				return;
			}
			SwingUtilities.invokeLater(m_worker);
			System.out.println("call to scanYellow");
			scanYellow();
		} catch (StatusException ex) {
			System.out.println(ex.getMessageForErrorCode());
			try {
				m_model.clearError();
			} catch (StatusException e) {
				System.out.println(e.getMessageForErrorCode());
			}

			SOptionPane.showMessageDialog(this, CommonDef.getDisplayString("ErrorDuringScanTryAgain"));
			// The retry stays on the same separation and does not reset the icons, because the
			// previous separations are already done.
			scanMagenta();
		}

	}

	/**
	 * This method will display the scan procedure of the Yellow patch, and moves the separation to Black
	 * 
	 */
	protected void scanYellow() {
		ArrayList arr = null;
		try {
			arr = m_model.scan(2);
			if (arr == null) {
				return;
			}
			SwingUtilities.invokeLater(m_worker);
			System.out.println("call to scanBlack");
			scanBlack();
		} catch (StatusException ex) {
			System.out.println(ex.getMessageForErrorCode());
			try {
				m_model.clearError();
			} catch (StatusException e) {
				System.out.println(e.getMessageForErrorCode());
			}

			SOptionPane.showMessageDialog(this, CommonDef.getDisplayString("ErrorDuringScanTryAgain"));
			scanYellow();
		}

	}

	/**
	 * This method will display the scan procedure of the Black patch. If auto calibration is 
	 * requested, the method will call scanCyan after scanning of Black is complete. Otherwise, scan procedure is complete.
	 * 
	 */
	protected void scanBlack() {

		ArrayList arr = null;
		try {
			arr = m_model.scan(3);
			if (arr == null) {
				return;
			}
			SwingUtilities.invokeLater(m_worker);

			// In auto mode the chain starts over at cyan for the second pass. With one step it
			// ends here, and the final StripWorker run enables Next.
			if (numSteps == 2)// auto so scan cyan now.
			{
				scanCyan();

			}
		} catch (StatusException ex) {
			System.out.println(ex.getMessageForErrorCode());
			try {
				m_model.clearError();
			} catch (StatusException e) {
				System.out.println(e.getMessageForErrorCode());
				// If clearing the error itself fails, the chain stops here instead of retrying.
				return;
			}

			SOptionPane.showMessageDialog(this, CommonDef.getDisplayString("ErrorDuringScanTryAgain"));
			scanBlack();
		}

	}


	/**
	 * This method is responsible for setting the content of the dialog that will display the information to the user and the 
	 * instructions to be followed regarding the calibration procedure for the current measuring device.
	 * @param sepName indicates the name of the current sampling 
	 * @param color indicates the color of the current sampling
	 */
	protected int prepareMessage(String sepName, Color color) {
		// The height is fixed at 45, whatever text was inserted.
		int messageHeight = 0;
		messageHeight = 45;

		messageTextPane.setVisible(true);
		DefaultStyledDocument lsd = new DefaultStyledDocument();
		SimpleAttributeSet attr = new SimpleAttributeSet();

		attr = new SimpleAttributeSet();
		StyleConstants.setFontFamily(attr, "Dialog");
		StyleConstants.setFontSize(attr, 11);
		StyleConstants.setBold(attr, false);

		try {

			// The device name selects the instruction keys. For a name matching none of DTP32,
			// DTP34 or Eye1, only the coloured separation name is shown. Any exception leaves the
			// document partly filled, and it is still installed.
			String s = CalibrationUtils.getInstance().getDeviceName();

			if (s.equalsIgnoreCase("DTP32")) {
				lsd.insertString(lsd.getLength(), CommonDef.getDisplayString("DTP32_1"), attr);
			}

			if (s.equalsIgnoreCase("DTP34")) {
				lsd.insertString(lsd.getLength(), CommonDef.getDisplayString("DTP34_instr_1"), attr);
			}

			if (s.equalsIgnoreCase("Eye1")) {
				lsd.insertString(lsd.getLength(), CommonDef.getDisplayString("Eye1_instr_1"), attr);
			}

			// Only the separation name is drawn bold and in its strip colour. The attributes are
			// switched back to plain black for the text that follows.
			StyleConstants.setBold(attr, true);
			StyleConstants.setForeground(attr, color);
			lsd.insertString(lsd.getLength(), CommonDef.getDisplayString(sepName), attr);
			StyleConstants.setBold(attr, false);
			StyleConstants.setForeground(attr, Color.BLACK);

			if (s.equalsIgnoreCase("DTP32")) {
				lsd.insertString(lsd.getLength(), CommonDef.getDisplayString("DTP32_2"), attr);
			}

			if (s.equalsIgnoreCase("DTP34")) {
				lsd.insertString(lsd.getLength(), CommonDef.getDisplayString("DTP34_instr_2"), attr);
			}

			if (s.equalsIgnoreCase("Eye1")) {
				lsd.insertString(lsd.getLength(), CommonDef.getDisplayString("Eye1_instr_2"), attr);
				lsd.insertString(lsd.getLength(), CommonDef.getDisplayString("Eye1_instr_3"), attr);
				lsd.insertString(lsd.getLength(), CommonDef.getDisplayString("Eye1_instr_4"), attr);
			}


		} catch (Exception exc) {
		}

		messageTextPane.setDocument(lsd);

		return messageHeight;
	}

	/**
	 * This method will assist with the scanning procedure and move the separation to the separation being the string passed.
	 * 
	 * @param sepName
	 *            the name of the separation the scan procedure is currently using
	 * @param color
	 *            The color assign to the current separation to me measured
	 */
	void moveSeparation(String sepName, Color color) {
		prepareMessage(sepName, color);
		// currSep drives the next StripWorker step, so it has to match the separation whose scan
		// comes next.
		currSep = sepName;

	}

	/**
	 * Resets the scan when the reset button has been pressed.
	 * 
	 * @param e
	 *            action event from user
	 */
	void testPressed(ActionEvent e) {
		reset();
	}

	/*
	 * This method marks the scan as reset, and resets the model unless a scan is currently in progress.
	 */
	void reset() {
		isReset = true;
		m_model.setReset(isReset);
		// A scan in progress is only flagged through setReset. The model reset runs at once only
		// when no scan is active.
		if (!m_model.isScan())
			m_model.reset();

	}

	public CalibrationUtils getModel() {
		return m_model;
	}

	/**
	 * Set TestabilityIDs
	 */
	private void setTestabilityIDs() {
		resetButton.setName(CalibrationIDsDefs.measureChartDTPResetButton.getID());
	}

	/**
	 * Worker thread that runs the whole scan chain off the event thread, because m_model.scan
	 * blocks until a strip is read. The flag must be set to true before start(), or run() does
	 * nothing.
	 */
	class CalibrationScan extends Thread {
		private boolean isInterrupted = false;
		// The scan thread this one replaces, read while m_thread still refers to it.
		private final Thread previous = m_thread;
		
		public void run() {

			if (isInterrupted) {
				// Let the replaced thread see the reset and finish before the flag is cleared.
				if (previous != null) {
					try {
						previous.join();
					} catch (InterruptedException e) {
						return;
					}
				}
				scanCyan();
			}
		}

		public void setInterrupted(boolean interrupted) {
			this.isInterrupted = interrupted;
		}

		public boolean getInterrupted() {
			return isInterrupted;
		}
	}


	/**
	 * Advances the on-screen state by one separation after a successful scan. It is queued with
	 * invokeLater, so it runs on the event thread, possibly after the scanning thread has already
	 * started the next scan. It is keyed on currSep, which this same run then moves forward. The
	 * order is Cyan, Magenta, Yellow, Black.
	 */
	class StripWorker implements Runnable {
		public void run() {
			if (currSep.equals("Cyan")) {
				if (currStep == 1) {
					waitForScanMLabel.setIcon(wait_image);
					waitForScanCLabel.setIcon(check_image);
					CMYKIconSLabel.setIcon(magenta_image);
					moveSeparation("Magenta", MAGENTA_COLOR);
				} else {
					waitForScanMLabel1.setIcon(wait_image);
					waitForScanCLabel1.setIcon(check_image);
					CMYKIconSLabel1.setIcon(magenta_image);
					moveSeparation("Magenta", MAGENTA_COLOR);
				}
			} else if (currSep.equals("Magenta")) {
				if (currStep == 1) {
					waitForScanYLabel.setIcon(wait_image);
					waitForScanMLabel.setIcon(check_image);
					CMYKIconSLabel.setIcon(yellow_image);
				} else {
					waitForScanYLabel1.setIcon(wait_image);
					waitForScanMLabel1.setIcon(check_image);
					CMYKIconSLabel1.setIcon(yellow_image);
				}
				moveSeparation("Yellow", YELLOW_COLOR);
			} else if (currSep.equals("Yellow")) {
				if (currStep == 1) {
					waitForScanBLabel.setIcon(wait_image);
					waitForScanYLabel.setIcon(check_image);
					CMYKIconSLabel.setIcon(black_image);
				} else {
					waitForScanBLabel1.setIcon(wait_image);
					waitForScanYLabel1.setIcon(check_image);
					CMYKIconSLabel1.setIcon(black_image);
				}
				moveSeparation("Black", BLACK_COLOR);
			} else if (currSep.equals("Black")) {
				// On the last pass, the panel hides the instructions and enables Next in the
				// parent wizard. It also asks the wizard to calculate the calibration. The parent
				// must be a CalibrationWizard, or the casts fail.
				if (currStep == numSteps) {
					messageTextPane.setVisible(false);
					((CalibrationWizard) m_parent).next.setEnabled(true);
					((CalibrationWizard) m_parent).next.requestFocus();
					((CalibrationWizard) m_parent).calculateCalibration();

					if (currStep == 1) {
						waitForScanBLabel.setIcon(check_image);
						CMYKIconSLabel.setIcon(done_image);
					} else {
						waitForScanBLabel1.setIcon(check_image);
						CMYKIconSLabel1.setIcon(done_image);
					}
				} else {
					waitForScanBLabel.setIcon(check_image);
					CMYKIconSLabel.setIcon(done_image);
					waitForScanCLabel1.setIcon(wait_image);
					CMYKIconSLabel1.setIcon(cyan_image);
					currStep++;
					CalibrationUtils.getInstance().setSeparationCount(currStep);
					moveSeparation("Cyan", CYAN_COLOR);
				}
			}
		}
	}
}
