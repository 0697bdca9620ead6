/*
 * ChapterSource over a single in-memory list: every page index returns that same list, the page
 * count is fixed at 1, every item id is 0, and no id maps back to a position.
 */
package app.chapter.source;

import com.garrivio.novelenders.pojo.IndexBean;
import chapter.ChapterSource;

import java.util.List;

public final class SingleListDataSource implements ChapterSource {
    public final List<IndexBean> items;

    public SingleListDataSource(List<IndexBean> items) {
        this.items = items;
    }

    @Override
    public List<IndexBean> getChapters(long pageIndex) {
        // pageIndex is ignored and the held list is returned directly.
        return items;
    }

    @Override
    public int getPageCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public int getPositionById(long id) {
        // Returns -1 for every id, including 0.
        return -1;
    }
}
