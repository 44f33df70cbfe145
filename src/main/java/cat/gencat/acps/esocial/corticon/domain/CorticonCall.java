/*
 * Pairs the URL a request is posted to with the request body; CorticonClient.call reads both
 * through the getters without null checks, so both must be set before the call.
 */
package cat.gencat.acps.esocial.corticon.domain;

/**
 * Actually transport one call to Corticon
 *
 */
public class CorticonCall {
	
	private String endpoint;
	
	private CorticonRequest corticonRequest;

	public String getEndpoint() {
		return endpoint;
	}

	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	public CorticonRequest getCorticonRequest() {
		return corticonRequest;
	}

	public void setCorticonRequest(CorticonRequest corticonRequest) {
		this.corticonRequest = corticonRequest;
	}
	
}
