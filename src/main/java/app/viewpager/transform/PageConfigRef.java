/*
 * Holds a final reference to the single PageConfig passed to its constructor.
 */
package app.viewpager.transform;

public class PageConfigRef {
    public final PageConfig config;
    public PageConfigRef(PageConfig pageConfig) {
        this.config = pageConfig;
    }
}
