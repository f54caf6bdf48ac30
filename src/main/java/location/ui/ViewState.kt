package location.ui

import app.model.DaySunInfo

/** What SunFragment shows: a spinner, or the days of the location. */
sealed class ViewState {

    object Loading : ViewState()

    /** today is the day before the first of days, which the first row's day-length change needs. */
    data class MainState(
        val placeName: String,
        val days: ArrayList<DaySunInfo>,
        val today: DaySunInfo,
        val loadingMore: Boolean,
    ) : ViewState()
}
