package org.ralmenix.core.model.dto;

/**
 * Base of the search filters: the quick-search text.
 */
public class BaseFilterDto {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
