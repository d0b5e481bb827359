/*
 * Manager contract for user-role records exposed as CoreUserRoleWithUserDto, adding two list
 * lookups to the generic read-write operations.
 */
package org.ralmenix.uam.service;

import java.util.List;

import org.ralmenix.core.service.ReadWriteManager;
import org.ralmenix.uam.model.dto.CoreUserRoleWithUserDto;
import org.ralmenix.uam.model.entity.CoreUserRole;

public interface CoreUserRoleWithUserManager extends ReadWriteManager<CoreUserRoleWithUserDto, CoreUserRole> {

    List<CoreUserRoleWithUserDto> findByUsername( String username );

    /**
     * Both criteria are plain strings, and the implementation decides how they are matched.
     */
    public List<CoreUserRoleWithUserDto> findByOrganizationAndRole( String organization, String role );
}
