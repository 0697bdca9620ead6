package instrument;

/** One stored instrumentation report, named by its file. */
public final class InstrumentData {
    public final String filename;

    public InstrumentData(String filename) {
        this.filename = filename;
    }
}
