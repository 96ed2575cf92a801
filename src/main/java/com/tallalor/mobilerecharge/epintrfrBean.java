/*
 * Holds four String fields, planname, noofpin, loginid and dtt, each behind a plain getter and
 * setter with no checks; noofpin is kept as text, so the caller must parse any count.
 */
package com.tallalor.mobilerecharge;

public class epintrfrBean {
	private String planname;
	private String noofpin;
	private String loginid;
	private String dtt;

	public String getPlanname() {
		return planname;
	}

	public void setPlanname(String planname) {
		this.planname = planname;
	}

	public String getNoofpin() {
		return noofpin;
	}

	public void setNoofpin(String noofpin) {
		this.noofpin = noofpin;
	}

	public String getLoginid() {
		return loginid;
	}

	public void setLoginid(String loginid) {
		this.loginid = loginid;
	}

	public String getDtt() {
		return dtt;
	}

	public void setDtt(String dtt) {
		this.dtt = dtt;
	}
}
