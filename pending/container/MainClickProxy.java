package container;

/**
 * The main container page's click holder, bound to its layout as the clickProxy variable (45).
 * The page's tabs and pager handle their own touches, so it carries no click of its own.
 */
public class MainClickProxy {
}
