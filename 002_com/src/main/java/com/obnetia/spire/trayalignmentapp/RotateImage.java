package com.obnetia.spire.trayalignmentapp;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayAlignmentInfo;
import com.obnetia.spire.trayalignmentapp.utils.CommonDef;
import com.obnetia.spire.trayalignmentapp.utils.TrayAlignmentEvent;
import com.obnetia.spire.trayalignmentapp.utils.TrayAlignmentEventListener;
import com.obnetia.spire.trayalignmentapp.utils.TrayAlignmentModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class RotateImage extends JPanel implements TrayAlignmentEventListener {
	/**
	 * Every icon is loaded once per panel. Several fields share the same file, so only four
	 * distinct rotate images are used.
	 */
	private ImageIcon imgDegree = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH+"degree.gif");
	private ImageIcon ang = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH+"Rotate6.jpg");
	protected JTextPane messageTextPane = new JTextPane();
	/**
	 * FU image label.
	 */
	private JLabel FU = new JLabel();
	/**
	 * FD image label.
	 */
	private JLabel FD = new JLabel();
	/**
	 * Portrait SEF icon for the FU label.
	 */
	private ImageIcon imgPortr_SEF_FU = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH+"rotate1.gif");
	/**
	 * Portrait SEF icon for the FD label.
	 */
	private ImageIcon imgPortr_SEF_FD = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH+"rotate6.gif");
	/**
	 * Portrait LEF icon for the FU label.
	 */
	private ImageIcon imgPortr_LEF_FU = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH+"rotate4.gif");
	/**
	 * Portrait LEF icon for the FD label.
	 */
	private ImageIcon imgPortr_LEF_FD = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH+"rotate7.gif");
	/**
	 * Landscape SEF icon for the FU label.
	 */
	private ImageIcon imgLadsc_SEF_FU = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH+"rotate4.gif");
	/**
	 * Landscape SEF icon for the FD label.
	 */
	private ImageIcon imgLadsc_SEF_FD = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH+"rotate7.gif");
	/**
	 * Landscape LEF icon for the FU label.
	 */
	private ImageIcon imgLadsc_LEF_FU = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH+"rotate1.gif");
	/**
	 * Landscape LEF icon for the FD label.
	 */
	private ImageIcon imgLadsc_LEF_FD = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH+"rotate6.gif");
	SSpinner cpSFURear = new SSpinner();
	SSpinner cpSFULead = new SSpinner();
	private TrayAlignmentModel m_model;

	private void setTestabilityIDs(){
		cpSFURear.setName(TrayAlignmentIDsDefs.SFURearRotateSp.getID());
		cpSFULead.setName(TrayAlignmentIDsDefs.SFULeadRotateSp.getID());
	}
	private void initialize() {
		init();
		setTestabilityIDs();
	}

	public RotateImage() {
		setLayout( new GridBagLayout() );
		initialize();
		setBackground(CommonDef.mDialogColor);
	}

	private void init() {
		cpSFURear.setPreferredSize(new Dimension(50, 18));
		cpSFULead.setPreferredSize(new Dimension(50, 18));
		DefaultStyledDocument lsd = new DefaultStyledDocument();
		SimpleAttributeSet attr = new SimpleAttributeSet();
		// This replaces the set made on the line above; only this new set is used.
		attr = new SimpleAttributeSet();
		StyleConstants.setBold(attr,false);
		try
		{
			lsd.insertString(lsd.getLength(), TrayAlignmentDlg.getDisplayString("IP_Label_RI"), attr);
			lsd.insertString(lsd.getLength(), TrayAlignmentDlg.getDisplayString("StepRI_1"), attr);
			lsd.insertString(lsd.getLength(), TrayAlignmentDlg.getDisplayString("StepRI_2"), attr);
		}
		catch (Exception exc){}
		messageTextPane.setDocument(lsd);
		messageTextPane.setBackground(CommonDef.mDialogColor);
		// A gridwidth of 0 (REMAINDER) lets the message span both icon columns, and it fills
		// them, so a page narrower than its lines wraps them at the icons' width.
		this.add(messageTextPane, new GridBagConstraints( 0, 0, 0, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets( 20, 16, 0, 20 ), 0, 0 ));



		FU.setIcon(imgPortr_SEF_FU);
		this.add(FU, new GridBagConstraints( 0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets( 20, 50, 0, 0 ), 0, 0 ));
		FD.setIcon(imgPortr_SEF_FD);
		this.add(FD, new GridBagConstraints( 1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets( 20, 100, 0, 0 ), 0, 0 ));

		JLabel lDegree1 = new JLabel(":", imgDegree, SwingConstants.CENTER);
		this.add(lDegree1, new GridBagConstraints( 0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets( 20, 56, 0, 0 ), 0, 0 ));
		// The spinner shares the degree label's cell and is shifted right past it. Example: if the
		// label is 20 pixels wide, the left inset is 77, one pixel beyond the label's 56 plus 20.
		int width = 57 + lDegree1.getPreferredSize().width;
		this.add(cpSFURear, new GridBagConstraints( 0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets( 20, width, 0, 0), 0, 0 ));

		JLabel lDegree2 = new JLabel(":", imgDegree, SwingConstants.CENTER);
		this.add(lDegree2, new GridBagConstraints( 1, 2, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets( 20, 106, 0, 0 ), 0, 0 ));
		width = 107 + lDegree2.getPreferredSize().width;
		this.add(cpSFULead, new GridBagConstraints( 1, 2, 1, 1, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets( 20, width, 0, 0 ), 0, 0 ));
	}

	/**
	 * This must run after setModel, because it reads m_model. Each call adds another change
	 * listener to each spinner.
	 */
	public void setValues(){
		Float value = new Float(m_model.getTrayAlignment().getUpPosition().getRotation());
		Float min = new Float(TrayAlignmentInfo.MIN_ROTATE_VALUE);
		Float max = new Float(TrayAlignmentInfo.MAX_ROTATE_VALUE);
		Float step = new Float(TrayAlignmentInfo.IMAGE_ROTATE_STEP);
		SpinnerRotateImageModel model = new SpinnerRotateImageModel(value, min, max, step);
		 cpSFURear.setModel(model);
		 cpSFURear.addChangeListener(
                new ChangeListener() {
                   public void stateChanged(ChangeEvent e){
                    	SpinnerRotateImageModel model  = (SpinnerRotateImageModel)cpSFURear.getModel();
                   } //end of stateChanged
                } // end of ChangeListener
              );

		value = new Float(m_model.getTrayAlignment().getDownPosition().getRotation());
		model = new SpinnerRotateImageModel(value, min, max, step);
		cpSFULead.setModel(model);
		 cpSFULead.addChangeListener(
                new ChangeListener() {
                   public void stateChanged(ChangeEvent e){
                    	SpinnerRotateImageModel model  = (SpinnerRotateImageModel)cpSFULead.getModel();
                   } //end of stateChanged
                } // end of ChangeListener
              );
	}
	public void setModel(TrayAlignmentModel model){
		this.m_model = model;
		// Registers this panel, so from now on the model's events drive changeData, updateImages
		// and updateData here.
		m_model.addTrayEventListener(this);
	}
	public TrayAlignmentModel getModel(){
		return m_model;
	}
	/**
	 * Types 0..3 pick the portrait or landscape and SEF or LEF icon pair. Any other type leaves
	 * both icons unchanged.
	 */
	private void setImages(int type){
		switch (type) {
		case 0:
			FU.setIcon(imgPortr_SEF_FU);
			FD.setIcon(imgPortr_SEF_FD);
			break;
		case 1:
			FU.setIcon(imgPortr_LEF_FU);
			FD.setIcon(imgPortr_LEF_FD);
			break;
		case 2:
			FU.setIcon(imgLadsc_SEF_FU);
			FD.setIcon(imgLadsc_SEF_FD);
			break;
		case 3:
			FU.setIcon(imgLadsc_LEF_FU);
			FD.setIcon(imgLadsc_LEF_FD);
			break;
		default:
			break;
		}
	}
	public void changeData(TrayAlignmentEvent e){
		TrayAlignmentInfo info = (TrayAlignmentInfo)e.getSource();
		// A null source resets both spinners to 0 but still applies the image type.
		if (info != null){
			cpSFURear.setValue(new Float(info.getUpPosition().getRotation()));
			cpSFULead.setValue(new Float(info.getDownPosition().getRotation()));
		}
		else {
			cpSFURear.setValue(new Float(0.0f));
			cpSFULead.setValue(new Float(0.0f));
		}
		setImages(e.getType());
	}
	public void updateImages(TrayAlignmentEvent e)
	{
		int type = e.getType();
		// A type of -1 means no image change.
		if (type != -1){
			setImages(type);
		}
	}
	public void updateData(TrayAlignmentEvent e){
		TrayAlignmentInfo info = (TrayAlignmentInfo)e.getSource();
		// The casts assume the spinner values are Floats, as set by setValues, changeData
		// and clear().
		info.getUpPosition().setRotation(((Float)cpSFURear.getValue()));
		info.getDownPosition().setRotation((Float)cpSFULead.getValue());
	}
    /**
     * Spinner model that steps float rotation values.
     */
    private class SpinnerRotateImageModel extends SSpinnerNumberModel
    {
        /**
         * Records the direction of the last step request, 1 or -1, so it can be read back after
         * the spinner moves.
         */
        private int mIncrValue = 0;

        /**
         * Constructs a <code>SpinnerNumberModel</code> with the specified
         * <code>value</code>,<code>minimum</code>,<code>maximum</code>,and
         * <code>stepSize</code>.
         */
        public SpinnerRotateImageModel(Float value, Float minimum,
                                  Float maximum, Float stepSize)
        {
            super(value, minimum, maximum, stepSize);
        }

        /**
         * Return the direction of the last step (1 up, -1 down).
         */
        public int getIncrValue()
        {
            return mIncrValue;
        }

        /**
         * Return the next <code>Number</code> in the sequence,
         * or <code>null</code> if there is no next value.
         */
        @Override
		public Object getNextValue()
        {
            mIncrValue = 1;

            return incrValue(mIncrValue);
        }

        /**
         * Return the previous <code>Number</code> in the sequence, or
         * <code>null</code> if there is no previous value.
         */
        @Override
		public Object getPreviousValue()
        {
            mIncrValue = -1;

            return incrValue(mIncrValue);
        }

        /**
         * Returns a <code>Float</code> whose value is <code>(value +&nbsp;stepSize*dir)</code>,
         * or <code>null</code> if it lies outside <code>minimum</code> and <code>maximum</code>.
         *
         * @see #getPreviousValue
         * @see #getNextValue
         */
        private Number incrValue(int dir)
        {
            Object value = super.getValue();
            Number stepSize = super.getStepSize();
            Comparable minimum = super.getMinimum();
            Comparable maximum = super.getMaximum();

            // Computed in double, then narrowed to Float. Example: 0.5 plus a step of 0.1 gives
            // 0.6, stored as the nearest float.
            double v = ((Number)value).doubleValue() + (stepSize.doubleValue() * dir);
            Number newValue = new Float(v);

            // A value outside min..max returns null, which tells the spinner not to move. The
            // limits themselves are allowed.
            if ((maximum != null) && (maximum.compareTo(newValue)) < 0)
            {
                return null;
            }
            else if ((minimum != null) && (minimum.compareTo(newValue)) > 0)
            {
                return null;
            }
            else
            {
                return newValue;
            }
        }
    }
    public void clear()
    {
    	// Zero as a Float, so the spinners show 0.0.
    	cpSFURear.setValue(new Float(0.0f));
    	cpSFULead.setValue(new Float(0.0f));
    }
}
