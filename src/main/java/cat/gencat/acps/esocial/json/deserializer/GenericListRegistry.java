package cat.gencat.acps.esocial.json.deserializer;

/**
 * A name and the class of T it stands for, as {@link GenericListDeserializer} looks them up.
 *
 */
public class GenericListRegistry<T> {

	/*
	 * ATTRIBUTES
	 */
	private String name;
	private Class<? extends T> clazz;

	/*
	 * CONSTRUCTOR
	 */
	public GenericListRegistry(String name, Class<? extends T> clazz) {
		this.name = name;
		this.clazz = clazz;
	}

	public String getName() {
		return name;
	}

	public Class<? extends T> getClazz() {
		return clazz;
	}

}
