/*
 * Supplies the package that GenericSubclassPackageFinder scans for CorticonMetaModel subclasses.
 * packageRoute loads corticon.yml from the classpath when it exists and flattens it to Properties.
 * It returns corticon.model.package.name, or the fixed default package when that key is absent or
 * empty.
 */
package cat.gencat.acps.esocial.corticon.util;

import cat.gencat.acps.esocial.corticon.model.CorticonMetaModel;

import java.io.IOException;
import java.util.Properties;

import org.springframework.beans.factory.config.YamlPropertiesFactoryBean;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Component;

/**
 * The responsibility of this Class is to provide the list of corticon metamodel models
 * deployer developer has provided, consisting of the {@link GenericListRegistry} items
 * the deserializer needs 
 * 
 */
@Component
public class CorticonSubclassPackageFinder extends GenericSubclassPackageFinder<CorticonMetaModel> {

	/*
	 * ATTRIBUTES
	 */
	private static final  String CONFIG_FILE = "corticon.yml";
	private static final  String DEFAULT_PACKAGE = "cat.gencat.acps.corticon.model";
	private static final  String DEFAULT_PROPERTY = "corticon.model.package.name";

	/*
	 * CONSTRUCTOR
	 */
	public CorticonSubclassPackageFinder() throws IOException {
		// The superclass constructor calls packageRoute during this call, so packageRoute may use
		// only the static constants, not instance fields.
		super(CorticonMetaModel.class);
	}

	private ClassPathResource createResource() {
		return new ClassPathResource(CONFIG_FILE);
	}

	private YamlPropertiesFactoryBean createYaml(ClassPathResource resource) {
		YamlPropertiesFactoryBean yaml = new YamlPropertiesFactoryBean();
		// With no file, the bean gets no resources, so getObject gives empty or null properties
		// and the default package is used.
		if (resource.exists()) {
			yaml.setResources(new Resource[]{resource});
		};
		return yaml;
	}

	@Override
	public String packageRoute() {

		ClassPathResource resource = createResource();
		YamlPropertiesFactoryBean yaml = createYaml(resource);
		Properties properties = createProperties(yaml);

		return properties.getProperty(DEFAULT_PROPERTY);
	}

	private Properties createProperties(YamlPropertiesFactoryBean yaml) {
		Properties properties=yaml.getObject();

		// Covers a null result from getObject so the default can still be stored.
		if (properties==null) {
			properties = new Properties();
		};
		createPropertiesValue(properties);

		return properties;
	}

	private void createPropertiesValue(Properties properties) {
		if(!checkPropertyValue(properties)) {
			setDefaultPropertyValue(properties);
		};
	}

	private void setDefaultPropertyValue(Properties properties) {
		properties.setProperty(DEFAULT_PROPERTY,DEFAULT_PACKAGE);
	}

	private boolean checkPropertyValue(Properties properties) {
		// A key whose value is empty counts as unset, so it also falls back to the default
		// package.
		return properties.containsKey(DEFAULT_PROPERTY) && !properties.getProperty(DEFAULT_PROPERTY).isEmpty();
	}
}
