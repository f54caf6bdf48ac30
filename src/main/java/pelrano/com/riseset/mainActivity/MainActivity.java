/*
 * Hosts the main screen: a drawer listing saved locations next to a sun-information fragment for
 * the chosen one. State flows one way, from MainViewModel's LiveData through onStateChanged and
 * renderState, which fill the adapter and swap the SunFragment. User actions go back as
 * MainViewModel calls: adding through the map screen, selecting, renaming, deleting and saving the
 * adapter's list. The adapter reaches this class through three function-reference objects that
 * call the public static accessors. The binding and adapter are assigned in onCreate, and each
 * state handler and listener depends on both.
 */
package pelrano.com.riseset.mainActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import adapter.LocationAdapter;
import base.PremiumActivity;
import databinding.ActivityMainBinding;
import databinding.DialogEditTextBinding;
import dialog.RateDialog;
import app.model.DaySunInfoSettings;
import app.model.Location;
import app.model.PremiumFeature;
import location.ui.SunFragment;
import app.adapter.AnalyticsKt;
import app.adapter.AppUtilsKt;
import app.adapter.HighlightCallback;
import app.adapter.RemoteConfigSetup;

import pelrano.com.riseset.MapActivity;
import pelrano.com.riseset.R;
import pelrano.com.riseset.settings.SettingsActivity;

public final class MainActivity extends PremiumActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Created in onCreate with an empty list and refilled by renderState. Its current list is what
     * onPositionChanged saves and what shouldPremiumCheck tests for emptiness.
     */
    private LocationAdapter locationsAdapter;
    private ActivityMainBinding binding;
    /**
     * Holds a ViewModelLazy backed by this activity's ViewModelStore, default factory and default
     * extras. MainViewModel is created on the first getViewModel call and then kept in that store.
     */
    private final Lazy viewModel;
    private final ActivityResultLauncher<Intent> mapLauncher;

    public MainActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new StoreProvider(this),
                factoryProducer, new ExtrasProvider(null, this));
        // Registration happens during construction because the Activity Result API requires
        // launchers to be registered before the activity is started. Every map result is routed to
        // onMapResult.
        mapLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onMapResult(this, result));
    }

    // Accessors used by the function references handed to the locations adapter.
    public static final void onLocationClicked(MainActivity activity, Location location) {
        activity.onLocationClicked(location);
    }

    public static final void onMenuClicked(MainActivity activity, View menuButton, Location location) {
        activity.onMenuClicked(menuButton, location);
    }

    public static final void onPositionChanged(MainActivity activity) {
        activity.onPositionChanged();
    }

    /**
     * Used only for the first-run state. It raises the loading overlay and opens the map flagged
     * as the first location, and the overlay is lowered only later by showLoadedState.
     */
    private final void showInitialSetup() {
        binding.loadingFrame.setVisibility(View.VISIBLE);
        AnalyticsKt.logEvent$default(this, "initialSetup", null, 4, null);
        launchMap(true);
    }

    private final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    /**
     * Routes each state to its view. Loading shows only the overlay, first run empties the list
     * and starts setup, and loaded goes to showLoadedState. Any other MainState subclass throws
     * NoWhenBranchMatchedException.
     */
    private final void renderState(MainState state) {
        if (state instanceof MainState.LoadingState) {
            binding.loadingFrame.setVisibility(View.VISIBLE);
            return;
        }
        if (state instanceof MainState.FirstRunState) {
            // The list is emptied first, so no earlier locations remain listed during setup.
            locationsAdapter.setLocations(CollectionsKt.emptyList());
            showInitialSetup();
            return;
        }
        if (!(state instanceof MainState.LoadedState)) {
            throw new NoWhenBranchMatchedException();
        }
        showLoadedState((MainState.LoadedState) state);
    }

    /**
     * This is the back callback registered in onCreate. A back press first closes an open drawer
     * and finishes the activity only when the drawer is already closed. The callback stays
     * enabled, so the dispatcher's default back handling is never reached.
     */
    private static final Unit handleBackPressed(MainActivity activity, OnBackPressedCallback callback) {
        if (activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * The add button goes through requirePremium for UNLIMITED_LOCATIONS, with shouldPremiumCheck
     * and launchMapForNewLocation as callbacks. onPremiumFeatureAllowed repeats the same logging
     * and launch when it is called with that feature.
     */
    private static final void onAddLocationClicked(MainActivity activity, View view) {
        AppUtilsKt.requirePremium$default(activity, PremiumFeature.UNLIMITED_LOCATIONS,
                () -> shouldPremiumCheck(activity), null, () -> launchMapForNewLocation(activity), 8, null);
    }

    /**
     * Returns true only when the adapter currently holds no locations.
     */
    private static final boolean shouldPremiumCheck(MainActivity activity) {
        return activity.locationsAdapter.getLocations().isEmpty();
    }

    /**
     * Opens the map with isFirstLocation false, which is the add flow rather than first-run setup.
     */
    private static final Unit launchMapForNewLocation(MainActivity activity) {
        AnalyticsKt.logEvent$default(activity, "clickedAddLocation", null, 4, null);
        activity.launchMap(false);
        return Unit.INSTANCE;
    }

    private static final void onSettingsClicked(MainActivity activity, View view) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    /**
     * Opens settings with openMoreDetails set to true, and records the tap through
     * setClickedMoreDetails.
     */
    private static final void onMoreDetailsClicked(MainActivity activity, View view) {
        AnalyticsKt.logEvent$default(activity, "showMoreDetailsCardDrawerClicked", null, 4, null);
        activity.startActivity(new Intent(activity, SettingsActivity.class).putExtra("openMoreDetails", true));
        AppUtilsKt.setClickedMoreDetails(activity, true);
    }

    /**
     * Entry point for every LiveData emission. A null state fails checkNotNull and throws rather
     * than being skipped.
     */
    private static final Unit onStateChanged(MainActivity activity, MainState state) {
        Intrinsics.checkNotNull(state);
        activity.renderState(state);
        return Unit.INSTANCE;
    }

    /**
     * Only the view model is told about the selection. The fragment is not touched here and is
     * swapped only in showLoadedState, while the drawer closes at once.
     */
    private final void onLocationClicked(Location location) {
        getViewModel().selectLocation(location);
        binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    private final void onMenuClicked(View menuButton, Location location) {
        showLocationPopup(menuButton, location);
    }

    /**
     * Runs from the adapter's position-changed callback and hands the adapter's current list to
     * saveLocations unchanged.
     */
    private final void onPositionChanged() {
        getViewModel().saveLocations(locationsAdapter.getLocations());
    }

    /**
     * Runs half a second after each resume, and RateDialog is created only when
     * shouldShowRateDialog returns true.
     */
    private static final void showRateDialogIfNeeded(MainActivity activity) {
        if (AppUtilsKt.shouldShowRateDialog(activity)) {
            RateDialog.Companion.create(activity).show();
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled map changes nothing. On success, missing data or a
     * missing place_name makes checkNotNull throw, while a missing lat or lon becomes 0.0 without
     * error. The picked place is passed to addLocation as a new Location.
     */
    private static final void onMapResult(MainActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            Intrinsics.checkNotNull(data);
            double latitude = data.getDoubleExtra("lat", 0.0);
            double longitude = data.getDoubleExtra("lon", 0.0);
            String placeName = data.getStringExtra("place_name");
            Intrinsics.checkNotNull(placeName);
            AnalyticsKt.logEvent$default(activity, "locationSelected", null, 4, null);
            activity.getViewModel().addLocation(new Location(null, latitude, longitude, placeName, 0));
            //if we added location from widget with no locations, let's finish activity
            if (activity.getIntent().getBooleanExtra("adddedWidgetNoLocation", false)) {
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        }
    }

    /**
     * is_first_location is true only when called from showInitialSetup. It is false from the add
     * button and from onPremiumFeatureAllowed.
     */
    private final void launchMap(boolean isFirstLocation) {
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("is_first_location", isFirstLocation);
        mapLauncher.launch(intent);
    }

    /**
     * Refreshes the list and picks the location to show. It replaces the SunFragment only when the
     * id, name or settings shown would change.
     */
    private final void showLoadedState(MainState.LoadedState state) {
        locationsAdapter.setLocations(state.getLocations());

        // The current fragment's location and settings are what the new state is compared with.
        // With no fragment yet, both are null, so any non-null target triggers a replace.
        SunFragment currFragment = (SunFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_sun_info);
        Location selectedLocation = currFragment != null ? currFragment.getLocation() : null;
        DaySunInfoSettings currentSettings = currFragment != null ? currFragment.getSettings() : null;

        // A locationId extra asks for that saved location by id, and the default of -1 means there
        // is no request. If no saved id matches, locationToSelect stays null and the fragment is
        // left as it is.
        int locationIdExtra = getIntent().getIntExtra("locationId", -1);
        Location locationToSelect;
        if (locationIdExtra != -1) {
            locationToSelect = null;
            Iterator<Location> iterator = state.getLocations().iterator();
            while (iterator.hasNext()) {
                Location candidate = iterator.next();
                Integer candidateId = candidate.getId();
                if (candidateId != null && candidateId.intValue() == locationIdExtra) {
                    locationToSelect = candidate;
                    break;
                }
            }
        } else {
            // Without a request, the state's own selected location is used.
            locationToSelect = state.getSelectedLocation();
        }

        // The request is used once. Later states in this activity read -1 and fall back to the
        // state's selection, so the intent never overrides a choice the user made afterwards.
        getIntent().putExtra("locationId", -1);

        // Example: the fragment shows id 3 "Oslo". A state selecting id 3 "Oslo" with equal
        // settings leaves it alone, while renaming it to "Home" or changing settings rebuilds it.
        // Comparing the place name as well as the id is what makes a rename show up.
        if (locationToSelect != null
                && (!Intrinsics.areEqual(locationToSelect.getId(), selectedLocation != null ? selectedLocation.getId() : null)
                || !Intrinsics.areEqual(locationToSelect.getPlaceName(), selectedLocation != null ? selectedLocation.getPlaceName() : null)
                || !Intrinsics.areEqual(state.getSettings(), currentSettings))) {

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_sun_info, SunFragment.Companion.newInstance(locationToSelect, state.getSettings()))
                    .commit();

            // When the shown location changes, an open drawer is closed so the new fragment is
            // visible.
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        }

        // The overlay is hidden whether or not the fragment was replaced, including when no
        // location matched.
        binding.loadingFrame.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the positive button deletes anything. Cancel has a null listener, so it just dismisses
     * the dialog.
     */
    private final void confirmDelete(Location location) {
        MainActivity activity = this;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.confirm_delete))
                .setMessage(getString(R.string.to_delete_location))
                .setPositiveButton(R.string.delete_location,
                        (dialogInterface, which) -> onDeleteConfirmed(activity, location, dialogInterface, which))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static final void onDeleteConfirmed(MainActivity activity, Location location,
            DialogInterface dialogInterface, int which) {
        activity.getViewModel().delete(location);
    }

    private final void showLocationPopup(View view, Location location) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.inflate(R.menu.menu_location);
        MainActivity activity = this;
        popup.setOnMenuItemClickListener(item -> onLocationMenuItemClicked(popup, activity, location, item));
        popup.show();
    }

    /**
     * The popup is dismissed first. Delete then opens the confirmation, rename opens the rename
     * dialog, and any other item does nothing. Returning true marks every click as handled.
     */
    private static final boolean onLocationMenuItemClicked(PopupMenu popup, MainActivity activity, Location location,
            MenuItem item) {
        popup.dismiss();
        int itemId = item.getItemId();
        if (itemId != R.id.delete) {
            if (itemId == R.id.rename) {
                activity.showRenameDialog(location);
            }
        } else {
            activity.confirmDelete(location);
        }
        return true;
    }

    /**
     * Both the keyboard action key and the OK button submit through submitRename. The OK listener
     * is attached only after dialog.show(), because AlertDialog creates its buttons when it is
     * shown.
     */
    private final void showRenameDialog(Location location) {
        DialogEditTextBinding dialogBinding = DialogEditTextBinding.inflate(getLayoutInflater());

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.rename);
        alertDialogBuilder.setView(dialogBinding.getRoot());
        alertDialogBuilder.setPositiveButton(R.string.ok,
                (dialogInterface, which) -> onRenameDialogClick(dialogInterface, which));
        AlertDialog dialog = alertDialogBuilder.create();
        AppCompatEditText editText = dialogBinding.editText;
        editText.setText(location.getPlaceName());
        MainActivity activity = this;
        editText.setOnEditorActionListener((textView, actionId, event) ->
                onRenameEditorAction(activity, editText, location, dialog, textView, actionId, event));
        dialog.show();
        editText.requestFocus();
        // getWindow may return null, so it is checked. ALWAYS_VISIBLE opens the keyboard together
        // with the dialog.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(view -> onRenameButtonClicked(activity, editText, location, dialog, view));
    }

    // The positive button is handled by its own click listener so that the dialog stays open on invalid input.
    private static final void onRenameDialogClick(DialogInterface dialogInterface, int which) {}

    /**
     * The action key submits exactly as OK does. Its result, always true, consumes the action even
     * when the name is rejected.
     */
    private static final boolean onRenameEditorAction(MainActivity activity, AppCompatEditText editText,
            Location location, AlertDialog dialog, TextView view, int actionId, KeyEvent event) {
        return activity.submitRename(editText, location, dialog);
    }

    private static final void onRenameButtonClicked(MainActivity activity, AppCompatEditText editText,
            Location location, AlertDialog dialog, View view) {
        activity.submitRename(editText, location, dialog);
    }

    /**
     * A blank name, either empty or only spaces such as "   ", sets an error on the field and
     * keeps the dialog open. Any other text is passed to rename as typed, without trimming, so "
     * Home " stays " Home ", and then the dialog closes.
     */
    private final boolean submitRename(AppCompatEditText editText, Location location, AlertDialog dialog) {
        Editable name = editText.getText();
        Intrinsics.checkNotNull(name);
        if (!StringsKt.isBlank(name)) {
            getViewModel().rename(location, String.valueOf(editText.getText()));
            dialog.dismiss();
        } else {
            editText.setError(getString(R.string.name_cannot_be_empty));
        }
        return true;
    }

    /**
     * Other features get only the superclass handling. For UNLIMITED_LOCATIONS this logs and opens
     * the map for an additional location, like launchMapForNewLocation.
     */
    @Override
    public void onPremiumFeatureAllowed(PremiumFeature premiumFeature) {
        super.onPremiumFeatureAllowed(premiumFeature);
        if (premiumFeature == PremiumFeature.UNLIMITED_LOCATIONS) {
            AnalyticsKt.logEvent$default(this, "clickedAddLocation", null, 4, null);
            launchMap(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setContentView and before any callback below reads it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        Function1 backCallback = onBackPressedCallback ->
                handleBackPressed(this, (OnBackPressedCallback) onBackPressedCallback);
        // No lifecycle owner, and enabled.
        OnBackPressedDispatcherKt.addCallback(dispatcher, null, true, backCallback);
        setContentView(binding.getRoot());

        // Set up the Toolbar as ActionBar
        setSupportActionBar(binding.toolbar);

        // Set up the NavigationDrawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // setContentView above must run first, because findViewById only searches the content
        // view. syncState makes the toolbar icon match the drawer's current open or closed state.
        Toolbar toolbar = binding.toolbar;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        //if user opened this activity from widget, log analytics event
        if (getIntent().getBooleanExtra("openFromWidget", false)) {
            AnalyticsKt.logEvent$default(this, "widgetClicked", null, 4, null);
        }

        //setup locations adapter and recycler view for user locations
        List locations = CollectionsKt.emptyList();
        // The adapter starts empty and renderState fills it. It is created before the state
        // observer is attached, since every state handler uses it. Row clicks, menu taps and
        // position changes come back through the three function-reference objects.
        locationsAdapter = new LocationAdapter(this, locations,
                new LocationClickedFunction(this), new PositionChangedFunction(this), new MenuClickedFunction(this));
        RecyclerView recyclerView = binding.locationsRecycler.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(locationsAdapter);
        HighlightCallback touchCallback = new HighlightCallback(locationsAdapter, this);
        new ItemTouchHelper(touchCallback).attachToRecyclerView(recyclerView);

        //set UI listeners
        MainActivity activity = this;
        binding.locationsRecycler.addLocation.setOnClickListener(view -> onAddLocationClicked(activity, view));
        binding.locationsRecycler.appSettings.setOnClickListener(view -> onSettingsClicked(activity, view));
        binding.locationsRecycler.cardWhatsNew.iconPromo.setOnClickListener(view -> onMoreDetailsClicked(activity, view));

        LiveData state = getViewModel().getState();
        Function1 stateObserver = newState -> onStateChanged(this, (MainState) newState);
        // Observing with this activity as lifecycle owner delivers states only while it is at
        // least started, and removes the observer when it is destroyed.
        state.observe(this, new FunctionObserver(stateObserver));

        RemoteConfigSetup.INSTANCE.setupRemoteConfig(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainActivity activity = this;
        // The handler uses the looper of the thread running onResume, the main thread, and runs
        // the rate check 500 ms later on every resume.
        new Handler().postDelayed(() -> showRateDialogIfNeeded(activity), 500L);
        AppUtilsKt.setSavedVersionCode(this, 33);
        // The promo icon is re-evaluated on each resume, so its visibility follows
        // shouldShowMoreDetailsPromo as of the latest resume.
        binding.locationsRecycler.cardWhatsNew.iconPromo.setVisibility(
                AppUtilsKt.shouldShowMoreDetailsPromo(this) ? View.VISIBLE : View.GONE);
    }

    /**
     * Has no members. The marker constructor ignores its argument and calls the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
