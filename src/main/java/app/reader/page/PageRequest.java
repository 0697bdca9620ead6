package app.reader.page;

import java.util.List;

public class PageRequest {
    public String title;
    public List<String> lines;
    public int titleLineCount;
    /**
     * Mode defaults to "normal" until a caller sets another value.
     */
    public String mode = "normal";
    public int pageIndex;
}
