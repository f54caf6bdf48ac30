/*
 * Extends the widget configuration screen with a spinner of nine sun events for a one-time widget.
 * Positions 3 and 4, sunrise and sunset, count as free. Every pick goes through requirePremium for
 * the MORE_DETAILS feature, together with a callback that moves the spinner back to position 3 and
 * one that stores the chosen event's id in the shared view model. The event spinner is built in
 * setupAdapters after the base spinners. A MORE_DETAILS change re-stores whatever event the
 * spinner currently shows.
 */
package pelrano.com.riseset.widget;

import android.view.View;
import android.widget.AdapterView;

import adapter.ListItemAdapter;

import databinding.WidgetSettingsBinding;
import app.model.PremiumFeature;
import app.model.WidgetEvent;
import app.adapter.AppUtilsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import pelrano.com.riseset.R;

public final class OneTimeWidgetSettingsActivity extends WidgetSettingsActivity {
	/**
	 * Holds the event list the spinner shows; positions are read back from it, so the list order
	 * decides which indexes are free.
	 */
	public ListItemAdapter eventsAdapter;

	private final void setupEventSpinner() {
		WidgetSettingsBinding binding2 = getBinding();
		binding2.eventLabel.setVisibility(0);
		binding2.eventSpinner.setVisibility(0);
		setEventsAdapter(new ListItemAdapter(this, CollectionsKt.listOf(new WidgetEvent[]{new WidgetEvent("astronomicalSunrise", R.string.astronomical_sunrise), new WidgetEvent("nauticalSunrise", R.string.nautical_sunrise), new WidgetEvent("civilSunrise", R.string.civil_sunrise), new WidgetEvent("sunrise", R.string.sunrise), new WidgetEvent("sunset", R.string.sunset), new WidgetEvent("civilSunset", R.string.civil_sunset), new WidgetEvent("nauticalSunset", R.string.nautical_sunset), new WidgetEvent("astronomicalSunset", R.string.astronomical_sunset), new WidgetEvent("sunshineDuration", R.string.sunshine_duration)})));
		binding2.eventSpinner.setAdapter(getEventsAdapter());
		binding2.eventSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// Indexes the list built above: 3 is "sunrise" and 4 is "sunset", while 0
			// (astronomicalSunrise) or 8 (sunshineDuration) return false.
			private static final boolean isFreePosition(int i) {
				if (i == 3 || i == 4) {
					return true;
				}
				return false;
			}

			private static final Unit _init_$selectDefaultEvent(OneTimeWidgetSettingsActivity oneTimeWidgetSettingsActivity) {
				oneTimeWidgetSettingsActivity.getBinding().eventSpinner.setSelection(3);
				return Unit.INSTANCE;
			}

			private static final Unit onItemSelected$setEventFromPosition(OneTimeWidgetSettingsActivity oneTimeWidgetSettingsActivity, int i) {
				oneTimeWidgetSettingsActivity.getViewModel().setEventId(oneTimeWidgetSettingsActivity.getEventsAdapter().getItem(i).getId());
				return Unit.INSTANCE;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
				OneTimeWidgetSettingsActivity oneTimeWidgetSettingsActivity = OneTimeWidgetSettingsActivity.this;
				AppUtilsKt.requirePremium(oneTimeWidgetSettingsActivity, PremiumFeature.MORE_DETAILS, () -> {
					return isFreePosition(i);
				}, () -> {
					return _init_$selectDefaultEvent(OneTimeWidgetSettingsActivity.this);
				}, () -> {
					return onItemSelected$setEventFromPosition(OneTimeWidgetSettingsActivity.this, i);
				});
			}
		});
		// Starts on position 3, the free "sunrise" entry, which matches the "sunrise" id the base
		// class stores as the default.
		binding2.eventSpinner.setSelection(3);
	}

	@Override
	public void selectDefaultEvent() {
		super.selectDefaultEvent();
		// The base call stores the "sunrise" id; position 3 is that same entry, so the spinner and
		// the view model agree.
		getBinding().eventSpinner.setSelection(3);
	}

	@Override
	public void onPremiumFeatureChanged(PremiumFeature premiumFeature) {
		Intrinsics.checkNotNullParameter(premiumFeature, "premiumFeature");
		super.onPremiumFeatureChanged(premiumFeature);
		if (premiumFeature == PremiumFeature.MORE_DETAILS) {
			// Uses the spinner's current position, so the event on screen is stored as soon as the
			// feature's state changes.
			getViewModel().setEventId(getEventsAdapter().getItem(getBinding().eventSpinner.getSelectedItemPosition()).getId());
		}
	}

	@Override
	protected void setupAdapters() {
		super.setupAdapters();
		setupEventSpinner();
	}

	public final ListItemAdapter getEventsAdapter() {
		ListItemAdapter listItemAdapter = this.eventsAdapter;
		if (listItemAdapter != null) {
			return listItemAdapter;
		}
		Intrinsics.throwUninitializedPropertyAccessException("eventsAdapter");
		return null;
	}

	public final void setEventsAdapter(ListItemAdapter listItemAdapter) {
		Intrinsics.checkNotNullParameter(listItemAdapter, "<set-?>");
		this.eventsAdapter = listItemAdapter;
	}
}
