package pager;

/**
 * Switches a pager to the page of a tapped tab.
 */
public interface PageSwitcher {
    void switchTo(int position);
}
