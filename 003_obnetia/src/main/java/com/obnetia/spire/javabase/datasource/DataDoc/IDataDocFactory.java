package com.obnetia.spire.javabase.datasource.DataDoc;

/**
 * Lets callers create documents without depending on a particular implementation class.
 */
public interface IDataDocFactory {

    //Generate a new IDataDoc;
    //If the user wants to hold an IDataDoc without necessarily 
    //committing to a particular implementation,
    //or to avoid depending on linking to on implementation, they can
    //use this factory to create documents.
    IDataDoc createDataDoc();
    
}
