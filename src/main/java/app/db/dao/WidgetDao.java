/*
 * Declares widget storage calls: a suspend-style insert taking a Continuation, and two plain
 * lookups keyed by widgetId.
 */
package app.db.dao;

import app.model.Location;
import app.model.Widget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WidgetDao {
    Object insert(Widget widget, Continuation<? super Unit> $completion);

    Location getLocationForWidget(int widgetId);

    Widget getWidget(int widgetId);
}
