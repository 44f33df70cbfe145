package cat.gencat.acps.corticon.model;

import cat.gencat.acps.esocial.corticon.model.CorticonMetaModel;

/**
 * A caller's abstract model class: the finder must not register it.
 */
public abstract class Party extends CorticonMetaModel {

	public String name;

}
