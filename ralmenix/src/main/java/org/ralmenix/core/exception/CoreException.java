package org.ralmenix.core.exception;

import java.util.Map;

/**
 * Unchecked exception of the framework: a message, a code and the parameters that describe the error.
 */
public class CoreException extends RuntimeException {

    private final String code;

    private final Map<String, Object> parameters;

    public CoreException(Throwable throwable) {
        this(throwable.getMessage(), null, null, throwable);
    }

    public CoreException(String message, String code, Map<String, Object> parameters) {
        this(message, code, parameters, null);
    }

    public CoreException(String message, String code, Map<String, Object> parameters, Throwable throwable) {
        super(message, throwable);
        this.code = code;
        this.parameters = parameters;
    }
}
