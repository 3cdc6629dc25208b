/*
 * A BrisqueUser whose isCounted returns false and whose environment carries IS_COUNTED set to N.
 */
package com.obnetia.brisque.javaFE.spi.ug;

/**
 * Not counted user
 */
public class ExternalUser extends BrisqueUser {

	public ExternalUser(String userName, String password, String hostName) {
		super(userName, password, hostName);

		env.put("IS_COUNTED", "N");
	}

	public boolean isCounted() {
		return false;
	}
}
