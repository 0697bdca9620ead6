/*
 * Wraps a book entry as a ranking row. The row shows either a rank badge or a fire value, chosen
 * by its position, and always uses the ranking layout.
 */
package com.garrivio.novelenders.pojo;

public class DiscoverRankBean extends DiscoverBean{
    private boolean showRank;
    private boolean showFire;
    private String fire;
    private String rank;

    /**
     * Copies the listing fields from bean, but not tags or isAI. When pos is 1 only the rank is
     * shown; any other pos shows only the fire value. Rank and fire are always set to the fixed
     * strings "1" and "9.6", whatever the source bean holds.
     */
    public DiscoverRankBean(DiscoverBean bean, int pos) {
        setAuthor(bean.getAuthor());
        setBookName(bean.getBookName());
        setBookStatus(bean.getBookStatus());
        setBookType(bean.getBookType());
        setBookUrl(bean.getBookUrl());
        setDescription(bean.getDescription());
        setId(bean.getId());
        setWords(bean.getWords());
        setTag(bean.getTag());
        setOrder(bean.getOrder());
        setIsErotica(bean.getIsErotica());

        if(pos == 1){
            showRank = true;
            showFire = false;
        }else {
            showRank = false;
            showFire = true;
        }

        setRank("1");
        setFire("9.6");
    }

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    public void setShowFire(boolean showFire) {
        this.showFire = showFire;
    }

    public void setFire(String fire) {
        this.fire = fire;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public boolean isShowFire() {
        return showFire;
    }

    public boolean isShowRank() {
        return showRank;
    }

    public String getFire() {
        return fire;
    }

    public String getRank() {
        return rank;
    }

    @Override
    public int getItemType(){
        return LayoutType.LAYOUT_SECTION_RANK;
    }
}
