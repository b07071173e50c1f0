/*
 * A final class with no fields that overrides equals and hashCode.
 */
package app.navigation;

public final class EntryKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
