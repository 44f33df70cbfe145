package cat.gencat.acps.esocial.corticon.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Every object sent to Corticon through the Corticon client must extend its Class from this Corticon abstract one,
 * beacuse every object sent to Corticon must have __metadata annotation(also JsonProperty) in order
 * to be comprensible by Corticon server engine
 * 
 */
public abstract class CorticonMetaModel implements Metadateable {

	/*
	 * ATTRIBUTES
	 */
	private static final String ID_1 = "_id_1";

	@JsonProperty("__metadata")
	private Metadata metadata;

	/*
	 * CONSTRUCTOR
	 */

	/**
	 * This Class constructor initializes the metadata attribute.
	 * No parameters are needed, because the __metadata property of the annotated class will be built 
	 * with a convention that relies on reflection 
	 * 
	 */
	protected CorticonMetaModel() {
		super();
		this.metadata = new Metadata();
		// metaType() and metaId() are called from this constructor. Subclass overrides therefore
		// run before subclass fields are set and must not read them.
		this.metadata.setType(metaType());
		this.metadata.setId(metaId());
	}

	/**
	 * Class method that must be overriden, if the deployed class has other implementation.
	 * @return String the metaType implemented by default as the Class simpleName
	 */
	protected String metaType() {
		// The default matches the registry key the deserializer looks up by "#type".
		return this.getClass().getSimpleName();
	}

	/**
	 * Class method that can be overriden, by default its implementation adds "_id_1" to the Class simpleName
	 * @return String the metaId implemented 
	 */
	protected String metaId(){
		// Class Person gives "Person_id_1"; every instance of one class gets the same id.
		return this.getClass().getSimpleName()+ID_1;
	}

	public Metadata getMetadata() {
		return metadata;
	}

	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}

}
