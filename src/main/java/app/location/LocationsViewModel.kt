/*
 * Holds the state for choosing a widget's location and style, and saves that choice. At
 * construction the state is Loading and the stored locations are fetched. If any locations exist,
 * a Ready draft is built with the last one, a colour chosen by SDK level and "0%" transparency,
 * and that draft is published. The setters change only the private draft, only setColor
 * republishes it, and all of them do nothing until the draft exists. save builds a Widget from the
 * draft and selectedId, stores it, then sends Added on status.
 */
package app.location

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapter.SingleLiveEvent
import app.model.Location
import app.model.Widget
import kotlinx.coroutines.launch
import location.LocationResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import state.UiState

class LocationsViewModel : ViewModel(), KoinComponent {

    /**
     * Working copy of the Ready state; it stays null until loadLocations finds at least one
     * location.
     */
    private var draft: UiState.Ready? = null

    private val locationRepository: repository.SuntimeRepository by inject()
    private val suntimeRepository: SuntimeRepository by inject()

    val state: MutableLiveData<UiState> = MutableLiveData()
    val status: SingleLiveEvent<LocationResult> = SingleLiveEvent()
    var selectedId: Int = 0

    /**
     * Kept apart from the draft so that an event id set before loading finishes still goes into
     * the draft when it is built.
     */
    private var currentEventId: String? = null

    init {
        state.value = UiState.Loading
        loadLocations()
    }

    fun loadLocations() {
        viewModelScope.launch {
            val dbLocations: List<Location> = locationRepository.fetchAll()
            if (dbLocations.isEmpty()) {
                // With no locations the state stays Loading and only NeedsLocation is sent.
                status.value = LocationResult.NeedsLocation
            } else {
                draft = UiState.Ready(
                    selectedLocation = dbLocations.last(),
                    color = if (Build.VERSION.SDK_INT >= 30) "system" else "white",
                    transparency = "0%",
                    locations = dbLocations,
                    eventId = currentEventId)

                state.value = requireNotNull(draft)
            }
        }
    }

    /**
     * Does nothing while the draft is null. selectedId is read at the time of the call, and the
     * location id must be non-null or !! throws.
     */
    fun save() {
        val current = draft
        if (current != null) {
            viewModelScope.launch {
                suntimeRepository.storeSunTimes(Widget(
                    null, selectedId,
                    current.selectedLocation.id!!,
                    current.color,
                    current.transparency.removeSuffix("%"),
                    current.eventId))
                status.value = LocationResult.Added
            }
        }
    }

    fun setEventId(eventId: String) {
        currentEventId = eventId
        draft = draft?.copy(eventId = eventId)
    }

    fun setLocation(location: Location) {
        draft = draft?.copy(selectedLocation = location)
    }

    fun setTransparency(transparency: String) {
        draft = draft?.copy(transparency = transparency)
    }

    fun setColor(color: String) {
        draft = draft?.copy(color = color)
        // Only colour changes republish the state, so observers keep seeing the older draft after
        // the other setters run.
        draft?.let { state.value = it }
    }
}
