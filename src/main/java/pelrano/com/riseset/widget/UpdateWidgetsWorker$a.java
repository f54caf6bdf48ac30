package pelrano.com.riseset.widget;

import app.location.SuntimeRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

/**
 * Supplier the repository Lazy calls once. The worker passes null for the qualifier and
 * parameters, so the default SuntimeRepository binding is used.
 */
public final class UpdateWidgetsWorker$a implements Function0 {
    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    public UpdateWidgetsWorker$a(KoinComponent koinComponent, Qualifier qualifier2, Function0 parametersDefinition) {
        this.component = koinComponent;
        this.qualifier = qualifier2;
        this.parameters = parametersDefinition;
    }

    // Resolves the repository from Koin's root scope
    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.component;
        Qualifier qualifier2 = this.qualifier;
        Function0 parametersDefinition = this.parameters;
        return koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SuntimeRepository.class), qualifier2, parametersDefinition);
    }
}
