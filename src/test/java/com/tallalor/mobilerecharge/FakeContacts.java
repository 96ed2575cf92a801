/*
 * Answers contact queries with fixed data: every query gets all rows of one table, whatever its
 * projection, selection or order. Paths that contain emails get the e-mail rows and all others get
 * the phone rows, both in the same five columns.
 */
package com.tallalor.mobilerecharge;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** The phone's contacts, which the host keeps: phone and e-mail rows made by the test. */
public class FakeContacts extends ContentProvider {
	/**
	 * Name and number pairs, returned in this order; the first number carries a country code and
	 * spaces.
	 */
	static final String[][] PHONES = { { "Zoya", "+91 98111 00001" }, { "Arun", "9822200002" } };
	static final String[][] EMAILS = { { "Zoya", "zoya@mail.example" }, { "Arun", "arun@mail.example" } };

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		boolean email = uri.getPath().contains("emails");
		// Phone and e-mail rows share one column set, with data1 holding the number or the
		// address.
		MatrixCursor rows = new MatrixCursor(new String[] { "_id", "display_name", "photo_id", "data1", "contact_id" });
		String[][] data = email ? EMAILS : PHONES;
		for (int i = 0; i < data.length; i++)
			rows.addRow(new Object[] { i + 1, data[i][0], null, data[i][1], i + 1 });
		return rows;
	}

	@Override
	public boolean onCreate() {
		// Returning true reports a successful start; the writing methods below change nothing and
		// report no rows.
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
