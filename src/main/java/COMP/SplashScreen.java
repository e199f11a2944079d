/*
 * Full-screen canvas that paints white, then an optional centred image and a black caption at the
 * bottom edge, and later hands the display to nextDisplayable. Each time it is shown it starts a
 * timer thread on itself unless SplashStat is 2. After the timeout, or on a key press when
 * interrupts are allowed, the display moves on.
 */
package COMP;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas implements Runnable {
	Display display;
	Displayable nextDisplayable;
	Image image;
	String text;
	int timeout;
	boolean allowTimeoutInterrupt;
	public int SplashStat;

	public SplashScreen(Display display) {
		super();
		this.display = display;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public void setNextDisplayable(Displayable nextDisplayable) {
		this.nextDisplayable = nextDisplayable;
	}

	public void setAllowTimeoutInterrupt(boolean allowTimeoutInterrupt) {
		this.allowTimeoutInterrupt = allowTimeoutInterrupt;
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (image != null) {
			g.drawImage(image, getWidth() / 2, getHeight() / 2,
					Graphics.HCENTER | Graphics.VCENTER);
		}
		if (text != null) {
			g.setColor(0x000000);
			g.drawString(text, getWidth() / 2, getHeight(), Graphics.HCENTER
					| Graphics.BOTTOM);
		}
	}

	protected void showNotify() {
		// SplashStat 2 (About, Help) stays until a key is pressed
		if (SplashStat != 2) {
			new Thread(this).start();
		}
	}

	public void run() {
		try {
			Thread.sleep(timeout);
		} catch (InterruptedException e) {
		}
		// Switches only if this splash is still shown, so a key press or other navigation during
		// the sleep is not overridden.
		if (display.getCurrent() == this) {
			display.setCurrent(nextDisplayable);
		}
	}

	/**
	 * With interrupts disallowed, keys are ignored and only the timer leaves.
	 */
	protected void keyPressed(int keyCode) {
		if (allowTimeoutInterrupt) {
			display.setCurrent(nextDisplayable);
		}
	}
}
