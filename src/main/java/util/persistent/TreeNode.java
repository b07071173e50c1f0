/*
 * Keeps values in a weight-balanced binary search tree over long keys. Each node's key is stored
 * as an offset from its parent's absolute key. get and insert subtract the current node's key from
 * the search key at each level. insert rebuilds only the path it walked and passes each rebuilt
 * side through balance. insert, balance and withKey return the same node when nothing changes, so
 * callers can detect change by identity.
 */
package util.persistent;

/**
 * Persistent weight-balanced binary tree. Each node stores its key relative
 * to the key of its parent.
 */
public final class TreeNode<V> {

	/**
	 * Empty node with size 0. Inserting into an empty node makes a leaf whose two children are
	 * that empty node.
	 */
	public static final TreeNode<Object> EMPTY = new TreeNode<>();

	public final int size;

	public final long key;

	public final V value;

	public final TreeNode<V> left, right;

	public TreeNode() {
		size = 0;
		key = 0L;
		value = null;
		left = null;
		right = null;
	}

	public TreeNode(long key, V value, TreeNode<V> left, TreeNode<V> right) {
		this.key = key;
		this.value = value;
		this.left = left;
		this.right = right;
		size = 1 + left.size + right.size;
	}

	public final V get(long key) {
		if (size == 0) {
			return null;
		}
		// A root with key 10 and a left child stored as -4 holds key 6. get(6) goes left with 6 -
		// 10 = -4 and matches there.
		return key < this.key ? left.get(key - this.key) : key > this.key
				? right.get(key - this.key) : value;
	}

	public final TreeNode insert(long key, PersistentList value) {
		if (size == 0) return new TreeNode(key, value, this, this);
		long k0 = this.key;
		V v0 = this.value;
		TreeNode<V> l = left, r = right;
		// Inserting the very same value object returns this, so the caller sees no change.
		return key < k0 ? balance(l.insert(key - k0, value), r) : key > k0
				? balance(l, r.insert(key - k0, value)) : value == v0 ? this
						: new TreeNode(key, value, l, r);
	}

	public final TreeNode<V> withKey(long key) {
		return size == 0 || key == this.key ? this : new TreeNode<V>(key, value, left, right);
	}

	public final TreeNode<V> balance(TreeNode<V> newLeft, TreeNode<V> newRight) {
		if (newLeft == left && newRight == right) {
			return this;
		} else {
			long key = this.key;
			V value = this.value;
			int sizeLeft = newLeft.size, sizeRight = newRight.size;
			if (sizeLeft + sizeRight > 1) {
				// Rotation happens when one side has at least five times the other's node count.
				// An inner grandchild smaller than twice the outer one gets a single rotation;
				// otherwise a double rotation is used.
				if (sizeLeft >= sizeRight * 5) {
					// NOTE: newLeft.size can't be zero, or the '+' above can't
					// have been > 1
					TreeNode<V> ll = newLeft.left;
					TreeNode<V> l = newLeft.right;
					if (l.size < ll.size * 2) {
						long deltaL = newLeft.key;
						// The single rotation rewrites offsets. Take root key 10, left child -4
						// and inner child +2: the new root gets 6, the old root 4 and the inner
						// child -2, which is still absolute 8.
						return new TreeNode<V>(key + deltaL, newLeft.value, ll, new TreeNode<V>(
								-deltaL, value, l.withKey(deltaL + l.key), newRight));
					} else {
						long deltaL = newLeft.key, deltaLl = l.key;
						TreeNode<V> ll0 = l.left;
						TreeNode<V> lo = l.right;
						return new TreeNode<V>(deltaLl + deltaL + key, l.value, new TreeNode<V>(
								-deltaLl, newLeft.value, ll, ll0.withKey(ll0.key + deltaLl)),
								new TreeNode<V>(-deltaLl - deltaL, value,
										lo.withKey(lo.key + deltaLl + deltaL), newRight));
					}
				} else if (sizeRight >= sizeLeft * 5) {
					// NOTE: newRight.size can't be zero, or the '+' above can't
					// have been > 1
					TreeNode<V> rl = newRight.left, ro = newRight.right;
					if (rl.size < ro.size * 2) {
						long deltaR = newRight.key, deltaRl = rl.key;
						return new TreeNode<V>(deltaR + key, newRight.value, new TreeNode<V>(
								-deltaR, value, newLeft, rl.withKey(deltaRl + deltaR)), ro);
					} else {
						long deltaR = newRight.key, deltaRl = rl.key;
						TreeNode<V> rll = rl.left, rlo = rl.right;
						return new TreeNode<V>(deltaRl + deltaR + key, rl.value, new TreeNode<V>(
								-deltaRl - deltaR, value, newLeft, rll.withKey(rll.key + deltaRl + deltaR)),
								new TreeNode<V>(-deltaRl, newRight.value,
										rlo.withKey(rlo.key + deltaRl), ro));
					}
				} else {
					return new TreeNode<V>(key, value, newLeft, newRight);
				}
			} else {
				return new TreeNode<V>(key, value, newLeft, newRight);
			}
		}
	}
}
