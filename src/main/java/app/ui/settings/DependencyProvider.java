/*
 * Resolves the settings screen's SuntimeRepository on demand. The instance comes from the Koin
 * scope of a captured Android component. It is a Function0, so it can serve as the initializer of
 * a Kotlin lazy value, and nothing is resolved until invoke runs.
 */
package app.ui.settings;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import app.location.SuntimeRepository;

import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

public final class DependencyProvider implements Function0 {

    public DependencyProvider(ComponentCallbacks capturedCallbacks, Qualifier capturedQualifier, Function0 capturedParameters) {
        this.capturedCallbacks = capturedCallbacks;
        this.capturedQualifier = capturedQualifier;
        this.capturedParameters = capturedParameters;
    }
    /**
     * Captured when the provider is built and passed unchanged to the scope lookup. A null
     * qualifier and null parameters, as SettingsFragment2 passes, select the default unqualified
     * definition.
     */
    final ComponentCallbacks capturedCallbacks;
    final Qualifier capturedQualifier;
    final Function0 capturedParameters;

    // Resolves the repository from the dependency scope of the captured component
    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.capturedCallbacks).get(Reflection.getOrCreateKotlinClass(SuntimeRepository.class), this.capturedQualifier, this.capturedParameters);
    }
}
