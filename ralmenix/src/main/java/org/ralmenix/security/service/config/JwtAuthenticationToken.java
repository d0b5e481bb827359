/*
 * Carries a username as an Authentication that reports itself as already authenticated, with no
 * credentials, details or authorities of its own. The nested DTO holds a username and a role list
 * as a serializable bean. It builds a token from the username alone, so the roles are not passed
 * into the token.
 */
package org.ralmenix.security.service.config;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;

public class JwtAuthenticationToken implements Authentication {

    private static final long serialVersionUID = 526606049413540571L;

    private final String info;

    public JwtAuthenticationToken(String info) {
        this.info = info;
    }

    @Override
    public String getName() {
        return info;
    }

    @Override
    public Collection<? extends GrantedAuthority> getAuthorities() {
        // Authorities stay empty here; JwtAuthenticationManager fills them from the username.
        return Collections.emptyList();
    }

    public Object getCredentials() {
        return "";
    }

    @Override
    public Object getDetails() {
        return null;
    }

    public Object getPrincipal() {
        return info;
    }

    @Override
    public boolean isAuthenticated() {
        // Always true, and setAuthenticated throws instead of changing it.
        return true;
    }

    public void setAuthenticated(boolean isAuthenticated) throws IllegalArgumentException {
        throw new IllegalArgumentException("Authentication flag cannot be changed");
    }

    public static class AuthenticationTokenDto implements Serializable {

        private String username;

        private List<String> roles;

        /**
         * The no-argument constructor and setters let a deserializer such as Jackson fill the
         * bean.
         */
        public AuthenticationTokenDto() {
        }

        public AuthenticationTokenDto(String username, List<String> roles) {
            this.username = username;
            this.roles = roles;
        }

        /**
         * JsonIgnore keeps this derived getter out of JSON, so only username and roles are
         * written.
         */
        @JsonIgnore
        public JwtAuthenticationToken getJwtAuthenticationToken() {
            return new JwtAuthenticationToken(username);
        }

        public List<String> getRoles() {
            return roles;
        }

        public void setRoles(List<String> roles) {
            this.roles = roles;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String userName) {
            this.username = userName;
        }
    }
}
