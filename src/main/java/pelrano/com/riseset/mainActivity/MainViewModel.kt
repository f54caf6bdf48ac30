/*
 * Holds the main screen's state as a MediatorLiveData that starts in the loading state and is
 * rebuilt from the stored locations and the unit settings when either changes. Writes go to the
 * repository on viewModelScope and then refresh widgets. Each rebuild keeps or moves the selected
 * location so that it points at an entry of the stored list.
 */
package pelrano.com.riseset.mainActivity

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.Location
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repository.SettingsRepository
import repository.SuntimeRepository
import app.location.SuntimeRepository as LocationNavigator

class MainViewModel : ViewModel(), KoinComponent {
    private val repository by lazy { get<SuntimeRepository>() }
    private val settings by lazy { get<SettingsRepository>() }
    private val navigator by lazy { get<LocationNavigator>() }

    private val locations = repository.observeAll()
    private val units = settings.observe()
    private val state = MediatorLiveData<MainState>()

    init {
        state.value = MainState.LoadingState.INSTANCE
    }

    fun addLocation(location: Location) {
        viewModelScope.launch {
            repository.insert(location)
            // Widgets are refreshed only after the insert finishes, because both steps run in
            // order in the same coroutine.
            navigator.updateWidgets()
        }
    }

    /**
     * Each source is removed before it is added again, so repeated calls do not register it twice.
     * Adding state as its own source makes every change to it run updateState again.
     */
    fun getState(): MediatorLiveData<MainState> {
        state.removeSource(state)
        state.addSource(state) { updateState() }
        state.removeSource(locations)
        state.addSource(locations) { updateState() }
        state.removeSource(units)
        state.addSource(units) { updateState() }
        return state
    }

    fun delete(location: Location) {
        viewModelScope.launch {
            repository.delete(location)
            navigator.updateWidgets()
        }
    }

    fun rename(location: Location, newName: String) {
        viewModelScope.launch {
            // Only the name changes; the id, coordinates and position are carried over.
            repository.update(location.copy(location.id, location.lat, location.lng, newName, location.position))
            navigator.updateWidgets()
        }
    }

    fun selectLocation(location: Location) {
        // This needs state to already be a LoadedState, or the cast throws.
        state.value = (state.value as MainState.LoadedState).let { it.copy(it.locations, location, it.settings) }
    }

    fun saveLocations(locations: List<Location>) {
        // Unlike the other writes, this one does not refresh widgets.
        viewModelScope.launch { repository.insertAll(locations) }
    }

    /**
     * The call to first throws if the selected id is absent, so this check is reached only after
     * isMissingFromList has returned false.
     */
    private fun hasChangedDetails(current: MainState.LoadedState) =
        locations.value!!.first { it.id == current.selectedLocation.id }.placeName != current.selectedLocation.placeName

    /**
     * This is true when the last stored location's id is not in the current list. For example,
     * current ids [1,2] and stored ids [1,2,3] select 3.
     */
    private fun isFirstLocation(current: MainState.LoadedState) =
        current.locations.none { it.id == locations.value!!.last().id }

    private fun isMissingFromList(current: MainState.LoadedState) =
        locations.value!!.none { it.id == current.selectedLocation.id }

    private fun updateState() {
        val newState = locations.value?.let { locations: List<Location> ->
            if (locations.isEmpty()) {
                MainState.FirstRunState.INSTANCE
            } else {
                val current = state.value
                if (current is MainState.LoadedState) {
                    // Keep the selection in sync with the stored list of locations
                    val newLocation = when {
                        isMissingFromList(current) -> locations.first()
                        isFirstLocation(current) -> locations.last()
                        hasChangedDetails(current) -> locations.first { it.id == current.selectedLocation.id }
                        else -> current.selectedLocation
                    }
                    // units must already hold a value here, or the !! throws.
                    MainState.LoadedState(locations, newLocation, units.value!!)
                } else {
                    MainState.LoadedState(locations, locations.first(), units.value!!)
                }
            }
        } ?: MainState.LoadingState.INSTANCE

        // Setting the value only when it differs stops the self-source from rerunning updateState
        // without end.
        if (newState != state.value) state.value = newState
    }
}
