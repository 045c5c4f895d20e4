/*
 * Singleton registry that caches IncrementedSuite results on disk through SuiteRegistry. The
 * shared instance is created on the first getInstance call and returned on every later call.
 */
package com.taldevia.math;

public class IncrementedSuiteRegistry extends SuiteRegistry<IncrementedSuite>
{
	private static IncrementedSuiteRegistry	instance	= null;

	public static IncrementedSuiteRegistry getInstance()
	{
		if ( instance == null )
		{
			instance = new IncrementedSuiteRegistry();
		}

		return instance;
	}

	private IncrementedSuiteRegistry()
	{
		super( IncrementedSuite.class );
	}

	@Override
	protected IncrementedSuite createSuite( int aSize, int aHeight, int aBeginHeight ) throws Exception
	{
		return new IncrementedSuite( aSize , aHeight , aBeginHeight );
	}

}
