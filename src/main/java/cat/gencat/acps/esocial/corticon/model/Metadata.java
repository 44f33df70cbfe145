package cat.gencat.acps.esocial.corticon.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "__metadata" object every Corticon entity carries: its "#type" and its "#id".
 *
 */
public class Metadata {

	/*
	 * ATTRIBUTES
	 */
	@JsonProperty("#type")
	private String type;

	@JsonProperty("#id")
	private String id;

	public void setType(String type) {
		this.type = type;
	}

	public void setId(String id) {
		this.id = id;
	}

}
