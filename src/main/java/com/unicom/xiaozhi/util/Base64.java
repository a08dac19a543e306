/*
 * Encodes bytes to Base64 text and decodes it back, using the A–Z, a–z, 0–9, + and / alphabet with
 * = padding. encode packs each three bytes into a 24-bit int and emits four 6-bit characters;
 * decode streams through decodeTo, which reverses this one four-character group at a time using
 * charToValue.
 */
package com.unicom.xiaozhi.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64工具类
 */
public class Base64 {
	public static String encode(byte[] b) {//字节数组 --> 字符串
		int start = 0;
		int len = b.length;
		StringBuffer buf = new StringBuffer(len * 3 / 2);
		int iCount = 0;
		int end = len - 3;
		int i = start;
		while (i <= end) {
			int d = ((((int) b[i]) & 0x0ff) << 16)
					| ((((int) b[(i + 1)]) & 0x0ff) << 8)
					| (((int) b[(i + 2)]) & 0x0ff);
			buf.append(legalChars[(d >> 18 & 0x3F)]);
			buf.append(legalChars[(d >> 12 & 0x3F)]);
			buf.append(legalChars[(d >> 6 & 0x3F)]);
			buf.append(legalChars[(d & 0x3F)]);
			i += 3;
			iCount++;
			// After every 15 groups (60 characters) a space is appended; decodeTo skips whitespace
			// between groups, so this output decodes back.
			if (iCount > 14) {
				iCount = 0;
				buf.append(" ");
			}
		}
		// Handles the 1 or 2 leftover bytes. For 5 bytes, end is 2, the loop encodes bytes 0–2 and
		// stops at i = 3, which equals len - 2, so three characters and one "=" follow.
		if (i == start + len - 2) {
			int d = ((((int) b[i]) & 0x0ff) << 16)
					| ((((int) b[(i + 1)]) & 255) << 8);
			buf.append(legalChars[(d >> 18 & 0x3F)]);
			buf.append(legalChars[(d >> 12 & 0x3F)]);
			buf.append(legalChars[(d >> 6 & 0x3F)]);
			buf.append("=");
		} else if (i == start + len - 1) {
			int d = (((int) b[i]) & 0x0ff) << 16;
			buf.append(legalChars[(d >> 18 & 0x3F)]);
			buf.append(legalChars[(d >> 12 & 0x3F)]);
			buf.append("==");
		}
		return buf.toString();
	}
	
	public static byte[] decode(String s) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			decodeTo(s, bos);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte[] decodedBytes = bos.toByteArray();
		try {
			bos.close();
		} catch (IOException ex) {
			System.err.println("Error while decoding BASE64: " + ex.toString());
		}
		
		return decodedBytes;
	}
	
	public static void decodeTo(String s, OutputStream out)
			throws IOException {
		int slen = s.length();
		int i = 0;
		
		while (true) {
			// Whitespace is skipped only between groups, so each group must be four adjacent
			// characters; a trailing partial group makes charAt throw.
			while (i < slen && s.charAt(i) <= ' ')
				i++; // Skip whitespace

			if (i == slen) { // No more data
				break;
			}

			// Combines four 6-bit values into 24 bits; '=' counts as 0, so padded groups still
			// form a value.
			int d = (charToValue(s.charAt(i)) << 18)
					+ (charToValue(s.charAt(i + 1)) << 12)
					+ (charToValue(s.charAt(i + 2)) << 6)
					+ charToValue(s.charAt(i + 3));

			out.write((d >> 16) & 255);
			// "=" in the third position means the group held one byte, in the fourth two; decoding
			// stops there and anything after padding is ignored.
			if (s.charAt(i + 2) == '=')
				break;
			out.write((d >> 8) & 255);
			if (s.charAt(i + 3) == '=')
				break;
			out.write(d & 255);
			i += 4;
		}
	}
	
	private static final char legalChars[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();
	
	public static int charToValue(char c) {
		if (c >= 'A' && c <= 'Z') {
			return c - 'A';
		} else if (c >= 'a' && c <= 'z') {
			return 26 + (c - 'a');
		} else if (c >= '0' && c <= '9') {
			return 26 + 26 + (c - '0');
		} else {
			switch (c) {
			case '+':
				return 62;
			case '/':
				return 63;
			case '=':
				return 0;
			default:
				throw new RuntimeException("unexpected code: " + c);
			}
		}
	}
}
