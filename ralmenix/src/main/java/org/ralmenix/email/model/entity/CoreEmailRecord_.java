/*
 * JPA static metamodel of CoreEmailRecord: the provider fills these volatile attributes, one for
 * each persistent field of the same name, so criteria queries can refer to the fields with their
 * types checked; id comes from AbstractEntity_.
 */
package org.ralmenix.email.model.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.ralmenix.core.model.entity.AbstractEntity_;

@StaticMetamodel(CoreEmailRecord.class)
public abstract class CoreEmailRecord_ extends AbstractEntity_ {

	public static volatile SingularAttribute<CoreEmailRecord, String> recipients;
	public static volatile SingularAttribute<CoreEmailRecord, String> subject;
	public static volatile SingularAttribute<CoreEmailRecord, String> message;
	public static volatile SingularAttribute<CoreEmailRecord, String> module;
	public static volatile SingularAttribute<CoreEmailRecord, Boolean> important;
	public static volatile SingularAttribute<CoreEmailRecord, Date> sent;
	public static volatile SingularAttribute<CoreEmailRecord, String> sentLog;

}
