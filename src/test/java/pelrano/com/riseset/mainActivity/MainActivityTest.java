/*
 * Runs MainActivity over the app's database and view models. The tests check the first run going
 * to MapActivity, adding with and without unlimited locations, a widget launch, and selecting,
 * renaming, deleting and dragging locations. They also check back handling with the drawer.
 * Locations are stored with MainTesting.add before start, and waitUntil polls until the fragment,
 * the list or the database shows the expected result, since these arrive asynchronously. The
 * helpers read the selection from MainViewModel, the shown place from SunFragment, and menu items
 * from the popup's view tree. Koin is stopped after each test.
 */
package pelrano.com.riseset.mainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pelrano.com.riseset.mainActivity.MainTesting.add;
import static pelrano.com.riseset.mainActivity.MainTesting.all;
import static pelrano.com.riseset.mainActivity.MainTesting.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.LocationAdapter;
import app.adapter.AppUtilsKt;
import app.adapter.HighlightCallback;
import app.model.Location;
import location.ui.SunFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import pelrano.com.riseset.MapActivity;
import pelrano.com.riseset.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    /**
     * Tests put extras on this intent before start, which passes it to buildActivity.
     */
    private final Intent launch = new Intent();

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        return activity;
    }

    private MainState state() {
        // Using the activity as owner returns the same MainViewModel the activity uses.
        return new ViewModelProvider(activity).get(MainViewModel.class).getState().getValue();
    }

    private Location selected() {
        MainState state = state();
        // Null until the state is a LoadedState.
        return state instanceof MainState.LoadedState ? ((MainState.LoadedState) state).getSelectedLocation() : null;
    }

    /** The place name shown by the sun fragment, or null before it is there. */
    private String shown() {
        SunFragment fragment = (SunFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_sun_info);
        return fragment == null ? null : fragment.getLocation().getPlaceName();
    }

    /** The drawer slides shut in computeScroll, which Robolectric calls only when asked to. */
    private boolean drawerClosed() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.computeScroll();
        return !drawer.isDrawerOpen(GravityCompat.START);
    }

    private static boolean logged(String event) {
        // Matches the whole message captured by ShadowLog under that tag, so a different event
        // name that merely starts the same way does not count.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.equals("Logging event: " + event));
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recycler_view);
    }

    private void startWithLoaded(String... names) {
        for (String name : names) {
            add(name);
        }
        start();
        // Waits until the first stored name is in the fragment and the list has one child per
        // name, so the first added location is the one shown.
        waitUntil(() -> names[0].equals(shown()) && list().getChildCount() == names.length);
    }

    /** Opens the row's overflow menu and clicks the item with that title in the popup's list. */
    private void clickMenu(int row, int title) {
        // The overflow button opens a popup in a window of its own.
        list().findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.overflow_menu).performClick();
        // WindowManagerGlobal's private mViews lists the window roots in order, so the last one is
        // the popup just opened.
        List<View> roots = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        ListView menu = findList(roots.get(roots.size() - 1));
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Items are matched by their shown text against the string resource.
            if (menu.getAdapter().getItem(i).toString().equals(activity.getString(title))) {
                menu.performItemClick(null, i, i);
            }
        }
    }

    private static ListView findList(View view) {
        // Depth-first search in child order. Returns the first ListView found, or null if there is
        // none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void firstRunOpensMapAndStoresAndSelectsThePlace() {
        ShadowActivity shadow = shadowOf(start());
        // No location is stored yet, so start asks the map for a result.
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_frame).getVisibility());
        assertTrue(logged("initialSetup"));
        Intent map = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra("is_first_location", false));

        // receiveResult delivers the answer as if MapActivity had returned it.
        shadow.receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("lat", 48.2).putExtra("lon", 16.37).putExtra("place_name", "Vienna"));
        waitUntil(() -> "Vienna".equals(shown()));
        assertEquals("Vienna", all().get(0).getPlaceName());
        assertEquals(48.2, all().get(0).getLat(), 0);
        // The stored row equals the selection, so the new place is the one selected.
        assertEquals(all().get(0), selected());
        // The loading frame is visible until a place exists and turns INVISIBLE after.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loading_frame).getVisibility());
    }

    @Test
    public void addingASecondLocationUnpaidShowsThePremiumDialog() {
        startWithLoaded("Vienna");
        // Without unlimited locations and with one place already stored, add shows a dialog with a
        // price view instead of starting the map.
        activity.findViewById(R.id.add_location).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.price));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void addingPaidStoresTheNextLocationSelectsItAndFinishesForTheWidget() {
        // With this extra set, storing the new place finishes the activity with RESULT_OK.
        launch.putExtra("adddedWidgetNoLocation", true);
        startWithLoaded("Vienna");
        // Unlimited locations are turned on after start but before the click, so this add goes to
        // the map.
        AppUtilsKt.setUnlimitedLocations(activity, true);
        activity.findViewById(R.id.add_location).performClick();
        Intent map = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // With a default of true, the assert passes only if the extra is present and false.
        assertFalse(map.getBooleanExtra("is_first_location", true));

        shadowOf(activity).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("lat", 49.2).putExtra("lon", 16.6).putExtra("place_name", "Brno"));
        waitUntil(() -> "Brno".equals(shown()));
        // The new place gets position 1, one past Vienna's 0.
        assertEquals(1, all().get(1).getPosition());
        assertEquals(all().get(1), selected());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void widgetLaunchSelectsItsLocationOnce() {
        add("Vienna");
        launch.putExtra("locationId", add("Brno").getId().intValue()).putExtra("openFromWidget", true);
        start();
        waitUntil(() -> "Brno".equals(shown()));
        // Once used, locationId in the activity's intent is overwritten with -1, so the same
        // intent does not select the location again.
        assertEquals(-1, activity.getIntent().getIntExtra("locationId", 0));
        assertTrue(logged("widgetClicked"));
    }

    @Test
    public void clickingALocationSelectsIt() {
        startWithLoaded("Vienna", "Brno");
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> "Brno".equals(shown()));
        assertEquals("Brno", selected().getPlaceName());
        // Selecting a location also closes the drawer.
        waitUntil(this::drawerClosed);
    }

    @Test
    public void renameRejectsABlankNameAndStoresAnother() {
        startWithLoaded("Vienna");
        clickMenu(0, R.string.rename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edit_text);
        assertEquals("Vienna", name.getText().toString());
        // A name of only spaces counts as blank: the field gets an error and the dialog stays
        // open.
        name.setText("  ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.name_cannot_be_empty), name.getError().toString());
        assertTrue(dialog.isShowing());

        name.setText("Wien");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A valid name closes the dialog.
        assertFalse(dialog.isShowing());
        // The renamed selection keeps its id, and the fragment is rebuilt with the new name.
        waitUntil(() -> "Wien".equals(shown()));
        assertEquals("Wien", all().get(0).getPlaceName());
    }

    @Test
    public void deleteRemovesTheLocationAndMovesTheSelection() {
        startWithLoaded("Vienna", "Brno");
        // Deletes row 0, Vienna, once confirmed; the selection moves to Brno.
        clickMenu(0, R.string.delete_location);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "Brno".equals(shown()));
        assertEquals(1, all().size());
        assertEquals(all().get(0), selected());
        assertEquals(1, list().getAdapter().getItemCount());

        // Deleting the last place empties the drawer, so adding is free again and opens the map.
        clickMenu(0, R.string.delete_location);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With no location left, the activity starts the map for a result, marked as the first
        // location.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertTrue(shadowOf(activity).getNextStartedActivityForResult().intent.getBooleanExtra("is_first_location", false));
        assertEquals(0, list().getAdapter().getItemCount());
        activity.findViewById(R.id.add_location).performClick();
        // Default true: this passes only if the extra is present and false. With the list empty,
        // add opens the map without the price dialog.
        assertFalse(shadowOf(activity).getNextStartedActivityForResult().intent.getBooleanExtra("is_first_location", true));
    }

    @Test
    public void draggingALocationSavesTheNewOrder() {
        startWithLoaded("Vienna", "Brno", "Linz");
        RecyclerView list = list();
        // Drives the drag callback by hand: onMove from row 0 to row 2, then clearView, as when
        // the drag ends, which stores the order.
        HighlightCallback drag = new HighlightCallback((LocationAdapter) list.getAdapter(), activity);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        drag.onMove(list, first, list.findViewHolderForAdapterPosition(2));
        drag.clearView(list, first);
        // Moving Vienna from 0 to 2 gives Brno, Linz, Vienna. The test waits on Linz at index 1
        // because saving is asynchronous.
        waitUntil(() -> "Linz".equals(all().get(1).getPlaceName()));
        assertEquals("Brno", all().get(0).getPlaceName());
        assertEquals("Vienna", all().get(2).getPlaceName());
        // Vienna's position is rewritten to 2.
        assertEquals(2, all().get(2).getPosition());
    }

    @Test
    public void backClosesTheDrawerFirstThenFinishes() {
        startWithLoaded("Vienna");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press closes the open drawer without finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(this::drawerClosed);
        assertFalse(activity.isFinishing());
        // With the drawer shut, the second back press finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
