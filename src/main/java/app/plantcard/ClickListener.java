/*
 * Callback interface with one method, onClick, taking no arguments.
 */
package app.plantcard;

public interface ClickListener {
    void onClick();
}
