/*
 * Binds a settings screen held in a ScrollView. The constructor maps eighteen slots and passes
 * fifteen of them to the base in the base's parameter order. The two logo images, at slots 9 and
 * 14, are located but not kept. It then tags the root and schedules a first pass. No variables are
 * bound, so executeBindings only clears the pending bit that hasPendingBindings reads.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

public final class SettingsBinding2 extends SettingsBinding {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  /** Constructor. */
  public SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // There are eighteen slots: slot 0 is the ScrollView root, and slots 1 to 17 come from idMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, idMap));
  }

  private SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order; for example, the
    // first two are slots 7 and 8. Each cast must match the real view type, so slot 13 must be an
    // AppCompatButton and slot 17 a ProgressBar, or construction fails.
    super(
        bindingComponent,
        root,
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[8],
        (androidx.appcompat.widget.AppCompatButton) bindings[13],
        (android.widget.ImageView) bindings[16],
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2],
        (android.widget.ImageView) bindings[15],
        (android.widget.ProgressBar) bindings[17],
        (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[11]
    );
    ((android.widget.ScrollView) bindings[0]).setTag(null);
    // This tag lets DataBindingUtil.getBinding return this instance for the root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this){
      // This sets one pending bit, so hasPendingBindings() reports true until executeBindings() resets it to zero.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /** Clears the pending flags; this layout has no bound variables. */
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  /** Whether any bindings are pending. */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  static {
    // Every slot number here must match the index the constructor casts. Renumbering one entry
    // means changing both places.
    idMap.put(R.id.help_support_icon, 1);
    idMap.put(R.id.help_support_text, 2);
    idMap.put(R.id.privacy_policy_icon, 3);
    idMap.put(R.id.privacy_policy_text, 4);
    idMap.put(R.id.terms_of_service_icon, 5);
    idMap.put(R.id.terms_of_service_text, 6);
    idMap.put(R.id.accessibility_icon, 7);
    idMap.put(R.id.accessibility_text, 8);
    idMap.put(R.id.greg_logo_image, 9);
    idMap.put(R.id.user_email_text, 10);
    idMap.put(R.id.version_text, 11);
    idMap.put(R.id.logout_button, 12);
    idMap.put(R.id.delete_account_text, 13);
    idMap.put(R.id.greg_word_logo_image, 14);
    idMap.put(R.id.instagram_logo, 15);
    idMap.put(R.id.facebook_logo, 16);
    // Slot 17 is the view cast to ProgressBar and passed eighth.
    idMap.put(R.id.loading, 17);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false reports that this layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
