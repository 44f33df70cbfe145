/*
 * Picks the concrete CorticonMetaModel subclass for each JSON object by reading #type inside its
 * __metadata object. registryList gets the candidate subclasses from
 * CorticonSubclassPackageFinder. Each registry is named by the subclass simple name, which is also
 * the default #type that CorticonMetaModel writes.
 */
package cat.gencat.acps.esocial.corticon.util;

import cat.gencat.acps.esocial.corticon.model.CorticonMetaModel;
import cat.gencat.acps.esocial.json.deserializer.GenericListDeserializer;
import cat.gencat.acps.esocial.json.deserializer.GenericListRegistry;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instance of this GenericListDeserializer extension will return the Java subclass of the
 * CorticonMetaModel provided depending on the #type value of the JSON
 * 
 */
public class CorticonMetaModelDeserializer extends GenericListDeserializer<CorticonMetaModel> {

	/*
	 * ATTRIBUTES 
	 */
	private static final long serialVersionUID = 1L;
	
	final transient Logger log = LoggerFactory.getLogger(getClass());
	
	//JSON key names
	private static final String METADATA = "__metadata";
	private static final String TYPE = "#type";

	/*
	 * CONSTRUCTOR
	 */
	public CorticonMetaModelDeserializer() {
		super(CorticonMetaModel.class);
	}

	@Override
	protected List<GenericListRegistry<CorticonMetaModel>> registryList() {

		List<GenericListRegistry<CorticonMetaModel>> genericListRegistries = new ArrayList<>();

		CorticonSubclassPackageFinder corticonSubclassPackageFinder;
		try {
			corticonSubclassPackageFinder = new CorticonSubclassPackageFinder();
			genericListRegistries.addAll(corticonSubclassPackageFinder.getRegistries());
		} catch (IOException e) {
			// Only the message is logged and the empty list is returned, so no subclass can be
			// matched.
			log.error(e.getMessage());
		}

		return genericListRegistries;

	}

	@Override
	protected String getClassIdentifier(ObjectNode objectNode) {
		// A node without __metadata or #type makes get return null, so this line throws
		// NullPointerException.
		return objectNode.get(METADATA).get(TYPE).asText();
	}
}
