// Stand-in for the Facebook SDK's on-device model manager (relocated by the app's shrinker to
// this package). The models are downloaded from Facebook's servers, which cannot be reached here,
// so no model is ever loaded and a prediction gives no result.
package prediction;

public final class NativeIntegrity {
    public enum Task {
        MTML_INTEGRITY_DETECT
    }

    private NativeIntegrity() {
    }

    /** The labels the task's model gives the texts, or null when the model is not loaded. */
    public static String[] predict(Task task, float[][] denses, String[] texts) {
        return null;
    }
}
