/*
 * Inherits all behaviour from Factorielle, including its isValid rule; both constructors only
 * forward their arguments to the parent.
 */
package com.taldevia.math;

public class Arrangement extends Factorielle {
	public Arrangement(final int aSize, final int aHeight) throws Exception {
		super(aSize, aHeight);
	}

	public Arrangement(final int aSize, final int aHeight, final int aBeginHeight) throws Exception {
		super(aSize, aHeight, aBeginHeight);
	}


	/**
	 * Demo entry point; any exception from construction or log is printed rather than rethrown.
	 */
	public static void main(final String[] args) {
		try {
			final Arrangement anArrangement=new Arrangement(3, 3, 0);
			anArrangement.log();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
