/*
 * Holds one observable integer counter that starts at zero.
 */
package app.util

import kotlinx.coroutines.flow.MutableStateFlow

class CounterHolder {
    val counter = MutableStateFlow(0)
}
