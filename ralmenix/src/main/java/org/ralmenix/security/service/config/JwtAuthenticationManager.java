/*
 * Turns a JwtAuthenticationToken into a UserAuthentication by asking the injected
 * GrantedAuthoritiesFactory for that user's authorities. The token's name is used as the username,
 * and nothing else in the token is checked.
 */
package org.ralmenix.security.service.config;

import org.ralmenix.security.model.domain.UserAuthentication;
import org.ralmenix.security.service.GrantedAuthoritiesFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;

public class JwtAuthenticationManager implements AuthenticationManager {

    @Autowired
    private GrantedAuthoritiesFactory grantedAuthoritiesFactory;

    @Override
    public Authentication authenticate(Authentication authentication) throws AuthenticationException {
        // Any other Authentication type, including null, is rejected here rather than returned as
        // null, so the cast below cannot fail.
        if (!(authentication instanceof JwtAuthenticationToken)) {
            throw new BadCredentialsException("Only JwtAuthenticationToken is allowed");
        }

        JwtAuthenticationToken authenticationToken = (JwtAuthenticationToken)authentication;

        String username = authenticationToken.getName();
        return new UserAuthentication(username, grantedAuthoritiesFactory.getGrantedAuthorities(username));
    }
}
