/*
 * Declares the data access calls for saved locations: three writes and two one-shot reads in
 * Kotlin suspend style, each taking a Continuation and returning Object, plus a LiveData list for
 * observing changes.
 */
package app.db.dao;

import app.model.Location;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface LocationDao {

    Object insert(Location location, Continuation<? super Unit> $completion);

    Object update(Location location, Continuation<? super Unit> $completion);

    Object delete(Location location, Continuation<? super Unit> $completion);

    LiveData<List<Location>> observeAll();

    Object getAll(Continuation<? super List<Location>> $completion);

    Object getMaxPosition(Continuation<? super Integer> $completion);
}
