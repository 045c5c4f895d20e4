/*
 * Tests the registry's cache files. The first visit of a size, height and beginHeight generates
 * the suites and writes them under DIRECTORY, in a folder named after the lowercased suite class.
 * Later visits read that file back.
 */
package com.taldevia.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;

/**
 * Runs with target/ as the working directory, where SuiteRegistry.DIRECTORY is a folder.
 */
public class SuiteRegistryTest
{
	/**
	 * Visits with height 1 through the shared registry instance and collects each suite in visit
	 * order.
	 */
	private static Object[] visit( int aSize ) throws Exception
	{
		List<int[]> aSuites = new ArrayList<int[]>();
		IncrementedSuiteRegistry.getInstance().visitSuites( aSize , 1 , aSuites::add );
		return aSuites.toArray();
	}

	@Test
	public void writesTheFileOnFirstUseThenReadsItAsIs() throws Exception
	{
		// The file name "03-01-00" encodes size 3, height 1 and beginHeight 0 as two-digit parts.
		// Deleting it first makes this visit generate the suites.
		File aFile = new File( SuiteRegistry.DIRECTORY , IncrementedSuite.class.getName().toLowerCase() + File.separator + "03-01-00.txt" );
		Files.deleteIfExists( aFile.toPath() );

		Object[] aSuites = visit( 3 );

		// With height 1 each of the 3 positions is 0 or 1, giving 2^3 = 8 suites in binary
		// counting order.
		assertArrayEquals( new int[][] { { 0, 0, 0 }, { 0, 0, 1 }, { 0, 1, 0 }, { 0, 1, 1 }, { 1, 0, 0 }, { 1, 0, 1 }, { 1, 1, 0 }, { 1, 1, 1 } } , aSuites );
		assertEquals( Arrays.asList( "00-00-00" , "00-00-01" , "00-01-00" , "00-01-01" , "01-00-00" , "01-00-01" , "01-01-00" , "01-01-01" ) , Files.readAllLines( aFile.toPath() ) );
		// The second visit reads the file and must return the same suites.
		assertArrayEquals( aSuites , visit( 3 ) );

		// an existing file is not written again, and its blank lines are skipped
		Files.write( aFile.toPath() , "01-01-01\n\n00-01-00\n".getBytes() );
		assertArrayEquals( new int[][] { { 1, 1, 1 }, { 0, 1, 0 } } , visit( 3 ) );
		// The file is deleted so that other tests start from a fresh generation.
		Files.delete( aFile.toPath() );
	}

	@Test
	public void leavesNoRegistryFileWhenTheWriteFails() throws Exception
	{
		// The file is deleted so that the failing registry is the first one to write it.
		Files.deleteIfExists( new File( SuiteRegistry.DIRECTORY , IncrementedSuite.class.getName().toLowerCase() + File.separator + "04-01-00.txt" ).toPath() );
		// This subclass's suites throw once the first element reaches 1, which is halfway through
		// the 16 suites of size 4.
		SuiteRegistry<IncrementedSuite> aFailingRegistry = new SuiteRegistry<IncrementedSuite>( IncrementedSuite.class )
		{
			@Override
			protected IncrementedSuite createSuite( int aSize , int aHeight , int aBeginHeight ) throws Exception
			{
				return new IncrementedSuite( aSize , aHeight , aBeginHeight )
				{
					@Override
					public boolean isValid( int[] aSuite )
					{
						if ( aSuite[ 0 ] == 1 )
						{
							throw new IllegalStateException( "stopped halfway" );
						}
						return true;
					}
				};
			}
		};

		assertThrows( IllegalStateException.class , () -> aFailingRegistry.visitSuites( 4 , 1 , aSuite -> {} ) );
		// A normal visit afterwards still returns all 16 suites, so the half-written file was not
		// kept.
		assertEquals( 16 , visit( 4 ).length );
	}

	@Test
	public void closesTheFileAfterEachVisit() throws Exception
	{
		// /proc/self/fd lists this process's open descriptors. Assume skips the test where that
		// folder does not exist.
		File aDescriptorFolder = new File( "/proc/self/fd" );
		Assume.assumeTrue( aDescriptorFolder.isDirectory() );
		// A first visit creates the file and any one-time descriptors before the baseline count is
		// taken.
		visit( 3 );
		int anOpenCount = aDescriptorFolder.list().length;

		for ( int i = 0 ; i < 10 ; i++ )
		{
			visit( 3 );
			// The visitor's IOException reaches the caller. The final count shows the file is
			// closed on this path too.
			assertThrows( IOException.class , () -> IncrementedSuiteRegistry.getInstance().visitSuites( 3 , 1 , aSuite -> { throw new IOException( "visitor failed" ); } ) );
		}

		assertEquals( anOpenCount , aDescriptorFolder.list().length );
	}
}
