/*
 * Sets up the main preference screen from XML and links the enabled state of fifteen detail
 * checkboxes to the showDetails master checkbox. Changes to showDetails go through the
 * MORE_DETAILS premium check, and changing the sunshine-duration-change option reschedules widget
 * updates. The keys used here are the same preference keys that billing resets to false when the
 * entitlement is missing.
 */
package app.ui.settings

import android.os.Bundle
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceFragmentCompat
import app.adapter.AppUtilsKt
import app.model.PremiumFeature
import base.BaseActivity
import pelrano.com.riseset.R

class SettingsFragment : PreferenceFragmentCompat() {
    private lateinit var showDetails: CheckBoxPreference
    private lateinit var allOptions: List<CheckBoxPreference>

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_main, rootKey)
        // Each !! throws at screen creation if the key is missing from pref_main.
        showDetails = findPreference("showDetails")!!
        val showSunshineDurationChange: CheckBoxPreference = findPreference("showSunshineDurationChange")!!

        allOptions = listOf(
            findPreference("astronomicalSunriseToday")!!,
            findPreference("astronomicalSunriseAll")!!,
            findPreference("astronomicalSunsetToday")!!,
            findPreference("astronomicalSunsetAll")!!,
            findPreference("civilSunriseToday")!!,
            findPreference("civilSunriseAll")!!,
            findPreference("civilSunsetToday")!!,
            findPreference("civilSunsetAll")!!,
            findPreference("nauticalSunriseToday")!!,
            findPreference("nauticalSunriseAll")!!,
            findPreference("nauticalSunsetToday")!!,
            findPreference("nauticalSunsetAll")!!,
            findPreference("showSunshineDurationAll")!!,
            findPreference("showSunshineDurationToday")!!,
            showSunshineDurationChange
        )

        // Detail options are only editable while details are shown
        allOptions.forEach { option ->
            option.isEnabled = showDetails.isChecked
        }

        showDetails.setOnPreferenceChangeListener { _, newValue -> handleShowDetailsChange(newValue) }
        showSunshineDurationChange.setOnPreferenceChangeListener { _, _ -> handleSunshineDurationClick() }
    }

    /**
     * The Boolean returned decides whether the preference library saves the new value. It is the
     * result of hasPremium, so without MORE_DETAILS the change is rejected, whatever the lambdas
     * passed to requirePremium do.
     */
    private fun handleShowDetailsChange(newValue: Any?): Boolean {
        val isChecked = newValue as Boolean
        AppUtilsKt.requirePremium(
            activity as BaseActivity,
            PremiumFeature.MORE_DETAILS,
            { false },
            { showDetails.isChecked = false },
            { applyToAllOptions(isChecked) }
        ) // end of requirePremium block
        return AppUtilsKt.hasPremium(requireActivity(), PremiumFeature.MORE_DETAILS)
    }

    /**
     * Checking only enables the options and leaves their saved values as they are. Unchecking both
     * disables and unchecks every option, so earlier choices are lost.
     */
    private fun applyToAllOptions(isChecked: Boolean) {
        allOptions.forEach { option ->
            option.isEnabled = isChecked
        }
        if (!isChecked) {
            allOptions.forEach { option ->
                option.isChecked = false
            }
        }
    }

    /**
     * Returning true lets the new checkbox value be saved after widget updates are scheduled.
     */
    private fun handleSunshineDurationClick(): Boolean {
        val context = requireContext()
        AppUtilsKt.scheduleWidgetUpdates(context)
        return true
    }

    /**
     * Setting isChecked from code does not call the change listener, so no premium check runs on
     * this path. The detail options are enabled but not checked.
     */
    fun enableAllOptions() {
        showDetails.isChecked = true
            allOptions.forEach { option ->
                option.isEnabled = true
            }
    }
}
