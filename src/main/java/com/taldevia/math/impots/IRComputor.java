package com.taldevia.math.impots;

import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

import java.math.BigDecimal;

/**
 * Computation of income tax
 */
@DartIgnore
public class IRComputor {
    /**
     * Every static method reads this provider, so only the 2019 constants apply.
     */
    public static final ConstantProvider provider = new ConstantProvider_2019();

    /**
     * @param anAmount             la rémunération annuelle nette.
     * @param aPart                Nombre de base de partie
     * @param aSuppPart            Nombre de part supplémentaire
     * @return Un montant après prise en compte du quotient familial
     */
    public static BigDecimal computeIRWithAdvantage(double anAmount, int aPart, double aSuppPart) {
        return computeIR(anAmount, aPart, aSuppPart);
    }

    /**
     * @param anAmount             la rémunération annuelle nette.
     * @param aPart                Nombre de base de partie
     * @param aSuppPart            Nombre de part supplémentaire (ignoré)
     * @return Un montant sans prise en compte du quotient familial
     */
    public static BigDecimal computeIRWithoutAdvantage(double anAmount, int aPart, double aSuppPart) {
        return computeIR(anAmount, aPart, 0);
    }

    /**
     * @param anAmount             la rémunération annuelle nette.
     * @param aPart                Nombre de base de partie
     * @param aSuppPart            Nombre de part supplémentaire
     * @return L'imposition exacte après prise en compte du quotient familial
     */
    public static BigDecimal computeExactIR(double anAmount, int aPart, double aSuppPart) {
        BigDecimal aTaxWithAdvantage = computeIRWithAdvantage(anAmount, aPart, aSuppPart);
        BigDecimal aTaxWithoutAdvantage = computeIRWithoutAdvantage(anAmount, aPart, aSuppPart);

        // the advantage is capped per additional half share
        BigDecimal aTaxDifference = aTaxWithoutAdvantage.subtract(aTaxWithAdvantage);
        // The cap grows with the half shares: aSuppPart 0.5 allows 1551 and 1.0 allows 3102. With
        // aSuppPart 0 the cap is 0, and so is the difference.
        if (aTaxDifference.doubleValue() > provider.getQuotient() * (aSuppPart / 0.5)) {
            aTaxDifference = BigDecimal.valueOf(provider.getQuotient() * (aSuppPart / 0.5));
        }

        return aTaxWithoutAdvantage.subtract(aTaxDifference);
    }

    public static BigDecimal computeIR(double anAmount, int aPart, double aSuppPart) {
        // I first divide the amount by the number of shares
        BigDecimal aFinalAmount = BigDecimal.valueOf(anAmount).divide(BigDecimal.valueOf(aPart + aSuppPart), 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal aTaxAmount = BigDecimal.ZERO;

        for (Tranche aTranche : provider.getTranches()) {
            // Once the per-share amount is used up, the remaining brackets add nothing.
            if (aFinalAmount.doubleValue() > 0) {
                // The open bracket taxes the whole remainder and never reads getAmount.
                if (aTranche.isInfinite()) {
                    // The rate is rounded to two decimals. 14 becomes 0.14, but a rate such as
                    // 14.5 would become 0.15.
                    BigDecimal aTrancheTaxAmount = aFinalAmount
                                                       .multiply(aTranche.getPercentage()
                                                                                  .divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP));
                    aTaxAmount = aTaxAmount.add(aTrancheTaxAmount);
                    aFinalAmount = BigDecimal.ZERO;
                } else {
                    if (aFinalAmount.doubleValue() <= aTranche.getAmount().doubleValue()) {
                        BigDecimal aTrancheTaxAmount = aFinalAmount
                                                           .multiply(aTranche.getPercentage()
                                                                                      .divide(BigDecimal.valueOf(100), 2,
                                                                                              BigDecimal.ROUND_HALF_UP));
                        aTaxAmount = aTaxAmount.add(aTrancheTaxAmount);
                        aFinalAmount = BigDecimal.ZERO;
                    } else {
                        // The full width is taxed and removed. For 36000: 9964 at 0%, then 17555
                        // at 14% (2457.70), then the 8481 left at 30% (2544.30).
                        BigDecimal aTrancheTaxAmount = aTranche.getAmount().
                                                               multiply(aTranche.getPercentage().divide(BigDecimal.valueOf(100), 2,
                                                                                                        BigDecimal.ROUND_HALF_UP));
                        aTaxAmount = aTaxAmount.add(aTrancheTaxAmount);
                        aFinalAmount = aFinalAmount.subtract(aTranche.getAmount());
                    }
                }
            }
        }

        // The per-share tax is scaled back by the total shares, so 5002.00 × 2.5 gives 12505.0.
        return aTaxAmount.multiply(BigDecimal.valueOf(aPart + aSuppPart));
    }

    public static void main(String[] args) {
        double amount = 90000;
        // Without the extra half share the tax is 15404. The 2899 advantage is capped at 1551,
        // which gives 13853.
        BigDecimal aTax = computeExactIR(amount, 2, 0.5);
        BigDecimal aTaxMonth = aTax.divide(BigDecimal.valueOf(12), 2, BigDecimal.ROUND_HALF_UP);
        System.out.println(aTax);
        System.out.println(aTaxMonth);

        System.out.println(aTax.divide(BigDecimal.valueOf(amount), 2, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)));
    }
}
