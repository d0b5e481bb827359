/*
 * Read-write manager for DTOs that join user and person data, stored as the core user entity.
 */
package org.ralmenix.uam.service;

import java.util.List;

import org.ralmenix.core.service.ReadWriteManager;
import org.ralmenix.uam.model.dto.CoreUserWithPersonDto;
import org.ralmenix.uam.model.entity.CorePerson;
import org.ralmenix.uam.model.entity.CoreUser;

public interface CoreUserWithPersonManager extends ReadWriteManager<CoreUserWithPersonDto, CoreUser> {

    CoreUserWithPersonDto findByUsername(String username);

    /**
     * Returns a list, so one person can map to several user records.
     */
    List<CoreUserWithPersonDto> findByPerson(CorePerson corePerson);
}
