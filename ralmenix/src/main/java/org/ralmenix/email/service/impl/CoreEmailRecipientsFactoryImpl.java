/*
 * Resolves email addresses through JPA criteria queries, and every public method ends in
 * getEmailsUsingPersons, which keeps non-empty addresses and logs the rest. Role-based lookup runs
 * on CoreUserRole rows and keeps those whose role is linked as owner, in a CoreFlatRole row, to a
 * requested role as ownee. When an organization is given, the user role's organization must also
 * be owner, in a CoreFlatOrganization row, of that organization as ownee. The name-based variant
 * first loads the role and organization entities, then delegates to the entity-based query.
 */
package org.ralmenix.email.service.impl;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.persistence.criteria.Subquery;

import org.ralmenix.email.service.CoreEmailRecipientsFactory;
import org.ralmenix.uam.model.entity.CoreFlatOrganization;
import org.ralmenix.uam.model.entity.CoreFlatOrganization_;
import org.ralmenix.uam.model.entity.CoreFlatRole;
import org.ralmenix.uam.model.entity.CoreFlatRole_;
import org.ralmenix.uam.model.entity.CoreOrganization;
import org.ralmenix.uam.model.entity.CoreOrganization_;
import org.ralmenix.uam.model.entity.CorePerson;
import org.ralmenix.uam.model.entity.CorePerson_;
import org.ralmenix.uam.model.entity.CoreRole;
import org.ralmenix.uam.model.entity.CoreRole_;
import org.ralmenix.uam.model.entity.CoreUserRole;
import org.ralmenix.uam.model.entity.CoreUserRole_;
import org.ralmenix.uam.model.entity.CoreUser_;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
@Transactional
public class CoreEmailRecipientsFactoryImpl implements CoreEmailRecipientsFactory {

    private static final transient Logger LOGGER = LoggerFactory.getLogger(CoreEmailRecipientsFactoryImpl.class);

    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public List<String> getEmailsUsingPersons(List<CorePerson> persons) {
        // Keeps input order and duplicate addresses; a person without a usable email is skipped,
        // so the result can be shorter than the input, and a null list throws
        // NullPointerException.
        List<String> emails = new ArrayList<>(persons.size());
        for (CorePerson person : persons) {

            // hasLength rejects null and the empty string but accepts whitespace-only text.
            if (StringUtils.hasLength(person.getEmail())) {
                emails.add(person.getEmail());
            } else {
                LOGGER.warn("Person {} ({} {}) has invalid email {}", person.getId(), person.getFirstname(), person.getSurname(), person.getEmail());
            }
        }

        LOGGER.debug("{} emails found ({})", emails.size(), emails);
        return emails;
    }

    @Override
    public List<String> getEmailsUsingPersonsIds(List<Long> personIds) {
        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        CriteriaQuery<CorePerson> cq = cb.createQuery(CorePerson.class);
        Root<CorePerson> root = cq.from(CorePerson.class);
        // Ids without a matching person are dropped silently, and the result follows database
        // order, not the order of personIds.
        cq.where(root.get(CorePerson_.id).in(personIds));
        return getEmailsUsingPersons(entityManager.createQuery(cq).getResultList());
    }

    @Override
    public List<String> getEmailsUsingRolesInOrganization(List<CoreRole> roles, CoreOrganization organization) {

        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        CriteriaQuery<CorePerson> cq = cb.createQuery(CorePerson.class);
        Root<CoreUserRole> root = cq.from(CoreUserRole.class);

        // Selects the person behind each matching user role; distinct makes a person holding
        // several matching roles appear once, though two people may still share an address.
        cq.select(root.get(CoreUserRole_.user).get(CoreUser_.person)).distinct(true);

        // Correlated subquery: it exists when a CoreFlatRole row has this user role's role as
        // owner and a requested role as ownee, e.g. requested [A], user role with role B, row
        // owner B and ownee A, so the user qualifies.
        Subquery<CoreFlatRole> sqr = cq.subquery(CoreFlatRole.class);
        Root<CoreFlatRole> sqrr = sqr.from(CoreFlatRole.class);
        sqr.select(sqrr);
        sqr.where(
                sqrr.join(CoreFlatRole_.ownee).in(roles),
                cb.equal(sqrr.join(CoreFlatRole_.owner), root.get(CoreUserRole_.role))
        );

        // A null organization drops the organization condition, so matching roles count in every
        // organization.
        if (organization != null) {
            // Same correlation for organizations: the user role's organization must be owner of a
            // row whose ownee is the given organization.
            Subquery<CoreFlatOrganization> sqo = cq.subquery(CoreFlatOrganization.class);
            Root<CoreFlatOrganization> sqor = sqo.from(CoreFlatOrganization.class);
            sqo.select(sqor);
            sqo.where(
                    cb.equal(sqor.join(CoreFlatOrganization_.ownee), organization),
                    cb.equal(sqor.join(CoreFlatOrganization_.owner), root.get(CoreUserRole_.organization))
            );

            cq.where(cb.exists(sqr), cb.exists(sqo));
        } else {
            cq.where(cb.exists(sqr));
        }

        return getEmailsUsingPersons(entityManager.createQuery(cq).getResultList());
    }

    @Override
    public List<String> getEmailsUsingRoleInOrganization(List<String> roleNames, String organizationCode) {
        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        CriteriaQuery<CoreRole> cq = cb.createQuery(CoreRole.class);
        Root<CoreRole> root = cq.from(CoreRole.class);
        // Names with no matching role are ignored.
        cq.where(root.get(CoreRole_.name).in(roleNames));

        List<CoreRole> roles = entityManager.createQuery(cq).getResultList();
        // A null or empty organization code means no organization filter.
        if (StringUtils.hasLength(organizationCode)) {
            CriteriaQuery<CoreOrganization> cq2 = cb.createQuery(CoreOrganization.class);
            Root<CoreOrganization> root2 = cq2.from(CoreOrganization.class);
            cq2.where(cb.equal(root2.get(CoreOrganization_.code), organizationCode));
            // getSingleResult throws NoResultException when no organization has the code and
            // NonUniqueResultException when several do.
            CoreOrganization organization = entityManager.createQuery(cq2).getSingleResult();
            return getEmailsUsingRolesInOrganization(roles, organization);
        } else {
            return getEmailsUsingRolesInOrganization(roles, null);
        }
    }
}
