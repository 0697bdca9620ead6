package androidx.navigation.fragment;

/**
 * The main screen's navigation host (activity_main's fragmentHost, graph nav_main). MainActivity
 * finds it under this type to watch its child fragments' back stack and attachments.
 */
public class MyNavHostFragment extends NavHostFragment {
}
