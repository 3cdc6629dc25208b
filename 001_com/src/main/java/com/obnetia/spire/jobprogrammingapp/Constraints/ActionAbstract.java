package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.util.Hashtable;

/*
* Application: Job Programming
* Program file: ActionAbstract.java
* Class file:   ActionAbstract
*/

/**
 * ActionAbstract is the abstract class for all the actions in jobtickets constraints
 * mechanism. Each action is implemented in own class which inherited from this abstract action.
 * Each class which inherit from this abstract action should implement the method
 *  fixCurrentChanges where all the logic of constraints should be locate
 */

abstract class ActionAbstract
{

    /**
     * Subclasses do their setup in init rather than the constructor, so one instance can be built
     * first and bound to data later.
     */
    public ActionAbstract()
    {}

    /** Called in order to prepare instance of ActionAbstract for fixCurrentChanges
     *  Should be called afrer instance creation and before usin any method in it.
     *  @param currentValues structure wich contains data need by all the actions.
     *  Its the current state of jobtickets structure in which the action is fired.
     *  The action can extract from this structure the data which will needed in fither logic
     * @param changeValuesIn group of key-values changed by the action (may be null)
     * @param changeValuesOut group of key-values changed by the action
     * @param optionalValuesCollection collection of all the optional values
     * @param actionGroup input group of key-values. Its content depenends from each action
     */
    protected void init(Hashtable currentValues,Hashtable changeValuesIn,Hashtable changeValuesOut,Hashtable optionalValuesCollection,IDataGroup actionGroup)
    {
        // The tables are stored as given, not copied, so every put by the action is seen directly
        // by the caller's tables.
        m_currentValues = currentValues;
        // May be null; every subclass shown checks it before each put.
        m_changeValuesIn = changeValuesIn;
        m_changeValuesOut = changeValuesOut;
        m_optionalValuesCollection = optionalValuesCollection;
        m_actionGroup = actionGroup;

    }

    /** Implementation of this method in inherit class corresponds
     * to the logic of Action
     * @param key of parameter which was changed in jobtickets. It's the trigger for
     *    the action, because the action was firedafter this parameter was chaneged by user.
     * @param data conains value and validation status of trigger key value
     * @param triggerNum trigger constraint number
     * @exception ConstrException in case of error in key or value
     */
    protected abstract void fixCurrentChanges(String key, Pair data,String triggerNum) throws ConstrException;

    /** data structure wich contains data needed by constaraint's actions.
     * Each action can copy from this structure all the needed data and store it
     * in its member structures */
    Hashtable m_currentValues;

    /** result of constraint action: the part of the values which
     *  may be changed durind action. May be null. */
    Hashtable m_changeValuesIn;

    /** result of constraint action: the values changed durind action. */
    Hashtable m_changeValuesOut;

    /** collection of all the optional values for all the jobtickets. */
    Hashtable m_optionalValuesCollection;

    /**input group of key-values. Its content depenends from each action */
    IDataGroup m_actionGroup;

}
