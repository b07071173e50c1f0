package formats;

/**
 * Helper class to expand product codes.
 *
 */
public final class ProductCodeFormatter extends FormatterBase {
	/*
	 * Two rows of ten lookup values.
	 */
	public static final int[][] sequences = {
		new int[]{ 56, 52, 50, 49, 44, 38, 35, 42, 41, 37 },
		new int[]{ 07, 11, 13, 14, 19, 25, 28, 21, 22, 26 }
	};

	/**
	 * Expand UPC-E code.
	 *
	 * @param stringValue
	 *            UPC-E formatted code
	 * @return converted UPC-A string
	 */
	public static String expand(String stringValue) {
		// Needs at least 7 characters. Shorter input throws StringIndexOutOfBoundsException, and
		// null throws NullPointerException.
		char[] kDnds = new char[6];
		stringValue.getChars(1, 7, kDnds, 0);

		StringBuilder sb = new StringBuilder(12);
		sb.append(stringValue.charAt(0));

		// The last of the six digits decides where the zeros go, e.g. "0123452" gives
		// "01220000345".
		switch (kDnds[5]) {
			case '0':
			case '1':
			case '2':
				sb.append(kDnds, 0, 2).append(kDnds[5]).append("0000").append(kDnds, 2, 3);
				break;
			case '3':
				sb.append(kDnds, 0, 3).append("00000").append(kDnds, 3, 2);
				break;
			case '4':
				sb.append(kDnds, 0, 4).append("00000").append(kDnds[4]);
				break;
			default:
				sb.append(kDnds, 0, 5).append("0000").append(kDnds[5]);
				break;
		}

		// An eighth character is copied to the end; anything past it is ignored.
		if (stringValue.length() >= 8) {
			sb.append(stringValue.charAt(7));
		}

		return sb.toString();
	}

}
