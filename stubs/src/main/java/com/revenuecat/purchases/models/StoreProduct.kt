// Stand-in for RevenueCat's store models (see ../Purchases.kt): a product with its price, and a transaction.
package com.revenuecat.purchases.models

class StoreProduct(
    val sku: String,
    val title: String,
    val description: String,
    val price: String,
    val priceAmountMicros: Long,
    val subscriptionPeriod: String?,
    val priceCurrencyCode: String,
    val freeTrialPeriod: String?,
)

class StoreTransaction(val sku: String)
