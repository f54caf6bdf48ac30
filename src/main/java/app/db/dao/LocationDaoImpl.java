/*
 * Implements the location data access calls over a RoomDatabase by pairing fixed SQL strings with
 * binders that copy Location fields into statement slots. Writes go through three adapters built
 * once in the constructor and run inside a write transaction. Reads prepare a statement, step
 * through the rows, map each row back into a Location and close the statement in a finally block.
 * observeAll and getAll share the same SELECT and row mapping. They differ only in whether results
 * are pushed through LiveData or returned once to a suspended caller.
 */
package app.db.dao;

import app.model.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class LocationDaoImpl implements LocationDao {
    /**
     * Database whose connections every adapter call and query in this class runs on.
     */
    private final RoomDatabase __db;

    /**
     * Built once here and reused by every insert call, so its query string is prepared from the
     * same text each time.
     */
    private final androidx.room.EntityInsertAdapter __insertionAdapterOfLocation;
    private final EntityDeleteOrUpdateAdapter __deletionAdapterOfLocation;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfLocation;

    public LocationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // In each binder below, slot numbers follow the column order in that adapter's query, so a
        // change to one must be mirrored in the other.
        this.__insertionAdapterOfLocation = new androidx.room.EntityInsertAdapter() {
            // Forwards the untyped entity to the typed binder.
            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                bind(statement, (Location) entity);
            }

            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation fail this statement with an error and undo
                // its changes, rather than replacing or skipping the row.
                return "INSERT OR ABORT INTO `locations` (`_id`,`lat`,`lng`,`placeName`,`position`) VALUES (?,?,?,?,?)";
            }

            protected void bind(SQLiteStatement statement, Location entity) {
                // A null id is bound as SQL NULL instead of a number; placeName, the other
                // nullable field, is handled the same way.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }

                statement.bindDouble(2, entity.getLat());
                statement.bindDouble(3, entity.getLng());

                if (entity.getPlaceName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getPlaceName());
                }

                statement.bindLong(5, entity.getPosition());
            }
        };
        this.__deletionAdapterOfLocation = new EntityDeleteOrUpdateAdapter() {
            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                bind(statement, (Location) entity);
            }

            @Override
            protected String createQuery() {
                // Rows are matched by id only; a Location whose id is null binds NULL, and `_id =
                // NULL` is never true in SQL, so nothing is deleted.
                return "DELETE FROM `locations` WHERE `_id` = ?";
            }

            protected void bind(SQLiteStatement statement, Location entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
            }
        };
        this.__updateAdapterOfLocation = new EntityDeleteOrUpdateAdapter() {
            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                bind(statement, (Location) entity);
            }

            @Override
            protected String createQuery() {
                // The id is bound twice: slot 1 rewrites `_id` and slot 6 selects the row in
                // WHERE. With a null id the WHERE matches no row, so the update changes nothing.
                return "UPDATE OR ABORT `locations` SET `_id` = ?,`lat` = ?,`lng` = ?,`placeName` = ?,`position` = ? WHERE `_id` = ?";
            }

            protected void bind(SQLiteStatement statement, Location entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }

                statement.bindDouble(2, entity.getLat());
                statement.bindDouble(3, entity.getLng());

                if (entity.getPlaceName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getPlaceName());
                }

                statement.bindLong(5, entity.getPosition());

                if (entity.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getId());
                }
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections rather than a new list.
     */
    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Object insert(Location entity, Continuation $completion) {
        // The flags ask for a writable connection inside a transaction; the lambda returns Unit
        // because the suspend call has no result value.
        return DBUtil.performSuspending(__db, false, true, (connection) -> {
            __insertionAdapterOfLocation.insert((SQLiteConnection) connection, entity);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object update(Location entity, Continuation $completion) {
        return DBUtil.performSuspending(__db, false, true, (connection) -> {
            // The changed-row count that handle reports is not used here, so callers cannot tell
            // from this call whether a row matched.
            __updateAdapterOfLocation.handle((SQLiteConnection) connection, entity);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object delete(Location entity, Continuation $completion) {
        return DBUtil.performSuspending(__db, false, true, (connection) -> {
            __deletionAdapterOfLocation.handle((SQLiteConnection) connection, entity);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public LiveData observeAll() {
        // ORDER BY position returns rows in ascending position order, lowest first.
        final String _sql = "SELECT `locations`.`_id` AS `_id`, `locations`.`lat` AS `lat`, `locations`.`lng` AS `lng`, `locations`.`placeName` AS `placeName`, `locations`.`position` AS `position` FROM locations ORDER BY position";

        // The LiveData reruns this block when the locations table is reported as changed; the
        // false flag runs the query outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"locations"}, false, (connection) -> {
            SQLiteStatement _cursor = ((SQLiteConnection) connection).prepare(_sql);

            try {
                List _result = new ArrayList<>();
                while (_cursor.step()) {
                    Location _item;
                    Integer _tmpId;

                    // Column indexes 0 to 4 follow the SELECT list order. The long id is cast to
                    // int, which keeps only its low 32 bits: 4294967297 would become 1.
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = (int) _cursor.getLong(0);
                    }

                    double _tmpLat = _cursor.getDouble(1);
                    double _tmpLng = _cursor.getDouble(2);

                    String _tmpPlaceName = null;
                    if (!_cursor.isNull(3)) {
                        _tmpPlaceName = _cursor.getText(3);
                    }

                    // position is narrowed from long to int in the same way as the id.
                    int _tmpPosition = (int) _cursor.getLong(4);
                    _item = new Location(_tmpId, _tmpLat, _tmpLng, _tmpPlaceName, _tmpPosition);
                    _result.add(_item);
                }

                return _result;
            } finally {
                _cursor.close();
            }
        });
    }

    @Override
    public Object getAll(Continuation $completion) {
        final String _sql = "SELECT `locations`.`_id` AS `_id`, `locations`.`lat` AS `lat`, `locations`.`lng` AS `lng`, `locations`.`placeName` AS `placeName`, `locations`.`position` AS `position` FROM locations ORDER BY position";

        // Read-only connection with no transaction; rows are mapped exactly as in observeAll, but
        // the list is returned once.
        return DBUtil.performSuspending(__db, true, false, (connection) -> {
            SQLiteStatement _cursor = ((SQLiteConnection) connection).prepare(_sql);

            try {
                List _result = new ArrayList<>();
                while (_cursor.step()) {
                    Location _item;
                    Integer _tmpId;

                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = (int) _cursor.getLong(0);
                    }

                    double _tmpLat = _cursor.getDouble(1);
                    double _tmpLng = _cursor.getDouble(2);

                    String _tmpPlaceName = null;
                    if (!_cursor.isNull(3)) {
                        _tmpPlaceName = _cursor.getText(3);
                    }

                    int _tmpPosition = (int) _cursor.getLong(4);
                    _item = new Location(_tmpId, _tmpLat, _tmpLng, _tmpPlaceName, _tmpPosition);
                    _result.add(_item);
                }

                return _result;
            } finally {
                _cursor.close();
            }
        }, $completion);
    }

    @Override
    public Object getMaxPosition(Continuation $completion) {
        // MAX over an empty table still yields one row holding NULL, so an empty table gives null;
        // stored positions 0, 2 and 5 give 5.
        final String _sql = "SELECT MAX(position) FROM locations";

        return DBUtil.performSuspending(__db, true, false, (connection) -> {
            SQLiteStatement _cursor = ((SQLiteConnection) connection).prepare(_sql);

            try {
                Integer _result;

                // The else branch covers a statement that returns no row at all; like the NULL
                // case, it yields null rather than a number.
                if (_cursor.step()) {
                    Integer _tmp;
                    if (_cursor.isNull(0)) {
                        _tmp = null;
                    } else {
                        _tmp = (int) _cursor.getLong(0);
                    }

                    _result = _tmp;
                } else {
                    _result = null;
                }

                return _result;
            } finally {
                _cursor.close();
            }
        }, $completion);
    }
}
