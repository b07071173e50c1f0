/*
 * Stores string-keyed entries in a persistent tree keyed by each key's hash code. Each tree value
 * is a list holding the entries whose keys share that hash. put finds that list, drops any entry
 * with an equal key, puts the new entry in front and inserts the list back. Earlier maps stay
 * unchanged and share structure with the new one.
 */
package util.persistent;

import java.util.NoSuchElementException;

import text.Strings;

/**
 * Immutable persistent map with java string keys.
 */
public final class PersistentStringMap<K, V> {

    public static final PersistentStringMap<Object, Object> EMPTY = new PersistentStringMap(PersistentIntMap.EMPTY, 0);

    public final int size;

    public final PersistentIntMap<PersistentList<MapEntry<K,V>>> root;

	public PersistentStringMap(PersistentIntMap<PersistentList<MapEntry<K,V>>> root, int size) {
		this.root = root;
		this.size = size;
	}

	public final PersistentStringMap put(String key, Object value) {
		int keyHash = key.hashCode();
		PersistentIntMap<PersistentList<MapEntry<K,V>>> root = this.root;
		PersistentList slice = root.tree.get(keyHash);
		if (slice == null) {
			slice = PersistentList.EMPTY;
		}
		// The old list size lets the new size be derived. Replacing a key in a two-entry list
		// gives size - 2 + 2, which is unchanged; a new key in an empty list gives size - 0 + 1.
		int sliceSize0 = slice.size;
		int index = indexOf(key, slice);
		PersistentList newSlice;
		if (index == -1) {
			newSlice = slice;
		} else {
			if (index < 0 || index > slice.size) {
				throw new IndexOutOfBoundsException();
			}
			Object element;
			try {
				element = slice.nodeAt(index).head;
			} catch (NoSuchElementException e) {
				throw new IndexOutOfBoundsException(Strings.concat("Index: ", index));
			}
			newSlice = slice.remove(element);
		}
        newSlice = new PersistentList(new MapEntry<>(key, value), newSlice);
		long treeKey = key.hashCode();
		TreeNode oldTree = root.tree;
		TreeNode newTree = oldTree.insert(treeKey, newSlice);
		// The old root is reused when the tree insert returned the very same node, which it does
		// when nothing changed.
		return new PersistentStringMap(newTree != oldTree ? new PersistentIntMap(newTree) : root,
				size - sliceSize0 + newSlice.size);
	}

	// Position of the entry with the given key in the slice, or -1 if absent.
	private static int indexOf(String key, PersistentList slice) {
		int index = 0;
		outer: for (PersistentList node = slice; node != null && node.size > 0; node = node.tail) {
			if (((MapEntry) node.head).key.equals(key)) break outer;
			index++;
		}
		// With a three-entry list and no match, the loop ends with index 3, which equals the size
		// and so becomes -1.
		return index == slice.size ? -1 : index;
	}
}
