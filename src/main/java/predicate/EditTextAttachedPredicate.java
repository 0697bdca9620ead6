package predicate;

import android.widget.EditText;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Lets a text field's changes through while the field is still attached to a window; once its
 * page is gone the text stream ends.
 */
public final class EditTextAttachedPredicate implements Predicate<CharSequence> {
    public final EditText editText;

    public EditTextAttachedPredicate(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean test(CharSequence text) {
        return editText.isAttachedToWindow();
    }
}
