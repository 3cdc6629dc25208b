/*
 * Runs user and session administration as extended operations over the open context of a
 * BrisqueUser. Each public method first calls checkState, which fails when there is no user or no
 * open context, then sends a request through invokeRequest and treats result code 0 as success.
 * Failures come back as an empty Vector or false, with the text kept in m_Reason for getReason.
 */
package com.obnetia.brisque.javaFE.spi.ug;

import com.obnetia.brisque.common.jndi.ldap.extended.AddRemoveUserRequest;
import com.obnetia.brisque.common.jndi.ldap.extended.GetSessionsListRequest;
import com.obnetia.brisque.common.jndi.ldap.extended.GetSessionsListResponse;
import com.obnetia.brisque.common.jndi.ldap.extended.GetUsersListRequest;
import com.obnetia.brisque.common.jndi.ldap.extended.GetUsersListResponse;
import com.obnetia.brisque.common.jndi.ldap.extended.ModifyUserRequest;
import com.obnetia.brisque.common.jndi.ldap.ops.ExtendedRequest;
import com.obnetia.brisque.common.jndi.ldap.ops.ExtendedResponse;
import com.obnetia.brisque.common.spi.ug.BUserInfo;

import java.util.Vector;

public class DBServices {

	private BrisqueUser  m_User;
	/**
	 * List requests leave this unchanged when they succeed, while add, remove and modify overwrite
	 * it with the response's message whatever the outcome.
	 */
	private String	m_Reason;


	public DBServices(BrisqueUser user) {
		m_User = user;
	}


	public Vector getSessionsInfoList(){

			if (checkState()) {
				try {
					ExtendedResponse resp = invokeRequest(new GetSessionsListRequest());
					// The cast to the specific response type is made only on result code 0.
					if (resp.getResultCode() == 0)
						return ((GetSessionsListResponse)resp).getSessionsList();

					m_Reason = resp.getErrorMessage();

				}catch (Exception ex) {
					ex.printStackTrace();
					m_Reason  = ex.getMessage();
				}
			}
		return new Vector(0);
	}

	public Vector getUsersInfoList(){

		if (checkState()) {
            try {
            	ExtendedResponse resp = invokeRequest(new GetUsersListRequest());
				if (resp.getResultCode() == 0)
					return ((GetUsersListResponse)resp).getUsersList();

				m_Reason = resp.getErrorMessage();

			}catch (Exception ex) {
				ex.printStackTrace();
				m_Reason  = ex.getMessage();
			}
		}
		return new Vector(0);
	}

	public boolean addUser(String userName, boolean createAsAdmin, String password) {
		if (checkState()) {
			try {
				ExtendedResponse resp = invokeRequest(new AddRemoveUserRequest(userName, createAsAdmin, password));
				m_Reason = resp.getErrorMessage();
				return (resp.getResultCode() == 0);
			} catch (Exception ex) {
				ex.printStackTrace();
				m_Reason  = ex.getMessage();
			}
		}

		return false;
	}

	public boolean removeUser(BUserInfo userInfo) {
		if (checkState()) {
			try {
				ExtendedResponse resp = invokeRequest(new AddRemoveUserRequest(userInfo));
				m_Reason = resp.getErrorMessage();
				return (resp.getResultCode() == 0);
			} catch (Exception ex) {
				ex.printStackTrace();
				m_Reason  = ex.getMessage();
			}
		}

		return false;
	}

	public boolean modifyUser(BUserInfo userInfo, BUserInfo newInfo) {
		if (checkState()) {
			try {
				if (userInfo == null || newInfo == null) {
					// Null arguments fall through to return false without contacting the server.
					m_Reason = "Invalid data for user modification";
				}  else {
					ExtendedResponse resp = invokeRequest(new ModifyUserRequest(userInfo, newInfo));
					m_Reason = resp.getErrorMessage();
					boolean rv = (resp.getResultCode() == 0);
					// When the modified account is the logged-in one, compared ignoring case, the
					// user's cached admin flag and stored password are refreshed.
					if (rv && m_User.getUserName().equalsIgnoreCase(userInfo.getName())) {
					                    // reset current user data if it has been modified
						m_User.resetUserStatus(newInfo);
					}
					return rv;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				m_Reason  = ex.getMessage();
			}
		}

		return false;
	}

	public String getReason(){
		return m_Reason;
	}

	private boolean checkState(){
		if (m_User == null) {
			m_Reason = "No Brisque User";
			return false;
		}
		if (m_User.initctx == null) {
			m_Reason = "No Valid Connection";
			return false;
		}
		return true;
	}

	/**
	 * Exceptions from the operation are printed and replaced by a freshly constructed
	 * ExtendedResponse, so callers judge the outcome only by its result code.
	 */
	private ExtendedResponse invokeRequest(ExtendedRequest req)
	{
		try {
			return (ExtendedResponse)m_User.initctx.extendedOperation(req);
		}  catch(Exception ex) {
			ex.printStackTrace();
		}

		return new ExtendedResponse();
	}
}
