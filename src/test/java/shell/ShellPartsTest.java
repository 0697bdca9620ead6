/*
 * Checks four small app pieces under Robolectric: recursive file deletion, the update manager when
 * there is no store, the settings view model's shared state fields, and the page transformer's
 * scaling. Each test builds its own objects, so no state passes between them.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrivio.novelenders.utils.FileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateManagerFactory;
import transformer.DefaultPageTransformer;
import viewmodel.SettingViewModel;

@RunWith(RobolectricTestRunner.class)
public class ShellPartsTest {
    /**
     * JUnit creates this folder before each test and deletes it after, so the deletion test works
     * on real disk without leaving files behind.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void deleteFileRemovesADirectoryTree() throws Exception {
        File dir = tmp.newFolder("cache");
        assertTrue(new File(dir, "sub").mkdirs());
        assertTrue(new File(dir, "sub/a.txt").createNewFile());
        // The tree is a folder holding a subfolder with one file; a plain File.delete fails on a
        // non-empty folder, so deleteFile has to remove the children first.
        assertTrue(FileUtils.deleteFile(dir));
        assertFalse(dir.exists());
        // A null file is expected to count as success, not as an error.
        assertTrue(FileUtils.deleteFile(null));
    }

    @Test
    public void updateManagerWithoutStoreOffersNoUpdate() {
        AppUpdateManager manager = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication());
        // Tasks.forResult hands back a task that has already finished, so getResult can be read at
        // once without a listener.
        AppUpdateInfo info = manager.getAppUpdateInfo().getResult();
        // 1 is the no-update-available code; type 0, a flexible update, is refused too.
        assertEquals(1, info.updateAvailability);
        assertFalse(info.isUpdateTypeAllowed(0));
        assertFalse(manager.completeUpdate().isSuccessful());
    }

    @Test
    public void settingStateNamesShareOneLiveData() {
        SettingViewModel vm = new SettingViewModel();
        // assertSame rather than assertEquals: the names must be one object, so a value posted
        // under one name is seen under the others.
        assertSame(vm.optionData, vm.settingsListState);
        assertSame(vm.optionData, vm.resultData);
        assertSame(vm.versionText, vm.settingsTitle);
    }

    @Test
    public void scaleInTransformerShrinksSidePages() {
        View page = new View(RuntimeEnvironment.getApplication());
        new DefaultPageTransformer(0.8f).transformPage(page, 1f);
        assertEquals(0.8f, page.getScaleX(), 1e-6f);
        // The same page, already shrunk at position 1, is moved to the centre and must come back
        // to full scale.
        new DefaultPageTransformer(0.8f).transformPage(page, 0f);
        assertEquals(1f, page.getScaleY(), 1e-6f);
    }
}
