/*
 * Resolves the SuntimeRepository on demand from the given Koin component, using the stored
 * qualifier and parameters. UpdateWidgetsWorker wraps it in a lazy with both set to null, so the
 * lookup waits for the first repository access.
 */
package pelrano.com.riseset.widget;

import app.location.SuntimeRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class RepositoryProvider implements Function0 {
    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    public RepositoryProvider(KoinComponent koinComponent, Qualifier qualifier, Function0 parametersDefinition) {
        this.component = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parametersDefinition;
    }

    // Resolves the repository from Koin's root scope
    @Override
    public final Object invoke() {
        return this.component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SuntimeRepository.class), this.qualifier, this.parameters);
    }
}
