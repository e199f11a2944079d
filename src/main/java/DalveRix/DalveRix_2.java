/*
 * A MIDlet that reads a text database through God_UTF_8 and lets the user browse it from a chain
 * of menus. A start splash leads to a wait screen whose task builds the menus. L1 picks a view
 * mode, L2 picks a category, L3 lists that category's titles in pages of 100, and F4 shows the
 * chosen item's text one page at a time. Screens and commands are built on first use by get_
 * methods and kept in fields; nulling a field before its getter forces a rebuild with fresh state.
 * The shared fields mode, Lpage, pn and itemSearch carry choices from one screen into the tasks
 * run behind wait screens.
 */
package DalveRix;

import COMP.MBNTask.Executable;
import COMP.MBNTask.SimpleCancellableTask;
import COMP.SplashScreen;
import COMP.WaitScreen;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class DalveRix_2 extends MIDlet implements CommandListener {
	Command back;
	Command action;
	Command next;
	Command prev;
	Command search;
	SplashScreen MBNSplashScreen1;
	SplashScreen MBNSplashScreen2;
	SplashScreen MBNAboutSplash;
	SplashScreen MBNHelpSplash;
	Image image1;
	Image image2;
	Image image3;
	Image image4;
	Image image5;
	Image image6;
	Image image7;
	Image image8;
	Image image9;
	Image image10;
	Image image11;
	Image image12;
	Image image13;
	Image image14;
	WaitScreen MBNWaitScreen1;
	WaitScreen MBNWaitScreen2;
	WaitScreen MBNSearchWait;
	List L1;
	List L2;
	List L3;
	List L4;
	List L5;
	List SeaType;
	Form F1;
	Form F4;
	TextField txtSea;
	ImageItem imageItem1;
	SimpleCancellableTask Task1;
	SimpleCancellableTask Task2;
	SimpleCancellableTask Task3;
	/**
	 * True when the user came in through L1 entry 3, the search entry. L2 then leads to SeaType
	 * instead of L3, and back on L2 returns to L4; back on L4 clears the flag.
	 */
	boolean itemSearch;
	/**
	 * Page of the item text shown in F4, counting from 1. It is reset to 1 each time a title is
	 * opened and changed by next and prev. God_DataBaseReader compares it with
	 * God_UTF_8.pageNumber to decide the title and paging commands.
	 */
	int pn;
	/**
	 * Value 1, 2 or 3, set from the first three entries of L1 or L4, and passed as the second
	 * argument of every MBN_God_Reader call that reads item text.
	 */
	int mode;
	/**
	 * Page of L3, counting from 1, holding 100 titles. The item number passed to the reader is the
	 * selected index + 1 + 100 × (Lpage − 1); for example, row 4 on page 2 is item 105.
	 */
	int Lpage;
	/**
	 * Maps each L5 row to the L3 row of the title that matched. Both search paths fill it in the
	 * same order as they append to L5.
	 */
	int[] foundIndex = new int[100];

	/**
	 * Images are loaded before any screen exists because the screen getters read the image fields
	 * when they build lists and splashes.
	 */
	public DalveRix_2() {
		super();
		BuildImage();

	}

	/**
	 * Only the start splash is shown here; its getter links it to MBNWaitScreen1, whose getter
	 * links it in turn to L1.
	 */
	private void initialize() {
		Display.getDisplay(this).setCurrent(get_MBNSplashScreen1());
	}

	/**
	 * Dispatches first on the screen that raised the command, then on the command, comparing both
	 * by reference with the cached fields.
	 */
	public void commandAction(Command command, Displayable displayable) {
		if (displayable == F1) {
			if (command == action) {
				// An empty field shows MBNSplashScreen2 instead, which returns to F1 after its
				// timeout.
				if (get_txtSea().size() > 0) {
					// Calling get_L3 here builds L3 if it is missing, so the title search in Task3
					// has rows to scan.
					get_L3().setSelectedIndex(0, true);
					// Task3 may redirect this wait screen to MBNSplashScreen2 when nothing is
					// found, so a new one is built for each search to restore L5 as its next
					// screen.
					MBNSearchWait = null;
					Display.getDisplay(this).setCurrent(get_MBNSearchWait());
				} else {
					MBNSplashScreen2 = null;
					Display.getDisplay(this).setCurrent(get_MBNSplashScreen2());
				}
			} else if (command == back) {
				Display.getDisplay(this).setCurrent(get_SeaType());
			}
		} else if (displayable == F4) {
			if (command == back) {
				// An empty L5 means no search led here, so back returns to the title list.
				if (get_L5().size() == 0) {
					Display.getDisplay(this).setCurrent(get_L3());
				} else {
					Display.getDisplay(this).setCurrent(get_L5());
				}
			} else if (command == next) {
				// F4 is cleared first because Task2 appends the new page to whatever the form
				// already holds.
				get_F4().deleteAll();
				pn++;
				MBNSplashScreen2 = null;
				Display.getDisplay(this).setCurrent(get_MBNWaitScreen2());
			} else if (command == prev) {
				get_F4().deleteAll();
				pn--;
				MBNWaitScreen2 = null;
				Display.getDisplay(this).setCurrent(get_MBNWaitScreen2());
			}
		} else if (displayable == L1) {
			if (command == action) {
				// The case order must match the entry order built in get_L1: entries 0 to 2 set
				// mode, 3 starts the search path, 4 and 5 show freshly built splashes, and 6
				// exits.
				switch (get_L1().getSelectedIndex()) {
				case 0:
					mode = 1;
					Display.getDisplay(this).setCurrent(get_L2());
					break;
				case 1:
					mode = 2;
					Display.getDisplay(this).setCurrent(get_L2());
					break;
				case 2:
					mode = 3;
					Display.getDisplay(this).setCurrent(get_L2());
					break;
				case 3:
					itemSearch = true;
					Display.getDisplay(this).setCurrent(get_L4());
					break;
				case 4:
					MBNAboutSplash = null;
					Display.getDisplay(this).setCurrent(get_MBNAboutSplash());
					break;
				case 5:
					MBNHelpSplash = null;
					Display.getDisplay(this).setCurrent(get_MBNHelpSplash());
					break;
				case 6:
					Display.getDisplay(this).setCurrent(null);
					destroyApp(true);
					notifyDestroyed();
					break;
				}
			}
		} else if (displayable == L2) {
			if (command == action) {
				// All four categories take the same path. The chosen index is read again from L2
				// when L3 is filled and when item text is read, and nulling L3 makes the new
				// category load from page 1.
				switch (get_L2().getSelectedIndex()) {
				case 0:
					L3 = null;
					if (itemSearch == false) {
						Display.getDisplay(this).setCurrent(get_L3());
					} else {
						Display.getDisplay(this).setCurrent(get_SeaType());
					}
					break;
				case 1:
					L3 = null;
					if (itemSearch == false) {
						Display.getDisplay(this).setCurrent(get_L3());
					} else {
						Display.getDisplay(this).setCurrent(get_SeaType());
					}
					break;
				case 2:
					L3 = null;
					if (itemSearch == false) {
						Display.getDisplay(this).setCurrent(get_L3());
					} else {
						Display.getDisplay(this).setCurrent(get_SeaType());
					}
					break;
				case 3:
					L3 = null;
					if (itemSearch == false) {
						Display.getDisplay(this).setCurrent(get_L3());
					} else {
						Display.getDisplay(this).setCurrent(get_SeaType());
					}
					break;
				}
			} else if (command == back) {
				if (itemSearch == false) {
					Display.getDisplay(this).setCurrent(get_L1());
				} else {
					Display.getDisplay(this).setCurrent(get_L4());
				}
			}
		} else if (displayable == L3) {
			if (command == action) {
				// Opening a title builds a new F4 and wait screen and starts at text page 1; Task2
				// fills F4 while the wait screen is shown.
				F4 = null;
				pn = 1;
				MBNWaitScreen2 = null;
				Display.getDisplay(this).setCurrent(get_MBNWaitScreen2());
			} else if (command == back) {
				Display.getDisplay(this).setCurrent(get_L2());
			} else if (command == next) {
				// Reloading the list for the new Lpage also adds or removes the paging commands to
				// fit that page.
				get_L3().deleteAll();
				Lpage++;
				God_MainListProcess(get_L2().getSelectedIndex());
			} else if (command == prev) {
				get_L3().deleteAll();
				Lpage--;
				God_MainListProcess(get_L2().getSelectedIndex());
			} else if (command == search) {
				Display.getDisplay(this).setCurrent(get_SeaType());
			}
		} else if (displayable == L4) {
			if (command == action) {
				switch (get_L4().getSelectedIndex()) {
				case 0:
					mode = 1;
					Display.getDisplay(this).setCurrent(get_L2());
					break;
				case 1:
					mode = 2;
					Display.getDisplay(this).setCurrent(get_L2());
					break;
				case 2:
					mode = 3;
					Display.getDisplay(this).setCurrent(get_L2());
					break;
				}
			} else if (command == back) {
				itemSearch = false;
				Display.getDisplay(this).setCurrent(get_L1());
			}
		} else if (displayable == L5) {
			if (command == action) {
				// foundIndex turns the L5 row into the L3 row, so the reader and the F4 title use
				// the matching entry on the current L3 page.
				get_L3().setSelectedIndex(
						foundIndex[get_L5().getSelectedIndex()], true);
				F4 = null;
				MBNWaitScreen2 = null;
				pn = 1;
				Display.getDisplay(this).setCurrent(get_MBNWaitScreen2());
			} else if (command == back) {
				Display.getDisplay(this).setCurrent(get_F1());
			}
		} else if (displayable == SeaType) {
			if (command == action) {
				// Both search kinds lead to the same form. Task3 reads the selected index here
				// later to choose between a title search and a text search.
				switch (get_SeaType().getSelectedIndex()) {
				case 0:
					Display.getDisplay(this).setCurrent(get_F1());
					break;
				case 1:
					Display.getDisplay(this).setCurrent(get_F1());
					break;
				}
			} else if (command == back) {
				// Leaving the search outside itemSearch drops the old results and reselects the
				// first title, so back on F4 again goes to L3.
				if (itemSearch == false) {
					L5 = null;
					get_L3().setSelectedIndex(0, true);
					Display.getDisplay(this).setCurrent(get_L3());
				} else {
					Display.getDisplay(this).setCurrent(get_L2());
				}
			}
		}
	}

	/**
	 * One instance is shared by every screen, because commandAction matches commands by reference.
	 */
	private Command get_back() {
		if (back == null) {
			back = new Command("\u0628\u0627\u0632\u06AF\u0634\u062A",
					Command.EXIT, 1);
		}
		return back;
	}

	private Command get_action() {
		if (action == null) {
			action = new Command("\u0627\u0646\u062A\u062E\u0627\u0628",
					Command.OK, 1);
		}
		return action;
	}

	/**
	 * Shown for 3500 ms before the wait screen that prebuilds the menus.
	 */
	private SplashScreen get_MBNSplashScreen1() {
		if (MBNSplashScreen1 == null) {
			MBNSplashScreen1 = new SplashScreen(Display.getDisplay(this));
			MBNSplashScreen1.setTimeout(3500);
			MBNSplashScreen1.setText("");
			MBNSplashScreen1.setImage(image1);
			MBNSplashScreen1.setNextDisplayable(get_MBNWaitScreen1());
			MBNSplashScreen1.SplashStat = 1;
		}
		return MBNSplashScreen1;
	}

	/**
	 * Loads the images in order. If one image fails to load, the exception is swallowed and that
	 * image and all later ones stay null.
	 */
	private void BuildImage() {
		try {
			image1 = Image.createImage("/images/icon.png");
			image2 = Image.createImage("/images/transparent.png");
			image3 = Image.createImage("/images/g1.png");
			image4 = Image.createImage("/images/2.png");
			image5 = Image.createImage("/images/3.png");
			image6 = Image.createImage("/images/4.png");
			image7 = Image.createImage("/images/g3.png");
			image8 = Image.createImage("/images/logo.png");
			image9 = Image.createImage("/images/Shelp.png");
			image10 = Image.createImage("/images/g2.png");
			image11 = Image.createImage("/images/g4.png");
			image12 = Image.createImage("/images/g5.png");
			image13 = Image.createImage("/images/g6.png");
			image14 = Image.createImage("/images/g7.png");
		} catch (Exception e) {
		}
	}

	/**
	 * Runs Task1, which builds L1, L2 and L4, then moves on to L1.
	 */
	private WaitScreen get_MBNWaitScreen1() {
		if (MBNWaitScreen1 == null) {
			MBNWaitScreen1 = new WaitScreen(Display.getDisplay(this));
			MBNWaitScreen1.setTask(get_Task1());
			MBNWaitScreen1.setText("");
			MBNWaitScreen1.setImage(image2);
			MBNWaitScreen1.setNextDisplayable(get_L1());
			MBNWaitScreen1.SplashStat = 0;
		}
		return MBNWaitScreen1;
	}

	/**
	 * Seven entries with seven matching images; commandAction relies on this order. The select
	 * command is action, so choosing an entry raises action.
	 */
	private List get_L1() {
		if (L1 == null) {
			L1 = new List(
					"\u0646\u0647\u062C \u0627\u0644\u0628\u0644\u0627\u063A\u0647 \u0647\u0645\u0631\u0627\u0647",
					Choice.IMPLICIT,
					new String[] {
							"\u0645\u062A\u0646 \u0646\u0647\u062C \u0627\u0644\u0628\u0644\u0627\u063A\u0647 ",
							"\u062A\u0631\u062C\u0645\u0647 \u0641\u0627\u0631\u0633\u064A ",
							"\u0634\u0631\u062D \u0648 \u062A\u0641\u0633\u064A\u0631 ",
							"\u062C\u0633\u062A\u062C\u0648 \u062F\u0631 \u0646\u0647\u062C \u0627\u0644\u0628\u0644\u0627\u063A\u0647 ",
							"\u062F\u0631\u0628\u0627\u0631\u0647 ",
							"\u0631\u0627\u0647\u0646\u0645\u0627\u064A \u0627\u0633\u062A\u0641\u0627\u062F\u0647 \u0627\u0632 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 ", "\u062E\u0631\u0648\u062C " },
					new Image[] { image3, image3, image3, image7, image4,
							image12, image11 });
			L1.addCommand(get_action());
			L1.setCommandListener(this);
			L1.setSelectedFlags(new boolean[] { true, false, false, false,
					false, false, false });
			L1.setSelectCommand(get_action());
		}
		return L1;
	}

	/**
	 * The four category indices map to the type cases 0 to 3 in God_MainListProcess, and index + 1
	 * is passed to the reader.
	 */
	private List get_L2() {
		if (L2 == null) {
			L2 = new List(
					"\u0627\u0646\u062A\u062E\u0627\u0628 \u0646\u0648\u0639 \u0645\u062A\u0646",
					Choice.IMPLICIT,
					new String[] {
							"\u062E\u0637\u0628\u0647 \u0647\u0627 ",
							"\u0643\u0644\u0645\u0627\u062A \u063A\u0631\u064A\u0628 ",
							"\u0646\u0627\u0645\u0647 \u0647\u0627 ",
							"\u062D\u0643\u0645\u062A\u0647\u0627 " }, new Image[] {image14,
							image14, image14, image14 });
			L2.addCommand(get_back());
			L2.addCommand(get_action());
			L2.setCommandListener(this);
			L2.setSelectedFlags(new boolean[] { false, false, false, false });
			L2.setSelectCommand(get_action());
		}
		return L2;
	}

	private Form get_F1() {
		if (F1 == null) {
			F1 = new Form(
					"\u062c\u0633\u062a\u062c\u0648 \u062f\u0631 \u0646\u0647\u062c \u0627\u0644\u0628\u0644\u0627\u063a\u0647...",
					new Item[] { get_txtSea(), get_imageItem1() });
			F1.addCommand(get_back());
			F1.addCommand(get_action());
			F1.setCommandListener(this);
		}
		return F1;
	}

	/**
	 * Builds an empty list, then fills page 1 of the category selected in L2. Lpage must be set to
	 * 1 before God_MainListProcess runs, because that method picks the page slice from it.
	 */
	private List get_L3() {
		if (L3 == null) {
			L3 = new List(
					"\u0644\u064a\u0633\u062a \u0639\u0646\u0627\u0648\u064a\u0646",
					Choice.IMPLICIT, new String[] {}, new Image[] {});
			L3.addCommand(get_back());
			L3.addCommand(get_action());
			L3.addCommand(get_next());
			L3.addCommand(get_prev());
			L3.addCommand(get_search());
			L3.setCommandListener(this);
			L3.setSelectedFlags(new boolean[] {});
			L3.setSelectCommand(get_action());
			// Wrapping is turned off so each title takes one row.
			L3.setFitPolicy(Choice.TEXT_WRAP_OFF);
			Lpage = 1;
			God_MainListProcess(get_L2().getSelectedIndex());

		}
		return L3;
	}

	private Command get_next() {
		if (next == null) {
			next = new Command("\u0635\u0641\u062D\u0647 \u0628\u0639\u062F\u064A",
					Command.OK, 1);
		}
		return next;
	}

	private Command get_prev() {
		if (prev == null) {
			prev = new Command("\u0635\u0641\u062D\u0647 \u0642\u0628\u0644\u064A",
					Command.OK, 1);
		}
		return prev;
	}

	/**
	 * Runs Task2, which appends the current page of text to F4, then shows F4.
	 */
	private WaitScreen get_MBNWaitScreen2() {
		if (MBNWaitScreen2 == null) {
			MBNWaitScreen2 = new WaitScreen(Display.getDisplay(this));
			MBNWaitScreen2.setTask(get_Task2());
			MBNWaitScreen2.setImage(image2);
			MBNWaitScreen2.setNextDisplayable(get_F4());
			MBNWaitScreen2.SplashStat = 0;
		}
		return MBNWaitScreen2;
	}

	private List get_L4() {
		if (L4 == null) {
			L4 = new List(
					"\u0627\u0646\u062A\u062E\u0627\u0628 \u0633\u0628\u06A9 \u0646\u0645\u0627\u064A\u0634",
					Choice.IMPLICIT,
					new String[] {
							"\u0645\u062A\u0646 \u0646\u0647\u062C \u0627\u0644\u0628\u0644\u0627\u063A\u0647 ",
							"\u062A\u0631\u062C\u0645\u0647 \u0641\u0627\u0631\u0633\u064A ",
							"\u0634\u0631\u062D \u0648 \u062A\u0641\u0633\u064A\u0631 " }, new Image[] {
							image3, image3, image3 });
			L4.addCommand(get_action());
			L4.addCommand(get_back());
			L4.setCommandListener(this);
			L4
					.setSelectedFlags(new boolean[] { false, false,
							false });
			L4.setSelectCommand(get_action());
		}
		return L4;
	}

	private Command get_search() {
		if (search == null) {
			search = new Command("\u062c\u0633\u062a\u062c\u0648",
					Command.OK, 1);
		}
		return search;
	}

	/**
	 * Holds at most 120 characters of any kind; its content is the search phrase.
	 */
	private TextField get_txtSea() {
		if (txtSea == null) {
			txtSea = new TextField(
					"\u0639\u0628\u0627\u0631\u062A \u0645\u0648\u0631\u062F \u0646\u0638\u0631 \u0631\u0627 \u0648\u0627\u0631\u062F \u0646\u0645\u0627\u064A\u064A\u062F",
					"", 120, TextField.ANY);
		}
		return txtSea;
	}

	private ImageItem get_imageItem1() {
		if (imageItem1 == null) {
			imageItem1 = new ImageItem("", image5, Item.LAYOUT_CENTER
					| Item.LAYOUT_VCENTER | Item.LAYOUT_NEWLINE_BEFORE
					| Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_EXPAND
					| Item.LAYOUT_VEXPAND, null);
		}
		return imageItem1;
	}

	/**
	 * Shown for 3000 ms before returning to F1. It is used both for an empty query and, through
	 * Task3, for a search with no results.
	 */
	private SplashScreen get_MBNSplashScreen2() {
		if (MBNSplashScreen2 == null) {
			MBNSplashScreen2 = new SplashScreen(Display.getDisplay(this));
			MBNSplashScreen2.setTimeout(3000);
			MBNSplashScreen2.setImage(image6);
			MBNSplashScreen2.setNextDisplayable(get_F1());
			MBNSplashScreen2.SplashStat = 1;
		}
		return MBNSplashScreen2;
	}

	/**
	 * Timeout 1 with interrupt allowed; it returns to L1. Help below is set up the same way.
	 */
	private SplashScreen get_MBNAboutSplash() {
		if (MBNAboutSplash == null) {
			MBNAboutSplash = new SplashScreen(Display.getDisplay(this));
			MBNAboutSplash.setTimeout(1);
			MBNAboutSplash.setAllowTimeoutInterrupt(true);
			MBNAboutSplash.setImage(image8);
			MBNAboutSplash.setNextDisplayable(get_L1());
			MBNAboutSplash.SplashStat = 2;
		}
		return MBNAboutSplash;
	}

	private SplashScreen get_MBNHelpSplash() {
		if (MBNHelpSplash == null) {
			MBNHelpSplash = new SplashScreen(Display.getDisplay(this));
			MBNHelpSplash.setTimeout(1);
			MBNHelpSplash.setAllowTimeoutInterrupt(true);
			MBNHelpSplash.setImage(image9);
			MBNHelpSplash.setNextDisplayable(get_L1());
			MBNHelpSplash.SplashStat = 2;
		}
		return MBNHelpSplash;
	}

	/**
	 * Starts with no title and no items; God_DataBaseReader sets the title, the text and the
	 * paging commands.
	 */
	private Form get_F4() {
		if (F4 == null) {
			F4 = new Form(null, new Item[] {});
			F4.addCommand(get_back());
			F4.addCommand(get_next());
			F4.addCommand(get_prev());
			F4.setCommandListener(this);
		}
		return F4;
	}

	/**
	 * The search result list; searches retitle it with the hit count.
	 */
	private List get_L5() {
		if (L5 == null) {
			L5 = new List(null, Choice.IMPLICIT, new String[] {}, new Image[] {});
			L5.addCommand(get_back());
			L5.addCommand(get_action());
			L5.setCommandListener(this);
			L5
					.setSelectedFlags(new boolean[] {});
			L5.setSelectCommand(get_action());
		}
		return L5;
	}

	/**
	 * Runs Task3 and then shows L5, unless Task3 has switched its next screen.
	 */
	private WaitScreen get_MBNSearchWait() {
		if (MBNSearchWait == null) {
			MBNSearchWait = new WaitScreen(Display.getDisplay(this));
			MBNSearchWait.setTask(get_Task3());
			MBNSearchWait.setImage(image2);
			MBNSearchWait.setNextDisplayable(get_L5());
			MBNSearchWait.SplashStat = 0;
		}
		return MBNSearchWait;
	}

	/**
	 * Index 0 searches the titles now in L3, and index 1 searches the item text; Task3 depends on
	 * this order.
	 */
	private List get_SeaType() {
		if (SeaType == null) {
			SeaType = new List(
					"\u0637\u0631\u064A\u0642\u0647 \u064A \u062C\u0633\u062A\u062C\u0648 \u062F\u0631 \u0646\u0647\u062C \u0627\u0644\u0628\u0644\u0627\u063A\u0647",
					Choice.IMPLICIT,
					new String[] {
							"\u062C\u0633\u062A\u062C\u0648 \u062F\u0631 \u0639\u0646\u0627\u0648\u064A\u0646 ",
							"\u062C\u0633\u062A\u062C\u0648 \u062F\u0631 \u0645\u062A\u0646 " }, new Image[] {image7,
							image7 });
			SeaType.addCommand(get_back());
			SeaType.addCommand(get_action());
			SeaType.setCommandListener(this);
			SeaType.setSelectedFlags(new boolean[] { false, false });
			SeaType.setSelectCommand(get_action());
		}
		return SeaType;
	}

	/**
	 * Each call, including one after a pause, shows the start splash again.
	 */
	public void startApp() {
		initialize();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	/**
	 * Reads the title string for category type in one call, splits it into a fixed count of titles
	 * per category (239, 9, 79 or 472), and appends the slice for Lpage to L3. It then adds or
	 * removes next and prev to fit that page.
	 */
	void God_MainListProcess(int type) {
		String L2S = new God_UTF_8().MBN_God_Reader(true, 0, type, 0, 0, false,
				"");
		String[] Lname = null;
		switch (type) {
		case 0:
			Lname = new String[239];
			break;
		case 1:
			Lname = new String[9];
			break;
		case 2:
			Lname = new String[79];
			break;
		case 3:
			Lname = new String[472];
			break;
		}
		// Trace for L2S "*ab12*cd34*": i=0 gives start 1, b 5, title "ab"; i=1 gives start 6, b
		// 10, title "cd". If no '*' follows, b is −1, substring throws, and the title becomes
		// null.
		int b = 0;
		int start = 0;
		int i = 0;
		// titles are separated by '*'; the two characters before each '*' are dropped
		for (i = 0; i < Lname.length; i++) {
			start = b + 1;
			try {
				b = L2S.indexOf("*", b + 1);
				Lname[i] = L2S.substring(start, b - 2);
			} catch (Exception e) {
				Lname[i] = null;
			}
		}
		// Category 0 spans three pages (0–99, 100–199, 200–238) and category 3 spans five.
		// Categories 1 and 2 fit on one page, so both paging commands are removed for them.
		// Example: next on page 1 of category 0 sets Lpage to 2, clears the list, appends titles
		// 100–199 and adds prev.
		switch (type) {
		case 0:
			switch (Lpage) {
			case 1:
				// In MIDP, removing a command a screen lacks, or adding one it already has, does
				// nothing, so these calls are safe on a repeat visit.
				get_L3().removeCommand(prev);
				for (i = 0; i < 100; i++) {
					get_L3().append(Lname[i], image10);
				}
				break;
			case 2:
				get_L3().addCommand(prev);
				get_L3().addCommand(next);
				for (i = 100; i < 200; i++) {
					get_L3().append(Lname[i], image10);
				}
				break;
			case 3:
				get_L3().removeCommand(next);
				for (i = 200; i < 239; i++) {
					get_L3().append(Lname[i], image10);
				}
				break;
			}
			break;
		case 1:
			get_L3().removeCommand(next);
			get_L3().removeCommand(prev);
			for (i = 0; i < 9; i++) {
				get_L3().append(Lname[i], image10);
			}
			break;
		case 2:
			get_L3().removeCommand(next);
			get_L3().removeCommand(prev);
			for (i = 0; i < 79; i++) {
				get_L3().append(Lname[i], image10);
			}
			break;
		case 3:
			switch (Lpage) {
			case 1:
				get_L3().removeCommand(prev);
				for (i = 0; i < 100; i++) {
					get_L3().append(Lname[i], image10);
				}
				break;
			case 2:
				get_L3().addCommand(prev);
				for (i = 100; i < 200; i++) {
					get_L3().append(Lname[i], image10);
				}
				break;
			case 3:
				for (i = 200; i < 300; i++) {
					get_L3().append(Lname[i], image10);
				}
				break;
			case 4:
				get_L3().addCommand(next);
				for (i = 300; i < 400; i++) {
					get_L3().append(Lname[i], image10);
				}
				break;
			case 5:
				get_L3().removeCommand(next);
				for (i = 400; i < 472; i++) {
					get_L3().append(Lname[i], image10);
				}
				break;
			}
			break;
		}
	}

	/**
	 * Title search: count runs from 1 to L3.size(), and row count − 1 is tested with a
	 * case-sensitive indexOf. Only the titles on the current L3 page are scanned; for example, 100
	 * rows give counts 1 to 100, and the loop ends at 101. Each hit is appended to L5, its row is
	 * recorded in foundIndex, and the L5 title shows the running total.
	 */
	void GodMBNSearch(String sea) {
		get_L5().deleteAll();
		int count = 0;
		int count1 = 0;
		while (true) {
			count = count + 1;
			if (count >= (get_L3().size() + 1)) {
				break;
			}
			if (get_L3().getString(count - 1).indexOf(sea) != -1) {
				get_L5().append(get_L3().getString(count - 1), image13);
				foundIndex[count1++] = count - 1;
				get_L5().setTitle(
						"\u0646\u062A\u064A\u062C\u0647 \u062C\u0633\u062A\u062C\u0648 = "
								+ count1);
			}
		}
	}

	/**
	 * Two modes. Without Msearch it appends page `page` of the selected item to F4 and sets the
	 * title and paging commands. With Msearch it asks the reader, for each title on the current L3
	 * page, whether Ms occurs in the text, and fills L5 with the hits.
	 */
	void God_DataBaseReader(int page, boolean Msearch, String Ms) {
		God_UTF_8 GUTF1 = new God_UTF_8();
		if (Msearch == false) {
			// item numbers continue across list pages of 100 titles
			switch (Lpage) {
			case 1:
				get_F4().append(
						GUTF1.MBN_God_Reader(false, mode, get_L2()
								.getSelectedIndex() + 1, get_L3()
								.getSelectedIndex() + 1, page, false, ""));
				break;
			case 2:
				get_F4().append(
						GUTF1.MBN_God_Reader(false, mode, get_L2()
								.getSelectedIndex() + 1, get_L3()
								.getSelectedIndex() + 1 + 100, page, false, ""));
				break;
			case 3:
				get_F4().append(
						GUTF1.MBN_God_Reader(false, mode, get_L2()
								.getSelectedIndex() + 1, get_L3()
								.getSelectedIndex() + 1 + 200, page, false, ""));
				break;
			case 4:
				get_F4().append(
						GUTF1.MBN_God_Reader(false, mode, get_L2()
								.getSelectedIndex() + 1, get_L3()
								.getSelectedIndex() + 1 + 300, page, false, ""));
				break;
			case 5:
				get_F4().append(
						GUTF1.MBN_God_Reader(false, mode, get_L2()
								.getSelectedIndex() + 1, get_L3()
								.getSelectedIndex() + 1 + 400, page, false, ""));
				break;
			}
			// With a positive pageNumber, page 1 shows the full title and no prev. A later page is
			// prefixed with pn, and a title over 20 characters is cut to 20. For example, pn 3
			// with a 25-character title gives "3 - " plus its first 20 characters and "...".
			if (GUTF1.pageNumber > 0) {
				get_F4().addCommand(next);
				if (pn == 1) {
					get_F4().setTitle(
							get_L3().getString(get_L3().getSelectedIndex()));
					get_F4().removeCommand(prev);
				} else {
					if (get_L3().getString(get_L3().getSelectedIndex()).length() > 20) {
						get_F4().setTitle(
								pn
										+ " - "
										+ get_L3()
												.getString(
														get_L3()
																.getSelectedIndex())
												.substring(0, 20) + "...");
					} else {
						get_F4().setTitle(
								pn
										+ " - "
										+ get_L3().getString(
												get_L3().getSelectedIndex())
										+ "...");
					}
					get_F4().addCommand(prev);
					get_F4().addCommand(next);
				}
			}
			// On the last page, next is removed so paging stops there.
			if (pn == GUTF1.pageNumber) {
				get_F4().removeCommand(next);
			}
		} else {
			// The loop matches GodMBNSearch, but each item's text is searched through the reader
			// with offsets of 100 per Lpage.
			get_L5().deleteAll();
			int count = 0;
			int count1 = 0;
			while (true) {
				count = count + 1;
				if (count >= (get_L3().size() + 1)) {
					break;
				}
				switch (Lpage) {
				case 1:
					GUTF1.MBN_God_Reader(false, mode,
							get_L2().getSelectedIndex() + 1, count, 0,
							true, Ms);
					break;
				case 2:
					GUTF1.MBN_God_Reader(false, mode,
							get_L2().getSelectedIndex() + 1, count + 100,
							0, true, Ms);
					break;
				case 3:
					GUTF1.MBN_God_Reader(false, mode,
							get_L2().getSelectedIndex() + 1, count + 200,
							0, true, Ms);
					break;
				case 4:
					GUTF1.MBN_God_Reader(false, mode,
							get_L2().getSelectedIndex() + 1, count + 300,
							0, true, Ms);
					break;
				case 5:
					GUTF1.MBN_God_Reader(false, mode,
							get_L2().getSelectedIndex() + 1, count + 400,
							0, true, Ms);
					break;
				}
				// foundItem is read from the same reader object after each call, so it reflects
				// the item just searched.
				if (GUTF1.foundItem == true) {
					get_L5().append(get_L3().getString(count - 1),
							image13);
					foundIndex[count1++] = count - 1;
					get_L5()
							.setTitle(
									"\u0646\u062A\u064A\u062C\u0647 \u062C\u0633\u062A\u062C\u0648 = "
											+ count1);
				}
			}
		}
	}

	/**
	 * Builds the three menus on the wait screen's task, so L1 is ready when the wait screen moves
	 * on.
	 */
	private SimpleCancellableTask get_Task1() {
		if (Task1 == null) {
			Task1 = new SimpleCancellableTask();
			Task1.setExecutable(new Executable() {
				public void execute() throws Exception {
					get_L1();
					get_L2();
					get_L4();
				}
			});
		}
		return Task1;
	}

	/**
	 * pn is read when the task runs, so callers set pn before showing MBNWaitScreen2.
	 */
	private SimpleCancellableTask get_Task2() {
		if (Task2 == null) {
			Task2 = new SimpleCancellableTask();
			Task2.setExecutable(new Executable() {
				public void execute() throws Exception {
					God_DataBaseReader(pn, false, "");
				}
			});
		}
		return Task2;
	}

	/**
	 * Chooses the search kind from SeaType. If L5 ends up empty, this wait screen is pointed at a
	 * fresh MBNSplashScreen2, which leads back to F1.
	 */
	private SimpleCancellableTask get_Task3() {
		if (Task3 == null) {
			Task3 = new SimpleCancellableTask();
			Task3.setExecutable(new Executable() {
				public void execute() throws Exception {
					if (get_SeaType().getSelectedIndex() == 0) {
						GodMBNSearch(get_txtSea().getString());
					} else {
						God_DataBaseReader(0, true, get_txtSea().getString());
					}
					if (get_L5().size() == 0) {
						MBNSplashScreen2 = null;
						get_MBNSearchWait().setNextDisplayable(
								get_MBNSplashScreen2());
					}
				}
			});
		}
		return Task3;
	}
}
