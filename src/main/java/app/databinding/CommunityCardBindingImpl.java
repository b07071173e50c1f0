/*
 * Concrete binding for the card layout. It walks the inflated tree once, fills a fifteen-slot
 * array through the id-to-slot table and passes nine of those views to the abstract parent. It
 * then marks itself dirty so that a first binding pass is scheduled. The layout has no variables
 * or observed fields, so that pass only clears the dirty flag, and the variable and field hooks
 * always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.R;

public final class CommunityCardBindingImpl extends CommunityCardBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
   * the root, so the ids take slots 1 through 14.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.community_container, 1);
    viewIdMap.put(R.id.community_headline, 2);
    viewIdMap.put(R.id.community_label, 3);
    viewIdMap.put(R.id.posts_label, 4);
    viewIdMap.put(R.id.chevron, 5);
    viewIdMap.put(R.id.species_wrapper, 6);
    viewIdMap.put(R.id.card_label, 7);
    viewIdMap.put(R.id.member_avatar_1, 8);
    viewIdMap.put(R.id.member_avatar_2, 9);
    viewIdMap.put(R.id.member_avatar_3, 10);
    viewIdMap.put(R.id.barrier, 11);
    viewIdMap.put(R.id.member_text, 12);
    viewIdMap.put(R.id.ask_post_cta, 13);
    viewIdMap.put(R.id.detail_divider, 14);
  }

  /**
   * Starts at -1 and is set to 1 by the constructor. Any nonzero value means a binding pass is
   * still pending.
   */
  public long dirtyFlags = -1;

  public CommunityCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 15 is the 14 mapped ids plus slot 0 for the root. The null argument declares that
    // the layout includes no other layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
  }

  // Views are mapped once before the super constructor runs
  private CommunityCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast picks the slot of the view the parent expects. For example, askPostCta takes slot
    // 13 (ask_post_cta) and containerView takes slot 1 (community_container). If a slot holds a
    // view of another class, the cast throws ClassCastException.
    super(bindingComponent, root
      , (TextView) bindings[13]
      ,(TextView) bindings[7]
      , (View) bindings[1]
      ,(TextView) bindings[3]
      ,(AppCompatImageView) bindings[8]
      ,(AppCompatImageView) bindings[9]
      ,(AppCompatImageView) bindings[10]
      ,(TextView) bindings[12]
      ,(Group) bindings[6]
    );

    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      this.dirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it at once, so hasPendingBindings
    // reports true until that pass clears the flag.
    this.requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // There are no variables to push into views, so the bind pass only clears the flag that the
      // constructor or invalidateAll set.
      dirtyFlags = 0L;
    }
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
