/*
 * Holds one create/read/update/delete state code for a record, with a setter and a test for each
 * state. Each setter overwrites the single field, so at most one test is true at a time, and none
 * is true for CRUD_UNDEFINED.
 */
package com.obnetia.brisque.javaFE.clustering;

public class CrudState {
	protected static final int CRUD_UNDEFINED = -1;
	protected static final int CRUD_CREATED = 0;
	protected static final int CRUD_READ    = 1;
	protected static final int CRUD_UPDATED = 2;
	protected static final int CRUD_DELETED = 3; 
	
	int m_crudState;
	
	public CrudState(int crudState){
		m_crudState = crudState;
	}
	
	public void  setDataIsRead(){
		m_crudState = CRUD_READ;
	}
	
	public boolean isDataRead(){
		return m_crudState == CRUD_READ; 
	}
	
	public void  setDataIsUpdated(){
		m_crudState = CRUD_UPDATED;
	}
	
	public boolean isDataUpdated(){
		return m_crudState == CRUD_UPDATED; 
	}
	
	public void  setDataIsDeleted(){
		m_crudState = CRUD_DELETED;
	}
	
	public boolean isDataDeleted(){
		return m_crudState == CRUD_DELETED; 
	}
	
	public void  setDataIsCreated(){
		m_crudState = CRUD_CREATED;
	}
	
	public boolean isDataCreated(){
		return m_crudState == CRUD_CREATED; 
	}
}
