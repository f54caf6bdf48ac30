/*
 * Hosts the app settings in one container that swaps between two fragments. It opens on a
 * SettingsFragment2 and moves to a SettingsFragment when more details are requested, either
 * through the listener callback or the openMoreDetails intent extra. From SettingsFragment it goes
 * back to a fresh SettingsFragment2. Fragments are swapped with replace and never added to the
 * back stack, so this activity handles back navigation itself. Both the system back press and the
 * toolbar up arrow go through handleBack. When the MORE_DETAILS premium feature changes while
 * SettingsFragment is on screen, that fragment is told to enable all its options.
 */
package pelrano.com.riseset.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import base.BaseActivity;
import databinding.SettingsBinding;
import app.model.PremiumFeature;
import app.ui.settings.MoreDetailsListener;
import app.ui.settings.SettingsFragment;
import app.ui.settings.SettingsFragment2;
import app.adapter.InsetsKt;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pelrano.com.riseset.R;

public final class SettingsActivity extends BaseActivity implements MoreDetailsListener {
	public static final Companion companion = new Companion((DefaultConstructorMarker) null);
	/**
	 * Boolean intent extra; when true, onCreate switches straight to SettingsFragment instead of
	 * leaving SettingsFragment2 on screen.
	 */
	private static final String OPEN_MORE_DETAILS_KEY = "openMoreDetails";
	private SettingsBinding binding;

	/**
	 * Body of the back-press callback registered in onCreate; it ignores the callback object and
	 * only delegates to handleBack.
	 */
	private static final Unit onBackPressedCallback(SettingsActivity settingsActivity, OnBackPressedCallback onBackPressedCallback) {
		Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
		settingsActivity.handleBack();
		return Unit.INSTANCE;
	}

	/**
	 * Two-level back: from SettingsFragment it puts a new SettingsFragment2 in the container and
	 * stays open; from any other fragment it finishes the activity.
	 */
	private final void handleBack() {
		if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment) {
			getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment2()).commit();
		} else {
			finish();
		}
	}

	@Override
	public void onPremiumFeatureChanged(PremiumFeature premiumFeature) {
		Intrinsics.checkNotNullParameter(premiumFeature, "premiumFeature");
		super.onPremiumFeatureChanged(premiumFeature);
		Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.container);
		if ((findFragmentById instanceof SettingsFragment) && premiumFeature == PremiumFeature.MORE_DETAILS) {
			((SettingsFragment) findFragmentById).enableAllOptions();
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		SettingsBinding inflate = SettingsBinding.inflate(getLayoutInflater());
		this.binding = inflate;
		if (inflate == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			inflate = null;
		}
		setContentView(inflate.getRoot());
		// No owner and enabled, so the callback is active at once and catches every back press.
		OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, callback -> {
			return onBackPressedCallback(this, (OnBackPressedCallback) callback);
		});
		// This is the initial screen. With openMoreDetails set, the transaction queued below
		// replaces it, and committed transactions run in order, so SettingsFragment ends up shown.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment2()).commit();
		ActionBar supportActionBar = getSupportActionBar();
		Intrinsics.checkNotNull(supportActionBar);
		supportActionBar.setDisplayHomeAsUpEnabled(true);
		ActionBar supportActionBar2 = getSupportActionBar();
		Intrinsics.checkNotNull(supportActionBar2);
		supportActionBar2.setElevation(0.0f);
		SettingsBinding settingsBinding = this.binding;
		if (settingsBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			settingsBinding = null;
		}
		RelativeLayout relativeLayout = settingsBinding.container;
		Intrinsics.checkNotNullExpressionValue(relativeLayout, "container");
		InsetsKt.applySystemBarsPadding(relativeLayout);
		if (getIntent().getBooleanExtra(OPEN_MORE_DETAILS_KEY, false)) {
			onMoreDetailsRequested();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		Intrinsics.checkNotNullParameter(menuItem, "item");
		// Only the up arrow is handled here, through the same handleBack as a back press, and it
		// reports the item as consumed; other items go to the base class.
		if (menuItem.getItemId() != android.R.id.home) {
			return super.onOptionsItemSelected(menuItem);
		}
		handleBack();
		return true;
	}

	@Override
	public void onMoreDetailsRequested() {
		getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment()).commit();
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
