package cat.gencat.acps.corticon.model;

/**
 * A caller's model class in the default model package.
 */
public class Person extends Party {

	public int age;

}
