package org.ralmenix.core.util;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * Copies the properties of one object into a new instance of another class, by property name.
 */
@Component
public class Mapper {

    public <T> T map(Object source, Class<T> destinationClass) {
        T destination = BeanUtils.instantiateClass(destinationClass);
        BeanUtils.copyProperties(source, destination);
        return destination;
    }
}
