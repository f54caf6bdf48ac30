/*
 * Configures one home-screen widget. It reads the widget id from the launching intent, lets the
 * user pick a location, a transparency and a color theme, and saves through a LocationsViewModel.
 * Picks flow into the view model, whose state LiveData drives what the spinners and theme buttons
 * show. Its status LiveData ends the flow. When a location was added, the activity returns
 * RESULT_OK with the widget id and closes. When no location is known yet, it opens MainActivity
 * for a result and reloads the locations if that returns RESULT_OK. Subclasses add controls
 * through setupAdapters.
 */
package pelrano.com.riseset.widget;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;

import location.LocationResult;
import app.location.LocationsViewModel;
import app.model.Location;
import state.UiState;
import app.adapter.AnalyticsKt;

import adapter.PlaceAdapter;
import adapter.StringArrayAdapter;

import base.BaseActivity;
import databinding.WidgetSettingsBinding;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import pelrano.com.riseset.R;
import pelrano.com.riseset.mainActivity.MainActivity;

public class WidgetSettingsActivity extends BaseActivity {
	protected WidgetSettingsBinding binding;
	protected PlaceAdapter locationsAdapter;
	protected StringArrayAdapter transparencyAdapter;
	/**
	 * Registered while the activity is being constructed, as the Activity Result API needs
	 * registration before the activity starts; it launches MainActivity when a location is needed.
	 */
	private final ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
		onLauncherResult$lambda$7(this, result);
	});
	/**
	 * Shared by the transparency spinner and bindWidgetState, which maps a stored transparency
	 * string back to a position in this same array.
	 */
	private String[] transparencyEntries;
	private final Lazy viewModel;

	private static final Unit onLocationResult$lambda$0(WidgetSettingsActivity widgetSettingsActivity, LocationResult locationResult) {
		Intrinsics.checkNotNullParameter(locationResult, "it");
		widgetSettingsActivity.handleLocationState(locationResult);
		return Unit.INSTANCE;
	}

	private static final Unit onUiStateChanged$lambda$1(WidgetSettingsActivity widgetSettingsActivity, UiState uiState) {
		Intrinsics.checkNotNull(uiState);
		widgetSettingsActivity.handleUiState(uiState);
		return Unit.INSTANCE;
	}

	private static final void onCreate$lambda$3(WidgetSettingsActivity widgetSettingsActivity, View view) {
		widgetSettingsActivity.getViewModel().setColor("system");
	}

	private static final void onCreate$lambda$4(WidgetSettingsActivity widgetSettingsActivity, View view) {
		widgetSettingsActivity.getViewModel().setColor("white");
	}

	private static final void onCreate$lambda$5(WidgetSettingsActivity widgetSettingsActivity, View view) {
		widgetSettingsActivity.getViewModel().setColor("black");
	}

	private static final void onCreate$lambda$6(WidgetSettingsActivity widgetSettingsActivity, View view) {
		widgetSettingsActivity.getViewModel().save();
	}

	private static final void onLauncherResult$lambda$7(WidgetSettingsActivity widgetSettingsActivity, ActivityResult activityResult) {
		Intrinsics.checkNotNullParameter(activityResult, "result");
		// -1 is Activity.RESULT_OK; any other result leaves the current locations in place.
		if (activityResult.getResultCode() == -1) {
			widgetSettingsActivity.getViewModel().loadLocations();
		}
	}

	private final void applyThemeStyle(String str) {
		WidgetSettingsBinding binding2 = getBinding();
		// Matches only "system", "black" and "white"; any other value leaves the three buttons as
		// they are. For a matched value exactly one button looks selected: system through its
		// background, white and black through their checked icons.
		switch (str.hashCode()) {
			case -887328209:
				if (str.equals("system")) {
					binding2.systemThemeButton.setBackgroundResource(R.drawable.background_button_selected);
					binding2.whiteThemeButton.setImageResource(R.drawable.ic_white);
					binding2.blackThemeButton.setImageResource(R.drawable.ic_black);
					return;
				}
				return;
			case 93818879:
				if (str.equals("black")) {
					binding2.systemThemeButton.setBackgroundResource(R.drawable.background_button);
					binding2.whiteThemeButton.setImageResource(R.drawable.ic_white);
					binding2.blackThemeButton.setImageResource(R.drawable.ic_black_checked);
					return;
				}
				return;
			case 113101865:
				if (str.equals("white")) {
					binding2.systemThemeButton.setBackgroundResource(R.drawable.background_button);
					binding2.whiteThemeButton.setImageResource(R.drawable.ic_white_checked);
					binding2.blackThemeButton.setImageResource(R.drawable.ic_black);
					return;
				}
				return;
			default:
				return;
		}
	}

	private final void bindWidgetState(UiState.Ready ready) {
		WidgetSettingsBinding binding2 = getBinding();
		binding2.locationSpinner.setEnabled(true);
		// Items are replaced before the selection is set, so the index from indexOf refers to the
		// list now in the adapter, which the location listener also reads from.
		getLocationsAdapter().setItems(ready.getLocations());
		binding2.locationSpinner.setSelection(ready.getLocations().indexOf(ready.getSelectedLocation()));
		applyThemeStyle(ready.getColor());
		String[] entries = this.transparencyEntries;
		if (entries == null) {
			Intrinsics.throwUninitializedPropertyAccessException("transparencyEntries");
			entries = null;
		}
		// Looks up the stored transparency in the same string array the adapter was built from, so
		// the index matches the spinner's entries.
		binding2.transparencySpinner.setSelection(ArraysKt.indexOf(entries, ready.getTransparency()));
	}

	private final void finishWithWidgetId() {
		// Returning RESULT_OK with the "appWidgetId" extra is what a widget host expects from a
		// configuration activity; the id is the one stored in onCreate.
		setResult(-1, new Intent().putExtra("appWidgetId", getViewModel().getSelectedId()));
		finish();
	}

	private final void handleLocationState(LocationResult locationResult) {
		// A null status is ignored, so only Added and NeedsLocation have effects; any other
		// subtype throws NoWhenBranchMatchedException.
		if (locationResult == null) {
			return;
		}
		if (locationResult instanceof LocationResult.Added) {
			finishWithWidgetId();
		} else if (locationResult instanceof LocationResult.NeedsLocation) {
			Toast.makeText(this, getString(R.string.notLocatedYou), 0).show();
			AnalyticsKt.logEvent$default(this, "addingLocationFromWidgetConfig", null, 4, null);
			// MainActivity is opened with the "adddedWidgetNoLocation" flag through the result
			// launcher, whose RESULT_OK reply makes the view model reload locations.
			Intent putExtra = new Intent(this, MainActivity.class).putExtra("adddedWidgetNoLocation", true);
			Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
			this.launcher.launch(putExtra);
		} else {
			throw new NoWhenBranchMatchedException();
		}
	}

	private final void handleUiState(UiState uiState) {
		if (uiState instanceof UiState.Loading) {
			// Loading only disables the location spinner; Ready re-enables it in bindWidgetState
			// and rebinds every control, and any other state throws.
			getBinding().locationSpinner.setEnabled(false);
		} else if (uiState instanceof UiState.Ready) {
			bindWidgetState((UiState.Ready) uiState);
		} else {
			throw new NoWhenBranchMatchedException();
		}
	}

	private final void setupLocationsSpinner() {
		// Starts empty; bindWidgetState fills it once the view model is Ready.
		setLocationsAdapter(new PlaceAdapter(this, CollectionsKt.emptyList()));
		getBinding().locationSpinner.setAdapter(getLocationsAdapter());
		getBinding().locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
				// Reads the picked Location from the adapter's items by position, so the adapter
				// must hold the same list the spinner shows.
				WidgetSettingsActivity.this.getViewModel().setLocation((Location) WidgetSettingsActivity.this.getLocationsAdapter().getItems().get(i));
			}
		});
	}

	private final void setupTransparencySpinner() {
		// The same array feeds the adapter and the lookup in bindWidgetState, so the view model
		// gets the entry text at the picked position and that text maps back to the same position.
		this.transparencyEntries = getResources().getStringArray(R.array.widgetTransparencyPercents);
		String[] entries = this.transparencyEntries;
		if (entries == null) {
			Intrinsics.throwUninitializedPropertyAccessException("transparencyEntries");
			entries = null;
		}
		setTransparencyAdapter(new StringArrayAdapter(this, entries));
		getBinding().transparencySpinner.setAdapter(getTransparencyAdapter());
		getBinding().transparencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
				WidgetSettingsActivity.this.getViewModel().setTransparency(WidgetSettingsActivity.this.getTransparencyAdapter().getItem(i));
			}
		});
	}

	/**
	 * Throws if called before onCreate sets the binding; the two adapter getters below likewise
	 * throw until their setup methods have run.
	 */
	protected final WidgetSettingsBinding getBinding() {
		WidgetSettingsBinding widgetSettingsBinding = this.binding;
		if (widgetSettingsBinding != null) {
			return widgetSettingsBinding;
		}
		Intrinsics.throwUninitializedPropertyAccessException("binding");
		return null;
	}

	protected final PlaceAdapter getLocationsAdapter() {
		PlaceAdapter placeAdapter = this.locationsAdapter;
		if (placeAdapter != null) {
			return placeAdapter;
		}
		Intrinsics.throwUninitializedPropertyAccessException("locationsAdapter");
		return null;
	}

	protected final StringArrayAdapter getTransparencyAdapter() {
		StringArrayAdapter stringArrayAdapter = this.transparencyAdapter;
		if (stringArrayAdapter != null) {
			return stringArrayAdapter;
		}
		Intrinsics.throwUninitializedPropertyAccessException("transparencyAdapter");
		return null;
	}

	protected final LocationsViewModel getViewModel() {
		return (LocationsViewModel) this.viewModel.getValue();
	}

	/**
	 * Stores "sunrise", the event a one-time widget shows when no other is chosen.
	 */
	public void selectDefaultEvent() {
		getViewModel().setEventId("sunrise");
	}

	/**
	 * OneTimeWidgetSettingsActivity calls this first and then adds its event spinner after these
	 * two.
	 */
	protected void setupAdapters() {
		setupLocationsSpinner();
		setupTransparencySpinner();
	}

	protected final void setBinding(WidgetSettingsBinding widgetSettingsBinding) {
		Intrinsics.checkNotNullParameter(widgetSettingsBinding, "<set-?>");
		this.binding = widgetSettingsBinding;
	}

	protected final void setLocationsAdapter(PlaceAdapter placeAdapter) {
		Intrinsics.checkNotNullParameter(placeAdapter, "<set-?>");
		this.locationsAdapter = placeAdapter;
	}

	protected final void setTransparencyAdapter(StringArrayAdapter stringArrayAdapter) {
		Intrinsics.checkNotNullParameter(stringArrayAdapter, "<set-?>");
		this.transparencyAdapter = stringArrayAdapter;
	}

	public WidgetSettingsActivity() {
		DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
		// Builds the view model lazily from this activity's store, default factory and default
		// extras; nothing is created until the first getViewModel call.
		this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LocationsViewModel.class), new StoreProvider(this), factoryProducer, new ExtrasProvider(null, this));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setBinding(WidgetSettingsBinding.inflate(getLayoutInflater()));
		setContentView(getBinding().getRoot());
		Toolbar toolbar = getBinding().toolbar;
		toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
		setSupportActionBar(toolbar);
		// When the intent has no widget id, 0 is stored, which is
		// AppWidgetManager.INVALID_APPWIDGET_ID.
		getViewModel().setSelectedId(getIntent().getIntExtra("appWidgetId", 0));
		// The observers are attached before setupAdapters. This works because LiveData delivers
		// values only once the activity is started, after onCreate has built all spinners and
		// transparencyEntries.
		getViewModel().getState().observe(this, new FunctionObserver(uiState -> {
			return onUiStateChanged$lambda$1(this, (UiState) uiState);
		}));
		getViewModel().getStatus().observe(this, new FunctionObserver(locationResult -> {
			return onLocationResult$lambda$0(this, (LocationResult) locationResult);
		}));
		setupAdapters();
		WidgetSettingsBinding binding2 = getBinding();
		// 8 is View.GONE and 0 is View.VISIBLE, so the system theme option shows only on API 30
		// (Android 11) and later.
		binding2.systemThemeButton.setVisibility(Build.VERSION.SDK_INT < 30 ? 8 : 0);
		binding2.systemThemeButton.setOnClickListener(view -> {
			onCreate$lambda$3(this, view);
		});
		binding2.whiteThemeButton.setOnClickListener(view2 -> {
			onCreate$lambda$4(this, view2);
		});
		binding2.blackThemeButton.setOnClickListener(view3 -> {
			onCreate$lambda$5(this, view3);
		});
		// Saving only calls the view model; the widget result is set only when status later
		// reports Added.
		binding2.saveButton.setOnClickListener(view4 -> {
			onCreate$lambda$6(this, view4);
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		Intrinsics.checkNotNullParameter(menuItem, "item");
		// The up arrow finishes the activity, yet the item is still passed to the base class,
		// whose result is returned.
		if (menuItem.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(menuItem);
	}
}
