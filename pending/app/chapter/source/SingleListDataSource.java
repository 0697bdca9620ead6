package app.chapter.source;

import chapter.Chapter;
import chapter.ChapterSource;

import java.util.List;

/**
 * Exposes all chapters as one page. Any page index returns the same list, every item ID is 0, and
 * ID lookup always gives -1.
 */
public final class SingleListDataSource implements ChapterSource {
    public final List<Chapter> items;

    public SingleListDataSource(List<Chapter> items) {
        this.items = items;
    }

    @Override
    public List<Chapter> getChapters(long pageIndex) {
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
        return -1;
    }
}
