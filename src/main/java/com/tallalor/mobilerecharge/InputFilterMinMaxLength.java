/*
 * Works on the length the field would have after the edit, which it computes from the kept text
 * plus the incoming range.
 */
package com.tallalor.mobilerecharge;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps the length of a field's text between min and max: input past max is cut off, and an
 * edit that would leave fewer than min characters is refused.
 */
public class InputFilterMinMaxLength implements InputFilter {
	private final int min;
	private final int max;

	public InputFilterMinMaxLength(int min, int max) {
		this.min = min;
		this.max = max;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// The characters of dest that survive once [dstart, dend) is replaced.
		int kept = dest.length() - (dend - dstart);
		if (kept + (end - start) < min)
			return dest.subSequence(dstart, dend);
		int room = max - kept;
		if (room >= end - start)
			return null;
		// With max 10, 8 kept characters and a 5-character paste give room 2, so only the first
		// two pasted characters are inserted.
		return room <= 0 ? "" : source.subSequence(start, start + room);
	}
}
