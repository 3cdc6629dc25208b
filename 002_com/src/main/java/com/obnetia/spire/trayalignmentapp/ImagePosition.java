/*
 * Shows two tray illustrations, each with a rear and a lead position spinner and with arrow icons
 * that point the way the last spinner arrow click moved a value. Values come in through
 * changeData, which copies the up- and down-position values from the event's TrayAlignmentInfo
 * into the four spinners. They go back out through updateData, which writes the spinner values
 * into the event's info. setImages stores the event type in m_state and picks the illustrations
 * and label icons; the spinners' change listeners read m_state to decide which pair of arrow
 * labels to update. setValues must install SpinnerPositionModel instances before any spinner
 * change, because the listeners cast each spinner's model to that type.
 */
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

/**
 * setModel registers the panel with a TrayAlignmentModel; changeData, updateImages and updateData
 * each take a TrayAlignmentEvent whose source or type drives them.
 */
public class ImagePosition extends JPanel implements TrayAlignmentEventListener {

    /**
     * Arrow labels start without an icon; a listener puts an up or down arrow on one label of a
     * pair and clears the other. Labels ending in 1 sit over the first illustration and are driven
     * by the cpSFU spinners; labels ending in 2 sit over the second and are driven by the cpSFD
     * spinners.
     */
    private JLabel m_lRearUp1 = new JLabel();
    private JLabel m_lRearUp2 = new JLabel();
    private JLabel m_lRearDown1 = new JLabel();
    private JLabel m_lRearDown2 = new JLabel();
    private JLabel m_lLeadUp1 = new JLabel();
    private JLabel m_lLeadUp2 = new JLabel();
    private JLabel m_lLeadDown1 = new JLabel();
    private JLabel m_lLeadDown2 = new JLabel();
    protected JTextPane messageTextPane = new JTextPane();
    /**
     * setImages swaps the icons of these two labels by tray type.
     */
    private JLabel imgFU = new JLabel();
    private JLabel imgFD = new JLabel();
    /**
     * init replaces these with labels that carry text and an icon; setImages later changes only
     * their icons, so their text stays fixed for every type.
     */
    JLabel lRearFU = new JLabel();
    JLabel lRearFD = new JLabel();
    JLabel lLeadFU = new JLabel();
    JLabel lLeadFD = new JLabel();

    /**
     * Pairs of fields load the same file, for example the _SEF_FU portrait and _LEF_FU landscape
     * icons both come from position4.gif. As a result, types 0 and 3 show the same illustrations,
     * and so do types 1 and 2.
     */
    private ImageIcon imgPortrait_SEF_FU = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH + "position4.gif");
    private ImageIcon imgPortrait_SEF_FD = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH + "rotate3.gif");
    private ImageIcon imgPortrait_LEF_FU = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH + "position3.gif");
    private ImageIcon imgPortrait_LEF_FD = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH + "position2.gif");
    private ImageIcon imgLandsc_LEF_FU = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH + "position4.gif");
    private ImageIcon imgLandsc_LEF_FD = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH + "rotate3.gif");
    private ImageIcon imgLandsc_SEF_FU = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH + "position3.gif");
    private ImageIcon imgLandsc_SEF_FD = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH + "position2.gif");
    private ImageIcon imgRear = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH + "rear.gif");
    private ImageIcon imgLead = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH + "lead.gif");
    private ImageIcon imgRearUp = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH + "rearUp.gif");
    private ImageIcon imgRearDown = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH + "rearDown.gif");
    private ImageIcon imgLeadDown = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH + "leadDown.gif");
    private ImageIcon imgLeadUp = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH + "leadUp.gif");
    /**
     * In changeData and updateData, the cpSFU spinners map to the up position and the cpSFD
     * spinners to the down position.
     */
    SSpinner cpSFURear = new SSpinner();
    SSpinner cpSFULead = new SSpinner();
    SSpinner cpSFDRear = new SSpinner();
    SSpinner cpSFDLead = new SSpinner();

    /**
     * Last type passed to setImages, with 0 to 3 as the handled cases. It stays 0 until the first
     * changeData or updateImages, so until then the listeners act as for type 0.
     */
    private int m_state;
    /**
     * Set by setModel; setValues dereferences it, so setModel must run first.
     */
    private TrayAlignmentModel m_model;

    /**
     * Gives each spinner a component name from TrayAlignmentIDsDefs, so it can be looked up by
     * name.
     */
    private void setTestabilityIDs() {
        cpSFURear.setName(TrayAlignmentIDsDefs.SFURearSp.getID());
        cpSFULead.setName(TrayAlignmentIDsDefs.SFULeadSp.getID());
        cpSFDRear.setName(TrayAlignmentIDsDefs.SFDRearSp.getID());
        cpSFDLead.setName(TrayAlignmentIDsDefs.SFDLeadSp.getID());
    }

    private void initialize() {
        init();

        setTestabilityIDs();
    }

    /**
     * The GridBagLayout is set before initialize because init adds every child with
     * GridBagConstraints.
     */
    public ImagePosition() {
        setLayout(new GridBagLayout());
        initialize();
        setBackground(CommonDef.mDialogColor);

    }

    /**
     * Builds the whole layout and attaches the spinner listeners, once, from the constructor. The
     * listeners' model cast needs the models that setValues installs.
     */
    private void init() {
        //change cpSFURear size
        cpSFURear.setPreferredSize(new Dimension(48, 18));
        //change cpSFULead size
        cpSFULead.setPreferredSize(new Dimension(48, 18));
        //change cpSFDRear size
        cpSFDRear.setPreferredSize(new Dimension(48, 18));
        //change cpSFDLead size
        cpSFDLead.setPreferredSize(new Dimension(48, 18));
        // The three display strings are appended in order, each at the current end of the
        // document, all with the same non-bold attributes.
        DefaultStyledDocument lsd = new DefaultStyledDocument();
        SimpleAttributeSet attr = new SimpleAttributeSet();
        attr = new SimpleAttributeSet();
        StyleConstants.setBold(attr, false);
        // Any exception from insertString is ignored, so the pane keeps whichever strings were
        // inserted before it.
        try {
            lsd.insertString(lsd.getLength(), TrayAlignmentDlg.getDisplayString(
                    "IP_Label_IP"), attr);
            lsd.insertString(lsd.getLength(), TrayAlignmentDlg.getDisplayString(
                    "StepIP_1"), attr);
            lsd.insertString(lsd.getLength(), TrayAlignmentDlg.getDisplayString(
                    "StepIP_2"), attr);
        } catch (Exception exc) {

        }
        messageTextPane.setDocument(lsd);
        messageTextPane.setBackground(CommonDef.mDialogColor);

        // A gridwidth of -1 (GridBagConstraints.RELATIVE) makes the message span up to the
        // next-to-last column, and it fills them, so a page narrower than its lines wraps them
        // at the illustrations' width rather than at the longest word.
        add(messageTextPane, new GridBagConstraints(0, 0, -1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(20,
                16, 0, 20), 0, 0));

        // Cells (0,1) and (1,1) each hold several components stacked on each other and placed by
        // their top and left insets, which puts the arrow labels over or beside the illustrations.
        // Changing one inset moves only that piece relative to its illustration.
        add(m_lRearUp1, new GridBagConstraints(0, 1, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12,
                108, 0, 0), 0, 0));
        imgFU.setIcon(imgPortrait_SEF_FU);
        add(imgFU, new GridBagConstraints(0, 1, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(18,
                62, 0, 0), 0, 0));

        add(m_lLeadDown1, new GridBagConstraints(0, 1, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(63,
                54, 0, 0), 0, 0));
        add(m_lLeadUp1, new GridBagConstraints(1, 1, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(63,
                0, 0, 0), 0, 0));
        add(m_lRearDown1, new GridBagConstraints(0, 2, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,
                108, 0, 0), 0, 0));
        add(m_lRearUp2, new GridBagConstraints(1, 1, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12,
                151, 0, 0), 0, 0));
        imgFD.setIcon(imgPortrait_SEF_FD);
        // weighty 1 on imgFD is the only nonzero weight, so row 1 takes all extra height when the
        // panel is taller than its contents.
        add(imgFD, new GridBagConstraints(1, 1, 1, 1, 0, 1,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(18,
                105, 0, 0), 0, 0));

        add(m_lRearDown2, new GridBagConstraints(1, 2, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0,
                151, 0, 0), 0, 0));
        add(m_lLeadDown2, new GridBagConstraints(1, 1, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(63,
                96, 0, 0), 0, 0));
        add(m_lLeadUp2, new GridBagConstraints(2, 1, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(63,
                0, 0, 0), 0, 0));

        // The label with the IP_Rear text starts with the imgLead icon and the IP_Lead label with
        // imgRear; setImages keeps this pairing for types 0 and 3 and swaps it for types 1 and 2.
        lRearFU = new JLabel(TrayAlignmentDlg.getDisplayString("IP_Rear"), imgLead, SwingConstants.CENTER);
        add(lRearFU, new GridBagConstraints(0, 2, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12,
                60, 0, 0), 0, 0));

        // The spinner shares the label's cell and is pushed right past it: the label's 60 left
        // inset, plus its preferred width, plus 3 pixels. With a 40-pixel label the spinner's left
        // inset is 103. The label text must be set before this line so that its width counts.
        int width = 63 + lRearFU.getPreferredSize().width;
        add(cpSFURear, new GridBagConstraints(0, 2, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12,
                width, 0, 0), 0, 0));
        lRearFD = new JLabel(TrayAlignmentDlg.getDisplayString("IP_Rear"), imgLead, SwingConstants.CENTER);
        add(lRearFD, new GridBagConstraints(1, 2, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12,
                105, 0, 0), 0, 0));
        // Same placement for the second illustration, using the label's 105 inset plus 2 pixels; a
        // 40-pixel label gives 147.
        width = 107 + lRearFD.getPreferredSize().width;
        add(cpSFDRear, new GridBagConstraints(1, 2, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12,
                width, 0, 0), 0, 0));

        lLeadFU = new JLabel(TrayAlignmentDlg.getDisplayString("IP_Lead"), imgRear, SwingConstants.CENTER);

        // The bottom inset of 20 on the last row gives the panel its bottom margin.
        add(lLeadFU, new GridBagConstraints(0, 3, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6,
                60, 20, 0), 0, 0));
        width = 63 + lLeadFU.getPreferredSize().width;
        add(cpSFULead, new GridBagConstraints(0, 3, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6,
                width, 20, 0), 0, 0));
        lLeadFD = new JLabel(TrayAlignmentDlg.getDisplayString("IP_Lead"), imgRear, SwingConstants.CENTER);
        add(lLeadFD, new GridBagConstraints(1, 3, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6,
                105, 20, 0), 0, 0));
        width = 107 + lLeadFD.getPreferredSize().width;
        add(cpSFDLead, new GridBagConstraints(1, 3, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6,
                width, 20, 0), 0, 0));

        // The up-lead spinner drives the first illustration's arrows: the rear arrows in types 0
        // and 3, the lead arrows in types 1 and 2. The direction is the model's last arrow click,
        // so a click up shows the up arrow and hides the down one. Direction 0 (no click yet) or a
        // state outside 0 to 3 leaves the icons unchanged. A typed edit reuses the direction of
        // the previous click.
        cpSFULead.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Only setValues creates this private type, so this cast needs setValues to have
                // run.
                SpinnerPositionModel model = (SpinnerPositionModel) cpSFULead.getModel();
                switch (m_state) {
                    case 0:
                        if (model.getIncrValue() > 0) {
                            m_lRearDown1.setIcon(null);
                            m_lRearUp1.setIcon(imgRearUp);
                        } else if (model.getIncrValue() < 0) {
                            m_lRearUp1.setIcon(null);
                            m_lRearDown1.setIcon(imgRearDown);
                        }
                        break;
                    case 1:
                        if (model.getIncrValue() > 0) {
                            m_lLeadDown1.setIcon(null);
                            m_lLeadUp1.setIcon(imgLeadUp);
                        } else if (model.getIncrValue() < 0) {
                            m_lLeadUp1.setIcon(null);
                            m_lLeadDown1.setIcon(imgLeadDown);
                        }
                        break;
                    case 2:
                        if (model.getIncrValue() > 0) {
                            m_lLeadDown1.setIcon(null);
                            m_lLeadUp1.setIcon(imgLeadUp);
                        } else if (model.getIncrValue() < 0) {
                            m_lLeadUp1.setIcon(null);
                            m_lLeadDown1.setIcon(imgLeadDown);
                        }
                        break;
                    case 3:
                        if (model.getIncrValue() > 0) {
                            m_lRearDown1.setIcon(null);
                            m_lRearUp1.setIcon(imgRearUp);
                        } else if (model.getIncrValue() < 0) {
                            m_lRearUp1.setIcon(null);
                            m_lRearDown1.setIcon(imgRearDown);
                        }
                        break;
                }
            }
        });

        // Same mapping as the up-lead listener, applied to the second illustration's arrow labels.
        cpSFDLead.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {

                SpinnerPositionModel model = (SpinnerPositionModel) cpSFDLead.getModel();
                switch (m_state) {
                    case 0:
                        if (model.getIncrValue() > 0) {
                            m_lRearDown2.setIcon(null);
                            m_lRearUp2.setIcon(imgRearUp);
                        } else if (model.getIncrValue() < 0) {
                            m_lRearUp2.setIcon(null);
                            m_lRearDown2.setIcon(imgRearDown);
                        }
                        break;
                    case 1:
                        if (model.getIncrValue() > 0) {
                            m_lLeadDown2.setIcon(null);
                            m_lLeadUp2.setIcon(imgLeadUp);
                        } else if (model.getIncrValue() < 0) {
                            m_lLeadUp2.setIcon(null);
                            m_lLeadDown2.setIcon(imgLeadDown);
                        }
                        break;
                    case 2:
                        if (model.getIncrValue() > 0) {
                            m_lLeadDown2.setIcon(null);
                            m_lLeadUp2.setIcon(imgLeadUp);
                        } else if (model.getIncrValue() < 0) {
                            m_lLeadUp2.setIcon(null);
                            m_lLeadDown2.setIcon(imgLeadDown);
                        }
                        break;
                    case 3:
                        if (model.getIncrValue() > 0) {
                            m_lRearDown2.setIcon(null);
                            m_lRearUp2.setIcon(imgRearUp);
                        } else if (model.getIncrValue() < 0) {
                            m_lRearUp2.setIcon(null);
                            m_lRearDown2.setIcon(imgRearDown);
                        }
                        break;
                }
            }
        });
        // The up-rear spinner works the other way from the lead spinner. In types 0 and 3 it
        // drives the lead arrows with the sign inverted, so a click up shows the lead down arrow.
        // In types 1 and 2 it drives the rear arrows with the same sign.
        cpSFURear.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                SpinnerPositionModel model = (SpinnerPositionModel) cpSFURear.getModel();
                switch (m_state) {
                    case 0:
                        if (model.getIncrValue() > 0) {
                            m_lLeadUp1.setIcon(null);
                            m_lLeadDown1.setIcon(imgLeadDown);
                        } else if (model.getIncrValue() < 0) {
                            m_lLeadDown1.setIcon(null);
                            m_lLeadUp1.setIcon(imgLeadUp);
                        }
                        break;
                    case 1:
                        if (model.getIncrValue() > 0) {
                            m_lRearDown1.setIcon(null);
                            m_lRearUp1.setIcon(imgRearUp);
                        } else if (model.getIncrValue() < 0) {
                            m_lRearUp1.setIcon(null);
                            m_lRearDown1.setIcon(imgRearDown);
                        }
                        break;
                    case 2:
                        if (model.getIncrValue() > 0) {
                            m_lRearDown1.setIcon(null);
                            m_lRearUp1.setIcon(imgRearUp);
                        } else if (model.getIncrValue() < 0) {
                            m_lRearUp1.setIcon(null);
                            m_lRearDown1.setIcon(imgRearDown);
                        }
                        break;
                    case 3:
                        if (model.getIncrValue() > 0) {
                            m_lLeadDown1.setIcon(null);
                            m_lLeadUp1.setIcon(imgLeadUp);
                        } else if (model.getIncrValue() < 0) {
                            m_lLeadUp1.setIcon(null);
                            m_lLeadDown1.setIcon(imgLeadDown);
                        }
                        break;
                }
            }
        });

        // Mirror of the up-rear listener, applied to the second illustration's arrow labels.
        cpSFDRear.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                SpinnerPositionModel model = (SpinnerPositionModel) cpSFDRear.getModel();
                switch (m_state) {
                    case 0:
                        if (model.getIncrValue() > 0) {
                            m_lLeadUp2.setIcon(null);
                            m_lLeadDown2.setIcon(imgLeadDown);
                        } else if (model.getIncrValue() < 0) {
                            m_lLeadDown2.setIcon(null);
                            m_lLeadUp2.setIcon(imgLeadUp);
                        }
                        break;
                    case 1:
                        if (model.getIncrValue() > 0) {
                            m_lRearDown2.setIcon(null);
                            m_lRearUp2.setIcon(imgRearUp);
                        } else if (model.getIncrValue() < 0) {
                            m_lRearUp2.setIcon(null);
                            m_lRearDown2.setIcon(imgRearDown);
                        }
                        break;
                    case 2:
                        if (model.getIncrValue() > 0) {
                            m_lRearDown2.setIcon(null);
                            m_lRearUp2.setIcon(imgRearUp);
                        } else if (model.getIncrValue() < 0) {
                            m_lRearUp2.setIcon(null);
                            m_lRearDown2.setIcon(imgRearDown);
                        }
                        break;
                    case 3:
                        if (model.getIncrValue() > 0) {
                            m_lLeadDown2.setIcon(null);
                            m_lLeadUp2.setIcon(imgLeadUp);
                        } else if (model.getIncrValue() < 0) {
                            m_lLeadUp2.setIcon(null);
                            m_lLeadDown2.setIcon(imgLeadDown);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Gives each spinner its own SpinnerPositionModel with the same bounds and step. Separate
     * instances are needed because each model keeps its own value and last click direction. All
     * four start from the up-position rear value; changeData later sets each spinner individually.
     */
    public void setValues() {
        Float value = new Float(m_model.getTrayAlignment().getUpPosition().getRearPosition());
        Float min = new Float(TrayAlignmentInfo.MIN_POSITION_VALUE);
        Float max = new Float(TrayAlignmentInfo.MAX_POSITION_VALUE);
        Float step = new Float(TrayAlignmentInfo.IMAGE_POSITION_STEP);

        SpinnerPositionModel model = new SpinnerPositionModel(value, min, max,
                step);
        cpSFURear.setModel(model);

        model = new SpinnerPositionModel(value, min, max, step);
        cpSFULead.setModel(model);
        model = new SpinnerPositionModel(value, min, max, step);
        cpSFDRear.setModel(model);
        model = new SpinnerPositionModel(value, min, max, step);
        cpSFDLead.setModel(model);
    }

    /**
     * Stores the model that setValues reads and registers this panel for its events; call it
     * before setValues.
     */
    public void setModel(TrayAlignmentModel model) {
        m_model = model;
        m_model.addTrayEventListener(this);
    }

    public TrayAlignmentModel getModel() {
        return m_model;
    }

    /**
     * Copies the event's tray values into the spinners, or zeroes them when there is no current
     * tray. It then applies the event type to the images and to m_state.
     */
    public void changeData(TrayAlignmentEvent e) {
        TrayAlignmentInfo info = (TrayAlignmentInfo) e.getSource();
        if (info.getCurrentTray() != null) {
            // The values are wrapped as Float because updateData casts each spinner value back to
            // Float.
            cpSFURear.setValue(new Float(info.getUpPosition().getRearPosition()));
            cpSFULead.setValue(new Float(info.getUpPosition().getLeadPosition()));
            cpSFDRear.setValue(new Float(info.getDownPosition().getRearPosition()));
            cpSFDLead.setValue(new Float(info.getDownPosition().getLeadPosition()));
        } else {
            cpSFURear.setValue(new Float(0.0f));
            cpSFULead.setValue(new Float(0.0f));
            cpSFDRear.setValue(new Float(0.0f));
            cpSFDLead.setValue(new Float(0.0f));
            // The arrows are cleared after the setValue calls. If setting a value notifies the
            // change listeners, they may put an arrow back from the model's last direction;
            // clearing afterwards leaves none.
            m_lLeadDown2.setIcon(null);
            m_lLeadUp2.setIcon(null);
            m_lLeadDown1.setIcon(null);
            m_lLeadUp1.setIcon(null);
            m_lRearDown2.setIcon(null);
            m_lRearUp2.setIcon(null);
            m_lRearDown1.setIcon(null);
            m_lRearUp1.setIcon(null);
        }

        // Runs in both branches, so m_state follows the event type even without a current tray.
        // Any listener run by the setValue calls above still sees the previous m_state.
        this.setImages(e.getType());
    }

    /**
     * Changes only the images and m_state, and type -1 leaves both as they are; changeData, by
     * contrast, passes any type on.
     */
    public void updateImages(TrayAlignmentEvent e) {
        int type = e.getType();
        if (type != -1) {
            this.setImages(type);
        }
    }

    /**
     * Records the type in m_state before the switch. A type outside 0 to 3 therefore changes
     * m_state but no icons, and the listeners then leave arrows unchanged.
     */
    private void setImages(int type) {
        m_state = type;
        switch (type) {
            case 0:
                imgFU.setIcon(imgPortrait_SEF_FU);
                imgFD.setIcon(imgPortrait_SEF_FD);
                lRearFU.setIcon(imgLead);
                lRearFD.setIcon(imgLead);
                lLeadFU.setIcon(imgRear);
                lLeadFD.setIcon(imgRear);
                break;

            case 1:
                imgFU.setIcon(imgPortrait_LEF_FU);
                imgFD.setIcon(imgPortrait_LEF_FD);
                lRearFU.setIcon(imgRear);
                lRearFD.setIcon(imgRear);
                lLeadFU.setIcon(imgLead);
                lLeadFD.setIcon(imgLead);
                break;

            case 2:
                imgFU.setIcon(imgLandsc_SEF_FU);
                imgFD.setIcon(imgLandsc_SEF_FD);
                lRearFU.setIcon(imgRear);
                lRearFD.setIcon(imgRear);
                lLeadFU.setIcon(imgLead);
                lLeadFD.setIcon(imgLead);
                break;

            case 3:
                imgFU.setIcon(imgLandsc_LEF_FU);
                imgFD.setIcon(imgLandsc_LEF_FD);
                lRearFU.setIcon(imgLead);
                lRearFD.setIcon(imgLead);
                lLeadFU.setIcon(imgRear);
                lLeadFD.setIcon(imgRear);
                break;
        }
    }

    /**
     * Writes the four spinner values back into the event's info. The casts need each spinner to
     * hold a Float, as every value set in this class is.
     */
    public void updateData(TrayAlignmentEvent e) {
        TrayAlignmentInfo info = (TrayAlignmentInfo) e.getSource();
        info.getUpPosition().setRearPosition(((Float) cpSFURear.getValue()).floatValue());
        info.getUpPosition().setLeadPosition(((Float) cpSFULead.getValue()).floatValue());
        info.getDownPosition().setRearPosition(((Float) cpSFDRear.getValue()).floatValue());
        info.getDownPosition().setLeadPosition(((Float) cpSFDLead.getValue()).floatValue());
    }

    /**
     * Number model that records the direction of the last arrow click in mIncrValue and computes
     * the next or previous value as a Float.
     */
    private class SpinnerPositionModel extends SSpinnerNumberModel {

        /**
         * Holds 0 until the first click, then 1 for next or -1 for previous. Setting the value in
         * other ways does not reset it.
         */
        private int mIncrValue = 0;

        public SpinnerPositionModel(Float value, Float minimum, Float maximum,
                Float stepSize) {
            super(value, minimum, maximum, stepSize);
        }

        public int getIncrValue() {
            return mIncrValue;
        }

        /**
         * The direction is stored before the bound check, so a click that would leave the range
         * still records it while the value stays.
         */
        public Object getNextValue() {
            mIncrValue = 1;
            return incrValue(mIncrValue);
        }

        public Object getPreviousValue() {
            mIncrValue = -1;
            return incrValue(mIncrValue);
        }

        /**
         * Adds one step in direction dir: value 2.0 with step 0.5 and dir -1 gives 1.5. A null
         * result means the new value is above the maximum or below the minimum, and a null next or
         * previous value leaves a JSpinner unchanged.
         */
        private Number incrValue(int dir) {
            Object value = super.getValue();
            Number stepSize = super.getStepSize();
            Comparable minimum = super.getMinimum();
            Comparable maximum = super.getMaximum();

            // The sum is formed in double and then narrowed to float, so a step that is not exact
            // in binary can leave a small rounding offset.
            double v = ((Number) value).doubleValue() + stepSize.doubleValue() *
                    (long) dir;

            Number newValue = new Float((float) v);
            // The bounds are inclusive: a result equal to the maximum or the minimum is returned.
            if ((maximum != null) && (maximum.compareTo(newValue) < 0)) {
                return null;
            } else if ((minimum != null) && (minimum.compareTo(newValue) > 0)) {
                return null;
            } else {
                return newValue;
            }
        }

    }

    // Resets the spinners to zero and removes all direction arrows
    public void clear() {
        cpSFURear.setValue(new Float(0.0f));
        cpSFULead.setValue(new Float(0.0f));
        cpSFDRear.setValue(new Float(0.0f));
        cpSFDLead.setValue(new Float(0.0f));
        // As in changeData, the arrows are cleared after the values, so no listener run by
        // setValue leaves one showing; m_state keeps its value.
        m_lLeadDown1.setIcon(null);
        m_lLeadUp1.setIcon(null);
        m_lLeadUp2.setIcon(null);
        m_lLeadDown2.setIcon(null);
        m_lRearDown1.setIcon(null);
        m_lRearUp1.setIcon(null);
        m_lRearUp2.setIcon(null);
        m_lRearDown2.setIcon(null);
    }
}
