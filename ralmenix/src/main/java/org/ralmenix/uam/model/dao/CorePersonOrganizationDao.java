/*
 * Declares the data-access contract for person-organization links, adding a lookup by one person
 * and one organization.
 */
package org.ralmenix.uam.model.dao;

import java.util.List;

import org.ralmenix.core.model.dao.AnyTypeDao;
import org.ralmenix.uam.model.entity.CorePersonOrganization;

public interface CorePersonOrganizationDao extends AnyTypeDao<CorePersonOrganization> 
{
	public List<CorePersonOrganization> getByPersonAndOrganization(Long personID, Long orgID);
}
