package state

import app.model.Location

/**
 * State of the widget configuration screen: Loading until the saved locations are read, then Ready
 * with the unsaved choices (location, colour theme, transparency, one-time event).
 */
sealed class UiState {
    object Loading : UiState()

    data class Ready(
        val locations: List<Location>,
        val selectedLocation: Location,
        val color: String,
        val transparency: String,
        val eventId: String?
    ) : UiState()
}
