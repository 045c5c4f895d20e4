package com.taldevia.math.impots;

import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.math.BigDecimal;

@DartIgnore
public class Tranche {
    /**
     * The end value of the open top bracket; isInfinite compares the end against this value.
     */
    public static final int INFINITE = Integer.MAX_VALUE;
    /**
     * The lower bound of the tranche
     */
    private final BigDecimal start;
    /**
     * The upper bound of the tranche
     */
    private final BigDecimal end;
    /**
     * The percentage of the tranche
     */
    private final BigDecimal percentage;

    /**
     * Constructor
     *
     * @param aStart            The lower bound of the tranche
     * @param anEnd             The upper bound of the tranche, or INFINITE
     * @param aPercentage       The percentage of the tranche
     */
    public Tranche(int aStart,int anEnd,double aPercentage) {
        start=BigDecimal.valueOf(aStart);
        end = BigDecimal.valueOf(anEnd);
        percentage=BigDecimal.valueOf(aPercentage);
    }

    public boolean isInfinite() {
        return end.intValue() == INFINITE;
    }

    public BigDecimal getAmount() {
        if (isInfinite()) {
            // This width is never used by computeIR, which branches on isInfinite first.
            return BigDecimal.valueOf(INFINITE);
        } else {
            // For example, 27519 - 9964 = 17555.
            return end.subtract(start);
        }
    }

    public BigDecimal getStart() {
        return start;
    }

    public BigDecimal getEnd() {
        return end;
    }

    public BigDecimal getPercentage() {
        return percentage;
    }
}
