package dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.adapter.AppUtilsKt
import pelrano.com.riseset.R

/**
 * Asks for a rating. "Rate" opens the store page, if a store app is there, and "No thanks"
 * declines; both stop the dialog from showing again. Closed without an answer, it comes back after
 * the next resume. While one is open in the activity, create hands back that one, so no second
 * dialog opens over it.
 */
class RateDialog private constructor() {
    companion object {
        private var open: AlertDialog? = null

        fun create(activity: Activity): AlertDialog =
            open?.takeIf { it.ownerActivity === activity } ?: AlertDialog.Builder(activity)
                .setTitle(R.string.rate_dialog_title)
                .setMessage(R.string.rate_dialog_message)
                .setPositiveButton(R.string.rate_dialog_rate) { _, _ ->
                    AppUtilsKt.setShowRateDialog(activity, false)
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=example.developer.riseset")))
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
                .setNegativeButton(R.string.dialog_button_no_thanks) { _, _ ->
                    AppUtilsKt.setShowRateDialog(activity, false)
                }
                .setOnDismissListener { open = null }
                .create().also { it.setOwnerActivity(activity); open = it }
    }
}
