/*
 * Checks that CorticonSubclassPackageFinder registers the concrete CorticonMetaModel subclasses of
 * one package, each under its simple class name. By default that package is the one holding
 * Company, Person and the abstract Party, so only Company and Person appear. A corticon.yml found
 * through the thread's context class loader can name another package, and an empty value falls
 * back to the default. Tests swap that loader, and it is put back after each one.
 */
package cat.gencat.acps.esocial.corticon.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cat.gencat.acps.esocial.corticon.model.CorticonMetaModel;
import cat.gencat.acps.esocial.json.deserializer.GenericListRegistry;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;

public class CorticonSubclassPackageFinderTest {

	/**
	 * Each test runs on a new instance, so this holds the loader that was in place before that
	 * test swapped it.
	 */
	private final ClassLoader original = Thread.currentThread().getContextClassLoader();

	/**
	 * Gives the util package one concrete subclass, registered as "Elsewhere", for the test that
	 * points the finder at this package.
	 */
	static class Elsewhere extends CorticonMetaModel {
	}

	@After
	public void restoreClassLoader() {
		// Without this, the corticon.yml of one test would still be visible to the tests after it.
		Thread.currentThread().setContextClassLoader(original);
	}

	@Test
	public void registersTheConcreteSubclassesOfTheDefaultPackage() throws Exception {
		// Party is abstract, so it is left out.
		assertEquals(Set.of("Company", "Person"), names());
	}

	@Test
	public void followsThePackageThatCorticonYmlNames() throws Exception {
		// Nested YAML keys, naming this test's own package instead of the default one.
		useCorticonYml("corticon:\n  model:\n    package:\n      name: cat.gencat.acps.esocial.corticon.util\n");
		Set<String> names = names();
		assertTrue(names.contains("Elsewhere"));
		assertFalse(names.contains("Person"));
	}

	@Test
	public void fallsBackToTheDefaultPackageOnAnEmptyValue() throws Exception {
		// An empty string here must give the same names as having no corticon.yml at all.
		useCorticonYml("corticon.model.package.name: ''\n");
		assertEquals(Set.of("Company", "Person"), names());
	}

	private Set<String> names() throws Exception {
		List<GenericListRegistry<CorticonMetaModel>> registries = new CorticonSubclassPackageFinder().getRegistries();
		Set<String> names = new TreeSet<>();
		for (GenericListRegistry<CorticonMetaModel> registry : registries) {
			// Each registry name must equal its class's simple name.
			assertEquals(registry.getName(), registry.getClazz().getSimpleName());
			names.add(registry.getName());
		}
		return names;
	}

	private void useCorticonYml(String yaml) throws Exception {
		Path folder = Files.createTempDirectory("corticon");
		Files.writeString(folder.resolve("corticon.yml"), yaml);
		// The temp folder is the new loader's only URL, with the original as parent, so
		// corticon.yml is found there while classes still load as before.
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {folder.toUri().toURL()}, original));
	}

}
