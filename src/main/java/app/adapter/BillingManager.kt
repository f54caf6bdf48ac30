/*
 * Reads the user's in-app purchases from Play Billing and turns them into two premium flags on the
 * activity: unlimited locations and more details. queryPurchases hands results to
 * onPurchasesUpdated, which groups purchases by SKU list, keeps completed ones, acknowledges any
 * not yet acknowledged and sets the flags. When no more-details purchase is completed, the stored
 * detail preferences are switched off. To buy, a caller first gets SkuDetails from the suspending
 * findSkuDetails and then passes them to launchPurchaseFlow.
 */
package app.adapter

import base.BaseActivity
import androidx.preference.PreferenceManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BillingManager {
    /**
     * A purchase belongs to this group when its first SKU is in this list; these ids are also sent
     * in the product details query.
     */
    val unlimitedSkus = arrayListOf("unlimited_locations_1", "unlimited_locations_2", "unlimited_locations_3")
    val moreDetailsSkus = arrayListOf("more_details_1", "more_details_2")

    /**
     * Acknowledges every purchase in the list that is not yet acknowledged. Each call starts its
     * own background coroutine.
     */
    private fun acknowledgeUnacknowledged(purchases: List<Purchase>, billingClient: BillingClient) {
        // Acknowledge purchases
        for (purchase in purchases) {
            if (!purchase.isAcknowledged) {
                acknowledgePurchase(purchase, billingClient)
            }
        }
    }

    /**
     * If the response code is not OK, nothing happens, so both flags keep their earlier values.
     */
    private fun onPurchasesUpdated(billingClient: BillingClient, activity: BaseActivity, billingResult: BillingResult, allPurchases: MutableList<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Filter purchases for "unlimited_locations" SKUs
            val unlimitedPurchases = allPurchases.filter { purchase ->
                unlimitedSkus.contains(purchase.skus.first())
            }
            // Pending purchases are dropped here. For example, a single unlimited_locations_2
            // purchase in PENDING state leaves this list empty, so the flag below becomes false
            // and nothing is acknowledged.
            val unlimited = unlimitedPurchases.filter { p -> p.purchaseState == Purchase.PurchaseState.PURCHASED }
            acknowledgeUnacknowledged(unlimited, billingClient)
            // The flag is true as soon as one completed purchase exists in the group, whichever of
            // the three SKUs it is.
            activity.setUnlimitedLocations(unlimited.isNotEmpty())

            // Filter purchases for "more_details" SKUs
            val moreDetailsPurchases = allPurchases.filter { purchase ->
                moreDetailsSkus.contains(purchase.skus.first())
            }
            val moreDetails = moreDetailsPurchases.filter { p -> p.purchaseState == Purchase.PurchaseState.PURCHASED }
            acknowledgeUnacknowledged(moreDetails, billingClient)
            activity.setPremiumMoreDetails(moreDetails.isNotEmpty())
            // Without the more-details entitlement, the master switch and all fifteen detail keys
            // are written as false in one batch. Because of this, features the user turned on
            // earlier do not stay visible after the entitlement is gone.
            if (moreDetails.isEmpty()) {
                val sharedPref = PreferenceManager.getDefaultSharedPreferences(activity).edit()
                sharedPref.putBoolean("showDetails", false)
                sharedPref.putBoolean("astronomicalSunriseToday", false)
                sharedPref.putBoolean("astronomicalSunriseAll", false)
                sharedPref.putBoolean("astronomicalSunsetToday", false)
                sharedPref.putBoolean("astronomicalSunsetAll", false)
                sharedPref.putBoolean("civilSunriseToday", false)
                sharedPref.putBoolean("civilSunriseAll", false)
                sharedPref.putBoolean("civilSunsetToday", false)
                sharedPref.putBoolean("civilSunsetAll", false)
                sharedPref.putBoolean("nauticalSunriseToday", false)
                sharedPref.putBoolean("nauticalSunriseAll", false)
                sharedPref.putBoolean("nauticalSunsetToday", false)
                sharedPref.putBoolean("nauticalSunsetAll", false)
                sharedPref.putBoolean("showSunshineDurationToday", false)
                sharedPref.putBoolean("showSunshineDurationAll", false)
                sharedPref.putBoolean("showSunshineDurationChange", false)
                sharedPref.apply()
            }
        }
    }

    /**
     * Builds the parameters from the purchase token and acknowledges on the IO dispatcher in
     * GlobalScope. It returns at once, and the acknowledge result is not read.
     */
    fun acknowledgePurchase(purchase: Purchase, billingClient: BillingClient) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
        GlobalScope.launch(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
        }
    }

    // Starts the purchase flow for the given product
    fun launchPurchaseFlow(activity: BaseActivity, billingClient: BillingClient, product: SkuDetails) {
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(product)
            .build()
        billingClient.launchBillingFlow(activity, flowParams)
    }


    /**
     * The query is asynchronous, so the activity flags change only later, inside the callback.
     */
    fun queryPurchases(activity: BaseActivity, billingClient: BillingClient) {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, allPurchases ->
            onPurchasesUpdated(billingClient, activity, billingResult, allPurchases)
        }
    }


    /**
     * Asks for details of all five SKUs, from both groups, as in-app products in one query, run on
     * the IO dispatcher.
     */
    private suspend fun fetchProductDetails(billingClient: BillingClient): SkuDetailsResult {
        val skuList = ArrayList<String>()
        skuList.addAll(unlimitedSkus)
        skuList.addAll(moreDetailsSkus)
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
        return withContext(Dispatchers.IO) { billingClient.querySkuDetails(params.build()) }
    }

    /**
     * Runs a full details query on every call and returns null when the details list is null or
     * has no entry with this SKU id.
     */
    suspend fun findSkuDetails(billingClient: BillingClient, sku: String) : SkuDetails? {
        val inventory = fetchProductDetails(billingClient)
        return inventory.skuDetailsList?.firstOrNull { it.sku == sku }
    }

}
