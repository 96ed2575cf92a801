/*
 * Carries one dispute report row as eight String fields, each with a plain getter and setter that
 * store and return the value unchanged. Nothing is parsed or checked, so amount, ondate and the
 * other figures stay as the text they were given, and every field is null until its setter runs.
 */
package com.tallalor.mobilerecharge;

public class DisputeReportBean {
	private String operator;
	private String circle;
	private String mobileno;
	private String amount;
	private String ondate;
	private String curbal;
	private String optid;
	private String status;

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getCircle() {
		return circle;
	}

	public void setCircle(String circle) {
		this.circle = circle;
	}

	public String getMobileno() {
		return mobileno;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getOndate() {
		return ondate;
	}

	public void setOndate(String ondate) {
		this.ondate = ondate;
	}

	public String getCurbal() {
		return curbal;
	}

	public void setCurbal(String curbal) {
		this.curbal = curbal;
	}

	public String getOptid() {
		return optid;
	}

	public void setOptid(String optid) {
		this.optid = optid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
