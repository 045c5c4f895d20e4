/*
 * Runs the main methods with System.out sent to a buffer, then checks the printed lines.
 */
package com.taldevia.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The command-line generator and the example mains, as a user starts them.
 */
public class MainTest
{
	private interface Main
	{
		void run() throws Exception;
	}

	/**
	 * System.out is restored in finally, so a main that throws does not leave later tests printing
	 * into the buffer.
	 */
	private static List<String> capture( Main aMain ) throws Exception
	{
		PrintStream anOut = System.out;
		ByteArrayOutputStream aBuffer = new ByteArrayOutputStream();
		System.setOut( new PrintStream( aBuffer , true ) );
		try
		{
			aMain.run();
		}
		finally
		{
			System.setOut( anOut );
		}
		// trim and the "\R+" split remove blank lines and handle any line-end style.
		return Arrays.asList( aBuffer.toString().trim().split( "\\R+" ) );
	}

	@Test
	public void generatorPrintsTheStartLineThenEachCombinaison() throws Exception
	{
		// The arguments are type, size, height and beginHeight. The mixed-case "CombiNaison" is
		// accepted.
		List<String> aLines = capture( () -> CombinaisonGenerator.main( new String[] { "CombiNaison", "3", "5", "0" } ) );

		// After the start line come C(5,3) = 10 combinations, ordered by their largest element:
		// all those ending in 03, then 04, then 05.
		assertEquals( Arrays.asList( "Starting generator type(CombiNaison), size(3), height(5), beginHeight(0)" , "01-02-03" , "01-02-04" , "01-03-04" , "02-03-04" , "01-02-05" , "01-03-05" , "02-03-05" , "01-04-05" , "02-04-05" , "03-04-05" ) , aLines );
	}

	@Test
	public void generatorRefusesAnUnknownType() throws Exception
	{
		try
		{
			capture( () -> CombinaisonGenerator.main( new String[] { "permutation", "3", "5", "0" } ) );
			fail();
		}
		catch ( Exception anException )
		{
			// The unknown type is echoed in the message as it was given.
			assertEquals( "Cannot find suite from type(permutation)" , anException.getMessage() );
		}
	}

	@Test
	public void exampleMainLogsItsSuite() throws Exception
	{
		// The example main prints only its suite, with no start line.
		assertEquals( Arrays.asList( "01-02-03" ) , capture( () -> Combinaison.main( new String[ 0 ] ) ) );
	}
}
