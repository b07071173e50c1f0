/*
 * Single-method callback: implementers receive a no-argument notification through onAction.
 */
package app.navigation.args;

public interface ActionListener {
  void onAction();
}
