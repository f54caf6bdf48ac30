package repository

import androidx.lifecycle.LiveData
import app.model.Location
import pelrano.com.riseset.db.SuntimeDatabase

/**
 * The saved locations, kept in the order of their position.
 */
class SuntimeRepository(private val database: SuntimeDatabase) {

    fun observeAll(): LiveData<List<Location>> = database.locationDao().observeAll()

    /** A new location goes to the end of the list: one past the largest position, 0 on an empty table. */
    suspend fun insert(location: Location) {
        val next = (database.locationDao().getMaxPosition() ?: -1) + 1
        database.locationDao().insert(location.copy(location.id, location.lat, location.lng, location.placeName, next))
    }

    suspend fun update(location: Location) {
        database.locationDao().update(location)
    }

    suspend fun delete(location: Location) {
        database.locationDao().delete(location)
    }

    /** Stores the list's order: each location gets its index in the list as its position. */
    suspend fun insertAll(locations: List<Location>) {
        locations.forEachIndexed { index, location ->
            database.locationDao().update(location.copy(location.id, location.lat, location.lng, location.placeName, index))
        }
    }

    suspend fun fetchAll(): List<Location> = database.locationDao().getAll()
}
