/*
 * Checks that BindingCommand runs only the callback it was built with: a no-argument action
 * ignores any argument passed to execute, and a consumer does nothing when executed without one.
 */
package command;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BindingCommandTest {

    @Test
    public void aCommandRunsOnlyWhatItWasMadeWith() {
        List<String> calls = new ArrayList<>();
        BindingCommand<String> action = new BindingCommand<>(() -> { calls.add("action"); });
        BindingCommand<String> consumer = new BindingCommand<>(new BannerListener<String>() {
            @Override
            public void call(String s) {
                calls.add("consumer " + s);
            }
        });

        action.execute();
        action.execute("ignored");
        consumer.execute();
        consumer.execute("x");

        // Four executions leave exactly two entries: the consumer's bare call adds none, and the
        // action's call with "ignored" records no value.
        assertEquals(List.of("action", "consumer x"), calls);
    }
}
