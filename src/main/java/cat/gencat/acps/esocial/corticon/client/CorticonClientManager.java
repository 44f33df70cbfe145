package cat.gencat.acps.esocial.corticon.client;

import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

/**
 * {@link CorticonClient} provider
 * 
 */
public class CorticonClientManager {

	/*
	 * ATTRIBUTES 
	 */
	private static CorticonClient instance;
	private static RestTemplate restTemplate;
	//TODO read timeout from config file
	private static final int READ_TIME_OUT = 10000;
	private static final int CONNECTION_TIME_OUT = 10000;
	
	/*
	 * CONSTRUCTOR 
	 */
	private CorticonClientManager() {
		//UTILITY CLASS
	}

	/**
     * Initializes the rest template
     */
    public static void init() {
        HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory();
        // Both timeouts are in milliseconds: 10000 means 10 seconds.
        requestFactory.setReadTimeout(READ_TIME_OUT);
        requestFactory.setConnectTimeout(CONNECTION_TIME_OUT);
        restTemplate = new RestTemplate(requestFactory);
    }

	/**
	 * @return CorticonClient For the moment this method will be a lazy setup singleton
	 */
	public static synchronized CorticonClient getInstance() {
		// The first call builds the template and the client. Later calls return the same client,
		// and calling init() again does not change it.
		if(instance == null){
			init();
			instance = new CorticonClient(restTemplate);
		}
		return instance;
	}



}
