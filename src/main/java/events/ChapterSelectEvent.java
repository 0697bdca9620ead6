package events;

/** A chapter chosen by its position in the loaded chapter list. */
public class ChapterSelectEvent extends ReaderEvent {
    public final int index;

    public ChapterSelectEvent(int index) {
        super(null);
        this.index = index;
    }
}
