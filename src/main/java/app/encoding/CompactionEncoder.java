/*
 * Turns bytes, digit strings and text into codewords, each held as one char appended to a caller's
 * StringBuilder. encodeBytes writes a mode marker, then packs six-byte groups into five base-900
 * codewords. encodeNumeric converts digits up to 44 at a time through BigInteger. encodeText runs
 * a submode state machine whose lookups use the index tables built in the static block. It then
 * pairs the results into base-30 values and returns the final submode, so a later call can resume
 * from it.
 */
package app.encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Encodes data into codewords using byte, numeric and text compaction.
 */
public final class CompactionEncoder {

    public static final byte[] alphaTable = {};

    public static final byte[] punctTable = {};

    /**
     * Reverse lookup indexed by char code 0–127, giving a character's position in the matching
     * table or -1; encodeText needs every character below 128, or this lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final byte[] alphaIndex = new byte[128];
    public static final byte[] punctIndex = new byte[128];
    static {
        Arrays.fill(alphaIndex, (byte) -1);
        for (int i = 0; i < alphaTable.length; i++ ) {
            byte b = alphaTable[i];
            // Non-positive table bytes are skipped and keep -1; if a byte appears twice, its later
            // position wins.
            if (b > 0) alphaIndex[b] = (byte)i;
        }
        Arrays.fill(punctIndex, (byte) -1);
        for (int i = 0; i < punctTable.length; i++ ) {
            byte b = punctTable[i];
            if (b > 0) punctIndex[b] = (byte)i;
        }
    }

    public static final Charset LATIN1 = StandardCharsets.ISO_8859_1;

    public static void encodeBytes(byte[] buffer, int length, int mode, StringBuilder sb) {
        // Select appropriate mode.
        if ((length == 1) && (mode == 0)) {
            sb.append('\u0391');
        } else if (length % 6 == 0) {
            sb.append('\u039c');
        } else {
            sb.append('\u0385');
        }
        // Encode sequence of bytes.
        int i = 0;
        if (length >= 6) {
            char[] chars = new char[5];
            while (length - i >= 6) {
                // Group of six bytes.
                long t = 0x0000_0000l;
                // Builds a 48-bit big-endian value from six unsigned bytes; five base-900 digits
                // can hold it, since 900^5 exceeds 2^48.
                for (int j = 0; j < 6; j++) {
                    t <<= 8;
                    t += (long) (buffer[i + j] & 255);
                }
                // Convert to base 900 number.
                for (int j = 0; j < 5; j++) {
                    chars[j] = (char) (t % 900);
                    t /= 900;
                }
                // Output.
                for (int j = 4; j >= 0; j--) {
                    sb.append(chars[j]);
                }
                i += 6;
            }
        }
        // Encode left bytes.
        for ( ; i < length; i++) {
            // Leftover bytes are emitted raw as 0–255; for length 8, one group gives five
            // codewords and two raw ones follow, for eight codewords after the marker.
            sb.append((char) (buffer[i] & 255));
        }
    }

    public static void encodeNumeric(int offset, int length, String data, StringBuilder sb) {
        // Reusable string of base 900 digits.
        StringBuilder temp = new StringBuilder(length / 3 + 1);
        BigInteger bi900 = BigInteger.valueOf(900);
        BigInteger zero = BigInteger.valueOf(0);
        int lengthPart;
        // We process input in groups of up to 44 digits.
        for (int i = 0; i < length; i += lengthPart) {
            temp.setLength(0);
            // A length of 100 is split into parts of 44, 44 and 12, each converted and written
            // separately.
            lengthPart = Math.min(44, length - i);
            int start = offset + i;
            // The leading "1" keeps leading zeros from being lost; "000" becomes 1000, which gives
            // codewords 1 and 100. The digits must all be decimal, or BigInteger throws
            // NumberFormatException.
            String part = "1" + data.substring(start, start + lengthPart);
            BigInteger t = new BigInteger(part);
            do {
                // Convert base 10 to base 900 number.
                temp.append((char) t.mod(bi900).intValue());
                t = t.divide(bi900);
            } while (! t.equals(zero));
            // Output the base 900 digits, most significant first.
            for (int j = temp.length() - 1; j >= 0; j--) {
                sb.append(temp.charAt(j));
            }
        }
    }

    public static int encodeText(CharSequence buffer, int offset, int length, StringBuilder sb, int initialSubmode) {
        int submode = initialSubmode;
        int i = 0; // Index from which we read text.
        StringBuilder s = new StringBuilder(length); // Helper storing codewords sequence for subsequent conversion into string of latin1 chars.
        // Needs length of at least 1, because the first character is read before any length check.
        do {
            char ch = buffer.charAt(offset + i);
            switch (submode) {
                case 0:
                    // isUpper and isLower both accept space, so a space never forces a submode
                    // change and is written as value 26.
                    if (isUpper(ch)) {
                        if (ch == ' ') {
                            s.append('\u001a'); // Space
                        } else {
                            s.append((char) (ch - 'A'));
                        }
                    } else if (isLower(ch)) {
                        s.append('\u001b'); // LL
                        submode = 1;
                        // In a do-while, continue jumps to the always-true condition without
                        // advancing i, so the same character is handled again under the new
                        // submode.
                        continue;
                    } else if (alphaIndex[ch] != -1) {
                        s.append('\u001c'); // ML
                        submode = 2;
                        continue;
                    } else {
                        s.append('\u001d'); // PS
                        s.append((char) punctIndex[ch]);
                    }
                    break;
                case 1:
                    if (isLower(ch)) {
                        if (ch == ' ') {
                            s.append('\u001a'); // Space
                        } else {
                            s.append((char) (ch - 'a'));
                        }
                    } else if (isUpper(ch)) {
                        // A single uppercase letter inside submode 1 gets a one-shot shift and
                        // keeps submode 1.
                        s.append('\u001b'); // AS
                        s.append((char) (ch - 'A'));
                    } else if (alphaIndex[ch] != -1) {
                        s.append('\u001c'); // ML
                        submode = 2;
                        continue;
                    } else {
                        s.append('\u001d'); // PS
                        s.append((char) punctIndex[ch]);
                    }
                    break;
                case 2:
                    if (alphaIndex[ch] != -1) {
                        s.append((char) alphaIndex[ch]);
                    } else {
                        if (isUpper(ch)) {
                            s.append('\u001c'); // AL
                            submode = 0;
                            continue;
                        } else if (isLower(ch)) {
                            s.append('\u001b'); // LL
                            submode = 1;
                            continue;
                        } else if ((offset + i + 1 < length) && (punctIndex[buffer.charAt(offset + i + 1)] != -1)) {
                            s.append('\u0019'); // PL
                            submode = 3;
                            continue;
                        } else {
                            s.append('\u001d'); // PS
                            s.append((char) punctIndex[ch]);
                        }
                    }
                    break;
                default:
                    if (punctIndex[ch] != -1) {
                        s.append((char) punctIndex[ch]);
                    } else {
                        s.append('\u001d'); // AL
                        submode = 0;
                        continue;
                    }
                    break;
            }
            i += 1;
            // Combine codeword pairs into base 30 values once all input is read.
            if (i >= length) {
                int sz = s.length();
                char ch0 = 0;
                for (int k = 0; k < sz; k++) {
                    if (k % 2 != 0) {
                        ch0 = (char) (ch0 * 30 + s.charAt(k));
                        sb.append(ch0);
                    } else {
                        ch0 = s.charAt(k);
                    }
                }
                if ((sz % 2) != 0) {
                    sb.append((char) (ch0 * 30 + 29));
                }
                return submode;
            }
        } while (true);
    }

    public static boolean isLower(char ch) {
        return (ch == ' ') || ((ch >= 'a') && (ch <= 'z'));
    }

    public static boolean isUpper(char ch) {
        return (ch == ' ') || ((ch >= 'A') && (ch <= 'Z'));
    }
}
