/*
 * Node that sits both in a binary tree, through parent, left and right, and in a circular doubly
 * linked list, through prev and next. It carries a fixed key, a mutable value and an int hash
 * field. Equality and hashing follow the Map.Entry contract and use key and value only.
 */
package app.codec;

import java.util.Map;

public final class HashEntry implements Map.Entry {
    public HashEntry left;
    public HashEntry next;
    public final Object key;
    public HashEntry parent;
    public HashEntry prev;
    public HashEntry right;
    public Object value;
    public int hash;

    /**
     * Ring-head node with a null key whose prev and next point to itself, forming a one-element
     * ring that other nodes can be spliced into.
     */
    public HashEntry() {
        this.key = (Object) null;
        this.prev = this;
        this.next = this;
    }

    public final boolean equals(Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            if (this.key == null) {
                if (entry.getKey() != null) return false;
            } else if (!this.key.equals(entry.getKey())) return false;

            if (this.value == null) {
                if (entry.getValue() == null) return true;
            } else if (this.value.equals(entry.getValue())) {
                return true;
            }
        }

        return false;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        int keyHash;
        if (this.key == null) {
            keyHash = 0;
        } else {
            keyHash = this.key.hashCode();
        }

        int valueHash;
        if (this.value == null) {
            valueHash = 0;
        } else {
            valueHash = this.value.hashCode();
        }

        // XOR of the key and value hashes, with null counting as 0, so equal entries from any
        // Map.Entry implementation hash alike.
        return keyHash ^ valueHash;
    }

    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        // The buffer is sized for the key text, the "=" and the value text; for example, key a and
        // value 1 give "a=1".
        return new StringBuilder(keyText.length() + 1 + valueText.length()).append(keyText).append("=").append(valueText).toString();
    }

    /**
     * Splices this node between prev and next by pointing both neighbours at it, so neither may be
     * null. hash starts at 1.
     */
    public HashEntry(HashEntry parent, Object key, HashEntry next, HashEntry prev) {
        this.parent = parent;
        this.key = key;
        this.hash = 1;
        this.next = next;
        this.prev = prev;
        prev.next = this;
        next.prev = this;
    }
}
