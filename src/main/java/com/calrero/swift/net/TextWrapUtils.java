package com.calrero.swift.net;

import android.graphics.Paint;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits text into lines no wider than lineWidth, breaking at newlines, spaces, '-' or '/'.
 * Returns null for null text; otherwise at least one element, because the tail is always added.
 */
public class TextWrapUtils {

	/**
	 * Breaks the specified Text into individual paragraph lines,
	 */
	public static String[] wrapText(Paint tp, String text, float lineWidth) {
        Pattern pattern = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]");// Emotion tags
        int count = 0;
        if (text != null) {
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                count++;
            }
        }
		String[] txtBreak = null;
		if (text != null) {
			LinkedList<String> listBreak = new LinkedList<String>();
			int nLineStart = 0;
			int nLineBreak = 0;
			float strWidth = 0;
			int lastSpaceStart = 0;
			int lastSpaceEnd = 0;
			float spaceCharWidth = tp.measureText("0");
			// Keeps a margin of one "0" glyph, so lines stop slightly short of the given width.
			lineWidth = lineWidth - spaceCharWidth;
			char[] chars = text.toCharArray();
			int length = chars.length;
			// two characters are left out for each emotion tag found
			length = length - 2 * count;
			boolean isEnter = true;
			for (int i = 0; i < length; i++) {
				boolean anyBreakChar = (chars[i] == '-' || chars[i] == '/');
				boolean spaceChar = (chars[i] == ' ');
				boolean returnChar = (chars[i] == '\n');
				boolean carriageReturn = (chars[i] == '\r');
				boolean anyReturnChar = returnChar || carriageReturn;

				// Width of the characters from the line start up to, but not including, index i.
				strWidth = tp.measureText(chars, nLineStart, i - nLineStart);
				// if para-break found or Word width > line-width then break
				if (anyReturnChar || (strWidth > lineWidth)) {
					// check if we found a previous break Char
					int nLastBreakChar = 0;
					if (anyReturnChar) {
						nLineBreak = i;
						nLastBreakChar = i;
					} else if (lastSpaceStart > nLineStart) {
						nLineBreak = lastSpaceStart;
					} // no spaces found
					else {
						// With no break point, the line ends before i-1, so character i-1 starts
						// the next line.
						nLineBreak = i - 1;
					}
					String line = text.substring(nLineStart, nLineBreak);
					listBreak.add(trimLine(line, isEnter));
					// A line that follows a hard return keeps its leading spaces; a wrapped line
					// gets both ends trimmed.
					isEnter = anyReturnChar;
					// start the new line
					if (anyReturnChar) {
						// Skips the return character so it does not appear at the start of the
						// next line.
						nLineStart = nLastBreakChar + 1;
					} else {
						// use the break Char here as new line begins on next
						nLineStart = nLineBreak;
					}
				}
				// any Breaking Chars? BREAKS AFTER THE CHAR
				if (anyBreakChar) {
					// The break happens after '-' or '/', so the character stays on the current
					// line.
					lastSpaceStart = i + 1;
				}

				if (spaceChar) {
					// Points just past the last non-space character, so a run of spaces breaks at
					// its first space.
					lastSpaceStart = lastSpaceEnd + 1;
				} else {
					lastSpaceEnd = i;
				}
			}

			// add the rest/last bit
			String line = text.substring(nLineStart);
			listBreak.add(trimLine(line, isEnter));
			// convert to String array
			txtBreak = new String[listBreak.size()];
			listBreak.toArray(txtBreak);
		}

		return txtBreak;
	}

	/**
	 * Trims a string.
	 * 
	 * @param text
	 *            string to trim
	 * @param bTrimLeft
	 *            true will trim trailing whitespace only, false will trim both ends of string
	 * @return the trimmed string
	 */
	private static String trimLine(String text, boolean bTrimLeft) {
		// true strips only trailing characters <= ' '. If at most index 0 is non-space (i is 0 or
		// -1), the text comes back unchanged.
		if (bTrimLeft) {
			// search for last character that is not whitespace
			int i;
			int nLen = text.length();
			for (i = nLen - 1; i >= 0; i--) {
				if (text.charAt(i) > ' ') {
					break;
				}
			}

			// now have last character so get substring
			if (i > 0) {
				text = text.substring(0, i + 1);
			}
		} else {
			text = text.trim();
		}

		return text;
	}
}
