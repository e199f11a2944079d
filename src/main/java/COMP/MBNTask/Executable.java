/*
 * A single unit of work whose execute may throw any exception.
 */
package COMP.MBNTask;

public interface Executable {
	public void execute() throws Exception;
}
