/*
 * Concrete binding for a post card layout. One mapBindings walk fills 24 slots, the root plus 23
 * ids. Eighteen of those views go to PostDetailBaseBinding in that class's parameter order,
 * including a UserAvatarView for the author. After tagging the root, it marks itself dirty and
 * requests a rebind. The layout has no variables or observed fields, so that pass only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import greg.io.care_app_android.ui.util.UserAvatarView;

public final class PostCardBindingImpl extends PostDetailBaseBinding {

  /**
   * The slots follow the order of the ids listed here, not the parent's parameter order, so the
   * constructor must pick each slot by number.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(greg.io.care_app_android.R.id.question_signal, 1);
    viewIdMap.put(greg.io.care_app_android.R.id.answered_signal, 2);
    viewIdMap.put(greg.io.care_app_android.R.id.barrier_2, 3);
    viewIdMap.put(greg.io.care_app_android.R.id.author_avatar, 4);
    viewIdMap.put(greg.io.care_app_android.R.id.author_name, 5);
    viewIdMap.put(greg.io.care_app_android.R.id.author_username, 6);
    viewIdMap.put(greg.io.care_app_android.R.id.dot, 7);
    viewIdMap.put(greg.io.care_app_android.R.id.created_at, 8);
    viewIdMap.put(greg.io.care_app_android.R.id.author_xp, 9);
    viewIdMap.put(greg.io.care_app_android.R.id.post_title, 10);
    viewIdMap.put(greg.io.care_app_android.R.id.post_body, 11);
    viewIdMap.put(greg.io.care_app_android.R.id.post_image_singular, 12);
    viewIdMap.put(greg.io.care_app_android.R.id.center, 13);
    viewIdMap.put(greg.io.care_app_android.R.id.post_image_1, 14);
    viewIdMap.put(greg.io.care_app_android.R.id.post_image_2, 15);
    viewIdMap.put(greg.io.care_app_android.R.id.image_count, 16);
    viewIdMap.put(greg.io.care_app_android.R.id.barrier_1, 17);
    viewIdMap.put(greg.io.care_app_android.R.id.plant_image, 18);
    viewIdMap.put(greg.io.care_app_android.R.id.plant_name, 19);
    viewIdMap.put(greg.io.care_app_android.R.id.plant_species, 20);
    viewIdMap.put(greg.io.care_app_android.R.id.like_count, 21);
    viewIdMap.put(greg.io.care_app_android.R.id.comment_count, 22);
    viewIdMap.put(greg.io.care_app_android.R.id.divider, 23);
  }

  public long dirtyFlags = -1;

  public PostCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 24 is the 23 mapped ids plus slot 0 for the root view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIdMap));
  }

  // Views are mapped once before the super constructor runs
  private PostCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first argument is slot 2 (answered_signal) and the last is slot 1 (question_signal). The
    // post images arrive as slots 14, 15 and then 12, that is post_image_1, post_image_2 and
    // post_image_singular.
    super(bindingComponent, root
      , (TextView) bindings[2]
      ,(UserAvatarView) bindings[4]
      ,(AppCompatTextView) bindings[5]
      ,(AppCompatTextView) bindings[6]
      ,(TextView) bindings[9]
      ,(TextView) bindings[22]
      ,(TextView) bindings[8]
      ,(TextView) bindings[16]
      ,(TextView) bindings[21]
      ,(AppCompatImageView) bindings[18]
      ,(TextView) bindings[19]
      ,(TextView) bindings[20]
      ,(AppCompatTextView) bindings[11]
      ,(AppCompatImageView) bindings[14]
      ,(AppCompatImageView) bindings[15]
      ,(AppCompatImageView) bindings[12]
      ,(AppCompatTextView) bindings[10]
      ,(TextView) bindings[1]
    );

    ((ConstraintLayout) bindings[0]).setTag(null);
    // With the tag set, looking up the binding for this root returns this object rather than
    // building a second binding for the same tree.
    root.setTag(greg.io.care_app_android.R.id.dataBinding, this);
    synchronized (this) {
      // A nonzero flag makes the pass scheduled on the next line count as pending, even though no
      // variable was ever set.
      this.dirtyFlags = 0x1L;
    }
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
      // Clearing the flag is the whole pass, because no expression in the layout needs to be
      // evaluated.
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
