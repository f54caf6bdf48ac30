package app.db.dao;

import model.Location;

import androidx.lifecycle.A_2;

import r3.e_2;

public interface LocationDao {

    Object insert(Location location, e_2 $completion);

    Object update(Location location, e_2 $completion);

    Object delete(Location location, e_2 $completion);

    A_2 observeAll();

    Object getAll(e_2 $completion);

    /**
     * Resolves to the largest position, or null when the table holds no rows.
     */
    Object getMaxPosition(e_2 $completion);
}
