/*
 * Runs its Executable as a Runnable and silently discards any exception, including the one raised
 * when no executable was set.
 */
package COMP.MBNTask;

public class SimpleCancellableTask implements Runnable {
	Executable executable;

	public void setExecutable(Executable executable) {
		this.executable = executable;
	}

	public void run() {
		try {
			executable.execute();
		} catch (Exception e) {
		}
	}
}
