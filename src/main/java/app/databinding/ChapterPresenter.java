package app.databinding;

/**
 * Type of ActivityChapterBinding's presenter variable. ActivityChapterBinding has no subclass and
 * no code reads the variable, so the type has no members.
 */
public interface ChapterPresenter {
}
