package listener;

/**
 * What a list adapter hands its row listeners (a delete confirmation, for example) so they can
 * reach the adapter and the page that shows it.
 */
public interface AdapterCallback {
}
