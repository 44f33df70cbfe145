/*
 * Starts a local HTTP server before each test and stops it after, then posts a CorticonCall
 * through CorticonClientManager to that server. At the execute path the server writes the posted
 * body back unchanged, so the reply holds the very objects that were sent, read back as Person and
 * Company. Any other path gets HttpServer's 404, which the test expects the client to raise as
 * HttpClientErrorException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import cat.gencat.acps.corticon.model.Company;
import cat.gencat.acps.corticon.model.Person;
import cat.gencat.acps.esocial.corticon.client.CorticonClientManager;
import cat.gencat.acps.esocial.corticon.domain.CorticonCall;
import cat.gencat.acps.esocial.corticon.domain.CorticonRequest;
import cat.gencat.acps.esocial.corticon.domain.CorticonResponse;
import cat.gencat.acps.esocial.corticon.model.CorticonMetaModel;

import com.sun.net.httpserver.HttpServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.web.client.HttpClientErrorException;

/**
 * Calls a decision service on the Corticon Server stand-in of stubs/.
 */
public class CorticonClientTest {

	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which call() reads back from the server's
		// address.
		server = CorticonServer.start(0);
	}

	@After
	public void stopServer() {
		// A delay of 0 stops the server at once, freeing its port before the next test starts.
		server.stop(0);
	}

	@Test
	public void returnsTheReplyObjectsAsTheCallersClasses() {
		Person person = new Person();
		person.name = "Ada";
		person.age = 36;
		Company company = new Company();
		company.name = "Acme";

		// The body comes back as it was sent, so the objects keep their order: index 0 is the
		// Person and index 1 the Company.
		CorticonResponse response = CorticonClientManager.getInstance().call(call("/axis/corticon/execute", person, company));

		Person personBack = (Person) response.getObjects().get(0);
		assertEquals("Ada", personBack.name);
		assertEquals(36, personBack.age);
		assertEquals("Acme", ((Company) response.getObjects().get(1)).name);
	}

	@Test
	public void throwsOnAClientErrorReply() {
		// No context is registered for "/missing", so the server answers 404.
		assertThrows(HttpClientErrorException.class,
				() -> CorticonClientManager.getInstance().call(call("/axis/corticon/missing", new Person())));
	}

	private CorticonCall call(String path, CorticonMetaModel... objects) {
		CorticonRequest request = new CorticonRequest();
		request.setName("ScoreApplicants");
		// List.of gives an unmodifiable list and throws on a null element.
		request.setObjects(List.of(objects));
		CorticonCall call = new CorticonCall();
		call.setEndpoint("http://localhost:" + server.getAddress().getPort() + path);
		call.setCorticonRequest(request);
		return call;
	}

}
