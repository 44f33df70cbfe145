package cat.gencat.acps.esocial.corticon.domain;

import cat.gencat.acps.esocial.corticon.model.CorticonMetaModel;
import cat.gencat.acps.esocial.corticon.util.CorticonMetaModelDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

/**
 * The Corticon Server reply: its objects, each read as the caller's subclass its "#type" names.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CorticonResponse {

	/*
	 * ATTRIBUTES
	 */
	@JsonProperty("Objects")
	@JsonDeserialize(contentUsing = CorticonMetaModelDeserializer.class)
	private List<CorticonMetaModel> objects;

	public List<CorticonMetaModel> getObjects() {
		return objects;
	}

}
