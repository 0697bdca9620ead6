package app.reader.page;

import java.util.List;

public class PageRequest {
    public String title;
    public List<String> lines;
    public int pendingRequests;
    /**
     * Strategy defaults to "normal" until a caller sets another value.
     */
    public String strategy = "normal";
    public int chapterPosition;
}
