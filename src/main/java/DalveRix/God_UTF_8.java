/*
 * Reads a UTF-8 resource chosen by mode and type and returns one of three things: the whole file,
 * one '*'-separated entry when searching, or a 500-character page of that entry, recording the
 * page count.
 */
package DalveRix;

import java.io.InputStreamReader;

public class God_UTF_8 {
	int pageNumber;
	boolean foundItem;

	public String MBN_God_Reader(boolean list, int mode, int type, int item,
			int page, boolean search, String sea) {
		StringBuffer all = new StringBuffer();
		try {
			InputStreamReader in = new InputStreamReader(getClass()
					.getResourceAsStream("/data/" + mode + "/" + type + ".txt"),
					"UTF-8");
			int c;
			while ((c = in.read()) != -1) {
				all.append((char) c);
			}
			in.close();
		} catch (Exception e) {
		}
		String s = all.toString();
		if (list) {
			return s;
		}
		// entry n is item n's text, in the titles' format
		int b = 0;
		for (int i = 1; i < item; i++) {
			b = s.indexOf("*", b + 1);
		}
		String text = s.substring(b + 1, s.indexOf("*", b + 1) - 2);
		if (search) {
			foundItem = text.indexOf(sea) != -1;
			return text;
		}
		// a page is 500 characters
		pageNumber = (text.length() - 1) / 500 + 1;
		return text.substring((page - 1) * 500, Math.min(page * 500, text
				.length()));
	}
}
