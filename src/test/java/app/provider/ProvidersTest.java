/*
 * Plain JUnit checks of three providers and a listener registry. LazyProvider asks its source
 * once, even when the answer is null. SetProvider gathers its providers' values into one
 * unmodifiable set that later and concurrent callers share. DelegateProvider tells listeners at
 * once, or when its listeners field is fed a provider. ListenerRegistry files each listener with
 * its executor under EventType.
 */
package app.provider;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;

import app.eventtypes.EventType;
import app.events.Listener;
import app.inject.Provider;

public class ProvidersTest {

    @Test
    public void lazyAndSetProvidersAskTheirSourcesOnce() throws InterruptedException {
        int[] calls = {0};
        // The source answers null first and "again" afterwards. A second null from get therefore
        // shows the first null was kept and the source was not asked again.
        LazyProvider lazy = new LazyProvider(() -> calls[0]++ > 0 ? "again" : null);
        assertNull(lazy.get());
        assertNull(lazy.get());
        assertEquals(1, calls[0]);
        SetProvider set = new SetProvider();
        // Two distinct "a" strings are equal, so the set ends with two elements.
        set.setProviders = Set.of((Provider) () -> "a", () -> new String("a"), () -> "b");
        Set first = (Set) set.get();
        assertEquals(Set.of("a", "b"), first);
        assertEquals(first, set.get());
        assertThrows(UnsupportedOperationException.class, () -> first.add("c"));

        // A second caller during the first get waits for the whole set.
        SetProvider shared = new SetProvider();
        int[] seen = {-1};
        Thread second = new Thread(() -> seen[0] = ((Set) shared.get()).size());
        // LinkedHashSet keeps "a" first, so the second thread starts while the first get is still
        // inside "a", before "b" is asked.
        shared.setProviders = new LinkedHashSet<>(List.of((Provider) () -> {
            second.start();
            try {
                // join waits at most 200 ms. If the second get blocks until the first one
                // finishes, the join times out and the first get carries on.
                second.join(200);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return "a";
        }, () -> "b"));
        shared.get();
        second.join();
        // 2 means the second caller received the finished set, not an empty or partial one.
        assertEquals(2, seen[0]);
    }

    @Test
    public void delegateProviderTellsListenersNowOrWhenSet() {
        List<Object> told = new ArrayList<>();
        DelegateProvider ready = new DelegateProvider(DelegateProvider.DEFAULT_SIZE, () -> "value");
        assertEquals("value", ready.get());
        ready.addListener(provider -> told.add(provider.get()));
        // Built with UNSET, get gives null and added listeners wait instead of running.
        DelegateProvider unset = new DelegateProvider(DelegateProvider.DEFAULT_SIZE, DelegateProvider.UNSET);
        assertNull(unset.get());
        unset.addListener(provider -> told.add("first " + provider.get()));
        unset.addListener(provider -> told.add("second " + provider.get()));
        // So far only the ready provider's listener has run.
        assertEquals(1, told.size());
        // Feeding a provider to the listeners field runs the waiting listeners in the order they
        // were added.
        unset.listeners.onChanged(() -> "late");
        assertEquals(List.of("value", "first late", "second late"), told);
    }

    @Test
    public void registryFilesListenersWithTheirExecutor() {
        // Runnable::run delivers on the calling thread.
        ListenerRegistry registry = new ListenerRegistry(Runnable::run);
        Listener listener = new Listener() {
        };
        Executor executor = Runnable::run;
        registry.addListener(executor, listener);
        // A null executor is refused, and the entry already filed stays as it was.
        assertThrows(NullPointerException.class, () -> registry.addListener(null, listener));
        // The anonymous Listener is filed under EventType.class, in a map from listener to
        // executor.
        Map byListener = (Map) registry.listenersByType.get(EventType.class);
        assertEquals(Map.of(listener, executor), byListener);
    }
}
