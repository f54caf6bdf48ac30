package app.db.dao;

import model.Location;
import app.model.Widget;

import r3.e_2;

/**
 * insert takes a completion argument; the two lookups return their result directly.
 */
public interface WidgetDao {
    Object insert(Widget widget, e_2 $completion);

    Location getLocationForWidget(int widgetId);

    Widget getWidget(int widgetId);
}
