/*
 * Polynomial with coefficients in a GenericGF field, stored from highest degree down. The
 * constructor removes leading zeros, so the first coefficient is nonzero except in the zero
 * polynomial, which is held as {0}; isZero, getDegree and divide rely on this. The arithmetic
 * methods each return a new or existing instance and never write to the coefficient array, though
 * getCoefficients exposes it. Binary operations throw unless both fields are equal.
 */
package com.baidu.wallet.scancode.zxing.common;

public final class GenericGFPoly {
    private final GenericGF field;
    private final int[] coefficients;

    GenericGFPoly(GenericGF field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // A single coefficient, or a nonzero leading one, is kept as given; the caller's array is
        // stored without a copy.
        if (length <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        // strip leading zero coefficients
        int i = 1;
        while (i < length && coefficients[i] == 0) {
            i++;
        }
        // An array of only zeros becomes {0}. For example, {0,0,0} gives the zero polynomial of
        // degree 0.
        if (i == length) {
            this.coefficients = new int[]{0};
            return;
        }
        // Drops the i leading zeros. For example, {0,0,3,1} gives i=2 and stores {3,1}.
        this.coefficients = new int[(length - i)];
        System.arraycopy(coefficients, i, this.coefficients, 0, this.coefficients.length);
    }

    final int getCoefficient(int degree) {
        // Degree 0 is the last element. For example, with {3,1}, degree 0 gives 1 and degree 1
        // gives 3.
        return this.coefficients[(this.coefficients.length - 1) - degree];
    }

    final GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.field.getZero();
        } else {
            int length = this.coefficients.length;
            // Scaled coefficients fill the front and the trailing degree slots stay 0, which
            // raises every term by degree.
            int[] product = new int[(degree + length)];
            for (int i = 0; i < length; i++) {
                product[i] = this.field.multiply(this.coefficients[i], coefficient);
            }
            return new GenericGFPoly(this.field, product);
        }
    }

    final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (this.field.equals(other.field)) {
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }
            int[] larger = this.coefficients;
            int[] smaller = other.coefficients;
            if (larger.length <= smaller.length) {
                int[] temp = larger;
                larger = smaller;
                smaller = temp;
            }
            int[] sum = new int[larger.length];
            // The top lengthDiff terms of the longer array are copied unchanged, and the rest are
            // combined with the shorter array aligned at the low-degree end. For example, lengths
            // 4 and 2 give lengthDiff 2: indexes 0–1 are copied and indexes 2–3 are combined with
            // smaller[0–1].
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = GenericGF.addOrSubtract(smaller[i - lengthDiff], larger[i]);
            }
            return new GenericGFPoly(this.field, sum);
        } else {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
    }

    final int[] getCoefficients() {
        return this.coefficients;
    }

    final int getDegree() {
        return this.coefficients.length - 1;
    }

    final GenericGFPoly multiply(GenericGFPoly other) {
        if (this.field.equals(other.field)) {
            int i = 0;
            if (isZero() || other.isZero()) {
                return this.field.getZero();
            }
            int[] aCoefficients = this.coefficients;
            int aLength = aCoefficients.length;
            int[] bCoefficients = other.coefficients;
            int bLength = bCoefficients.length;
            // Each pair of terms i, j adds into slot i+j. For example, lengths 3 and 2 give 4
            // slots, which is degree 3.
            int[] product = new int[((aLength + bLength) - 1)];
            while (i < aLength) {
                int aCoefficient = aCoefficients[i];
                for (int j = 0; j < bLength; j++) {
                    product[i + j] = GenericGF.addOrSubtract(product[i + j], this.field.multiply(aCoefficient, bCoefficients[j]));
                }
                i++;
            }
            return new GenericGFPoly(this.field, product);
        }
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    final boolean isZero() {
        // Valid only because of the normalisation: only the zero polynomial has 0 in its first
        // slot.
        return this.coefficients[0] == 0;
    }

    final GenericGFPoly[] divide(GenericGFPoly other) {
        if (this.field.equals(other.field)) {
            if (other.isZero()) {
                throw new IllegalArgumentException("Divide by 0");
            }
            GenericGFPoly remainder = this;
            GenericGFPoly quotient = this.field.getZero();
            // The divisor's leading coefficient is inverted once. Each pass cancels the
            // remainder's leading term: the divisor times scale·x^degree is subtracted and that
            // monomial is added to the quotient. The loop stops when the remainder's degree drops
            // below the divisor's or the remainder is zero. The result is {quotient, remainder}.
            int inverseLeading = this.field.inverse(other.getCoefficient(other.getDegree()));
            while (remainder.getDegree() >= other.getDegree() && !remainder.isZero()) {
                int degree = remainder.getDegree() - other.getDegree();
                int scale = this.field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseLeading);
                quotient = quotient.addOrSubtract(this.field.buildMonomial(degree, scale));
                remainder = remainder.addOrSubtract(other.multiplyByMonomial(degree, scale));
            }
            return new GenericGFPoly[]{quotient, remainder};
        }
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    public final String toString() {
        // Writes nonzero terms from highest degree down. Each coefficient appears as a power of
        // the field generator taken from log, shown as 1, a or a^k. A coefficient of 1 is left out
        // except on the constant term.
        StringBuilder stringBuilder = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    stringBuilder.append(" - ");
                    coefficient = -coefficient;
                } else if (stringBuilder.length() > 0) {
                    stringBuilder.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    int alphaPower = this.field.log(coefficient);
                    if (alphaPower == 0) {
                        stringBuilder.append('1');
                    } else if (alphaPower == 1) {
                        stringBuilder.append('a');
                    } else {
                        stringBuilder.append("a^");
                        stringBuilder.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        stringBuilder.append('x');
                    } else {
                        stringBuilder.append("x^");
                        stringBuilder.append(degree);
                    }
                }
            }
        }
        return stringBuilder.toString();
    }
}
