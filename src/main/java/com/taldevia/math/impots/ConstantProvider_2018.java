/*
 * Provides the 2018 bracket table and half-share cap through ConstantProvider. computeIR reads the
 * array in order, so a reordered or gapped entry would tax the wrong slice of income.
 */
package com.taldevia.math.impots;

import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

@DartIgnore
public class ConstantProvider_2018 implements ConstantProvider {

    /**
     * Scaled by aSuppPart / 0.5 in computeExactIR, so 1.5 extra shares cap the advantage at 1527 *
     * 3 = 4581.
     */
    public static final int QUOTIENT_LIMIT_2018 = 1527;

    public static final Tranche TRANCHE_2018_1 = new Tranche(0, 9807, 0);
    public static final Tranche TRANCHE_2018_2 = new Tranche(9807, 27086, 14);
    /**
     * Width 72617 - 27086 = 45531 per share, taxed at 30%.
     */
    public static final Tranche TRANCHE_2018_3 = new Tranche(27086, 72617, 30);
    public static final Tranche TRANCHE_2018_4 = new Tranche(72617, 153783, 41);
    public static final Tranche TRANCHE_2018_5 = new Tranche(153783, Tranche.INFINITE, 45);

    public static final Tranche[] TRANCHES_2018 = new Tranche[]{
            TRANCHE_2018_1,
            TRANCHE_2018_2,
            TRANCHE_2018_3,
            TRANCHE_2018_4,
            TRANCHE_2018_5,
    };

    @Override
    public int getQuotient() {
        return QUOTIENT_LIMIT_2018;
    }

    @Override
    public Tranche[] getTranches() {
        return TRANCHES_2018;
    }
}
