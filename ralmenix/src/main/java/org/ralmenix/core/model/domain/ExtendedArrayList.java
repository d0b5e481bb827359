/*
 * An ArrayList subtype adding nothing; getAllWrapped returns its results as one.
 */
package org.ralmenix.core.model.domain;

import java.util.ArrayList;

public class ExtendedArrayList<T> extends ArrayList<T> {
}
