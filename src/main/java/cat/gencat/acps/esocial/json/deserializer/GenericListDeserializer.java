package cat.gencat.acps.esocial.json.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.List;

/**
 * Reads a JSON object as the subclass of T whose registry name the object identifies.
 *
 */
public abstract class GenericListDeserializer<T> extends StdDeserializer<T> {

	/*
	 * ATTRIBUTES
	 */
	private static final long serialVersionUID = 1L;

	// Filled on first use, as registryList() may scan the classpath.
	private transient volatile List<GenericListRegistry<T>> registries;

	/*
	 * CONSTRUCTOR
	 */
	protected GenericListDeserializer(Class<T> clazz) {
		super(clazz);
	}

	/**
	 * @return the subclasses that can be read, each under its name
	 */
	protected abstract List<GenericListRegistry<T>> registryList();

	/**
	 * @return the registry name the JSON object stands for
	 */
	protected abstract String getClassIdentifier(ObjectNode objectNode);

	@Override
	public T deserialize(JsonParser parser, DeserializationContext context) throws IOException {
		ObjectNode objectNode = parser.readValueAsTree();
		String name = getClassIdentifier(objectNode);
		if (registries == null) {
			registries = registryList();
		}
		for (GenericListRegistry<T> registry : registries) {
			if (registry.getName().equals(name)) {
				// The parser's own codec keeps the caller's ObjectMapper settings in force.
				return parser.getCodec().treeToValue(objectNode, registry.getClazz());
			}
		}
		throw JsonMappingException.from(parser, "No class registered under the name " + name);
	}

}
