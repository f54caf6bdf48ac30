package app.db.dao;

import model.Location;
import app.model.Widget;

import java.util.Collections;
import java.util.List;

import l0.A_2;

import n3.x_2;

import r0.j_2;

import u0.b_2;
import u0.e_2;

/**
 * Inserts widgets and looks them up by widgetId, alone or joined to their location.
 */
public final class WidgetDaoImpl implements WidgetDao {
    private final A_2 __db;

    private final l0.i_2 __insertionAdapterOfWidget;

    public WidgetDaoImpl(A_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfWidget = new l0.i_2() {
            // Forwards the untyped entity to the typed binder.
            @Override
            protected void a(e_2 statement, Object entity) {
                bind(statement, (Widget) entity);
            }

            @Override
            protected String b() {
                // Placeholders 1 to 6 follow this column list; bind uses the same order.
                return "INSERT OR ABORT INTO `widgets` (`_id`,`widgetId`,`locationId`,`widgetStyle`,`widgetTransparency`,`oneTimeType`) VALUES (?,?,?,?,?,?)";
            }

            protected void bind(e_2 statement, Widget entity) {
                if (entity.getId() == null) {
                    statement.b(1);
                } else {
                    statement.f(1, entity.getId());
                }

                // widgetId and locationId are primitives and always bound; the remaining fields
                // may be null.
                statement.f(2, entity.getWidgetId());
                statement.f(3, entity.getLocationId());

                if (entity.getWidgetStyle() == null) {
                    statement.b(4);
                } else {
                    statement.a0(4, entity.getWidgetStyle());
                }

                if (entity.getWidgetTransparency() == null) {
                    statement.b(5);
                } else {
                    statement.a0(5, entity.getWidgetTransparency());
                }

                if (entity.getOneTimeType() == null) {
                    statement.b(6);
                } else {
                    statement.a0(6, entity.getOneTimeType());
                }
            }
        };
    }

    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public Object insert(Widget widget, r3.e_2 $completion) {
        return r0.b_2.e(this.__db, false, true, (connection) -> {
            this.__insertionAdapterOfWidget.c((b_2) connection, widget);
            return x_2.a;
        }, $completion);
    }

    @Override
    public Location getLocationForWidget(int widgetId) {
        // The inner join drops a widget whose locationId matches no location, so such a widget
        // yields null here.
        final String _sql = "SELECT locations._id, locations.lat, locations.lng, locations.placeName, locations.position FROM widgets INNER JOIN locations ON locations._id = widgets.locationId WHERE widgetId = ?";

        return (Location) r0.b_2.d(__db, true, false, (connection) -> {
            e_2 _cursor = ((b_2) connection).y0(_sql);
            try {
                // Statement parameters start at 1, while the cursor columns read below start at 0.
                _cursor.f(1, widgetId);

                Location _result;

                // Only the first matching row is read; further widgets with the same widgetId are
                // ignored.
                if (_cursor.p0()) {
                    Location _tmp;
                    // Fixed indexes 0 to 4 match the explicit SELECT list above, not the table's
                    // column order.
                    _tmp = new Location(
                            _cursor.isNull(0) ? null : (int) _cursor.getLong(0),
                            _cursor.getDouble(1),
                            _cursor.getDouble(2),
                            _cursor.isNull(3) ? null : _cursor.r(3),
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
        // SELECT * gives no fixed column order, so the columns are looked up by name below.
        final String _sql = "SELECT * FROM widgets WHERE widgetId = ?";

        return (Widget) r0.b_2.d(__db, true, false, (connection) -> {
            e_2 _cursor = ((b_2) connection).y0(_sql);
            try {
                _cursor.f(1, widgetId);

                int _cursorIndexOfId = j_2.c(_cursor, "_id");
                int _cursorIndexOfWidgetId = j_2.c(_cursor, "widgetId");
                int _cursorIndexOfLocationId = j_2.c(_cursor, "locationId");
                int _cursorIndexOfWidgetStyle = j_2.c(_cursor, "widgetStyle");
                int _cursorIndexOfWidgetTransparency = j_2.c(_cursor, "widgetTransparency");
                int _cursorIndexOfOneTimeType = j_2.c(_cursor, "oneTimeType");

                Widget _result;

                // Null when no widget has this widgetId; otherwise only the first match is used.
                if (_cursor.p0()) {
                    Widget _item;
                    Integer _tmpId;

                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = (int) _cursor.getLong(_cursorIndexOfId);
                    }

                    int _tmpWidgetId = (int) _cursor.getLong(_cursorIndexOfWidgetId);
                    int _tmpLocationId = (int) _cursor.getLong(_cursorIndexOfLocationId);

                    String _tmpWidgetStyle = null;
                    if (!_cursor.isNull(_cursorIndexOfWidgetStyle)) {
                        _tmpWidgetStyle = _cursor.r(_cursorIndexOfWidgetStyle);
                    }

                    String _tmpWidgetTransparency = null;
                    if (!_cursor.isNull(_cursorIndexOfWidgetTransparency)) {
                        _tmpWidgetTransparency = _cursor.r(_cursorIndexOfWidgetTransparency);
                    }

                    String _tmpOneTimeType = null;
                    if (!_cursor.isNull(_cursorIndexOfOneTimeType)) {
                        _tmpOneTimeType = _cursor.r(_cursorIndexOfOneTimeType);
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
