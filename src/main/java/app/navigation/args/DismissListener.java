/*
 * Single-method callback: implementers receive a no-argument notification through onDismiss.
 */
package app.navigation.args;

public interface DismissListener {
  void onDismiss();
}
