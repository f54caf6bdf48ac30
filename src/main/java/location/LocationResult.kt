package location

/**
 * One-shot outcome of the widget configuration: no saved location yet, or the widget was added.
 */
sealed class LocationResult {
    object NeedsLocation : LocationResult()

    object Added : LocationResult()
}
