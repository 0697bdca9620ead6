/*
 * Parses sample JSON into two pojos with a Gson built around JsonFieldNaming and checks that
 * snake_case keys fill their fields. It then checks that CommonResultBean, read by a plain Gson,
 * keeps each key with its raw JSON value and writes the same object back.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.pojo.video.EpisodeFavBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

/** Pojo JSON names come from @JsonField once a Gson uses JsonFieldNaming. */
public class JsonFieldTest {
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(JsonFieldNaming.INSTANCE).create();

    @Test
    public void annotatedFieldsReadByTheirJsonNames() {
        BookInfoBean book = gson.fromJson("{\"id\":7,\"book_name\":\"Tide\",\"words\":12345}", BookInfoBean.class);
        assertEquals(7, book.getId());
        assertEquals("Tide", book.getBookName());
        assertEquals(12345, book.getWords());

        EpisodeFavBean fav = gson.fromJson("{\"id\":3,\"video_name\":\"Run\",\"sort_id\":2,\"episodes_num\":9}",
                EpisodeFavBean.class);
        assertEquals("Run", fav.getVideoName());
        assertEquals(Integer.valueOf(9), fav.getEpisodesNum());
        // checked is absent from the JSON, so it keeps its starting value of 0.
        assertEquals(0, fav.getChecked().get());
        // Writing uses the same naming, so the Java field name videoName never appears in the
        // output.
        assertFalse(gson.toJson(fav).contains("videoName"));
    }

    @Test
    public void commonResultReadsKeyByKey() {
        CommonResultBean result = new Gson().fromJson("{\"is_sign\":0,\"token\":\"abc\",\"new\":[1,2]}",
                CommonResultBean.class);
        assertEquals(0, result.get("is_sign").getAsInt());
        assertEquals("abc", result.get("token").getAsString());
        assertEquals("[1,2]", result.get("new").toString());
        // A key missing from the JSON gives null rather than an error.
        assertNull(result.get("image"));
        // Keys come back in the order they were read.
        assertEquals("{\"is_sign\":0,\"token\":\"abc\",\"new\":[1,2]}", new Gson().toJson(result));
    }
}
