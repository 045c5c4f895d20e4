/*
 * Tests KeyRegistry: it refuses a duplicate key, and it builds condition and parameter text from a
 * pattern of 0/1 flags. It also writes a file with a key-computing method and one branch for each
 * pattern.
 */
package com.taldevia.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KeyRegistryTest
{
	@Rule
	public TemporaryFolder	folder	= new TemporaryFolder();

	private static KeyRegistry createRegistry() throws Exception
	{
		// Fields are registered b before a, yet the expected file lists _a first, so the output
		// does not follow registration order.
		KeyRegistry aRegistry = new KeyRegistry( "return new X(" , ");" , "P" );
		aRegistry.registerField( "b" , "_b" );
		aRegistry.registerField( "a" , "_a" );
		return aRegistry;
	}

	@Test
	public void registerFieldRefusesADuplicateKey() throws Exception
	{
		try
		{
			createRegistry().registerField( "a" , "_other" );
			fail();
		}
		catch ( Exception anException )
		{
			// The duplicate is found on the key alone; the different field name "_other" does not
			// matter.
			assertEquals( "Key(a) has already been registered" , anException.getMessage() );
		}
	}

	@Test
	public void buildsConditionsAndParamsFromTheNotNullKeys() throws Exception
	{
		KeyRegistry aRegistry = new KeyRegistry( "" , "" , "P" );
		aRegistry.registerField( "a" , "_a" );
		aRegistry.registerField( "b" , "_b" );

		// Each flag lines up with a key in the order shown (a then b): 1 gives a "!= null" test, 0
		// gives "== null".
		assertEquals( "_a!= null && _b== null" , aRegistry.buildCondition( new int[] { 1, 0 } ) );
		assertEquals( "P.instance().b(_b)" , aRegistry.buildParams( new int[] { 0, 1 } ) );
		// With no flag set, no parameter is chained, so the result is empty.
		assertEquals( "" , aRegistry.buildParams( new int[] { 0, 0 } ) );
	}

	@Test
	public void buildCodeWritesOneBranchPerNullPattern() throws Exception
	{
		File aFile = new File( this.folder.getRoot() , "code.txt" );

		createRegistry().buildCode( aFile.getPath() );

		// Two keys give 2^2 = 4 branches, "00" to "11". In the key string a digit is 1 when its
		// field is non-null. Branch "01" passes only b, and branch "11" chains a then b onto the
		// "P" name.
		String anExpected = "\nprivate String computeCode()\n{\n\tString key = \"\";"
				+ "\n\tkey = this._a!=null?(key+\"1\"):(key+\"0\");"
				+ "\n\tkey = this._b!=null?(key+\"1\"):(key+\"0\");"
				+ "\n\treturn key;\n}"
				+ "\nprivate MaterialApp build()\n{\n\tString key = computeCode();"
				+ "\n\tif(key.equals(\"00\")){return new X();}"
				+ "\n\tif(key.equals(\"01\")){return new X(P.instance().b(_b));}"
				+ "\n\tif(key.equals(\"10\")){return new X(P.instance().a(_a));}"
				+ "\n\tif(key.equals(\"11\")){return new X(P.instance().a(_a).b(_b));}"
				+ "\n}";
		assertEquals( anExpected , new String( Files.readAllBytes( aFile.toPath() ) ) );
	}
}
