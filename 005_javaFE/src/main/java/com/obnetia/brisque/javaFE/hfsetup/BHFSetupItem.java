/*
 * Tree item whose enabled state combines four flags: force-disabled, group, sub-group and its own
 * specific flag. Each setter fires "EnabledChangedProperty" only when that combined result
 * actually changes. When the item belongs to a BHFSetupItemGroup, checkbox changes go through the
 * group, which keeps one member selected and disables the rest. A temporary lock masks the
 * inherited lock in isLocked and isEditable. GROUP and GROUP_MEMBER types are kept in this class
 * and not handed to the superclass.
 */
package com.obnetia.brisque.javaFE.hfsetup;

import com.obnetia.brisque.javaFE.appclient.Operation;
import com.obnetia.brisque.javaFE.workflow.BWorkflowItem;

/**
The list items for the hot folder dialog's HFSetupTree.
*/


final class BHFSetupItem extends BWorkflowItem {

    /* Item Type (m_type) */
    public static final short GROUP = 5; // a Group of items
    public static final short GROUP_MEMBER = 6; // a member of a group.

    /**
     * -1 means no local group type is set, so getType falls back to the superclass type.
     */
    private short m_type = -1;

    private boolean isSpecificEnabled = true;
    private boolean isGroupEnabled = true;
    private boolean isSubGroupEnabled = true;
    private BHFSetupItemGroup group = null;

    private boolean forceDisabled = false;

    private boolean temporaryLock = false;

    private java.beans.VetoableChangeSupport vetoChangeSupport;
    public static final String SPECIFIC_ENABLED_CHANGED_PROPERTY =
        "SpecificEnabledChangedProperty";


    public BHFSetupItem(String text, short type, byte subType)
    {
        // The item is created with no image.
        super(text, null, type, subType); // null-image

    }

    public BHFSetupItem(Operation operation)
    {
        super(operation);
        // Operation items are stateless, and isWithCheckBox returns false for them.
        setStateless(true);
    }

    public synchronized void addVetoableChangeListener(java.beans.VetoableChangeListener listener) {

        if (listener == null) {
            return;
        }
        // The support object is created lazily, so until a listener is added
        // setSpecificLogicEnabled skips the veto step.
        if (vetoChangeSupport == null) {
            vetoChangeSupport = new java.beans.VetoableChangeSupport(this);
        }
        vetoChangeSupport.addVetoableChangeListener(listener);
    }

    public synchronized void removeVetoableChangeListener(java.beans.VetoableChangeListener listener) {
        if (listener == null || vetoChangeSupport == null) {
            return;
        }
        vetoChangeSupport.removeVetoableChangeListener(listener);
    }

    public boolean isWithCheckBox() {
        return !isOperation();
    }

    public void setType(short type)
      throws IllegalArgumentException {

        // Every type is recorded here, but GROUP and GROUP_MEMBER return before reaching the
        // superclass.
        m_type = type;
        if (type == GROUP || type == GROUP_MEMBER)
            return;

        super.setType(type);

    }

    public short getType()
    {
        return (m_type == GROUP || m_type == GROUP_MEMBER) ?
                m_type : super.getType();
    }

    public void setGroup(BHFSetupItemGroup group) {
        this.group = group;
        // Detaching from a group restores the group flag, so an item a group had disabled can
        // become enabled again.
        if (group == null) setGroupEnabled(true);
    }

    public BHFSetupItemGroup getGroup() {
        return group;
    }

    public void forceDisabled(boolean force) {
        // The old state is read before the flag changes. An event fires only when forcing turns an
        // enabled item off; clearing the force fires nothing.
        boolean oldEnabled = isEnabled();
        forceDisabled = force;
        if (force && oldEnabled)
            firePropertyChange("EnabledChangedProperty", new Boolean(true), new Boolean(false));
    }

    public boolean isForceDisabled() {
        return forceDisabled;
    }

    public void setCheckBoxValue(boolean isChecked) {
        // Group members let the group decide, so checking one item unchecks the group's previous
        // selection.
        if (group != null) {
            group.setSelected(this, isChecked);
        } else {
            super.setCheckBoxValue (isChecked);
        }
    }

    public boolean isEnabled() {
        return (!forceDisabled &&
                isGroupEnabled &&
                isSubGroupEnabled &&
                isSpecificEnabled);
    }

    public void setEnabled(boolean isEnabled) {
        // Enabling is ignored while forceDisabled is set. The item's own (specific) flag takes the
        // value, and the change event is fired when the item's state changes.
        if (!isEnabled || !forceDisabled) {
            boolean oldEnabled = isEnabled();
            isSpecificEnabled = isEnabled;
            if (oldEnabled != isEnabled())
                    firePropertyChange("EnabledChangedProperty",
                                       new Boolean(oldEnabled),
                                       new Boolean(isEnabled()));
        }
    }

    // Package private
    void setSpecificLogicEnabled(boolean isEnabled) {
        // Listeners are consulted only when the value really changes. For example, switching true
        // to false with a vetoing listener returns at once, leaving every flag and event
        // untouched.
        if (isSpecificEnabled != isEnabled && vetoChangeSupport !=null) {
            try {
                vetoChangeSupport.fireVetoableChange(SPECIFIC_ENABLED_CHANGED_PROPERTY,
                                                    isSpecificEnabled,
                                                    isEnabled);
            } catch (java.beans.PropertyVetoException pvex) {
                return;
            }
        }

        boolean oldEnabled = isEnabled();

        // Unlike setEnabled, this assigns the flag even while forceDisabled is set.
        isSpecificEnabled = isEnabled;

        if (oldEnabled != isEnabled())
            firePropertyChange("EnabledChangedProperty",
                                     new Boolean(oldEnabled),
                                     new Boolean(isEnabled()));
    }

    public boolean isEditable() {
        // Requires enabled, plus either no inherited lock or an active temporary lock.
        return isEnabled() && (!isLocked() || temporaryLock);
    }

    void setTemporaryLock(boolean b)
    {
        if (temporaryLock != b)
        {
            temporaryLock = b;
            System.out.println(getText() + " temporary lock "+temporaryLock);
            // Only a real change refreshes the state icon; setting the same value does nothing.
            updateStateIcon();
        }
    }

    public boolean isLocked() {
        // While the temporary lock is on, the item reports unlocked whatever the superclass says.
        return super.isLocked() && !temporaryLock;
    }

    // Package private
    void setGroupEnabled(boolean isEnabled) {
        boolean oldEnabled = isEnabled();
        isGroupEnabled = isEnabled;
        if (oldEnabled != isEnabled())
            firePropertyChange("EnabledChangedProperty",
                                     new Boolean(oldEnabled),
                                     new Boolean(isEnabled()));
    }


    // Package private
    void setSubGroupEnabled(boolean isEnabled) {
        boolean oldEnabled = isEnabled();
        isSubGroupEnabled = isEnabled;
        if (oldEnabled != isEnabled())
            firePropertyChange("EnabledChangedProperty",
                                     new Boolean(oldEnabled),
                                     new Boolean(isEnabled()));

    }

    // Package private
    void setSelected(boolean isSelected)
    {
        // Force-disabled items keep their checkbox state, so the group can neither select nor
        // clear them.
        if (forceDisabled) return;

        super.setCheckBoxValue(isSelected);
    }



}
