/*
 * Writes each checked change into the shared BooleanRef before calling onClick, so the callback
 * reads the updated value.
 */
package reminders

import android.widget.CompoundButton
import kotlin.jvm.internal.Ref

class CheckedChangeListener(
    private val enabledState: Ref.BooleanRef,
    private val onClick: (Boolean) -> Unit
  ) : CompoundButton.OnCheckedChangeListener{
  override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean){
    enabledState.element = isChecked
    onClick(isChecked)
  }
}
