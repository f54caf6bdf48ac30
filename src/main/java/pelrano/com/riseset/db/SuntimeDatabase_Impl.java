/*
 * Room implementation that declares schema version 1 with a locations table and a widgets table
 * whose rows reference a location, creates each DAO lazily on first request, and checks the
 * on-disk schema against the expected one. Room drives the nested open delegate: createAllTables
 * builds a fresh database, onValidateSchema compares each table's live description with the
 * expected description and reports the first mismatch, and onOpen turns on foreign keys for the
 * connection and starts the invalidation tracker over both tables.
 */
package pelrano.com.riseset.db;

import androidx.room.InvalidationTracker;

import app.db.dao.LocationDao;
import app.db.dao.LocationDaoImpl;
import app.db.dao.WidgetDao;
import app.db.dao.WidgetDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenDelegate;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

public final class SuntimeDatabase_Impl extends SuntimeDatabase {
    /**
     * Volatile so the unlocked first read in the getters sees a DAO fully built inside the
     * synchronized block.
     */
    private volatile LocationDao _locationDao;
    private volatile WidgetDao _widgetDao;

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // Empty set: no automatic migration needs a spec.
        return new HashSet<>();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        Map map = new HashMap();
        map.put(LocationDao.class, LocationDaoImpl.emptyList());
        map.put(WidgetDao.class, WidgetDaoImpl.emptyList());

        return map;
    }

    @Override
    public LocationDao locationDao() {
        LocationDao locationDao;
        // Unlocked fast path; the second null check inside the lock keeps two threads that both
        // saw null from building two DAO instances.
        if (this._locationDao != null) {
            return this._locationDao;
        } else {
            synchronized(this) {
                if (this._locationDao == null) {
                    this._locationDao = new LocationDaoImpl(this);
                }

                // Reads the field while still holding the lock, so every caller gets the one
                // instance stored there, whichever thread built it.
                locationDao = this._locationDao;
            }

            return locationDao;
        }
    }

    @Override
    public WidgetDao widgetDao() {
        WidgetDao widgetDao;
        // Same double-checked pattern as locationDao, guarded by the same lock on this.
        if (this._widgetDao != null) {
            return this._widgetDao;
        } else {
            synchronized(this) {
                if (this._widgetDao == null) {
                    this._widgetDao = new WidgetDaoImpl(this);
                }

                widgetDao = this._widgetDao;
            }

            return widgetDao;
        }
    }

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Version 1; the first hash string is the one createAllTables writes into
        // room_master_table.
        return new RoomOpenDelegate(1, "ad713b693d3000018bd07b9c5e49e6c9", "07bef584dcf7fba2766b0cf9a86e87bf") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `locations` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `placeName` TEXT NOT NULL, `position` INTEGER NOT NULL)");
                // ON DELETE CASCADE removes a location's widget rows when the location is deleted,
                // but only on connections where onOpen has enabled foreign keys.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `widgets` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `widgetId` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `widgetStyle` TEXT, `widgetTransparency` TEXT, `oneTimeType` TEXT, FOREIGN KEY(`locationId`) REFERENCES `locations`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id of 42 makes INSERT OR REPLACE overwrite the single hash row instead
                // of adding a second one.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad713b693d3000018bd07b9c5e49e6c9')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // Only the two data tables are dropped; room_master_table is left in place.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `locations`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `widgets`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
                SuntimeDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                // Column arguments are name, type, NOT NULL flag, primary-key position (0 when not
                // in the key), default value and created-from; for example _id is INTEGER,
                // nullable in the declaration and key column 1, matching the CREATE statement.
                HashMap locationColumns = new HashMap(5);
                locationColumns.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                locationColumns.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                locationColumns.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
                locationColumns.put("placeName", new TableInfo.Column("placeName", "TEXT", true, 0, null, 1));
                locationColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                HashSet locationForeignKeys = new HashSet(0);
                HashSet locationIndices = new HashSet(0);
                TableInfo expectedLocations = new TableInfo("locations", locationColumns, locationForeignKeys, locationIndices);
                TableInfo existingLocations = TableInfo.read(connection, "locations");
                // Returns on the first mismatch, so widgets is not checked when locations already
                // differs; the message carries both descriptions for diagnosis.
                if (!expectedLocations.equals(existingLocations)) {
                    return new RoomOpenDelegate.ValidationResult(false, "locations(pelrano.com.riseset.model.Location).\n Expected:\n" + expectedLocations + "\n Found:\n" + existingLocations);
                }

                HashMap widgetColumns = new HashMap(6);
                widgetColumns.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                widgetColumns.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0, null, 1));
                widgetColumns.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, 1));
                widgetColumns.put("widgetStyle", new TableInfo.Column("widgetStyle", "TEXT", false, 0, null, 1));
                widgetColumns.put("widgetTransparency", new TableInfo.Column("widgetTransparency", "TEXT", false, 0, null, 1));
                widgetColumns.put("oneTimeType", new TableInfo.Column("oneTimeType", "TEXT", false, 0, null, 1));
                HashSet widgetForeignKeys = new HashSet(1);
                // Arguments are the referenced table, the on-delete action CASCADE, the on-update
                // action NO ACTION, then the local and referenced columns, mirroring the FOREIGN
                // KEY clause in createAllTables.
                widgetForeignKeys.add(new TableInfo.ForeignKey("locations", "CASCADE", "NO ACTION", Arrays.asList("locationId"), Arrays.asList("_id")));
                HashSet widgetIndices = new HashSet(0);
                TableInfo expectedWidgets = new TableInfo("widgets", widgetColumns, widgetForeignKeys, widgetIndices);
                TableInfo existingWidgets = TableInfo.read(connection, "widgets");
                if (!expectedWidgets.equals(existingWidgets)) {
                    return new RoomOpenDelegate.ValidationResult(false, "widgets(pelrano.com.riseset.model.Widget).\n Expected:\n" + expectedWidgets + "\n Found:\n" + existingWidgets);
                } else {
                    // Reached only when both tables match their expected descriptions in columns,
                    // foreign keys and indices.
                    return new RoomOpenDelegate.ValidationResult(true, null);
                }
            }
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // No shadow or view tables, so observers are tied directly to changes in locations and
        // widgets.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "locations", "widgets");
    }

    @Override
    public void clearAllTables() {
        // The widgets table has a foreign key to locations, so foreign keys are deferred while clearing.
        super.performClear(true, "locations", "widgets");
    }

    @Override
    public List getAutoMigrations(Map map) {
        // Returns a fresh empty list, so Room has no automatic migrations to run.
        return new ArrayList();
    }
}
