/*
 * Single-method contract whose onDismiss takes no arguments and returns nothing.
 */
package zalrotix;

public interface Dismissible {
    void onDismiss();
}
