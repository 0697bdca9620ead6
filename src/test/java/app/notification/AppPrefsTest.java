/*
 * Checks that AppPreferences and AppPrefs read and write the same preferences, and that JsonUtils
 * list types and JsonParser use the JsonField names. AppContext is initialised first because both
 * stores are reached through the application context.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrivio.novelenders.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void bothStoresShareOneFile() {
        // LocaleUtils writes the language through AppPreferences; other screens read through AppPrefs.
        AppPreferences.getInstance().preferences.edit().putString("prefer_language", "in").apply();
        // A value written with apply() through one store is read back at once through the other.
        assertEquals("in", AppPrefs.getInstance().prefs.getString("prefer_language", ""));

        AppPrefs.getInstance().put("chapter", 12);
        assertEquals(12, AppPreferences.get().prefs.getInt("chapter", -1));
        // Both the get() and getInstance() accessors are used, and the removal made through one is
        // seen through the other.
        AppPrefs.get().remove("chapter");
        assertEquals(-1, AppPrefs.getInstance().getInt("chapter", -1));
        // Reference comparison: the static field and the accessor return the same object.
        assertTrue(AppPreferences.instance == AppPreferences.getInstance());
    }

    /**
     * The field is named id in Java but item_id in JSON, through the JsonField annotation and
     * JsonFieldNaming.
     */
    public static class Item {
        @json.JsonField("item_id")
        public int id;
    }

    @Test
    public void listTypeParsesEachElement() {
        // Builds the List<Item> type by hand and registers it before Gson parses with it.
        Type type = JsonUtils.createType(new JsonUtils.ParameterizedTypeImpl(null, List.class, new Type[]{Item.class}));
        JsonUtils.registerType(type);
        List<Item> items = new com.google.gson.GsonBuilder().setFieldNamingStrategy(json.JsonFieldNaming.INSTANCE).create().fromJson("[{\"item_id\":3},{\"item_id\":5}]", type);
        assertEquals(5, items.get(1).id);
        // Serialising writes the JSON name item_id, not the Java field name.
        assertEquals("{\"item_id\":3}", JsonParser.toJson(items.get(0)));
        assertEquals(3, JsonParser.fromJson("{\"item_id\":3}", Item.class).id);
    }
}
