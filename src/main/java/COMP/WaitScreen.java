/*
 * Splash that, once shown, runs its task on the started thread and then moves on, with no timeout.
 */
package COMP;

import COMP.MBNTask.SimpleCancellableTask;

import javax.microedition.lcdui.Display;

public class WaitScreen extends SplashScreen {
	SimpleCancellableTask task;

	public WaitScreen(Display display) {
		super(display);
	}

	public void setTask(SimpleCancellableTask task) {
		this.task = task;
	}

	public void run() {
		task.run();
		display.setCurrent(nextDisplayable);
	}
}
