/*
 * Keeps the sun-time state for one location in LiveData, which starts as Loading. Each load runs
 * on a background coroutine and publishes a MainState with the days and the next sun times.
 * Calling reload adds the following page of days to the days already held. Call setLocation before
 * getState.
 */
package location.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.DaySunInfo
import app.model.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.ui.ViewState.Loading
import location.ui.ViewState.MainState
import org.koin.core.component.KoinComponent
import pelrano.com.riseset.app.SuntimeApp
import suntimes.LocationSunTimes

class SunViewModel : ViewModel(), KoinComponent {

    /**
     * This stays null until setLocation is called, and loadSunTimes asserts that it is not null.
     */
    private var location: Location? = null
    private val state = MutableLiveData<ViewState>()

    init {
        state.value = Loading
    }

    /**
     * While the state is still Loading, calling this also starts a load.
     */
    fun getState(): MutableLiveData<ViewState> {
        if (location == null) {
            throw MissingLocationException
        }
        if (state.value is Loading) {
            loadSunTimes()
        }
        return state
    }

    fun reload() {
        (state.value as MainState?)?.let {
            // The next page starts right after the days already shown. For example, with 30 days
            // shown, the next load starts at offset 30.
            val offset = it.days.size
            state.postValue(it.copy(loadingMore = true))
            loadSunTimes(offset)
        }
    }

    fun setLocation(location: Location) {
        this.location = location
        // postValue delivers the Loading state later on the main thread, so it can be called from
        // any thread.
        state.postValue(Loading)
        loadSunTimes()
    }

    // Computes the days starting at dayOffset; a non-zero offset appends them to the days already shown
    private fun loadSunTimes(dayOffset: Int = 0) {
        viewModelScope.launch(Dispatchers.Default) {
            val days = arrayListOf<DaySunInfo>()
            // The state is read when the coroutine runs. The new list is the days already shown
            // plus the newly computed days.
            val current = state.value
            if (current is MainState && dayOffset != 0) {
                days.addAll(current.days)
            }
            val builder = LocationSunTimes(SuntimeApp.companion.getContext(), location!!, dayOffset, 28)
            days.addAll(builder.getSunTimes())
            val today = builder.getNextSunTimes()
            // Setting loadingMore to false hides the more-days indicator in the fragment.
            state.postValue(MainState(location!!.placeName, days, today, false))
        }
    }

    object MissingLocationException : IllegalStateException()

    companion object

}
