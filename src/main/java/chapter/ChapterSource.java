package chapter;

import com.garrivio.novelenders.pojo.IndexBean;

import java.util.List;

/** A book's chapter index served page by page, with stable ids for list items. */
public interface ChapterSource {
    List<IndexBean> getChapters(long pageIndex);

    int getPageCount();

    long getItemId(int position);

    int getPositionById(long id);
}
