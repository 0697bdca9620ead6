// Stand-in for the zhpan BannerViewPager indicator options (relocated by the app's shrinker to
// package "state"), which the banner options hold. The app sets none of them, so the indicator
// keeps the banner's defaults.
package state;

public class PageState {
}
