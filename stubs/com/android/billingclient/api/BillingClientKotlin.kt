// Stands in for billing-ktx 4.0.0 (not served): the suspend forms of the billing client's
// async calls, handed on to the served billing 4.0.0 library.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val result = CompletableDeferred<SkuDetailsResult>()
    querySkuDetailsAsync(params) { billingResult, list -> result.complete(SkuDetailsResult(billingResult, list)) }
    return result.await()
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val result = CompletableDeferred<BillingResult>()
    acknowledgePurchase(params) { billingResult -> result.complete(billingResult) }
    return result.await()
}
