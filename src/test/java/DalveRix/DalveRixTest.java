/*
 * Drives the DalveRix_2 MIDlet in a headless MicroEmulator through menu and list choices, text
 * paging, search and splash timing. Screen changes happen on other threads, so each helper waits
 * for the expected screen before acting. select, search and read build on show and until, and
 * searchBy chains the menu steps that lead to the search form.
 */
package DalveRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class DalveRixTest {
	DalveRix_2 m;
	DisplayAccess d;

	@Before
	public void start() {
		// Each test starts a fresh MIDlet, then takes hold of it and its display access.
		Headless.main(new String[] { "--usesystemclassloader", "DalveRix.DalveRix_2" });
		m = (DalveRix_2) MIDletBridge.getCurrentMIDlet();
		d = MIDletBridge.getMIDletAccess(m).getDisplayAccess();
	}

	void until(BooleanSupplier c) throws InterruptedException {
		// Polls up to 200 times, 50 ms apart, which is about ten seconds, then fails if the
		// condition still does not hold.
		for (int i = 0; i < 200 && !c.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(c.getAsBoolean());
	}

	void show(Displayable s) throws InterruptedException {
		until(() -> d.getCurrent() == s);
	}

	void select(List l, int i) throws InterruptedException {
		show(l);
		l.setSelectedIndex(i, true);
		d.commandAction(m.action, l);
	}

	String read() throws InterruptedException {
		// Waits for at least one item as well as the form, because the first item is read as the
		// text.
		until(() -> d.getCurrent() == m.F4 && m.F4.size() > 0);
		return ((StringItem) m.F4.get(0)).getText();
	}

	void searchBy(int version, int list, int type) throws InterruptedException {
		// Main menu entry 3 leads through the version, list and search-type choices; search then
		// waits for the form.
		select(m.L1, 3);
		select(m.L4, version);
		select(m.L2, list);
		select(m.SeaType, type);
	}

	void search(String s) throws InterruptedException {
		show(m.F1);
		m.txtSea.setString(s);
		d.commandAction(m.action, m.F1);
	}

	@Test
	public void startShowsTheSplashUntilItsTimeoutThenTheMainMenu() throws Exception {
		show(m.MBNSplashScreen1);
		d.keyPressed(-5);
		// The key press is ignored: a second later the splash is still shown, and only its timeout
		// reaches the menu.
		Thread.sleep(1000);
		assertSame(m.MBNSplashScreen1, d.getCurrent());
		show(m.L1);
		assertEquals(7, m.L1.size());
	}

	@Test
	public void aboutAndHelpStayUntilAKeyIsPressed() throws Exception {
		select(m.L1, 4);
		Thread.sleep(500);
		assertSame(m.MBNAboutSplash, d.getCurrent());
		d.keyPressed(-5);
		select(m.L1, 5);
		Thread.sleep(500);
		assertSame(m.MBNHelpSplash, d.getCurrent());
		d.keyPressed(-5);
		show(m.L1);
	}

	@Test
	public void exitEndsTheMIDlet() throws Exception {
		select(m.L1, 6);
		assertNotSame(m, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void aTitleOpensItsTextInTheChosenVersion() throws Exception {
		select(m.L1, 2);
		select(m.L2, 2);
		assertEquals(79, m.L3.size());
		select(m.L3, 0);
		assertEquals("شرح و تفسير - نامه 1", read());
		assertEquals("نامه 1", m.F4.getTitle());
		d.commandAction(m.back, m.F4);
		show(m.L3);
	}

	@Test
	public void listPagesHoldAHundredTitlesAndOpenTheirOwnItems() throws Exception {
		select(m.L1, 0);
		select(m.L2, 3);
		for (int p = 2; p <= 5; p++) {
			d.commandAction(m.next, m.L3);
		}
		// Four next commands reach page 5, which at 100 titles a page starts at title (5-1)*100+1
		// = 401.
		assertEquals(72, m.L3.size());
		assertEquals("حكمت 401", m.L3.getString(0));
		d.commandAction(m.back, m.L3);
		select(m.L2, 0);
		d.commandAction(m.next, m.L3);
		// Index 49 on page 2 is item 100+49+1 = 150.
		select(m.L3, 49);
		assertEquals("150", read());
	}

	@Test
	public void aLongTextPagesOnAndBack() throws Exception {
		select(m.L1, 0);
		select(m.L2, 0);
		select(m.L3, 0);
		assertEquals(500, read().length());
		assertEquals("خطبه 1", m.F4.getTitle());
		// The 504-character text has two pages: 500 characters, then the 4 left over.
		d.commandAction(m.next, m.F4);
		assertEquals("ر 62", read());
		assertEquals("2 - خطبه 1...", m.F4.getTitle());
		d.commandAction(m.prev, m.F4);
		assertEquals(500, read().length());
		assertEquals("خطبه 1", m.F4.getTitle());
	}

	@Test
	public void searchInTitlesListsTheMatchesAndOpensOne() throws Exception {
		searchBy(1, 0, 0);
		search("خطبه 1");
		show(m.L5);
		assertEquals(12, m.L5.size());
		assertEquals("نتيجه جستجو = 12", m.L5.getTitle());
		select(m.L5, 11);
		assertEquals("100", read());
		d.commandAction(m.back, m.F4);
		show(m.L5);
	}

	@Test
	public void searchCommandOfTheTitlesSearchesThePageShown() throws Exception {
		select(m.L1, 1);
		select(m.L2, 0);
		d.commandAction(m.next, m.L3);
		d.commandAction(m.search, m.L3);
		select(m.SeaType, 0);
		search("خطبه 15");
		show(m.L5);
		assertEquals(10, m.L5.size());
		select(m.L5, 0);
		assertEquals("150", read());
	}

	@Test
	public void searchInTextsListsTheItemsThatHoldThePhrase() throws Exception {
		searchBy(1, 0, 1);
		search("5");
		show(m.L5);
		assertEquals(19, m.L5.size());
	}

	@Test
	public void anEmptyOrFruitlessSearchShowsTheHint() throws Exception {
		searchBy(0, 1, 0);
		search("");
		// The hint splash returns to the search form by itself, after an empty phrase and after an
		// unmatched one.
		show(m.MBNSplashScreen2);
		search("xyz");
		until(() -> d.getCurrent() == m.MBNSplashScreen2);
		show(m.F1);
	}
}
