package com.obnetia.spire.javabase.guiutils.navigator;

import com.obnetia.spire.javabase.utils.Utils;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class is a configurable data viewer to navigate over a model. This class
 * will use the model allocated in it to define the view.
 */
public abstract class NavigatorView
    extends JComponent
    implements ActionListener
{
//********************************************
// VARIABLES
//********************************************
    private transient NavigatorModel mModel;
    private JComponent mEditor;
    private ChangeListener mModelListener;
    private transient ChangeEvent changeEvent;
    private boolean editorExplicitlySet = false;
    JButton mBForward;
    JButton mBBack;
    JButton mBHome;
    JButton mBEnd;

	protected int BUTTONS_INTERVAL = 3;

    private static final String ACTION_FORWARD = "Forward";
    private static final String ACTION_BACK = "Back";
    private static final String ACTION_HOME = "Home";
    private static final String ACTION_END = "End";
//********************************************
// CONSTRUCTORS
//********************************************
    /**
     * Constructor for the class. This method sets a model and creates a default
     * editor for the model. This default editor is stored into a private
     * variable. The default editor can be changed at runtime by calling the
     * setEditor method with the preferred JComponent.
     */
    public NavigatorView(NavigatorModel model)
    {
        mModel = model;
        // createEditor runs before jbInit so layoutElements can add mEditor; subclasses override
        // it, since the default null would make add fail.
        mEditor = createEditor();
        jbInit();
    }
//********************************************
// METHODS FOR THE VIEW
//********************************************

    public void setModel(NavigatorModel model)
    {
        if (model == null)
            throw new IllegalArgumentException("null model");

        // Compares with equals, so a model equal to the current one is ignored and its listener is
        // not moved.
        if (!model.equals(mModel))
        {
            NavigatorModel oldModel = mModel;
            if (oldModel != null && mModelListener != null)
                oldModel.removeChangeListener(mModelListener);
            mModel = model;
            if (mModelListener != null)
                mModel.addChangeListener(mModelListener);
            //if the user have explicitily set an editor, keep it
            if (!editorExplicitlySet)
            {
                setEditor(createEditor());
                // setEditor sets the flag to true, so it is reset here to let a later model change
                // recreate the default editor again.
                editorExplicitlySet = false;
            }
            repaint();
            revalidate();
        }
    }

    public void setView(String basePath, String forwardIconName,
                        String backIconName, String homeIconName,
                        String endIconName, String forwardIconNamePressed,
                        String backIconNamePressed, String homeIconNamePressed,
                        String endIconNamePressed)
    {
        try {
            if (forwardIconNamePressed != null)
                loadIcon(basePath + forwardIconName , basePath + forwardIconNamePressed, mBForward);
            else
                loadIcon(basePath + forwardIconName , null, mBForward);

            if (backIconNamePressed != null)
                loadIcon(basePath + backIconName , basePath + backIconNamePressed, mBBack);
            else
                loadIcon(basePath + backIconName , null, mBBack);

            if (homeIconNamePressed != null)
                loadIcon(basePath + homeIconName , basePath + homeIconNamePressed, mBHome);
            else
                loadIcon(basePath + homeIconName , null, mBHome);

            if (endIconNamePressed != null)
                loadIcon(basePath + endIconName , basePath + endIconNamePressed, mBEnd);
            else
                loadIcon(basePath + endIconName , null, mBEnd);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setView(String basePath, String forwardIconName,
                        String backIconName, String homeIconName,
                        String endIconName)
    {
        try {
                loadIcon(basePath + forwardIconName , null, mBForward);
                loadIcon(basePath + backIconName , null, mBBack);
                loadIcon(basePath + homeIconName , null, mBHome);
                loadIcon(basePath + endIconName , null, mBEnd);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setView(Icon forwardIcon, Icon backIcon, Icon homeIcon,
                        Icon endIcon, Icon forwardIconPressed, Icon backIconPressed,
                        Icon homeIconPressed, Icon endIconPressed)
    {
        try {
            mBForward.setIcon(forwardIcon);
            mBForward.setPressedIcon(forwardIconPressed);
            mBBack.setIcon(backIcon);
            mBBack.setPressedIcon(backIconPressed);
            mBHome.setIcon(homeIcon);
            mBHome.setPressedIcon(homeIconPressed);
            mBEnd.setIcon(endIcon);
            mBEnd.setPressedIcon(endIconPressed);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setView(Icon forwardIcon, Icon backIcon, Icon homeIcon,
                        Icon endIcon)
    {
        try {
            mBForward.setIcon(forwardIcon);
            mBBack.setIcon(backIcon);
            mBHome.setIcon(homeIcon);
            mBEnd.setIcon(endIcon);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setToolTips(String forwardToolTip, String backToolTip,
                            String homeToolTip, String endToolTip,
                            String editorToolTip)
    {
        mBForward.setToolTipText(forwardToolTip);
        mBBack.setToolTipText(backToolTip);
        mBHome.setToolTipText(homeToolTip);
        mBEnd.setToolTipText(endToolTip);
        mEditor.setToolTipText(editorToolTip);
    }
//********************************************
// PRIVATE AND PROTECTED METHODS
//********************************************
    /**
     * Initializes the gui elements of the class. This method is intended to be
     * used by the NavigatorView constructor. This method is implicitely
     * invoked by the basic constructor to initialize the view.
     */
    protected void jbInit()
    {
        mBForward = new JButton();
        mBBack = new JButton();
        mBHome = new JButton();
        mBEnd = new JButton();

        initButton(mBForward,ACTION_FORWARD);
        initButton(mBBack,ACTION_BACK);
        initButton(mBEnd,ACTION_END);
        initButton(mBHome,ACTION_HOME);

        layoutElements();
    }

    /**
     * Layouts into the component the elements that compose the view. This
     * method is intended to overriden by the subclasses in order to create
     * different layouts with the elements of the Navigator. This method is used by
     * the jbInit() method which is called by the basic constructor.
     */
    protected void layoutElements()
    {
        setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
        add(mBHome);
		add(mBBack);
		add(Box.createHorizontalStrut(BUTTONS_INTERVAL));
        add(mEditor);
		add(Box.createHorizontalStrut(BUTTONS_INTERVAL));
        add(mBForward);
        add(mBEnd);
    }

    /**
     * Initializes a button component of the view. This method is used to ease
     * the creation of each component.
     *
     */
    protected void initButton(JButton btn, String actCommand)
    {
        btn.setHorizontalAlignment(SwingConstants.LEFT);
        btn.setFocusPainted(false);
        btn.setContentAreaFilled(false);
        btn.setBorder(null);
        btn.addActionListener(this);
        btn.setActionCommand(actCommand);
    }

    /**
     * Sets the status of each button.
     *
     */
    protected void setElementsStatus(boolean state)
    {
        mBForward.setEnabled(state);
        mBBack.setEnabled(state);
        mBEnd.setEnabled(state);
        mBHome.setEnabled(state);
        mEditor.setEnabled(state);
    }

    /**
     * Invoked when an action occurs in one of the buttons.
     *
     */
    public void actionPerformed(ActionEvent e)
    {
        if (mModel == null)
        {
            System.out.println("Error: Navigator model not defined");
            return;
        }
        String command = e.getActionCommand();
        if (ACTION_FORWARD.equals(command)) {        // Forward
            // Forward and back pass null when no neighbour exists; a number model then throws and
            // a data model only notifies.
            setValue(mModel.getNextValue());
        } else if (ACTION_BACK.equals(command)) { // Back
            setValue(mModel.getPreviousValue());
        } else if (ACTION_HOME.equals(command)) {   //Home
            setValue(mModel.getFirst());
        } else if (ACTION_END.equals(command)) { // End
                setValue(mModel.getLast());
            }
    }

    /**
     * Sets the status of the home and back buttons.
     *
     */
    private void setHomeStatus(boolean status)
    {
        mBHome.setEnabled(status);
        mBBack.setEnabled(status);
        if (status==false) {
            // Disabling home/back re-enables end/forward and the reverse, so at either end of the
            // range the opposite pair stays usable; the recursion stops because the nested call
            // passes true.
            if (mModel.isIncrementable()) {//if the are more than 1
                setEndStatus(status==false);
            }
        }
    }

    /**
     * Sets the status of the end and forward button.
     *
     */
    private void setEndStatus(boolean status)
    {
        mBEnd.setEnabled(status);
        mBForward.setEnabled(status);
        if (status==false) {
            if (mModel.isIncrementable()) {//if the are more than 1
                setHomeStatus(status==false);
            }
        }
    }

    protected void updateButtonsStatus(boolean force)
    {
        // A disabled view keeps its buttons disabled on model changes; only setEnabled(true)
        // passes force to refresh them.
        if (!super.isEnabled() && !force)
            return;
        if (!mModel.isIncrementable())
        {
            setElementsStatus(false);
            return;
        }
        Object currElement = mModel.getValue();
        // Checks the last element before the first, so when both match only the end buttons are
        // updated; the view relies on this model returning a non-null current value here.
        if (currElement.equals(mModel.getLast()))
        {
            setEndStatus(false);
        }
        else
            if (currElement.equals(mModel.getFirst()))
            {
                setHomeStatus(false);
            }
            else
                setElementsStatus(true);
    }

    public void setEnabled(boolean status)
    {
        super.setEnabled(status);
        if (status)
        {
            updateButtonsStatus(true);
        }
        else
            setElementsStatus(false);
    }

    //Used for loading an icon image
    protected static void loadIcon(String imageName, String pressedIconName, JButton iconButton) {
        if (imageName == null)
            return;
        if (iconButton == null)
            return;
        try {
            ImageIcon icon = new ImageIcon(Utils.loadResource(imageName));
            iconButton.setIcon(icon);
            if (pressedIconName != null)
                iconButton.setPressedIcon(new ImageIcon(Utils.loadResource(pressedIconName)));
            else
                iconButton.setPressedIcon(null);
            Dimension iconSize = new Dimension(icon.getIconWidth(), icon.getIconHeight());
            iconButton.setPreferredSize(iconSize);
            iconButton.setMinimumSize(iconSize);
            iconButton.setMaximumSize(iconSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isEnabled()
    {
        // Enabled state is derived from the buttons, so the view counts as enabled while any
        // button is, and the editor state is ignored.
        return mBForward.isEnabled() || mBBack.isEnabled() || mBHome.isEnabled() || mBEnd.isEnabled();
    }

    /**
     * Returns true if the model contains incrementable data that is, returns
     * true if the data model encapsulates more than one element, otherwise false is returned.
     *
     */
    public boolean isEditable()
    {
        return mModel.isIncrementable();
    }

    /**
     * Creates a default editor for the Navigator component. This method is
     * used internally by the constructor. The default editor may be changed
     * later in runtime by one specific to the model.
     */
    protected JComponent createEditor()
    {
        return null;
    }
//********************************************
// GETTERS AND SETTER
//********************************************
    public Object getValue()
    {
        return mModel.getValue();
    }

    public void setValue(Object value)
    {
        mModel.setValue(value);
    }

    public NavigatorModel getModel()
    {
        return mModel;
    }

    public void setEditor(JComponent editor)
    {
        if (editor == null)
            throw new IllegalArgumentException("null editor");
        if (!editor.equals(mEditor))
        {
            JComponent oldEditor = mEditor;
            mEditor = editor;
            // The replaced editor is told to detach from this view before the new one is shown.
            if (oldEditor instanceof AbstractNavigatorEditor)
                ((AbstractNavigatorEditor)oldEditor).dismiss(this);
            Container parent = (oldEditor != null) ? oldEditor.getParent() : null;
            if (parent != null)
            {
                int index = parent.getComponentZOrder(oldEditor);
                parent.remove(oldEditor);
                parent.add(editor, index);
            }
            editorExplicitlySet = true;
            revalidate();
            repaint();
        }
    }

    public void setMaximumSize(Dimension newDim) {
        int height = newDim.height;
        int width = newDim.width;
        // The buttons' width is the view's maximum width minus the editor's, and only the editor
        // is resized to fit the requested size.
        int buttons_width = getMaximumSize().width - getEditor().getMaximumSize().width;
        getEditor().setMaximumSize(new Dimension(width - buttons_width, height));
    }


    public JComponent getEditor()
    {
        return mEditor;
    }

    private class ModelListener
        implements ChangeListener,Serializable
    {
        public void stateChanged(ChangeEvent e)
        {
            fireStateChanged();
            updateButtonsStatus(false);
        }
    }
    
    public void addChangeListener(ChangeListener listener)
    {
        // The view hooks into the model only once, on the first outside listener, so changes reach
        // the buttons only after someone listens.
        if (mModelListener == null)
        {
            mModelListener = new ModelListener();
            mModel.addChangeListener(mModelListener);
        }
        listenerList.add(ChangeListener.class,listener);
    }

    public void removeChangeListener(ChangeListener listener)
    {
        listenerList.remove(ChangeListener.class,listener);
    }

    public ChangeListener[] getChangeListeners()
    {
        return listenerList.getListeners(
                        ChangeListener.class);
    }

    protected void fireStateChanged()
    {
        Object[] listeners = listenerList.getListenerList();
        // Listeners are stored as class/instance pairs and walked from the end, so the most
        // recently added is told first; one event is created lazily and reused.
        for (int i=listeners.length-2; i>=0; i-=2)
        {
            if (listeners[i] == ChangeListener.class)
            {
                if (changeEvent == null)
                    changeEvent = new ChangeEvent(this);
                ((ChangeListener)listeners[i+1]).stateChanged(changeEvent);
            }
        }
    }

    public JButton getForwardButton() {
        return mBForward;
    }

    public JButton getBackButton() {
        return mBBack;
    }

    public JButton getHomeButton() {
        return mBHome;
    }

    public JButton getEndButton() {
        return mBEnd;
    }
}
