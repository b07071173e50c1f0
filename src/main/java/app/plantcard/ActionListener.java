/*
 * Callback interface with one method, onAction, taking no arguments.
 */
package app.plantcard;

public interface ActionListener {
    void onAction();
}
