/*
 * Room database exposing one DAO for the locations data and one for the widgets data.
 */
package pelrano.com.riseset.db;

import app.db.dao.LocationDao;
import app.db.dao.WidgetDao;

import androidx.room.RoomDatabase;

public abstract class SuntimeDatabase extends RoomDatabase {

    public abstract LocationDao locationDao();

    public abstract WidgetDao widgetDao();
}
