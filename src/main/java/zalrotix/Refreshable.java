/*
 * Single-method contract whose refresh takes no arguments and returns nothing.
 */
package zalrotix;

public interface Refreshable {
    void refresh();
}
