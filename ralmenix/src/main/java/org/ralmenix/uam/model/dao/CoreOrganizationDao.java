/*
 * Extends the generic AnyTypeDao for CoreOrganization with one extra query keyed by a parent id.
 */
package org.ralmenix.uam.model.dao;

import java.util.List;

import org.ralmenix.core.model.dao.AnyTypeDao;
import org.ralmenix.uam.model.entity.CoreOrganization;

public interface CoreOrganizationDao extends AnyTypeDao<CoreOrganization> {

	List<CoreOrganization> getSubOrganizations(final Long parentId);

}
