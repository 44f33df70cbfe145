/*
 * Scans a package, named by the subclass through packageRoute, for classes assignable to a given
 * type. It keeps one GenericListRegistry per class found, named by the class simple name. The
 * whole scan runs once in the constructor, so getRegistries returns the list fixed at
 * construction.
 */
package cat.gencat.acps.esocial.corticon.util;

import cat.gencat.acps.esocial.json.deserializer.GenericListRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AssignableTypeFilter;

public abstract class GenericSubclassPackageFinder<T> {

	/*
	 * ATTRIBUTES 
	 */
	private final Logger log = LoggerFactory.getLogger(getClass());
	private Class<? extends T> clazz;
	
	private List<GenericListRegistry<T>> registries;

	/*
	 * CONSTRUCTOR 
	 */
	protected GenericSubclassPackageFinder(Class<? extends T> clazz) {
		registries=new ArrayList<>();
		this.clazz=clazz;	
		findClasses();
	}

	public List<GenericListRegistry<T>> getRegistries() {
		return registries;
	}

	private void findClasses() {
		ClassPathScanningCandidateComponentProvider provider = new ClassPathScanningCandidateComponentProvider(true);
		provider.addIncludeFilter(new AssignableTypeFilter(clazz));
		// findCandidateComponents also searches subpackages of the route, and packageRoute runs
		// here before any subclass constructor body.
		Set<BeanDefinition> components=provider.findCandidateComponents(packageRoute());
		String name;
		for (BeanDefinition component : components)
		{
			name=component.getBeanClassName();
			try {
				@SuppressWarnings("unchecked")
				Class<? extends T> childrenClass=(Class<? extends T>) Class.forName(name);
				registries.add(new GenericListRegistry<T>(childrenClass.getSimpleName(), childrenClass));
			} catch (ClassNotFoundException e) {
				// A class that cannot be loaded is logged and skipped, and the remaining classes
				// are still registered.
				log.error(e.getMessage());
			}
		}
	}

	public abstract String packageRoute();

}
