/*
 * Contract for turning people into email address lists, chosen directly, by person id, or by the
 * roles they hold, optionally limited to one organization given as an entity or by code.
 */
package org.ralmenix.email.service;

import java.util.List;

import org.ralmenix.uam.model.entity.CoreOrganization;
import org.ralmenix.uam.model.entity.CorePerson;
import org.ralmenix.uam.model.entity.CoreRole;

public interface CoreEmailRecipientsFactory {

    List<String> getEmailsUsingPersons(List<CorePerson> persons);

    List<String> getEmailsUsingPersonsIds(List<Long> personIds);

    List<String> getEmailsUsingRolesInOrganization(List<CoreRole> roles, CoreOrganization organization);

    List<String> getEmailsUsingRoleInOrganization(List<String> roleNames, String organizationCode);
}
