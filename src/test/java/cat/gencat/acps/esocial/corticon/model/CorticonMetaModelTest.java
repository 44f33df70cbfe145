/*
 * Serialises CorticonMetaModel subclasses with a plain ObjectMapper and checks the "__metadata"
 * object written next to their fields. Without overrides, "#type" is the class's simple name and
 * the first Person's "#id" is expected as "Person_id_1". Renamed shows that overriding metaType
 * and metaId replaces both values.
 */
package cat.gencat.acps.esocial.corticon.model;

import static org.junit.Assert.assertEquals;

import cat.gencat.acps.corticon.model.Person;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class CorticonMetaModelTest {

	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * The class is named Renamed but writes "Applicant", so the test can tell that the overrides
	 * decide the metadata and the class name does not.
	 */
	static class Renamed extends CorticonMetaModel {
		@Override
		protected String metaType() {
			return "Applicant";
		}

		@Override
		protected String metaId() {
			return "Applicant_id_7";
		}
	}

	@Test
	public void writesItsFieldsAndMetadataNamedAfterItsClass() {
		Person person = new Person();
		person.name = "Ada";

		JsonNode json = mapper.valueToTree(person);

		assertEquals("Ada", json.get("name").asText());
		assertEquals("Person", json.at("/__metadata/#type").asText());
		assertEquals("Person_id_1", json.at("/__metadata/#id").asText());
	}

	@Test
	public void writesTheMetadataItsOverridesReturn() {
		JsonNode metadata = mapper.valueToTree(new Renamed()).get("__metadata");

		assertEquals("Applicant", metadata.get("#type").asText());
		assertEquals("Applicant_id_7", metadata.get("#id").asText());
	}

}
