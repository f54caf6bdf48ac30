package repository

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import app.model.DaySunInfoSettings

/**
 * The sun info display settings, read from the default shared preferences.
 */
class SettingsRepository(context: Context) {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** Holds the current settings and emits them again whenever a preference changes while observed. */
    fun observe(): LiveData<DaySunInfoSettings> = object : LiveData<DaySunInfoSettings>(read()) {
        // Shared preferences keep their listeners weakly, so this one is held here.
        private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> value = read() }

        override fun onActive() {
            // Picks up changes made while nobody observed, such as on the settings screen.
            read().let { if (it != value) value = it }
            preferences.registerOnSharedPreferenceChangeListener(listener)
        }

        override fun onInactive() {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    private fun read() = DaySunInfoSettings.COMPANION.fromPreferences(preferences)
}
