/*
 * Reads CorticonResponse JSON with a plain ObjectMapper; each element of "Objects" goes to
 * CorticonMetaModelDeserializer, which picks its class from "__metadata"."#type". A type with no
 * registered class must fail as a JsonMappingException that names the type.
 */
package cat.gencat.acps.esocial.corticon.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cat.gencat.acps.corticon.model.Company;
import cat.gencat.acps.corticon.model.Person;
import cat.gencat.acps.esocial.corticon.domain.CorticonResponse;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class CorticonMetaModelDeserializerTest {

	private final ObjectMapper mapper = new ObjectMapper();

	@Test
	public void readsEachObjectAsTheSubclassItsTypeNames() throws Exception {
		CorticonResponse response = mapper.readValue("{\"Objects\": ["
				+ "{\"name\": \"Acme\", \"__metadata\": {\"#type\": \"Company\", \"#id\": \"Company_id_1\"}},"
				+ "{\"name\": \"Ada\", \"age\": 36, \"__metadata\": {\"#type\": \"Person\", \"#id\": \"Person_id_2\"}}"
				+ "]}", CorticonResponse.class);

		// Elements keep their JSON order, and each one gets its own class, so one list can mix
		// Company and Person.
		assertTrue(response.getObjects().get(0) instanceof Company);
		Person person = (Person) response.getObjects().get(1);
		assertEquals("Ada", person.name);
		assertEquals(36, person.age);
		// The "#id" that was read in, Person_id_2, must be written back out rather than replaced
		// by a new one such as Person_id_1.
		assertEquals("Person_id_2", mapper.valueToTree(person).at("/__metadata/#id").asText());
	}

	@Test
	public void failsOnATypeNoClassIsRegisteredUnder() {
		// The element has no "#id" and no fields; the failure comes from the type lookup alone.
		JsonMappingException error = assertThrows(JsonMappingException.class, () -> mapper.readValue(
				"{\"Objects\": [{\"__metadata\": {\"#type\": \"Unknown\"}}]}", CorticonResponse.class));
		assertTrue(error.getMessage().contains("Unknown"));
	}

}
