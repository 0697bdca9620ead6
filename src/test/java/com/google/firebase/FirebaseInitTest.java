package com.google.firebase;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseInitTest {
    @Test
    public void theManifestProviderSetsUpTheDefaultApp() {
        assertSame(RuntimeEnvironment.getApplication(), FirebaseApp.getInstance().applicationContext);
    }
}
