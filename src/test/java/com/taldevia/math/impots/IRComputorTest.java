/*
 * Compares BigDecimal amounts with compareTo, so a scale difference such as 712.6 against 712.60
 * does not fail the test.
 */
package com.taldevia.math.impots;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class IRComputorTest
{
	@Test
	public void capsTheAdvantageOfTheHalfShare()
	{
		// On the same income, computeIR with 0 and computeExactIR with 0.5 are expected to differ
		// by 1551.
		assertEquals( 0 , new BigDecimal( "15404" ).compareTo( IRComputor.computeIR( 90000 , 2 , 0 ) ) );
		assertEquals( 0 , new BigDecimal( "13853" ).compareTo( IRComputor.computeExactIR( 90000 , 2 , 0.5 ) ) );
	}

	@Test
	public void keepsAnAdvantageUnderTheCap()
	{
		// 1410.08 without the half share, 712.60 with it: the 697.48 advantage stays whole
		assertEquals( 0 , new BigDecimal( "712.60" ).compareTo( IRComputor.computeExactIR( 30000 , 2 , 0.5 ) ) );
	}
}
