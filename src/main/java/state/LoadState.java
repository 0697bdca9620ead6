package state;

/**
 * The state of a list's request, which the list bindings turn into loading, error, content,
 * load-more-complete, load-more-end or load-more-failed views.
 */
public enum LoadState {
    Loading,
    Success,
    Complete,
    IncompleteContent,
    End,
    Fail,
    Error
}
