/*
 * Checks that a SingleLiveEvent delivers each value to only one observer and not to observers
 * added later, and that BaseViewModel's dismiss-dialog event fires once per call(). Each observer
 * gets its own owner from resumedOwner, already RESUMED, so LiveData delivers to it at once.
 */
package com.garrivio.novelenders.base;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    /**
     * The registry is a field of the anonymous owner, so getLifecycle returns that same registry
     * and the cast below holds.
     */
    private static LifecycleOwner resumedOwner() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    @Test
    public void eachValueReachesOneObserverOnce() {
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        event.observe(resumedOwner(), first::add);
        event.observe(resumedOwner(), second::add);

        event.setValue("a");
        // A later observer does not get the value that was already delivered.
        List<String> late = new ArrayList<>();
        event.observe(resumedOwner(), late::add);

        // Both observers were added before setValue, so a sum of 1 means exactly one of them got
        // "a", whichever it was.
        assertEquals(1, first.size() + second.size());
        assertEquals(0, late.size());
    }

    @Test
    public void dismissEventOfTheViewModelFiresOncePerCall() {
        BaseViewModel vm = new BaseViewModel();
        int[] count = {0};
        vm.getUC().getDismissDialogEvent().observe(resumedOwner(), v -> count[0]++);
        vm.getUC().getDismissDialogEvent().call();
        vm.getUC().getDismissDialogEvent().call();
        // Two calls give two deliveries to the one observer, so a repeated call is not dropped.
        assertEquals(2, count[0]);
    }
}
