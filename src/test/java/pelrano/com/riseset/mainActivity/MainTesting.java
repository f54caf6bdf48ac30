package pelrano.com.riseset.mainActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.model.Location;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import org.koin.core.context.GlobalContext;
import repository.SuntimeRepository;

/** Shared steps of the Main and Location tests (the app starts Koin; the tests stop it). */
final class MainTesting {
    private MainTesting() {
    }

    static SuntimeRepository repository() {
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(SuntimeRepository.class), null, null);
    }

    /** Runs one suspend call of the app to its end. */
    @SuppressWarnings("unchecked")
    static <T> T await(Function1<Continuation<? super T>, Object> call) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation<? super T>) continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static Location add(String name) {
        await(c -> repository().insert(new Location(null, 50.0, 14.4, name, 0), c));
        List<Location> all = all();
        return all.get(all.size() - 1);
    }

    static List<Location> all() {
        return await(c -> repository().fetchAll(c));
    }

    /** Room answers on its own threads and posts to the main looper: run the looper until the condition holds. */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
