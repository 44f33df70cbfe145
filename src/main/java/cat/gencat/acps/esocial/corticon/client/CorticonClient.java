/*
 * Sends one rule request to a Corticon server over HTTP POST and returns the parsed reply. call
 * takes the endpoint and request from a CorticonCall and wraps the request in an HttpEntity with
 * empty headers. The RestTemplate then writes the body and maps the reply body to
 * CorticonResponse.
 */
package cat.gencat.acps.esocial.corticon.client;

import cat.gencat.acps.esocial.corticon.domain.CorticonCall;
import cat.gencat.acps.esocial.corticon.domain.CorticonRequest;
import cat.gencat.acps.esocial.corticon.domain.CorticonResponse;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.web.client.RestTemplate;

/**
 * Client that makes an http Corticon rule call.
 * 
 */
public class CorticonClient {

	/*
	 * ATTRIBUTES
	 */
	private static final  Class<CorticonResponse> clazz = CorticonResponse.class;
	private RestTemplate restTemplate;

	/*
	 * CONSTRUCTOR
	 */
	public CorticonClient() {
		// Uses a RestTemplate with its default request factory, with no timeouts set here.
		this(new RestTemplate());
	}
	public CorticonClient(RestTemplate restTemplate) {
		this.restTemplate=restTemplate;
	}

	/**
	 * @param corticonCall
	 * The call to Corticon rules server
	 * @return
	 * Corticon server reply
	 */
	public CorticonResponse call(CorticonCall corticonCall) {
		String endpoint=corticonCall.getEndpoint();
		HttpEntity<CorticonRequest> request=doCoritconHttpEntity(corticonCall);
		return restTemplate.postForObject(
				endpoint,
				request,
				clazz
				);
	}

	private HttpEntity<CorticonRequest> doCoritconHttpEntity(CorticonCall corticonCall) {
		return coritconHttpEntity(corticonCall.getCorticonRequest());
	}
	private HttpEntity<CorticonRequest> coritconHttpEntity(CorticonRequest request) {
		// Empty headers leave the content type to be set by the message converter chosen for the
		// body.
		return new HttpEntity<CorticonRequest>(request,
				new HttpHeaders()
				);
	}

}
