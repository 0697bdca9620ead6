package listener;

/**
 * An OnItemClickListener under the name the discover and fans pages use.
 */
public interface ItemClickListener extends OnItemClickListener {
}
