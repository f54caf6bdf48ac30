package app.ui.settings;

import app.di.android.ComponentScopes;

import app.di.qualifier.ScopeQualifier;

import app.functions.PositionChangeListener;

import app.location.SuntimeRepository;

import app.reflect.ClassReferences;

import android.content.ComponentCallbacks;

/**
 * Deferred factory for SuntimeRepository, passed to a lazy value. It captures the component,
 * qualifier and parameters so that lookup in the component's scope happens on first use, not when
 * the provider is built.
 */
public final class DependencyProvider implements PositionChangeListener {

    /**
     * SettingsFragment2 passes null for both the qualifier and the parameters.
     */
    public DependencyProvider(ComponentCallbacks capturedCallbacks, ScopeQualifier capturedQualifier, PositionChangeListener capturedParameters) {
        this.capturedCallbacks = capturedCallbacks;
        this.capturedQualifier = capturedQualifier;
        this.capturedParameters = capturedParameters;
    }
    final ComponentCallbacks capturedCallbacks;
    final ScopeQualifier capturedQualifier;
    final PositionChangeListener capturedParameters;

    // Resolves the repository from the dependency scope of the captured component
    @Override
    public final Object invoke() {
        return ComponentScopes.scopeOf(this.capturedCallbacks).get(ClassReferences.of(SuntimeRepository.class), this.capturedQualifier, this.capturedParameters);
    }
}
