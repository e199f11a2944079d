/*
 * Calls the resource reader directly to check UTF-8 decoding, entry extraction, 500-character
 * paging and the search flag.
 */
package DalveRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class God_UTF_8Test {
	God_UTF_8 r = new God_UTF_8();

	@Test
	public void titlesAreDecodedAsUTF8() {
		String titles = r.MBN_God_Reader(true, 0, 1, 0, 0, false, "");
		assertTrue(titles.startsWith("*كلمه 1\r\n*كلمه 2\r\n"));
		assertTrue(titles.endsWith("*كلمه 9\r\n*"));
	}

	@Test
	public void aPageIs500CharactersAndPageNumberCountsThem() {
		String p1 = r.MBN_God_Reader(false, 1, 1, 1, 1, false, "");
		assertEquals(500, p1.length());
		assertTrue(p1.startsWith("متن نهج البلاغه - خطبه 1\r\nسطر 2\r\n"));
		// The first entry spans 504 characters, so it has two pages and the second holds only its
		// last 4.
		assertEquals(2, r.pageNumber);
		assertEquals("ر 62", r.MBN_God_Reader(false, 1, 1, 1, 2, false, ""));
		assertEquals("2", r.MBN_God_Reader(false, 1, 1, 2, 1, false, ""));
		assertEquals(1, r.pageNumber);
	}

	@Test
	public void anItemPastTheFirstListPageAndTheSearchOfItsText() {
		assertEquals("450", r.MBN_God_Reader(false, 2, 4, 450, 1, false, ""));
		// In search mode the page argument is unused, since the whole entry is returned before
		// paging; only foundItem is checked.
		r.MBN_God_Reader(false, 3, 4, 450, 0, true, "45");
		assertTrue(r.foundItem);
		r.MBN_God_Reader(false, 3, 4, 450, 0, true, "7");
		assertFalse(r.foundItem);
	}
}
