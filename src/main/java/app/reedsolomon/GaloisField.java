/*
 * Finite field of the given size, built with exponent and log tables so that multiplication
 * becomes adding logs. The fixed fields are built once at class load; Polynomial reads the tables
 * and the shared zero polynomial from here.
 */
package app.reedsolomon;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_256_BASE0 = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_256_BASE1 = new GaloisField(301, 256, 1);
    public final int[] expTable;
    public final int generatorBase;
    public final int[] logTable;
    public final int primitive;
    public final int size;
    public final Polynomial zero;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Each step doubles the value and, once it reaches size, XORs in primitive and masks to
        // size-1; in FIELD_16 this gives 1, 2, 4, 8, then (16^19)&15 = 3.
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Only the first size-1 powers are indexed, and logTable[0] keeps its default 0.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        Polynomial polynomial = new Polynomial(this, new int[]{0});
        this.zero = polynomial;
        new Polynomial(this, new int[]{1});
    }

    public int multiply(int a, int b) {
        // Zero is checked first because it has no log; otherwise the logs add modulo size-1, so in
        // FIELD_16 multiply(2, 8) is exp[(1+3)%15] = 3.
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] exp = this.expTable;
        int[] log = this.logTable;
        return exp[(log[a] + log[b]) % (this.size - 1)];
    }

    public String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
