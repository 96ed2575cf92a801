/*
 * Carries one member row as five String fields, read and written through plain getters and setters
 * without checks. The value in currentbalance is text, not a number, and every field is null until
 * its setter runs.
 */
package com.tallalor.mobilerecharge;

public class MemberBean {
	private String memno;
	private String retailerID;
	private String retailerName;
	private String mobileno;
	private String currentbalance;

	public String getMemno() {
		return memno;
	}

	public void setMemno(String memno) {
		this.memno = memno;
	}

	public String getRetailerID() {
		return retailerID;
	}

	public void setRetailerID(String retailerID) {
		this.retailerID = retailerID;
	}

	public String getRetailerName() {
		return retailerName;
	}

	public void setRetailerName(String retailerName) {
		this.retailerName = retailerName;
	}

	public String getMobileno() {
		return mobileno;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public String getCurrentbalance() {
		return currentbalance;
	}

	public void setCurrentbalance(String currentbalance) {
		this.currentbalance = currentbalance;
	}
}
