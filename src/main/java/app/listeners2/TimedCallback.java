package app.listeners2;

/**
 * Defers one call on owner with two values captured at construction time.
 */
public final class TimedCallback implements Runnable {
    public final com.facebook.ILIilLLlIi1L_2.iII1lliI1LL1_2 owner;
    public final long firstValue;
    public final long secondValue;

    public TimedCallback(com.facebook.ILIilLLlIi1L_2.iII1lliI1LL1_2 owner, long firstValue, long secondValue) {
        this.owner = owner;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        ((com.facebook.ILIilLLlIi1L_2.ILllilIL_2) this.owner).iiL1lLIil1L1(this.firstValue, this.secondValue);
    }
}
