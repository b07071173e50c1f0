/*
 * Binds the feed screen layout. The constructor gathers nine tagged views through idMap (icons,
 * the empty container, the list, the swipe-refresh layout and two texts), passes them to
 * RefreshableListBinding in index order, then marks itself dirty. The layout declares no variables
 * or observed fields, so setVariable rejects every id and executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.view.View;

import greg.io.care_app_android.R;

/** Binding of layout fragment_feed. */
public final class FragmentFeedBinding extends RefreshableListBinding {

  public static final android.util.SparseIntArray idMap = new android.util.SparseIntArray();

  public long dirtyFlags = -1L;

  public FragmentFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // An array of size 10 fits idMap's indices 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, idMap));
  }

  private FragmentFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the super constructor expects. For example, slot 7
    // (swipe_refresh) must be a SwipeRefreshLayout, or the cast throws a ClassCastException.
    super(
        bindingComponent,
        root,
        (android.widget.ImageView) bindings[1],
        (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[3],
        (android.widget.FrameLayout) bindings[4],
        (android.widget.ImageView) bindings[5],
        (androidx.recyclerview.widget.RecyclerView) bindings[6],
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[9]
    );
    // Clears the root's tag so that setRootTag can store this binding there.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  static {
    idMap.put(R.id.back_icon, 1);
    idMap.put(R.id.share_icon, 2);
    idMap.put(R.id.close_icon, 3);
    idMap.put(R.id.empty_container, 4);
    idMap.put(R.id.filter_icon, 5);
    idMap.put(R.id.recycler, 6);
    idMap.put(R.id.swipe_refresh, 7);
    idMap.put(R.id.title_text, 8);
    idMap.put(R.id.subtitle_text, 9);
  }
}
