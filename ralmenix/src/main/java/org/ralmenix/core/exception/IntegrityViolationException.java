/*
 * Wraps a cause as a CoreException with the "integrity-violation" code, putting the detail text in
 * a one-entry map under "detail".
 */
package org.ralmenix.core.exception;

import java.util.Collections;

public class IntegrityViolationException extends CoreException {

    public IntegrityViolationException(String detail, Throwable throwable) {
        super("Integrity violation", "integrity-violation", Collections.singletonMap("detail", detail), throwable);
    }
}
