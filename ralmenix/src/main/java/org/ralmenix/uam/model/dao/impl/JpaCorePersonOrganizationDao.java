/*
 * Builds and runs a JPA Criteria query for the person-organization links whose joined person and
 * organization carry the given IDs, using the inherited entity manager and entity class.
 */
package org.ralmenix.uam.model.dao.impl;

import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.ralmenix.core.model.dao.impl.JpaAnyTypeDao;
import org.ralmenix.uam.model.dao.CorePersonOrganizationDao;
import org.ralmenix.uam.model.entity.CoreOrganization_;
import org.ralmenix.uam.model.entity.CorePersonOrganization;
import org.ralmenix.uam.model.entity.CorePersonOrganization_;
import org.ralmenix.uam.model.entity.CorePerson_;
import org.springframework.stereotype.Repository;

@Repository
public class JpaCorePersonOrganizationDao extends JpaAnyTypeDao<CorePersonOrganization> 
		implements CorePersonOrganizationDao 
{

	@Override
	public List<CorePersonOrganization> getByPersonAndOrganization(Long personID, Long orgID) 
	{
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaQuery<CorePersonOrganization> cq = cb.createQuery(clazz);
		Root<CorePersonOrganization> root = cq.from(clazz);
		
		// Passing both predicates to where combines them with AND, and each root.join is an inner
		// join, so links missing a person or organization never match.
		cq.where(new Predicate[] {
			cb.equal(root.join(CorePersonOrganization_.person).get(CorePerson_.id), personID),
			cb.equal(root.join(CorePersonOrganization_.organization).get(CoreOrganization_.id), orgID),
	    });
		
		// Gives an empty list, not null, when nothing matches, and can hold several rows if
		// duplicate links exist.
		return entityManager.createQuery(cq).getResultList();	
	}

}
