/*
 * Defines an Activiti JavaDelegate that sends a notification, configured by six fixed values
 * (importance flag, person and role expressions, organization, subject and body), each with a
 * getter and setter.
 */
package org.ralmenix.workflow.service;

import org.activiti.engine.delegate.JavaDelegate;
import org.activiti.engine.impl.el.FixedValue;

public interface WorkflowNotificationDelegate extends JavaDelegate {

	FixedValue getImportant();

	void setImportant(FixedValue important);

	FixedValue getPersons();

	void setPersons(FixedValue persons);

	FixedValue getRoles();

	void setRoles(FixedValue roles);

	FixedValue getOrganization();

	void setOrganization(FixedValue organization);

	FixedValue getSubject();

	void setSubject(FixedValue subject);

	FixedValue getBody();

	void setBody(FixedValue body);
}
