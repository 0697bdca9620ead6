package category;

/**
 * Marks one entry of a row of category tabs as the selected one.
 */
public interface CategoryHelper {
    void selectItem(int position);
}
