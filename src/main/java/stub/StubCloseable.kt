package stub

import java.io.Closeable

/**
 * Subclasses must supply close. release is open so it can replace the throwing default.
 */
abstract class StubCloseable : Closeable {

    // Always throws a NullPointerException.
    open fun release() {
        throw NullPointerException()
    }
}
