/*
 * Wraps the database's widget DAO for looking up a widget and its location and for storing a
 * widget. It refreshes all widgets after every store, or when updateWidgets is asked to.
 */
package app.location

import android.content.Context
import app.adapter.AppUtilsKt
import app.model.Location
import app.model.Widget
import pelrano.com.riseset.db.SuntimeDatabase

class SuntimeRepository(private val context: Context,
                        private val database: SuntimeDatabase) {

    fun findLocation(widgetId: Int): Location? {
        return database.widgetDao().getLocationForWidget(widgetId)
    }

    fun findSunTimes(widgetId: Int): Widget? {
        return database.widgetDao().getWidget(widgetId)
    }

    suspend fun storeSunTimes(widget: Widget) {
        database.widgetDao().insert(widget)
        // Runs after the insert call returns, so the refresh comes after the new row is written.
        AppUtilsKt.updateAllWidgets(context)
    }

    fun updateWidgets() {
        AppUtilsKt.updateAllWidgets(context)
    }

}
