package org.ralmenix.core.model.dto;

/**
 * A filter with the quick-search text alone.
 */
public class EmptyFilterDto extends BaseFilterDto {
}
