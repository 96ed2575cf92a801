/*
 * Holds a pin number and a plan name as Strings, both null until set.
 */
package com.tallalor.mobilerecharge;

public class epinBean {
	private String pinno;
	private String planname;

	public String getPinno() {
		return pinno;
	}

	public void setPinno(String pinno) {
		this.pinno = pinno;
	}

	public String getPlanname() {
		return planname;
	}

	public void setPlanname(String planname) {
		this.planname = planname;
	}
}
