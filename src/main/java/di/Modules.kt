/*
 * Declares two Koin modules. Each single makes one shared instance, get() fills an argument by its
 * type, and Room builds the database once.
 */
package di

import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import pelrano.com.riseset.db.SuntimeDatabase
import repository.SettingsRepository
import repository.SuntimeRepository

val appModule = module {
    single { SuntimeRepository(get()) }
    single { SettingsRepository(androidContext()) }
    // Fully qualified because a different SuntimeRepository is imported from repository.
    single { app.location.SuntimeRepository(androidContext(), get()) }
}

val databaseModule = module {
    single { Room.databaseBuilder(androidContext(), SuntimeDatabase::class.java, "suntime.db").build() }
}
