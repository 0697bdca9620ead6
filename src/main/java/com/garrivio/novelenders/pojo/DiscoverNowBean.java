/*
 * Marks a book entry as selected or not and sorts entries by id, newest first. Its constructors
 * copy a DiscoverBean's book fields through the inherited setters.
 */
package com.garrivio.novelenders.pojo;

public class DiscoverNowBean extends DiscoverBean implements Comparable<DiscoverNowBean> {

    /**
     * These public fields hide the parent's itemType and sex fields of the same names. Code that
     * writes itemType through a DiscoverBean reference sets a different field from the one this
     * getItemType reads.
     */
    public int itemType;

    public int sex;
    public boolean isCheck;

    public DiscoverNowBean() {

    }

    @Override
    public int getItemType() {
        if (itemType > 0) {
            return itemType;
        }

        return LayoutType.LAYOUT_BOOK_LIST;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public DiscoverNowBean(DiscoverBean bean) {
        this(bean, null, -1);
    }

    @Override
    public int compareTo(DiscoverNowBean o) {
        return o.getId() - getId();
    }

    /**
     * Copies only the listing fields plus the given tag and order. Content, chapterName,
     * nextChapterId and isBookShelf stay at their defaults.
     */
    public DiscoverNowBean(DiscoverBean bean, String tag, int order) {
        setAuthor(bean.getAuthor());
        setBookName(bean.getBookName());
        setBookStatus(bean.getBookStatus());
        setBookType(bean.getBookType());
        setBookUrl(bean.getBookUrl());
        setTags(bean.getTags());
        setDescription(bean.getDescription());
        setId(bean.getId());
        setWords(bean.getWords());
        setIsAI(bean.getIsAI());
        setIsErotica(bean.getIsErotica());
        setTag(tag);
        setOrder(order);
    }

}
