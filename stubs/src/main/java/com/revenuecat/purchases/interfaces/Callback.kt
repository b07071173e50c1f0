// Stand-in for RevenueCat's Callback interface (see ../Purchases.kt).
package com.revenuecat.purchases.interfaces

interface Callback<T> {
    fun onReceived(result: T)
}
