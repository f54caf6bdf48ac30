/*
 * Exercises the location repository and the widget DAO against the app's Room database, using the
 * MainTesting helpers add, all, await and repository. The tests cover the position a new location
 * gets, the order all returns after insertAll, and the removal of widget rows when their location
 * is deleted. Koin is stopped after each test.
 */
package pelrano.com.riseset.mainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static pelrano.com.riseset.mainActivity.MainTesting.add;
import static pelrano.com.riseset.mainActivity.MainTesting.all;
import static pelrano.com.riseset.mainActivity.MainTesting.await;
import static pelrano.com.riseset.mainActivity.MainTesting.repository;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.model.Location;
import app.model.Widget;
import kotlin.jvm.internal.Reflection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import pelrano.com.riseset.db.SuntimeDatabase;

/** The stored locations: positions, order, and the widgets that hang on them. */
@RunWith(RobolectricTestRunner.class)
public class LocationDaoTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void newLocationGoesOnePastTheLargestPosition() {
        // The first location in an empty table gets position 0.
        assertEquals(0, add("Vienna").getPosition());
        Location brno = add("Brno");
        assertEquals(1, brno.getPosition());
        // all returns rows by position, so this deletes Vienna at 0 and leaves Brno at 1.
        await(c -> repository().delete(all().get(0), c));
        // One row is left, but the next position follows the largest one, not the count.
        assertEquals(2, add("Linz").getPosition());
    }

    @Test
    public void locationsComeInTheOrderOfTheirPositions() {
        Location vienna = add("Vienna");
        Location brno = add("Brno");
        Location linz = add("Linz");
        // insertAll with the rows in a new order renumbers their positions to the list index: Linz
        // 0, Vienna 1, Brno 2.
        await(c -> repository().insertAll(Arrays.asList(linz, vienna, brno), c));
        List<Location> all = all();
        assertEquals(Arrays.asList("Linz", "Vienna", "Brno"),
                Arrays.asList(all.get(0).getPlaceName(), all.get(1).getPlaceName(), all.get(2).getPlaceName()));
        assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(all.get(0).getPosition(), all.get(1).getPosition(), all.get(2).getPosition()));
    }

    /** Room refuses blocking queries on the main thread. */
    private static <T> T offMain(Callable<T> query) throws Exception {
        // Runs the query on a new single thread and blocks in get until it finishes; any failure
        // arrives wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    @Test
    public void deletingALocationDeletesItsWidgets() throws Exception {
        // Takes the SuntimeDatabase from the global Koin context, passing its Kotlin class with no
        // qualifier and no parameters.
        SuntimeDatabase db = GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(SuntimeDatabase.class), null, null);
        Location vienna = add("Vienna");
        // Stores a widget row with id 7 that points at Vienna's id.
        await(c -> db.widgetDao().insert(new Widget(null, 7, vienna.getId(), "white", "0", null), c));
        assertEquals(vienna, offMain(() -> db.widgetDao().getLocationForWidget(7)));
        await(c -> repository().delete(vienna, c));
        // After the location is deleted, both the widget row and the widget's location come back
        // null.
        assertNull(offMain(() -> db.widgetDao().getWidget(7)));
        assertNull(offMain(() -> db.widgetDao().getLocationForWidget(7)));
    }
}
