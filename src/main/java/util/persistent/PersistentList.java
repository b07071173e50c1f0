/*
 * Singly linked immutable list in which each node records the size of the list it starts. The
 * chain ends at an empty node whose head and tail are null. Removal copies only the nodes before
 * the removed element and shares all nodes after it.
 */
package util.persistent;

import java.util.Iterator;

/**
 * Immutable persistent linked list.
 */
public final class PersistentList<E> implements Iterable<E> {

	public static final PersistentList<Object> EMPTY = new PersistentList();

	public final int size;

	public final E head;

	public final PersistentList<E> tail;

	public PersistentList() {
		size = 0;
		head = null;
		tail = null;
	}

	public PersistentList(E head, PersistentList<E> tail) {
		this.head = head;
		this.tail = tail;
		// The tail must be a list, not null; size counts this node plus the tail.
		size = tail.size + 1;
	}

	public final PersistentList<E> remove(Object element) {
		if (size == 0) return this;
		E head = this.head;
		if (head == null ? element == null : head.equals(element)) return tail;
		PersistentList<E> tail = this.tail;
		PersistentList<E> newTail = tail.remove(element);
		// Returning this when nothing was removed lets callers detect the no-op by identity.
		// Removing b from [a, b, c] yields a new a node over the shared c node.
		return newTail == tail ? this : new PersistentList<E>(head, newTail);
	}

	public final PersistentList<E> nodeAt(int index) {
		if (index < 0 || index > size) throw new IndexOutOfBoundsException();
		return index == 0 ? this : tail.nodeAt(index - 1);
	}

	@Override
	public final Iterator<E> iterator() {
		return new PersistentListIterator<E>(nodeAt(0));
	}

	public static final class PersistentListIterator<E> implements Iterator<E> {

		public PersistentList<E> node;

		public PersistentListIterator(PersistentList<E> node) {
			this.node = node;
		}

		@Override
		public final boolean hasNext() {
			return node.size > 0;
		}

		@Override
		public final E next() {
			PersistentList<E> node = this.node;
			E next = node.head;
			this.node = node.tail;
			return next;
		}

		@Override
		public final void remove() {
			throw new UnsupportedOperationException();
		}
	}
}
