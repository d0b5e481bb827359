/*
 * JPA entity linking a user, a role and an organization, with date-only validity bounds.
 */
package org.ralmenix.uam.model.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.ralmenix.core.model.entity.AbstractEntity;

/**
 * A role that a user holds in an organization.
 */
@Entity
public class CoreUserRole extends AbstractEntity {

    @ManyToOne
    private CoreUser user;

    @ManyToOne
    private CoreRole role;

    @ManyToOne
    private CoreOrganization organization;

    /**
     * TemporalType.DATE stores only the calendar day, dropping any time of day.
     */
    @Temporal(TemporalType.DATE)
    private Date validFrom;

    @Temporal(TemporalType.DATE)
    private Date validTill;
}
