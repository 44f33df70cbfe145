package cat.gencat.acps.esocial.corticon.model;

/**
 * Metadateable is the interface
 * to control the key "__metadata" data Corticon objects must have
 *
 */
public interface Metadateable {
	
	/**
	 * CorticonMetaModel fills this in its constructor; it is serialized as "__metadata".
	 */
	Metadata getMetadata();
}
