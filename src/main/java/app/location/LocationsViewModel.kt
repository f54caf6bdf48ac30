package app.location

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapter.SingleLiveEvent
import app.main.MainState
import app.model.Location2
import app.model.Widget
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocationsViewModel : ViewModel(), KoinComponent {

    /**
     * Holds unsaved edits. It stays null until loading succeeds, so every setter does nothing
     * before that.
     */
    private var draft: MainState.LoadedState? = null

    private val locationRepository: repository.SuntimeRepository by inject()
    private val suntimeRepository: SuntimeRepository by inject()

    val state: MutableLiveData<MainState> = MutableLiveData()
    val status: SingleLiveEvent<Status> = SingleLiveEvent()
    var selectedId: Int = 0

    private var currentEventId: String? = null

    init {
        state.value = MainState.Loading
        loadLocations()
    }

    fun loadLocations() {
        viewModelScope.launch {
            val dbLocations: List<Location2> = locationRepository.fetchAll()
            if (dbLocations.isEmpty()) {
                // With no locations the state stays Loading and only Status.Empty is sent.
                status.value = Status.Empty
            } else {
                draft = MainState.LoadedState(
                    location = dbLocations.last(),
                    color = if (Build.VERSION.SDK_INT >= 30) "system" else "white",
                    transparency = "0%",
                    locations = dbLocations,
                    eventId = currentEventId)

                state.value = requireNotNull(draft)
            }
        }
    }

    /**
     * Does nothing before loading. The !! throws if the chosen location has no id. A transparency
     * of "0%" is stored as "0".
     */
    fun save() {
        val current = draft
        if (current != null) {
            viewModelScope.launch {
                suntimeRepository.storeSunTimes(Widget(
                    widgetId = selectedId,
                    locationId = current.location.id!!,
                    textColor = current.color,
                    transparency = current.transparency.removeSuffix("%"),
                    eventId = current.eventId))
                status.value = Status.Saved
            }
        }
    }

    fun setEventId(eventId: String) {
        draft = draft?.copy(eventId = eventId)
    }

    fun setLocation(location: Location2) {
        draft = draft?.copy(location = location)
    }

    fun setTransparency(transparency: String) {
        draft = draft?.copy(transparency = transparency)
    }

    fun setColor(color: String) {
        draft = draft?.copy(color = color)
        // Only colour changes are published. Other edits stay in the draft until save.
        state.value = requireNotNull(draft)
    }
}
