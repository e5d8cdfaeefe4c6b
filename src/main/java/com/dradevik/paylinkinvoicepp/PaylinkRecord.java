/*
 * Holds one row of tblpaylink as built by the type queries in PaylinkDatabase: an id plus seven
 * string values, exposed only through getters. The type value passed to the constructor is
 * dropped, so a record does not carry which type list it came from.
 */
package com.dradevik.paylinkinvoicepp;

public class PaylinkRecord {

	int id;
	String email;
	String itemName;
	String itemNumber;
	String amount;
	String currency;
	String cycle;
	String cycleNum;

	// the type argument is not stored
	public PaylinkRecord(String email, String itemName, String itemNumber,
			String amount, String currency, String type, String cycle,
			String cyclenum, int id) {
		this.email = email;
		this.itemName = itemName;
		this.itemNumber = itemNumber;
		this.amount = amount;
		this.currency = currency;
		this.cycle = cycle;
		this.cycleNum = cyclenum;
		this.id = id;

	}

	public String getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCycle() {
		return cycle;
	}

	public String getCycleNum() {
		return cycleNum;
	}

	public String getEmail() {
		return email;
	}

	public int getId() {
		return id;
	}

	public String getItemName() {
		return itemName;
	}

	public String getItemNumber() {
		return itemNumber;
	}

}
