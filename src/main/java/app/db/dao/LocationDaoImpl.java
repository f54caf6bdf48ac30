package app.db.dao;

import model.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import l0.A_2;
import l0.g_2;

import n3.x_2;

import u0.b_2;
import u0.e_2;

/**
 * Reads and writes rows of the locations table; every write goes through one of the three adapters
 * built in the constructor.
 */
public final class LocationDaoImpl implements LocationDao {
    private final A_2 __db;

    private final l0.i_2 __insertionAdapterOfLocation;
    private final g_2 __deletionAdapterOfLocation;
    private final g_2 __updateAdapterOfLocation;

    public LocationDaoImpl(A_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocation = new l0.i_2() {
            // Forwards the untyped entity to the typed binder.
            @Override
            protected void a(e_2 statement, Object entity) {
                bind(statement, (Location) entity);
            }

            @Override
            protected String b() {
                // Placeholders 1 to 5 follow this column list, so bind must use the same order.
                return "INSERT OR ABORT INTO `locations` (`_id`,`lat`,`lng`,`placeName`,`position`) VALUES (?,?,?,?,?)";
            }

            protected void bind(e_2 statement, Location entity) {
                // getId returns a nullable Integer, so a missing id takes its own branch rather
                // than being unboxed.
                if (entity.getId() == null) {
                    statement.b(1);
                } else {
                    statement.f(1, entity.getId());
                }

                statement.c(2, entity.getLat());
                statement.c(3, entity.getLng());

                if (entity.getPlaceName() == null) {
                    statement.b(4);
                } else {
                    statement.a0(4, entity.getPlaceName());
                }

                // position is a primitive and is always bound, never left empty.
                statement.f(5, entity.getPosition());
            }
        };
        this.__deletionAdapterOfLocation = new g_2() {
            @Override
            protected void a(e_2 statement, Object entity) {
                bind(statement, (Location) entity);
            }

            @Override
            protected String b() {
                // With a null id the condition becomes `_id` = NULL, which matches no row, so
                // nothing is deleted.
                return "DELETE FROM `locations` WHERE `_id` = ?";
            }

            protected void bind(e_2 statement, Location entity) {
                if (entity.getId() == null) {
                    statement.b(1);
                } else {
                    statement.f(1, entity.getId());
                }
            }
        };
        this.__updateAdapterOfLocation = new g_2() {
            @Override
            protected void a(e_2 statement, Object entity) {
                bind(statement, (Location) entity);
            }

            @Override
            protected String b() {
                // The sixth placeholder is the WHERE key. _id is also set to that same value, so
                // an update never changes a row's key.
                return "UPDATE OR ABORT `locations` SET `_id` = ?,`lat` = ?,`lng` = ?,`placeName` = ?,`position` = ? WHERE `_id` = ?";
            }

            protected void bind(e_2 statement, Location entity) {
                if (entity.getId() == null) {
                    statement.b(1);
                } else {
                    statement.f(1, entity.getId());
                }

                statement.c(2, entity.getLat());
                statement.c(3, entity.getLng());

                if (entity.getPlaceName() == null) {
                    statement.b(4);
                } else {
                    statement.a0(4, entity.getPlaceName());
                }

                statement.f(5, entity.getPosition());

                // This is the same id as placeholder 1. A null id leaves the WHERE clause matching
                // no row.
                if (entity.getId() == null) {
                    statement.b(6);
                } else {
                    statement.f(6, entity.getId());
                }
            }
        };
    }

    public static List emptyList() {
        // Collections.EMPTY_LIST is shared and immutable; adding to it throws
        // UnsupportedOperationException.
        return Collections.EMPTY_LIST;
    }

    @Override
    public Object insert(Location entity, r3.e_2 $completion) {
        return r0.b_2.e(__db, false, true, (connection) -> {
            __insertionAdapterOfLocation.c((b_2) connection, entity);
            return x_2.a;
        }, $completion);
    }

    @Override
    public Object update(Location entity, r3.e_2 $completion) {
        return r0.b_2.e(__db, false, true, (connection) -> {
            __updateAdapterOfLocation.c((b_2) connection, entity);
            return x_2.a;
        }, $completion);
    }

    @Override
    public Object delete(Location entity, r3.e_2 $completion) {
        return r0.b_2.e(__db, false, true, (connection) -> {
            __deletionAdapterOfLocation.c((b_2) connection, entity);
            return x_2.a;
        }, $completion);
    }

    @Override
    public androidx.lifecycle.A_2 observeAll() {
        final String _sql = "SELECT `locations`.`_id` AS `_id`, `locations`.`lat` AS `lat`, `locations`.`lng` AS `lng`, `locations`.`placeName` AS `placeName`, `locations`.`position` AS `position` FROM locations ORDER BY position";

        // Names the only table this query reads; keep it in step if the SELECT ever gains a join.
        return this.__db.y().m(new String[]{"locations"}, false, (connection) -> {
            e_2 _cursor = ((b_2) connection).y0(_sql);

            try {
                List _result = new ArrayList<>();
                while (_cursor.p0()) {
                    Location _item;
                    Integer _tmpId;

                    // Cursor indexes are zero-based and follow the SELECT list: 0 _id, 1 lat, 2
                    // lng, 3 placeName, 4 position.
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        // The cast keeps only the low 32 bits, so a stored value beyond int range
                        // wraps.
                        _tmpId = (int) _cursor.getLong(0);
                    }

                    double _tmpLat = _cursor.getDouble(1);
                    double _tmpLng = _cursor.getDouble(2);

                    String _tmpPlaceName = null;
                    if (!_cursor.isNull(3)) {
                        _tmpPlaceName = _cursor.r(3);
                    }

                    int _tmpPosition = (int) _cursor.getLong(4);
                    _item = new Location(_tmpId, _tmpLat, _tmpLng, _tmpPlaceName, _tmpPosition);
                    _result.add(_item);
                }

                return _result;
            } finally {
                // Closing in finally releases the cursor even if building a Location throws.
                _cursor.close();
            }
        });
    }

    @Override
    public Object getAll(r3.e_2 $completion) {
        // Same query and row mapping as observeAll; change both together.
        final String _sql = "SELECT `locations`.`_id` AS `_id`, `locations`.`lat` AS `lat`, `locations`.`lng` AS `lng`, `locations`.`placeName` AS `placeName`, `locations`.`position` AS `position` FROM locations ORDER BY position";

        return r0.b_2.e(__db, true, false, (connection) -> {
            e_2 _cursor = ((b_2) connection).y0(_sql);

            try {
                List _result = new ArrayList<>();
                while (_cursor.p0()) {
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
                        _tmpPlaceName = _cursor.r(3);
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
    public Object getMaxPosition(r3.e_2 $completion) {
        // MAX over an empty table still yields one row holding NULL, so the result is null rather
        // than 0.
        final String _sql = "SELECT MAX(position) FROM locations";

        return r0.b_2.e(__db, true, false, (connection) -> {
            e_2 _cursor = ((b_2) connection).y0(_sql);

            try {
                Integer _result;

                if (_cursor.p0()) {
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
