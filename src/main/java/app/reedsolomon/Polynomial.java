/*
 * Polynomial over a GaloisField, with coefficients stored highest degree first. Leading zeros are
 * removed on construction, so the first coefficient is nonzero unless the polynomial is the
 * single-entry zero. isZero, getDegree and getCoefficient rely on that. Addition is
 * coefficient-wise XOR, which also serves as subtraction.
 */
package app.reedsolomon;

public final class Polynomial {

    public final GaloisField field;
    public final int[] coefficients;

    /**
     * An empty array is rejected; a non-empty one is kept as given, not copied, when no trimming
     * is needed, so callers should not change it afterwards.
     */
    public Polynomial(GaloisField galoisField, int[] values) {
        if (values.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = galoisField;
        int length = values.length;
        if (length <= 1 || values[0] != 0) {
            this.coefficients = values;
            return;
        }
        // strip leading zero coefficients
        int i = 1;
        while (i < length && values[i] == 0) {
            i++;
        }
        // All entries were zero, so the result is the one-entry zero polynomial.
        if (i == length) {
            this.coefficients = new int[]{0};
            return;
        }
        // For {0, 0, 5, 1}, i stops at 2, leaving {5, 1} of degree 1.
        int[] trimmed = new int[(length - i)];
        this.coefficients = trimmed;
        System.arraycopy(values, i, trimmed, 0, trimmed.length);
    }

    /**
     * Multiplies by coefficient·x^degree: each coefficient is scaled in the field, and degree
     * trailing zeros are appended. {3, 1} times x^2 with coefficient 1 becomes {3, 1, 0, 0}. A
     * zero coefficient returns the field's shared zero polynomial.
     */
    public Polynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.field.zero;
        } else {
            int[] current = this.coefficients;
            int length = current.length;
            int[] product = new int[(degree + length)];
            for (int i = 0; i < length; i++) {
                product[i] = this.field.multiply(current[i], coefficient);
            }
            return new Polynomial(this.field, product);
        }
    }

    public boolean isZero() {
        // The leading coefficient is zero only for the trimmed zero polynomial.
        return this.coefficients[0] == 0;
    }

    public int getDegree() {
        return this.coefficients.length - 1;
    }

    public int getCoefficient(int degree) {
        // Degree counts from the end of the array, so getCoefficient(0) is the last entry.
        int[] values = this.coefficients;
        return values[(values.length - 1) - degree];
    }

    public Polynomial addOrSubtract(Polynomial polynomial) {
        // GaloisField does not override equals, so both polynomials must use the same field
        // instance.
        if (!this.field.equals(polynomial.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            return polynomial;
        } else {
            if (polynomial.isZero()) {
                return this;
            }
            int[] larger = this.coefficients;
            int[] smaller = polynomial.coefficients;
            // Swaps so that larger is never the shorter array; equal lengths swap too, which gives
            // the same result.
            if (larger.length <= smaller.length) {
                int[] temp = larger;
                larger = smaller;
                smaller = temp;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            // High-order terms that exist only in the longer polynomial are copied unchanged; the
            // aligned tail is XORed. {1, 2, 3} plus {5, 3} gives {1, 7, 0}.
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            // If the leading terms cancel, the constructor trims them: {4, 1} plus {4, 2} becomes
            // {3}.
            return new Polynomial(this.field, sum);
        }
    }

    /**
     * Prints nonzero terms from the highest degree down, writing each coefficient as a power of
     * the field generator "a" through the log table. A coefficient of 1 is left out except in the
     * constant term. In FIELD_16, {1, 3, 0} prints "x^2 + a^4x", since log(3) is 4.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int log = galoisField.logTable[coefficient];
                    // A log of 0 means the coefficient is 1, which only the constant term reaches
                    // here.
                    if (log == 0) {
                        sb.append('1');
                    } else if (log == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(log);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
