/*
 * Reacts to a change of the imposition method by recording the raw value under its key, and, when
 * the value is an Integer, writing a fixed set of imposition layout values into the current,
 * incoming and outgoing value tables. The layout values are rows, columns, print method, rotation,
 * the north-south flag and, for most methods, binding. Print method, rotation and binding are not
 * literals: they are looked up by name in widget value tables from the shared ResourcesParser,
 * which the constructor obtains once.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;

import java.util.Hashtable;

public class ImpositionMethodAction extends ActionAbstract {
    
    /**
     * These are the keys under which the layout values are stored in the value tables, and
     * ImpositionRowsColumnsResolverBuilder reads rows and columns under the same strings.
     */
    public static final String JTN_IMP_ROW_NAME            = "ImpositionRows";
    public static final String JTN_IMP_COL_NAME            = "ImpositionColumns";
    public static final String JTN_IMP_PRINT_METHOD_NAME   = "ImpositionPrintMethod";
    public static final String JTN_IMP_ROTATE_NAME         = "ImpositionRotate";
    public static final String JTN_IMP_NORTH_SOUTH_NAME    = "ImpositionNorthSouth";
    public static final String JTN_IMP_BINDING_NAME        = "ImpositionBinding";
    
    /**
     * Stays null if getInstance throws in the constructor, and every later
     * handleImpositionMethodChanged call then prints a message and changes nothing.
     */
    ResourcesParser m_ResourcesParser   = null;
    
    public ImpositionMethodAction() {
        
        try {
            
            m_ResourcesParser       = ResourcesParser.getInstance();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        
    }

    /* (non-Javadoc)
     * @see com.obnetia.spire.jobprogrammingapp.Constraints.ActionAbstract#fixCurrentChanges(java.lang.String, com.obnetia.spire.jobprogrammingapp.Constraints.Pair, java.lang.String)
     */
    protected void fixCurrentChanges(String key, Pair data, String triggerNum)
            throws ConstrException {
        Object obj      = data.value;

        System.out.println( "!!! ImpositionMethodAction was called with KEY=" + key + " value=" + obj);
        // The raw value goes into all tables first, so a non-Integer value is still recorded even
        // though the layout step is then skipped.
        m_currentValues.put(key, data.value);

        if (m_changeValuesIn != null)
            m_changeValuesIn.put(key, data.value);
        
        m_changeValuesOut.put(key, data.value);
        
        
        // Layout is applied to the same tables, and to the incoming one only when it exists; for
        // example value 5 sets 1 column by 1 row in each.
        if ( obj instanceof Integer ){
            
            int methodValue = ((Integer) obj).intValue();
            
            handleImpositionMethodChanged( m_currentValues, methodValue); 
            
            if (m_changeValuesIn != null)
                handleImpositionMethodChanged( m_changeValuesIn, methodValue); 
                
            handleImpositionMethodChanged( m_changeValuesOut, methodValue);
        }
        else {
            System.out.println("!!! ImpositionMethodAction: value object is not Integer - failed to set imposition method");
        }
    }

/**
 * Puts the imposition layout values that follow from the given imposition method into the table.
 *
 * @param valuesChanged table to update
 * @param method        imposition method value
 */
protected void handleImpositionMethodChanged(Hashtable valuesChanged, int method) {
    
    if ( m_ResourcesParser == null ) {
        System.out.println("!!! ImpositionMethodAction: Failed to to change method: resource parser - null ");
        return;
    }
    
    // If any of these three tables is missing, the method returns before touching valuesChanged
    // and the layout stays as it was. Each named entry fetched below must exist, because Hashtable
    // rejects null values in put.
    Hashtable duplexWidgetsValues   = m_ResourcesParser.getWidgetsValues("Duplex");
    Hashtable rotateWidgetsValues   = m_ResourcesParser.getWidgetsValues("ImpositionRotate");
    Hashtable bindingWidgetsValues   = m_ResourcesParser.getWidgetsValues("ImpositionBinding");
        
    if ( duplexWidgetsValues == null || rotateWidgetsValues == null || bindingWidgetsValues == null  ) {
        System.out.println("!!! ImpositionMethodAction: Failed to to change method: some of the widget values are null");
        return;
    }
    
    
    switch ( method ) {
        
        // Methods 3 and 5 give a 1 by 1 layout with Duplex_None and NoRotate. The binding entry is
        // not written, so any earlier binding value stays in the table.
        case (3)    : 
        case (5)    :   valuesChanged.put( JTN_IMP_COL_NAME,            new Integer(1));
        
                        valuesChanged.put( JTN_IMP_ROW_NAME,            new Integer(1));
                        
                        valuesChanged.put( JTN_IMP_PRINT_METHOD_NAME,   duplexWidgetsValues.get("Duplex_None"));
                        
                        valuesChanged.put( JTN_IMP_ROTATE_NAME,         rotateWidgetsValues.get("NoRotate"));
                        
                        valuesChanged.put( JTN_IMP_NORTH_SOUTH_NAME,   new Boolean(false));
                        

                        
                        break;
                   
                        
        // Every other method value, negative ones included, gives 2 columns by 1 row, Left binding
        // and DuplexHeadToHead printing.
        default :
        
                        valuesChanged.put( JTN_IMP_COL_NAME,            new Integer(2));
                        
                        valuesChanged.put( JTN_IMP_ROW_NAME,            new Integer(1));
                        
                        valuesChanged.put( JTN_IMP_BINDING_NAME,       bindingWidgetsValues.get("Left"));
                        
                        valuesChanged.put( JTN_IMP_PRINT_METHOD_NAME,   duplexWidgetsValues.get("DuplexHeadToHead"));
                        
                        valuesChanged.put( JTN_IMP_ROTATE_NAME,         rotateWidgetsValues.get("NoRotate"));
                        
                        valuesChanged.put( JTN_IMP_NORTH_SOUTH_NAME,   new Boolean(false));

    }
}
}
