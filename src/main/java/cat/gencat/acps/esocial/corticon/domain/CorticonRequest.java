package cat.gencat.acps.esocial.corticon.domain;

import cat.gencat.acps.esocial.corticon.model.CorticonMetaModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The body posted to the Corticon Server: the decision service's name and the objects it works on.
 *
 */
public class CorticonRequest {

	/*
	 * ATTRIBUTES
	 */
	private String name;

	@JsonProperty("Objects")
	private List<CorticonMetaModel> objects;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CorticonMetaModel> getObjects() {
		return objects;
	}

	public void setObjects(List<CorticonMetaModel> objects) {
		this.objects = objects;
	}

}
