/*
 * Carries one ledger row as nine String fields, from orderid to status, each with a plain getter
 * and setter that store and return the value unchanged. The amount, date and curbal are kept as
 * text with no parsing or checks, so any conversion belongs to the code that fills or shows the
 * bean, and every field is null until set.
 */
package com.tallalor.mobilerecharge;

public class LedgerBean {
	private String orderid;
	private String operator;
	private String circle;
	private String mobileNo;
	private String amount;
	private String date;
	private String curbal;
	private String operatorid;
	private String status;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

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

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getCurbal() {
		return curbal;
	}

	public void setCurbal(String curbal) {
		this.curbal = curbal;
	}

	public String getOperatorid() {
		return operatorid;
	}

	public void setOperatorid(String operatorid) {
		this.operatorid = operatorid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
