package cat.gencat.acps.corticon.model;

/**
 * A second caller's model class in the default model package.
 */
public class Company extends Party {

}
