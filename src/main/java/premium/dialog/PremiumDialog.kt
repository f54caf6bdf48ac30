/*
 * Builds a purchase dialog for a premium feature that the user cannot dismiss with back or an
 * outside tap. The product ID comes from Firebase Remote Config, under a key chosen by the
 * feature. The product details are then fetched on the activity's lifecycle scope. When they
 * arrive, the price text replaces the progress indicator; if none are found, a toast appears and
 * the dialog is dismissed. Both buttons log an analytics event. Buy launches the purchase only if
 * the details are already loaded, and the other button calls the optional onCancel.
 */
package premium.dialog

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.adapter.AnalyticsKt
import app.adapter.AppUtilsKt
import app.adapter.BillingManager
import app.model.PremiumFeature
import base.BaseActivity
import com.android.billingclient.api.SkuDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.PremiumDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelrano.com.riseset.R

object PremiumDialog {

    fun createDialog(
        activity: BaseActivity,
        premiumFeature: PremiumFeature,
        onCancel: (() -> Unit)?,
    ): AlertDialog {
        val binding = PremiumDialogBinding.inflate(activity.layoutInflater)

        // The when lists every PremiumFeature value, so adding a new feature requires a new key
        // here.
        val skuKey = when (premiumFeature) {
            PremiumFeature.UNLIMITED_LOCATIONS -> "unlimited_locations_sku"
            PremiumFeature.MORE_DETAILS -> "more_details_sku"
        }
        // The button lambda reads this variable and the coroutine writes it, so a click sees
        // whatever value it holds at that moment.
        var skuDetails: SkuDetails? = null
        val sku = FirebaseRemoteConfig.getInstance().getString(skuKey)

        val dialog = AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.dialog_title_premium))
            .setView(binding.root)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_button_buy) { _, _ ->
                onBuyClick(activity, skuDetails, premiumFeature)
            }
            .setNegativeButton(R.string.dialog_button_no_thanks) { _, _ ->
                onCancelClick(activity, onCancel, premiumFeature)
            }
            .create()

        // The lookup runs on the main dispatcher, so it can update the views directly. It is
        // cancelled if the activity's lifecycle ends.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            skuDetails = BillingManager.findSkuDetails(activity.getBillingClient(), sku)
            skuDetails?.let {
                binding.progress.isVisible = false
                binding.price.isVisible = true
                binding.price.text = AppUtilsKt.getPremiumMessage(activity, premiumFeature, it)
            } ?: run {
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
        }

        return dialog
    }

    private fun onBuyClick(
        activity: BaseActivity,
        skuDetails: SkuDetails?,
        premiumFeature: PremiumFeature,
    ) {
        // Both analytics events carry the feature name under the same key.
        val bundle = Bundle().apply { putString("premiumFeature", premiumFeature.name) }
        AnalyticsKt.logEvent(activity, "premiumDialogBuyClick", bundle)
        // If the details have not arrived yet, the click is logged but no purchase starts.
        skuDetails?.let {
            BillingManager.launchPurchaseFlow(
                activity,
                activity.getBillingClient(),
                it
            )
        }
    }

    private fun onCancelClick(
        activity: BaseActivity,
        onCancel: (() -> Unit)?,
        premiumFeature: PremiumFeature,
    ) {
        val bundle = Bundle().apply { putString("premiumFeature", premiumFeature.name) }
        AnalyticsKt.logEvent(activity, "premiumDialogCancelClick", bundle)
        // onCancel can be null, in which case only the event is logged.
        onCancel?.invoke()
    }

}
