/*
 * Holds a contact's name and phone number; it has setters only, so nothing here reads them back.
 */
package com.tallalor.mobilerecharge;

public class ContactBean {
	private String name;
	private String phoneNo;

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
}
