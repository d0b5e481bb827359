/*
 * JPA entity for a person's email and names, exposed through read-only getters; the class defines
 * no setters.
 */
package org.ralmenix.uam.model.entity;

import javax.persistence.Entity;

import org.ralmenix.core.model.entity.AbstractEntity;

@Entity
public class CorePerson extends AbstractEntity {

    private String email;

    private String firstname;

    private String surname;

    public String getEmail() {
        return email;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getSurname() {
        return surname;
    }
}
