/*
 * Supplies the 2019 brackets and cap, the provider IRComputor currently uses. The array order is
 * the order computeIR consumes each bracket width, ending with the unbounded bracket.
 */
package com.taldevia.math.impots;

import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

@DartIgnore
public class ConstantProvider_2019 implements ConstantProvider {

    /**
     * Per extra half share, so 0.5 extra share caps the advantage at 1551.
     */
    public static final int QUOTIENT_LIMIT_2019 = 1551;

    /**
     * Zero rate, so the first 9964 of income per share adds no tax.
     */
    public static final Tranche TRANCHE_2019_1 = new Tranche(0, 9964, 0);
    public static final Tranche TRANCHE_2019_2 = new Tranche(9964, 27519, 14);
    public static final Tranche TRANCHE_2019_3 = new Tranche(27519, 73779, 30);
    public static final Tranche TRANCHE_2019_4 = new Tranche(73779, 156244, 41);
    /**
     * Must stay last, because isInfinite makes computeIR tax all the remaining amount here.
     */
    public static final Tranche TRANCHE_2019_5 = new Tranche(156244, Tranche.INFINITE, 45);

    public static final Tranche[] TRANCHES_2019 = new Tranche[]{
            TRANCHE_2019_1,
            TRANCHE_2019_2,
            TRANCHE_2019_3,
            TRANCHE_2019_4,
            TRANCHE_2019_5,
    };

    @Override
    public int getQuotient() {
        return QUOTIENT_LIMIT_2019;
    }

    @Override
    public Tranche[] getTranches() {
        return TRANCHES_2019;
    }
}
