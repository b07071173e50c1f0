/*
 * Declares a single update method with no arguments and no result.
 */
package app.tasks.ui;

public interface Updatable {
	public void update();
}
