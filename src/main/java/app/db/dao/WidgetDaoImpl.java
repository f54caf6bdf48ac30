/*
 * Stores and looks up widget rows over a RoomDatabase. Inserts bind each Widget field into a fixed
 * INSERT through an adapter built once, and run as a suspend call in a write transaction. The two
 * lookups run through performBlocking, bind the widgetId into their query, read at most the first
 * row and map it into a Location or a Widget. Both return null when no row matches.
 */
package app.db.dao;

import app.model.Location;
import app.model.Widget;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class WidgetDaoImpl implements WidgetDao {
    private final RoomDatabase __db;

    /**
     * Reused for every insert; its binder slots follow the column list in its query.
     */
    private final androidx.room.EntityInsertAdapter __insertionAdapterOfWidget;

    public WidgetDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWidget = new androidx.room.EntityInsertAdapter() {
            // Forwards the untyped entity to the typed binder.
            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                bind(statement, (Widget) entity);
            }

            @Override
            protected String createQuery() {
                // OR ABORT turns a constraint violation into an error that undoes this statement.
                return "INSERT OR ABORT INTO `widgets` (`_id`,`widgetId`,`locationId`,`widgetStyle`,`widgetTransparency`,`oneTimeType`) VALUES (?,?,?,?,?,?)";
            }

            protected void bind(SQLiteStatement statement, Widget entity) {
                // Only the id and the three text fields can be bound as NULL; widgetId and
                // locationId are always bound as numbers.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }

                statement.bindLong(2, entity.getWidgetId());
                statement.bindLong(3, entity.getLocationId());

                if (entity.getWidgetStyle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getWidgetStyle());
                }

                if (entity.getWidgetTransparency() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getWidgetTransparency());
                }

                if (entity.getOneTimeType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getOneTimeType());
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
    public Object insert(Widget widget, Continuation $completion) {
        // The flags ask for a writable connection inside a transaction; Unit stands for the empty
        // result of the suspend call.
        return DBUtil.performSuspending(this.__db, false, true, (connection) -> {
            this.__insertionAdapterOfWidget.insert((SQLiteConnection) connection, widget);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Location getLocationForWidget(int widgetId) {
        // Joins each widget to its location through locationId, so a widget whose locationId
        // matches no location id yields no row and a null result.
        final String _sql = "SELECT locations._id, locations.lat, locations.lng, locations.placeName, locations.position FROM widgets INNER JOIN locations ON locations._id = widgets.locationId WHERE widgetId = ?";

        // performBlocking runs the block and hands back its value directly, so the calling thread
        // waits for the database.
        return (Location) DBUtil.performBlocking(__db, true, false, (connection) -> {
            SQLiteStatement _cursor = ((SQLiteConnection) connection).prepare(_sql);
            try {
                _cursor.bindLong(1, widgetId);

                Location _result;

                // Only the first row is read; if several widgets share the widgetId, which
                // location comes back is left to the database, since there is no ORDER BY.
                if (_cursor.step()) {
                    Location _tmp;
                    // Columns are read by position in the SELECT list; the id and position are
                    // cast from long to int, keeping the low 32 bits.
                    _tmp = new Location(
                            _cursor.isNull(0) ? null : (int) _cursor.getLong(0),
                            _cursor.getDouble(1),
                            _cursor.getDouble(2),
                            _cursor.isNull(3) ? null : _cursor.getText(3),
                            (int) _cursor.getLong(4));
                    _result = _tmp;
                } else {
                    _result = null;
                }

                return _result;
            } finally {
                _cursor.close();
            }
        });
    }

    @Override
    public Widget getWidget(int widgetId) {
        // SELECT * fixes no column order in this code, so the indexes are looked up by name below.
        final String _sql = "SELECT * FROM widgets WHERE widgetId = ?";

        return (Widget) DBUtil.performBlocking(__db, true, false, (connection) -> {
            SQLiteStatement _cursor = ((SQLiteConnection) connection).prepare(_sql);
            try {
                _cursor.bindLong(1, widgetId);

                // getColumnIndexOrThrow fails here, before any row is read, if a named column is
                // missing from the result.
                int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "_id");
                int _cursorIndexOfWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "widgetId");
                int _cursorIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "locationId");
                int _cursorIndexOfWidgetStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "widgetStyle");
                int _cursorIndexOfWidgetTransparency = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "widgetTransparency");
                int _cursorIndexOfOneTimeType = SQLiteStatementUtil.getColumnIndexOrThrow(_cursor, "oneTimeType");

                Widget _result;

                // At most one Widget is built; with no matching row the result is null.
                if (_cursor.step()) {
                    Widget _item;
                    Integer _tmpId;

                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = (int) _cursor.getLong(_cursorIndexOfId);
                    }

                    // widgetId and locationId are read without a null check and cast from long to
                    // int.
                    int _tmpWidgetId = (int) _cursor.getLong(_cursorIndexOfWidgetId);
                    int _tmpLocationId = (int) _cursor.getLong(_cursorIndexOfLocationId);

                    String _tmpWidgetStyle = null;
                    if (!_cursor.isNull(_cursorIndexOfWidgetStyle)) {
                        _tmpWidgetStyle = _cursor.getText(_cursorIndexOfWidgetStyle);
                    }

                    String _tmpWidgetTransparency = null;
                    if (!_cursor.isNull(_cursorIndexOfWidgetTransparency)) {
                        _tmpWidgetTransparency = _cursor.getText(_cursorIndexOfWidgetTransparency);
                    }

                    String _tmpOneTimeType = null;
                    if (!_cursor.isNull(_cursorIndexOfOneTimeType)) {
                        _tmpOneTimeType = _cursor.getText(_cursorIndexOfOneTimeType);
                    }

                    _item = new Widget(_tmpId, _tmpWidgetId, _tmpLocationId, _tmpWidgetStyle, _tmpWidgetTransparency, _tmpOneTimeType);
                    _result = _item;
                } else {
                    _result = null;
                }

                return _result;
            } finally {
                _cursor.close();
            }
        });
    }
}
